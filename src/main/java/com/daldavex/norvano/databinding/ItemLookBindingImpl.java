/*
 * Shows a NewsDetailBean's browse count in the item_look layout: the count text is formatted and
 * shown only when the count is positive, and the view is hidden otherwise. setBindBottom stores
 * the bean, sets dirty bit 0x1 and requests a rebind. executeBindings later snapshots and clears
 * the dirty bits under the lock, then recomputes text and visibility whenever bit 0x1 (new bean)
 * or 0x2 (full invalidation) is set. Both views are found by mapBindings without an id table, and
 * the constructor clears their tags afterwards.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.me.common.util.DateUtils;

import com.me.common.view.textview.FontTextView;

public class ItemLookBindingImpl extends ItemLookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the array size: the root LinearLayout in slot 0 and mTvLookNum in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemLookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FontTextView) bindings[1]
            );
        this.mTvLookNum.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the view shows the null-bean state (text "0", GONE) even if
        // setBindBottom is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask tested in executeBindings, so an invalidation alone
                // is enough to recompute text and visibility.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same id setBindBottom passes to notifyPropertyChanged; any other id leaves the
        // bean untouched and returns false.
        if (4 == variableId) {
            // The cast throws ClassCastException for an object of another type; null passes
            // through and clears the bean.
            setBindBottom((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindBottom(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean BindBottom) {
        this.mBindBottom = BindBottom;
        synchronized(this) {
            // ORs the bit so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told about property 4 before the view update is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.me.mvvm.data.model.bean.NewsDetailBean bindBottom = mBindBottom;
        int bindBottomGetBrowseCountInt0 = 0;
        boolean bindBottomGetBrowseCountIntGT0 = false;
        java.lang.String bindBottomGetBrowseCountFormatted = null;
        int bindBottomGetBrowseCountIntGT0VISIBLEGONE = 0;
        java.lang.String bindBottomGetBrowseCount = null;

        // A null bean counts as 0. Example: a count of 1500 gives true, sets 0x8, formats 1500 and
        // makes the view VISIBLE; a count of 0 or -3 gives false, text "0" and GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                    // read bindBottom.getBrowseCount()
                    bindBottomGetBrowseCountInt0 = ((bindBottom != null) ? bindBottom.getBrowseCount() : 0);
                // read bindBottom.getBrowseCount() > 0
                bindBottomGetBrowseCountIntGT0 = (bindBottomGetBrowseCountInt0) > (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(bindBottomGetBrowseCountIntGT0) {
                        // 0x8 later gates the DateUtils.formatCount call, so formatting runs only for
                        // positive counts.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
                // read bindBottom.getBrowseCount() > 0 ? VISIBLE : GONE
                bindBottomGetBrowseCountIntGT0VISIBLEGONE = ((bindBottomGetBrowseCountIntGT0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // read DateUtils.formatCount(bindBottom.getBrowseCount())
                bindBottomGetBrowseCountFormatted = DateUtils.formatCount(bindBottomGetBrowseCountInt0);
        }
        // For a non-positive count the text becomes the literal "0" even though the view is GONE,
        // so no earlier count string is left in the view.
        if ((dirtyFlags & 0x3L) != 0) {
                // read bindBottom.getBrowseCount() > 0 ? DateUtils.formatCount(bindBottom.getBrowseCount()) : "0"
                bindBottomGetBrowseCount = ((bindBottomGetBrowseCountIntGT0) ? (bindBottomGetBrowseCountFormatted) : ("0"));
        }
        // Text and visibility are applied under the same mask, so they always change together in
        // one pass.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvLookNum, bindBottomGetBrowseCount);
            this.mTvLookNum.setVisibility(bindBottomGetBrowseCountIntGT0VISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindBottom
        flag 1 (0x2L): null
        flag 2 (0x4L): bindBottom.getBrowseCount() > 0 ? DateUtils.formatCount(bindBottom.getBrowseCount()) : "0"
        flag 3 (0x8L): bindBottom.getBrowseCount() > 0 ? DateUtils.formatCount(bindBottom.getBrowseCount()) : "0"
        flag 4 (0x10L): bindBottom.getBrowseCount() > 0 ? VISIBLE : GONE
        flag 5 (0x20L): bindBottom.getBrowseCount() > 0 ? VISIBLE : GONE
    flag mapping end*/
}
