/*
 * Shows an email address waiting for verification and lets the user resend the verification mail
 * or change the address. The layout depends on a type code in the caller's "BindEmail" bundle.
 * onCreate builds the main-thread Handler first, then reads the bundle and sets up the views. A
 * resend goes through ProfileHttpRequests.bindEmail, and its outcome arrives as a Handler message;
 * changing the address opens BindEmailActivity with request 60011 and reloads email and type from
 * its result. Leaving by the back button or back key stores the email in UserDataManager and sets
 * result 60012 or 60013, depending on the type.
 */
package com.me.module.other.login.activity;

import com.daldavex.norvano.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.me.common.activity.BaseActivity;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.module.main.profile.personal.http.HttpResultLogic;
import com.me.module.main.profile.personal.http.ProfileHttpRequests;

import utils.ResourceUtils;

import report.ReportManager;

import storage.UserDataManager;

/**
 * email地址验证激活邮箱
 */
public class ToVerifyActivity extends BaseActivity {

    /**
     * Message what codes that the Handler switches on to report the outcome of a send.
     */
    public static final int Send_Success = 0;// 成功
    public static final int Send_Failed = 1;// 失败
    public static final int Send_ContectFailed = 2;// 网络未连接

    private Handler handler;// handler在主线程处理异步的结果
    private TextView toverify_textview;// 显示email地址
    private TextView toverify_textview_toverify;// 显示提示信息
    private TextView tv_title;
    private RelativeLayout toverify_layout_send;
    private RelativeLayout toverify_layout_changeaddress;

    private ProfileHttpRequests httpRequestLogic;

