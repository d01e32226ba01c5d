/*
 * Renders a row of three counters for one topic post (comments, likes and shares) and turns taps
 * on them into actions. The caller first hands over the post's data and a listener through
 * setsharedInfo, then fills the counters with setCommendCountAndUpCount, which also picks the like
 * icon from the stored isUp value. A comment tap only asks the listener to show a login dialog. A
 * like tap sends a toggle request through TopicDetailManager and flips isUp once the server
 * reports success. A share tap opens a share dialog built from the stored title, picture and URL,
 * and results go back through the listener's callbacks.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.ShareBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.TopicDetailManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

public class TopicDetailItemToolBar extends FrameLayout implements View.OnClickListener, com.orhanobut.dialogplus.OnClickListener,MyCommentDialog.CommentDialogListener {
    /**
     * Despite its name this is a setter; setsharedInfo assigns the same field, so whichever of the
     * two runs last decides the listener.
     */
    public void TopicDetailItemToolBarListener(TopicDetailItemToolBarListener listener) {
        this.barListener = listener;
    }

    public interface TopicDetailItemToolBarListener {
        public void showLoginDialog();
        String getContent();
        public void sharedSuccess(int shareType);
        public void commendResult(String date);
        void upResult(int position);
    }

    /**
     * Index of the post in the host's list, handed back unchanged through upResult after a
     * successful like toggle.
     */
    private int position;//点赞使用
    private TopicDetailItemToolBarListener barListener;
    private Context context;
    private DialogPlus dialogPlus;
    private EditText et_content;
    private TextView tv_commencont;
    private TextView tv_upCount;
    private TextView tv_shareCount;

    /**
     * Every constructor funnels into initview, so the child layout and click wiring exist however
     * the view is created.
     */
    public TopicDetailItemToolBar(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        initview(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TopicDetailItemToolBar(Context context, AttributeSet attrs,
                                  int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initview(context);
    }

    public TopicDetailItemToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    public TopicDetailItemToolBar(Context context) {
        super(context);
        initview(context);
    }

    /**
     * Inflates the layout without a parent and adds it as this FrameLayout's only child; all three
     * counters share this class's onClick, which dispatches by view id.
     */
    private void initview(Context context) {
        this.context = context;
        View view = View.inflate(context,
                R.layout.topic_detail_item_toolbar_layout, null);
        tv_commencont = (TextView) view
                .findViewById(R.id.topic_detail_item_toolbar_layout_tv_commendCount);

        tv_upCount = (TextView) view
                .findViewById(R.id.topic_detail_item_toolbar_layout_tv_upCount);
        tv_shareCount = (TextView) view
                .findViewById(R.id.topic_detail_item_toolbar_layout_img_shareCount);
        tv_commencont.setOnClickListener(this);
        tv_shareCount.setOnClickListener(this);
        tv_upCount.setOnClickListener(this);
        addView(view);
    }

    /**
     * 设置评论、点赞和分享数量
     * @param commendCount
     * @param upCount
     * @param shareCount
     */
    public void setCommendCountAndUpCount(int commendCount, int upCount,int shareCount) {
        setCommendCount(commendCount);
        setUpCount(upCount);
        setShardCount(shareCount);
        // The icon follows isUp from setsharedInfo, so that call must come first for the icon to
        // match the post; 1 means liked and any other value shows the normal icon.
        if (isUp == 1) {
            tv_upCount
                    .setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.topic_detail_goog_pressed, 0, 0, 0);
        }else{
            UpImageViewReset();
        }
    }

    private String contents;
    private String pic;
    private String shareUrl;
    /**
     * Like state as an int: 1 means liked and 2 means not liked, the same values commendUp sends;
     * it is 0 until setsharedInfo runs, which every check treats as not liked.
     */
    private int isUp;
    private int topicpostingid;
    private String description;
    /**
     * 设置分享的信息.
     *
     * @param contents  标题内容
     * @param pic       图片
     * @param shareUrl  分享的地址.
     * @param position  位置
     * @param topicPostingId  贴子的id
     * @param isUp 是否已经点了顶
     * @param listener 点赞的回调
     * @param description description
     */

    public void setsharedInfo(String contents, String pic, String shareUrl, int position, int topicPostingId, int isUp,TopicDetailItemToolBarListener listener,String description) {
        this.contents = contents;
        this.pic = pic;
        this.shareUrl = shareUrl;
        this.position = position;
        this.barListener = listener;
        this.topicpostingid = topicPostingId;
        this.isUp = isUp;
        this.description = description;
    }

    /**
     * @return  tag中保存的position
     */
    public int getPosition() {
        // Unboxes the view tag, so an Integer must have been stored with setTag first; a null tag
        // throws on unboxing.
        return (Integer) getTag();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.topic_detail_item_toolbar_layout_tv_commendCount:
                barListener.showLoginDialog();
                break;
            case R.id.topic_detail_item_toolbar_layout_tv_upCount:
                // The like request is sent only when SystemUtil.isClickDoubleShort returns false
                // for this tap.
                if (!SystemUtil.isClickDoubleShort()) {
                    commendUp();
                }
                break;
            case R.id.topic_detail_item_toolbar_layout_img_shareCount:
                share();
                break;
            default:
                break;
        }
    }

    /**
     * 分享的监听.
     */
    private SocailShareDialog.ShareListener shareListener = new SocailShareDialog.ShareListener() {
        @Override
        public void ShareSuccess(int shareType) {
            // Only forwards the share type to the host; the share counter is not changed here.
            if (barListener != null) {
                barListener.sharedSuccess(shareType);
            }
        }
    };

    /**
     * 恢复未点赞的图标
     */
    public void UpImageViewReset() {
        tv_upCount.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.topic_detail_goog_normal, 0, 0, 0);
    }

    /**
     * 点赞或取消点赞
     */
    private void commendUp() {
        // Sends the opposite of the current state: with isUp 1 the request carries 2, otherwise 1.
        // isUp itself changes only when the response reaches topicCardUpCallBack.
        TopicDetailManager.getInstance(AppApplication.getApp()).topicPostingUp(
                topicpostingid, isUp == 1 ? 2 : 1,
                new MyHttpCallBack<String>() {
                    @Override
                    public void CallBack(HttpState httpState, String date) {
                        topicCardUpCallBack(httpState, date);
                    }
                });
    }

    /**
     * 点顶的回调
     * @param httpState 回调的状态
     * @param date 返回的字符串
     */
    public void topicCardUpCallBack(HttpState httpState, String date) {
        if (httpState == HttpState.Success) {
            // Flips the local state the same way the request did (1 becomes 2, while 2 or 0
            // becomes 1) and redraws the icon from the new value. The displayed count is left
            // alone; the host hears about the change through upResult.
            isUp = isUp == 1 ? 2 : 1;
            if (barListener != null) {
                barListener.upResult(position);
            }
            tv_upCount
                    .setCompoundDrawablesWithIntrinsicBounds(
                            isUp == 1 ? R.drawable.topic_detail_goog_pressed
                                    : R.drawable.topic_detail_goog_normal, 0, 0, 0);
        }else{
            // On failure the server's message is shown when present, otherwise a generic
            // unknown-error string.
            if (TextUtils.isEmpty(date)) {
                CustomToast.showToast(AppApplication.getApp(),AppApplication.getApp().getString(R.string
                        .the_operation_failed_an_unknown_error_occurred));
            } else {
                CustomToast.showToast(date);
            }
        }
    }

    public void MyATLog(String date) {
        Tools.Info("TopicDetailItemToolBar", date);
    }

    @Override
    public void onClick(DialogPlus dialogPlus, View view) {
        switch (view.getId()) {

        }
    }

    /**
     * Called by the comment dialog; the text is published for the stored topicpostingid with 0 as
     * the second argument, and the reply goes to publishCommendCallBack.
     */
    @Override
    public void onPublishClick(DialogPlus dialogPlus, String content, int CommentType) {
        TopicDetailManager.getInstance(AppApplication.getApp())
                .publishTopicCommom(content, 0, topicpostingid,
                        new MyHttpCallBack<String>() {

                            @Override
                            public void CallBack(HttpState httpState, String date) {
                                publishCommendCallBack(httpState, date);
                            }
                        });
    }

    /**
     * 评论的回调
     * @param httpState 状态
     * @param date  返回的字符串
     */
    public void publishCommendCallBack(HttpState httpState, String date) {
        // callOnClick on the dialog runs for both outcomes, but the dialog is hidden only on
        // success, so after a failure it stays open.
        MyCommentDialog.callOnClick();
        if (httpState == HttpState.Success) {
            MyCommentDialog.HiddenDIalog();
            // The toast shows the server reply, or a generic success string when the reply is
            // empty; the same reply is then passed to the host.
            CustomToast.TestToast(TextUtils.isEmpty(date) ? AppApplication.getApp().getString(R.string.common_sccess) : date);
            if (barListener != null) {
                barListener.commendResult(date);
            }
        } else {
            if (date != null && !TextUtils.isEmpty(date)) {
                CustomToast.showToast(date);
            } else {
                CustomToast.showToast(R.string.common_failed);
            }
        }
    }

    /**
     * Zero or negative counts show a label string instead of a number, so 0 shows the comment
     * label and 12 shows "12"; setUpCount and setShardCount follow the same rule.
     */
    public void setCommendCount(int count) {
        if (count <= 0) {
            tv_commencont
                    .setText(R.string.comment_share_like_comment);
        } else {
            tv_commencont.setText("" + count);
        }
    }

    public void setUpCount(int count) {
        if (count <= 0) {
            tv_upCount.setText(R.string.comment_share_like_like);
        } else {
            tv_upCount.setText("" + count);
        }
    }

    public void setShardCount(int count) {
        if (count <= 0) {
            tv_shareCount
                    .setText(R.string.comment_share_like_share);
        } else {
            tv_shareCount.setText("" + count);
        }
    }
    /**
     * 分享的方法.
     */
    private void share() {
        // The share payload comes from the fields stored by setsharedInfo: the title, then a text
        // made of the title followed by " . . . " and the URL, an empty string, the picture, the
        // URL and the description. The dialog is attached to the activity returned by
        // BaseActivity.getActivity.
        SocailShareDialog socailShareDialog = SocailShareDialog
                .getInstance(BaseActivity.getActivity(), new ShareBean(
                                contents, contents + " . . . "
                                + shareUrl, "", pic, shareUrl,description),
                        shareListener);

        socailShareDialog.show();
    }



}
