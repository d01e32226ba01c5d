/*
 * Shows a paged list of favorites that is filled from the local store in onCreate and then from
 * ApiRepository2, and lets the user remove entries. `entities` is the single list that all paths
 * share, and the adapter is built on that same list object, so every change is followed by
 * notifyDataSetChanged. The SmartRefreshLayout listeners and the adapter's footer request
 * (getLoadingView, then load) both fetch pages, using the last item's publish time as the cursor.
 * Removing an entry goes through deleteNews to a server call; on success, collectionNewsCallBack
 * updates memory, the store, the cached item's flag and the sync manager. FavoriteUpdateEvent
 * keeps the list in step with changes made on other screens, and edit-state changes are reported
 * to the host through EditStateListener.
 */
package com.me.module.main.profile.collection.fragment;

import com.daldavex.norvano.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.me.topnews.interfaces.HttpState;
import com.me.common.entity.FavoriteEntity;
import com.me.common.eventbus.FavoriteUpdateEvent;
import com.me.common.fragment.BaseAppFragment;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NavigationHelper;
import com.me.common.util.NetworkHelper;
import com.me.common.util.ToastUtils;
import com.me.common.util.UiUtils;
import com.me.common.view.list.PlaceholderView;
import com.me.common.view.list.RefreshingXListView;
import com.me.common.view.loading.CustomLoadingView;
import com.me.common.view.smartrefresh.NorvanoRefreshFooter;
import com.me.common.view.smartrefresh.NorvanoRefreshHeader;
import com.me.module.main.profile.event.activity.EventDetailActivity;
import com.me.module.other.gallery.activity.GalleryDetailActivity;
import com.me.module.other.humor.mvp.HumorDetailActivity;
import com.me.module.other.news.adapter.NewsListAdapter;
import com.me.mvvm.ui.activity.NewsDetailAty;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.network.ApiRepository2;

import org.greenrobot.eventbus.ThreadMode;

import sync.FavoriteSyncManager;
import app.editor.EditStateListener;
import data.store.FavoriteManager;
import data.humor.HumorDbHelper;
import analytics.AnalyticsTracker;
import collect.FavoriteAdapter;
import observer.RequestObserver;
import storage.NewsCache;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 收藏
 */
