/*
 * Keeps the four vote images and the root's visibility in step with the bound values. Each setter
 * stores its value, sets its own bit in mDirtyFlags, notifies observers and asks for a rebind.
 * executeBindings later takes and clears all bits under the lock and updates only the views whose
 * inputs changed. Bit 0x20 means a full refresh: invalidateAll sets it and every check in
 * executeBindings includes it, so after construction every view is applied once. The root
 * ConstraintLayout is shown only when the bean's vote type is 4.
 */
package com.daldavex.norvano.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.mvvm.data.model.bean.VoteBean;

import adapter.ImageBindingAdapter;

public class ItemVotePic4BindingImpl extends ItemVotePic4Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guidelines carry ids but no bound values, so they are listed here to take slots 5 to
        // 7 of the eight-slot array that mapBindings fills; slots 0 to 4 hold the root and the
        // four images.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline5, 5);
        sViewsWithIds.put(R.id.guideline4, 6);
        sViewsWithIds.put(R.id.guideline6, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemVotePic4BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index is fixed by mapBindings, not by field order: slot 6 goes to guideline4 and
     * slot 5 to guideline5 as the id map says, and slot 3 feeds mVotePic2 while slot 2 feeds
     * mVotePic3.
     */
    private ItemVotePic4BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[6]
            , (Guideline) bindings[5]
            , (Guideline) bindings[7]
            , (RoundedImageView) bindings[1]
            , (RoundedImageView) bindings[3]
            , (RoundedImageView) bindings[2]
            , (RoundedImageView) bindings[4]
            );
        // Clearing the tags used during mapping leaves the bound views without stale tags;
        // setRootTag then tags the root so a later bind on it finds this binding.
        this.mVotePic1.setTag(null);
        this.mVotePic2.setTag(null);
        this.mVotePic3.setTag(null);
        this.mVotePic4.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-refresh bit alone already forces every
                // view update.
                mDirtyFlags = 0x20L;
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
        // Each id is the one its setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (26 == variableId) {
            setUrl4((String) variable);
        }
        else if (25 == variableId) {
            setUrl3((String) variable);
        }
        else if (29 == variableId) {
            setVoteBean((VoteBean) variable);
        }
        else if (24 == variableId) {
            setUrl2((String) variable);
        }
        else if (23 == variableId) {
            setUrl1((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUrl1(@Nullable String Url1) {
        this.mUrl1 = Url1;
        synchronized(this) {
            // Bit 0x10 is tested only in the 0x30 mask, so a new url1 reloads mVotePic1 alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setUrl2(@Nullable String Url2) {
        this.mUrl2 = Url2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setUrl3(@Nullable String Url3) {
        this.mUrl3 = Url3;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setUrl4(@Nullable String Url4) {
        this.mUrl4 = Url4;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setVoteBean(@Nullable VoteBean VoteBean) {
        this.mVoteBean = VoteBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setter called during this pass sets
        // a fresh bit and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String url4 = mUrl4;
        String url3 = mUrl3;
        VoteBean voteBean = mVoteBean;
        int voteBeanVoteType = 0;
        String url2 = mUrl2;
        String url1 = mUrl1;
        boolean voteBeanVoteTypeInt4 = false;
        int VISIBLE = 0;

        // Runs when the bean changes or on a full refresh. For example, voteType 4 gives VISIBLE
        // and voteType 3 gives GONE, which also frees the root's space in its parent.
        if ((dirtyFlags & 0x24L) != 0) {



                // A null bean leaves the vote type at 0, so the root is hidden.
                if (voteBean != null) {
                    // read voteBean.voteType
                    voteBeanVoteType = voteBean.getVoteType();
                }


                // read voteBean.voteType == 4
                voteBeanVoteTypeInt4 = (voteBeanVoteType) == (4);
            if((dirtyFlags & 0x24L) != 0) {
                if(voteBeanVoteTypeInt4) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read voteBean.voteType == 4 ? View.VISIBLE : View.GONE
                VISIBLE = ((voteBeanVoteTypeInt4) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Runs only when url1 changes or on a full refresh; the URL is passed on as is, null
            // included.
            ImageBindingAdapter.loadImage(this.mVotePic1, url1);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            ImageBindingAdapter.loadImage(this.mVotePic2, url2);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            ImageBindingAdapter.loadImage(this.mVotePic3, url3);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            ImageBindingAdapter.loadImage(this.mVotePic4, url4);
        }
        // Visibility is written only when the bean or the full-refresh bit is dirty, so URL
        // changes never touch it.
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView0.setVisibility(VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): url4
        flag 1 (0x2L): url3
        flag 2 (0x4L): voteBean
        flag 3 (0x8L): url2
        flag 4 (0x10L): url1
        flag 5 (0x20L): null
        flag 6 (0x40L): voteBean.voteType == 4 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): voteBean.voteType == 4 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
