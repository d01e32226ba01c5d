/*
 * Shows the signed-in user's reply notifications as a pull-to-refresh list that pages with a
 * cursor, and removes items when it is told to delete them. Requests go through the shared
 * MessageManager. Results come back on the main thread as MessageEvent type 0, and
 * showMessageContentData then replaces the list, appends to it, or shows an empty, offline or
 * failure state. The isRefreshing and isLoadingMore flags keep two requests of the same kind from
 * running at once. mRequestType carries the kind of the last request over to its response. The
 * adapter's footer view asks for the next page whenever the last page was full.
 */
package com.me.module.other.notification.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.me.R;
import com.me.common.eventbus.MessageEvent;
import com.me.common.fragment.BaseAppFragment;
import com.me.common.util.NetworkHelper;
import com.me.common.view.list.PlaceholderView;
import com.me.common.view.list.RefreshingXListView;
import com.me.common.view.loading.CustomLoadingView;
import com.me.module.other.news.adapter.NewsListAdapter;
import com.me.module.other.notification.MessageManager;
import com.me.module.other.notification.bean.MessageBean;

import java.util.ArrayList;
import java.util.List;

import me.norvano.cpframe.ui.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import notification.adapter.NotificationAdapter;
import analytics.AnalyticsTracker;
import app.config.AppConfig;
import event.MsgPositionDeleteEvent;
import app.userprofile.UserSession;

public class MessageReplyFragment extends BaseAppFragment implements RefreshingXListView.XListViewListener, AbsListView.OnScrollListener, CustomLoadingView.ReloadListener, PlaceholderView.ReloadListener, NewsListAdapter.LoadingViewProvider {
    public static final String CLICK_POSITION = "click_position";
    public static final int LOAD_LIST_SIZE = 20;
    /**
     * These tags are stored in mRequestType so the response handler knows whether to replace the
     * list (refresh) or append to it (load more).
     */
    final private int FRESH_TYPE_ON_FRESH = 10011;
    final private int FRESH_TYPE_ON_LOAD_MORE = 10012;
    private RefreshingXListView message_listview;
    private NotificationAdapter msMessageListViewAdapter;
    private CustomLoadingView rl_loading_loading;
    private PlaceholderView autoLoadingFooter = null;
    /**
     * Size of the last page received. getLoadingView compares it with 20 to decide whether another
     * page may exist.
     */
    private int listSize = 0;
    /**
     * Only the latest request's type is kept, so a second request issued before the first answers
     * decides how both responses are handled.
     */
    private int mRequestType;
    private RelativeLayout message_reply_loading_layout;
    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;
    private MessageManager mPresenter;
    private List<MessageBean> mMessageList = new ArrayList<>();

    /**
     * Records the request type before calling the presenter, because onEvent reads it when the
     * response arrives. Refresh passes lastId 0 and pageSize 1; load more passes the last item's
     * MessageId and 0.
     */
    private void getMessageContent(int lastId, int pageSize, int requestType) {
        mRequestType = requestType;
        mPresenter.loadUserDynamics(LOAD_LIST_SIZE, pageSize, lastId);
    }

    /**
     * A page shorter than 20 is taken as the end of the data. For example, 7 items put the no-more
     * text in the footer. The load-more flag is cleared in every case.
     */
    private void ifNoMoreData(int size) {
        if (size < 20) {
            autoLoadingFooter.showMessageRes(R.string.no_more_item);
        }
        isLoadingMore = false;
    }

    /**
     * Returns without a request while one of the same kind is pending. Load more reads the last
     * item's MessageId as the cursor, so it expects a non-empty list; load() only takes that path
     * when items exist.
     */
    private void onRefreshOrLoad(int q) {
        if (q == FRESH_TYPE_ON_FRESH) {
            if (isRefreshing) {
                return;
            }
            isRefreshing = true;
            getMessageContent(0, 1, q);
        } else {
            if (isLoadingMore) {
                return;
            }
            isLoadingMore = true;
            message_reply_loading_layout.setVisibility(View.GONE);
            getMessageContent(mMessageList.get(mMessageList.size() - 1).MessageId, 0, q);
        }
    }

    /**
     * A null list leaves listSize unchanged and leaves the pull-refresh animation running.
     */
    private void recordListSizeAndStopRefresh(List<MessageBean> list) {
        if (list == null) {
            return;
        }
        listSize = list.size();
        if (message_listview != null) {
            message_listview.stopRefresh();
        }
    }

