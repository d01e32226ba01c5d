/*
 * Abstract binding for item_main_video_list that exposes a nested binding for an included bottom
 * layout, a NorvanoView, a title text view and a text view named mTvRecommendDebug. It also holds
 * two bindable variables, a NewsDetailBean named data and a Boolean named recommendContent.
 * includeBottom is itself a binding, so the views of the included layout are reached through it
 * rather than through fields here. The setters are abstract, so the concrete subclass decides how
 * each value reaches the views; the getters return the last values set. Factories fill in the
 * default component and end in inflateInternal or bind with R.layout.item_main_video_list.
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

import com.daldavex.norvano.R;
import com.norvano.video.view.NorvanoView;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import com.me.common.view.textview.FontTextView;

public abstract class ItemMainVideoListBinding extends ViewDataBinding {
  /**
   * Typed as ItemBottomVideoHomeBinding, so the included layout's views and variables are set
   * through this object.
   */
  @NonNull
  public final ItemBottomVideoHomeBinding includeBottom;

  @NonNull
  public final NorvanoView mNorvanoView;

  @NonNull
  public final FontTextView mTvRecommendDebug;

  @NonNull
  public final FontTextView mTvTitle;

  @Bindable
  protected NewsDetailBean mData;

  /**
   * A boxed Boolean with three states (null, true, false); it is null until setRecommendContent is
   * called, so unboxing it before then throws NullPointerException.
   */
  @Bindable
  protected Boolean mRecommendContent;

  /**
   * Receives the views and the nested binding already located by a subclass; the int count is
   * passed to the superclass unchanged.
   */
  protected ItemMainVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemBottomVideoHomeBinding includeBottom, NorvanoView mNorvanoView,
      FontTextView mTvRecommendDebug, FontTextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBottom = includeBottom;
    this.mNorvanoView = mNorvanoView;
    this.mTvRecommendDebug = mTvRecommendDebug;
    this.mTvTitle = mTvTitle;
  }

  @Nullable
  public NewsDetailBean getData() {
    return mData;
  }

  public abstract void setData(@Nullable NewsDetailBean data);

  @Nullable
  public Boolean getRecommendContent() {
    return mRecommendContent;
  }

  public abstract void setRecommendContent(@Nullable Boolean recommendContent);

  @NonNull
  public static ItemMainVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMainVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainVideoListBinding>inflateInternal(inflater, R.layout.item_main_video_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemMainVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ItemMainVideoListBinding>inflateInternal(inflater, R.layout.item_main_video_list, null, false, component);
  }

  public static ItemMainVideoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainVideoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, so the view must come from item_main_video_list.
    return (ItemMainVideoListBinding)bind(component, view, R.layout.item_main_video_list);
  }
}
