/*
 * Holds typed references to seven views of the item_recommend_media_item layout, plus one bindable
 * RecommendMediaBean. The views are a Guideline, a ConstraintLayout, an ImageView, a
 * RoundedImageView and three FontTextViews. The static inflate and bind methods create an instance
 * through ViewDataBinding helpers keyed by R.layout.item_recommend_media_item. setData is
 * abstract, so a subclass decides which views the bean updates, while getData returns the stored
 * field.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.mvvm.data.model.bean.RecommendMediaBean;

import com.me.common.view.textview.FontTextView;

public abstract class ItemRecommendMediaItemBinding extends ViewDataBinding {
  /**
   * A Guideline only positions other views in its ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ConstraintLayout mCl;

  @NonNull
  public final ImageView mIvLevel;

  /**
   * RoundedImageView comes from the makeramen library and clips its image to rounded corners.
   */
  @NonNull
  public final RoundedImageView mIvavatar;

  @NonNull
  public final FontTextView mTvAvatar;

  @NonNull
  public final FontTextView mTvFollowStatus;

  @NonNull
  public final com.me.common.view.textview.FontTextView mTvMediaName;

  @Bindable
  protected RecommendMediaBean mData;

  /**
   * Receives views a subclass has already located in the inflated tree; _localFieldCount is passed
   * to ViewDataBinding unchanged.
   */
  protected ItemRecommendMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline2, ConstraintLayout mCl, ImageView mIvLevel, RoundedImageView mIvavatar,
      FontTextView mTvAvatar, FontTextView mTvFollowStatus,
      com.me.common.view.textview.FontTextView mTvMediaName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline2 = guideline2;
    this.mCl = mCl;
    this.mIvLevel = mIvLevel;
    this.mIvavatar = mIvavatar;
    this.mTvAvatar = mTvAvatar;
    this.mTvFollowStatus = mTvFollowStatus;
    this.mTvMediaName = mTvMediaName;
  }

  public abstract void setData(@Nullable RecommendMediaBean data);

  @Nullable
  public RecommendMediaBean getData() {
    return mData;
  }

  @NonNull
  public static ItemRecommendMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendMediaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendMediaItemBinding>inflateInternal(inflater, R.layout.item_recommend_media_item, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRecommendMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendMediaItemBinding>inflateInternal(inflater, R.layout.item_recommend_media_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_recommend_media_item.
   */
  public static ItemRecommendMediaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit component instead of
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static ItemRecommendMediaItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendMediaItemBinding)bind(component, view, R.layout.item_recommend_media_item);
  }
}
