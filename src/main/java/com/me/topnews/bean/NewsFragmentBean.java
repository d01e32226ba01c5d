/*
 * Holds the news list state for one channel and binds it to a pull-to-refresh list view, acting as
 * that list's adapter listener, footer loader, pager observer and top-news click handler. The
 * constructor inflates the layout and wires the listeners; getLocalDate then fills listNews and
 * listTopNews from the local databases or starts a fetch, and onCreateView hands back the root
 * view and schedules the first display. Newer items are inserted at the front of listNews and
 * older ones appended at the end, and MaxNewsId and MinNewsId track the PublishTime at each end.
 * The flags isRefreshing, isLoadingMore and isGetTopNews are set when a request starts and cleared
 * when it finishes, and initAllData resets the data so the same bean can serve another channel.
 */
package com.me.topnews.bean;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.listener.ListViewScrollListener;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.thread.ThreadPool;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.CustomLoadingView;
import com.me.topnews.view.TopGreenToast;
import com.me.topnews.view.TopNewsViewPagerRecycle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 动态数据封装类
 *
 *             显示数据的封装类，list显示数据统一按通道显示
 */
public class NewsFragmentBean implements
        CustomLoadingView.OnNoContentAndNoConnectedCLickListerner, MyNewsListViewAdapter.NewsListViewApaterListener, AutoLoadingFooter.LoadViewListener, Oberserval.OberservalEvent, TopNewsViewPagerRecycle.OnTopNewsClick {

    /**
     * Asked before showing data or toasts; when no instance is set, getUserVisibleHint treats the
     * page as visible.
     */
    public static interface  IsFragmentVisiable
    {
        public boolean isVisiable();
    }

    /**
     * Receives UI state changes: setVisiable(false) when data is shown, setNoDate or
     * setNotConnected from setCustomLoadingError, and item clicks as a view tagged with the NewsId
     * under R.string.View_tag_key.
     */
    public static interface NewsFragmentBeanListener {
        public void setVisiable(boolean isVisiable);

        public void setNoDate();

        public void setNotConnected();

        public void OnItemClickListner(View v);
    }

    /**
     * Holds the PublishTime of the first entry of listNews, and getLocalDate passes it to the
     * cache query; 0 means nothing has been loaded yet.
     */
    public int MaxNewsId = 0;//新闻的最大ID
    /**
     * Reset to -1 two seconds after showPullToRefreshGetNewsCountNotity shows its notice;
     * delayShowDate toasts the count only when it is not -1.
     */
    public int updateCount = -1;//更新新闻的数量 -1表示没有待提示的数量
    /**
     * Holds the PublishTime of the last entry of listNews and is the starting point
     * getEarlyNewsList passes to the cache query for older news.
     */
    public int MinNewsId = 0;//新闻的最小ID
    public int ChannelId = 0;//当前频道的id
    public boolean hasCallBack = false;//当前是否有数据回来 控制加载最开始的数据
    public boolean isRefreshing = false;//是否在刷新中
    public boolean isLoadingMore = false;//是否在加载更多中
    public TopNewsViewPagerRecycle topNewsRecycle = null;//顶部新闻的viewpager

    //加载更多的View
    public AutoLoadingFooter autoLoadingFooter = null;

    /**
     * The same list object is handed to the adapter in initView, so it must be changed in place
     * and followed by notifyDataSetChanged rather than replaced.
     */
    public ArrayList<NewsEntity> listNews = new ArrayList<NewsEntity>();

    /**
     * Besides feeding the header pager, a non-empty list shifts item positions by one more in
     * getItemPosition.
     */
    public ArrayList<ImageNewsEntity> listTopNews = new ArrayList<ImageNewsEntity>();
    //新闻显示主界面
    public RefreshingXListView listView = null;

    public TextView notyview;

    public MyNewsListViewAdapter adapter;//新闻的adapter

    private boolean isListViewNeedRefresh = false;//这个主要是适应顶部新闻前删掉下面对应的新闻的

    private boolean isGetTopNews = false;//标志当前是否有顶部新闻的线程正在执行
    private IsFragmentVisiable fragmentVisiable = null;
    private boolean hasGetImageNewsBack = false;

    public View rootView = null;//每一个fragment的都有一个对应的view

    /**
     * Set by the first onCreateView; callbacks that arrive before that only store data and leave
     * the views untouched.
     */
    public boolean isInited = false;// 是否初始化
    /**
     * Once true, delayShowDate does nothing, so the first display happens at most once per reset.
     */
    public boolean isAdapterNotify = false;// 适配器是否通知

    public NewsFragmentBeanListener newsFragmentBeanListener = null;
    /**
     * Updated by Event with the latest notification type received.
     */
    private Oberserval.NotificationType pagerState = Oberserval.NotificationType.Motionless;

    /**
     * Inflating with a null parent and wiring the views at once means listView and adapter exist
     * before any data loading starts.
     */
    public NewsFragmentBean() {
        rootView = View.inflate(AppApplication.getApp(), R.layout.main_news_fragment_layout, null);
        initView();
    }

    /**
     * 因为一个listview不能同时被多个ViewGroup有 这里需要把ListView先从父容器显示中移除 然后再attach到父容器显示中
     *
     * @return
     */
    public View GetlistView() {
        if (listView != null) {
            ViewGroup parent = (ViewGroup) listView.getParent();
            if (parent != null) {
                parent.removeView(listView);
            }
        }
        return listView;
    }

    public void setIsFragmentVisiable(IsFragmentVisiable isFragmentVisiable) {
        this.fragmentVisiable = isFragmentVisiable;
    }

    public View onCreateView() {
        // A view can have only one parent, so rootView is detached from any earlier container
        // before being returned for reuse.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Only the first call after a reset decides the initial state: cached data with a callback
        // shows the list after 200 ms, a callback with an empty list reports the no-data or
        // offline state, and no callback yet leaves both for the fetch callback.
        if (!isInited && listNews.size() > 0 && hasCallBack) {
            delayShowDate(200);
        } else if (!isInited && hasCallBack && listNews.size() == 0) {
            setCustomLoadingError();
        }
        isInited = true;

        return rootView;
    }

    public void setUserVisibleHint(boolean isUserVisibleHit) {
    }

    /**
     * Pull-to-load is disabled here because older items are loaded by the scroll listener and the
     * footer instead; refresh and item clicks are forwarded to this bean's own methods.
     */
    public synchronized void initView() {
        listView = rootView.findViewById(R.id.main_news_fragment_layout_listView);
        listView.setPullLoadEnable(false);
        notyview = rootView.findViewById(R.id.main_news_fragment_layout_notiy_tv);
        listView.setPullRefreshEnable(true);
        adapter = new MyNewsListViewAdapter(AppApplication.getApp(), listNews, this);
        listView.setAdapter(adapter);
        listView.setXListViewListener(new RefreshingXListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                onRefreshListner();
            }

            @Override
            public void onLoadMore() {
                onLoadMoreListner();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClickListener(parent, view, position, id);
            }
        });
        autoLoadingFooter = new AutoLoadingFooter(AppApplication.getApp(), this);
        // The subclass's own onScroll runs first, then this bean checks whether to load more.
        listView.setOnScrollListener(new ListViewScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                onScrollListener(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
    }

    private void showTopNewsData() {
        if (listTopNews.size() > 0) {
            getTopNewsRecycle().setDate(listTopNews);
            // Removing before adding keeps the single header instance from being added twice.
            listView.removeHeaderView(getTopNewsRecycle());
            listView.addHeaderView(getTopNewsRecycle());
        }
    }

    public void getLocalDate() {// 得到和新闻数据相关的本地数据
        // Both queries use ChannelId, so it must be set before this is called.
        List<ImageNewsEntity> localdate = TopNewsDBHelper.getInstance(AppApplication.getApp())
                .getImageNewsEntitiesFromLocal(ChannelId, 0);
        // When the network is off the save-time argument is 0 instead of
        // SystemUtil.getLocalNewsSaveTime(0), so the cache query differs between online and
        // offline.
        List<NewsEntity> listCacheNews = NewsDBHelper.getInstance(AppApplication.getApp()).getNewsEntityListByChannelID(ChannelId, MaxNewsId, NetUtil.isNetEnable(AppApplication.getApp()) ? SystemUtil.getLocalNewsSaveTime(0) : 0, 0);
        if (listCacheNews != null && listCacheNews.size() > 0) {
            listNews.addAll(listCacheNews);
            MinNewsId = listNews.get(listNews.size() - 1).PublishTime;
            MaxNewsId = listNews.get(0).PublishTime;
            // Marking a callback here lets onCreateView show the cached list without waiting for
            // the network.
            hasCallBack = true;
        } else {//本地没找到数据 需要进行网络加载
            getLastestNewsList(false);
        }
        if (localdate != null && localdate.size() > 0) {
            listTopNews.addAll(localdate);
        } else {
            getTopImageNews();
        }
    }

    private void getLastestNewsList(boolean isRefresh) {
        // Only marks a refresh as running; getLastestNewsListCallBack clears the flag.
        if (!isRefreshing) {
            isRefreshing = true;
        }
    }

    private void getLastestNewsListCallBack(HttpState state, ArrayList<NewsEntity> date) {
        isRefreshing = false;
        if (state == HttpState.Success) {
            MyATLog("getLastestNewsListCallBack date.toString=" + date.toString());
            // With MaxNewsId still 0 the list holds nothing from a real load, so it is emptied
            // before the new items go to the front.
            if (MaxNewsId == 0) {
                listNews.clear();
            }
            listNews.addAll(0, date);
            MaxNewsId = listNews.get(0).PublishTime;
            MinNewsId = listNews.get(listNews.size() - 1).PublishTime;
            // The count is kept for delayShowDate, which may show it later if the page is not
            // ready now.
            updateCount = date.size();
            // isPageMotionLess returns true, so this depends only on initialization and
            // visibility.
            if (isInited && getUserVisibleHint() && isPageMotionLess()) {
                if (newsFragmentBeanListener != null)
                    newsFragmentBeanListener.setVisiable(false);
                isAdapterNotify = true;
                adapter.notifyDataSetChanged();
                if (fragmentVisiable != null && fragmentVisiable.isVisiable()) {
                    TopGreenToast.getInstance().show(String.format(SystemUtil.getString(R.string.the_total_access_to_), date.size()));
                }
            }
        } else {
            if (isInited && getUserVisibleHint()) {
                // NoDate shows the no-more-data message; every other failure shows the network
                // message.
                TopGreenToast.getInstance().show(SystemUtil.getString(state == HttpState.NoDate ? R.string.no_more_data : R.string.the_network_is_not_connected_please_check_your_network_settings));
                setCustomLoadingError();
            }
        }
        // Set on both success and failure, so onCreateView knows a response has arrived either
        // way.
        hasCallBack = true;
        if (listView != null)
            listView.stopRefresh();
    }

    private boolean getUserVisibleHint() {
        // With no visibility callback the page counts as visible.
        return fragmentVisiable != null ? fragmentVisiable.isVisiable() : true;
    }

    public void delayShowDate(long time) {// 进行显示
        // Posting through listView runs the display on its message queue after the given delay,
        // e.g. 200 ms from onCreateView.
        listView.postDelayed(new Runnable() {
            public void run() {
                if (getUserVisibleHint() && isPageMotionLess() && !isAdapterNotify) {
                    if (fragmentVisiable != null && fragmentVisiable.isVisiable() && updateCount != -1) {
                        TopGreenToast.getInstance().show(String.format(SystemUtil.getString(R.string.the_total_access_to_), updateCount));
                    }
                    if (newsFragmentBeanListener != null) newsFragmentBeanListener.setVisiable(false);
                    adapter.notifyDataSetChanged();
                    showTopNewsData();
                    isAdapterNotify = true;
                }
            }
        }, time);
    }

    /**
     * Notifies the adapter only while no response has arrived yet, and marks the first display as
     * done.
     */
    public void setData() {
        if (!hasCallBack) {
            isAdapterNotify = true;
            adapter.notifyDataSetChanged();
        }
    }

    public void onScrollListener(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Fires only when exactly eight items lie below the visible ones, e.g. total 30, first 15,
        // visible 7 gives 30 - 22 = 8; lists shorter than ten never trigger it.
        if (listNews.size() >= 10) {
            if (totalItemCount - (firstVisibleItem + visibleItemCount) == 8) {
                if (NetUtil.isNetEnable(AppApplication.getApp())) {
                    MyATLog("onScrollListener load()");
                    load();
                }
            }
        }
    }

    /**
     * 提示有多少条新闻更新
     *
     * @param count 获得的新闻条数
     */
    public void showPullToRefreshGetNewsCountNotity(int count, String tipString) {
        notyview.setVisibility(View.VISIBLE);
        // A count of 0 leaves the previous text, and a non-empty tipString replaces the count
        // text.
        if (count != 0)
            notyview.setText(String.format(SystemUtil.getString(R.string.the_total_access_to_), count));
        if (!TextUtils.isEmpty(tipString))
            notyview.setText(tipString);
        listView.postDelayed(new Runnable() {
            public void run() {
                notyview.setVisibility(View.GONE);
                updateCount = -1;
            }
        }, 2000);
    }

    public TopNewsViewPagerRecycle getTopNewsRecycle() {
        // One instance is created lazily and reused, so removeHeaderView and addHeaderView always
        // refer to the same header.
        if (null == topNewsRecycle) {
            topNewsRecycle = new TopNewsViewPagerRecycle(AppApplication.getApp(), this);
        }
        return topNewsRecycle;
    }

    private void getEarlyNewsListCallBack(HttpState state, ArrayList<NewsEntity> date) {
        isLoadingMore = false;
        if (state == HttpState.Success) {
            // MinNewsId of 0 means no older boundary yet, so the list is emptied before appending.
            if (MinNewsId == 0) {
                listNews.clear();
            }
            listNews.addAll(date);
            MinNewsId = listNews.get(listNews.size() - 1).PublishTime;
            adapter.notifyDataSetChanged();
        } else if (state == HttpState.NoDate) {
            // The footer message tells apart the end of data from a network failure.
            autoLoadingFooter.stopLoading(AppApplication.getApp().getString(R.string.no_more_data));
        } else {
            autoLoadingFooter.stopLoading(AppApplication.getApp().getString(R.string._toast_network_disconnected));
        }
    }

    /**
     * Serves older news from the local database, starting at MinNewsId. isLoadingMore prevents
     * overlapping loads, and this method clears it once the cache has been read.
     */
    private void getEarlyNewsList() {
        if (!isLoadingMore) {
            isLoadingMore = true;
            if (NetUtil.isNetEnable(AppApplication.getApp())) {
                MyATLog("network enable");
            } else {
                MyATLog("network notenable");
            }
            // Reads older entries for this channel starting at MinNewsId; offline the save-time
            // argument is 0.
            List<NewsEntity> listCacheNews = NewsDBHelper.getInstance(AppApplication.getApp()).getNewsEntityListByChannelID(ChannelId, MinNewsId, NetUtil.isNetEnable(AppApplication.getApp()) ? SystemUtil.getLocalNewsSaveTime(0) : 0, 0);
            // Nothing is appended when the cache is empty, and the flag is cleared on both paths.
            if (listCacheNews != null && listCacheNews.size() > 0 && isPageMotionLess()) {
                MyATLog("getEarlyNewsList newsEntityListByChannelID.toString():" + listCacheNews.toString());
                listNews.addAll(listCacheNews);
                MinNewsId = listNews.get(listNews.size() - 1).PublishTime;
                adapter.notifyDataSetChanged();
                isLoadingMore = false;
            } else {
                MyATLog("null");
                isLoadingMore = false;
            }
        }
    }

    private boolean isPageMotionLess() {
        return true;
    }

    public void getTopImageNews() {
        // isGetTopNews keeps a second request from starting until getTopImageNewsCallBack clears
        // it.
        if (!isGetTopNews) {
            isGetTopNews = true;
            MainNewsManager.getInstanceManager().getTopImageNewsList(ChannelId, new MyHttpCallBack<ArrayList<ImageNewsEntity>>() {

                @Override
                public void CallBack(HttpState state, ArrayList<ImageNewsEntity> date) {
                    getTopImageNewsCallBack(state, date);
                }
            });
        }
    }

    private void getTopImageNewsCallBack(HttpState state, ArrayList<ImageNewsEntity> date) {
        isGetTopNews = false;
        if (state == HttpState.Success) {
            // The list is replaced rather than merged, then news items that duplicate a top story
            // are removed.
            listTopNews.clear();
            listTopNews.addAll(date);
            checkIfNewsListHasTopNews();
            // Before onCreateView only the data is stored; showTopNewsData attaches the header
            // later.
            if (isInited) {
                listView.removeHeaderView(getTopNewsRecycle());
                listView.addHeaderView(getTopNewsRecycle());
                getTopNewsRecycle().setDate(listTopNews);
                // The adapter is notified only when checkIfNewsListHasTopNews removed something.
                if (isListViewNeedRefresh) {
                    adapter.notifyDataSetChanged();
                    isListViewNeedRefresh = false;
                }
            }
        } else if (HttpState.NoDate == state && topNewsRecycle != null)// 顶部无新闻
        {
            listTopNews.clear();
            listView.removeHeaderView(getTopNewsRecycle());
            getTopNewsRecycle().setDate(listTopNews);
        }
    }

    public void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void setCustomLoadingError() {
        // The network state at the time of the call chooses between the no-data and not-connected
        // callbacks.
        if (NetUtil.isNetEnable(AppApplication.getApp())) {
            if (newsFragmentBeanListener != null) {
                newsFragmentBeanListener.setNoDate();
            }
        } else {
            if (newsFragmentBeanListener != null) {
                newsFragmentBeanListener.setNotConnected();
            }
        }
    }

    /**
     * 检查就新闻列表中是否有顶部新闻在列表中 如果有则需要删除
     */
    private void checkIfNewsListHasTopNews() {
        // Compares every top story with every news item, so cost grows with the product of both
        // sizes.
        for (ImageNewsEntity entity : listTopNews) {
            for (Iterator<NewsEntity> iterator = listNews.iterator(); iterator.hasNext(); ) {
                NewsEntity newsEntity = iterator.next();
                if (entity.NewsId.equals(newsEntity.NewsId)) {
                    // Removing through the iterator avoids a ConcurrentModificationException from
                    // the enhanced-for over listNews, and each match is also deleted through
                    // TopNewsDBHelper.
                    iterator.remove();
                    TopNewsDBHelper.getInstance(AppApplication.getApp()).deleteNewsById(newsEntity.NewsId);
                    isListViewNeedRefresh = true;
                }
            }
        }

    }

    /**
     * Only data, flags and callbacks are reset; rootView, listView, adapter and the header pager
     * are kept for reuse.
     */
    public void initAllData() {
        listNews.clear();
        listTopNews.clear();
        MinNewsId = 0;
        MaxNewsId = 0;
        isLoadingMore = false;
        isRefreshing = false;
        hasCallBack = false;
        ChannelId = 0;
        fragmentVisiable = null;
        isInited = false;
        isAdapterNotify = false;
        newsFragmentBeanListener = null;
        fragmentVisiable = null;
        updateCount = -1;
    }

    private void onRefreshListner() {
        getLastestNewsList(true);
    }

    private void onLoadMoreListner() {
        getEarlyNewsList();
    }

    @Override
    public void Onclick(CustomLoadingView.ClickType type) {
        // Every click type on the loading view triggers the same refresh.
        getLastestNewsList(true);

    }

    @Override
    public View getLoadingView() {
        // An empty list gets the no-more-data footer; otherwise this call also starts loading
        // older items before returning the footer view.
        if (listNews.size() == 0) {
            return autoLoadingFooter.getContentViewWithNoMoreDate();
        } else {
            load();
            return autoLoadingFooter.getContentView();
        }
    }

    private void MyATLog(String mes) {
        Tools.Info(NewsFragmentBean.class.getSimpleName(), mes);
    }

    public void detachRootView() {
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    @Override
    public void load() {
        getEarlyNewsList();
    }

    @Override
    public void Event(Oberserval.NotificationType type, Object obj) {
        MyATLog("NotificationType" + type);
        // Stores the notification type received.
        pagerState = type;
    }

    public void onItemClickListener(AdapterView<?> parent, View view, int position, long id) {
        BaseHolder<NewsEntity> baseHolder = (BaseHolder<NewsEntity>) view.getTag();
        // 先保证baseHolder不为空 如果点击了分割线 什么都不做
        SystemUtil.isClickDoubleShort();
        // A null holder means the tapped row is not a news item, so the click is ignored.
        if (baseHolder == null) {
            return;
        }
        // Position 0 is the list header and is ignored.
        if (position != 0) {
            listNews.get(getItemPosition(position)).IsRead = true;
            final NewsEntity newsEntity = listNews.get(getItemPosition(position));
            // Rebinding the holder refreshes the row's read state at once.
            baseHolder.setDate(newsEntity);
            // The listener reads the NewsId from this tag.
            view.setTag(R.string.View_tag_key, newsEntity.NewsId);
            if (newsFragmentBeanListener != null) {
                newsFragmentBeanListener.OnItemClickListner(view);
            }
            // The read flag is written to the database on the thread pool, off the calling thread.
            ThreadPool.getThreadPool().addTask(new Runnable() {
                public void run() {
                    NewsDBHelper.getInstance(AppApplication.getApp()).setNewsEntityRead(newsEntity.NewsId, newsEntity.ChannelId);
                }
            });
        }
    }

    // 列表头部占一个位置，有顶部新闻时再多占一个
    private int getItemPosition(int position) {
        // With top news present, position 2 maps to listNews index 0; without, position 1 does.
        return listTopNews != null && listTopNews.size() > 0 ? position - 2 : position - 1;
    }

    @Override
    public Oberserval.NotificationType getType() {
        return Oberserval.NotificationType.PagerStateChange;
    }

    @Override
    public void CLick(int NewsId) {
        // A bare view carries the NewsId tag, so top-news clicks reach the same listener callback
        // as list clicks.
        View v = new View(AppApplication.getApp());
        v.setTag(R.string.View_tag_key, NewsId);
        if (newsFragmentBeanListener != null) {
            newsFragmentBeanListener.OnItemClickListner(v);
        }

    }

    @Override
    public void CLick(NewsEntity data) {
    }

}
