/*
 * Typed binding for the item_hot_news_child row. It holds an image view, source and title text
 * views, a nested binding for the included item_up_look_comment layout, and one bindable
 * NewsDetailBean. Static bind and inflate overloads build it from a view or by inflation,
 * supplying DataBindingUtil's default component when none is given. getData returns the stored
 * bean, while setData is left to the subclass, which also marks the bean dirty and schedules the
 * views to refresh.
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

public abstract class ItemHotNewsChildBinding extends ViewDataBinding {
  /**
   * Binding of the included bottom layout, created during the same inflation. The subclass
   * forwards the bean, the lifecycle owner and invalidation to it.
   */
  @NonNull
  public final ItemUpLookCommentBinding includeBindBottom;

  @NonNull
  public final ImageView mIvImg;

  @NonNull
  public final FontTextView mTvSource;

  @NonNull
  public final FontTextView mTvTitle;

  /**
   * Bean shown by the row. It may be null, in which case the subclass sets both text views to
   * null.
   */
  @Bindable
  protected NewsDetailBean mData;

  protected ItemHotNewsChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemUpLookCommentBinding includeBindBottom, ImageView mIvImg, FontTextView mTvSource,
      FontTextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeBindBottom = includeBindBottom;
    this.mIvImg = mIvImg;
    this.mTvSource = mTvSource;
    this.mTvTitle = mTvTitle;
  }

  public static ItemHotNewsChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotNewsChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHotNewsChildBinding)ViewDataBinding.bind(component, view, R.layout.item_hot_news_child);
  }

  @NonNull
  public static ItemHotNewsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotNewsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the result unattached.
    return (ItemHotNewsChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_news_child, null, false, component);
  }

  @NonNull
  public static ItemHotNewsChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotNewsChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses the given parent for the root's layout params, and attaches to it only when
    // attachToRoot is true.
    return (ItemHotNewsChildBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_news_child, root, attachToRoot, component);
  }

  @Nullable
  public NewsDetailBean getData() {
    // Returns the last bean given to setData, or null before any call.
    return mData;
  }

  public abstract void setData(@Nullable NewsDetailBean data);
}
