/*
 * Lets the user change their password: on save it checks the network, validates the old, new and
 * confirm fields, shows a loading dialog and sends an update request whose outcome returns as a
 * message to a Handler. The launching intent's "intentType" bundle picks the mode, where 10011 is
 * modify and 10012 hides the old-password field and retitles the screen as add; only 10011 leads
 * to a request. The Handler is created first in onCreate so it exists before any request can use
 * it. The returned HTTP client is kept so onDestroy can cancel its pending requests.
 */
package com.me.module.main.profile.personal.activity;

import com.daldavex.norvano.R;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.me.common.activity.BaseActivity;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.module.main.profile.personal.http.HttpResultLogic;
import com.me.module.main.profile.personal.http.ProfileHttpRequests;

import helper.KeyboardUtil;
import utils.ResourceUtils;
import utils.StringUtils;

import report.ReportManager;

public class PersonalAmendSetActivity extends BaseActivity {
    /**
     * Read from the intent bundle, 0 when the key is missing; 0 leaves the layout's default title
     * and makes save do nothing.
     */
    private int intentType;
    private EditText personal_amend_edittext_oldpassword;
    private EditText personal_amend_edittext_newpassword1;
    private ProfileHttpRequests httpRequestLogic;
    /**
     * handleMessage compares msg.what with these three codes.
     */
    public static final int SetPassword_Success = 0;
    public static final int SetPassword_Failed = 1;

    public static final int SetPassword_ContectFailed = 2;

