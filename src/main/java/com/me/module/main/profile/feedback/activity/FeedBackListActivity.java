package com.me.module.main.profile.feedback.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.me.common.activity.BaseNetworkActivity;
import com.me.common.constant.HttpState;
import com.me.common.util.UiUtils;
import com.me.module.main.profile.feedback.FeedBackDetailFragment;
import com.me.module.main.profile.feedback.FeedbackPresenter;
import com.me.module.other.notification.bean.MessageBean;
import com.me.mvvm.ui.activity.MainActivity;

import analytics.AnalyticsTracker;

import mvp.ResultCallback2;

import navigation.ActivityStackUtil;

import java.util.List;

import feedback.FeedbackManager;

import app.network2.RequestConfig;

import tools.ClipboardUtil;

/**
 * [description] 意见反馈主页面之一
 **/
public class FeedBackListActivity extends BaseNetworkActivity implements View.OnClickListener {
    /**
     * Intent extra key under which show() passes intentType; initArgs() reads it back.
     */
    public static final String MESSAGE_INTENT_TYPE = "MESSAGE_INTENT_TYPE";
    // 意见反馈请求和返回码
    public static final int WRITER_FEED_BACK_REQUEST_CODE = 0x7FD;//2045
    /**
     * 0x7FE is 2046. It differs from RESULT_OK (-1) and from the 0 that FeedbackDetailActivity
     * returns when cancelled, so only a successful send matches.
     */
    public static final int WRITER_FEED_BACK_RESULT_CODE = 0x7FE;
    private int intentType = 0;

    private FeedBackDetailFragment feedBackDetailFragment;

    /**
     * intentType ends up in the extras bundle, and initArgs() defaults it to 0 when there are no
     * extras.
     */
    public static void show(Context context, int intentType) {
        Intent intent = new Intent(context, FeedBackListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(MESSAGE_INTENT_TYPE, intentType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_feed_back_list;
    }

    @Override
    protected boolean initArgs(Intent bundle) {
        if (bundle.getExtras() != null) {
            intentType = bundle.getExtras().getInt(MESSAGE_INTENT_TYPE);
        }
        AnalyticsTracker.getInstance().trackPage("Contact");
        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        FeedBackDetailFragment feedbackListFragment = (FeedBackDetailFragment) getSupportFragmentManager().findFragmentById(R.id.feedlist_fragment);
        this.feedBackDetailFragment = feedbackListFragment;
        // The fragment asks for data through this callback, so every list load goes through
        // loadFeedBackData().
        feedbackListFragment.setCallback(new FeedbackPresenter() {
            @Override
            public void requestDetails() {
                loadFeedBackData();
            }
        });

        View feedlist_supply_btn = findViewById(R.id.feedlist_supply_btn);
        feedlist_supply_btn.setOnClickListener(this);

    }

    private void loadFeedBackData() {
        // Passing false means no loading dialog host is given for this request.
        FeedbackManager.getInstance().getFeedbackDetail(getRxAsyncHttpRequestCallback("loadFeedBackData", false), new ResultCallback2<List<MessageBean>>() {
            @Override
            public void onResult(HttpState state, List<MessageBean> beans) {
                feedBackDetailFragment.showFeedBackListData(state, beans);
            }
        });
    }

    private RequestConfig getRxAsyncHttpRequestCallback(String tag, boolean loading) {
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.setTag(tag);
        requestConfig.setLifecycleProvider(this);
        requestConfig.setLoadingDialog(loading ? this : null);
        requestConfig.setCallback(getRegisterRequestCallback());
        requestConfig.setShowLoading(true);
        return requestConfig;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload only when the writer screen was opened with this request code and sent feedback
        // successfully. A cancelled writer leaves the list as it is.
        if (requestCode == WRITER_FEED_BACK_REQUEST_CODE && resultCode == WRITER_FEED_BACK_RESULT_CODE) {
            if (feedBackDetailFragment != null) {
                loadFeedBackData();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // quit() runs before super so the clipboard check happens before the activity finishes.
        quit();
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        quit();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onClick(View view) {
        if (UiUtils.isFastClick())
            return;
        int i_id = view.getId();
        if (i_id == R.id.feedlist_supply_btn) {
            //点击写意见，跳转到意见界面
            FeedbackDetailActivity.show(this);
        }
    }

    private void quit() {
        // The clipboard is touched only for intentType 7 and only while MainActivity is on the
        // stack.
        if (intentType == 7 && ActivityStackUtil.containsActivity(this, MainActivity.class)) {
            ClipboardUtil.clearClipboardIfEmpty(this);
        }
    }
}
