/*
 * Shows the detail screen for one topic, or for the alternate "ngobroal" kind when no topic id is
 * given: a header plus a pull-to-refresh list of posts. onCreate reads the ids from the intent,
 * builds per-user cache keys and restores a cached list and detail bean, then builds the views and
 * the adapter. initDate fetches the detail through TopicDetailManager and starts HeaderRefreshing,
 * which asks the header holder from getHold for page data. The holder reports back through its
 * DataCallback into HeaderRefreshingCallBack and loadCallBack. These methods share allList, bean
 * and several guard flags, and on back the list and bean are written back to the cache.
 */
package com.me.module.main.discuss.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.common.activity.BaseActivity;
import com.me.topnews.interfaces.HttpState;
import com.me.common.entity.VideoBean;
import com.me.common.eventbus.PersonHomeItemEvent;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.common.view.list.RefreshingXListView;
import com.me.common.view.list.PlaceholderView;
import com.me.common.view.loading.CustomLoadingView;
import com.me.module.main.discuss.bean.TopicDetailBean;
import com.me.module.main.discuss.bean.TopicDetailResultCommenBean;
import com.me.module.main.discuss.bean.TopicItemBean;
import com.me.module.main.discuss.entity.TopicCardBean;
import com.me.module.main.discuss.view.TopicDetailItemReCommen;
import com.me.module.main.header.BaseTopicHeader;
import com.me.module.main.header.NgobroaldetailHeader;
import com.me.module.main.header.TopicDetailHeader;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.comment.bean.CommentSuccessBean;
import com.me.module.other.news.adapter.NewsListAdapter;
import com.me.module.other.writer.WriteCommentActivity;
import com.me.mvvm.ui.activity.MainActivity;

import app.activityresult.SocialShareManager;
import app.dialog2.TopicDetailManager;
import app.topic.TopicPostAdapter;
import app.userprofile.UserSession;

import storage.NewsCache;

import db.DensityUtils;

import mvp.ResultCallback2;

import event.CommentDeleteEvent;

import score.ScoreToast;

import tools.MainLauncher;

import stack.ActivityStackUtil;

