/*
 * Fills a news detail header (title, source, publish time, avatar image or nickname text, source
 * tag, follow button) from a NewsDetailBean and a follow flag, and drives an included share
 * layout. Each setter stores a value, sets its bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the view groups whose inputs
 * changed. Bit 0x1 marks a change in the included binding, 0x2 the data, 0x4 the follow flag and
 * 0x8 a full refresh; higher bits record which side of each conditional was taken in a pass.
 */
package com.daldavex.norvano.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.daldavex.norvano.BR;
import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import app.util.DateUtils;

import utils.StringUtils;

import adapter.ImageBindingAdapter;

public class ItemNewsDetailWebviewBindingImpl extends ItemNewsDetailWebviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots: the root and slots 1 to 7 carry bound expressions, slot 8 is the
        // included share layout, and slots 9 and 10 are the web view and source link, mapped only
        // by id so they become fields with no expressions.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"item_new_detail_share"},
            new int[] {8},
            new int[] {com.daldavex.norvano.R.layout.item_new_detail_share});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mWebView, 9);
        sViewsWithIds.put(R.id.mTvSourceLink, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemNewsDetailWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views in slot order, which the
        // private constructor casts and hands to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemNewsDetailWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.daldavex.norvano.databinding.ItemNewDetailShareBinding) bindings[8]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (com.me.common.view.textview.FontTextView) bindings[7]
            , (com.me.common.view.textview.FontTextView) bindings[3]
            , (com.me.common.view.textview.FontTextView) bindings[5]
            , (com.me.common.view.textview.FontTextView) bindings[10]
            , (com.me.common.view.textview.FontTextView) bindings[6]
            , (com.me.common.view.textview.FontTextView) bindings[1]
            , (com.me.mvvm.wdiget.webview.CommonWebView) bindings[9]
            );
        // Registers the included binding as local field 0, so its changes reach onFieldChange.
        setContainedBinding(this.include);
        // Clearing the tags removes the binding markers the views carried from the layout once
        // they have been mapped.
        this.mIvAvatar.setTag(null);
        this.mIvTag.setTag(null);
        this.mTvAttentionStatus.setTag(null);
        this.mTvAvatar.setTag(null);
        this.mTvSource.setTag(null);
        this.mTvTime.setTag(null);
        this.mTvTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass with every expression marked dirty, including the included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x8 rather than OR-ing is enough, because 0x8 alone satisfies both masks
        // tested in executeBindings (0xa and 0xc).
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included share layout counts too, since executeBindings runs it
        // through executeBindingsOn.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 12 maps to data and id 15 to follow; any other id returns false so the caller knows
        // the variable is not part of this layout. The value for id 15 is unboxed into setFollow's
        // boolean parameter, so it must not be null.
        if (12 == variableId) {
            setData((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
        }
        else if (15 == variableId) {
            setFollow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings instead of touching views at once.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setFollow(boolean Follow) {
        this.mFollow = Follow;
        synchronized(this) {
            // Only mask 0xc includes this bit, so toggling follow refreshes the follow button and
            // leaves title, avatar and time untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.follow);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included layout observe lifecycle-aware data with the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included share binding registered in the constructor; no other
            // field is observed.
            case 0 :
                return onChangeInclude((com.daldavex.norvano.databinding.ItemNewDetailShareBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.daldavex.norvano.databinding.ItemNewDetailShareBinding Include, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; no block in executeBindings tests
        // that bit, and the included layout is refreshed by executeBindingsOn at the end.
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
        // Flags are copied and cleared under the lock, so a setter called during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsDetailBean data = mData;
        boolean follow = mFollow;
        Integer dataGetNewsSourceTagType = null;
        int newsSourceTagType = 0;
        String dataGetNewsSource = null;
        String dataGetAvatar = null;
        String dataGetNickName = null;
        String formattedNickName = null;
        String dataGetNewsTitle = null;
        long dataGetPublishTime = 0;
        boolean avatarEmpty = false;
        boolean publishTimeZero = false;
        boolean newsSourceTagTypeOne = false;
        boolean newsSourceTagTypeTwo = false;
        boolean tagVisible = false;
        int avatarImageVisibility = 0;
        int avatarTextVisibility = 0;
        int tagVisibility = 0;
        String formattedPublishTime = null;
        String timeText = null;
        String attentionText = null;
        Drawable attentionBackground = null;
        int attentionTextColor = 0;
        float attentionPadding = 0f;

        // Data block (mask 0xa). A null bean leaves every read at its default: tag type null,
        // strings null, publish time 0, so the nickname text shows in place of the image and the
        // time text is empty.
        if ((dirtyFlags & 0xaL) != 0) {

                if (data != null) {
                    // read data.newsSourceTagType
                    dataGetNewsSourceTagType = data.getNewsSourceTagType();
                    // read data.newsSource
                    dataGetNewsSource = data.getNewsSource();
                    // read data.avatar
                    dataGetAvatar = data.getAvatar();
                    // read data.nickName
                    dataGetNickName = data.getNickName();
                    // read data.newsTitle
                    dataGetNewsTitle = data.getNewsTitle();
                    // read data.publishTime
                    dataGetPublishTime = data.getPublishTime();
                }

                // safeUnbox turns a null tag type into 0, which later counts as neither 1 nor 2.
                newsSourceTagType = ViewDataBinding.safeUnbox(dataGetNewsSourceTagType);
                avatarEmpty = TextUtils.isEmpty(dataGetAvatar);
                formattedNickName = StringUtils.formatNickName(dataGetNickName);
                publishTimeZero = dataGetPublishTime == 0;
                if ((dirtyFlags & 0xaL) != 0) {
                    if (avatarEmpty) {
                            // These bits only record the branch taken; of all such branch bits,
                            // only 0x10 and 0x10000 are tested later.
                            dirtyFlags |= 0x80L | 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40L | 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xaL) != 0) {
                    if (publishTimeZero) {
                            // 0x10 is set only for a non-zero time, so the formatter at the 0x10
                            // check never receives 0.
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                newsSourceTagTypeOne = newsSourceTagType == 1;
                // the nickname text stands in for the avatar image when no avatar is set
                avatarTextVisibility = avatarEmpty ? View.VISIBLE : View.GONE;
                // Example: avatar "" gives the text VISIBLE and the image GONE; any non-empty URL
                // reverses both.
                avatarImageVisibility = avatarEmpty ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0xaL) != 0) {
                    if (newsSourceTagTypeOne) {
                            // 0x10000 (a type other than 1) is what lets the later check test for
                            // type 2; type 1 skips that check.
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
        }
        // Follow block (mask 0xc). Example: follow true picks news_detail_following,
        // bg_round_followed, co_bababa and dp_10 for both side paddings; false picks
        // news_detail_follow, bg_follow_rad12, emerald and dp_20.
        if ((dirtyFlags & 0xcL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                if (follow) {
                        dirtyFlags |= 0x200L | 0x800L | 0x8000L | 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100L | 0x400L | 0x4000L | 0x100000L;
                }
            }

            attentionText = mTvAttentionStatus.getResources().getString(follow ? R.string.news_detail_following : R.string.news_detail_follow);
            attentionBackground = AppCompatResources.getDrawable(mTvAttentionStatus.getContext(),
                    follow ? R.drawable.bg_round_followed : R.drawable.bg_follow_rad12);
            attentionTextColor = getColorFromResource(mTvAttentionStatus, follow ? R.color.co_bababa : R.color.emerald);
            Resources resources = mTvAttentionStatus.getResources();
            attentionPadding = follow ? resources.getDimension(R.dimen.dp_10) : resources.getDimension(R.dimen.dp_20);
        }
        // Runs only when the data block marked a tag type other than 1 in this pass.
        if ((dirtyFlags & 0x10000L) != 0) {
                newsSourceTagTypeTwo = newsSourceTagType == 2;
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // read data.publishTime
                formattedPublishTime = DateUtils.formatDateTimeEpoch(dataGetPublishTime);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            timeText = publishTimeZero ? "" : formattedPublishTime;
            // Example: tag type 1 or 2 shows the tag; 0, 3 or a null type hides it.
            tagVisible = newsSourceTagTypeOne ? true : newsSourceTagTypeTwo;
            if ((dirtyFlags & 0xaL) != 0) {
                if (tagVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            tagVisibility = tagVisible ? View.VISIBLE : View.GONE;
        }

        // Applied only for the data block; the avatar URL goes to the loader together with
        // default_media_avatar even when the image view is hidden.
        if ((dirtyFlags & 0xaL) != 0) {
            this.mIvAvatar.setVisibility(avatarImageVisibility);
            ImageBindingAdapter.loadImageWithPlaceholder(this.mIvAvatar, dataGetAvatar,
                    AppCompatResources.getDrawable(this.mIvAvatar.getContext(), R.drawable.default_media_avatar));
            this.mIvTag.setVisibility(tagVisibility);
            TextViewBindingAdapter.setText(this.mTvAvatar, formattedNickName);
            this.mTvAvatar.setVisibility(avatarTextVisibility);
            TextViewBindingAdapter.setText(this.mTvSource, dataGetNewsSource);
            TextViewBindingAdapter.setText(this.mTvTime, timeText);
            TextViewBindingAdapter.setText(this.mTvTitle, dataGetNewsTitle);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.mTvAttentionStatus, attentionBackground);
            // Start and end padding receive the same value from the follow block.
            ViewBindingAdapter.setPaddingStart(this.mTvAttentionStatus, attentionPadding);
            ViewBindingAdapter.setPaddingEnd(this.mTvAttentionStatus, attentionPadding);
            TextViewBindingAdapter.setText(this.mTvAttentionStatus, attentionText);
            this.mTvAttentionStatus.setTextColor(attentionTextColor);
        }
        // Runs the included share binding's pending work in this same pass, whether or not
        // anything here changed.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