    private int intentType;
    private String email;
    private AsyncHttpClient asyncHttpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.to_verify);
        resultHandle();
        initData();
        initView();

    }

    /**
     * 处理异步的结果
     */
    private void resultHandle() {
        // Every message, including an unknown code, ends by dismissing the loading dialog shown in
        // getBindEmail. On failure, the bundle entry "SendVerify" is shown as text if present, and
        // net_error if not.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case Send_Success:// 验证邮箱成功
                        toverify_textview_toverify.setText(ResourceUtils.getString(R.string.verify_pls_verify_your_new_email));
                        showVerifyChangeAddress();
                        break;
                    case Send_Failed:// 验证邮箱失败
                        Object sendVerify = msg.getData().get("SendVerify");
                        String x = sendVerify != null ? sendVerify.toString() : null;
                        if (x != null) {
                            ToastUtils.showToastText(x);
                        } else {
                            ToastUtils.showToast(R.string.net_error);
                        }
                        break;
                    case Send_ContectFailed:// 网络未连接
                        ToastUtils.showToast(R.string.net_error);
                        break;
                }
                LoadingDialogUtil.dismissDialogFragments(mContext);
            }
        };
    }

    /**
     * 获取上一个页面的传递的数据
     */
    private void initData() {
        Bundle bundle = getIntent().getBundleExtra("BindEmail");// 绑定的bundle信息
        email = bundle.getString("BindEmailStr");// 邮箱地址
        // Types 8 and 5 are treated as verifying a new address; any other value shows the
        // unverified-email texts, as laid out in showEmailState.
        intentType = bundle.getInt("BindEmailType");// 说明是第一次绑定进来的，还是修改邮箱进来的
        httpRequestLogic = new ProfileHttpRequests();
    }

    /**
     * 显示email地址
     */
    private void initView() {
        toverify_textview = findViewById(R.id.toverify_textview);
        tv_title = findViewById(R.id.toverify_tv_title);
        toverify_textview_toverify = findViewById(R.id.toverify_textview_toverify);
        toverify_layout_send = findViewById(R.id.toverify_layout_send);
        toverify_layout_changeaddress = findViewById(R.id.toverify_layout_changeaddress);

        showEmailState();
        toverify_layout_changeaddress.setOnClickListener(this);
        toverify_layout_send.setOnClickListener(this);
    }

    private void showEmailState() {
        toverify_textview.setText(email);
        // Type 8 and any unrecognised type hide both the send and change-address rows; only type 5
        // leaves them visible, with its own header.
        if (intentType == 8) {
            toverify_textview_toverify.setText(R.string.verify_pls_verify_your_new_email);
            showVerifyChangeAddress();
        } else if (intentType == 5) {
            tv_title.setText(R.string.phone_email_header);
            toverify_textview_toverify.setText(R.string.verify_pls_verify_your_new_email);
        } else {
            tv_title.setText(R.string.unverifiedemail_title);
            toverify_textview_toverify.setText(R.string.unverifiedemail_des);
            showVerifyChangeAddress();
        }
    }

    /**
     * Hides both action rows, leaving only the address and the message.
     */
    private void showVerifyChangeAddress() {
        toverify_layout_changeaddress.setVisibility(View.GONE);
        toverify_layout_send.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only when both request and result code are 60011, as set by changeAdress. A
        // missing IntentEmailType falls back to 8, which hides the action rows.
        if (requestCode == 60011
                && resultCode == 60011) {
            this.email = data.getStringExtra("IntentEmail");
            this.intentType = data.getIntExtra("IntentEmailType", 8);
            showEmailState();
        }
    }

    // 修改邮箱地址，进入修改地址Activity
    private void changeAdress() {
        Bundle bundle = new Bundle();
        // Sends type 32 under the same "BindEmail" bundle key this screen reads itself, and uses
        // request code 60011, which onActivityResult checks.
        bundle.putInt("BindEmailType", 32);
        startActivityForResultWithData(bundle, BindEmailActivity.class, "BindEmail", R.anim.start_slide_in, R.anim.start_slide_out, 60011);
    }

    // 发送认证邮箱
    private void getBindEmail() {
        // When offline, only a toast is shown. Otherwise HttpResultLogic delivers the outcome to
        // handler, and the returned client is kept so onDestroy can cancel it.
        if (NetworkHelper.isNetworkConnected(mContext)) {
            LoadingDialogUtil.showDefaultLoading(mContext);
            HttpResultLogic logic = new HttpResultLogic();
            logic.setHandler(handler);
            asyncHttpClient = httpRequestLogic.bindEmail(logic, email, 8,
                    HttpResultLogic.HttpResultType.SendVerify);
        } else {
            ToastUtils.showToast(R.string.net_error);
        }
    }

    /**
     * 按钮的点击事件
     *
     * @param view
     */
    public void toverify_back(View view) {
        // Only the back button id does anything here, taking the same exit as the hardware back
        // key.
        switch (view.getId()) {
            case R.id.toverify_bt_back:
                setResultBack();
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (UiUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.toverify_layout_changeaddress:// 更改地址对话框
                changeAdress();
                break;
            case R.id.toverify_layout_send:// 发送认证邮箱对话框点击发送
                // Sends no request when the caller supplied no email.
                if (email != null) getBindEmail();
                break;
            default:
                break;
        }
    }

    /**
     * 按物理键，设置返回的结果码和返回数据
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so no key is reported as handled here, including back after
        // setResultBack has run.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                setResultBack();
                break;
        }
        return false;
    }

    private void setResultBack() {
        // Without an email, the screen finishes with no result and no stored update. Types 8 and 5
        // store the email with status 8 and return 60012; every other type stores it with status 4
        // and returns 60013.
        if (email != null) {
            if (intentType == 8) {
                UserDataManager.getInstance().updateEmail(email, 8);
                setResult(60012);
            } else if (intentType == 5) {
                UserDataManager.getInstance().updateEmail(email, 8);
                setResult(60012);
            } else {
                UserDataManager.getInstance().updateEmail(email, 4);
                setResult(60013);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancellation is handed to ReportManager.runInBackground rather than run inline, and is
        // skipped when no send was ever started.
        if (asyncHttpClient != null) {
            ReportManager.getInstance().runInBackground(() -> asyncHttpClient.cancelAllRequests(true));
        }
    }
}
