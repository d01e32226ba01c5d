/*
 * Binds one vote-option row to three inputs: the total vote count, one option's detail and the
 * vote as a whole. Each setter stores its value, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits under the lock, works out the percent, bar
 * value, drawable, texts and visibilities, and writes only the views whose inputs changed. Bits
 * 0x1, 0x2 and 0x4 stand for sum, bindData and bindBean, and 0x8 for a full refresh, so mask 0xb
 * means sum, data or all, and 0xc means bean or all. Higher bits are added during a pass to record
 * which side of a condition was taken.
 */
package com.daldavex.norvano.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.daldavex.norvano.R;

public class ItemVoteProgress3BindingImpl extends ItemVoteProgress3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Every bit starts set, so the binding reports pending work until the constructor's
     * invalidateAll narrows it to the full-refresh bit.
     */
    private long mDirtyFlags = -1L;

    public ItemVoteProgress3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five tagged views from the root. The private constructor casts them
        // by index, with index 4 as the percent text and index 3 as the selected-content text, so
        // this order must match the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVoteProgress3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to locate the views. setRootTag then attaches this
        // binding to the root, and invalidateAll queues the first full pass.
        this.mFlProgress3.setTag(null);
        this.mProgress3.setTag(null);
        this.mTvContent3.setTag(null);
        this.mTvPercent3.setTag(null);
        this.mTvSelectedContent3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the full-refresh bit is kept; every mask tested in executeBindings includes 0x8, so
        // the next pass recomputes and writes everything.
        synchronized(this) {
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
        // Ids 21, 6 and 3 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing. Sum is unboxed, so a null or non-Integer value throws
        // instead of being ignored.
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
        // The value is stored before its dirty bit is set, so a pass that sees the bit also sees
        // the value; requestRebind schedules that pass rather than running it here.
        this.mSum = Sum;
        synchronized(this) {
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given a field count of 0, so no observable fields are watched
        // and only the setters cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setter called during this pass sets a
        // fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int sum = mSum;
        com.me.mvvm.data.model.bean.VoteDetailBean bindData = mBindData;
        com.me.mvvm.data.model.bean.VoteBean bindBean = mBindBean;
        boolean sumIsZero = false;
        java.lang.String contents = null;
        java.lang.String unContents = null;
        int voteType = 0;
        boolean voteTypeIs3 = false;
        boolean voteTypeIs4 = false;
        int chooseVoteDetailId = 0;
        boolean nothingChosen = false;
        int contentVisibility = 0;
        int percentVisibility = 0;
        int bindDataNum = 0;
        int bindDataVoteDetailsId = 0;
        boolean isChosenDetail = false;
        int percent = 0;
        java.lang.String percentText = null;
        Drawable progressDrawable = null;
        int progress = 0;
        boolean progressFrameVisible = false;
        int progressFrameVisibility = 0;

        // 0x2000 records a zero sum and 0x1000 a nonzero one; only the nonzero case later builds a
        // percent string.
        if ((dirtyFlags & 0xbL) != 0) {
                // read sum == 0
                sumIsZero = (sum) == (0);
            if ((dirtyFlags & 0xbL) != 0) {
                if (sumIsZero) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                if (bindData != null) {
                        // read bindData.getContents()
                        contents = bindData.getContents();
                        // read bindData.getUnContents()
                        unContents = bindData.getUnContents();
                }
        }
        // Entered on any dirty bit because the bar value depends on all three inputs; the vote
        // type is reread only when the bean changed or on a full refresh.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (bindBean != null) {
                        // read bindBean.getVoteType()
                        voteType = bindBean.getVoteType();
                }
                // read bindBean.getVoteType() == 3
                voteTypeIs3 = (voteType) == (3);
                if ((dirtyFlags & 0xcL) != 0) {
                    if (voteTypeIs3) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
                if (bindBean != null) {
                        // read bindBean.getChooseVoteDetailId()
                        chooseVoteDetailId = bindBean.getChooseVoteDetailId();
                }
                // read bindBean.getChooseVoteDetailId() == 0
                nothingChosen = (chooseVoteDetailId) == (0);
            // A chooseVoteDetailId of 0 means no option has been picked yet. The bits set for the
            // picked case (0x400 and 0x40000) let later blocks compute the percent and the
            // chosen-row check only after a pick.
            if ((dirtyFlags & 0xcL) != 0) {
                if (nothingChosen) {
                        dirtyFlags |= 0x80L | 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0xfL) != 0) {
                if (nothingChosen) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (nothingChosen) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            // Before a pick the unContents text is shown; after it the percent and
            // selected-content texts are shown instead, so the two sets are never visible
            // together.
            if ((dirtyFlags & 0xcL) != 0) {
                contentVisibility = ((nothingChosen) ? (View.VISIBLE) : (View.GONE));
                percentVisibility = ((nothingChosen) ? (View.GONE) : (View.VISIBLE));
            }
        }
        // The type-4 test runs only when the type is not 3 (bit 0x10000), which mirrors the
        // short-circuit of the OR used for the frame's visibility below.
        if ((dirtyFlags & 0x10000L) != 0) {
                // read bindBean.getVoteType() == 4
                voteTypeIs4 = (voteType) == (4);
        }
        // The percent is needed either for its text (nonzero sum, 0x1000) or for the bar (an
        // option picked, 0x400).
        if ((dirtyFlags & 0x41400L) != 0) {
            if ((dirtyFlags & 0x1400L) != 0) {
                if (bindData != null) {
                        // read bindData.getNum()
                        bindDataNum = bindData.getNum();
                }
                // read bindData.getNum() * 100 / sum
                percent = ((sum) == (0)) ? (0) : ((bindDataNum) * (100) / (sum));
                // Integer division truncates: num 3 with sum 7 gives 300 / 7 = 42, shown as "42%".
                // A sum of 0 gives 0 without dividing.
                if ((dirtyFlags & 0x1000L) != 0) {
                        percentText = (percent) + ("%");
                }
            }
            // Runs only after a pick. The row whose voteDetailsId equals the chosen id gets the
            // type-3 chosen drawable, and every other row gets the neutral one.
            if ((dirtyFlags & 0x40000L) != 0) {
                if (bindData != null) {
                        // read bindData.getVoteDetailsId()
                        bindDataVoteDetailsId = bindData.getVoteDetailsId();
                }
                // read this option is the one the user chose
                isChosenDetail = (chooseVoteDetailId) == (bindDataVoteDetailsId);
                if ((dirtyFlags & 0x40000L) != 0) {
                    if (isChosenDetail) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                progressDrawable = AppCompatResources.getDrawable(mProgress3.getContext(), (isChosenDetail) ? (R.drawable.vote_progress_chosen_3) : (R.drawable.vote_progress_other));
            }
        }
        // Example: with nothing picked the bar reads 100 whatever the counts; after a pick, an
        // option holding 3 of 7 votes reads 42.
        if ((dirtyFlags & 0xfL) != 0) {
                // nothing chosen yet: the bar is shown full
                progress = ((nothingChosen) ? (100) : (percent));
        }
        // A zero sum turns the text into an empty string, so no "0%" appears. The null in the else
        // branch is never written, because the text update below uses the same mask.
        if ((dirtyFlags & 0xbL) != 0) {
                if (sumIsZero) {
                        percentText = "";
                }
        }
        else {
                percentText = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // The frame is shown only for vote types 3 and 4. Any other type hides it,
                // including the 0 left in place when bindBean is null.
                progressFrameVisible = voteTypeIs3 || voteTypeIs4;
            if ((dirtyFlags & 0xcL) != 0) {
                if (progressFrameVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                progressFrameVisibility = ((progressFrameVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // While nothing is picked every row uses the type-3 chosen drawable; after a pick the
        // result of the id comparison stands.
        if ((dirtyFlags & 0xeL) != 0) {
                if (nothingChosen) {
                        progressDrawable = AppCompatResources.getDrawable(mProgress3.getContext(), R.drawable.vote_progress_chosen_3);
                }
        }
        else {
                progressDrawable = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The frame accepts clicks only while no option is picked.
            this.mFlProgress3.setClickable(nothingChosen);
            this.mFlProgress3.setVisibility(progressFrameVisibility);
            this.mTvContent3.setVisibility(contentVisibility);
            this.mTvPercent3.setVisibility(percentVisibility);
            this.mTvSelectedContent3.setVisibility(percentVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.mProgress3.setProgress(progress);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mProgress3.setProgressDrawable(progressDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // mTvContent3 receives unContents and mTvSelectedContent3 receives contents, matching
            // which of the two is visible before and after a pick.
            TextViewBindingAdapter.setText(this.mTvContent3, unContents);
            TextViewBindingAdapter.setText(this.mTvSelectedContent3, contents);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mTvPercent3, percentText);
        }
    }
}
