package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;

/**
 * Binding for R.layout.aty_main: the pager of the main pages, the bottom tab bar and the guide
 * overlay.
 */
public abstract class AtyMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout mGuideView;

  @NonNull
  public final tablayout.CommonTabLayout mMainTab;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 mViewPager2;

  protected AtyMainBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      android.widget.FrameLayout mGuideView,
      tablayout.CommonTabLayout mMainTab,
      androidx.viewpager2.widget.ViewPager2 mViewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mGuideView = mGuideView;
    this.mMainTab = mMainTab;
    this.mViewPager2 = mViewPager2;
  }

  @NonNull
  public static AtyMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AtyMainBinding>inflateInternal(inflater, R.layout.aty_main, root, attachToRoot, component);
  }

  @NonNull
  public static AtyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AtyMainBinding>inflateInternal(inflater, R.layout.aty_main, null, false, component);
  }

  public static AtyMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyMainBinding)bind(component, view, R.layout.aty_main);
  }
}
