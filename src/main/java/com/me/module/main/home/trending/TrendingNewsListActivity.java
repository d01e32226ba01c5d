/*
 * Shows one trending topic: a header with its title, picture and description sits above a
 * pull-to-refresh list of that topic's news, and a title bar fades in as the header scrolls away.
 * Loading is event-driven: getLeastNewsList and getEarlyData send refresh and load-more requests
 * through NewsRequester and set busy flags, and the NewsEvent handler later merges the reply into
 * the adapter and clears those flags. The adapter's trailing row comes from getLoadingView, which
 * itself starts the next request, so reaching the list's end loads more. The activity registers on
 * EventBus in onCreate and unregisters in onDestroy, and NewsDetailUpdateEvent keeps the counts
 * and flags of listed items in step with the detail screen.
 */
package com.me.module.main.home.trending;

import com.daldavex.norvano.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.FloatRange;

import com.me.common.activity.CpBaseActivity;
import com.me.common.entity.NewsEntity;
import com.me.common.entity.TrendingNewsEntity;
import com.me.common.eventbus.NewsDetailUpdateEvent;
import com.me.common.eventbus.NewsEvent;
import com.me.common.util.ImageLoader;
import com.me.common.util.ToastUtils;
import com.me.common.util.UiUtils;
import com.me.common.view.list.PlaceholderView;
import com.me.common.view.list.RefreshingXListView;
import com.me.common.view.textview.NorvanoTextView;
import com.me.common.view.textview.FontTextView;
import com.me.module.main.home.hot.NewsRequester;
import com.me.module.other.news.adapter.NewsListAdapter;
import com.me.module.other.news.bean.NewsListResponseBean;

