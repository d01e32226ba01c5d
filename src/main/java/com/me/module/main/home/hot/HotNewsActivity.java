/*
 * Shows a paged list of hot news with pull-to-refresh, load-more and a native ad object handed to
 * the list adapter. Loading is asynchronous: onRefresh and onLoadMore ask HotNewsRequester for
 * page mPage, and the answer returns as a HotNewsEvent on the main thread through EventBus.
 * onEvent then fills the adapter, advances mPage and turns load-more on or off. The activity
 * registers with EventBus in onCreate, unregisters in onDestroy, and forwards pause, resume and
 * destroy to the adapter.
 */
package com.me.module.main.home.hot;

import com.daldavex.norvano.R;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.zaldelia.pull.PullListener;
import com.zaldelia.pull.PullRecyclerView;
import com.me.common.activity.BaseToolbarActivity;
import com.me.common.entity.NewsEntity;
import com.me.common.eventbus.HotNewsEvent;
import com.me.common.view.loading.CustomLoadingView;
import com.me.common.view.loading.LoadingImage;
import com.me.common.view.refreshview.NorvanoRefreshHeadView;
import com.me.common.view.refreshview.SimpleRefreshMoreView;
import com.me.module.other.news.adapter.BaseNewsAdapter;
import com.me.module.other.news.bean.NewsListResponseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.LogUtils;
import newsshare.NewsDispatcher;

public class HotNewsActivity extends BaseToolbarActivity implements PullListener {

    public static final String HOT_NEWS = "hot_news_data";

    // 标题
    @BindView(R.id.center_title)
    TextView centerTitle;

    @BindView(R.id.hot_news_recyclerview)
    PullRecyclerView mRecyclerView;

    @BindView(R.id.loading_hot)
    LoadingImage mLoading;

    /**
     * Next page to request. onRefresh resets it to 1, and each response with a non-empty list
     * raises it by one, so onEvent also reads it to tell whether a reply belongs to a first-page
     * load.
     */
    private int mPage = 1;

    private BaseNewsAdapter mAdapter;

    /**
     * Ad size in pixels, set in initWidget before the ad request that passes them on.
     */
    private int adViewWidth = 0, adViewHeight = 0;

    private ATNative mATNative;

    private String placementId = "YOUR_PLACEMENT_ID";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hot_news;
    }

    @Override
    protected void initData() {
        // The first load takes the same path as a pull-down refresh, so it starts at page 1.
        onRefresh();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        //To obtain the width and height of AdView
        DisplayMetrics dm = getResources().getDisplayMetrics();
        adViewWidth = dm.widthPixels;
        // Height is three quarters of the screen width, truncated: a 1080-pixel-wide screen gives
        // 1080 * 0.75 = 810.
        adViewHeight = (int) (adViewWidth * 0.75F);

        // load native ad
        requestNativeAd();

        // The ad request must run first, because the adapter receives mATNative here; before
        // requestNativeAd the field is still null.
        mAdapter = new BaseNewsAdapter(this, mATNative, 1);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // This activity is the pull listener, so refresh and load-more gestures end up in
        // onRefresh and onLoadMore.
        mRecyclerView
                .setHeadRefreshView(new NorvanoRefreshHeadView(this))
                .setMoreRefreshView(new SimpleRefreshMoreView(this))
                .setUseRefresh(true)
                .setUseLoadMore(true)
                .setPullLayoutManager(manager)
                .setPullListener(this)
                .setPullItemAnimator(null)
                .build(mAdapter);
        // The reload action of the loading view, shown after a failed load, restarts from page 1.
        mLoading.setOnReloadListener(new CustomLoadingView.ReloadListener() {
            @Override
            public void onReload() {
                HotNewsActivity.this.onRefresh();
            }
        });

    }

    /**
     * Creates ATNative only once and reuses it on later calls, then sets the size extras and
     * starts a request; the listener only logs the outcome.
     */
    private void requestNativeAd() {
        if (mATNative == null) {
            mATNative = new ATNative(this, placementId, nativeNetworkListener);
        }

        Map<String, Object> localExtra = new HashMap<>();
        // size of the ad view
        localExtra.put("key_width", adViewWidth);
        localExtra.put("key_height", adViewHeight);

        localExtra.put("tt_image_height", 0);

        mATNative.setLocalExtra(localExtra);

        mATNative.makeAdRequest();

        LogUtils.log("native ad start to load ad------------- ");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEvent receive HotNewsEvent posts; it is paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Releases the adapter and clears the field, and resets the dispatcher listener to null,
        // dropping the references this screen set up.
        if (mAdapter != null) {
            mAdapter.unregister();
            mAdapter.onDestroy();
        }
        mAdapter = null;
        NewsDispatcher.getInstance().setListener(null);
    }

    @Override
    public void onLoadMore() {
        // Requests the current mPage, which onEvent has already moved past the last page shown;
        // mPage is not changed here.
        HotNewsRequester.getInstance().loadHotNews(mPage);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 also makes onEvent treat the reply as a first page.
        mPage = 1;
        HotNewsRequester.getInstance().loadHotNews(mPage);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final HotNewsEvent event) {
        // Only type 0 is handled, the type HotNewsRequester posts.
        if (event.type == 0) {
            if (mRecyclerView == null) {
                return;
            }
            mRecyclerView.onPullComplete();
            // A page above 1 means a load-more was pending, so its footer is also closed.
            if (mPage != 1) {
                mRecyclerView.onLoadMoreComplete();
            }

            if (event.isSuccess) {
                final NewsListResponseBean bean = event.data;
                if (bean == null) {
                    return;
                }
                mLoading.setVisibility(View.GONE);
                if (bean != null && bean.topList != null && bean.topList.size() > 0) {
                    mAdapter.setTopDatas(bean.topList);
                }
                if (bean != null && bean.list != null && bean.list.size() > 0) {
                    // Page 1 goes to addHeadData and later pages go to setMoreData. For example,
                    // after a refresh mPage is 1, the list is added as head data and mPage becomes
                    // 2, so the next onLoadMore asks for page 2.
                    if (mPage == 1) {
                        mAdapter.addHeadData(bean.list);
                    } else {
                        mAdapter.setMoreData(bean.list);
                    }
                    mPage++;
                    mRecyclerView.setUseLoadMore(true);
                    return;
                }

                // A successful reply with a missing or empty list ends paging: load-more is
                // switched off and mPage stays unchanged.
                mRecyclerView.setUseLoadMore(false);
            } else {
                // Any failure shows the not-connected state, whose reload calls onRefresh.
                mLoading.setVisibility(View.VISIBLE);
                mLoading.setNotConnectedShow();
                mRecyclerView.setUseLoadMore(false);
            }
        }
    }

    /**
     * Load results are only logged; the adapter uses the ATNative object itself.
     */
    ATNativeNetworkListener nativeNetworkListener = new ATNativeNetworkListener() {
        @Override
        public void onNativeAdLoaded() {
            LogUtils.log("native ad onNativeAdLoaded------------- ");
        }

        @Override
        public void onNativeAdLoadFail(AdError adError) {
            LogUtils.log("native ad onNativeAdLoadFail------------- " + adError.getFullErrorInfo());
        }
    };

    @Override
    public void onPause() {
        // The null check is needed because onDestroy sets mAdapter to null; the adapter is
        // notified before the superclass call.
        if (mAdapter != null) {
            mAdapter.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAdapter != null) {
            mAdapter.onResume();
        }
        super.onResume();
    }
}
