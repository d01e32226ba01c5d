/*
 * Assigns BaseNetworkActivity.mToolbar from the view with id toolbar in source.
 * findRequiredViewAsType fails if that view is missing or is not a Toolbar. unbind nulls the
 * field, and a second unbind throws IllegalStateException.
 */
package com.me.common.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.luck.picture.lib.R;

import butterknife.internal.Utils;

public class BaseNetworkActivity_ViewBinding implements Unbinder {
  private BaseNetworkActivity target;

  @UiThread
  public BaseNetworkActivity_ViewBinding(BaseNetworkActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseNetworkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
