/*
 * Declares the typed binding for the dialog_bottom_comment layout. It holds fourteen final view
 * references: an edit text, a banner with a circle indicator, seven image views, three text views
 * and the container. It also carries two bindable variables, an event listener and a
 * NewsDetailViewModel. Their setters are abstract, so a concrete subclass decides how changes
 * reach the views. The static inflate and bind methods build or recover an instance through the
 * data binding library, using the default component or a given one.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.common.view.edittext.CommentEditText;
import com.me.mvvm.ui.dialog.CommentDialog;
import com.me.mvvm.viewmodel.state.NewsDetailViewModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import com.me.common.view.textview.FontTextView;

public abstract class DialogBottomCommentBinding extends ViewDataBinding {
  @NonNull
  public final CircleIndicator mBannerIndicator;

  @NonNull
  public final Banner mEmotionBanner;

  @NonNull
  public final CommentEditText mEtContent;

  @NonNull
  public final ConstraintLayout mFlContainer;

  @NonNull
  public final ImageView mIvClean;

  @NonNull
  public final ImageView mIvEmotion;

  @NonNull
  public final ImageView mIvExpand;

  @NonNull
  public final ImageView mIvPic;

  @NonNull
  public final ImageView mIvPicDelete;

  @NonNull
  public final ImageView mIvUp;

  @NonNull
  public final FontTextView mIvUpTips;

  @NonNull
  public final FontTextView mTvCommit;

  @NonNull
  public final FontTextView mTvCount;

  @NonNull
  public final ImageView pic;

  /**
   * Listener type from CommentDialog; how it is wired to the views is left to the concrete
   * subclass.
   */
  @Bindable
  protected CommentDialog.EventListener mClick;

  /**
   * The getter returns whatever was last stored here, which is null until a value is assigned.
   */
  @Bindable
  protected NewsDetailViewModel mViewModel;

  /**
   * The argument order must match the subclass's casts. Several arguments share a type, such as
   * the seven ImageViews, so reordering them would swap views silently without a compile error.
   */
  protected DialogBottomCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleIndicator mBannerIndicator, Banner mEmotionBanner, CommentEditText mEtContent,
      ConstraintLayout mFlContainer, ImageView mIvClean, ImageView mIvEmotion,
      ImageView mIvExpand, ImageView mIvPic, ImageView mIvPicDelete, ImageView mIvUp,
      FontTextView mIvUpTips, FontTextView mTvCommit, FontTextView mTvCount, ImageView pic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBannerIndicator = mBannerIndicator;
    this.mEmotionBanner = mEmotionBanner;
    this.mEtContent = mEtContent;
    this.mFlContainer = mFlContainer;
    this.mIvClean = mIvClean;
    this.mIvEmotion = mIvEmotion;
    this.mIvExpand = mIvExpand;
    this.mIvPic = mIvPic;
    this.mIvPicDelete = mIvPicDelete;
    this.mIvUp = mIvUp;
    this.mIvUpTips = mIvUpTips;
    this.mTvCommit = mTvCommit;
    this.mTvCount = mTvCount;
    this.pic = pic;
  }

  /**
   * Abstract, so each concrete binding decides whether a new listener triggers a rebind.
   */
  public abstract void setClick(@Nullable CommentDialog.EventListener click);

  @Nullable
  public CommentDialog.EventListener getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable NewsDetailViewModel viewModel);

  @Nullable
  public NewsDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the deprecated four-argument form with the default component; attachToRoot false
   * leaves the root unattached.
   */
  @NonNull
  public static DialogBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomCommentBinding>inflateInternal(inflater, R.layout.dialog_bottom_comment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is returned unattached and without parent layout params.
   */
  @NonNull
  public static DialogBottomCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomCommentBinding>inflateInternal(inflater, R.layout.dialog_bottom_comment, null, false, component);
  }

  public static DialogBottomCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use only on a view inflated from dialog_bottom_comment; the cast expects that layout's binding
   * class.
   */
  @Deprecated
  public static DialogBottomCommentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomCommentBinding)bind(component, view, R.layout.dialog_bottom_comment);
  }
}
