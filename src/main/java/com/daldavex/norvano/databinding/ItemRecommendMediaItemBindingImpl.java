/*
 * Binds one recommended-media item from a RecommendMediaBean. It shows either an avatar image or,
 * when the avatar URL is empty, a text avatar built from the name. It also shows the media name
 * and a follow-status label whose text, color and background depend on is_follow. setData stores
 * the bean and marks bit 0x1, and invalidateAll marks bit 0x2; both request a rebind. The later
 * executeBindings pass snapshots and clears the flags and, if either bit is set, recomputes every
 * view value and writes it to the views. The dirty-flag field is the shared state and is guarded
 * by synchronizing on this binding.
 */
package com.daldavex.norvano.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.daldavex.norvano.R;
import utils.StringUtils;

import adapter.ImageBindingAdapter;

public class ItemRecommendMediaItemBindingImpl extends ItemRecommendMediaItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no bound expression are looked up by id and placed at fixed slots 5, 6 and 7
        // of the bindings array; slots 0 to 4 hold the root and the four views whose attributes
        // are bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.daldavex.norvano.R.id.mCl, 5);
        sViewsWithIds.put(com.daldavex.norvano.R.id.mIvLevel, 6);
        sViewsWithIds.put(com.daldavex.norvano.R.id.guideline2, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemRecommendMediaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an 8-slot array, so this count must
        // stay one above the highest slot index used, which is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecommendMediaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[3]
            );
        // Clearing each tag drops the marker mapBindings used to find the view; the marker is no
        // longer needed once the view is held in a field.
        this.mIvavatar.setTag(null);
        this.mTvAvatar.setTag(null);
        this.mTvFollowStatus.setTag(null);
        this.mTvMediaName.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one full pass right away, so the views show their null-data state even if
        // setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x2 alone forces a full recompute:
                // executeBindings tests bits 0x1 and 0x2 together through the mask 0x3.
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
        // Only variable id 12 is handled, and it is routed to setData; a value that is not a
        // RecommendMediaBean makes the cast throw ClassCastException, and any other id returns
        // false.
        if (12 == variableId) {
            setData((com.me.mvvm.data.model.bean.RecommendMediaBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.me.mvvm.data.model.bean.RecommendMediaBean Data) {
        // The bean is stored before bit 0x1 is set under the lock, so a pass that picks up the
        // flag reads this bean.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            // The flags are read and cleared in one locked step, so a setData call that arrives
            // mid-pass sets its bit again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.me.mvvm.data.model.bean.RecommendMediaBean data = mData;
        java.lang.String dataAvatar = null;
        java.lang.Boolean dataIs_follow = null;
        java.lang.String dataName = null;
        boolean dataAvatarNull = false;
        boolean dataIs_followSafeUnbox = false;
        boolean dataNameNull = false;
        int mIvavatarVisibility = 0;
        int mTvAvatarVisibility = 0;
        int mTvFollowStatusTextColor = 0;
        Drawable mTvFollowStatusBackground = null;
        java.lang.String mTvFollowStatusText = null;
        java.lang.String dataNameFormatted = null;
        java.lang.String mTvAvatarText = null;

        // Either bit 0x1 or bit 0x2 triggers the recompute. For example, right after construction
        // dirtyFlags is 0x2 and data is null, so all three reads stay null and the defaults below
        // follow.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.is_follow
                    dataIs_follow = data.is_follow();
                    // read data.name
                    dataName = data.getName();
                }

                // read TextUtils.isEmpty(data.avatar)
                dataAvatarNull = android.text.TextUtils.isEmpty(dataAvatar);
                // read ViewDataBinding.safeUnbox(data.is_follow)
                dataIs_followSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(dataIs_follow);
                // read TextUtils.isEmpty(data.name)
                dataNameNull = android.text.TextUtils.isEmpty(dataName);
            // TextUtils.isEmpty is true for both null and "", and the unbox step turns a null
            // is_follow into false. A null bean therefore renders with no avatar image, the
            // not-followed style and no name.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataAvatarNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIs_followSafeUnbox) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            // Bit 0x100 is set only for a non-empty name, and it alone decides below whether the
            // name is formatted.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataNameNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // the text avatar shows only while there is no avatar image
                mTvAvatarVisibility = ((dataAvatarNull) ? (View.VISIBLE) : (View.GONE));
                mIvavatarVisibility = ((dataAvatarNull) ? (View.GONE) : (View.VISIBLE));
                // The follow flag picks color, background and label together. When is_follow is
                // true the label gets co_bababa text on bg_round_followed with the
                // recommend_media_follow string; when it is false or null it gets green_0aa344
                // text on bg_follow_rad12 with recommend_media_following.
                mTvFollowStatusTextColor = getColorFromResource(mTvFollowStatus, ((dataIs_followSafeUnbox) ? (R.color.co_bababa) : (R.color.green_0aa344)));
                mTvFollowStatusBackground = ((dataIs_followSafeUnbox) ? (AppCompatResources.getDrawable(mTvFollowStatus.getContext(), R.drawable.bg_round_followed)) : (AppCompatResources.getDrawable(mTvFollowStatus.getContext(), R.drawable.bg_follow_rad12)));
                mTvFollowStatusText = ((dataIs_followSafeUnbox) ? (mTvFollowStatus.getResources().getString(R.string.recommend_media_follow)) : (mTvFollowStatus.getResources().getString(R.string.recommend_media_following)));
        }
        // Formatting is skipped for an empty or null name, so StringUtils.format never gets null
        // or "" from here.
        if ((dirtyFlags & 0x100L) != 0) {
            dataNameFormatted = StringUtils.format(dataName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // An empty or null name gives the text avatar "" rather than null; for example, a name
            // of "" yields "", while a non-empty name yields its formatted form.
            mTvAvatarText = ((dataNameNull) ? ("") : (dataNameFormatted));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Every view write happens in this one block, after all values are computed. The image
            // loader is called even when the URL is empty and the image view is hidden, and it
            // receives default_media_avatar as its fallback drawable.
            this.mIvavatar.setVisibility(mIvavatarVisibility);
            ImageBindingAdapter.loadImage(this.mIvavatar, dataAvatar, AppCompatResources.getDrawable(mIvavatar.getContext(), R.drawable.default_media_avatar));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvAvatar, mTvAvatarText);
            this.mTvAvatar.setVisibility(mTvAvatarVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mTvFollowStatus, mTvFollowStatusBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvFollowStatus, mTvFollowStatusText);
            this.mTvFollowStatus.setTextColor(mTvFollowStatusTextColor);
            // The media name is shown exactly as read, while the text avatar above uses the
            // formatted form.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvMediaName, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 8 (0x100L): !TextUtils.isEmpty(data.name)
    flag mapping end*/
}
