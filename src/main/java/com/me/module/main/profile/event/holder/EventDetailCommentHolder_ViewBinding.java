/*
 * Connects EventDetailCommentHolder's fields to views found by id in the item layout. It also
 * routes clicks on the reply count, up counter and down counter to the holder's onViewClicked. The
 * constructor does all lookups at once and throws when a required view is missing or of the wrong
 * type. unbind reverses this by clearing the fields and listeners, and may run only once.
 */
package com.me.module.main.profile.event.holder;

import com.daldavex.norvano.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EventDetailCommentHolder_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the holder's fields; becoming null marks the bindings as cleared.
   */
  private EventDetailCommentHolder target;

  /**
   * The clickable views are kept here, apart from the holder's fields, so unbind can still remove
   * their listeners after nulling those fields.
   */
  private View commentsCountView;

  private View commentUpCountView;

  private View commentDownCountView;

  @UiThread
  public EventDetailCommentHolder_ViewBinding(final EventDetailCommentHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into the field and given its
    // listener.
    View view;
    target.commentUserIcon = Utils.findRequiredViewAsType(source, R.id.comment_user_icon, "field 'commentUserIcon'", ImageView.class);
    target.commentUsername = Utils.findRequiredViewAsType(source, R.id.comment_username, "field 'commentUsername'", TextView.class);
    target.userHoner = Utils.findRequiredViewAsType(source, R.id.user_honer, "field 'userHoner'", TextView.class);
    target.topCommentIcon = Utils.findRequiredViewAsType(source, R.id.top_comment_icon, "field 'topCommentIcon'", ImageView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'commentTime'", TextView.class);
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.comments_count, "field 'commentsCount' and method 'onViewClicked'");
    target.commentsCount = Utils.castView(view, R.id.comments_count, "field 'commentsCount'", TextView.class);
    commentsCountView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not vote twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_up_count, "field 'commentUpCount' and method 'onViewClicked'");
    target.commentUpCount = Utils.castView(view, R.id.comment_up_count, "field 'commentUpCount'", TextView.class);
    commentUpCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_down_count, "field 'commentDownCount' and method 'onViewClicked'");
    target.commentDownCount = Utils.castView(view, R.id.comment_down_count, "field 'commentDownCount'", TextView.class);
    commentDownCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'headerContainer'", RelativeLayout.class);
    target.secondCommentsRv = Utils.findRequiredViewAsType(source, R.id.second_comments_rv, "field 'secondCommentsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDetailCommentHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentUserIcon = null;
    target.commentUsername = null;
    target.userHoner = null;
    target.topCommentIcon = null;
    target.commentContent = null;
    target.commentTime = null;
    target.commentsCount = null;
    target.commentUpCount = null;
    target.commentDownCount = null;
    target.headerContainer = null;
    target.secondCommentsRv = null;

    // Removing the listeners stops the views from holding the anonymous listeners that point back
    // to the holder.
    commentsCountView.setOnClickListener(null);
    commentsCountView = null;
    commentUpCountView.setOnClickListener(null);
    commentUpCountView = null;
    commentDownCountView.setOnClickListener(null);
    commentDownCountView = null;
  }
}
