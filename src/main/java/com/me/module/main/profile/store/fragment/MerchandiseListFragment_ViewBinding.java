/*
 * Binds the fragment's RecyclerView and CustomLoadingView fields by id for Butter Knife. The
 * constructor looks up each view in the source view and assigns it. findRequiredViewAsType throws
 * if a view is missing or has the wrong type. unbind nulls both fields and the target reference.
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

public class MerchandiseListFragment_ViewBinding implements Unbinder {
  private MerchandiseListFragment target;

  @UiThread
  public MerchandiseListFragment_ViewBinding(MerchandiseListFragment target, View source) {
    this.target = target;

    target.mMerchandiseListRv = Utils.findRequiredViewAsType(source, R.id.merchandise_list_rv, "field 'mMerchandiseListRv'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoadingView'", CustomLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchandiseListFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMerchandiseListRv = null;
    target.mLoadingView = null;
  }
}
