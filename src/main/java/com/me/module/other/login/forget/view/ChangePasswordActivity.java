/*
 * Runs the second step of a password reset. The mobile number and verification code arrive as
 * Intent extras, and the user types a new password twice; it is checked locally and then passed to
 * ChangePasswordPresenter. One shared TextWatcher enables the submit button only while both fields
 * hold text, and it hides the error line on any edit. Two toggles switch each field between masked
 * and plain text. The presenter answers through the SetPasswordView callbacks, which show errors
 * inline and as a toast, drive the loading dialog, and close the screen on success with a
 * slide-out animation.
 */
package com.me.module.other.login.forget.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.daldavex.norvano.R;
import com.me.common.activity.BaseVideoActivity;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.view.edittext.FontEditTextView;
import com.me.common.view.textview.FontTextView;

import com.me.common.util.ToastUtils;

import utils.ResourceUtils;

import app.account.SetPasswordView;

import presenter.ChangePasswordPresenter;

public class ChangePasswordActivity extends BaseVideoActivity implements SetPasswordView {

    @BindView(R.id.password_et)
    FontEditTextView passwordEt;
    @BindView(R.id.visible_password1)
    ToggleButton visiblePassword1;
    @BindView(R.id.confirm_password_et)
    FontEditTextView confirmPasswordEt;
    @BindView(R.id.visible_password2)
    ToggleButton visiblePassword2;
    @BindView(R.id.change_password)
    FontTextView changePSW;
    @BindView(R.id.confirm_psw_title)
    FontTextView confirmTitle;
    @BindView(R.id.code_error)
    TextView codeError;
    @BindView(R.id.login_close)
    ImageView mLoginClose;

