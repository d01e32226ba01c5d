/*
 * Collects a phone number and a four-digit SMS code and hands them to BindPhonePresenter, either
 * to request a code or to bind the phone. The presenter is created in the constructor and reports
 * back through the LoginView callbacks: loading, the send-button countdown, errors and success.
 * PhoneCode reports digits through onInput and onSuccess, which store the code in mCode. After
 * every number edit or code input, checkBtnSate recomputes whether the submit button is enabled.
 * Error callbacks disable the button and show an inline message, and the next edit hides that
 * message again. On destroy the presenter is detached and PhoneCode and the banner data singleton
 * are released.
 */
package com.me.module.other.login.bindphone.view;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.me.common.activity.BaseToolbarActivity;
import com.me.common.util.BannerDataUtils;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.ToastUtils;
import com.me.common.view.edittext.PhoneCode;


import login.LoginView;

import bindphone.BindPhonePresenter;

public class BindPhoneNumberActivity extends BaseToolbarActivity implements LoginView, PhoneCode.OnInputListener {

    /**
     * Built in the constructor with this activity as its view, so it exists before any lifecycle
     * callback runs; onDestroy detaches it.
     */
    BindPhonePresenter mPresenter;

    private int loginType;
    /**
     * Request code for the country-code picker; onActivityResult only reads the returned country
     * code when both this code and RESULT_OK match.
     */
    private static final int SELECT_COUNTRY_CODE = 1111;
    /**
     * Latest code read from PhoneCode; it is null until the first input, which TextUtils.isEmpty
     * in checkBtnSate treats as empty.
     */
    private String mCode;

    @BindView(R.id.center_title)
    TextView  centerTitle;
    @BindView(R.id.tv_country_code)
    TextView  tvCountryCode;
    @BindView(R.id.phone_number_et)
    EditText  phoneNumberEt;
    @BindView(R.id.send_code)
    TextView  sendCode;
    @BindView(R.id.layout_phone)
    LinearLayout  layoutPhone;
    @BindView(R.id.phoneCode)
    PhoneCode  phoneCode;
    @BindView(R.id.check_sms)
    ImageView  checkSms;
    @BindView(R.id.account_password_error)
    TextView  accountPasswordError;
    @BindView(R.id.login_btn)
    Button  loginBtn;

    public BindPhoneNumberActivity() {
        mPresenter = new BindPhonePresenter(this);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_bind_phone;
    }


