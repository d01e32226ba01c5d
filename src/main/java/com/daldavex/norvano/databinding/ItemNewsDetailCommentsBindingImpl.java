/*
 * Binds one top-level news comment (a NewsCommentBean) to a row rooted in a RelativeLayout,
 * filling the user name, honor, up count, time and a reply-count label. setData stores the bean,
 * sets dirty bit 0x1 and schedules a rebind, while invalidateAll replaces the flags with 0x2.
 * executeBindings later takes and clears the flags under the object lock and, when either bit is
 * set, recomputes every text and the label color from that bean. mDirtyFlags is the only state
 * shared between the setters and the binding pass, and views reach the base class in the slot
 * order produced by mapBindings.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DateUtils;
import com.daldavex.norvano.R;

public class ItemNewsDetailCommentsBindingImpl extends ItemNewsDetailCommentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 6 to 14 are found by id, while slots
        // 1 to 5, the text views written from data, are found through their layout binding tags,
        // so both groups share one array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRlUserIcon, 6);
        sViewsWithIds.put(R.id.comment_header_container, 7);
        sViewsWithIds.put(R.id.mLlUserMedal, 8);
        sViewsWithIds.put(R.id.mTvCommentContent, 9);
        sViewsWithIds.put(R.id.mIvEmotion, 10);
        sViewsWithIds.put(R.id.mFlexBox, 11);
        sViewsWithIds.put(R.id.mLlBottom, 12);
        sViewsWithIds.put(R.id.view_point, 13);
        sViewsWithIds.put(R.id.mIvMore, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemNewsDetailCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total slot count: slot 0 is the root, 1 to 5 are the bound text views and 6 to
        // 14 are the id-mapped views. A slot number in sViewsWithIds at or above this count would
        // fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemNewsDetailCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must line up with the base constructor's parameter order. Several parameters
        // share the FontTextView type, so a swapped pair would compile but expose the wrong view.
        // A local field count of 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (com.me.module.other.user.userlevel.views.UserMedalView) bindings[8]
            , (com.me.module.other.user.userlevel.views.UserLevelHeaderView) bindings[6]
            , (com.me.common.view.textview.AutoExpandArialTextView) bindings[9]
            , (com.me.common.view.textview.FontTextView) bindings[5]
            , (com.me.common.view.textview.FontTextView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[3]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            , (com.me.common.view.textview.FontTextView) bindings[13]
            );
        // The binding tags were needed only to find these views during mapBindings; clearing them
        // leaves each view's tag free for other code.
        this.mTvCommentCount.setTag(null);
        this.mTvTime.setTag(null);
        this.mTvUpCount.setTag(null);
        this.mTvUserHonor.setTag(null);
        this.mTvUserName.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        // Schedules a first pass, so every view is filled before setData is ever called. With no
        // bean, the up count reads "0" and the reply label uses the comment_reply string.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending 0x1 bit is replaced. That
                // is harmless because both bits fall inside the 0x3 mask that triggers the full
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work for any set bit, including the all-ones starting value.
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
        // Id 12 is the same id setData reports through notifyPropertyChanged. Any other id returns
        // false and changes nothing.
        if (12 == variableId) {
            setData((com.me.mvvm.data.model.bean.NewsCommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.me.mvvm.data.model.bean.NewsCommentBean Data) {
        // The bean is read only inside executeBindings, so when setData is called twice before a
        // pass, the later bean wins. A null bean is accepted and binds the defaults.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setData arriving during this pass
        // then sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once, so the whole pass works from the same bean even if setData runs
        // meanwhile.
        com.me.mvvm.data.model.bean.NewsCommentBean Data = mData;
        java.lang.String tvTimeDataCommentTimeFormatDateTimeFromIntData = null;
        java.lang.String dataCommentUserName = null;
        java.lang.String tvCommentCountAndroidStringNewsDetailReCommentsDataReCommentCountStringBuilderDataReCommentCountString = null;
        int tvCommentCountAndroidColorBlueDataReCommentCount0JavaLangObjectNullTvCommentCountAndroidColorDarkIntegerTvCommentCountAndroidColorDarkDataReCommentCount0IntegerTvCommentCountAndroidColorBlue = 0;
        int dataCommentTime = 0;
        boolean dataReCommentCount0 = false;
        boolean dataCommentTime0 = false;
        int dataReCommentCount = 0;
        java.lang.String dataUpCountString = null;
        java.lang.String tvUserHonorStringBuilder = null;
        java.lang.String dataUserHonor = null;
        int dataUpCount = 0;

        // 0x3 covers both setData (0x1) and invalidateAll (0x2). When Data is null, the counts and
        // the time stay 0 and the name stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Data != null) {
                    // read data.upCount
                    dataUpCount = Data.getUpCount();
                    // read data.reCommentCount
                    dataReCommentCount = Data.getReCommentCount();
                    // read data.commentUserName
                    dataCommentUserName = Data.getCommentUserName();
                    // read data.userHonor
                    dataUserHonor = Data.getUserHonor();
                    // read data.commentTime
                    dataCommentTime = Data.getCommentTime();
                }
                // read String.valueOf(data.upCount)
                dataUpCountString = java.lang.String.valueOf(dataUpCount);
                // read data.reCommentCount > 0
                dataReCommentCount0 = ((dataReCommentCount) > (0));
                // For example, an honor of "Editor" is shown as " · Editor".
                tvUserHonorStringBuilder = (" \u00b7 " + (dataUserHonor));
                // read data.commentTime > 0
                dataCommentTime0 = ((dataCommentTime) > (0));
                // mark which conditional values below have to be computed
                if (dataReCommentCount0) {
                    dirtyFlags |= 0x8L | 0x80L;
                } else {
                    dirtyFlags |= 0x4L | 0x40L;
                }
                if (dataCommentTime0) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            // The label is green_0aa344 when there is at least one reply and co_bababa otherwise,
            // resolved through the text view's own resources.
            tvCommentCountAndroidColorBlueDataReCommentCount0JavaLangObjectNullTvCommentCountAndroidColorDarkIntegerTvCommentCountAndroidColorDarkDataReCommentCount0IntegerTvCommentCountAndroidColorBlue = getColorFromResource(mTvCommentCount, dataReCommentCount0 ? R.color.green_0aa344 : R.color.co_bababa);
        }
        java.lang.String dataReCommentCountStringBuilderDataReCommentCountAndroidStringNewsDetailReComments = null;

        if ((dirtyFlags & 0x80L) != 0) {
                // For example, 5 replies gives "5 " followed by the news_detail_replies string.
                dataReCommentCountStringBuilderDataReCommentCountAndroidStringNewsDetailReComments = (dataReCommentCount + " ") + (mTvCommentCount.getResources().getString(R.string.news_detail_replies));
        }
        java.lang.String timeFormatDateTimeFromIntDataCommentTime = null;
        if ((dirtyFlags & 0x20L) != 0) {
                // The time is formatted only when commentTime is positive; for 0 or a negative
                // value, the next block leaves the time text empty.
                timeFormatDateTimeFromIntDataCommentTime = DateUtils.formatDateTimeFromInt(dataCommentTime);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            tvTimeDataCommentTimeFormatDateTimeFromIntData = ((dataCommentTime0) ? (timeFormatDateTimeFromIntDataCommentTime) : (""));
            // A count of 0 or less falls back to the comment_reply string, so the label never
            // shows "0".
            tvCommentCountAndroidStringNewsDetailReCommentsDataReCommentCountStringBuilderDataReCommentCountString = ((dataReCommentCount0) ? (dataReCommentCountStringBuilderDataReCommentCountAndroidStringNewsDetailReComments) : (mTvCommentCount.getResources().getString(R.string.comment_reply)));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All six view writes share one mask test, so any rebind refreshes every field
            // together. TextViewBindingAdapter.setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvCommentCount, tvCommentCountAndroidStringNewsDetailReCommentsDataReCommentCountStringBuilderDataReCommentCountString);
            this.mTvCommentCount.setTextColor(tvCommentCountAndroidColorBlueDataReCommentCount0JavaLangObjectNullTvCommentCountAndroidColorDarkIntegerTvCommentCountAndroidColorDarkDataReCommentCount0IntegerTvCommentCountAndroidColorBlue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTime, tvTimeDataCommentTimeFormatDateTimeFromIntData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvUpCount, dataUpCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvUserHonor, tvUserHonorStringBuilder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvUserName, dataCommentUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
