/*
 * Shows one topic posting as a toolbar plus a list of its replies, rendered as text views inside a
 * comment container, with a "view all" button added when more replies exist than are shown.
 * setAllDate or setDate must run before any interaction, because they supply topicItem, the
 * comment list, the list index and the listener that the other methods read. The toolbar reports
 * likes, shares and comment taps back through ToolBarListener, and this view updates the counters
 * on topicItem and the toolbar text. Tapping a comment either confirms and deletes the user's own
 * reply through TopicDetailManager or opens the reply writer; a successful reply is appended
 * through onCommentSuccess and the list is rebuilt.
 */
package com.me.module.main.discuss.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import commentspan.CommentActionListener;

import com.google.gson.Gson;
import com.me.R;
import com.me.topnews.interfaces.HttpState;
import com.me.common.util.CommentTextUtils;
import com.me.common.util.PopupDialogHelper;
import com.me.common.util.ToastUtils;
import com.me.common.util.UiUtils;
import com.me.common.view.textview.NorvanoTextView;
import com.me.common.view.textview.ClickableContentSpan;
import com.me.module.main.discuss.activity.TopicDetailActivity;
import com.me.module.main.discuss.bean.TopicDetailBean;
import com.me.module.main.discuss.bean.TopicDetailResultCommenBean;
import com.me.module.main.discuss.bean.TopicItemBean;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.comment.bean.CommentSuccessBean;
import com.me.module.other.comment.bean.CommentTextBean;
import com.me.module.other.message.mvp.MsgDetailActivity;
import com.me.module.other.writer.WriteCommentActivity;

import db.DensityUtils;

import mvp.ResultCallback2;

import app.dialog2.TopicDetailManager;

import score.ScoreToast;

import app.userprofile.UserSession;

import java.util.ArrayList;

