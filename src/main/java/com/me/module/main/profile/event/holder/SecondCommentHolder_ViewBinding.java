/*
 * Connects a SecondCommentHolder to the views of its row and later disconnects it, following the
 * ButterKnife Unbinder pattern. The constructor looks up each required view by id, casts it and
 * stores it in the holder's field, then gives the three count views a debouncing click listener
 * that forwards to onViewClicked. Those three views are also kept here so that unbind can remove
 * their listeners after clearing the holder's fields.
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

public class SecondCommentHolder_ViewBinding implements Unbinder {
  private SecondCommentHolder target;

  /**
   * Held only so that unbind can detach the click listener; the holder's own field is cleared
   * separately.
   */
  private View secondCommentsCountView;

  private View secondUpCountView;

  private View secondDownCountView;

  @UiThread
  public SecondCommentHolder_ViewBinding(final SecondCommentHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so the layout must contain every id listed here.
    target.commentUserIcon = Utils.findRequiredViewAsType(source, R.id.commentUserIcon, "field 'commentUserIcon'", ImageView.class);
    target.commentUsername = Utils.findRequiredViewAsType(source, R.id.commentUsername, "field 'commentUsername'", TextView.class);
    target.newsCommentUserTitleTv = Utils.findRequiredViewAsType(source, R.id.newsCommentUserTitleTv, "field 'newsCommentUserTitleTv'", TextView.class);
    target.topCommentIcon = Utils.findRequiredViewAsType(source, R.id.topCommentIcon, "field 'topCommentIcon'", ImageView.class);
    target.commentContent = Utils.findRequiredViewAsType(source, R.id.commentContent, "field 'commentContent'", TextView.class);
    target.commentTime = Utils.findRequiredViewAsType(source, R.id.commentTime, "field 'commentTime'", TextView.class);
    // Clickable views are found first and cast separately because the same view is both stored as
    // a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.second_comments_count, "field 'secondCommentsCount' and method 'onViewClicked'");
    target.secondCommentsCount = Utils.castView(view, R.id.second_comments_count, "field 'secondCommentsCount'", TextView.class);
    secondCommentsCountView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // quick double tap does not send two vote requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_up_count, "field 'secondUpCount' and method 'onViewClicked'");
    target.secondUpCount = Utils.castView(view, R.id.second_up_count, "field 'secondUpCount'", TextView.class);
    secondUpCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_down_count, "field 'secondDownCount' and method 'onViewClicked'");
    target.secondDownCount = Utils.castView(view, R.id.second_down_count, "field 'secondDownCount'", TextView.class);
    secondDownCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondCommentHolder target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentUserIcon = null;
    target.commentUsername = null;
    target.newsCommentUserTitleTv = null;
    target.topCommentIcon = null;
    target.commentContent = null;
    target.commentTime = null;
    target.secondCommentsCount = null;
    target.secondUpCount = null;
    target.secondDownCount = null;

    // Removing the listeners drops the views' references to the holder held by the anonymous
    // listeners.
    secondCommentsCountView.setOnClickListener(null);
    secondCommentsCountView = null;
    secondUpCountView.setOnClickListener(null);
    secondUpCountView = null;
    secondDownCountView.setOnClickListener(null);
    secondDownCountView = null;
  }
}
