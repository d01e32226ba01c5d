/*
 * Shows one user's paged list, fetched from ApiRepository2.getFollowMediaList with the status and
 * userId given at construction, in a RecyclerView inside a SmartRefreshLayout. initWidget builds
 * the adapter and views, registers with EventBus and calls onRefresh at once; pull and load-more
 * gestures reach onRefresh and onLoadMore only when the network is up. Both requests share
 * mPageNum: onRefresh restarts at page 1 and replaces the items, while onLoadMore asks for the
 * current page and appends. A NewsEvent of type 3 reloads the list and raises isRefresh, which
 * onBackPressed and onResume then read.
 */
package com.me.module.other.user.usercenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daldavex.norvano.R;
import com.zaldelia.pull.PullListener;
import com.me.common.eventbus.NewsEvent;
import com.me.common.util.NetworkHelper;
import com.me.common.util.ToastUtils;
import com.me.common.view.loading.CustomLoadingView;
import com.me.common.view.loading.LoadingImage;
import com.me.common.view.smartrefresh.NorvanoRefreshFooter;
import com.me.common.view.smartrefresh.NorvanoRefreshHeader;
import com.me.common.view.textview.NorvanoTextView;
import com.me.module.main.discover.bean.MyMediaBean;
import com.me.topnews.common.fragment.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.network.ApiRepository2;

import utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import observer.RequestObserver;

/**
 * 关注 - 粉丝 列表
 */
public class UserFollowFansListFragment extends BaseFragment implements PullListener {


    /**
     * Delay in milliseconds handed to finishRefresh and finishLoadMore, so the header or footer
     * closes half a second after the response or the offline check.
     */
    final int refreshTime = 500;

