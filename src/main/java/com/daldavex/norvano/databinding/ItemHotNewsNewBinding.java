/*
 * Typed binding for the item_hot_news_new layout. It exposes a label text view, a
 * HorizontalScrollView and a "more" text view, along with one bindable NewsDetailBean. Static bind
 * and inflate overloads build it from an existing view or by inflating the layout, and each
 * non-deprecated overload supplies DataBindingUtil's default component. getData returns the held
 * bean, while setData is implemented by the subclass, which writes the bean's title into the
 * label.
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

public abstract class ItemHotNewsNewBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView mHotNewLabel;

  /**
   * No expression in the subclass writes to this view; it is exposed for callers to use directly.
   */
  @NonNull
  public final HorizontalScrollView mHsv;

  @NonNull
  public final FontTextView mTvHotNewMore;

  @Bindable
  protected NewsDetailBean mData;

  /**
   * Receives views already located by the subclass, in this parameter order.
   */
  protected ItemHotNewsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView mHotNewLabel, HorizontalScrollView mHsv, FontTextView mTvHotNewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mHotNewLabel = mHotNewLabel;
    this.mHsv = mHsv;
    this.mTvHotNewMore = mTvHotNewMore;
  }

  public static ItemHotNewsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHotNewsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for this layout id and view.
    return (ItemHotNewsNewBinding)ViewDataBinding.bind(component, view, R.layout.item_hot_news_new);
  }

  @NonNull
  public static ItemHotNewsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotNewsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the result unattached.
    return (ItemHotNewsNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_news_new, null, false, component);
  }

  @NonNull
  public static ItemHotNewsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHotNewsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses root for layout params and adds the view to it only when attachToRoot is true.
    return (ItemHotNewsNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_hot_news_new, root, attachToRoot, component);
  }

  @Nullable
  public NewsDetailBean getData() {
    // Returns null until setData is first called.
    return mData;
  }

  public abstract void setData(@Nullable NewsDetailBean data);
}