public class FavoriteFragment extends BaseAppFragment implements CustomLoadingView.ReloadListener,
    AdapterView.OnItemClickListener, AbsListView.OnScrollListener
    , RefreshingXListView.XListViewListener, PlaceholderView.ReloadListener, NewsListAdapter.LoadingViewProvider {
    /**
     * Filled by FavoriteFragment_ViewBinding and set back to null on unbind, which is why
     * loadData's terminate step checks it for null.
     */
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Items are kept newest-first from the local store, and pages are appended at the end; the
     * adapter reads this same instance.
     */
    public List<FavoriteEntity> entities = new ArrayList<>();
    /**
     * Becomes true after the first non-empty server page; getLeastListFail reads it.
     */
    boolean isDataFromNet = false;
    /**
     * Created by setListView the first time an adapter is built, and null before that.
     */
    private RefreshingXListView listView = null;//列表布局
    private CustomLoadingView customLoadingView = null;
    private FavoriteAdapter adapter = null;
    /**
     * Footer handed to the adapter by getLoadingView; it is hidden once a page returns fewer than
     * 20 items.
     */
    private PlaceholderView autoLoadingFooter = null;
    /**
     * Busy flag for loadData. A call made while it is set is dropped, and doOnTerminate clears it.
     */
    private boolean isHeaderFreshing = false;
    /**
     * Busy flag for footerRefreshing, cleared in its doOnTerminate.
     */
    private boolean isLoading = false;

    /**
     * Set when a footer page comes back short, and reset by every loadData call; it decides what
     * getLoadingView returns.
     */
    private boolean isNoNeedLoadMore = false;
    /**
     * Set to the host activity in onAttach, and only if the host implements EditStateListener.
     */
    private EditStateListener onEditStateChangedListener;
    /**
     * Runs the delayed UI steps on the main thread; onDestroy removes anything still pending.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds passed to finishRefresh/finishLoadMore when there is no network, so
     * the animation still ends.
     */
    final int refreshTime = 500;

    /**
     * When entities is empty, disables edit mode, shows the loading view's no-content message,
     * hides the list and notifies the host. It does nothing when items remain.
     */
    private void checkIfNoData() {
        if (entities == null || entities.size() == 0) {
            enableEdit(false);
            if (customLoadingView == null) {
                // Created here on demand, because initWidget builds the loading view only if the
                // list was empty at that point.
                initLoadingView(mRootView);
            }
            if (customLoadingView != null) {
                customLoadingView.setVisibility(View.VISIBLE);
                customLoadingView.setNoContentShow(getString(R.string.noCollection));
                enableEdit(false);
            }
            if (listView != null) {
                listView.setVisibility(View.INVISIBLE);
            }
            notifyEditStateChanged();
        }
    }

    /**
     * Runs after the server accepts a removal. Both callers here pass Success with a null msg. Any
     * exception along the way is printed and shown as a network-error toast.
     */
    private void collectionNewsCallBack(HttpState httpState, String msg, FavoriteEntity entity) {
        try {
            if (httpState == HttpState.Success) {
                // An empty list at this point is treated as an error, and nothing is removed.
                if (entities == null || entities.size() == 0) {
                    ToastUtils.postToast(R.string.netError);
                    return;
                }
                entities.remove(entity);//从内存中移除收藏的新闻记录
                FavoriteManager.getInstance().deleteByNewsId(entity.getNewsId());//从数据库中删除收藏的新闻记录
                adapter.notifyDataSetChanged();
                unCollectedNewsInDB(entity);//改变本地新闻记录中的收藏状态
                FavoriteSyncManager.getInstance().removeFavorite(entity);
                // If that was the last entry, the screen switches to the empty state.
                checkIfNoData();
            } else {
                UiUtils.showErrorMessage(msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.postToast(R.string.netError);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_collect_article;
    }

    /**
     * When more pages are expected, this starts load() and returns the visible footer; otherwise
     * it hides the footer and returns its empty view. A repeated call cannot start overlapping
     * requests, because footerRefreshing checks isLoading.
     */
    @Override
    public View getLoadingView() {
        if (isNoNeedLoadMore) {
            autoLoadingFooter.hide();
            return autoLoadingFooter.showEmpty();
        } else {
            load();
            return autoLoadingFooter.show();
        }
    }

    /**
     * False until the first adapter exists, even if entities already holds cached items.
     */
    public boolean hasData() {
        if (adapter == null) {
            return false;
        }
        return !adapter.isEmpty();
    }

    /**
     * Creates the footer, creates the loading view if no cached data exists, schedules initView
     * 100 ms later, wires the refresh layout, and then starts a refresh request right away.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        autoLoadingFooter = new PlaceholderView(getContext(), this);
        autoLoadingFooter.hide();
        if (entities == null || entities.size() == 0) initLoadingView(root);
        mHandler.postDelayed(() -> initView(), 100);
        mRefreshLayout.setRefreshHeader(new NorvanoRefreshHeader(getActivity(), false));
        mRefreshLayout.setRefreshFooter(new NorvanoRefreshFooter(getActivity(), false));
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        //下拉刷新监听事件
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // When offline, no request is made; the header closes after refreshTime ms and a
                // toast is shown.
                if (NetworkHelper.isNetworkConnected(getActivity())) {
                    loadData(true);
                } else {
                    mRefreshLayout.finishRefresh(refreshTime);
                    ToastUtils.postToast(R.string.network_is_not_available);
                }

            }
        });
        //上拉刷新监听事件
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pull-up also goes through loadData(false), not footerRefreshing, so it shares
                // the isHeaderFreshing guard.
                if (NetworkHelper.isNetworkConnected(getActivity())) {
                    loadData(false);
                } else {
                    mRefreshLayout.finishLoadMore(refreshTime);
                    ToastUtils.postToast(R.string.network_is_not_available);
                }
            }
        });
        // Every widget init fetches the first page from the server, even when cached data was
        // shown.
        loadData(true);

    }

    /**
     * With cached items, builds the list and scrolls to the top after 1 s. With no items and no
     * network, it switches the loading view to the not-connected message after 50 ms.
     */
    private void initView() {
        notifyEditStateChanged();
        if (entities != null && entities.size() > 0) {
            notifyEditStateChanged();
            initAdapter();
            mHandler.postDelayed(() -> {
                if (listView != null) {
                    listView.setSelection(0);
                }
            }, 1000);


        } else if (!NetworkHelper.isNetworkConnected(getContext())) {
            mHandler.postDelayed(() -> {
                if (customLoadingView == null) {
                    initLoadingView(mRootView);
                }
                // The message is changed only while the loading view is showing, so it does not
                // cover content that has already loaded.
                if (customLoadingView != null && customLoadingView.getVisibility() == View.VISIBLE) {
                    customLoadingView.setNotConnectedShow();
                }

            }, 50);

        }
    }

    /**
     * 下拉刷新查询最新数据
     */
    @SuppressLint("CheckResult")
    public void loadData(final boolean isRefresh) {
        // Serves both refresh (isRefresh true) and load more (false). Only one request runs at a
        // time, and a call made while busy returns without any callback.
        if (isHeaderFreshing) {
            return;
        }
        isHeaderFreshing = true;
        // Cleared so that getLoadingView can show the footer again after a fresh load.
        isNoNeedLoadMore = false;
        int needDelateCount = 0;
        // For load more, the last item's publishTime is sent as an int cursor; for example,
        // "12345" sends 12345. A value that is not numeric makes parseInt throw before any request
        // is made.
        if (!isRefresh) {//如果是加载更多 根据当前的集合的最后一个数据的时间获取收藏记录
            if (entities != null && entities.size() > 0) {
                needDelateCount = Integer.parseInt(entities.get(entities.size() - 1).getPublishTime());
            }
        }
        // bindToLifecycle ties the subscription to the fragment lifecycle, so results are not
        // delivered once that lifecycle ends.
        ApiRepository2.getInstance().getUserCollection(isRefresh, needDelateCount).compose(this.bindToLifecycle())
            .doOnTerminate(() -> {
                isHeaderFreshing = false;
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    mRefreshLayout.finishLoadMore();
                }
            })
            .subscribe(new RequestObserver() {

                @Override
                public void onSuccess(Object servcerNews) {
                    if (servcerNews != null) {
                        // A response equal to "400" deletes every listed favorite from the local
                        // store, empties the list and shows the no-content view.
                        if(servcerNews.equals("400")){
                            for (FavoriteEntity favorite : entities) {
                                FavoriteManager.getInstance().deleteByNewsId(favorite.getNewsId());
                            }
                            entities.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            if (customLoadingView == null) {
                                initLoadingView(mRootView);
                            }
                            customLoadingView.setVisibility(View.VISIBLE);
                            customLoadingView.setNoContentShow(getString(R.string.noCollection));
                        }else {
                            setCustomLoadingViewHidden();
                            // Any other non-null response is cast to a list of FavoriteEntity. A
                            // page shorter than 20 items is taken to be the last one.
                            ArrayList<FavoriteEntity> favoriteList = (ArrayList<FavoriteEntity>) servcerNews;
                            if (favoriteList.size() < 20) {
                                autoLoadingFooter.hide();
                            }
                            if (favoriteList.size() != 0) {
                                FavoriteManager.getInstance().saveFavorites(isRefresh, favoriteList);
                                if (!isDataFromNet) {
                                    isDataFromNet = true;
                                }
                                // Refresh replaces the list contents, while load more appends to
                                // them.
                                if (isRefresh) {
                                    entities.clear();
                                }
                                entities.addAll(favoriteList);
                                // The first non-empty page builds the list view and adapter; later
                                // pages reuse them.
                                if (adapter == null) {
                                    initAdapter();
                                } else {
                                    listView.setVisibility(View.VISIBLE);
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                // An empty page, like a failed request, goes to getLeastListFail,
                                // which only changes the screen when nothing is listed yet.
                                getLeastListFail();
                            }
                        }


                    } else {
                        getLeastListFail();
                    }
                    if (listView != null) {
                        listView.stopRefresh();
                    }
                    // The item count may have changed, so the host is told to update its edit
                    // control.
                    notifyEditStateChanged();
                }

                @Override
                public void onFailure(Throwable e) {
                    if (listView != null) {
                        listView.stopRefresh();
                    }
                    getLeastListFail();
                }

                @Override
                public void onError(Throwable e) {
                    if (listView != null) {
                        listView.stopRefresh();
                    }
                    getLeastListFail();
                }
            });
    }

    /**
     * 获取数据失败处理
     */
    private void getLeastListFail() {
        // Does nothing when items are already listed, so a failed page keeps the entries that are
        // on screen.
        if (entities.size() == 0) {
            if (!isDataFromNet) {
                entities.clear();
            }
            if (entities.size() == 0) {//代表第一次加载
                if (customLoadingView == null) {
                    initLoadingView(mRootView);
                }
                if (customLoadingView != null) {
                    customLoadingView.setVisibility(View.VISIBLE);
                    // The message is chosen by the connectivity at the moment of failure.
                    if (NetworkHelper.isNetworkConnected(getContext())) {//当前有网络
                        customLoadingView.setNoContentShow(getString(R.string.noCollection));
                    } else {
                        customLoadingView.setNotConnectedShow();
                    }
                }
            } else {//代表不是第一次加载，非第一次加载如果没网络的情况下，判断弹出吐司
                ToastUtils.postToast(NetworkHelper.isNetworkConnected(getContext()) ? R.string.noContentToast : R.string.network_is_not_available);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement EditStateListener simply receives no edit-state
        // callbacks.
        if (context instanceof EditStateListener) {
            onEditStateChangedListener = (EditStateListener) context;
        }
    }

    /**
     * With an empty list, this goes to onRefresh, which only records analytics. Otherwise it
     * fetches the next page through footerRefreshing.
     */
    public void load() {
        if (entities.size() == 0) {
            onRefresh();
        } else {
            onLoadMore();//上拉加载更多数据
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored favorites are added in reverse order; for example, stored [A, B, C] becomes [C,
        // B, A] in entities.
        List<FavoriteEntity> favoriteEntities = FavoriteManager.getInstance().loadFavorites();
        if (favoriteEntities != null && favoriteEntities.size() > 0) {
            for (int i = favoriteEntities.size() - 1; i >= 0; i--) {
                entities.add(favoriteEntities.get(i));
            }
        }
        // Registered for FavoriteUpdateEvent here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);//反注册EventBus
        if (mHandler != null) {
            // Drops the pending delayed initView and scroll calls so they cannot run on a
            // destroyed view.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        if (listView != null) {
            listView.onDestroy();
        }
    }

    /**
     * 刷新列表数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavoriteUpdateEvent event) {
        // Delivered on the main thread. An entry with the same newsId and type is taken out and
        // its index remembered. If the event's entity is still collected, it is inserted at that
        // index, or at 0 when there was no match. For example, a match at index 3 that is still
        // collected goes back to 3, and one that is no longer collected is only removed.
        FavoriteEntity favoriteEntity = event.favoriteEntity;
        int collectNumbers = 0;
        if (entities.size() > 0) {
            Iterator<FavoriteEntity> iterator = entities.iterator();
            while (iterator.hasNext()) {
                FavoriteEntity stored = iterator.next();
                if (stored.getNewsId() == favoriteEntity.getNewsId() && stored.getType().intValue() == favoriteEntity.getType().intValue()) {
                    collectNumbers = entities.indexOf(stored);
                    iterator.remove();
                    entities.remove(stored);
                }
            }
        }
        if (favoriteEntity.isCollected) {
            entities.add(collectNumbers, favoriteEntity);
        }

        // A non-empty result hides the loading view and shows or builds the list; an empty one
        // falls to checkIfNoData.
        if (entities.size() > 0) {
            if (adapter != null) {
                if (customLoadingView != null) {
                    if (customLoadingView.getVisibility() == View.VISIBLE) {
                        customLoadingView.setVisibility(View.GONE);
                    }
                }
                listView.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            } else {
                initAdapter();
            }
            notifyEditStateChanged();
        } else {
            checkIfNoData();
        }
    }

    /**
     * 列表刷新监听事件
     */
    @Override
    public void onRefresh() {
        // XListView refresh callback. It only records an analytics event, and the list view's own
        // pull refresh is disabled in setListView.
        AnalyticsTracker.getInstance().track("My Collection", "Refresh", "Collection refresh");
    }

    /**
     * 底部加载更多监听事件
     */
    @Override
    @SuppressLint("CheckResult")
    public void onLoadMore() {
        // Reached from load() only when entities is non-empty.
        footerRefreshing();
    }

    @SuppressLint("CheckResult")
    private void footerRefreshing() {
        if (isLoading)
            return;

        isLoading = true;

        // Cursor is taken from the last item; with an empty list, get(-1) would throw.
        int needDelateCount = Integer.parseInt(entities.get(entities.size() - 1).getPublishTime());
        ApiRepository2.getInstance().getUserCollection(false, needDelateCount).compose(this.bindToLifecycle())
            .doOnTerminate(() -> {
                isLoading = false;
            })
            .subscribe(new RequestObserver() {
                @Override
                public void onSuccess(Object servcerList) {
                    if (servcerList != null) {
                        ArrayList<FavoriteEntity> favoriteList = (ArrayList<FavoriteEntity>) servcerList;
                        // A short page marks the end, so later getLoadingView calls return the
                        // empty footer and stop fetching.
                        if (favoriteList.size() < 20) {
                            isNoNeedLoadMore = true;
                            autoLoadingFooter.hide();
                        }
                        if (favoriteList.size() != 0) {
                            // Appended pages are also saved to the local store, as the false flag
                            // in loadData does.
                            FavoriteManager.getInstance().saveFavorites(false, favoriteList);
                            entities.addAll(favoriteList);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty page or a failed request leaves the list as it is and
                            // changes only the footer's state.
                            getCollectListFail();
                        }
                    } else {
                        getCollectListFail();
                    }

                }

                @Override
                public void onFailure(Throwable e) {
                    getCollectListFail();
                }

                @Override
                public void onError(Throwable e) {
                    getCollectListFail();
                }
            });
    }

    private void getCollectListFail() {
        // The footer shows an empty state when online and an error state when offline.
        if (NetworkHelper.isNetworkConnected(getContext())) {
            autoLoadingFooter.showEmptyState();
        } else {
            autoLoadingFooter.showError();
        }
    }

    @Override
    public void onReload() {
    }

    /**
     * 生成适配器
     */
    private void initAdapter() {
        // Each call adds a new RefreshingXListView to the root and replaces listView and adapter.
        setCustomLoadingViewHidden();
        setListView();
        newAdapter();
    }

    /**
     * 生成加载提示布局
     */
    private void initLoadingView(View root) {
        // Returns early if the view already exists, so it is added to the root no more than once.
        if (customLoadingView != null) {
            return;
        }
        customLoadingView = new CustomLoadingView(getContext());
        customLoadingView.setOnReloadListener(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Placed below the header row so the message does not cover it.
        params.addRule(RelativeLayout.BELOW, R.id.news_list_header_layout);
        customLoadingView.setGravity(Gravity.CENTER);
        customLoadingView.setLayoutParams(params);
        ((ViewGroup) root).addView(customLoadingView);
    }

    /**
     * 创建适配器
     */
    private void newAdapter() {
        // The adapter's delete callback leads to deleteNews; null entities are ignored.
        adapter = new FavoriteAdapter(getContext(), entities, entity -> {
            if (entity != null) {
                deleteNews(entity);
            }
        });
        listView.setAdapter(adapter);
        // Lets the adapter ask this fragment for its footer through getLoadingView.
        adapter.setLoadingViewProvider(this);
    }

    /**
     * 生成列表
     */
    private void setListView() {
        listView = new RefreshingXListView(getContext());
        // The list's own pull actions are off, because SmartRefreshLayout handles refresh and load
        // more.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setDivider(null);
        listView.setOnScrollListener(this);
        listView.setBackgroundColor(Color.WHITE);
        // onItemClick reads entities at position - 1, so position 0 is treated as a row before the
        // data.
        listView.setOnItemClickListener(this);
        RelativeLayout.LayoutParams paramsll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        // Placed below the header row in the root RelativeLayout.
        paramsll.addRule(RelativeLayout.BELOW, R.id.news_list_header_layout);
        listView.setLayoutParams(paramsll);
        ((ViewGroup) mRootView).addView(listView);
    }

    public void setCustomLoadingViewHidden() {
        if (customLoadingView == null) {
            return;
        }
        if (customLoadingView.getVisibility() != View.GONE) {
            customLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * 删除新闻收藏按钮
     */
    private void deleteNews(FavoriteEntity entity) {
        // Type 1 goes through collectNews. Types 8, 16, 128 and 512 go through collectRecord, with
        // the type passed as the flag. Any other type sends no request, but the analytics event is
        // still recorded.
        if (entity.getType().intValue() == 1) {//删除新闻收藏
            unCollectNews(entity);
        } else if (entity.getType().intValue() == 8) {//段子
            unCollectJokePictrue(entity, 8);
        } else if (entity.getType().intValue() == 16) {//图片新闻
            unCollectJokePictrue(entity, 16);
        } else if (entity.getType().intValue() == 128) {
            unCollectJokePictrue(entity, entity.getType());
        } else if (entity.getType().intValue() == 512) {//视频
            unCollectJokePictrue(entity, entity.getType());
        }
        AnalyticsTracker.getInstance().track("My Collection", "CollectionEdit", "Delete Article");
    }

    /**
     * 笑话图片取消收藏
     */
    private void unCollectJokePictrue(FavoriteEntity entity, int flag) {
        // The loading dialog stays up until the request terminates. On success the entry is
        // removed locally; on error only a message is shown.
        LoadingDialogUtil.showDefaultLoading(getActivity());
        ApiRepository2.getInstance().collectRecord(entity.getNewsId(), false, flag).compose(this.bindToLifecycle())
            .doOnTerminate(() -> {
                LoadingDialogUtil.dismissDialogFragments(getActivity());
            })
            .subscribe(new RequestObserver() {
                @Override
                public void onSuccess(Object t) {
                    collectionNewsCallBack(HttpState.Success, null, entity);
                }

                @Override
                public void onError(Throwable e) {
                    UiUtils.showDefaultError();
                }
            });

    }


    /**
     * 取消收藏请求本地新闻
     */
    private void unCollectNews(FavoriteEntity entity) {
        // Same flow as unCollectJokePictrue, but through collectNews for type 1 entries.
        LoadingDialogUtil.showDefaultLoading(getActivity());
        ApiRepository2.getInstance().collectNews(entity.getNewsId(), false)
            .compose(this.bindToLifecycle())
            .doOnTerminate(() -> LoadingDialogUtil.dismissDialogFragments(getActivity()))
            .subscribe(new RequestObserver() {
                @Override
                public void onSuccess(Object t) {
                    collectionNewsCallBack(HttpState.Success, null, entity);
                }

                @Override
                public void onError(Throwable e) {
                    UiUtils.showDefaultError();
                }
            });
    }

    /**
     * 取消收藏新闻后需将SQLite中库收藏状态修改
     */
    private void unCollectedNewsInDB(FavoriteEntity entity) {
        // Types 1 and 128 update the news cache, type 8 updates HumorDbHelper, and types 16 and
        // 512 update the gallery cache; other types change nothing.
        if (entity.getType().intValue() == 1) {
            NewsCache.getInstance().updateNewsCollected(entity.getNewsId(), false);
        } else if (entity.getType().intValue() == 8) {
            HumorDbHelper.getInstance(getContext()).updateCollected(entity.getNewsId(), false);
        } else if (entity.getType().intValue() == 16) {
            NewsCache.getInstance().updateGalleryCollected(entity.getNewsId(), false);
        } else if (entity.getType().intValue() == 128) {
            NewsCache.getInstance().updateNewsCollected(entity.getNewsId(), false);
        } else if (entity.getType().intValue() == 512) {
            NewsCache.getInstance().updateGalleryCollected(entity.getNewsId(), false);
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        try {
            // Ignores rapid repeat taps and taps that arrive while the fragment is detached.
            if (UiUtils.isFastClick())
                return;
            if (isAdded()) {
                // Opens a detail screen chosen by type. Any exception, such as index -1 for
                // position 0, is printed and the tap is ignored.
                if (entities.get(position - 1).getType().intValue() == 1) {//新闻新闻跳转
                    NewsDetailAty.Companion.start(getContext(), entities.get(position - 1).getNewsId(), null);
                } else if (entities.get(position - 1).getType().intValue() == 8) {//段子
                    intentToActivityType(HumorDetailActivity.newInstance(getContext(), entities.get(position - 1).getNewsId(), false));
                } else if (entities.get(position - 1).getType().intValue() == 16) {//图片新闻
                    intentToActivityType(GalleryDetailActivity.newInstance(getContext(), entities.get(position - 1).getNewsId()));
                } else if (entities.get(position - 1).getType().intValue() == 512) {//视频
                    NavigationHelper.openVideoDetailSimple(getActivity(), entities.get(position - 1).getNewsId(), 0, 0);
                } else if (entities.get(position - 1).getType().intValue() == 128) {
                    EventDetailActivity.newInstance(getContext(), entities.get(position - 1).getNewsId(), 6);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示跳转内容详情内容方法
     */
    private void intentToActivityType(Intent intent) {
        // Uses the fragment's startActivity, which needs the fragment to be added; onItemClick
        // checks that first.
        startActivity(intent);
    }

    public boolean isInEditState() {
        // Edit mode is kept in the adapter, so this is false before the list is built.
        if (adapter == null) {
            return false;
        }
        return adapter.isEditMode();
    }

    public void enableEdit(boolean enable) {
        if (adapter != null) {
            // No effect before the adapter exists; the redraw makes the change visible.
            adapter.setEditable(enable);
            adapter.notifyDataSetChanged();
        }
    }

    public void changeEditState() {
        if (adapter != null) {
            // Toggles the adapter's edit mode and redraws; nothing happens before the adapter
            // exists.
            adapter.toggleEditMode();
            adapter.notifyDataSetChanged();
        }
    }


    private void notifyEditStateChanged() {
        // Called after any change to the item count or to edit availability.
        if (onEditStateChangedListener != null) {
            onEditStateChangedListener.onEditStateChanged();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Shows the offline toast when exactly 8 rows remain below the visible window. For
        // example, with total 30, first 15 and visible 7: 30 - 22 = 8, so the toast appears.
        if (totalItemCount - (firstVisibleItem + ((visibleItemCount))) == 8 && !NetworkHelper.isNetworkConnected(getContext())) {
            ToastUtils.postToast(R.string.network_is_not_available);
        }
    }
}
