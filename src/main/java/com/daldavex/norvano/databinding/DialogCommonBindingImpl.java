/*
 * Concrete binding that shows title, content and an optional image in the common dialog. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings then
 * recomputes only the outputs whose inputs changed. The title drives four outputs together: title
 * visibility and text, and the content's color and size. isNotification alone controls whether the
 * image is shown.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.daldavex.norvano.R;

public class DialogCommonBindingImpl extends DialogCommonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Six views referenced only by id take slots 4 to 9. Slots 1 to 3 are the tagged image,
        // title and content, and slot 0 is the root, for 10 slots in all.
        sViewsWithIds.put(R.id.mIbClose, 4);
        sViewsWithIds.put(R.id.mLlContent, 5);
        sViewsWithIds.put(R.id.mTvCancel, 6);
        sViewsWithIds.put(R.id.mTvOk, 7);
        sViewsWithIds.put(R.id.guideline7, 8);
        sViewsWithIds.put(R.id.guideline8, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since the inputs are plain values, not observables.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.me.common.view.textview.FontTextView) bindings[6]
            , (com.me.common.view.textview.FontTextView) bindings[3]
            , (com.me.common.view.textview.FontTextView) bindings[7]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            );
        this.mIvImage.setTag(null);
        this.mTvContent.setTag(null);
        this.mTvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask in executeBindings, so the first pass sets all
                // outputs.
                mDirtyFlags = 0x8L;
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
        // 11 is content, 16 is isNotification and 22 is title. Any other id returns false.
        if (11 == variableId) {
            setContent((java.lang.String) variable);
        }
        else if (16 == variableId) {
            setIsNotification((java.lang.Boolean) variable);
        }
        else if (22 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable String Content) {
        // Each setter sets a separate bit (0x1, 0x2, 0x4), so the rebind redoes only the block for
        // that value.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsNotification(@Nullable Boolean IsNotification) {
        this.mIsNotification = IsNotification;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter called during the pass sets fresh
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String content = mContent;
        java.lang.Boolean isNotification = mIsNotification;
        java.lang.String title = mTitle;
        boolean isNotificationValue = false;
        int mIvImageVisibility = 0;
        int mTvTitleVisibility = 0;
        float mTvContentTextSize = 0;
        boolean titleIsEmpty = false;
        java.lang.String mTvTitleText = null;
        int mTvContentTextColor = 0;

        // Mask 0xa is isNotification (0x2) plus invalidateAll (0x8).
        if ((dirtyFlags & 0xaL) != 0) {

                // read safeUnbox(isNotification)
                isNotificationValue = androidx.databinding.ViewDataBinding.safeUnbox(isNotification);
            if((dirtyFlags & 0xaL) != 0) {
                if(isNotificationValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (safeUnbox(isNotification)) ? (View.VISIBLE) : (View.GONE)
                mIvImageVisibility = ((isNotificationValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc is title (0x4) plus invalidateAll (0x8). Changing only the content does not
        // recompute the styling.
        if ((dirtyFlags & 0xcL) != 0) {



                // read TextUtils.isEmpty(title)
                titleIsEmpty = android.text.TextUtils.isEmpty(title);
            if((dirtyFlags & 0xcL) != 0) {
                if(titleIsEmpty) {
                        // Records the branch taken for each of the four title-dependent outputs.
                        dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L;
                }
            }


                // read (TextUtils.isEmpty(title)) ? (View.GONE) : (View.VISIBLE)
                mTvTitleVisibility = ((titleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read (TextUtils.isEmpty(title)) ? ("") : (title)
                mTvTitleText = ((titleIsEmpty) ? (("")) : (title));

                // content text color depends on whether a title is shown
                mTvContentTextColor = ((titleIsEmpty) ? (androidx.databinding.ViewDataBinding.getColorFromResource(mTvContent, R.color.co_333333)) : (androidx.databinding.ViewDataBinding.getColorFromResource(mTvContent, R.color.co_666666)));

                // content text size depends on whether a title is shown
                mTvContentTextSize = ((titleIsEmpty) ? (mTvContent.getResources().getDimension(R.dimen.sp_16)) : (mTvContent.getResources().getDimension(R.dimen.sp_14)));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mIvImage.setVisibility(mIvImageVisibility);
        }
        // Mask 0x9 is content (0x1) plus invalidateAll (0x8). A null content is passed through to
        // setText as it is.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvContent, content);
        }
        // Writes the four title-dependent outputs together, so the content styling always matches
        // whether a title is shown.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mTvContent.setTextColor(mTvContentTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mTvContent, mTvContentTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, mTvTitleText);
            this.mTvTitle.setVisibility(mTvTitleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): isNotification
        flag 2 (0x4L): title
        flag 3 (0x8L): invalidateAll
        flags 4, 6, 8, 10 (0x10L, 0x40L, 0x100L, 0x400L): title is not empty
        flags 5, 7, 9, 11 (0x20L, 0x80L, 0x200L, 0x800L): title is empty
        flag 12 (0x1000L): isNotification is false
        flag 13 (0x2000L): isNotification is true
    flag mapping end*/
}
