/*
 * Feeds a list of news comments, each optionally followed by up to two inline replies, and sends
 * every user action on them back to the hosting detail activity or to network helpers. The adapter
 * owns one ArrayList of NewsCommentBean, which the public mutators edit in place before calling
 * notifyDataSetChanged. getView picks one of three layouts per row: a section title, an ad holder,
 * or a full comment row whose replies are built by bindReplies. Long presses and the more buttons
 * open showActionDialog, which stores its AlertDialog in a field so the report, delete and reply
 * handlers can dismiss it before going on; deletes then pass through a confirmation popup before
 * calling into the activity.
 */
package app.topic;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.daldavex.norvano.R;

import clipboard.ClipboardUtil;
import utils.ResourceUtils;
import app.news.NewsActionManager;
import app.network.ApiRepository2;
import app.userprofile.UserSession;
import app.util.DateUtils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.bean.BaseBean;
import com.me.common.util.CommentListUtils;
import com.me.common.util.CommentTextUtils;
import com.me.common.util.CommentVoteUtils;
import com.me.common.util.ImageLoader;
import com.me.common.util.ImageViewBinder;
import com.me.common.util.NavigationHelper;
import com.me.common.util.PopupDialogHelper;
import com.me.common.util.ToastUtils;
import com.me.common.util.UiUtils;
import com.me.common.view.ninegrid.NineGridView;
import com.me.common.view.textview.AutoExpandArialTextView;
import com.me.common.view.textview.NorvanoTextView;
import com.me.module.main.discuss.activity.NgobrolDetailActivity;
import com.me.module.other.ad.AdCommentHolder;
import com.me.module.other.comment.RecommentActivity;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;
import com.me.module.other.comment.view.CommentDialogFragment;
import com.me.module.other.message.adapter.NineGridViewClickAdapter;
import com.me.module.other.news.holder.BaseNewsHolder;
import com.me.module.other.user.usercenter.UserCenterActivity;
import com.me.module.other.user.userlevel.views.UserLevelHeaderView;
import com.me.module.other.user.userlevel.views.UserMedalView;

import db.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are addressed by their index in comments, and listeners capture the position that was
 * current when the row was bound, so every mutator redraws the list through notifyDataSetChanged.
 */
public class CommentAdapter extends BaseAdapter {
    /**
     * getComments returns this same instance, so changes made through that reference show only
     * after the next notifyDataSetChanged.
     */
    private ArrayList<NewsCommentBean> comments = new ArrayList<>();
    private NgobrolDetailActivity activity;
    /**
     * Count shown in the "all comments" title; it is kept apart from the list size because the
     * list also holds title rows and ad rows.
     */
    private int commentCount;
    /**
     * The last title TextView bound with the normal "all" heading, so setCommentCount can change
     * its text without a rebind; it stays null until such a title row is drawn.
     */
    TextView titleView;
    private int totalCount;
    /**
     * The most recent action dialog from showActionDialog; the report, delete and reply handlers
     * dismiss it, so they must only run after showActionDialog has set it.
     */
    private AlertDialog dialog;

    public CommentAdapter(NgobrolDetailActivity activity, int commentCount) {
        this.activity = activity;
        this.commentCount = commentCount;
    }

    /**
     * Checks only the upper bound: with 5 rows, positions up to 4 pass.
     */
    private boolean isValidPosition(int position) {
        return position <= getCount() - 1;
    }

    /**
     * Opens the full reply list for a comment; the view argument is there only to fit a
     * click-listener lambda.
     */
    private void openReplyActivity(NewsCommentBean newsCommentBean, View view) {
        RecommentActivity.newInstance(activity, newsCommentBean, 2048);
    }

    /**
     * Returning true consumes the long press, so no ordinary click fires after it.
     */
    private boolean onReplyLongClick(NewsReCommentBean replyItem, int commentPosition, int replyPosition,
                                     View replyLayout) {
        showActionDialog(replyItem, commentPosition, replyPosition);
        return true;
    }

    /**
     * Takes a View parameter so it fits the listener signature; the counter TextView is passed on
     * so the vote helper can update it.
     */
    private void onReplyDownClick(NewsReCommentBean replyItem, TextView textView, View view) {
        voteDownReply(replyItem, textView);
    }

    private void onReplyUpClick(NewsReCommentBean replyItem, TextView textView, View view) {
        voteUpReply(replyItem, textView);
    }

    /**
     * Opens the author's profile, passing the int id as a string extra under "userId", built by
     * string concatenation.
     */
    private void openUserCenter(NewsCommentBean newsCommentBean, View view) {
        Intent intent = new Intent(this.activity, UserCenterActivity.class);
        intent.putExtra("userId", "" + newsCommentBean.getCommentUserId());
        this.activity.startActivity(intent);
    }

