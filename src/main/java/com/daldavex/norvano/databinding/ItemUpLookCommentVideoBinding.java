/*
 * Gives typed access to the up, look and comment count views of item_up_look_comment_video, fed by
 * a NewsDetailBean. The static inflate overloads build the view tree from that layout id, while
 * bind wraps a view that already exists. The overloads without a component forward
 * DataBindingUtil's default one. setBindBottom is left to a concrete subclass, which stores the
 * bean and refreshes the views.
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

public abstract class ItemUpLookCommentVideoBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView mTvCommentNum;

  @NonNull
  public final FontTextView mTvLookNum;

  @NonNull
  public final FontTextView mTvUpNum;

  /**
   * Holds the value last passed to setBindBottom. It is null until a bean is set, and
   * getBindBottom returns it as is.
   */
  @Bindable
  protected NewsDetailBean mBindBottom;

  /**
   * Keeps the views found during mapping. The superclass keeps the component, the root and the
   * count of observable local fields.
   */
  protected ItemUpLookCommentVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontTextView mTvCommentNum,
      FontTextView mTvLookNum,
      FontTextView mTvUpNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTvCommentNum = mTvCommentNum;
    this.mTvLookNum = mTvLookNum;
    this.mTvUpNum = mTvUpNum;
  }

  public abstract void setBindBottom(@Nullable NewsDetailBean bindBottom);

  @Nullable
  public NewsDetailBean getBindBottom() {
    return mBindBottom;
  }

  @NonNull
  public static ItemUpLookCommentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpLookCommentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemUpLookCommentVideoBinding>inflateInternal(inflater, R.layout.item_up_look_comment_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpLookCommentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpLookCommentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUpLookCommentVideoBinding>inflateInternal(inflater, R.layout.item_up_look_comment_video, null, false, component);
  }

  public static ItemUpLookCommentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpLookCommentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against this layout id and casts the result to this binding type.
    return (ItemUpLookCommentVideoBinding)bind(component, view, R.layout.item_up_look_comment_video);
  }
}
