/*
 * Binds one list item to a NewsDetailBean, showing an avatar or name initial, a hot badge, a
 * follow button styled by attention state, and the title, content and source texts. setData stores
 * the bean and schedules a rebind, and executeBindings later reads the bean once and pushes the
 * values into the views. A bottom section from item_up_look_comment is a nested binding: it gets
 * the same bean, shares the lifecycle owner and reports its own changes back through
 * onFieldChange. All pending work is tracked in mDirtyFlags under synchronized(this): setters and
 * invalidateAll raise bits, and executeBindings takes and clears them before acting.
 */
package com.daldavex.norvano.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.daldavex.norvano.R;
import utils.StringUtils;

import adapter.ImageBindingAdapter;

public class ItemDiscoverUserBindingImpl extends ItemDiscoverUserBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings fills a 30-slot array; the container at slot 10 includes
        // item_up_look_comment, and that nested binding is stored at slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(10, 
            new String[] {"item_up_look_comment"},
            new int[] {11},
            new int[] {R.layout.item_up_look_comment});
        // Views with an id but no expression get slots 12 to 29 here, so the constructor can pass
        // them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_layout_media_about, 12);
        sViewsWithIds.put(R.id.mFlMediaIcon, 13);
        sViewsWithIds.put(R.id.mIvMediaTag, 14);
        sViewsWithIds.put(R.id.mLlGuideMedal, 15);
        sViewsWithIds.put(R.id.mUserFollowLoading, 16);
        sViewsWithIds.put(R.id.mIvContentOne, 17);
        sViewsWithIds.put(R.id.mClOne, 18);
        sViewsWithIds.put(R.id.mIvOnePic, 19);
        sViewsWithIds.put(R.id.mIvBigPic, 20);
        sViewsWithIds.put(R.id.mClThree, 21);
        sViewsWithIds.put(R.id.mTvThreeTitle, 22);
        sViewsWithIds.put(R.id.mIvPic1, 23);
        sViewsWithIds.put(R.id.mIvPic2, 24);
        sViewsWithIds.put(R.id.mIvPic3, 25);
        sViewsWithIds.put(R.id.mRlMediaVideo, 26);
        sViewsWithIds.put(R.id.mIvMediaVideoPic, 27);
        sViewsWithIds.put(R.id.mTvVideoTime, 28);
        sViewsWithIds.put(R.id.mTvPublishTime, 29);
    }
    /**
     * Container of the included bottom layout; it is held only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;

    public ItemDiscoverUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated views into the 30-slot array first, then hands that array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is just the nested bottom binding
        // (field 0 in onFieldChange); each cast must match the view type at that slot in the
        // layout or it throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[13]
            , (com.daldavex.norvano.databinding.ItemUpLookCommentBinding) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[20]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.me.common.view.AvatarImageView) bindings[14]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[27]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[19]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[23]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[24]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.me.common.view.textview.FontTextView) bindings[5]
            , (com.me.common.view.textview.FontTextView) bindings[3]
            , (com.me.common.view.textview.FontTextView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[6]
            , (com.me.common.view.textview.FontTextView) bindings[8]
            , (com.me.common.view.textview.FontTextView) bindings[7]
            , (com.me.common.view.textview.FontTextView) bindings[29]
            , (com.me.common.view.textview.FontTextView) bindings[9]
            , (com.me.common.view.textview.FontTextView) bindings[22]
            , (com.me.common.view.textview.FontTextView) bindings[28]
            , (android.widget.ProgressBar) bindings[16]
            );
        // Clears the tags that mapBindings used to find these views once they are mapped.
        this.allLayoutUserItemAbout.setTag(null);
        // Registers the bottom binding as nested under this one, so its changes reach
        // onFieldChange.
        setContainedBinding(this.mIncludeBottom);
        this.mIvHot.setTag(null);
        this.mIvMediaIcon.setTag(null);
        this.mTvAttentionStatus.setTag(null);
        this.mTvMediaIcon.setTag(null);
        this.mTvMediaName.setTag(null);
        this.mTvMediaTitle.setTag(null);
        this.mTvOnePicSource.setTag(null);
        this.mTvOnePicTitle.setTag(null);
        this.mTvThreeSource.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Runs last so the first pass binds everything, and it replaces the all-ones start value
        // of mDirtyFlags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs because 0x4 alone passes the 0x6 mask in
                // executeBindings, so every expression is recomputed anyway.
                mDirtyFlags = 0x4L;
        }
        // The nested binding keeps its own dirty state, so it has to be invalidated separately.
        mIncludeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the nested binding counts too, even when this binding's own flags
        // are clear.
        if (mIncludeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id leaves state untouched and returns false.
        if (12 == variableId) {
            setData((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean Data) {
        // Only the flag update is locked; the bean reference itself is written outside the lock.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        // This only schedules a pass; the views change later, when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the nested binding follows the same lifecycle.
        mIncludeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMIncludeBottom((com.daldavex.norvano.databinding.ItemUpLookCommentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMIncludeBottom(com.daldavex.norvano.databinding.ItemUpLookCommentBinding MIncludeBottom, int fieldId) {
        // Only field id 0 from the nested binding raises 0x1, and any other id returns false; 0x1
        // alone does not pass the 0x6 mask, so it re-runs just the nested binding, not this item's
        // views.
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
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // raises fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The bean is read into a local once, so a setData during the pass cannot mix fields from
        // two beans.
        com.me.mvvm.data.model.bean.NewsDetailBean data = mData;
        java.lang.String dataNewsSource = null;
        java.lang.String dataContent = null;
        java.lang.String dataAvatar = null;
        boolean dataIsAttention = false;
        java.lang.Boolean dataBooleanIsHotUser = null;
        java.lang.String dataTitle = null;
        java.lang.String dataNick = null;
        boolean dataNewsSourceEmpty = false;
        boolean dataContentEmpty = false;
        boolean dataAvatarEmpty = false;
        boolean dataTitleEmpty = false;
        boolean dataNickEmpty = false;
        boolean dataIsHotUser = false;
        int attentionTextColor = 0;
        float attentionPadding = 0;
        java.lang.String attentionText = null;
        Drawable attentionBackground = null;
        java.lang.String nickInitial = null;
        int mediaIconVisibility = 0;
        int nickInitialVisibility = 0;
        int hotVisibility = 0;
        java.lang.String nickText = null;
        java.lang.String newsSourceText = null;
        java.lang.String contentText = null;
        java.lang.String titleText = null;

        // 0x6 means the bean changed (0x2) or everything was invalidated (0x4).
        if ((dirtyFlags & 0x6L) != 0) {


                // With null data every string stays null and both booleans stay false, so the item
                // shows empty texts, the initial view, no hot badge and the unfollowed style.
                if (data != null) {
                    // read data.newsSource
                    dataNewsSource = data.getNewsSource();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.avatar
                    dataAvatar = data.getAvatar();
                    // read data.isAttention
                    dataIsAttention = data.isAttention();
                    // read data.isHotUser
                    dataBooleanIsHotUser = data.isHotUser();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.nickName
                    dataNick = data.getNickName();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataIsAttention) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
            }
                // read TextUtils.isEmpty(data.newsSource)
                dataNewsSourceEmpty = TextUtils.isEmpty(dataNewsSource);
                // read TextUtils.isEmpty(data.content)
                dataContentEmpty = TextUtils.isEmpty(dataContent);
                // read TextUtils.isEmpty(data.avatar)
                dataAvatarEmpty = TextUtils.isEmpty(dataAvatar);
                // attention state picks the text colour, padding, text and background of the status label
                attentionTextColor = getColorFromResource(mTvAttentionStatus, ((dataIsAttention) ? (R.color.co_bababa) : (R.color.emerald)));
                // For example, with isAttention true the label gets the co_bababa colour, dp_10
                // padding on both sides, news_detail_following and bg_round_followed; when false
                // it gets emerald, dp_20, news_detail_follow and bg_follow_rad12.
                attentionPadding = (dataIsAttention) ? (mTvAttentionStatus.getResources().getDimension(R.dimen.dp_10)) : (mTvAttentionStatus.getResources().getDimension(R.dimen.dp_20));
                attentionText = mTvAttentionStatus.getResources().getString((dataIsAttention) ? (R.string.news_detail_following) : (R.string.news_detail_follow));
                attentionBackground = AppCompatResources.getDrawable(mTvAttentionStatus.getContext(), ((dataIsAttention) ? (R.drawable.bg_round_followed) : (R.drawable.bg_follow_rad12)));
                // read data.isHotUser
                dataIsHotUser = safeUnbox(dataBooleanIsHotUser);
                // read TextUtils.isEmpty(data.title)
                dataTitleEmpty = TextUtils.isEmpty(dataTitle);
                // read TextUtils.isEmpty(data.nickName)
                dataNickEmpty = TextUtils.isEmpty(dataNick);
                // read StringUtils.getInitial(data.nickName)
                nickInitial = StringUtils.getInitial(dataNick);
            if((dirtyFlags & 0x6L) != 0) {
                if(dataNewsSourceEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataContentEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataAvatarEmpty) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataIsHotUser) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataTitleEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataNickEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // without an avatar the image is hidden (8 = GONE) and the name initial is shown instead
                mediaIconVisibility = (dataAvatarEmpty) ? (8) : (0);
                nickInitialVisibility = (dataAvatarEmpty) ? (0) : (8);
                // For example, isHotUser TRUE gives 0 (VISIBLE) for mIvHot, while FALSE or null
                // gives 8.
                hotVisibility = (dataIsHotUser) ? (0) : (8);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Empty or null fields are swapped for "", so for example a null nickName puts ""
                // in mTvMediaName, while "abc" passes through unchanged.
                nickText = (dataNickEmpty) ? ("") : (dataNick);
                newsSourceText = (dataNewsSourceEmpty) ? ("") : (dataNewsSource);
                contentText = (dataContentEmpty) ? ("") : (dataContent);
                titleText = (dataTitleEmpty) ? ("") : (dataTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The nested binding receives the same bean, including null.
            this.mIncludeBottom.setBindBottom(data);
            this.mIvHot.setVisibility(hotVisibility);
            this.mIvMediaIcon.setVisibility(mediaIconVisibility);
            // default_user_avatar is handed to the adapter on every pass, together with the avatar
            // string, which may be null or empty.
            ImageBindingAdapter.setAvatarDrawable(this.mIvMediaIcon, dataAvatar, AppCompatResources.getDrawable(mIvMediaIcon.getContext(), R.drawable.default_user_avatar));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mTvAttentionStatus, attentionBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.mTvAttentionStatus, attentionPadding);
            // The same padding value goes to both the start and the end, so the label stays
            // centred inside its background.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.mTvAttentionStatus, attentionPadding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvAttentionStatus, attentionText);
            this.mTvAttentionStatus.setTextColor(attentionTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvMediaIcon, nickInitial);
            this.mTvMediaIcon.setVisibility(nickInitialVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvMediaName, nickText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvMediaTitle, contentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvOnePicSource, newsSourceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvOnePicTitle, titleText);
            // Both source views show the same text, since only one of the item's layouts is
            // expected to be visible at a time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvThreeSource, newsSourceText);
        }
        // This runs on every pass, even when only the nested binding is dirty and none of this
        // item's views changed.
        executeBindingsOn(mIncludeBottom);
    }
    /**
     * The all-ones start value is replaced by invalidateAll in the constructor; the mapping below
     * names what each low bit stands for.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mIncludeBottom
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
