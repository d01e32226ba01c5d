/*
 * Fills VideoDetailActivity's view fields from its layout by resource id, and unbind clears them
 * all again. Every lookup is required and typed. A missing id, or a view of an incompatible class,
 * throws during construction with a message that names the field. No click handlers are attached
 * here, so unbind only sets fields to null. After unbind, target is null and another call throws
 * IllegalStateException.
 */
package com.me.module.main.video;

import com.daldavex.norvano.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.norvano.video.view.NorvanoView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.view.loading.LoadingImage;

import butterknife.internal.Utils;

import com.me.common.view.textview.FontTextView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by the first unbind; unbind uses its null value to detect
     * that it has already run.
     */
    private VideoDetailActivity target;

    @UiThread
    public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
        // Lookups run in order, so if one lookup throws, the fields listed before it are already
        // assigned and the later ones are not.
        this.target = target;

        // SildingFinishLayout has no import, so it resolves from this package.
        target.sildingLayout = Utils.findRequiredViewAsType(source, R.id.videoDetailSildingLayout, "field 'sildingLayout'", SildingFinishLayout.class);
        target.loadingImage = Utils.findRequiredViewAsType(source, R.id.videoDetailloadingImg, "field 'loadingImage'", LoadingImage.class);
        target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.img_count_comment, "field 'mTvCommentCount'", TextView.class);
        target.img_Comment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'img_Comment'", ImageView.class);
        // The field is typed TextView, so the view with this id must be a TextView or a subclass,
        // or binding fails.
        target.img_writerComment = Utils.findRequiredViewAsType(source, R.id.img_writerComment, "field 'img_writerComment'", TextView.class);
        // RoundedImageView comes from the makeramen library; the view in the layout must be that
        // class or a subclass.
        target.img_emotion = Utils.findRequiredViewAsType(source, R.id.img_emotion, "field 'img_emotion'", RoundedImageView.class);
        target.listview_Main = Utils.findRequiredViewAsType(source, R.id.listview_Main, "field 'listview_Main'", ListView.class);
        target.headInfoView = Utils.findRequiredViewAsType(source, R.id.headInfoView, "field 'headInfoView'", RelativeLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.videoDetailsTitle, "field 'mTitleTv'", TextView.class);
        target.mPlayCountTv = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'mPlayCountTv'", TextView.class);
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
        target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tv_avatar, "field 'tvAvatar'", TextView.class);
        target.mClSource = Utils.findRequiredViewAsType(source, R.id.cl_source, "field 'mClSource'", ConstraintLayout.class);
        target.ivYoutubeIcon = Utils.findRequiredViewAsType(source, R.id.iv_youtube_icon, "field 'ivYoutubeIcon'", ImageView.class);
        // The source and time views must be FontTextView instances, not plain TextViews, for these
        // casts to succeed.
        target.mSourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'mSourceTv'", FontTextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", FontTextView.class);
        target.comment_up_pic = Utils.findRequiredViewAsType(source, R.id.comment_up_pic, "field 'comment_up_pic'", ImageView.class);
        target.comment_upnum_tx = Utils.findRequiredViewAsType(source, R.id.comment_upnum_tx, "field 'comment_upnum_tx'", TextView.class);
        target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
        // Typed only as ViewGroup, so any container class in the layout satisfies this lookup.
        target.video_details_comment_bar = Utils.findRequiredViewAsType(source, R.id.video_details_comment_bar, "field 'video_details_comment_bar'", ViewGroup.class);
        target.tv_attention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tv_attention'", TextView.class);
        target.tv_attention_check = Utils.findRequiredViewAsType(source, R.id.tv_attention_check, "field 'tv_attention_check'", FontTextView.class);
        // The video view must be a NorvanoView.
        target.mNorvanoVideoView = Utils.findRequiredViewAsType(source, R.id.mNorvanoVideoView, "field 'mNorvanoVideoView'", NorvanoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetailActivity target = this.target;
        // Guards against a double unbind, which would otherwise pass silently because the fields
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        // Setting each field to null releases the activity's references to its views. Code that
        // touches these fields after unbind will get null.
        target.sildingLayout = null;
        target.loadingImage = null;
        target.mTvCommentCount = null;
        target.img_Comment = null;
        target.img_writerComment = null;
        target.img_emotion = null;
        target.listview_Main = null;
        target.headInfoView = null;
        target.mTitleTv = null;
        target.mPlayCountTv = null;
        target.imgAvatar = null;
        target.tvAvatar = null;
        target.mClSource = null;
        target.ivYoutubeIcon = null;
        target.mSourceTv = null;
        target.mTvTime = null;
        target.comment_up_pic = null;
        target.comment_upnum_tx = null;
        target.img_share = null;
        target.video_details_comment_bar = null;
        target.tv_attention = null;
        target.tv_attention_check = null;
        target.mNorvanoVideoView = null;

    }
}
