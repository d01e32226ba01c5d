/*
 * Shows a pull-to-refresh vertical list of media entries, filled from the paged media-list request
 * by reading the list field of each reply. initWidget sets up the list, the refresh header and the
 * footer, then requests page one. Pulling down calls onRefresh, which replaces the rows with page
 * one. Pulling up calls onLoadMore, which appends page mPageNum. The two paths share mPageNum and
 * isFirst, and isFirst decides whether an empty or failed refresh covers the list with a
 * placeholder.
 */
package com.me.module.main.discover.fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldelia.pull.PullListener;
import com.daldavex.norvano.R;
import com.me.common.eventbus.NewsEvent;
import com.me.common.util.NetworkHelper;
import com.me.common.util.ToastUtils;
import com.me.common.view.loading.CustomLoadingView;
import com.me.common.view.loading.LoadingImage;
import com.me.common.view.smartrefresh.NorvanoRefreshFooter;
import com.me.common.view.smartrefresh.NorvanoRefreshHeader;
import com.me.module.main.discover.adapter.DiscoverMediaAdapter;
import com.me.module.main.discover.bean.MyMediaBean;
import com.me.topnews.common.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.network.ApiRepository2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import observer.RequestObserver;

import app.userprofile.UserSession;

/**
 * onRefresh and onLoadMore serve as the PullListener callbacks. The refresh layout listeners and
 * the placeholder's reload button also call them directly.
 */
