/*
 * Binds a RecyclerView list of user-center activity entries (DynamicsBean) to six row layouts and
 * wires each row's taps. convert picks a handler by view type. Each handler fills the author
 * header, shows the comment or reply body through isShowText and sets the reply and up-vote
 * counters; the big-picture row also draws a poll through initVoteView. Rows with operation type 0
 * show the author's profile summary and the item's own totals, then stop. Other rows read a
 * comment or recommend record and get a more menu, a reply button and an up-vote toggle that edits
 * the bean in place and rebinds the row. The more menu leads to a report screen or, after
 * confirmation, to the CommentActionListener set through setContentClickListener.
 */
package com.me.module.other.user.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import app.news.NewsActionManager;

import com.norvano.ad.NorvanoAdView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.R;
import com.me.common.activity.BaseAty;
import com.me.common.entity.NewsEntity;
import com.me.common.util.CommentVoteUtils;
import com.me.common.util.ImageLoader;
import com.me.common.util.MedalManager;
import com.me.common.util.NavigationHelper;
import com.me.common.util.PopupDialogHelper;
import com.me.common.util.ToastUtils;
import com.me.common.util.UiUtils;
import com.me.common.view.textview.ClickableContentSpan;
import com.me.common.view.textview.FontTextView;
import com.me.module.main.discuss.activity.NgobrolDetailActivity;
import com.me.module.main.home.hot.NewsRequester;
import com.me.module.main.video.VideoDetailActivity;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.user.usercenter.UserCenterBean.DataBean.DynamicsBean.CommentRecordBean;
import com.me.module.other.user.usercenter.UserCenterBean.DataBean.DynamicsBean.RecommendRecordBean;
import com.me.module.other.user.usercenter.UserCenterBean.DataBean.DynamicsBean.VoteBean;
import com.me.module.other.user.usercenter.UserCenterBean.DataBean.DynamicsBean.VoteBean.VoteDetail;
import com.me.module.other.writer.WriteCommentActivity;
import com.me.mvvm.ui.activity.NewsDetailAty;

import analytics.AnalyticsTracker;
import app.util.DateUtils;
import db.DensityUtils;
import emoticon.FaceResolver;
import me.norvano.cpframe.ui.ActivityTracker;
import app.userprofile.UserSession;
import span.LinkSpanBuilder;
import utils.ResourceUtils;
import utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the ClickableContentSpan.OnContentClickListener: span taps reach contentSpan,
 * which forwards them to the comment listener.
 */
public class UserCenterListAdapter extends BaseMultiItemQuickAdapter<UserCenterBean.DataBean.DynamicsBean, BaseViewHolder> implements ClickableContentSpan.OnContentClickListener {


    public static final String INTENT_NEWS_ID = "INTENT_NEWS_ID";

    private int mArticleType;

    private LifecycleOwner mLifecycleOwner;

    /**
     * Bundle key for the page-type extra on the big-picture detail launches, which put 15 under
     * it.
     */
    public static final String INTENT_PAGE_TYPE = "INTENT_PAGE_TYPE";
    public static final String INTENT_CHANNEL_ID = "INTENT_CHANNEL_ID";

    /**
     * View-type ids registered in the constructor and matched again in convert, so a new type
     * needs both an addItemType call and a case. showMoreDialog also receives these values to
     * choose a delete route.
     */
    private static final int NO_PIC = 0;
    private static final int ONE_PIC = 1;
    private static final int NGO_BIG_ONE_PIC = 2;
    private static final int THREE_PIC = 3;
    private static final int VIDEO_PIC = 4;
    private static final int AD = 5;


    /**
     * Receives delete and content-tap callbacks and stays null until setContentClickListener is
     * called. The delete confirmations call it directly, so it has to be set before any delete is
     * confirmed.
     */
    private CommentActionListener mContentClickListener;

    private String userId; // 用户id账号

    /**
     * Holds the dialog from the most recent showMoreDialog call. Its report and delete handlers
     * dismiss it through this field, so each new dialog replaces the reference.
     */
    private AlertDialog mAlertDialog;

    /**
     * Request code passed to startActivityForResult by the row-click handlers. The result goes to
     * the top activity that started the screen, not to this adapter.
     */
    public static final int USERCENTER_BACK = 0x111;


    /**
     * 列表类型
     *
     * @param data
     */
    public UserCenterListAdapter(LifecycleOwner lifecycleOwner, List<UserCenterBean.DataBean.DynamicsBean> data, int articleType, String userId) {
        // Registers each view type with its layout. BaseMultiItemQuickAdapter then inflates the
        // layout that matches the item type each bean reports. The other constructor arguments are
        // only stored in fields.
        super(data);
        mArticleType = articleType;
        mLifecycleOwner = lifecycleOwner;
        this.userId = userId;
        addItemType(NO_PIC, R.layout.list_item_user_col);
        addItemType(ONE_PIC, R.layout.list_item_user_shasanei); // One
        addItemType(THREE_PIC, R.layout.list_item_user_three);// Three
        addItemType(NGO_BIG_ONE_PIC, R.layout.list_item_user_shasanei_ngo_big);
        addItemType(VIDEO_PIC, R.layout.list_item_ngo_big_video);// ngo video
        addItemType(AD, R.layout.li_item_ad);
    }


    /**
     * Called by the base adapter on every bind, including the rebinds that the up-vote handlers
     * trigger through notifyItemChanged. A view type with no case leaves the inflated row as it
     * is.
     */
    @Override
    protected void convert(BaseViewHolder helper, UserCenterBean.DataBean.DynamicsBean item) {

        switch (helper.getItemViewType()) {
            case NO_PIC:
                handleNoPic(helper, item);
                break;
            case ONE_PIC:
                handleOnePic(helper, item);
                break;
            case THREE_PIC:
                handleThreePic(helper, item);
                break;
            case NGO_BIG_ONE_PIC: // Ngo big 只显示一张
                handleNgoBigOnePic(helper, item);
                break;
            case VIDEO_PIC: //视频
                handleVideoPic(helper, item);
                break;
            case AD: //广告
                handleAD(helper, item);
                break;
            default:
                break;
        }

    }

    /**
     * 广告
     *
     * @param helper
     * @param item
     */
    private void handleAD(BaseViewHolder helper, UserCenterBean.DataBean.DynamicsBean item) {
        // Rows without a slot id return here without touching the ad view.
        if (TextUtils.isEmpty(item.getSlotId())) {
            return;
        }

        NorvanoAdView mNorvanoAdView = helper.getView(R.id.adv);
        NewsEntity newsEntity = new NewsEntity();
        newsEntity.setSlotId(item.getSlotId());
        newsEntity.setArticleType(1);
    }

