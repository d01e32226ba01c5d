/*
 * Fills two vote images from url1 and url2, and shows the root only when voteBean's voteType
 * equals 2, hiding it otherwise. Each setter sets its own dirty bit under the lock (voteBean 0x1,
 * url2 0x2, url1 0x4) and requests a rebind. executeBindings takes and clears the bits, loads each
 * image through ImageBindingAdapter.setImageUrl, and sets root visibility only when the matching
 * bit or the full-refresh bit 0x8 is set. The local field count is 0 and onFieldChange handles
 * nothing, so changes made inside a VoteBean show only after setVoteBean is called again.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import com.daldavex.norvano.R;

import adapter.ImageBindingAdapter;

public class ItemVotePic2BindingImpl extends ItemVotePic2Binding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guidelines are found by view id into slots 3 to 5; the root and the two images come
        // from binding tags in slots 0 to 2, six slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline5, 3);
        sViewsWithIds.put(R.id.guideline4, 4);
        sViewsWithIds.put(R.id.guideline6, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemVotePic2BindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVotePic2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // guideline4 comes from slot 4 and guideline5 from slot 3: the arguments follow the
        // constructor's parameter order, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            );
        this.mVotePic1.setTag(null);
        this.mVotePic2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor marks everything dirty so the first pass loads both images and sets
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in all three masks (0x9, 0xa, 0xc), so a full refresh reloads both
                // images and recomputes visibility; it replaces the all-ones starting value.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 29, 24 and 23 select voteBean, url2 and url1; any other id returns false.
        if (29 == variableId) {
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setUrl2(@androidx.annotation.Nullable String Url2) {
        this.mUrl2 = Url2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setVoteBean(@androidx.annotation.Nullable com.me.mvvm.data.model.bean.VoteBean VoteBean) {
        this.mVoteBean = VoteBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        com.me.mvvm.data.model.bean.VoteBean voteBean = mVoteBean;
        java.lang.String url2 = mUrl2;
        java.lang.String url1 = mUrl1;
        int voteBeanVoteType = 0;
        boolean voteBeanVoteTypeInt2Int0 = false;
        int voteBeanVoteTypeInt2VISIBLEGONE = 0;

        // Mask 0x9 is voteBean or full refresh.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null voteBean leaves voteType at 0, so the comparison fails and the root is
                // hidden.
                if (voteBean != null) {
                    // read voteBean.voteType
                    voteBeanVoteType = voteBean.getVoteType();
                }


                // read voteBean.voteType == 2
                voteBeanVoteTypeInt2Int0 = (voteBeanVoteType) == (2);
            if((dirtyFlags & 0x9L) != 0) {
                // Example: voteType 2 gives VISIBLE; voteType 3 or a null bean gives GONE.
                if(voteBeanVoteTypeInt2Int0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read voteBean.voteType == 2 ? View.VISIBLE : View.GONE
                voteBeanVoteTypeInt2VISIBLEGONE = ((voteBeanVoteTypeInt2Int0) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0xc is url1 or full refresh; the URL, even if null, is passed to the adapter as it
        // is.
        if ((dirtyFlags & 0xcL) != 0) {

            ImageBindingAdapter.setImageUrl(this.mVotePic1, url1);
        }
        // Mask 0xa is url2 or full refresh.
        if ((dirtyFlags & 0xaL) != 0) {

            ImageBindingAdapter.setImageUrl(this.mVotePic2, url2);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The whole item is hidden through its root ConstraintLayout, not the individual
            // images.
            this.mboundView0.setVisibility(voteBeanVoteTypeInt2VISIBLEGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voteBean
        flag 1 (0x2L): url2
        flag 2 (0x4L): url1
        flag 3 (0x8L): null
        flag 4 (0x10L): voteBean.voteType == 2 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): voteBean.voteType == 2 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