    @Override
    protected void initData() {
        // Only afterTextChanged acts, so the button state is recomputed once per completed edit of
        // the phone number.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkBtnSate();

            }
        };

        phoneNumberEt.addTextChangedListener(textWatcher);
        // Four digits, matching the mCode.length() < 4 check in checkBtnSate.
        phoneCode.setMaxLength(4);
        phoneCode.setOnInputListener(this);

        // Started after the watcher and input listener are attached, so presenter callbacks find a
        // fully wired screen.
        mPresenter.start();


    }

    /**
     * Enables the submit button only when the number has at least 11 characters and the code at
     * least 4. For example, a 10-character number with code 1234 stays disabled, and typing one
     * more digit enables it.
     */
    private void checkBtnSate() {
        if (TextUtils.isEmpty(phoneNumberEt.getText()) || TextUtils.isEmpty(mCode)) {
            loginBtn.setEnabled(false);
        } else {
            if (phoneNumberEt.getText().length() < 11) {
                loginBtn.setEnabled(false);
            } else if (mCode.length() < 4) {
                loginBtn.setEnabled(false);
            } else {
                loginBtn.setEnabled(true);
            }
        }
        // Every recomputation hides the inline error, so any edit clears a message left by
        // etEmpty, phoneNumberInvalid or codeTooShort. INVISIBLE keeps the view's space, so the
        // layout does not shift.
        accountPasswordError.setVisibility(View.INVISIBLE);


    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        // The action bar title is cleared because the visible title is centerTitle, set in
        // initWidget.
        getSupportActionBar().setTitle(null);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        centerTitle.setText(R.string.bind_phone_title);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == SELECT_COUNTRY_CODE && resultCode == RESULT_OK) {
            if (intent != null) {
                // The picker returns the selected code as text under this extra, and it is shown
                // directly in tvCountryCode.
                String tvCountryCode = intent.getStringExtra("SMS_LOGIN_COUNTRY_CODE");
                this.tvCountryCode.setText(tvCountryCode);
            }
        } else if (requestCode == 1560 && resultCode == 1561) {
            // a login started from here finished successfully
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Stops the presenter from calling back into this activity after it is destroyed.
            mPresenter.detach();
        }

        if (null != phoneCode) {
            phoneCode.release();
        }
        BannerDataUtils.getInstance().release();
    }


    /**
     * Shows the empty-number message both as a toast and inline, and disables the button until the
     * next edit runs checkBtnSate.
     */
    @Override
    public void etEmpty() {
        ToastUtils.postToast(R.string.phone_number_empty);
        String str = getString(R.string.phone_number_empty);
        accountPasswordError.setVisibility(View.VISIBLE);
        accountPasswordError.setText(str);
        loginBtn.setEnabled(false);

    }

    /**
     * Same toast, inline-error and disable pattern as etEmpty, with the invalid-number text.
     */
    public void phoneNumberInvalid() {
        String strPhoneNumInvalid = getString(R.string.phone_number_invalid);
        ToastUtils.postToastText(strPhoneNumInvalid);
        accountPasswordError.setVisibility(View.VISIBLE);
        accountPasswordError.setText(strPhoneNumInvalid);
        loginBtn.setEnabled(false);

    }

    /**
     * Uses plain startActivity with no request code, so this screen's result is not delivered back
     * to the caller. hasAnim picks the slide-up animation, and false suppresses any transition.
     */
    public static void newInstance(boolean hasAnim, Activity activity) {
        Intent intent = new Intent(activity, BindPhoneNumberActivity.class);
        activity.startActivity(intent);
        if (hasAnim) {
            activity.overridePendingTransition(R.anim.start_slide_in_form_buttom, R.anim.start_slide_out_form_buttom);

        } else {
            activity.overridePendingTransition(0, 0);

        }
    }

    @Override
    public void onInput() {
        // Called as digits are typed, so mCode can hold a partial code; checkSms stays disabled
        // until onSuccess reports a full one.
        mCode = phoneCode.getPhoneCode();
        checkSms.setEnabled(false);
        checkBtnSate();

    }

    @Override
    public void onSuccess(String code) {
        // The complete code replaces any partial one, and checkSms is enabled to mark it as
        // filled.
        mCode = code;
        checkSms.setEnabled(true);
        checkBtnSate();
    }

    @Override
    public void loading() {
        LoadingDialogUtil.showDefaultLoading(this);
    }

    @Override
    public void loadingFinish() {
        LoadingDialogUtil.dismissDialogFragments(this);
    }

    @Override
    public void loginFailed(String errorStr) {
        // A null message is ignored entirely, so nothing changes on screen.
        if (errorStr != null) {
            ToastUtils.postToastText(errorStr);
            accountPasswordError.setVisibility(View.VISIBLE);
            accountPasswordError.setText(errorStr);
        }
    }

    @Override
    public void loginSuccess() {
        ToastUtils.showToastText(getString(R.string.bind_phone_success));
        finish();

    }

    @Override
    public void startSend() {
        sendCode.setEnabled(false);
        // Disables the send button and shows the countdown starting at 60; codeText then updates
        // it on each tick.
        sendCode.setText(getString(R.string.send_code_countdown, 60));
        sendCode.setTextColor(getResources().getColor(R.color.gray_9b9b9b));
    }

    @Override
    public void codeText(int time) {
        // Any positive time shows the remaining seconds. Zero or less restores the label, the
        // green colour and the enabled state, so a new code can be requested.
        if (time > 0) {
            sendCode.setText(getString(R.string.send_code_countdown, time));
        } else {
            sendCode.setText(getString(R.string.send_code));
            sendCode.setTextColor(getResources().getColor(R.color.title_bar_color_green));
            sendCode.setEnabled(true);
        }
    }

    @Override
    public void codeTooShort() {
        String str = getString(R.string.code_too_short);
        accountPasswordError.setVisibility(View.VISIBLE);
        accountPasswordError.setText(str);
        loginBtn.setEnabled(false);
    }

    @Override
    public void sendCodeSuccess() {
        ToastUtils.showToastText(getString(R.string.code_sent));
    }

    /**
     * Resets the send button the same way codeText does at zero, so the user can retry right away,
     * and shows the failure message inline.
     */
    @Override
    public void sendCodeFailed(String msg) {
        ToastUtils.postToastText(msg);
        sendCode.setText(getString(R.string.send_code));
        sendCode.setTextColor(getResources().getColor(R.color.title_bar_color_green));
        sendCode.setEnabled(true);
        accountPasswordError.setText(msg);
        accountPasswordError.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.send_code, R.id.login_btn})
    public void onViewClicked(View view) {
        int i = view.getId();
        // The country code and number are read from the views at click time, not cached.
        if (i == R.id.send_code) {
            loginType = 6;
            mPresenter.sendCode(tvCountryCode.getText().toString(), phoneNumberEt.getText().toString());
        } else if (i == R.id.login_btn) {
            // When this button is enabled, checkBtnSate has already seen mCode with at least four
            // characters.
            mPresenter.bindPhone(tvCountryCode.getText().toString(), phoneNumberEt.getText().toString(), mCode);
        }
    }
}
