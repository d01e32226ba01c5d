/*
 * Gives typed access to three views of the item_recommend layout, a HorizontalScrollView and two
 * FontTextViews, and holds one bindable NewsDetailBean. The static inflate and bind methods build
 * an instance from a new inflation or an existing view through ViewDataBinding with
 * R.layout.item_recommend. setData is abstract, so a subclass decides whether the bean reaches the
 * views.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import com.me.common.view.textview.FontTextView;

public abstract class ItemRecommendBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final FontTextView mTvMore;

  @NonNull
  public final FontTextView mTvTitle;

  /**
   * Written by the subclass's setData; getData returns it as stored, including null.
   */
  @Bindable
  protected NewsDetailBean mData;

  /**
   * Receives views a subclass has already located; _localFieldCount goes to ViewDataBinding
   * untouched.
   */
  protected ItemRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView mHsv, FontTextView mTvMore, FontTextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mHsv = mHsv;
    this.mTvMore = mTvMore;
    this.mTvTitle = mTvTitle;
  }

  public abstract void setData(@Nullable NewsDetailBean data);

  @Nullable
  public NewsDetailBean getData() {
    return mData;
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendBinding>inflateInternal(inflater, R.layout.item_recommend, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_recommend instead of inflating a new one.
   */
  public static ItemRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit component; the plain ones use
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  public static ItemRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendBinding)bind(component, view, R.layout.item_recommend);
  }
}
