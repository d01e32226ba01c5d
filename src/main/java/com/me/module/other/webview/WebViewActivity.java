package com.me.module.other.webview;

import com.daldavex.norvano.R;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.widget.Toolbar;

import com.me.common.activity.BaseToolbarActivity;
import com.me.common.util.EventFactory;
import com.me.common.util.NetworkHelper;
import com.me.common.util.NotificationRouter;
import com.me.common.util.UserStateEvent2;
import com.me.common.view.loading.CustomLoadingView;
import com.me.common.view.loading.LoadingImage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.activityresult.SocialShareManager;

/**
 * The type Web view activity.
 */
public class WebViewActivity extends BaseToolbarActivity implements WebViewHelper.WebViewListener {
    /**
     * The constant TITLE.
     */
    public static final String TITLE = "webView_title";
    /**
     * The constant URL.
     */
    public static final String URL = "webView_url";
    /**
     * Read in initArgs with a default of false; when true, onTitleReceived keeps the intent's
     * title instead of the page's title.
     */
    private static final String HAS_OWN_TITLE = "webView_has_own_title";

    private WebViewInitedView webview;
    private String mUrl;
    private boolean mHasOwnTitle;
    private String mTitleString;
    private LoadingImage loadingImage;
    /**
     * Intent action, checked in onBackPressed to decide whether the main screen is opened on
     * leaving.
     */
    private String action;

    /**
     * Action start.
     *
     * @param context the context
     * @param title   the title
     * @param url     the url
     */
    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    /**
     * Action start.
     *
     * @param context the context
     * @param title   the title
     * @param url     the url
     * @param action  the intent action
     */
    public static void actionStart(Context context, String title, String url, String action) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        // A null or empty action leaves the intent without an action, so onBackPressed takes no
        // special path.
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected boolean initArgs(Intent intent) {
        mTitleString = intent.getStringExtra(TITLE);
        mUrl = intent.getStringExtra(URL);
        action = intent.getAction();
        mHasOwnTitle = intent.getBooleanExtra(HAS_OWN_TITLE, false);
        // A non-web link is routed; loadData loads a web page here.
        if (!TextUtils.isEmpty(mUrl) && !mUrl.startsWith("www.") && !URLUtil.isNetworkUrl(mUrl)) {
            NotificationRouter.handleDeepLink(this, null, mUrl, mTitleString);
            mUrl = null;
        }
        // Always true, so parsing the arguments never rejects the launch.
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        loadData();
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        mToolbar.setTitle(mTitleString);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Registering before webview is assigned can deliver a stored sticky event at once, which
        // is why onUserStateChanged checks webview for null; onDestroy unregisters.
        EventBus.getDefault().register(this);
        webview = findViewById(R.id.webview);
        // WHOLEPAGE shows the full-page loading animation instead of the horizontal bar.
        webview.setStyle(WebViewInitedView.ProgressStyle.WHOLEPAGE);
        webview.setListener(this);
        loadingImage = findViewById(R.id.lyLoading);
        // Keeps the overlay drawn above the web view.
        loadingImage.bringToFront();

        // Offline at start shows the not-connected state, but loadData hides the overlay again
        // whenever a URL is present.
        if (NetworkHelper.isNetworkConnected(com.me.common.activity.BaseVideoActivity.getActivity())) {
            loadingImage.setVisibility(View.GONE);
        } else {
            loadingImage.setVisibility(View.VISIBLE);
            loadingImage.setNotConnectedShow();
        }

        loadingImage.setOnReloadListener(new CustomLoadingView.ReloadListener() {
            @Override
            public void onReload() {
                        // Retries the current page in the inner WebView.
                        getWebview(WebViewActivity.this).getWebView().reload();
            }
        });

    }

    /**
     * Static accessor used by the anonymous reload listener.
     */
    static WebViewInitedView getWebview(WebViewActivity webViewActivity) {
        return webViewActivity.webview;
    }

    /**
     * Load data.
     */
    protected void loadData() {
        // Returns for a null or empty URL, as after deep-link routing in initArgs.
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (mUrl != null && mUrl.startsWith("www.")) {
            mUrl = "http://" + mUrl;
        }
        // Pages whose URL contains this path are shown without the toolbar.
        if (mUrl != null && mUrl.contains("/games/lottery")) {
            if (mToolbar != null) {
                mToolbar.setVisibility(View.GONE);
            }
        }
        // Hidden before every load; onRequesteError shows it again on failure.
        loadingImage.setVisibility(View.GONE);
        webview.loadUrl(mUrl);
    }

    @Override
    protected void navigationOnclick() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share manager as well as the base class.
        SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Only for these two action values is the main activity started before this screen
        // finishes.
        if (!TextUtils.isEmpty(action) && ("ad_splash_ad".equals(action) || "IS_FROM_NOTIFY".equals(action))) {
            com.me.common.util.NavigationHelper.startMainActivity(this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Helper teardown happens before unregistering from the event bus and before the base
        // class's onDestroy.
        webview.getHelper().destroy();
        webview.stopLoadingAnimation();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while the WebView has history; otherwise normal back
        // handling applies. The toolbar's navigation button calls onBackPressed directly and skips
        // this history step.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.getWebView() != null && webview.getWebView().canGoBack()) {
            webview.getWebView().goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Progress is handled by WebViewInitedView's loading animation, so nothing is needed here.
     */
    @Override
    public void onPageLoading(String url, int progress) {

    }

    @Override
    public void onRequesteError(boolean hasError) {
        // On error the web view is replaced by the not-connected overlay; a clean result reverses
        // this.
        if (hasError) {
            loadingImage.setVisibility(View.VISIBLE);
            loadingImage.setNotConnectedShow();
            webview.setVisibility(View.GONE);
        } else {
            loadingImage.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTitleReceived(String url, String title) {
        // The page's title wins unless HAS_OWN_TITLE was set.
        if (mToolbar != null && !mHasOwnTitle) {
            mToolbar.setTitle(title);
        } else {
            mToolbar.setTitle(mTitleString);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserStateChanged(UserStateEvent2 stateChange) {
        // Only a LoginIn state reloads mUrl, fetching the page again after login.
        if (stateChange.state == EventFactory.UserStateChange.LoginIn) {
            if (webview != null) {
                webview.loadUrl(mUrl);
            }
        }
    }

    @Override
    public void hideToolbar() {
        // Called through WebViewInitedView when the web page side asks to hide the toolbar.
        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
    }

}
