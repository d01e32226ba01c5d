/*
 * Static bind and inflate overloads create this binding for layout item_news_detail_re_comments.
 * The shorter ones pass DataBindingUtil's default component to the deprecated ones, which cast the
 * ViewDataBinding result to this type. The constructor only stores the twelve views it is handed.
 * setData is left to the subclass, which must store the bean and schedule a rebind, while getData
 * returns whatever bean was stored last.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.google.android.flexbox.FlexboxLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.view.textview.AutoExpandArialTextView;
import com.me.mvvm.data.model.bean.ReCommentBean;

import com.me.common.view.textview.FontTextView;

/**
 * Base binding for one reply row under a news comment. It holds the views of layout item_news_detail_re_comments and
 * the ReCommentBean currently shown.
 */
public abstract class ItemNewsDetailReCommentsBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout mFlexBox;

  @NonNull
  public final RoundedImageView mIvEmotion;

  @NonNull
  public final AppCompatImageView mIvMoreMenu;

  @NonNull
  public final RoundedImageView mIvUserIcon;

  @NonNull
  public final RelativeLayout mRlTop;

  @NonNull
  public final AutoExpandArialTextView mTvContent;

  /**
   * The subclass shows this link only on a reply whose index is 1 and whose parent has more than
   * two replies; otherwise it is GONE.
   */
  @NonNull
  public final FontTextView mTvMoreComment;

  /**
   * The subclass switches both the text and the color on whether the reply count is above 0.
   */
  @NonNull
  public final FontTextView mTvReCommentCount;

  @NonNull
  public final FontTextView mTvTime;

  @NonNull
  public final FontTextView mTvUpCount;

  @NonNull
  public final FontTextView mTvUserName;

  @NonNull
  public final FontTextView viewPoint;

  /**
   * Written by the subclass's setData and read during its binding pass; it may be null.
   */
  @Bindable
  protected ReCommentBean mData;

  /**
   * The subclass passes views in exactly this parameter order. Six parameters are FontTextView, so
   * swapping two of them would compile but bind the wrong views.
   */
  protected ItemNewsDetailReCommentsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlexboxLayout mFlexBox, RoundedImageView mIvEmotion,
      AppCompatImageView mIvMoreMenu, RoundedImageView mIvUserIcon, RelativeLayout mRlTop,
      AutoExpandArialTextView mTvContent, FontTextView mTvMoreComment,
      FontTextView mTvReCommentCount, FontTextView mTvTime, FontTextView mTvUpCount,
      FontTextView mTvUserName, FontTextView viewPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFlexBox = mFlexBox;
    this.mIvEmotion = mIvEmotion;
    this.mIvMoreMenu = mIvMoreMenu;
    this.mIvUserIcon = mIvUserIcon;
    this.mRlTop = mRlTop;
    this.mTvContent = mTvContent;
    this.mTvMoreComment = mTvMoreComment;
    this.mTvReCommentCount = mTvReCommentCount;
    this.mTvTime = mTvTime;
    this.mTvUpCount = mTvUpCount;
    this.mTvUserName = mTvUserName;
    this.viewPoint = viewPoint;
  }

  public static ItemNewsDetailReCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsDetailReCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations store the bean, mark it dirty, report property id 12 and request a rebind.
   */
  public abstract void setData(@Nullable ReCommentBean Data);

  @Nullable
  public ReCommentBean getData() {
    return mData;
  }

  @Deprecated
  public static ItemNewsDetailReCommentsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from layout item_news_detail_re_comments for the bind to succeed.
    return (ItemNewsDetailReCommentsBinding)bind(component, view, R.layout.item_news_detail_re_comments);
  }

  @Deprecated
  @NonNull
  public static ItemNewsDetailReCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemNewsDetailReCommentsBinding)inflateInternal(inflater, R.layout.item_news_detail_re_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsDetailReCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsDetailReCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated detached, with no parent, so the caller must add the root to a
    // container.
    return (ItemNewsDetailReCommentsBinding)inflateInternal(inflater, R.layout.item_news_detail_re_comments, null, false, component);
  }
}
