/*
 * Renders one news comment as a LinearLayout: the author header, time, vote counts, the text or a
 * lone face image, a picture grid, and up to two of its replies (more when the expanded flag is
 * set), plus a menu to reply, copy, report or delete. Only the four-argument constructor inflates
 * the child views; setData then stores the bean and runs bindData, refreshReplyCount and
 * renderReplies in that order. The bean's ReComment list and ReCommentCount are shared state that
 * addLocalReply, resultL2Recomment and both delete listeners change before calling
 * refreshReplyCount and renderReplies again. Deleting a comment, and some reply deletions, are
 * handed to the hosting Activity through instanceof checks on the context.
 */
package com.me.module.other.comment.view;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.news.NewsActionManager;

import app.network.ApiRepository2;

import app.userprofile.UserSession;

import app.util.DateUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.bean.BaseBean;
import com.me.common.util.CommentTextUtils;
import com.me.common.util.CommentVoteUtils;
import com.me.common.util.ImageLoader;
import com.me.common.util.ImageViewBinder;
import com.me.common.util.CommentPair;
import com.me.common.util.NavigationHelper;
import com.me.common.util.PopupDialogHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.common.view.ninegrid.NineGridView;
import com.me.common.view.textview.AutoExpandArialTextView;
import com.me.common.view.textview.NorvanoTextView;
import com.me.common.view.textview.ClickableContentSpan;
import com.me.module.main.discuss.activity.NgobrolDetailActivity;
import com.me.module.main.profile.event.activity.EventDetailActivity;
import com.me.module.main.profile.personal.activity.PersonHomeActivity;
import com.me.module.main.video.VideoDetailActivity;
import com.me.module.other.comment.RecommentActivity;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.gallery.activity.GalleryDetailActivity;
import com.me.module.other.humor.mvp.HumorDetailActivity;
import com.me.module.other.message.adapter.NineGridViewClickAdapter;
import com.me.module.other.user.usercenter.UserCenterActivity;
import com.me.module.other.user.userlevel.views.UserLevelHeaderView;
import com.me.module.other.user.userlevel.views.UserMedalView;

import java.util.ArrayList;
import java.util.List;

import commentspan.CommentActionListener;

import analytics.AnalyticsTracker;

import db.DensityUtils;

import clipboard.ClipboardUtil;

import utils.ResourceUtils;

import score.ScoreToast;

import observer.RequestObserver;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click listener for its own header views, as the ReplyItemListener that receives user
 * taps (onUserClick), and as the content-span listener that receives a tapped reply row index
 * (contentSpan).
 */
