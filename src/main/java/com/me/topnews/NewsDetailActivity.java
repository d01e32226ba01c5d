package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewStub;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.daldavex.norvano.R;
import com.loopj.android.http.RequestHandle;
import com.me.topnews.adapter.MyNewsListViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.fragment.DetailNewsFragment;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.NewsDetailManager;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.CustomLoadingView;
import com.me.topnews.view.SocailShareDialog;

/**
 * Shows one news item, either from an entity passed in the intent or by id (local database first,
 * then the network). The DetailNewsFragment is reused across instances by parking it in the static
 * detailNewsFragment.
 */
public class NewsDetailActivity extends BaseActivity implements MyNewsListViewAdapter.NewsListViewApaterListener,
        CustomLoadingView.OnNoContentAndNoConnectedCLickListerner {
    
    private static final String NEWSDATA = "NEWSDATA";
    private static final String NEWSID = "NewsId";
    private static final String ISFROMMAIN = "isFromMain";
    private static final String ISFROMENEWSCOLLECTION = "ISFROMENEWSCOLLECTION";
    private DetailNewsFragment fragment = null;
    private NewsEntity news;
    CustomLoadingView news_detail_loading_loading;
    private int NewsId;
    private RequestHandle newsDetai1;
    private static WebView webView = null;
    private boolean isFromMain = false;
    private boolean isFromeNewsCollection = false;
    
    /**
     * Builds one process-wide WebView on the application context the first time, then reuses it
     * for every later URL. A null or empty URL does nothing.
     */
    public static void webViewAppBackgroundRun(String Url) {
        if (!TextUtils.isEmpty(Url)) {
            if (webView == null) {
                webView = new WebView(AppApplication.getApp());
                WebSettings webSetting = webView.getSettings();
                webSetting.setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        webView.loadUrl(url);
                        return true;
                    }
                });
            }
            webView.loadUrl(Url);
        }
    }
    
    /**
     * Passes the whole entity, so onCreate shows it at once without a database or network lookup.
     */
    public static void newInstance(NewsEntity data) {
        Intent i = new Intent(getActivity(), NewsDetailActivity.class);
        i.putExtra(NEWSDATA, data);
        i.putExtra(ISFROMMAIN, true);
        getActivity().startActivity(i);
        getActivity().overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
        
    }
    
    public static void newInstance(Activity act, int NewsId) {
        Intent i = new Intent(act, NewsDetailActivity.class);
        Tools.Info("DetailsActivity", "newsClickListener NewsId=" + NewsId);
        i.putExtra(NEWSID, NewsId);
        i.putExtra(ISFROMMAIN, true);
        act.startActivity(i);
        act.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
        
    }
    
    /**
     * Only which overload is called matters, because isToMain is not read. This path stores
     * ISFROMMAIN false, so back opens MyMainActivity.
     */
    public static void newInstance(Activity act, int NewsId, int isToMain) {
        Intent i = new Intent(act, NewsDetailActivity.class);
        Tools.Info("DetailsActivity", "newsClickListener NewsId=" + NewsId);
        i.putExtra(NEWSID, NewsId);
        i.putExtra(ISFROMMAIN, false);
        act.startActivity(i);
        act.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
        
    }
    
    public static void newInstance(Activity act, int NewsId, boolean isFromeNewsCollection) {
        Intent i = new Intent(act, NewsDetailActivity.class);
        Tools.Info("DetailsActivity", "newsClickListener NewsId=" + NewsId);
        i.putExtra(NEWSID, NewsId);
        i.putExtra(ISFROMMAIN, true);
        i.putExtra(ISFROMENEWSCOLLECTION, false);
        act.startActivity(i);
        act.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
        
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleAnalyticsUtils.getInstance().screen("News detail");
        
        Bundle extras = getIntent().getExtras();
        getIntent().getData();
        if (extras != null) {
            // A fragment parked by an earlier instance has its web view reset before initView
            // takes it over.
            if (detailNewsFragment != null) {
                detailNewsFragment.webViewReset();
            }
            // When the key is absent, isFromMain keeps its false default, so back goes to
            // MyMainActivity.
            if (getIntent().getExtras().containsKey(ISFROMMAIN)) {
                isFromMain = getIntent().getExtras().getBoolean(ISFROMMAIN, true);
            }
            if (getIntent().getExtras().containsKey(ISFROMENEWSCOLLECTION)) {
                isFromeNewsCollection = getIntent().getExtras().getBoolean(ISFROMENEWSCOLLECTION, true);
            }
            // NEWSDATA wins over NEWSID. With neither extra nothing is shown.
            if (extras.containsKey(NEWSDATA)) {
                news = (NewsEntity) extras.getSerializable(NEWSDATA);
                NewsId = news.NewsId;
                initView();
            } else if (extras.containsKey(NEWSID)) {
                NewsId = extras.getInt(NEWSID);
                newsIdGet();
            }
        }
        
    }
    
    /**
     * The loading view exists only on the id path. It must be inflated before getNewsDetail, whose
     * callback uses it. A ViewStub inflates only once, so retries call getNewsDetail directly.
     */
    private void newsIdGet() {
        ViewStub viewStubRelatedNews = findViewById(R.id.news_detail_activity_layout_loading_view);
        viewStubRelatedNews.inflate();
        news_detail_loading_loading = findViewById(R.id.fragment_newsdetail_alyout_loading);
        news_detail_loading_loading.setOnNoContentAndNoConnectedCLickListerner(this);
        getNewsDetail();
    }
    
    private void initView() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Takes the parked fragment and clears the static, so a second instance cannot attach the
        // same one.
        if (detailNewsFragment == null) {
            
            fragment = DetailNewsFragment.newInstance(news, null);
        } else {
            
            fragment = detailNewsFragment;
            detailNewsFragment = null;
            fragment.setNewsEntiy(news);
        }
        transaction.replace(R.id.news_detail_activity_contaner, fragment);
        transaction.commit();
        FrameLayout containerView = findViewById(R.id.news_detail_activity_contaner);
        LayoutParams params = containerView.getLayoutParams();
        params.height = SystemUtil.getWindowsHeight(NewsDetailActivity.this);
        ViewGroup view = (ViewGroup) containerView.getParent();
        if (view != null) {
            view.setBackgroundColor(Color.BLACK);
        }
    }
    
    /**
     * Set in onDestroy, consumed by initView, dropped by clearCache. It outlives the activity that
     * created it.
     */
    public static DetailNewsFragment detailNewsFragment = null;
    
    /**
     * A database hit skips the request. The second request argument is 0 when opened from main and
     * 1 otherwise.
     */
    private void getNewsDetail() {
        NewsEntity newsEntity = TopNewsDBHelper.getInstance(AppApplication.getApp()).getNewsByNewsId(NewsId);
        if (newsEntity != null) {
            this.news = newsEntity;
            MyATLog("getNewsDetailCallBack news.toString():" + news.toString());
            findViewById(R.id.fragment_newsdetail_alyout_loading).setVisibility(View.GONE);
            initView();
        } else {
            newsDetai1 = NewsDetailManager.getInstance().getNewsDetail(NewsId, isFromMain ? 0 : 1,
                    new MyHttpCallBack<NewsEntity>() {
                        @Override
                        public void CallBack(HttpState state, NewsEntity date) {
                            // The response can arrive after the user has left. A finishing
                            // activity gets no view updates.
                            if (!isFinishing()) {
                                if (state == HttpState.Success) {
                                    news = date;
                                    // The news is saved with channel 0 and the current time in
                                    // seconds before it is shown.
                                    date.ChannelId = 0;
                                    date.SaveTime = SystemUtil.getCurrentSecond();
                                    if (isFromeNewsCollection) {
                                        date.IsCollected = true;// 当有收藏打开时，认为是本地收藏
                                    }
                                    NewsDBHelper.getInstance(AppApplication.getApp()).saveNews(date);
                                    MyATLog("getNewsDetailCallBack news.toString():" + news.toString());
                                    findViewById(R.id.fragment_newsdetail_alyout_loading).setVisibility(View.GONE);
                                    initView();
                                } else {
                                    // Error shows the not-connected state. Any other failure shows
                                    // the no-content state, and both also toast.
                                    if (state == HttpState.Error) {
                                        news_detail_loading_loading.setNotConnectedshow();
                                    } else {
                                        news_detail_loading_loading.setNoContentShow();
                                    }
                                    SystemUtil.toastNetWork();
                                }
                                
                            }
                        }
                    });
        }
        
    }
    
    @Override
    public void SetContentView() {
        setContentViewWithId(R.layout.news_detail_activity);
        
    }
    
    @Override
    public void doBack(View v) {
        if (!isFromMain) {
            startActivity(new Intent(NewsDetailActivity.this, MyMainActivity.class));
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
        } else {
            super.doBack(v);
        }
    }
    
    @Override
    protected void onbackClick() {
        try {
            if (fragment != null) {
                fragment.doback();
                doBack(null);
            } else {
                doBack(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from share flows go to the share dialog singleton when one exists.
        if (SocailShareDialog.getInstance() != null) {
            SocailShareDialog.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (news_detail_loading_loading != null) {
            news_detail_loading_loading.setOnNoContentAndNoConnectedCLickListerner(null);
            news_detail_loading_loading = null;
        }
        ViewGroup view = findViewById(R.id.news_detail_activity_contaner);
        view.removeAllViewsInLayout();
        detailNewsFragment = fragment;
        fragment = null;
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    @Override
    public View getLoadingView() {
        return null;
    }
    
    @Override
    public void Onclick(CustomLoadingView.ClickType clickType) {
        getNewsDetail();
    }
    
    /**
     * 新闻评论对详情页回调
     */
    public void comment(boolean isShow) {
        if (fragment != null) {
            fragment.commentAdd(isShow);
        }
    }
    
    /**
     * 删除评论
     */
    public void deleteComment(int commentId) {
        if (fragment != null) {
            fragment.deleteComment(commentId);
        }
    }
    
    /**
     * Drops the parked fragment after clearing its cache. Calling it with nothing parked does
     * nothing.
     */
    public static void clearCache() {
        if (detailNewsFragment != null) {
            detailNewsFragment.clearCache();
            detailNewsFragment = null;
        }
    }
    
}
