/*
 * Connects PointHistoryFragment's list, refresh layout and loading overlay to views in the given
 * root, looked up by id. Utils.findRequiredViewAsType throws when a view is missing or has the
 * wrong type. unbind nulls those three fields and forgets the target.
 */
package com.me.module.main.profile.balance.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.daldavex.norvano.R;
import com.me.common.view.freshlv.XListView;
import com.me.common.view.loading.LoadingImage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class PointHistoryFragment_ViewBinding implements Unbinder {
  private PointHistoryFragment target;

  @UiThread
  public PointHistoryFragment_ViewBinding(PointHistoryFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", XListView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.video_loading, "field 'loading'", LoadingImage.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointHistoryFragment target = this.target;
    // A second unbind fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mListView = null;
    target.loading = null;
  }
}
