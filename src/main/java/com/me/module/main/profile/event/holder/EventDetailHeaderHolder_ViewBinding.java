/*
 * Connects EventDetailHeaderHolder's fields to views found by id, and routes clicks on the up view
 * and the share view to the holder's onViewClicked. Every lookup is required, so the constructor
 * throws if the header layout lacks one of these ids or holds the wrong view type there. unbind
 * clears the fields and both listeners, and throws if called a second time.
 */
package com.me.module.main.profile.event.holder;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventDetailHeaderHolder_ViewBinding implements Unbinder {
  private EventDetailHeaderHolder target;

  /**
   * Kept apart from the holder's field so unbind can still remove the listener after nulling that
   * field.
   */
  private View addUpView;

  private View shareEventView;

  @UiThread
  public EventDetailHeaderHolder_ViewBinding(final EventDetailHeaderHolder target, View source) {
    this.target = target;

    View view;
    target.ic = Utils.findRequiredViewAsType(source, R.id.ic, "field 'ic'", ImageView.class);
    // addUp is found, cast and given its listener in one pass, so the field and the click route
    // use the same view.
    view = Utils.findRequiredView(source, R.id.add_up, "field 'addUp' and method 'onViewClicked'");
    target.addUp = Utils.castView(view, R.id.add_up, "field 'addUp'", TextView.class);
    addUpView = view;
    // Debouncing drops a click that follows another too closely, so a quick double tap sends one
    // like request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.watchCount = Utils.findRequiredViewAsType(source, R.id.watch_count, "field 'watchCount'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_event, "field 'shareEvent' and method 'onViewClicked'");
    target.shareEvent = Utils.castView(view, R.id.share_event, "field 'shareEvent'", TextView.class);
    shareEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.eventContent = Utils.findRequiredViewAsType(source, R.id.event_content, "field 'eventContent'", TextView.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", TextView.class);
    target.expirationSate = Utils.findRequiredViewAsType(source, R.id.expiration_sate, "field 'expirationSate'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailHeaderHolder target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic = null;
    target.addUp = null;
    target.watchCount = null;
    target.commentCount = null;
    target.shareEvent = null;
    target.eventContent = null;
    target.eventTitle = null;
    target.expirationSate = null;
    target.mTvEndTime = null;

    // Clearing the listeners drops the references from the views back to the holder.
    addUpView.setOnClickListener(null);
    addUpView = null;
    shareEventView.setOnClickListener(null);
    shareEventView = null;
  }
}
