/*
 * Wires an NgobrolDetailActivity to its views. The constructor finds each required view by id,
 * stores it in the activity's fields, and gives four of them click listeners that forward to the
 * activity's onViewClicked. Those four views are also kept in this object's own fields, because
 * unbind has to reach them after the activity's fields are cleared in order to remove the
 * listeners. The target reference is the only guard on order: unbind works once after
 * construction, and a second call throws.
 */
package com.me.module.main.discuss.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.view.freshlv.XListView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NgobrolDetailActivity_ViewBinding implements Unbinder {
  private NgobrolDetailActivity target;

  /**
   * Kept only so unbind can detach the listener, since the activity's own field is nulled first.
   */
  private View humorActionCommentCountView;
  private View humorActionShareView;
  private View toolBarHumorContainerView;
  private View commentUpPicView;

  @UiThread
  public NgobrolDetailActivity_ViewBinding(final NgobrolDetailActivity target, View source) {
    this.target = target;

    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.xlv_ngobrol, "field 'mListView'", XListView.class);
    // Bound as a plain View with no cast, so any view class works for this id.
    target.toolBarHumorShadow = Utils.findRequiredView(source, R.id.tool_bar_humor_shadow, "field 'toolBarHumorShadow'");
    View view;
    // Lookup and cast are split here: the raw view is needed for the listener and for the field
    // that unbind uses, while castView checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.humor_action_comment_count, "field 'humorActionCommentCount' and method 'onViewClicked'");
    target.humorActionCommentCount = Utils.castView(view, R.id.humor_action_comment_count, "field 'humorActionCommentCount'", ImageView.class);
    humorActionCommentCountView = view;
    // Butterknife's DebouncingOnClickListener ignores clicks that arrive in quick succession, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.humor_action_comment_tv_count, "field 'mTvCommentCount'", TextView.class);
    target.titleBarCollectIv = Utils.findRequiredViewAsType(source, R.id.titleBar_collect_iv, "field 'titleBarCollectIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.humor_action_share, "field 'humorActionShare' and method 'onViewClicked'");
    target.humorActionShare = Utils.castView(view, R.id.humor_action_share, "field 'humorActionShare'", ImageView.class);
    humorActionShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvWriteComment = Utils.findRequiredViewAsType(source, R.id.action_write_comment, "field 'mTvWriteComment'", TextView.class);
    target.myCustomDialogLayoutEmotion = Utils.findRequiredViewAsType(source, R.id.iv_emotion, "field 'myCustomDialogLayoutEmotion'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.tool_bar_humor_container, "field 'toolBarHumorContainer' and method 'onViewClicked'");
    // Cast only to ViewGroup, so any layout class may back this id.
    target.toolBarHumorContainer = Utils.castView(view, R.id.tool_bar_humor_container, "field 'toolBarHumorContainer'", ViewGroup.class);
    toolBarHumorContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field comment_up_pic is bound from id humor_action_comment_upnum_pic; the names differ,
    // so search by id when tracing it.
    view = Utils.findRequiredView(source, R.id.humor_action_comment_upnum_pic, "field 'comment_up_pic' and method 'onViewClicked'");
    target.comment_up_pic = Utils.castView(view, R.id.humor_action_comment_upnum_pic, "field 'comment_up_pic'", ImageView.class);
    commentUpPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.comment_upnum_tx = Utils.findRequiredViewAsType(source, R.id.humor_action_comment_tv_upnum, "field 'comment_upnum_tx'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NgobrolDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before clearing makes a later unbind throw rather than repeat the
    // work.
    this.target = null;

    target.centerTitle = null;
    target.mListView = null;
    target.toolBarHumorShadow = null;
    target.humorActionCommentCount = null;
    target.mTvCommentCount = null;
    target.titleBarCollectIv = null;
    target.humorActionShare = null;
    target.mTvWriteComment = null;
    target.myCustomDialogLayoutEmotion = null;
    target.toolBarHumorContainer = null;
    target.comment_up_pic = null;
    target.comment_upnum_tx = null;
    target.mToolbar = null;

    // Removing each listener drops the anonymous object that holds the activity, so these views no
    // longer keep the activity reachable.
    humorActionCommentCountView.setOnClickListener(null);
    humorActionCommentCountView = null;
    humorActionShareView.setOnClickListener(null);
    humorActionShareView = null;
    toolBarHumorContainerView.setOnClickListener(null);
    toolBarHumorContainerView = null;
    commentUpPicView.setOnClickListener(null);
    commentUpPicView = null;
  }
}
