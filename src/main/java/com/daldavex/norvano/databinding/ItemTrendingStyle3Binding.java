/*
 * Declares the typed binding for the style-3 trending layout. It holds the three text views, the
 * bindable bean, and the inflate and bind factories, and it leaves setData to the implementation,
 * which writes the title and description. The overloads without a component pass the default
 * component on to the deprecated overloads, which do the work through ViewDataBinding.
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

public abstract class ItemTrendingStyle3Binding extends ViewDataBinding {
  @NonNull
  public final FontTextView mTvDes;

  @NonNull
  public final com.me.common.view.textview.FontTextView mTvTitle;

  @NonNull
  public final FontTextView tag;

  /**
   * Set by setData in the implementation; getData returns this field as it stands, which is null
   * until a bean is set.
   */
  @Bindable
  protected NewsDetailBean mData;

  protected ItemTrendingStyle3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView mTvDes, com.me.common.view.textview.FontTextView mTvTitle, FontTextView tag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTvDes = mTvDes;
    this.mTvTitle = mTvTitle;
    this.tag = tag;
  }

  /**
   * Implementations store the bean, mark the binding dirty and request a rebind, so the views
   * update on the next binding pass rather than on return.
   */
  public abstract void setData(@Nullable NewsDetailBean data);

  @Nullable
  public NewsDetailBean getData() {
    return mData;
  }

  @NonNull
  public static ItemTrendingStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTrendingStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrendingStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_trending_style3 and returns its binding; with attachToRoot false, the root
    // only supplies layout parameters.
    return ViewDataBinding.<ItemTrendingStyle3Binding>inflateInternal(inflater, R.layout.item_trending_style3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTrendingStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the inflated row is returned detached.
    return ViewDataBinding.<ItemTrendingStyle3Binding>inflateInternal(inflater, R.layout.item_trending_style3, null, false, component);
  }

  public static ItemTrendingStyle3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrendingStyle3Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrendingStyle3Binding)bind(component, view, R.layout.item_trending_style3);
  }
}
