/*
 * Shows the app version and two links that open agreement pages in UserAgreementActivity, logging
 * an analytics event for each tap and a page view on creation. The base toolbar activity supplies
 * the layout from getContentLayoutId and calls initWidget and initData, and initData needs
 * tv_version to have been looked up in initWidget already.
 */
package com.me.module.main.profile.setting;

import com.daldavex.norvano.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.me.common.activity.BaseToolbarActivity;
import com.me.module.other.login.register.UserAgreementActivity;

import analytics.AnalyticsTracker;

import utils.AppInfoUtil;

public class AppAboutActivity extends BaseToolbarActivity {

    private TextView tv_version;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_us;
    }
    
    @Override
    protected void initData() {
        // The label is the localized prefix followed directly by the version name, and no
        // separator is added here.
        tv_version.setText(getString(R.string.version_num) + AppInfoUtil.getVersionName(this));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        tv_version = findViewById(R.id.version);
        TextView tv_agreement = findViewById(R.id.ttvUserAgreement);
        TextView tv_privacy_policy = findViewById(R.id.privacy_policy);
        // Each link first logs an event with an empty first argument, then opens its page address
        // in UserAgreementActivity. The two handlers differ only in their label and address.
        tv_agreement.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance().trackEvent("", "UserAgreement", "Ketentuan Pengguna Button");
                UserAgreementActivity.newInstance(AppAboutActivity.this, "http://m.store.example/Html/About.html");
            }
        });

        tv_privacy_policy.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsTracker.getInstance().trackEvent("", "UserAgreement", "Kebijakan Privasi Button");
                UserAgreementActivity.newInstance(AppAboutActivity.this, "https://m.store.example/Html/PrivacyPolicy.html");
            }
        });
    }

     public void doBack(android.view.View v) {
        finish();
    }

    /**
     * Static launcher: callers need only a Context and pass no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, AppAboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page view is recorded after super.onCreate, once for each creation, so recreation
        // after a configuration change logs it again.
        AnalyticsTracker.getInstance().trackPage("About");
    }
}
