/*
 * Typed handle for the layout item_bottom_video_home, which presents one NewsDetailBean through a
 * source avatar view, two source text views, and comment, browse and upCount texts inside
 * layoutBottom. Callers inflate or bind through the static overloads, which resolve to the
 * concrete binding for that layout id. They then hand over the bean with setBindData, and the
 * subclass marks it dirty and schedules a pass that pushes values into the views. getBindData only
 * returns the last bean passed in and triggers nothing.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.view.textview.FontTextView;
import com.me.mvvm.data.model.bean.NewsDetailBean;

public abstract class ItemBottomVideoHomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final RoundedImageView mIvSource;

  @NonNull
  public final FontTextView mTvCommentNum;

  @NonNull
  public final FontTextView mTvLookNum;

  @NonNull
  public final com.me.common.view.textview.FontTextView mTvSource;

  @NonNull
  public final FontTextView mTvUpNum;

  @NonNull
  public final com.me.common.view.textview.FontTextView tvSource;

  /**
   * Should be set only through setBindData so the dirty flag and rebind request stay in step with
   * the value. Writing the field directly leaves the views showing old data until something else
   * forces a rebind.
   */
  @Bindable
  protected NewsDetailBean mBindData;

  /**
   * Each view argument is the object the subclass casts out of its mapBindings slot array, in the
   * order of this parameter list.
   */
  protected ItemBottomVideoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutBottom, RoundedImageView mIvSource, FontTextView mTvCommentNum,
      FontTextView mTvLookNum, com.me.common.view.textview.FontTextView mTvSource, FontTextView mTvUpNum,
      com.me.common.view.textview.FontTextView tvSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottom = layoutBottom;
    this.mIvSource = mIvSource;
    this.mTvCommentNum = mTvCommentNum;
    this.mTvLookNum = mTvLookNum;
    this.mTvSource = mTvSource;
    this.mTvUpNum = mTvUpNum;
    this.tvSource = tvSource;
  }

  /**
   * Accepts null, in which case the views show the zero-count state: every count view hidden with
   * text "0" and the avatar view hidden.
   */
  public abstract void setBindData(@Nullable NewsDetailBean bindData);

  @Nullable
  public NewsDetailBean getBindData() {
    return mBindData;
  }

  @NonNull
  public static ItemBottomVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBottomVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBottomVideoHomeBinding>inflateInternal(inflater, R.layout.item_bottom_video_home, null, false, component);
  }

  @NonNull
  public static ItemBottomVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBottomVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomVideoHomeBinding>inflateInternal(inflater, R.layout.item_bottom_video_home, root, attachToRoot, component);
  }

  public static ItemBottomVideoHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBottomVideoHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBottomVideoHomeBinding)bind(component, view, R.layout.item_bottom_video_home);
  }
}
