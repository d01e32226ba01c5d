/*
 * Action row of comment, like and share counts for a single PersonHomeItemBean. setDateDetail must
 * run before any click, because it binds the item and the activity that every handler reads. After
 * the fast-click filter, a click logs an analytics event whose label depends on showType and the
 * item's type, then opens the detail screen, sends a like toggle through a manager chosen by item
 * type, or opens a share dialog. Results come back through upCallback and the dialog's progress
 * callback, which update the item's counts in place and refresh the text views.
 */
package com.me.common.view;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.me.common.bean.ShareBean;
import com.me.topnews.interfaces.HttpState;
import com.me.common.entity.UserBean;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.message.mvp.MsgDetailActivity;

import analytics.AnalyticsTracker;

import mvp.ResultCallback2;

import app.config.AppConfig;

import app.news.NewsActionManager;
import app.dialog2.TopicDetailManager;
import app.activityresult.SocialShareManager;
import app.userprofile.UserSession;

import ui.dialog.ShareDialog2;

import me.norvano.cpframe.ui.BaseApplication;

/**
 * 顶，分享，评论
 */
public class CommonUpShareView extends LinearLayout implements View.OnClickListener {

    /**
     * The bound item: its IsUp, UpCount and ForwardCount fields are changed here after a like or
     * share, so any other holder of the same object sees the new counts.
     */
    private PersonHomeItemBean item;
    private TextView upCountView, shareCountView, commentCountView;
    /**
     * Set in initView and replaced by the activity in setDateDetail; doShare casts it to Activity.
     */
    private Context context;

    /**
     * Analytics mode: 1 labels events by content type, 2 as feeds, and 3 as own or other profile;
     * any other value logs nothing.
     */
    private int showType = 1;

    private void trackEvent(String action) {
        // Every event goes to the "CommentDetail" category with an empty first argument.
        AnalyticsTracker.getInstance().logEvent("", "CommentDetail", action);
    }

    public void setShowTypeForGA(int showType) {
        this.showType = showType;
    }

    /**
     * In mode 1 the type checks are separate ifs, but 8, 16, 1, 64 and 512 are distinct, so at
     * most one event is logged and other types log none. In mode 3 the current user's id is
     * compared as a string with the item's UserId turned into text, so "42" matches a UserId of
     * 42.
     */
    private void trackViewComment() {
        if (showType == 1) {
            if (item.Type == 8) {
                trackEvent("Humor RecordCommentBean Detail - RecordCommentBean");
            }
            if (item.Type == 16) {
                trackEvent("FunPic RecordCommentBean Detail - RecordCommentBean");
            }
            if (item.Type == 1 || item.Type == 64) {
                trackEvent("News RecordCommentBean Detail - RecordCommentBean");
            }
            if (item.Type == 512) {
                trackEvent("Video RecordCommentBean Detail - RecordCommentBean");
            }
        } else if (showType == 3)
            if (UserSession.getInstance().getUser().getUserId().equals(item.UserId + ""))
                trackEvent("Profile - RecordCommentBean");
            else
                trackEvent("Other Profile - RecordCommentBean");
        else if (showType == 2) {
            trackEvent("Feeds - RecordCommentBean");
        }
    }

    /**
     * Same branching as trackViewComment, with the "Like" suffix.
     */
    private void trackLike() {
        if (showType == 1) {
            if (item.Type == 8) {
                trackEvent("Humor RecordCommentBean Detail - Like");
            }
            if (item.Type == 16) {
                trackEvent("FunPic RecordCommentBean Detail - Like");
            }
            if (item.Type == 1 || item.Type == 64) {
                trackEvent("News RecordCommentBean Detail - Like");
            }
            if (item.Type == 512) {
                trackEvent("Video RecordCommentBean Detail - Like");
            }
        } else if (showType == 3)
            if (UserSession.getInstance().getUser().getUserId().equals(item.UserId + ""))
                trackEvent("Profile - Like");
            else
                trackEvent("Other Profile - Like");
        else if (showType == 2) {
            trackEvent("Feeds - Like");
        }
    }

    /**
     * Same branching with the "Share" suffix, logged when the dialog is opened.
     */
    private void trackShare() {
        if (showType == 1) {
            if (item.Type == 8) {
                trackEvent("Humor RecordCommentBean Detail - Share");
            }
            if (item.Type == 16) {
                trackEvent("FunPic RecordCommentBean Detail - Share");
            }
            if (item.Type == 1 || item.Type == 64) {
                trackEvent("News RecordCommentBean Detail - Share");
            }
            if (item.Type == 512) {
                trackEvent("Video RecordCommentBean Detail - Share");
            }
        } else if (showType == 3)
            if (UserSession.getInstance().getUser().getUserId().equals(item.UserId + ""))
                trackEvent("Profile - Share");
            else
                trackEvent("Other Profile - Share");
        else if (showType == 2) {
            trackEvent("Feeds - Share");
        }
    }