import analytics.AnalyticsTracker;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TopicDetailActivity extends BaseActivity implements RefreshingXListView.XListViewListener
        , PlaceholderView.ReloadListener, NewsListAdapter.LoadingViewProvider, AbsListView.OnScrollListener,
        CustomLoadingView.ReloadListener, TopicPostAdapter.OnDeleteListener {

    /**
     * Intent extra keys; newIntsance puts the id under exactly one of these two keys, and onCreate
     * reads both, getting 0 for the absent one.
     */
    public static final String NGOBROAL_DETAIL_ID = "NGOBROALTypeDetailId";
    public static final String TOPIC_DETAIL_ID = "TopicTypeDetailId";
    /**
     * Request code passed to startActivityForResult when a caller asks to start this screen for a
     * result.
     */
    public static final int Hot_RECOMEND_NEWS_ENTER_INTO_REQUESTCODE = 1238;
    private static String IS_RECOMENDED_TOPIC = "IS_RECOMENDED_TOPIC";
    private RelativeLayout container;
    private RefreshingXListView listView = null;
    private TopicPostAdapter adapter;
    /**
     * Rows shown by the adapter; refresh and load-more callbacks replace this reference, and every
     * adapter.setItems call passes it back in.
     */
    private ArrayList<TopicItemBean> allList = null;
    /**
     * A non-zero value selects TopicDetailHeader, the cache keys and the cache save on back; when
     * it is 0 the ngobroal id drives the screen.
     */
    private int topictypedetailid = 0;
    /**
     * Stays 1 for topics and becomes 2 in onCreate when topictypedetailid is 0; it is forwarded to
     * WriterTopicActivity.
     */
    private int posttype = 1;
    private int ngobroaltypedetailid = 0;
    private RelativeLayout title_bar;
    private TextView tv_backTextView;
    private CustomLoadingView customLoadingView;
    /**
     * Cache key prefixes; onCreate appends the user id and topic id so each user and topic gets
     * its own entry.
     */
    private String TOPICDETAILBEAN = "TopicBean_detail_bean_";
    private String TOPICDETAILLIST = "TopicBean_detail_List_";
    private TopicDetailBean bean;
    private boolean IsRecomended = false;
    private PlaceholderView autoLoadingFooter = null;
    protected BaseTopicHeader headerHolder;
    /**
     * Set once the detail request has answered, or once initDate found no network; initView and
     * HeaderRefreshingCallBack use it to decide how the loading view should look.
     */
    private boolean getDataCallBack;
    private RelativeLayout writerNewCard;

    /**
     * All the newIntsance overloads funnel into the six-argument version, with the missing flags
     * set to false.
     */
    public static void newIntsance(Activity activity, int detailId) {
        newIntsance(activity, detailId, false);
    }

    public static void newIntsance(Activity activity, boolean isFromAndroidNotificationCenter, int topicTypeDetailId,
                                   boolean isRecomened, boolean isStartForResult) {
        newIntsance(activity, isFromAndroidNotificationCenter, topicTypeDetailId, isRecomened, isStartForResult, false);
    }

    public static void newIntsance(Activity activity, int detailId, boolean isRecomened) {
        newIntsance(activity, false, detailId, isRecomened, false);
    }

    public static void newIntsance(Activity activity, boolean isFromAndroidNotificationCenter, int topicId,
                                   boolean isRecomened, boolean isStartForResult, boolean isNGOBROAL) {
        Bundle bundle = new Bundle();
        // When isNGOBROAL is true the id is stored only under NGOBROAL_DETAIL_ID, so
        // topictypedetailid reads as 0 on the other side.
        if (isNGOBROAL == false)
            bundle.putInt(TOPIC_DETAIL_ID, topicId);
        else
            bundle.putInt(NGOBROAL_DETAIL_ID, topicId);
        bundle.putBoolean("isFromAndroidNotificationCenter", isFromAndroidNotificationCenter);
        bundle.putBoolean(IS_RECOMENDED_TOPIC, isRecomened);
        Intent intent = new Intent(activity, TopicDetailActivity.class);
        intent.putExtras(bundle);
        if (isStartForResult) {
            activity.startActivityForResult(intent, Hot_RECOMEND_NEWS_ENTER_INTO_REQUESTCODE);
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Keeps a second page-one request from starting while one is in flight;
     * HeaderRefreshingCallBack clears it whatever the result.
     */
    private boolean isHeaderRefreshing = false;

    /**
     * Handles the page-one result from the header holder: on success it replaces the rows, on no
     * data it drops stale cached rows and shows an empty state, and on error it shows the footer
     * error only when nothing is displayed.
     */
    private void HeaderRefreshingCallBack(HttpState httpState, ArrayList<TopicItemBean> beans) {
        if (httpState == HttpState.Success) {
            if (!isTopicListFromNet)
                isTopicListFromNet = true;

            allList = beans;
            // The adapter exists only after initAdapter sets isInit, so results that arrive
            // earlier are kept in allList and picked up when the adapter is built.
            if (isInit) {
                adapter.setTopicBean(bean);
                adapter.setTopicTypeDetailId(topictypedetailid);
                adapter.setItems(allList);
            }

            // The detail callback has already answered without a successful fetch, so the list is
            // the first real content and the loading view can go.
            if (getDataCallBack && !isTopicBeanFromNet) {
                if (customLoadingView != null && customLoadingView.getVisibility() == View.VISIBLE)
                    customLoadingView.setVisibility(View.GONE);
            }
        } else if (httpState == HttpState.NoDate) {
            // Rows that never came from the network were restored from cache, so a "no data"
            // answer clears them instead of leaving stale posts on screen.
            if (!isTopicListFromNet && allList != null && allList.size() > 0) {
                allList.clear();
                if (adapter != null)
                    adapter.setItems(allList);
            }
            // With nothing to show, the footer displays the empty state; when rows remain, a toast
            // is shown instead.
            if (autoLoadingFooter != null) {
                if (allList == null || allList.size() == 0)
                    autoLoadingFooter.showEmptyState();
                else
                    ToastUtils.postToast(R.string.not_theme_count_list);
            } else
                ToastUtils.postToast(R.string.not_theme_count_list);

        } else if (httpState == HttpState.Error) {
            if (allList == null || allList.size() == 0) {
                if (autoLoadingFooter != null)
                    autoLoadingFooter.showError();
            }
        }

        if (isHeaderRefreshing)
            isHeaderRefreshing = false;

        // Refresh is stopped after a 200 ms delay, and the runnable checks isFinishing because the
        // screen may close while it waits.
        if (listView != null)
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (!isFinishing()) {
                        if (listView != null)
                            listView.stopRefresh();
                    }
                }
            }, 200);
    }

    /**
     * Reload tap: refetches when connected; otherwise it shows the not-connected state after 100
     * ms.
     */
    private void customLoadingViewCLick() {
        if (NetworkHelper.isNetworkConnected(mContext)) {
            initDate();
        } else {
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    customLoadingView.setNotConnectedShow();
                }
            }, 100);
        }
    }

    /**
     * Cancels pending requests, detaches listeners, adapter and footer, and releases the header.
     * It runs from both onDestroy and onDetachedFromWindow, so each step checks for null.
     */
    private void destory() {
        TopicDetailManager.getInstance(mContext).cancelRequestsAsync();
        if (listView != null) {
            listView.setXListViewListener(null);
            listView.setOnScrollListener(null);
            listView.setOnItemClickListener(null);
            listView.setAdapter(null);
        }
        if (adapter != null) {
            adapter.setLoadingHolder(null);
            adapter.clearItems();
        }

        if (autoLoadingFooter != null) {
            autoLoadingFooter.setReloadListener(null);
            autoLoadingFooter = null;
        }

        listView = null;

        if (allList != null) {
            allList.clear();
        }
        if (headerHolder != null)
            headerHolder.release();

        writerNewCard = null;
    }

    /**
     * Handles the topic detail answer; every call, success or not, marks getDataCallBack so later
     * UI checks know the request has finished.
     */
    private void getTopicDetailCallBAck(HttpState httpState, TopicDetailBean bean) {
        getDataCallBack = true;
        if (httpState == HttpState.Success) {
            // A topic opened as recommended is always shown as followed, whatever the server sent.
            if (IsRecomended)
                bean.IsConcern = true;
            this.bean = bean;
            initListHeader(bean);
            if (customLoadingView != null) {
                if (customLoadingView.getVisibility() == View.VISIBLE)
                    customLoadingView.setVisibility(View.GONE);

            }

            // If the list has not been built yet, initAdapter builds it here.
            if (listView != null) {
                listView.setVisibility(View.VISIBLE);
            } else {
                initAdapter();
            }

            if (writerNewCard != null)
                writerNewCard.setVisibility(View.VISIBLE);

            if (!isTopicBeanFromNet)
                isTopicBeanFromNet = true;
        } else {
            // Failure before any bean was shown while the loading view is still up: the write card
            // is hidden and the loading view shows no-content or not-connected depending on the
            // network.
            if (this.bean == null && customLoadingView != null) {
                if (customLoadingView.getVisibility() == View.VISIBLE) {
                    if (writerNewCard != null)
                        writerNewCard.setVisibility(View.GONE);
                    if (NetworkHelper.isNetworkConnected(mContext))

                        customLoadingView.setNoContentShow();
                    else
                        customLoadingView.setNotConnectedShow();
                    return;
                }
            }
            // When a bean is already on screen, a failure only raises a toast, and only for an
            // error while offline.
            if (!NetworkHelper.isNetworkConnected(mContext) && httpState == HttpState.Error)
                ToastUtils.postToast(R.string.http_not_connected);
        }
    }

    /**
     * getHold runs first so the header holder and its callbacks exist before the list is wired.
     * The adapter gets 2048 when there is no topic id and 4 otherwise.
     */
    private synchronized void initAdapter() {
        getHold();
        listView = findViewById(R.id.mTopic_detail_listview);
        adapter = new TopicPostAdapter(mContext, allList, this,
                topictypedetailid == 0 ? 2048 : 4);

        adapter.setTopicBean(bean);
        adapter.setTopicTypeDetailId(topictypedetailid);

        listView.setAdapter(adapter);
        isInit = true;
        adapter.setLoadingHolder(this);
        // Pull-up loading is off; more pages come from onScroll and getLoadingView calling load.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setOnScrollListener(this);


        writerNewCard = findViewById(R.id.writer_new_card);
        writerNewCard.setOnClickListener(this);

        if (allList != null && allList.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            writerNewCard.setVisibility(View.VISIBLE);
        }

        // When cached rows and bean were restored, a refresh starts 500 ms later: it scrolls to
        // the top, shows the refresh spinner and refetches.
        if (allList != null && allList.size() > 0 && bean != null) {
            mHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (NetworkHelper.isNetworkConnected(mContext)) {
                        if (listView != null) {
                            listView.setSelection(0);
                            listView.autoRefreshing();
                        }
                        initDate();
                    } else
                        ToastUtils.postToast(R.string.http_not_connected);
                }
            }, 500);
        }
    }

    /**
     * Starts two requests when online: the detail (with a second callback whose videos reach only
     * an NgobroaldetailHeader) and the page-one list through HeaderRefreshing.
     */
    private void initDate() {

        if (NetworkHelper.isNetworkConnected(mContext)) {
            TopicDetailManager.getInstance(mContext).getTopicDetail(topictypedetailid, ngobroaltypedetailid, 0, 0, new ResultCallback2<TopicDetailBean>() {
                @Override
                public void onResult(HttpState httpState, TopicDetailBean bean) {
                    getTopicDetailCallBAck(httpState, bean);
                }
            }, new ResultCallback2<ArrayList<VideoBean>>() {
                @Override
                public void onResult(HttpState httpState, ArrayList<VideoBean> videos) {

                    BaseTopicHeader hold = getHold();
                    if (hold instanceof NgobroaldetailHeader) {
                        ((NgobroaldetailHeader) hold).setVideos(videos);
                    }
                }
            });
            HeaderRefreshing();
        } else {
            // Offline: the detail is treated as answered, so initView and the list callback stop
            // waiting for it.
            getDataCallBack = true;
            if (customLoadingView != null && customLoadingView.getVisibility() == View.VISIBLE)
                customLoadingView.setNotConnectedShow();
        }
    }

    private void initListHeader(TopicDetailBean bean) {
        getHold().bind(bean, listView);
    }

    /**
     * Restores the cached rows and detail bean for this user and topic; if either is missing, both
     * are discarded so a half cache is never shown.
     */
    private void initLocalData() {
        Type type = new TypeToken<List<TopicItemBean>>() {
        }.getType();
        List<TopicItemBean> jsonList = NewsCache.getInstance().getJsonList(type, TOPICDETAILLIST);
        if (jsonList != null && jsonList.size() > 0) {
            allList = new ArrayList<>();
            allList.addAll(jsonList);
        }

        String cacheStringBean = NewsCache.getInstance().getCacheString(TOPICDETAILBEAN);
        if (!TextUtils.isEmpty(cacheStringBean)) {
            Type beantype = new TypeToken<TopicDetailBean>() {
            }.getType();
            TopicDetailBean beanList = new Gson().fromJson(cacheStringBean, beantype);
            if (IsRecomended)
                beanList.IsConcern = true;
            if (beanList != null)
                bean = beanList;
        }
        // the cache is only used when both the list and the topic bean are present
        if (allList == null || allList.size() == 0 || bean == null) {
            if (allList != null)
                allList.clear();
            bean = null;
        }
    }

    /**
     * Adds the holder's header view to the list; the holder takes its counts from elsewhere.
     */
    private void initPosterAndFollowerHeader(int PostingCount, int ConcernCount) {

        getHold().addHeader(listView);

    }

    /**
     * Builds the title bar and the loading view, then sets the loading state from what onCreate
     * restored.
     */
    private void initView() {
        tv_backTextView = findViewById(R.id.back);
        Drawable drawable = getResources().getDrawable(R.drawable.login_btn_back);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv_backTextView.setCompoundDrawables(drawable, null, null, null);
        tv_backTextView.setOnClickListener((v) -> onBackPressed());
        findViewById(R.id.id_title_backTv).setVisibility(View.GONE);

        title_bar = findViewById(R.id.title_bar);
        // container is found in onCreate before initView runs, so the back button is moved out of
        // the title bar into the content layout and pinned to its top.
        if (container != null) {
            title_bar.removeView(tv_backTextView);
            container.addView(tv_backTextView);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tv_backTextView.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            tv_backTextView.setLayoutParams(params);
        }
        title_bar.setBackgroundResource(R.drawable.topic_detail_bg);
        TextView tv_title = findViewById(R.id.title);
        tv_title.setTextColor(getResources().getColor(R.color.color_ffffff));
        // Ngobroal screens use the string resource title; topic screens use a fixed text.
        if (ngobroaltypedetailid != 0)
            tv_title.setText(R.string.topic_detail_title);
        else
            tv_title.setText("Detail Halaman");
        title_bar.setOnClickListener(null);
        customLoadingView = findViewById(R.id.mCustomLoadingView);
        customLoadingView.setOnReloadListener(this);

        // A complete cache (rows and bean) means there is content to show, so the loading view is
        // hidden at once.
        if (allList != null && allList.size() > 0 && bean != null) {

            customLoadingView.setVisibility(View.GONE);
        }

        // Once a bean exists or the detail request has answered, a still-visible loading view
        // either shows no-content or not-connected (no bean) or is hidden over a black background
        // (bean present).
        if (bean != null || getDataCallBack) {
            if (customLoadingView.getVisibility() == View.VISIBLE) {
                if (bean == null) {
                    if (NetworkHelper.isNetworkConnected(mContext))
                        customLoadingView.setNoContentShow();
                    else
                        customLoadingView.setNotConnectedShow();
                } else {
                    customLoadingView.setVisibility(View.GONE);
                    findViewById(R.id.topic_detail_layout).setBackgroundColor(Color.BLACK);
                }
            }
        } else if (!NetworkHelper.isNetworkConnected(mContext))
            customLoadingView.setNotConnectedShow();

    }

    /**
     * Load-more result: on success the rows are replaced by the returned list and not appended to;
     * on failure the footer shows a message. isLoadingMore is cleared in both cases so scrolling
     * can ask again.
     */
    private void loadCallBack(HttpState httpState, ArrayList<TopicItemBean> beans) {
        if (httpState == HttpState.Success) {
            allList = beans;
            adapter.setItems(allList);
        } else {
            getAutoLoadingFooter().showMessageRes(R.string.not_theme_count_list);
        }
        isLoadingMore = false;
    }

    @Override
    protected void onDestroy() {
        SocialShareManager.getInstance().removeCallback(this);
        destory();
        super.onDestroy();
    }

    /**
     * Pushes the follower and posting counts held in bean to the header; it does nothing while
     * bean is null.
     */
    private void setTextViewPosterAndParticpator(int ConcernCount, int PostingCount) {
        if (bean == null)
            return;
        getHold().updateCounts(bean.ConcernCount, bean.PostingCount);
    }

    private boolean isInit = false;
    private boolean isTopicBeanFromNet = false;
    private boolean isTopicListFromNet = false;

    /**
     * Any failure reading extras, such as a missing extras bundle, falls back to topictypedetailid
     * 0, which switches the screen to the ngobroal path.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity registers this screen with the event bus (and unregisters it in onDestroy).
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_topic_detail);
        AnalyticsTracker.getInstance().trackScreen("Topic Detail");
        Intent intent = getIntent();
        try {
            if (intent != null)
                topictypedetailid = getIntent().getExtras().getInt(TOPIC_DETAIL_ID);
            if (intent != null)
                ngobroaltypedetailid = getIntent().getExtras().getInt(NGOBROAL_DETAIL_ID);
            // No topic id means an ngobroal post, so the write screen is opened with post type 2.
            if (topictypedetailid == 0)
                posttype = 2;
            if (intent.getExtras().containsKey(IS_RECOMENDED_TOPIC))
                IsRecomended = getIntent().getBooleanExtra(IS_RECOMENDED_TOPIC, false);

            if (intent.getExtras().containsKey("isFromAndroidNotificationCenter"))
                isFromNotioncation = intent.getExtras().getBoolean(
                        "isFromAndroidNotificationCenter", false);
        } catch (Exception e) {
            e.printStackTrace();
            topictypedetailid = 0;
        }
        // Cache keys exist only for topics. For user 7 and topic 15, the bean key becomes
        // TopicBean_detail_bean_7TopicTypeDetailId_bean15 and the list key
        // TopicBean_detail_List_7TopicTypeDetailId_list_15.
        if (topictypedetailid != 0) {
            TOPICDETAILBEAN += UserSession.getInstance().getUserIdAsInt()
                    + (topictypedetailid == 0 ? "NGOBROALTypeDetailId" : "TopicTypeDetailId")
                    + "_bean" + topictypedetailid;
            TOPICDETAILLIST += UserSession.getInstance().getUserIdAsInt() + (topictypedetailid == 0 ? NGOBROAL_DETAIL_ID
                    : TOPIC_DETAIL_ID)
                    + "_list_" + topictypedetailid;
            initLocalData();
        }

        container = findViewById(R.id.topic_detail_layout);

        // The content layout's parent gets a black background as well.
        View findViewById = (ViewGroup) container.getParent();

        if (findViewById != null) {
            findViewById.setBackgroundColor(Color.BLACK);
        }

        // Without a complete cache, the fetch is posted so it runs after onCreate returns, once
        // initView and initAdapter have built listView.
        if (allList == null || allList.size() <= 0 || bean == null) {
            mHandler.post(new Runnable() {

                @Override
                public void run() {

                    if (NetworkHelper.isNetworkConnected(mContext)) {
                        if (listView != null) {
                            listView.setSelection(0);
                            listView.autoRefreshing();
                        }
                        initDate();
                    }
                }
            });
        }
        initView();
        initAdapter();


        // After 100 ms the header is added to the list and, if a cached bean exists, bound to it.
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                initPosterAndFollowerHeader(389, 327);
                if (bean != null)
                    initListHeader(bean);

            }
        }, 100);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // destory also runs here, so teardown happens even if onDestroy comes later or not at all.
        destory();
    }

    private boolean isLoadingMore = false;

    /**
     * Asks for the next page after the last shown post: lastId is its TopicPostingId, or 0 when
     * the list is empty, and the last argument is 0 against 1 for a refresh.
     */
    @Override
    public void onLoadMore() {
        if (isLoadingMore) return;
        isLoadingMore = true;
        int lastId = 0;
        if (allList.size() != 0)
            lastId = allList.get(allList.size() - 1).TopicPostingId;

        getHold().requestData(topictypedetailid, ngobroaltypedetailid, lastId, 0);
    }

    @Override
    public void onRefresh() {
        HeaderRefreshing();
    }

    /**
     * Requests page one (lastId 0, flag 1) unless a refresh is already in flight; the answer
     * arrives in HeaderRefreshingCallBack.
     */
    public void HeaderRefreshing() {
        if (isHeaderRefreshing)
            return;
        isHeaderRefreshing = true;
        getHold().requestData(topictypedetailid, ngobroaltypedetailid, 0, 1);
    }

    /**
     * Fades the title bar in while the header scrolls away and may start loading more posts.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem > 1)
            title_bar.setAlpha(1);
        else {
            if (customLoadingView != null && customLoadingView.getVisibility() == View.VISIBLE)
                title_bar.setAlpha(1);
            else {
                // fade the title bar in as the header scrolls away
                View firstChild = listView.getChildAt(0);
                // Alpha is how far the first child has scrolled past the top, relative to the
                // header height. With a 400 px header and the child at -100 the alpha is 0.25 and
                // the white back icon stays; at -300 it is 0.75 and the dark icon is used.
                float y = -firstChild.getY() / getHold().getHeaderHeight();
                title_bar.setAlpha(y);

                if (y < 0.5) {
                    tv_backTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.login_btn_back_white, 0, 0, 0);
                } else {
                    tv_backTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.login_btn_back, 0, 0, 0);
                }
            }
        }

        // Lists with fewer than 14 rows never auto-load here; getLoadingView covers that case.
        if (allList != null && allList.size() < 14)
            return;
        // Fires only on an exact match: with 30 rows, load starts when the first visible position
        // is 20.
        if (firstVisibleItem == totalItemCount - 10)
            load();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Saves the rows and bean to cache for topic screens, or deletes both entries when either is
     * missing, so initLocalData never finds a half cache.
     */
    protected void onbackClick() {
        if (topictypedetailid == 0)
            return;
        if (allList == null || allList.size() == 0 || bean == null) {
            NewsCache.getInstance().deleteCache(TOPICDETAILLIST);
            NewsCache.getInstance().deleteCache(TOPICDETAILBEAN);
        } else {
            Type type = new TypeToken<List<TopicItemBean>>() {
            }.getType();
            String jsonString = new Gson().toJson(allList, type);
            NewsCache.getInstance().saveCache(jsonString, TOPICDETAILLIST);
            type = new TypeToken<TopicDetailBean>() {
            }.getType();
            String beanString = new Gson().toJson(bean, type);
            NewsCache.getInstance().saveCache(beanString, TOPICDETAILBEAN);
        }
    }

    @Override
    public void onReload() {
        customLoadingViewCLick();
    }

    private boolean isFromNotioncation = false;

    @Override
    public void onBackPressed() {
        // Opened from a notification and checkActivity returns true: the main screen is launched
        // and the cache save and RESULT_OK are skipped.
        if (isFromNotioncation)
            if (ActivityStackUtil.checkActivity(TopicDetailActivity.this, MainActivity.class)) {
                super.onBackPressed();
                MainLauncher.launch(this);
                updateTopicInfo();
                return;
            }
        onbackClick();

        setResult(Activity.RESULT_OK);
        super.onBackPressed();
        updateTopicInfo();

    }

    private void updateTopicInfo() {
    }

    public TopicDetailBean getTopicBean() {
        return bean;
    }

    public int getTopictypedetailid() {
        return topictypedetailid;
    }

    public int getNgobroaltypedetailid() {
        return ngobroaltypedetailid;
    }

    /**
     * Fast repeated taps are ignored; the write card opens WriterTopicActivity with whichever id
     * is non-zero and the post type.
     */
    @Override
    public void onClick(View v) {
        if (UiUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.writer_new_card:


                WriterTopicActivity.show(mContext, topictypedetailid == 0 ? ngobroaltypedetailid : topictypedetailid, posttype);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share manager first, before the RESULT_OK filter.
        SocialShareManager.getInstance()
                .onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // A new post came back: it is built from the returned card and the current user's picture,
        // id, level and honor, added through the header holder, and the posting count goes up by
        // one. Failures are caught and only logged.
        if (requestCode == 8081) {
            if (bean == null)
                return;
            try {
                TopicCardBean cardBean = (TopicCardBean) data.getSerializableExtra("TopicCardBean");
                TopicItemBean tempTopicItemBean = new TopicItemBean(cardBean.UserName, UserSession.getInstance().getUser().getUserPic(),
                        cardBean.TopicTime + "", cardBean.TopicContent, cardBean.Pic1, cardBean.Pic2, cardBean.Pic3,
                        cardBean.Pic4, cardBean.Pic5, cardBean.Pic6, cardBean.Pic7, cardBean.Pic8, cardBean.Pic9, cardBean.TopicPostingId, 0,
                        Integer.parseInt(UserSession.getInstance().getUser().getUserId()), 0, 0, 0,
                        new ArrayList<TopicDetailResultCommenBean>(), cardBean.ShareUrl, ScoreToast.getSavedLevel(), ScoreToast.getSavedHonor());
                getHold().addItem(tempTopicItemBean);
                adapter.setItems(allList);
                bean.PostingCount++;
                setTextViewPosterAndParticpator(bean.ConcernCount, bean.PostingCount);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A comment was posted: the row at the bundle's "index" is found and its nested child, if
        // it is a TopicDetailItemReCommen, receives the result.
        if (WriteCommentActivity.onSuccessResult(requestCode, resultCode)) {
            Serializable commentSuccessBean = data.getSerializableExtra("result");
            Bundle bundle = data.getBundleExtra("bundle");
            int currentPosition = bundle == null ? -1 : bundle.getInt("index", -1);
            View itemView = DensityUtils.getViewByPosition(currentPosition, this.listView);
            View hlLayout = ((ViewGroup) (((ViewGroup) itemView).getChildAt(1))).getChildAt(1);

            if (hlLayout instanceof TopicDetailItemReCommen) {
                ((TopicDetailItemReCommen) hlLayout).onCommentSuccess((CommentSuccessBean) commentSuccessBean);
            }
        }
    }

    /**
     * Creates the header holder lazily: TopicDetailHeader when a topic id exists,
     * NgobroaldetailHeader otherwise. Its callbacks route refresh and load-more results into this
     * activity; count changes are ignored.
     */
    public BaseTopicHeader getHold() {
        if (headerHolder == null) {
            if (topictypedetailid != 0)
                headerHolder = new TopicDetailHeader(topictypedetailid, this);
            else
                headerHolder = new NgobroaldetailHeader(ngobroaltypedetailid, this);

            headerHolder.setDataCallback(new BaseTopicHeader.DataCallback<TopicItemBean>() {

                @Override
                public void onRefreshed(HttpState httpState, ArrayList<TopicItemBean> items) {
                    HeaderRefreshingCallBack(httpState, items);
                }

                @Override
                public void onLoadedMore(HttpState httpState, ArrayList<TopicItemBean> items) {
                    loadCallBack(httpState, items);
                }

                @Override
                public void onCountChanged(int count) {
                }
            });
        }
        return headerHolder;
    }

    public TopicDetailBean getBean() {
        return bean;
    }

    /**
     * Syncs counts from another screen into the post whose TopicPostingId matches, then redraws.
     * Comments are copied only when the count equals the size of the sent comment list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonHomeItemEvent event) {
        PersonHomeItemBean personHomeItemBean = event.personHomeItemBean;
        if (bean == null)
            return;

        if (allList == null)
            return;
        for (TopicItemBean itemBean : allList) {
            if (itemBean.TopicPostingId == personHomeItemBean.CommentId) {
                itemBean.CommentCount = personHomeItemBean.CommentCount;
                itemBean.UpCount = personHomeItemBean.UpCount;
                itemBean.IsUp = personHomeItemBean.IsUp;
                itemBean.ForwardCount = personHomeItemBean.ForwardCount;
                if (itemBean.CommentCount == personHomeItemBean.ResultComment.size())
                    itemBean.ResultComment = personHomeItemBean.ResultComment;
                adapter.setItems(allList);
                break;
            }
        }
    }

    /**
     * Loads the next page when rows exist; otherwise it starts a fresh page-one refresh.
     */
    public void load() {
        if (allList != null && allList.size() != 0)
            onLoadMore();
        else
            onRefresh();
    }

    /**
     * With 1 to 9 rows the footer shows the empty state and nothing loads; otherwise a load starts
     * and the loading footer is returned. For example, 5 rows gives the empty footer, while 0 rows
     * calls onRefresh.
     */
    @Override
    public View getLoadingView() {
        if (allList != null && allList.size() > 0 && allList.size() < 10)
            return getAutoLoadingFooter().showEmpty();
        else
            load();
        return getAutoLoadingFooter().show();

    }

    /**
     * Footer created on first use and reused after that; destory drops it.
     */
    public PlaceholderView getAutoLoadingFooter() {
        if (autoLoadingFooter == null)
            autoLoadingFooter = new PlaceholderView(TopicDetailActivity.this, this);
        return autoLoadingFooter;
    }

    /**
     * Deletion from the adapter is delegated to the header holder's removeItem.
     */
    @Override
    public void deleteId(int id) {
        getHold().removeItem(id);
    }

    /**
     * Removes the first post matching the deleted id; the loop breaks right after remove so the
     * for-each never resumes on a modified list. With the default thread mode this runs on the
     * posting thread.
     */
    @Subscribe
    public void deleteItem(CommentDeleteEvent event) {
        for (TopicItemBean bean : allList) {
            if (bean.TopicPostingId == event.getCommentId()) {
                allList.remove(bean);
                adapter.setItems(allList);
                break;
            }
        }
    }
}
