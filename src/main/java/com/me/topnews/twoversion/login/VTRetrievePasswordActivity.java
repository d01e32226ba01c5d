/*
 * Lets a user request a password reset by email. onCreate builds the result Handler, creates
 * HttpRequestLogic, and binds the email field and the submit button. Submitting hides the keyboard
 * and checks that the address is non-empty and well-formed and that the network is up. It then
 * sends the address through getBindEmail with a HttpResultLogic wired to the handler. The handler
 * shows success and closes, or shows the server's failure text or a network message; on
 * RegistPhone_Success it opens the code screen with request code 30013.
 */
package com.me.topnews.twoversion.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.logic.HttpRequestLogic;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.VerificationUtil;

/**
 * 注册-通过邮箱找回密码
 * 
 */

public class VTRetrievePasswordActivity extends BaseActivity {

    private final String TAG = VTRetrievePasswordActivity.class.getSimpleName();
    private AsyncHttpClient asyncHttpClientCode;
    /**
     * Holds the client from the last email request so onDestroy can cancel it; it stays null until
     * a request is sent.
     */
    private AsyncHttpClient asyncHttpClientEmail;
    // UI
    private TextView retrieve_password_email_layout_refer;// 下一步
    private EditText retrieve_password_email_edittext;//邮箱
    
    // Variable
    private String editNumber;
    
    private Handler handler;
    private HttpRequestLogic httpRequestLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultHandle();
        initData();
        initView();
        setThisClick();
    }
    
    private void resultHandle() {
        // Each result message lands here on the main thread; every code, handled or not, ends by
        // dismissing the progress dialog opened in getFindPassword.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                case RegistPhone_Success:
                    Bundle bundle = new Bundle();
                    // Uses the same bundle keys ("MobileNumber" / "MobileNumberBundle") that
                    // VTRegistVerificationCodeActivity reads its number from.
                    bundle.putString("MobileNumberBundle", editNumber);
                    // Request code 30013 is matched in onActivityResult.
                    startActivityForResultWithData(bundle,VTRetrievePasswordForCodeActivity.class, "MobileNumber",
                            R.anim.start_slide_in, R.anim.start_slide_out, 30013);
                    break;
                case RegistPhone_ContectFailed:
                    CustomToast.showToast(VTRetrievePasswordActivity.this,
                            getString(R.string._toast_network_disconnected));
                    break;
                case FindPassword_Success:
                       CustomToast.showToast(VTRetrievePasswordActivity.this, getString(R.string.verify_the_email_send_hint));
                       // Success closes this screen right after the toast, returning the user to
                       // the previous screen.
                       finish();
                       overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
                    break;

                case FindPassword_Failed:
                    // The server's message is read from the "FindPassword" key; when it is
                    // missing, the network-disconnected toast is used.
                    Object reFindValue = msg.getData().get("FindPassword");
                    String reFindmessage = reFindValue != null ? reFindValue.toString() : null;
                       if (reFindmessage != null) {
                           CustomToast.showToast(VTRetrievePasswordActivity.this, reFindmessage);
                       } else {
                           CustomToast.showToast(VTRetrievePasswordActivity.this,
                                   getString(R.string._toast_network_disconnected));
                       }
                    break;
                case FindPassword_ContectFailed:
                       CustomToast.showToast(VTRetrievePasswordActivity.this,
                               getString(R.string._toast_network_disconnected));
                    break;
                default:
                    break;
                }
                dismissDialog();
            }
        };
    }
    
    private void initData() {
        httpRequestLogic = new HttpRequestLogic();
    }

    private void initView() {
        
        retrieve_password_email_layout_refer = findViewById(R.id.retrieve_password_email_layout_refer);
        retrieve_password_email_edittext = findViewById(R.id.retrieve_password_email_edittext);
        retrieve_password_email_edittext.addTextChangedListener(new TextChanged());
        
        retrieve_password_email_layout_refer.setTypeface(SystemUtil.getGOTypeFace());
        retrieve_password_email_edittext.setTypeface(SystemUtil.getGOTypeFace());
    }

    @Override
    protected void setThisClick() {
        super.setThisClick();
        retrieve_password_email_layout_refer.setOnClickListener(new onBtnClick());
    }
    
    @Override
    protected void BaseOnClick(View v) {
        super.BaseOnClick(v);
        switch (v.getId()) {
        case R.id.retrieve_password_email_layout_refer:
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus() returns null when no view has focus, so the keyboard is hidden
            // only when a view is focused.
            View focusedView = getCurrentFocus();
            if (focusedView != null) {
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            getFindPassword();
            break;
        default:
            break;
        }
    }
    
    /**
     * 通过邮箱找回密码
     */
    private void getFindPassword() {
        String strEmail = retrieve_password_email_edittext.getText().toString();
        // Checks run in order: blank after trim, then VerificationUtil.isEmail on the untrimmed
        // text, then the network. Each failure shows its own toast and resets isClick without
        // sending anything.
        if (strEmail.trim().isEmpty()) {
            CustomToast.showToast(this, getResources().getString(R.string.verify_the_email_hint));
            isClick = false;
        } else if (VerificationUtil.isEmail(strEmail)) {
            
            if (NetUtil.isNetEnable(AppApplication.getApp())) {

                showDialog(VTRetrievePasswordActivity.this, 10012);
                HttpResultLogic httpResultLogic = new HttpResultLogic();
                httpResultLogic.setHandler(handler);
                // Sends the address with type argument 16 and result type FindPassword; the reply
                // reaches the handler through httpResultLogic.
                asyncHttpClientEmail = httpRequestLogic.getBindEmail(httpResultLogic,strEmail,
                        16, HttpResultLogic.HttpResultType.FindPassword);
            } else {
                CustomToast.showToast(this, getString(R.string._toast_network_disconnected));
                isClick = false;
            }
        } else {
            CustomToast.showToast(this, getString(R.string.verify_the_email_format_fail));
            isClick = false;
        }
    }
    
    /**
     * All three callbacks are empty, so the watcher registered in initView has no effect on input.
     */
    class TextChanged implements TextWatcher { 
        @SuppressLint("NewApi")
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
    
    @Override
    public void SetContentView() {
        setContentViewWithId(R.layout.activity_vt_forgot_password);
    }

    public void RetrievePasswordBtn(View view) {
        switch(view.getId()){
        }
        
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the code screen opened with 30013 returns 30013, this screen reports 30012 to its
        // own caller and closes.
        if (requestCode == 30013 && resultCode == 30013) {
            setResult(30012);
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
        }
    }

    @Override
    public void doBack(View view) {
        // Adds the closing slide animation after the base class's back handling.
        super.doBack(view);
        overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
    }
    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes with the closing animation; false is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
		return false;
	}
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each client is cancelled only if it was set; cancelAllRequests(true) also interrupts
        // requests already running.
        if (asyncHttpClientCode != null) {
            asyncHttpClientCode.cancelAllRequests(true);
        }
        if (asyncHttpClientEmail != null) {
            asyncHttpClientEmail.cancelAllRequests(true);
        }
    }
    
    /**
     * These are the msg.what codes the handler matches; RegistPhone_Failed (1) has no case, so
     * that message only dismisses the dialog.
     */
    public static final int RegistPhone_Success = 0;
    public static final int RegistPhone_Failed = 1;
    public static final int RegistPhone_ContectFailed = 2;
    public static final int FindPassword_Success = 3;
    public static final int FindPassword_Failed = 4;
    public static final int FindPassword_ContectFailed = 5;
    
}
