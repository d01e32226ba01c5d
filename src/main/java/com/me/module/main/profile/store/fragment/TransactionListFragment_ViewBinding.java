/*
 * Binds the fragment's transaction RecyclerView and CustomLoadingView fields by id for Butter
 * Knife. The constructor assigns each view it finds, and findRequiredViewAsType throws if a view
 * is missing or has the wrong type. unbind nulls both fields and the target reference.
 */
package com.me.module.main.profile.store.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.daldavex.norvano.R;
import com.me.common.view.loading.CustomLoadingView;

import butterknife.internal.Utils;

public class TransactionListFragment_ViewBinding implements Unbinder {
  private TransactionListFragment target;

  @UiThread
  public TransactionListFragment_ViewBinding(TransactionListFragment target, View source) {
    this.target = target;

    target.mTransactionListRv = Utils.findRequiredViewAsType(source, R.id.transaction_rv, "field 'mTransactionListRv'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingView'", CustomLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTransactionListRv = null;
    target.mLoadingView = null;
  }
}
