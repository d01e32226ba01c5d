/*
 * Shows a paged history of points from ApiRepository2.getCoinHistory, fetching LOAD_LIMIT rows at
 * a time from mOffset. The SmartRefreshLayout handles pull-down refresh, which resets mOffset to 0
 * and reloads. The XListView handles load-more through onLoadMore. Both paths run loadData, whose
 * callbacks use mOffset == 0 to tell a first page from a later one. The LoadingImage overlay
 * switches between loading, not-connected and no-content states.
 */
package com.me.module.main.profile.balance.fragment;

import android.view.View;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.daldavex.norvano.R;
import com.me.common.fragment.BaseAppFragment;
import com.me.common.util.NetworkHelper;
import com.me.common.util.ToastUtils;
import com.me.common.view.freshlv.XListView;
import com.me.common.view.loading.LoadingImage;
import com.me.common.view.smartrefresh.NorvanoRefreshFooter;
import com.me.common.view.smartrefresh.NorvanoRefreshHeader;
import com.me.module.main.profile.balance.adapter.HistoryPointAdapter;
import com.me.module.main.profile.balance.bean.HistoryPointBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiRepository2;

import observer.RequestObserver;

public class PointHistoryFragment extends BaseAppFragment implements XListView.XListViewListener {

    @BindView(R.id.listview)
    protected XListView mListView;

    @BindView(R.id.refresh_layout)
    protected SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.video_loading)
    protected LoadingImage loading;

    private HistoryPointAdapter mAdapter;

    /**
     * Page size sent with each request. A page shorter than this is treated as the last one.
     */
    protected final int LOAD_LIMIT = 20;
    /**
     * Offset of the next page. Zero marks a first-page load, and only a successful non-empty page
     * advances it.
     */
    protected int mOffset = 0;
    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore before the header or footer
     * closes.
     */
    protected final int refreshTime = 500; // 刷新时间

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_point_history;
    }

    protected void setAdapter() {
        mAdapter = new HistoryPointAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Pull-down belongs to the SmartRefreshLayout, so the list only offers load-more at its
        // bottom.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(true);
        //创建适配器
        setAdapter();

        mListView.setXListViewListener(this);

        mRefreshLayout.setRefreshHeader(new NorvanoRefreshHeader(getActivity(), false));
        mRefreshLayout.setRefreshFooter(new NorvanoRefreshFooter(getActivity(), false));
        mRefreshLayout.setEnableRefresh(true);
        // The footer is set but kept off, because paging is driven by the XListView's load-more
        // instead.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When offline no request is sent: the header closes after the delay, a toast
                // appears, and mOffset keeps its value.
                if (NetworkHelper.isNetworkConnected(getActivity())) {
                    // Resetting first makes onSuccess replace the adapter's data instead of
                    // appending to it.
                    mOffset = 0;
                    loadData();
                } else {
                    mRefreshLayout.finishRefresh(refreshTime);
                    ToastUtils.postToast(R.string.toast_network_unavailable);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        // Only the overlay state depends on connectivity; loadData below is still called either
        // way.
        if (NetworkHelper.isNetworkConnected(getActivity())) {
            loading.setLoadingShow();
        } else {
            loading.setVisibility(View.VISIBLE);
            loading.setNotConnectedShow();
        }

        // Retries with the current mOffset, so a failed later page is requested again rather than
        // the first one.
        loading.setOnReloadListener(() -> {
            loading.setLoadingShow();
            loadData();
        });
        loadData();
    }

    protected void loadData() {

        ApiRepository2.getInstance().getCoinHistory(mOffset, LOAD_LIMIT)
                .compose(bindToLifecycle())
                .subscribe(new RequestObserver<HistoryPointBean>() {
                    @Override
                    public void onSuccess(HistoryPointBean bean) {
                        // mOffset is checked before it is advanced further down, so it still
                        // describes the request that just finished.
                        if (mOffset == 0) {
                            mListView.stopRefresh(true);
                            mRefreshLayout.finishRefresh(refreshTime);
                        } else {
                            mListView.stopLoadMore();
                            mRefreshLayout.finishLoadMore(refreshTime);
                        }
                        HistoryPointBean.DataList data = bean.getData();

                        if (data != null && data.getList() != null && data.getList().size() > 0) {
                            List<HistoryPointBean.HistoryPoint> list = data.getList();
                            // For example, a first page of 20 rows gives isLastPage false,
                            // load-more stays on and mOffset becomes 20; a next page of 7 rows
                            // gives true, load-more turns off and mOffset becomes 27.
                            boolean isLastPage = list.size() >= LOAD_LIMIT ? false : true;
                            mListView.setPullLoadEnable(!isLastPage);
                            if (mOffset == 0) {
                                mAdapter.replaceData(list, isLastPage);
                            } else {
                                mAdapter.appendData(list, isLastPage);
                            }
                            // Advanced by the rows actually returned, not by LOAD_LIMIT, so a
                            // short page still leaves a correct offset.
                            mOffset += list.size();
                            loading.setVisibility(View.GONE);
                        } else {
                            // An empty first page clears the list and shows the no-content view. An
                            // empty later page marks the last page. Both turn load-more off.
                            mListView.setPullLoadEnable(false);
                            if (mOffset == 0) {
                                mAdapter.replaceData(new ArrayList<>(), true);
                                loading.setVisibility(View.VISIBLE);
                                loading.setNoContentShow();
                            } else {
                                mAdapter.appendData(new ArrayList<>(), true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure only the matching indicator is closed; mOffset is untouched,
                        // so the same page can be asked for again.
                        if (mOffset == 0) {
                            mListView.stopRefresh(false);
                            mRefreshLayout.finishRefresh(refreshTime);
                        } else {
                            mListView.stopLoadMore();
                            mRefreshLayout.finishLoadMore(refreshTime);
                        }
                        // The overlay stays hidden when online, so rows already shown stay visible
                        // after a failed load-more.
                        if (NetworkHelper.isNetworkConnected(getActivity())) {
                            loading.setVisibility(View.GONE);
                        } else {
                            loading.setVisibility(View.VISIBLE);
                            loading.setNotConnectedShow();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Guarded because the binding's unbind sets mListView to null.
        if (mListView != null) {
            mListView.stopRefresh(false);
            mListView.stopLoadMore();
            mListView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Only the offset is reset here; loading after pull-down happens in the SmartRefreshLayout
        // listener.
        mOffset = 0;
    }

    @Override
    public void onLoadMore() {
        // Requests the page at mOffset, as set by the last successful load.
        loadData();
    }
}