    /**
     * A size of 0 hides the list and shows the placeholder layout. Its text depends on the network
     * and on whether a user id is set, and it only changes while the loading view is visible. Any
     * positive size shows the list.
     */
    private void showDataResult(int size) {
        if (size == 0) {
            message_listview.setVisibility(View.GONE);
            message_reply_loading_layout.setVisibility(View.VISIBLE);
            if (NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
                if (rl_loading_loading.getVisibility() == View.VISIBLE) {
                    if (UserSession.getInstance().isUserIdEmpty()) {
                        rl_loading_loading.setNoContentShow(getString(R.string.under_reply_for_login));
                    } else {
                        rl_loading_loading.setNoContentShow(getString(R.string.message_reply_empty));
                    }
                }
            } else {
                if (rl_loading_loading.getVisibility() == View.VISIBLE) {
                    rl_loading_loading.setNotConnectedShow();
                }
            }
        } else if (size > 0) {
            message_reply_loading_layout.setVisibility(View.GONE);
            message_listview.setVisibility(View.VISIBLE);
        }
        ifNoMoreData(size);
    }

    /**
     * Keeps the items already shown. Passing mMessageList sets listSize to the current count, so
     * the footer's next check uses that count.
     */
    private void showFailureResult() {
        recordListSizeAndStopRefresh(mMessageList);
        if (mMessageList.size() == 0) {
            showDataResult(mMessageList.size());
        } else {
            autoLoadingFooter.showEmptyState();
            message_listview.setVisibility(View.VISIBLE);
        }
        isLoadingMore = false;
        isRefreshing = false;
    }

    /**
     * An empty page only marks the end of the data. A non-empty page is appended to the shared
     * list that the adapter holds.
     */
    private void showLoadMore(ArrayList<MessageBean> list) {
        recordListSizeAndStopRefresh(list);
        if (list.size() == 0) {
            ifNoMoreData(list.size());
            return;
        }
        mMessageList.addAll(list);
        isLoadingMore = false;
        msMessageListViewAdapter.notifyDataSetChanged();
    }

    /**
     * Reached when a request succeeds but carries no data.
     */
    private void showNoMore() {
        autoLoadingFooter.showEmptyState();
        isLoadingMore = false;
        isRefreshing = false;
    }

    /**
     * An empty refresh keeps the old items and redraws the empty or list state from the current
     * count. A non-empty refresh replaces every item.
     */
    private void showRefreshSuccess(ArrayList<MessageBean> list) {
        recordListSizeAndStopRefresh(list);
        if (list.size() == 0) {
            showDataResult(mMessageList.size());
            isRefreshing = false;
        } else {
            mMessageList.clear();
            mMessageList.addAll(0, list);
            showDataResult(list.size());
            isRefreshing = false;
            msMessageListViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Broadcast to clear notice
     */
    private BroadcastReceiver deleteMsgReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the default when the extra is absent, and such broadcasts are ignored.
            int position = intent.getIntExtra(CLICK_POSITION, -1);
            if (position != -1) {
                if (null != msMessageListViewAdapter) {
                    msMessageListViewAdapter.removeItem(position);
                }
            }

        }
    };

