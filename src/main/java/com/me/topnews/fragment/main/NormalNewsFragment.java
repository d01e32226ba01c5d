/*
 * Shows one news channel as a pull-to-refresh list: it fills the list from the local database
 * first, fetches the newest items from the server on refresh, and pages in older items from the
 * server or the database when the footer loads. Each successful refresh puts the new batch in
 * leastestNews and merges the previous batch into the front of listFirst, while recommended items
 * replace the second list. DataId -10010 is the hot channel, which takes its refresh from
 * NewsCacheUtils, adds a carousel header and controls video playback. The isRefreshing and
 * isLoadingMore flags keep requests from overlapping, and the two callbacks clear them. The list
 * view and adapter are borrowed from a reuse pool and returned to it in onDestroy.
 */
package com.me.topnews.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.loopj.android.http.RequestHandle;
import com.me.topnews.NewsDetailActivity;
import com.me.topnews.TopicDetailActivity;
import com.me.topnews.TrendingNewsListActivity;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.adapter.holder.VideoJVDViewHold;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.ListViewWithAdapterBean;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.bean.TrendingNewsEntity;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBackWithTwoDefferentList;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.DefaltTopicString;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.thread.ThreadPool;
import com.me.topnews.util.CommunicationIntent;
import com.me.topnews.util.CommunicationReceiver;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.ReUseUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.HotShufflingFigure;
import com.me.topnews.view.LoadingImage;
import com.me.topnews.view.ShowRatingPopDIalog;
import com.me.topnews.view.TopNewsViewPagerRecycle;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NormalNewsFragment extends MainBaseFragment<NewsEntity, NewsEntity, RefreshingXListView, MyNewsListViewAdapter>
        implements AutoLoadingFooter.LoadViewListener, MyNewsListViewAdapter.NewsListViewApaterListener, RefreshingXListView.IXListViewListener, TopNewsViewPagerRecycle.OnTopNewsClick, AdapterView.OnItemClickListener, AbsListView.OnScrollListener
{

    /**
     * Returned by getFunctionDescription, so it is the key under which addNOtionfication registers
     * this fragment's update receiver.
     */
    public final static String NEWS_LIST_UPDATE_ITEM = "com.norvano.newslist.update";
    /**
     * Static and shared by every instance: onItemClick points it at the clicked fragment's
     * listFirst just before opening a detail screen, so it always holds the list of the most
     * recent click.
     */
    public static List<NewsEntity> list = null;
    /**
     * 获取新闻列表的请求句柄
     */
    private RequestHandle getNormalNewsListHandle = null;
    /**
     * 刷新获取到的最新新闻
     */
    private ArrayList<NewsEntity> leastestNews = new ArrayList<NewsEntity>();
    /**
     * 自动加载的footerview
     */
    private AutoLoadingFooter autoLoadingFooter = null;
    /**
     * 图片新闻+常规新闻ViewPager
     */
    private TopNewsViewPagerRecycle topNewsRecycle = null;
    private int DATA_VERSION = -1;
    private boolean isListViewNeedRefresh = false;
    /**
     * Set to false at the end of getInitLocalData and back to true by setTopImageNewsData, so
     * setUserVisibleHintDelayImple applies the top data once after each initial load.
     */
    private boolean isTopImageNewsRfreshinged = true;
    /**
     * Pooled list view and adapter pair, created lazily by getBean and handed back to ReUseUtils
     * in onDestroy.
     */
    private ListViewWithAdapterBean bean = null;
    /**
     * 最大的newid
     */
    private int LastestMaxId = 0;
    /**
     * 轮播图
     */
    private HotShufflingFigure hotShufflingFigure = null;

    /**
     * Uses channel type 1 when the caller gives none.
     */
    public static MainBaseFragment getInstanceFragment(int DataId) {
        return getInstanceFragment(DataId, 1);
    }

    public static MainBaseFragment getInstanceFragment(int DataId, int channelType) {
        // Both values travel in the arguments Bundle under the keys DataId and DataType, so they
        // survive the framework re-creating the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("DataId", DataId);
        bundle.putInt("DataType", channelType);
        NormalNewsFragment fragment = new NormalNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // updateCount is set by the refresh callback: a positive count shows the new-item toast,
        // while the error codes -1 and -2 show nothing here.
        if (updateCount > 0) {
            showTopGreenToast(String.format(SystemUtil.getString(R.string.the_total_access_to_), updateCount));
        } else if (loadingImage == null && !NetUtil.isNetEnable(AppApplication.getApp())) {
            showTopGreenToast(SystemUtil.getString(R.string._toast_network_disconnected));
        }
        // Hiding the page cancels a pending request and clears isRefreshing, so the next show can
        // start a refresh. The hot-news request keeps no handle, so its flag stays set until its
        // callback clears it.
        if (isVisibleToUser) {
            autoUpdate();
        } else {
            cancerlGetData();
            if (DataId != -10010) {
                isRefreshing = false;
            }
        }
    }

    /**
     * Cancels the in-flight normal-channel request only when it is neither finished nor cancelled
     * already, and stops the header animation first so the list does not stay in its refreshing
     * state.
     */
    private void cancerlGetData() {
        if (getNormalNewsListHandle != null) {
            if (!(getNormalNewsListHandle.isFinished()) && !(getNormalNewsListHandle.isCancelled())) {
                MyLog("cancerlGetData cancerl!!!");
                if (listView != null) {
                    listView.stopRefresh();
                }
                getNormalNewsListHandle.cancel(true);
            } else {
                MyLog("cancerlGetData isFinished or isCancelled ");
            }
        }
    }

    @Override
    public void autoUpdate(boolean isMustRefreshing) {
        // While a refresh is running, every call here does nothing.
        if (!(isRefreshing)) {
            if (isMustRefreshing) {
                refreshing();
            } else if (NetUtil.isNetEnable(AppApplication.getApp())) {
                // An automatic refresh needs a ready list and adapter and no unmerged batch in
                // leastestNews.
                if ((listView != null) && (adapter != null) && (leastestNews == null || leastestNews.size() == 0)) {
                    listView.stopRefresh();
                    // The SaveTime > 600 test skips items with no real save time. Example:
                    // SaveTime 1000 and current second 1700 gives 700 > 600, so a refresh starts;
                    // at 1500 the gap is 500 and nothing happens.
                    if (getListFirst().size() > 0 && getListFirst().get(0).SaveTime > 600) {// 600 = 10/min*60s/min = 10*60
                        NewsEntity newsEntity = getListFirst().get(0);
                        if (SystemUtil.getCurrentSecond() - newsEntity.SaveTime > 600) {
                            refreshing();
                        }
                    }
                }
            }
        }
    }

    /**
     * Waits 200 ms and then checks visibility and isRefreshing again, because the page may have
     * been hidden or a refresh started meanwhile; setSelection(0) brings the header into view
     * before the list's own auto refresh starts.
     */
    private void refreshing() {
        RootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getUserVisibleHint() && !(isRefreshing)) {
                    listView.setSelection(0);
                    listView.AutoRefreshing();
                }
            }
        }, 200);
    }

    /**
     * 自动刷新
     */
    public void autoUpdate() {
        autoUpdate(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Channels with DataId 0 or -1 send no analytics event; any other id sends an event named
        // by its channel.
        if (DataId == 0 || DataId == -1) {
            MyLog("onCreate dataid = 0 or -1  !!!!");
        } else {
            GoogleAnalyticsUtils.getInstance().event(DefaltTopicString.getChannelNameById(DataId));
        }
    }

    @Override
    protected boolean hasGetData() {
        // True when either the merged list or the latest batch has items; it picks the request
        // size in getLastestNewsList and decides whether a failed refresh shows the loading error.
        return (listFirst != null && listFirst.size() > 0) || (leastestNews != null && leastestNews.size() > 0);
    }

    @Override
    protected void setUserVisibleHintDelayImple() {
        // Runs only once after each initial load, passing whether the recommended list has items.
        if (!isTopImageNewsRfreshinged) {
            setTopImageNewsData(!isListSeconrdEmpty());
        }
        autoUpdate();
    }

    @Override
    public void clearRecommendNews(int newsId, int channelId) {
        // Only the hot channel shows recommended items; on other channels the call just shows a
        // test toast.
        if (DataId == -10010) {
            if (listSeconrd != null && listSeconrd.size() != 0) {
                for (NewsEntity newsEntity : listSeconrd) {
                    if (newsEntity.ChannelId == channelId && newsEntity.NewsId == newsId) {
                        listSeconrd.remove(newsEntity);
                        // The break is required: removing from listSeconrd inside a for-each and
                        // then continuing would throw ConcurrentModificationException.
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        } else {
            CustomToast.TestToast("TestToast:close HotRecomend News");
        }
    }

    /**
     * get local data from database if has not data ,get NewsList from server
     */
    @Override
    protected void getInitLocalData() {
        ArrayList<NewsEntity> imagenewsCache = null;
        // The hot channel first restores its carousel from cached hot news, creating the figure on
        // demand.
        if (DataId == -10010) {
            imagenewsCache = NewsDBHelper.getInstance(AppApplication.getApp()).getHotNews(DataId);
            if (imagenewsCache != null && imagenewsCache.size() > 0) {
                if (hotShufflingFigure == null) {
                    hotShufflingFigure = new HotShufflingFigure();
                }
                hotShufflingFigure.addData(imagenewsCache);
            }
        }
        List<NewsEntity> newsCache = null;
        // Channels of the latest type use their own database query, and all other channels use the
        // per-channel query.
        if (DataType == Constants.LEASTES_CHANNEL_TYPE) {
            newsCache = NewsDBHelper.getInstance(AppApplication.getApp()).getLeastChannelLocalData(DataId, 0);
        } else {
            newsCache = NewsDBHelper.getInstance(AppApplication.getApp()).getNewsEntityListByChannelID(DataId, 0, 0, 0);
        }
        if (newsCache != null && newsCache.size() > 0) {
            getListFirst().addAll(newsCache);
            // MinNewsId and MaxNewsId hold PublishTime values despite their names, read from the
            // last and first items, so the cache is taken to be newest first.
            MinNewsId = getListFirst().get(getListFirst().size() - 1).PublishTime;
            MaxNewsId = getListFirst().get(0).PublishTime;
            // Marks the page as having data, the same as a finished network callback would.
            hasCallBack = true;
        } else {
            // An empty cache starts a network refresh instead.
            getLastestNewsList(false);
        }
        if (DataId == -10010) {
            // The carousel is fetched from the network only when none was cached.
            if (imagenewsCache == null || imagenewsCache.size() == 0) {
                getShufflingData();
            }
        }
        isTopImageNewsRfreshinged = false;
    }

    private void getShufflingData() {
        if (hotShufflingFigure == null) {
            hotShufflingFigure = new HotShufflingFigure();
        }
        hotShufflingFigure.refreshingData(getListView());
    }

    /**
     * 获取最新新闻列表（刷新操作）
     */
    private void getLastestNewsList(boolean isGetTopNews) {
        // Guards against overlapping refreshes; getLastestNewsListCallBack clears the flag, and so
        // does hiding a non-hot page.
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        if (refreshingLIstener != null) {
            refreshingLIstener.onFreshing(true);
        }
        hiddenTopToast();
        MobclickAgent.onEvent(AppApplication.getApp(), "news_refreshing_" + DataId);
        // The first load asks for 15 items; once data exists, a refresh asks for 6 to 8 from
        // getHotNewsCount.
        int size = 15;
        if (hasGetData()) {
            size = getHotNewsCount();
        }
        if (DataId == -10010) {
            // The hot channel refreshes through NewsCacheUtils and reloads the carousel together
            // with the list.
            NewsCacheUtils.getInstance().getHotNewsList(size, getLastestNewsListCallBack);
            //轮播图刷新
            getShufflingData();
        } else {
            if (listFirst != null && listFirst.size() > 0) {
                // Remembers the newest NewsId before the request and stores it in ConfigManager,
                // where checkUpdateCount reads it back.
                LastestMaxId = getListFirst().get(0).NewsId;
            }
            if (LastestMaxId != 0) {
                ConfigManager.setIntValue("" + DataId, LastestMaxId);
            }
            // MaxNewsId, the newest PublishTime held, goes with the getLastestNews flag; the
            // handle is kept so that hiding the page can cancel it.
            getNormalNewsListHandle = MainNewsManager.getInstanceManager().getNewsList(DataId, size, MaxNewsId, Constants.getLastestNews, getLastestNewsListCallBack);
        }
    }

    public static int getHotNewsCount() {
        // Picks the size from the current second modulo 3: 0 gives 8, 2 gives 7 and 1 gives 6.
        // Example: second 1000 gives 1000 % 3 = 1, so 6 items.
        int i = SystemUtil.getCurrentSecond() % 3;
        int size;
        if (i == 3 || i == 0) {
            size = 8;
        } else if (i == 2) {
            size = 7;
        } else {
            size = 6;
        }
        return size;
    }

    /**
     * 获取新闻更新条数
     */
    private int checkUpdateCount(ArrayList<NewsEntity> date) {
        int size = date.size();
        LastestMaxId = ConfigManager.getIntValue("" + DataId);
        ConfigManager.setIntValue("" + DataId, date.get(0).NewsId);
        for (int i = 0; i < size; i++) {
            NewsEntity newsEntity = date.get(i);
            if (newsEntity.NewsId == LastestMaxId) {
                size = i;
                break;
            }
        }
        return size;
    }

    @Override
    protected void onHeaderRefreshing() {
    }

    @Override
    protected void onFooterRefreshing() {
    }

    @Override
    protected boolean isLoadDataOnCreate() {
        // Asks for a load when the fragment is created only if nothing is in listFirst yet.
        return listFirst == null || listFirst.size() == 0;
    }

    public void getEarlyNewsList() {
        // isLoadingMore is cleared on every local path below, and by getEarlyNewsListCallBack for
        // the network path.
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        // The paging bound is the last NewsId of listFirst, else of leastestNews, else 0.
        MinHotNewsId = listFirst.size() > 0 ? listFirst.get(listFirst.size() - 1).NewsId : leastestNews.size() > 0 ? leastestNews.get(leastestNews.size() - 1).NewsId : 0;
        if (DataId == -10010) {
            List<NewsEntity> newsEntityListByChannelID = NewsDBHelper.getInstance(AppApplication.getApp()).getNewsEntityListByChannelID(DataId, 0, 0, MinHotNewsId);
            // Local rows are added only while isPageNotScrolling is true; otherwise the footer
            // shows the reached-bottom text even if rows were found.
            if (newsEntityListByChannelID != null && (newsEntityListByChannelID.size() > 0 && (isPageNotScrolling()))) {
                getListFirst().addAll(newsEntityListByChannelID);
                MinNewsId = getListFirst().get(getListFirst().size() - 1).PublishTime;
                adapter.notifyDataSetChanged();
                isLoadingMore = false;
            } else {
                getAutoLoadingFooter().stopLoading(SystemUtil.getString(R.string.has_arrive_the_bottom_click_to_refreshing));
                isLoadingMore = false;
            }
        } else if (NetUtil.isNetEnable(AppApplication.getApp()) && DataType == Constants.LEASTES_CHANNEL_TYPE) {
            MyLog("network enable");
            // Latest-type channels with a network connection page from the server, using the
            // oldest PublishTime held and 20 items per page.
            MainNewsManager.getInstanceManager().getNewsList(DataId, 20, MinNewsId, Constants.getEarlyNews, getEarlyNewsListCallBack);//onSuccess异步处理
        } else {
            MyLog("network notenable");
            List<NewsEntity> newsEntityListByChannelID = null;
            if (DataType == Constants.LEASTES_CHANNEL_TYPE) {
                // For latest-type channels the offline bound is a PublishTime rather than a
                // NewsId.
                MinHotNewsId = listFirst.size() > 0 ? listFirst.get(listFirst.size() - 1).PublishTime : leastestNews.size() > 0 ? leastestNews.get(leastestNews
                        .size() - 1).PublishTime : 0;
                newsEntityListByChannelID = NewsDBHelper.getInstance(AppApplication.getApp()).getLeastChannelLocalData(DataId, MinHotNewsId);
            } else {
                // With a network connection the saved-time limit from SystemUtil is passed;
                // without one it is 0.
                newsEntityListByChannelID = NewsDBHelper.getInstance(AppApplication.getApp())
                        .getNewsEntityListByChannelID(DataId, MinHotNewsId, NetUtil.isNetEnable(AppApplication.getApp()) ? SystemUtil.getLocalNewsSaveTime(0L) :
                                0, 0);
            }
            if (newsEntityListByChannelID != null && (newsEntityListByChannelID.size() > 0 && isPageNotScrolling())) {
                MyLog("getEarlyNewsList newsEntityListByChannelID.toString():" + newsEntityListByChannelID.toString());
                getListFirst().addAll(newsEntityListByChannelID);
                MinNewsId = getListFirst().get(getListFirst().size() - 1).PublishTime;
                adapter.notifyDataSetChanged();
                isLoadingMore = false;
            } else {
                // An empty result means the end of the list for normal channels and a lost
                // connection for latest-type channels, and the footer text says which.
                if (DataType != Constants.LEASTES_CHANNEL_TYPE) {
                    getAutoLoadingFooter().stopLoading(SystemUtil.getString(R.string.has_arrive_the_bottom_click_to_refreshing));
                    isLoadingMore = false;
                } else {
                    getAutoLoadingFooter().stopLoading(SystemUtil.getString(R.string._toast_network_disconnected));
                    isLoadingMore = false;
                }
            }
        }
    }

    private void getEarlyNewsListDelay() {
        // The 50 ms delay runs on the NewsCacheUtils handler, and the page must still be visible
        // with listFirst present when it fires.
        NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVisible() && listFirst != null) {
                    getEarlyNewsList();
                }
            }
        }, 50);
    }

    /**
     * With isShow true it refreshes the adapter if a refresh is pending; otherwise it empties the
     * recommended list, but only once the top-news view exists.
     */
    private void setTopImageNewsData(boolean isShow) {
        isTopImageNewsRfreshinged = true;
        if (isShow) {
            if (isListViewNeedRefresh) {
                adapter.notifyDataSetChanged();
                isListViewNeedRefresh = false;
            }
        } else {
            if (topNewsRecycle != null) {
                getListSeonrd().clear();
            }
        }
    }

    public ListViewWithAdapterBean getBean() {
        // Takes a list view and adapter pair from the ReUseUtils pool the first time it is needed.
        if (bean == null) {
            bean = ReUseUtils.getNewsFragment();
        }
        return bean;
    }

    @Override
    protected MyNewsListViewAdapter getListViewAdapter() {
        // Passes listFirst, leastestNews and this fragment as the adapter listener, then the
        // recommended list.
        getBean().adapter.setDataAndNewsListViewApaterListener(AppApplication.getApp(), getListFirst(), leastestNews, this);
        getBean().adapter.setRecommendListData(getListSeonrd());
        return getBean().adapter;
    }

    /**
     * Runs on each call, so every listener on the pooled list view is set again for this fragment.
     */
    @Override
    protected RefreshingXListView getListView() {
        if (bean == null) {
            getBean();
        }
        bean.listView.setOnItemClickListener(this);
        bean.listView.setXListViewListener(this);
        // On the hot channel any scroll clears the video full-screen flag.
        if (DataId == -10010) {
            /**
             * 滚动时重置视频全屏状态
             */
            bean.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    VideoJVDViewHold.lastSatueFullScreen = false;
                }
            });
        }
        bean.listView.stopRefresh();
        bean.listView.setSelection(0);
        bean.listView.setOverScrollMode(View.OVER_SCROLL_NEVER);//去掉底部阴影滑动到底部
        // Registers the detail-update receiver every time the list view is requested.
        addNOtionfication();
        bean.listView.setDivider(null);
        bean.listView.stopRefresh();
        View.OnClickListener listener = null;
        // Other channels pass a null listener, which replaces any listener left by an earlier user
        // of the pooled adapter.
        if (DataId == -10010) {
            listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When a view is created, playback pauses only if no visible row holds a video
                    // item; finding one returns before PauseAll.
                    int childCount = bean.listView.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        View childAt = bean.listView.getChildAt(i);
                        BaseHolder tag = (BaseHolder) childAt.getTag();
                        if (tag != null && tag.getHolderType() == MyNewsListViewAdapter.VideoITem) {
                            return;
                        }
                    }
                    VideoJVDViewHold.PauseAll();
                }
            };
        }
        bean.adapter.setOnCreateViewListener(listener);
        return bean.listView;
    }

    @Override
    protected void showShuffling() {
        // Puts the cached carousel into the list, and only on the hot channel.
        if (hotShufflingFigure != null && DataId == -10010) {
            hotShufflingFigure.showDataIfCache(bean.listView);
        }
    }

    @Override
    protected void RefreshingfListData() {
    }

    @Override
    public boolean getAllowEnterTransitionOverlap() {
        return super.getAllowEnterTransitionOverlap();
    }

    public AutoLoadingFooter getAutoLoadingFooter() {
        if (autoLoadingFooter == null) {
            // Created once with this fragment as its load listener, so footer taps reach load.
            autoLoadingFooter = new AutoLoadingFooter(AppApplication.getApp(), this);
        }
        return autoLoadingFooter;
    }

    @Override
    public void load() {
        // On normal channels a footer tap scrolls to the top and refreshes; on latest-type
        // channels it pages older items after a 50 ms delay.
        if (DataType != Constants.LEASTES_CHANNEL_TYPE) {
            listView.setSelection(0);
            listView.AutoRefreshing();
        } else {
            getEarlyNewsListDelay();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (autoLoadingFooter != null) {
            autoLoadingFooter.setLoadViewListener(null);
            autoLoadingFooter = null;
        }
        if (topNewsRecycle != null) {
            if (bean != null && bean.listView != null) {
                bean.listView.removeHeaderView(topNewsRecycle);
            }
            topNewsRecycle.setOnTopNewsClick(null);
            topNewsRecycle = null;
        }
        if (hotShufflingFigure != null) {
            if (bean != null && bean.listView != null) {
                bean.listView.removeHeaderView(hotShufflingFigure.getContentView());
            }
            hotShufflingFigure = null;
        }
        OberservalCenter.getDefaultCenter().removeNotification(oberservalEvent);
        if (bean != null) {
            // Clears the pooled list's contents, returns the bean and drops the reference so it
            // cannot be returned twice.
            ReUseUtils.removeAllViewINList(bean.listView);
            ReUseUtils.addNewsFragmentBean(bean);
            bean = null;
        }
    }

    private MyHttpCallBackWithTwoDefferentList<ArrayList<NewsEntity>, ArrayList<NewsEntity>> getLastestNewsListCallBack = new MyHttpCallBackWithTwoDefferentList<ArrayList<NewsEntity>, ArrayList<NewsEntity>>() {
        @Override
        public void CallBack(HttpState httpState,
                             ArrayList<NewsEntity> date,
                             ArrayList<NewsEntity> RecomendNews) {
            // The flag, the handle and the listener are reset first in every outcome, success,
            // cancel or failure, so a new refresh can start.
            isRefreshing = false;
            getNormalNewsListHandle = null;
            if (refreshingLIstener != null) {
                refreshingLIstener.onFreshing(false);
            }
            if (httpState == HttpState.Success) {
                MyLog("getLastestNewsListCallBack date.toString=" + date.toString());
                if (leastestNews.size() > 0) {
                    // The previous batch joins the main list before the new batch replaces it, so
                    // each item is shown only once.
                    getListFirst().addAll(0, leastestNews);
                }
                leastestNews.clear();
                /**
                 * 最新新闻
                 */
                leastestNews.addAll(date);
                /**
                 * 推荐新闻
                 */
                if (RecomendNews != null && RecomendNews.size() > 0) {
                    for (NewsEntity newsEntity : RecomendNews) {
                        // Recommended items are stored under HOTNEWSRECOMENDID plus DataId, which
                        // keeps them apart from the channel's own rows in the database.
                        newsEntity.ChannelId = Constants.HOTNEWSRECOMENDID + DataId;
                    }
                    NewsDBHelper.getInstance(AppApplication.getApp()).saveNews(RecomendNews);
                    getListSeonrd().clear();
                    getListSeonrd().addAll(RecomendNews);
                } else {
                    //恢复
                    getListSeonrd().clear();
                }
                // The new bounds come from the fresh batch; when it is empty they are taken from
                // listFirst instead.
                if (leastestNews.size() > 0) {
                    MaxNewsId = leastestNews.get(0).PublishTime;
                    MinNewsId = leastestNews.get(leastestNews.size() - 1).PublishTime;
                } else {
                    MaxNewsId = getListFirst().get(0).PublishTime;
                    MinNewsId = getListFirst().get(getListFirst().size() - 1).PublishTime;
                }
                updateCount = checkUpdateCount(date);
                // Shows the refresh result once the page's views exist and it is initialised.
                if (RootView != null && isInited) {
                    setUserVisibleHintDelayShow();
                }
            } else if (httpState == HttpState.Cancerl) {//手动取消，不显示无网络操作
            } else {
                if (isInited && isVisible()) {
                    if (loadingImage == null || loadingImage.getVisibility() == View.GONE) {
                        showTopGreenToast(SystemUtil.getString(httpState == HttpState.NoDate ? R.string.no_more_data :
                                R.string.the_network_is_not_connected_please_check_your_network_settings));
                    }
                    // -1 means no data and -2 means any other failure; neither is positive, so
                    // setUserVisibleHint shows no count toast.
                    updateCount = (httpState == HttpState.NoDate) ? -1 : -2;
                    // With nothing to show at all, the loading error screen replaces the empty
                    // list.
                    if (!hasGetData()) {
                        setCustomLoadingError();
                    }
                }
            }
            // Set in every outcome, so the page counts as answered even after a failure.
            hasCallBack = true;
            if (listView != null) {
                listView.stopRefresh();
                // The rating dialog is offered 100 ms after the list stops refreshing, and only if
                // the page is still visible.
                listView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isVisible()) {
                            ShowRatingPopDIalog.getInstance().show();
                        }
                    }
                }, 100);
            }
        }
    };
    private MyHttpCallBackWithTwoDefferentList<ArrayList<NewsEntity>, ArrayList<NewsEntity>> getEarlyNewsListCallBack = new MyHttpCallBackWithTwoDefferentList<ArrayList<NewsEntity>, ArrayList<NewsEntity>>() {
        @Override
        public void CallBack(HttpState httpState, ArrayList<NewsEntity> date, ArrayList<NewsEntity> recomendNews) {
            // Cleared first, so any outcome allows the next page request.
            isLoadingMore = false;
            if (httpState == HttpState.Success) {
                if (MinNewsId == 0) {//避免第一页之前还有几条没有删除的数据
                    getListFirst().clear();
                }
                getListFirst().addAll(date);
                // The oldest PublishTime becomes the bound for the next page request.
                MinNewsId = getListFirst().get(getListFirst().size() - 1).PublishTime;
                adapter.notifyDataSetChanged();
            }
            else {
                // No data shows the no-more-data text in the footer; any other failure shows the
                // disconnected text.
                if (httpState == HttpState.NoDate) {
                    getAutoLoadingFooter().stopLoading(AppApplication.getApp().getString(R.string.no_more_data));
                } else {
                    getAutoLoadingFooter().stopLoading(AppApplication.getApp().getString(R.string._toast_network_disconnected));
                }
            }
        }
    };

    @Override
    protected void loadingClick(LoadingImage.LoadingImageType type) {
        // Tapping the loading image starts a full refresh, which is still blocked while another
        // refresh runs.
        getLastestNewsList(true);
    }

    @Override
    public View getLoadingView() {
        View contentView;
        // Both branches return the footer view and schedule a delayed page load; for latest-type
        // channels it goes through load.
        if (DataType != Constants.LEASTES_CHANNEL_TYPE) {
            contentView = getAutoLoadingFooter().getContentView();
            getEarlyNewsListDelay();
        } else {
            load();
            contentView = getAutoLoadingFooter().getContentView();
        }
        return contentView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Lists with fewer than 10 items return at once.
        if (getListFirst().size() < 10) {
            return;
        }
        if (totalItemCount - (firstVisibleItem + visibleItemCount) == 8) {
        }
    }

    @Override
    public void onRefresh() {
        // A pull on the list header leads here and starts a refresh of the newest items.
        MyLog("onRefresh");
        getLastestNewsList(true);
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void CLick(int NewsId) {
    }

    @Override
    public String getFunctionDescription() {
        return NEWS_LIST_UPDATE_ITEM;
    }

    /**
     * Copies comment, collected and vote data from an updated item into the first match in
     * leastestNews, else in listFirst, else against the first recommended item, after saving it to
     * the database.
     */
    private Oberserval.OberservalEvent oberservalEvent = new Oberserval.OberservalEvent() {

        @Override
        public void Event(Oberserval.NotificationType notificationType, Object object) {
            if (notificationType == Oberserval.NotificationType.NewsDetailUpdate) {
                // Payloads that are not a NewsEntity are ignored.
                if (object instanceof NewsEntity) {
                    NewsEntity intentRecevId = (NewsEntity) object;
                    NewsDBHelper.getInstance(AppApplication.getApp()).updateNewsCommentCountAndCollectedInfo(intentRecevId);
                    boolean run = false;
                    if (leastestNews != null && leastestNews.size() > 0) {
                        for (NewsEntity newsEntity : leastestNews) {
                            if (intentRecevId.NewsId.equals(newsEntity.NewsId)) {
                                newsEntity.CommentCount = intentRecevId.CommentCount;
                                newsEntity.IsCollected = intentRecevId.IsCollected;
                                newsEntity.IsDown = intentRecevId.IsDown;
                                newsEntity.IsUp = intentRecevId.IsUp;
                                newsEntity.UpCount = intentRecevId.UpCount;
                                newsEntity.DownCount = intentRecevId.DownCount;

                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                run = true;
                                break;
                            }
                        }
                    }
                    if (!run && (getListFirst() != null && getListFirst().size() > 0)) {
                        for (NewsEntity newsEntity : getListFirst()) {
                            if (intentRecevId.NewsId.equals(newsEntity.NewsId)) {
                                newsEntity.CommentCount = intentRecevId.CommentCount;
                                newsEntity.IsCollected = intentRecevId.IsCollected;
                                newsEntity.IsDown = intentRecevId.IsDown;
                                newsEntity.IsUp = intentRecevId.IsUp;
                                newsEntity.UpCount = intentRecevId.UpCount;
                                newsEntity.DownCount = intentRecevId.DownCount;

                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                run = true;
                                break;
                            }
                        }
                    }
                    // Only the first recommended item is compared.
                    if (!run && (getListSeonrd() != null && getListSeonrd().size() > 0)) {
                        NewsEntity newsEntity = getListSeonrd().get(0);
                        if (intentRecevId.NewsId.equals(newsEntity.NewsId)) {
                            newsEntity.CommentCount = intentRecevId.CommentCount;
                            newsEntity.IsCollected = intentRecevId.IsCollected;
                            newsEntity.IsDown = intentRecevId.IsDown;
                            newsEntity.IsUp = intentRecevId.IsUp;
                            newsEntity.UpCount = intentRecevId.UpCount;
                            newsEntity.DownCount = intentRecevId.DownCount;

                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        }

        @Override
        public Oberserval.NotificationType getType() {
            return Oberserval.NotificationType.NewsDetailUpdate;
        }
    };

    private void addNOtionfication() {
        // The receiver is keyed by NEWS_LIST_UPDATE_ITEM and this fragment's identification, and
        // passes the intent's main data on to oberservalEvent.
        OberservalCenter.addCommunicationReceiver(getFunctionDescription(), new CommunicationReceiver(getIdentification()) {
            @Override
            public void onDataUpdate(CommunicationIntent intent) {
                if (intent != null) {
                    Serializable mainData = intent.getMainData();
                    oberservalEvent.Event(Oberserval.NotificationType.NewsDetailUpdate, mainData);
                }
            }
        });
    }

    /**
     * 按文章类型打开对应的详情页
     *
     * @param data
     */
    @Override
    public void CLick(NewsEntity data) {
        // Ignores quick repeated taps and taps once the fragment is detached.
        if (SystemUtil.isClickDoubleShort() || !isAdded()) {
            return;
        }
        // ArticleType 1 opens the news detail, 1024 the trending list and 2048 a topic; any other
        // type opens nothing.
        if (data.ArticleType == 1) {
            NewsDetailActivity.newInstance(data);
        } else if (data.ArticleType == 1024) {
            TrendingNewsListActivity.newsInstance(TrendingNewsEntity.newsEntityToTrendingEntity(data));
        } else if (data.ArticleType == 2048) {
            TopicDetailActivity.newIntsanceForNgobroal(BaseActivity.getActivity(), data.NewsId);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BaseHolder<NewsEntity> tag = (BaseHolder<NewsEntity>) view.getTag();
        if (tag != null) {
            tag.setTitleGray();
            NewsEntity date = tag.date;
            // Rows without data act as a refresh trigger at one position: leastestNews.size() + 1,
            // plus one more when the carousel has data. Example: 5 new items and a filled carousel
            // give position 7.
            if (date == null) {
                int p = leastestNews.size() + 1;
                if (hotShufflingFigure != null && hotShufflingFigure.getDataList().size() > 0) {
                    p++;
                }
                if (position == p) {
                    CustomToast.TestToast("refreshing");
                    listView.setSelection(0);
                    listView.AutoRefreshing();
                }
            } else {
                // The item is stamped with this channel and marked read before opening, so the
                // database update uses the right channel id.
                date.ChannelId = DataId;
                date.IsRead = true;
                tag.setTitleGray();
                list = getListFirst();
                CLick(date);
                updateNewsIsRead(date);
            }
        }
    }

    private void updateNewsIsRead(final NewsEntity date) {
        // The read flag is copied to the first matching item in listFirst on the calling thread
        // and saved to the database in the background.
        int size = getListFirst().size();
        for (int i = 0; i < size; i++) {
            // The null check keeps equals from being called on a missing NewsId.
            if (date.NewsId != null && date.NewsId.equals(getListFirst().get(i).NewsId)) {
                getListFirst().get(i).IsRead = true;
                break;
            }
        }
        ThreadPool.getThreadPool().addTask(new Runnable() {
            @Override
            public void run() {
                NewsDBHelper.getInstance(AppApplication.getApp()).setNewsEntityRead(date.NewsId, date.ChannelId);
            }
        });
    }

    public void setRootViewVisible(int visible) {
        // Does nothing before the root view exists.
        if (RootView != null) {
            RootView.setVisibility(visible);
        }
    }

    /**
     * Receives true when getLastestNewsList starts a refresh and false when its callback runs.
     */
    public interface RefreshingLIstener {
        void onFreshing(boolean isRefreshing);
    }
}