public class DiscoverMediaFragment extends BaseFragment implements PullListener
{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading)
    LoadingImage loading;
    
    private DiscoverMediaAdapter mAdapter;
    
    /**
     * True until any reply brings back at least one entry. While it is true, failed or empty
     * refreshes show a placeholder instead of keeping the current rows.
     */
    private boolean isFirst;
    
    /**
     * Sent with each request, so a full page holds 10 entries.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Holds the next page to request. A refresh that returns a non-empty first page sets it to 2.
     */
    private int mPageNum;
    private boolean isFromNotioncation;
    
    private boolean isRefresh;
    
    private boolean isLoad;

    /**
     * Delay in milliseconds passed to finishRefresh and finishLoadMore, so the header or footer
     * closes half a second later.
     */
    final int refreshTime = 500;

    /**
     * Starts with nothing loaded, next page 1 and no pending redraw.
     */
    public DiscoverMediaFragment()
    {
        isFirst = true;
        mPageNum = 1;
        isFromNotioncation = false;
        isRefresh = false;
        isLoad = false;
    }
    
    @Override
    protected int getContentLayoutId()
    {
        return R.layout.activity_discover_media;
    }
    
    /**
     * The lint suppression covers passing the OrientationHelper orientation constant to
     * setOrientation.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void initWidget(View root)
    {
        super.initWidget(root);

        // Offline, the placeholder shows the not-connected state at once. The lines after
        // onRefresh below replace it with the loading state either way.
        if (NetworkHelper.isNetworkConnected(getActivity()))
        {
            loading.setVisibility(View.GONE);
        }
        else
        {
            loading.setVisibility(View.VISIBLE);
            loading.setNotConnectedShow();
        }
        
        // Registered here and unregistered in onDestroy, which bounds when onEvent can be called.
        EventBus.getDefault().register(this);
        // The adapter starts with no data; freshData and addData fill it later.
        mAdapter = new DiscoverMediaAdapter(null, this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A zero change duration keeps item change updates from running the default change
        // animation.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.setAdapter(mAdapter);
        
        mRefreshLayout.setRefreshHeader(new NorvanoRefreshHeader(getActivity(), false));
        mRefreshLayout.setRefreshFooter(new NorvanoRefreshFooter(getActivity(), false));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // When offline the refresh header is closed after refreshTime and a toast is posted, with
        // no request sent. When online, onRefresh runs.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                if (NetworkHelper.isNetworkConnected(getActivity()))
                {
                    DiscoverMediaFragment.this.onRefresh();
                }
                else
                {
                    mRefreshLayout.finishRefresh(refreshTime);
                    ToastUtils.postToast(R.string.toast_network_unavailable);
                }
            }
        });
        // The bottom pull gets the same network check: offline it closes the footer and posts the
        // toast, online it calls onLoadMore.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout)
            {
                if (NetworkHelper.isNetworkConnected(getActivity()))
                {
                    DiscoverMediaFragment.this.onLoadMore();
                }
                else
                {
                    mRefreshLayout.finishLoadMore(refreshTime);
                    ToastUtils.postToast(R.string.toast_network_unavailable);
                }
            }
        });
        // The request for page one starts before the placeholder switches to the loading
        // animation. A non-empty reply hides the placeholder, and its reload button repeats this
        // refresh.
        onRefresh();
        loading.setVisibility(View.VISIBLE);
        loading.setLoadingShow();
        loading.setOnReloadListener(new CustomLoadingView.ReloadListener() {
            @Override
            public void onReload()
            {
                onRefresh();
            }
        });
    }
    
    @Override
    public void onDestroy()
    {
        // The null check is needed because unbind in the binding also sets loading to null.
        if (loading != null) {
            loading.clearAnimation();
            loading = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    
    /**
     * Runs on the main thread for each NewsEvent posted while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewsEvent newsEvent)
    {
        int type = newsEvent.type;
    }
    
    @Override
    public void onLoadMore()
    {
        // Asks for page mPageNum. Example: after a refresh that returned entries, mPageNum is 2,
        // so this fetches entries 11 to 20, and success moves it to 3.
        ApiRepository2.getInstance().getMediaList(mPageNum, PAGE_SIZE, UserSession.getInstance().getUserIdAsInt())
                .compose(bindToLifecycle())
                .subscribe(new RequestObserver<MyMediaBean>()
                {
                    @Override
                    public void onError(Throwable throwable)
                    {
                        mRefreshLayout.finishLoadMore(refreshTime);
                    }

                    @Override
                    public void onSuccess(MyMediaBean item)
                    {
                        mRefreshLayout.finishLoadMore(refreshTime);
                        // Any successful reply advances the page, even a null or empty one. An
                        // error leaves it as is, so the next pull repeats the same page.
                        mPageNum++;
                        if (item != null) {
                            // An empty or missing list changes nothing; a non-empty one goes to
                            // addData.
                            if (item.list == null || item.list.size() == 0)
                            {
                                return;
                            }
                            isFirst = false;
                            mAdapter.addData(item.list);
                        }
                    }
                });
    }
    
    @Override
    public void onRefresh()
    {
        int userId = UserSession.getInstance().getUserIdAsInt();
        // Requests page one. Only a non-empty reply sets the next page to 2, so the next
        // load-more fetches page two.
        ApiRepository2.getInstance().getMediaList(1, PAGE_SIZE, userId)
                .compose(bindToLifecycle())
                .subscribe(new RequestObserver<MyMediaBean>()
                {

                    @Override
                    public void onError(Throwable throwable)
                    {
                        mRefreshLayout.finishRefresh(refreshTime);
                        // On failure the header closes, and the no-content state appears only when
                        // nothing has been shown yet.
                        if (isFirst) {
                            loading.setVisibility(View.VISIBLE);
                            loading.setNoContentShow();
                        }
                    }

                    @Override
                    public void onSuccess(MyMediaBean item)
                    {
                        // Set on every successful reply, whatever it contains.
                        isLoad = true;
                        if (item != null && item.list != null && item.list.size() != 0)
                        {
                            isFirst = false;
                            loading.setVisibility(View.GONE);
                            mAdapter.freshData(item.list);
                            mPageNum = 2;
                        }
                        else
                        {
                            // The placeholder is only shown while nothing has been loaded yet
                            if (!isFirst) {
                                mRefreshLayout.finishRefresh(refreshTime);
                                return;
                            }
                            // With nothing loaded, a null reply shows the not-connected state and
                            // an empty list shows the no-content state.
                            if (item == null) {
                                loading.setVisibility(View.VISIBLE);
                                loading.setNotConnectedShow();
                            } else {
                                loading.setVisibility(View.VISIBLE);
                                loading.setNoContentShow();
                            }
                        }
                        // Every success path closes the header, here or through the early return
                        // above.
                        mRefreshLayout.finishRefresh(refreshTime);
                    }
                });
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        // When isRefresh is set, the list is redrawn once and the flag is cleared.
        if (isRefresh)
        {
            mAdapter.notifyDataSetChanged();
            isRefresh = false;
        }
    }
    
}
