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
 * Binding for R.layout.aty_channel_edite, the channel editor of the news and video tabs: a toolbar
 * and the list of channels.
 */
public abstract class AtyChannelEditeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mRv;

  @NonNull
  public final androidx.appcompat.widget.Toolbar mToolbar;

  protected AtyChannelEditeBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView mRv,
      androidx.appcompat.widget.Toolbar mToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mRv = mRv;
    this.mToolbar = mToolbar;
  }

  @NonNull
  public static AtyChannelEditeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyChannelEditeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AtyChannelEditeBinding>inflateInternal(inflater, R.layout.aty_channel_edite, root, attachToRoot, component);
  }

  @NonNull
  public static AtyChannelEditeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AtyChannelEditeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AtyChannelEditeBinding>inflateInternal(inflater, R.layout.aty_channel_edite, null, false, component);
  }

  public static AtyChannelEditeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AtyChannelEditeBinding bind(@NonNull View view, @Nullable Object component) {
    return (AtyChannelEditeBinding)bind(component, view, R.layout.aty_channel_edite);
  }
}
