/*
 * Shows in a WebView the URL passed in the intent, keeping a loading view over it until loading
 * progress passes 80, or shows a no-content state when the URL is empty. newInstance packs the URL
 * and a type into extras. onCreate reads them in initData, finds the views in initView, then runs
 * showWebView, which needs both. Type 7 makes back open MyMainActivity; any other type simply
 * finishes. Tapping the loading view reloads the URL from the cache and tries again.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.Tools;
import com.me.topnews.view.CustomLoadingView;

public class EventsDetailActivity extends BaseActivity
        implements CustomLoadingView.OnNoContentAndNoConnectedCLickListerner {

    /**
     * Extra keys shared by newInstance and initData.
     */
    public static final String IntentURL = "EventsDetailURL";
    public static final String IntentType = "EventsDetailIntentType";

    private final String TAG = EventsDetailActivity.class.getSimpleName();
    private String UrlStr;
    private RelativeLayout events_detail_loading;
    private CustomLoadingView events_detail_loading_custom;
    private WebView events_detail_webview;
    private int intentType;

    /**
     * EventsActivity passes type 6 here; the type later decides only the back behaviour.
     */
    public static void newInstance(Activity activity, String UrlStr, int type) {
        Intent intent = new Intent(activity, EventsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(IntentURL, UrlStr);
        bundle.putInt(IntentType, type);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
        showWebView();
    }

    private void initView() {
        events_detail_loading = findViewById(R.id.events_detail_loading);
        events_detail_loading_custom = findViewById(R.id.events_detail_loading_custom);
        events_detail_loading_custom.setOnNoContentAndNoConnectedCLickListerner(this);
        events_detail_loading_custom.setLoadingShow();
        events_detail_webview = findViewById(R.id.events_detail_webview);
        events_detail_webview.setVisibility(View.GONE);
    }

    private void initData() {
        // Needs the extras written by newInstance: getExtras returns null for an intent without
        // extras, and this line then throws; a missing type reads as 0.
        UrlStr = getIntent().getExtras().getString(IntentURL);
        intentType = getIntent().getExtras().getInt(IntentType);
        Tools.debugger(TAG, "UrlStr : " + UrlStr + ", : " + intentType);
    }

    private void showWebView() {
        // A null or empty URL hides the WebView and shows no-content, and tapping that view leads
        // to Onclick.
        if (TextUtils.isEmpty(UrlStr)) {
            events_detail_loading.setVisibility(View.VISIBLE);
            events_detail_loading_custom.setVisibility(View.VISIBLE);
            events_detail_webview.setVisibility(View.GONE);
            events_detail_loading_custom.setNoContentShow();
        } else {
            events_detail_webview.loadUrl(UrlStr);
            WebSettings webSettings = events_detail_webview.getSettings();
            // 自适应屏幕大小
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(false);

            // 支持javascript
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDisplayZoomControls(false);
            // Allows page scripts to open windows without a user gesture.
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            // 给webView设置一个客户端
            events_detail_webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Keeps the default result, false, so the WebView loads the new URL in place.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            });

            events_detail_webview.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    Tools.debugger(TAG, "newProgress : " + newProgress);
                    // Progress runs from 0 to 100; the first report above 80, for example 81,
                    // swaps the loading view for the WebView, and later reports repeat the same
                    // calls harmlessly.
                    if (newProgress > 80) {
                        events_detail_loading.setVisibility(View.GONE);
                        events_detail_loading_custom.setVisibility(View.GONE);
                        events_detail_webview.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void SetContentView() {
        setContentViewWithId(R.layout.activity_events_detail);
    }

    @Override
    public int getstateColor() {
        return Color.rgb(61, 146, 31);
    }

    @Override
    public void doBack(View view) {
        // Type 7 opens MyMainActivity before finishing and requests garbage collection.
        if (intentType == 7) {
            Intent intent = new Intent(this, MyMainActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
            System.gc();
        } else {
            // Other types fall back to the base doBack and then apply the closing animation.
            super.doBack(view);
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The same type 7 rule applies as in doBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (intentType == 7) {
                Intent intent = new Intent(this, MyMainActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
                System.gc();
            } else {
                finish();
                overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
            }
        }
        // Returns false for every key.
        return false;
    }

    @Override
    public void Onclick(CustomLoadingView.ClickType clickType) {
        // Replaces the intent URL with the cached value, default empty; if that is still empty,
        // showWebView shows no-content again.
        UrlStr = CacheUtils.getString(this, "Save_Events_URL_key", "");
        showWebView();
    }

}
