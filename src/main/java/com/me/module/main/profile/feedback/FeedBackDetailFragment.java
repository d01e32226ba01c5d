/*
 * Shows a feedback conversation as a list, with a synthetic support-team message placed first.
 * getFeedBackDetails empties the list and asks the FeedbackPresenter given through setCallback for
 * details; results arrive through showFeedBackListData, which fills messageList and calls
 * showResult to build the adapter and choose between the list and the loading view's empty or
 * offline state. Reloads come from the loading view's reload action and from an IntPair event
 * whose second value is 2.
 */
package com.me.module.main.profile.feedback;

import com.daldavex.norvano.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.me.topnews.interfaces.HttpState;
import com.me.common.fragment.BaseAppFragment;
import com.me.common.util.IntPair;
import com.me.common.util.NetworkHelper;
import com.me.common.view.loading.CustomLoadingView;
import com.me.module.other.notification.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

import me.norvano.cpframe.ui.BaseApplication;

import adapter.FeedDetailAdapter;

import org.greenrobot.eventbus.Subscribe;

public class FeedBackDetailFragment extends BaseAppFragment implements CustomLoadingView.ReloadListener {
    private List<MessageBean> messageList = new ArrayList<MessageBean>();
    private FeedDetailAdapter mFeedDtailItemAdapter;
    private CustomLoadingView rl_loading_loading;
    private ListView mDetailListView;
    /**
     * Stays null until setCallback is called; without it getFeedBackDetails only clears the list.
     */
    private FeedbackPresenter mFeedbackPresenter = null;

    public FeedBackDetailFragment() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.feed_back_detail;
    }

    @Override
    protected void initWidget(View bodyView) {
        super.initWidget(bodyView);
        rl_loading_loading = bodyView.findViewById(R.id.rl_loading_loading);
        rl_loading_loading.setOnReloadListener(this);

        mDetailListView = bodyView.findViewById(R.id.feed_back_list);
        // A transparent selector hides the default highlight when a row is pressed.
        mDetailListView.setSelector(getResources().getDrawable(android.R.color.transparent));
        bodyView.findViewById(R.id.list_bottom_layout).setVisibility(View.GONE);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getFeedBackDetails();

    }

    private void getFeedBackDetails() {
        // Clearing first and notifying the current adapter empties the visible list while the new
        // request is pending.
        messageList.clear();
        if (mFeedDtailItemAdapter != null) {
            mFeedDtailItemAdapter.notifyDataSetChanged();
        }
        if (mFeedbackPresenter != null) {
            mFeedbackPresenter.requestDetails();
        }
    }

    private MessageBean getMessageBean(List<MessageBean> list) {
        MessageBean messageBean = new MessageBean();

        messageBean.Content = getString(R.string.tip15);
        // The chained assignment sets both UserId and CreateTime to 0; CreateTime is then replaced
        // by the first real message's time when one exists.
        messageBean.CreateTime = messageBean.UserId = 0;
        if (list != null && list.size() > 0) {
            messageBean.CreateTime = list.get(0).getCreateTime();
        }
        messageBean.UserName = "Support Team";
        messageBean.Type = 2;
        return messageBean;
    }

    public void showFeedBackListData(HttpState state, List<MessageBean> datas) {
        if (state == HttpState.Success) {
            messageList.clear();
            messageList.addAll(datas);
            // The synthetic message goes at index 0, so 3 received messages give 4 rows, while
            // showResult receives 3, the number of real ones.
            messageList.add(0, getMessageBean(datas));
            showResult(datas.size());
        } else if (state == HttpState.Error || state == HttpState.NoDate) {
            rl_loading_loading.setVisibility(View.VISIBLE);
            if (state == HttpState.NoDate) {
                rl_loading_loading.setNoContentShow();
            } else {
                rl_loading_loading.setNotConnectedShow();
            }
        } else {
            // Any state other than Success, Error or NoDate shows only the synthetic message, and
            // passing 1 makes showResult treat it as content.
            messageList.clear();
            messageList.add(0, getMessageBean(null));
            showResult(1);
        }
    }

    private void showResult(int count) {
        // A new adapter is built for every result, wrapping the same messageList.
        mFeedDtailItemAdapter = new FeedDetailAdapter(getActivity(), getActivity(), messageList);
        mDetailListView.setAdapter(mFeedDtailItemAdapter);
        // With zero real messages the loading view is shown as no content when a network is
        // connected, and as not connected otherwise.
        if (count == 0) {
            rl_loading_loading.setVisibility(View.VISIBLE);
            if (NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
                if (rl_loading_loading.getVisibility() == View.VISIBLE) {
                    rl_loading_loading.setNoContentShow();
                }
            } else {
                if (rl_loading_loading.getVisibility() == View.VISIBLE) {
                    rl_loading_loading.setNotConnectedShow();
                }
            }
        } else if (count > 0) {
            // Scrolls to the last row, for example index 3 of 4 rows, so the last message is in
            // view.
            mDetailListView.setSelection(messageList.size() - 1);
            rl_loading_loading.setVisibility(View.GONE);
            mDetailListView.setVisibility(View.VISIBLE);
            mFeedDtailItemAdapter.notifyDataSetChanged();
        }
    }

    public void setCallback(FeedbackPresenter presenter){
        mFeedbackPresenter = presenter;
    }

    @Subscribe
    public void onMessageReceiver(IntPair pair) {
        if (pair.second == 2) {
            rl_loading_loading.setVisibility(View.VISIBLE);
            getFeedBackDetails();
        }
    }

    @Override
    public void onReload() {
        getFeedBackDetails();
    }
}
