/*
 * Binds one discover feed card: the author's avatar, follow state, title, pictures or video
 * thumbnail and counters, and wires taps on the avatar and on the card body. bindData reads every
 * value from mDiscoverData at bind time, while the two click handlers read it when tapped. The
 * article type drives both the picture layout and the screen a tap opens: 1 uses one or three
 * pictures and the news detail, 512 a video thumbnail and the video detail, 2048 a single picture
 * and openNgobrolDetail. Views are recycled, so each branch resets the visibility of the
 * containers it uses.
 */
package com.me.module.main.discover.holder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daldavex.norvano.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.activity.BaseAty;
import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.common.util.NavigationHelper;
import com.me.common.util.NewsTimeFormatter;
import com.me.common.util.UiUtils;
import com.me.common.view.AvatarImageView;
import com.me.common.view.textview.NorvanoTextView;
import com.me.module.main.discover.acticity.SingleMediaActivity;
import com.me.module.main.discover.bean.DiscoverListEntity;
import com.me.module.main.discover.bean.MediaBean;
import com.me.module.other.news.holder.BaseNewsHolder;
import com.me.mvvm.ui.activity.NewsDetailAty;

import analytics.AnalyticsTracker;

import db.DensityUtils;

import utils.StringUtils;

import timeformat.TimeFormatter;

