/*
 * Fills three vote images from url1, url2 and url3, and shows the root only when voteBean's
 * voteType equals 3, hiding it otherwise. Each setter sets its own dirty bit under the lock (url3
 * 0x1, voteBean 0x2, url2 0x4, url1 0x8) and requests a rebind. executeBindings takes and clears
 * the bits, then reloads only the images whose URL changed and recomputes visibility only when
 * voteBean changed. Bit 0x10 marks a full refresh and lies in every mask. No observable fields are
 * tracked, so changes inside a VoteBean show only after setVoteBean is called again.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import adapter.ImageBindingAdapter;

public class ItemVotePic3BindingImpl extends ItemVotePic3Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views: all four slots (0 root, 1 to 3 images) are found
        // through binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemVotePic3BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVotePic3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            );
        this.mVotePic1.setTag(null);
        this.mVotePic2.setTag(null);
        this.mVotePic3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor marks everything dirty so the first pass loads all three images and sets
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all four masks (0x11, 0x12, 0x14, 0x18), so a full refresh rewrites
                // every view; it replaces the all-ones starting value.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 25, 29, 24 and 23 select url3, voteBean, url2 and url1, the same ids the two-picture
        // binding uses; any other id returns false.
        if (25 == variableId) {
            setUrl3((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setVoteBean((com.me.mvvm.data.model.bean.VoteBean) variable);
        }
        else if (24 == variableId) {
            setUrl2((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setUrl1((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUrl1(@androidx.annotation.Nullable String Url1) {
        this.mUrl1 = Url1;
        synchronized(this) {
            // Bit values differ from the two-picture binding: url1 is 0x8 here but 0x4 there, so
            // masks cannot be copied between the two classes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setUrl2(@androidx.annotation.Nullable String Url2) {
        this.mUrl2 = Url2;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setUrl3(@androidx.annotation.Nullable String Url3) {
        this.mUrl3 = Url3;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setVoteBean(@androidx.annotation.Nullable com.me.mvvm.data.model.bean.VoteBean VoteBean) {
        this.mVoteBean = VoteBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every local field change is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so setter calls made during this
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String url3 = mUrl3;
        com.me.mvvm.data.model.bean.VoteBean voteBean = mVoteBean;
        java.lang.String url2 = mUrl2;
        java.lang.String url1 = mUrl1;
        int voteBeanVoteType = 0;
        boolean voteBeanVoteTypeInt3Int0 = false;
        int voteBeanVoteTypeInt3VISIBLEGONE = 0;

        // Mask 0x12 is voteBean or full refresh.
        if ((dirtyFlags & 0x12L) != 0) {



                // A null voteBean leaves voteType at 0, which is not 3, so the root is hidden.
                if (voteBean != null) {
                    // read voteBean.voteType
                    voteBeanVoteType = voteBean.getVoteType();
                }


                // read voteBean.voteType == 3
                voteBeanVoteTypeInt3Int0 = (voteBeanVoteType) == (3);
            if((dirtyFlags & 0x12L) != 0) {
                // Example: voteType 3 gives VISIBLE; voteType 2 gives GONE, which is the reverse
                // of the two-picture binding for the same bean.
                if(voteBeanVoteTypeInt3Int0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read voteBean.voteType == 3 ? View.VISIBLE : View.GONE
                voteBeanVoteTypeInt3VISIBLEGONE = ((voteBeanVoteTypeInt3Int0) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x18 is url1 or full refresh; a changed url2 or url3 does not reload this image.
        if ((dirtyFlags & 0x18L) != 0) {

            ImageBindingAdapter.setImageUrl(this.mVotePic1, url1);
        }
        // Mask 0x14 is url2 or full refresh.
        if ((dirtyFlags & 0x14L) != 0) {

            ImageBindingAdapter.setImageUrl(this.mVotePic2, url2);
        }
        // Mask 0x11 is url3 or full refresh; the URL, even if null, is passed to the adapter as it
        // is.
        if ((dirtyFlags & 0x11L) != 0) {

            ImageBindingAdapter.setImageUrl(this.mVotePic3, url3);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Visibility is set on the root ConstraintLayout, so the whole three-image item is
            // shown or hidden.
            this.mboundView0.setVisibility(voteBeanVoteTypeInt3VISIBLEGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url3
        flag 1 (0x2L): voteBean
        flag 2 (0x4L): url2
        flag 3 (0x8L): url1
        flag 4 (0x10L): null
        flag 5 (0x20L): voteBean.voteType == 3 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): voteBean.voteType == 3 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
