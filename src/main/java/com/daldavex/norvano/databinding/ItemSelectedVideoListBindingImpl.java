/*
 * Binds a selected-video item to a list cell: the title text, plus a nested bottom-strip binding
 * that gets the same item. setData stores the item, sets bit 0x2 and requests a rebind, and
 * invalidateAll replaces the bits with 0x4. executeBindings takes a snapshot of the bits and
 * clears them. If either of those two bits is set, it writes the title and hands the item to the
 * nested binding, then runs the nested binding. A change reported by the nested binding sets 0x1,
 * which only leads to the nested binding being run again.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemSelectedVideoListBindingImpl extends ItemSelectedVideoListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The root (slot 0) includes item_selected_video_bottom at slot 2, and
        // the close icon and video view are found by id at slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_selected_video_bottom"},
            new int[] {2},
            new int[] {com.daldavex.norvano.R.layout.item_selected_video_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldavex.norvano.R.id.mIvClose, 3);
        sViewsWithIds.put(com.daldavex.norvano.R.id.mNorvanoVideo, 4);
    }

    public ItemSelectedVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSelectedVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the tables: 2 nested binding, 4 video view, 0 root container, 3
        // close icon, 1 title. The 1 is the local field count, used for the nested binding at
        // field id 0.
        super(bindingComponent, root, 1
            , (com.daldavex.norvano.databinding.ItemSelectedVideoBottomBinding) bindings[2]
            , (com.norvano.video.view.NorvanoView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            );
        setContainedBinding(this.includeBottom);
        // Only the root and the title have their tags cleared; the close icon and video view were
        // matched by id.
        this.mFlContainer.setTag(null);
        this.mTvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 together with 0x2 forms the 0x6 mask, so this forces both the title and the
                // nested item to be rewritten.
                mDirtyFlags = 0x4L;
        }
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested strip also counts as pending here.
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 12 is accepted; other ids return false, and a value that is not a
        // SelectedVideoBeanItem throws ClassCastException.
        if (12 == variableId) {
            setData((com.me.mvvm.data.model.bean.SelectedVideoBeanItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.me.mvvm.data.model.bean.SelectedVideoBeanItem Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass rewrites both the title and the
            // nested binding's item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested strip observes with the same lifecycle owner.
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBottom((com.daldavex.norvano.databinding.ItemSelectedVideoBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBottom(com.daldavex.norvano.databinding.ItemSelectedVideoBottomBinding IncludeBottom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // 0x1 is outside 0x6, so the title is not rewritten, but the nested
                        // binding still runs at the end of executeBindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setters that run during this pass keep their bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.me.mvvm.data.model.bean.SelectedVideoBeanItem Data = mData;
        java.lang.String DataTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null item gives a null title, and null is also passed to the nested binding.
                // There the avatar is hidden and the source label is shown.
                if (Data != null) {
                    // read Data.title
                    DataTitle = Data.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.includeBottom.setBindData(Data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, DataTitle);
        }
        // Runs on every pass, outside the mask, so the nested strip's own pending work is flushed.
        executeBindingsOn(includeBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
