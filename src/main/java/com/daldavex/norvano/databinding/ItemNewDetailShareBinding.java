/*
 * Abstract binding for item_new_detail_share that holds references to a text view, two image
 * views, a LinearLayout and two plain View instances, with no bindable variables. Since nothing is
 * bound, any listeners or content for these views must be set by the code that holds the binding,
 * through these fields. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(), and all factories end in inflateInternal or bind with
 * R.layout.item_new_detail_share.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.common.view.textview.FontTextView;

public abstract class ItemNewDetailShareBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView fontTextView;

  @NonNull
  public final ImageView mIvShareFb;

  @NonNull
  public final ImageView mIvShareTw;

  @NonNull
  public final LinearLayout mLlShare;

  /**
   * mViewEnd and mViewStart are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View mViewEnd;

  @NonNull
  public final View mViewStart;

  /**
   * Receives views a subclass has already located; the int count is handed to the superclass
   * unchanged and the fields are fixed for the binding's lifetime.
   */
  protected ItemNewDetailShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView fontTextView, ImageView mIvShareFb, ImageView mIvShareTw, LinearLayout mLlShare,
      View mViewEnd, View mViewStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontTextView = fontTextView;
    this.mIvShareFb = mIvShareFb;
    this.mIvShareTw = mIvShareTw;
    this.mLlShare = mLlShare;
    this.mViewEnd = mViewEnd;
    this.mViewStart = mViewStart;
  }

  @NonNull
  public static ItemNewDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewDetailShareBinding>inflateInternal(inflater, R.layout.item_new_detail_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewDetailShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<ItemNewDetailShareBinding>inflateInternal(inflater, R.layout.item_new_detail_share, null, false, component);
  }

  public static ItemNewDetailShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewDetailShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, so the view must have been inflated from
    // item_new_detail_share.
    return (ItemNewDetailShareBinding)bind(component, view, R.layout.item_new_detail_share);
  }
}