public class TopicDetailItemReCommen extends LinearLayout implements TopicDetailItemToolBar.ToolBarListener,
        View.OnClickListener, CommentActionListener.ReplyItemListener, ClickableContentSpan.OnContentClickListener {
    /**
     * View id given to the lazily built see-more button; onClick compares against it to recognise
     * that button.
     */
    private final int seeMoreId = 100;

    private TopicDetailItemToolBar toolBar;
    private String replyToName;
    private int topicPostingId = 0;//话题id
    /**
     * Replaced by reference in setDate, so adding or removing here changes the caller's list; from
     * setAllDate that list is topicItem.ResultComment, which hasMoreComments also reads.
     */
    private ArrayList<TopicDetailResultCommenBean> comments = new ArrayList<>();
    private LinearLayout commentContainer;
    private TopicItemBean topicItem;

    private ItemListener listener;
    /**
     * commentIndex is this item's position, passed to the reply writer under "index";
     * clickedPosition remembers which comment the delete dialog was opened for, and deleteComment
     * and replyCallback read it later.
     */
    public int commentIndex, clickedPosition;
    private Context context;
    private TopicDetailBean topicBean;
    private TextView seeMoreButton;
    /**
     * Reset to false in setDate; while false, renderComments shows at most five comments.
     */
    private boolean showAll = false;

    @Override
    public void onUserClick(int comment) {
        if (listener != null) {
            listener.onItemClick(comment);
        }
    }

    /**
     * Called by the toolbar after a like request succeeds; flips IsUp between 1 (liked) and 2 and
     * moves UpCount to match, e.g. IsUp 2 with UpCount 7 becomes IsUp 1 with UpCount 8.
     */
    @Override
    public void onUpChanged(int position) {
        topicItem.IsUp = topicItem.IsUp == 1 ? 2 : 1;
        if (topicItem.IsUp == 1) {
            topicItem.UpCount++;
        } else {
            topicItem.UpCount--;
        }
        toolBar.setUpCount(topicItem.UpCount);
    }

    public enum ReCommonTYpe {
        NoReply, ReplyTo
    }

    @Override
    public void onCommentClick() {
        // Drops rapid repeat taps so only one detail screen is opened.
        if (UiUtils.isFastClick()) {
            return;
        }
        openCommentDetail(true);
    }

    @Override
    public void contentSpan(int position) {
        // position indexes comments; comments written by the signed-in user offer deletion, and
        // any other comment opens the writer as a reply to its author.
        int userId = comments.get(position).UserId;
        if (getUserId() == userId) {
            //可以删除
            clickedPosition = position;
            PopupDialogHelper.showConfirmDialog(context, v -> onDeleteConfirmed(v), getContext().getString(R.string.delete_comment), getContext().getString(R.string.button_delete), getContext().getString(R.string.Cancel));
        } else {
            // Kept so onCommentSuccess can label the new reply with the name it answered.
            replyToName = comments.get(position).UserName;
            Bundle bundle = new Bundle();
            bundle.putInt("index", commentIndex);

            //写评论
            WriteCommentActivity.newInstance((Activity) context, replyToName
                    , userId
                    , comments.get(position).getUserPic()
                    , comments.get(position).getContents()
                    , 4
                    , topicPostingId
                    , 0
                    , bundle
                    , ""
                    , "");
        }
    }

    @Override
    public void onShareSuccess(int position) {
        // Pre-increment keeps the model's ForwardCount and the toolbar text equal.
        int shares = ++topicItem.ForwardCount;
        toolBar.setShardCount(shares);
    }

    public TextView getClickToSeeMoreButton() {
        // Built once and reused; the id lets onClick identify it, and the 1dp top margin and 5dp
        // bottom padding are fixed in dp.
        if (seeMoreButton == null) {
            seeMoreButton = new NorvanoTextView(context); // Create new button
            seeMoreButton.setText(R.string.text_view_all_comments);
            seeMoreButton.setTextSize(15);
            int textColor = getResources().getColor(R.color.color52c8c1);
            seeMoreButton.setTextColor(textColor); // Set button text color
            LayoutParams lp = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            seeMoreButton.setGravity(Gravity.LEFT);
            lp.topMargin = (DensityUtils.dp2px(getContext(), 1));
            seeMoreButton.setLayoutParams(lp);
            seeMoreButton.setId(seeMoreId);
            seeMoreButton.setOnClickListener(this);

            seeMoreButton.setPadding(0, 0, 0, DensityUtils.dp2px(getContext(), 5));
        }
        return seeMoreButton;
    }

    public String getContent() {
        return null;
    }

    public int getUserId() {
        return UserSession.getInstance().getUserIdAsInt();
    }

    public String getUserName() {
        return UserSession.getInstance().getUserName();
    }

    public void onCommentSuccess(CommentSuccessBean bean) {
        ScoreToast.show(context, bean.getUserScore(), bean.getUserLevel(), bean.getUserHonor());
        // Builds the new reply from the server result plus the signed-in user's name, id, level
        // and honor, using replyToName from the last tapped comment.
        TopicDetailResultCommenBean newReply = new TopicDetailResultCommenBean(bean.getToUserId(), bean.getCommentContent(),
                getUserName(), replyToName, bean.getTopicPostingReplyId(), getUserId(), 0, UserSession.getInstance().getUser().getUserLevel(), UserSession.getInstance().getUser().getUserHonor());

        if (commentContainer.getVisibility() == View.GONE) {
            commentContainer.setVisibility(View.VISIBLE);
        }
        newReply.UserPic = UserSession.getInstance().getUser().getUserPic();
        newReply.PublishTime = UiUtils.currentTimeSeconds();
        // Appended at the end, then all views are rebuilt so the list order matches comments.
        comments.add(newReply);
        clearViews();
        renderComments();
        // Pre-increment updates the model count first and shows the same value on the toolbar.
        toolBar.setCommendCount(++topicItem.CommentCount);
    }


    /**
     * Result of a reply deletion; success removes the entry at clickedPosition, lowers
     * CommentCount and re-renders, while failure only shows a toast and leaves the list unchanged.
     */
    private ResultCallback2<String> replyCallback = new ResultCallback2<String>() {
        @Override
        public void onResult(HttpState result, String data) {
            if (result == HttpState.Success) {
                ToastUtils.postToast(R.string.Delete_Success);
                comments.remove(clickedPosition);
                clearViews();
                int commendCount2 = --topicItem.CommentCount;
                // Clamps the count at zero, e.g. a count of 0 would drop to -1 and is reset to 0.
                if (commendCount2 < 0) {
                    topicItem.CommentCount = 0;
                }
                toolBar.setCommendCount(topicItem.CommentCount);
                renderComments();
            } else {
                ToastUtils.postToast(R.string.comment_delete_failed);
            }
        }
    };

    public void deleteComment(View v) {
        // Throttled so one confirm cannot send two delete requests; the reply id comes from the
        // comment chosen in contentSpan, and replyCallback handles the outcome.
        if (UiUtils.isFastClick()) {
            return;
        }
        TopicDetailManager.getInstance(context).deleteReply(comments.get(clickedPosition).TopicPostingReplyId,
                replyCallback);
    }

    public NorvanoTextView createCommentView(Context context) {
        // Each comment view gets a fresh CommentTextBean tag.
        NorvanoTextView tv = new NorvanoTextView(context);
        tv.setPadding(DensityUtils.dp2px(context, (5)), DensityUtils.dp2px(context, (5)), 0,
                0);
        tv.setTag(new CommentTextBean());
        return tv;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == seeMoreId) {//查看更多
            openCommentDetail(false);
        }
    }

    /**
     * Clearing topicBean makes openCommentDetail fetch it again from the hosting activity for the
     * new item.
     */
    public void setAllDate(TopicItemBean b, int index, TopicDetailItemReCommen.ItemListener listener) {
        this.topicItem = b;
        topicBean = null;
        //设置评论列表
        setDate(b.ResultComment, b.TopicPostingId, index, listener);
        // The share image defaults to the item's first picture and the title to its text; inside
        // TopicDetailActivity the topic title and background picture replace them when set, e.g.
        // pictures [a, b] with background "bg" give "bg".
        String tempSshare = "";
        if (b.getPictrue() != null && b.getPictrue().size() > 0) {
            tempSshare = b.getPictrue().get(0);
        }
        String shareContent = "@" + b.UserName + ": " + b.Contents;
        String shareTitle = b.Contents;
        // The double negative is true only when context is a TopicDetailActivity.
        if (!(context == null || !(context instanceof TopicDetailActivity))) {
            TopicDetailBean topicBeanCopy = ((TopicDetailActivity) context).getTopicBean();
            if (topicBeanCopy != null) {
                if (!TextUtils.isEmpty(topicBeanCopy.TopicTitle)) {
                    shareTitle = topicBeanCopy.TopicTitle;
                }
                if (!TextUtils.isEmpty(topicBeanCopy.BackgroundPic)) {
                    tempSshare = topicBeanCopy.BackgroundPic;
                }
            }
        }
        //设置分享内容、转发数量、赞数量、评论数量
        toolBar.setsharedInfo(shareTitle, tempSshare, b, index, this, shareContent);
        toolBar.setCommendCountAndUpCount(b.CommentCount, b.UpCount, b.ForwardCount);
    }

    public void setDate(ArrayList<TopicDetailResultCommenBean> comments, int id, int index, TopicDetailItemReCommen.ItemListener listener) {
        // Old views are removed before the list is swapped, so no views from the previous item
        // remain.
        clearViews();
        this.comments = comments;
        showAll = false;
        renderComments();
        commentIndex = index;
        topicPostingId = id;
        this.listener = listener;
    }


    /**
     * 全部生成评论控件
     */
    private void renderComments() {
        // A null list counts as empty; with showAll false the count is capped at five, e.g. eight
        // comments render five views followed by the see-more button when hasMoreComments(5) is
        // true.
        int count = comments == null ? 0 : comments.size();
        if (!showAll && count >= 5) {
            count = 5;
        }
        if (comments != null && count > 0) {
            for (int index = 0; index < count; index++) {
                TopicDetailResultCommenBean comment = comments.get(index);
                commentContainer.setVisibility(View.VISIBLE);
                addCommentView(comment, index,
                        index != count - 1);

                // The button is added only after the last rendered comment, so it always sits
                // below the list.
                if (index == count - 1 && hasMoreComments(count)) {
                    addSeeMoreButton();
                }
            }
        } else {
            // With no comments to show, the container is hidden so it takes no space.
            commentContainer.setVisibility(GONE);
        }
    }

    /**
     * 确定删除
     *
     * @param v
     */
    private void onDeleteConfirmed(View v) {
        deleteComment(v);
    }

    /**
     * 调到评论详情
     */
    private void openCommentDetail(final boolean isAutoOpenCommentWriter) {
        try {
            // Any exception in building or launching is caught and printed, so a failure only
            // means no screen opens.
            TopicItemBean finalItemBean = this.topicItem;
            Gson gson = new Gson();
            // A Gson round trip copies the topic item's matching fields into a PersonHomeItemBean
            // for MsgDetailActivity.
            PersonHomeItemBean personItem = gson.fromJson(gson.toJson(finalItemBean), PersonHomeItemBean.class);
            // Publish time is set explicitly from the item's PublicTime field.
            personItem.PublishTime = finalItemBean.PublicTime;

            if (topicBean == null) {
                if (context instanceof TopicDetailActivity) {
                    topicBean = ((TopicDetailActivity) context).getTopicBean();
                }
            }
            if (context instanceof TopicDetailActivity) {
                if (topicBean != null) {
                    personItem.TopicTypeDetailTitle = topicBean.TopicTitle;
                }
                // A nonzero topic type detail id from the activity gives Type 4; otherwise the
                // Ngobrol id is used with Type 2048, plus background and counts when topicBean is
                // present.
                if (((TopicDetailActivity) context).getTopictypedetailid() != 0) {
                    personItem.TopicTypeDetailId = ((TopicDetailActivity) context).getTopictypedetailid();
                    personItem.Type = 4;
                } else {
                    personItem.TopicTypeDetailId = ((TopicDetailActivity) context).getNgobroaltypedetailid();
                    personItem.Type = 2048;

                    if (topicBean != null) {
                        personItem.NgobrolBgPic = topicBean.BackgroundPic;
                        personItem.NgobrolBrowseCount = topicBean.ConcernCount;
                        personItem.NgobrolCommentCount = topicBean.PostingCount;
                    }
                }
            }
            // Fallback so the title is also filled when the activity branch left it empty.
            if (topicBean != null) {
                if (TextUtils.isEmpty(personItem.TopicTypeDetailTitle)) {
                    personItem.TopicTypeDetailTitle = topicBean.TopicTitle;
                }
            }

            personItem.UserId = finalItemBean.UserID;
            personItem.Id = personItem.CommentId = finalItemBean.TopicPostingId;
            MsgDetailActivity.newInstance(context, personItem, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加查看更多评论
     */
    private void addSeeMoreButton() {
        // The single cached button is detached from any earlier parent first, because a view with
        // a parent cannot be added to another ViewGroup.
        getClickToSeeMoreButton().setText(R.string.text_view_all_comments);
        getClickToSeeMoreButton().setClickable(true);
        //移除父类，添加到当前容易
        View childAt = getClickToSeeMoreButton();
        if (childAt != null) {
            ViewGroup parentView = (ViewGroup) childAt.getParent();
            if (parentView != null) {
                parentView.removeView(childAt);
            }
        }
        commentContainer.addView(childAt);
    }

    /**
     * 添加评论
     *
     * @param comment
     * @param index
     * @param showDividerLine 底部划线
     */
    private void addCommentView(TopicDetailResultCommenBean comment, int index, boolean showDividerLine) {
        // ToUserId 0 selects plain comment binding, and any other value selects reply binding to
        // that user.
        ReCommonTYpe commonTYpe = getReCommonType(comment);
        NorvanoTextView tv = createCommentView(context);

        if (commonTYpe == ReCommonTYpe.NoReply) {
            tv = CommentTextUtils.bindTopicComment(tv, this, this, comment, index);
        } else if (commonTYpe == ReCommonTYpe.ReplyTo) {
            tv = CommentTextUtils.bindTopicReply(tv, this, this, comment, index);
        } else {
            tv = CommentTextUtils.bindTopicComment(tv, this, this, comment, index);
        }

        tv.setTextColor(Color.parseColor("#585858"));
        int pad = DensityUtils.dp2px(getContext(), 5);
        //设置个小padding
        tv.setPadding(pad, pad / 4, pad, pad / 4);
        //移除父类，添加到当前容易
        ViewGroup parentView = (ViewGroup) tv.getParent();
        if (parentView != null) {
            parentView.removeView(tv);
        }

        // Inserted at its list index so the order on screen follows comments.
        commentContainer.addView(tv, index);

    }

    private ReCommonTYpe getReCommonType(TopicDetailResultCommenBean comment) {
        if (comment.ToUserId == 0) {
            return ReCommonTYpe.NoReply;
        } else {
            return ReCommonTYpe.ReplyTo;
        }
    }

    /**
     * 判断是否添加底部查看更多评论
     */
    public boolean hasMoreComments(int count) {
        // When all are shown, more exist only if the server count exceeds the loaded list;
        // otherwise it is true if fewer are shown than loaded or than the server count, e.g. 5
        // shown of 7 loaded gives true, and 3 shown, 3 loaded, count 3 gives false.
        if (showAll) {
            if (topicItem.CommentCount > topicItem.ResultComment.size()) {
                return true;
            } else {
                return false;
            }
        } else if (count < topicItem.ResultComment.size() || count < topicItem.CommentCount) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 清空
     */
    public void clearViews() {
        // The see-more button is detached separately because it is reused across renders.
        if (seeMoreButton != null) {
            ViewGroup parentView = (ViewGroup) seeMoreButton.getParent();
            if (parentView != null) {
                parentView.removeView(seeMoreButton);
            }
        }
        if (commentContainer == null) {
            return;
        }
        // Removes views without requesting a layout by itself; the views added afterwards trigger
        // the relayout.
        commentContainer.removeAllViewsInLayout();
    }

    /**
     * Receives the comment index forwarded by onUserClick.
     */
    public interface ItemListener {
        void onItemClick(int position);
    }

    public TopicDetailItemReCommen(Context context) {
        super(context);
        // Context is kept for dialogs and for the casts to Activity and TopicDetailActivity.
        this.context = context;
        initView();
    }

    public TopicDetailItemReCommen(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public TopicDetailItemReCommen(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    private void initView() {

        // The layout is inflated without a parent and added as the only child; toolbar and
        // commentContainer come from that inflated view.
        View view = inflate(context, R.layout.topic_norvano, null);
        toolBar = view.findViewById(R.id.topic_item_toolbar);
        commentContainer = view.findViewById(R.id.comment_contianer);

        addView(view);
    }
}
