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

import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.view.AvatarImageView;
import com.me.common.view.textview.NorvanoTextView;

import butterknife.internal.Utils;

/**
 * Butter Knife binding for NormalDiscoverViewHolder. It holds the holder only between construction
 * and unbind, and keeps no views of its own.
 */
public class NormalDiscoverViewHolder_ViewBinding implements Unbinder {
  private NormalDiscoverViewHolder target;

  /**
   * Fills every bound field of target from views under source. Each quoted name matches the field
   * it assigns, so renaming a field means changing its string too. Runs on the UI thread.
   */
  @UiThread
  public NormalDiscoverViewHolder_ViewBinding(NormalDiscoverViewHolder target, View source) {
    this.target = target;

    target.mainPic = Utils.findRequiredViewAsType(source, 2131296947, "field 'mainPic'", ImageView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, 2131298044, "field 'mainTitle'", TextView.class);
    target.mediaImg = Utils.findRequiredViewAsType(source, 2131297069, "field 'mediaImg'", RoundedImageView.class);
    target.mediaImgTv = Utils.findRequiredViewAsType(source, 2131297070, "field 'mediaImgTv'", TextView.class);
    target.media_tag = Utils.findRequiredViewAsType(source, 2131298080, "field 'media_tag'", AvatarImageView.class);
    target.mediaName = Utils.findRequiredViewAsType(source, 2131297067, "field 'mediaName'", TextView.class);
    target.mediaSource = Utils.findRequiredViewAsType(source, 2131297068, "field 'mediaSource'", TextView.class);
    target.head_media_attention = Utils.findRequiredViewAsType(source, 2131297310, "field 'head_media_attention'", NorvanoTextView.class);
    target.head_media_attention_checked = Utils.findRequiredViewAsType(source, 2131297311, "field 'head_media_attention_checked'", NorvanoTextView.class);
    target.type_three_layout = Utils.findRequiredViewAsType(source, 2131296949, "field 'type_three_layout'", ConstraintLayout.class);
    target.type_three_pic_1 = Utils.findRequiredViewAsType(source, 2131296948, "field 'type_three_pic_1'", RoundedImageView.class);
    target.type_three_pic_2 = Utils.findRequiredViewAsType(source, 2131296950, "field 'type_three_pic_2'", RoundedImageView.class);
    target.type_three_pic_3 = Utils.findRequiredViewAsType(source, 2131296951, "field 'type_three_pic_3'", RoundedImageView.class);
    target.type_video_layout = Utils.findRequiredViewAsType(source, 2131296952, "field 'type_video_layout'", RelativeLayout.class);
    target.type_video_pic = Utils.findRequiredViewAsType(source, 2131296953, "field 'type_video_pic'", RoundedImageView.class);
    target.type_video_tv_time = Utils.findRequiredViewAsType(source, 2131296954, "field 'type_video_tv_time'", TextView.class);
    target.media_content_layout_watch_num = Utils.findRequiredViewAsType(source, 2131298043, "field 'media_content_layout_watch_num'", LinearLayout.class);
    target.discoverWatchNum = Utils.findRequiredViewAsType(source, 2131298046, "field 'discoverWatchNum'", TextView.class);
    target.media_content_layout_comment_num = Utils.findRequiredViewAsType(source, 2131298041, "field 'media_content_layout_comment_num'", LinearLayout.class);
    target.discoverCommentNum = Utils.findRequiredViewAsType(source, 2131298040, "field 'discoverCommentNum'", TextView.class);
    target.media_content_layout_upnum = Utils.findRequiredViewAsType(source, 2131298042, "field 'media_content_layout_upnum'", LinearLayout.class);
    target.discover_normal_item_upnum = Utils.findRequiredViewAsType(source, 2131298045, "field 'discover_normal_item_upnum'", TextView.class);
    target.all_layout_media_item_about = Utils.findRequiredViewAsType(source, 2131296393, "field 'all_layout_media_item_about'", RelativeLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, 2131297312, "field 'loading'", ProgressBar.class);
    target.publishTime = Utils.findRequiredViewAsType(source, 2131298564, "field 'publishTime'", TextView.class);
  }

  /**
   * Works once. The target reference is read and cleared before any field is reset, so a second
   * call throws IllegalStateException instead of running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    NormalDiscoverViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the holder's references to the item views. This list must stay in step
    // with the fields set in the constructor.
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
