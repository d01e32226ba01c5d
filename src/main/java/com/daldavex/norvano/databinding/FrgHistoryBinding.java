/*
 * Holds the views of the frg_history layout together with one bindable click handler: a refresh
 * container with a list, a bottom bar, and two text buttons. It also supplies static factories for
 * that layout. All inflate and bind overloads resolve to R.layout.frg_history, and the forms
 * without a component take DataBindingUtil's default component. The handler is stored in mClick
 * but is set only through the abstract setClick, so the subclass can mark itself dirty and notify
 * observers whenever it changes. getClick just reads the field.
 */
package com.daldavex.norvano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.me.mvvm.ui.fragment.me.HistoryFrg;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.me.common.view.textview.FontTextView;

public abstract class FrgHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mLlBottomContainer;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final FontTextView mTvDelete;

  @NonNull
  public final FontTextView mTvSelectAll;

  @Bindable
  protected HistoryFrg.HistoryClickHandler mClick;

  /**
   * The subclass passes the views after mapping the layout; this constructor only stores them.
   */
  protected FrgHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mLlBottomContainer, SmartRefreshLayout mRefreshLayout, RecyclerView mRv,
      FontTextView mTvDelete, FontTextView mTvSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLlBottomContainer = mLlBottomContainer;
    this.mRefreshLayout = mRefreshLayout;
    this.mRv = mRv;
    this.mTvDelete = mTvDelete;
    this.mTvSelectAll = mTvSelectAll;
  }

  /**
   * Implementations store click in mClick and request a rebind. Assigning mClick directly skips
   * the notification.
   */
  public abstract void setClick(@Nullable HistoryFrg.HistoryClickHandler click);

  @Nullable
  public HistoryFrg.HistoryClickHandler getClick() {
    // Null until setClick has been called, or after setClick(null).
    return mClick;
  }

  @NonNull
  public static FrgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.frg_history makes the returned object the binding class registered for that
    // layout.
    return ViewDataBinding.<FrgHistoryBinding>inflateInternal(inflater, R.layout.frg_history, root, attachToRoot, component);
  }

  @NonNull
  public static FrgHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FrgHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view still has to be attached by the caller.
    return ViewDataBinding.<FrgHistoryBinding>inflateInternal(inflater, R.layout.frg_history, null, false, component);
  }

  public static FrgHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FrgHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for view, so the cast matches it.
    return (FrgHistoryBinding)bind(component, view, R.layout.frg_history);
  }
}
