package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

/**
 * Binding for R.layout.item_trending_style1, a trending row with a picture, its title and its
 * source, bound to a NewsDetailBean.
 */
public abstract class ItemTrendingStyle1Binding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView mIvPic;

  @NonNull
  public final com.me.common.view.textview.FontTextView mTvSource;

  @NonNull
  public final com.me.common.view.textview.FontTextView mTvTitle;

  @Bindable
  protected com.me.mvvm.data.model.bean.NewsDetailBean mData;

  protected ItemTrendingStyle1Binding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      android.widget.ImageView mIvPic,
      com.me.common.view.textview.FontTextView mTvSource,
      com.me.common.view.textview.FontTextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvPic = mIvPic;
    this.mTvSource = mTvSource;
    this.mTvTitle = mTvTitle;
  }

  public abstract void setData(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean data);

  @Nullable
  public com.me.mvvm.data.model.bean.NewsDetailBean getData() {
    return mData;
  }

  @NonNull
  public static ItemTrendingStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrendingStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrendingStyle1Binding>inflateInternal(inflater, R.layout.item_trending_style1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrendingStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrendingStyle1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTrendingStyle1Binding>inflateInternal(inflater, R.layout.item_trending_style1, null, false, component);
  }

  public static ItemTrendingStyle1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrendingStyle1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrendingStyle1Binding)bind(component, view, R.layout.item_trending_style1);
  }
}
