/*
 * Turns a vote detail and the vote totals into one progress row: the percent text, the bar level,
 * the bar drawable, which texts are visible and whether the frame is clickable. Setters store sum
 * (bit 0x1), bindData (0x2) or bindBean (0x4), notify observers and request a rebind; bit 0x8
 * means a full refresh and is set by invalidateAll. executeBindings derives extra bits above 0x8
 * from the current values to choose which branch of each expression to compute, then writes only
 * the views whose inputs are dirty. The main switch is bindBean.chooseVoteDetailId. When it is 0,
 * mTvContent1 shows, the bar is full and the frame is clickable. Otherwise the percent and
 * selected-content views show and the bar follows the vote share.
 */
package com.daldavex.norvano.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.VoteBean;
import com.me.mvvm.data.model.bean.VoteDetailBean;

import com.me.common.view.textview.FontTextView;

public class ItemVoteProgress1BindingImpl extends ItemVoteProgress1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so mapBindings fills its five slots from the tagged views alone.
        sViewsWithIds = null;
    }

    public ItemVoteProgress1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVoteProgress1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the layout's tag order rather than the field order, so slot 4 is the
        // percent text and slot 3 the selected-content text.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ProgressBar) bindings[1]
            , (FontTextView) bindings[2]
            , (FontTextView) bindings[4]
            , (FontTextView) bindings[3]
            );
        this.mFlProgress1.setTag(null);
        this.mProgress1.setTag(null);
        this.mTvContent1.setTag(null);
        this.mTvPercent1.setTag(null);
        this.mTvSelectedContent1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit; every dirty check in executeBindings includes
                // 0x8, so the next pass rewrites all views.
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
        // Each id matches the one its setter reports through notifyPropertyChanged. For 21 the
        // value is cast to Integer and unboxed, so null throws NullPointerException. Unknown ids
        // return false.
        if (21 == variableId) {
            setSum((int) variable);
        }
        else if (6 == variableId) {
            setBindData((VoteDetailBean) variable);
        }
        else if (3 == variableId) {
            setBindBean((VoteBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindBean(@Nullable VoteBean BindBean) {
        this.mBindBean = BindBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setBindData(@Nullable VoteDetailBean BindData) {
        this.mBindData = BindData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSum(int sum) {
        this.mSum = sum;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sum = mSum;
        VoteDetailBean bindData = mBindData;
        VoteBean bindBean = mBindBean;
        boolean sumInt0 = false;
        String contents = null;
        String unContents = null;
        int bindBeanChooseVoteDetailId = 0;
        boolean bindBeanChooseVoteDetailIdInt0 = false;
        int contentVisibility = 0;
        int percentVisibility = 0;
        int percent = 0;
        String percentText = null;
        Drawable progressDrawable = null;
        int progress = 0;

        // A change in sum or bindData, or a full refresh, recomputes sumInt0 and records the
        // branch: 0x800 for sum 0, and 0x400 otherwise.
        if ((dirtyFlags & 0xbL) != 0) {



                // read sum == 0
                sumInt0 = (sum) == (0);
            if((dirtyFlags & 0xbL) != 0) {
                if(sumInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // A null bindData leaves both texts null.
                if (bindData != null) {
                    // read bindData.contents
                    contents = bindData.getContents();
                    // read bindData.unContents
                    unContents = bindData.getUnContents();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {



                // A null bindBean reads as id 0 and so takes the same branch as a zero
                // chooseVoteDetailId.
                if (bindBean != null) {
                    // read bindBean.chooseVoteDetailId
                    bindBeanChooseVoteDetailId = bindBean.getChooseVoteDetailId();
                }


                // read bindBean.chooseVoteDetailId == 0
                bindBeanChooseVoteDetailIdInt0 = (bindBeanChooseVoteDetailId) == (0);
            // 0x10 (non-zero id) later selects the drawable by comparing ids; 0x20 is set for id
            // 0.
            if((dirtyFlags & 0xeL) != 0) {
                if(bindBeanChooseVoteDetailIdInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(bindBeanChooseVoteDetailIdInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(bindBeanChooseVoteDetailIdInt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // 0x100 marks that the bar needs the computed percent; for id 0 the bar is set to 100
            // instead.
            if((dirtyFlags & 0xfL) != 0) {
                if(bindBeanChooseVoteDetailIdInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // Visibilities are worked out only when bindBean or a full refresh is dirty, and they
            // are applied under the same mask below.
            if((dirtyFlags & 0xcL) != 0) {


                // read bindBean.chooseVoteDetailId == 0 ?View.GONE: View.VISIBLE
                percentVisibility = ((bindBeanChooseVoteDetailIdInt0) ? (View.GONE) : (View.VISIBLE));


                // read bindBean.chooseVoteDetailId == 0 ?View.VISIBLE: View.GONE
                contentVisibility = ((bindBeanChooseVoteDetailIdInt0) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Runs when the percent is needed for the text (0x400, sum non-zero) or for the bar
        // (0x100, id non-zero), or when the drawable must be chosen (0x10).
        if ((dirtyFlags & 0x510L) != 0) {

            if((dirtyFlags & 0x500L) != 0) {
                    // bindDataNum stays 0 for a null bindData. The percent uses integer division:
                    // num 3 and sum 8 give 300 / 8 = 37. The sum check repeats because 0x100 can
                    // reach this point with sum 0, which then yields 0.
                    int bindDataNum = 0;

                    if (bindData != null) {
                        // read bindData.num
                        bindDataNum = bindData.getNum();
                    }
                    // read (bindData.num * 100)/(sum)
                    percent = (sum) == (0) ? 0 : (bindDataNum) * (100) / (sum);
                // Only built when sum is non-zero; for example, percent 37 becomes "37%".
                if((dirtyFlags & 0x400L) != 0) {
                    // read (bindData.num * 100)/(sum) + "%"
                    percentText = (percent) + ("%");
                }
            }
            if((dirtyFlags & 0x10L) != 0) {
                    int bindDataVoteDetailsId = 0;

                    if (bindData != null) {
                        // read bindData.voteDetailsId
                        bindDataVoteDetailsId = bindData.getVoteDetailsId();
                    }


                    // read bindBean.chooseVoteDetailId == voteDetailsId
                    boolean bindBeanChooseVoteDetailIdIsVoteDetailsId = (bindBeanChooseVoteDetailId) == (bindDataVoteDetailsId);
                if((dirtyFlags & 0x10L) != 0) {
                    if(bindBeanChooseVoteDetailIdIsVoteDetailsId) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // The chosen drawable is used when the bean's selected id equals this detail's
                    // id, for example both 12; any other id gets vote_progress_other.
                    Context context = mProgress1.getContext();
                    progressDrawable = ((bindBeanChooseVoteDetailIdIsVoteDetailsId) ? (AppCompatResources.getDrawable(context, R.drawable.vote_progress_chosen_1)) : (AppCompatResources.getDrawable(context, R.drawable.vote_progress_other)));
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {



                // For id 0 the 0x10 block was skipped, so the chosen drawable is set here;
                // otherwise progressDrawable keeps the value picked above.
                if (bindBeanChooseVoteDetailIdInt0) {
                    progressDrawable = AppCompatResources.getDrawable(mProgress1.getContext(), R.drawable.vote_progress_chosen_1);
                }
        }
        // For example, id 0 gives 100 whatever the counts, while a non-zero id with num 3 and sum
        // 8 gives 37.
        if ((dirtyFlags & 0xfL) != 0) {



                // read bindBean.chooseVoteDetailId == 0 ? 100 : (bindData.num * 100)/(sum)
                progress = ((bindBeanChooseVoteDetailIdInt0) ? (100) : (percent));
        }
        // With sum 0 the percent label becomes empty; otherwise it keeps the text built above.
        if ((dirtyFlags & 0xbL) != 0) {



                // read sum == 0 ? "" : (bindData.num * 100)/(sum) + "%"
                if (sumInt0) {
                    percentText = "";
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The frame accepts clicks only while the id is 0, and mTvSelectedContent1 follows the
            // percent view's visibility.
            this.mFlProgress1.setClickable(bindBeanChooseVoteDetailIdInt0);
            this.mTvContent1.setVisibility(contentVisibility);
            this.mTvPercent1.setVisibility(percentVisibility);
            this.mTvSelectedContent1.setVisibility(percentVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            this.mProgress1.setProgress(progress);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The drawable is reapplied only when bindData, bindBean or a full refresh is dirty,
            // not when only sum changes.
            this.mProgress1.setProgressDrawable(progressDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mTvContent1, unContents);
            TextViewBindingAdapter.setText(this.mTvSelectedContent1, contents);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The percent text is refreshed on a change in sum or bindData or on a full refresh,
            // but not when only bindBean changes.
            TextViewBindingAdapter.setText(this.mTvPercent1, percentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sum
        flag 1 (0x2L): bindData
        flag 2 (0x4L): bindBean
        flag 3 (0x8L): null
        flag 4 (0x10L): progress drawable, bindBean.chooseVoteDetailId != 0
        flag 5 (0x20L): progress drawable, bindBean.chooseVoteDetailId == 0
        flag 6 (0x40L): bindBean.chooseVoteDetailId == 0 ?View.VISIBLE: View.GONE
        flag 7 (0x80L): bindBean.chooseVoteDetailId == 0 ?View.VISIBLE: View.GONE
        flag 8 (0x100L): bindBean.chooseVoteDetailId == 0 ? 100 : (bindData.num * 100)/(sum)
        flag 9 (0x200L): bindBean.chooseVoteDetailId == 0 ? 100 : (bindData.num * 100)/(sum)
        flag 10 (0x400L): sum == 0 ? "" : (bindData.num * 100)/(sum) + "%"
        flag 11 (0x800L): sum == 0 ? "" : (bindData.num * 100)/(sum) + "%"
        flag 12 (0x1000L): bindBean.chooseVoteDetailId == 0 ?View.GONE: View.VISIBLE
        flag 13 (0x2000L): bindBean.chooseVoteDetailId == 0 ?View.GONE: View.VISIBLE
        flag 14 (0x4000L): bindBean.chooseVoteDetailId == voteDetailsId, progress drawable
        flag 15 (0x8000L): bindBean.chooseVoteDetailId == voteDetailsId, progress drawable
    flag mapping end*/
}
