/*
 * Declares the binding type for the item_news_bottom_no_up_and_comment layout. It holds typed
 * references to the layout's guideline, delete button, source text and tag label, plus two
 * bindable variables: a NewsDetailBean and a NewsDeleteHelper. Every static inflate and bind
 * method resolves to this layout and falls back to the default binding component when none is
 * given. Subclasses supply the setters that store the variables and schedule view updates.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.ui.adapter.NewsDeleteHelper;

import com.me.common.view.textview.FontTextView;

public abstract class ItemNewsBottomNoUpAndCommentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageButton mIbDelete;

  @NonNull
  public final FontTextView mTvSource;

  @NonNull
  public final FontTextView mTvTag;

  /**
   * Read by getBindData; in ItemNewsBottomNoUpAndCommentBindingImpl, setBindData assigns it before
   * requesting a rebind.
   */
  @Bindable
  protected NewsDetailBean mBindData;

  @Bindable
  protected NewsDeleteHelper mBindClick;

  /**
   * View references arrive already resolved from the layout and are kept final; _localFieldCount
   * is passed straight to ViewDataBinding.
   */
  protected ItemNewsBottomNoUpAndCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline guideline3, ImageButton mIbDelete, FontTextView mTvSource,
      FontTextView mTvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline3 = guideline3;
    this.mIbDelete = mIbDelete;
    this.mTvSource = mTvSource;
    this.mTvTag = mTvTag;
  }

  public abstract void setBindData(@Nullable NewsDetailBean bindData);

  @Nullable
  public NewsDetailBean getBindData() {
    return mBindData;
  }

  public abstract void setBindClick(@Nullable NewsDeleteHelper bindClick);

  @Nullable
  public NewsDeleteHelper getBindClick() {
    return mBindClick;
  }

  @NonNull
  public static ItemNewsBottomNoUpAndCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered through DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsBottomNoUpAndCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsBottomNoUpAndCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewsBottomNoUpAndCommentBinding>inflateInternal(inflater, R.layout.item_news_bottom_no_up_and_comment, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewsBottomNoUpAndCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsBottomNoUpAndCommentBinding>inflateInternal(inflater, R.layout.item_news_bottom_no_up_and_comment, root, attachToRoot, component);
  }

  public static ItemNewsBottomNoUpAndCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsBottomNoUpAndCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (ItemNewsBottomNoUpAndCommentBinding)bind(component, view, R.layout.item_news_bottom_no_up_and_comment);
  }
}
