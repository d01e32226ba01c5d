/*
 * Renders one discover feed entry that pairs a user's comment with the article it belongs to, and
 * wires up the entry's taps and its like button. The constructor binds the views through
 * ButterKnife. bindData then fills the author row, the comment text or image, the medals, the
 * follow state, one article card chosen by article type, and the reply and like counters, and
 * installs the click listeners. The listeners read mDiscoverData when tapped, not when bound. The
 * like listener changes that same entity in place, so a later bind of it shows the new count and
 * state.
 */
package com.me.module.main.discover.holder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.network.ApiRepository2;
import com.daldavex.norvano.R;
import observer.RequestObserver;

import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.activity.BaseAty;
import com.me.common.util.CommentVoteUtils;
import com.me.common.util.ImageLoader;
import com.me.common.util.ImageViewBinder;
import com.me.common.util.MedalManager;
import com.me.common.util.NavigationHelper;
import com.me.common.util.NewsTimeFormatter;
import com.me.common.util.ToastUtils;
import com.me.common.util.UiUtils;
import com.me.common.util.DateUtils;
import com.me.common.view.textview.NorvanoTextView;
import com.me.common.view.textview.FontTextView;
import com.me.module.main.discover.bean.DiscoverListEntity;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.news.holder.BaseNewsHolder;
import com.me.module.other.user.usercenter.UserCenterActivity;
import com.me.module.other.writer.WriteCommentActivity;
import com.me.mvvm.ui.activity.NewsDetailAty;

import analytics.AnalyticsTracker;

import db.DensityUtils;

import java.util.ArrayList;
import java.util.List;


import timeformat.TimeFormatter;

import app.userprofile.UserSession;

import text.TextHighlighter;

/**
 * mContext and mDiscoverData are not declared here and come from BaseNewsHolder.
 */
public class BigDiscoverViewHolder extends BaseNewsHolder<DiscoverListEntity.DiscoverContentListEntity> {

    /**
     * Shown only when the author is flagged as a hot user.
     */
    @BindView(R.id.top_user_hot_img)
    ImageView hot_pic;

    /**
     * Holds the comment's own picture or face image, and is hidden at the start of every bind.
     */
    @BindView(R.id.content_user_one_layout)
    ImageView mainPic;

    @BindView(R.id.user_content_title)
    TextView mainTitle;

    @BindView(R.id.user_center_avatar_pic)
    RoundedImageView user_img;

    @BindView(R.id.user_center_level_pic)
    ImageView user_level;

    @BindView(R.id.user_center_name)
    TextView user_name;

    @BindView(R.id.layout_guide_medal)
    LinearLayout layout_guide_medal;


    /**
     * Follow button; its checked twin below replaces it when the viewer already follows the
     * author. After bindData the two are never both visible, and both are hidden for visitor
     * entries and for the viewer's own entries.
     */
    @BindView(R.id.head_user_attention)
    NorvanoTextView head_user_attention;

    @BindView(R.id.head_user_attention_checked)
    NorvanoTextView head_user_attention_checked;

    @BindView(R.id.head_user_attention_loading)
    ProgressBar head_user_attention_loading;

    /**
     * First of the four article cards; bindData leaves at most one of them visible.
     */
    @BindView(R.id.content_layout_user_one)
    ConstraintLayout type_one_small_layout;

    @BindView(R.id.content_user_one_pic)
    RoundedImageView type_one_pic;

    @BindView(R.id.content_user_one_title)
    FontTextView type_one_title;


    @BindView(R.id.content_layout_user_three)
    ConstraintLayout type_three_layout;

    @BindView(R.id.content_user_three_title)
    FontTextView type_three_title;

    @BindView(R.id.content_user_three_fir_pic)
    RoundedImageView type_three_pic_1;

    @BindView(R.id.content_user_three_sec_pic)
    RoundedImageView type_three_pic_2;

    @BindView(R.id.content_user_three_third_pic)
    RoundedImageView type_three_pic_3;

    @BindView(R.id.content_layout_user_ngobrol)
    ConstraintLayout type_ngo_layout;

    @BindView(R.id.content_user_big_pic)
    RoundedImageView type_ngo_pic;


    @BindView(R.id.content_user_video_Layout)
    RelativeLayout type_video_alyout;

    @BindView(R.id.content_user_video_pic)
    RoundedImageView type_video_pic;

    @BindView(R.id.content_user_video_tv_time)
    TextView type_video_tv_time;


    @BindView(R.id.user_content_layout_comment_num)
    LinearLayout user_content_layout_comment_num;