public class NormalDiscoverViewHolder extends BaseNewsHolder<DiscoverListEntity.DiscoverContentListEntity> {
    /**
     * ButterKnife.bind in the constructor fills all of these fields, which is why they are not
     * private; they are null until that call.
     */
    @BindView(R.id.type_video_pic)
    RoundedImageView type_video_pic;
    @BindView(R.id.type_video_tv_time)
    TextView type_video_tv_time;
    @BindView(R.id.type_video_layout)
    RelativeLayout type_video_layout;
    @BindView(R.id.media_content_layout_upnum)
    LinearLayout media_content_layout_upnum;
    @BindView(R.id.media_content_layout_watch_num)
    LinearLayout media_content_layout_watch_num;
    @BindView(R.id.all_layout_media_item_about)
    RelativeLayout all_layout_media_item_about;
    @BindView(R.id.media_content_layout_comment_num)
    LinearLayout media_content_layout_comment_num;
    @BindView(R.id.mainPic)
    ImageView mainPic;
    @BindView(R.id.publishTime)
    TextView publishTime;
    @BindView(R.id.discoverCommentNum)
    TextView discoverCommentNum;
    @BindView(R.id.discoverWatchNum)
    TextView discoverWatchNum;
    @BindView(R.id.discover_normal_item_upnum)
    TextView discover_normal_item_upnum;
    @BindView(R.id.mainTitle)
    TextView mainTitle;
    @BindView(R.id.mediaName)
    TextView mediaName;
    @BindView(R.id.mediaSource)
    TextView mediaSource;
    @BindView(R.id.mediaImg)
    RoundedImageView mediaImg;
    @BindView(R.id.mediaImgTv)
    TextView mediaImgTv;
    @BindView(R.id.media_tag)
    AvatarImageView media_tag;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.type_three_pic_1)
    RoundedImageView type_three_pic_1;
    @BindView(R.id.type_three_pic_2)
    RoundedImageView type_three_pic_2;
    @BindView(R.id.type_three_pic_3)
    RoundedImageView type_three_pic_3;
    @BindView(R.id.type_three_layout)
    ConstraintLayout type_three_layout;

    @BindView(R.id.head_media_attention)
    NorvanoTextView head_media_attention;
    @BindView(R.id.head_media_attention_checked)
    NorvanoTextView head_media_attention_checked;

    public NormalDiscoverViewHolder(View itemView) {
        super(itemView);
        // mContext is taken from the item view here; initView and the tap handlers use it.
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void bindData() {
        // A null avatar skips the whole bind and leaves the views as the previous item left them.
        // An empty avatar still binds and shows initials instead. This check also keeps the equals
        // call below from being made on null.
        if (mDiscoverData.getAvatar() == null) {
            return;
        }
        mainTitle.setText(mDiscoverData.getTitle());
        mainTitle.setLineSpacing(1f, 1f);

        mediaName.setText(mDiscoverData.getNickName());
        mediaSource.setText(String.format("Dapatkan %s Artikel", DateUtils.formatCount(mDiscoverData.getArticleCount())));

        int tagType = mDiscoverData.getTag_type();
        // Tag types 1 and 2 select two different medal icons. Any other value hides the tag, so a
        // recycled view never keeps a stale medal.
        if (tagType == 1) {
            media_tag.setImageResource(R.mipmap.mediamedal_ic_v);
            media_tag.setVisibility(View.VISIBLE);
        } else if (tagType == 2) {
            media_tag.setImageResource(R.mipmap.mediamedal_ic_high);
            media_tag.setVisibility(View.VISIBLE);
        } else {
            media_tag.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mDiscoverData.getAvatar())) {
            // INVISIBLE rather than GONE keeps the avatar's space in the layout while the initials
            // text is shown.
            mediaImg.setVisibility(View.INVISIBLE);
            mediaImgTv.setVisibility(View.VISIBLE);
            mediaImgTv.setText(StringUtils.getInitials(mDiscoverData.getNickName()));
        } else {
            mediaImg.setVisibility(View.VISIBLE);
            mediaImgTv.setVisibility(View.GONE);
            // The last loaded URL is stored on the view under R.id.item_url, so rebinding the same
            // avatar skips a reload. A different URL, or a view with no tag yet, loads the image
            // and records the new URL.
            if (!mDiscoverData.getAvatar().equals(mediaImg.getTag(R.id.item_url))) {
                ImageLoader.getInstance().loadImageWithTransform(mediaImg.getContext(), mDiscoverData.getAvatar(), mediaImg, R.mipmap.ic_dis_norvano);
                mediaImg.setTag(R.id.item_url, mDiscoverData.getAvatar());
            }
        }

        // When followed, the checked variant shows and the loading indicator's end margin is 20dp;
        // when not followed, the margin is 22dp.
        if (mDiscoverData.isAttention()) {
            head_media_attention.setVisibility(View.GONE);
            head_media_attention_checked.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) loading.getLayoutParams());
            layoutParams.setMarginEnd(DensityUtils.dp2px(loading.getContext(), 20f));
        } else {
            head_media_attention.setVisibility(View.VISIBLE);
            head_media_attention_checked.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = ((ConstraintLayout.LayoutParams) loading.getLayoutParams());
            layoutParams.setMarginEnd(DensityUtils.dp2px(loading.getContext(), 22f));
        }

        // Article types other than 1, 512 and 2048 touch none of the picture containers, so they
        // keep whatever visibility the recycled view had.
        switch (mDiscoverData.getArticleType()) {
            case 1:
                type_video_layout.setVisibility(View.GONE);
                // Three pictures are used only when both pic2 and pic3 are non-empty; otherwise
                // the first picture is shown alone, its URL passed through resizeNorvanoImageUrl
                // with the display width. For example, pic2 set but pic3 empty falls back to the
                // single picture.
                if (!TextUtils.isEmpty(mDiscoverData.getPic2()) && !TextUtils.isEmpty(mDiscoverData.getPic3())) {
                    mainPic.setVisibility(View.GONE);
                    type_three_layout.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().loadImageWithResource(type_three_pic_1.getContext(), mDiscoverData.getPic(), type_three_pic_1, R.mipmap.pic_default_small);
                    ImageLoader.getInstance().loadImageWithResource(type_three_pic_2.getContext(), mDiscoverData.getPic2(), type_three_pic_2, R.mipmap.pic_default_small);
                    ImageLoader.getInstance().loadImageWithResource(type_three_pic_3.getContext(), mDiscoverData.getPic3(), type_three_pic_3, R.mipmap.pic_default_small);
                } else {
                    mainPic.setVisibility(View.VISIBLE);
                    type_three_layout.setVisibility(View.GONE);
                    ImageLoader.getInstance().loadImageWithResource(mainPic.getContext(), UiUtils.resizeNorvanoImageUrl(mDiscoverData.getPic(), UiUtils.getDisplayWidth(), 0), mainPic, R.mipmap.list_head_default_image);
                }
                break;
            case 512:
                mainPic.setVisibility(View.GONE);
                type_three_layout.setVisibility(View.GONE);
                type_video_layout.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImageWithTransform(type_video_pic.getContext(), UiUtils.resizeNorvanoImageUrl(mDiscoverData.getPic(), UiUtils.getDisplayWidth(), 0), type_video_pic, R.mipmap.list_head_default_image);
                // An empty, missing or non-numeric video time shows as 0:00.
                Integer videoTime = null;
                try {
                    videoTime = Integer.valueOf(mDiscoverData.getVideoTime());
                } catch (NumberFormatException e) {
                }
                type_video_tv_time.setText(TimeFormatter.formatDuration(videoTime));
                break;
            case 2048:
                mainPic.setVisibility(View.VISIBLE);
                type_video_layout.setVisibility(View.GONE);
                type_three_layout.setVisibility(View.GONE);
                ImageLoader.getInstance().loadImageWithResource(mainPic.getContext(), UiUtils.resizeNorvanoImageUrl(mDiscoverData.getPic(), UiUtils.getDisplayWidth(), 0), mainPic, R.mipmap.list_head_default_image);
                break;
        }

        // Counts of zero or below show a literal "0" rather than a formatted value.
        if (mDiscoverData.getUpCount() > 0) {
            discover_normal_item_upnum.setText(DateUtils.formatCount(mDiscoverData.getUpCount()));
        } else {
            discover_normal_item_upnum.setText("0");
        }

        if (mDiscoverData.getCommentCount() > 0) {
            discoverCommentNum.setText(DateUtils.formatCount(mDiscoverData.getCommentCount()));
        } else {
            discoverCommentNum.setText("0");
        }

        if (mDiscoverData.getBrowseCount() > 0) {
            discoverWatchNum.setText(DateUtils.formatCount(mDiscoverData.getBrowseCount()));
        } else {
            discoverWatchNum.setText("0");
        }

        NewsTimeFormatter.setRelativeTime(publishTime, mDiscoverData.getCreateTime());

        // This handler reads mDiscoverData when tapped, not when bound, so it always uses the item
        // currently bound to this holder. isFastClick drops rapid repeat taps. The MediaBean takes
        // the author uid as its id and an empty intro.
        mediaImg.setOnClickListener(v -> {
            if (UiUtils.isFastClick()) return;
            MediaBean mediaBean = new MediaBean();
            mediaBean.setIs_follow(mDiscoverData.isAttention());
            mediaBean.setAvatar(mDiscoverData.getAvatar());
            mediaBean.setId(mDiscoverData.getUid());
            mediaBean.setIntro("");
            mediaBean.setName(mDiscoverData.getNickName());
            Intent intent = new Intent(mContext, SingleMediaActivity.class);
            intent.putExtra("media_name", mediaBean);
            intent.putExtra("article_type", mediaBean.getArticle_type());
            AnalyticsTracker.getInstance().logEvent("Discover Open Media");
            mContext.startActivity(intent);
        });

        // This opens a detail screen by article type: 1 the news detail, 2048 openNgobrolDetail,
        // and 512 the video detail followed by a slide transition. Any other type does nothing.
        // Android applies overridePendingTransition to the most recent activity start, which is
        // why it follows the navigation call.
        all_layout_media_item_about.setOnClickListener(v -> {
            if (UiUtils.isFastClick()) return;
            switch (mDiscoverData.getArticleType()) {
                case 1:
                    NewsDetailAty.Companion.start(BaseAty.getActivity(), mDiscoverData.getNewsId(), null);
                    break;
                case 2048:
                    NavigationHelper.openNgobrolDetail(BaseAty.getActivity(), mDiscoverData.getNewsId(), 0);
                    break;
                case 512:
                    NavigationHelper.openVideoDetailSimple(BaseAty.getActivity(), mDiscoverData.getNewsId(), 0, 0);
                    BaseAty.getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                    break;
            }
        });
    }

    @Override
    protected void initView() {
        // This sizes mainPic from the screen width through DensityUtils, passing 32.
        DensityUtils.resizeToScreenWidth(mContext, mainPic, 32);
    }

    @Override
    public void onItemClick(View v) {
    }
}
