/*
 * Exposes the views of the frg_discover layout, a refresh container and a list, as typed non-null
 * fields, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every inflate and bind overload resolves to R.layout.frg_discover. The
 * overloads that take no component pass DataBindingUtil's default component. The concrete subclass
 * decides which view objects fill the fields.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FrgDiscoverBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView mRv;

  /**
   * Receives the views the subclass has already located and stores them. _localFieldCount is
   * handed to the base class unchanged.
   */
  protected FrgDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout mRefreshLayout, RecyclerView mRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRefreshLayout = mRefreshLayout;
    this.mRv = mRv;
  }

  @NonNull
  public static FrgDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaches it only when attachToRoot is true,
    // and returns the binding for the new top view.
    return ViewDataBinding.<FrgDiscoverBinding>inflateInternal(inflater, R.layout.frg_discover, root, attachToRoot, component);
  }

  @NonNull
  public static FrgDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is detached and the caller
    // must add it to a container.
    return ViewDataBinding.<FrgDiscoverBinding>inflateInternal(inflater, R.layout.frg_discover, null, false, component);
  }

  public static FrgDiscoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgDiscoverBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for view, which is what makes
    // this cast match.
    return (FrgDiscoverBinding)bind(component, view, R.layout.frg_discover);
  }
}
