package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

/**
 * Binding for R.layout.frg_search_news: the search history list and its loading view.
 */
public abstract class FrgSearchNewsBinding extends ViewDataBinding {
  @NonNull
  public final com.me.common.view.loading.CustomLoadingView mLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRv;

  protected FrgSearchNewsBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      com.me.common.view.loading.CustomLoadingView mLoading,
      androidx.recyclerview.widget.RecyclerView mRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLoading = mLoading;
    this.mRv = mRv;
  }

  @NonNull
  public static FrgSearchNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgSearchNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgSearchNewsBinding>inflateInternal(inflater, R.layout.frg_search_news, root, attachToRoot, component);
  }

  @NonNull
  public static FrgSearchNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgSearchNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrgSearchNewsBinding>inflateInternal(inflater, R.layout.frg_search_news, null, false, component);
  }

  public static FrgSearchNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgSearchNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrgSearchNewsBinding)bind(component, view, R.layout.frg_search_news);
  }
}
