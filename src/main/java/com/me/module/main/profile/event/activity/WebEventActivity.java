/*
 * Opens an event page in a WebView screen built on BaseWebActivity, starting from the URL that
 * actionStart passes in. The URL first goes to NotificationRouter.handleDeepLink. loadData then
 * appends the login state and user id and loads the page if the network is up, and the loading
 * view's reload reuses that same URL. The page can call the native handlers that
 * registerJsToNative sets up. Back steps through WebView history before closing the screen.
 */
package com.me.module.main.profile.event.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.me.common.bean.AdPicResponseBean;
import com.me.common.util.NotificationRouter;
import com.me.common.view.loading.CustomLoadingView;
import com.me.module.other.user.userlevel.webview.BaseWebActivity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import app.config2.AppConfigManager;

import app.userprofile.UserSession;

public class WebEventActivity extends BaseWebActivity {
    public static final String KEY_URL = "KEY_URL";

    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, WebEventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_URL, url);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected void initVariables() {
        mWebUrl = getIntent().getExtras().getString(KEY_URL);
        NotificationRouter.handleDeepLink(this, mWebView, mWebUrl, "");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mImgBack.setVisibility(View.VISIBLE);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        String reloadUrl;
        // islogin is 0 when isUserIdEmpty() is true and 1 otherwise, and userid is appended in
        // both cases. With base URL U and logged-in user 42 this gives U?islogin=1&userid=42. The
        // parameters are always joined with "?".
        if (UserSession.getInstance().isUserIdEmpty()) {
            reloadUrl = mWebUrl + "?islogin=0&userid=" + UserSession.getInstance().getUser().getUserId();
        } else {
            reloadUrl = mWebUrl + "?islogin=1&userid=" + UserSession.getInstance().getUser().getUserId();
        }
        // Captured as final for the reload listener, so a reload uses the URL built here rather
        // than rebuilding it.
        final String FINAL_URL = reloadUrl;
        mLoadingView.setOnReloadListener(new CustomLoadingView.ReloadListener() {
            @Override
            public void onReload() {
                if (isNetConnect())
                    loadWebUrl(FINAL_URL);
            }
        });

        if (isNetConnect()) {
            loadWebUrl(reloadUrl);
        }
    }

    @Override
    protected void registerJsToNative() {
        getEventState();
        appLogin();
        goToFeedbackPage();
    }

    /**
     * When the page calls getEventState, this empties event_show_box_link in the cached ad config
     * if one is present. Nothing is sent back through the callback.
     */
    private void getEventState() {
        mWebView.registerHandler("getEventState", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                AdPicResponseBean adPicResponseBean = AppConfigManager.getInstance().getAdPicResponse();
                if (adPicResponseBean != null) {
                    adPicResponseBean.event_show_box_link = "";
                }
            }
        });
    }

    /**
     * Steps back through WebView history first and finishes only when no history is left.
     * onBackPressed and the back icon both come here.
     */
    private void back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1560 with result 1561 passes the current user id to callLoginSuccess.
        if (requestCode == 1560 && resultCode == 1561) {
            callLoginSuccess(UserSession.getInstance().getUser().getUserId());
        }

    }
}
