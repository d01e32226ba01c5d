/*
 * Abstract binding for the item_trending layout, which exposes only its root RCRelativeLayout and
 * declares no bindable variables. Its inflate overloads end in inflateInternal with
 * R.layout.item_trending, and its bind overloads wrap an existing view. Both use the default
 * component when the caller gives none.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvano.ad.widget.rclayout.RCRelativeLayout;
import com.daldavex.norvano.R;

public abstract class ItemTrendingBinding extends ViewDataBinding {
    @NonNull
  public final RCRelativeLayout mRl;

  /**
   * Stores the root container the subclass looked up; the base constructor receives the root and
   * field count first.
   */
  protected ItemTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RCRelativeLayout mRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRl = mRl;
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component may be null; it is passed unchanged to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrendingBinding>inflateInternal(inflater, R.layout.item_trending, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTrendingBinding>inflateInternal(inflater, R.layout.item_trending, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_trending, using the default component.
   */
  public static ItemTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type for the item_trending layout id.
    return (ItemTrendingBinding)bind(component, view, R.layout.item_trending);
  }
}