public class NewsCommentAdapterItem extends LinearLayout
        implements View.OnClickListener, CommentActionListener.ReplyItemListener, ClickableContentSpan.OnContentClickListener {

    /**
     * Sent with every vote, report and reply request, and compared against 512, 8, 16, 128 and
     * 2048 to choose how replies are deleted and where new replies are inserted.
     */
    public int sourceType = 1;
    private TextView userNameView;
    private UserLevelHeaderView userLevelView;
    private TextView timeView;
    private TextView upView;
    private TextView downView;
    private TextView replyCountView;
    private ImageView moreButton;
    private NineGridView picGrid;
    private AutoExpandArialTextView contentView;
    private LinearLayout replyContainer;
    private Context context;
    private TextView honorView;
    private ImageView picView;
    private NewsCommentBean commentData;
    private AlertDialog menuDialog;
    /**
     * When it lies between 90 and 133 inclusive, or equals 200, setData returns without binding
     * anything.
     */
    private int sourceCode;
    private String tag;
    private UserMedalView medalView;

    /**
     * Row position handed to setData, forwarded to CommentDialogFragment with every reply; stays
     * -1 until setData runs.
     */
    private int firstIndex = -1;
    private boolean expanded = false; // 回复是否展开

    /**
     * Does not call initViews, so an item built this way has no child views and setData would fail
     * on the first view access.
     */
    public NewsCommentAdapterItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public NewsCommentAdapterItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NewsCommentAdapterItem(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 在有动态信息(如sourceType)情况下使用
     */
    public NewsCommentAdapterItem(Context context, int sourceType, String tag, int sourceCode) {
        super(context);
        this.context = context;
        this.sourceType = sourceType;
        this.tag = tag;
        this.sourceCode = sourceCode;
        // The fields must be assigned before initViews runs, because it inflates using the context
        // field.
        initViews();
    }

    /**
     * Builds one row per reply, reading from the bean's ReComment list and the session user id.
     * Each row gets its own vote, reply, long-press and more-menu handlers that close over that
     * row's reply bean.
     */
    private void renderReplies() {
        // Clears the rows from any earlier render; without this, each call would stack another
        // copy of the replies under the old ones.
        replyContainer.removeAllViewsInLayout();
        List<NewsReCommentBean> comments = this.commentData.ReComment;
        if (comments != null && comments.size() > 0) {
            replyContainer.setVisibility(View.VISIBLE);
            int count = commentData.ReComment.size();
            // Caps the rows at two while collapsed: with 5 replies, only indices 0 and 1 are
            // rendered.
            if (count > 2 && !expanded) {
                count = 2;
            }
            for (int i = 0; i < count; i++) {
                NewsReCommentBean bean = comments.get(i);
                final NewsReCommentBean reply = bean;
                View rootView = android.view.View.inflate(context, R.layout.l1news_sub_comment_item, null);
                final LinearLayout contentView = rootView.findViewById(R.id.recomment_content_layout);
                RoundedImageView avatarView = rootView.findViewById(R.id.recomment_avatar);
                TextView nameView = rootView.findViewById(R.id.recomment_user_name);
                final TextView moreView = rootView.findViewById(R.id.recomment_more_view);
                TextView upView = rootView.findViewById(R.id.recomment_up_view);
                TextView downView = rootView.findViewById(R.id.recomment_down_view);
                ImageView picView = rootView.findViewById(R.id.recomment_pic_view);

                NineGridView picGrid = rootView.findViewById(R.id.recomment_pic_grid);

                ImageView moreButton = rootView.findViewById(R.id.recomment_more_btn);
                moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showActionMenu(true, reply);
                    }
                });

                nameView.setText(bean.UserName);

                String recommentContent = bean.Contents;

                // A new text view is made for every row, so the span bindings below never carry
                // over from a previous render.
                NorvanoTextView commentContentView = new NorvanoTextView(context);
                commentContentView.setTextColor(Color.parseColor("#333333"));
                commentContentView.setTextSize(14);
                commentContentView.setLineSpacing(1.0f, 1);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) commentContentView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                commentContentView.setLayoutParams(layoutParams);
                ViewGroup parent = (ViewGroup) commentContentView.getParent();
                if (parent != null) {
                    parent.removeView(parent);
                }

                // Show a lone face code as an image instead of text
                if (!TextUtils.isEmpty(recommentContent) && bean.Contents.startsWith("[face=") &&
                        bean.Contents.endsWith("]")) {
                    // Mutates the bean itself by moving the face code into Pic and emptying
                    // Contents, so later renders and the copy action see empty text for this
                    // reply.
                    commentContentView.setText("");
                    bean.Pic = bean.Contents;
                    bean.Contents = "";
                }
                // Picks the text binding: a non-empty AtUsers list gets mention spans wired back
                // to this object with row index i; an empty list gets plain text; a null list gets
                // plain text when ToUserId is 0, otherwise reply formatting naming the target
                // user.
                List<NewsReCommentBean.AtUserBean> atUsers = bean.AtUsers;
                if (atUsers != null) {
                    if (!atUsers.isEmpty()) {
                        CommentTextUtils.bindNewsComment(commentContentView, null, this, bean, i);
                    } else {
                        commentContentView.setText(bean.Contents);
                    }
                } else {
                    if (bean.ToUserId == 0) {
                        commentContentView = CommentTextUtils.bindPlainText(commentContentView, null, bean.Contents, i);
                    } else {
                        commentContentView = CommentTextUtils.bindNewsReply(commentContentView, null, null, bean, i);
                    }
                }
                // A picture list fills the nine-grid; otherwise a single image comes from Pic,
                // falling back to Contents, which bindImageOrFace receives as a possible face
                // code.
                List<String> pics = bean.Pics;
                if (pics != null && pics.size() > 0) {
                    picGrid.setVisibility(View.VISIBLE);
                    NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(context, pics);
                    picGrid.setAdapter(adapter);
                } else {
                    if (TextUtils.isEmpty(bean.Pic) == false) {
                        ImageViewBinder.bindImageOrFace(bean.Pic, picView);
                    } else {
                        if (TextUtils.isEmpty(bean.Contents) == false) {
                            ImageViewBinder.bindImageOrFace(bean.Contents, picView);
                        }
                    }
                }

                // Returning false leaves the long press unconsumed after the menu opens.
                commentContentView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        showActionMenu(true, reply);
                        return false;
                    }
                });
                // The row's reply button and its separator are hidden for the user's own replies;
                // INVISIBLE rather than GONE keeps the row's layout the same width.
                int userId = UserSession.getInstance().getUserIdAsInt();
                boolean editable = reply.UserId == userId;
                View separaterView = rootView.findViewById(R.id.recomment_separator_view);
                TextView replyButton = rootView.findViewById(R.id.reply_count_view);
                replyButton.setText(R.string.reply);
                if (editable) {
                    replyButton.setVisibility(View.INVISIBLE);
                    separaterView.setVisibility(View.INVISIBLE);
                } else {
                    separaterView.setVisibility(View.VISIBLE);
                    replyButton.setVisibility(View.VISIBLE);
                    replyButton.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            replyToReply(reply);
                        }
                    });
                }

                ImageLoader.getInstance(context).loadWithPlaceholder(avatarView, bean.UserImage, R.drawable.default_head);
                upView.setText(String.valueOf(bean.UpCount));
                downView.setText(String.valueOf(bean.DownCount));

                upView.setSelected(bean.IsUp);
                downView.setSelected(bean.IsDown);

                upView.setOnClickListener(v -> onLikeReplyClick(reply, upView, v));
                downView.setOnClickListener(v -> onDislikeReplyClick(reply, downView, v));

                // Only the second row carries the link to the full reply page, and only when the
                // server count exceeds two: with ReCommentCount 5 the second row shows it; with 2
                // it stays hidden.
                if (i == 1) {
                    moreView.setOnClickListener(v -> openReplyPage(v));
                    if (commentData.getReCommentCount() > 2) {
                        moreView.setVisibility(View.VISIBLE);
                    } else {
                        moreView.setVisibility(View.GONE);
                    }
                } else {
                    moreView.setVisibility(View.GONE);
                }

                // The text view goes into the row's content layout before the row is attached to
                // the container.
                contentView.addView(commentContentView);
                replyContainer.addView(rootView);

            }
        } else {
            // No replies, or a null list, hide the whole container.
            replyContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 点赞回复
     */
    private void onLikeReplyClick(NewsReCommentBean recommentBean, TextView likeView, View view) {
        dislikeReply(recommentBean, likeView);
    }

    /**
     * 踩回复
     */
    private void onDislikeReplyClick(NewsReCommentBean recommentBean, TextView dislikeView, View view) {
        likeReply(recommentBean, dislikeView);
    }

    /**
     * 打开回复页面
     */
    private void openReplyPage(View view) {
        // The reply page gets the whole comment bean and sourceType, not a single reply.
        RecommentActivity.newInstance(context, commentData, sourceType);
    }

    /**
     * Sends the analytics event before opening the profile; isAvatar is passed through unchanged.
     */
    private void openPersonHome(int userId, boolean isAvatar) {
        trackProfileTap(context);
        PersonHomeActivity.newInstance(context, userId, isAvatar);
    }

    /**
     * 回复某用户的回复
     */
    private void replyToReply(NewsReCommentBean dataBean) {
        // A null reply does nothing. The dialog target is the reply's author, and the list of
        // mentions is passed along with the ReCommentId.
        if (dataBean != null) {
            List<NewsReCommentBean.AtUserBean> atUserBeanList = new ArrayList<NewsReCommentBean.AtUserBean>();
            NewsReCommentBean.AtUserBean atDataBean = new NewsReCommentBean.AtUserBean();
            atDataBean.UserId = String.valueOf(dataBean.UserId);
            atDataBean.UserName = dataBean.UserName;
            // A null AtUsers is skipped, since ArrayList.addAll throws on null. The existing
            // mentions come first and the replied-to user is added last.
            if (dataBean.AtUsers != null) {
                atUserBeanList.addAll(dataBean.AtUsers);
            }
            atUserBeanList.add(atDataBean);
            // Casts the context to Activity, so this item must live in an Activity context or the
            // cast throws.
            CommentDialogFragment.showCommentDialogFragment((Activity) context, dataBean.UserName, dataBean.UserId, dataBean.CommentUserPic,
                    dataBean.Contents, sourceType, dataBean.CommentId, firstIndex, atUserBeanList, dataBean.ReCommentId);
        }
    }

    /**
     * The selected state mirrors IsDown so the drawable matches the stored vote.
     */
    private void refreshDownCount() {
        downView.setSelected(commentData.IsDown);
        downView.setText(String.valueOf(commentData.DownCount));
    }

    private void bindData() {
        // Fills the header from the bean; views not touched here keep whatever an earlier bind
        // left in them.
        if (!TextUtils.isEmpty(commentData.CommentUserName) || commentData.CommentUserName != null) {
            userNameView.setText(commentData.CommentUserName);
        }
        int timestamp = commentData.CommentTime;
        // A time of zero or less leaves the time view unchanged.
        if (timestamp > 0) {
            String date = DateUtils.formatDateTimeFromInt(timestamp);
            timeView.setText(date);
        }

        refreshUpCount();
        refreshDownCount();

        medalView.setUserMedalData(commentData.getUserMedal());
        // The medal data is always passed on, but the view is shown only for a non-empty medal
        // string.
        if (TextUtils.isEmpty(commentData.getUserMedal())) {
            medalView.setVisibility(View.GONE);
        } else {
            medalView.setVisibility(View.VISIBLE);
        }

        // The avatar is drawn at 40dp by 40dp, using default_head while the picture is missing or
        // loading.
        userLevelView.setUserLevelDataNew(DensityUtils.dpToPx(getContext(), 40),
                DensityUtils.dpToPx(getContext(), 40), commentData.UserLevel, commentData.CommentUserPic, R.drawable.default_head, "comment");

        honorView.setText(" · " + commentData.UserHonor);
        String recommentContent = commentData.getComment();
        String pictureUrl = commentData.getPic();
        List<String> pictureUrls = commentData.getPics();
        // Show a lone face code as an image instead of text
        if (!TextUtils.isEmpty(recommentContent) && recommentContent.startsWith("[face=") &&
                recommentContent.endsWith("]")) {
            // A content made only of a face code hides the text view; the picture branch below
            // then passes that content to bindImageOrFace when Pic is empty.
            contentView.setVisibility(GONE);
        } else {
            contentView.setExpandableText(recommentContent, true);
            contentView.setVisibility(VISIBLE);
        }
        // A non-empty picture list wins over the single image; otherwise the grid is hidden and
        // the single image comes from Pic, falling back to the comment text.
        if (pictureUrls != null && pictureUrls.size() > 0) {
            picGrid.setVisibility(View.VISIBLE);
            NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(context, pictureUrls);
            picGrid.setAdapter(adapter);
        } else {
            picGrid.setVisibility(View.GONE);
            picGrid.invalidate();
            if (TextUtils.isEmpty(pictureUrl)) {
                if (!TextUtils.isEmpty(recommentContent)) {
                    ImageViewBinder.bindImageOrFace(recommentContent, picView);
                }
            } else {
                ImageViewBinder.bindImageOrFace(pictureUrl, picView);
            }
        }
    }

    private void refreshUpCount() {
        upView.setSelected(commentData.IsUp);
        upView.setText(String.valueOf(commentData.UpCount));
    }

    /**
     * Builds the long-press or more-button menu; isReply picks whether each action targets the
     * given reply bean or the top-level comment held in commentData. dataBean is only read when
     * isReply is true, so null is passed for the comment case.
     */
    private void showActionMenu(final boolean isReply, final NewsReCommentBean dataBean) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.l1news_dialog_comment, null);
        final TextView reportView = rootView.findViewById(R.id.report_view);
        TextView deleteView = rootView.findViewById(R.id.delete_view);
        TextView replyView = rootView.findViewById(R.id.reply_view);
        TextView copyView = rootView.findViewById(R.id.copy_view);
        replyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the reply dialog opens, so the two do not stack.
                menuDialog.dismiss();
                if (isReply) {
                    replyToReply(dataBean);
                } else {
                    showReplyDialog();
                }
            }
        });
        copyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copying leaves the menu open and only shows a toast.
                if (isReply) {
                    ClipboardUtil.copyToClipboard(context, dataBean.Contents);
                } else {
                    ClipboardUtil.copyToClipboard(context, commentData.getComment());
                }
                ToastUtils.postToast(R.string.copy_success);
            }
        });
        final View separatorView = rootView.findViewById(R.id.separator_view);
        reportView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.dismiss();
                if (isReply) {
                    // The report screen gets the ReCommentId with 4 for a reply, or the CommentId
                    // with 2 for the comment.
                    NavigationHelper.openReportComment((Activity) context, dataBean.ReCommentId, sourceType, 4);
                } else {
                    NavigationHelper.openReportComment((Activity) context, commentData.CommentId, sourceType, 2);
                }
            }
        });
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDialog.dismiss();
                if (isReply) {
                    confirmDeleteReply(dataBean);
                } else {
                    confirmDeleteComment(commentData);
                }
            }
        });

        // Delete and its separator appear only when the session user wrote the target item.
        if (isReply) {
            if (dataBean.UserId == UserSession.getInstance().getUserIdAsInt()) {
                deleteView.setVisibility(VISIBLE);
                separatorView.setVisibility(VISIBLE);
            } else {
                deleteView.setVisibility(GONE);
                separatorView.setVisibility(GONE);
            }
        } else {
            if (commentData.getCommentUserId() == UserSession.getInstance().getUserIdAsInt()) {
                deleteView.setVisibility(VISIBLE);
                separatorView.setVisibility(VISIBLE);
            } else {
                deleteView.setVisibility(GONE);
                separatorView.setVisibility(GONE);
            }
        }

        // show() runs first, so the AlertDialog has built its own content before setContentView
        // replaces it with the custom menu layout.
        menuDialog = new AlertDialog.Builder(context).create();
        menuDialog.show();

        Window window = menuDialog.getWindow();
        window.setContentView(rootView);
        // A transparent window background leaves only the menu layout's own background visible.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the screen width minus 66dp: on a 1080px screen at density 3, 1080 - 198 gives
        // 882px.
        layoutParams.width = DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 66);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.myDialogAnim);
    }

    /**
     * Asks for confirmation, then hands the deletion to the host Activity.
     */
    private void confirmDeleteComment(final NewsCommentBean comment) {
        PopupDialogHelper.showConfirmDialog(
                context,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteCommentViaHost(comment.CommentId);
                    }
                },
                ResourceUtils.getString(R.string.delete),
                ResourceUtils.getString(R.string.delete_comment_warn),
                ResourceUtils.getString(R.string.btn_yes)
        );
    }

    /**
     * Only a VideoDetailActivity host acts on the confirmation, passing sourceType, the parent
     * CommentId and the ReCommentId; in any other host, confirming does nothing.
     */
    private void confirmDeleteReply(final NewsReCommentBean dataBean) {
        PopupDialogHelper.showConfirmDialog(
                context,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof VideoDetailActivity) {
                            ((VideoDetailActivity) context).deleteReply(
                                    sourceType,
                                    commentData.getCommentId(),
                                    dataBean.ReCommentId
                            );
                        }
                    }
                },
                ResourceUtils.getString(R.string.delete),
                ResourceUtils.getString(R.string.delete_comment_warn),
                ResourceUtils.getString(R.string.btn_yes)
        );
    }

    /**
     * Maps the host Activity to the same codes that sourceType is compared against elsewhere, and
     * returns 0 for any other context.
     */
    private int getType() {
        if (context instanceof GalleryDetailActivity) {
            return 16;
        } else if (context instanceof HumorDetailActivity) {
            return 8;
        } else if (context instanceof VideoDetailActivity) {
            return 512;
        } else if (context instanceof EventDetailActivity) {
            return 128;
        } else {
            return 0;
        }
    }

    /**
     * Opens the reply dialog for the top-level comment. replyIndex is reset so no stale index from
     * an earlier span tap remains, and the only mention is the comment author.
     */
    private void showReplyDialog() {
        replyIndex = -1;
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 1);
        bundle.putInt("firstIndex", firstIndex);
        List<NewsReCommentBean.AtUserBean> atUserBeanList = new ArrayList<NewsReCommentBean.AtUserBean>();
        NewsReCommentBean.AtUserBean atDataBean = new NewsReCommentBean.AtUserBean();
        atDataBean.UserId = String.valueOf(commentData.getCommentUserId());
        atDataBean.UserName = commentData.getCommentUserName();
        atUserBeanList.add(atDataBean);
        // The user id argument is 0 here, and the CommentId is passed in both id positions.
        CommentDialogFragment.showCommentDialogFragment(
                (Activity) context, commentData.CommentUserName, 0, commentData.CommentUserPic,
                commentData.getComment(), sourceType, commentData.CommentId, firstIndex, atUserBeanList, commentData.CommentId
        );
    }

    private void initViews() {
        View rootView = View.inflate(context, R.layout.l1news_comment_detail, null);
        userNameView = rootView.findViewById(R.id.user_name_view);
        userLevelView = rootView.findViewById(R.id.user_level);
        timeView = rootView.findViewById(R.id.time_view);
        upView = rootView.findViewById(R.id.up_view);
        downView = rootView.findViewById(R.id.down_view);
        contentView = rootView.findViewById(R.id.content_view);
        moreButton = rootView.findViewById(R.id.more_view);
        picGrid = rootView.findViewById(R.id.pic_grid);
        contentView.setLineSpacing(1.0f, 1);

        picView = rootView.findViewById(R.id.pic_view);
        // Mutates the inflated LayoutParams object in place so the text only takes the width it
        // needs.
        ViewGroup.LayoutParams contentLP = contentView.getLayoutParams();
        contentLP.width = LayoutParams.WRAP_CONTENT;
        replyContainer = rootView.findViewById(R.id.reply_container);
        honorView = rootView.findViewById(R.id.user_honour_view);
        replyCountView = rootView.findViewById(R.id.reply_count_view);
        medalView = rootView.findViewById(R.id.user_medal_view);

        // The root, vote, text, picture, name and more views share onClick, which dispatches by
        // view id.
        rootView.setOnClickListener(this);
        upView.setOnClickListener(this);
        downView.setOnClickListener(this);
        contentView.setOnClickListener(this);
        picView.setOnClickListener(this);
        userNameView.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        // The level header has its own listener and opens UserCenterActivity with the author id as
        // a string extra.
        userLevelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, UserCenterActivity.class);
                i.putExtra("userId", commentData.getCommentUserId() + "");
                context.startActivity(i);
            }
        });

        // A long press on the comment text opens the comment menu; returning false leaves the
        // event unconsumed.
        contentView.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showActionMenu(false, null);
                return false;
            }
        });
        replyCountView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showReplyDialog();
            }
        });

        // The inflated root fills this layout's width and wraps its height.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
        );
        this.addView(rootView);
    }

    private void prepareBind() {
    }

    /**
     * Shows the plain reply label for a count of zero or less; otherwise the count plus a suffix
     * in orange, so a count of 3 reads "3 " followed by the comment_reply_count string.
     */
    private void refreshReplyCount() {
        if (commentData.getReCommentCount() <= 0) {
            replyCountView.setText(R.string.reply);
            replyCountView.setTextColor(ResourceUtils.getColor(R.color.color_9aranpribu));
        } else {
            replyCountView.setText(commentData.getReCommentCount() + " " + ResourceUtils.getString(R.string.comment_reply_count));
            replyCountView.setTextColor(ResourceUtils.getColor(R.color.color_orange));
        }
    }

    /**
     * Ignores rapid repeat taps, then opens the tapped user's profile with isAvatar false.
     */
    @Override
    public void onUserClick(int user_id) {
        if (UiUtils.isFastClick()) {
            return;
        }
        openPersonHome(user_id, false);
    }

    /**
     * Index of the reply row whose span was last tapped; set by contentSpan and reset to -1 by
     * showReplyDialog. The delete listeners use it after the confirm dialog closes.
     */
    private int replyIndex = -1;
    private View.OnClickListener deleteReplyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The bounds check needs 0 <= replyIndex < size: with 3 replies, indices 0 to 2 pass
            // and -1 or 3 do nothing.
            if (commentData.ReComment != null && commentData.ReComment.size() >= replyIndex + 1 && replyIndex >= 0) {
                // The delete request is sent with a null callback, and the local list is changed
                // at once without waiting for the result.
                NewsActionManager.getInstance().deleteJokeCommentRecommend(
                        commentData.ReComment.get(replyIndex).ReCommentId,
                        sourceType,
                        null
                );
                commentData.ReComment.remove(replyIndex);
                commentData.ReCommentCount--;
                refreshReplyCount();
                renderReplies();

                // Video and Ngobrol hosts are told of the removed reply through comment(-1), keyed
                // on both sourceType and the Activity type.
                if (sourceType == 512 && context instanceof VideoDetailActivity) {
                    ((VideoDetailActivity) context).comment(-1);
                }
                if (sourceType == 2048 && context instanceof NgobrolDetailActivity) {
                    ((NgobrolDetailActivity) context).comment(-1);
                }
            }
        }
    };
    /**
     * Used for sourceType 2048. It calls a delete endpoint that takes no sourceType and does not
     * notify the host, but otherwise updates the list and count in the same way.
     */
    private View.OnClickListener ngobrolDeleteListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (commentData.ReComment != null && commentData.ReComment.size() >= replyIndex + 1 && replyIndex >= 0) {
                NewsActionManager.getInstance().deleteNewsCommentRecommend(
                        commentData.ReComment.get(replyIndex).ReCommentId,
                        null
                );
                commentData.ReComment.remove(replyIndex);
                commentData.ReCommentCount--;
                refreshReplyCount();
                renderReplies();
            }
        }
    };

    /**
     * index is the row index i given to the span binder in renderReplies, so it matches ReComment
     * only while the list is unchanged since that render.
     */
    @Override
    public void contentSpan(int index) {
        replyIndex = index;
        // The user's own reply leads to a delete confirmation, whose listener depends on
        // sourceType; for other sourceTypes nothing is shown. Anyone else's reply opens the reply
        // dialog.
        if (commentData.ReComment.get(index).UserId == UserSession.getInstance().getUserIdAsInt()) {
            if (sourceType == 512 || sourceType == 8 ||
                    sourceType == 16 || sourceType == 128) {
                PopupDialogHelper.showConfirmDialog(
                        context, deleteReplyListener,
                        ResourceUtils.getString(R.string.delete),
                        ResourceUtils.getString(R.string.delete_comment_warn),
                        ResourceUtils.getString(R.string.btn_yes)
                );
            } else if (sourceType == 2048) {
                PopupDialogHelper.showConfirmDialog(
                        context, ngobrolDeleteListener,
                        ResourceUtils.getString(R.string.delete),
                        ResourceUtils.getString(R.string.delete_comment_warn),
                        ResourceUtils.getString(R.string.btn_yes)
                );
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 2);
            bundle.putInt("firstIndex", firstIndex);
            List<NewsReCommentBean.AtUserBean> atUserBeanList = new ArrayList<>();
            NewsReCommentBean dataBean = commentData.ReComment.get(index);
            NewsReCommentBean.AtUserBean atDataBean = new NewsReCommentBean.AtUserBean();
            atDataBean.UserId = String.valueOf(dataBean.UserId);
            atDataBean.UserName = dataBean.UserName;
            // A null AtUsers is skipped, since ArrayList.addAll throws on null. The replied-to
            // user is appended after the existing mentions.
            if (dataBean.AtUsers != null) {
                atUserBeanList.addAll(dataBean.AtUsers);
            }
            atUserBeanList.add(atDataBean);

            CommentDialogFragment.showCommentDialogFragment(
                    (Activity) context, dataBean.UserName, dataBean.UserId,
                    dataBean.UserImage, dataBean.Contents, sourceType,
                    dataBean.CommentId, firstIndex, atUserBeanList, dataBean.ReCommentId
            );
        }
    }

    @Override
    public void onClick(View v) {
        // Guards every shared click against rapid repeats before the id switch.
        if (UiUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.more_view:
                showActionMenu(false, null);
                break;
            case R.id.user_level:
                openPersonHome(commentData.CommentUserId, true);
                break;
            case R.id.user_name_view:
                openPersonHome(commentData.CommentUserId, false);
                break;
            case R.id.up_view:
                dislikeComment(commentData);
                break;
            case R.id.down_view:
                likeComment(commentData);
                break;
        }
    }

    /**
     * 精准更新回复数据
     * LocalReply,新增二级回复
     * 这里只用处理界面，不更新数据库
     */
    public void addLocalReply(NewsReCommentBean reply, String content, String imgCode) {
        ScoreToast.show(context, reply.UserScore, reply.UserLevel, reply.UserHonor);

        String toUserName = reply.ToUserName;

        NewsReCommentBean bean = new NewsReCommentBean(
                reply.ToUserId,  //被回复用户UserId
                UserSession.getInstance().getUserIdAsInt(),  //发表回复用户UserId
                reply.ReCommentId,  //被回复回复ID
                commentData.CommentId,  //评论ID
                content,
                toUserName,   //被评论用户名
                UserSession.getInstance().getUserName(),  //发表回复用户名
                UserSession.getInstance().getUser().getUserPic(),  //用户头像
                reply.ReCommentDate,  //评论时间
                reply.UserLevel,
                reply.UserMedal,
                reply.UserHonor,
                reply.UserScore,
                commentData.ReCommentCount,
                imgCode,
                reply.Pics,
                reply.ArticleType,
                reply.AtUsers
        );

        // The list may be null when the comment had no replies yet.
        if (commentData.ReComment == null) {
            commentData.ReComment = new ArrayList<>();
        }
        // Inserted at index 0, so the new reply becomes the first of the two rows shown while
        // collapsed.
        commentData.ReComment.add(0, bean); // 添加一条评论
        commentData.ReCommentCount++;
        refreshReplyCount();
        renderReplies();
    }

    /**
     * An EventBus handler, so it runs only while this object is registered. Events for other
     * comments are ignored by the CommentId match.
     */
    @Subscribe
    public void resultL2Recomment(CommentPair commentPair) {
        if (commentPair.comment.CommentId == commentData.CommentId) {
            if (commentData.ReComment == null) {
                commentData.ReComment = new ArrayList<>();
            }
            // These sourceTypes prepend the reply; the rest append it, where, with more than two
            // replies and the list collapsed, it falls outside the rendered rows (a list of 3 puts
            // it at index 3).
            if (sourceType == 512 || sourceType == 8 ||
                    sourceType == 16 || sourceType == 128) {
                commentData.ReComment.add(0, commentPair.reply);
            } else {
                commentData.ReComment.add(commentPair.reply);
            }
            commentData.ReCommentCount++;
            refreshReplyCount();
            renderReplies();
        }
    }

    public void setData(NewsCommentBean commentBean, int index) {
        // && binds tighter than ||, so sourceCode 100 or 200 returns at once, while 134 binds.
        // Returning here keeps the previous bean in place.
        if (sourceCode >= 90 && sourceCode <= 133 || sourceCode == 200) {
            return;
        }
        this.commentData = commentBean;
        // Each new bean starts collapsed, so a reused item does not keep an earlier expanded
        // state.
        expanded = false;
        firstIndex = index;
        // A null bean is stored but nothing is bound, leaving the old views on screen.
        if (commentBean != null) {
            prepareBind();
            bindData();
            refreshReplyCount();
            renderReplies();
        }
    }

    /**
     * Refuses with a toast when IsUp is already set. Otherwise CommentVoteUtils updates the bean
     * and the given view before the request, and a failed or unsuccessful response only shows a
     * toast.
     */
    private void likeReply(NewsReCommentBean recommentBean, final TextView upView) {
        if (recommentBean.IsUp) {
            ToastUtils.postToast(R.string.unlike_comment);
            return;
        }
        CommentVoteUtils.toggleReCommentDownVote(recommentBean, upView);
        ApiRepository2.getInstance().addDownRecomment(recommentBean.ReCommentId, sourceType)
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.postToastText(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (!bean.isSuccess()) {
                            ToastUtils.postToastText(bean.message);
                        }
                    }
                });
    }

    /**
     * Has its own fast-click guard, since the row's vote lambdas call through without one. It
     * refuses with a toast when IsDown is set; otherwise it updates the bean and view, then sends
     * the request.
     */
    private void dislikeReply(NewsReCommentBean recommentBean, final TextView downView) {
        if (UiUtils.isFastClick()) {
            return;
        }
        if (recommentBean.IsDown) {
            ToastUtils.postToast(R.string.undislike_comment);
            return;
        }
        CommentVoteUtils.toggleNewsReCommentUpVote(recommentBean, context, downView);
        ApiRepository2.getInstance().addUpRecomment(recommentBean.ReCommentId, sourceType)
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.postToastText(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        if (!bean.isSuccess()) {
                            ToastUtils.postToastText(bean.message);
                        }
                    }
                });
    }

    /**
     * Refuses with a toast when IsDown is already set; otherwise CommentVoteUtils updates the bean
     * and upView before submitRx sends the vote with a null callback.
     */
    private void dislikeComment(NewsCommentBean comment) {
        if (UiUtils.isFastClick()) {
            return;
        }
        if (comment.IsDown) {
            ToastUtils.postToast(R.string.undislike_comment);
            return;
        }
        CommentVoteUtils.toggleNewsCommentUpVote(comment, context, upView);
        NewsActionManager.getInstance().submitRx(comment.CommentId, sourceType, null, false);
    }

    /**
     * Only the four listed host Activities act on a deletion; any other context leaves the comment
     * in place.
     */
    private void deleteCommentViaHost(int comment_id) {
        if (context instanceof GalleryDetailActivity) {
            ((GalleryDetailActivity) context).deleteComment(comment_id);
        } else if (context instanceof HumorDetailActivity) {
            ((HumorDetailActivity) context).deleteComment(comment_id);
        } else if (context instanceof VideoDetailActivity) {
            ((VideoDetailActivity) context).deleteComment(comment_id);
        } else if (context instanceof EventDetailActivity) {
            ((EventDetailActivity) context).deleteComment(comment_id);
        }
    }

    /**
     * Only the gallery, humor and video hosts produce an event; any other context, including
     * EventDetailActivity, sends nothing.
     */
    private void trackProfileTap(Context context) {
        String screenName = null;
        if (context instanceof GalleryDetailActivity) {
            screenName = "FunPic Detail - Profpic";
        } else if (context instanceof HumorDetailActivity) {
            screenName = "Humor Detail - Profpic";
        } else if (context instanceof VideoDetailActivity) {
            screenName = "Video Detail - Profpic";
        }
        if (screenName != null) {
            AnalyticsTracker.getInstance().track("", "Detail", screenName);
        }
    }

    /**
     * Refuses with a toast when IsUp is already set; otherwise downView and the bean are updated
     * before the request is sent with a null callback.
     */
    private void likeComment(NewsCommentBean comment) {
        if (comment.IsUp) {
            ToastUtils.postToast(R.string.unlike_comment);
            return;
        }
        CommentVoteUtils.toggleCommentDownVote(comment, downView);
        NewsActionManager.getInstance().dislikeComment(comment.CommentId, sourceType, null, false);
    }
}
