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
 * Binding for R.layout.toolbar_diamond, the diamond entry of the main toolbar. Its root,
 * mClDiamond, is the view the home guide points at.
 */
public abstract class ToolbarDiamondBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mClDiamond;

  @NonNull
  public final com.me.common.view.textview.FontTextView mTvDiamond;

  protected ToolbarDiamondBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout mClDiamond,
      com.me.common.view.textview.FontTextView mTvDiamond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mClDiamond = mClDiamond;
    this.mTvDiamond = mTvDiamond;
  }

  @NonNull
  public static ToolbarDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarDiamondBinding>inflateInternal(inflater, R.layout.toolbar_diamond, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDiamondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarDiamondBinding>inflateInternal(inflater, R.layout.toolbar_diamond, null, false, component);
  }

  public static ToolbarDiamondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarDiamondBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarDiamondBinding)bind(component, view, R.layout.toolbar_diamond);
  }
}
