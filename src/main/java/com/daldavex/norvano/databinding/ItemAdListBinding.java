/*
 * Gives typed access to the layout R.layout.item_ad_list, whose one bound view is an
 * ATNativeAdView named mAtNativeAdView. Each static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_ad_list layout id. The
 * shorter forms fill in DataBindingUtil.getDefaultComponent() as the binding component. The forms
 * without a parent return an unattached view, inflated with a null root and attachToRoot false.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.anythink.nativead.api.ATNativeAdView;
import com.daldavex.norvano.R;

public abstract class ItemAdListBinding extends ViewDataBinding {
  @NonNull
  public final ATNativeAdView mAtNativeAdView;

  /**
   * The subclass supplies the view pulled from its mapBindings array. Storing it as a final field
   * fixes the reference for the life of the binding.
   */
  protected ItemAdListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ATNativeAdView mAtNativeAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAtNativeAdView = mAtNativeAdView;
  }

  @NonNull
  public static ItemAdListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdListBinding>inflateInternal(inflater, R.layout.item_ad_list, null, false, component);
  }

  @NonNull
  public static ItemAdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdListBinding>inflateInternal(inflater, R.layout.item_ad_list, root, attachToRoot, component);
  }

  public static ItemAdListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdListBinding bind(@NonNull View view, @Nullable Object component) {
    // Which concrete binding gets created depends on the layout id passed here. The cast therefore
    // holds only for views inflated from item_ad_list.
    return (ItemAdListBinding)bind(component, view, R.layout.item_ad_list);
  }
}