    /**
     * Reply count of the comment.
     */
    @BindView(R.id.user_content_comment_num)
    TextView discoverCommentNum;

    @BindView(R.id.user_content_layout_upnum)
    LinearLayout user_content_layout_upnum;

    /**
     * Like count, tinted emerald while the viewer has liked the comment.
     */
    @BindView(R.id.user_content_upnum)
    TextView discover_item_upnum;

    /**
     * Author row; tapping it opens the author's user center.
     */
    @BindView(R.id.all_layout_user_item_about)
    RelativeLayout all_layout_user_item_about;

    @BindView(R.id.content_source)
    TextView mContentSource;

    @BindView(R.id.publish_time)
    TextView publishTime;

    /**
     * Caches the item view's context for resource lookups and activity launches, then fills the
     * view fields through BigDiscoverViewHolder_ViewBinding, whose view ids decide what each field
     * points to.
     */
    public BigDiscoverViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * The order of steps matters here: the follow buttons are first set from the attention state
     * and then overridden by the visitor and self checks, so moving those checks higher would let
     * the attention block undo them.
     */
    @Override
    protected void bindData() {
        // Adds 3 pixels of extra line spacing at the normal multiplier.
        mainTitle.setLineSpacing(3f, 1f);
        mainPic.setVisibility(View.GONE);
        user_name.setText(mDiscoverData.getNickName());
        ImageLoader.getInstance().loadImageWithTransform(user_img.getContext(), mDiscoverData.getAvatar(), user_img, R.mipmap.no_user_header);//头像地址
        // getLevel must hold a decimal integer string; anything else, including null, makes
        // parseInt throw NumberFormatException and stops the bind.
        user_level.setImageResource(DateUtils.getLevelIconRes(Integer.parseInt(mDiscoverData.getLevel())));//等级
        // Read once here for the self check further down, which parses it as an integer.
        String userId = UserSession.getInstance().getUserId();

        if (mDiscoverData.isHotUser()) {
            hot_pic.setVisibility(View.VISIBLE);
        } else {
            hot_pic.setVisibility(View.GONE);
        }



        // Content of the form [face=...] is a face code, not text, so the title is emptied and
        // hidden; the image step below still receives the same string.
        if (!TextUtils.isEmpty(mDiscoverData.getContent()) && mDiscoverData.getContent().startsWith("[face=") && mDiscoverData.getContent().endsWith("]")) {//表情
            mainTitle.setText("");
            mainTitle.setVisibility(View.GONE);
        } else {
            mainTitle.setText(mDiscoverData.getContent());
            mainTitle.setVisibility(View.VISIBLE);

            // Runs only for content that is shown as text, colouring the parts TextHighlighter
            // picks in emerald.
            new TextHighlighter(mainTitle, mDiscoverData.getContent())
                    .setHighlightColor(ContextCompat.getColor(mContext, R.color.emerald))
                    .apply();
        }
        //评论中有图片，直接展示
        if (!TextUtils.isEmpty(mDiscoverData.getCommentPic())) {
            // A comment picture takes precedence over the content. When both are empty, nothing is
            // passed and mainPic stays hidden from the reset above.
            ImageViewBinder.bindImageOrFace(mDiscoverData.getCommentPic(), mainPic);
        } else if (!TextUtils.isEmpty(mDiscoverData.getContent())) {
            ImageViewBinder.bindImageOrFace(mDiscoverData.getContent(), mainPic);
        }

        NewsTimeFormatter.setRelativeTime(publishTime, mDiscoverData.createTime);
        updateMedal(mDiscoverData.getMedals(), layout_guide_medal);//勋章

        // Marks the level icon selected on every bind, whatever the entry.
        user_level.setSelected(true);
        if (mDiscoverData.isAttention()) {        //关注的UI：
            head_user_attention.setVisibility(View.GONE);
            head_user_attention_checked.setVisibility(View.VISIBLE);
            // Followed and not-followed states also differ in the loading spinner's end margin:
            // 20dp versus 22dp, converted to pixels for this screen.
            ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) head_user_attention_loading.getLayoutParams();
            layout.setMarginEnd(DensityUtils.dip2px(head_user_attention.getContext(), 20f));
        } else {
            head_user_attention.setVisibility(View.VISIBLE);
            head_user_attention_checked.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layout = (ConstraintLayout.LayoutParams) head_user_attention_loading.getLayoutParams();
            layout.setMarginEnd(DensityUtils.dip2px(head_user_attention.getContext(), 22f));
        }
        // Only 512, 1 and 2048 show a card; any other value hides all four cards.
        int articleType = mDiscoverData.getArticleType();
        switch (articleType) {
            case 512:
                //显示视频对应的  布局
                type_ngo_layout.setVisibility(View.GONE);
                type_video_alyout.setVisibility(View.VISIBLE);
                type_one_small_layout.setVisibility(View.GONE);
                type_three_layout.setVisibility(View.GONE);
                //视频
                DensityUtils.fitScreenWidth(mContext, type_video_pic, 32);
                // The cover URL is resized for the full display width with a height of 0, with
                // list_head_default_image as the placeholder.
                ImageLoader.getInstance().loadImageWithTransform(type_video_pic.getContext(), UiUtils.resizeImageUrl(mDiscoverData.getPic(), UiUtils.getDisplayWidth(), 0), type_video_pic, R.mipmap.list_head_default_image);
                // An empty, missing or non-numeric video time shows as 0:00.
                Integer videoTime = null;
                try {
                    videoTime = Integer.valueOf(mDiscoverData.getVideoTime());
                } catch (NumberFormatException e) {
                }
                // formatDuration receives null when parsing failed.
                type_video_tv_time.setText(TimeFormatter.formatDuration(videoTime));
                break;
            case 1:
                //显示一张封面或三张封面
                type_ngo_layout.setVisibility(View.GONE);
                // The three-picture card needs both pic2 and pic3. If either is empty the single
                // card is used; for example, pic2 set and pic3 empty gives the single card showing
                // only pic.
                if (TextUtils.isEmpty(mDiscoverData.getPic2()) || TextUtils.isEmpty(mDiscoverData.getPic3())) {
                    //1
                    type_video_alyout.setVisibility(View.GONE);
                    type_one_small_layout.setVisibility(View.VISIBLE);
                    type_one_title.setText(mDiscoverData.getTitle());
                    type_one_title.setLineSpacing(1, 1);
                    type_three_layout.setVisibility(View.GONE);
                    // With no pic, the single card still shows, with text only.
                    if (TextUtils.isEmpty(mDiscoverData.getPic())) {
                        type_one_pic.setVisibility(View.GONE);
                    } else {
                        type_one_pic.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadImageWithTransform(type_one_pic.getContext(), UiUtils.resizeImageUrl(mDiscoverData.getPic(), UiUtils.getDisplayWidth(), 0), type_one_pic, R.mipmap.pic_default_small);
                    }
                } else{
                    //3
                    type_video_alyout.setVisibility(View.GONE);
                    type_one_small_layout.setVisibility(View.GONE);
                    type_three_layout.setVisibility(View.VISIBLE);
                    type_three_title.setText(mDiscoverData.getTitle());
                    type_three_title.setLineSpacing(1, 1);
                    // Unlike the other cards, the three pictures are loaded from their URLs as
                    // given, without resizing.
                    ImageLoader.getInstance().loadImageWithTransform(type_three_pic_1.getContext(), mDiscoverData.getPic(), type_three_pic_1, R.mipmap.pic_default_small);
                    ImageLoader.getInstance().loadImageWithTransform(type_three_pic_2.getContext(), mDiscoverData.getPic2(), type_three_pic_2, R.mipmap.pic_default_small);
                    ImageLoader.getInstance().loadImageWithTransform(type_three_pic_3.getContext(), mDiscoverData.getPic3(), type_three_pic_3, R.mipmap.pic_default_small);
                }
                break;
            case 2048://ngo
                type_ngo_layout.setVisibility(View.VISIBLE);
                type_video_alyout.setVisibility(View.GONE);
                type_one_small_layout.setVisibility(View.GONE);
                type_three_layout.setVisibility(View.GONE);
                DensityUtils.fitScreenWidth(mContext, type_ngo_pic, 32);
                ImageLoader.getInstance().loadImageWithTransform(type_ngo_pic.getContext(), UiUtils.resizeImageUrl(mDiscoverData.getPic(), UiUtils.getDisplayWidth(), 0), type_ngo_pic, R.mipmap.list_head_default_image);

                break;
            default:
                type_ngo_layout.setVisibility(View.GONE);
                type_video_alyout.setVisibility(View.GONE);
                type_one_small_layout.setVisibility(View.GONE);
                type_three_layout.setVisibility(View.GONE);
                break;
        }

