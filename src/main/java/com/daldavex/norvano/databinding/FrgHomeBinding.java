/*
 * Holds the views of frg_home, along with the binding of an included toolbar layout and a bindable
 * ActionHandler. The views are an app bar with tabs, a ViewPager2, and a tab-more button. Static
 * inflate and bind overloads all resolve to R.layout.frg_home, using DataBindingUtil's default
 * component when none is given. The included toolbar is exposed as its own binding object, so its
 * views are reached through mIncludeMainToolbar rather than directly. The handler is written only
 * through the abstract setClick, so the subclass can mark itself dirty and notify observers.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.daldavex.norvano.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.me.mvvm.ui.fragment.home.HomeFrg;

public abstract class FrgHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout mHomeAppBarLayout;

  @NonNull
  public final ImageButton mIbTabMore;

  /**
   * Nested binding for the included layout_main_toolbar. The subclass ties it to this binding so
   * both are rebound together.
   */
  @NonNull
  public final LayoutMainToolbarBinding mIncludeMainToolbar;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final ViewPager2 mViewPager2;

  /**
   * Null until setClick is called. The subclass reads it afresh on each click.
   */
  @Bindable
  protected HomeFrg.ActionHandler mClick;

  /**
   * The subclass passes a _localFieldCount of 1, and onFieldChange treats local field 0 as the
   * included toolbar.
   */
  protected FrgHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout mHomeAppBarLayout, ImageButton mIbTabMore,
      LayoutMainToolbarBinding mIncludeMainToolbar, TabLayout mTabLayout, ViewPager2 mViewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mHomeAppBarLayout = mHomeAppBarLayout;
    this.mIbTabMore = mIbTabMore;
    this.mIncludeMainToolbar = mIncludeMainToolbar;
    this.mTabLayout = mTabLayout;
    this.mViewPager2 = mViewPager2;
  }

  /**
   * Implementations store click in mClick, mark it dirty, and notify property id 9.
   */
  public abstract void setClick(@Nullable HomeFrg.ActionHandler click);

  @Nullable
  public HomeFrg.ActionHandler getClick() {
    return mClick;
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.frg_home makes the result the binding class registered for that layout.
    return ViewDataBinding.<FrgHomeBinding>inflateInternal(inflater, R.layout.frg_home, root, attachToRoot, component);
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FrgHomeBinding>inflateInternal(inflater, R.layout.frg_home, null, false, component);
  }

  public static FrgHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding class built for view, which is what the cast expects.
    return (FrgHomeBinding)bind(component, view, R.layout.frg_home);
  }
}
