/*
 * Sends a password reset request for an entered email address and reports the outcome. A click on
 * the retrieve button checks the email and the network, shows a loading dialog, and passes an
 * HttpResultLogic holding this activity's handler to ProfileHttpRequests.bindEmail. The outcome
 * returns as a Message whose what code is one of the three FindPassword constants. The handler
 * shows the matching toast, finishes on success and dismisses the loading dialog after any
 * message, while onDestroy cancels the stored client's requests.
 */
package com.me.module.other.login.register;

import com.daldavex.norvano.R;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.me.common.activity.BaseActivity;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.module.main.profile.personal.http.HttpResultLogic;
import com.me.module.main.profile.personal.http.ProfileHttpRequests;

import analytics.AnalyticsTracker;

import report.ReportManager;

import helper.KeyboardUtil;
import utils.StringUtils;

public class RetrievePasswordActivity extends BaseActivity {

    /**
     * 重置失败
     */
    public static final int FindPassword_Failed = 4;
    /**
     * 重置成功
     */
    public static final int FindPassword_Success = 3;
    /**
     * 联网失败
     */
    public static final int FindPassword_ContectFailed = 5;

    private EditText retrieve_password_email_edittext;
    /**
     * Client returned by bindEmail for the last request, kept so onDestroy can cancel its
     * requests; it is null until a request starts.
     */
    private AsyncHttpClient asyncHttpClientEmail;
    //HTTP请求
    private ProfileHttpRequests httpRequestLogic = new ProfileHttpRequests();

    @Override
    protected int getLayoutResId() {
        AnalyticsTracker.getInstance().trackScreen("Forget password");
        return R.layout.activity_retrieve_password;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        TextView retrieve_btn = findViewById(R.id.tv_retrieve_btn);
        retrieve_password_email_edittext = findViewById(R.id.retrieve_password_email_edittext);
        retrieve_password_email_edittext.setTypeface(UiUtils.getDefaultTypeface());
        findViewById(R.id.toolbar_left_arrow).setOnClickListener(v -> onBackPressed());
        retrieve_btn.setOnClickListener(this);
    }

    /**
     * 找回密码
     */
    private void getFindPassword() {
        String email = retrieve_password_email_edittext.getText().toString();
        // Checks run in order and only one toast shows: blank email, then invalid email, then no
        // network. The blank check uses trimmed text, while isEmail receives the text with any
        // surrounding spaces.
        if (email.trim().isEmpty()) {
            ToastUtils.postToast(R.string.text__retrieve_please_enter_email);
        } else {
            if (StringUtils.isEmail(email)) {
                if (NetworkHelper.isNetworkConnected(mContext)) {
                    LoadingDialogUtil.showLoadingRes(mContext, R.string.tv_loading);
                    HttpResultLogic logic = new HttpResultLogic();
                    // The handler is set before the request starts, so the result message is
                    // delivered to this activity's handler.
                    logic.setHandler(handler);
                    // The returned client is stored so onDestroy can cancel it.
                    asyncHttpClientEmail = httpRequestLogic.bindEmail(logic, email, 16, HttpResultLogic.HttpResultType.FindPassword);
                } else {
                    ToastUtils.postToast(R.string.http_loading_error);
                }
            } else {
                ToastUtils.postToast(R.string.text__retrieve_email_invalid);
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (UiUtils.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.tv_retrieve_btn://重置密码
                AnalyticsTracker.getInstance().trackEvent(TAG, "Forget password", "Forget Password - Kirim");
                KeyboardUtil.hideKeyboard(mContext);
                getFindPassword();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancellation runs only when a request was started, and it is handed to ReportManager's
        // executor.
        if (asyncHttpClientEmail != null)
            ReportManager.getInstance().execute(() -> asyncHttpClientEmail.cancelAllRequests(true));
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case FindPassword_Success://重置成功
                    ToastUtils.postToast(R.string.for_new_password_success);
                    finish();
                    break;
                case FindPassword_Failed://重置失败
                    // The failure text is read from the FindPassword bundle key; when it is
                    // absent, the generic network error is shown instead.
                    Object failedObj = msg.getData().get("FindPassword");
                    String failed = failedObj != null ? failedObj.toString() : null;
                    if (failed != null)
                        ToastUtils.postToastText(failed);
                    else
                        ToastUtils.postToastText(getString(R.string.http_loading_error));
                    break;
                case FindPassword_ContectFailed://联网失败
                    ToastUtils.postToastText(getString(R.string.http_loading_error));
                    break;
                default:
                    break;
            }
            // This runs after every branch, including unknown codes, so the loading dialog from
            // getFindPassword is dismissed for any message.
            LoadingDialogUtil.dismissDialogFragments(mContext);
        }
    };
}
