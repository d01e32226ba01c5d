/*
 * Binds a vote option row to its views. Each setter stores its value, ORs a bit into mDirtyFlags
 * under the object lock, fires a property change and requests a rebind; executeBindings later
 * consumes those bits. A chooseVoteDetailId of 0 means no choice yet: the bar is full, the row is
 * clickable and only the unselected text shows. Once a choice exists, the bar shows num * 100 /
 * sum, the percent and selected texts show, and the chosen row gets its own drawable. Each view is
 * written only when a flag it depends on is set.
 */
package com.daldavex.norvano.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.VoteBean;
import com.me.mvvm.data.model.bean.VoteDetailBean;

public class ItemVoteProgress2BindingImpl extends ItemVoteProgress2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemVoteProgress2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root to find the five bound views; with no includes and
        // no id-only views, both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVoteProgress2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array follows the layout's bound-view order, so the percent view sits at index 4 and
        // the selected-content view at index 3; no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find the views, and setRootTag
        // lets a later bind on the root find this binding.
        this.mFlProgress2.setTag(null);
        this.mProgress2.setTag(null);
        this.mTvContent2.setTag(null);
        this.mTvPercent2.setTag(null);
        this.mTvSelectedContent2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with only bit 0x8, which satisfies every mask in
        // executeBindings, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings copies and clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by id to the matching setter, using the same ids the setters announce; an unknown
        // id changes nothing and returns false.
        if (21 == variableId) {
            setSum((int) variable);
        }
        else if (6 == variableId) {
            setBindData((com.me.mvvm.data.model.bean.VoteDetailBean) variable);
        }
        else if (3 == variableId) {
            setBindBean((com.me.mvvm.data.model.bean.VoteBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSum(int Sum) {
        this.mSum = Sum;
        synchronized(this) {
            // Bit 0x1 alone reaches the percent label, the progress value and visibility
            // recomputation, but leaves the texts and the drawable untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setBindData(@Nullable com.me.mvvm.data.model.bean.VoteDetailBean BindData) {
        this.mBindData = BindData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setBindBean(@Nullable com.me.mvvm.data.model.bean.VoteBean BindBean) {
        this.mBindBean = BindBean;
        synchronized(this) {
            // Bit 0x4 triggers visibility, clickability, progress and drawable updates, but not
            // the content texts or the percent label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called while views are being
            // written marks a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sum = mSum;
        VoteDetailBean bindData = mBindData;
        VoteBean bindBean = mBindBean;
        boolean sumMZero = false;
        String bindDataContentsGetString = null;
        String bindDataUnContentsString = null;
        int bindBeanChooseVoteDetailId = 0;
        boolean bindBeanChooseVoteDetailIdMZero = false;
        int percentVisibility = 0;
        int contentVisibility = 0;
        int bindDataNumDivSumMbindDataNumMulti100M = 0;
        String percentText = null;
        Drawable progressDrawable = null;

        // Mask 0xb covers sum, bindData and full invalidation, the inputs of the percent label;
        // the 0x1000 bit set for a nonzero sum later gates the "N%" text.
        if ((dirtyFlags & 0xbL) != 0) {
            // read sum == 0
            sumMZero = sum == 0;
            if (sumMZero) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }
        // Both strings stay null when bindData is null, so both content text views are cleared.
        if ((dirtyFlags & 0xaL) != 0 && bindData != null) {
            bindDataContentsGetString = bindData.getContents();
            bindDataUnContentsString = bindData.getUnContents();
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // With bindBean null the id stays 0, and the row behaves as if nothing had been
            // chosen.
            if (bindBean != null) {
                bindBeanChooseVoteDetailId = bindBean.getChooseVoteDetailId();
            }
            // nothing chosen yet
            bindBeanChooseVoteDetailIdMZero = bindBeanChooseVoteDetailId == 0;
            if ((dirtyFlags & 0xcL) != 0) {
                if (bindBeanChooseVoteDetailIdMZero) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (bindBeanChooseVoteDetailIdMZero) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (bindBeanChooseVoteDetailIdMZero) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // The percent and selected-content views take one value and the unselected content
                // view takes the other, so only one set of texts is visible at a time.
                percentVisibility = bindBeanChooseVoteDetailIdMZero ? 8 : 0;
                contentVisibility = bindBeanChooseVoteDetailIdMZero ? 0 : 8;
            }
        }
        // Bit 0x1000 means the sum is nonzero, and bits 0x400 and 0x100 mean a choice exists; only
        // these cases need a share or a chosen-row check.
        if ((dirtyFlags & 0x1500L) != 0) {
            if ((dirtyFlags & 0x1400L) != 0) {
                // read bindData.num * 100 / sum
                bindDataNumDivSumMbindDataNumMulti100M = sum == 0 ? 0 : (bindData != null ? bindData.getNum() : 0) * 100 / sum;
                // Text is produced only when the sum is nonzero; with sum 0 the label is later set
                // to an empty string.
                percentText = (dirtyFlags & 0x1000L) != 0 ? bindDataNumDivSumMbindDataNumMulti100M + "%" : null;
            }
            if ((dirtyFlags & 0x100L) != 0) {
                // read bindBean.chooseVoteDetailId == bindData.voteDetailsId
                boolean bindBeanChooseVoteDetailIdMBindDataVoteDetailsIdInt =
                        bindBeanChooseVoteDetailId == (bindData != null ? bindData.getVoteDetailsId() : 0);
                if (bindBeanChooseVoteDetailIdMBindDataVoteDetailsIdInt) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
                Context context = mProgress2.getContext();
                progressDrawable = bindBeanChooseVoteDetailIdMBindDataVoteDetailsIdInt
                        ? AppCompatResources.getDrawable(context, R.drawable.vote_progress_chosen_2)
                        : AppCompatResources.getDrawable(context, R.drawable.vote_progress_other);
            }
        }
        // With no choice, every row uses the chosen drawable; outside mask 0xe the drawable is not
        // written at all.
        if ((dirtyFlags & 0xeL) != 0) {
            if (bindBeanChooseVoteDetailIdMZero) {
                progressDrawable = AppCompatResources.getDrawable(mProgress2.getContext(), R.drawable.vote_progress_chosen_2);
            }
        }
        else {
            progressDrawable = null;
        }
        // full bar while nothing is chosen, else the option's share
        int progress = (dirtyFlags & 0xfL) != 0
                ? (bindBeanChooseVoteDetailIdMZero ? 100 : bindDataNumDivSumMbindDataNumMulti100M) : 0;
        if ((dirtyFlags & 0xbL) != 0) {
            // With sum 0 the label is empty even when a choice exists, since the "N%" text was
            // never built.
            if (sumMZero) {
                percentText = "";
            }
        }
        else {
            percentText = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Only rows with no choice yet accept clicks.
            this.mFlProgress2.setClickable(bindBeanChooseVoteDetailIdMZero);
            this.mTvContent2.setVisibility(contentVisibility);
            this.mTvPercent2.setVisibility(percentVisibility);
            this.mTvSelectedContent2.setVisibility(percentVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // With a choice and sum 0 the bar is empty, because the share falls back to 0.
            this.mProgress2.setProgress(progress);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mProgress2.setProgressDrawable(progressDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The unselected view shows unContents and the selected view shows contents.
            TextViewBindingAdapter.setText(this.mTvContent2, bindDataUnContentsString);
            TextViewBindingAdapter.setText(this.mTvSelectedContent2, bindDataContentsGetString);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mTvPercent2, percentText);
        }
    }
    // dirty flag: 0x1 sum, 0x2 bindData, 0x4 bindBean, 0x8 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
