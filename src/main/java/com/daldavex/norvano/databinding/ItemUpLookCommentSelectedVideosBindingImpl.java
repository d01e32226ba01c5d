/*
 * Keeps the three count views of a selected-video row in step with a SelectedVideoBeanItem.
 * setBindBottom and invalidateAll record changes as bits in mDirtyFlags under the object lock,
 * then request a rebind. executeBindings later takes and clears those bits, reads the up, browse
 * and comment counts, and writes each view's text and visibility. Bit 0x1 marks a new bean and 0x2
 * a full refresh; the views are written when either bit is set, and the higher bits only steer
 * which strings get formatted.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.me.mvvm.data.model.bean.SelectedVideoBeanItem;

import com.me.common.util.DateUtils;

import com.me.common.view.textview.FontTextView;

public class ItemUpLookCommentSelectedVideosBindingImpl extends ItemUpLookCommentSelectedVideosBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemUpLookCommentSelectedVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans the root for 4 bound views, with no includes or extra ids. Index 0 is the
        // container; indices 1, 2 and 3 are the look, comment and up views, in the order passed
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUpLookCommentSelectedVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FontTextView) bindings[2]
            , (FontTextView) bindings[1]
            , (FontTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.mTvCommentNum.setTag(null);
        this.mTvLookNum.setTag(null);
        this.mTvUpNum.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the refresh bit 0x2, so the first pass writes
        // every view even before a bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 4 is the id of the bindBottom variable
        if (4 == variableId) {
            setBindBottom((SelectedVideoBeanItem) variable);
        }
        else {
            // Returns false for any other id, so the caller can tell that the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindBottom(@Nullable SelectedVideoBeanItem BindBottom) {
        this.mBindBottom = BindBottom;
        synchronized(this) {
            // Marks the bean as changed before the rebind request, so the later pass sees bit 0x1
            // and reads the new counts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked because the local field count is 0, so nothing triggers
        // a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the flags under the lock. A setter called while the views are being
        // written sets fresh bits for the next pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectedVideoBeanItem bindBottom = mBindBottom;
        int upCount = 0;
        int browseCount = 0;
        int commentCount = 0;
        boolean hasUp = false;
        boolean hasBrowse = false;
        boolean hasComment = false;
        int upVisibility = 0;
        int commentVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves all counts at 0, so all three views end up GONE and each text is
            // "0".
            if (bindBottom != null) {
                upCount = bindBottom.getUpCount();
                browseCount = bindBottom.getBrowseCount();
                commentCount = bindBottom.getCommentCount();
            }
            hasUp = upCount > 0;
            hasBrowse = browseCount > 0;
            hasComment = commentCount > 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasUp) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasBrowse) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x100L) != 0) {
                if(hasBrowse) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(hasComment) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            upVisibility = hasUp ? View.VISIBLE : View.GONE;
            commentVisibility = hasComment ? View.VISIBLE : View.GONE;
        }
        // A count is formatted only when it is positive. For example, up 3 sets 0x800 above and
        // calls DateUtils.formatCount(3). Up 0 leaves upFormatted null, and upText falls back to
        // "0".
        String upFormatted = (dirtyFlags & 0x800L) != 0 ? DateUtils.formatCount(upCount) : null;
        String browseFormatted = (dirtyFlags & 0x2000L) != 0 ? DateUtils.formatCount(browseCount) : null;
        String commentFormatted = (dirtyFlags & 0x20L) != 0 ? DateUtils.formatCount(commentCount) : null;
        // Bit 0x100 is set only when there are no comments. With comments 0 and browse 12 the look
        // view is VISIBLE; with browse 0 it is GONE.
        int browseVisibility = (dirtyFlags & 0x100L) != 0 && !hasBrowse ? View.GONE : View.VISIBLE;
        String upText = null;
        String browseText = null;
        String commentText = null;
        int lookVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            upText = hasUp ? upFormatted : "0";
            browseText = hasBrowse ? browseFormatted : "0";
            // the look count is hidden whenever there are comments
            lookVisibility = hasComment ? View.GONE : browseVisibility;
            commentText = hasComment ? commentFormatted : "0";
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Each pass with 0x1 or 0x2 writes both the visibility and the text of every view. A
            // reused row bound to a bean with zero counts therefore hides views that were visible
            // before.
            this.mTvCommentNum.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.mTvCommentNum, commentText);
            this.mTvLookNum.setVisibility(lookVisibility);
            TextViewBindingAdapter.setText(this.mTvLookNum, browseText);
            this.mTvUpNum.setVisibility(upVisibility);
            TextViewBindingAdapter.setText(this.mTvUpNum, upText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