    /**
     * True until some response brings users; while it holds, a failed refresh covers the list with
     * the empty-list message.
     */
    private boolean isFirst = true;
    private final int PAGE_SIZE = 10;
    /**
     * Next page to request, counted from 1. A refresh with users leaves it at 2, and each
     * successful load-more adds one even when the page is empty, so load-mores for pages 2, 3 and
     * an empty page 4 leave it at 5.
     */
    private int mPageNum = 1;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.luck.picture.lib.R.id.loading)
    LoadingImage loading;
    @BindView(R.id.follow_list_footer_hint_textview)
    NorvanoTextView no_more;


    /**
     * Created in initWidget; getListSize and onResume read it, so they need initWidget to have
     * run.
     */
    private UserFollowFansAdapter mAdapter;
    private boolean isFromNotioncation = false;
    /**
     * Set by a type 3 NewsEvent; onResume clears it after redrawing the list, and onBackPressed
     * reports RESULT_OK only while it is still set.
     */
    private boolean isRefresh = false;

    private boolean isLoad = false;



    /**
     * List type sent with every request; the activity builds this fragment with 2, and the no-arg
     * constructor keeps 1.
     */
    private int status = 1;
    private int userId;

    public UserFollowFansListFragment() {
    }

    @SuppressLint("ValidFragment")
    public UserFollowFansListFragment(int status, int userId) {
        this.status = status;
        this.userId = userId;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_user_follow;
    }


    /**
     * Item count of the adapter; calling it before initWidget fails because mAdapter is still
     * null.
     */
    public int getListSize() {
        return mAdapter.getItemCount();
    }


    /**
     * WrongConstant is suppressed for passing OrientationHelper.VERTICAL to
     * LinearLayoutManager.setOrientation.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        if(NetworkHelper.isNetworkConnected(getActivity())){
            loading.setVisibility(View.GONE);
        }else{
            loading.setVisibility(View.VISIBLE);
            loading.setNotConnectedShow();
        }

        // Paired with the unregister in onDestroy; while registered, onEvent receives NewsEvents
        // on the main thread.
        EventBus.getDefault().register(this);

        // Starts with no items; the first successful onRefresh fills it through freshData.
        mAdapter = new UserFollowFansAdapter(null, this, userId);
        mRefreshLayout.setRefreshHeader(new NorvanoRefreshHeader(getActivity(), false));
        mRefreshLayout.setRefreshFooter(new NorvanoRefreshFooter(getActivity(), false));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // A pull hides the end-of-list hint; offline, no request is sent, the header closes after
        // refreshTime and a network-unavailable toast is posted.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                no_more.setVisibility(View.GONE);
                if (NetworkHelper.isNetworkConnected(getActivity())) {
                    UserFollowFansListFragment.this.onRefresh();
                } else {
                    mRefreshLayout.finishRefresh(refreshTime);
                    ToastUtils.postToast(R.string.toast_network_unavailable);
                }
            }
        });
        // Same guard as the pull listener, but for the footer and onLoadMore.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                no_more.setVisibility(View.GONE);
                if (NetworkHelper.isNetworkConnected(getActivity())) {
                    UserFollowFansListFragment.this.onLoadMore();
                } else {
                    mRefreshLayout.finishLoadMore(refreshTime);
                    ToastUtils.postToast(R.string.toast_network_unavailable);
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The loading state stays until the first refresh response hides the view or replaces it
        // with the empty or not-connected message.
        loading.setVisibility(View.VISIBLE);
        loading.setLoadingShow();
        // Reload from the loading view restarts at page 1.
        loading.setOnReloadListener(new CustomLoadingView.ReloadListener() {
            @Override
            public void onReload() {
                onRefresh();
            }
        });
        // The first fetch goes out right away, without the network check the pull listeners make.
        onRefresh();

    }


    @Override
    public boolean onBackPressed() {
        // RESULT_OK goes to the host activity only if a type 3 event arrived and no onResume has
        // cleared the flag since.
        if(isRefresh){
            getActivity().setResult(Activity.RESULT_OK);
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (loading != null) {
            loading.clearAnimation();
            loading = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewsEvent newsEvent) {
        // Only type 3 is handled; any other type is ignored. The list is reloaded now, and the
        // adapter is redrawn again in onResume.
        switch (newsEvent.type) {
            case 3:
                isRefresh = true;
                onRefresh();
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // bindToLifecycle ties the request to the fragment's lifecycle, so it is disposed at the
        // event matching the one it was made in.
        ApiRepository2.getInstance().getFollowMediaList(mPageNum, status, userId).compose(this.bindToLifecycle()).subscribe((RequestObserver<MyMediaBean>)
                new RequestObserver<MyMediaBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        mRefreshLayout.finishLoadMore(refreshTime);
                    }

                    @Override
                    public void onSuccess(MyMediaBean response) {
                        mRefreshLayout.finishLoadMore(refreshTime);
                        // The page advances on every success, before the empty check, so an empty
                        // page is not asked for again.
                        mPageNum++;

                        // An empty or missing page leaves the list and isFirst as they were.
                        if (response == null || response.users == null || response.users.size() == 0) {
                            return;
                        }
                        isFirst = false;
                        mAdapter.addData(response.users);
                    }
                }
        );
    }

    @Override
    public void onRefresh() {
        // Reset before the request so it asks for page 1.
        mPageNum = 1;
        ApiRepository2.getInstance().getFollowMediaList(mPageNum, status, userId).compose(this.bindToLifecycle()).subscribe((RequestObserver<MyMediaBean>) new RequestObserver<MyMediaBean>() {
            @Override
            public void onFailure(Throwable e) {
                mRefreshLayout.finishRefresh(refreshTime);
                // Once any data has loaded, a failed refresh keeps the current list and only
                // closes the header.
                if (isFirst) {
                    loading.setVisibility(View.VISIBLE);
                    loading.setNoContentShow(getString(R.string.follow_list_empty));
                }
            }

            @Override
            public void onSuccess(MyMediaBean response) {
                isLoad = true;
                LogUtils.log("MydiscoveryisLoad == true");
                mRefreshLayout.finishRefresh(refreshTime);
                // A null response shows the not-connected state, and a response without users
                // shows the empty message; either way mPageNum stays at 1 and the adapter keeps
                // its old items.
                if (response == null || response.users == null || response.users.size() == 0) {
                    if (response == null) {
                        loading.setVisibility(View.VISIBLE);
                        loading.setNotConnectedShow();
                    } else {
                        loading.setVisibility(View.VISIBLE);
                        loading.setNoContentShow(getString(R.string.follow_list_empty));
                    }
                } else {
                    isFirst = false;
                    loading.setVisibility(View.GONE);
                    // freshData replaces the items; mPageNum then becomes 2 so the next load-more
                    // continues from the second page.
                    mAdapter.freshData(response.users);
                    mPageNum++;
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is redrawn once per type 3 event, then the flag is cleared, which also stops a
        // later back press from reporting RESULT_OK.
        if (isRefresh) {
            mAdapter.notifyDataSetChanged();
            isRefresh = false;
        }
    }


}
