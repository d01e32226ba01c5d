/*
 * Shows one comment row in an event detail list. bindData fills the avatar, name, text, time,
 * reply count and vote counters from mData, and can attach a nested list of replies. Taps on the
 * row or on the reply count open WriteCommentActivity with the comment's author and id. Taps on
 * the up and down counters flip the vote on the bean, redraw that counter at once, then send the
 * request and show a toast only on failure. mActivity comes from setContext, and
 * setShowSecondComment must be set before bindData for the reply list to be attached.
 */
package com.me.module.main.profile.event.holder;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.me.topnews.interfaces.HttpState;
import com.me.common.entity.UserBean;
import com.me.common.util.DateUtils;
import com.me.common.util.ImageLoader;
import com.me.common.util.ToastUtils;
import com.me.module.main.profile.event.adapter.SecondCommentsAdapter;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.news.holder.BaseNewsHolder;
import com.me.module.other.writer.WriteCommentActivity;

import mvp.ResultCallback2;

import app.news.NewsActionManager;


public class EventDetailCommentHolder extends BaseNewsHolder<NewsCommentBean> {

    /**
     * Read only in bindData; when false, bindData leaves secondCommentsRv untouched.
     */
    private boolean showSecondComment;

    /**
     * Used to start WriteCommentActivity and to build the reply adapter; set only by setContext,
     * from the given activity or else the fragment's host activity.
     */
    private Activity mActivity;

