/*
 * Abstract binding for item_news_bottom that exposes a Guideline, the ImageButton mIbDelete, two
 * text views and a nested ItemUpLookCommentBinding for an included layout. It also holds two
 * bindable variables: a NewsDetailBean named bindData and a NewsDeleteHelper named bindClick. The
 * concrete subclass implements both setters, so it decides how the bean and the helper reach the
 * views, while the getters return whatever was last set, null until then. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent(), and all factories end in
 * inflateInternal or bind with R.layout.item_news_bottom.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.ui.adapter.NewsDeleteHelper;

import com.me.common.view.textview.FontTextView;

public abstract class ItemNewsBottomBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline3;

  /**
   * A nested binding, so the included layout's views and variables are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final ItemUpLookCommentBinding includeNewsBindBottom;

  @NonNull
  public final ImageButton mIbDelete;

  @NonNull
  public final FontTextView mTvSource;

  @NonNull
  public final FontTextView mTvTag;

  /**
   * Null until setBindClick is called; the getter returns it as is.
   */
  @Bindable
  protected NewsDeleteHelper mBindClick;

  @Bindable
  protected NewsDetailBean mBindData;

  /**
   * Receives the views and the nested binding already located by a subclass; the int count is
   * passed to the superclass unchanged.
   */
  protected ItemNewsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline3, ItemUpLookCommentBinding includeNewsBindBottom,
      ImageButton mIbDelete, FontTextView mTvSource, FontTextView mTvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline3 = guideline3;
    this.includeNewsBindBottom = includeNewsBindBottom;
    this.mIbDelete = mIbDelete;
    this.mTvSource = mTvSource;
    this.mTvTag = mTvTag;
  }

  @Nullable
  public NewsDeleteHelper getBindClick() {
    return mBindClick;
  }

  /**
   * Implementations store the helper and schedule a rebind; null is accepted.
   */
  public abstract void setBindClick(@Nullable NewsDeleteHelper bindClick);

  @Nullable
  public NewsDetailBean getBindData() {
    return mBindData;
  }

  /**
   * Implementations store the bean and schedule a rebind; null is accepted.
   */
  public abstract void setBindData(@Nullable NewsDetailBean bindData);

  @NonNull
  public static ItemNewsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsBottomBinding>inflateInternal(inflater, R.layout.item_news_bottom, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<ItemNewsBottomBinding>inflateInternal(inflater, R.layout.item_news_bottom, null, false, component);
  }

  public static ItemNewsBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, so the view must come from item_news_bottom.
    return (ItemNewsBottomBinding)bind(component, view, R.layout.item_news_bottom);
  }
}
