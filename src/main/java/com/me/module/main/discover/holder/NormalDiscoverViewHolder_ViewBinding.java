/*
 * Binds the views of one discover list item into a NormalDiscoverViewHolder and later releases
 * them. The constructor looks up each required view in the inflated item by resource id, casts it
 * to the declared class and stores it in the matching holder field. unbind clears those same
 * fields, so the holder no longer refers to the view tree. The target reference is the only state:
 * calls must go constructor first, then unbind once, because a second unbind finds the reference
 * null and throws.
 */
package com.me.module.main.discover.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.view.AvatarImageView;
import com.me.common.view.textview.NorvanoTextView;

import butterknife.internal.Utils;

/**
 * Implements Butterknife's Unbinder so callers can release the bindings through the common
 * interface without knowing the holder type.
 */
public class NormalDiscoverViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private NormalDiscoverViewHolder target;

  /**
   * Runs on the UI thread after source has been inflated; an id that is missing, or whose view has
   * a different class, makes the lookup throw IllegalStateException.
   */
  @UiThread
  public NormalDiscoverViewHolder_ViewBinding(NormalDiscoverViewHolder target, View source) {
    this.target = target;

    // The quoted text is used only in that error message, so a failure names mainPic rather than a
    // bare id.
    target.mainPic = Utils.findRequiredViewAsType(source, R.id.content_media_one_pic, "field 'mainPic'", ImageView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.media_content_title, "field 'mainTitle'", TextView.class);
    // The id spelling here must match the layout resource exactly as written; renaming one side
    // without the other breaks binding at runtime.
    target.mediaImg = Utils.findRequiredViewAsType(source, R.id.discover_meida_img, "field 'mediaImg'", RoundedImageView.class);
    target.mediaImgTv = Utils.findRequiredViewAsType(source, R.id.discover_meida_tv, "field 'mediaImgTv'", TextView.class);
    // media_tag is bound as AvatarImageView, so the layout must declare that class or a subclass
    // for the cast to succeed.
    target.media_tag = Utils.findRequiredViewAsType(source, R.id.media_tag, "field 'media_tag'", AvatarImageView.class);
    target.mediaName = Utils.findRequiredViewAsType(source, R.id.discover_media_name, "field 'mediaName'", TextView.class);
    target.mediaSource = Utils.findRequiredViewAsType(source, R.id.discover_media_source, "field 'mediaSource'", TextView.class);
    target.head_media_attention = Utils.findRequiredViewAsType(source, R.id.head_media_attention, "field 'head_media_attention'", NorvanoTextView.class);
    target.head_media_attention_checked = Utils.findRequiredViewAsType(source, R.id.head_media_attention_checked, "field 'head_media_attention_checked'", NorvanoTextView.class);
    // The three-picture and video layouts are both required lookups, so every layout used with
    // this holder must contain all of their views.
    target.type_three_layout = Utils.findRequiredViewAsType(source, R.id.content_media_three_layout, "field 'type_three_layout'", ConstraintLayout.class);
    target.type_three_pic_1 = Utils.findRequiredViewAsType(source, R.id.content_media_three_fir_pic, "field 'type_three_pic_1'", RoundedImageView.class);
    target.type_three_pic_2 = Utils.findRequiredViewAsType(source, R.id.content_media_three_sec_pic, "field 'type_three_pic_2'", RoundedImageView.class);
    target.type_three_pic_3 = Utils.findRequiredViewAsType(source, R.id.content_media_three_third_pic, "field 'type_three_pic_3'", RoundedImageView.class);
    target.type_video_layout = Utils.findRequiredViewAsType(source, R.id.content_media_video_Layout, "field 'type_video_layout'", RelativeLayout.class);
    target.type_video_pic = Utils.findRequiredViewAsType(source, R.id.content_media_video_pic, "field 'type_video_pic'", RoundedImageView.class);
    target.type_video_tv_time = Utils.findRequiredViewAsType(source, R.id.content_media_video_tv_time, "field 'type_video_tv_time'", TextView.class);
    // Each counter has its container LinearLayout bound as well as its TextView.
    target.media_content_layout_watch_num = Utils.findRequiredViewAsType(source, R.id.media_content_layout_watch_num, "field 'media_content_layout_watch_num'", LinearLayout.class);
    target.discoverWatchNum = Utils.findRequiredViewAsType(source, R.id.media_content_watch_num, "field 'discoverWatchNum'", TextView.class);
    target.media_content_layout_comment_num = Utils.findRequiredViewAsType(source, R.id.media_content_layout_comment_num, "field 'media_content_layout_comment_num'", LinearLayout.class);
    target.discoverCommentNum = Utils.findRequiredViewAsType(source, R.id.media_content_comment_num, "field 'discoverCommentNum'", TextView.class);
    target.media_content_layout_upnum = Utils.findRequiredViewAsType(source, R.id.media_content_layout_upnum, "field 'media_content_layout_upnum'", LinearLayout.class);
    target.discover_normal_item_upnum = Utils.findRequiredViewAsType(source, R.id.media_content_upnum, "field 'discover_normal_item_upnum'", TextView.class);
    target.all_layout_media_item_about = Utils.findRequiredViewAsType(source, R.id.all_layout_media_item_about, "field 'all_layout_media_item_about'", RelativeLayout.class);
    // The field named loading comes from id head_media_attention_loading; field and id names
    // differ, so search by id when tracing it.
    target.loading = Utils.findRequiredViewAsType(source, R.id.head_media_attention_loading, "field 'loading'", ProgressBar.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.publish_time, "field 'publishTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before clearing, so a second call sees
    // null and throws instead of touching the holder again.
    NormalDiscoverViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the item's views; holder code that
    // runs afterwards sees null.
    target.mainPic = null;
    target.mainTitle = null;
    target.mediaImg = null;
    target.mediaImgTv = null;
    target.media_tag = null;
    target.mediaName = null;
    target.mediaSource = null;
    target.head_media_attention = null;
    target.head_media_attention_checked = null;
    target.type_three_layout = null;
    target.type_three_pic_1 = null;
    target.type_three_pic_2 = null;
    target.type_three_pic_3 = null;
    target.type_video_layout = null;
    target.type_video_pic = null;
    target.type_video_tv_time = null;
    target.media_content_layout_watch_num = null;
    target.discoverWatchNum = null;
    target.media_content_layout_comment_num = null;
    target.discoverCommentNum = null;
    target.media_content_layout_upnum = null;
    target.discover_normal_item_upnum = null;
    target.all_layout_media_item_about = null;
    target.loading = null;
    target.publishTime = null;
  }
}