    private Handler handler;
    /**
     * Stays null until a request is sent; onDestroy only cancels when it is set.
     */
    private AsyncHttpClient asyncHttpClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_personal_amend_set);
        // The handler must exist before SaveMessage hands it to HttpResultLogic.
        resultHandle();
        initData();
        initView();
    }

    private void initData() {
        // getBundleExtra must return a bundle here, otherwise getInt is called on null.
        intentType = getIntent().getBundleExtra("intentType").getInt("intentType_Bundle", 0);
        httpRequestLogic = new ProfileHttpRequests();
    }

    private void initView() {
        // 最外层的ScrollView
        ScrollView personal_amend_scrollView = findViewById(R.id.personal_amend_scrollView);
        // 设置旧密码的父容器
        LinearLayout personal_amend_setoldpassword_layout = findViewById(R.id.personal_amend_setoldpassword_layout);
        // personal_amend_setpassword_title显示标题
        TextView personal_amend_setpassword_title = findViewById(R.id.personal_amend_setpassword_title);
        personal_amend_edittext_oldpassword = findViewById(R.id.personal_amend_edittext_oldpassword);
        personal_amend_edittext_newpassword1 = findViewById(R.id.personal_amend_edittext_newpassword1);

        // 从初始化上一个Activity传过来的参数初始化控件
        EditText personal_amend_edittext_newpassword2 = findViewById(R.id.personal_amend_edittext_newpassword2);
        // Values other than 10011 and 10012 keep the title and fields as the layout defines them.
        if (intentType == 10011) {
            personal_amend_setpassword_title.setText(getString(R.string.personal_home_modify_password));
        } else if (intentType == 10012) {
            personal_amend_setoldpassword_layout.setVisibility(View.GONE);
            personal_amend_setpassword_title.setText(getString(R.string.add_password));
        }
        personal_amend_edittext_oldpassword.setTypeface(UiUtils.getDefaultTypeface());
        personal_amend_edittext_newpassword1.setTypeface(UiUtils.getDefaultTypeface());
        personal_amend_edittext_newpassword2.setTypeface(UiUtils.getDefaultTypeface());
        // 键盘消失事件
        personal_amend_scrollView.setOnClickListener(v -> KeyboardUtil.hideKeyboard(mContext));
    }

    // 按下了保存按钮
    public void PersonalAmendSetOnClick(View view) {
        // Only the save button's id triggers any action.
        int viewID = view.getId();

        // 保存
        if (viewID == R.id.personal_amend_save_button) {
            // When offline, a data error toast is shown and no validation runs.
            if (NetworkHelper.isNetworkConnected(this)) {
                // 校验输入的密码
                clickSaveJudge();
            } else {
                ToastUtils.postToast(R.string.public_data_error);
            }
        }
    }

    /**
     * 判断完数据是否符合规范即传值到后台服务器
     */

    private void clickSaveJudge() {
        String OldPassword;
        String NewPassword;

        // Only modify mode validates; in add mode or any other mode, pressing save does nothing.
        if (intentType == 10011) {
            OldPassword = personal_amend_edittext_oldpassword.getText().toString();
            NewPassword = personal_amend_edittext_newpassword1.getText().toString();
            String ConfirmPassword = ((EditText) findViewById(R.id.personal_amend_edittext_newpassword2)).getText().toString();
            // Empty old or new password shows the incomplete-input toast; the confirmation is not
            // checked for emptiness but must equal the new password.
            if (TextUtils.isEmpty(OldPassword) || TextUtils.isEmpty(NewPassword)) {
                ToastUtils.postToastText(getString(R.string.personal_data_inputComplete));
            } else {
                // Both rules must hold; for example, new "abc123" with confirm "abc124" fails the
                // match and shows the password error toast.
                if (StringUtils.isValidPassword(NewPassword) && NewPassword.equals(ConfirmPassword)) {

                    SaveMessage(OldPassword, NewPassword, 10011);
                } else {
                    ToastUtils.postToastText(getString(R.string.personal_Password_error));
                }
            }
        }

    }

    /**
     * 传送服务器保存密码
     */
    private void SaveMessage(String oldPassword, String newPassword, int mIntentType) {
        // The loading dialog opens before the mode check; the handler dismisses it after any
        // result message.
        LoadingDialogUtil.showDefaultLoading(mContext);
        if (mIntentType == 10011) {
            HttpResultLogic httpResultLogic = new HttpResultLogic();
            httpResultLogic.setHandler(handler);
            // Each save replaces the stored client, so onDestroy cancels through the most recent
            // one.
            asyncHttpClient = httpRequestLogic
                    .updatePassword(httpResultLogic, oldPassword, newPassword, HttpResultLogic.HttpResultType.SetPassword);
        }
    }
    // 返回上一个Activity
    public void PasswordAmendBtn(View view) {
        int viewID = view.getId();

        // 返回上一个Activity
        if (viewID == R.id.Aty_BackBtn) {
            finishAct();
        }
    }

    /**
     * Hides the soft keyboard through the focused view's window token when a view has focus, then
     * closes the screen.
     */
    private void finishAct() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focusView = getCurrentFocus();
        if (focusView != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        finish();
    }

    /**
     * handle返回
     */

    private void resultHandle() {
        // Success shows the message from the "SetPassword" bundle entry and closes the screen;
        // failure shows the message and stays; connection failure shows a fixed error; the loading
        // dialog is dismissed after every message, including unknown codes.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {

                super.handleMessage(msg);
                switch (msg.what) {
                    case SetPassword_Success:
                        // 返回信息给用户
                        String SetPassword_Success = msg.getData().get("SetPassword").toString();
                        if (SetPassword_Success != null) {
                            ToastUtils.postToastText(SetPassword_Success);
                        }
                        finish();
                        break;
                    case SetPassword_Failed:
                        String SetPassword_Failed = msg.getData().get("SetPassword").toString();
                        if (SetPassword_Failed != null) {
                            ToastUtils.postToastText(SetPassword_Failed);
                        } else {
                            ToastUtils.postToastText(ResourceUtils.getString(R.string.personal_request_error));
                        }
                        break;
                    case SetPassword_ContectFailed:
                        ToastUtils.postToastText(getString(R.string.connet_service_failed));
                        break;
                }
                LoadingDialogUtil.dismissDialogFragments(mContext);

            }
        };
    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with the keyboard hidden; every key, back included, returns
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAct();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancellation is posted through ReportManager only when a request was started.
        if (asyncHttpClient != null) {
            ReportManager.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    asyncHttpClient.cancelAllRequests(true);
                }
            });
        }

    }
}
