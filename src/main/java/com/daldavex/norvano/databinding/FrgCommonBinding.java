/*
 * Gives typed access to the five views with ids in the frg_common layout: an app bar, a back
 * button, a pull-to-refresh container, a RecyclerView and a title text view. The inflate and bind
 * overloads lead into ViewDataBinding, which creates the concrete subclass and passes these views
 * to the protected constructor. The layout declares no binding variables, so the object only holds
 * view references.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.me.common.view.textview.FontTextView;

public abstract class FrgCommonBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout mAppBar;

  @NonNull
  public final ImageButton mIbBack;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final FontTextView mTvTitle;

  /**
   * Each view is kept in a final field for the binding's lifetime. _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected FrgCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout mAppBar, ImageButton mIbBack, SmartRefreshLayout mRefreshLayout,
      RecyclerView mRv, FontTextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAppBar = mAppBar;
    this.mIbBack = mIbBack;
    this.mRefreshLayout = mRefreshLayout;
    this.mRv = mRv;
    this.mTvTitle = mTvTitle;
  }

  @NonNull
  public static FrgCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which may be null, and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FrgCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added under root. The returned binding still
    // points at the layout's own views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FrgCommonBinding>inflateInternal(inflater, R.layout.frg_common, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FrgCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<FrgCommonBinding>inflateInternal(inflater, R.layout.frg_common, null, false, component);
  }

  public static FrgCommonBinding bind(@NonNull View view) {
    // The view must be the root of an inflated frg_common tree. The layout id passed along is what
    // selects this binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgCommonBinding bind(@NonNull View view, @Nullable Object component) {
    return (FrgCommonBinding)bind(component, view, R.layout.frg_common);
  }
}
