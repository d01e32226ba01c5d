/*
 * Connects EventViewHolder's view fields to views found by id in event_item and releases them in
 * unbind. No click listeners are set here; the row's tap listener is set in bindData. Each lookup
 * is required, so a missing id or a wrong view type throws at binding time.
 */
package com.me.module.main.profile.event.holder;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class EventViewHolder_ViewBinding implements Unbinder {
  private EventViewHolder target;

  @UiThread
  public EventViewHolder_ViewBinding(EventViewHolder target, View source) {
    this.target = target;

    target.ic = Utils.findRequiredViewAsType(source, R.id.ic, "field 'ic'", ImageView.class);
    // Field names differ from the ids here: addUp, watchCount and commentCount read item_upNum_tv,
    // item_lookNum_tv and item_comment_tv.
    target.addUp = Utils.findRequiredViewAsType(source, R.id.item_upNum_tv, "field 'addUp'", TextView.class);
    target.watchCount = Utils.findRequiredViewAsType(source, R.id.item_lookNum_tv, "field 'watchCount'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.item_comment_tv, "field 'commentCount'", TextView.class);
    target.eventContent = Utils.findRequiredViewAsType(source, R.id.event_content, "field 'eventContent'", TextView.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", TextView.class);
    target.expirationSate = Utils.findRequiredViewAsType(source, R.id.expiration_sate, "field 'expirationSate'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventViewHolder target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic = null;
    target.addUp = null;
    target.watchCount = null;
    target.commentCount = null;
    target.eventContent = null;
    target.eventTitle = null;
    target.expirationSate = null;
    target.mTvEndTime = null;
  }
}
