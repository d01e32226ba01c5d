/*
 * Shows a paged, pull-to-refresh list of topic entries for one type, which is passed through
 * getInstance's argument bundle. Each request goes to TopicManager with the current page, a page
 * size of 20 and the type. One shared callback clears the refresh and load-more flags, then either
 * fills the list or shows a no-content or no-connection state. Page 1 replaces the list and
 * creates a new adapter, while later pages append to it and notify. The fragment registers itself
 * with the notification center when its view is built.
 */
package com.me.topnews.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.me.topnews.adapter.NgobrolListAdapter;
import com.me.topnews.bean.NgobrolListBean;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.TopicManager;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.view.LoadingImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员讨论
 */
public class NgobrolListFragment  extends com.me.topnews.fragment.base.BaseFragment implements RefreshingXListView.IXListViewListener,AutoLoadingFooter.LoadViewListener,Oberserval.OberservalEvent {

    private static final String NGOBROLTYPE = "NgobrolType";

    private boolean isRefreshing = false;
    private boolean isLoadMore = false;
    /**
     * One-based page number; refresh resets it to 1 and each load-more increments it before the
     * request.
     */
    private int page = 1;
    private static final int PAGE_SIZE = 20;

    private int mType;

    private RefreshingXListView mListView;
    private NgobrolListAdapter mAdapter;
    private List<NgobrolListBean.MyTopicEntity> lists = new ArrayList<NgobrolListBean.MyTopicEntity>();
    private LoadingImage mLoading;
    private AutoLoadingFooter autoLoadingFooter = null;
    /**
     * The tag is stored under NGOBROLTYPE and read back into mType in onCreateView; it defaults to
     * 0 when no bundle is present.
     */
    public static NgobrolListFragment getInstance(int tag) {
        NgobrolListFragment fragment = new NgobrolListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(NGOBROLTYPE, tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle != null){
            mType = bundle.getInt(NGOBROLTYPE);
        }

        View view = inflater.inflate(R.layout.fragment_ngobrol_list, null);
        initView(view);

        return view;
    }

    private void initView(View view) {
        mListView = view.findViewById(R.id.ngobrolList_lv);
        mLoading = view.findViewById(R.id.ngobrolList_loading_view);
        mListView.setXListViewListener(this);
        autoLoadingFooter = new AutoLoadingFooter(this);
        initData();
        mLoading.setLoadingViewListener(new LoadingImage.LoadingViewListener() {
            @Override
            public void loadingViewClick(LoadingImage.LoadingImageType type) {
                initData();
            }
        });
        OberservalCenter.getDefaultCenter().addNotificationOberser(this);
    }
    /**
     * Each call starts a load-more, unless one is already running, before returning the footer
     * view.
     */
    public  View  getLoadingFooter(){
        onLoadMore();
        return autoLoadingFooter.getContentView();
    }

    private void initData() {
        TopicManager.getInstance().getNgobrolList(getNgobrolListCallBack,page,PAGE_SIZE,mType);
    }


    private MyHttpCallBack<NgobrolListBean> getNgobrolListCallBack = new MyHttpCallBack<NgobrolListBean>() {
        @Override
        public void CallBack(HttpState state, NgobrolListBean ngobrolListBean) {
            // Captured before the flags are cleared, so the failure branch can still tell that a
            // load-more caused this response.
            boolean wasLoadMore = isLoadMore;
            isRefreshing = false;
            isLoadMore = false;
            mListView.stopRefresh();
            if (state == HttpState.Success){
                setData(ngobrolListBean);
            }else {
                if (state == HttpState.NoDate) {
                    mLoading.setNoContentShow();
                    autoLoadingFooter.getContentViewWithNoMoreDate();
                }else {
                    // Rolls back a failed load-more, e.g. a failed request for page 3 returns page
                    // to 2, so the next attempt asks for page 3 again.
                    if (wasLoadMore && page > 1) page--;
                    autoLoadingFooter.stopLoadingNetDisConnected();
                    mLoading.setNotConnectedshow();
                }
            }

        }


    };

    private void setData(NgobrolListBean ngobrolListBean) {
        // An empty result on page 1 shows the no-content view; on a later page it only marks the
        // footer as finished.
        if (ngobrolListBean != null && ngobrolListBean.getMyTopic().size() > 0){
            mLoading.setVisibility(View.GONE);
            if(page == 1){
                lists.clear();
            }
            lists.addAll(ngobrolListBean.getMyTopic());
            // A page shorter than 20 entries means the server has no more, so the footer stops
            // offering more.
            if (ngobrolListBean.getMyTopic().size() < PAGE_SIZE) {
                autoLoadingFooter.getContentViewWithNoMoreDate();

            }
            if(page == 1){
                mAdapter = new NgobrolListAdapter(getActivity(),lists,this);
                mListView.setAdapter(mAdapter);
            }else{
                mAdapter.notifyDataSetChanged();
            }
        }else{
            if(page == 1){
                mLoading.setVisibility(View.VISIBLE);
                mLoading.setNoContentShow();
            }else{
                autoLoadingFooter.getContentViewWithNoMoreDate();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The flag drops requests while one is pending; the callback clears it on every outcome.
        if (!isRefreshing){
            isRefreshing = true;
            page = 1;
            initData();
        }
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request, and the failure path undoes this.
        if (!isLoadMore){
            isLoadMore = true;
            page++;
            initData();
        }
    }

    @Override
    public void load() {
        onLoadMore();
    }

    @Override
    public void Event(Oberserval.NotificationType type, Object bean) {

    }

    @Override
    public Oberserval.NotificationType getType() {
        return null;
    }
}
