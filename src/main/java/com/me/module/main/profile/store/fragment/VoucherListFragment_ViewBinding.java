/*
 * Binds the fragment's voucher RecyclerView and CustomLoadingView fields by id for Butter Knife.
 * The constructor assigns each view it finds, and findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind nulls both fields and the target reference.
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

public class VoucherListFragment_ViewBinding implements Unbinder {
  private VoucherListFragment target;

  @UiThread
  public VoucherListFragment_ViewBinding(VoucherListFragment target, View source) {
    this.target = target;

    target.mVirtualListRv = Utils.findRequiredViewAsType(source, R.id.virtual_list_rv, "field 'mVirtualListRv'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingView'", CustomLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherListFragment target = this.target;
    // Clearing the bindings twice throws, because target is already null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVirtualListRv = null;
    target.mLoadingView = null;
  }
}
