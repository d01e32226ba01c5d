/*
 * Exposes the item_news_detail_title layout as a typed binding. It holds one FontTextView
 * hot-label view and two bindable values, a comment count and a NewsCommentBean. The setters are
 * abstract, so the concrete subclass can mark its dirty flags and schedule a rebind, while the
 * getters just read the protected fields. Every static inflate and bind method ends in
 * ViewDataBinding with R.layout.item_news_detail_title, and the shorter overloads supply the
 * default binding component.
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
import com.me.mvvm.data.model.bean.NewsCommentBean;

import com.me.common.view.textview.FontTextView;

public abstract class ItemNewsDetailTitleBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView mTvHotLabel;

  @Bindable
  protected int mCommentCount;

  @Bindable
  protected NewsCommentBean mData;

  protected ItemNewsDetailTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView mTvHotLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTvHotLabel = mTvHotLabel;
  }

  public abstract void setCommentCount(int commentCount);

  public int getCommentCount() {
    return mCommentCount;
  }

  public abstract void setData(@Nullable NewsCommentBean data);

  @Nullable
  public NewsCommentBean getData() {
    return mData;
  }

  @NonNull
  public static ItemNewsDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root at once; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an item_news_detail_title layout, because the result is cast to
   * this binding type.
   */
  public static ItemNewsDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNewsDetailTitleBinding>inflateInternal(inflater, R.layout.item_news_detail_title, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewsDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewsDetailTitleBinding>inflateInternal(inflater, R.layout.item_news_detail_title, null, false, component);
  }

  @Deprecated
  public static ItemNewsDetailTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library builds the binding for this layout; a view from
    // another layout fails the cast.
    return (ItemNewsDetailTitleBinding)bind(component, view, R.layout.item_news_detail_title);
  }
}
