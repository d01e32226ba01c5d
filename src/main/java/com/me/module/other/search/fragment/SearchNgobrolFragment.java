/*
 * Runs a paged topic search and shows the results in a ListView with a self-loading footer.
 * initView finds the views, and initData sends the first request. searchNews resets paging for a
 * new keyword and sends a new request. Results return through SearchNgobrolCallback into setData,
 * which replaces the list on page 1 and appends on later pages. When the adapter draws the footer,
 * getLoadingFooter calls onLoadMore, which advances page and requests again. Meanwhile
 * isRefreshing and isLoadMore, cleared when each request ends, block overlapping requests.
 */
package com.me.module.other.search.fragment;

import com.daldavex.norvano.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.me.common.fragment.BaseFragment;
import com.me.common.util.NavigationHelper;
import com.me.common.view.list.PlaceholderView;
import com.me.common.view.loading.CustomLoadingView;
import com.me.module.main.discuss.bean.SearchNgobrolBean;
import com.me.module.other.search.adapter.SearchNgobrolAdapter;

import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import com.me.common.util.NetworkHelper;

import me.norvano.cpframe.ui.BaseApplication;

import app.network.ApiRepository2;

import observer.RequestObserver;

public class SearchNgobrolFragment extends BaseFragment implements PlaceholderView.ReloadListener {

