package com.me.module.main.profile.event.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldelia.pull.PullListener;
import com.zaldelia.pull.PullRecyclerView;
import com.me.common.activity.BaseToolbarActivity;
import com.me.common.bean.DataResponse;
import com.me.common.util.ToastUtils;
import com.me.common.view.refreshview.SimpleRefreshHeadView;
import com.me.common.view.refreshview.SimpleRefreshMoreView;
import com.me.common.view.textview.NorvanoTextView;
import com.me.module.main.profile.event.adapter.EventDetailCommentListAdapter;
import com.me.module.main.profile.event.bean.EventBean;
import com.me.module.other.comment.bean.CommentResponseBean;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.writer.WriteCommentActivity;

import java.util.List;

import app.activityresult.SocialShareManager;

import app.network.ApiRepository2;

import score.ScoreToast;

import request.RequestObserver;

/**
 * Shows an event with its comment list under pull-to-refresh. Comments are requested 20 per page.
 */
public class ProfileEventDetailActivity extends BaseToolbarActivity implements PullListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.humor_action_comment_count)
    ImageView humorActionCommentCount;
    @BindView(R.id.humor_action_comment_tv_count)
    TextView humorActionCommentTvCount;
    @BindView(R.id.title_bar_collect_iv)
    ImageView titleBarCollectIv;
    @BindView(R.id.humor_action_share)
    ImageView humorActionShare;
    @BindView(R.id.action_write_comment)
    NorvanoTextView actionWriteComment;
    @BindView(R.id.myCustomDialogLayout_emotion)
    ImageView myCustomDialogLayoutEmotion;
    @BindView(R.id.x_rv_events_detail)
    PullRecyclerView xRvEventsDetail;
    private EventBean mEventBean;
    private static final String EVENT_ID = "event_id";
    private EventDetailCommentListAdapter mEventCommentListAdapter;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_profile_event_detail;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing here runs: no adapter, no list setup, and the count label stays
        // as laid out.
        if (bundle != null) {
            mEventBean = (EventBean) bundle.getSerializable(EVENT_ID);
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            supportActionBar.setTitle(mEventBean != null ? mEventBean.getTitle() : "");
            mEventCommentListAdapter = new EventDetailCommentListAdapter(mEventBean, this);
            xRvEventsDetail.setHeadRefreshView(new SimpleRefreshHeadView(this))
                    .setMoreRefreshView(new SimpleRefreshMoreView(this))
                    .setUseLoadMore(false)
                    .setUseRefresh(true)
                    .setPullLayoutManager(new LinearLayoutManager(this))
                    .setPullListener(this)
                    .setPullItemAnimator(null)
                    .build(mEventCommentListAdapter);

            // A missing event or a count of 0 hides the count label.
            if (mEventBean != null && mEventBean.getComment_count() != 0) {
                humorActionCommentTvCount.setText(String.valueOf(mEventBean.getComment_count()));
            } else {
                humorActionCommentTvCount.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void initData() {
        // The first page loads through the same path as a pull-to-refresh.
        onRefresh();
    }

    @OnClick({R.id.humor_action_comment_count, R.id.action_write_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.humor_action_comment_count:
                //跳转到评论界面
                MoveToPosition((LinearLayoutManager) xRvEventsDetail.getLayoutManager(), xRvEventsDetail, 2);
                break;
            case R.id.action_write_comment:
                if (mEventBean != null) {
                    // 32778 is passed unchanged here and in both comment requests below.
                    WriteCommentActivity.newInstance(this, mEventBean.getId(), 32778);
                }
                break;
        }
    }

    public static void newInstance(Context context, EventBean eventBean) {
        Intent intent = new Intent(context, ProfileEventDetailActivity.class);
        intent.putExtra(EVENT_ID, eventBean);
        context.startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Requests page mPageNum, which a successful refresh has already moved past 1. A failure
        // keeps the number, so the next load more asks for the same page.
        if (mEventBean != null && mEventBean.getId() > 0) {
            ApiRepository2.getInstance().getNewsComments(mEventBean.getId(), 32778, mPageNum, 20, 32778)
                    .compose(bindToLifecycle())
                    .subscribe(new RequestObserver<DataResponse<CommentResponseBean>>() {
                        @Override
                        public void onFailure(Throwable e) {
                            xRvEventsDetail.onComplete(true);
                        }

                        @Override
                        public void onSuccess(DataResponse<CommentResponseBean> commentResponseBeanDataResponse) {
                            xRvEventsDetail.onComplete(true);
                            List<NewsCommentBean> list = null;
                            if (commentResponseBeanDataResponse != null && commentResponseBeanDataResponse.getData() != null) {
                                list = commentResponseBeanDataResponse.getData().getList();
                            }
                            mEventCommentListAdapter.addData(list);
                            // Advances only on success. For example, after pages 1 and 2 load, the
                            // next request asks for page 3.
                            mPageNum++;
                        }
                    });
        }
    }

    private int mPageNum;

    @Override
    public void onRefresh() {
        // Resets paging before the request. The success handler then moves it to 2 for the first
        // load more.
        mPageNum = 1;
        if (mEventBean != null && mEventBean.getId() > 0) {
            ApiRepository2.getInstance().getNewsComments(mEventBean.getId(), 32778, mPageNum, 20, 32778)
                    .compose(bindToLifecycle())
                    .subscribe(new RequestObserver<DataResponse<CommentResponseBean>>() {
                        @Override
                        public void onFailure(Throwable e) {
                            xRvEventsDetail.onComplete(true);
                        }

                        @Override
                        public void onSuccess(DataResponse<CommentResponseBean> commentResponseBeanDataResponse) {
                            xRvEventsDetail.onComplete(true);
                            List<NewsCommentBean> list = null;
                            if (commentResponseBeanDataResponse != null && commentResponseBeanDataResponse.getData() != null) {
                                list = commentResponseBeanDataResponse.getData().getList();
                            }
                            mEventCommentListAdapter.setData(list);
                            // Load more is offered only when the first page returns at least 10
                            // items, though 20 are requested. For example, 12 items enable it and
                            // 9 disable it.
                            if (list != null && list.size() >= 10) {
                                xRvEventsDetail.setUseLoadMore(true);
                            } else {
                                xRvEventsDetail.setUseLoadMore(false);
                            }
                            mPageNum++;
                        }
                    });
        }
    }

    /**
     * Scrolls the list so that the item at the given position is at the top where it is visible.
     */

    public static void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        // Items above or below the visible range are only brought into view by scrollToPosition.
        // Only an already visible item is moved exactly to the top.
        if (n <= firstItem) {
            mRecyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            // getChildAt takes an index among the laid-out children, not an adapter position. With
            // first visible 1 and n 2, child 1's top offset is scrolled away so it sits at the
            // top.
            int top = mRecyclerView.getChildAt(n - firstItem).getTop();
            mRecyclerView.scrollBy(0, top);
        } else {
            mRecyclerView.scrollToPosition(n);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
        // Assumes a successful result always carries a NewsCommentBean under "result".
        if (WriteCommentActivity.onSuccessResult(requestCode, resultCode)) {
            NewsCommentBean mNewsCommentBean = (NewsCommentBean) data.getSerializableExtra("result");
            ScoreToast.show(this, mNewsCommentBean.UserScore, mNewsCommentBean.UserLevel, mNewsCommentBean.UserHonor);
            ToastUtils.showToast(R.string.comment_success);
            // The new comment is added locally, without refetching the list.
            mEventCommentListAdapter.addSelfData(mNewsCommentBean);
            xRvEventsDetail.scrollToPosition(2);
        }
    }

    @Override
    protected void onDestroy() {
        // The field is null if binding never ran.
        if (xRvEventsDetail != null)
            xRvEventsDetail.onDestroy();
        super.onDestroy();
    }
}
