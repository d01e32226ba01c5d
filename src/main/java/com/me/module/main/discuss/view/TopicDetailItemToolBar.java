/*
 * Shows a posting's comment, like and share counts as three tappable text views and turns taps
 * into actions. setsharedInfo must run before any tap, because it supplies the listener, topicId,
 * like state and share data. A like tap sends an upvote whose type is the opposite of upStatus; on
 * success the local state and icon flip and the listener updates its model. A share tap opens a
 * share dialog, and a comment tap is passed to the listener.
 */
package com.me.module.main.discuss.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.me.R;
import com.me.common.bean.ShareBean;
import com.me.topnews.interfaces.HttpState;
import com.me.common.entity.UserBean;
import com.me.common.util.ToastUtils;
import com.me.common.util.UiUtils;
import com.me.module.main.discuss.bean.TopicItemBean;

import analytics.AnalyticsTracker;

import mvp.ResultCallback2;

import app.dialog2.TopicDetailManager;

import score.ScoreToast;

import app.activityresult.SocialShareManager;

import ui.dialog.ShareDialog2;

public class TopicDetailItemToolBar extends FrameLayout implements View.OnClickListener {

    private Context context;
    private TextView commentCountView, upCountView, shareCountView;
    //分享内容
    private String shareTitle;
    private String shareImage;
    private String shareUrl;
    private String shareContent;
    /**
     * 1 means liked; any other value shows the unselected icon.
     */
    private int upStatus;
    //当前在listview的索引
    private int position;
    private ToolBarListener listener;
    //话题详情id
    private int topicId;

