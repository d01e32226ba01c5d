/*
 * Gives typed access to the views of the item_picture_new layout and holds the two values that
 * layout binds to: a NewsDetailBean and a Boolean flag. The static inflate and bind methods create
 * an instance either from a fresh inflation or from an existing view. Both routes go through
 * ViewDataBinding helpers keyed by R.layout.item_picture_new. The setters are abstract, so a
 * subclass decides how a new value reaches the views, while the getters return the stored fields
 * unchanged.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import com.me.common.view.textview.FontTextView;

public abstract class ItemPictureNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mIvImg1;

  @NonNull
  public final ImageView mIvImg2;

  @NonNull
  public final FontTextView mTvPicMore;

  @NonNull
  public final FontTextView mTvRecommendDebug;

  @NonNull
  public final FontTextView mTvTitle;

  @Bindable
  protected NewsDetailBean mData;

  /**
   * Null is accepted; ItemPictureNewBindingImpl unboxes it with safeUnbox, so null acts as false
   * when deciding visibility.
   */
  @Bindable
  protected Boolean mRecommendContent;

  /**
   * Receives view references that a subclass has already located in the inflated tree;
   * _localFieldCount is passed through to ViewDataBinding unchanged.
   */
  protected ItemPictureNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mIvImg1, ImageView mIvImg2, FontTextView mTvPicMore,
      FontTextView mTvRecommendDebug, FontTextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvImg1 = mIvImg1;
    this.mIvImg2 = mIvImg2;
    this.mTvPicMore = mTvPicMore;
    this.mTvRecommendDebug = mTvRecommendDebug;
    this.mTvTitle = mTvTitle;
  }

  public abstract void setData(@Nullable NewsDetailBean data);

  @Nullable
  public NewsDetailBean getData() {
    return mData;
  }

  public abstract void setRecommendContent(@Nullable Boolean recommendContent);

  @Nullable
  public Boolean getRecommendContent() {
    return mRecommendContent;
  }

  @NonNull
  public static ItemPictureNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPictureNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemPictureNewBinding>inflateInternal(inflater, R.layout.item_picture_new, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPictureNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPictureNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPictureNewBinding>inflateInternal(inflater, R.layout.item_picture_new, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from item_picture_new rather than inflating a new one.
   */
  public static ItemPictureNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component, while the plain ones pass
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static ItemPictureNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPictureNewBinding)bind(component, view, R.layout.item_picture_new);
  }
}