        //游客权限展示：
        if (UserSession.getInstance().isGuest()) {
            if (mDiscoverData.isVisitor()) {
                head_user_attention.setVisibility(View.GONE);
                head_user_attention_checked.setVisibility(View.GONE);
            } else {
                if (mDiscoverData.isAttention()) {
                    head_user_attention.setVisibility(View.GONE);
                    head_user_attention_checked.setVisibility(View.VISIBLE);
                } else {
                    head_user_attention.setVisibility(View.VISIBLE);
                    head_user_attention_checked.setVisibility(View.GONE);
                }
            }
        } else {
            if (mDiscoverData.isVisitor()) {
                head_user_attention.setVisibility(View.GONE);
                head_user_attention_checked.setVisibility(View.GONE);
            }
        }

        //如果是自己，隐藏关注按钮
        if (mDiscoverData.getUid() == Integer.parseInt(userId)) {
            head_user_attention.setVisibility(View.GONE);
            head_user_attention_checked.setVisibility(View.GONE);
        }

        // Counts of zero or below show as a literal 0; positive counts go through formatCount.
        if (mDiscoverData.getReCommentCount() > 0) {
            discoverCommentNum.setText(DateUtils.formatCount(mDiscoverData.getReCommentCount()));
        } else {
            discoverCommentNum.setText("0");
        }
        //对评论的操作
        if (mDiscoverData.getCommentUpCount() > 0) {
            discover_item_upnum.setText(DateUtils.formatCount(mDiscoverData.getCommentUpCount()));
        } else {
            discover_item_upnum.setText("0");
        }
        if (mDiscoverData.isUp()) { // 设置赞
            discover_item_upnum.setTextColor(ContextCompat.getColor(mContext, R.color.emerald));
        } else {
            discover_item_upnum.setTextColor(ContextCompat.getColor(mContext, R.color.co_bababa));
        }