    /**
     * The icon is chosen from upStatus, so setsharedInfo must run first; setAllDate calls them in
     * that order.
     */
    public void setCommendCountAndUpCount(int commendCount, int upCount, int shareCount) {
        setCommendCount(commendCount);
        setUpCount(upCount);
        setShardCount(shareCount);
        if (upStatus == 1) {
            upCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_nb_icon_praise_selected, 0, 0, 0);
        } else {
            resetLikeIcon();
        }
    }

    /**
     * Zero or negative counts show a label instead of a number, e.g. 0 shows the reply label and
     * 12 shows "12".
     */
    public void setCommendCount(int commendCount) {
        if (commendCount <= 0) {
            commentCountView.setText(R.string.button_ReplyTo);
        } else {
            commentCountView.setText(commendCount + "");
        }
    }

    /**
     * Reads the view tag as an Integer; an unset tag fails on unboxing and a tag of another type
     * fails the cast.
     */
    public int getPosition() {
        return (int) getTag();
    }

    public void setUpCount(int upCount) {
        if (upCount <= 0) {
            upCountView.setText(R.string.Liked);
        } else {
            upCountView.setText(upCount + "");
        }
    }

    public void setShardCount(int shardCount) {
        if (shardCount <= 0) {
            shareCountView.setText(R.string.Share_Forward);
        } else {
            shareCountView.setText(shardCount + "");
        }
    }

    /**
     * Stores everything later taps need: share text and image, the item's share url, listener,
     * posting id and like state.
     */
    public void setsharedInfo(String shareTitle, String shareImage, TopicItemBean b, int position, ToolBarListener list, String shareContent) {
        this.shareTitle = shareTitle;
        this.shareImage = shareImage;
        this.shareUrl = b.ShareUrl;
        this.position = position;
        this.listener = list;
        this.topicId = b.TopicPostingId;
        this.upStatus = b.IsUp;
        this.shareContent = shareContent;
    }

    public void resetLikeIcon() {
        int verticalResourceId = R.drawable.btn_nb_icon_praise_unselected;
        upCountView.setCompoundDrawablesWithIntrinsicBounds(verticalResourceId, 0, 0, 0);
    }

    /**
     * 点赞请求发送
     */
    private void likeTopic() {
        // Asks for the opposite of the current state, e.g. upStatus 1 sends type 2 and any other
        // value sends 1.
        int upType = upStatus == 1 ? 2 : 1;
        TopicDetailManager.getInstance(context).upvotePosting(topicId, upType,
                new ResultCallback2<UserBean>() {
                    @Override
                    public void onResult(final HttpState request, final UserBean data) {
                        onLikeResult(request, data);
                    }

                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_btn:
                trackEvent("Ngobrol Detail - RecordCommentBean");
                listener.onCommentClick();
                break;
            case R.id.num_upvote:
                // Only the like tap is throttled, so repeated taps do not send several upvotes.
                if (UiUtils.isFastClick()) {
                    return;
                }
                trackEvent("Ngobrol Detail - Like");
                likeTopic();
                break;
            case R.id.num_xia:
                trackEvent("Ngobrol Detail - Share");
                share();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the callback held by SocialShareManager when this view leaves the window.
        SocialShareManager.getInstance().clearCallback();
    }

    public void onLikeResult(HttpState request, UserBean data) {
        if (request == HttpState.Success) {
            // The local flip here and the listener's flip of the model keep both like states
            // aligned.
            upStatus = upStatus == 1 ? 2 : 1;
            if (listener != null) {
                listener.onUpChanged(position);
            }
            int drawableId = upStatus == 1 ? R.drawable.btn_nb_icon_praise_selected
                    :
                    R.drawable.btn_nb_icon_praise_unselected;
            upCountView.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);

            // The score toast shows only when the posting becomes liked, not on unlike.
            if (upStatus == 1) {
                ScoreToast.show(context, data.getUserScore(), data.getUserLevel(), data.getUserHonor());
            }
        } else {
            // On failure the server message is shown, or a fixed string when it is empty.
            if (TextUtils.isEmpty(data.Message)) {
                ToastUtils.postToast(R.string.error_Register_format);
            } else {
                ToastUtils.postToastText(data.Message);
            }
        }
    }

    private void trackEvent(String action) {
        // All toolbar events are logged under the "NorgolDetail" category with an empty first
        // argument.
        AnalyticsTracker.getInstance().logEvent("", "NorgolDetail", action);
    }

    private void share() {
        // The share text joins the title and url with " . . . "; the bean is tagged with article
        // type 4 and the posting id.
        ShareBean shareBean = new ShareBean(shareTitle, shareTitle + " . . . " + shareUrl, shareTitle, shareImage, shareUrl, shareContent);
        shareBean.articleType = 4;
        shareBean.articleId = topicId;
        // The dialog opens only while the hosting Activity is not finishing, and context is cast
        // to Activity.
        if (context != null && !((Activity) context).isFinishing()) {
            new ShareDialog2((Activity) context, shareBean, new ShareDialog2.ProgressCallback() {
                @Override
                public void onProgress(int progress) {
                    // Every onProgress callback is counted as a completed share and notifies the
                    // listener.
                    trackEvent("Ngobrol Detail - Share Success");
                    if (listener != null) {
                        listener.onShareSuccess(position);
                    }
                }
            }).show();
        }
    }

    /**
     * TopicDetailItemToolBar点击事件
     */
    public interface ToolBarListener {
        /**
         * Called only after the server accepts a like toggle.
         */
        void onUpChanged(int position);

        void onCommentClick();

        void onShareSuccess(int position);
    }

    public TopicDetailItemToolBar(Context context) {
        super(context);
        initView(context);
    }

    public TopicDetailItemToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TopicDetailItemToolBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // Stores the context and wires all three count views to this onClick.
        this.context = context;
        View view = inflate(context, R.layout.article_button_container, null);
        commentCountView = view.findViewById(R.id.comment_btn);
        upCountView = (TextView) view.findViewById(R.id.num_upvote);
        shareCountView = (TextView) view.findViewById(R.id.num_xia);

        commentCountView.setOnClickListener(this);
        shareCountView.setOnClickListener(this);
        upCountView.setOnClickListener(this);
        addView(view);
    }

}
