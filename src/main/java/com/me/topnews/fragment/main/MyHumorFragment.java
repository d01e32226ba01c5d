/*
 * Shows a list of humor entries that pulls newest items to the top, pages older items in at the
 * bottom, and keeps rows in sync with vote, comment and read changes made elsewhere. A pull or
 * auto refresh asks MainNewsManager for the newest page, and its callback replaces the whole list.
 * Scrolling near the end or showing the footer asks for the page after MinNewsId, which comes from
 * the local database when offline. The base class holds the list and the flags isRefreshing,
 * isLoadingMore, MaxNewsId, MinNewsId and updateCount, which these methods share. The list view
 * and adapter are borrowed from the ReUseUtils pool and returned in onDestroy.
 */
package com.me.topnews.fragment.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.me.topnews.HumorDetailsActivity;
import com.me.topnews.adapter.MyHumorListViewAdapter;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.adapter.holder.HumorViewHolder;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.HumorEntity;
import com.me.topnews.bean.HumorListViewWithAdapterBean;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.HumorDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.MainNewsManager;
import com.me.topnews.thread.ThreadPool;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.ReUseUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.view.LoadingImage;
import com.me.topnews.view.TopNewsViewPagerRecycle;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyHumorFragment extends MainBaseFragment<HumorEntity, HumorEntity, RefreshingXListView, MyHumorListViewAdapter> implements AutoLoadingFooter.LoadViewListener, MyNewsListViewAdapter.NewsListViewApaterListener, RefreshingXListView.IXListViewListener,
        AdapterView.OnItemClickListener, AbsListView.OnScrollListener, Interfaces.UpdateJokeNotify, Oberserval.OberservalEvent, HumorViewHolder.HumorViewHolderListener {
    private AutoLoadingFooter autoLoadingFooter = null;
    private TopNewsViewPagerRecycle topNewsRecycle = null;// 轮播
    private boolean isListViewNeedRefresh = false;// listview是否需要刷新
    private boolean isTopImageNewsRfreshinged = true;// 轮播数据是否更新过

    private HumorListViewWithAdapterBean bean = null;
    /**
     * Id of the top entry before a refresh, saved under the key DataId in ConfigManager so
     * checkUpdateCount can tell how many fetched entries are new.
     */
    private int LastestMaxId = 0;

    // 获取向上刷新数据listener
    private MyHttpCallBack<ArrayList<HumorEntity>> getLastestJokesListCallBack = new MyHttpCallBack<ArrayList<HumorEntity>>() {

        @Override
        public void CallBack(HttpState httpState, ArrayList<HumorEntity> date) {

            // Cleared first so another refresh can start even if the rest of this callback fails.
            isRefreshing = false;

            if (httpState == HttpState.Success) {// 下拉刷新成功
                MyLog("getLastestNewsListCallBack date.toString=" + date.toString());
                getListFirst().clear();
                getListFirst().addAll(date);
                // The fetched page replaces the list, so both paging cursors are reset from its
                // first and last entries; a Success result is expected to hold at least one
                // entity.
                MaxNewsId = getListFirst().get(0).JokesListId;
                MinNewsId = getListFirst().get(getListFirst().size() - 1).JokesListId;
                updateCount = checkUpdateCount(date);// 及时更新条数
                if (RootView != null && isInited) {
                    setUserVisibleHintDelayShow();
                }
            } else {
                // Errors are only shown when the fragment is initialized and visible. The toast is
                // skipped while the loading image covers the list, so the error is not reported
                // twice.
                if (isInited && getUserVisibleHint()) {
                    if (loadingImage == null || loadingImage.getVisibility() == View.GONE) {
                        showTopGreenToast(SystemUtil.getString(httpState == HttpState.NoDate ? R.string.no_more_data : R.string.the_network_is_not_connected_please_check_your_network_settings));
                    }
                    // Negative counts mark failures, -1 for no data and -2 for other errors, and
                    // keep setUserVisibleHint from showing the new-items toast.
                    updateCount = httpState == HttpState.NoDate ? -1 : -2;
                    if (!hasGetData())
                        setCustomLoadingError();
                }
            }

            // Set on failure as well, so the header spinner stops and the listener hears
            // isRefreshing false on every outcome.
            hasCallBack = true;
            if (listView != null) {
                listView.stopRefresh();
            }

            // 下拉刷新数据Listener
            if (refreshingLIstener != null) {
                refreshingLIstener.onFreshing(isRefreshing);
            }

        }
    };

    // 向下加载listener
    private MyHttpCallBack<ArrayList<HumorEntity>> getEarlyNewsListCallBack = new MyHttpCallBack<ArrayList<HumorEntity>>() {
        @Override
        public void CallBack(HttpState httpState, ArrayList<HumorEntity> date) {
            // Cleared at once so the next scroll trigger can request again; on failure only the
            // footer text changes.
            isLoadingMore = false;
            if (httpState == HttpState.Success) {
                // MinNewsId of 0 means no page has been loaded, so any placeholder content is
                // dropped before appending.
                if (MinNewsId == 0)
                    getListFirst().clear();

                getListFirst().addAll(date);
                // The last entry's id becomes the cursor for the next older page.
                MinNewsId = getListFirst().get(getListFirst().size() - 1).JokesListId;
                adapter.notifyDataSetChanged();
            } else if (httpState == HttpState.NoDate)
                getAutoLoadingFooter().stopLoading(AppApplication.getApp().getString(R.string.no_more_data));
            else
                getAutoLoadingFooter().stopLoading(AppApplication.getApp().getString(R.string._toast_network_disconnected));

        }
    };

    /**
     * DataId 0 returns a MyTopicListFragment instead. Any other value is passed to a new
     * MyHumorFragment through its arguments under the key "DataId".
     */
    public static MainBaseFragment getInstanceFragment(int DataId) {

        MainBaseFragment fragment;
        if (DataId == 0)
            fragment = new MyTopicListFragment();
        else {
            Bundle bundle = new Bundle();
            bundle.putInt("DataId", DataId);
            fragment = new MyHumorFragment();
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleAnalyticsUtils.getInstance().screen("Humor");
        // Registers this fragment to receive UpdateJokeNotify callbacks with edited entities.
        Interfaces.sharedInstance().setUpdateJokeNotify(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change. It reports the count from the last refresh, or warns
        // that there is no network, and then may schedule an auto refresh, whose runnable checks
        // visibility again.
        if (updateCount > 0) {
            showTopGreenToast(String.format(SystemUtil
                    .getString(R.string.the_total_access_to_), updateCount));
        } else if (!NetUtil.isNetEnable(AppApplication.getApp())) {
            showTopGreenToast(SystemUtil
                    .getString(R.string._toast_network_disconnected));
        }
        autoUpdate(false);
    }

    @Override
    protected boolean hasGetData() {
        return !isListFirstEmpty();
    }

    @Override
    protected void setUserVisibleHintDelayImple() {
        if (!isTopImageNewsRfreshinged) {
        }
    }

    @Override
    protected void getInitLocalData() {
        // Loads cached entries from MaxNewsId on. The time argument is
        // SystemUtil.getLocalNewsSaveTime(0) when the network is up and 0 when it is down.
        List<HumorEntity> humorCache = HumorDBHelper.getInstance(AppApplication.getApp()).getHumorEntityList(MaxNewsId, NetUtil.isNetEnable(AppApplication.getApp()) ? SystemUtil.getLocalNewsSaveTime(0) : 0);
        if (humorCache != null && humorCache.size() > 0) {
            getListFirst().addAll(humorCache);
            MinNewsId = getListFirst().get(getListFirst().size() - 1).JokesListId;
            MaxNewsId = getListFirst().get(0).JokesListId;
            // A cache hit counts as a finished load, so no network request is made here; an empty
            // cache falls back to a network refresh.
            hasCallBack = true;
        } else
            getLastestNewsList(false);
    }

    /**
     * 获取向上刷新数据
     */
    private void getLastestNewsList(boolean isGetTopNews) {
        // Guard against overlapping refreshes; isRefreshing stays true until
        // getLastestJokesListCallBack clears it.
        if (!isRefreshing) {
            MobclickAgent.onEvent(AppApplication.getApp(), "news_refreshing_" + DataId);
            if (listFirst != null && listFirst.size() > 0)
                LastestMaxId = getListFirst().get(0).getJokesListId();

            // Saves the current top id before the request, so checkUpdateCount can later read it
            // back as the point where already-seen entries start.
            if (LastestMaxId != 0)
                ConfigManager.setIntValue("" + DataId, LastestMaxId);

            isRefreshing = true;
            if (refreshingLIstener != null)
                refreshingLIstener.onFreshing(isRefreshing);

            // Minimum id 0 with getLastestNews asks for the newest page, and its result replaces
            // the list.
            MainNewsManager.getInstanceManager().getJokesList(0, Constants.getLastestNews, getLastestJokesListCallBack);
        }
    }

    /**
     * Counts entries in date that are newer than the top id saved before the refresh, and saves
     * date's first id for the next refresh. If the saved id is at index 3 the result is 2. A match
     * at index 0 or 1 gives -1, and no match returns the full size. Requires date to be non-empty.
     */
    private int checkUpdateCount(ArrayList<HumorEntity> date) {
        int count = date.size();
        LastestMaxId = ConfigManager.getIntValue("" + DataId);
        ConfigManager.setIntValue("" + DataId, date.get(0).JokesListId);
        HumorEntity entity;
        for (int i = 0; i < count; i++) {
            entity = date.get(i);
            if (entity.JokesListId == LastestMaxId) {
                count = i == 1 ? -1 : i - 1;
                break;
            }
        }
        return count;
    }

    /**
     * 获取向下刷新数据
     */
    private void getEarlyNewsList() {
        // isLoadingMore keeps repeated scroll events from stacking requests. It is cleared by the
        // callback, or by the early return on a cache hit.
        if (!isLoadingMore) {
            isLoadingMore = true;

            if (NetUtil.isNetEnable(AppApplication.getApp()))
                MyLog("network enable");
            else {
                MyLog("network notenable");
                List<HumorEntity> humorEntityList = HumorDBHelper.getInstance(AppApplication.getApp()).getHumorEntityList(MinNewsId, NetUtil.isNetEnable(AppApplication.getApp()) ? SystemUtil.getLocalNewsSaveTime(0) : 0);
                // Cached entries are appended only while the page is not scrolling. Otherwise the
                // footer shows the disconnected message, and control still falls through to the
                // network request below.
                if (humorEntityList != null && humorEntityList.size() > 0 && isPageNotScrolling()) {
                    MyLog("getEarlyHumorList humorEntityList.toString():" + humorEntityList.toString());
                    getListFirst().addAll(humorEntityList);
                    MinNewsId = getListFirst().get(getListFirst().size() - 1).JokesListId;
                    adapter.notifyDataSetChanged();
                    isLoadingMore = false;
                    return;
                } else {
                    getAutoLoadingFooter().stopLoading(AppApplication.getApp().getString(R.string._toast_network_disconnected));
                }
            }

            // Requests the page older than MinNewsId; the results are appended by
            // getEarlyNewsListCallBack.
            MainNewsManager.getInstanceManager().getJokesList(MinNewsId, Constants.getEarlyNews, getEarlyNewsListCallBack);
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
        // Loads on create only when the list is null or empty.
        return listFirst == null || listFirst.size() == 0;
    }

    /**
     * Takes a list view and adapter pair from the ReUseUtils pool on first use and keeps it until
     * onDestroy returns it.
     */
    public HumorListViewWithAdapterBean getBean() {
        if (bean == null) {
            bean = ReUseUtils.getHumorFragment();
        }
        return bean;
    }

    @Override
    protected MyHumorListViewAdapter getListViewAdapter() {
        // Binds the shared list and this fragment to the pooled adapter. If getListView ran first,
        // this is the same bean that owns the list view.
        getBean().adapter.setDataAndHumorListViewApaterListener(getActivity(), getListFirst(), this);
        getBean().adapter.setListener(this);
        return getBean().adapter;
    }

    @Override
    protected RefreshingXListView getListView() {
        // Always takes a fresh bean from the pool, replacing any held one. It wires the scroll,
        // click and refresh callbacks and registers for observer events.
        bean = ReUseUtils.getHumorFragment();
        bean.listView.setOnItemClickListener(this);
        bean.listView.setOnScrollListener(this);
        OberservalCenter.getDefaultCenter().addNotificationOberser(this);
        bean.listView.setXListViewListener(this);
        bean.listView.setDivider(null);
        return bean.listView;
    }

    @Override
    protected void RefreshingfListData() {
    }

    @SuppressLint("NewApi")
    @Override
    public boolean getAllowEnterTransitionOverlap() {
        return super.getAllowEnterTransitionOverlap();
    }

    public AutoLoadingFooter getAutoLoadingFooter() {
        if (autoLoadingFooter == null)
            autoLoadingFooter = new AutoLoadingFooter(AppApplication.getApp(), this);
        return autoLoadingFooter;
    }

    @Override
    public void load() {
        getEarlyNewsList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (autoLoadingFooter != null) {
            autoLoadingFooter.setLoadViewListener(null);
            autoLoadingFooter = null;
        }

        if (topNewsRecycle != null) {
            // The header removal uses bean.listView, so it must run before bean is cleared below.
            bean.listView.removeHeaderView(topNewsRecycle);
            topNewsRecycle.setOnTopNewsClick(null);
            topNewsRecycle = null;
        }

        if (bean != null) {
            bean.adapter.onDestory();
            // The adapter is released and the bean goes back to the pool for the next fragment
            // instance; bean is then nulled so this fragment stops using it.
            ReUseUtils.addHumorFragmentBean(bean);
            bean = null;
        }
    }

    @Override
    protected void loadingClick(LoadingImage.LoadingImageType type) {
        getLastestNewsList(true);
    }

    @Override
    public void autoUpdate(boolean isMustRefresh) {
        // A forced refresh skips the network check. An automatic one needs a network and no
        // refresh already running.
        if (isMustRefresh || (NetUtil.isNetEnable(AppApplication.getApp()) && !isRefreshing)) {
            if (!isMustRefresh) {
                if (listView != null && adapter != null && getListFirst().size() > 0 && getListFirst().get(0).SaveTime > 0) {
                    HumorEntity newsEntity = getListFirst().get(0);
                    // Refreshes only when the top entry was saved more than 600 seconds ago. For
                    // example, SaveTime 1000 at current second 1700 gives 700 and triggers it.
                    if ((SystemUtil.getCurrentSecond() - newsEntity.SaveTime) > 600 && !isRefreshing) {
                        RootView.postDelayed(new Runnable() {
                            @SuppressLint("NewApi")
                            @Override
                            public void run() {
                                // Checked again after the 200 ms delay, since visibility or the
                                // refresh state may have changed. The list scrolls to the top
                                // first so the refreshing header is in view.
                                if (getUserVisibleHint() && !isRefreshing) {
                                    listView.setSelection(0);
                                    listView.AutoRefreshing();
                                }
                            }
                        }, 200);
                    }
                }
            } else {
                RootView.postDelayed(new Runnable() {
                    @SuppressLint("NewApi")
                    @Override
                    public void run() {
                        if (getUserVisibleHint() && !isRefreshing) {
                            listView.setSelection(0);
                            listView.AutoRefreshing();
                        }
                    }
                }, 200);
            }
        }
    }

    @Override
    public View getLoadingView() {
        View v;
        // Fewer than 10 entries means one short page, so the footer shows no more data; otherwise
        // showing the footer itself starts a load.
        if (getListFirst().size() < 10)
            v = getAutoLoadingFooter().getContentViewWithNoMoreDate();
        else {
            load();
            v = getAutoLoadingFooter().getContentView();
        }
        return v;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 是否可以自動加載
        if (getListFirst().size() >= 10 && (totalItemCount - (firstVisibleItem + visibleItemCount) == 8)) {
            if (NetUtil.isNetEnable(AppApplication.getApp()))
                load();
            else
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

    private int clickIn;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row's tag holds its HumorViewHolder; rows without one, such as headers, are ignored.
        HumorViewHolder holder = (HumorViewHolder) view.getTag();
        if (holder != null) {
            clickIn = position;
            final HumorEntity date = holder.date;
            if (date != null) {
                // The read flag is set in memory and the title grayed at once. The database write
                // runs on the thread pool, off the UI thread.
                date.IsRead = true;
                holder.setTitleGray();
                getActivity().startActivity(HumorDetailsActivity.newInstance(getActivity(), date, false));
                getActivity().overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
                ThreadPool.getThreadPool().addTask(new Runnable() {
                    @Override
                    public void run() {
                        HumorDBHelper.getInstance(AppApplication.getApp()).setHumorEntityRead(date.JokesListId);
                    }
                });
            }
        }
    }

    @Override
    public void UpdateJokeNotify(HumorEntity entity) {
        HumorEntity other;
        for (int i = 0; i < getListFirst().size(); i++) {
            other = getListFirst().get(i);
            if (other != null) {
                // Matches by equals or by reference, replaces only the first matching entry with
                // the given object, and refreshes the list.
                if (other.JokesListId.equals(entity.JokesListId) || other.JokesListId == entity.JokesListId) {
                    getListFirst().set(i, entity);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }

    }

    @Override
    public void Event(Oberserval.NotificationType type, Object bean) {
        // Only humor notifications are handled. Vote, collect and comment fields are copied onto
        // every entry with the same id, without replacing the entry objects.
        if (type == getType() && bean != null){
            HumorEntity data = (HumorEntity) bean;
            if (data != null) {
                int count = getListFirst().size();
                for (int i = 0; i < count; i++) {
                    HumorEntity galleryEntity = getListFirst().get(i);
                    if (galleryEntity.JokesListId.intValue() == data.JokesListId.intValue()) {
                        getListFirst().get(i).IsDown = data.IsDown;
                        getListFirst().get(i).IsUp = data.IsUp;
                        getListFirst().get(i).IsCollected = data.IsCollected;
                        getListFirst().get(i).CommentCount = data.CommentCount;
                        getListFirst().get(i).UpCount = data.UpCount;
                        getListFirst().get(i).DownCount = data.DownCount;
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public Oberserval.NotificationType getType() {
        return Oberserval.NotificationType.humor;
    }

    @Override
    public void ResumePosition(int position) {
        // Selects the row one past the given position.
        listView.setSelection(position + 1);
    }
}
