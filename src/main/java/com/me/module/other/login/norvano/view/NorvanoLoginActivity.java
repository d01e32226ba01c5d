/*
 * Login screen offering username and password, Facebook, Google and SMS sign-in. Password login
 * goes through NorvanoLoginPresenter, which calls back through loginSuccess or loginFailed. Social
 * results are forwarded from onActivityResult to SocialLoginManager and come back as onSocialBack
 * callbacks. onSocialBackSuccess fills missing fields and posts the user to
 * ApiRepository2.thirdLogin. Every success path records the user in LoginManager2, notifies
 * HumorManager listeners, posts a UserStateEvent2 on EventBus, sets result 1561 and closes through
 * onBackPressed. onBackPressed also unregisters this activity from SocialLoginManager. loginType
 * holds the chosen method and is passed to LoginManager2 and the analytics labels.
 */
package com.me.module.other.login.norvano.view;

import com.daldavex.norvano.R;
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

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.me.common.activity.BaseVideoActivity;
import com.me.common.entity.UserBean;
import com.me.common.util.EventFactory;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NetworkHelper;
import com.me.common.util.SharedPrefs;
import com.me.common.util.ToastUtils;
import com.me.common.util.UserStateEvent2;
import com.me.common.view.edittext.FontEditTextView;
import com.me.common.view.textview.AutoLinkStyleTextView;
import com.me.common.view.textview.FontTextView;
import com.me.module.other.login.bindphone.view.BindPhoneNumberActivity;
import com.me.module.other.login.forget.view.ForgetPasswordActivity;
import com.me.module.other.login.sms.InvitationCodeActivity;
import com.me.module.other.login.sms.view.SmsLoginActivity;
import com.me.module.other.login.updateInfo.view.UpdateInfoActivity;
import com.me.module.other.webview.WebViewActivity;

import app.activityresult.SocialLoginManager;

import app.util.HumorManager;

import utils.StringUtils;

import app.network.ApiRepository2;

import capingview.NorvanoLoginView;

import capingpresenter.NorvanoLoginPresenter;

import observer.RequestObserver;


import analytics.AnalyticsTracker;

import app.account2.LoginManager2;

import org.greenrobot.eventbus.EventBus;

public class NorvanoLoginActivity extends BaseVideoActivity implements NorvanoLoginView, SocialLoginManager.SocialLoginCallback {

    @BindView(R.id.forget_psd)
    FontTextView  forgetPsd;
    @BindView(R.id.login_declare)
    AutoLinkStyleTextView mDeclare;
    @BindView(R.id.account_password_error)
    TextView  mPasswordError;
    @BindView(R.id.login_close)
    ImageView  mLoginClose;
    @BindView(R.id.facebook_login)
    ImageView mFacebookLogin;
    @BindView(R.id.google_login)
    ImageView mGoogleLogin;
    @BindView(R.id.norvano_login_bt)
    FontTextView  mLoginBt;
    @BindView(R.id.norvano_login_username)
    FontEditTextView  mTvUsername;
    @BindView(R.id.norvano_login_psw)
    FontEditTextView  mTvPassword;
    @BindView(R.id.login_psw_eye)
    ToggleButton  mPswEyeBtn;
    @BindView(R.id.sms_login)
    ImageView  mSmsLogin;

    /**
     * Set by onViewClicked before each attempt: 1 Facebook, 4 Google, 5 password, 6 SMS. The
     * default 5 matches password login.
     */
    private int loginType = 5;

    private NorvanoLoginPresenter mLoginPresenter;


    public NorvanoLoginActivity() {
        mLoginPresenter = new NorvanoLoginPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_norvano_login_new;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Enables the login button as soon as both fields are non-empty; whitespace counts here,
        // but the click handler also requires trimmed non-empty values. Any edit hides a visible
        // error message.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(mTvUsername.getText()) || TextUtils.isEmpty(mTvPassword.getText())) {
                    mLoginBt.setEnabled(false);
                } else {
                    mLoginBt.setEnabled(true);
                }

