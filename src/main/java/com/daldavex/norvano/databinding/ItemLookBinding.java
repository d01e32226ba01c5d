/*
 * Abstract binding for the item_look layout that exposes its single count text view and one
 * bindable NewsDetailBean named bindBottom. Callers set the bean through setBindBottom, whose
 * concrete implementation decides how the view reflects it, while getBindBottom returns the last
 * value set, null until then. The static inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and route to inflateInternal or bind with
 * R.layout.item_look.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import com.me.common.view.textview.FontTextView;

public abstract class ItemLookBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView mTvLookNum;

  @Bindable
  protected NewsDetailBean mBindBottom;

  protected ItemLookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView mTvLookNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTvLookNum = mTvLookNum;
  }

  @Nullable
  public NewsDetailBean getBindBottom() {
    return mBindBottom;
  }

  /**
   * Implementations must store the bean and schedule a rebind; null is accepted.
   */
  public abstract void setBindBottom(@Nullable NewsDetailBean bindBottom);

  @NonNull
  public static ItemLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLookBinding>inflateInternal(inflater, R.layout.item_look, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, so the returned root view is not attached to any parent.
    return ViewDataBinding.<ItemLookBinding>inflateInternal(inflater, R.layout.item_look, null, false, component);
  }

  public static ItemLookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLookBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, so the view must come from item_look.
    return (ItemLookBinding)bind(component, view, R.layout.item_look);
  }
}
