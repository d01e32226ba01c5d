/*
 * Declares the views for the item_history layout: a rounded image and time, category, delete and
 * title text views. It also holds two bindable variables, a NewsDetailBean and a showSelectUi
 * flag. Instances come from inflate or bind. setData and setShowSelectUi are abstract, so a
 * concrete subclass decides how each value reaches the views, while the getters return the stored
 * fields.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import com.me.common.view.textview.FontTextView;

public abstract class ItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView mIvPic;

  @NonNull
  public final FontTextView mTVTime;

  @NonNull
  public final FontTextView mTvCategory;

  @NonNull
  public final FontTextView mTvDelete;

  @NonNull
  public final FontTextView mTvTitle;

  /**
   * News item shown in this row; it is null until setData is called.
   */
  @Bindable
  protected NewsDetailBean mData;

  /**
   * A primitive boolean, so it reads false until setShowSelectUi is called.
   */
  @Bindable
  protected boolean mShowSelectUi;

  /**
   * Views are assigned once here and never replaced.
   */
  protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView mIvPic, FontTextView mTVTime, FontTextView mTvCategory,
      FontTextView mTvDelete, FontTextView mTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvPic = mIvPic;
    this.mTVTime = mTVTime;
    this.mTvCategory = mTvCategory;
    this.mTvDelete = mTvDelete;
    this.mTvTitle = mTvTitle;
  }

  public abstract void setData(@Nullable NewsDetailBean data);

  @Nullable
  public NewsDetailBean getData() {
    return mData;
  }

  public abstract void setShowSelectUi(boolean showSelectUi);

  /**
   * Returns the stored flag, which is false by default.
   */
  public boolean getShowSelectUi() {
    return mShowSelectUi;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent, the inflated root gets no layout params from a container.
   */
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload passes R.layout.item_history through here.
   */
  @Deprecated
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_history instead of creating a new one.
   */
  public static ItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHistoryBinding)bind(component, view, R.layout.item_history);
  }
}
