/*
 * Shows a pull-to-refresh list of events. On creation, on a retry tap, and on each refresh or
 * load-more gesture, it requests a page of ten topics through SearchManage, then updates the
 * paging counters, the busy flags, the footer and a CustomLoadingView. getEventsList tags each
 * request with a fresh type, and its callback sends success to showRefreshSuccess or showLoadMore
 * and any other state to showFailureResult. isRefreshing and isLoadingMore stop a second request
 * of the same kind from starting while one is pending. onDestroy cancels the requests on the last
 * client returned.
 */
package com.me.topnews;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.adapter.EventsAdapter;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.EventsBean;
import com.me.topnews.bean.topic.AllTopicBean;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.SearchManage;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.CustomLoadingView;

import java.util.ArrayList;
import java.util.List;

public class EventsActivity extends BaseActivity implements CustomLoadingView.OnNoContentAndNoConnectedCLickListerner,
        RefreshingXListView.IXListViewListener, AbsListView.OnScrollListener, AutoLoadingFooter.LoadViewListener,
        MyNewsListViewAdapter.NewsListViewApaterListener {

    private final String TAG = EventsActivity.class.getSimpleName();

    /**
     * Container hidden at start and again on each retry or load-more request.
     */
    private RelativeLayout events_loading_custom_layout;
    /**
     * Loading view for the no-content and not-connected states; those states are applied only
     * while it is visible, and tapping it calls Onclick to retry.
     */
    private CustomLoadingView rl_loading_loading;

    private RefreshingXListView mRefreshListView;
    /**
     * Footer built in initView with this activity as its listener; getLoadingView picks which of
     * its views to show.
     */
    private AutoLoadingFooter autoLoadingFooter = null;

    /**
     * Handed to the adapter; item clicks index into it, so the computed position must be in range.
     */
    private ArrayList<EventsBean> eventsBeanList = new ArrayList<EventsBean>();
    private EventsAdapter mAdapter;

    /**
     * Fresh-type tags are only compared with each other, and any value other than
     * freshType_onFresh takes the load-more path.
     */
    private int freshType_onFresh = 10011;
    private int freshType_onLoadMore = 10012;

    /**
     * Size of the last successful page; it starts at 10, so the footer first shows its normal
     * view, and a value below 10 marks the last page.
     */
    private int loadListSize = 10;

    private boolean isRefreshing = false;
    private boolean isLoadingMore = false;

    /**
     * Refresh always restarts at page 1, and a non-empty refresh moves both indexes to 2, so
     * load-more continues from there; for example, refresh page 1 gives 10 items, then load-more
     * fetches page 2, and loadRefreshIndex becomes 3.
     */
    private int headerRefreshIndex = 1;
    private int loadRefreshIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView needs the layout set by SetContentView, and the success handlers need mAdapter,
        // which exists only after xListViewData.
        initView();
        initData();
        xListViewData();
    }

    private void initView() {
        events_loading_custom_layout = findViewById(R.id.events_loading_custom_layout);
        events_loading_custom_layout.setVisibility(View.GONE);

        rl_loading_loading = findViewById(R.id.events_loading_custom);
        rl_loading_loading.setOnNoContentAndNoConnectedCLickListerner(this);

        mRefreshListView = findViewById(R.id.events_listView_custom);
        // Pull-to-load is off and pull-to-refresh is on; onRefresh and onLoadMore reach this class
        // through the listener set on the next lines.
        mRefreshListView.setPullLoadEnable(false);
        mRefreshListView.setPullRefreshEnable(true);
        mRefreshListView.setXListViewListener(this);
        mRefreshListView.setOnScrollListener(this);
        autoLoadingFooter = new AutoLoadingFooter(this, this);
    }

    private void initData() {
        headerRefreshIndex = 1;
        // When offline, no request is sent, so the flags and page index stay unchanged; only a
        // visible loading view switches to no-content.
        if (NetUtil.isNetEnable(AppApplication.getApp())) {
            getEventsList(headerRefreshIndex, freshType_onFresh);
        } else {
            if (rl_loading_loading.getVisibility() == View.VISIBLE) {
                rl_loading_loading.setNoContentShow();
            }
        }
    }

    private void xListViewData() {
        mAdapter = new EventsAdapter(this, eventsBeanList);
        mRefreshListView.setAdapter(mAdapter);
        mAdapter.setNewsListViewApaterListener(this);
        mRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Subtracts one to turn the list-view position into an eventsBeanList index, for
                // example position 1 opens item 0; this assumes one row sits above the data rows.
                btnClickMore(position - 1);
            }
        });
    }

    private void btnClickMore(int position) {
        // Rapid repeated taps are dropped; type 6 is passed, and EventsDetailActivity treats only
        // type 7 specially on back.
        if (!SystemUtil.isClickDoubleShort()) {
            EventsDetailActivity.newInstance(this, eventsBeanList.get(position).EventsUrl, 6);
        }
    }

    private void showDataResult(int newestListSize) {
        // A count of zero shows the loading view in its no-content state, a positive count hides
        // it, and both go on to the last-page check.
        if (newestListSize == 0) {
            rl_loading_loading.setVisibility(View.VISIBLE);
            if (rl_loading_loading.getVisibility() == View.VISIBLE) {
                rl_loading_loading.setNoContentShow();
            }
        } else if (newestListSize > 0) {
            rl_loading_loading.setVisibility(View.GONE);
        }
        ifNoMoreData(newestListSize);
    }

    private void ifNoMoreData(int newestListSize) {
        // Fewer than 10 items (the request size), for example 7, switches the footer to
        // no-more-data; isLoadingMore is cleared in every case.
        if (newestListSize < 10) {
            autoLoadingFooter.stopLoadingNoMoreDate();
        }
        isLoadingMore = false;
    }

    @Override
    public void SetContentView() {
        setContentViewWithId(R.layout.activity_events);
    }

    @Override
    public int getstateColor() {
        return Color.rgb(61, 146, 31);
    }

    @Override
    public void Onclick(CustomLoadingView.ClickType clickType) {
        // Every click type, no content or not connected, retries the same way.
        loadContent();
    }

    private void loadContent() {
        // Making the loading view visible first lets initData's offline branch and
        // showFailureResult update it, since both check its visibility.
        events_loading_custom_layout.setVisibility(View.GONE);
        rl_loading_loading.setVisibility(View.VISIBLE);
        initData();
    }

    private void getEventsList(int refreshIndex, final int freshType) {

        // Sends an empty keyword, a page size of 10 and the given page; the returned client is
        // kept so onDestroy can cancel it.
        asyncHttpClient = SearchManage.getInstanceManager()
                .getSearchTopicList("", 10, refreshIndex, new MyHttpCallBack<ArrayList<AllTopicBean>>() {

                    @Override
                    public void CallBack(HttpState state, ArrayList<AllTopicBean> newsListBean) {
                        // isClick is cleared on every response, whatever the state.
                        isClick = false;
                        if (state == HttpState.Success) {
                            if (freshType == freshType_onFresh) {
                                showRefreshSuccess(newsListBean);
                            } else {
                                showLoadMore(newsListBean);
                            }
                        } else {
                            showFailureResult();
                        }
                    }
                });
    }

    private void result(List<AllTopicBean> mList) {
        // Records the page size for getLoadingView and stops the refresh header; both success
        // handlers call this first.
        loadListSize = mList.size();
        if (mRefreshListView != null)
            mRefreshListView.stopRefresh();
    }

    private void showRefreshSuccess(ArrayList<AllTopicBean> newsListBean) {
        result(newsListBean);
        // An empty refresh only reports no content and leaves both page indexes as they were.
        if (newsListBean.size() == 0) {
            showDataResult(newsListBean.size());
            isRefreshing = false;
        } else {
            showDataResult(newsListBean.size());
            isRefreshing = false;
            headerRefreshIndex++;
            loadRefreshIndex = headerRefreshIndex;
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showLoadMore(ArrayList<AllTopicBean> newsListBean) {
        result(newsListBean);
        // An empty page marks the end through ifNoMoreData; a non-empty page, even a short one
        // such as 4 items, only clears the flag and advances the page, while loadListSize still
        // becomes 4.
        if (newsListBean.size() == 0) {
            ifNoMoreData(newsListBean.size());
        } else {
            isLoadingMore = false;
            loadRefreshIndex++;
            mAdapter.notifyDataSetChanged();
        }
    }

    private void showFailureResult() {
        // Clearing both flags lets the next gesture retry; the page indexes are untouched, so the
        // same page is requested again.
        isLoadingMore = false;
        isRefreshing = false;
        if (mRefreshListView != null)
            mRefreshListView.stopRefresh();
        if (rl_loading_loading.getVisibility() == View.VISIBLE) {
            rl_loading_loading.setNotConnectedshow();
        }
    }

    @Override
    public void doBack(View view) {
        switch (view.getId()) {
        case R.id.events_back:
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
        }
        // Returns false for every key, including back after finishing.
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onRefresh() {
        onRefreshOrLoad(freshType_onFresh);
    }

    @Override
    public void onLoadMore() {
        onRefreshOrLoad(freshType_onLoadMore);
    }

    /**
     * For example, a refresh while one is pending is ignored; load-more uses loadRefreshIndex,
     * which only successful responses advance.
     */
    private void onRefreshOrLoad(int freshType) {
        if (freshType == freshType_onFresh) {
            if (!isRefreshing) {
                isRefreshing = true;
                headerRefreshIndex = 1;
                getEventsList(headerRefreshIndex, freshType);
            }
        } else {
            if (!isLoadingMore) {
                isLoadingMore = true;
                events_loading_custom_layout.setVisibility(View.GONE);
                getEventsList(loadRefreshIndex, freshType);
            }
        }
    }

    @Override
    public View getLoadingView() {
        View noMoreDate;
        // Starts with loadListSize at 10, so the normal footer is shown and load is called; after
        // a page under 10 the no-more view is returned.
        if (loadListSize < 10) {
            noMoreDate = autoLoadingFooter.getContentViewWithNoMoreDate();
        } else {
            load();
            noMoreDate = autoLoadingFooter.getContentView();
        }
        return noMoreDate;
    }

    @Override
    public void load() {
    }

    /**
     * Replaced on each request, so only the latest client is cancelled.
     */
    private AsyncHttpClient asyncHttpClient;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (asyncHttpClient != null) {
            // true asks the library to interrupt requests that are already running.
            asyncHttpClient.cancelAllRequests(true);
        }
    };

}
