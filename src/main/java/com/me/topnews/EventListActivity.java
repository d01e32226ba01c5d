/*
 * Lists events in a pull-to-refresh list, showing rows cached in the local database first and then
 * fetching from the network. Both network callbacks write into the single list the adapter
 * displays: a refresh prepends newer items, and a load-more appends older ones. isRefreshing and
 * isLOading keep the refresh and load-more entry points from starting a second request while one
 * is running. Without a cache, a centered LoadingImage shows progress or an error until initView
 * replaces it with the list. An observer, added in onCreate and removed in onDestroy, copies the
 * collected flag from event-detail notifications into the database and into the matching row.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.benergy.capingnews.XRefreshingListView.RefreshingXListView;
import com.daldavex.norvano.R;
import com.me.topnews.adapter.EventListAdapter;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.EventEntity;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.capingnewsxlistview.AutoLoadingFooter;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.Oberserval;
import com.me.topnews.manager.EventManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.OberservalCenter;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.CustomLoadingView;
import com.me.topnews.view.LoadingImage;

import java.util.ArrayList;

public class EventListActivity extends BaseActivity implements
        CustomLoadingView.OnNoContentAndNoConnectedCLickListerner,
        RefreshingXListView.IXListViewListener, AdapterView.OnItemClickListener,
        MyNewsListViewAdapter.NewsListViewApaterListener, AutoLoadingFooter.LoadViewListener {
    /**
     * Exists only until initView builds the list; it is null afterwards.
     */
    private LoadingImage loadingImage = null;
    private RefreshingXListView listView = null;
    private RelativeLayout container = null;
    private boolean isInit = false;
    private EventListAdapter adpter;
    private boolean isRefreshing = false;
    private boolean isLOading = false;
    private boolean HasGetDataFormNet = false;
    private ArrayList<EventEntity> list = null;
    /**
     * True while the list holds database rows. The first successful refresh clears those rows and
     * sets this to false, which also changes which id getEventList sends.
     */
    private boolean dataIsLocal = true;

    private Oberserval.OberservalEvent oberservalEvent = new Oberserval.OberservalEvent() {

        @Override
        public void Event(Oberserval.NotificationType type, Object bean) {
            if (type == Oberserval.NotificationType.EventDetailUpdate) {
                if (bean instanceof EventEntity) {
                    EventEntity newsEntity = (EventEntity) bean;
                    // The database is updated before the list, so the stored flag changes even
                    // when the event is not among the shown rows.
                    NewsDBHelper.getInstance(AppApplication.getApp()).updateEventCollectedInfo(newsEntity);
                    if (null != list && list.size() > 0) {

                        for (EventEntity temp : list) {

                            // Rows are matched by EventPageId. Only the first match is updated,
                            // and the adapter is notified only when a match is found.
                            if (newsEntity.EventPageId.equals(temp.EventPageId)) {
                                temp.IsCollected = newsEntity.IsCollected;
                                if (null != adpter) {
                                    adpter.notifyDataSetChanged();
                                }
                                break;
                            }

                        }
                    }


                }
            }
        }

        @Override
        public Oberserval.NotificationType getType() {
            return Oberserval.NotificationType.EventDetailUpdate;
        }
    };


    /**
     * Created lazily so the callbacks and onCreate can add rows before the adapter exists.
     */
    private ArrayList<EventEntity> getList() {
        if (null == list) {
            list = new ArrayList<EventEntity>();
        }
        return list;
    }

    private MyHttpCallBack<ArrayList<EventEntity>> getearlystNewsCallBack = new MyHttpCallBack<ArrayList<EventEntity>>() {
        @Override
        public void CallBack(HttpState state, ArrayList<EventEntity> date) {
            // Clears the load-more flag first so a later load() is not blocked by a finished
            // request. Success appends older items to the end of the list.
            isLOading = false;
            HasGetDataFormNet = true;
            if (state == HttpState.Success) {
                getList().addAll(date);
                if (null != adpter) {
                    adpter.notifyDataSetChanged();
                } else {
                    // A null adapter means the list view has not been built, so initView builds it
                    // around the filled list.
                    initView();
                }
            } else {
                if (state == HttpState.NoDate) {
                    // NoDate shows the footer's no-more-data state; any other failure shows its
                    // disconnected state.
                    if (null != autoLoadingFooter) {
                        autoLoadingFooter.stopLoadingNoMoreDate();
                    }
                } else {
                    if (null != autoLoadingFooter) {
                        autoLoadingFooter.stopLoadingNetDisConnected();
                    }

                }
            }
        }
    };

    /**
     * Launches from whatever activity getActivity() returns, with the start slide animation.
     */
    public static void newInstance() {
        Activity activity = getActivity();
        activity.startActivity(new Intent(activity, EventListActivity.class));
        activity.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);

    }


    private MyHttpCallBack<ArrayList<EventEntity>> getLeastestNewsCallBack = new MyHttpCallBack<ArrayList<EventEntity>>() {
        @Override
        public void CallBack(HttpState state, ArrayList<EventEntity> date) {
            // Clears the refresh flag so onRefresh and load() accept requests again.
            isRefreshing = false;
            HasGetDataFormNet = true;
            if (state == HttpState.Success) {
                // The first success over cached rows replaces them. For example, with 5 cached
                // rows and 12 fetched, the list ends with exactly 12 rows. A later refresh
                // fetching 3 inserts them at the front, giving 15.
                if (dataIsLocal) {
                    getList().clear();
                    dataIsLocal = false;
                }
                getList().addAll(0, date);
                if (null != adpter) {
                    adpter.notifyDataSetChanged();
                } else {
                    initView();
                }
            } else {
                /**
                 * 1、如果当前显示本地数据，给toast 提示
                 */
                if (dataIsLocal && getList().size() > 0) {

                    // When the server reports NoDate while the network is up, the cached rows are
                    // removed from both the list and the database, so the empty server result
                    // takes precedence over the cache.
                    if (state == HttpState.NoDate && NetUtil.isNetEnable(AppApplication.getApp())) {
                        getList().clear();
                        if (null != adpter) {
                            adpter.notifyDataSetChanged();
                        }
                        NewsDBHelper.getInstance(AppApplication.getApp()).eventNewsDeletaAll();
                    }


                    if (state == HttpState.NoDate && NetUtil.isNetEnable(AppApplication.getApp())) {
                        CustomToast.showToast(R.string.no_more_data);
                    } else {
                        CustomToast.showToast(R.string._toast_network_disconnected);
                    }


                } else if (null != loadingImage && loadingImage.getVisibility() == View.VISIBLE) {

                    // With nothing listed and the loading image still visible, it switches to a
                    // no-content or not-connected state. Tapping either state retries through
                    // Onclick.
                    if (NetUtil.isNetEnable(AppApplication.getApp()) && state == HttpState.NoDate) {
                        loadingImage.setNoContentShow();
                    } else {
                        loadingImage.setNotConnectedshow();
                    }

                } else {
                    // With network rows already shown, the failure is only reported in a toast.
                    CustomToast.showToast(state == HttpState.NoDate ? R.string.no_more_data : R.string._toast_network_disconnected);
                }
            }

            // stopRefresh runs after every outcome, success or failure, so the pull header always
            // resets.
            if (null != listView) {
                listView.stopRefresh();
            }

        }
    };
    private AutoLoadingFooter autoLoadingFooter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleAnalyticsUtils.getInstance().event("Events");
        ArrayList<EventEntity> eventLocalList = NewsDBHelper.getInstance(AppApplication.getApp()).getEventLocalList(0);
        if (null != eventLocalList && eventLocalList.size() > 0) {
            // Cached rows are shown first: initView runs 200 ms later, and 300 ms after that the
            // list auto-refreshes and scrolls to the top, or a disconnected toast appears if the
            // network is off.
            getList().addAll(eventLocalList);
            NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initView();
                    NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (NetUtil.isNetEnable(AppApplication.getApp())) {
                                listView.AutoRefreshing();
                                listView.setSelection(0);
                            } else {
                                CustomToast.showToast(R.string._toast_network_disconnected);
                            }
                        }
                    }, 300);

                }
            }, 200);

        } else {
            // With no cache, the loading image is shown and a refresh is requested directly. Its
            // result arrives in getLeastestNewsCallBack.
            setloadingShow(LoadingImage.LoadingImageType.Loading);
            getEventList(true);
        }
        // Must stay paired with the removal in onDestroy so the observer stops receiving
        // notifications after the screen is destroyed.
        OberservalCenter.getDefaultCenter().addNotificationOberser(oberservalEvent);
    }

    public void MyLog(String msg) {
        Tools.Info(getClass().getSimpleName(), msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OberservalCenter.getDefaultCenter().removeNotification(oberservalEvent);
    }

    private void initView() {
        listView = new RefreshingXListView(AppApplication.getApp());
        // Pulling up to load is disabled; older items come through the footer returned by
        // getLoadingView, which calls load().
        listView.setPullLoadEnable(false);
        listView.setDivider(null);
        listView.setBackgroundColor(Color.parseColor("#FEFEFE"));

        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        if (null != loadingImage) {
            // The loading image's click listener is cleared and the view removed, so its retry can
            // no longer fire once the list replaces it.
            loadingImage.setOnNoContentAndNoConnectedCLickListerner(null);
            container.removeView(loadingImage);
            loadingImage = null;
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The list fills the container below the top line.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.event_list_activity_top_line);
        listView.setDivider(null);
        listView.setOnItemClickListener(this);
        // The container may already have been looked up by setloadingShow.
        if (null == container) {
            container = findViewById(R.id.event_list_activity_container);
        }
        container.addView(listView, layoutParams);
        adpter = new EventListAdapter(getList(), this);
        listView.setAdapter(adpter);
    }

    @Override
    public void SetContentView() {
        setContentViewWithId(R.layout.event_list_activity_);
        findViewById(R.id.event_list_activity_titlebar).setBackgroundColor(getResources().getColor(R.color.title_bar_color_green));
        TextView tv_title = findViewById(R.id.title);
        tv_title.setText(getResources().getString(R.string.activity_events_title));

        TextView tv_backTextView = findViewById(R.id.back);
        Drawable drawable = getResources().getDrawable(R.drawable.back_top_bun_nor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_backTextView.setCompoundDrawables(drawable, null, null, null);

        tv_title.setTextColor(Color.WHITE);
        Button bt_add = findViewById(R.id.title_bar_bt_add_click);
        bt_add.setVisibility(View.GONE);

    }

    @Override
    public void Onclick(CustomLoadingView.ClickType clickType) {
        getEventList(true);
    }


    /**
     * @param isRefresh 是否是下拉刷新，（true：下拉刷新，false：上拉加载更多）
     */
    private void getEventList(boolean isRefresh) {
        int eventId = 0;
        // eventId stays 0 for a refresh while the shown data is local, or when the list is empty,
        // which requests from the start. Otherwise a refresh sends the first item's id and a
        // load-more sends the last one's.
        if ((!dataIsLocal || !isRefresh) && null != list && list.size() > 0) {
            eventId = isRefresh ? list.get(0).EventPageId : list.get(list.size() - 1).EventPageId;
        }
        // Each direction has its own callback, so only the matching busy flag is cleared when the
        // response arrives.
        EventManager.getInstance().getEventList(isRefresh, eventId, isRefresh?getLeastestNewsCallBack:getearlystNewsCallBack);
    }

    @Override
    protected void onbackClick() {
        doBack(null);
    }

    /**
     * Creates the centered loading image once. Later calls only switch its state among loading, no
     * data and not connected.
     */
    private void setloadingShow(LoadingImage.LoadingImageType type) {
        if (null == loadingImage) {
            loadingImage = new LoadingImage(AppApplication.getApp());
            loadingImage.setOnNoContentAndNoConnectedCLickListerner(this);
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            p.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            container = findViewById(R.id.event_list_activity_container);
            container.addView(loadingImage, p);
        }

        if (type == LoadingImage.LoadingImageType.Loading) {
            loadingImage.setLoadingShow();
        } else if (type == LoadingImage.LoadingImageType.NoData) {
            loadingImage.setNoContentShow();
        } else {
            loadingImage.setNotConnectedshow();
        }
    }

    @Override
    public void onRefresh() {
        // Ignored while either request is running, so a pull cannot overlap a load-more.
        if (isLOading || isRefreshing) {
            return;
        }
        isRefreshing = true;
        getEventList(true);
    }

    @Override
    public void onLoadMore() {
        load();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps that come too soon after the previous one are ignored.
        if (SystemUtil.isClickDoubleShort()) {
            return;
        }
        if (position >= 1) {
            /**
             * 由于加了header导致position多加了一个
             */
            EventEntity eventEntity = list.get(position - 1);
            EventDetailActivity.newInstance(getActivity(), eventEntity);


        }
    }

    /**
     * The footer is created once and reused by getLoadingView and both callbacks.
     */
    private AutoLoadingFooter getAutoLoadingFooter() {
        if (null == autoLoadingFooter) {
            autoLoadingFooter = new AutoLoadingFooter(this, this);
        }
        return autoLoadingFooter;
    }

    @Override
    public View getLoadingView() {
        // For example, with 7 rows no request is made and the no-more-data footer is returned.
        // During a refresh the same footer is returned. Otherwise load() is called and the normal
        // footer is returned.
        if (null != list && list.size() < 10) {
            /**
             * 如果当前加载的数据量小于10条，就没必用使用上拉加载更多功能，直接显示没有更多数据
             */
            return getAutoLoadingFooter().getContentViewWithNoMoreDate();
        } else if (isRefreshing) {
            return getAutoLoadingFooter().getContentViewWithNoMoreDate();
        } else {
            load();
        }
        return getAutoLoadingFooter().getContentView();
    }

    @Override
    public void load() {
        // The guard makes repeated footer requests harmless while a fetch is running.
        if (isLOading || isRefreshing) {
            return;
        }
        // The flag is set before the request and cleared in getearlystNewsCallBack.
        isLOading = true;
        getEventList(false);

    }
}
