/*
 * Maps the news comment bar's views into the fields of LayoutNewsCommentBarBinding and binds no
 * data to them. Eleven ids are looked up through sViewsWithIds into slots 1 to 11, with slot 0
 * holding the root container. The private constructor casts each slot in the base constructor's
 * parameter order. With no variables or observed fields, the dirty flag has a single bit that
 * invalidateAll sets and executeBindings clears.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutNewsCommentBarBindingImpl extends LayoutNewsCommentBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must agree with the indices cast in the private constructor; for example,
        // mIvHead is slot 11 and is passed on as a RoundedImageView.
        sViewsWithIds.put(com.daldavex.norvano.R.id.toolBarHumorShadow, 1);
        sViewsWithIds.put(com.daldavex.norvano.R.id.humorActionCommentCount, 2);
        sViewsWithIds.put(com.daldavex.norvano.R.id.spaceComment, 3);
        sViewsWithIds.put(com.daldavex.norvano.R.id.humorActionCommentTvCount, 4);
        sViewsWithIds.put(com.daldavex.norvano.R.id.humorActionCommentUpnumPic, 5);
        sViewsWithIds.put(com.daldavex.norvano.R.id.spaceUp, 6);
        sViewsWithIds.put(com.daldavex.norvano.R.id.humorActionCommentTvUpnum, 7);
        sViewsWithIds.put(com.daldavex.norvano.R.id.titleBarCollectIv, 8);
        sViewsWithIds.put(com.daldavex.norvano.R.id.humorActionShare, 9);
        sViewsWithIds.put(com.daldavex.norvano.R.id.mTvWriteComment, 10);
        sViewsWithIds.put(com.daldavex.norvano.R.id.mIvHead, 11);
    }

    public LayoutNewsCommentBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 12 slots: the root in slot 0 plus the 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutNewsCommentBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[11]
            , (com.me.common.view.textview.FontTextView) bindings[10]
            , (android.widget.Space) bindings[3]
            , (android.widget.Space) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        // Only the root container has its tag cleared, since every other view here is found by id
        // rather than by tag.
        this.toolBarHumorContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A rebind writes nothing to the views. It only clears the pending bit, so
            // hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
