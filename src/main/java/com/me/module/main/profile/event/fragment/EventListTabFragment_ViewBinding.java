/*
 * Binds the four view fields of EventListTabFragment from its root view by id, and clears them
 * again. The constructor looks up each view with ButterKnife's findRequiredViewAsType, which
 * throws if the id is missing or the view has another type. unbind sets the fields back to null,
 * and the fragment's request callbacks check for that null before touching views.
 */
package com.me.module.main.profile.event.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.zaldelia.pull.PullRecyclerView;
import com.daldavex.norvano.R;

import butterknife.internal.Utils;

public class EventListTabFragment_ViewBinding implements Unbinder {
  private EventListTabFragment target;

  @UiThread
  public EventListTabFragment_ViewBinding(EventListTabFragment target, View source) {
    this.target = target;

    target.pullRecycler = Utils.findRequiredViewAsType(source, R.id.pull_recycler, "field 'pullRecycler'", PullRecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    target.empty_event_img = Utils.findRequiredViewAsType(source, R.id.empty_event_img, "field 'empty_event_img'", ImageView.class);
    target.failResult = Utils.findRequiredViewAsType(source, R.id.fail_result, "field 'failResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListTabFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRecycler = null;
    target.loading = null;
    target.empty_event_img = null;
    target.failResult = null;
  }
}