                if (mPasswordError.getVisibility()==View.VISIBLE){
                    mPasswordError.setVisibility(View.GONE);
                }
            }
        };
        mTvUsername.setFocusable(true);
        mTvUsername.setFocusableInTouchMode(true);
        mTvUsername.requestFocus();
        // Keeps the soft keyboard shown so the focused username field can be typed into right
        // away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        mTvUsername.addTextChangedListener(textWatcher);
        mTvPassword.addTextChangedListener(textWatcher);
        mDeclare.setOnClickCallBack(new AutoLinkStyleTextView.OnLinkClickListener() {
            @Override
            public void onLinkClick(int btnId) {
                // Only link index 0 is handled, opening the bundled privacy policy page in
                // WebViewActivity; other link ids do nothing.
                if (btnId == 0) {
                    Intent webIntent = new Intent(mContext, WebViewActivity.class);
                    webIntent.putExtra("webView_title", "Norvano");
                    webIntent.putExtra("webView_url", "file:///android_asset/Norvano_Privacy_Policy.html");
                    webIntent.putExtra("webView_has_own_title", true);
                    startActivity(webIntent);
                }
            }
        });


        mPswEyeBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    //显示密码
                    mTvPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    mTvPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end after the transformation method changes.
                mTvPassword.setSelection(mTvPassword.getText().length());
            }
        });

    }


    /**
     * finish this page and go back to the HomePage
     */
    private void finishPageToHomePage() {
        // Loads the user's points with a subscription tied to this activity's lifecycle, then
        // posts a non-sticky login event.
        SocialLoginManager.getInstance().loadUserPoints(bindToLifecycle());

        // user state changed
        EventBus.getDefault().post(new UserStateEvent2(EventFactory.UserStateChange.LoginIn));

        // 1561 is the result code that callers compare against request code 1560, as in
        // BindPhoneNumberActivity.onActivityResult and this class's onActivityResult.
        setResult(1561);
        onBackPressed();
    }

    private void googleAnalyticsLoginEvent(int type) {
        String label = null;
        // Only types 1 and 4 have a label, so password (5) and SMS (6) logins send no event.
        switch (type) {
            case 1:
                label = "Facebook Login";
                break;
            case 4:
                label = "Google Login";
                break;
        }
        if (null != label) {
            AnalyticsTracker.getInstance().sendEvent("", "Click Event", label);
        }
    }

    private void startThirdLogin(final UserBean userBean) {
        // With no network, only a toast is shown and no request is made.
        if (NetworkHelper.isNetworkConnected(BaseVideoActivity.getActivity())) {
            LoadingDialogUtil.showDefaultLoading((FragmentActivity) BaseVideoActivity.getActivity());
            ApiRepository2.getInstance()
                    .thirdLogin(userBean)
                    .compose(bindToLifecycle())
                    .doOnTerminate(() -> LoadingDialogUtil.dismissDialogFragments((FragmentActivity) BaseVideoActivity.getActivity()))
                    .subscribe(new RequestObserver() {
                        @Override
                        public void onNext(Object o) {
                            if (o instanceof UserBean) {
                                UserBean tmpEntity = (UserBean) o;
                                LoginManager2.getInstance().onLoginSuccess(tmpEntity, loginType);
                                googleAnalyticsLoginEvent(loginType);
                                HumorManager.getInstance().notifyListeners();
                                ToastUtils.showToastText(getString(R.string.login_success));
                                boolean isFirstLogin = false;
                                // Only isNewUser equal to 1 counts as a first login and opens
                                // UpdateInfoActivity. Null or any other value opens
                                // InvitationCodeActivity instead. The page then closes through the
                                // overload that posts a sticky event carrying that flag.
                                if (tmpEntity.getIsNewUser() != null && tmpEntity.getIsNewUser() == 1) {
                                    isFirstLogin = true;
                                    startActivity(new Intent(mContext, UpdateInfoActivity.class));
                                } else {
                                    Intent intent = new Intent(mContext, InvitationCodeActivity.class);
                                    startActivity(intent);
                                }
                                finishPageToHomePage(isFirstLogin);
                            } else {
                                // Any response that is not a UserBean is treated as a failed
                                // request.
                                ToastUtils.postToast(R.string.request_failed_message);
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            ToastUtils.postToast(R.string.request_failed_message);
                        }

                    });
        } else {
            ToastUtils.postToast(R.string.toast_network_unavailable);
        }
    }

    public static void newInstanceWithRequest(boolean hasAnim, Activity activity) {
        Intent intent = new Intent(activity, NorvanoLoginActivity.class);
        // Started for result with 1560 so the caller can tell, from result code 1561, that the
        // login succeeded.
        activity.startActivityForResult(intent, 1560);
        if (hasAnim) {
            activity.overridePendingTransition(R.anim.start_slide_in_form_buttom, R.anim.start_slide_out_form_buttom);
        } else {
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Used both for the back key and as the close path after login, so the social callback is
        // unregistered on every exit.
        super.onBackPressed();
        SocialLoginManager.getInstance().unregister(BaseVideoActivity.getActivity(), this);
        overridePendingTransition(0, R.anim.end_slide_out_form_buttom);
    }

    @Override
    protected void onDestroy() {
        if (mTvUsername != null && mTvPassword != null) {
            mTvUsername.addTextChangedListener(null);
            mTvPassword.addTextChangedListener(null);
        }
        super.onDestroy();
    }


    @Override
    public void loading() {
        // The dialog is attached to the activity returned by BaseVideoActivity.getActivity(), cast
        // to FragmentActivity.
        LoadingDialogUtil.showDefaultLoading((FragmentActivity) BaseVideoActivity.getActivity());
    }

    @Override
    public void loadingFinish() {
        LoadingDialogUtil.dismissDialogFragments((FragmentActivity) BaseVideoActivity.getActivity());
    }

    @Override
    public void loginFailed(String errorStr) {
        // A null message is ignored, leaving the screen unchanged.
        if (errorStr != null) {
            ToastUtils.postToastText(errorStr);
            mPasswordError.setVisibility(View.VISIBLE);
            mPasswordError.setText(errorStr);
        }
    }


    @Override
    public void loginSuccess(UserBean userBean) {
        LoginManager2.getInstance().onLoginSuccess(userBean,loginType);
        HumorManager.getInstance().notifyListeners();
        ToastUtils.showToastText(getString(R.string.login_success));
        // A user with no phone number on record is sent to BindPhoneNumberActivity, and this page
        // closes regardless.
        if (TextUtils.isEmpty(userBean.getTelphone())){
            BindPhoneNumberActivity.newInstance(true,BaseVideoActivity.getActivity());
        }
        finishPageToHomePage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // a login started from here finished successfully; otherwise let the social login handle the result
        if (requestCode == 1560 && resultCode == 1561) {
            onBackPressed();
        } else {
            SocialLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onSocialBackSuccess(UserBean info) {
        // Token, picture, birthday and email go through StringUtils.orDefault with an empty-string
        // default, and a null sex becomes 1, before the server login starts.
        info.setToken(StringUtils.orDefault(info.getToken(), ""));
        info.setUserPic(StringUtils.orDefault(info.getUserPic(), ""));
        if (info.getSex() == null) {
            info.setSex(1);
        }
        info.setBirthday(StringUtils.orDefault(info.getBirthday(), ""));
        info.setEmail(StringUtils.orDefault(info.getEmail(), ""));
        startThirdLogin(info);
    }

    @Override
    public void onSocialBackCancel() {
        // Only a fixed toast is shown; the screen stays open so another method can be tried.
        ToastUtils.postToastText("Pembatalan masuk！");
    }

    @Override
    public void onSocialBackFailure(Throwable error) {
        ToastUtils.postToastText("Gagal masuk！");
    }

    /**
     * Posts the event as sticky, so subscribers that register later still receive it with
     * isFirstLogin. It also stores the active-point flag before returning result 1561.
     */
    private void finishPageToHomePage(boolean isFirstLogin) {
        // user state changed
        EventBus.getDefault().postSticky(new UserStateEvent2(EventFactory.UserStateChange.LoginIn, isFirstLogin, false));

        SharedPrefs.putPref("user_have_active_point", true);

        setResult(1561);
        onBackPressed();
    }

    @OnClick({R.id.forget_psd, R.id.norvano_login_bt, R.id.facebook_login, R.id.google_login, R.id.sms_login, R.id.login_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_psd:  //处理忘记密码
                ForgetPasswordActivity.getInstance(this);
                break;
            case R.id.login_close:
                AnalyticsTracker.getInstance().sendEvent("", "Login Page", "Login_cancel");
                // Closes without setting a result, so a caller waiting on 1560 does not see 1561.
                onBackPressed();
                break;
            case R.id.facebook_login:
                AnalyticsTracker.getInstance().sendEvent("", "Login Page", "Login_withFacebook");
                // loginType is set before the sign-in starts so that startThirdLogin and the
                // analytics labels use this method.
                loginType = 1;
                SocialLoginManager.getInstance().loginWithFacebook(BaseVideoActivity.getActivity());
                break;
            case R.id.google_login:
                AnalyticsTracker.getInstance().sendEvent("", "Login Page", "Login_withGoogle");
                loginType = 4;
                SocialLoginManager.getInstance().loginWithGoogle((FragmentActivity) BaseVideoActivity.getActivity());
                break;
            case R.id.norvano_login_bt:// 处理登录逻辑
                String userName = mTvUsername.getText().toString();
                String userPassword = mTvPassword.getText().toString();

                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.postToast(R.string.login_username_empty);
                } else if (TextUtils.isEmpty(userPassword)) {
                    ToastUtils.postToast(R.string.login_password_empty);
                } else if (!userName.trim().isEmpty() && !userPassword.trim().isEmpty()) {
                    // 请求网络,处理登录结果是否成功
                    loginType = 5;
                    mLoginPresenter.login(userName,userPassword);
                }
                break;
            case R.id.sms_login:
                AnalyticsTracker.getInstance().sendEvent("", "Login Page", "Login_withSMS");
                loginType = 6;
                // The SMS screen is started for result and this page closes immediately.
                SmsLoginActivity.newInstanceWithRequest(true,BaseVideoActivity.getActivity());
                onBackPressed();
                break;
        }
    }
}
