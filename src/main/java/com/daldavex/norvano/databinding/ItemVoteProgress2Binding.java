/*
 * Declares the typed binding for the item_vote_progress_2 row: five view references filled once in
 * the constructor, and three bindable variables whose setters a subclass implements. Every static
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload ends in ViewDataBinding.bind. Callers who pass no component get DataBindingUtil's
 * default one. Values reach the views only after a setter stores them and the subclass runs its
 * pending bindings.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.VoteBean;
import com.me.mvvm.data.model.bean.VoteDetailBean;

import com.me.common.view.textview.FontTextView;

/**
 * Holds the five views of item_vote_progress_2 and the sum, bindData and bindBean variables.
 * Setters are abstract so a subclass can record which variable changed and schedule a rebind.
 */
public abstract class ItemVoteProgress2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mFlProgress2;

  @NonNull
  public final ProgressBar mProgress2;

  @NonNull
  public final FontTextView mTvContent2;

  @NonNull
  public final FontTextView mTvPercent2;

  @NonNull
  public final FontTextView mTvSelectedContent2;

  /**
   * Divisor for the option's percentage in the implementation; when it is 0 the percent label is
   * left empty and the share counts as 0.
   */
  @Bindable
  protected int mSum;

  /**
   * Row data whose contents, unContents, num and voteDetailsId are read when the row is bound;
   * null is allowed and leaves the texts empty.
   */
  @Bindable
  protected VoteDetailBean mBindData;

  /**
   * Only chooseVoteDetailId is read from it: 0 means nothing has been chosen yet, and any other
   * value is compared with this row's voteDetailsId.
   */
  @Bindable
  protected VoteBean mBindBean;

  protected ItemVoteProgress2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mFlProgress2, ProgressBar mProgress2, FontTextView mTvContent2,
      FontTextView mTvPercent2, FontTextView mTvSelectedContent2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFlProgress2 = mFlProgress2;
    this.mProgress2 = mProgress2;
    this.mTvContent2 = mTvContent2;
    this.mTvPercent2 = mTvPercent2;
    this.mTvSelectedContent2 = mTvSelectedContent2;
  }

  public abstract void setSum(int sum);

  public int getSum() {
    return mSum;
  }

  public abstract void setBindData(@Nullable VoteDetailBean bindData);

  @Nullable
  public VoteDetailBean getBindData() {
    return mBindData;
  }

  public abstract void setBindBean(@Nullable VoteBean bindBean);

  @Nullable
  public VoteBean getBindBean() {
    return mBindBean;
  }

  @NonNull
  public static ItemVoteProgress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attachToRoot pass through unchanged; only the component is filled in
    // with the process-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVoteProgress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoteProgress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent to size the root's layout params.
    return ViewDataBinding.<ItemVoteProgress2Binding>inflateInternal(inflater, R.layout.item_vote_progress_2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemVoteProgress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoteProgress2Binding>inflateInternal(inflater, R.layout.item_vote_progress_2, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated item_vote_progress_2 layout; the result is cast to
   * this type.
   */
  public static ItemVoteProgress2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoteProgress2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVoteProgress2Binding)bind(component, view, R.layout.item_vote_progress_2);
  }
}
