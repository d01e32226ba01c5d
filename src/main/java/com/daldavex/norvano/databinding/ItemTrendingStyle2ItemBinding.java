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

/**
 * Binding for R.layout.item_trending_style2_item, one row under a trending news: picture, play
 * icon, video time, title, source and the included counter row (bottom), bound to a NewsDetailBean.
 */
public abstract class ItemTrendingStyle2ItemBinding extends ViewDataBinding {
  @NonNull
  public final ItemUpLookCommentBinding bottom;

  @NonNull
  public final com.norvano.ad.widget.rclayout.RCImageView mIvPic;

  @NonNull
  public final android.widget.ImageView mIvPlayIcon;

  @NonNull
  public final com.norvano.ad.widget.rclayout.RCRelativeLayout mRlContainer;

  @NonNull
  public final com.me.common.view.textview.FontTextView mTvSource;

  @NonNull
  public final com.me.common.view.textview.FontTextView mTvTitle;

  @NonNull
  public final com.me.common.view.textview.NorvanoTextView mTvVideoTime;

  @Bindable
  protected com.me.mvvm.data.model.bean.NewsDetailBean mBind;

  protected ItemTrendingStyle2ItemBinding(Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ItemUpLookCommentBinding bottom,
      com.norvano.ad.widget.rclayout.RCImageView mIvPic,
      android.widget.ImageView mIvPlayIcon,
      com.norvano.ad.widget.rclayout.RCRelativeLayout mRlContainer,
      com.me.common.view.textview.FontTextView mTvSource,
      com.me.common.view.textview.FontTextView mTvTitle,
      com.me.common.view.textview.NorvanoTextView mTvVideoTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.mIvPic = mIvPic;
    this.mIvPlayIcon = mIvPlayIcon;
    this.mRlContainer = mRlContainer;
    this.mTvSource = mTvSource;
    this.mTvTitle = mTvTitle;
    this.mTvVideoTime = mTvVideoTime;
  }

  public abstract void setBind(@Nullable com.me.mvvm.data.model.bean.NewsDetailBean bind);

  @Nullable
  public com.me.mvvm.data.model.bean.NewsDetailBean getBind() {
    return mBind;
  }

  @NonNull
  public static ItemTrendingStyle2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrendingStyle2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrendingStyle2ItemBinding>inflateInternal(inflater, R.layout.item_trending_style2_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrendingStyle2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrendingStyle2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTrendingStyle2ItemBinding>inflateInternal(inflater, R.layout.item_trending_style2_item, null, false, component);
  }

  public static ItemTrendingStyle2ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrendingStyle2ItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTrendingStyle2ItemBinding)bind(component, view, R.layout.item_trending_style2_item);
  }
}
