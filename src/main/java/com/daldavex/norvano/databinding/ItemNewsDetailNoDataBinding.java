/*
 * Base binding for the empty-state layout item_news_detail_no_data, exposing its single text view
 * mTvNoData. The static bind and inflate overloads either wrap an existing view or inflate the
 * layout. The shorter overloads pass DataBindingUtil's default component to the deprecated ones,
 * which cast the result of ViewDataBinding's bind or inflateInternal to this type.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.common.view.textview.FontTextView;

public abstract class ItemNewsDetailNoDataBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView mTvNoData;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete class
   * passes 0.
   */
  protected ItemNewsDetailNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView mTvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTvNoData = mTvNoData;
  }

  public static ItemNewsDetailNoDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsDetailNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsDetailNoDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the view was inflated from item_news_detail_no_data.
    return (ItemNewsDetailNoDataBinding)bind(component, view, R.layout.item_news_detail_no_data);
  }

  @Deprecated
  @NonNull
  public static ItemNewsDetailNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemNewsDetailNoDataBinding)inflateInternal(inflater, R.layout.item_news_detail_no_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsDetailNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsDetailNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and is not attached, so the caller must add the
    // returned root to a container.
    return (ItemNewsDetailNoDataBinding)inflateInternal(inflater, R.layout.item_news_detail_no_data, null, false, component);
  }
}
