/*
 * Abstract binding for R.layout.layout_main_toolbar that exposes an included toolbar_diamond
 * layout as a nested ToolbarDiamondBinding, plus a FontTextView and a TextBanner. The protected
 * constructor takes these three in a fixed order from the subclass. The inflate overloads go
 * through ViewDataBinding.inflateInternal, and bind wraps an existing view. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated forms.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.common.view.banner.TextBanner;

import com.me.common.view.textview.FontTextView;

public abstract class LayoutMainToolbarBinding extends ViewDataBinding {
  /**
   * A binding rather than a view: callers reach the included layout's views through it.
   * LayoutMainToolbarBindingImpl observes it as local field 0.
   */
  @NonNull
  public final ToolbarDiamondBinding mIncludeDiamond;

  @NonNull
  public final FontTextView mSearchTv;

  @NonNull
  public final TextBanner mTextBanner;

  /**
   * _localFieldCount counts observed fields. LayoutMainToolbarBindingImpl passes 1 for the
   * included binding.
   */
  protected LayoutMainToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarDiamondBinding mIncludeDiamond, FontTextView mSearchTv, TextBanner mTextBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIncludeDiamond = mIncludeDiamond;
    this.mSearchTv = mSearchTv;
    this.mTextBanner = mTextBanner;
  }

  @NonNull
  public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutMainToolbarBinding>inflateInternal(inflater, R.layout.layout_main_toolbar, null, false, component);
  }

  @NonNull
  public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMainToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMainToolbarBinding>inflateInternal(inflater, R.layout.layout_main_toolbar, root, attachToRoot, component);
  }

  public static LayoutMainToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMainToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to come from R.layout.layout_main_toolbar.
    return (LayoutMainToolbarBinding)bind(component, view, R.layout.layout_main_toolbar);
  }
}
