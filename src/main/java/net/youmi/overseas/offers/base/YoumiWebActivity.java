/*
 * Shows a URL passed through start's intent extras in a WebView, or hands store and app-link URLs
 * to DeepLinkOpener instead. initViews finds the views and configures the WebView before initData
 * reads the extras, so the title, the colors and the page load all come after setup. The WebView
 * is paused and resumed along with the activity, and back navigation steps through WebView history
 * before leaving.
 */
package net.youmi.overseas.offers.base;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import net.youmi.overseas.offers.R;

import web.ProgressWebChromeClient;
import web.YoumiWebViewClient;

import app.util2.DeepLinkOpener;

/**
 * 描述：WebView 页面
 */

public class YoumiWebActivity extends YoumiBaseActivity {

    /**
     * The "url" and "title" extras set here are the ones initData reads, and url must be non-null
     * because initData calls startsWith on it.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, YoumiWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * The same object as this; it is passed to DeepLinkOpener.
     */
    public YoumiWebActivity activity;
    public WebView webView;
    public ProgressBar progressBar;
    public String url;

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_youmi_web;
    }

    @Override
    public final void initViews() {
        activity = this;
        toolbar = findViewById(R.id.toolbar);
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Compatibility mode lets some HTTP subresources load inside HTTPS pages.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebChromeClient(new ProgressWebChromeClient(this));
        webView.setWebViewClient(new YoumiWebViewClient(this));
    }

    @Override
    public final void initData() {
        initToolbarColors();
        // This sets the toolbar title. The toolbar's tv_title changes only through
        // setToolbarTitle.
        setToolbarTitle(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        if (url.startsWith("market://details?")
                || url.startsWith("https://play.google.com/store/apps/details?")
                || url.startsWith("android-app://")
                || url.startsWith("intent://")) {
            if (DeepLinkOpener.openUrl(activity, url)) {
                this.finish();
            }
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public final void initListeners() {

    }


    @Override
    public final void onBackPressed() {
        // Back first steps through WebView history, and the default behavior finishes the activity
        // only when no history is left.
        boolean goBack = true;
        if (webView.canGoBack()) {
            Log.d("YoumiOverseasOffers", "WebView goBack()");
            webView.goBack();
            goBack = false;
        }
        if (goBack) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // 销毁 WebView
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        // The WebView gets blank content and cleared history first, then it is removed from its
        // parent and destroyed before super.onDestroy runs.
        webView.clearHistory();

        ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        webView = null;
        super.onDestroy();
    }


    @Override
    public final void onPause() {
        webView.onPause();
        // pauseTimers pauses timers for every WebView in the process, not just this one, and
        // onResume resumes them.
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    public final void onResume() {
        // On resume super runs first, and on pause it runs last, so the two mirror each other.
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

}
