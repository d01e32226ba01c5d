/*
 * Declares the typed binding for the counts row under a news card. It holds the up, look and
 * comment count views and the bindable bean they are read from. Implementations supply
 * setBindBottom, and the static inflate and bind overloads resolve item_up_look_comment with the
 * default component when none is passed. The style-2 trending card binding fills this row by
 * passing its own bean to setBindBottom.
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

public abstract class ItemUpLookCommentBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView mTvCommentNum;

  @NonNull
  public final FontTextView mTvLookNum;

  @NonNull
  public final FontTextView mTvUpNum;

  /**
   * Null until setBindBottom is called; getBindBottom returns it unchanged.
   */
  @Bindable
  protected NewsDetailBean mBindBottom;

  protected ItemUpLookCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView mTvCommentNum, FontTextView mTvLookNum, FontTextView mTvUpNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTvCommentNum = mTvCommentNum;
    this.mTvLookNum = mTvLookNum;
    this.mTvUpNum = mTvUpNum;
  }

  /**
   * The implementation stores the bean, sets dirty bit 0x1 and requests a rebind; the texts change
   * only when the pending bindings run.
   */
  public abstract void setBindBottom(@Nullable NewsDetailBean bindBottom);

  @Nullable
  public NewsDetailBean getBindBottom() {
    return mBindBottom;
  }

  @NonNull
  public static ItemUpLookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpLookCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpLookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters for the inflated row.
    return ViewDataBinding.<ItemUpLookCommentBinding>inflateInternal(inflater, R.layout.item_up_look_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpLookCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUpLookCommentBinding>inflateInternal(inflater, R.layout.item_up_look_comment, null, false, component);
  }

  public static ItemUpLookCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpLookCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from item_up_look_comment.
    return (ItemUpLookCommentBinding)bind(component, view, R.layout.item_up_look_comment);
  }
}
