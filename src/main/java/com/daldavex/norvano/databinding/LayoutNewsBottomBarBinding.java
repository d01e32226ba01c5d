/*
 * Declares the binding for the news bottom bar layout. Public final fields hold the bar's views.
 * Two bindable variables, a click handler and a NewsDetailViewModel, sit in protected fields that
 * the subclass fills through its abstract setters. The static inflate and bind methods all end in
 * ViewDataBinding's inflateInternal or bind with the layout_news_bottom_bar id. Each result is the
 * binding the data binding library creates for that layout, cast to this type.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.me.mvvm.ui.activity.NewsDetailAty;
import com.me.mvvm.viewmodel.state.NewsDetailViewModel;

import com.me.common.view.textview.FontTextView;

public abstract class LayoutNewsBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView mIvCommentCount;

  @NonNull
  public final RoundedImageView mIvHead;

  @NonNull
  public final ImageView mIvShare;

  @NonNull
  public final ImageView mIvUp;

  @NonNull
  public final FontTextView mTvCommentCount;

  @NonNull
  public final FontTextView mTvUpCount;

  @NonNull
  public final FontTextView mTvWriteComment;

  @NonNull
  public final Space spaceComment;

  @NonNull
  public final Space spaceUp;

  @NonNull
  public final ConstraintLayout toolBarHumorContainer;

  @NonNull
  public final View toolBarHumorShadow;

  /**
   * The subclass reads this at click time rather than during a rebind, so a handler set after the
   * first rebind still takes effect.
   */
  @Bindable
  protected NewsDetailAty.ClickHandler mBindClick;

  /**
   * Supplies the LiveData whose value drives the like icon and the counts. When it is null, the
   * bar shows the not-liked icon and zero counts.
   */
  @Bindable
  protected NewsDetailViewModel mBindViewModel;

  protected LayoutNewsBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView mIvCommentCount, RoundedImageView mIvHead, ImageView mIvShare, ImageView mIvUp,
      FontTextView mTvCommentCount, FontTextView mTvUpCount, FontTextView mTvWriteComment,
      Space spaceComment, Space spaceUp, ConstraintLayout toolBarHumorContainer,
      View toolBarHumorShadow) {
    // The local field count tells the base class how many observable fields may be registered. The
    // subclass passes 1, for the view model's LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.mIvCommentCount = mIvCommentCount;
    this.mIvHead = mIvHead;
    this.mIvShare = mIvShare;
    this.mIvUp = mIvUp;
    this.mTvCommentCount = mTvCommentCount;
    this.mTvUpCount = mTvUpCount;
    this.mTvWriteComment = mTvWriteComment;
    this.spaceComment = spaceComment;
    this.spaceUp = spaceUp;
    this.toolBarHumorContainer = toolBarHumorContainer;
    this.toolBarHumorShadow = toolBarHumorShadow;
  }

  /**
   * Abstract so that the subclass can also set its dirty bit and request a rebind; the getter
   * below only reads the stored field.
   */
  public abstract void setBindClick(@Nullable NewsDetailAty.ClickHandler bindClick);

  @Nullable
  public NewsDetailAty.ClickHandler getBindClick() {
    return mBindClick;
  }

  public abstract void setBindViewModel(@Nullable NewsDetailViewModel bindViewModel);

  @Nullable
  public NewsDetailViewModel getBindViewModel() {
    return mBindViewModel;
  }

  @NonNull
  public static LayoutNewsBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated overload, which does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewsBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewsBottomBarBinding>inflateInternal(inflater, com.daldavex.norvano.R.layout.layout_news_bottom_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewsBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNewsBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached and no parent
    // layout params are applied to it.
    return ViewDataBinding.<LayoutNewsBottomBarBinding>inflateInternal(inflater, com.daldavex.norvano.R.layout.layout_news_bottom_bar, null, false, component);
  }

  public static LayoutNewsBottomBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewsBottomBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root inflated from layout_news_bottom_bar, since the library's
    // binding for that layout id is cast to this type.
    return (LayoutNewsBottomBarBinding)bind(component, view, com.daldavex.norvano.R.layout.layout_news_bottom_bar);
  }
}