    /**
     * Same removal as the local broadcast, reached through EventBus instead.
     */
    @Subscribe
    public void deleteMsgEvent(MsgPositionDeleteEvent event) {
        if (event.getPosition() != -1) {
            if (null != msMessageListViewAdapter) {
                msMessageListViewAdapter.removeItem(event.getPosition());
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_message_list;
    }

    /**
     * The adapter calls this to get the footer. A full last page (listSize 20) shows the loading
     * footer and starts load(); a page of 12 shows the no-more text and asks for nothing.
     */
    @Override
    public View getLoadingView() {
        if (listSize < 20) {
            View lastView = autoLoadingFooter.showMessageRes(R.string.no_more_item);
            return lastView;
        } else {
            View lastView = autoLoadingFooter.show();
            load();
            return lastView;
        }
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        message_reply_loading_layout =root.findViewById(R.id.notify_message_lay);
        rl_loading_loading = root.findViewById(R.id.message_reply_loading);
        rl_loading_loading.setOnReloadListener(this);

        message_listview = root.findViewById(R.id.message_reply_listview);
        // Pull-up loading is off; paging is driven by the footer through getLoadingView.
        message_listview.setPullLoadEnable(false);
        message_listview.setPullRefreshEnable(true);
        message_listview.setXListViewListener(this);

        message_listview.setOnScrollListener(this);
        autoLoadingFooter = new PlaceholderView(getContext(), this);
        autoLoadingFooter.setReloadListener(this);
        msMessageListViewAdapter = new NotificationAdapter(getActivity(), mMessageList);
        message_listview.setAdapter(msMessageListViewAdapter);
        msMessageListViewAdapter.setLoadingViewProvider(this);

        // Clears isRefreshing first, so a retry goes out even if an earlier refresh is still
        // flagged as pending.
        rl_loading_loading.setOnReloadListener(new CustomLoadingView.ReloadListener() {
            @Override
            public void onReload() {
                rl_loading_loading.setLoadingShow();
                isRefreshing = false;
                MessageReplyFragment.this.onRefreshOrLoad(FRESH_TYPE_ON_FRESH);
            }
        });

        if (NetworkHelper.isNetworkConnected(getActivity())) {
            rl_loading_loading.setVisibility(View.VISIBLE);
            rl_loading_loading.setLoadingShow();
        }else {
            rl_loading_loading.setVisibility(View.VISIBLE);
            rl_loading_loading.setNotConnectedShow();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppConfig.deleteMsgItemAction);
        // Registered here and unregistered in onDestroyView, so deletes are only received while
        // the view exists.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(deleteMsgReceiver, filter);
    }

    @Override
    public void load() {
        if (mMessageList.size() == 0) {
            onRefresh();
        } else {
            AnalyticsTracker.getInstance().trackEvent("Notification", "Refresh", "Notification Reload");
            onLoadMore();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load calls getMessageContent directly, which skips the isRefreshing guard and
        // the network check in onRefresh.
        getMessageContent(0, 1, FRESH_TYPE_ON_FRESH);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter = MessageManager.getInstance();
        // Registration covers both onEvent and deleteMsgEvent; onDestroyView unregisters it.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(deleteMsgReceiver);
        if (message_listview != null) {
            message_listview.onDestroy();
        }
        if (rl_loading_loading != null) {
            rl_loading_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Only type 0 belongs to this list. When offline, the response is dropped, both request flags
     * are reset and the pull animation stops.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        boolean success = event.isSuccess;
        switch (event.type) {
            case 0:
                ArrayList<MessageBean> data = null;
                // On failure data stays null, and showMessageContentData shows the failure state.
                if (success) {
                    // Unchecked cast: the event payload is expected to hold MessageBean items for
                    // type 0.
                    data = (ArrayList<MessageBean>) event.data;
                }
                if(NetworkHelper.isNetworkConnected(getActivity())){
                    showMessageContentData(mRequestType,success, data);
                }else {
                    rl_loading_loading.setVisibility(View.VISIBLE);
                    rl_loading_loading.setNotConnectedShow();
                    isRefreshing = false;
                    isLoadingMore = false;
                    if (message_listview != null) {
                        message_listview.stopRefresh();
                    }
                }
                break;
        }
    }

    @Override
    public void onLoadMore() {
        if (NetworkHelper.isNetworkConnected(getActivity())) {
            rl_loading_loading.setVisibility(View.VISIBLE);
            onRefreshOrLoad(FRESH_TYPE_ON_LOAD_MORE);
        } else {
            rl_loading_loading.setVisibility(View.VISIBLE);
            rl_loading_loading.setNotConnectedShow();
        }

    }

    @Override
    public void onRefresh() {
        if (NetworkHelper.isNetworkConnected(getActivity())) {
            rl_loading_loading.setVisibility(View.VISIBLE);
            onRefreshOrLoad(FRESH_TYPE_ON_FRESH);
        } else {
            rl_loading_loading.setVisibility(View.VISIBLE);
            rl_loading_loading.setNotConnectedShow();
            if (message_listview != null) {
                message_listview.stopRefresh();
            }
        }
        AnalyticsTracker.getInstance().trackEvent("Notification", "Refresh", "Notification Refresh");
    }

    @Override
    public void onReload() {
        getMessageContent(0, 1, FRESH_TYPE_ON_FRESH);
    }


    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

    }

    /**
     * A success with null data means no more items. Otherwise a success is routed by the request
     * type to refresh or load more, and a failure goes to the failure handler.
     */
    public void showMessageContentData(int requestType, boolean success, ArrayList<MessageBean> data) {
        if (success && data == null) {
            showNoMore();
        } else {
            if (success) {
                if (requestType == FRESH_TYPE_ON_FRESH) {
                    showRefreshSuccess(data);
                } else {
                    showLoadMore(data);
                }
            } else {
                showFailureResult();
            }
        }
    }
}
