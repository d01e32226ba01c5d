/*
 * Binds one discussion list item: a news title whose colour follows the read state, a vote block
 * with a title, a formatted vote count and up to four vote entries, and an included bottom bar
 * that is given the news detail. Each of the three setters stores its value, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits. It then
 * pushes only the affected values into the views, the two included progress bindings, any inflated
 * view stubs and the bottom-bar binding. invalidateAll marks every group dirty and cascades to the
 * included bindings; the constructor calls it last, so the first pass binds everything.
 */
package com.daldavex.norvano.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.data.model.bean.VoteBean;
import com.me.mvvm.data.model.bean.VoteDetailBean;

import java.util.List;

public class ItemDisscussBindingImpl extends ItemDisscussBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nineteen binding slots: the view at slot 5 hosts the two progress includes stored at
        // slots 11 and 12, and the view at slot 9 hosts the bottom-bar include at slot 13.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(5, 
            new String[] {"item_vote_progress_1", "item_vote_progress_2"},
            new int[] {11, 12},
            new int[] {com.daldavex.norvano.R.layout.item_vote_progress_1, com.daldavex.norvano.R.layout.item_vote_progress_2});
        sIncludes.setIncludes(9, 
            new String[] {"item_up_look_comment"},
            new int[] {13},
            new int[] {com.daldavex.norvano.R.layout.item_up_look_comment});
        // Views that carry an id but no binding expression are mapped here to the slot where
        // mapBindings places them; the five view stubs take slots 2 to 4, 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mStubVote2, 2);
        sViewsWithIds.put(R.id.mStubVote3, 3);
        sViewsWithIds.put(R.id.mStubVote4, 4);
        sViewsWithIds.put(R.id.mViewStubProgress3, 6);
        sViewsWithIds.put(R.id.mViewStubProgress4, 7);
        sViewsWithIds.put(R.id.mLlVoteContainer, 14);
        sViewsWithIds.put(R.id.mTvJumpComment, 15);
        sViewsWithIds.put(R.id.mIvImg, 16);
        sViewsWithIds.put(R.id.mTvCount, 17);
        sViewsWithIds.put(R.id.mTvSource, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @Nullable
    private final com.daldavex.norvano.databinding.ItemUpLookCommentBinding mboundView9;
    /**
     * Bit meanings: 0x1 is an includeProgress2 change, 0x2 an includeProgress1 change, 0x4 sum,
     * 0x8 newsDetail, 0x10 bean and 0x20 a full invalidate. The starting value of -1 is replaced
     * by 0x20 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemDisscussBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and included bindings
        // indexed by slot, and the private constructor casts them into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemDisscussBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable local fields, which onFieldChange numbers 0 for
        // includeProgress2 and 1 for includeProgress1.
        super(bindingComponent, root, 2
            , (com.daldavex.norvano.databinding.ItemVoteProgress1Binding) bindings[11]
            , (com.daldavex.norvano.databinding.ItemVoteProgress2Binding) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
            , (LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[9]
            , new ViewStubProxy((ViewStub) bindings[2])
            , new ViewStubProxy((ViewStub) bindings[3])
            , new ViewStubProxy((ViewStub) bindings[4])
            , (com.me.common.view.textview.FontTextView) bindings[17]
            , (com.me.common.view.textview.FontTextView) bindings[15]
            , (com.me.common.view.textview.FontTextView) bindings[18]
            , (com.me.common.view.textview.FontTextView) bindings[10]
            , new ViewStubProxy((ViewStub) bindings[6])
            , new ViewStubProxy((ViewStub) bindings[7])
            , (com.me.common.view.textview.FontTextView) bindings[8]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            );
        // Links each included binding to this one, so a rebind requested by the child is routed
        // through this binding's pass.
        setContainedBinding(this.includeProgress1);
        setContainedBinding(this.includeProgress2);
        // Clearing the tag removes the marker mapBindings used to find the view.
        this.mRlCommon.setTag(null);
        // Each stub proxy keeps its containing binding, so that once inflated it can bind the
        // stub's layout with this binding's component.
        this.mStubVote2.setContainingBinding(this);
        this.mStubVote3.setContainingBinding(this);
        this.mStubVote4.setContainingBinding(this);
        this.mTvTitle.setTag(null);
        this.mViewStubProgress3.setContainingBinding(this);
        this.mViewStubProgress4.setContainingBinding(this);
        this.mVoteCount.setTag(null);
        this.mVoteTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (com.daldavex.norvano.databinding.ItemUpLookCommentBinding) bindings[13];
        setContainedBinding(this.mboundView9);
        setRootTag(root);
        // This call must stay last, because invalidateAll touches includeProgress1,
        // includeProgress2 and mboundView9, which are only assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside all three masks used in executeBindings (0x24, 0x28 and 0x30),
                // so the next pass rereads sum, newsDetail and bean.
                mDirtyFlags = 0x20L;
        }
        includeProgress1.invalidateAll();
        includeProgress2.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here too; the bindings of
        // inflated stubs are not checked.
        if (includeProgress1.hasPendingBindings()) {
            return true;
        }
        if (includeProgress2.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable ids are the generated BR values
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            // The cast unboxes the value, so a null here throws NullPointerException instead of
            // being stored.
            setSum((int) variable);
        }
        else if (17 == variableId) {
            setNewsDetail((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
        }
        else if (1 == variableId) {
            setBean((com.me.mvvm.data.model.bean.VoteBean) variable);
        }
        else {
            // An unknown id leaves every field untouched and returns false, telling the caller
            // that this binding did not take that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSum(int Sum) {
        this.mSum = Sum;
        synchronized(this) {
            // Example: after only setSum, mDirtyFlags is 0x4, and 0x4 & 0x24 is nonzero while 0x4
            // & 0x28 and 0x4 & 0x30 are zero. The next pass therefore updates only the count text
            // and the progress sums.
            mDirtyFlags |= 0x4L;
        }
        // The property id matches the one that setVariable maps to this setter.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setNewsDetail(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean NewsDetail) {
        this.mNewsDetail = NewsDetail;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.me.mvvm.data.model.bean.VoteBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner goes to the three included bindings; stub bindings are not given it here.
        includeProgress1.setLifecycleOwner(lifecycleOwner);
        includeProgress2.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that the change needs a rebind; any other local
        // field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeProgress2((com.daldavex.norvano.databinding.ItemVoteProgress2Binding) object, fieldId);
            case 1 :
                return onChangeIncludeProgress1((com.daldavex.norvano.databinding.ItemVoteProgress1Binding) object, fieldId);
        }
        return false;
    }
    // field id 0 means any property of the included binding changed
    private boolean onChangeIncludeProgress1(com.daldavex.norvano.databinding.ItemVoteProgress1Binding IncludeProgress1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 lies outside the 0x24, 0x28 and 0x30 masks, so this change leads to
                    // a pass that only reruns the child bindings through executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeProgress2(com.daldavex.norvano.databinding.ItemVoteProgress2Binding IncludeProgress2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets a setter that runs during this
            // pass set fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every view in this pass sees the same value.
        int sum = mSum;
        java.lang.String voteCountText = null;
        NewsDetailBean newsDetail = mNewsDetail;
        boolean newsDetailIsRead = false;
        int titleColor = 0;
        VoteBean bean = mBean;
        java.lang.String beanTitle = null;
        List<VoteDetailBean> beanVotedetails = null;
        VoteDetailBean beanVotedetailsGet0 = null;
        VoteDetailBean beanVotedetailsGet1 = null;
        VoteDetailBean beanVotedetailsGet2 = null;
        VoteDetailBean beanVotedetailsGet3 = null;
        boolean beanVotedetailsGet0IsNull = false;
        boolean beanVotedetailsGet1IsNull = false;
        boolean beanVotedetailsGet2IsNull = false;
        boolean beanVotedetailsGet3IsNull = false;
        VoteDetailBean bindData0 = null;
        VoteDetailBean bindData1 = null;
        VoteDetailBean bindData2 = null;
        VoteDetailBean bindData3 = null;
        java.lang.String beanVotedetailsGet0BgImg = null;
        java.lang.String beanVotedetailsGet1BgImg = null;
        java.lang.String beanVotedetailsGet2BgImg = null;
        java.lang.String beanVotedetailsGet3BgImg = null;

        // Mask 0x24 is sum (0x4) or a full invalidate (0x20); for example, a sum of 12 is
        // formatted through getString(vote_count_format, 12).
        if ((dirtyFlags & 0x24L) != 0) {
                // read sum
                voteCountText = mVoteCount.getResources().getString(R.string.vote_count_format, sum);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // read newsDetail.isRead
                newsDetailIsRead = ((newsDetail) != null) ? newsDetail.getIsRead() : false;
                if((dirtyFlags & 0x28L) != 0) {
                    if(newsDetailIsRead) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // A null newsDetail counts as unread, so the title takes black_alpha_80, while a
                // read item takes co_bababa.
                titleColor = getColorFromResource(mTvTitle, newsDetailIsRead ? R.color.co_bababa : R.color.black_alpha_80);
        }
        // A null bean leaves the list and the title null, so all four entries below become null.
        if ((dirtyFlags & 0x30L) != 0) {
                // read bean.votedetails
                beanVotedetails = (bean != null) ? bean.getVotedetails() : null;
                // read bean.title
                beanTitle = (bean != null) ? bean.getTitle() : null;

                // getFromList returns null for a null list or an index outside it; for example, a
                // list of two entries yields null at indices 2 and 3.
                beanVotedetailsGet1 = beanVotedetails != null ? ViewDataBinding.getFromList(beanVotedetails, 1) : null;
                beanVotedetailsGet2 = beanVotedetails != null ? ViewDataBinding.getFromList(beanVotedetails, 2) : null;
                beanVotedetailsGet3 = beanVotedetails != null ? ViewDataBinding.getFromList(beanVotedetails, 3) : null;
                beanVotedetailsGet0 = beanVotedetails != null ? ViewDataBinding.getFromList(beanVotedetails, 0) : null;

                beanVotedetailsGet1IsNull = (beanVotedetailsGet1) == (null);
                beanVotedetailsGet2IsNull = (beanVotedetailsGet2) == (null);
                beanVotedetailsGet3IsNull = (beanVotedetailsGet3) == (null);
                beanVotedetailsGet0IsNull = (beanVotedetailsGet0) == (null);
            // The high bits set in these four blocks live only in this local copy. 0x400000,
            // 0x4000, 0x40 and 0x40000 mark entries 0, 1, 2 and 3 as present and gate the getBgImg
            // reads below.
            if((dirtyFlags & 0x30L) != 0) {
                if(beanVotedetailsGet1IsNull) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(beanVotedetailsGet2IsNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(beanVotedetailsGet3IsNull) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x30L) != 0) {
                if(beanVotedetailsGet0IsNull) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // Each bindData holds the entry itself, or null when the list has no such index.
                bindData0 = beanVotedetailsGet0IsNull ? null : beanVotedetailsGet0;
                bindData3 = beanVotedetailsGet3IsNull ? null : beanVotedetailsGet3;
                bindData1 = beanVotedetailsGet1IsNull ? null : beanVotedetailsGet1;
                bindData2 = beanVotedetailsGet2IsNull ? null : beanVotedetailsGet2;
        }

        // Only a present entry is asked for getBgImg, so a missing entry is never dereferenced.
        if ((dirtyFlags & 0x40L) != 0) {
                beanVotedetailsGet2BgImg = (beanVotedetailsGet2 != null) ? beanVotedetailsGet2.getBgImg() : null;
        }
        if ((dirtyFlags & 0x400000L) != 0) {
                beanVotedetailsGet0BgImg = (beanVotedetailsGet0 != null) ? beanVotedetailsGet0.getBgImg() : null;
        }
        if ((dirtyFlags & 0x40000L) != 0) {
                beanVotedetailsGet3BgImg = (beanVotedetailsGet3 != null) ? beanVotedetailsGet3.getBgImg() : null;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                beanVotedetailsGet1BgImg = (beanVotedetailsGet1 != null) ? beanVotedetailsGet1.getBgImg() : null;
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // a missing entry shows an empty image
                beanVotedetailsGet2BgImg = beanVotedetailsGet2IsNull ? "" : beanVotedetailsGet2BgImg;
                beanVotedetailsGet1BgImg = beanVotedetailsGet1IsNull ? "" : beanVotedetailsGet1BgImg;
                beanVotedetailsGet3BgImg = beanVotedetailsGet3IsNull ? "" : beanVotedetailsGet3BgImg;
                beanVotedetailsGet0BgImg = beanVotedetailsGet0IsNull ? "" : beanVotedetailsGet0BgImg;
        }
        else {
                // When bean did not change, the image strings stay null; they are read only inside
                // the 0x30 block, so nothing receives them in that case.
                beanVotedetailsGet1BgImg = null;
                beanVotedetailsGet2BgImg = null;
                beanVotedetailsGet3BgImg = null;
                beanVotedetailsGet0BgImg = null;
        }

        // Entries 0 and 1 go to the included progress bindings, which are bound on every such
        // pass; entries 2 and 3 reach only progress stubs that have been inflated.
        if ((dirtyFlags & 0x30L) != 0) {
            this.includeProgress1.setBindBean(bean);
            this.includeProgress1.setBindData(bindData0);
            this.includeProgress2.setBindBean(bean);
            this.includeProgress2.setBindData(bindData1);
            // view stubs are only bound once inflated
            if (mStubVote2.isInflated()) {
                // Ids 23 to 26 carry the image strings of entries 0 to 3, and id 29 carries the
                // bean. mStubVote2, mStubVote3 and mStubVote4 receive the first two, three and
                // four image strings respectively.
                mStubVote2.getBinding().setVariable(23, beanVotedetailsGet0BgImg);
            }
            if (mStubVote2.isInflated()) {
                mStubVote2.getBinding().setVariable(24, beanVotedetailsGet1BgImg);
            }
            if (mStubVote2.isInflated()) {
                mStubVote2.getBinding().setVariable(29, bean);
            }
            if (mStubVote3.isInflated()) {
                mStubVote3.getBinding().setVariable(23, beanVotedetailsGet0BgImg);
            }
            if (mStubVote3.isInflated()) {
                mStubVote3.getBinding().setVariable(24, beanVotedetailsGet1BgImg);
            }
            if (mStubVote3.isInflated()) {
                mStubVote3.getBinding().setVariable(25, beanVotedetailsGet2BgImg);
            }
            if (mStubVote3.isInflated()) {
                mStubVote3.getBinding().setVariable(29, bean);
            }
            if (mStubVote4.isInflated()) {
                mStubVote4.getBinding().setVariable(23, beanVotedetailsGet0BgImg);
            }
            if (mStubVote4.isInflated()) {
                mStubVote4.getBinding().setVariable(24, beanVotedetailsGet1BgImg);
            }
            if (mStubVote4.isInflated()) {
                mStubVote4.getBinding().setVariable(25, beanVotedetailsGet2BgImg);
            }
            if (mStubVote4.isInflated()) {
                mStubVote4.getBinding().setVariable(26, beanVotedetailsGet3BgImg);
            }
            if (mStubVote4.isInflated()) {
                mStubVote4.getBinding().setVariable(29, bean);
            }
            if (mViewStubProgress3.isInflated()) {
                // Progress stubs take the bean under id 3 and their entry under id 6: entry 2 goes
                // to mViewStubProgress3 and entry 3 to mViewStubProgress4.
                mViewStubProgress3.getBinding().setVariable(3, bean);
            }
            if (mViewStubProgress3.isInflated()) {
                mViewStubProgress3.getBinding().setVariable(6, bindData2);
            }
            if (mViewStubProgress4.isInflated()) {
                mViewStubProgress4.getBinding().setVariable(3, bean);
            }
            if (mViewStubProgress4.isInflated()) {
                mViewStubProgress4.getBinding().setVariable(6, bindData3);
            }
            TextViewBindingAdapter.setText(this.mVoteTitle, beanTitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The sum reaches both included progress bindings and, under id 21, any inflated
            // progress stub.
            this.includeProgress1.setSum(sum);
            this.includeProgress2.setSum(sum);
            if (mViewStubProgress3.isInflated()) {
                mViewStubProgress3.getBinding().setVariable(21, sum);
            }
            if (mViewStubProgress4.isInflated()) {
                mViewStubProgress4.getBinding().setVariable(21, sum);
            }
            TextViewBindingAdapter.setText(this.mVoteCount, voteCountText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                this.mTvTitle.setTextColor(titleColor);
                // The bottom-bar binding receives the same newsDetail, including when it is null.
                mboundView9.setBindBottom(newsDetail);
        }
        // The child bindings run now, within this pass, so included and inflated stub layouts
        // update together with this one; a stub that is not inflated has no binding and is
        // skipped.
        executeBindingsOn(includeProgress1);
        executeBindingsOn(includeProgress2);
        executeBindingsOn(mboundView9);
        if (mStubVote2.getBinding() != null) {
            executeBindingsOn(mStubVote2.getBinding());
        }
        if (mStubVote3.getBinding() != null) {
            executeBindingsOn(mStubVote3.getBinding());
        }
        if (mStubVote4.getBinding() != null) {
            executeBindingsOn(mStubVote4.getBinding());
        }
        if (mViewStubProgress3.getBinding() != null) {
            executeBindingsOn(mViewStubProgress3.getBinding());
        }
        if (mViewStubProgress4.getBinding() != null) {
            executeBindingsOn(mViewStubProgress4.getBinding());
        }
    }
}
