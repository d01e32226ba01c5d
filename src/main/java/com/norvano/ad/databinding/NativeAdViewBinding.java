/*
 * Exposes the native_ad_view layout, whose root is an ATNativeView, together with the nested
 * binding of the native_self layout included in it. Callers use the inflate overloads to create
 * the tree, or bind to wrap a view that is already inflated. Every overload resolves to
 * R.layout.native_ad_view, and the shorter forms pass the default component.
 */
package com.norvano.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeView;
import com.norvano.ad.R;

public abstract class NativeAdViewBinding extends ViewDataBinding {
  /**
   * This is the layout's root, not a child view.
   */
  @NonNull
  public final ATNativeView nativeAdView;

  /**
   * Binding for the included native_self layout; it gives access to that layout's views and is
   * rebound with this one.
   */
  @NonNull
  public final NativeSelfBinding nativeSelfrenderView;

  protected NativeAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeView nativeAdView, NativeSelfBinding nativeSelfrenderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdView = nativeAdView;
    this.nativeSelfrenderView = nativeSelfrenderView;
  }

  @NonNull
  public static NativeAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left unattached, so the caller must add the root where it is
    // needed.
    return ViewDataBinding.<NativeAdViewBinding>inflateInternal(inflater, R.layout.native_ad_view, null, false, component);
  }

  @NonNull
  public static NativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NativeAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NativeAdViewBinding>inflateInternal(inflater, R.layout.native_ad_view, root, attachToRoot, component);
  }

  public static NativeAdViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NativeAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from native_ad_view.
    return (NativeAdViewBinding)bind(component, view, R.layout.native_ad_view);
  }
}
