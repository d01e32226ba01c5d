/*
 * Shows trending news in a pull-to-refresh list backed by two lists: listFirst holds the newest
 * batch and listSeconrd holds older items, and both are shared with TrendingListAdapter. Startup
 * data comes from the local database or, if none is found, from a network fetch. Pull-to-refresh,
 * the loading view and forced auto updates call getLastestNewsList, whose callback replaces both
 * lists. Scrolling near the end or showing the footer calls getEarlyNewsList, which appends older
 * items. The isRefreshing and isLoadingMore flags stop overlapping requests, and the newest
 * TrendingId is kept in ConfigManager under the DataId key so the next refresh can count new items
 * for a toast.
 */
package com.me.topnews.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.me.topnews.MyMainActivity;
import com.me.topnews.NewsDetailActivity;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.TrendingListAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.ListViewWithAdapterBean;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.bean.TrendingNewsEntity;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.interfaces.MyHttpCallBackWithTwoDefferentList;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.thread.ThreadPool;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.ReUseUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.LoadingImage;
import com.me.topnews.view.TopNewsViewPagerRecycle;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * TrendingNews
 */
public class TrendingNewsFragment extends MainBaseFragment<TrendingNewsEntity, TrendingNewsEntity,RefreshingXListView,TrendingListAdapter>
        implements AutoLoadingFooter.LoadViewListener, MyNewsListViewAdapter.NewsListViewApaterListener,
        RefreshingXListView.IXListViewListener,TopNewsViewPagerRecycle.OnTopNewsClick,AdapterView.OnItemClickListener,AbsListView.OnScrollListener{

    /**
     * Built lazily by getAutoLoadingFooter; onDestroy clears its listener and drops it.
     */
    private AutoLoadingFooter autoLoadingFooter = null;
    private TopNewsViewPagerRecycle topNewsRecycle = null;
    /**
     * When true, setTopImageNewsData refreshes the adapter once and clears the flag.
     */
    private boolean isListViewNeedRefresh = false;
    /**
     * Starts true, so setUserVisibleHintDelayImple skips setTopImageNewsData while it stays true;
     * that method sets it back to true.
     */
    private boolean isTopImageNewsRfreshinged = true;
    /**
     * Taken from the ReUseUtils pool by getBean and handed back to the pool in onDestroy.
     */
    private ListViewWithAdapterBean bean = null;
    /**
     * Newest TrendingId; it is written under the key ""+DataId before a refresh and reread by
     * checkUpdateCount.
     */
    private int LastestMaxId = 0;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(updateCount>0){
            showTopGreenToast(String.format(SystemUtil.getString(R.string.the_total_access_to_), updateCount));
        }else if (!NetUtil.isNetEnable(AppApplication.getApp()))
        {
            showTopGreenToast(SystemUtil.getString(R.string._toast_network_disconnected));
        }
        autoUpdate();
    }

    @Override
    protected void onCreateViewShow() {
        onDelayShow();
    }

    private void autoUpdate(){
        autoUpdate(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * google analytics screen log.
         */
        GoogleAnalyticsUtils.getInstance().screen("Trending");
    }

    @Override
    protected boolean hasGetData() {
        return (listFirst != null && listFirst.size() > 0) || (listSeconrd!=null && listSeconrd.size()>0);
    }

    /**
     * autoUpdate(false) refreshes only when the first item's SaveTime is more than 600 seconds
     * old.
     */
    @Override
    protected void setUserVisibleHintDelayImple() {
        if (!isTopImageNewsRfreshinged) {
            setTopImageNewsData(!isListSeconrdEmpty());
        }
        autoUpdate(false);
    }

    @Override
    public void clearRecommendNews(int newsId, int channelId) {
        // The older list is cleared only for this DataId; any other id just shows a test toast.
        if(DataId==-10010){
            getListSeonrd().clear();
            adapter.notifyDataSetChanged();
        }else {
            CustomToast.TestToast("TestToast:close HotRecomend News");
        }
    }


    @Override
    protected void getInitLocalData() {
        List<TrendingNewsEntity> trendingNewsEntityNowList = null;
        List<TrendingNewsEntity> trendingNewsEntityList = null;
        // Local data is read only while the stored trending count is not positive; the latest-news
        // callback resets it to 0.
        if (ConfigManager.getIntValue(Constants.TRENDING_COUNT_KEY) > 0) {
        } else {
            trendingNewsEntityNowList = NewsDBHelper.getInstance(AppApplication.getApp()).getAllTrendingNews(0, true);
            trendingNewsEntityList = NewsDBHelper.getInstance(AppApplication.getApp()).getAllTrendingNews(0, false);
        }


        if ((trendingNewsEntityNowList != null && trendingNewsEntityNowList.size() > 0) || (trendingNewsEntityList!=null && trendingNewsEntityList.size()>0) ) {
            if(trendingNewsEntityNowList != null && trendingNewsEntityNowList.size()>0) {
                getListFirst().addAll(trendingNewsEntityNowList);
                // MaxNewsId comes from the first "now" item and MinNewsId from the last older
                // item, both using CretaTime.
                MaxNewsId = getListFirst().get(0).CretaTime;
            }
            if(trendingNewsEntityList!=null && trendingNewsEntityList.size()>0) {
                getListSeonrd().addAll(trendingNewsEntityList);
                MinNewsId  = getListSeonrd().get(getListSeonrd().size()-1).CretaTime;
            }
            // Marks data as present so the base class treats local rows like a finished load.
            hasCallBack = true;
        } else {
            // Nothing is stored locally, so the first screen comes straight from the network.
            getLastestNewsList(false);
        }
    }

    @Override
    public boolean isShowTopNoMOreDataToast() {
        return false;
    }

    @Override
    public boolean isShowTopUPdateCountDataToast() {
        return false;
    }

    /**
     * 获取最新新闻
     *
     * @param isGetTopNews
     */
    private void getLastestNewsList(boolean isGetTopNews) {
        // Guard against overlapping refreshes; the callback clears it whatever the result.
        if (!isRefreshing) {
            isRefreshing = true;
            if (refreshingLIstener != null) {
                refreshingLIstener.onFreshing(isRefreshing);
            }
            MobclickAgent.onEvent(AppApplication.getApp(), "news_refreshing_" + "Trending");
            if (listFirst != null && listFirst.size() > 0) {
                // Records the newest id before the request so checkUpdateCount can compare it with
                // the fresh list.
                LastestMaxId = getListFirst().get(0).TrendingId;
            }
            if(LastestMaxId != 0)
            {
                // Skipped while the id is 0, so an empty list does not overwrite the stored mark.
                ConfigManager.setIntValue(""+DataId, LastestMaxId);
            }
            // The request passes false and 0 whatever isGetTopNews is.
            MainNewsManager.getInstanceManager().getTrendingNewsList(false, 0,
                    new MyHttpCallBackWithTwoDefferentList<ArrayList<TrendingNewsEntity>, ArrayList<TrendingNewsEntity>>() {
                        @Override
                        public void CallBack(HttpState httpState, ArrayList<TrendingNewsEntity> date, ArrayList<TrendingNewsEntity> old) {
                            getLeastestcallBackMathod(httpState, date,old);
                        }
                    });
        }
    }

    /**
     * 获取到最新新闻
     * @param httpState
     * @param date
     */
    private synchronized void getLeastestcallBackMathod(HttpState httpState, ArrayList<TrendingNewsEntity> date, ArrayList<TrendingNewsEntity> old) {
        // Synchronized because it runs from the network callback. On success both lists are
        // cleared and refilled: date becomes listFirst and old becomes listSeconrd. On failure the
        // UI is touched only when initialized and visible. The shared tail always stops the list
        // refresh and tells the listener that refreshing ended.
        isRefreshing = false;
        if (httpState == HttpState.Success) {
            MyLog("getLastestNewsListCallBack date.toString=" + date.toString());
            getListFirst().clear();
            getListFirst().addAll(0,date);//新内容添加到第一个
            getListSeonrd().clear();
            getListSeonrd().addAll(old);
            // For example, if the stored mark is the fourth item, updateCount becomes 3 and
            // setUserVisibleHint later shows it.
            updateCount = checkUpdateCount(date);
            // The UI is updated only after the root view exists and init has finished, so an early
            // callback just fills the lists.
            if (RootView != null && isInited) {
                setUserVisibleHintDelayShow();
            }
            ConfigManager.setIntValue(Constants.TRENDING_COUNT_KEY, 0);
            if (BaseActivity.getActivity() instanceof MyMainActivity) {
            }
            Interfaces.sharedInstance().startRatingPromptNotify();
        } else {
            if(isInited){
                if(getUserVisibleHint()) {
                    // A visible loading image already signals the state, so the toast is
                    // suppressed.
                    if (loadingImage == null || loadingImage.getVisibility() == View.GONE) {
                        showTopGreenToast(SystemUtil.getString(httpState == HttpState.NoDate ? R.string.no_more_data : R.string.the_network_is_not_connected_please_check_your_network_settings));
                    }
                    // -1 means no data and -2 means a network failure; neither passes the
                    // updateCount>0 toast check.
                    updateCount = (httpState == HttpState.NoDate ? -1 : -2);
                    if (!hasGetData()) {
                        setCustomLoadingError();
                    }
                }
            }
        }
        // 不论成功失败都设置
        hasCallBack = true;
        if (listView != null) {
            listView.stopRefresh();
        }
        // Repeats the reset from the success branch so a failed refresh also clears the stored
        // count.
        ConfigManager.setIntValue(Constants.TRENDING_COUNT_KEY, 0);
        if (refreshingLIstener != null) {
            refreshingLIstener.onFreshing(isRefreshing);
        }
    }

    /**
     * Counts the new items that come before the previously stored newest trending id,
     * and stores the id of the first new item.
     */
    private int  checkUpdateCount(ArrayList<TrendingNewsEntity> date) {
        // Returns the number of items ahead of the previously stored newest id and stores
        // date[0]'s id as the new mark. If the stored id is at index 3, the result is 3. A match
        // at index 0 gives 0, and no match gives date.size().
        int count = 0;
        if(date==null || date.size()==0) return count;
        count = date.size();
        // The old mark must be read before the next line overwrites it; reversing them would
        // always match at index 0 and report 0.
        LastestMaxId = ConfigManager.getIntValue(""+DataId);
        ConfigManager.setIntValue(""+DataId, date.get(0).TrendingId);
        TrendingNewsEntity newsEntity;
        for(int i=0; i<count; i++){
            newsEntity = date.get(i);
            if(newsEntity.TrendingId == LastestMaxId) {
                count = i;
                break;
            }
        }
        return count;
    }

    /**
     * 获取之前新闻
     */
    private void getEarlyNewsList() {
        // Guard against duplicate page loads from both onScroll and getLoadingView; every path
        // below clears it.
        if (!isLoadingMore) {
            isLoadingMore = true;
            if (NetUtil.isNetEnable(AppApplication.getApp())) {
                MyLog("network enable");
                // The cursor is the Sort value of the last older item, or 0 when that list is
                // empty.
                MainNewsManager.getInstanceManager().getTrendingNewsList(Constants.getEarlyNews,
                        listSeconrd != null && listSeconrd.size() > 0 ? listSeconrd.get(listSeconrd.size() - 1).Sort : 0,
                        new MyHttpCallBackWithTwoDefferentList<ArrayList<TrendingNewsEntity>, ArrayList<TrendingNewsEntity>>() {
                            @Override
                            public void CallBack(HttpState httpState, ArrayList<TrendingNewsEntity> date, ArrayList<TrendingNewsEntity> old) {
                                getEarlyNewsListCallBackMethod(httpState, date,old);
                            }
                        });
            } else {
                MyLog("network notenable");
                List<TrendingNewsEntity> newsEntityListByChannelID = null;
                if (newsEntityListByChannelID != null && newsEntityListByChannelID.size() > 0 && isPageNotScrolling()) {
                    MyLog("getEarlyNewsList newsEntityListByChannelID.toString():" + newsEntityListByChannelID.toString());
                    getListFirst().addAll(newsEntityListByChannelID);
                    MinNewsId = getListFirst().get(getListFirst().size() - 1).TrendingId;
                    adapter.notifyDataSetChanged();
                    isLoadingMore = false;
                } else {
                    // The flag is reset offline too, so the next scroll or footer display can try
                    // again.
                    isLoadingMore = false;
                    getAutoLoadingFooter().stopLoading(AppApplication.getApp().getString(R.string._toast_network_disconnected));
                }
            }
        }
    }

    /**
     * 之前新闻的加载
     *
     * @param httpState
     * @param date
     */
    private synchronized void getEarlyNewsListCallBackMethod(HttpState httpState, ArrayList<TrendingNewsEntity> date, ArrayList<TrendingNewsEntity> old) {

        // Only the old list is used for paging; date is ignored. Success appends it and takes
        // MinNewsId from the last item's TrendingId.
        isLoadingMore = false;
        if (httpState == HttpState.Success) {
            getListSeonrd().addAll(old);
            MinNewsId = getListSeonrd().get(getListSeonrd().size() - 1).TrendingId;
            adapter.notifyDataSetChanged();

        } else if (httpState == HttpState.NoDate) {
            getAutoLoadingFooter().stopLoading(AppApplication.getApp().getString(R.string.no_more_data));
        } else {
            getAutoLoadingFooter().stopLoading(AppApplication.getApp().getString(R.string._toast_network_disconnected));
        }
    }

    /**
     * 设置焦点新闻
     *
     * @param isShow
     */
    private void setTopImageNewsData(boolean isShow) {
        // With isShow true the adapter is refreshed only if flagged. With false and a top-news
        // view present, the older list is emptied.
        isTopImageNewsRfreshinged = true;
        if (isShow) {
            if (isListViewNeedRefresh) {
                adapter.notifyDataSetChanged();
                isListViewNeedRefresh = false;
            }
        } else {
            if (topNewsRecycle!=null ) {
                getListSeonrd().clear();
            }
        }
    }
    @Override
    protected void onHeaderRefreshing() {

    }

    @Override
    protected void onFooterRefreshing() {

    }

    @Override
    protected boolean isLoadDataOnCreate() {
        // Loading on create happens only while the newest list is empty.
        return listFirst == null || listFirst.size() == 0;
    }
    public ListViewWithAdapterBean getBean() {
        if (bean == null) {
            bean = ReUseUtils.getNewsFragment();
        }

        return bean;
    }

    @Override
    protected TrendingListAdapter getListViewAdapter() {
        // The adapter receives the lists from getListFirst and getListSeonrd, which the callbacks
        // change in place before calling notifyDataSetChanged.
        return new TrendingListAdapter(getListFirst(), this, getListSeonrd());
    }
    @Override
    protected  RefreshingXListView getListView(){
        listView = new RefreshingXListView(AppApplication.getApp());
        // onItemClick is empty; article opening goes through CLick(NewsEntity) from the adapter.
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        listView.setXListViewListener(this);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setDivider(null);
        return  listView;
    }

    @Override
    protected void RefreshingfListData() {

    }



    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Redraws rows on return, for example after setReadAll changed UnReadCount.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean getAllowEnterTransitionOverlap() {
        return super.getAllowEnterTransitionOverlap();
    }

    public AutoLoadingFooter getAutoLoadingFooter() {
        if (autoLoadingFooter == null) {
            autoLoadingFooter = new AutoLoadingFooter(AppApplication.getApp(), this);
        }
        return autoLoadingFooter;
    }

    @Override
    public void load() {
        getEarlyNewsList();
    }

    @Override
    public void onDestroy() {
        // Listeners and the adapter are detached before super.onDestroy. The bean is returned to
        // the ReUseUtils pool at the end, so this fragment must not touch it afterwards.
        if (listView != null) {
            listView.setXListViewListener(null);
            listView.setAdapter(null);
            listView.setOnItemClickListener(null);
            listView.removeAllViewsInLayout();
        }
        super.onDestroy();
        if (autoLoadingFooter != null) {
            autoLoadingFooter.setLoadViewListener(null);
            autoLoadingFooter = null;
        }
        if (topNewsRecycle != null) {
            bean.listView.removeHeaderView(topNewsRecycle);
            topNewsRecycle.setOnTopNewsClick(null);
            topNewsRecycle = null;
        }
        if (bean != null) {
            bean.adapter.onDestory();
            ReUseUtils.addNewsFragmentBean(bean);
            bean = null;
        }

        if (RootView != null) {
            RootView.removeAllViewsInLayout();
        }
    }


    @Override
    protected  void loadingClick(LoadingImage.LoadingImageType type) {
        getLastestNewsList(true);
    }

    @Override
    public void autoUpdate(boolean isMustRefresh) {
        // Runs only when the views exist, no refresh is in progress and the first item has a
        // positive SaveTime.
        if (listView != null && adapter != null && (listSeconrd != null || listSeconrd.size() != 0) && !isRefreshing
                && getListFirst().size() > 0 && getListFirst().get(0).SaveTime.intValue() > 0) {
            final TrendingNewsEntity newsEntity = getListFirst().get(0);
            // For example, with SaveTime 1000 and a current second of 1601, the gap is 601, which
            // exceeds 600 and triggers a refresh.
            if (isMustRefresh || (SystemUtil.getCurrentSecond() - newsEntity.SaveTime.intValue() > 600)) {

                // Delayed 200 ms, and visibility and isRefreshing are checked again inside because
                // either can change during the delay.
                RootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getUserVisibleHint() && !isRefreshing) {
                            // Jumps to the top so the refresh header is on screen before
                            // AutoRefreshing starts.
                            listView.setSelection(0);
                            listView.AutoRefreshing();
                        }
                    }
                },200);
            }
        }
    }
    /**
     * 新闻列表最底部view的获取
     *
     * @return
     */
    @Override
    public View getLoadingView() {
        View view;
        // Fewer than 10 older items counts as the end. For example, with 9 items the no-more
        // footer appears and no request is sent; otherwise a page load starts and the spinning
        // footer is shown.
        if (getListSeonrd().size() < 10) {
            view = getAutoLoadingFooter().getContentViewWithNoMoreDate();
        } else {
            load();
            view = getAutoLoadingFooter().getContentView();
        }
        return view;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Prefetch fires when exactly 8 rows remain below the visible window. For example,
        // totalItemCount 30, firstVisibleItem 17 and visibleItemCount 5 give 30-22=8.
        if (getListFirst().size() >= 10 &&
                totalItemCount - (firstVisibleItem + visibleItemCount) == 8) {
            getEarlyNewsList();
        }
    }

    @Override
    public void onRefresh() {
        getLastestNewsList(true);
    }

    @Override
    public void onLoadMore() {

    }


    @Override
    public void CLick(int NewsId) {

    }

    @Override
    public void CLick(NewsEntity data) {
        // Ignores fast repeated taps and clicks after the fragment is detached.
        if (!SystemUtil.isClickDoubleShort() && isAdded()) {
            NewsDetailActivity.newInstance(data);
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
    public void setReadAll(){
        // UnReadCount is zeroed in memory first so the redraw is immediate, and the database
        // update then runs on the thread pool.
        if(listFirst != null) {
            for (TrendingNewsEntity trendingNewsEntity : listFirst) {
                trendingNewsEntity.UnReadCount = 0;
            }
        }

        if(listSeconrd != null) {
            for (TrendingNewsEntity trendingNewsEntity : listSeconrd) {
                trendingNewsEntity.UnReadCount = 0;
            }
        }

        if(adapter != null)
            adapter.notifyDataSetChanged();
        ThreadPool.getThreadPool().addTask(new Runnable() {
            @Override
            public void run() {
                NewsDBHelper.getInstance().setAllTrendingRead();
            }
        });
    }

}