    /**
     * 内容广场，Ngo 一张图的 item 布局
     *
     * @param helper
     * @param item
     */
    private void handleNgoBigOnePic(BaseViewHolder helper, UserCenterBean.DataBean.DynamicsBean item) {

        //整条item点击事件

        helper.getView(R.id.ll_item_root).setOnClickListener(new View.OnClickListener() {

            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // The launching activity comes from ActivityTracker, not from the adapter's
                // context. So the USERCENTER_BACK result reaches whichever live activity is on top
                // when the row is tapped.
                Activity activity = ActivityTracker.getInstance().getLiveTopActivity();

                Bundle bundle = new Bundle();
                // Each Intent-based detail launch in this adapter passes 15 as the page type. This
                // one puts it under INTENT_PAGE_TYPE and the news id under INTENT_NG_DETAIL_ID.
                bundle.putInt(INTENT_PAGE_TYPE, 15);
                bundle.putInt("INTENT_NG_DETAIL_ID", item.getNewsId());//ngo id
                Intent intent = new Intent(activity, NgobrolDetailActivity.class);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, USERCENTER_BACK);
            }
        });

        // The featured-comment label shows only when a comment record exists and is marked
        // recommended. The else branch resets it, because row views are recycled.
        if (item.getCommentRecord() != null && item.getCommentRecord().isRecommend()) { // 精选评论
            helper.getView(R.id.comment_comment_type_label).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.comment_comment_type_label).setVisibility(View.GONE);
        }
        // Type "1" authors show either a text initial built from the nickname (no avatar) or the
        // avatar image with the logo placeholder. Every other type loads the avatar with the
        // default head placeholder. Calling equals on getType() here requires a non-null type.
        if (item.getType().equals("1")) {
            if (TextUtils.isEmpty(item.getAvatar())) {//显示名字
                helper.setVisible(R.id.commentator_icon, false);
                helper.setVisible(R.id.tv_commentator_name_text, true);
                helper.setText(R.id.tv_commentator_name_text, StringUtils.getAvatarText(item.getNickName()));
            } else {//显示头像
                helper.setVisible(R.id.commentator_icon, true);
                helper.setGone(R.id.tv_commentator_name_text, true);
                ImageLoader.getInstance().loadImageWithResource(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.commentator_icon), R.drawable.ic_warta_logo);
            }

        } else {
            ImageLoader.getInstance().loadImageWithResource(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.commentator_icon), R.drawable.ng_default_head);
        }

        FontTextView tvName = helper.getView(R.id.tv_nickname);
        tvName.setText(item.getNickName());

        FontTextView comment_content_1 = helper.getView(R.id.comment_content_1);
        // TextView.setLineSpacing(3, 1) adds 3 px between lines with a multiplier of 1.
        comment_content_1.setLineSpacing(3, 1);

        ImageView comment_content_image_1 = helper.getView(R.id.comment_content_image_1);

        // With a comment record, isShowText decides between sticker, picture and text. Without
        // one, the item's own content shows in grey, or the view is hidden when that content is
        // empty.
        if (item.getCommentRecord() != null) {
            isShowText(item.getCommentRecord().getComment(), item.getCommentRecord().getPic(), comment_content_image_1, comment_content_1);
        } else {
            if (!TextUtils.isEmpty(item.getContent())) {
                comment_content_1.setText(item.getContent());
                comment_content_1.setTextColor(ResourceUtils.getColor(R.color.color_black66));

            } else {
                comment_content_1.setVisibility(View.GONE);
            }
        }


        // 投票
        VoteBean vote = item.getVote();
        // Only this layout binds a poll. A null vote hides the block with setGone so it takes no
        // space; otherwise initVoteView fills it.
        if (vote == null) {
            helper.setGone(R.id.layout_vote, true);
        } else {
            helper.setGone(R.id.layout_vote, false);
            initVoteView(helper, vote);
        }

        ImageView more_more = helper.getView(R.id.more_more);
        FontTextView replys = helper.getView(R.id.rl_comments);
        FontTextView up = helper.getView(R.id.tv_up);
        FontTextView publish_time_textview = helper.getView(R.id.publish_time_textview);
        // The more button shows only for rows that have a comment record and a non-zero operation
        // type. These are the same rows that get its click listener further down.
        more_more.setVisibility(item.getCommentRecord() != null && item.getOperationType() != 0 ? View.VISIBLE : View.GONE);

        // Operation type 0 rows show the author profile instead of a comment. Type "1" shows the
        // article count; other types show the level icon and the medal strip. The item-level
        // comment and up counts fill the counters, and the method returns before any reply,
        // up-vote or more listener is attached.
        if (item.getOperationType() == 0) {
            ImageView profile_level = helper.getView(R.id.profile_level);
            HorizontalScrollView scroll_view_medal = helper.getView(R.id.scroll_view_medal);
            LinearLayout rl_medals = helper.getView(R.id.rl_medals);
            FontTextView articleCount = helper.getView(R.id.articleCount);

            if (item.getType().equals("1")) {
                if (!TextUtils.isEmpty(item.getArticleCount())) {
                    articleCount.setText(item.getArticleCount() + "Articles");
                }
                articleCount.setVisibility(View.VISIBLE);
                profile_level.setVisibility(View.GONE);
                scroll_view_medal.setVisibility(View.GONE);
            } else {
                articleCount.setVisibility(View.GONE);
                profile_level.setVisibility(View.VISIBLE);
                profile_level.setImageResource(com.me.common.util.DateUtils.getLevelIconRes(item.getLevel()));
                if (!TextUtils.isEmpty(item.getMedals())) {
                    scroll_view_medal.setVisibility(View.VISIBLE);
                    updateMedal(item.getMedals(), rl_medals);
                } else {
                    scroll_view_medal.setVisibility(View.GONE);
                }
            }

            // INVISIBLE keeps the time view's space in the layout so the counters beside it stay
            // in place. GONE would let them shift.
            publish_time_textview.setVisibility(View.INVISIBLE);
            replys.setVisibility(View.VISIBLE);
            up.setVisibility(View.VISIBLE);

            replys.setText(item.getCommentCount() + "");
            up.setText(item.getUpCount() + "");

            return;
        }

        // Without a comment record there is nothing to count or act on, so the time and both
        // counters are hidden and binding stops.
        if (item.getCommentRecord() == null) {
            replys.setVisibility(View.GONE);
            publish_time_textview.setVisibility(View.GONE);
            up.setVisibility(View.GONE);
            return;
        } else { //有评论
            replys.setVisibility(View.VISIBLE);

            publish_time_textview.setVisibility(View.VISIBLE);
            up.setVisibility(View.VISIBLE);
        }


        if (item.getOperationType() == 0) {
            publish_time_textview.setVisibility(View.INVISIBLE);
        } else { //正常
            // The operate time is formatted as relative time by DateUtils.formatRelativeTime, and
            // only when it is present.
            if (!TextUtils.isEmpty(item.getOperateTime())) {
                publish_time_textview.setText(DateUtils.formatRelativeTime("" + item.getOperateTime()));
            }
        }
        //是否点赞、操作
        up.setSelected(item.getCommentRecord().isIsUp());

        //赋值
        replys.setText(item.getCommentRecord().getReCommentCount() + "");
        // The selected state and the numbers come from the comment record. Operation type 0 rows
        // use the item totals instead.
        up.setText(item.getCommentRecord().getUpCount() + "");


        // The position is read at click time with getLayoutPosition and travels to the delete
        // callback. NGO_BIG_ONE_PIC makes showMoreDialog delete through deletePostT.
        more_more.setOnClickListener(v -> {
            showMoreDialog(item.getCommentRecord(), helper.getLayoutPosition(), NGO_BIG_ONE_PIC, item.getArticleType());

        });

        // Opens the comment editor to reply to this comment. It passes the comment id, the comment
        // text and the commenter's picture; flag 1 and firstIndex 0 go in the bundle.
        replys.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 1);
            bundle.putInt("firstIndex", 0);
            int commentId = item.getCommentRecord().getCommentId();
            String mCoverPic = item.getCommentRecord().getCommentUserPic();
            String mContent = item.getCommentRecord().getComment();
            WriteCommentActivity.newInstance(BaseAty.getActivity(), item.getNickName(), 0, item.getAvatar(),
                    mContent, item.getArticleType(), commentId, 0, bundle, mCoverPic, item.getSlotId());
        });

        // Up-vote toggle. Fast repeat taps are dropped by UiUtils.isFastClick, and a comment
        // already marked down only shows the dislike toast and changes nothing.
        up.setOnClickListener(view -> {
            if (UiUtils.isFastClick()) {
                return;
            }

            if (item.getCommentRecord().isIsDown()) {
                ToastUtils.postToast(R.string.dislike);
                return;
            }

            // A new NewsCommentBean carries the current up flag and count into
            // CommentVoteUtils.toggleNewsCommentUpVote, together with the tapped view.
            NewsCommentBean newsComment = new NewsCommentBean();

            newsComment.setUp(item.getCommentRecord().isIsUp());
            newsComment.setUpCount(item.getCommentRecord().getUpCount());

            CommentVoteUtils.toggleNewsCommentUpVote(newsComment, BaseAty.getActivity(), up);

            // The count is adjusted from the old isIsUp value before the flag is flipped below, so
            // the order matters. For example, 5 ups while not liked becomes 6 and liked. Unliking
            // at 0 leaves the count at 0 rather than going negative.
            if (!item.getCommentRecord().isIsUp()) {//未点赞
                item.getCommentRecord().setUpCount(item.getCommentRecord().getUpCount() + 1);
            } else {//已点赞
                if (item.getCommentRecord().getUpCount() > 0) {
                    item.getCommentRecord().setUpCount(item.getCommentRecord().getUpCount() - 1);
                }
            }

            // Sends the comment id and article type to NewsActionManager.submitRx. The flag then
            // flips, and notifyItemChanged rebinds the row from the edited bean, which refreshes
            // both the count text and the selected state.
            NewsActionManager.getInstance().submitRx(item.getCommentRecord().getCommentId(), item.getArticleType(), null, false);
            item.getCommentRecord().setIsUp(!item.getCommentRecord().isIsUp());
            notifyItemChanged(helper.getLayoutPosition());
        });

    }

    /**
     * 文章、大鸟发布的评论、回复
     * 全部都是无图片
     *
     * @param helper
     * @param item
     */
    private void handleNoPic(BaseViewHolder helper, UserCenterBean.DataBean.DynamicsBean item) {

        // A null item returns before any view is touched.
        if (item == null) {
            return;
        }

        ConstraintLayout llItemRoot = helper.getView(R.id.ll_item_root);
        llItemRoot.setOnClickListener(new View.OnClickListener() {

            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                Activity activity = ActivityTracker.getInstance().getLiveTopActivity();
                // The row target depends on article type. 512 opens VideoDetailActivity, 2048
                // opens NgobrolDetailActivity, and any other value opens NewsDetailAty. The first
                // two use the same extras as the video and big-picture row handlers.
                if (item.getArticleType() == 512) { //视频
                    Bundle bundle = new Bundle();
                    bundle.putInt("pageType", 15);
                    bundle.putInt("VIDEO_BEAN_ID", item.getNewsId());
                    Intent intent = new Intent(activity, VideoDetailActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, USERCENTER_BACK);
                } else if (item.getArticleType() == 2048) { //ngo
                    Bundle bundle = new Bundle();
                    bundle.putInt(INTENT_PAGE_TYPE, 15);
                    bundle.putInt("INTENT_NG_DETAIL_ID", item.getNewsId());//ngo id
                    Intent intent = new Intent(activity, NgobrolDetailActivity.class);
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent, USERCENTER_BACK);
                } else { // 文章、warta
                    NewsDetailAty.Companion.start(activity, item.getNewsId(), null);
                }


            }
        });
        // The constant-first equals lets a null type fall into the default-head branch instead of
        // throwing.
        if ("1".equals(item.getType())) {
            if (TextUtils.isEmpty(item.getAvatar())) {//显示名字
                helper.setVisible(R.id.commentator_icon, false);
                helper.setVisible(R.id.tv_commentator_name_text, true);
                helper.setText(R.id.tv_commentator_name_text, StringUtils.getAvatarText(item.getNickName()));
            } else {//显示头像
                helper.setVisible(R.id.commentator_icon, true);
                helper.setGone(R.id.tv_commentator_name_text, true);
                ImageLoader.getInstance().loadImageWithResource(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.commentator_icon), R.drawable.ic_warta_logo);
            }

        } else {
            ImageLoader.getInstance().loadImageWithResource(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.commentator_icon), R.drawable.ng_default_head);
        }
        if (item.getCommentRecord() != null && item.getCommentRecord().isRecommend()) { // 精选评论
            helper.getView(R.id.comment_comment_type_label).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.comment_comment_type_label).setVisibility(View.GONE);
        }

        FontTextView tvName = helper.getView(R.id.tv_nickname);
        tvName.setText(item.getNickName());

        FontTextView comment_content_1 = helper.getView(R.id.re_comment_content);
        comment_content_1.setLineSpacing(3, 1);

        ImageView comment_content_image_1 = helper.getView(R.id.comment_content_image_1);

        // The body area shows the reply held in the recommend record. With no such record it is
        // hidden.
        if (item.getRecommendRecord() != null) {
            isShowText(item.getRecommendRecord().getReComentContent(), item.getRecommendRecord().getPic(), comment_content_image_1, comment_content_1);
        } else {
            comment_content_1.setVisibility(View.GONE);
        }


        TextView content_title = helper.getView(R.id.content_title);
        TextView coomont_username = helper.getView(R.id.coomont_username);

        // The title slot holds the comment being replied to. Below it go that commenter's picture,
        // name, level icon and medal strip, all read from the comment record.
        if (item.getCommentRecord() != null) {

            content_title.setText(item.getCommentRecord().getComment()); //标题是评论的内容
            content_title.setLineSpacing(1, 1);
            ImageLoader.getInstance().loadImageWithResource(getContext(), item.getCommentRecord().getCommentUserPic(), (ImageView) helper.getView(R.id.coomont_userhead), R.drawable.ng_default_head);
            coomont_username.setText(item.getCommentRecord().getCommentUserName());

            helper.setImageResource(R.id.article_comment_user_level, com.me.common.util.DateUtils.getLevelIconRes(item.getCommentRecord().getUserLevel())); //等级
            LinearLayout linearLayout = helper.getView(R.id.article_comment_user_medals);
            updateMedal(item.getCommentRecord().getUserMedal(), linearLayout); // user 勋章
        }

        FontTextView publish_time_textview = helper.getView(R.id.publish_time_textview);
        FontTextView replys = helper.getView(R.id.rl_comments);
        FontTextView up = helper.getView(R.id.tv_up);

        ImageView more_more = helper.getView(R.id.more_more);

        // Operation type 0 rows end here with the author profile and the item totals. Unlike the
        // other layouts, this branch removes the time view with GONE.
        if (item.getOperationType() == 0) {
            //隐藏more
            ImageView profile_level = helper.getView(R.id.profile_level);
            HorizontalScrollView scroll_view_medal = helper.getView(R.id.scroll_view_medal);
            LinearLayout rl_medals = helper.getView(R.id.rl_medals);
            FontTextView articleCount = helper.getView(R.id.articleCount);

            if ("1".equals(item.getType())) {
                if (!TextUtils.isEmpty(item.getArticleCount())) {
                    articleCount.setText(item.getArticleCount() + "Articles");
                }
                articleCount.setVisibility(View.VISIBLE);
                profile_level.setVisibility(View.GONE);
                scroll_view_medal.setVisibility(View.GONE);
            } else {
                articleCount.setVisibility(View.GONE);
                profile_level.setVisibility(View.VISIBLE);
                profile_level.setImageResource(com.me.common.util.DateUtils.getLevelIconRes(item.getLevel()));
                if (!TextUtils.isEmpty(item.getMedals())) {
                    scroll_view_medal.setVisibility(View.VISIBLE);
                    updateMedal(item.getMedals(), rl_medals);
                } else {
                    scroll_view_medal.setVisibility(View.GONE);
                }
            }

            more_more.setVisibility(View.GONE);
            publish_time_textview.setVisibility(View.GONE);

            replys.setText(item.getCommentCount() + "");
            up.setText(item.getUpCount() + "");

            return;
        }

        // From here the recommend record drives the footer. Without it, the counters and time are
        // hidden; with it, they show and get listeners.
        if (item.getRecommendRecord() == null) {

            up.setVisibility(View.GONE);
            replys.setVisibility(View.GONE);
            publish_time_textview.setVisibility(View.GONE);
        } else { //有评论
            replys.setVisibility(View.VISIBLE);

            publish_time_textview.setVisibility(View.VISIBLE);
            up.setVisibility(View.VISIBLE);


            if (item.getOperationType() == 0) {
                publish_time_textview.setVisibility(View.INVISIBLE);
            } else {
                if (!TextUtils.isEmpty(item.getOperateTime())) {
                    publish_time_textview.setText(DateUtils.formatRelativeTime("" + item.getOperateTime()));
                }
            }


            // The up state and up count come from the recommend record and the reply count from
            // the comment record. They are written only when a comment record exists as well.
            if (item.getCommentRecord() != null) {
                //是否点赞、操作
                up.setSelected(item.getRecommendRecord().isUp());
                //赋值
                replys.setText(item.getCommentRecord().getReCommentCount() + "");
                up.setText(item.getRecommendRecord().getUpcount() + "");
            }


            // The more menu receives the recommend record with type 0. showMoreDialog therefore
            // treats it as a recommended reply: report type 4 and deletion through deleteComment.
            more_more.setOnClickListener(v -> {
                showMoreDialog(item.getRecommendRecord(), helper.getLayoutPosition(), 0, item.getArticleType());
            });


            // Same toggle sequence as the comment rows (fast-click guard, dislike check, vote
            // utility, count from the old flag), applied to the recommend record's isUp and
            // upcount.
            up.setOnClickListener(view -> {
                if (UiUtils.isFastClick()) {
                    return;
                }

                if (item.getRecommendRecord().isDown()) {
                    ToastUtils.postToast(R.string.dislike);
                    return;
                }

                NewsCommentBean newsComment = new NewsCommentBean();

                newsComment.setUp(item.getRecommendRecord().isUp());
                newsComment.setUpCount(item.getRecommendRecord().getUpcount());

                CommentVoteUtils.toggleNewsCommentUpVote(newsComment, BaseAty.getActivity(), up);

                if (!item.getRecommendRecord().isUp()) {//未点赞
                    item.getRecommendRecord().setUpcount(item.getRecommendRecord().getUpcount() + 1);
                } else {//已点赞
                    if (item.getRecommendRecord().getUpcount() > 0) {
                        item.getRecommendRecord().setUpcount(item.getRecommendRecord().getUpcount() - 1);
                    }
                }


                // The reply id and article type go to NewsActionManager.revokeRx. Then isUp flips
                // and the row is rebound.
                NewsActionManager.getInstance().revokeRx(item.getRecommendRecord().getReCommentId(), item.getArticleType(), null, false);
                item.getRecommendRecord().setUp(!item.getRecommendRecord().isUp());
                notifyItemChanged(helper.getLayoutPosition());
            });
        }

        // The reply editor needs a comment id, so rows without a comment record return before the
        // reply listener is attached.
        if (item.getCommentRecord() == null) {
            return;
        }
        replys.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 1);
            bundle.putInt("firstIndex", 0);

            // Passes the item's content and the comment record's picture. The big-picture layout
            // passes the comment text and the commenter's picture instead.
            WriteCommentActivity.newInstance(BaseAty.getActivity(), item.getNickName(), 0, item.getAvatar(),
                    item.getContent(), item.getArticleType(), item.getCommentRecord().getCommentId(), 0, bundle, item.getCommentRecord().getPic(), item.getSlotId());

        });

    }

    /**
     * 文章
     * 一张图 warta
     * 一张图 bigOn、News
     *
     * @param helper
     * @param item
     */
    private void handleOnePic(BaseViewHolder helper, UserCenterBean.DataBean.DynamicsBean item) {

        //整条item点击事件
        helper.getView(R.id.ll_item_root).setOnClickListener(new View.OnClickListener() {

            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // Every row of this layout opens NewsDetailAty with the news id, whatever the
                // article type.
                Activity activity = ActivityTracker.getInstance().getLiveTopActivity();
                NewsDetailAty.Companion.start(activity, item.getNewsId(), null);

            }
        });


        if (item.getCommentRecord() != null && item.getCommentRecord().isRecommend()) { // 精选评论
            helper.getView(R.id.comment_comment_type_label).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.comment_comment_type_label).setVisibility(View.GONE);
        }

        if (item.getType().equals("1")) {
            if (TextUtils.isEmpty(item.getAvatar())) {//显示名字
                helper.setVisible(R.id.commentator_icon, false);
                helper.setVisible(R.id.tv_commentator_name_text, true);
                helper.setText(R.id.tv_commentator_name_text, StringUtils.getAvatarText(item.getNickName()));
            } else {//显示头像
                helper.setVisible(R.id.commentator_icon, true);
                helper.setGone(R.id.tv_commentator_name_text, true);
                ImageLoader.getInstance().loadImageWithResource(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.commentator_icon), R.drawable.ic_warta_logo);
            }

        } else {
            ImageLoader.getInstance().loadImageWithResource(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.commentator_icon), R.drawable.ng_default_head);
        }

        // The article picture loads into the side image with the list placeholder.
        ImageLoader.getInstance().loadImageWithResource(getContext(), item.getPic(), (ImageView) helper.getView(R.id.ll_news_pic), R.drawable.list_personal_def);

        FontTextView tvName = helper.getView(R.id.tv_nickname);
        tvName.setText(item.getNickName());


        TextView content_title = helper.getView(R.id.content_title);
        content_title.setText(item.getTitle());
        content_title.setLineSpacing(1, 1);

        // The second name line under the title shows the item's nickname.
        FontTextView coomont_username = helper.getView(R.id.coomont_username2);
        coomont_username.setText(item.getNickName());


        FontTextView comments_content = helper.getView(R.id.comments_content);
        FontTextView rl_comments = helper.getView(R.id.rl_comments);
        FontTextView tv_up = helper.getView(R.id.tv_up);
        FontTextView blue_time4 = helper.getView(R.id.publish_time_textview);
        ImageView comment_content_image_5 = helper.getView(R.id.comment_content_image_1);

        comments_content.setLineSpacing(3, 1);


        // When the single pic field is empty, the first entry of the pics list is used instead.
        // For example, pic "" and pics [a, b] show a. If both are empty, isShowText takes its
        // text-only path.
        if (item.getCommentRecord() != null) {
            String pic = item.getCommentRecord().getPic();
            if (TextUtils.isEmpty(pic) && item.getCommentRecord().getPics() != null && item.getCommentRecord().getPics().size() > 0) {
                pic = item.getCommentRecord().getPics().get(0);
            }
            isShowText(item.getCommentRecord().getComment(), pic, comment_content_image_5, comments_content);
        } else {
            comments_content.setVisibility(View.GONE);
        }

        ImageView more_more = helper.getView(R.id.more_more);


        // Operation type 0 rows show the profile summary and the item totals. The extra name line
        // is hidden and the title may take up to 4 lines before returning.
        if (item.getOperationType() == 0) {
            //隐藏more
            ImageView profile_level = helper.getView(R.id.profile_level);
            HorizontalScrollView scroll_view_medal = helper.getView(R.id.scroll_view_medal);
            LinearLayout rl_medals = helper.getView(R.id.rl_medals);
            FontTextView articleCount = helper.getView(R.id.articleCount);

            if (item.getType().equals("1")) {
                if (!TextUtils.isEmpty(item.getArticleCount())) {
                    articleCount.setText(item.getArticleCount() + "Articles");
                }
                articleCount.setVisibility(View.VISIBLE);
                profile_level.setVisibility(View.GONE);
                scroll_view_medal.setVisibility(View.GONE);
            } else {
                articleCount.setVisibility(View.GONE);
                profile_level.setVisibility(View.VISIBLE);
                profile_level.setImageResource(com.me.common.util.DateUtils.getLevelIconRes(item.getLevel()));
                if (!TextUtils.isEmpty(item.getMedals())) {
                    scroll_view_medal.setVisibility(View.VISIBLE);
                    updateMedal(item.getMedals(), rl_medals);
                } else {
                    scroll_view_medal.setVisibility(View.GONE);
                }
            }

            more_more.setVisibility(View.GONE);
            coomont_username.setVisibility(View.GONE);
            blue_time4.setVisibility(View.INVISIBLE);
            rl_comments.setVisibility(View.VISIBLE);
            tv_up.setVisibility(View.VISIBLE);
            content_title.setMaxLines(4);

            rl_comments.setText(item.getCommentCount() + "");
            tv_up.setText(item.getUpCount() + "");


            return;
        }

        // No comment record: the time and counters are hidden, and binding stops before any
        // listener is attached.
        if (item.getCommentRecord() == null) {
            blue_time4.setVisibility(View.GONE);
            rl_comments.setVisibility(View.GONE);
            tv_up.setVisibility(View.GONE);
            return;
        } else { //有评论
            rl_comments.setVisibility(View.VISIBLE);
            tv_up.setVisibility(View.VISIBLE);
        }


        // The time view shows for every comment row here; operation type 0 has already returned
        // above.
        blue_time4.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(item.getOperateTime())) {
            blue_time4.setText(DateUtils.formatRelativeTime("" + item.getOperateTime()));
        }

        tv_up.setSelected(item.getCommentRecord().isIsUp());
        rl_comments.setText(item.getCommentRecord().getReCommentCount() + "");
        tv_up.setText(item.getCommentRecord().getUpCount() + "");


        // ONE_PIC falls to the default branch in showMoreDialog, so deletion goes through
        // toDeleteComment and deletePost.
        more_more.setOnClickListener(v -> {
            showMoreDialog(item.getCommentRecord(), helper.getLayoutPosition(), ONE_PIC, item.getArticleType());
        });

        // Reply editor launch with the item's content, the comment id and the comment record's
        // picture.
        rl_comments.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 1);
            bundle.putInt("firstIndex", 0);
            WriteCommentActivity.newInstance(BaseAty.getActivity(), item.getNickName(), 0, item.getAvatar(),
                    item.getContent(), item.getArticleType(), item.getCommentRecord().getCommentId(), 0, bundle, item.getCommentRecord().getPic(), item.getSlotId());

        });


        // Same up-vote sequence as the other comment rows: guard, dislike check, vote utility,
        // count adjusted from the old flag, submitRx, flag flip, rebind.
        tv_up.setOnClickListener(view -> {
            if (UiUtils.isFastClick()) {
                return;
            }

            if (item.getCommentRecord().isIsDown()) {
                ToastUtils.postToast(R.string.dislike);
                return;
            }

            NewsCommentBean newsComment = new NewsCommentBean();

            newsComment.setUp(item.getCommentRecord().isIsUp());
            newsComment.setUpCount(item.getCommentRecord().getUpCount());

            CommentVoteUtils.toggleNewsCommentUpVote(newsComment, BaseAty.getActivity(), tv_up);

            if (!item.getCommentRecord().isIsUp()) {//未点赞
                item.getCommentRecord().setUpCount(item.getCommentRecord().getUpCount() + 1);
            } else {//已点赞
                if (item.getCommentRecord().getUpCount() > 0) {
                    item.getCommentRecord().setUpCount(item.getCommentRecord().getUpCount() - 1);
                }
            }


            NewsActionManager.getInstance().submitRx(item.getCommentRecord().getCommentId(), item.getArticleType(), null, false);
            item.getCommentRecord().setIsUp(!item.getCommentRecord().isIsUp());
            notifyItemChanged(helper.getLayoutPosition());
        });


    }

    /**
     * 内容广场 three 图的 item 布局
     *
     * @param helper
     * @param item
     */
    private void handleThreePic(BaseViewHolder helper, UserCenterBean.DataBean.DynamicsBean item) {

        helper.getView(R.id.ll_item_root).setOnClickListener(new View.OnClickListener() {

            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {

                // Opens the news detail screen for the item's news id.
                Activity activity = ActivityTracker.getInstance().getLiveTopActivity();
                NewsDetailAty.Companion.start(activity, item.getNewsId(), null);
            }
        });

        if (item.getCommentRecord() != null && item.getCommentRecord().isRecommend()) { // 精选评论
            helper.getView(R.id.comment_comment_type_label).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.comment_comment_type_label).setVisibility(View.GONE);
        }

        // The picture field is split on commas, and the first three entries fill the three
        // thumbnails. So it must be non-null and hold at least three entries; "a,b,c,d" shows a, b
        // and c and ignores d.
        String[] split = item.getPic().split(",");
        if (item.getType().equals("1")) {
            if (TextUtils.isEmpty(item.getAvatar())) {//显示名字
                helper.setVisible(R.id.commentator_icon, false);
                helper.setVisible(R.id.tv_commentator_name_text, true);
                helper.setText(R.id.tv_commentator_name_text, StringUtils.getAvatarText(item.getNickName()));
            } else {//显示头像
                helper.setVisible(R.id.commentator_icon, true);
                helper.setGone(R.id.tv_commentator_name_text, true);
                ImageLoader.getInstance().loadImageWithResource(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.commentator_icon), R.drawable.ic_warta_logo);
            }

        } else {
            ImageLoader.getInstance().loadImageWithResource(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.commentator_icon), R.drawable.ng_default_head);
        }

        ImageLoader.getInstance().loadImageWithResource(getContext(), split[0], (ImageView) helper.getView(R.id.content_pics1), R.drawable.list_personal_def);
        ImageLoader.getInstance().loadImageWithResource(getContext(), split[1], (ImageView) helper.getView(R.id.content_pics2), R.drawable.list_personal_def);
        ImageLoader.getInstance().loadImageWithResource(getContext(), split[2], (ImageView) helper.getView(R.id.content_pics3), R.drawable.list_personal_def);

        FontTextView tvName = helper.getView(R.id.tv_nickname);
        tvName.setText(item.getNickName());

        FontTextView comment_content_2 = helper.getView(R.id.comment_content_2);
        comment_content_2.setLineSpacing(3, 1);

        ImageView comment_content_image_2 = helper.getView(R.id.comment_content_image_1);

        // The comment body goes through isShowText using the comment record's text and single pic.
        // It is hidden when there is no record.
        if (item.getCommentRecord() != null) {
            isShowText(item.getCommentRecord().getComment(), item.getCommentRecord().getPic(), comment_content_image_2, comment_content_2);
        } else {
            comment_content_2.setVisibility(View.GONE);
        }

        TextView content_title2 = helper.getView(R.id.content_title);
        FontTextView coomont_username2 = helper.getView(R.id.coomont_username2);
        content_title2.setText(item.getTitle());
        coomont_username2.setText(item.getNickName());

        content_title2.setLineSpacing(1, 1);

        FontTextView blue_time2 = helper.getView(R.id.publish_time_textview);
        FontTextView rl_comments = helper.getView(R.id.rl_comments);
        FontTextView tv_up = helper.getView(R.id.tv_up);

        ImageView more_more = helper.getView(R.id.more_more);

        // Operation type 0 rows show the profile summary and the item totals, hide the more button
        // and the name line, and return.
        if (item.getOperationType() == 0) {
            //隐藏more
            ImageView profile_level = helper.getView(R.id.profile_level);
            HorizontalScrollView scroll_view_medal = helper.getView(R.id.scroll_view_medal);
            LinearLayout rl_medals = helper.getView(R.id.rl_medals);
            FontTextView articleCount = helper.getView(R.id.articleCount);

            if (item.getType().equals("1")) {
                if (!TextUtils.isEmpty(item.getArticleCount())) {
                    articleCount.setText(item.getArticleCount() + "Articles");
                }
                articleCount.setVisibility(View.VISIBLE);
                profile_level.setVisibility(View.GONE);
                scroll_view_medal.setVisibility(View.GONE);
            } else {
                articleCount.setVisibility(View.GONE);
                profile_level.setVisibility(View.VISIBLE);
                profile_level.setImageResource(com.me.common.util.DateUtils.getLevelIconRes(item.getLevel()));
                if (!TextUtils.isEmpty(item.getMedals())) {
                    scroll_view_medal.setVisibility(View.VISIBLE);
                    updateMedal(item.getMedals(), rl_medals);
                } else {
                    scroll_view_medal.setVisibility(View.GONE);
                }
            }

            more_more.setVisibility(View.GONE);
            coomont_username2.setVisibility(View.GONE);
            blue_time2.setVisibility(View.INVISIBLE);
            rl_comments.setVisibility(View.VISIBLE);
            tv_up.setVisibility(View.VISIBLE);

            rl_comments.setText(item.getCommentCount() + "");
            tv_up.setText(item.getUpCount() + "");
            return;
        }

        // Without a comment record the footer is hidden and binding stops.
        if (item.getCommentRecord() == null) {
            blue_time2.setVisibility(View.GONE);
            rl_comments.setVisibility(View.GONE);
            tv_up.setVisibility(View.GONE);
            return;
        } else { //有评论
            blue_time2.setVisibility(View.VISIBLE);
            rl_comments.setVisibility(View.VISIBLE);
            tv_up.setVisibility(View.VISIBLE);
        }


        if (item.getOperationType() == 0) {
            blue_time2.setVisibility(View.INVISIBLE);
        } else {
            if (!TextUtils.isEmpty(item.getOperateTime())) {
                blue_time2.setText(DateUtils.formatRelativeTime("" + item.getOperateTime()));
            }
        }


        // The selected state and the counters come from the comment record.
        tv_up.setSelected(item.getCommentRecord().isIsUp());
        rl_comments.setText(item.getCommentRecord().getReCommentCount() + "");
        tv_up.setText(item.getCommentRecord().getUpCount() + "");


        // THREE_PIC falls to the default branch in showMoreDialog, which deletes through
        // deletePost.
        more_more.setOnClickListener(v -> {
            showMoreDialog(item.getCommentRecord(), helper.getLayoutPosition(), THREE_PIC, item.getArticleType());
        });

        // Same reply-editor launch as the one-picture layout.
        rl_comments.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 1);
            bundle.putInt("firstIndex", 0);
            WriteCommentActivity.newInstance(BaseAty.getActivity(), item.getNickName(), 0, item.getAvatar(),
                    item.getContent(), item.getArticleType(), item.getCommentRecord().getCommentId(), 0, bundle, item.getCommentRecord().getPic(), item.getSlotId());

        });

        // Same up-vote toggle as the other comment rows, writing to the comment record and
        // rebinding the row.
        tv_up.setOnClickListener(view -> {
            if (UiUtils.isFastClick()) {
                return;
            }

            if (item.getCommentRecord().isIsDown()) {
                ToastUtils.postToast(R.string.dislike);
                return;
            }

            NewsCommentBean newsComment = new NewsCommentBean();

            newsComment.setUp(item.getCommentRecord().isIsUp());
            newsComment.setUpCount(item.getCommentRecord().getUpCount());

            CommentVoteUtils.toggleNewsCommentUpVote(newsComment, BaseAty.getActivity(), tv_up);

            if (!item.getCommentRecord().isIsUp()) {//未点赞
                item.getCommentRecord().setUpCount(item.getCommentRecord().getUpCount() + 1);
            } else {//已点赞
                if (item.getCommentRecord().getUpCount() > 0) {
                    item.getCommentRecord().setUpCount(item.getCommentRecord().getUpCount() - 1);
                }
            }


            NewsActionManager.getInstance().submitRx(item.getCommentRecord().getCommentId(), item.getArticleType(), null, false);
            item.getCommentRecord().setIsUp(!item.getCommentRecord().isIsUp());
            notifyItemChanged(helper.getLayoutPosition());
        });

    }

    /**
     * 内容广场 video item 布局
     *
     * @param helper
     * @param item
     */
    private void handleVideoPic(BaseViewHolder helper, UserCenterBean.DataBean.DynamicsBean item) {
        //整条item点击事件
        helper.getView(R.id.ll_item_root).setOnClickListener(new View.OnClickListener() {

            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // Opens VideoDetailActivity with pageType 15 and VIDEO_BEAN_ID, the same extras as
                // the 512 branch of handleNoPic.
                Activity activity = ActivityTracker.getInstance().getLiveTopActivity();
                Bundle bundle = new Bundle();
                bundle.putInt("pageType", 15);
                bundle.putInt("VIDEO_BEAN_ID", item.getNewsId());
                Intent intent = new Intent(activity, VideoDetailActivity.class);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, USERCENTER_BACK);
            }
        });


        if (item.getCommentRecord() != null && item.getCommentRecord().isRecommend()) { // 精选评论
            helper.getView(R.id.comment_comment_type_label).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.comment_comment_type_label).setVisibility(View.GONE);
        }


        if (item.getType().equals("1")) {
            if (TextUtils.isEmpty(item.getAvatar())) {//显示名字
                helper.setVisible(R.id.commentator_icon, false);
                helper.setVisible(R.id.tv_commentator_name_text, true);
                helper.setText(R.id.tv_commentator_name_text, StringUtils.getAvatarText(item.getNickName()));
            } else {//显示头像
                helper.setVisible(R.id.commentator_icon, true);
                helper.setGone(R.id.tv_commentator_name_text, true);
                ImageLoader.getInstance().loadImageWithResource(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.commentator_icon), R.drawable.ic_warta_logo);
            }

        } else {
            ImageLoader.getInstance().loadImageWithResource(getContext(), item.getAvatar(), (ImageView) helper.getView(R.id.commentator_icon), R.drawable.ng_default_head);
        }
        // The cover image loads into the big picture view with the list placeholder.
        ImageLoader.getInstance().loadImageWithResource(getContext(), item.getPic(), (ImageView) helper.getView(R.id.news_list_item_big_pic), R.drawable.list_personal_def);

        FontTextView tvName = helper.getView(R.id.tv_nickname);
        tvName.setText(item.getNickName());


        FontTextView comment_content_3 = helper.getView(R.id.comment_content_1);
        comment_content_3.setLineSpacing(3, 1);
        ImageView comment_content_image_3 = helper.getView(R.id.comment_content_image_1);

        if (item.getCommentRecord() != null) {
            isShowText(item.getCommentRecord().getComment(), item.getCommentRecord().getPic(), comment_content_image_3, comment_content_3);
        } else {
            comment_content_3.setVisibility(View.GONE);
        }

        FontTextView coomont_username3 = helper.getView(R.id.coomont_username2);
        coomont_username3.setText(item.getNickName());
        // The play button is set visible on every bind of this layout.
        ImageView news_list_item_play_brn = helper.getView(R.id.news_list_item_play_brn);
        news_list_item_play_brn.setVisibility(View.VISIBLE);

        TextView content_title3 = helper.getView(R.id.content_title);
        content_title3.setVisibility(View.VISIBLE);
        content_title3.setText(item.getTitle());
        content_title3.setLineSpacing(1, 1);

        ImageView more_more = helper.getView(R.id.more_more);

        FontTextView blue_time3 = helper.getView(R.id.publish_time_textview);
        FontTextView rl_comments = helper.getView(R.id.rl_comments);
        FontTextView tv_up = helper.getView(R.id.tv_up);


        // Operation type 0 rows show the profile summary and the item totals, hide the more button
        // and the name line, cap the title at 4 lines, and return.
        if (item.getOperationType() == 0) {
            //隐藏more
            ImageView profile_level = helper.getView(R.id.profile_level);
            HorizontalScrollView scroll_view_medal = helper.getView(R.id.scroll_view_medal);
            LinearLayout rl_medals = helper.getView(R.id.rl_medals);
            FontTextView articleCount = helper.getView(R.id.articleCount);

            if (item.getType().equals("1")) {
                if (!TextUtils.isEmpty(item.getArticleCount())) {
                    articleCount.setText(item.getArticleCount() + "Articles");
                }
                articleCount.setVisibility(View.VISIBLE);
                profile_level.setVisibility(View.GONE);
                scroll_view_medal.setVisibility(View.GONE);
            } else {
                articleCount.setVisibility(View.GONE);
                profile_level.setVisibility(View.VISIBLE);
                profile_level.setImageResource(com.me.common.util.DateUtils.getLevelIconRes(item.getLevel()));
                if (!TextUtils.isEmpty(item.getMedals())) {
                    scroll_view_medal.setVisibility(View.VISIBLE);
                    updateMedal(item.getMedals(), rl_medals);
                } else {
                    scroll_view_medal.setVisibility(View.GONE);
                }
            }

            more_more.setVisibility(View.GONE);
            coomont_username3.setVisibility(View.GONE);
            blue_time3.setVisibility(View.INVISIBLE);
            rl_comments.setVisibility(View.VISIBLE);
            tv_up.setVisibility(View.VISIBLE);
            content_title3.setMaxLines(4);

            rl_comments.setText(item.getCommentCount() + "");
            tv_up.setText(item.getUpCount() + "");
            return;
        }

        // Without a comment record the footer is hidden and binding stops.
        if (item.getCommentRecord() == null) {
            blue_time3.setVisibility(View.GONE);
            rl_comments.setVisibility(View.GONE);
            tv_up.setVisibility(View.GONE);
            return;
        } else { //有评论
            blue_time3.setVisibility(View.VISIBLE);
            rl_comments.setVisibility(View.VISIBLE);
            tv_up.setVisibility(View.VISIBLE);
        }


        if (item.getOperationType() == 0) {
            blue_time3.setVisibility(View.INVISIBLE);
        } else {
            if (!TextUtils.isEmpty(item.getOperateTime())) {
                blue_time3.setText(DateUtils.formatRelativeTime("" + item.getOperateTime()));
            }
        }

        // The selected state and the counters come from the comment record.
        tv_up.setSelected(item.getCommentRecord().isIsUp());
        rl_comments.setText(item.getCommentRecord().getReCommentCount() + "");
        tv_up.setText(item.getCommentRecord().getUpCount() + "");


        // VIDEO_PIC makes showMoreDialog delete through deletePostV.
        more_more.setOnClickListener(v -> {
            showMoreDialog(item.getCommentRecord(), helper.getLayoutPosition(), VIDEO_PIC, item.getArticleType());
        });

        rl_comments.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 1);
            bundle.putInt("firstIndex", 0);

            WriteCommentActivity.newInstance(BaseAty.getActivity(), item.getNickName(), 0, item.getAvatar(),
                    item.getContent(), item.getArticleType(), item.getCommentRecord().getCommentId(), 0, bundle, item.getCommentRecord().getPic(), item.getSlotId());
        });

        // Same up-vote toggle as the other comment rows, writing to the comment record and
        // rebinding the row.
        tv_up.setOnClickListener(view -> {
            if (UiUtils.isFastClick()) {
                return;
            }

            if (item.getCommentRecord().isIsDown()) {
                ToastUtils.postToast(R.string.dislike);
                return;
            }

            NewsCommentBean newsComment = new NewsCommentBean();

            newsComment.setUp(item.getCommentRecord().isIsUp());
            newsComment.setUpCount(item.getCommentRecord().getUpCount());

            CommentVoteUtils.toggleNewsCommentUpVote(newsComment, BaseAty.getActivity(), tv_up);

            if (!item.getCommentRecord().isIsUp()) {//未点赞
                item.getCommentRecord().setUpCount(item.getCommentRecord().getUpCount() + 1);
            } else {//已点赞
                if (item.getCommentRecord().getUpCount() > 0) {
                    item.getCommentRecord().setUpCount(item.getCommentRecord().getUpCount() - 1);
                }
            }

            NewsActionManager.getInstance().submitRx(item.getCommentRecord().getCommentId(), item.getArticleType(), null, false);
            item.getCommentRecord().setIsUp(!item.getCommentRecord().isIsUp());
            notifyItemChanged(helper.getLayoutPosition());
        });
    }


    /**
     * Fills the poll block and returns true on both exits. The seven lists are filled in slot
     * order, so index i in each one refers to the same option. Vote type 3 binds three slots, 4
     * binds four, and any other value binds two; only the matching container stays visible.
     */
    private boolean initVoteView(BaseViewHolder helper, VoteBean vote) {

        TextView tvVoteTitle = helper.getView(R.id.tv_vote_title);
        TextView tvVoteInfo = helper.getView(R.id.tv_vote_info);

        List<RoundedImageView> ivPhotos = new ArrayList<>();
        List<TextView> tvLeftCountInfos = new ArrayList<>();
        List<TextView> tvItemTitles = new ArrayList<>();
        List<TextView> tvInfoCounts = new ArrayList<>();
        List<ViewGroup> layItemDetails = new ArrayList<>();
        List<ViewGroup> layItems = new ArrayList<>();
        List<ProgressBar> pPercents = new ArrayList<>();


        LinearLayout layoutDefault = helper.getView(R.id.ngvote_1);
        LinearLayout layoutThree = helper.getView(R.id.ngvote_3);
        LinearLayout layoutFour = helper.getView(R.id.ngvote_4);

        // The three-slot layout adds its third slot after the first two, keeping the per-slot
        // order the same in all seven lists.
        if (vote.getVoteType() == 3) {
            layoutThree.setVisibility(View.VISIBLE);
            layoutDefault.setVisibility(View.GONE);
            layoutFour.setVisibility(View.GONE);

            // 图片
            ivPhotos.add((RoundedImageView) helper.getView(R.id.three_pic_first));
            ivPhotos.add((RoundedImageView) helper.getView(R.id.three_pic_scond));
            // 左上文字
            tvLeftCountInfos.add((TextView) helper.getView(R.id.ng_three_pic_count_first));
            tvLeftCountInfos.add((TextView) helper.getView(R.id.ng_three_pic_count_second));
            // 名字
            tvItemTitles.add((TextView) helper.getView(R.id.ng_three_pic_title_first));
            tvItemTitles.add((TextView) helper.getView(R.id.ng_three_pic_title_second));
            // 进度
            tvInfoCounts.add((TextView) helper.getView(R.id.ng_three_pic_num_first));
            tvInfoCounts.add((TextView) helper.getView(R.id.ng_three_pic_num_second));
            // 结果
            layItemDetails.add((ViewGroup) helper.getView(R.id.ng_three_pic_middle_first));
            layItemDetails.add((ViewGroup) helper.getView(R.id.ng_three_pic_middle_second));
            // 对象
            layItems.add((ViewGroup) helper.getView(R.id.ng_three_pics_first));
            layItems.add((ViewGroup) helper.getView(R.id.ng_three_pics_second));
            // 进度
            pPercents.add((ProgressBar) helper.getView(R.id.pb_three_first));
            pPercents.add((ProgressBar) helper.getView(R.id.pb_three_second));

            // 图片

            ivPhotos.add((RoundedImageView) helper.getView(R.id.three_pic_four_third));
            // 左上文字
            tvLeftCountInfos.add((TextView) helper.getView(R.id.ng_three_pic_count_third));
            // 名字
            tvItemTitles.add((TextView) helper.getView(R.id.ng_three_pic_title_third));
            // 进度
            tvInfoCounts.add((TextView) helper.getView(R.id.ng_three_pic_num_third));
            // 结果
            layItemDetails.add((ViewGroup) helper.getView(R.id.ng_three_pic_middle_third));
            // 对象
            layItems.add((ViewGroup) helper.getView(R.id.ng_three_pics_third));
            // 进度
            pPercents.add((ProgressBar) helper.getView(R.id.pb_three_third));


        } else if (vote.getVoteType() == 4) {

            layoutThree.setVisibility(View.GONE);
            layoutDefault.setVisibility(View.GONE);
            layoutFour.setVisibility(View.VISIBLE);

            // 图片
            ivPhotos.add((RoundedImageView) helper.getView(R.id.three_pic_five_first));
            ivPhotos.add((RoundedImageView) helper.getView(R.id.three_pic_five_second));
            // 左上文字
            tvLeftCountInfos.add((TextView) helper.getView(R.id.ng_three_pic_count_four_first));
            tvLeftCountInfos.add((TextView) helper.getView(R.id.ng_three_pic_count_four_second));
            // 名字
            tvItemTitles.add((TextView) helper.getView(R.id.ng_three_pic_title_four_first));
            tvItemTitles.add((TextView) helper.getView(R.id.ng_three_pic_title_four_second));
            // 进度
            tvInfoCounts.add((TextView) helper.getView(R.id.ng_three_pic_num_four_first));
            tvInfoCounts.add((TextView) helper.getView(R.id.ng_three_pic_num_four_second));
            // 结果
            layItemDetails.add((ViewGroup) helper.getView(R.id.ng_three_pic_middle_four_first));
            layItemDetails.add((ViewGroup) helper.getView(R.id.ng_three_pic_middle_four_second));
            // 对象
            layItems.add((ViewGroup) helper.getView(R.id.ng_three_pics_four_first));
            layItems.add((ViewGroup) helper.getView(R.id.ng_three_pics_four_second));
            // 进度
            pPercents.add((ProgressBar) helper.getView(R.id.pb_four_first));
            pPercents.add((ProgressBar) helper.getView(R.id.pb_four_second));


            // 图片
            ivPhotos.add((RoundedImageView) helper.getView(R.id.three_pic_five_third));
            ivPhotos.add((RoundedImageView) helper.getView(R.id.three_pic_five_fourth));
            // 左上文字
            tvLeftCountInfos.add((TextView) helper.getView(R.id.ng_three_pic_count_four_third));
            tvLeftCountInfos.add((TextView) helper.getView(R.id.ng_three_pic_count_four_fourth));
            // 名字
            tvItemTitles.add((TextView) helper.getView(R.id.ng_three_pic_title_four_third));
            tvItemTitles.add((TextView) helper.getView(R.id.ng_three_pic_title_four_fourth));
            // 进度
            tvInfoCounts.add((TextView) helper.getView(R.id.ng_three_pic_num_four_third));
            tvInfoCounts.add((TextView) helper.getView(R.id.ng_three_pic_num_four_fourth));
            // 结果
            layItemDetails.add((ViewGroup) helper.getView(R.id.ng_three_pic_middle_four_third));
            layItemDetails.add((ViewGroup) helper.getView(R.id.ng_three_pic_middle_four_fourth));
            // 对象
            layItems.add((ViewGroup) helper.getView(R.id.ng_three_pics_four_third));
            layItems.add((ViewGroup) helper.getView(R.id.ng_three_pics_four_fourth));
            // 进度
            pPercents.add((ProgressBar) helper.getView(R.id.pb_four_third));
            pPercents.add((ProgressBar) helper.getView(R.id.pb_four_fourth));

        } else {
            layoutThree.setVisibility(View.GONE);
            layoutDefault.setVisibility(View.VISIBLE);
            layoutFour.setVisibility(View.GONE);

            // 图片
            ivPhotos.add((RoundedImageView) helper.getView(R.id.three_pic_one));
            ivPhotos.add((RoundedImageView) helper.getView(R.id.three_pic_two));
            // 左上文字
            tvLeftCountInfos.add((TextView) helper.getView(R.id.ng_three_pic_count_one));
            tvLeftCountInfos.add((TextView) helper.getView(R.id.ng_three_pic_count_two));
            // 名字
            tvItemTitles.add((TextView) helper.getView(R.id.ng_three_pic_title_one));
            tvItemTitles.add((TextView) helper.getView(R.id.ng_three_pic_title_two));
            // 进度
            tvInfoCounts.add((TextView) helper.getView(R.id.ng_three_pic_num_one));
            tvInfoCounts.add((TextView) helper.getView(R.id.ng_three_pic_num_two));
            // 结果
            layItemDetails.add((ViewGroup) helper.getView(R.id.ng_three_pic_middle_one));
            layItemDetails.add((ViewGroup) helper.getView(R.id.ng_three_pic_middle_two));
            // 对象
            layItems.add((ViewGroup) helper.getView(R.id.ng_three_pics_one));
            layItems.add((ViewGroup) helper.getView(R.id.ng_three_pics_two));
            // 进度
            pPercents.add((ProgressBar) helper.getView(R.id.pb_one));
            pPercents.add((ProgressBar) helper.getView(R.id.pb_two));
        }

        // 投票
        if (!vote.isIsDisplayOption()) { // 是否展示投票
            // When options are not displayed, every option container is hidden.
            for (ViewGroup layItem : layItems) {
                layItem.setVisibility(View.GONE);
            }
        } else {
            // When options are displayed but the launch flag is off, the containers are made
            // non-clickable.
            if (!vote.isIsLaunchOption()) { // 是否发起投票
                for (ViewGroup layItem : layItems) {
                    layItem.setClickable(false); // 不可点击
                }
            }
        }

        // At most four options are read. Slots past the chosen layout's size are skipped by the
        // size checks below, so a two-slot layout shows only the first two options of a
        // three-option poll.
        int optionNum = Math.min(vote.getVotedetails().size(), 4);

        List<VoteDetail> voteDetails = vote.getVotedetails();

        tvVoteTitle.setText(vote.getTitle());
        int totalCount = 0; // 总共票数
        List<Integer> itemVoteCounts = new ArrayList<>(optionNum);

        // First pass: each option's image URL and letter label go into its slot, and its count is
        // appended to itemVoteCounts and summed into totalCount. Null details are skipped.
        for (int i = 0; i < optionNum; i++) {
            if (voteDetails.get(i) == null) {
                continue;
            }

            if (ivPhotos.size() <= i) {
                continue;
            }

            ImageLoader.getInstance().loadImageWithResource(getContext(), voteDetails.get(i).getIntro2(), ivPhotos.get(i), com.me.common.R.drawable.default_vote);    //投票图片
            tvLeftCountInfos.get(i).setText(voteDetails.get(i).getImage()); // 显示最左的 ABC
            int voteTotal = voteDetails.get(i).getCount();
            itemVoteCounts.add(voteTotal);
            totalCount += voteTotal;
        }

        // The summed total is formatted into the howmanyvotes string.
        tvVoteInfo.setText(String.format(ResourceUtils.getString(R.string.howmanyvotes), totalCount));

        // 底部票数总票数点击事件
        int totalChnageCount = totalCount;
        // Each option's container gets a listener that captures the total, the slot lists and its
        // own index as position. The total was copied into a local first so the lambda can capture
        // it.
        for (int i = 0; i < optionNum; i++) {
            if (layItems.size() <= i) {
                continue;
            }

            int position = i;
            layItems.get(i).setOnClickListener(v -> onVoteOptionClick(
                    totalChnageCount,
                    optionNum,
                    layItemDetails,
                    tvItemTitles,
                    voteDetails,
                    tvLeftCountInfos,
                    position,
                    itemVoteCounts,
                    vote,
                    pPercents,
                    tvInfoCounts,
                    layItems,
                    v));
        }

        // Second pass. If chooseVoteDetailId is 0, every slot gets the unselected style. Otherwise
        // every slot shows its percentage and title, loses its letter label and clickability, and
        // every slot except the chosen one turns grey.
        int voteIndex = -1;
        int calculatedPercent = 0; // 计算的总值
        for (int i = 0; i < optionNum; i++) {
            int chooseId = vote.getChooseVoteDetailId();

            if (layItems.size() <= i || tvItemTitles.size() <= i || tvInfoCounts.size() <= i) {
                continue;
            }

            if (chooseId == 0) { // 没有选择，用户没有进行投票没有去投票
                setUnSelectedStyle(tvLeftCountInfos, layItemDetails, pPercents, i);
                continue;
            }

            // 获取当前节点
            ViewGroup vItem = layItems.get(i);
            TextView tvName = tvItemTitles.get(i);
            TextView tvCount = tvInfoCounts.get(i);
            // The percentage is truncated toward zero; counts 2, 1 and 0 give 66, 33 and 0. A
            // total of 0 makes the float division NaN, which the int cast turns into 0.
            int percent = (int) ((float) itemVoteCounts.get(i) / totalCount * 100);
            pPercents.get(i).setProgress(percent);
            calculatedPercent += percent;
            tvCount.setText(String.format("%d%%", percent));
            tvName.setText(voteDetails.get(i).getTitle2());

            layItemDetails.get(i).setVisibility(View.VISIBLE);
            tvLeftCountInfos.get(i).setVisibility(View.GONE); // 左上的 A,B,C,撤掉

            // 已经点击的
            if (voteDetails.get(i).getId2() == chooseId) {
                // Remembers the slot of the user's own choice for the rounding correction below.
                voteIndex = i;
            } else {
                pPercents.get(i).setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_gray));
            }
            vItem.setClickable(false);
        }


        // No correction is needed when the chosen option is not among the shown slots or when the
        // truncated percentages already add up to 100.
        if (voteIndex < 0 || calculatedPercent == 100) {
            return true;
        }

        // 已近被点击的 需要补齐
        int curPersent = (int) ((float) itemVoteCounts.get(voteIndex) / totalCount * 100);
        // The chosen option absorbs the rounding loss. With counts 2, 1 and 0 and option 0 chosen,
        // the sum is 99, errorPer is 99 - 66 = 33, and option 0 shows 100 - 33 = 67.
        int errorPer = calculatedPercent - curPersent;
        int checkedPer = 100 - errorPer;
        TextView tvCount = tvInfoCounts.get(voteIndex);
        tvCount.setText(String.format("%d%%", checkedPer));
        pPercents.get(voteIndex).setProgress(checkedPer);
        return true;
    }

    /**
     * Shows a comment body as a sticker, as a picture, or as text. Each branch sets the visibility
     * of both the image and the text view, since row views are recycled.
     */
    private void isShowText(String commentStr, String mPicUrl, ImageView comment_content_image, FontTextView comment_content) {
        // A body that is exactly one face code, such as "[face=smile]", is a sticker. substring(6,
        // length - 1) strips the six-character prefix and the closing bracket, leaving "smile".
        if (commentStr != null && commentStr.startsWith("[face=") && commentStr.endsWith("]")) {
            String emotion_name = commentStr.substring(6, commentStr.length() - 1);
            int drawable = FaceResolver.resolveFaceId(emotion_name);
            // A zero id means FaceResolver has no drawable for that name, so the raw code shows as
            // text instead.
            if (drawable != 0) {
                comment_content_image.setVisibility(View.VISIBLE);
                comment_content_image.setImageResource(drawable);
                comment_content.setVisibility(View.GONE); // 不显示评论内容
            } else {
                comment_content_image.setVisibility(View.GONE);
                comment_content.setVisibility(View.VISIBLE);
                comment_content.setText(commentStr);
                // LinkSpanBuilder runs over the text after setText and colours links with
                // link_blue_color.
                LinkSpanBuilder linkBuilder = new LinkSpanBuilder(comment_content, commentStr);
                linkBuilder.setLinkColor(R.color.link_blue_color).apply();
            }
        } else if (!TextUtils.isEmpty(mPicUrl)) {

            // With a picture URL, the image is loaded through the top live activity, and the text
            // appears beside it only when it is non-empty.
            comment_content_image.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().loadImage(ActivityTracker.getInstance().getLiveTopActivity(), mPicUrl, comment_content_image);

            if (!TextUtils.isEmpty(commentStr)) {
                comment_content.setVisibility(View.VISIBLE);
                comment_content.setText(commentStr);
                LinkSpanBuilder linkBuilder = new LinkSpanBuilder(comment_content, commentStr);
                linkBuilder.setLinkColor(R.color.link_blue_color).apply();
            } else {
                comment_content.setVisibility(View.GONE);
            }
        } else {
            // Neither a sticker nor a picture: the image is hidden, and the text shows if there is
            // any.
            comment_content_image.setVisibility(View.GONE);// pic是否可见
            if (!TextUtils.isEmpty(commentStr)) {
                comment_content.setVisibility(View.VISIBLE);// commentText是否可见
                comment_content.setText(commentStr);
                LinkSpanBuilder linkBuilder = new LinkSpanBuilder(comment_content, commentStr);
                linkBuilder.setLinkColor(R.color.link_blue_color).apply();
            } else {
                comment_content.setVisibility(View.GONE);
            }

        }
    }

    // 点击投票：提交投票
    /** A vote option tapped, as UserCenterClickListener hands it over. */
    static void dispatchVoteClick(UserCenterListAdapter adapter, int totalCount, int optionNum, List layItemDetails, List tvItemTitles, List<VoteDetail> voteDetails, List tvLeftCountInfos, int position, List itemVoteCounts, VoteBean vote, List pPercents, List tvInfoCounts, List layItems, View view) {
        // Static entry point that passes every argument straight to the private onVoteOptionClick
        // of the given adapter.
        adapter.onVoteOptionClick(totalCount, optionNum, layItemDetails, tvItemTitles, voteDetails, tvLeftCountInfos, position, itemVoteCounts, vote, pPercents, tvInfoCounts, layItems, view);
    }

    /**
     * Handles a tap on slot position. It shows results in every slot, records the vote in the
     * beans, sends it through NewsRequester and locks all options. The untyped lists are the
     * parallel slot lists from initVoteView, cast back to their view types at each use.
     */
    private void onVoteOptionClick(int totalCount, int optionNum, List layItemDetails, List tvItemTitles, List<VoteDetail> voteDetails, List tvLeftCountInfos, int position, List itemVoteCounts, VoteBean vote, List pPercents, List tvInfoCounts, List layItems, View view) {
        // An analytics event is logged on each tap, before any view changes.
        AnalyticsTracker.getInstance().logEvent("Ngobrol", "Ngobrol", "ngobrol_listPolling");
        // The new vote is not yet counted in totalCount or itemVoteCounts. One is added to the
        // total here and one to the clicked option below. For example, counts 1 and 1 with the
        // first clicked give newTotalCount = 3, so the options show 66% and 33%.
        int newTotalCount = totalCount + 1;
        int totalChnage = 0;
        // The loop stops at whichever is smaller, optionNum or layItems.size(). This is the same
        // slot limit initVoteView applies.
        for (int i = 0; i < optionNum && i < layItems.size(); i++) {
            //单条详情可见
            ViewGroup vItemDetail = (ViewGroup) layItemDetails.get(i);
            vItemDetail.setVisibility(View.VISIBLE);
            //名字
            TextView tvName = (TextView) tvItemTitles.get(i);
            tvName.setText(voteDetails.get(i).getTitle2());
            //上方字母不可见
            ((TextView) tvLeftCountInfos.get(i)).setVisibility(View.GONE);

            boolean needAddOne = false;
            if (i == position) {
                needAddOne = true;
                // Only the clicked option changes the model: its VoteDetail count rises by one and
                // the poll's chooseVoteDetailId is set. A later bind of this bean then shows the
                // voted state. The request carries the vote id and the option id.
                voteDetails.get(position).setCount((int) itemVoteCounts.get(position) + 1);
                vote.setChooseVoteDetailId(voteDetails.get(position).getId2()); // 设置：选择id
                NewsRequester.getInstance().voteForNews(vote.getVoteId(), voteDetails.get(position).getId2());
            } else {
                // Options that were not tapped switch to the grey progress drawable.
                needAddOne = false;
                ((ProgressBar) pPercents.get(i)).setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_gray));
            }
            // Each option's percentage is its pre-tap count, plus one for the clicked option, over
            // newTotalCount, truncated as in initVoteView.
            int tvcount = (int) ((float) ((int) itemVoteCounts.get(i) + (needAddOne ? 1 : 0)) / newTotalCount * 100);
            ((TextView) tvInfoCounts.get(i)).setText(String.format("%d%%", tvcount));
            ViewGroup vItem = (ViewGroup) layItems.get(i);
            // Every slot becomes non-clickable, so a poll row takes a single tap until it is
            // rebound.
            vItem.setClickable(false); // 不可点击
            ((ProgressBar) pPercents.get(i)).setProgress(tvcount);
            totalChnage += tvcount;
        }

        // Truncation can leave the sum below 100, and the clicked option then takes the remainder.
        // With the counts above, 66 + 33 = 99, so the clicked option becomes 100 - (99 - 66) = 67.
        if (totalChnage != 100) {
            int needAddOne = 1;
            // 减去当前点击的，然后补点击
            int curPersent = (int) ((float) ((int) itemVoteCounts.get(position) + needAddOne) / newTotalCount * 100);
            int errorPer = totalChnage - curPersent;
            curPersent = 100 - errorPer;
            TextView tvCount = ((TextView) tvInfoCounts.get(position));
            tvCount.setText(String.format("%d%%", curPersent));
            ProgressBar progressBar = (ProgressBar) pPercents.get(position);
            progressBar.setProgress(curPersent);
        }
    }


    /**
     * Unvoted look for slot i: a full progress bar, the result details hidden and the letter label
     * shown. The bar colour follows the slot index: blue, green, yellow and purple for slots 0 to
     * 3, and indexes above 3 keep their current drawable.
     */
    private void setUnSelectedStyle(List<TextView> tvLeftCountInfos, List<ViewGroup> layItemDetails, List<ProgressBar> pPercents, int i) {
        pPercents.get(i).setProgress(100);
        layItemDetails.get(i).setVisibility(View.GONE);
        tvLeftCountInfos.get(i).setVisibility(View.VISIBLE);

        switch (i) {
            case 0:
                pPercents.get(i).setProgressDrawable(ResourceUtils.getDrawable(R.drawable.progress_blue));
                break;
            case 1:
                pPercents.get(i).setProgressDrawable(ResourceUtils.getDrawable(R.drawable.progress_green));
                break;
            case 2:
                pPercents.get(i).setProgressDrawable(ResourceUtils.getDrawable(R.drawable.progress_yellow));
                break;
            case 3:
                pPercents.get(i).setProgressDrawable(ResourceUtils.getDrawable(R.drawable.progress_purple));
                break;
            default:
                break;
        }
    }


    /**
     * @param type Ngo视图类型统一接收，以便自己使用
     */
    private void showMoreDialog(Object object, int position, int type, int articleType) {
        int commentId;

        // The object is either a RecommendRecordBean or is cast to CommentRecordBean. bVal then
        // picks the id getter, the report type and the delete route.
        boolean bVal = object instanceof RecommendRecordBean; // 默认评论

        if (bVal) { // 推荐
            commentId = ((RecommendRecordBean) object).getReCommentId();
        } else {
            commentId = ((CommentRecordBean) object).getCommentId();
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_dialog, null);
        TextView tReport = view.findViewById(R.id.tv_report);
        TextView tDelete = view.findViewById(R.id.tv_delete);
        View divide = view.findViewById(R.id.view);
        tReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                if (bVal) { // 推荐、精选
                    // Report type 4 is used for recommended replies and 2 for ordinary comments,
                    // each passed with the comment id and article type. getContext() is cast to
                    // Activity, so it has to be one here.
                    NavigationHelper.openReportComment((Activity) getContext(), commentId, articleType, 4);
                } else {//普通评论 2-大鸟评论 、大厅评论
                    NavigationHelper.openReportComment((Activity) getContext(), commentId, articleType, 2);
                }
            }
        });
        tDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                if (bVal) { // 推荐、精选
                    toDeleteReComment(articleType, position, (RecommendRecordBean) object);
                } else { // 评论
                    // Ordinary comments are deleted through a route chosen by the row type passed
                    // in: NGO_BIG_ONE_PIC, VIDEO_PIC, or any other value.
                    if (type == NGO_BIG_ONE_PIC) {// big
                        toDeleteCommentT(position, (CommentRecordBean) object);
                    } else if (type == VIDEO_PIC) { // 视频
                        toDeleteCommentV(position, (CommentRecordBean) object);
                    } else {
                        toDeleteComment(position, (CommentRecordBean) object);
                    }

                }
            }
        });

        // Delete and its divider show only when the record's author id equals the signed-in user
        // id from UserSession.getUserIdAsInt. Otherwise both are hidden.
        if (bVal) {
            if (((RecommendRecordBean) object).getUserId() == UserSession.getInstance().getUserIdAsInt()) {
                tDelete.setVisibility(View.VISIBLE);
                divide.setVisibility(View.VISIBLE);
            } else { // 隐藏删除、评论
                tDelete.setVisibility(View.GONE);
                divide.setVisibility(View.GONE);
            }
        } else {
            if (((CommentRecordBean) object).getCommentUserId() == UserSession.getInstance().getUserIdAsInt()) {
                tDelete.setVisibility(View.VISIBLE);
                divide.setVisibility(View.VISIBLE);
            } else { // 隐藏删除、评论
                tDelete.setVisibility(View.GONE);
                divide.setVisibility(View.GONE);
            }
        }

        // The dialog is created bare and shown. Then its window content is replaced with the
        // inflated menu and given a transparent background, a fixed width and the bottom in-out
        // animation.
        mAlertDialog = new AlertDialog.Builder(getContext()).create();
        mAlertDialog.show();
        Window windowAlert = mAlertDialog.getWindow();
        windowAlert.setContentView(view);
        windowAlert.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams params = windowAlert.getAttributes();
        // The width is the screen width less 66 dp; a 1080 px screen at density 3 gives 1080 - 198
        // = 882 px.
        params.width = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 66);
        windowAlert.setAttributes(params);
        windowAlert.setWindowAnimations(R.style.BottomInOutAnim);
    }

    /**
     * 删除评论
     *
     * @param position 删除评论
     */
    private void toDeleteComment(int position, CommentRecordBean item) {
        // Opens a confirmation dialog whose listener calls deletePost with the position and
        // comment id captured when the menu was opened.
        PopupDialogHelper.showConfirmDialog(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContentClickListener.deletePost(position, item.getCommentId());
            }
        }, ResourceUtils.getString(R.string.delete_post), ResourceUtils.getString(R.string.are_you_sure), ResourceUtils.getString(R.string.delete));
    }

    /**
     * Same confirmation, forwarding to deletePostT for the big-picture rows.
     */
    private void toDeleteCommentT(int position, CommentRecordBean item) {
        PopupDialogHelper.showConfirmDialog(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContentClickListener.deletePostT(position, item.getCommentId());
            }
        }, ResourceUtils.getString(R.string.delete_post), ResourceUtils.getString(R.string.are_you_sure), ResourceUtils.getString(R.string.delete));
    }

    /**
     * Same confirmation, forwarding to deletePostV for the video rows.
     */
    private void toDeleteCommentV(int position, CommentRecordBean item) {
        PopupDialogHelper.showConfirmDialog(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContentClickListener.deletePostV(position, item.getCommentId());
            }
        }, ResourceUtils.getString(R.string.delete_post), ResourceUtils.getString(R.string.are_you_sure), ResourceUtils.getString(R.string.delete));
    }

    /**
     * 删除推荐、精选评论
     *
     * @param position 删除评论
     */
    private void toDeleteReComment(int artistType, int position, RecommendRecordBean item) {
        // Recommended replies go to deleteComment with the article type, the reply id and the
        // position, in that argument order.
        PopupDialogHelper.showConfirmDialog(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContentClickListener.deleteComment(artistType, item.getReCommentId(), position);
            }
        }, ResourceUtils.getString(R.string.delete_post), ResourceUtils.getString(R.string.are_you_sure), ResourceUtils.getString(R.string.delete));
    }


    /**
     * Rebuilds a medal strip. It clears the old icons, then adds one icon for each id that is both
     * known to MedalManager and listed in the comma-separated string, in MedalManager's order
     * after the reordering below.
     */
    private void updateMedal(String str_medals, LinearLayout linearLayout) {
        linearLayout.removeAllViews();
        List<Integer> medals = MedalManager.getInstance().getMedalIds();
        List<Integer> userMedal = new ArrayList<>();
        // Nothing is added when MedalManager returns no ids, even if the string lists medals.
        if (medals != null && medals.size() > 0) {
            if (!TextUtils.isEmpty(str_medals)) {
                String[] medal_array = str_medals.split(",");
                if (medal_array != null && medal_array.length > 0) {
                    for (String str_medal : medal_array) {
                        Integer medal;
                        // An empty entry counts as medal 0. A non-numeric entry makes
                        // Integer.valueOf throw NumberFormatException.
                        if (str_medal != null && !TextUtils.isEmpty(str_medal)) {
                            medal = Integer.valueOf(str_medal);
                        } else {
                            medal = Integer.valueOf("0");
                        }
                        userMedal.add(medal);
                        // medal is an Integer, so remove(Object) drops that value rather than an
                        // index. Each owned medal moves to the front, so the last one listed ends
                        // up first: "3,5" on ids [1,3,5] gives [5,3,1], and icons for 5 and then 3
                        // are added.
                        if (medals.contains(medal)) {
                            medals.remove(medal);
                            medals.add(0, medal);
                        }
                    }
                }
            }
            // Each icon is a square of medal_default_width with middle_margin on its left side.
            int width = ResourceUtils.getDimensionPixelSize(R.dimen.medal_default_width);
            int right_margin = ResourceUtils.getDimensionPixelSize(R.dimen.middle_margin);
            for (Integer medal : medals) {
                if (medal == null) {
                    medal = 0;
                }
                ImageView img = new ImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
                layoutParams.setMargins(right_margin, 0, 0, 0);
                img.setLayoutParams(layoutParams);
                // Only owned medals get an icon, and loadMedalIcon is always called with true for
                // its ownership flag here.
                if (userMedal.contains(medal)) {
                    MedalManager.getInstance().loadMedalIcon(getContext(), medal, userMedal.contains(medal), img);
                    linearLayout.addView(img);
                }
            }
        }
    }


    /**
     * Span-tap callback from ClickableContentSpan, forwarded to ContentClick only when a listener
     * has been set.
     */
    @Override
    public void contentSpan(int position) {
        if (mContentClickListener != null) {
            mContentClickListener.ContentClick(position);
        }
    }


    /**
     * Callbacks the host supplies through setContentClickListener. deletePost serves one-picture
     * and three-picture rows, deletePostT big-picture rows, deletePostV video rows, and
     * deleteComment recommended replies; ContentClick comes from contentSpan. The adapter does not
     * remove rows itself.
     */
    interface CommentActionListener {
        /**
         * 评论删除ngo回复或者ngo话题评论
         *
         * @param position
         * @param commentId
         */
        void deletePost(int position, int commentId);

        /**
         * 评论删除ngo回复或者ngo话题评论
         *
         * @param position
         * @param commentId
         */
        void deletePostV(int position, int commentId);

        /**
         * 评论删除ngo回复或者ngo话题评论
         *
         * @param position
         * @param commentId
         */
        void deletePostT(int position, int commentId);

        /**
         * @param artistType 大鸟的类型
         * @param commentId  回复的id
         * @param position
         */
        void deleteComment(int artistType, int commentId, int position);

        /**
         * 评论文章内容
         */
        void ContentClick(int position);
    }

    interface ClickEventListener {


    }

    private ClickEventListener mClickEeventListener;

    public void setClickEeventListener(ClickEventListener mClickEeventListener) {
        this.mClickEeventListener = mClickEeventListener;
    }

    /**
     * Replaces any earlier listener. It must be set before any delete confirmation runs.
     */
    public void setContentClickListener(CommentActionListener listener) {
        this.mContentClickListener = listener;
    }
}
