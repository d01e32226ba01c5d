/*
 * Mirrors the item_vote_progress_3 layout as a typed binding. The constructor stores the five
 * views it is handed and passes the component, root and local field count to ViewDataBinding. The
 * sum, bindData and bindBean variables live in protected fields that the getters return directly,
 * while storing them is left to a subclass's setters. Every static factory funnels into one of two
 * ViewDataBinding calls with R.layout.item_vote_progress_3, using DataBindingUtil's default
 * component when the caller gives none.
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
 * Holds the five views of item_vote_progress_3 plus the sum, bindData and bindBean variables. The
 * abstract setters let a subclass mark the changed variable and schedule a rebind.
 */
public abstract class ItemVoteProgress3Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mFlProgress3;

  @NonNull
  public final ProgressBar mProgress3;

  @NonNull
  public final FontTextView mTvContent3;

  @NonNull
  public final FontTextView mTvPercent3;

  @NonNull
  public final FontTextView mTvSelectedContent3;

  @Bindable
  protected int mSum;

  @Bindable
  protected VoteDetailBean mBindData;

  @Bindable
  protected VoteBean mBindBean;

  protected ItemVoteProgress3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mFlProgress3, ProgressBar mProgress3, FontTextView mTvContent3,
      FontTextView mTvPercent3, FontTextView mTvSelectedContent3) {
    // The local field count goes to the base class unchanged; each view reference is assigned
    // exactly once and cannot be replaced afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.mFlProgress3 = mFlProgress3;
    this.mProgress3 = mProgress3;
    this.mTvContent3 = mTvContent3;
    this.mTvPercent3 = mTvPercent3;
    this.mTvSelectedContent3 = mTvSelectedContent3;
  }

  public abstract void setSum(int sum);

  public int getSum() {
    // Returns the field directly; before any assignment it holds Java's default 0.
    return mSum;
  }

  public abstract void setBindData(@Nullable VoteDetailBean bindData);

  @Nullable
  public VoteDetailBean getBindData() {
    // Null until the field is first assigned, or whenever null was stored, since the setter
    // accepts @Nullable.
    return mBindData;
  }

  public abstract void setBindBean(@Nullable VoteBean bindBean);

  @Nullable
  public VoteBean getBindBean() {
    return mBindBean;
  }

  @NonNull
  public static ItemVoteProgress3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attachToRoot pass through unchanged; only the component is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVoteProgress3Binding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, so the view is inflated without a parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVoteProgress3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as root and false for attachToRoot, so the result is always detached.
    return ViewDataBinding.<ItemVoteProgress3Binding>inflateInternal(inflater, R.layout.item_vote_progress_3, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemVoteProgress3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVoteProgress3Binding>inflateInternal(inflater, R.layout.item_vote_progress_3, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an inflated item_vote_progress_3 layout; the result is cast to
   * this type.
   */
  public static ItemVoteProgress3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVoteProgress3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the bind call returns a binding of this type for the given view.
    return (ItemVoteProgress3Binding)bind(component, view, R.layout.item_vote_progress_3);
  }
}
