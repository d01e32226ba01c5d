/*
 * Declares the binding type for the item_disscuss layout: it holds final references to the
 * layout's views, two nested vote-progress bindings and several view stubs, plus three bindable
 * values (a VoteBean, a NewsDetailBean and an int sum) whose setters a concrete subclass provides.
 * Callers get an instance from one of the inflate overloads, which all end in inflateInternal with
 * R.layout.item_disscuss, or from bind on a view that is already inflated. The overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.data.model.bean.VoteBean;

import com.me.common.view.textview.FontTextView;

public abstract class ItemDisscussBinding extends ViewDataBinding {
  /**
   * These are protected so subclass setters can write them, and the getters below return them as
   * stored, so mBean and mNewsDetail are null and mSum is 0 until set.
   */
  @Bindable
  protected VoteBean mBean;

  @Bindable
  protected NewsDetailBean mNewsDetail;

  @Bindable
  protected int mSum;

  public final @NonNull ItemVoteProgress1Binding includeProgress1;
  public final @NonNull ItemVoteProgress2Binding includeProgress2;
  public final @NonNull RoundedImageView mIvImg;
  public final @NonNull LinearLayout mLlVoteContainer;
  public final @NonNull RelativeLayout mRlCommon;
  /**
   * Each ViewStubProxy wraps a stub in the layout, and the views behind it exist only after that
   * stub is inflated.
   */
  public final @NonNull ViewStubProxy mStubVote2;
  public final @NonNull ViewStubProxy mStubVote3;
  public final @NonNull ViewStubProxy mStubVote4;
  public final @NonNull FontTextView mTvCount;
  public final @NonNull FontTextView mTvJumpComment;
  public final @NonNull FontTextView mTvSource;
  public final @NonNull FontTextView mTvTitle;
  public final @NonNull ViewStubProxy mViewStubProgress3;
  public final @NonNull ViewStubProxy mViewStubProgress4;
  public final @NonNull FontTextView mVoteCount;
  public final @NonNull FontTextView mVoteTitle;
  /**
   * The views are handed in already resolved, and each one is stored once in a final field;
   * _localFieldCount goes to ViewDataBinding for change tracking.
   */
  protected ItemDisscussBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemVoteProgress1Binding includeProgress1, ItemVoteProgress2Binding includeProgress2,
      RoundedImageView mIvImg, LinearLayout mLlVoteContainer, RelativeLayout mRlCommon,
      ViewStubProxy mStubVote2, ViewStubProxy mStubVote3, ViewStubProxy mStubVote4,
      FontTextView mTvCount, FontTextView mTvJumpComment, FontTextView mTvSource,
      FontTextView mTvTitle, ViewStubProxy mViewStubProgress3, ViewStubProxy mViewStubProgress4,
      FontTextView mVoteCount, FontTextView mVoteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeProgress1 = includeProgress1;
    this.includeProgress2 = includeProgress2;
    this.mIvImg = mIvImg;
    this.mLlVoteContainer = mLlVoteContainer;
    this.mRlCommon = mRlCommon;
    this.mStubVote2 = mStubVote2;
    this.mStubVote3 = mStubVote3;
    this.mStubVote4 = mStubVote4;
    this.mTvCount = mTvCount;
    this.mTvJumpComment = mTvJumpComment;
    this.mTvSource = mTvSource;
    this.mTvTitle = mTvTitle;
    this.mViewStubProgress3 = mViewStubProgress3;
    this.mViewStubProgress4 = mViewStubProgress4;
    this.mVoteCount = mVoteCount;
    this.mVoteTitle = mVoteTitle;
  }

  /**
   * The subclass decides how storing the bean leads to a rebind.
   */
  public abstract void setBean(@Nullable VoteBean bean);

  @Nullable
  public VoteBean getBean() {
    return mBean;
  }

  public abstract void setNewsDetail(@Nullable NewsDetailBean newsDetail);

  @Nullable
  public NewsDetailBean getNewsDetail() {
    return mNewsDetail;
  }

  public abstract void setSum(int sum);

  public int getSum() {
    return mSum;
  }

  @NonNull
  public static ItemDisscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDisscussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDisscussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater: with attachToRoot true the new view is
    // added to root.
    return ViewDataBinding.<ItemDisscussBinding>inflateInternal(inflater, R.layout.item_disscuss, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDisscussBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the root view itself.
    return ViewDataBinding.<ItemDisscussBinding>inflateInternal(inflater, R.layout.item_disscuss, null, false, component);
  }

  /**
   * Binds a view that was already inflated from item_disscuss, using the default component.
   */
  public static ItemDisscussBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDisscussBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_disscuss, which is the layout id
    // passed here.
    return (ItemDisscussBinding)bind(component, view, R.layout.item_disscuss);
  }
}
