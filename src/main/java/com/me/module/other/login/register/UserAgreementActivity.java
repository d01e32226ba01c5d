/*
 * Shows a web page in a WebView with a progress bar, using the address that newInstance puts in
 * the Url extra. initArgs reads the extra and initWidget binds the views. initData then names the
 * toolbar for the about or privacy page and loads the address.
 */
package com.me.module.other.login.register;

import com.daldavex.norvano.R;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.me.common.activity.BaseToolbarActivity;
import com.me.common.util.NetworkHelper;
import com.me.module.other.webview.WebViewHelper;

/**
 * 用户协议
 */
public class UserAgreementActivity extends BaseToolbarActivity {

    private WebView useragreement_webview;
    private ProgressBar progressBar;
    private String url;

    public static void newInstance(Context context, String url) {
        Intent intent = new Intent(context, UserAgreementActivity.class);
        intent.putExtra("Url", url);
        context.startActivity(intent);
    }

    @Override
    protected boolean initArgs(Intent intent) {
        // initArgs returns true even when the extra is missing; a null url then leaves the WebView
        // unloaded.
        url = intent.getStringExtra("Url");
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_agreement;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        useragreement_webview = findViewById(R.id.useragreement_webview);
        progressBar = findViewById(R.id.useragreement_prebar);
    }

    @Override
    protected void initData() {
        showWebContent(url);
    }

    private void showWebContent(String newurl) {
        if (newurl == null)
            return;
        // Two fixed page addresses get the about or regulation title; any other address keeps the
        // toolbar's default title.
        if (newurl.equals("http://m.sample.example/Html/About.html")) {
            mToolbar.setTitle(R.string.about);
        } else if (newurl.equals("https://m.sample.example/Html/PrivacyPolicy.html")) {
            mToolbar.setTitle(R.string.regulation);
        }
        WebViewHelper helper = new WebViewHelper(this, useragreement_webview);
        helper.init().setProgressBar(progressBar);
        // NetworkHelper adds the user parameters to the address before the page is loaded.
        useragreement_webview.loadUrl(NetworkHelper.appendUserParams(newurl));
    }
}
