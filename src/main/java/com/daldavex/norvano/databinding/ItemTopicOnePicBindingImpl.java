/*
 * Concrete binding for item_topic_one_pic that casts the mapped views into the parent's fields and
 * keeps the picture in step with the bound news item. Setters record changes as bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and, when the data or invalidate-all bit is set, reads pic1 from the item and loads it into
 * mIvPic. The click helper is only stored, and no view here reads it.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldavex.norvano.BR;

import adapter.ImageBindingAdapter;
import com.daldavex.norvano.R;

public class ItemTopicOnePicBindingImpl extends ItemTopicOnePicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, and sViewsWithIds gives slots 2 to 5 to views found by
        // id. Slots 0 and 1 belong to the root and the picture view, whose binding tags are
        // cleared in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mTvTitle, 2);
        sViewsWithIds.put(R.id.mIvVideoFlag, 3);
        sViewsWithIds.put(R.id.mTvVideoTime, 4);
        sViewsWithIds.put(R.id.mIbDelete, 5);
    }

    public ItemTopicOnePicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 through 5, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTopicOnePicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            , (com.me.common.view.textview.NorvanoTextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to find these two views; setRootTag then
        // links the root view to this binding.
        this.mCL.setTag(null);
        this.mIvPic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, so only the invalidate-all flag
                // remains; executeBindings treats it like a data change and reloads the picture.
                mDirtyFlags = 0x4L;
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
        // Returns false for an id this layout does not declare, so callers can tell the variable
        // was ignored.
        if (BR.data == variableId) {
            setData((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.me.mvvm.ui.adapter.NewsDeleteHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.me.mvvm.ui.adapter.NewsDeleteHelper Click) {
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, there is no observable field to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset the flags under the lock, so a setter running meanwhile sets bits for the
        // next pass and they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.me.mvvm.data.model.bean.NewsDetailBean Data = mData;
        java.lang.String mDataPic1 = null;

        // 0x6 covers data (0x2) and invalidate all (0x4). After the constructor the flags are 0x4,
        // so the first pass loads pic1 even if no item was set, passing null when Data is null.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read Data.pic1
                    mDataPic1 = ((Data) != (null)) ? (Data.getPic1()) : (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapter.loadImage(this.mIvPic, mDataPic1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): data
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