        // Listeners are installed again on every bind, replacing those of a previous entry. Each
        // one reads mDiscoverData at tap time and returns early when isFastClick reports a
        // repeated tap.
        all_layout_user_item_about.setOnClickListener(v -> {
            if (UiUtils.isFastClick()) return;
            Intent intent = new Intent(mContext, UserCenterActivity.class);
            // The uid travels as a string extra under the key userId.
            intent.putExtra("userId", mDiscoverData.getUid() + "");
            mContext.startActivity(intent);
            AnalyticsTracker.getInstance().logEvent("Discover Open User");
        });

        // An empty listener still makes the title clickable, so taps on it are consumed and reach
        // no parent handler.
        mainTitle.setOnClickListener(v -> {
        });

        // The single and three-picture cards both open the same news detail screen for newsId; the
        // ngo card opens its own detail screen instead.
        type_one_small_layout.setOnClickListener(v -> {
            if (UiUtils.isFastClick()) return;
            NewsDetailAty.Companion.start(BaseAty.getActivity(), mDiscoverData.getNewsId(), null);
            AnalyticsTracker.getInstance().logEvent("Discover Open User News Url");
        });

        type_three_layout.setOnClickListener(v -> {
            if (UiUtils.isFastClick()) return;
            NewsDetailAty.Companion.start(BaseAty.getActivity(), mDiscoverData.getNewsId(), null);
            AnalyticsTracker.getInstance().logEvent("Discover Open User News Url");
        });

        type_ngo_layout.setOnClickListener(v -> {
            if (UiUtils.isFastClick()) return;
            NavigationHelper.openNgobrolDetail(BaseAty.getActivity(), mDiscoverData.getNewsId(), 0);
            AnalyticsTracker.getInstance().logEvent("Discover Open User News Url");
        });

        type_video_pic.setOnClickListener(v -> {
            if (UiUtils.isFastClick()) return;
            NavigationHelper.openVideoDetailSimple(BaseAty.getActivity(), mDiscoverData.getNewsId(),0,0);
            // Placed right after the launch so the slide animation applies to that transition.
            BaseAty.getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
        });

        user_content_layout_comment_num.setOnClickListener(v -> {
            if (UiUtils.isFastClick()) return;
            Bundle b = new Bundle();
            b.putInt("flag", 1);
            b.putInt("firstIndex", 0);
            String slotId = mDiscoverData.getSlotId();
            // getCommentId must be an integer string; otherwise parseInt throws and the tap fails
            // before the compose screen opens.
            WriteCommentActivity.newInstance(BaseAty.getActivity(), mDiscoverData.getNickName(), 0, mDiscoverData.getAvatar(), mDiscoverData.getContent(), mDiscoverData.getArticleType(),
                    Integer.parseInt(mDiscoverData.getCommentId()), 0, b, mDiscoverData.getCommentPic(), slotId);
            AnalyticsTracker.getInstance().logEvent("Discover Comment ReComment");

        });

