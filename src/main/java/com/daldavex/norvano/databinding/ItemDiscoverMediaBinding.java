/*
 * Declares the typed binding for the item_discover_media layout, which shows a discover media
 * card. It holds the card's views: an icon image with a text placeholder, a tag image, an
 * attention status label with a loading spinner, title and source texts, image slots for one
 * picture, three pictures or a video, and an included comment bar binding. The data field keeps
 * the NewsDetailBean the card shows. setData is left to the subclass, which stores the bean and
 * schedules a rebind. Static bind and inflate shortcuts supply the default component and delegate
 * to deprecated overloads keyed by the layout resource.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.view.AvatarImageView;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import com.me.common.view.textview.FontTextView;

public abstract class ItemDiscoverMediaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout headLayoutMediaAbout;

  @NonNull
  public final ConstraintLayout mClThreePic;

  @NonNull
  public final FrameLayout mFlMediaIcon;

  /**
   * Binding of the included comment bar layout. The subclass forwards the bean, the lifecycle
   * owner and rebinds to it.
   */
  @NonNull
  public final ItemUpLookCommentBinding mIncludeBottom;

  @NonNull
  public final RoundedImageView mIvMediaIcon;

  @NonNull
  public final RoundedImageView mIvMediaPic;

  /**
   * The subclass makes this visible only when the bean's tag type is 1 or 2.
   */
  @NonNull
  public final AvatarImageView mIvMediaTag;

  @NonNull
  public final RoundedImageView mIvMediaVideoPic;

  @NonNull
  public final RoundedImageView mIvPic1;

  @NonNull
  public final RoundedImageView mIvPic2;

  @NonNull
  public final RoundedImageView mIvPic3;

  @NonNull
  public final RelativeLayout mRlMediaVideo;

  /**
   * The subclass switches this view's text, colour, background and horizontal padding according to
   * the bean's attention flag.
   */
  @NonNull
  public final FontTextView mTvAttentionStatus;

  @NonNull
  public final FontTextView mTvMediaIcon;

  @NonNull
  public final FontTextView mTvMediaName;

  @NonNull
  public final FontTextView mTvMediaSource;

  @NonNull
  public final FontTextView mTvMediaTitle;

  @NonNull
  public final FontTextView mTvPublishTime;

  @NonNull
  public final FontTextView mTvVideoTime;

  @NonNull
  public final ProgressBar mUserFollowLoading;

  @Bindable
  protected NewsDetailBean mData;

  /**
   * Views arrive in the order the subclass reads them from its mapped bindings array. The subclass
   * passes _localFieldCount as 1, covering the included binding.
   */
  protected ItemDiscoverMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headLayoutMediaAbout, ConstraintLayout mClThreePic,
      FrameLayout mFlMediaIcon, ItemUpLookCommentBinding mIncludeBottom,
      RoundedImageView mIvMediaIcon, RoundedImageView mIvMediaPic, AvatarImageView mIvMediaTag,
      RoundedImageView mIvMediaVideoPic, RoundedImageView mIvPic1, RoundedImageView mIvPic2,
      RoundedImageView mIvPic3, RelativeLayout mRlMediaVideo, FontTextView mTvAttentionStatus,
      FontTextView mTvMediaIcon, FontTextView mTvMediaName, FontTextView mTvMediaSource,
      FontTextView mTvMediaTitle, FontTextView mTvPublishTime, FontTextView mTvVideoTime,
      ProgressBar mUserFollowLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headLayoutMediaAbout = headLayoutMediaAbout;
    this.mClThreePic = mClThreePic;
    this.mFlMediaIcon = mFlMediaIcon;
    this.mIncludeBottom = mIncludeBottom;
    this.mIvMediaIcon = mIvMediaIcon;
    this.mIvMediaPic = mIvMediaPic;
    this.mIvMediaTag = mIvMediaTag;
    this.mIvMediaVideoPic = mIvMediaVideoPic;
    this.mIvPic1 = mIvPic1;
    this.mIvPic2 = mIvPic2;
    this.mIvPic3 = mIvPic3;
    this.mRlMediaVideo = mRlMediaVideo;
    this.mTvAttentionStatus = mTvAttentionStatus;
    this.mTvMediaIcon = mTvMediaIcon;
    this.mTvMediaName = mTvMediaName;
    this.mTvMediaSource = mTvMediaSource;
    this.mTvMediaTitle = mTvMediaTitle;
    this.mTvPublishTime = mTvPublishTime;
    this.mTvVideoTime = mTvVideoTime;
    this.mUserFollowLoading = mUserFollowLoading;
  }

  /**
   * Wraps a view already inflated from item_discover_media, using the default component.
   */
  public static ItemDiscoverMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoverMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the new views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoverMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the last value passed to setData, or null before any call.
   */
  @Nullable
  public NewsDetailBean getData() {
    return mData;
  }

  /**
   * Implementations store the bean and schedule a rebind. The views change only when the next
   * binding pass runs.
   */
  public abstract void setData(@Nullable NewsDetailBean data);

  @Deprecated
  public static ItemDiscoverMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // bind checks the view against item_discover_media and casts the result to this type.
    return (ItemDiscoverMediaBinding)bind(component, view, R.layout.item_discover_media);
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemDiscoverMediaBinding)inflateInternal(inflater, R.layout.item_discover_media, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return (ItemDiscoverMediaBinding)inflateInternal(inflater, R.layout.item_discover_media, null, false, component);
  }
}