    /**
     * Replying to a top-level comment: the comment's author is the only mention, the comment id is
     * passed both as the parent and as the reply target, and 0 is passed as the target user id.
     */
    private void replyToComment(NewsCommentBean newsCommentBean, int commentPosition, View view) {
        List<NewsReCommentBean.AtUserBean> mentionUsers = new ArrayList<>();
        NewsReCommentBean.AtUserBean authorMention = new NewsReCommentBean.AtUserBean();
        authorMention.UserId = String.valueOf(newsCommentBean.getCommentUserId());
        authorMention.UserName = newsCommentBean.getCommentUserName();
        mentionUsers.add(authorMention);

        openCommentDialog(commentPosition, newsCommentBean.getCommentId(), newsCommentBean.getCommentId(), 0,
                newsCommentBean.getCommentUserName(), newsCommentBean.getCommentUserPic(),
                newsCommentBean.getComment(), mentionUsers);
    }

    private void onCommentUpClick(NewsCommentBean newsCommentBean, TextView textView, View view) {
        likeComment(newsCommentBean, textView);
    }

    /**
     * Dismisses the action dialog first, so this must only be reached from it; type is 2 for a
     * comment or 4 for a reply, as chosen in showActionDialog.
     */
    private void reportComment(int type, int articleId, View view) {
        this.dialog.dismiss();
        NavigationHelper.openReportComment(this.activity, articleId, 2048, type);
    }

    /**
     * The runtime class of dataObject must match isReply or the cast throws; copying leaves the
     * action dialog open, while report, delete and reply close it.
     */
    private void copyText(boolean isReply, Object dataObject, View view) {
        if (isReply) {
            ClipboardUtil.copy(this.activity, ((NewsReCommentBean) dataObject).getContents());
        } else {
            ClipboardUtil.copy(this.activity, ((NewsCommentBean) dataObject).getComment());
        }
        ToastUtils.showToast(R.string.comment_copied);
    }

    /**
     * Closes the action dialog, then asks for confirmation; nothing is deleted until the user
     * confirms.
     */
    private void confirmDelete(boolean isReply, int commentPosition, int replyPosition, Object dataObject, View view) {
        this.dialog.dismiss();
        if (isReply) {
            confirmDeleteReply(commentPosition, replyPosition, (NewsReCommentBean) dataObject);
        } else {
            confirmDeleteComment(commentPosition, (NewsCommentBean) dataObject);
        }
    }

    /**
     * Builds the same top-level reply setup as replyToComment, but it is reached from the action
     * dialog, which is dismissed first.
     */
    private void onReplyClick(boolean isReply, Object dataObject, int commentPosition, View view) {
        this.dialog.dismiss();
        if (isReply) {
            replyToReply(commentPosition, (NewsReCommentBean) dataObject);
        } else {
            NewsCommentBean item = (NewsCommentBean) dataObject;
            List<NewsReCommentBean.AtUserBean> mentionUsers = new ArrayList<>();
            NewsReCommentBean.AtUserBean authorMention = new NewsReCommentBean.AtUserBean();
            authorMention.UserId = String.valueOf(item.getCommentUserId());
            authorMention.UserName = item.getCommentUserName();
            mentionUsers.add(authorMention);

            openCommentDialog(commentPosition, item.getCommentId(), item.getCommentId(), 0, item.getCommentUserName(),
                    item.getCommentUserPic(), item.getComment(), mentionUsers);
        }
    }

    /**
     * Runs only after confirmation; the activity is given both the row position and the comment
     * id.
     */
    private void deleteComment(int commentPosition, NewsCommentBean newsCommentBean, View view) {
        this.activity.deletePost(commentPosition, newsCommentBean.getCommentId());
    }

    /**
     * The leading 2 and trailing 0 go to the activity unchanged; the reply is identified by its
     * reply id plus both positions.
     */
    private void deleteReply(NewsReCommentBean replyItem, int commentPosition, int replyPosition, View view) {
        this.activity.deleteComment(2, replyItem.getReCommentId(), commentPosition, replyPosition, 0);
    }

    /**
     * Builds the mention list for replying to a reply. When someone else wrote the reply, that
     * author is added first, followed by every user the reply already mentioned; when the
     * signed-in user wrote it, the list stays empty, because the loop repeats the same author
     * check. Example: a reply by user 7 that mentions user 9, seen by user 3, gives mentions [7,
     * 9]; seen by user 7, it gives [].
     */
    private void replyToReply(int commentPosition, NewsReCommentBean replyItem) {
        List<NewsReCommentBean.AtUserBean> mentionUsers = new ArrayList<>();
        if (replyItem.UserId != UserSession.getInstance().getUserIdAsInt()) {
            NewsReCommentBean.AtUserBean authorMention = new NewsReCommentBean.AtUserBean();
            authorMention.UserId = String.valueOf(replyItem.getUserId());
            authorMention.UserName = replyItem.getUserName();
            mentionUsers.add(authorMention);
        }

        // A null AtUsers list is iterated as an empty one.
        for (NewsReCommentBean.AtUserBean mentionUser : replyItem.AtUsers != null ? replyItem.AtUsers
                : new ArrayList<NewsReCommentBean.AtUserBean>()) {
            if (replyItem.UserId != UserSession.getInstance().getUserIdAsInt()) {
                mentionUsers.add(mentionUser);
            }
        }

        // Passes the parent comment id together with the reply's own id, so the new reply threads
        // under the same top-level comment.
        openCommentDialog(commentPosition, replyItem.getCommentId(), replyItem.getReCommentId(), replyItem.getUserId(),
                replyItem.getUserName(), replyItem.getUserImage(), replyItem.getContents(), mentionUsers);
    }

