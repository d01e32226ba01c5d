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

import com.me.common.activity.BaseVideoActivity;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.ToastUtils;
import com.me.common.view.edittext.FontEditTextView;
import com.me.common.view.edittext.PhoneNumEditText;
import com.me.common.view.textview.FontTextView;


import app.account.SendCodeView;

import presenter.ForgetPasswordPresenter;

/**
 * First step of password recovery. It sends an SMS code to a phone number, verifies it, then opens
 * ChangePasswordActivity with that number and code.
 */
public class ForgetPasswordActivity extends BaseVideoActivity
        implements SendCodeView {

    @BindView(2131298475)
    PhoneNumEditText phoneNumber;
    @BindView(2131298751)
    FontTextView sendCode;
    @BindView(2131298474)
    FontEditTextView phoneCode;
    @BindView(2131296827)
    ImageView checkSms;
    @BindView(2131297698)
    FontTextView loginBtn;
    @BindView(2131296855)
    FontTextView errorCodeText;
    @BindView(2131297699)
    ImageView mLoginClose;

    /**
     * Shown as fixed text in the phone field and passed to sendCode separately from the field's
     * text.
     */
    private static final String COUNTRY_CODE = "+62";

    private String mMobile;
    private String mCode;
    ForgetPasswordPresenter mPresenter = new ForgetPasswordPresenter(this);

    @Override
    protected int getContentLayoutId() {
        return 2131492930;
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

            // mCode is refreshed on edits to either field, so checkBtnSate always sees the current
            // code.
            @Override
            public void afterTextChanged(Editable s) {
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

    private void checkBtnSate() {
        if (!TextUtils.isEmpty(phoneNumber.getText()) && !TextUtils.isEmpty(mCode)) {
            // Enabled only when the phone text has at least 11 characters and the code at least 4.
            // A 10-character number or a 3-character code keeps it disabled.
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
        // INVISIBLE rather than GONE, so the error line keeps its space and the layout does not
        // shift.
        errorCodeText.setVisibility(View.INVISIBLE);
    }

    @OnClick({2131298751, 2131297698, 2131297699})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131298751:
                mPresenter.sendCode(COUNTRY_CODE, phoneNumber.getText().toString());
                break;
            case 2131297698:
                // The click needs exactly 4 characters, which is stricter than the enable rule. A
                // 5-character code enables the button but only shows the toast here.
                if (!TextUtils.isEmpty(mCode) && mCode.length() == 4) {
                    mMobile = phoneNumber.getText().toString();
                    mPresenter.verifyCode(mMobile, mCode, "city",
                            "yajiada",
                            1, "20019/2011");
                } else {
                    ToastUtils.showToast(2131952753);
                }
                break;
            case 2131297699:
                this.onBackPressed();
                break;
        }
    }

    @Override
    public void phoneNumberEmpty() {
        showError(getString(2131952754));
    }

    @Override
    public void phoneNumberTooShort() {
        showError(getString(2131952758));
    }

    @Override
    public void sendCodeFailed(String mes) {
        sendCode.setText(getString(2131952249));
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
        // This screen is closed right after, so the change-password screen takes its place.
        ChangePasswordActivity.getInstance(this, mMobile, mCode);
        this.onBackPressed();
    }

    @Override
    public void codeText(int seconds) {
        // Counts down from the 60 set in startSend. At 0 or below, the button is restored to full
        // opacity and re-enabled.
        if (seconds > 0) {
            sendCode.setText(seconds + "");
        } else {
            sendCode.setText(getString(2131952249));
            sendCode.getBackground().setAlpha(255);
            ColorStateList stateList = sendCode.getTextColors();
            sendCode.setTextColor(stateList.withAlpha(255));
            sendCode.setEnabled(true);
        }
    }

    @Override
    public void startSend() {
        // An alpha of 122 out of 255 dims the button to about half while it is disabled during the
        // countdown.
        sendCode.getBackground().setAlpha(122);
        ColorStateList stateList = sendCode.getTextColors();
        sendCode.setTextColor(stateList.withAlpha(122));
        sendCode.setEnabled(false);
        sendCode.setText(60 + "");
    }

    @Override
    public void sendCodeSuccess() {
        ToastUtils.showToastText(getString(2131952760));
    }

    private void showError(String mes) {
        errorCodeText.setVisibility(View.VISIBLE);
        errorCodeText.setText(mes);
        ToastUtils.showToastText(mes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, 2130772013);
    }

    @Override
    public void loading() {
        LoadingDialogUtil.showDefaultLoading(this);
    }

    @Override
    public void loadingFinish() {
        LoadingDialogUtil.dismissDialogFragments(this);
    }

    public static void getInstance(Activity activity) {
        Intent intent = new Intent(activity, ForgetPasswordActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(2130772065, 2130772067);
    }
}