import app.network2.RequestConfig;
import statusbar.StatusBarStyler;
import analytics.AnalyticsTracker;
import db.DensityUtils;
import feedback.FeedbackManager;
import utils.ResourceUtils;
import navigation.NewsNavigator;
import storage.NewsCache;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrendingNewsListActivity extends CpBaseActivity implements AdapterView.OnItemClickListener,
        RefreshingXListView.XListViewListener, AbsListView.OnScrollListener, NewsListAdapter.LoadingViewProvider,
        PlaceholderView.ReloadListener, View.OnClickListener {

    /**
     * Intent extra keys shared by newsInstance and initVariables; renaming one side breaks the
     * other.
     */
    private final static String TRENDINGNEWS = "TRENDINGNEWS";
    private final static String PAGE_TYPE = "pageType";
    private TrendingNewsEntity trendingNews = null;
    private int mPageType = 0;
    private View titleBarBackground;
    private TextView tv_back, tv_tittleAbar, tv_description, tv_tittle, tv_source;
    private ImageView img_pictrue;
    private RefreshingXListView listView = null;
    private PlaceholderView autoLoadingFooter = null;
    private TrendingNewsAdapter adapter;
    /**
     * Screen width minus 20dp and its 16:9 height, used to request a resized header image.
     */
    private float width, height;
    private boolean isLoadMore = false;
    private boolean isRefreshing = false;
    /**
     * Set once a load-more reply comes back empty; getLoadingView then shows the empty footer
     * instead of requesting again.
     */
    private boolean noMoreData = false;
    /**
     * Each of isRefreshing and isLoadMore blocks a second request of either kind. Both are cleared
     * when a matching NewsEvent arrives; isLoadMore also when load-more has no anchor to send.
     */
    private boolean hasGetDataBack = false;

    /**
     * Opening point for a topic screen; the entity travels as a Serializable extra, and pageType
     * is later passed to the feedback call in processLogic.
     */
    public static void newsInstance(Context context, TrendingNewsEntity entity, int pageType) {
        Intent intent = new Intent(context, TrendingNewsListActivity.class);
        intent.putExtra(TRENDINGNEWS, entity);
        intent.putExtra(PAGE_TYPE, pageType);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables(Bundle savedInstanceState) {
        // If dip2px(20) gives 60 on a 1080px screen, width is 1020 and height is 1020 * 9 / 16 =
        // 573.75, exact because width is a float.
        width = (DensityUtils.getScreenWidth(this) - DensityUtils.dip2px(this, 20) );
        height = (width * 9/16);
        if (getIntent() != null) {
            Bundle mBundle = getIntent().getExtras();
            // trendingNews stays null without this extra, and delayInitView and the request
            // methods read it directly, so the screen relies on it being passed.
            if (mBundle != null && mBundle.containsKey(TRENDINGNEWS)) {
                trendingNews = (TrendingNewsEntity) mBundle.getSerializable(TRENDINGNEWS);

            }
            // Defaults to 0 when the caller supplied no page type.
            mPageType = getIntent().getIntExtra(PAGE_TYPE, 0);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        AnalyticsTracker.getInstance().trackScreen("Trending Detail");
        setContentView(R.layout.activity_trending_news_list);
        // Runs after setContentView because it looks up rl_content in that layout; it ends by
        // starting the first refresh.
        delayInitView();
    }

    @Override
    protected void processLogic() {
        // The same 1024 article type is what the NewsEvent handler matches on.
        if(trendingNews != null)
            FeedbackManager.getInstance().updateNotificationState(trendingNews.getTrendingId(),1024,mPageType,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarStyler.setStatusBarColor(this, true, R.color.status_bar_gray);
        // Paired with the unregister in onDestroy so events stop reaching a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    private void delayInitView() {
        RelativeLayout rl_content = findViewById(R.id.rl_content);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The list is built in code and added to rl_content before the overlays; RelativeLayout
        // draws later children on top, so the title bar, back button and bar title float over the
        // list.
        listView = new RefreshingXListView(this);
        // Only pull-to-refresh is enabled; paging instead comes from the adapter's loading row
        // calling getLoadingView.
        listView.setPullLoadEnable(false);
        listView.setBackgroundColor(Color.parseColor("#FEFEFE"));
        listView.setPullRefreshEnable(true);
        listView.setOnItemClickListener(this);
        listView.setXListViewListener(this);
        listView.setDivider(null);
        listView.setOnScrollListener(this);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        View headerView = (RelativeLayout) View.inflate(this, R.layout.header_trending_news_list, null);
        tv_description = (TextView) headerView.findViewById(R.id.tv_description);
        tv_description.setLineSpacing(2, 1);
        tv_tittle = (TextView)headerView.findViewById(R.id.tv_tittle);
        tv_tittle.setLineSpacing(2, 1);
        tv_source = (TextView)headerView.findViewById(R.id.tv_source);
        img_pictrue = headerView.findViewById(R.id.img_pictrue);
        // As a header it takes list position 0, which is why onItemClick subtracts the header
        // count.
        listView.addHeaderView(headerView);
        rl_content.addView(listView, params);

        RelativeLayout.LayoutParams titleParam = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams titleAbarParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int titleHeight = (int) getResources().getDimension(R.dimen.actionbar_height);
        titleParam.height = titleHeight;
        leftParams.height = titleHeight;
        titleAbarParams.height = titleHeight;
        titleBarBackground = new View(this);
        titleBarBackground.setLayoutParams(titleParam);
        titleBarBackground.setBackgroundColor(getResources().getColor(R.color.action_bar_bg));
        // Starts fully transparent; onScroll raises its alpha as the header scrolls out.
        titleBarBackground.setAlpha(0.0f);
        // An empty click listener makes the bar clickable, so it consumes taps instead of letting
        // them reach the list beneath.
        titleBarBackground.setOnClickListener(v -> {

        });
        rl_content.addView(titleBarBackground);
        // add back icon
        tv_back = new NorvanoTextView(this);
        tv_back.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        tv_back.setGravity(Gravity.CENTER_VERTICAL);
        tv_back.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comment_back, 0, 0, 0);
        int padding = DensityUtils.dip2px(this, 10);
        tv_back.setPadding(padding,padding,DensityUtils.dip2px(this, 30),padding);
        tv_back.setText("");
        tv_back.setTextColor(Color.WHITE);
        tv_back.setLayoutParams(leftParams);
        tv_back.setBackgroundColor(Color.TRANSPARENT);
        tv_back.setOnClickListener(v -> {
            doBack();
        });
        rl_content.addView(tv_back);
        // Falls back to a string resource when the topic has no title; the header title's text is
        // then copied to the bar title below.
        if (!TextUtils.isEmpty(trendingNews.getTitle())) {
            tv_tittle.setText("" + trendingNews.getTitle());
        } else {
            tv_tittle.setText(ResourceUtils.getString(
                    R.string.trendingTitle));
        }
        tv_tittleAbar = new FontTextView(this);
        tv_tittleAbar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_tittleAbar.setEllipsize(TextUtils.TruncateAt.END);
        tv_tittleAbar.setMaxLines(1);
        tv_tittleAbar.setText(tv_tittle.getText());
        tv_tittleAbar.setTextColor(getResources().getColor(R.color.text_color));
        tv_tittleAbar.setPadding(DensityUtils.dip2px(this, 24), 0, DensityUtils.dip2px(this, 24), 0);
        tv_tittleAbar.setAlpha(0f);
        int leftPadding = DensityUtils.dip2px(this, 40);
        tv_tittleAbar.setPadding(leftPadding, padding, padding, padding);
        tv_tittleAbar.setBackgroundColor(Color.TRANSPARENT);
        tv_tittleAbar.setLayoutParams(titleAbarParams);
        tv_tittleAbar.setGravity(Gravity.CENTER_VERTICAL);
        rl_content.addView(tv_tittleAbar);
        adapter = new TrendingNewsAdapter(this, this);
        listView.setAdapter(adapter);
        //设置图片的大小
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) img_pictrue.getLayoutParams();
        // The header picture is 16:9 of the display width, and onScroll uses its height as the
        // distance over which the title bar fades in.
        lp.height = UiUtils.getDisplayWidth() * 9 / 16;
        img_pictrue.setLayoutParams(lp);
        //设置数据
        tv_description.setText(""+trendingNews.getDescription());
        // Without a pic1 URL the placeholder is shown; otherwise the image is requested at the
        // width and height computed in initVariables.
        if (trendingNews != null && !TextUtils.isEmpty(trendingNews.getPic1()))
            ImageLoader.getInstance().loadImageWithResource(TrendingNewsListActivity.this,
                    UiUtils.resizeImageUrl(trendingNews.getPic1(), (int) width, (int) height)
                    , img_pictrue, R.drawable.news_list_placeholder);
        else
            img_pictrue.setImageResource(R.drawable.news_list_placeholder);
        getLeastNewsList();
    }

    private void getLeastNewsList() {
        // Returns early while either request is in flight; the flag set next is cleared by the
        // NewsEvent handler.
        if (isRefreshing || isLoadMore)
            return;
        int timestamp = 0;
        isRefreshing = true;
        // When the count exceeds 1, the news id at adapter position 1 is sent as the anchor; on an
        // empty list 0 is sent.
        if (adapter.getCount() > 1)
            timestamp = adapter.getItem(1).getNewsId();
        NewsRequester.getInstance().loadNewsList( true, trendingNews.getTrendingId(), timestamp, "refresh");
    }

    /**
     * Created once and reused, so every state change (loading, empty, error) applies to the same
     * footer the adapter shows.
     */
    private PlaceholderView getAutoLoadingFooter() {
        if (autoLoadingFooter == null) {
            autoLoadingFooter = new PlaceholderView(this, this);
        }
        return autoLoadingFooter;
    }

    /**
     * The adapter calls this each time it renders the trailing row, so showing that row is what
     * starts a load-more.
     */
    @Override
    public View getLoadingView() {
        if (adapter.getCount() <= 0) {
            if (!hasGetDataBack) {
                getLeastNewsList();
                return getAutoLoadingFooter().show();
            } else
                return getAutoLoadingFooter().showEmpty();
        } else if (noMoreData) {
            return getAutoLoadingFooter().showEmpty();
        }
        AnalyticsTracker.getInstance().trackEvent("", "Trending", "Trending Detail Reload Article");
        getEarlyData();
        return getAutoLoadingFooter().show();
    }


    private void getEarlyData() {
        if (isLoadMore || isRefreshing) return;
        isLoadMore = true;
        int newsId = 0;
        // Example: with 10 items the count is 11, so position 9, the last real item, supplies the
        // anchor id.
        if (adapter.getCount() >= 2) {
            //-2 当前list的倒数第二条消息
            newsId = adapter.getItem(adapter.getCount() - 2).getNewsId();
        }
        // A zero anchor drops the flag at once and sends nothing, leaving the footer in its
        // loading look.
        if (newsId == 0) {
            isLoadMore = false;
            return;
        }
        // The reply arrives as a NewsEvent, whose handler appends the items because isRefreshing
        // is false.
        NewsRequester.getInstance().loadNewsList(false, trendingNews.getTrendingId(), newsId, "loadMore");
    }

    @Override
    public void onRefresh() {
        AnalyticsTracker.getInstance().trackEvent("","Trending","Trending Detail Refresh");
        getLeastNewsList();
    }

    @Override
    public void onLoadMore() {
    }

    private RequestConfig getRxAsyncHttpRequestCallback(String taskName, boolean isShowLoadingDialog) {
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.setTag(taskName);
        requestConfig.setLifecycleProvider(this);
        requestConfig.setLoadingDialog(isShowLoadingDialog ? this : null);
        requestConfig.setCallback(mRegisterRequestCallback);
        requestConfig.setShowLoading(true);
        return requestConfig;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Ignores taps that UiUtils.isFastClick reports as too quick after the last one.
            if (UiUtils.isFastClick()) {
                return;
            }
            // List positions include the header, so subtracting the header count gives adapter
            // indexes; the loading row maps past the items, yields null, and opens nothing.
            NewsEntity mNewsEntity = adapter.getItem(position - listView.getHeaderViewsCount());
            if (mNewsEntity != null) {
                NewsNavigator.openNewsDetail(view.getContext(), 5,0, mNewsEntity);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // While the header or the first item is the top row, the fade follows how far the top
        // child has scrolled up; for example, a 600px picture scrolled by 300px gives alpha 0.5.
        if (firstVisibleItem <= 1) {
            // The top child sits at or above the list's top edge, so its negated Y is how far it
            // has scrolled past.
            float y = -(listView.getChildAt(0).getY());
            // If imageView height is changed, this code need to update.
            float alphaValue = y / img_pictrue.getHeight();
            titleBarBackground.setAlpha(alphaValue);
            tv_tittleAbar.setAlpha(alphaValue);
            // The value is clamped to 1 only for the icon switch, which flips to the other back
            // icon once more than half the picture is gone (exactly 0.5 does not).
            switchToolbarStateOnScroll(alphaValue > 1 ? 1 : alphaValue, alphaValue > 0.5 ? true : false);
        } else {
            // Past the first item the header is off screen, so the bar is fully opaque.
            titleBarBackground.setAlpha(1.0f);
            tv_tittleAbar.setAlpha(1.0f);
            switchToolbarStateOnScroll(1.0f, true);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewsEvent event) {
        // Replies for other article types or topics are ignored; the topic id is compared with the
        // event's newsId field.
        if (event.articleType == 1024 && event.newsId == trendingNews.getTrendingId()) {
            if (isFinishing()) {
                return;
            }
            NewsListResponseBean mNewsItems = (NewsListResponseBean) event.data;
            // The refresh flag is captured before clearing because it tells whether this reply
            // answers a refresh, which prepends, or a load-more, which appends.
            boolean wasRefreshing = isRefreshing;
            isRefreshing = false;
            // Marks that a reply has arrived; getLoadingView reads it to choose an empty footer
            // over a new request.
            hasGetDataBack = true;
            if (event.isSuccess) {

                if (mNewsItems != null && mNewsItems.list != null && mNewsItems.list.size() > 0) {
                    List<NewsEntity> newsItems = mNewsItems.list;
                    if (wasRefreshing) {
                        adapter.addItems(newsItems, true);
                    } else {
                        adapter.addItems(newsItems, false);
                    }
                } else {
                    // An empty refresh only shows the empty state; an empty load-more also sets
                    // noMoreData so paging stops.
                    getAutoLoadingFooter().showEmptyState();
                    if (!wasRefreshing) {
                        noMoreData = true;
                    }
                }
            } else {
                // On failure the footer shows its error state, from which the user can trigger
                // load again.
                getAutoLoadingFooter().showError();
                ToastUtils.postToast(R.string.network_error_toast);
            }
            // Ends the pull-to-refresh animation whichever request this reply answers.
            if (listView.isRefreshing()) {
                listView.stopRefresh();
            }
            isRefreshing = false;
            // Both flags are cleared on every handled reply, success or failure, so the next
            // request can go out.
            isLoadMore = false;
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewsDetailUpdateEvent news) {
        NewsEntity model = news.newsEntity;
        // The cache is updated for every event, even when the item is not in this list.
        NewsCache.getInstance().updateNewsMeta(model);
        // A count of one is only the loading row, so there is nothing to match.
        if (adapter.getCount() <= 1)//如果当前adapter只有1条或更加少
            return;
        boolean isFind = false;
        // The last position is the loading row, so the loop stops before it; matching uses
        // NewsEntity.equals and only the first match is updated in place.
        for (int i = 0; i < adapter.getCount() - 1; i++) {
            NewsEntity matchItem = adapter.getItem(i);
            if (model.equals(adapter.getItem(i))) {
                isFind = true;
                matchItem.setCommentCount(model.getCommentCount());
                matchItem.setIsCollected(model.getIsCollected());
                matchItem.setIsDown(model.getIsDown());
                matchItem.setIsUp(model.getIsUp());
                matchItem.setUpCount(model.getUpCount());
                matchItem.setDownCount(model.getDownCount());
                matchItem.setIsRead(true);
                break;
            }
        }
        // Redraws only when a listed item was changed.
        if (isFind) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
            return;
        }
    }


    private void doBack() {
        // Drops back presses that come too soon after the previous click.
        if (UiUtils.isFastClick()) {
            return;
        }
        onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs doBack and the event is still passed on to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 按下的如果是BACK
                onbackClick();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void onbackClick() {
        doBack();
    }



    @Override
    public void load() {
        // Called from the footer's reload action: with only the loading row it retries a refresh,
        // otherwise a load-more.
        if (adapter.getCount() <= 1) {
            getLeastNewsList();
        } else {
            AnalyticsTracker.getInstance().trackEvent("", "Trending", "Trending Detail Reload Article");
            getEarlyData();
        }
    }


    @Override
    public void onClick(View v) {


    }

    /**
     * 切换 返回按钮 样式
     *
     * @param alpha      透明度
     * @param needUpdate 是否需要更新透明图
     */
    public void switchToolbarStateOnScroll(@FloatRange(from = 0, to = 1) float alpha, boolean needUpdate) {
        // Only needUpdate picks the back icon; the alpha argument is not read here.
        if (needUpdate) {
            tv_back.setCompoundDrawablesWithIntrinsicBounds(R.drawable.iconback_sticky_white, 0, 0, 0);
        } else {
            tv_back.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comment_back, 0, 0, 0);
        }

    }

}
