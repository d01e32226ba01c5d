/*
 * Exposes the ad_list_item layout as an ATNativeView container plus the nested binding of the
 * ad_bottom_big_media_top_title layout included inside it. A list row can therefore reach both the
 * ad container and each of the included ad views. The inflate and bind overloads follow the same
 * pattern as the other bindings and all resolve to R.layout.ad_list_item.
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

public abstract class AdListItemBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeView adContainer;

  /**
   * This is a whole binding rather than a view: its fields reach the included layout's views, and
   * it is rebound along with this one.
   */
  @NonNull
  public final AdBottomBigMediaTopTitleBinding selfRenderView;

  protected AdListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeView adContainer, AdBottomBigMediaTopTitleBinding selfRenderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.selfRenderView = selfRenderView;
  }

  @NonNull
  public static AdListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the view unattached.
    return ViewDataBinding.<AdListItemBinding>inflateInternal(inflater, R.layout.ad_list_item, null, false, component);
  }

  @NonNull
  public static AdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdListItemBinding>inflateInternal(inflater, R.layout.ad_list_item, root, attachToRoot, component);
  }

  public static AdListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's layout being ad_list_item.
    return (AdListItemBinding)bind(component, view, R.layout.ad_list_item);
  }
}
