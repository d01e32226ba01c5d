/*
 * Binds a NewsDetailBean onto the discover media card and keeps the included comment bar in step
 * with it. setData or invalidateAll sets dirty bits and schedules a rebind. executeBindings then
 * reads the bean once, derives visibilities, texts and attention styling, writes them to the
 * views, and ends by running the included binding's own pass. A change reported by the included
 * binding sets only bit 0x1, which skips the card's own writes but still reruns the comment bar.
 * The mDirtyFlags field is touched only inside synchronized(this) blocks.
 */
package com.daldavex.norvano.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.daldavex.norvano.BR;
import com.daldavex.norvano.R;
import com.me.common.util.DateUtils;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import utils.StringUtils;

import adapter.ImageBindingAdapter;

public class ItemDiscoverMediaBindingImpl extends ItemDiscoverMediaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has 22 slots. Slot 8 is the container of the included
        // item_up_look_comment layout, and its binding is placed in slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(8, 
            new String[] {"item_up_look_comment"},
            new int[] {9},
            new int[] {R.layout.item_up_look_comment});
        // Views found by id go into slots 10 to 21. Slots 0 to 8 hold views found by their layout
        // tag, including the root and the include container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_layout_media_about, 10);
        sViewsWithIds.put(R.id.mFlMediaIcon, 11);
        sViewsWithIds.put(R.id.mUserFollowLoading, 12);
        sViewsWithIds.put(R.id.mIvMediaPic, 13);
        sViewsWithIds.put(R.id.mClThreePic, 14);
        sViewsWithIds.put(R.id.mIvPic1, 15);
        sViewsWithIds.put(R.id.mIvPic2, 16);
        sViewsWithIds.put(R.id.mIvPic3, 17);
        sViewsWithIds.put(R.id.mRlMediaVideo, 18);
        sViewsWithIds.put(R.id.mIvMediaVideoPic, 19);
        sViewsWithIds.put(R.id.mTvVideoTime, 20);
        sViewsWithIds.put(R.id.mTvPublishTime, 21);
    }
    /**
     * The root and include container are kept so their tags can be cleared. No value from the bean
     * is written to them.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    public ItemDiscoverMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single field id 0 handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (com.daldavex.norvano.databinding.ItemUpLookCommentBinding) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            , (com.me.common.view.AvatarImageView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[19]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[15]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (com.me.common.view.textview.FontTextView) bindings[6]
            , (com.me.common.view.textview.FontTextView) bindings[2]
            , (com.me.common.view.textview.FontTextView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[5]
            , (com.me.common.view.textview.FontTextView) bindings[7]
            , (com.me.common.view.textview.FontTextView) bindings[21]
            , (com.me.common.view.textview.FontTextView) bindings[20]
            , (android.widget.ProgressBar) bindings[12]
            );
        // Marks the included binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.mIncludeBottom);
        // Views located by tag have their tag reset once they are captured.
        this.mIvMediaIcon.setTag(null);
        this.mIvMediaTag.setTag(null);
        this.mTvAttentionStatus.setTag(null);
        this.mTvMediaIcon.setTag(null);
        this.mTvMediaName.setTag(null);
        this.mTvMediaSource.setTag(null);
        this.mTvMediaTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. It satisfies the 0x6 mask in executeBindings in
                // the same way a data change does.
                mDirtyFlags = 0x4L;
        }
        // The comment bar is invalidated too, so a full refresh also rebinds it.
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
        // Pending work in the included binding also counts as pending for the card.
        if (mIncludeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is the only id accepted, and it is the same id setData notifies. Any
        // other id returns false and changes nothing.
        if (12 == variableId) {
            setData((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable NewsDetailBean data) {
        // The field is written before the flag bit is set, so the next executeBindings reads the
        // new bean.
        this.mData = data;
        synchronized(this) {
            // Bit 0x2 marks the bean as changed. OR keeps any bits that are already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner, so its lifecycle-aware observation follows
        // the card's owner.
        mIncludeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the included binding. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMIncludeBottom((com.daldavex.norvano.databinding.ItemUpLookCommentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMIncludeBottom(com.daldavex.norvano.databinding.ItemUpLookCommentBinding MIncludeBottom, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. A change to a single property of the
        // included binding returns false.
        if (fieldId == BR._all) {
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
        // The flags are copied and cleared in one locked step. A setData that arrives during this
        // pass then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsDetailBean data = mData;
        String dataAvatar = null;
        String dataTitle = null;
        String dataNickName = null;
        int attentionTextColor = 0;
        float attentionPadding = 0.0f;
        String attentionText = null;
        Drawable attentionBackground = null;
        boolean dataTitleIsEmpty = false;
        boolean nickNameIsEmpty = false;
        int dataTagType = 0;
        boolean typeTag1 = false;
        String articleCountText = null;
        int mediaIconVisibility = 0;
        int avatarPlaceholderVisibility = 0;
        String formatNickNameDataNickName = null;
        if ((dirtyFlags & 0x6L) != 0) {
            boolean dataIsAttention = false;
            Integer dataArticleCount = null;
            Integer dataTagTypeBoxed = null;
            // With a null bean every value keeps its default: null strings, attention false and a
            // null tag type.
            if (data != null) {
                dataAvatar = data.getAvatar();
                dataIsAttention = data.isAttention();
                dataTitle = data.getTitle();
                dataArticleCount = data.getArticleCount();
                dataNickName = data.getNickName();
                dataTagTypeBoxed = data.getTag_type();
            }
            if (dataIsAttention) {
                // These extra bits exist only in the local copy. Of them, only 0x80 is tested
                // later.
                dirtyFlags |= 0x400L | 0x10000L | 0x40000L | 0x400000L;
            } else {
                dirtyFlags |= 0x200L | 0x8000L | 0x20000L | 0x200000L;
            }
            boolean dataAvatarIsEmpty = TextUtils.isEmpty(dataAvatar);
            // Attention true selects colour co_bababa, dimen dp_10, the following string and the
            // followed background. False selects emerald, dp_20, the follow string and
            // bg_follow_rad12.
            attentionTextColor = getColorFromResource(mTvAttentionStatus, dataIsAttention ? R.color.co_bababa : R.color.emerald);
            attentionPadding = mTvAttentionStatus.getResources().getDimension(dataIsAttention ? R.dimen.dp_10 : R.dimen.dp_20);
            attentionText = dataIsAttention ? mTvAttentionStatus.getResources().getString(R.string.news_detail_following) : mTvAttentionStatus.getResources().getString(R.string.news_detail_follow);
            attentionBackground = AppCompatResources.getDrawable(mTvAttentionStatus.getContext(), dataIsAttention ? R.drawable.bg_round_followed : R.drawable.bg_follow_rad12);
            dataTitleIsEmpty = TextUtils.isEmpty(dataTitle);
            // articleCount may be null at this point, and how DateUtils.formatCount renders it is
            // up to that method.
            String dataArticleCountDataFormatCount = DateUtils.formatCount(dataArticleCount);
            nickNameIsEmpty = TextUtils.isEmpty(dataNickName);
            formatNickNameDataNickName = StringUtils.formatNickName(dataNickName);
            // safeUnbox turns a null tag type into 0, which matches neither 1 nor 2, so the tag
            // stays hidden.
            dataTagType = safeUnbox(dataTagTypeBoxed);
            if (dataAvatarIsEmpty) {
                dirtyFlags |= 0x40L | 0x100000L;
            } else {
                dirtyFlags |= 0x20L | 0x80000L;
            }
            dirtyFlags |= dataTitleIsEmpty ? 0x4000L : 0x2000L;
            dirtyFlags |= nickNameIsEmpty ? 0x1000L : 0x800L;
            // without an avatar the text placeholder is shown instead of the image
            avatarPlaceholderVisibility = dataAvatarIsEmpty ? View.VISIBLE : View.GONE;
            // The image icon takes the opposite visibility to the placeholder, so exactly one of
            // the two is shown.
            mediaIconVisibility = dataAvatarIsEmpty ? View.GONE : View.VISIBLE;
            typeTag1 = dataTagType == 1;
            // Bit 0x80 is set only when the tag type is not 1, and it gates the type-2 check
            // below.
            if (typeTag1) {
                dirtyFlags |= 0x100L;
            } else {
                dirtyFlags |= 0x80L;
            }
            // For example, if formatCount returns "5", the source line reads "Dapatkan 5 Artikel".
            articleCountText = "Dapatkan " + dataArticleCountDataFormatCount + " Artikel";
        }

        boolean typeTag2 = false;
        // Worked case: tag type 2 gives typeTag1 false and sets 0x80, so typeTag2 becomes true and
        // the tag is shown. For tag type 1 this check is skipped because typeTag1 already shows
        // the tag. On a pass triggered only by 0x1, the bit is absent and typeTag2 stays false.
        if ((dirtyFlags & 0x80L) != 0) {
            typeTag2 = dataTagType == 2;
        }
        String mediaTitleText = null;
        String mediaNameText = null;
        int typeTag2Visible2Visible0 = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            // An empty or null title or nickname is bound as an empty string rather than null.
            mediaTitleText = dataTitleIsEmpty ? "" : dataTitle;
            mediaNameText = nickNameIsEmpty ? "" : dataNickName;
            // the tag is shown for tag types 1 and 2
            boolean showTag = typeTag1 || typeTag2;
            dirtyFlags |= showTag ? 0x10L : 0x8L;
            typeTag2Visible2Visible0 = showTag ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The comment bar receives the same bean, which may be null. executeBindingsOn at the
            // end of this method then runs its pass.
            this.mIncludeBottom.setBindBottom(data);
            this.mIvMediaIcon.setVisibility(mediaIconVisibility);
            // loadImage receives a default drawable along with the avatar URL. What it does with
            // each is decided by that adapter.
            ImageBindingAdapter.loadImage(this.mIvMediaIcon, dataAvatar, AppCompatResources.getDrawable(this.mIvMediaIcon.getContext(), R.drawable.default_media_avatar));
            this.mIvMediaTag.setVisibility(typeTag2Visible2Visible0);
            ViewBindingAdapter.setBackground(this.mTvAttentionStatus, attentionBackground);
            // The same padding value goes to start and end, so the label's horizontal padding
            // stays symmetric.
            ViewBindingAdapter.setPaddingStart(this.mTvAttentionStatus, attentionPadding);
            ViewBindingAdapter.setPaddingEnd(this.mTvAttentionStatus, attentionPadding);
            TextViewBindingAdapter.setText(this.mTvAttentionStatus, attentionText);
            this.mTvAttentionStatus.setTextColor(attentionTextColor);
            TextViewBindingAdapter.setText(this.mTvMediaIcon, formatNickNameDataNickName);
            this.mTvMediaIcon.setVisibility(avatarPlaceholderVisibility);
            TextViewBindingAdapter.setText(this.mTvMediaName, mediaNameText);
            TextViewBindingAdapter.setText(this.mTvMediaSource, articleCountText);
            TextViewBindingAdapter.setText(this.mTvMediaTitle, mediaTitleText);
        }
        // Runs on every pass, including passes triggered only by bit 0x1, so the comment bar
        // rebinds even when the card's own values are left untouched.
        executeBindingsOn(mIncludeBottom);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows this to 0x4 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
