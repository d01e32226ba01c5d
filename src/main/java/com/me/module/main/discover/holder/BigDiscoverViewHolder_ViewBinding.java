/*
 * Binds BigDiscoverViewHolder for ButterKnife. The constructor looks up each required view in the
 * item view and assigns it to the holder's field, and unbind clears those fields once.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's name plus
 * _ViewBinding and runs its constructor, so the view ids used here decide which views the fields
 * reference.
 */
package com.me.module.main.discover.holder;

import com.daldavex.norvano.R;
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
import com.me.common.view.textview.NorvanoTextView;
import com.me.common.view.textview.FontTextView;

import butterknife.internal.Utils;

public class BigDiscoverViewHolder_ViewBinding implements Unbinder {
    /**
     * Set while bound; null marks that unbind has already run.
     */
    private BigDiscoverViewHolder target;

    /**
     * Every lookup is required: findRequiredViewAsType throws IllegalStateException if the id is
     * absent from source or the view has another type, and the quoted field name appears in that
     * message.
     */
    @UiThread
    public BigDiscoverViewHolder_ViewBinding(BigDiscoverViewHolder target, View source) {
        this.target = target;

        // The ids here need not equal those in the holder's @BindView annotations; hot_pic, for
        // one, is read from user_tag_pic, and binding uses these ids.
        target.hot_pic = Utils.findRequiredViewAsType(source, R.id.user_tag_pic, "field 'hot_pic'", ImageView.class);
        target.mainPic = Utils.findRequiredViewAsType(source, R.id.mainPic, "field 'mainPic'", ImageView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.mainTitle, "field 'mainTitle'", TextView.class);
        target.user_img = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'user_img'", RoundedImageView.class);
        target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", ImageView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        target.layout_guide_medal = Utils.findRequiredViewAsType(source, R.id.layout_guide_medal, "field 'layout_guide_medal'", LinearLayout.class);

        target.head_user_attention = Utils.findRequiredViewAsType(source, R.id.head_user_attention, "field 'head_user_attention'", NorvanoTextView.class);
        target.head_user_attention_checked = Utils.findRequiredViewAsType(source, R.id.head_user_attention_checked, "field 'head_user_attention_checked'", NorvanoTextView.class);
        target.head_user_attention_loading = Utils.findRequiredViewAsType(source, R.id.head_user_attention_loading, "field 'head_user_attention_loading'", ProgressBar.class);

        target.type_one_small_layout = Utils.findRequiredViewAsType(source, R.id.type_one_small_layout, "field 'type_one_small_layout'", ConstraintLayout.class);
        target.type_one_pic = Utils.findRequiredViewAsType(source, R.id.type_one_pic, "field 'type_one_pic'", RoundedImageView.class);
        target.type_one_title = Utils.findRequiredViewAsType(source, R.id.type_one_title, "field 'type_one_title'", FontTextView.class);
        target.type_three_layout = Utils.findRequiredViewAsType(source, R.id.type_three_layout, "field 'type_three_layout'", ConstraintLayout.class);
        target.type_three_title = Utils.findRequiredViewAsType(source, R.id.type_three_title, "field 'type_three_title'", FontTextView.class);
        target.type_three_pic_1 = Utils.findRequiredViewAsType(source, R.id.type_three_pic_1, "field 'type_three_pic_1'", RoundedImageView.class);
        target.type_three_pic_2 = Utils.findRequiredViewAsType(source, R.id.type_three_pic_2, "field 'type_three_pic_2'", RoundedImageView.class);
        target.type_three_pic_3 = Utils.findRequiredViewAsType(source, R.id.type_three_pic_3, "field 'type_three_pic_3'", RoundedImageView.class);

        target.type_ngo_layout = Utils.findRequiredViewAsType(source, R.id.type_ngo_layout, "field 'type_ngo_layout'", ConstraintLayout.class);
        target.type_ngo_pic = Utils.findRequiredViewAsType(source, R.id.type_ngo_pic, "field 'type_ngo_pic'", RoundedImageView.class);

        target.type_video_alyout = Utils.findRequiredViewAsType(source, R.id.type_video_alyout, "field 'type_video_alyout'", RelativeLayout.class);
        target.type_video_pic = Utils.findRequiredViewAsType(source, R.id.type_video_pic, "field 'type_video_pic'", RoundedImageView.class);
        target.type_video_tv_time = Utils.findRequiredViewAsType(source, R.id.type_video_tv_time, "field 'type_video_tv_time'", TextView.class);

        //对评论处理
        target.user_content_layout_comment_num = Utils.findRequiredViewAsType(source, R.id.user_content_layout_comment_num, "field 'user_content_layout_comment_num'", LinearLayout.class);
        // discoverCommentNum is read from user_content_tv_comment_num, the view whose text
        // bindData sets to the reply count.
        target.discoverCommentNum = Utils.findRequiredViewAsType(source, R.id.user_content_tv_comment_num, "field 'discoverCommentNum'", TextView.class);
        target.user_content_layout_upnum = Utils.findRequiredViewAsType(source, R.id.user_content_layout_upnum, "field 'user_content_layout_upnum'", LinearLayout.class);
        target.discover_item_upnum = Utils.findRequiredViewAsType(source, R.id.discover_item_upnum, "field 'discover_item_upnum'", TextView.class);

        target.all_layout_user_item_about = Utils.findRequiredViewAsType(source, R.id.all_layout_user_item_about, "field 'all_layout_user_item_about'", RelativeLayout.class);
        target.mContentSource = Utils.findRequiredViewAsType(source, R.id.content_source, "field 'mContentSource'", TextView.class);

        // publishTime is read from user_itmeinfo_text_time, which NewsTimeFormatter fills with the
        // relative time.
        target.publishTime = Utils.findRequiredViewAsType(source, R.id.user_itmeinfo_text_time, "field 'publishTime'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        BigDiscoverViewHolder target = this.target;
        // A second call finds target null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this.target first marks the binding as spent; the local copy is used for the
        // field resets below.
        this.target = null;

        // Each field assigned in the constructor is set back to null, so the holder no longer
        // references those views.
        target.hot_pic = null;
        target.mainPic = null;
        target.mainTitle = null;
        target.user_img = null;
        target.user_level = null;
        target.user_name = null;
        target.layout_guide_medal = null;

        target.head_user_attention = null;
        target.head_user_attention_checked = null;
        target.head_user_attention_loading = null;

        target.type_one_small_layout = null;
        target.type_one_pic = null;
        target.type_one_title = null;
        target.type_three_layout = null;
        target.type_three_title = null;
        target.type_three_pic_1 = null;
        target.type_three_pic_2 = null;
        target.type_three_pic_3 = null;

        target.type_ngo_layout = null;
        target.type_ngo_pic = null;

        target.type_video_alyout = null;
        target.type_video_pic = null;
        target.type_video_tv_time = null;

        target.user_content_layout_comment_num = null;
        target.discoverCommentNum = null;
        target.user_content_layout_upnum = null;
        target.discover_item_upnum = null;
        target.all_layout_user_item_about = null;

        target.mContentSource = null;
        target.publishTime = null;
    }
}
