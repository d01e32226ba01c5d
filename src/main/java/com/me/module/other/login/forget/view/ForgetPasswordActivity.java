/*
 * Runs the first step of a password reset. The user types a phone number after a fixed prefix,
 * requests an SMS code, enters it and verifies it through ForgetPasswordPresenter. A shared
 * watcher copies the code into mCode and recomputes whether submit is enabled. The send-code
 * button is dimmed and disabled by startSend, then shows a countdown from codeText until a zero
 * value or a failure restores it. On verifySuccess the number and code go to
 * ChangePasswordActivity and this screen closes; the presenter is started in initData and
 * destroyed in onDestroy.
 */
package com.me.module.other.login.forget.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daldavex.norvano.R;
import com.me.common.activity.BaseVideoActivity;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.ToastUtils;
import com.me.common.view.edittext.FontEditTextView;
import com.me.common.view.edittext.PhoneNumEditText;
import com.me.common.view.textview.FontTextView;


import app.account.SendCodeView;

import presenter.ForgetPasswordPresenter;

public class ForgetPasswordActivity extends BaseVideoActivity
        implements SendCodeView {

    @BindView(R.id.phone_number_et)
    PhoneNumEditText phoneNumber;
    @BindView(R.id.send_code)
    FontTextView sendCode;
    @BindView(R.id.phone_code)
    FontEditTextView phoneCode;
    @BindView(R.id.check_sms)
    ImageView checkSms;
    @BindView(R.id.login_btn)
    FontTextView loginBtn;
    @BindView(R.id.code_error)
    FontTextView errorCodeText;
    @BindView(R.id.login_close)
    ImageView mLoginClose;

    /**
     * Shown as fixed text in the phone field and sent as the first argument of sendCode.
     */
    private static final String COUNTRY_CODE = "+62";

    /**
     * mMobile is set only when submit is pressed; mCode is refreshed on every edit of either
     * field.
     */
    private String mMobile;
    private String mCode;
    ForgetPasswordPresenter mPresenter = new ForgetPasswordPresenter(this);

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_phone_forget_new;
    }

    @Override
    protected void initData() {
        mPresenter.start();
        phoneNumber.setFocusable(true);
        phoneNumber.setFocusableInTouchMode(true);
        phoneNumber.requestFocus();
        phoneNumber.setFixedText(COUNTRY_CODE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code field is read whichever field changed, so mCode always matches the
                // current code text.
                mCode = phoneCode.getText().toString();
                checkBtnSate();
            }
        };
        phoneNumber.addTextChangedListener(textWatcher);
        phoneCode.addTextChangedListener(textWatcher);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        checkSms.setEnabled(false);
    }

    /**
     * Submit is enabled only when the phone text is at least 11 characters and the code is at
     * least 4. For example, 11 digits with "12" stays disabled, and with "1234" it is enabled. The
     * error text becomes INVISIBLE rather than GONE, so the layout keeps its space.
     */
    private void checkBtnSate() {
        if (!TextUtils.isEmpty(phoneNumber.getText()) && !TextUtils.isEmpty(mCode)) {
            if (phoneNumber.getText().length() < 11) {
                loginBtn.setEnabled(false);
            } else if (mCode.length() < 4) {
                loginBtn.setEnabled(false);
            } else {
                loginBtn.setEnabled(true);
            }
        } else {
            loginBtn.setEnabled(false);
        }
        errorCodeText.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.send_code, R.id.login_btn, R.id.login_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                mPresenter.sendCode(COUNTRY_CODE, phoneNumber.getText().toString());
                break;
            case R.id.login_btn:
                // The button is enabled for codes of 4 or more characters, but this step requires
                // exactly 4, so "12345" shows the failure toast instead of verifying.
                if (!TextUtils.isEmpty(mCode) && mCode.length() == 4) {
                    mMobile = phoneNumber.getText().toString();
                    mPresenter.verifyCode(mMobile, mCode, "city",
                            "yajiada",
                            1, "20019/2011");
                } else {
                    ToastUtils.showToast(R.string.forget_password_send_failed);
                }
                break;
            case R.id.login_close:
                this.onBackPressed();
                break;
        }
    }

    @Override
    public void phoneNumberEmpty() {
        showError(getString(R.string.forget_password_phone_empty));
    }

    @Override
    public void phoneNumberTooShort() {
        showError(getString(R.string.phone_number_too_short));
    }

    @Override
    public void sendCodeFailed(String mes) {
        // A failure puts the button back to its original label, full opacity (255) and the enabled
        // state, so the user can request another code.
        sendCode.setText(getString(R.string.send_code));
        sendCode.getBackground().setAlpha(255);
        ColorStateList stateList = sendCode.getTextColors();
        sendCode.setTextColor(stateList.withAlpha(255));
        sendCode.setEnabled(true);
        showError(mes);
    }

    @Override
    public void verifyFailed(String mes) {
        showError(mes);
    }

    @Override
    public void verifySuccess() {
        // Passes the number captured when submit was pressed and the current code, then closes
        // this screen, so going back from the next screen skips this one.
        ChangePasswordActivity.getInstance(this, mMobile, mCode);
        this.onBackPressed();
    }

    @Override
    public void codeText(int seconds) {
        // A positive value is shown as the button label; zero or less restores the button in the
        // same way as sendCodeFailed.
        if (seconds > 0) {
            sendCode.setText(seconds + "");
        } else {
            sendCode.setText(getString(R.string.send_code));
            sendCode.getBackground().setAlpha(255);
            ColorStateList stateList = sendCode.getTextColors();
            sendCode.setTextColor(stateList.withAlpha(255));
            sendCode.setEnabled(true);
        }
    }

    @Override
    public void startSend() {
        // Alpha 122 out of 255 shows the button at about half opacity while it is disabled. The
        // label starts at 60 until codeText supplies the next value.
        sendCode.getBackground().setAlpha(122);
        ColorStateList stateList = sendCode.getTextColors();
        sendCode.setTextColor(stateList.withAlpha(122));
        sendCode.setEnabled(false);
        sendCode.setText(60 + "");
    }

    @Override
    public void sendCodeSuccess() {
        ToastUtils.showToastText(getString(R.string.code_sent));
    }

    private void showError(String mes) {
        errorCodeText.setVisibility(View.VISIBLE);
        errorCodeText.setText(mes);
        ToastUtils.showToastText(mes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class teardown, ending any work it still
        // reports to this view.
        mPresenter.destroy();
    }

    @Override
    public void onBackPressed() {
        // Same exit animation as the change-password screen, used by both the close button and
        // verifySuccess.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.end_slide_out_form_buttom);
    }

    @Override
    public void loading() {
        LoadingDialogUtil.showDefaultLoading(this);
    }

    @Override
    public void loadingFinish() {
        LoadingDialogUtil.dismissDialogFragments(this);
    }

    /**
     * Starts this screen without extras and plays the slide-in pair on the calling activity.
     */
    public static void getInstance(Activity activity) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start_slide_in_form_buttom, R.anim.start_slide_out_form_buttom);
    }
}