    /**
     * Builds the per-item menu with report, copy, delete and reply. The bean's class sets the
     * mode: a reply is reported with type 4 and a comment with type 2, and in both cases the id
     * used is the bean's CommentId field. Delete and its divider show only when the item's author
     * id equals the signed-in user's id.
     */
    private void showActionDialog(final Object dataObject, int commentPosition, int replyPosition) {
        final int articleId;
        int type;
        final boolean isReply = dataObject instanceof NewsReCommentBean;
        if (isReply) {
            articleId = ((NewsReCommentBean) dataObject).CommentId;
            type = 4;
        } else {
            articleId = ((NewsCommentBean) dataObject).CommentId;
            type = 2;
        }
        View view = LayoutInflater.from(this.activity).inflate(R.layout.dialog_comment_more_item, null);
        TextView reportView = view.findViewById(R.id.report);
        TextView deleteView = view.findViewById(R.id.delete);
        TextView copyView = view.findViewById(R.id.copy);
        View dividerView = view.findViewById(R.id.line);
        // Copied into finals so the lambdas below can capture them.
        final int finalCommentPosition = commentPosition;
        final int finalReplyPosition = replyPosition;
        final int finalType = type;
        reportView.setOnClickListener(clicked -> reportComment(finalType, articleId, clicked));
        final Object finalDataObject = dataObject;
        copyView.setOnClickListener(clicked -> copyText(isReply, finalDataObject, clicked));
        deleteView.setOnClickListener(clicked -> confirmDelete(isReply, finalCommentPosition, finalReplyPosition,
                finalDataObject, clicked));
        TextView replyView = view.findViewById(R.id.reply);
        replyView.setOnClickListener(clicked -> onReplyClick(isReply, finalDataObject, finalCommentPosition, clicked));
        if (isReply) {
            // Only the author sees delete; the divider is toggled with it so no stray line
            // remains.
            if (((NewsReCommentBean) dataObject).UserId == UserSession.getInstance().getUserIdAsInt()) {
                deleteView.setVisibility(View.VISIBLE);
                dividerView.setVisibility(View.VISIBLE);
            } else {
                deleteView.setVisibility(View.GONE);
                dividerView.setVisibility(View.GONE);
            }
        } else if (((NewsCommentBean) dataObject).getCommentUserId() == UserSession.getInstance().getUserIdAsInt()) {
            deleteView.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }

        // The content view is set on the window after show(), because showing the dialog installs
        // its own content, which setContentView then replaces.
        AlertDialog actionDialog = new AlertDialog.Builder(this.activity).create();
        this.dialog = actionDialog;
        actionDialog.show();
        Window window = this.dialog.getWindow();
        window.setContentView(view);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Width is the screen width minus 66dp; for example, a 1080px screen at density 3 gives
        // 1080 - 198 = 882px.
        layoutParams.width = DensityUtils.getScreenWidth(this.activity) - DensityUtils.dp2px(this.activity, 66.0f);
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.commentdialogAniStyle);
    }

    /**
     * Confirming runs deleteComment with the position and bean captured here.
     */
    private void confirmDeleteComment(int commentPosition, NewsCommentBean newsCommentBean) {
        final int finalCommentPosition = commentPosition;
        final NewsCommentBean finalNewsCommentBean = newsCommentBean;
        // Show a confirmation dialog for deleting the comment.
        PopupDialogHelper.showConfirmDialog(this.activity, view -> deleteComment(finalCommentPosition, finalNewsCommentBean, view),
                this.activity.getString(R.string.dialog_delete_title),
                this.activity.getString(R.string.dialog_cancel), this.activity.getString(R.string.dialog_confirm));
    }

    /**
     * Confirming runs deleteReply with the reply and both positions captured here.
     */
    private void confirmDeleteReply(int commentPosition, int replyPosition, NewsReCommentBean replyItem) {
        final int finalCommentPosition = commentPosition;
        final int finalReplyPosition = replyPosition;
        final NewsReCommentBean finalReplyItem = replyItem;
        PopupDialogHelper.showConfirmDialog(this.activity, view -> deleteReply(finalReplyItem, finalCommentPosition, finalReplyPosition,
                view), this.activity.getString(R.string.dialog_delete_title),
                this.activity.getString(R.string.dialog_cancel), this.activity.getString(R.string.dialog_confirm));
    }

    /**
     * Rebuilds a comment's reply block from scratch on each bind, because rows are recycled and a
     * reused container still holds the previous row's reply views. At most two replies are shown.
     * The second reply carries the "more" link, which is visible only when the comment has more
     * than two replies in total. Each reply gets a freshly inflated head layout with avatar, name,
     * time, votes and media, plus a text view whose binding depends on mentions and on the target
     * user.
     */
    private void bindReplies(int commentPosition, LinearLayout replyLayoutContainer, List<NewsReCommentBean> replyItemList, NewsCommentBean item) {
        replyLayoutContainer.removeAllViewsInLayout();
        if (replyItemList == null || replyItemList.size() <= 0) {
            replyLayoutContainer.setVisibility(View.GONE);
            return;
        }

        replyLayoutContainer.setVisibility(View.VISIBLE);
        // For example, 5 replies give 2 rows and 1 reply gives 1 row.
        int itemCount = Math.min(replyItemList.size(), 2);
        for (int replyPosition = 0; replyPosition < itemCount; replyPosition++) {
            final NewsReCommentBean replyItem = replyItemList.get(replyPosition);
            NorvanoTextView replyText = new NorvanoTextView(replyLayoutContainer.getContext());
            replyText.setTextColor(Color.parseColor("#333333"));

            // Text binding: a non-empty mention list uses the mention-aware binder; a present but
            // empty list shows the raw text; with no list, replies to no user use plain binding
            // and replies to a user use the reply binder.
            if (replyItem.AtUsers != null) {
                if (!replyItem.AtUsers.isEmpty()) {
                    CommentTextUtils.bindNewsComment(replyText, null, null, replyItem, replyPosition);
                } else {
                    replyText.setText(replyItem.Contents);
                }
            } else if (replyItem.ToUserId == 0) {
                // The same "[face=...]" check applies to replies that target no user (ToUserId 0).
                // Only the setter differs: bindPlainText here, bindNewsReply in the branch below.
                if (TextUtils.isEmpty(replyItem.Contents) || !replyItem.Contents.startsWith("[face=")
                        || !replyItem.Contents.endsWith("]")) {
                    // The binder returns the view to use, so the reference is replaced with its
                    // result before the text is set.
                    replyText = CommentTextUtils.bindPlainText(replyText, null, replyItem.Contents, replyPosition);
                    replyText.setString(replyItem.getContents(), true);
                } else {
                    // A reply that is only a "[face=...]" token is shown as an image: the token
                    // moves into the pic field and the contents are cleared. This edits the bean
                    // itself, so on later binds the contents are empty and the token is read from
                    // getPic.
                    replyText.setText("");
                    replyItem.setPic(replyItem.getContents());
                    replyItem.setContents("");
                }
            } else if (TextUtils.isEmpty(replyItem.Contents) || !replyItem.Contents.startsWith("[face=")
                    || !replyItem.Contents.endsWith("]")) {
                replyText = CommentTextUtils.bindNewsReply(replyText, null, null, replyItem, replyPosition);
                replyText.setString(replyItem.getContents(), true);
            } else {
                // Same face handling as above, but the reply binder still runs on the now-empty
                // contents.
                replyText.setText("");
                replyItem.setPic(replyItem.getContents());
                replyItem.setContents("");
                replyText = CommentTextUtils.bindNewsReply(replyText, null, null, replyItem, replyPosition);
            }

            // New views have no layout params yet, so params are created; either way the view ends
            // up full width and wrap height.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) replyText.getLayoutParams();
            if (params == null) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            replyText.setLayoutParams(params);

            final View replyLayout = View.inflate(this.activity, R.layout.layout_comment_l2_head, null);
            LinearLayout replyContainer = replyLayout.findViewById(R.id.content_Ll);
            RoundedImageView userImage = replyLayout.findViewById(R.id.user_ic_iv);
            TextView userName = replyLayout.findViewById(R.id.user_name_tv);
            TextView timeText = replyLayout.findViewById(R.id.publish_time_tv);
            TextView moreText = replyLayout.findViewById(R.id.more_comment);
            TextView upvoteText = replyLayout.findViewById(R.id.second_comment_up_count);
            TextView downvoteText = replyLayout.findViewById(R.id.second_comment_down_count);
            ImageView replyImage = replyLayout.findViewById(R.id.pic_L2);
            ImageView moreMenuButton = replyLayout.findViewById(R.id.more_menu2);
            NineGridView nineGridView = replyLayout.findViewById(R.id.grid_pic2_post);
            // Media order: a picture list goes to the grid; otherwise a stored pic is shown;
            // otherwise non-empty contents go to the image/face binder; with none of these, both
            // views are hidden.
            List<String> picList = replyItem.getPics();
            if (picList != null && picList.size() > 0) {
                replyImage.setVisibility(View.GONE);
                nineGridView.setVisibility(View.VISIBLE);
                nineGridView.setAdapter(new NineGridViewClickAdapter(this.activity, picList));
            } else if (TextUtils.isEmpty(replyItem.getPic())) {
                if (!TextUtils.isEmpty(replyItem.getContents())) {
                    replyImage.setVisibility(View.VISIBLE);
                    nineGridView.setVisibility(View.GONE);
                    ImageViewBinder.bindImageOrFace(replyItem.getContents(), replyImage);
                } else {
                    replyImage.setVisibility(View.GONE);
                    nineGridView.setVisibility(View.GONE);
                }
            } else {
                replyImage.setVisibility(View.VISIBLE);
                nineGridView.setVisibility(View.GONE);
                ImageViewBinder.bindImageOrFace(replyItem.getPic(), replyImage);
            }

            userName.setText(replyItem.UserName);
            ImageLoader.getInstance().loadWithPlaceholder(userImage, replyItem.UserImage, R.mipmap.no_user_header);
            // When the reply is the signed-in user's own, its reply link and the dot before it are
            // hidden below.
            boolean isCurrentUser = replyItem.getUserId() == UserSession.getInstance().getUserIdAsInt();
            final int finalReplyPosition = replyPosition;
            // The loop index is copied to a final for the lambda; commentPosition is an unchanged
            // parameter, so it is captured directly.
            replyText.setOnLongClickListener(v -> onReplyLongClick(replyItem, commentPosition, finalReplyPosition, replyLayout));

            View delimeterView = replyLayout.findViewById(R.id.view_point);
            TextView replyView = replyLayout.findViewById(R.id.news_comment_adapter_item_tv_recomment_count);
            replyView.setText(R.string.comment_reply);
            // INVISIBLE, not GONE, keeps the space, so the row does not shift between one's own
            // replies and others'.
            if (isCurrentUser) {
                replyView.setVisibility(View.INVISIBLE);
                delimeterView.setVisibility(View.INVISIBLE);
            } else {
                replyView.setVisibility(View.VISIBLE);
                delimeterView.setVisibility(View.VISIBLE);
            }

            replyView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    replyToReply(commentPosition, replyItem);
                }
            });
            moreMenuButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    showActionDialog(replyItem, commentPosition, finalReplyPosition);
                }
            });

            // Counts are shown raw here, while the top-level row formats them with formatCount.
            timeText.setText(DateUtils.formatDateTimeFromInt(replyItem.ReCommentDate));
            upvoteText.setText(String.valueOf(replyItem.UpCount));
            downvoteText.setText(String.valueOf(replyItem.DownCount));
            // Update the selected state for upvote and downvote text
            upvoteText.setSelected(replyItem.IsUp);
            downvoteText.setSelected(replyItem.IsDown);

            upvoteText.setOnClickListener(v -> onReplyUpClick(replyItem, upvoteText, v));
            downvoteText.setOnClickListener(v -> onReplyDownClick(replyItem, downvoteText, v));

            // Only the second reply row can show the link: a comment with 3 replies shows it under
            // row 2, and with exactly 2 replies it stays hidden.
            if (replyPosition == 1) {
                moreText.setOnClickListener(view -> openReplyActivity(item, view));
                if (item.getReCommentCount() > 2) {
                    moreText.setVisibility(View.VISIBLE);
                } else {
                    moreText.setVisibility(View.GONE);
                }
            } else {
                moreText.setVisibility(View.GONE);
            }

            // The text view goes inside the head layout's content area, then the whole reply row
            // goes into the container, in list order.
            replyContainer.addView(replyText);
            replyLayoutContainer.addView(replyLayout);
        }
    }

    /**
     * Liking is one-way: an already-liked comment only shows a toast. Otherwise the vote helper
     * updates the view first and then the action is submitted, so the count changes without
     * waiting for the network.
     */
    private void likeComment(NewsCommentBean newsCommentBean, TextView textView) {
        if (newsCommentBean.IsUp) {
            ToastUtils.showToast(R.string.comment_already_liked);
            return;
        }

        CommentVoteUtils.toggleNewsCommentUpVote(newsCommentBean, this.activity, textView);
        NewsActionManager.getInstance()
                .submitRx(newsCommentBean.getCommentId(), 2048, null, false);
    }

    /**
     * Same one-way flow for a reply, but the request result is observed: an error, or a response
     * whose isSuccess is false, is shown as a toast, and the earlier view change stays either way.
     */
    private void voteUpReply(NewsReCommentBean newsReCommentBean, TextView textView) {
        if (newsReCommentBean.IsUp) {
            ToastUtils.showToast(R.string.comment_already_liked);
            return;
        }

        CommentVoteUtils.toggleNewsReCommentUpVote(newsReCommentBean, this.activity, textView);
        ApiRepository2.getInstance().addUpRecomment(newsReCommentBean.getReCommentId(), 2048)
                .subscribe(new observer.RequestObserver<BaseBean>() {

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToastText(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (!baseBean.isSuccess()) {
                    ToastUtils.showToastText(baseBean.getMessage());
                }
            }
        });
    }

    /**
     * isFastClick returns early on quick repeat taps, before the already-disliked check.
     */
    private void voteDownReply(NewsReCommentBean newsReCommentBean, TextView textView) {
        if (UiUtils.isFastClick()) {
            return;
        }

        if (newsReCommentBean.IsDown) {
            ToastUtils.showToast(R.string.comment_already_disliked);
            return;
        }

        CommentVoteUtils.toggleReCommentDownVote(newsReCommentBean, textView);
        ApiRepository2.getInstance().addDownRecomment(newsReCommentBean.getReCommentId(), 2048)
                .subscribe(new observer.RequestObserver<BaseBean>() {

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToastText(e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (!baseBean.isSuccess()) {
                            ToastUtils.showToastText(baseBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Dislike for a top-level comment: debounced and one-way, with the view updated before the
     * request goes through NewsActionManager.
     */
    private void dislikeComment(NewsCommentBean newsCommentBean, TextView textView) {
        if (UiUtils.isFastClick()) {
            return;
        }

        if (newsCommentBean.IsDown) {
            ToastUtils.showToast(R.string.comment_already_disliked);
            return;
        }

        CommentVoteUtils.toggleCommentDownVote(newsCommentBean, textView);
        NewsActionManager.getInstance()
                .dislikeComment(newsCommentBean.getCommentId(), 2048, null, false);
    }

    /**
     * Every reply path ends here: it logs an analytics event and opens the comment dialog.
     * commentId is the parent comment and replyCommentId is the item being answered; the two are
     * equal for a top-level reply, where commentUserId is 0.
     */
    private void openCommentDialog(int commentPosition, int commentId, int replyCommentId, int commentUserId,
                                   String commentUserName, String commenterProfilePic, String commentText, List<NewsReCommentBean.AtUserBean> atUsers) {
        analytics.AnalyticsTracker.getInstance().logEvent("", "NorgolDetail", "Ngobrol Detail - RecordCommentBean");

        // Show the comment dialog fragment.
        CommentDialogFragment.showCommentDialogFragment(this.activity, commentUserName, commentUserId,
                commenterProfilePic, commentText, 2048, commentId,
                commentPosition, atUsers, replyCommentId);
    }

    // 'commentCount' field setter
    public void setCommentCount(int commentCount) {
        // If a title has been bound, it is rewritten at once; for example, a count of 12 gives the
        // "all" title string followed by " (12)". Otherwise the new count appears at the next
        // title bind.
        this.commentCount = commentCount;
        if (this.titleView != null) {
            this.titleView.setText(ResourceUtils.getString(R.string.comment_title_all) + " (" +
                    commentCount + ")");
        }
    }

    // Setter for comments and their total count
    public void setComments(int totalCount, List<NewsCommentBean> comments) {
        // Replaces all rows with the given list's elements; the list passed in is not kept as the
        // backing list.
        this.totalCount = totalCount;
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    /**
     * Positions up to size - 1 remove that row; larger ones are ignored.
     */
    public void removeItem(int commentPosition) {
        if (isValidPosition(commentPosition)) {
            this.comments.remove(commentPosition);
            notifyDataSetChanged();
        }
    }

    /**
     * replyId is used as an index into the comment's reply list; the comment's reply count drops
     * by one with each removal.
     */
    public void removeReply(int commentPosition, int replyId, int dummyValue) {
        boolean flag = isValidPosition(commentPosition) &&
                replyId <= this.comments.get(commentPosition).getReComment().size() - 1;
        if (flag) {
            this.comments.get(commentPosition).getReComment().remove(replyId);
            NewsCommentBean newsCommentBean = this.comments.get(commentPosition);
            newsCommentBean.setReCommentCount(newsCommentBean.getReCommentCount() - 1);
            notifyDataSetChanged();
        }
    }

    /**
     * New replies go to the front of the comment's list, so they show at once among the two inline
     * rows, and the reply count goes up by one.
     */
    public void addReply(int commentPosition, NewsReCommentBean newsReCommentBean) {
        if (comments == null) {
            return;
        }

        if (commentPosition >= 0 && commentPosition < this.comments.size()) {
            NewsCommentBean newsCommentBean = this.comments.get(commentPosition);
            newsCommentBean.setReCommentCount(newsCommentBean.getReCommentCount() + 1);
            newsCommentBean.getReComment().add(0, newsReCommentBean);
            notifyDataSetChanged();
        }
    }

    /**
     * The first argument is used as a list position; the row is removed only when the comment
     * there has removeCommentId, so a position that no longer matches leaves the list unchanged.
     */
    public void removeCommentById(int commentId, int removeCommentId) {
        boolean flag = isValidPosition(commentId) &&
                removeCommentId == this.comments.get(commentId).getCommentId();
        if (flag) {
            this.comments.remove(commentId);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Title rows (itemType 1) get type 1; every other row, ads included, gets type 0, which
     * matches getViewTypeCount of 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.comments.get(position).getItemType() != 1) {
            return 0;
        }
        return 1;
    }

    @Override
    public View getView(final int commentPosition, View convertView, ViewGroup container) {
        final NewsCommentBean bean = comments.get(commentPosition);
        int viewType = getItemViewType(commentPosition);
        if (viewType == 1) {
            // A recycled view of another kind is replaced; for example, a comment row tagged 0
            // fails this check and a title layout is inflated.
            if (convertView == null || viewType != ((Integer) convertView.getTag(R.string.tag_key_view_type)).intValue()) {
                convertView = View.inflate(this.activity, R.layout.head_title_layout, null);
                convertView.setTag(R.string.tag_key_view_type, Integer.valueOf(1));
            }
            TextView textView = convertView.findViewById(R.id.title);
            if (bean.isShowNormalTitle()) {
                textView.setText(ResourceUtils.getString(R.string.comment_title_all) + " (" + this.commentCount + ")");
                // Remembered so setCommentCount can refresh this title in place.
                this.titleView = textView;
            } else {
                textView.setText(R.string.comment_title_latest);
            }
            return convertView;
        } else if (bean.getArticleType() == 200 || (bean
                .getArticleType() >= 90 && bean.getArticleType() <= 133)) {
            BaseNewsHolder baseNewsHolder;
            // A recycled view is reused only when its type tag holds an AdCommentHolder; otherwise
            // a new holder is created and its view is tagged 200.
            if (convertView == null || !(convertView.getTag(R.string.tag_key_view_type) instanceof AdCommentHolder)) {
                baseNewsHolder = AdCommentHolder.createHolder(container);
                baseNewsHolder.getItemView()
                        .setTag(R.string.tag_key_view_type, Integer.valueOf(200));
            } else {
                baseNewsHolder = (AdCommentHolder) convertView.getTag(R.string.tag_key_view_type);
            }
            baseNewsHolder.updateData(bean);
            return baseNewsHolder.getItemView();
        } else {
            ViewHolder viewHolder;
            // The holder is stored in the default tag, and reuse requires the type tag to hold a
            // ViewHolder.
            if (convertView == null || !(convertView.getTag(R.string.tag_key_view_type) instanceof ViewHolder)) {
                convertView = View.inflate(this.activity, R.layout.news_comment_adapter_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                // The more button reads its bean from its own tag, which is set on every bind
                // below, so a recycled row opens the menu for its current comment; the position
                // passed is the one from the bind that created the view.
                viewHolder.moreButton.setOnClickListener(v -> showActionDialog((NewsCommentBean) v.getTag(), commentPosition, 0));
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // This view is shown only for hot comments.
            ViewHolder.getAvatar(viewHolder)
                    .setVisibility(bean.isHot() ? View.VISIBLE : View.GONE);
            ViewHolder.getName(viewHolder).setText(bean.getCommentUserName());
            ViewHolder.getTime(viewHolder).setText(DateUtils.formatDateTimeFromInt(bean.getCommentTime()));
            ViewHolder.getReplyCount(viewHolder).setText(String.valueOf(bean.getReCommentCount()));
            // A positive count shows a formatted green label, with 3 filling the format string as
            // 3; zero shows the plain reply label in grey.
            if (bean.getReCommentCount() > 0) {
                ViewHolder.getReplyCount(viewHolder)
                        .setText(convertView.getContext().getString(R.string.comment_reply_count_format, Integer.valueOf(bean.getReCommentCount())));
                ViewHolder.getReplyCount(viewHolder)
                        .setTextColor(ResourceUtils.getColor(R.color.green_0aa344));
            } else {
                ViewHolder.getReplyCount(viewHolder)
                        .setText(R.string.comment_reply);
                ViewHolder.getReplyCount(viewHolder)
                        .setTextColor(ResourceUtils.getColor(R.color.co_bababa));
            }

            ViewHolder.getUpCount(viewHolder).setSelected(bean.IsUp);
            ViewHolder.getUpCount(viewHolder).setText(com.me.common.util.DateUtils.formatCount(bean.UpCount));
            ViewHolder.getDownCount(viewHolder).setSelected(bean.IsDown);
            ViewHolder.getDownCount(viewHolder)
                    .setText(com.me.common.util.DateUtils.formatCount(bean.getDownCount()));
            ViewHolder.getLevelHeader(viewHolder)
                    .setUserLevelDataNew(DensityUtils.dp2px(this.activity, 40.0f), DensityUtils.dp2px(this.activity, 40.0f), bean.UserLevel, bean.getCommentUserPic(), R.mipmap.no_user_header, "comment");
            ViewHolder.getHonor(viewHolder).setText(" · " + bean.UserHonor);
            viewHolder.medalView.setUserMedalData(bean.getUserMedal());
            // An empty medal string hides the medal view after the data has been passed to it.
            if ("".equals(bean.getUserMedal())) {
                viewHolder.medalView.setVisibility(View.GONE);
            } else {
                viewHolder.medalView.setVisibility(View.VISIBLE);
            }

            viewHolder.moreButton.setTag(bean);
            // A comment that is only a "[face=...]" token hides the text view and shows no text.
            if (TextUtils.isEmpty(bean.getComment()) || !bean.getComment().startsWith("[face=")
                    || !bean.getComment().endsWith("]")) {
                ViewHolder.getContent(viewHolder).setExpandableText(bean.getComment(), true);
                ViewHolder.getContent(viewHolder).setVisibility(View.VISIBLE);
            } else {
                ViewHolder.getContent(viewHolder).setText("");
                ViewHolder.getContent(viewHolder).setVisibility(View.GONE);
            }
            // Listeners are set again on every bind, so recycled views act on the current bean and
            // position.
            ViewHolder.getUpCount(viewHolder).setOnClickListener(v -> onCommentUpClick(bean, (TextView) v, v));
            ViewHolder.getLevelHeader(viewHolder).setOnClickListener(v -> openUserCenter(bean, v));
            ViewHolder.getContent(viewHolder).setOnLongClickListener(v -> {
                showActionDialog(bean, commentPosition, 0);
                return true;
            });
            ViewHolder.getReplyCount(viewHolder).setOnClickListener(v -> replyToComment(bean, commentPosition, v));
            TextView downCountView = ViewHolder.getDownCount(viewHolder);
            ViewHolder.getDownCount(viewHolder)
                    .setOnClickListener(v -> dislikeComment(bean, downCountView));
            // With no picture list, the single pic is shown if there is one, otherwise both views
            // are hidden; with a list, the grid takes the place of the single image.
            if (bean.getPics() == null || bean.getPics().size() <= 0) {
                if (!TextUtils.isEmpty(bean.getPic())) {
                    ViewHolder.getPic(viewHolder).setVisibility(View.VISIBLE);
                    ImageViewBinder.bindImageOrFace(bean.getPic(), ViewHolder.getPic(viewHolder));
                } else {
                    ViewHolder.getPic(viewHolder).setVisibility(View.GONE);
                    viewHolder.picGrid.setVisibility(View.GONE);
                    viewHolder.picGrid.invalidate();
                }
            } else {
                ViewHolder.getPic(viewHolder).setVisibility(View.GONE);
                viewHolder.picGrid.setVisibility(View.VISIBLE);
                viewHolder.picGrid.setAdapter(new NineGridViewClickAdapter(this.activity, bean.getPics()));
            }

            // Replies are rebuilt on every bind because the container may come from a recycled
            // row.
            bindReplies(commentPosition, viewHolder.replyContainer, bean.getReComment(), bean);
            // Comment rows carry type 0 in the type tag, which fails the title check above when
            // such a view is recycled.
            convertView.setTag(R.string.tag_key_view_type, Integer.valueOf(0));
            return convertView;
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Same as setComments but leaves totalCount as it is.
     */
    public void refreshComments(List<NewsCommentBean> comments) {
        this.comments.clear();
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    public void addComment(NewsCommentBean newsCommentBean) {
        // The helper chooses the insertion index; the list is then redrawn.
        CommentListUtils.insertBeanAfterTitles(comments, newsCommentBean);
        notifyDataSetChanged();
    }

    public List<NewsCommentBean> getComments() {
        return comments;
    }

    @Override
    public NewsCommentBean getItem(int i) {
        return this.comments.get(i);
    }


    /**
     * Caches the comment row's child views so findViewById runs once per inflated row; getView
     * reads them through the static getters or the package fields.
     */
    private static class ViewHolder {
        private final TextView nameView;
        private final UserLevelHeaderView levelHeader;
        private final ImageView avatarView;
        private final TextView timeView;
        private final TextView upCountView;
        private final TextView replyCountView;
        private final AutoExpandArialTextView contentView;
        private final TextView downCountView;
        private final View divider;
        private final TextView honorView;
        NineGridView picGrid;
        LinearLayout replyContainer;
        private final ImageView picView;
        UserMedalView medalView;
        ImageView moreButton;


        ViewHolder(View view) {
            this.nameView = view.findViewById(R.id.comment_username);
            this.levelHeader = view.findViewById(R.id.comment_user_icon);
            this.avatarView = view.findViewById(R.id.item_topcomment);
            this.timeView = view.findViewById(R.id.news_comment_adapter_item_tv_publishtime);
            this.upCountView = view.findViewById(R.id.news_comment_adapter_item_tv_up_count);
            this.replyCountView = view.findViewById(R.id.news_comment_adapter_item_tv_recomment_count);
            this.contentView = view.findViewById(R.id.comment_content);
            this.picView = view.findViewById(R.id.comment_pic);
            // The single picture starts hidden; getView shows it only when the bean has a pic.
            picView.setVisibility(View.GONE);
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the content view sizes to its text.
            this.contentView.getLayoutParams().width = -2;
            this.replyContainer = view.findViewById(R.id.news_comment_adapter_item_recomment_layout);
            this.honorView = view.findViewById(R.id.user_honer);
            this.picGrid = view.findViewById(R.id.grid_pic_post);
            this.downCountView = view.findViewById(R.id.news_comment_adapter_item_tv_down_count);
            this.divider = view.findViewById(R.id.comment_header_container);
            this.medalView = view.findViewById(R.id.layout_user_medal);
            this.moreButton = view.findViewById(R.id.more_menu1);
        }

        static UserLevelHeaderView getLevelHeader(ViewHolder viewHolder) {
            return viewHolder.levelHeader;
        }

        static ImageView getAvatar(ViewHolder viewHolder) {
            return viewHolder.avatarView;
        }

        static AutoExpandArialTextView getContent(ViewHolder viewHolder) {
            return viewHolder.contentView;
        }

        static TextView getDownCount(ViewHolder viewHolder) {
            return viewHolder.downCountView;
        }

        static ImageView getPic(ViewHolder viewHolder) {
            return viewHolder.picView;
        }

        static TextView getTime(ViewHolder viewHolder) {
            return viewHolder.timeView;
        }

        static TextView getReplyCount(ViewHolder viewHolder) {
            return viewHolder.replyCountView;
        }

        static TextView getUpCount(ViewHolder viewHolder) {
            return viewHolder.upCountView;
        }

        static TextView getName(ViewHolder viewHolder) {
            return viewHolder.nameView;
        }

        static TextView getHonor(ViewHolder viewHolder) {
            return viewHolder.honorView;
        }
    }
}
