/*
 * Declares the typed binding for the item_discover_head layout. It holds two LinearLayout
 * references that are captured at construction and fixed afterwards. Static entry points either
 * wrap a view that is already inflated or inflate the layout. Each shortcut fills in the default
 * binding component and then delegates to a deprecated overload, which hands the layout resource
 * to the ViewDataBinding helpers.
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

public abstract class ItemDiscoverHeadBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout discoverHeadLayout;

  @NonNull
  public final LinearLayout mLlContainer;

  /**
   * Subclasses pass in views already resolved from the layout. Because the fields are final, these
   * references last for the whole life of the binding.
   */
  protected ItemDiscoverHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout discoverHeadLayout, LinearLayout mLlContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discoverHeadLayout = discoverHeadLayout;
    this.mLlContainer = mLlContainer;
  }

  /**
   * Wraps an already inflated view. The view must come from item_discover_head, because the
   * deprecated overload looks the binding up by that layout id.
   */
  public static ItemDiscoverHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoverHeadBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDiscoverHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscoverHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of bind is cast to this type. The helper chooses the binding class from the
    // layout id it is given.
    return (ItemDiscoverHeadBinding)bind(component, view, R.layout.item_discover_head);
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding inflateInternal builds. The cast relies on that id being
    // item_discover_head.
    return (ItemDiscoverHeadBinding)inflateInternal(inflater, R.layout.item_discover_head, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDiscoverHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemDiscoverHeadBinding)inflateInternal(inflater, R.layout.item_discover_head, null, false, component);
  }
}
