/*
 * Gives typed access to the layout R.layout.item_ad_item, whose single bound view is a
 * NorvanoAdView exposed as adContainer. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by that layout id. Overloads
 * without a component argument substitute DataBindingUtil.getDefaultComponent(). Those without a
 * parent inflate detached, with a null root and attachToRoot false.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvano.ad.NorvanoAdView;
import com.daldavex.norvano.R;

public abstract class ItemAdItemBinding extends ViewDataBinding {
  @NonNull
  public final NorvanoAdView adContainer;

  /**
   * Receives the view cast from the slot array that the subclass builds with mapBindings. The
   * field is final, so callers always see the same container.
   */
  protected ItemAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NorvanoAdView adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }

  @NonNull
  public static ItemAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAdItemBinding>inflateInternal(inflater, R.layout.item_ad_item, null, false, component);
  }

  @NonNull
  public static ItemAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated view to root immediately. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAdItemBinding>inflateInternal(inflater, R.layout.item_ad_item, root, attachToRoot, component);
  }

  public static ItemAdItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAdItemBinding)bind(component, view, R.layout.item_ad_item);
  }
}
