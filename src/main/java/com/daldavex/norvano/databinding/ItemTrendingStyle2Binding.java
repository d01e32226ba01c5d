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
 * Binding for R.layout.item_trending_style2: the title of the trending news (data) and two
 * included item_trending_style2_item rows for its first two entries (data1 and data2).
 */
public abstract class ItemTrendingStyle2Binding extends ViewDataBinding {
  @NonNull
  public final com.daldavex.norvano.databinding.ItemTrendingStyle2ItemBinding includeBottomOne;

  @NonNull
  public final com.daldavex.norvano.databinding.ItemTrendingStyle2ItemBinding includeBottomTwo;

  @NonNull
  public final com.me.common.view.textview.FontTextView mTvTitle;

  @Bindable
  protected com.me.mvvm.data.model.bean.NewsDetailBean mData;

  @Bindable
  protected com.me.mvvm.data.model.bean.NewsDetailBean mData1;

  @Bindable
  protected com.me.mvvm.data.model.bean.NewsDetailBean mData2;

  protected ItemTrendingStyle2Binding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      com.daldavex.norvano.databinding.ItemTrendingStyle2ItemBinding includeBottomOne,
      com.daldavex.norvano.databinding.ItemTrendingStyle2ItemBinding includeBottomTwo,
      com.me.common.view.textview.FontTextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBottomOne = includeBottomOne;
    this.includeBottomTwo = includeBottomTwo;
    this.mTvTitle = mTvTitle;
  }

  public abstract void setData(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean data);

  @Nullable
  public com.me.mvvm.data.model.bean.NewsDetailBean getData() {
    return mData;
  }

  public abstract void setData1(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean data1);

  @Nullable
  public com.me.mvvm.data.model.bean.NewsDetailBean getData1() {
    return mData1;
  }

  public abstract void setData2(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean data2);

  @Nullable
  public com.me.mvvm.data.model.bean.NewsDetailBean getData2() {
    return mData2;
  }

  @NonNull
  public static ItemTrendingStyle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrendingStyle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrendingStyle2Binding>inflateInternal(inflater, R.layout.item_trending_style2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrendingStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrendingStyle2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTrendingStyle2Binding>inflateInternal(inflater, R.layout.item_trending_style2, null, false, component);
  }

  public static ItemTrendingStyle2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrendingStyle2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrendingStyle2Binding)bind(component, view, R.layout.item_trending_style2);
  }
}
