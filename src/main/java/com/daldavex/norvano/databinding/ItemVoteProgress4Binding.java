/*
 * Declares the typed view holder for the item_vote_progress_4 layout. It holds five final view
 * fields, set once by the subclass constructor, and three bindable inputs: bindBean, bindData and
 * sum. The setters are abstract, so the subclass can flag and schedule a rebind; the getters just
 * return the last value stored. Static methods inflate the layout or wrap a view that is already
 * inflated.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import com.daldavex.norvano.R;

public abstract class ItemVoteProgress4Binding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout mFlProgress4;
  @NonNull
  public final android.widget.ProgressBar mProgress4;
  @NonNull
  public final com.me.common.view.textview.FontTextView mTvContent4;
  @NonNull
  public final com.me.common.view.textview.FontTextView mTvPercent4;
  @NonNull
  public final com.me.common.view.textview.FontTextView mTvSelectedContent4;
  /**
   * These fields are assigned by the subclass setters; the Bindable marks tie them to the property
   * ids announced when they change.
   */
  @Bindable
  protected com.me.mvvm.data.model.bean.VoteBean mBindBean;
  @Bindable
  protected com.me.mvvm.data.model.bean.VoteDetailBean mBindData;
  @Bindable
  protected int mSum;
  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass shown
   * passes 0.
   */
  protected ItemVoteProgress4Binding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout mFlProgress4, android.widget.ProgressBar mProgress4
      , com.me.common.view.textview.FontTextView mTvContent4, com.me.common.view.textview.FontTextView mTvPercent4
      , com.me.common.view.textview.FontTextView mTvSelectedContent4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFlProgress4 = mFlProgress4;
    this.mProgress4 = mProgress4;
    this.mTvContent4 = mTvContent4;
    this.mTvPercent4 = mTvPercent4;
    this.mTvSelectedContent4 = mTvSelectedContent4;
  }
  public abstract void setBindBean(@Nullable com.me.mvvm.data.model.bean.VoteBean bindBean);
  @Nullable
  public com.me.mvvm.data.model.bean.VoteBean getBindBean() {
    return mBindBean;
  }
  public abstract void setBindData(@Nullable com.me.mvvm.data.model.bean.VoteDetailBean bindData);
  @Nullable
  public com.me.mvvm.data.model.bean.VoteDetailBean getBindData() {
    return mBindData;
  }
  public abstract void setSum(int sum);
  public int getSum() {
    return mSum;
  }
  /**
   * Uses the default binding component. With a parent and attachToRoot false, the parent only
   * supplies layout params, and the caller adds the root view itself.
   */
  @NonNull
  public static ItemVoteProgress4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemVoteProgress4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
    , @Nullable Object bindingComponent) {
    return (ItemVoteProgress4Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_vote_progress_4, root, attachToRoot, bindingComponent);
  }
  /**
   * No parent is given, so the layout_ attributes on the XML root are not applied when it is
   * inflated.
   */
  @NonNull
  public static ItemVoteProgress4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemVoteProgress4Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (ItemVoteProgress4Binding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_vote_progress_4, null, false, bindingComponent);
  }
  /**
   * Wraps a view that is already inflated; the cast assumes the view came from
   * item_vote_progress_4.
   */
  public static ItemVoteProgress4Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemVoteProgress4Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ItemVoteProgress4Binding)bind(bindingComponent, view, R.layout.item_vote_progress_4);
  }
}
