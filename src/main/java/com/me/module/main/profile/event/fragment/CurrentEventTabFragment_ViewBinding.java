/*
 * Binds the four view fields of CurrentEventTabFragment from its root view by id, and clears them
 * again. The constructor looks up each view with ButterKnife's findRequiredViewAsType, which
 * throws if the id is missing or the view has another type. unbind sets the fields back to null,
 * and the fragment's request callbacks check for that null before touching views.
 */
package com.me.module.main.profile.event.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zaldelia.pull.PullRecyclerView;
import com.daldavex.norvano.R;
import com.me.module.other.webview.WebViewInitedView;

import butterknife.internal.Utils;

public class CurrentEventTabFragment_ViewBinding implements Unbinder {
  private CurrentEventTabFragment target;

  @UiThread
  public CurrentEventTabFragment_ViewBinding(CurrentEventTabFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebViewInitedView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.pull_recycler, "field 'mRecyclerView'", PullRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrentEventTabFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.webview = null;
    target.loading = null;
    target.mRecyclerView = null;
  }
}
