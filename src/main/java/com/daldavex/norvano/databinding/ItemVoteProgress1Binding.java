/*
 * Gives typed access to the item_vote_progress_1 layout: a FrameLayout, a ProgressBar and three
 * FontTextViews. It also holds three bindable inputs: a VoteBean, a VoteDetailBean and an int sum.
 * The constructor fixes the view references, and the inputs change only through the abstract
 * setters, whose concrete versions mark them dirty and schedule a rebind. The static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and bind wraps a view
 * already inflated from it.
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

public abstract class ItemVoteProgress1Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mFlProgress1;

  @NonNull
  public final ProgressBar mProgress1;

  @NonNull
  public final FontTextView mTvContent1;

  @NonNull
  public final FontTextView mTvPercent1;

  @NonNull
  public final FontTextView mTvSelectedContent1;

  @Bindable
  protected VoteBean mBindBean;

  @Bindable
  protected VoteDetailBean mBindData;

  /**
   * Being primitive, it reads 0 until setSum is called and, unlike the two bean fields, can never
   * be null.
   */
  @Bindable
  protected int mSum;

  /**
   * The view fields are final and assigned only here, so the views passed in must be the ones from
   * item_vote_progress_1.
   */
  protected ItemVoteProgress1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mFlProgress1, ProgressBar mProgress1, FontTextView mTvContent1,
      FontTextView mTvPercent1, FontTextView mTvSelectedContent1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFlProgress1 = mFlProgress1;
    this.mProgress1 = mProgress1;
    this.mTvContent1 = mTvContent1;
    this.mTvPercent1 = mTvPercent1;
    this.mTvSelectedContent1 = mTvSelectedContent1;
  }

  public abstract void setBindBean(@Nullable VoteBean BindBean);

  @Nullable
  public VoteBean getBindBean() {
    return mBindBean;
  }

  public abstract void setBindData(@Nullable VoteDetailBean BindData);

  @Nullable
  public VoteDetailBean getBindData() {
    return mBindData;
  }

  public abstract void setSum(int sum);

  public int getSum() {
    return mSum;
  }

  /**
   * With attachToRoot false, root only provides layout parameters; the caller adds the returned
   * root view.
   */
  @NonNull
  public static ItemVoteProgress1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoteProgress1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoteProgress1Binding>inflateInternal(inflater, R.layout.item_vote_progress_1, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVoteProgress1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoteProgress1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVoteProgress1Binding>inflateInternal(inflater, R.layout.item_vote_progress_1, null, false, component);
  }

  /**
   * The view must come from item_vote_progress_1; the layout id lets ViewDataBinding.bind choose
   * the matching binding class before the cast.
   */
  public static ItemVoteProgress1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoteProgress1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVoteProgress1Binding)ViewDataBinding.bind(component, view, R.layout.item_vote_progress_1);
  }
}
