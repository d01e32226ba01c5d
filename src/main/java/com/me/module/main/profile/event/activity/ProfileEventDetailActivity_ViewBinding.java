/*
 * Binds the detail screen's views into ProfileEventDetailActivity's annotated fields by id. It
 * also wires the comment-count icon and the write-comment button to onViewClicked. The two
 * clickable views are kept in fields of their own so that unbind can detach their listeners after
 * nulling the activity's fields. A second unbind throws because the target is already cleared.
 */
package com.me.module.main.profile.event.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import com.zaldelia.pull.PullRecyclerView;
import com.daldavex.norvano.R;
import com.me.common.activity.BaseToolbarActivity_ViewBinding;
import com.me.common.view.textview.NorvanoTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ProfileEventDetailActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private ProfileEventDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener set on this view; actionWriteCommentView
   * below serves the same purpose.
   */
  private View commentCountView;

  private View actionWriteCommentView;

  @UiThread
  public ProfileEventDetailActivity_ViewBinding(ProfileEventDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // Fails if the id is missing from the layout. The description names both the field and the
    // method, so the error says what needed the view.
    view = Utils.findRequiredView(source, R.id.humor_action_comment_count, "field 'humorActionCommentCount' and method 'onViewClicked'");
    target.humorActionCommentCount = Utils.castView(view, R.id.humor_action_comment_count, "field 'humorActionCommentCount'", ImageView.class);
    commentCountView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.humorActionCommentTvCount = Utils.findRequiredViewAsType(source, R.id.humor_action_comment_tv_count, "field 'humorActionCommentTvCount'", TextView.class);
    target.titleBarCollectIv = Utils.findRequiredViewAsType(source, R.id.title_bar_collect_iv, "field 'titleBarCollectIv'", ImageView.class);
    target.humorActionShare = Utils.findRequiredViewAsType(source, R.id.humor_action_share, "field 'humorActionShare'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_write_comment, "field 'actionWriteComment' and method 'onViewClicked'");
    target.actionWriteComment = Utils.castView(view, R.id.action_write_comment, "field 'actionWriteComment'", NorvanoTextView.class);
    actionWriteCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.myCustomDialogLayoutEmotion = Utils.findRequiredViewAsType(source, R.id.myCustomDialogLayout_emotion, "field 'myCustomDialogLayoutEmotion'", ImageView.class);
    target.xRvEventsDetail = Utils.findRequiredViewAsType(source, R.id.x_rv_events_detail, "field 'xRvEventsDetail'", PullRecyclerView.class);
  }

  @Override
  public void unbind() {
    ProfileEventDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.humorActionCommentCount = null;
    target.humorActionCommentTvCount = null;
    target.titleBarCollectIv = null;
    target.humorActionShare = null;
    target.actionWriteComment = null;
    target.myCustomDialogLayoutEmotion = null;
    target.xRvEventsDetail = null;

    // The stored views still hold the listeners that call into the old target, so the listeners
    // are cleared before those references are dropped.
    commentCountView.setOnClickListener(null);
    commentCountView = null;
    actionWriteCommentView.setOnClickListener(null);
    actionWriteCommentView = null;

    super.unbind();
  }
}
