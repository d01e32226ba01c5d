/*
 * Declares the typed view holder for the item_discover_user layout. It exposes the layout's views
 * as public final fields, plus a nested ItemUpLookCommentBinding object and a bindable
 * NewsDetailBean. The fields are set once in the constructor and never reassigned, so callers can
 * keep the references for the life of the binding. Instances come from inflate, which builds the
 * views from the layout, or from bind, which wraps a view already inflated from it. The overloads
 * without a component use the library default, and setData is left to a concrete subclass.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class ItemDiscoverUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allLayoutUserItemAbout;

  @NonNull
  public final ConstraintLayout headLayoutMediaAbout;

  @NonNull
  public final ConstraintLayout mClOne;

  @NonNull
  public final ConstraintLayout mClThree;

  @NonNull
  public final FrameLayout mFlMediaIcon;

  /**
   * Unlike the other fields, this holds an ItemUpLookCommentBinding object instead of a view, so
   * anything inside it is reached through that object.
   */
  @NonNull
  public final ItemUpLookCommentBinding mIncludeBottom;

  @NonNull
  public final RoundedImageView mIvBigPic;

  @NonNull
  public final RoundedImageView mIvContentOne;

  @NonNull
  public final ImageView mIvHot;

  @NonNull
  public final RoundedImageView mIvMediaIcon;

  @NonNull
  public final AvatarImageView mIvMediaTag;

  @NonNull
  public final RoundedImageView mIvMediaVideoPic;

  @NonNull
  public final RoundedImageView mIvOnePic;

  @NonNull
  public final RoundedImageView mIvPic1;

  @NonNull
  public final RoundedImageView mIvPic2;

  @NonNull
  public final RoundedImageView mIvPic3;

  @NonNull
  public final LinearLayout mLlGuideMedal;

  @NonNull
  public final RelativeLayout mRlMediaVideo;

  @NonNull
  public final FontTextView mTvAttentionStatus;

  @NonNull
  public final FontTextView mTvMediaIcon;

  @NonNull
  public final FontTextView mTvMediaName;

  @NonNull
  public final FontTextView mTvMediaTitle;

  @NonNull
  public final FontTextView mTvOnePicSource;

  /**
   * Written with the fully qualified name, but it is the same FontTextView class imported above.
   */
  @NonNull
  public final com.me.common.view.textview.FontTextView mTvOnePicTitle;

  @NonNull
  public final FontTextView mTvPublishTime;

  @NonNull
  public final FontTextView mTvThreeSource;

  @NonNull
  public final FontTextView mTvThreeTitle;

  @NonNull
  public final FontTextView mTvVideoTime;

  @NonNull
  public final ProgressBar mUserFollowLoading;

  @Bindable
  protected NewsDetailBean mData;

  /**
   * Takes every view already resolved from the inflated layout, in the same order as the fields.
   * The base constructor keeps the root, the component and the count of observed local fields.
   */
  protected ItemDiscoverUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout allLayoutUserItemAbout, ConstraintLayout headLayoutMediaAbout,
      ConstraintLayout mClOne, ConstraintLayout mClThree, FrameLayout mFlMediaIcon,
      ItemUpLookCommentBinding mIncludeBottom, RoundedImageView mIvBigPic,
      RoundedImageView mIvContentOne, ImageView mIvHot, RoundedImageView mIvMediaIcon,
      AvatarImageView mIvMediaTag, RoundedImageView mIvMediaVideoPic, RoundedImageView mIvOnePic,
      RoundedImageView mIvPic1, RoundedImageView mIvPic2, RoundedImageView mIvPic3,
      LinearLayout mLlGuideMedal, RelativeLayout mRlMediaVideo, FontTextView mTvAttentionStatus,
      FontTextView mTvMediaIcon, FontTextView mTvMediaName, FontTextView mTvMediaTitle,
      FontTextView mTvOnePicSource, com.me.common.view.textview.FontTextView mTvOnePicTitle,
      FontTextView mTvPublishTime, FontTextView mTvThreeSource, FontTextView mTvThreeTitle,
      FontTextView mTvVideoTime, ProgressBar mUserFollowLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allLayoutUserItemAbout = allLayoutUserItemAbout;
    this.headLayoutMediaAbout = headLayoutMediaAbout;
    this.mClOne = mClOne;
    this.mClThree = mClThree;
    this.mFlMediaIcon = mFlMediaIcon;
    this.mIncludeBottom = mIncludeBottom;
    this.mIvBigPic = mIvBigPic;
    this.mIvContentOne = mIvContentOne;
    this.mIvHot = mIvHot;
    this.mIvMediaIcon = mIvMediaIcon;
    this.mIvMediaTag = mIvMediaTag;
    this.mIvMediaVideoPic = mIvMediaVideoPic;
    this.mIvOnePic = mIvOnePic;
    this.mIvPic1 = mIvPic1;
    this.mIvPic2 = mIvPic2;
    this.mIvPic3 = mIvPic3;
    this.mLlGuideMedal = mLlGuideMedal;
    this.mRlMediaVideo = mRlMediaVideo;
    this.mTvAttentionStatus = mTvAttentionStatus;
    this.mTvMediaIcon = mTvMediaIcon;
    this.mTvMediaName = mTvMediaName;
    this.mTvMediaTitle = mTvMediaTitle;
    this.mTvOnePicSource = mTvOnePicSource;
    this.mTvOnePicTitle = mTvOnePicTitle;
    this.mTvPublishTime = mTvPublishTime;
    this.mTvThreeSource = mTvThreeSource;
    this.mTvThreeTitle = mTvThreeTitle;
    this.mTvVideoTime = mTvVideoTime;
    this.mUserFollowLoading = mUserFollowLoading;
  }

  /**
   * Abstract here, so the concrete subclass decides how the bean reaches the views.
   */
  public abstract void setData(@Nullable NewsDetailBean data);

  @Nullable
  public NewsDetailBean getData() {
    // Returns the last stored bean, which may be null.
    return mData;
  }

  @NonNull
  public static ItemDiscoverUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. The usual LayoutInflater rules for root and attachToRoot
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoverUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with the item_discover_user resource, so changing
    // the layout id means changing this method and the next one.
    return ViewDataBinding.<ItemDiscoverUserBinding>inflateInternal(inflater, R.layout.item_discover_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no parent layout params until the caller adds it to a
    // parent.
    return ViewDataBinding.<ItemDiscoverUserBinding>inflateInternal(inflater, R.layout.item_discover_user, null, false, component);
  }

  public static ItemDiscoverUserBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoverUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from item_discover_user, then casts it to
    // this type.
    return (ItemDiscoverUserBinding)bind(component, view, R.layout.item_discover_user);
  }
}
