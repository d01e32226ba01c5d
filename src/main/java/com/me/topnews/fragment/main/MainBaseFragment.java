/*
 * Base for a home-page list fragment that waits to build its list until a root view exists, the
 * pager is not scrolling and the subclass reports data. onCreate reads DataId and DataType from
 * the arguments and has the subclass load cached data. onCreateView builds a FrameLayout root with
 * a loading view and registers a pager-state observer. fristShow is reached from
 * setUserVisibleHint, onCreateView and Motionless pager events, and runs a shared runnable either
 * at once or after DelayShowTime. That runnable swaps the loading view for the subclass's list and
 * adapter, or shows an error state. A top toast reports updateCount and hides itself two seconds
 * later through this class's own run method.
 */
package com.me.topnews.fragment.main;

import com.me.topnews.fragment.base.BaseFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.constant.Constants;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.listener.SimpleAnimationListener;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.ReUseUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.ArialTextView;
import com.me.topnews.view.LoadingImage;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 为首页单列的Fragment 进行一次通用类 抽取<br>
 * 目的就是为了减少重复代码,不同的点 由子类自己处理
 *
 * @param <DataBeanFirst>
 * @param <DataBeanSecond>
 * @param <ListViewType>
 * @param <ListViewAdapter>
 */
public abstract class MainBaseFragment<DataBeanFirst, DataBeanSecond, ListViewType extends RefreshingXListView, ListViewAdapter extends ReleaseReferenceBaseAdapter>
        extends BaseFragment implements LoadingImage.LoadingViewListener, Runnable {
    /**
     * Zero means the id has not been read yet; onCreate turns a zero or absent argument into -1,
     * so it is never 0 once onCreate has run.
     */
    protected int DataId = 0;
    protected int DataType = 0;
    protected FrameLayout RootView = null;
    /**
     * Last pager event seen by EventImplenment; while it is Scrolling, fristShow and the display
     * runnable do nothing.
     */
    protected Oberserval.NotificationType PageState = Oberserval.NotificationType.Motionless;
    protected ListViewType listView = null;
    protected int MinHotNewsId = 0;
    protected int MaxNewsId = 0;
    /**
     * Milliseconds onDelayShow waits before running the display runnable.
     */
    public int DelayShowTime = 50;
    protected int MinNewsId = 0;
    /**
     * Gates fristShow and the data-or-error choice in onCreateView; this class only reads it.
     */
    protected boolean hasCallBack = false;
    protected boolean isRefreshing = false;
    protected boolean isLoadingMore = false;
    protected ListViewAdapter adapter = null;
    protected LoadingImage loadingImage = null;
    protected boolean isInited = false;
    protected ArialTextView floatingActionButton = null;
    /**
     * -1 means there is no count to report, and hiddenTopToast resets it to -1 so the count toast
     * is not shown twice; any other value also makes setCustomLoadingError pick the not-connected
     * view.
     */
    protected int updateCount = -1;
    protected NormalNewsFragment.RefreshingLIstener refreshingLIstener = null;

    /**
     * Reports the current isRefreshing at once so the listener starts in sync; the argument is
     * used immediately, so it must not be null.
     */
    public void setRefreshingLIstener(NormalNewsFragment.RefreshingLIstener refreshingLIstener) {
        this.refreshingLIstener = refreshingLIstener;
        refreshingLIstener.onFreshing(isRefreshing);
    }

    /**
     * 是否第一次显示
     */
    private boolean isVisibleFirst = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLog("onCreate(Bundle savedInstanceState)");
        // Runs only while DataId is still unset, so the arguments and cached data are read only
        // the first time.
        if (DataId == 0) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                if (bundle.containsKey("DataId")) {
                    DataId = bundle.getInt("DataId");
                }
                if (bundle.containsKey("DataType")) {
                    DataType = bundle.getInt("DataType");
                }
            }

            // Example: arguments without "DataId" leave 0, which becomes -1; with -1,
            // setUserVisibleHintDelayShow never posts the delayed hold init.
            if (DataId == 0) {
                DataId = -1;
            }
            // Called after DataId and DataType are set, so the subclass can choose the matching
            // cache.
            getInitLocalData();
        }
    }

    /**
     * Creates the list lazily, so callers never get null, even after onDestroy has dropped the
     * list.
     */
    public List<DataBeanFirst> getListFirst() {
        if (listFirst == null) {
            listFirst = new ArrayList<DataBeanFirst>();
        }
        return listFirst;
    }

    public List<DataBeanSecond> getListSeonrd() {
        if (listSeconrd == null) {
            listSeconrd = new ArrayList<DataBeanSecond>();
        }
        return listSeconrd;
    }

    /**
     * Frees image memory from both loaders; a failure while shutting down the Picasso instance is
     * logged rather than thrown.
     */
    public void onLowMemory() {
        super.onLowMemory();
        // 清除内存缓存
        ImageLoader.getInstance().clearMemoryCache();
        try {
            Picasso.with(AppApplication.getApp()).shutdown();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog(e.toString());
        }
        Tools.Info("LowMemory", "onLowMemory:" + getClass());
    }

    /**
     * True for both a null list and an empty list.
     */
    protected boolean isListFirstEmpty() {
        return listFirst == null || listFirst.size() <= 0;
    }

    protected boolean isListSeconrdEmpty() {
        return listSeconrd == null || listSeconrd.size() <= 0;
    }

    /**
     * 第一个list
     */
    protected List<DataBeanFirst> listFirst;

    /**
     * 第二个list
     */
    protected List<DataBeanSecond> listSeconrd;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        MyLog("setUserVisibleHint(boolean isVisibleToUser)");
        // Before onCreateView the root is null, so visibility arriving first is recorded, and the
        // fristShow call below has no effect until the view exists.
        if (RootView == null) {
            isVisibleFirst = true;
        }
        fristShow(isVisibleToUser, -1);
    }

    /**
     * fragment的 创建以及可见性时候分析 分别调用
     *
     * @param delayTime
     */
    protected void fristShow(boolean isVisibleToUser, long delayTime) {
        MyLog("EventImplenment  show2");
        // Acts only when the root exists, the list has not been built yet, the pager is not
        // scrolling and hasCallBack is set; once setUserVisibleHintDelayShow assigns listView,
        // later calls fall through.
        if (RootView != null && listView == null && PageState != Oberserval.NotificationType.Scrolling && hasCallBack) {

            // A hidden fragment or DataId -20 posts the runnable after DelayShowTime; a visible
            // one runs it during this call.
            if ((DataId == -20) || (!isFragmentVisiable())) {
                // 如果是我的频道
                onDelayShow();
            } else {
                // fragment显示状态下 并且 页面没有滚动 ，那么就立即显示
                onCreateViewShow();
            }

        }
    }

    protected void onDelayShow() {
        // RootView is non-null here because fristShow checked it; the post runs on the UI thread.
        RootView.postDelayed(runnable, DelayShowTime);
    }

    protected void onCreateViewShow() {
        runnable.run();
    }

    /**
     * Checks PageState again because a posted run may start after scrolling has begun.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (PageState != Oberserval.NotificationType.Scrolling) {
                if (hasGetData()) {
                    setUserVisibleHintDelayShow();
                } else {
                    setCustomLoadingError();
                }
            }
        }
    };

    /**
     * 显示列表数据,并根据更新数量提示顶部toast
     */
    protected synchronized void setUserVisibleHintDelayShow() {
        // Cleared only on the first-display path, so DataId -10010 skips the hold init the first
        // time but not on later refreshes.
        boolean needInitHold = true;
        // A null adapter means the list has never been shown; otherwise this call only refreshes
        // the list that is already shown.
        if (adapter == null) {
            if (DataId == -10010 || DataId == -1) {
                needInitHold = false;
            }
            MyLog("EventImplenment  show3");
            // The loading view is detached and its click listener cleared so it cannot fire after
            // the list replaces it.
            if (loadingImage != null) {
                loadingImage.setVisibility(View.GONE);
                RootView.removeView(loadingImage);
                loadingImage.setOnNoContentAndNoConnectedCLickListerner(null);

                loadingImage = null;
            }

            listView = getListView();
            if (listView instanceof RefreshingXListView) {
                ((RefreshingXListView) listView).stopRefresh();
            }
            // When the list view already has an adapter, a new one is still fetched to fill the
            // field but is not attached.
            if (listView.getAdapter() == null) {
                adapter = getListViewAdapter();
                MyLog("setUserVisibleHintDelayShow listView adapter is null");
                listView.setAdapter(adapter);
            } else {
                MyLog("setUserVisibleHintDelayShow listView adapter is not null!!!");
                adapter = getListViewAdapter();
            }
            showShuffling();
            RootView.setBackgroundColor(Color.parseColor("#FEFEFE"));
            // Detaches the list from any earlier parent first, because addView throws if the child
            // already has one.
            ViewGroup parent = (ViewGroup) listView.getParent();
            if (parent != null) {
                parent.removeView(listView);
            }
            RootView.addView(listView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            // On first display the count toast needs a positive count, a visible fragment and the
            // subclass hook.
            if (updateCount > 0 && getUserVisibleHint() && isShowTopUPdateCountDataToast()) {
                showTopGreenToast(String.format(SystemUtil.getString(R.string.the_total_access_to_), updateCount));
            }

        } else {
            // Refresh path: a hidden fragment returns after updating the data, skipping the toast,
            // setUserVisibleHintDelayImple and the hold init.
            adapter.notifyDataSetChanged();
            if (listView instanceof RefreshingXListView) {
                ((RefreshingXListView) listView).stopRefresh();
            }
            if (!getUserVisibleHint()) {
                return;
            }
            // Example: updateCount 5 shows the formatted count; -1 or 0 falls through to the
            // no-more-data toast when that hook allows it.
            if (updateCount > 0 && isShowTopUPdateCountDataToast()) {
                showTopGreenToast(String.format(SystemUtil.getString(R.string.the_total_access_to_), updateCount));
            } else if (isShowTopNoMOreDataToast()) {
                showTopGreenToast(SystemUtil.getString(R.string.no_more_data));
            }
        }
        // Subclass hook, run after the list is attached or refreshed.
        setUserVisibleHintDelayImple();
        // Example: DataId 12 posts a check 500 ms later on the cache handler; ids -1 and -20 never
        // post.
        if (DataId > 0 || DataId == -10010) {
            // 频道的
            if (needInitHold) {
                NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // 判断是否可见
                        if (isVisible()) {
                            // isVisible is checked again because the fragment may be hidden during
                            // the 500 ms delay.
                            ReUseUtils.initNewsHold();
                        }
                    }
                }, 500);
            }
        }
    }

    /**
     * Empty by default; runs after the adapter is set and before the list is added to the root.
     */
    protected void showShuffling() {

    }

    /**
     * 是否可顶部输数据
     *
     * @return 如果需要Top顶部事情的话,子类需要重写这个方法
     */
    public boolean isShowTopToast() {
        // Master switch checked by showTopGreenToast before any top toast is shown.
        return true;
    }

    /**
     * 是否可显示没有更多数据
     *
     * @return 如果需要显示没有更多数据的话, 子类需要重写这个方法
     */
    public boolean isShowTopNoMOreDataToast() {
        // Checked only on the refresh path, when there is no positive update count.
        return true;
    }


    /**
     * 是否显示更新的数据量toast
     *
     * @return 如果需要显示更新数据量的话, 子类需要重写这个方法
     */
    public boolean isShowTopUPdateCountDataToast() {
        // Checked on both the first-display and refresh paths before the count toast.
        return true;
    }

    /**
     * Inflated once and then re-attached to RootView for each toast.
     */
    private TextView TopGreenToast;

    /**
     * 建议查看isShowTopToast 具备Top toats的情况下控制显示与否
     *
     * @param content toast 的内容
     */
    public void showTopGreenToast(final String content) {
        // Nothing is shown unless the fragment is visible, the root exists and isShowTopToast
        // allows it.
        if (isFragmentVisiable() && RootView != null && isShowTopToast()) {
            if (TopGreenToast == null) {
                // Inflated with the application context and no parent; its layout params are set
                // only here.
                TopGreenToast = (TextView) View.inflate(AppApplication.getApp(), R.layout.custom_toast_layout, null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // setElevation exists only from Lollipop on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    TopGreenToast.setElevation(10f);
                }
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                layoutParams.topMargin = 15;
                layoutParams.leftMargin = 10;
                layoutParams.rightMargin = 10;
                RootView.addView(TopGreenToast, layoutParams);
            } else {
                // Reuse path: cancels any running shrink and re-adds the view last so it draws
                // above the list; it keeps the params it was created with, since the view still
                // carries them.
                TopGreenToast.clearAnimation();
                ViewGroup parent = (ViewGroup) TopGreenToast.getParent();
                if (parent != null) {
                    parent.removeView(TopGreenToast);
                }
                RootView.addView(TopGreenToast);
                TopGreenToast.setVisibility(View.VISIBLE);
                TopGreenToast.removeCallbacks(this);
            }
            TopGreenToast.setText(content);
            // Restarts the two-second timer; this fragment is the Runnable, so run() below starts
            // the hide.
            TopGreenToast.removeCallbacks(this);
            TopGreenToast.postDelayed(this, 2000);
        }
    }

    @Override
    public void run() {
        // Shrinks the toast to its centre over 100 ms, then hides it when the animation ends.
        if (TopGreenToast != null) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1, 0, 1, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(100);
            scaleAnimation.setInterpolator(new OvershootInterpolator());
            scaleAnimation.setRepeatCount(0);
            // fillAfter keeps the toast at scale 0 until onEnd removes it.
            scaleAnimation.setFillAfter(true);
            scaleAnimation.setAnimationListener(new SimpleAnimationListener() {

                @Override
                public void onEnd(Animation animation) {
                    hiddenTopToast();
                }
            });
            TopGreenToast.startAnimation(scaleAnimation);
        }

    }

    public void hiddenTopToast() {
        // Acts only on a visible toast, so repeated calls do nothing.
        if (TopGreenToast != null && RootView != null && TopGreenToast.getVisibility() == View.VISIBLE) {
            TopGreenToast.clearAnimation();
            TopGreenToast.setVisibility(View.GONE);
            RootView.removeView(TopGreenToast);
            // 释放一次 update count 可防止没更多数据情况下 再显示一次
            updateCount = -1;
            TopGreenToast.removeCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MyLog("setUserVisibleHint(boolean isVisibleToUser)");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MyLog("onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)");
        // Sends an analytics event that carries the channel id.
        if (DataId != 0) {
            MobclickAgent.onEvent(AppApplication.getApp(), "NewsFragment newsid = " + DataId);
        }
        // A returning root is detached from its old container so the same view can be returned
        // again.
        if (RootView != null) {
            ViewGroup parent = (ViewGroup) RootView.getParent();
            if (parent != null) {
                parent.removeView(RootView);
            }
        } else {
            // Inflated without a parent; the container is not used here.
            RootView = (FrameLayout) inflater.inflate(R.layout.main_fragment_enpty_layout, null);
            // The loading view is added only when the first list has no data.
            if (isListFirstEmpty()) {
                // 当没有数据的时候 显示加载
                loadingImage = getLoadingView();
                loadingImage.setLoadingViewListener(this);
            }
            if (hasCallBack && hasGetData()) {
                // Example: DataId 7 with a stored click direction of "7" passes 0; other ids pass
                // 30, except -10010, which always passes 0.
                fristShow(getUserVisibleHint(), (DataId == -10010 || ("" + DataId).equals(ConfigManager.getStringValue(Constants.CHANNEL_CLICK_DIRECTION))) ? 0l : 30l);
            }
            // The callback has arrived but without data, so the error state is shown.
            if (hasCallBack && !hasGetData()) {
                // 在没有获取到数据的情况下
                setCustomLoadingError();
            }
            // This branch runs only while RootView is null, so registration happens once per root.
            isInited = true;
            registerOberseval();
        }
        return RootView;
    }

    /**
     * 获取加载动画
     *
     * @return
     */
    private LoadingImage getLoadingView() {
        // Also assigns the field and adds the view to RootView, so RootView must already exist.
        loadingImage = new LoadingImage(AppApplication.getApp());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        loadingImage.setLayoutParams(layoutParams);
        RootView.addView(loadingImage);
        return loadingImage;
    }

    /**
     * The center holds observers weakly, so this field keeps the page-state observer alive until
     * onDestroy removes it.
     */
    private Oberserval.OberservalEvent pagerStateOberserval = null;

    /**
     * 注册页面滑动状态监听,以及推荐新闻广播
     */
    private void registerOberseval() {
        // The assignment inside the call keeps the observer so onDestroy can remove it.
        OberservalCenter.getDefaultCenter().addNotificationOberser(pagerStateOberserval = new Oberserval.OberservalEvent() {
            @Override
            public void Event(Oberserval.NotificationType type, Object bean) {
                EventImplenment(type, bean);
            }


            @Override
            public Oberserval.NotificationType getType() {
                return Oberserval.NotificationType.PagerStateChange;
            }

        });
        // 注册收到推荐新闻广播
        if (DataId == -10010) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Constants.hotNewsRecomendBroadcastString);
            AppApplication.getApp().registerReceiver(broadcastReceiver,
                    intentFilter);
        }
    }


    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both extras default to 0, and a zero in either one is ignored.
            int newsId = intent.getIntExtra("NewsId", 0);
            int channelId = intent.getIntExtra("ChannelId", 0);
            if (intent.getAction().equals(Constants.hotNewsRecomendBroadcastString) && newsId != 0 && channelId != 0) {
                // 删除推荐新闻
                clearRecommendNews(newsId, channelId);
            }
        }
    };

    /**
     * 删除推荐新闻<br>
     * 不需要 实现的接口就不实现了
     *
     * @param newsId
     * @param channelId
     */
    public void clearRecommendNews(int newsId, int channelId) {
    }

    /**
     * 通过页面的滑动事件来判断显示:<br>
     * 页面静止且可见而列表尚未显示时,开始显示
     */
    private void EventImplenment(final Oberserval.NotificationType type, Object bean) {
        // Every event is recorded, including those that do not start a display.
        PageState = type;
        // A Motionless event shows the list only while the fragment is visible and no adapter
        // exists yet.
        if (type == Oberserval.NotificationType.Motionless && getUserVisibleHint() && adapter == null) {
            MyLog("EventImplenment  show");
            fristShow(getUserVisibleHint(), -1);
        }
    }

    /**
     * 判断页码是否静止状态
     *
     * @return
     */
    protected boolean isPageNotScrolling() {
        return PageState == Oberserval.NotificationType.Motionless;
    }

    protected boolean isFragmentVisiable() {
        return getUserVisibleHint();
    }

    /**
     * 设置loading 异常
     */
    protected void setCustomLoadingError() {
        // The loading view may already have been removed by an earlier display, so it is rebuilt.
        if (loadingImage == null) {
            getLoadingView();
            loadingImage.setLoadingViewListener(this);
        }
        // Only a visible loading view is switched to an error state.
        if (loadingImage != null && loadingImage.getVisibility() == View.VISIBLE) {
            // 在没有获取到数据的情况下
            if ((!NetUtil.isNetEnable(AppApplication.getApp()) || (updateCount != -1))) {
                // 网络无线情况下
                loadingImage.setNotConnectedshow();
            } else {
                // Reached only when the network is up and updateCount is -1; any other combination
                // shows the not-connected view.
                loadingImage.setNoContentShow();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyLog("onDestroy");
        // Removes the observer kept in pagerStateOberserval.
        OberservalCenter.getDefaultCenter().removeNotification(pagerStateOberserval);
        if (listView != null) {
            if (listView instanceof RefreshingXListView) {
                ((RefreshingXListView) listView).stopRefresh();
            }
            // Clears the listeners so the list no longer holds references to them.
            listView.setOnItemClickListener(null);
            listView.setOnScrollListener(null);
            listView = null;

        }
        if (DataId == -10010) {
            // unregisterReceiver throws if the receiver is not registered, so the failure is
            // logged instead of crashing.
            try {
                AppApplication.getApp().unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {
                e.printStackTrace();
                MyLog(e.toString());
            }
        }
        // Non-empty lists are cleared and set to null; the getters create empty ones again if
        // called later.
        if (!isListFirstEmpty()) {
            listFirst.clear();
            listFirst = null;

        }
        if (!isListSeconrdEmpty()) {
            listSeconrd.clear();
            listSeconrd = null;
        }
    }

    /**
     * 取出当前页缓存的数据
     */
    protected abstract void getInitLocalData();

    @Override
    public void loadingViewClick(LoadingImage.LoadingImageType loadingImageType) {
        // Forwards loading-view clicks to the subclass.
        loadingClick(loadingImageType);
    }

    /**
     * 加载页面点击事件
     *
     * @param loadingImageType
     */
    protected abstract void loadingClick(LoadingImage.LoadingImageType loadingImageType);

    /**
     * 是否本地读取数据
     *
     * @return
     */
    protected abstract boolean isLoadDataOnCreate();

    /**
     * 刷新list列表
     */
    protected abstract void RefreshingfListData();

    /**
     * 设置listview 滚动到哪个位置
     */
    public abstract void autoUpdate(boolean isGotoSecond);

    /**
     * 是否已近取到数据
     */
    protected abstract boolean hasGetData();

    /**
     * 获取listview list
     *
     * @return
     */
    protected abstract ListViewType getListView();

    /**
     * 获取listvie adapter
     *
     * @return
     */
    protected abstract ListViewAdapter getListViewAdapter();

    /**
     * 下拉刷新
     */
    protected abstract void onHeaderRefreshing();

    /**
     * 上拉加载更多
     */
    protected abstract void onFooterRefreshing();


    /**
     * 列表显示之后 由子类做各自的处理
     */
    protected abstract void setUserVisibleHintDelayImple();

    /**
     * 打印带频道id的日志
     *
     * @param log
     */
    public void MyLog(String log) {
        // Tags each log line with the class name and the channel id.
        Tools.Info(getClass().getSimpleName(), "ChannelID=" + DataId + "  " + log);
    }
}
