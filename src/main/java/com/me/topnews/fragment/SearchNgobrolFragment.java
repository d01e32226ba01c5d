/*
 * Lists conversation topics, showing a hot list when the search text is empty and paged keyword
 * results of PAGESIZE items otherwise. initData sends the request for the current searchText and
 * page and wraps searchNgobrolCallBack in a check that drops results for an outdated key. In that
 * case it requests the current key if it has not yet been sent. The result handler fills the
 * shared lists, the adapter, the loading view and the footer. page, isRefreshing, isLoadMore and
 * hasNoMore link searchNews, the footer's load-more calls and the callbacks.
 */
package com.me.topnews.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.TopicDetailActivity;
import com.me.topnews.adapter.SearchNgobrolAdpter;
import com.me.topnews.bean.SearchNgobrolBean;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.fragment.base.BaseFragment;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.SearchManage;
import com.me.topnews.view.CustomLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索里的对话
 */
public class SearchNgobrolFragment extends BaseFragment implements AutoLoadingFooter.LoadViewListener {

    private static final int PAGESIZE = 20;
    private TextView mHeadTv;
    private ListView mListView;
    private SearchNgobrolAdpter mAdapter;
    /**
     * 1-based page of a keyword search; a hot-list request sends 0 whatever this holds.
     */
    private int page=1;
    private AutoLoadingFooter autoLoadingFooter = null;//   列表加载更多的布局
    /**
     * Set by searchNews and cleared by a result for the current key, so while it is set, new keys
     * are only stored.
     */
    private boolean isRefreshing = false;
    private boolean isLoadMore = false;
    private boolean hasNoMore = false;
    private String searchText = "";
    /**
     * The key most recently sent, compared with searchText to tell whether the current key still
     * needs a request.
     */
    private String requestText = "";
    /**
     * Shared with the adapter, which is built over this list on page 1.
     */
    private List<SearchNgobrolBean.ResultEntity> lists = new ArrayList<>();
    private CustomLoadingView mLoading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_searchngobrol,container,false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mHeadTv= view.findViewById(R.id.search_ngobrol_listview_hot_textview);
        mListView= view.findViewById(R.id.search_ngobrol_listview);
        mLoading= view.findViewById(R.id.search_ngobrol_loading);
        // This fragment is the footer's listener, so its load requests arrive in load.
        autoLoadingFooter = new AutoLoadingFooter(this);
        mLoading.setOnNoContentAndNoConnectedCLickListerner(new CustomLoadingView.OnNoContentAndNoConnectedCLickListerner() {
            @Override
            public void Onclick(CustomLoadingView.ClickType clickType) {
                // Retry resends the current key and page.
                initData();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                TopicDetailActivity.newIntsanceForNgobroal(getActivity(),lists.get(position).getTopicTypeDetailId());
            }
        });
    }

    private void initData() {
        requestText = searchText;
        // Example: "a" is in flight when searchNews stores "ab". The "a" result then fails the
        // first check, requestText "a" differs from "ab", so page is reset and "ab" is requested.
        final String key = searchText;
        // A result for an older key is dropped; if the current key was never requested, it is
        // requested instead.
        MyHttpCallBack<SearchNgobrolBean> callBack = new MyHttpCallBack<SearchNgobrolBean>() {
            @Override
            public void CallBack(HttpState httpState, SearchNgobrolBean data) {
                if (TextUtils.equals(key, searchText)) {
                    searchNgobrolCallBack.CallBack(httpState, data);
                } else if (!TextUtils.equals(requestText, searchText)) {
                    isLoadMore = false;
                    page = 1;
                    initData();
                }
            }
        };
        // Hot-list requests always use page 0.
        if (TextUtils.isEmpty(searchText)){
            SearchManage.getInstanceManager().getSearchNgobrol(callBack,searchText,0,PAGESIZE);
        }else {
            SearchManage.getInstanceManager().getSearchNgobrol(callBack,searchText,page,PAGESIZE);
        }
    }

    private MyHttpCallBack<SearchNgobrolBean> searchNgobrolCallBack=new MyHttpCallBack<SearchNgobrolBean>() {
        @Override
        public void CallBack(HttpState httpState, SearchNgobrolBean data) {
            // Both flags are cleared on a result for the current key, so another search or
            // load-more can start.
            isRefreshing = false;
            isLoadMore=false;
            if (httpState==HttpState.Success){
                setData(data);
            }else if (page>1){
                // A later page keeps the shown results. No data ends paging; a failure asks for
                // that page again on retry.
                if (httpState==HttpState.NoDate){
                    hasNoMore=true;
                    // The footer is switched to its no-more state.
                    autoLoadingFooter.getContentViewWithNoMoreDate();
                }else {
                    // Stepping back means the next load-more asks for the failed page again.
                    page--;
                    autoLoadingFooter.stopLoadingNetDisConnected();
                }
            }else if (httpState==HttpState.NoDate){
                mLoading.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                mLoading.setNoContentShow();
                autoLoadingFooter.getContentViewWithNoMoreDate();
            }else {
                mLoading.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
                autoLoadingFooter.stopLoadingNetDisConnected();
                mLoading.setNotConnectedshow();
            }

        }
    };

    private void setData(SearchNgobrolBean data) {
        // The header is shown only for the hot list.
        if (TextUtils.isEmpty(searchText)){
            mHeadTv.setVisibility(View.VISIBLE);
        }else {
            mHeadTv.setVisibility(View.GONE);
        }
        if (data!=null&&data.getResult().size()>0){
            mLoading.setVisibility(View.GONE);
            mListView.setVisibility(View.VISIBLE);
            // Page 1 replaces the old results; later pages append.
            if (page==1){
                lists.clear();
            }
            lists.addAll(data.getResult());
            // A short page ends paging, for example 15 results against a page size of 20.
            if (data.getResult().size()<PAGESIZE){
                hasNoMore=true;
                autoLoadingFooter.getContentViewWithNoMoreDate();
            }
            if (page==1){
                // A new adapter is built for each first page, told whether it is showing the hot
                // list.
                mAdapter=new SearchNgobrolAdpter(lists,getActivity(),this,TextUtils.isEmpty(searchText));
                mListView.setAdapter(mAdapter);
            }else {
                mAdapter.notifyDataSetChanged();
            }
        }else {
            if (page==1){
                mLoading.setVisibility(View.VISIBLE);
                mLoading.setNoContentShow();
                mListView.setVisibility(View.GONE);
            }else {
                hasNoMore=true;
                autoLoadingFooter.getContentViewWithNoMoreDate();
            }

        }
    }

    public void searchNews(String key) {
        searchText=key;
        // While a search is in flight, a new key is only stored in searchText and is requested
        // when the pending result returns.
        if (!isRefreshing){
            mHeadTv.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            mLoading.setLoadingShow();
            mLoading.setVisibility(View.VISIBLE);
            isRefreshing=true;
            // A new key always starts from page 1 with paging enabled again.
            page=1;
            hasNoMore=false;
            initData();
        }
    }

    @Override
    public void load() {
        onLoadMore();
    }

    private void onLoadMore() {
        // The flag is cleared by the result callback, so repeated footer calls start only one
        // request.
        if (!isLoadMore) {
            isLoadMore = true;
            // In hot-list mode the list is requested again from the start rather than advanced.
            if (TextUtils.isEmpty(searchText)){
                page=1;
            }else {
                page++;
            }
            initData();
        }
    }

    public View getLoadingFooter() {
        View contentViewWithNoMoreDate;
        // The hot list and a search past its last page show the "no more" footer. Otherwise search
        // mode starts the next page and shows the loading footer.
        if (TextUtils.isEmpty(searchText)||hasNoMore){
            contentViewWithNoMoreDate = autoLoadingFooter.getContentViewWithNoMoreDate();
        }else {
            onLoadMore();
            contentViewWithNoMoreDate = autoLoadingFooter.getContentView();
        }
        return contentViewWithNoMoreDate;
    }
}
