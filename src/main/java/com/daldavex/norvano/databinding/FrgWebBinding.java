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
 * Binding for R.layout.frg_web: a web view inside a refresh layout.
 */
public abstract class FrgWebBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final android.webkit.WebView mWebView;

  protected FrgWebBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      com.scwang.smartrefresh.layout.SmartRefreshLayout mRefreshLayout,
      android.webkit.WebView mWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshLayout = mRefreshLayout;
    this.mWebView = mWebView;
  }

  @NonNull
  public static FrgWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgWebBinding>inflateInternal(inflater, R.layout.frg_web, root, attachToRoot, component);
  }

  @NonNull
  public static FrgWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FrgWebBinding>inflateInternal(inflater, R.layout.frg_web, null, false, component);
  }

  public static FrgWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgWebBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrgWebBinding)bind(component, view, R.layout.frg_web);
  }
}