    private TextView mHeadTv;
    private ListView mListView;
    private CustomLoadingView mLoading;
    /**
     * Page size sent with each request; setData compares against a literal 20 to detect the last
     * page.
     */
    private static final int PAGESIZE = 20;
    /**
     * One-based page number. onFailure steps it back when a later page fails, so a retry asks for
     * the same page.
     */
    private int page = 1;
    private PlaceholderView autoLoadingFooter;
    private boolean isRefreshing = false;
    private boolean isLoadMore = false;
    private boolean hasNoMore = false;
    private String searchText = "";
    /**
     * The adapter shares this list by reference, so appending here and notifying is what adds
     * rows.
     */
    private List<SearchNgobrolBean.ResultEntity> lists = new ArrayList<>();
    private SearchNgobrolAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_ngobrol;
    }


    @Override
    protected void initView(FrameLayout mContentView, Toolbar toolbar, View mRootView) {
        initView(mContentView);
        initData();
    }

    private void initData() {
        // An empty keyword is sent with 0 as the second argument; a non-empty keyword is sent with
        // the current page.
        if (TextUtils.isEmpty(searchText)) {
            getSearchNgobrol(searchText, 0, PAGESIZE);
        } else {
            getSearchNgobrol(searchText, page, PAGESIZE);
        }

    }

    private void getSearchNgobrol(String keyWords, int from, int size) {
        ApiRepository2
                .getInstance().searchTopic(keyWords, from, size).compose(bindToLifecycle()).doOnTerminate(() -> {
                    isRefreshing = false;
                    isLoadMore = false;
                }).subscribe(new SearchNgobrolCallback());
    }

    /**
     * Called from the adapter whenever the footer row is drawn. For a non-empty search with more
     * pages, reaching the footer starts the next page; otherwise it only shows no-more.
     */
    public View getLoadingFooter() {

        // Empty searches never page: they show no-more at once, as does any search that has
        // reached its last page.
        if (TextUtils.isEmpty(searchText) || hasNoMore) {
            return autoLoadingFooter.showNoMore();
        } else {
            onLoadMore();
            return autoLoadingFooter.showLoading();
        }
    }

    private void onLoadMore() {
        // Returns early while a request is in flight. Adapter redraws call this repeatedly, and
        // this guard keeps one footer from sending several requests.
        if (isLoadMore || isRefreshing) {
            return;
        } else {
            isLoadMore = true;
            if (TextUtils.isEmpty(searchText)) {
                // With an empty keyword the page stays 1, since initData then sends 0 anyway.
                page = 1;
            } else {

                page = page + 1;
            }
            initData();
        }
    }

    private class SearchNgobrolCallback extends RequestObserver<SearchNgobrolBean> {

        @Override
        public void onSuccess(SearchNgobrolBean bean) {
            AnalyticsTracker.getInstance().logSimpleEvent("Search Ngobrol Result");
            setData(bean);
        }

        @Override
        public void onFailure(Throwable error) {
            // A failed later page only rolls back the counter and shows a network error in the
            // footer, leaving loaded rows visible. If page 3 fails, page returns to 2, and the
            // next load asks for 3 again.
            if (page > 1) {
                page = page - 1;
                autoLoadingFooter.showNetworkError();
                return;
            }
            // On the first page the loading view replaces the whole list. It shows the empty tip
            // when the network is up and the not-connected state when it is down.
            if (NetworkHelper.isNetworkAvailable(BaseApplication.getContext())) {
                mLoading.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                mLoading.setNoContentShow(getString(R.string.common_empty_tips));
                autoLoadingFooter.showNoMore();
            } else {
                mLoading.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                autoLoadingFooter.showNetworkError();
                mLoading.setNotConnectedShow();
            }
        }
    }

    private void setData(SearchNgobrolBean bean) {
        if (TextUtils.isEmpty(searchText)) {
            mHeadTv.setVisibility(View.VISIBLE);
        } else {
            mHeadTv.setVisibility(View.GONE);
        }
        // Any non-empty result hides the loading view; a null bean or an empty result falls to the
        // branch below.
        if (bean != null && bean.getResult().size() > 0) {
            mLoading.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            if (page == 1) {
                lists.clear();
            }
            lists.addAll(bean.getResult());
            // A short page, for example 12 items, means no further page exists, so the footer
            // stops loading.
            if (bean.getResult().size() < 20) {
                hasNoMore = true;
                autoLoadingFooter.showNoMore();
            }
            // Page 1 builds a new adapter over the cleared list; later pages only notify the
            // existing adapter.
            if (page == 1) {
                mAdapter = new SearchNgobrolAdapter(lists, getActivity(), this, TextUtils.isEmpty(searchText));
                mListView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // An empty first page shows the empty tip instead of the list; an empty later page
            // just ends paging.
            if (page == 1) {
                mLoading.setVisibility(View.VISIBLE);
                mLoading.setNoContentShow(getString(R.string.common_empty_tips));
                mListView.setVisibility(View.GONE);
            } else {
                hasNoMore = true;
                autoLoadingFooter.showNoMore();
            }
        }
    }
    public void searchNews(String key) {
        // The key is stored before the busy check. During a running refresh the key is kept for
        // the next initData, but no new request starts here.
        this.searchText = key;
        if (isRefreshing) {
            return;
        }
        mHeadTv.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mLoading.setLoadingShow();
        mLoading.setVisibility(View.VISIBLE);
        isRefreshing = true;
        // isLoadMore is also set, so footer redraws cannot start a second request during the
        // refresh.
        isLoadMore = true;
        page = 1;
        hasNoMore = false;
        initData();
    }

    private void initView(View mContentView) {
        mHeadTv = mContentView.findViewById(R.id.head_tv);
        mListView = mContentView.findViewById(R.id.list_view);
        mLoading = mContentView.findViewById(R.id.loading_view);
        autoLoadingFooter = new PlaceholderView(getContext(), this);
        // Reloading from the full-screen loading view repeats the request for the current page and
        // keyword.
        mLoading.setOnReloadListener(() -> initData());
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NavigationHelper.openNgobrolDetail(getActivity(), lists.get(position).getTopicTypeDetailId(), 13);
            }
        });
    }
    /**
     * ReloadListener callback, with this fragment passed to the footer placeholder as the
     * listener. It goes through onLoadMore, so it obeys the same busy guard and advances page
     * again.
     */
    @Override
    public void load() {
        onLoadMore();
    }

}
