/*
 * Shows news notifications as a pull-to-refresh list that pages by page number and opens a detail
 * screen when an item is tapped. initWidget fires the first request for page mPage (0).
 * MessageManager answers with MessageEvent type 1 on the main thread, and showMessageContentData
 * replaces or appends items depending on isRefresh. A single isRequest flag keeps refresh and load
 * more from running at once. mPage moves ahead before a load-more request and steps back when that
 * request fails or the device is offline, so the same page is requested again.
 */
package com.me.module.other.notification.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.me.R;
import com.me.common.eventbus.MessageEvent;
import com.me.common.fragment.BaseAppFragment;
import com.me.common.util.NavigationHelper;
import com.me.common.util.NetworkHelper;
import com.me.common.view.list.PlaceholderView;
import com.me.common.view.list.RefreshingXListView;
import com.me.common.view.loading.CustomLoadingView;
import com.me.module.other.notification.MessageManager;
import com.me.module.other.notification.adapter.NewsNotifyAdapter;
import com.me.module.other.notification.bean.MessageNewsBean;
import com.me.mvvm.ui.activity.NewsDetailAty;

import java.util.ArrayList;
import java.util.List;

import me.norvano.cpframe.ui.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.userprofile.UserSession;

public class NewsNotifyFragment extends BaseAppFragment implements AdapterView.OnItemClickListener {
    /**
     * With a threshold of 1, only an empty page counts as the end of the data. For example, a page
     * of 1 item still lets the footer ask for the next page.
     */
    public static final int LOAD_LIST_SIZE = 1;
    private RefreshingXListView message_listview;
    private NewsNotifyAdapter msMessageListViewAdapter;
    private CustomLoadingView rl_loading_loading;
    private PlaceholderView autoLoadingFooter = null;
    private RelativeLayout message_news_loading_layout;
    private int listSize = 0;
    private int mPage;
    private boolean isRequest = false;
    private boolean isRefresh;
    private MessageManager mPresenter;
    private List<MessageNewsBean> mMessageList = new ArrayList<>();
    /**
     * The footer's reload: an empty list starts a refresh, otherwise the next page.
     */
    PlaceholderView.ReloadListener mLoadListner = () -> {
        if (mMessageList.size() == 0) {
            this.mListListener.onRefresh();
        } else {
            this.mListListener.onLoadMore();
        }
    };

    /**
     * Both paths set isRequest and isRefresh before the network check. Load more raises mPage only
     * when online, so an offline attempt does not skip a page. Refresh resets mPage to 0.
     */
    private RefreshingXListView.XListViewListener mListListener = new RefreshingXListView.XListViewListener() {
        @Override
        public void onLoadMore() {
            if (isRequest) {
                return;
            }
            isRequest = true;
            isRefresh = false;
            if (NetworkHelper.isNetworkConnected(getActivity())) {
                rl_loading_loading.setVisibility(View.GONE);
                mPage++;
                mPresenter.loadNewsNotify(mPage);
            } else {
                rl_loading_loading.setVisibility(View.VISIBLE);
                rl_loading_loading.setNotConnectedShow();
                isRequest = false;
            }
        }

        @Override
        public void onRefresh() {
            if (isRequest) {
                return;
            }
            isRequest = true;
            isRefresh = true;
            if (NetworkHelper.isNetworkConnected(getActivity())) {
                rl_loading_loading.setVisibility(View.GONE);
                mPage = 0;
                mPresenter.loadNewsNotify(mPage);
            } else {
                rl_loading_loading.setVisibility(View.VISIBLE);
                rl_loading_loading.setNotConnectedShow();
                isRequest = false;
                message_listview.stopRefresh();
            }
        }
    };

    /**
     * Clears isRequest, which ends the current request cycle for empty and non-empty pages alike.
     */
    private void ifNoMoreData(int size) {
        if (size < LOAD_LIST_SIZE) {
            autoLoadingFooter.showMessageRes(R.string.no_more_item);
        }
        isRequest = false;
    }

    /**
     * Does nothing when the fragment has no activity, so a detached fragment starts nothing.
     */
    private void intentActivity(Class target) {
        if (getActivity() != null) {
            Intent intent = new Intent(getContext(), target);
            getActivity().startActivity(intent);
        }
    }

    private void recordListSizeAndStopRefresh(List<MessageNewsBean> list) {
        if (list == null) {
            return;
        }
        listSize = list.size();
        if (message_listview != null) {
            message_listview.stopRefresh();
        }
    }

    private void showDataResult(int size) {
        if (size == 0) {
            message_listview.setVisibility(View.GONE);
            message_news_loading_layout.setVisibility(View.VISIBLE);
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
            message_news_loading_layout.setVisibility(View.GONE);
            message_listview.setVisibility(View.VISIBLE);
        }
        ifNoMoreData(size);
    }

    /**
     * A failed load more steps mPage back so the next try asks for the same page. For example, a
     * failure on page 3 leaves mPage at 2, and the next onLoadMore requests 3 again.
     */
    private void showFailureResult() {
        if (!isRefresh) {
            mPage--;
        }
        recordListSizeAndStopRefresh(mMessageList);
        if (mMessageList.size() == 0) {
            showDataResult(mMessageList.size());
        } else {
            autoLoadingFooter.showEmptyState();
            message_listview.setVisibility(View.VISIBLE);
        }
        isRequest = false;
    }

