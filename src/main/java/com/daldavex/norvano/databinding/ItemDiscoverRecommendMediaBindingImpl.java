/*
 * Turns a DiscoverTopBean into the state of one recommend-media row: the title text and colour, a
 * rounded image icon or a text icon, and the icon size. setData stores the bean and marks it
 * dirty, and the library later calls executeBindings. That method snapshots the dirty bits, reads
 * nickName, type and avatar, and writes the icon and title views in one pass. A long bit mask,
 * guarded by the object's lock, records what changed (0x1 for new data, 0x2 for full
 * invalidation), and inside executeBindings it also records which branch each test took. Type 0
 * always shows the image icon, while for any other type an empty avatar swaps in the text icon.
 */
package com.daldavex.norvano.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.view.AvatarImageView;
import com.me.mvvm.data.model.bean.DiscoverTopBean;

import utils.StringUtils;

import com.me.common.view.textview.FontTextView;

import adapter.ImageBindingAdapter;

public class ItemDiscoverRecommendMediaBindingImpl extends ItemDiscoverRecommendMediaBinding {

    /**
     * There are no included layouts. Only mIvTag is found by id instead of by tag, and it lands in
     * slot 4 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mIvTag, 4);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemDiscoverRecommendMediaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slot 0 is the root ConstraintLayout, slots 1 to 3
        // are the tagged views, and slot 4 is mIvTag from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverRecommendMediaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            , (AvatarImageView) bindings[4]
            , (FontTextView) bindings[2]
            , (FontTextView) bindings[3]
            );
        // Clears the tags that were used to find these views during mapping. mIvTag was found by
        // id, so its tag is left alone.
        this.mIvIcon.setTag(null);
        this.mTvIcon.setTag(null);
        this.mTvTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills the views even if setData is
        // never called. With no bean, the row shows an empty title and the type-0 styling.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment is enough because 0x2 alone passes the 0x3 test in
                // executeBindings, so a full invalidation recomputes every value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only setData and invalidateAll set bits in the field, and executeBindings zeroes it,
            // so a non-zero value means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 is the only variable this binding accepts. Any other id returns false, so the
        // caller knows it was ignored.
        if (12 == variableId) {
            setData((DiscoverTopBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DiscoverTopBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORing in 0x1 keeps any pending invalidation bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        // requestRebind schedules executeBindings instead of running it now, so several setData
        // calls before the next frame collapse into one bind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never
        // anything to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the field under the lock means a setData that arrives while bindings
        // run marks the field dirty again for the next pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscoverTopBean data = mData;
        int androidxDatabindingViewDataBindingSafeUnboxDataType = 0;
        String StringUtilsFormatNicknameDataNickName = null;
        int colorMTvTitleGetContextAndroidColorWhiteColorMTvTitleGetContextColor = 0;
        boolean DataType0 = false;
        boolean TextUtilsIsEmptyDataNickName = false;
        boolean TextUtilsIsEmptyDataAvatar = false;
        String dataNickName = null;
        String DataAvatar = null;
        Integer dataType = null;
        float mIvIconAndroidDimenMIvIconAndroidDimenMIvIconAndroidDimenMIvIconAndroidDimensionDimenIvIconCustomSize = 0;

        // 0x3 covers both a new bean and a full invalidation, and either one recomputes the
        // nickname, type, icon size and title colour.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves nickName and type null. safeUnbox turns the null type into 0,
                // so a missing bean follows the type-0 branch.
                if (data != null) {
                    // read data.nickName
                    dataNickName = data.getNickName();
                    // read data.type
                    dataType = data.getType();
                }


                // read StringUtils.formatNickname(data.nickName)
                StringUtilsFormatNicknameDataNickName = StringUtils.formatNickname(dataNickName);


                // read TextUtils.isEmpty(data.nickName)
                TextUtilsIsEmptyDataNickName = TextUtils.isEmpty(dataNickName);
                // read androidx.databinding.ViewDataBinding.safeUnbox(data.type)
                androidxDatabindingViewDataBindingSafeUnboxDataType = ViewDataBinding.safeUnbox(dataType);
            if((dirtyFlags & 0x3L) != 0) {
                if(TextUtilsIsEmptyDataNickName) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(data.type) == 0
                DataType0 = androidxDatabindingViewDataBindingSafeUnboxDataType == 0;
            // For type 0 this sets 0x8, 0x80, 0x200 and 0x800; for any other type it sets 0x4,
            // 0x40, 0x100 and 0x400. The avatar work below is gated on 0x4 and 0x400.
            if((dirtyFlags & 0x3L) != 0) {
                if(DataType0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
                // icon size depends on whether data.type is 0
                mIvIconAndroidDimenMIvIconAndroidDimenMIvIconAndroidDimenMIvIconAndroidDimensionDimenIvIconCustomSize = mIvIcon.getResources().getDimension((DataType0) ? R.dimen.dp_1 : R.dimen.dp_15);

            // The title colour follows the same split: green_0aa344 for type 0 and black_alpha_100
            // otherwise.
            if (DataType0)
            {
                colorMTvTitleGetContextAndroidColorWhiteColorMTvTitleGetContextColor = ViewDataBinding.getColorFromResource(mTvTitle, R.color.green_0aa344);
            }
            else
            {
                colorMTvTitleGetContextAndroidColorWhiteColorMTvTitleGetContextColor = ViewDataBinding.getColorFromResource(mTvTitle, R.color.black_alpha_100);
            }
        }

        int mTvIconAndroidViewViewGONEMTvIconAndroidViewViewVISIBLE = 0;
        int mIvIconAndroidViewViewGONEMIvIconAndroidViewViewVISIBLE = 0;
        // 0x404 is 0x4 or 0x400, which are set only when type is not 0, so the avatar is read only
        // for those rows. For type 0 both visibilities stay 0, and the later ternaries ignore
        // them.
        if ((dirtyFlags & 0x404L) != 0) {

                if (data != null) {
                    // read data.avatar
                    DataAvatar = data.getAvatar();
                }


                // read TextUtils.isEmpty(data.avatar)
                TextUtilsIsEmptyDataAvatar = TextUtils.isEmpty(DataAvatar);
            // Bits 0x20/0x10 and 0x2000/0x1000 record the empty-avatar result for each of the two
            // branches.
            if((dirtyFlags & 0x4L) != 0) {
                if(TextUtilsIsEmptyDataAvatar) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(TextUtilsIsEmptyDataAvatar) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // A null or empty avatar shows the text icon and a non-empty one hides it; the next
            // block gives the image icon the opposite state.
            if ((dirtyFlags & 0x4L) != 0) {
                // read TextUtils.isEmpty(data.avatar) ? View.VISIBLE : View.GONE
                mTvIconAndroidViewViewGONEMTvIconAndroidViewViewVISIBLE = ((TextUtilsIsEmptyDataAvatar) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x400L) != 0) {
                // read TextUtils.isEmpty(data.avatar) ? View.GONE : View.VISIBLE
                mIvIconAndroidViewViewGONEMIvIconAndroidViewViewVISIBLE = ((TextUtilsIsEmptyDataAvatar) ? (View.GONE) : (View.VISIBLE));
            }
        }
        String mTvTitleText = null;
        int mIvIconVisibility = 0;
        int mTvIconVisibility = 0;
        // Example: type 3 with an empty avatar and nickName "abc" gives the title "abc", mIvIcon
        // GONE and mTvIcon VISIBLE. Type 3 with a non-empty avatar swaps the two icons.
        if ((dirtyFlags & 0x3L) != 0) {

                // read TextUtils.isEmpty(data.nickName) ? "" : data.nickName
                mTvTitleText = ((TextUtilsIsEmptyDataNickName) ? ("") : (dataNickName));
                // with data.type == 0 the image icon shows and the text icon hides, else both follow data.avatar
                mIvIconVisibility = ((DataType0) ? (View.VISIBLE) : (mIvIconAndroidViewViewGONEMIvIconAndroidViewViewVISIBLE));
                mTvIconVisibility = ((DataType0) ? (View.GONE) : (mTvIconAndroidViewViewGONEMTvIconAndroidViewViewVISIBLE));
        }
        // Views are written only after a data change or an invalidation. The icon's width and
        // height receive the same dimension value.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.setIconWidth(this.mIvIcon, mIvIconAndroidDimenMIvIconAndroidDimenMIvIconAndroidDimenMIvIconAndroidDimensionDimenIvIconCustomSize);
            ImageBindingAdapter.setIconHeight(this.mIvIcon, mIvIconAndroidDimenMIvIconAndroidDimenMIvIconAndroidDimenMIvIconAndroidDimensionDimenIvIconCustomSize);
            this.mIvIcon.setVisibility(mIvIconVisibility);
            // The text icon shows StringUtils.formatNickname of the raw nickname, not the
            // empty-string fallback used for the title.
            TextViewBindingAdapter.setText(this.mTvIcon, StringUtilsFormatNicknameDataNickName);
            this.mTvIcon.setVisibility(mTvIconVisibility);
            TextViewBindingAdapter.setText(this.mTvTitle, mTvTitleText);
            this.mTvTitle.setTextColor(colorMTvTitleGetContextAndroidColorWhiteColorMTvTitleGetContextColor);
        }
    }
}