        user_content_layout_upnum.setOnClickListener(v -> {
            if (UiUtils.isFastClick()) {
                return;
            }
            // A comment the viewer already disliked cannot be liked; a toast explains why and
            // nothing else changes.
            if (mDiscoverData.isDown()) {
                ToastUtils.postToast(R.string.comment_already_disliked);
                return;
            }
            // A fresh NewsCommentBean carries the current like state and count into
            // CommentVoteUtils together with the count view. mDiscoverData itself is changed only
            // by the lines below.
            NewsCommentBean userComment = new NewsCommentBean();
            userComment.setUp(mDiscoverData.isUp());
            userComment.setUpCount(mDiscoverData.getCommentUpCount());
            CommentVoteUtils.toggleNewsCommentUpVote(userComment, BaseAty.getActivity(), discover_item_upnum);
            //局部刷新，非联网数据
            if (!mDiscoverData.isUp()) {
                discover_item_upnum.setTextColor(ContextCompat.getColor(mContext, R.color.emerald));
                mDiscoverData.setCommentUpCount(mDiscoverData.getCommentUpCount() + 1);
            } else {
                if (mDiscoverData.getCommentUpCount() > 0) {
                    mDiscoverData.setCommentUpCount(mDiscoverData.getCommentUpCount() - 1);
                }
                discover_item_upnum.setTextColor(ContextCompat.getColor(mContext, R.color.co_bababa));
            }

            // The request is subscribed to and not awaited, so the local changes above are already
            // in place when it completes.
            ApiRepository2.getInstance().addUpComment(Integer.parseInt(mDiscoverData.getCommentId()), mDiscoverData.getArticleType())
                    .subscribe(new RequestObserver<>());

            mDiscoverData.setUp(!mDiscoverData.isUp());
            AnalyticsTracker.getInstance().logEvent("Discover Comment Up");
        });


    }
    /**
     * Shows the user's medals in the order of the app-wide medal list after reordering. Each id
     * from the comma string is recorded (empty pieces read as 0, non-numeric ones throw) and, if
     * present in the list, moved to its front, so later ids end up first. For example, [1,2,3,4]
     * with "3,1" becomes [1,3,2,4] and the icons show 1 then 3. Ids missing from the list get no
     * icon, and an empty or null list leaves the row empty.
     */
    private void updateMedal(String medals, LinearLayout layout_guide_medal) {
        // Cleared first because the layout can still hold icons from an earlier bind.
        layout_guide_medal.removeAllViews();
        List<Integer> strings = MedalManager.getInstance().getMedalIds();
        List<Integer> medalIndex = new ArrayList<>();
        if (strings != null && strings.size() > 0) {
            if (!TextUtils.isEmpty(medals)) {
                String[] medalList = medals.split(",");
                if (medalList != null && medalList.length > 0) {
                    for (String medalId : medalList) {
                        if (medalId == null || TextUtils.isEmpty(medalId))
                            medalId = "0";

                        Integer medalIdInt = Integer.valueOf(medalId);
                        medalIndex.add(medalIdInt);
                        if (strings.contains(medalIdInt)) {
                            // medalIdInt is an Integer, so remove(Object) is chosen and the value
                            // is removed, not the element at that index; the reordering is made on
                            // the list getMedalIds returned.
                            strings.remove(medalIdInt);
                            strings.add(0, medalIdInt);
                        }
                    }
                }
            }
            // Each icon is a square with the margin dimension as its side, with a padding_4dp gap
            // on its left.
            int width = mContext.getResources().getDimensionPixelOffset(R.dimen.margin);
            int margin = mContext.getResources().getDimensionPixelOffset(R.dimen.padding_4dp);
            for (Integer medalId : strings) {
                if (medalId == null) {
                    medalId = 0;
                }
                ImageView imageView = new ImageView(mContext);
                ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
                layoutParams.setMargins(margin, 0, 0, 0);
                imageView.setLayoutParams(layoutParams);
                if (medalIndex.contains(medalId)) {
                    // The flag passed is true every time, since the call sits inside the same
                    // contains check.
                    MedalManager.getInstance().loadMedalIcon(mContext, medalId, medalIndex.contains(medalId), imageView);
                    layout_guide_medal.addView(imageView);
                }
            }
        }
    }

    /**
     * Left empty; taps are handled by the listeners set in bindData.
     */
    @Override
    public void onItemClick(View v) {

    }
}