    /**
     * Inflates opinion_comment_item without attaching it to parent, as RecyclerView item views
     * must be; the constructor is private, so outside code builds the holder through this method.
     */
    public static EventDetailCommentHolder createHolder(ViewGroup parent) {
        return new EventDetailCommentHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.opinion_comment_item, parent, false));
    }


    @BindView(R.id.comment_user_icon)
    ImageView commentUserIcon;
    @BindView(R.id.comment_username)
    TextView commentUsername;
    @BindView(R.id.user_honer)
    TextView userHoner;
    @BindView(R.id.top_comment_icon)
    ImageView topCommentIcon;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.comment_time)
    TextView commentTime;
    @BindView(R.id.comments_count)
    TextView commentsCount;
    @BindView(R.id.comment_up_count)
    TextView commentUpCount;
    @BindView(R.id.comment_down_count)
    TextView commentDownCount;
    @BindView(R.id.header_container)
    RelativeLayout headerContainer;
    @BindView(R.id.second_comments_rv)
    RecyclerView secondCommentsRv;


    @Override
    protected void bindData() {
        // icon_refresh_twilight is shown while the avatar loads.
        ImageLoader.getInstance().loadWithPlaceholder(commentUserIcon, mData.getCommentUserPic(), R.drawable.icon_refresh_twilight);
        topCommentIcon.setVisibility(mData.isHot() ? View.VISIBLE : View.GONE);
        commentUsername.setText(mData.getCommentUserName());
        commentContent.setText(mData.getComment());
        // The honor label is hidden for every comment in this list.
        userHoner.setVisibility(View.GONE);
        // The time uses app.util.DateUtils, not the imported com.me.common.util.DateUtils that
        // formats the counts below.
        commentTime.setText(app.util.DateUtils.formatDateTimeFromInt(mData.getCommentTime()));
        // With replies, the count is formatted into same_sub_comment_count, so 3 replies fills
        // that string with 3; with zero or a negative count the plain remark text is shown
        // instead.
        commentsCount.setText(mData.getReCommentCount() > 0 ?
                commentContent.getContext().getString(R.string.same_sub_comment_count, mData.getReCommentCount()) :
                commentContent.getContext().getString(R.string.remark));
        commentUpCount.setText(DateUtils.formatCount(mData.getUpCount()));
        commentDownCount.setText(DateUtils.formatCount(mData.getDownCount()));

        // The selected state gives the counters their highlighted look, so a recycled row shows
        // this comment's own vote.
        commentUpCount.setSelected(mData.isUp());
        commentDownCount.setSelected(mData.isDown());

        // A new adapter and layout manager are built on each bind, so the nested list shows the
        // replies of the bean just bound.
        if (showSecondComment) {
            SecondCommentsAdapter adapter = new SecondCommentsAdapter(mData, mActivity);
            secondCommentsRv.setLayoutManager(new LinearLayoutManager(mActivity));
            secondCommentsRv.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(View view) {
        // mData is null before the first bind, so a tap then does nothing.
        if (mData == null) return;
        // Opens the reply screen with this comment's author, avatar and text as the reply target;
        // the arguments match the ones sent from the reply-count tap.
        WriteCommentActivity.newInstance(mActivity,
                mData.getCommentUserName(),
                mData.getCommentUserId(),
                mData.getCommentUserPic(),
                mData.getComment(),
                32778,
                mData.getCommentId(), 0, new Bundle(),
                mData.getPic(), "");
    }


    @Override
    public void setContext(Fragment fragment, Activity activity) {
        mActivity = activity;
        // Prefers the given activity and falls back to the fragment's host activity only when none
        // was passed.
        if (mActivity == null && fragment != null) {
            mActivity = fragment.getActivity();
        }
    }

    private EventDetailCommentHolder(View itemView) {
        super(itemView);
    }

    /**
     * Only bindData reads this flag, so it takes effect on the next bind.
     */
    public void setShowSecondComment(boolean showSecondComment) {
        this.showSecondComment = showSecondComment;
    }

    /**
     * Up and down votes exclude each other: if an up vote exists, this only shows a toast.
     * Otherwise it flips isDown and moves the count by one, e.g. 4 becomes 5, and undoing brings
     * it back to 4. The bean and the down counter view are both updated here.
     */
    private void downComment(NewsCommentBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.isUp()) {
            ToastUtils.postToast(R.string.alread_opposed);
            return;
        }
        if (!bean.isDown()) {
            bean.setDown(true);
            bean.setDownCount(bean.getDownCount() + 1);

        } else {
            bean.setDown(false);
            bean.setDownCount(bean.getDownCount() - 1);
        }
        commentDownCount.setText(DateUtils.formatCount(bean.getDownCount()));
        commentDownCount.setSelected(bean.isDown());
        // The counter already shows the new vote before the request returns; on failure only a
        // toast appears, and the bean and counter keep the new value.
        ResultCallback2<UserBean> callback = new ResultCallback2<UserBean>() {
            @Override
            public void onResult(HttpState state, UserBean object) {
                if (state != HttpState.Success) {
                    ToastUtils.postToast(R.string.operation_failed);
                }
            }
        };
        // The same call is made whether the down vote was just set or just cleared.
        NewsActionManager.getInstance().dislikeComment(bean.getCommentId(), 32778, callback, false);
    }

    /**
     * Works like downComment for up votes: a standing down vote blocks it with a toast. Otherwise
     * isUp flips and upCount moves by one, so 7 becomes 8 and a second tap brings it back to 7,
     * and then submitRx sends the change.
     */
    private void upComment(NewsCommentBean bean) {
        if (bean == null) {
            return;
        }
        if (bean.isDown()) {
            ToastUtils.postToast(R.string.alread_oppose);
            return;
        }
        if (!bean.isUp()) {
            bean.setUp(true);
            bean.setUpCount(bean.getUpCount() + 1);
        } else {
            bean.setUp(false);
            bean.setUpCount(bean.getUpCount() - 1);
        }
        commentUpCount.setText(DateUtils.formatCount(bean.getUpCount()));
        commentUpCount.setSelected(bean.isUp());
        ResultCallback2<UserBean> callback = new ResultCallback2<UserBean>() {
            @Override
            public void onResult(HttpState state, UserBean object) {
                if (state != HttpState.Success) {
                    ToastUtils.postToast(R.string.operation_failed);
                }
            }
        };
        NewsActionManager.getInstance().submitRx(bean.getCommentId(),
                32778, callback, false);
    }


    /**
     * One handler serves the three views listed in the annotation, told apart by view id.
     */
    @OnClick({R.id.comments_count, R.id.comment_up_count, R.id.comment_down_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comments_count:
                if (mData == null)
                    return;
                // Opens the same reply screen as onItemClick, with the same arguments.
                WriteCommentActivity.newInstance(mActivity,
                        mData.getCommentUserName(),
                        mData.getCommentUserId(),
                        mData.getCommentUserPic(),
                        mData.getComment(),
                        32778,
                        mData.getCommentId(), 0, new Bundle(),
                        mData.getPic(), "");
                break;
            case R.id.comment_up_count:
                // upComment and downComment check for a null bean themselves, so no guard is
                // needed here.
                upComment(mData);
                break;
            case R.id.comment_down_count:
                downComment(mData);
                break;
        }
    }
}
