/*
 * Abstract binding for R.layout.item_web_view that exposes the layout's CommonWebView and its
 * LinearLayout container as public final fields. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Each overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the deprecated
 * overload, which does the actual work. Subclasses supply the two views through the protected
 * constructor.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.mvvm.wdiget.webview.CommonWebView;

public abstract class ItemWebViewBinding extends ViewDataBinding {
  @NonNull
  public final CommonWebView mWebView;

  @NonNull
  public final LinearLayout mWebViewContainer;

  protected ItemWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonWebView mWebView, LinearLayout mWebViewContainer) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    // ItemWebViewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.mWebView = mWebView;
    this.mWebViewContainer = mWebViewContainer;
  }

  @NonNull
  public static ItemWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, with no layout params
    // taken from a parent.
    return ViewDataBinding.<ItemWebViewBinding>inflateInternal(inflater, R.layout.item_web_view, null, false, component);
  }

  @NonNull
  public static ItemWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the view is added to root as part of inflation.
    return ViewDataBinding.<ItemWebViewBinding>inflateInternal(inflater, R.layout.item_web_view, root, attachToRoot, component);
  }

  public static ItemWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from R.layout.item_web_view, since that layout id is what the
    // binding is resolved against.
    return (ItemWebViewBinding)bind(component, view, R.layout.item_web_view);
  }
}
