/*
 * Holds the two values the item_video_home layout reads, mData and mRecommendContent, and exposes
 * its views as final fields. setData and setRecommendContent are left to a concrete subclass,
 * which stores into those fields and refreshes the views. The getters return whatever was stored
 * last, or null before any call. The inflate overloads build the tree from
 * R.layout.item_video_home and bind wraps an existing view. The overloads without a component
 * forward DataBindingUtil's default one.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvano.video.view.NorvanoView;
import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import com.me.common.view.textview.FontTextView;

/**
 * Binding for item_video_home: a title, a NorvanoView, a recommend debug label and the included
 * bottom layout. It is fed by a NewsDetailBean and a recommendContent flag.
 */
public abstract class ItemVideoHomeBinding extends ViewDataBinding {
  /**
   * Binding of the included bottom layout, through which that layout's own views and variables are
   * reached.
   */
  @NonNull
  public final ItemNewsBottomBinding includeBottom;

  @NonNull
  public final NorvanoView mNorvanoView;

  @NonNull
  public final FontTextView mTvRecommendDebug;

  @NonNull
  public final FontTextView mTvTitle;

  @Bindable
  protected NewsDetailBean mData;

  /**
   * A boxed Boolean, so null stays distinct from false. How null is shown depends on the subclass.
   */
  @Bindable
  protected Boolean mRecommendContent;

  /**
   * Receives the views already found in the inflated tree, including the nested binding for the
   * included bottom layout.
   */
  protected ItemVideoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemNewsBottomBinding includeBottom, NorvanoView mNorvanoView,
      FontTextView mTvRecommendDebug, FontTextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBottom = includeBottom;
    this.mNorvanoView = mNorvanoView;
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
  public static ItemVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemVideoHomeBinding>inflateInternal(inflater, R.layout.item_video_home, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no container layout parameters and stays detached.
    return ViewDataBinding.<ItemVideoHomeBinding>inflateInternal(inflater, R.layout.item_video_home, null, false, component);
  }

  public static ItemVideoHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the view against the item_video_home layout id and casts the result to this binding
    // type.
    return (ItemVideoHomeBinding)bind(component, view, R.layout.item_video_home);
  }
}
