/*
 * Base activity for pages shown in a BridgeWebView that talk to native code through named JS
 * bridge handlers. initViews binds the layout's views, sets a DefaultHandler, then calls the
 * subclass's registerJsToNative, so handlers exist before any page is loaded. Subclasses call
 * isNetConnect to switch between the loading view and the page area, and loadWebUrl to load a page
 * with a progress bar. The protected helpers register the login and feedback handlers or call the
 * page's loginSuccess handler.
 */
package com.me.module.other.user.userlevel.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.me.common.activity.BaseAty;
import com.me.common.util.NetworkHelper;
import com.me.common.view.loading.CustomLoadingView;
import com.me.module.main.profile.feedback.activity.FeedBackListActivity;
import com.me.module.other.login.activity.LoginPlatformActivity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;

/**
 * 文件名称 BaseWebActivity webview 基类
 */
public abstract class BaseWebActivity extends BaseAty {

    protected RelativeLayout mParentlayout;
    protected RelativeLayout mBackgroundLayout;
    protected CustomLoadingView mLoadingView;
    protected BridgeWebView mWebView;
    protected ProgressBar mProgress;

    protected String mWebUrl;
    protected ImageView mImgBack;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_web;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        mParentlayout = findViewById(R.id.parentlayout);
        mBackgroundLayout = findViewById(R.id.background_layout);

        mLoadingView = findViewById(R.id.loading_view);
        mProgress = findViewById(R.id.progress);
        mWebView = findViewById(R.id.webview);

        mImgBack = findViewById(R.id.im_back);
        initWebView();
        registerJsToNative();
    }

    private void initWebView() {
        mWebView.setDefaultHandler(new DefaultHandler());
    }

    /**
     * Turns off WebView content debugging for the whole process and loads the URL as rewritten by
     * NetworkHelper.buildUrl. It installs a new WebChromeClient on each call, replacing the
     * previous one.
     */
    protected void loadWebUrl(String url) {
        WebView.setWebContentsDebuggingEnabled(false);
        mWebView.loadUrl(NetworkHelper.buildUrl(url));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is made visible on every progress callback and hidden only at 100, so it
                // shows again whenever a later load reports progress.
                mProgress.setVisibility(View.VISIBLE);
                mProgress.setProgress(newProgress);
                if (newProgress == 100) {
                    mProgress.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    protected boolean hasTitle() {
        return false;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initVariables() {

    }


    /**
     * When offline, the loading view switches to its not-connected state and false is returned so
     * callers skip loading. When online, the page area is shown.
     */
    protected boolean isNetConnect() {
        if (!NetworkHelper.isConnected(this)) {
            setVisibeShowLoad();
            mLoadingView.setNotConnectedShow();
            return false;
        } else {
            setVisibiGoneLoad();
            return true;
        }
    }

    protected void setVisibeShowLoad() {
        if (mLoadingView != null) mLoadingView.setVisibility(View.VISIBLE);
        // The loading view and the back icon may be absent, but background_layout must exist in
        // the layout or this line throws.
        mBackgroundLayout.setVisibility(View.GONE);
        if (mImgBack != null)
            mImgBack.setImageResource(R.drawable.icon_main_back_gray);
    }

    protected void setVisibiGoneLoad() {
        if (mLoadingView != null) mLoadingView.setVisibility(View.GONE);
        mBackgroundLayout.setVisibility(View.VISIBLE);
        if (mImgBack != null)
            mImgBack.setImageResource(R.drawable.icon_main_back_white);

    }


    protected abstract void registerJsToNative();

    /**
     * 登录
     */
    protected void appLogin() {

        // 跳转登录页面
        mWebView.registerHandler("AppLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The bridge data and callback are ignored, so the page receives no reply to
                // AppLogin.
                LoginPlatformActivity.newInstanceWithRequest(true, mContext, false);
            }
        });
    }

    /**
     * 用户反馈
     */
    protected void goToFeedbackPage() {
        mWebView.registerHandler("goToFeedbackPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                FeedBackListActivity.show(mContext, 7);
            }
        });
    }


    /**
     * 调h5登录
     */
    protected void callLoginSuccess(String userid) {
        // Sends the user id to the page's loginSuccess handler and ignores any reply.
        mWebView.callHandler("loginSuccess", userid, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

            }
        });
    }

}
