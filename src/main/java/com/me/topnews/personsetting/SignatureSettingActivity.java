/*
 * Lets the user edit a profile signature of up to 100 characters and save it to the server.
 * onCreate builds the result handler and reads gender, birthday and the current signature from the
 * launching intent. It then fills the edit box and a remaining-characters counter, which a text
 * watcher keeps current. Tapping save hides the keyboard and, if the network is up, shows a dialog
 * and sends the signature along with the unchanged gender and birthday. The reply comes back
 * through the handler, which on success stores the text locally and finishes with result code
 * 40014.
 */
package com.me.topnews.personsetting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.logic.HttpRequestLogic;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;

public class SignatureSettingActivity extends BaseActivity {

    private final String TAG = SignatureSettingActivity.class.getSimpleName();

    private RelativeLayout save_person_signture_layout;
    private EditText signature_edittext_content;
    private TextView signature_textview_content;

    private HttpRequestLogic httpRequestLogic;
    private AsyncHttpClient asyncHttpClient;

    private Handler handler;

    /**
     * Message codes switched on in the handler built by resultHandle, which savePersonInfo hands
     * to HttpResultLogic.
     */
    public static final int SignatureSetting_Success = 0;
    public static final int SignatureSetting_Failed = 1;
    public static final int SignatureSetting_ContectFailed = 2;

    /**
     * Read from the launching intent only so the update request can resend them alongside the new
     * signature.
     */
    private int gender;
    private String birthday;
    private String userSign;

    /**
     * Shared by the LengthFilter and the counter, which shows maxInput minus the current length,
     * e.g. 30 typed characters leave 70.
     */
    private int maxInput = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the handler must exist before any save, and initData must fill userSign
        // before initView reads it.
        resultHandle();
        initData();
        initView();
        setThisClick();
    }


    private void resultHandle() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SignatureSetting_Success:
                        // Stores whatever the edit box holds when the reply arrives, which is the
                        // text that was sent unless it changed meanwhile.
                        TopNewsDBHelper.getInstance(SignatureSettingActivity.this).UpdteUserInfo(signature_edittext_content.getText().toString(), 0,
                                HttpResultLogic.HttpResultType.UpDateSign);
                        setResult(40014);
                        finish();
                        overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
                        break;
                    case SignatureSetting_Failed:
                        CustomToast.showToast(SignatureSettingActivity.this, getString(R.string.vt_save_header_file));
                        break;
                    case SignatureSetting_ContectFailed:
                        CustomToast.showToast(SignatureSettingActivity.this, getString(R.string._toast_network_disconnected));
                        break;
                }
                // Runs after every message, including codes not listed, so the dialog shown by
                // savePersonInfo is closed whatever the outcome.
                dismissDialog();
            }
        };
    }

    private void initData() {
        httpRequestLogic = new HttpRequestLogic();
        // Throws if the intent lacks the "SignIntent" bundle, so every caller must supply it.
        Bundle bundle = getIntent().getBundleExtra("SignIntent");
        gender = bundle.getInt("Gender");
        birthday = bundle.getString("AgeNumber");
        userSign = bundle.getString("UserSign");
    }

    private void initView() {
        save_person_signture_layout = findViewById(R.id.save_person_signture_layout);
        signature_edittext_content = findViewById(R.id.signature_edittext_content);
        signature_textview_content = findViewById(R.id.signature_textview_content);
        signature_edittext_content.setTypeface(SystemUtil.setTypeForButtonEdit());
        if (userSign != null) {
            signature_edittext_content.setText(userSign);
            // The watcher and filter are attached only after this setText, so the counter is
            // computed here by hand; a stored signature longer than maxInput is shown whole with
            // the counter clamped to 0 rather than going negative.
            if (userSign.length() > maxInput) {
                signature_textview_content.setText(String.format(String.valueOf(0)));
            } else {
                int curlenth = maxInput - userSign.length();
                signature_textview_content.setText(String.format(String.valueOf(curlenth)));
            }
        }
        signature_edittext_content.addTextChangedListener(new editTextWatcher());
        // Installed after the preloaded text, so it limits later edits rather than the signature
        // passed in.
        signature_edittext_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxInput)});
    }

    @Override
    protected void setThisClick() {
        super.setThisClick();
        save_person_signture_layout.setOnClickListener(new onBtnClick());
    }

    @Override
    protected void BaseOnClick(View v) {
        super.BaseOnClick(v);
        switch (v.getId()) {
            case R.id.save_person_signture_layout:
                inputMethodManager();
                savePersonInfo(signature_edittext_content.getText().toString());
                break;
        }
    }

    private void savePersonInfo(String sign) {
        // Without a network no request is made; the toast appears and the inherited isClick flag
        // is cleared instead.
        if (NetUtil.isNetEnable(AppApplication.getApp())) {
            showDialog(this, 10012);
            HttpResultLogic httpResultLogic = new HttpResultLogic();
            httpResultLogic.setHandler(handler);
            // Gender goes as its decimal string; the returned client is kept so onDestroy can
            // cancel its requests.
            asyncHttpClient = httpRequestLogic.upDatePersonalInfo(httpResultLogic, sign, birthday, "" + gender, HttpResultLogic.HttpResultType.UpDateSign);
        } else {
            CustomToast.showToast(this, getString(R.string._toast_network_disconnected));
            isClick = false;
        }
    }

    /**
     * Click handler for the back control; a public method taking a View is the shape Android
     * requires for an onClick named in a layout.
     */
    public void SignBtnClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.signature_back:
                finishAct();
                break;
        }
    }

    private void inputMethodManager() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus is null when no view has focus, and then there is no window token to
        // hide the keyboard from.
        if (getCurrentFocus() != null)
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void SetContentView() {
        setContentViewWithId(R.layout.activity_person_setting_signture);
    }

    private void finishAct() {
        inputMethodManager();
        finish();
        overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finishAct();
                break;
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when save was never tapped; passing true lets requests already running be
        // interrupted.
        if (asyncHttpClient != null)
            asyncHttpClient.cancelAllRequests(true);
    }

    class editTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Recomputed after every edit, e.g. 100 - 42 = 58 remaining.
            int curlenth = maxInput - s.length();
            signature_textview_content.setText(String.format(String.valueOf(curlenth)));
        }
    }
}
