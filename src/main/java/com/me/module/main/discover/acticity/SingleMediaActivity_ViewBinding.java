/*
 * Looks up each view of the single-media screen in the source view hierarchy and stores it in the
 * matching field of the SingleMediaActivity, then clears those fields again on unbind. The
 * constructor lets the parent binding run first, then keeps the target and fills this class's
 * fields. unbind clears this class's fields before handing over to the parent, the reverse of that
 * order. The kept target also acts as a once-only flag: it is null after unbind, so a second
 * unbind throws.
 */
package com.me.module.main.discover.acticity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.activity.BaseToolbarActivity_ViewBinding;
import com.me.common.view.loading.LoadingImage;
import com.me.common.view.textview.FontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

public class SingleMediaActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  /**
   * Activity whose fields this class filled; it is set in the constructor and set to null by
   * unbind, which is how a repeated unbind is detected.
   */
  private SingleMediaActivity target2;

  @UiThread
  public SingleMediaActivity_ViewBinding(SingleMediaActivity target, View source) {
    // The parent binding fills the fields it owns before this class touches its own.
    super(target, source);

    this.target2 = target;

    // Each lookup needs the id to exist under source and the view to be of the given class;
    // otherwise ButterKnife throws, and the quoted field text appears in the message. A layout
    // change that drops or retypes one of these views therefore fails at bind time rather than
    // later as a null field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mediaRv = Utils.findRequiredViewAsType(source, R.id.media_rv, "field 'mediaRv'", RecyclerView.class);
    target.urlRv = Utils.findRequiredViewAsType(source, R.id.url_rv, "field 'urlRv'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingImage.class);
    target.imgAvatarTitle = Utils.findRequiredViewAsType(source, R.id.img_avatar_title, "field 'imgAvatarTitle'", RoundedImageView.class);
    target.tvAvatarTitle = Utils.findRequiredViewAsType(source, R.id.tv_avatar_title, "field 'tvAvatarTitle'", TextView.class);
    // This id comes from the Material Components library's R class, not the app's, so the layout
    // must give the view that library id.
    target.parallax = Utils.findRequiredViewAsType(source, com.google.android.material.R.id.parallax, "field 'parallax'", ImageView.class);
    target.dynamicTitle = Utils.findRequiredViewAsType(source, R.id.dynamic_titile, "field 'dynamicTitle'", TextView.class);
    target.media_img_attention_2 = Utils.findRequiredViewAsType(source, R.id.media_img_attention_2, "field 'media_img_attention_2'", ImageView.class);
    target.media_text_attention_2 = Utils.findRequiredViewAsType(source, R.id.media_text_attention_2, "field 'media_text_attention_2'", FontTextView.class);
    target.media_layout_attention_2 = Utils.findRequiredViewAsType(source, R.id.media_layout_attention_2, "field 'media_layout_attention_2'", RelativeLayout.class);
    target.mediaPic = Utils.findRequiredViewAsType(source, R.id.media_pic, "field 'mediaPic'", RoundedImageView.class);
    target.mediaPicTv = Utils.findRequiredViewAsType(source, R.id.media_pic_tv, "field 'mediaPicTv'", TextView.class);
    target.tvMediaType = Utils.findRequiredViewAsType(source, R.id.tv_media_type, "field 'tvMediaType'", TextView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.media_tag, "field 'mTag'", ImageView.class);
    target.ivYoutubeIcon = Utils.findRequiredViewAsType(source, R.id.iv_youtube_icon, "field 'ivYoutubeIcon'", ImageView.class);
    target.mMediaTitle = Utils.findRequiredViewAsType(source, R.id.media_title, "field 'mMediaTitle'", TextView.class);
    target.mMediaDec = Utils.findRequiredViewAsType(source, R.id.media_dec, "field 'mMediaDec'", TextView.class);
    target.mediaSeeCount = Utils.findRequiredViewAsType(source, R.id.media_see_count, "field 'mediaSeeCount'", TextView.class);
    target.mediaFollowCount = Utils.findRequiredViewAsType(source, R.id.media_follow_count, "field 'mediaFollowCount'", TextView.class);
    target.mediaIntro = Utils.findRequiredViewAsType(source, R.id.media_intro, "field 'mediaIntro'", TextView.class);
    target.shareMedia = Utils.findRequiredViewAsType(source, R.id.share_media, "field 'shareMedia'", ImageView.class);
    target.loading2 = Utils.findRequiredViewAsType(source, R.id.loading2, "field 'loading2'", ProgressBar.class);
    target.media_layout_attention = Utils.findRequiredViewAsType(source, R.id.media_layout_attention, "field 'media_layout_attention'", RelativeLayout.class);
    target.rlFollow = Utils.findRequiredViewAsType(source, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    target.media_img_attention = Utils.findRequiredViewAsType(source, R.id.media_img_attention, "field 'media_img_attention'", ImageView.class);
    target.media_text_attention = Utils.findRequiredViewAsType(source, R.id.media_text_attention, "field 'media_text_attention'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleMediaActivity target = this.target2;
    // Guards against a second unbind, because target2 is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding counts as released even though the field clearing
    // follows.
    this.target2 = null;

    // Nulling every field drops the activity's references to the views, so the old view hierarchy
    // is not held through the activity after unbind.
    target.mRefreshLayout = null;
    target.mediaRv = null;
    target.urlRv = null;
    target.loading = null;
    target.imgAvatarTitle = null;
    target.tvAvatarTitle = null;
    target.parallax = null;
    target.dynamicTitle = null;
    target.media_img_attention_2 = null;
    target.media_text_attention_2 = null;
    target.media_layout_attention_2 = null;
    target.mediaPic = null;
    target.mediaPicTv = null;
    target.tvMediaType = null;
    target.mTag = null;
    target.ivYoutubeIcon = null;
    target.mMediaTitle = null;
    target.mMediaDec = null;
    target.mediaSeeCount = null;
    target.mediaFollowCount = null;
    target.mediaIntro = null;
    target.shareMedia = null;
    target.loading2 = null;
    target.media_layout_attention = null;
    target.rlFollow = null;
    target.media_img_attention = null;
    target.media_text_attention = null;

    // The parent is released last, after this class's fields, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
