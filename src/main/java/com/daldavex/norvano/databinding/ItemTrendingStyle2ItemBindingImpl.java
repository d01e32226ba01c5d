/*
 * Binds one news item to a trending card. It shows the title, either the source text or the
 * picture, and, for videos, a play icon and a formatted duration, while a nested counts-row
 * binding receives the same bean. Changes are recorded as bits in mDirtyFlags: setBind sets 0x2,
 * invalidateAll sets 0x4, and a change reported by the nested binding sets 0x1. executeBindings
 * takes and clears those bits under the lock. It derives every value from the bean only when 0x2
 * or 0x4 is set, writes the values to the views, and then flushes the nested binding in the same
 * pass.
 */
package com.daldavex.norvano.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timeformat.TimeFormatter;

public class ItemTrendingStyle2ItemBindingImpl extends ItemTrendingStyle2ItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. The included counts-row layout sits inside view slot 1,
        // and its binding is stored in slot 7, which is passed to the parent constructor as
        // bottom.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"item_up_look_comment"},
            new int[] {7},
            new int[] {com.daldavex.norvano.R.layout.item_up_look_comment});
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemTrendingStyle2ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-element array indexed by slot number, and the casts in the
        // private constructor must match those indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemTrendingStyle2ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the nested bottom binding, which
        // is why onFieldChange handles only case 0.
        super(bindingComponent, root, 1
            , (com.daldavex.norvano.databinding.ItemUpLookCommentBinding) bindings[7]
            , (com.norvano.ad.widget.rclayout.RCImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.norvano.ad.widget.rclayout.RCRelativeLayout) bindings[0]
            , (com.me.common.view.textview.FontTextView) bindings[6]
            , (com.me.common.view.textview.FontTextView) bindings[5]
            , (com.me.common.view.textview.NorvanoTextView) bindings[4]
            );
        // Marks bottom as contained by this binding, so its rebind requests go through this one.
        setContainedBinding(this.bottom);
        // mapBindings used the view tags to locate these views; the tags are cleared once each
        // view is held in a field.
        this.mIvPic.setTag(null);
        this.mIvPlayIcon.setTag(null);
        this.mRlContainer.setTag(null);
        this.mTvSource.setTag(null);
        this.mTvTitle.setTag(null);
        this.mTvVideoTime.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view can find it.
        setRootTag(root);
        // Sets the dirty bits so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with 0x4. That bit alone
                // satisfies the 0x6 mask, so everything is recomputed, and the nested binding is
                // invalidated as well.
                mDirtyFlags = 0x4L;
        }
        bottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested counts row also counts, so a caller waiting on this card
        // waits for the bottom row too.
        if (bottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        if (2 == variableId) {
            setBind((com.me.mvvm.data.model.bean.NewsDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBind(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean Bind) {
        // There is no null check. A null bean is stored, and executeBindings then falls back to
        // defaults: a null title and source, an empty picture and a duration of zero.
        this.mBind = Bind;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property 2 matches the id handled in setVariable, so observers hear of the change before
        // the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.bottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottom((com.daldavex.norvano.databinding.ItemUpLookCommentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottom(com.daldavex.norvano.databinding.ItemUpLookCommentBinding Bottom, int fieldId) {
        // Only field id 0 from the nested binding marks this binding dirty, and returning true
        // asks for a rebind. Bit 0x1 is outside the 0x6 mask, so it does not recompute this card's
        // views, but executeBindingsOn still runs for the nested binding.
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
        synchronized(this) {
            // Copying and clearing under the lock means a setBind arriving during the pass sets
            // fresh bits and schedules another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsTitle = null;
        boolean pic1Empty = false;
        java.lang.String videoTimeText = null;
        com.me.mvvm.data.model.bean.NewsDetailBean bind = mBind;
        int bindArticleType = 0;
        java.lang.String bindPic1 = null;
        boolean isVideo = false;
        int sourceVisibility = 0;
        int videoVisibility = 0;
        java.lang.String bindNewsSource = null;
        int picVisibility = 0;
        java.lang.String formattedVideoTime = null;

        // The 0x6 mask covers "bean changed" and "invalidate all"; values are read from the bean
        // only when one of these is set.
        if ((dirtyFlags & 0x6L) != 0) {
                int videoType = com.me.mvvm.data.model.enums.ArticleType.Video.getType();

                if (bind != null) {
                    bindArticleType = bind.getArticleType();
                    newsTitle = bind.getNewsTitle();
                    bindNewsSource = bind.getNewsSource();
                    bindPic1 = bind.getPic1();
                }

                // With a null bean the article type stays 0 and is compared against the video type
                // as it is.
                isVideo = bindArticleType == videoType;
                if((dirtyFlags & 0x6L) != 0) {
                    if(isVideo) {
                            // 0x40 marks the video branch and is the bit that gates the duration
                            // formatting below, so the formatter runs only for videos.
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // play icon and video time are shown only for videos
                videoVisibility = ((isVideo) ? (View.VISIBLE) : (View.GONE));
                // TextUtils.isEmpty treats both null and "" as no picture. For example, a bean
                // whose pic1 is "" shows the source text and hides the picture.
                pic1Empty = android.text.TextUtils.isEmpty(bindPic1);
                if((dirtyFlags & 0x6L) != 0) {
                    if(pic1Empty) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // the source is shown when there is no picture, the picture otherwise
                sourceVisibility = ((pic1Empty) ? (View.VISIBLE) : (View.GONE));
                picVisibility = ((pic1Empty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The null guard passes 0 when no bean is set.
            formattedVideoTime = TimeFormatter.formatDuration(bind != null ? bind.getVideoTime() : 0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Non-video items get an empty string, so a duration left from a previously bound
            // video is overwritten.
            videoTimeText = ((isVideo) ? (formattedVideoTime) : (""));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The nested row gets the same bean and, through executeBindingsOn below, is flushed
            // in this pass, so its counters match the card just bound.
            this.bottom.setBindBottom(bind);
            this.mIvPic.setVisibility(picVisibility);
            this.mIvPlayIcon.setVisibility(videoVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvSource, bindNewsSource);
            this.mTvSource.setVisibility(sourceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvTitle, newsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTvVideoTime, videoTimeText);
            this.mTvVideoTime.setVisibility(videoVisibility);
        }
        executeBindingsOn(bottom);
    }
    // 0x1: bottom changed, 0x2: bind changed, 0x4: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;
}
