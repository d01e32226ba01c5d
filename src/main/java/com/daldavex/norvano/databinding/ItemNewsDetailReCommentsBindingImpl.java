/*
 * Binds a ReCommentBean to a reply row rooted in a LinearLayoutCompat: the user name, up count,
 * formatted date, a reply-count label whose text and color depend on the count, and whether a
 * more-comments link is visible. setData sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock and recomputes every view when either
 * is set. Branch bits from 0x4 up record which conditional values are needed, so only those
 * strings are built before the final writes.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DateUtils;
import com.daldavex.norvano.R;

public class ItemNewsDetailReCommentsBindingImpl extends ItemNewsDetailReCommentsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 12 are found by id; slots 1 to 5 are the text views written from data, found
        // through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mRlTop, 6);
        sViewsWithIds.put(R.id.mIvUserIcon, 7);
        sViewsWithIds.put(R.id.mTvContent, 8);
        sViewsWithIds.put(R.id.mIvEmotion, 9);
        sViewsWithIds.put(R.id.mFlexBox, 10);
        sViewsWithIds.put(R.id.view_point, 11);
        sViewsWithIds.put(R.id.mIvMoreMenu, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ItemNewsDetailReCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots in total: the root, five bound text views and seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemNewsDetailReCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order; for example, bindings[11]
        // becomes viewPoint.
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[10]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.me.common.view.textview.AutoExpandArialTextView) bindings[8]
            , (com.me.common.view.textview.FontTextView) bindings[5]
            , (com.me.common.view.textview.FontTextView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[3]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            , (com.me.common.view.textview.FontTextView) bindings[11]
            );
        // The binding tags were needed only to find these views during mapBindings; clearing them
        // frees each view's tag.
        this.mTvMoreComment.setTag(null);
        this.mTvReCommentCount.setTag(null);
        this.mTvTime.setTag(null);
        this.mTvUpCount.setTag(null);
        this.mTvUserName.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment that drops any pending 0x1 bit, which is harmless because
                // both bits fall inside the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Id 12 is the same id setData reports; any other id returns false and leaves the bean
        // unchanged.
        if (12 == variableId) {
            setData((com.me.mvvm.data.model.bean.ReCommentBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.me.mvvm.data.model.bean.ReCommentBean Data) {
        // The bean is read only in executeBindings, so the last setData before a pass wins, and a
        // null bean binds the defaults.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags together means a setData arriving mid-pass sets a new bit
        // and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.me.mvvm.data.model.bean.ReCommentBean Data = mData;
        java.lang.String dataUserName = null;
        int dataReCommentCount = 0;
        int dataReCommentDate = 0;
        int dataUpCount = 0;
        int integerTvReCommentCountAndroidColorDarkIntegerTvReCommentCountAndroidColorBlueDataReCommentCount0JavaLangObjectNullTvReCommentCountAndroidColorDarkIntegerTvReCommentCountAndroidColorDarkDataReCommentCount0IntegerTvReCommentCountAndroidColorBlue = 0;
        java.lang.String dataReCommentCountString = null;
        java.lang.String tvUpCountDataUpCountString = null;
        boolean dataReCommentCount0 = false;
        int dataReCommentIndex = 0;
        boolean dataReCommentDate0 = false;
        boolean dataReCommentIndex1 = false;
        int tvMoreCommentVisibility = 0;

        // With a null Data, the date, count, up count and index all stay 0 and the name stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (Data != null) {
                    // read data.reCommentDate
                    dataReCommentDate = Data.getReCommentDate();
                    // read data.reCommentCount
                    dataReCommentCount = Data.getReCommentCount();
                    // read data.userName
                    dataUserName = Data.getUserName();
                    // read data.upCount
                    dataUpCount = Data.getUpCount();
                    // read data.reCommentIndex
                    dataReCommentIndex = Data.getReCommentIndex();
                }
                // read data.reCommentDate > 0
                dataReCommentDate0 = ((dataReCommentDate) > (0));
                // read data.reCommentCount > 0
                dataReCommentCount0 = ((dataReCommentCount) > (0));
                // read String.valueOf(data.upCount)
                tvUpCountDataUpCountString = java.lang.String.valueOf(dataUpCount);
                // read data.reCommentIndex == 1
                dataReCommentIndex1 = (dataReCommentIndex) == (1);
                // mark which conditional values below have to be computed
                if (dataReCommentDate0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
                if (dataReCommentCount0) {
                    dirtyFlags |= 0x20L | 0x80L;
                } else {
                    dirtyFlags |= 0x10L | 0x40L;
                }
                if (dataReCommentIndex1) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            // Green (green_0aa344) when there is at least one reply, co_bababa otherwise.
            integerTvReCommentCountAndroidColorDarkIntegerTvReCommentCountAndroidColorBlueDataReCommentCount0JavaLangObjectNullTvReCommentCountAndroidColorDarkIntegerTvReCommentCountAndroidColorDarkDataReCommentCount0IntegerTvReCommentCountAndroidColorBlue = ((dataReCommentCount0) ? (getColorFromResource(mTvReCommentCount, R.color.green_0aa344)) : (getColorFromResource(mTvReCommentCount, R.color.co_bababa)));
        }

        boolean moreCommentVisible = false;
        // For example, parentCommentCount 3 gives 3 > 2, so the link shows; a count of 2, or a
        // null Data read as 0, keeps it hidden.
        if ((dirtyFlags & 0x8L) != 0) {
            // read data.parentCommentCount > 2
            moreCommentVisible = ((Data != null ? Data.getParentCommentCount() : 0) > (2));
        }
        java.lang.String timeFormatDateTimeFromIntDataReCommentDate = null;
        if ((dirtyFlags & 0x200L) != 0) {
                // Only a positive date is formatted; a date of 0 or less is replaced with empty
                // text below.
                timeFormatDateTimeFromIntDataReCommentDate = DateUtils.formatDateTimeFromInt(dataReCommentDate);
        }
        java.lang.String countReCommentCountStringBuilderDataReCommentCountAndroidStringNewsDetailReComments = null;
        if ((dirtyFlags & 0x20L) != 0) {
                // For example, 4 replies gives "4 " followed by the news_detail_replies string.
                countReCommentCountStringBuilderDataReCommentCountAndroidStringNewsDetailReComments = (dataReCommentCount + " ") + (mTvReCommentCount.getResources().getString(R.string.news_detail_replies));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // the "more" link only shows on the first reply
            if (!dataReCommentIndex1) {
                moreCommentVisible = false;
            }
            // A count of 0 or less shows the comment_reply string instead of a number.
            dataReCommentCountString = ((dataReCommentCount0) ? (countReCommentCountStringBuilderDataReCommentCountAndroidStringNewsDetailReComments) : (mTvReCommentCount.getResources().getString(R.string.comment_reply)));
            if (!dataReCommentDate0) {
                timeFormatDateTimeFromIntDataReCommentDate = "";
            }
            dirtyFlags |= moreCommentVisible ? 0x800L : 0x400L;
            // GONE rather than INVISIBLE, so a hidden link takes no space in the row.
            tvMoreCommentVisibility = ((moreCommentVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Every view is written under the same mask, so a rebind never leaves one field stale;
            // setText skips unchanged text.
            this.mTvMoreComment.setVisibility(tvMoreCommentVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvReCommentCount, dataReCommentCountString);
            this.mTvReCommentCount.setTextColor(integerTvReCommentCountAndroidColorDarkIntegerTvReCommentCountAndroidColorBlueDataReCommentCount0JavaLangObjectNullTvReCommentCountAndroidColorDarkIntegerTvReCommentCountAndroidColorDarkDataReCommentCount0IntegerTvReCommentCountAndroidColorBlue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTime, timeFormatDateTimeFromIntDataReCommentDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvUpCount, tvUpCountDataUpCountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvUserName, dataUserName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
