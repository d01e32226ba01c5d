/*
 * Names the views of frg_ngo as non-null fields, along with the binding of the included main
 * toolbar. The views are an app bar with a collapsing toolbar layout, a refresh container, and a
 * list. No variable is declared, so the binding only gives typed access to views and static ways
 * to obtain an instance. Every inflate and bind overload resolves to R.layout.frg_ngo, and the
 * forms without a component take DataBindingUtil's default component. The view objects themselves
 * come from a subclass, which supplies them to the constructor.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FrgNgoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  /**
   * A separate binding object for the included toolbar layout. Reach the toolbar's views through
   * it, not through this class.
   */
  @NonNull
  public final LayoutMainToolbarBinding mIncludeMainToolbar;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView mRv;

  /**
   * The subclass supplies each view after mapping the layout; this constructor only stores them.
   */
  protected FrgNgoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout ctl,
      LayoutMainToolbarBinding mIncludeMainToolbar, SmartRefreshLayout mRefreshLayout,
      RecyclerView mRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.ctl = ctl;
    this.mIncludeMainToolbar = mIncludeMainToolbar;
    this.mRefreshLayout = mRefreshLayout;
    this.mRv = mRv;
  }

  @NonNull
  public static FrgNgoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgNgoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates frg_ngo into root, attaches it only when attachToRoot is true, and
    // returns the binding for the top view.
    return ViewDataBinding.<FrgNgoBinding>inflateInternal(inflater, R.layout.frg_ngo, root, attachToRoot, component);
  }

  @NonNull
  public static FrgNgoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgNgoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<FrgNgoBinding>inflateInternal(inflater, R.layout.frg_ngo, null, false, component);
  }

  public static FrgNgoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgNgoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is built for view, so the cast matches the layout's
    // binding.
    return (FrgNgoBinding)bind(component, view, R.layout.frg_ngo);
  }
}
