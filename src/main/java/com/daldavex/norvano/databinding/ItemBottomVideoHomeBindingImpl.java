/*
 * Pushes one NewsDetailBean into the item_bottom_video_home views: the source name, the visibility
 * of a source avatar view, and the comment, browse and up counts. setBindData sets dirty bit 0x1
 * and invalidateAll sets 0x2, and both call requestRebind. executeBindings then snapshots and
 * clears mDirtyFlags under the lock and reads each bean getter once. It chooses text and
 * visibility for each count and writes all views in one pass. A null bean behaves like one with
 * zero counts and null source strings.
 */
package com.daldavex.norvano.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldavex.norvano.BR;
import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.view.textview.FontTextView;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import com.me.common.util.DateUtils;
import utils.StringUtils;

public class ItemBottomVideoHomeBindingImpl extends ItemBottomVideoHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // layout_bottom has an id but no expression, so it gets slot 7, after the views in slots 0
        // to 6 that carry binding tags.
        sViewsWithIds.put(R.id.layout_bottom, 7);
    }
    /**
     * The root RelativeLayout from slot 0; it is kept here because the abstract class has no field
     * for it.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any pass reads it.
     */
    private long mDirtyFlags = -1L;
    public ItemBottomVideoHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: indices 0 to 6 for the tagged views, plus index 7 for layoutBottom taken
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemBottomVideoHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (RoundedImageView) bindings[1]
            , (FontTextView) bindings[5]
            , (FontTextView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            , (FontTextView) bindings[6]
            , (com.me.common.view.textview.FontTextView) bindings[3]
            );
        this.mIvSource.setTag(null);
        this.mTvCommentNum.setTag(null);
        this.mTvLookNum.setTag(null);
        this.mTvSource.setTag(null);
        this.mTvUpNum.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvSource.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned. With no bean yet, the first pass hides every
        // count view with text "0" and hides mIvSource while showing mTvSource.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone still passes the 0x3 tests in executeBindings, so every view is
                // rewritten from the current bean.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Branch bits 0x4 and above are set only on the local copy in executeBindings. Once
            // the constructor has run, only 0x1 or 0x2 can be pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.bindData is recognized. Any other id returns false so the caller knows nothing
        // was applied, and a value of another type fails at the cast.
        if (BR.bindData == variableId) {
            setBindData((NewsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBindData(@Nullable NewsDetailBean BindData) {
        this.mBindData = BindData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.bindData are told before the rebind is scheduled. Passing the same bean
        // again still forces a full pass.
        notifyPropertyChanged(BR.bindData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable object is registered because localFieldCount is 0. Changes inside the bean
        // are not watched, so callers must call setBindData again to refresh the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting happen together under the lock, so a setBindData that arrives
            // mid-pass sets a fresh bit and its rebind is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindDataNewsSource = null;
        int bindDataCommentCount = 0;
        boolean bindDataCommentCountInt0 = false;
        java.lang.String bindDataNewsSourceStringEmpty = null;
        boolean bindDataUpCountInt0 = false;
        boolean bindDataBrowseCountInt0Int80 = false;
        boolean bindDataNewsSourceAvatarIsEmpty = false;
        NewsDetailBean bindData = mBindData;
        int bindDataUpCount = 0;
        java.lang.String bindDataNewsSourceAvatar = null;
        java.lang.String numberFormatterFormatBindDataCommentCount = null;
        java.lang.String numberFormatterFormatBindDataUpCount = null;
        java.lang.String numberFormatterFormatBindDataBrowseCount = null;
        java.lang.String stringFormatBindDataCommentCountInt0 = null;
        java.lang.String stringFormatBindDataUpCountInt0 = null;
        java.lang.String stringFormatBindDataBrowseCountInt0Int80 = null;
        int androidxDatabindingViewDataBindingSafeUnboxBindDataBrowseCount = 0;
        int bindDataCommentCountInt0VIEWVISIBLEViewGONE = 0;
        int bindDataUpCountInt0VIEWVISIBLEViewGONE = 0;
        int bindDataBrowseCountInt0VIEWVISIBLEViewGONE = 0;
        int bindDataNewsSourceAvatarIsEmptyViewGONEViewVISIBLE = 0;
        int bindDataNewsSourceAvatarIsEmptyViewVISIBLEViewGONE = 0;

        // Either 0x1 (new bean) or 0x2 (full invalidate) means every value is recomputed, because
        // one variable feeds the whole layout.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every local keeps its default, null strings and zero counts,
                // and those flow through the same checks as real values.
                if (bindData != null) {
                    // read bindData.newsSource
                    bindDataNewsSource = bindData.getNewsSource();
                    // read bindData.commentCount
                    bindDataCommentCount = bindData.getCommentCount();
                    // read bindData.newsSource
                    bindDataNewsSourceStringEmpty = bindData.getNewsSource();
                    // read bindData.upCount
                    bindDataUpCount = bindData.getUpCount();
                    // read bindData.newsSourceAvatar
                    bindDataNewsSourceAvatar = bindData.getNewsSourceAvatar();
                    // read bindData.browseCount
                    androidxDatabindingViewDataBindingSafeUnboxBindDataBrowseCount = bindData.getBrowseCount();
                }

                // read bindData.commentCount > 0
                bindDataCommentCountInt0 = (bindDataCommentCount) > (0);
                // read StringUtils.orEmpty(bindData.newsSource)
                bindDataNewsSourceStringEmpty = StringUtils.orEmpty(bindDataNewsSourceStringEmpty);
                // read bindData.upCount > 0
                bindDataUpCountInt0 = (bindDataUpCount) > (0);
                // read TextUtils.isEmpty(bindData.newsSourceAvatar)
                bindDataNewsSourceAvatarIsEmpty = TextUtils.isEmpty(bindDataNewsSourceAvatar);
                // read bindData.browseCount > 0
                bindDataBrowseCountInt0Int80 = (androidxDatabindingViewDataBindingSafeUnboxBindDataBrowseCount) > (0);
            // Bits 0x4 to 0x20000 record which side of each ternary is taken, so only the needed
            // DateUtils.formatCount calls run below. For example, commentCount 0 sets 0x1000 and
            // 0x4000, skips formatting and uses "0".
            if((dirtyFlags & 0x3L) != 0) {
                // Example: a commentCount of 12 is positive, so 0x2000 is set and
                // DateUtils.formatCount(12) runs further down to supply the text.
                if(bindDataCommentCountInt0) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(bindDataUpCountInt0) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // An empty or null avatar string picks GONE for mIvSource and VISIBLE for
                // mTvSource, so exactly one of the two shows.
                if(bindDataNewsSourceAvatarIsEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // A negative browseCount takes the else branch just like 0, so it ends up GONE
                // with text "0"; the same holds for the other counts.
                if(bindDataBrowseCountInt0Int80) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
                // read bindData.commentCount > 0 ? View.VISIBLE : View.GONE
                bindDataCommentCountInt0VIEWVISIBLEViewGONE = ((bindDataCommentCountInt0) ? (View.VISIBLE) : (View.GONE));
                // read bindData.upCount > 0 ? View.VISIBLE : View.GONE
                bindDataUpCountInt0VIEWVISIBLEViewGONE = ((bindDataUpCountInt0) ? (View.VISIBLE) : (View.GONE));
                // read TextUtils.isEmpty(bindData.newsSourceAvatar) ? View.GONE : View.VISIBLE
                bindDataNewsSourceAvatarIsEmptyViewGONEViewVISIBLE = ((bindDataNewsSourceAvatarIsEmpty) ? (View.GONE) : (View.VISIBLE));
                // read TextUtils.isEmpty(bindData.newsSourceAvatar) ? View.VISIBLE : View.GONE
                bindDataNewsSourceAvatarIsEmptyViewVISIBLEViewGONE = ((bindDataNewsSourceAvatarIsEmpty) ? (View.VISIBLE) : (View.GONE));
                // read bindData.browseCount > 0 ? View.VISIBLE : View.GONE
                bindDataBrowseCountInt0VIEWVISIBLEViewGONE = ((bindDataBrowseCountInt0Int80) ? (View.VISIBLE) : (View.GONE));
        }
        // This runs only when upCount > 0, so a zero or negative count never reaches
        // DateUtils.formatCount.
        if ((dirtyFlags & 0x200L) != 0) {
                // read DateUtils.formatCount(bindData.upCount)
                numberFormatterFormatBindDataUpCount = DateUtils.formatCount(bindDataUpCount);
        }
        // Only a positive commentCount reaches DateUtils.formatCount. Otherwise the string stays
        // null and the ternary below picks "0".
        if ((dirtyFlags & 0x2000L) != 0) {
                // read DateUtils.formatCount(bindData.commentCount)
                numberFormatterFormatBindDataCommentCount = DateUtils.formatCount(bindDataCommentCount);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // read DateUtils.formatCount(bindData.browseCount)
                numberFormatterFormatBindDataBrowseCount = DateUtils.formatCount(androidxDatabindingViewDataBindingSafeUnboxBindDataBrowseCount);
        }

        // Example: an upCount of 0 leaves numberFormatterFormatBindDataUpCount null, so the
        // ternary yields "0". That text is set while mTvUpNum is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read bindData.commentCount > 0 ? DateUtils.formatCount(bindData.commentCount) : "0"
                stringFormatBindDataCommentCountInt0 = ((bindDataCommentCountInt0) ? (numberFormatterFormatBindDataCommentCount) : ("0"));
                // read bindData.upCount > 0 ? DateUtils.formatCount(bindData.upCount) : "0"
                stringFormatBindDataUpCountInt0 = ((bindDataUpCountInt0) ? (numberFormatterFormatBindDataUpCount) : ("0"));
                // read bindData.browseCount > 0 ? DateUtils.formatCount(bindData.browseCount) : "0"
                stringFormatBindDataBrowseCountInt0Int80 = ((bindDataBrowseCountInt0Int80) ? (numberFormatterFormatBindDataBrowseCount) : ("0"));
        }

        // Every write sits behind the same 0x3 test, so a pass with neither 0x1 nor 0x2 set leaves
        // all views untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            // mIvSource only has its visibility set here; this class loads no image into it.
            this.mIvSource.setVisibility(bindDataNewsSourceAvatarIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mTvCommentNum, stringFormatBindDataCommentCountInt0);
            this.mTvCommentNum.setVisibility(bindDataCommentCountInt0VIEWVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mTvLookNum, stringFormatBindDataBrowseCountInt0Int80);
            this.mTvLookNum.setVisibility(bindDataBrowseCountInt0VIEWVISIBLEViewGONE);
            // mTvSource gets the source passed through StringUtils.orEmpty. tvSource below gets
            // the raw getNewsSource value, which is null when the bean is null.
            TextViewBindingAdapter.setText(this.mTvSource, bindDataNewsSourceStringEmpty);
            this.mTvSource.setVisibility(bindDataNewsSourceAvatarIsEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mTvUpNum, stringFormatBindDataUpCountInt0);
            this.mTvUpNum.setVisibility(bindDataUpCountInt0VIEWVISIBLEViewGONE);
            // tvSource has no visibility binding, so this class never changes whether it shows.
            TextViewBindingAdapter.setText(this.tvSource, bindDataNewsSource);
        }
    }
}