    /**
     * Intent extra keys: getInstance writes them and initData reads them back, so both sides must
     * keep using these constants.
     */
    public static final String MOBILE = "mobile";
    public static final String CODE = "code";
    /**
     * These are null if the screen was started without the matching extra, and they are handed to
     * the presenter unchanged.
     */
    private String mobile;
    private String code;
    /**
     * Created during field initialisation, so it exists before any lifecycle callback can reach
     * it; it holds this activity as its view.
     */
    ChangePasswordPresenter mPresenter = new ChangePasswordPresenter(this);

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_password_new;
    }

    @Override
    protected void initData() {
        mobile = getIntent().getStringExtra(MOBILE);
        code = getIntent().getStringExtra(CODE);
        confirmTitle.setText(ResourceUtils.getString(R.string.change_password_confirm_title));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // One watcher serves both fields, so it re-reads both fields instead of using the changed
        // text s. For example, typing "a" into the first field while the confirm field is empty
        // leaves the button disabled.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(passwordEt.getText())
                        || TextUtils.isEmpty(confirmPasswordEt.getText())) {
                    changePSW.setEnabled(false);
                } else {
                    changePSW.setEnabled(true);
                }
                // Any edit removes a message shown by showError, so a stale error does not sit
                // beside corrected input.
                if (codeError.getVisibility() == View.VISIBLE) {
                    codeError.setVisibility(View.GONE);
                }
            }
        };
        passwordEt.setFocusable(true);
        passwordEt.setFocusableInTouchMode(true);
        passwordEt.requestFocus();
        // Requesting focus together with the always-visible input mode opens the keyboard on the
        // first password field as soon as the window appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        passwordEt.addTextChangedListener(textWatcher);
        confirmPasswordEt.addTextChangedListener(textWatcher);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        visiblePassword1.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            //设置EditText文本为可见的
                            passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        } else {
                            //设置EditText文本为隐藏的
                            passwordEt.setTransformationMethod(PasswordTransformationMethod
                                    .getInstance());
                        }
                        // Swapping the transformation method moves the cursor, so it is put back
                        // at the end of the text to keep typing natural.
                        passwordEt.setSelection(passwordEt.getText().length());
                    }
                });

        visiblePassword2.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked) {
                            //设置EditText文本为可见的
                            confirmPasswordEt
                                    .setTransformationMethod(HideReturnsTransformationMethod
                                            .getInstance());
                        } else {
                            //设置EditText文本为隐藏的
                            confirmPasswordEt.setTransformationMethod(
                                    PasswordTransformationMethod.getInstance());
                        }
                        // Same cursor reset as the first toggle, applied to the confirm field.
                        confirmPasswordEt.setSelection(confirmPasswordEt.getText().length());
                    }
                });
    }

    /**
     * Only the submit and close ids have cases below; a click on either toggle id falls through
     * the switch and does nothing here.
     */
    @OnClick({R.id.visible_password1, R.id.visible_password2, R.id.change_password, R.id.login_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_password:
                String password = passwordEt.getText().toString();
                String confirmPassword = confirmPasswordEt.getText().toString();
                changePassword(mobile, code, password, confirmPassword);
                break;
            case R.id.login_close:
                this.onBackPressed();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: both empty, then length below 6, then
     * mismatch. The first check needs both fields empty, so a single empty field goes on to the
     * later checks; password "" with confirm "abc" fails the length check. "abc123" with "abc124"
     * passes the length check and fails the mismatch check.
     */
    private void changePassword(String mobile, String code, String password,
            String confirmPassword) {
        if (TextUtils.isEmpty(password) && TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showToastText(getString(R.string.password_empty));
            return;
        } else {
            if (password.length() < 6) {
                ToastUtils.showToastText(getString(R.string.code_too_short));
                return;
            }

            if (!TextUtils.equals(confirmPassword, password)) {
                ToastUtils.showToastText(getString(R.string.passwords_differ));
                return;
            }
        }
        // This line is reached only when confirmPassword equals password, so either string holds
        // the new password.
        mPresenter.setPassword(mobile, code, confirmPassword, confirmPassword);
    }

    @Override
    public void phoneParamsEmpty() {
        // Missing phone parameters close the screen through onBackPressed instead of showing an
        // error.
        this.onBackPressed();
    }

    @Override
    public void passwordTooShort() {
        showError(getString(R.string.password_empty));
    }

    @Override
    public void passwordEmpty() {
        showError(getString(R.string.password_empty));
    }

    @Override
    public void passwordNotEquals() {
        showError(getString(R.string.passwords_not_equal));
    }

    @Override
    public void setPasswordSuccess() {
        // On success a toast confirms the change and the screen closes through onBackPressed, so
        // the exit animation plays.
        ToastUtils.showToastText(getString(R.string.password_changed));
        this.onBackPressed();
    }

    @Override
    public void setPasswordFail(String mes) {
        showError(mes);
    }

    /**
     * The message shows both inline and as a toast. The inline text stays until the next edit,
     * when the watcher hides it.
     */
    private void showError(String mes) {
        codeError.setVisibility(View.VISIBLE);
        codeError.setText(mes);
        ToastUtils.showToastText(mes);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Every close path goes through this method, so each exit plays the slide-down animation;
        // 0 means the screen revealed underneath gets no enter animation.
        super.onBackPressed();
        overridePendingTransition(0, R.anim.end_slide_out_form_buttom);
    }

    @Override
    public void loading() {
        // loading and loadingFinish bracket presenter work by showing and dismissing the default
        // loading dialog on this activity.
        LoadingDialogUtil.showDefaultLoading(this);
    }

    @Override
    public void loadingFinish() {
        LoadingDialogUtil.dismissDialogFragments(this);
    }

    /**
     * Builds the Intent that carries the mobile and code extras and starts this screen with the
     * slide-in pair. The caller must be an Activity because the transition is set on it.
     */
    public static void getInstance(Activity activity, String mobile, String code) {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        intent.putExtra(MOBILE, mobile);
        intent.putExtra(CODE, code);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start_slide_in_form_buttom, R.anim.start_slide_out_form_buttom);
    }
}
