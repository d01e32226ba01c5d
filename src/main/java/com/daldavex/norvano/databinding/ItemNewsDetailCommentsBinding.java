/*
 * Declares the binding type for the item_news_detail_comments layout. It holds typed final
 * references to fourteen of the layout's views, among them a header container, a flexbox, user
 * icon and medal views and several text views, plus one bindable NewsCommentBean. The static
 * inflate methods create views from this layout, and the bind methods attach to an existing view.
 * Variants without a component use the default one from DataBindingUtil. Subclasses implement
 * setData.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.me.module.other.user.userlevel.views.UserLevelHeaderView;
import com.me.module.other.user.userlevel.views.UserMedalView;
import com.me.mvvm.data.model.bean.NewsCommentBean;

import com.me.common.view.textview.FontTextView;

public abstract class ItemNewsDetailCommentsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout commentHeaderContainer;

  @NonNull
  public final FlexboxLayout mFlexBox;

  @NonNull
  public final RoundedImageView mIvEmotion;

  @NonNull
  public final AppCompatImageView mIvMore;

  @NonNull
  public final LinearLayout mLlBottom;

  @NonNull
  public final UserMedalView mLlUserMedal;

  @NonNull
  public final UserLevelHeaderView mRlUserIcon;

  @NonNull
  public final AutoExpandArialTextView mTvCommentContent;

  @NonNull
  public final FontTextView mTvCommentCount;

  @NonNull
  public final FontTextView mTvTime;

  @NonNull
  public final FontTextView mTvUpCount;

  @NonNull
  public final FontTextView mTvUserHonor;

  @NonNull
  public final FontTextView mTvUserName;

  @NonNull
  public final FontTextView viewPoint;

  /**
   * The single bindable variable; getData returns whatever a subclass's setData last stored here.
   */
  @Bindable
  protected NewsCommentBean mData;

  /**
   * Every view reference arrives already resolved and is kept final, so these fields stay fixed
   * for the binding's life; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemNewsDetailCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout commentHeaderContainer, FlexboxLayout mFlexBox, RoundedImageView mIvEmotion,
      AppCompatImageView mIvMore, LinearLayout mLlBottom, UserMedalView mLlUserMedal,
      UserLevelHeaderView mRlUserIcon, AutoExpandArialTextView mTvCommentContent,
      FontTextView mTvCommentCount, FontTextView mTvTime, FontTextView mTvUpCount,
      FontTextView mTvUserHonor, FontTextView mTvUserName, FontTextView viewPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentHeaderContainer = commentHeaderContainer;
    this.mFlexBox = mFlexBox;
    this.mIvEmotion = mIvEmotion;
    this.mIvMore = mIvMore;
    this.mLlBottom = mLlBottom;
    this.mLlUserMedal = mLlUserMedal;
    this.mRlUserIcon = mRlUserIcon;
    this.mTvCommentContent = mTvCommentContent;
    this.mTvCommentCount = mTvCommentCount;
    this.mTvTime = mTvTime;
    this.mTvUpCount = mTvUpCount;
    this.mTvUserHonor = mTvUserHonor;
    this.mTvUserName = mTvUserName;
    this.viewPoint = viewPoint;
  }

  /**
   * Implementations decide how the comment is stored and which views refresh. getData only reports
   * mData, so it reflects a new value only after setData has assigned it.
   */
  public abstract void setData(@Nullable NewsCommentBean data);

  @Nullable
  public NewsCommentBean getData() {
    return mData;
  }

  @NonNull
  public static ItemNewsDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component from DataBindingUtil's default, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewsDetailCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewsDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNewsDetailCommentsBinding>inflateInternal(inflater, R.layout.item_news_detail_comments, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ItemNewsDetailCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated overloads take the component as an Object and hand it unchanged to
    // inflateInternal with this layout's id.
    return ViewDataBinding.<ItemNewsDetailCommentsBinding>inflateInternal(inflater, R.layout.item_news_detail_comments, root, attachToRoot, component);
  }

  public static ItemNewsDetailCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsDetailCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id and the view to ViewDataBinding.bind and casts the result to this
    // type.
    return (ItemNewsDetailCommentsBinding)bind(component, view, R.layout.item_news_detail_comments);
  }
}
