/*
 * Implements the comment_bit_edit binding, which binds no variables. It maps the five views once,
 * clears the container's lookup tag and tags the root with this binding. After that it only keeps
 * a single dirty bit, which the library's rebind cycle sets and clears.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.common.view.textview.NorvanoTextView;

public class  CommentBitEditBindingImpl extends CommentBitEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four views are found by id; slot 0, the container, is found through its layout tag.
        sViewsWithIds.put(R.id.bigCommentText, 1);
        sViewsWithIds.put(R.id.bigCommentPic, 2);
        sViewsWithIds.put(R.id.bigPicDelete, 3);
        sViewsWithIds.put(R.id.bigCommentCount, 4);
    }

    public CommentBitEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommentBitEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NorvanoTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.me.common.view.edittext.CommentEditText) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.bigCommentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for invalidated; the scheduled pass only clears it.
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
        // Returns true for any id and ignores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields (the constructor passes a count of 0), so nothing can
        // report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // no bound variables; only clears the dirty state
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set; the constructor's call to invalidateAll replaces them with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