    /**
     * An empty page only marks the end. Other pages are appended to the list that the adapter
     * shares.
     */
    private void showLoadMore(ArrayList<MessageNewsBean> list) {
        recordListSizeAndStopRefresh(list);
        if (list.size() == 0) {
            ifNoMoreData(list.size());
            return;
        }
        mMessageList.addAll(list);
        isRequest = false;
        msMessageListViewAdapter.notifyDataSetChanged();
    }

    /**
     * A success with null data means no more items. Otherwise isRefresh, set by the request that
     * was sent, chooses between replacing and appending.
     */
    private void showMessageContentData(boolean success, ArrayList<MessageNewsBean> data) {
        if (success && data == null) {
            showNoMore();
        } else {
            if (success) {
                if (isRefresh) {
                    showRefreshSuccess(data);
                } else {
                    showLoadMore(data);
                }
            } else {
                showFailureResult();
            }
        }
    }

    private void showNoMore() {
        autoLoadingFooter.showEmptyState();
        isRequest = false;
        isRefresh = false;
    }

    /**
     * An empty refresh keeps the current items and redraws the empty or list state from their
     * count. A non-empty refresh replaces them all. Both paths end with isRequest cleared through
     * showDataResult.
     */
    private void showRefreshSuccess(ArrayList<MessageNewsBean> list) {
        recordListSizeAndStopRefresh(list);
        if (list.size() == 0) {
            showDataResult(mMessageList.size());
        } else {
            mMessageList.clear();
            mMessageList.addAll(0, list);
            showDataResult(list.size());
            isRequest = false;
            msMessageListViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.frg_message_news_classify;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        message_news_loading_layout = root.findViewById(R.id.notify_news_lay);
        rl_loading_loading = root.findViewById(R.id.message_news_loading);
        message_listview = root.findViewById(R.id.message_news_listview);
        // Pull-up loading is off; further pages come from the footer view supplied below.
        message_listview.setPullLoadEnable(false);
        message_listview.setPullRefreshEnable(true);
        message_listview.setXListViewListener(mListListener);
        message_listview.setOnItemClickListener(this);
        autoLoadingFooter = new PlaceholderView(getContext(), mLoadListner);
        rl_loading_loading.setOnReloadListener(new CustomLoadingView.ReloadListener() {
            @Override
            public void onReload() {
                rl_loading_loading.setLoadingShow();
                // Goes straight to the presenter, so isRequest keeps its current value. The
                // response is handled as a refresh.
                isRefresh = true;
                mPage = 0;
                mPresenter.loadNewsNotify(mPage);
            }
        });
        if (NetworkHelper.isNetworkConnected(getActivity())) {
            rl_loading_loading.setVisibility(View.VISIBLE);
            rl_loading_loading.setLoadingShow();
        }else {
            rl_loading_loading.setVisibility(View.VISIBLE);
            rl_loading_loading.setNotConnectedShow();
        }
        msMessageListViewAdapter = new NewsNotifyAdapter(getActivity(), mMessageList);
        message_listview.setAdapter(msMessageListViewAdapter);
        // The adapter asks for the footer here. If the last page had at least one item, it shows
        // the loading footer and requests more through mLoadListner.
        msMessageListViewAdapter.setLoadingViewProvider(() -> {
            if (listSize < LOAD_LIST_SIZE) {
                View lastView = autoLoadingFooter.showMessageRes(R.string.no_more_item);
                return lastView;
            } else {
                View lastView = autoLoadingFooter.show();
                mLoadListner.load();
                return lastView;
            }
        });
        // The first request goes straight to the presenter, skipping the isRequest guard and the
        // network check. It is marked as a refresh so the response replaces the list.
        isRefresh = true;
        mPresenter.loadNewsNotify(mPage);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter = MessageManager.getInstance();
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No local broadcast is registered here, so only EventBus needs unregistering.
        EventBus.getDefault().unregister(this);
        if (message_listview != null) {
            message_listview.onDestroy();
        }
        if (rl_loading_loading != null) {
            rl_loading_loading.setVisibility(View.GONE);
        }
    }

    /**
     * Only type 1 belongs to this list. When offline, the response is dropped and a load more's
     * page increment is undone, matching showFailureResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        boolean success = event.isSuccess;
        switch (event.type) {
            case 1:
                ArrayList<MessageNewsBean> data = null;
                if (success) {
                    data = (ArrayList<MessageNewsBean>) event.data;
                }
                if (NetworkHelper.isNetworkConnected(getActivity())) {
                    showMessageContentData(success, data);
                } else {
                    rl_loading_loading.setVisibility(View.VISIBLE);
                    rl_loading_loading.setNotConnectedShow();
                    if (!isRefresh) {
                        mPage--;
                    }
                    isRequest = false;
                    message_listview.stopRefresh();
                }
                break;
        }
    }

    /**
     * Tapping opens a detail screen for the item's id, chosen by its category. Items with an empty
     * category, or a category other than the three listed, do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // adjust for the list header
        position = position - 1;
        // Guards against taps on rows outside the data, such as the header (index -1 after the
        // shift) or footer rows past the last item.
        if (position >= 0 && position < mMessageList.size()) {
            final MessageNewsBean msg = mMessageList.get(position);
            if (msg != null && !TextUtils.isEmpty(msg.category)) {
                switch (msg.category) {
                    case "News":
                        NewsDetailAty.Companion.start(getContext(),mMessageList.get(position).id,null);
                        break;
                    case "Ngobrol":
                        NavigationHelper.openNgobrolDetail(getActivity(), mMessageList.get(position).id, 9);
                        break;
                    case "Video":
                        NavigationHelper.openVideoDetailSimple(getActivity(), mMessageList.get(position).id, 9, 0);
                        break;
                }
            }
        }
    }
}