    /**
     * Same branching with the "Share Success" suffix, logged from the dialog's progress callback.
     */
    private void trackShareSuccess() {
        if (showType == 1) {
            if (item.Type == 8) {
                trackEvent("Humor RecordCommentBean Detail - Share Success");
            }
            if (item.Type == 16) {
                trackEvent("FunPic RecordCommentBean Detail - Share Success");
            }
            if (item.Type == 1 || item.Type == 64) {
                trackEvent("News RecordCommentBean Detail - Share Success");
            }
            if (item.Type == 512) {
                trackEvent("Video RecordCommentBean Detail - Share Success");
            }
        } else if (showType == 3)
            if (UserSession.getInstance().getUser().getUserId().equals(item.UserId + ""))
                trackEvent("Profile - Share Success");
            else
                trackEvent("Other Profile - Share Success");
        else if (showType == 2) {
            trackEvent("Feeds - Share Success");
        }
    }

    public CommonUpShareView(Context context) {
        super(context);
        initView(context);
    }

    public CommonUpShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CommonUpShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Vertical orientation, with the inflated row added as the only child.
        setOrientation(LinearLayout.VERTICAL);

        View contentView = View.inflate(context, R.layout.common_up_share_view, null);

        // Despite their image-like ids, all three are TextViews: the text shows the count and the
        // compound drawable shows the icon.
        commentCountView = (TextView) contentView.findViewById(R.id.iv_comment_img);
        upCountView = contentView.findViewById(R.id.iv_zan_img);
        shareCountView = (TextView) contentView.findViewById(R.id.iv_share_num);
        commentCountView.setOnClickListener(this);
        upCountView.setOnClickListener(this);
        shareCountView.setOnClickListener(this);
        addView(contentView);
    }


    @Override
    public void onClick(View v) {
        // Clicks that UiUtils reports as too close to the previous one are dropped, so a double
        // tap does not send two like requests.
        if (UiUtils.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.iv_comment_img:
                trackViewComment();
                openDetail();
                break;
            case R.id.iv_zan_img:
                trackLike();
                doUp();
                break;
            case R.id.iv_share_num:
                trackShare();
                doShare();
                break;
        }
    }

    /**
     * 赞
     */
    private void doUp() {
        // When offline, only a toast is shown: no request is sent and no loading indicator
        // appears.
        if (!NetworkHelper.isNetworkConnected(context)) {
            ToastUtils.postToast(R.string.personal_ngobrol_1242_no_net);
        } else {
            int tp = item.Type;
            UiUtils.showLoading(context);
            // The action sent is 1 when not yet liked and 2 otherwise, so IsUp 0 or 2 sends 1 and
            // IsUp 1 sends 2. Types 1 and 64 are keyed by CommentId, types 4 and 2048 by Id
            // through the topic manager, and type 32 by Id together with its type.
            if (tp == 1 || tp == 64) {//评论上传规则 CommentId
                NewsActionManager.getInstance().upvoteComment(item.CommentId, item.IsUp != 1 ? 1 : 2, upCallback);
            } else if (tp == 4 || tp == 2048) { //回复
                TopicDetailManager.getInstance(context).upvotePosting(item.Id, item.IsUp != 1 ? 1 : 2, upCallback);
            } else if (tp == 32) {
                NewsActionManager.getInstance().addUpRecord(item.Id,item.Type,item.IsUp != 1 ? 1 : 2,upCallback);
            } else {
                // This branch is reached only for types other than 1, 64, 4, 2048 and 32, so here
                // the type is never 32 and CommentId is the key sent.
                NewsActionManager.getInstance().submitRx(item.Type==32?item.Id:item.CommentId,item.Type,upCallback,false);
            }
        }
    }

    /**
     * One callback serves every like request and reads item only when the response arrives, so if
     * the row is rebound in between, the result lands on the newly bound item.
     */
    private ResultCallback2<UserBean> upCallback = new ResultCallback2<UserBean>() {
        @Override
        public void onResult(HttpState state, UserBean comment) {
            // Success toggles IsUp, adjusts UpCount and refreshes the icon. On
            // failure, the server message is shown, or the generic network error when the message
            // is empty.
            if (item == null) {
                return;
            }
            if (state != HttpState.Success) {
                if (TextUtils.isEmpty(comment.Message)) {
                    ToastUtils.postToastText(BaseApplication.getContext().getString(R.string.common_network_error));
                } else
                    ToastUtils.postToastText(comment.Message);
            } else {
                // Mirrors the request: IsUp 1 becomes 2 and loses one like, anything else becomes
                // 1 and gains one, so UpCount 5 with IsUp 0 becomes 6 with IsUp 1.
                item.IsUp = item.IsUp != 1 ? 1 : 2;
                item.UpCount += item.IsUp == 1 ? 1 : -1;
                // setUpcount shows item.UpCount itself, so the field has to be updated before this
                // call.
                setUpcount(item.UpCount);
                setUpImageResource(item.IsUp);
            }

        }
    };

    private void doShare() {
        //分享
        ShareBean bean = new ShareBean();
        // The title falls back from NewsTitle to TopicTypeDetailTitle to Contents, taking the
        // first non-empty one.
        if (!TextUtils.isEmpty(item.ShareUrl)) bean.NewsShareUrl = item.ShareUrl;
        if (!TextUtils.isEmpty(item.NewsTitle)) bean.NewsTitle = item.NewsTitle;
        if (TextUtils.isEmpty(bean.NewsTitle) && !TextUtils.isEmpty(item.TopicTypeDetailTitle)) bean.NewsTitle = item.TopicTypeDetailTitle;
        if (TextUtils.isEmpty(bean.NewsTitle) && !TextUtils.isEmpty(item.Contents)) bean.NewsTitle = item.Contents;
        // The first picture is used, but types 4 and 2048, and items without a picture, use
        // NgobrolBgPic instead.
        if (item.getPictrue() != null && item.getPictrue().size() != 0) bean.Pictrue = item.getPictrue().get(0);
        if (TextUtils.isEmpty(bean.Pictrue) || item.Type == 2048 || item.Type == 4)
            bean.Pictrue = item.NgobrolBgPic;
        // Types 4 and 2048 get a description of the form "@name: text" and carry the topic title
        // as their content.
        if (item.Type == 4 || item.Type == 2048) {
            bean.NewsDescription = "@" + item.UserName + ": " + item.Contents;
            bean.Content = item.TopicTypeDetailTitle;
        }
        bean.articleId = item.Id;
        // Type 64 is shared under the config version's type; the bound item keeps its own type.
        bean.articleType = item.Type == 64 ? AppConfig.configVersion : item.Type;
        // Contents and the share URL are joined by two spaces; Java string concatenation turns a
        // null field into the text "null".
        bean.NotFaceBookContent = item.Contents + "  " + item.ShareUrl;
        // The dialog is shown only when the context is non-null and its activity is not finishing,
        // because a dialog needs a live activity window.
        if (context != null && !((Activity) context).isFinishing())
            new ShareDialog2((Activity) context, bean, new ShareDialog2.ProgressCallback() {
                @Override
                public void onProgress(int id) {
                    trackShareSuccess();
                    // The id the dialog passes is not used to pick a count; each callback adds one
                    // share.
                    updateShareCount(id);
                }
            }).show();
    }

    private void updateShareCount(int shareId) {
        // The pre-increment stores the new count in the item before it is shown, so 3 becomes 4.
        setSharedCount(++item.ForwardCount);
    }

    private void setUpImageResource(int isUp) {

        // Nothing changes until an item has been bound.
        if (upCountView == null || item == null)
            return;
        // An IsUp of 1 shows the black like icon; any other value shows the plain one.
        if (isUp == 1) {
            upCountView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.profile_ic_like_black,
                    0, 0, 0);
        } else {
            upCountView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.profile_ic_like,
                    0, 0, 0);
        }
    }

    /**
     * The text comes from item.UpCount, not from count; zero or less shows the no-like string
     * instead of a number.
     */
    public void setUpcount(int count) {
        if (upCountView == null)
            return;
        if (item == null) {
            return;
        }
        if (item.UpCount <= 0) {
            upCountView.setText(R.string.personal_ngobrol_1178_nolike);
        } else
            upCountView.setText(item.UpCount + "");
    }

    private void setSharedCount(int count) {
        if (shareCountView == null)
            return;
        // Zero or less shows the share label; the check reads item.ForwardCount while the text
        // uses count, and the callers here pass the same value for both.
        if (item.ForwardCount <= 0) {
            shareCountView.setText(R.string.personal_common_share);
        } else
            shareCountView.setText(count + "");
    }

    public void setCommonCount(int count) {
        if (commentCountView == null)
            return;
        // A count of zero or less shows the comment label instead of a number.
        if (count <= 0) {
            commentCountView.setText(R.string.ycomment_comment);
        } else
            commentCountView.setText(count + "");
    }

    public void openDetail() {
        // Opens the detail screen for the bound item through the stored context.
        MsgDetailActivity.newInstance(context, item, 0, 0);
    }

    public void setDateDetail(PersonHomeItemBean item, Activity context, boolean isDetail) {
        this.item = item;
        // Refreshes all three labels and the like icon from the item's current fields.
        setCommonCount(item.CommentCount);
        setSharedCount(item.ForwardCount);
        setUpcount(item.UpCount);
        setUpImageResource(item.IsUp);
        this.context = context;
    }

    public void setUpSuccessListener(UpSuccessListener upSuccessListener) {
    }

    public interface UpSuccessListener{
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Not registered on the event bus: the view has no @Subscribe method, and EventBus
        // refuses such a subscriber with an exception.
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the share manager's pending callback when the row leaves the window.
        SocialShareManager.getInstance().clearCallback();

    }
}
