/*
 * Runs a login form that takes a phone number and an SMS code, offers Facebook and Google sign-in,
 * and can hand off to NorvanoLoginActivity. One text watcher on both inputs re-runs checkBtnSate
 * to gate the login button. Send-code and login taps go to SmsLoginPresenter, and its results come
 * back through this class's SmsLoginView callbacks. Social logins run through SocialLoginManager:
 * their results reach it via onActivityResult, and onSocialBackSuccess fills defaults before
 * posting the profile to ApiRepository2.thirdLogin. The shared loginType field is set on each tap
 * and read when a login succeeds, and both success paths end in finishPageToHomePage.
 */
package com.me.module.other.login.sms.view;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.me.common.view.edittext.PhoneNumEditText;
import com.me.common.view.textview.AutoLinkStyleTextView;
import com.me.common.view.textview.FontTextView;
import com.me.module.other.login.norvano.view.NorvanoLoginActivity;
import com.me.module.other.login.sms.InvitationCodeActivity;
import com.me.module.other.login.updateInfo.view.UpdateInfoActivity;
import com.me.module.other.webview.WebViewActivity;

import app.activityresult.SocialLoginManager;
import app.account2.LoginManager2;
import app.network.ApiRepository2;
import app.util.HumorManager;

import analytics.AnalyticsTracker;

import utils.StringUtils;

import observer.RequestObserver;

import contract.SmsLoginView;

import presenter.SmsLoginPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Login screen for phone number plus SMS code, with Facebook, Google and Norvano alternatives. It
 * closes itself on any successful login and returns result 1561 to whoever started it.
 */
public class SmsLoginActivity extends BaseVideoActivity
        implements SocialLoginManager.SocialLoginCallback, SmsLoginView {

    /**
     * Filled in by the SmsLoginActivity_ViewBinding constructor and set back to null by its
     * unbind, so these are usable only while the binding is live.
     */
    @BindView(R.id.phone_number_et) PhoneNumEditText phoneNumberEt; //手机号
    @BindView(R.id.send_code) FontTextView sendCode;
    @BindView(R.id.phone_code) FontEditTextView phoneCode;
    @BindView(R.id.account_password_error) TextView accountPasswordError; //登录错误提示

    @BindView(R.id.login_btn) FontTextView loginBtn;

    @BindView(R.id.login_fb) ImageView loginFb;
    @BindView(R.id.login_google) ImageView loginGoogle;
    @BindView(R.id.login_norvano) ImageView loginNorvano;

    @BindView(R.id.login_close) ImageView mLoginClose;

    @BindView(R.id.sms_declare) AutoLinkStyleTextView mDeclare;

    private boolean mIsFromDialog =false;
    /**
     * Created in the constructor so it already exists when initData calls init.
     */
    SmsLoginPresenter mPresenter;

    /**
     * Copy of the code field's text, refreshed by the shared text watcher after every edit of
     * either input; login sends this value, not a fresh read of the field.
     */
    private String mCode;//验证码
    private UserBean userThirdInfo;
    /**
     * Read when a login succeeds, so each tap sets it before starting its login. It is 0 until the
     * first tap.
     */
    private int loginType;//1 表Facebook,6 表示手机号登录 4谷歌

    /**
     * Sent with every send-code and login request, and shown as the fixed prefix of the phone
     * field.
     */
    private final static String COUNTRY_CODE="+62"; //国家码
    private final static int SELECT_COUNTRY_CODE=1111;

    public SmsLoginActivity(){
        mPresenter=new SmsLoginPresenter(this);
    }


    /**
     * Enables login only when the phone text has at least 11 characters and the code at least 4.
     * For example, a 10-character phone keeps the button off whatever the code, and an
     * 11-character phone with a 3-character code also keeps it off. It runs on every edit and
     * hides the error line each time, so a stale message goes away as soon as the user types.
     */
    private void checkBtnSate() {
        if (TextUtils.isEmpty(phoneNumberEt.getText()) || TextUtils.isEmpty(mCode)) {
            loginBtn.setEnabled(false);
        } else {
            if (phoneNumberEt.getText().length()<11){
                loginBtn.setEnabled(false);
            }else if (mCode.length()<4){
                loginBtn.setEnabled(false);
            }else {
                loginBtn.setEnabled(true);
            }
        }
        accountPasswordError.setVisibility(View.INVISIBLE);
    }

    /**
     * setResult must run before onBackPressed finishes the activity, or the caller would not see
     * 1561. onBackPressed also unregisters the social callback.
     */
    private void finishPageToHomePage(boolean isNewUser){
        EventBus.getDefault().post(new UserStateEvent2(EventFactory.UserStateChange.LoginIn, isNewUser, mIsFromDialog));
        SharedPrefs.putPref("user_have_active_point", true);
        setResult(1561);
        onBackPressed();
    }

    /**
     * Only types 1 and 4 produce an event. Any other value, including 6 for phone login, returns
     * without logging.
     */
    private void googleAnalyticsLoginEvent(int loginType) {
        String type = "";
        switch (loginType) {
            case 1:
                type = "Facebook Login";
                break;
            case 4:
                type = "Google Login";
                break;
            default:
                return;
        }
        AnalyticsTracker.getInstance().logEvent("", "Click Event", type);
    }

    /**
     * Uses request code 1560, which onActivityResult here also matches together with result 1561.
     * The transition override has to follow startActivityForResult: anim picks the bottom
     * slide-in, and false means no animation.
     */
    public static void newInstanceWithRequest(boolean anim, Activity activity){
        Intent intent=new Intent(activity,SmsLoginActivity.class);
        activity.startActivityForResult(intent, 1560);
        if (anim){
            activity.overridePendingTransition(R.anim.start_slide_in_form_buttom,R.anim.start_slide_out_form_buttom);
        }else {
            activity.overridePendingTransition(0,0);
        }

    }


    /**
     * 三方登录接口
     */
    private void startThiredLogin(UserBean result) {
        // Checked before the loading dialog opens, so an offline tap leaves no dialog showing.
        if (!NetworkHelper.isNetworkConnected(getActivity())) {
            ToastUtils.postToastText(getString(R.string.toast_network_unavailable));
            return;
        }
        LoadingDialogUtil.showDefaultLoading((FragmentActivity) getActivity());

        // doOnTerminate dismisses the loading dialog after either success or error.
        // bindToLifecycle ties the request to this activity's lifecycle.
        ApiRepository2.getInstance().thirdLogin(result).compose(bindToLifecycle()).doOnTerminate(() -> LoadingDialogUtil.dismissDialogFragments((FragmentActivity) getActivity())).subscribe(new RequestObserver() {

            @Override
            public void onError(Throwable e) {
                ToastUtils.postToastText(getString(R.string.request_failed_message));
            }

            @Override
            public void onSuccess(Object response) {
                // A response of any other type is treated the same as a request failure.
                if (response instanceof UserBean) {
                    UserBean bean= (UserBean) response;
                    LoginManager2.getInstance().onLoginSuccess(bean,loginType);

                    googleAnalyticsLoginEvent(loginType);
                    HumorManager.getInstance().notifyListeners();

                    ToastUtils.showToastText(getString(R.string.login_success));
                    boolean isNewUser=false;
                    // A null flag counts as not new. A flag of 1 opens UpdateInfoActivity, and any
                    // other value opens InvitationCodeActivity.
                    if (bean.getIsNewUser()!=null&&bean.getIsNewUser()==1){
                        //新用户
                        startActivity(new Intent(SmsLoginActivity.this,UpdateInfoActivity.class));
                        isNewUser=true;
                    }else {
                        Intent intent=new Intent(SmsLoginActivity.this,InvitationCodeActivity.class);
                        startActivity(intent);
                    }
                    finishPageToHomePage(isNewUser);
                } else {
                    ToastUtils.postToastText(getString(R.string.request_failed_message));
                }
            }
        });
    }

    @Override
    public void codeText(int seconds) {
        // Any positive value is shown as the countdown number. Zero or less restores the label,
        // re-enables the button and returns it to full opacity, which undoes startSend.
        if (seconds>0){
            sendCode.setText(String.valueOf(seconds));
        }else {
            sendCode.setText(getString(R.string.send_code));
            sendCode.setEnabled(true);
            sendCode.getBackground().setAlpha(255);
            ColorStateList csl = sendCode.getTextColors();
            sendCode.setTextColor(csl.withAlpha(255));
        }
    }

    /**
     * Shows the message and disables login. The next edit runs checkBtnSate, which hides the
     * message and re-evaluates the button.
     */
    @Override
    public void codeTooShort() {
        String msg = getString(R.string.code_too_short);
        accountPasswordError.setVisibility(View.VISIBLE);
        accountPasswordError.setText(msg);
        loginBtn.setEnabled(false);
    }

    /**
     * Same pattern as codeTooShort, but it also posts the message as a toast.
     */
    @Override
    public void etEmpty() {
        String msg = getString(R.string.phone_number_empty);
        ToastUtils.postToastText(msg);
        accountPasswordError.setVisibility(View.VISIBLE);
        accountPasswordError.setText(msg);
        loginBtn.setEnabled(false);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sms_login_new;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onBackPressed.
        SocialLoginManager.getInstance().register(getActivity(), (SocialLoginManager.SocialLoginCallback) getActivity());
        // One watcher serves both fields. afterTextChanged always re-reads the code field,
        // whichever field changed, then re-checks the button.
        TextWatcher textWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mCode = phoneCode.getText().toString();
                checkBtnSate();
            }
        };
        phoneNumberEt.setFocusable(true);
        phoneNumberEt.setFocusableInTouchMode(true);
        phoneNumberEt.requestFocus();
        phoneNumberEt.setFixedText(COUNTRY_CODE);
        // Keeps the keyboard open for the focused phone field when the screen appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        phoneNumberEt.addTextChangedListener(textWatcher);
        phoneCode.addTextChangedListener(textWatcher);

        mPresenter.init();

        // Only link index 0 is handled, and it opens the bundled privacy policy from the app
        // assets. Other indexes do nothing.
        mDeclare.setOnClickCallBack(number -> {
            if (number == 0) {
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("webView_title", "Norvano");
                intent.putExtra("webView_url", "file:///android_asset/Norvano_Privacy_Policy.html");
                intent.putExtra("webView_has_own_title", true);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initWidget() {
        super.initWidget();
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
    public void loginFailed(String errorText) {
        // A null text leaves the screen unchanged.
        if (errorText!=null){
            ToastUtils.postToastText(errorText);
            accountPasswordError.setVisibility(View.VISIBLE);
            accountPasswordError.setText(errorText);
        }
    }

    /**
     * loginType was set to 6 when the login button was tapped. Unlike the third-party path, a user who
     * is not new opens no extra screen.
     */
    @Override
    public void loginSuccess(UserBean userBean) {
        LoginManager2.getInstance().onLoginSuccess(userBean,loginType);
        HumorManager.getInstance().notifyListeners();
        ToastUtils.showToastText(getString(R.string.login_success));
        boolean isNewUser=false;
        if (userBean.getIsNewUser()!=null&&userBean.getIsNewUser()==1){
            //新用户
            startActivity(new Intent(this,InvitationCodeActivity.class));
            isNewUser=true;
        }
        finishPageToHomePage(isNewUser);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The country-code result is accepted and ignored. A 1561 result for request 1560 also
        // closes this screen. Every other result goes to SocialLoginManager, which is how Facebook
        // and Google results reach the SocialLoginCallback methods.
        if (requestCode==SELECT_COUNTRY_CODE && resultCode == RESULT_OK){

        }else if (requestCode==1560 && resultCode== 1561){
            onBackPressed();
        }else {
            SocialLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Unregistering follows super, and the final override replaces the default exit animation
        // with the bottom slide-out.
        super.onBackPressed();
        SocialLoginManager.getInstance().unregister(getActivity(), this);
        overridePendingTransition(0,R.anim.end_slide_out_form_buttom);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter!=null){
            mPresenter.destroy();
        }
        if (mDeclare != null) {
            mDeclare = null;
        }
    }

    @Override
    public void onSocialBackCancel() {
        // Posts a fixed toast. loginType keeps the value set by the tap.
        ToastUtils.postToastText("Pembatalan masuk！");
    }

    @Override
    public void onSocialBackFailure(Throwable throwable) {
        ToastUtils.postToastText("Gagal masuk！");
    }

    @Override
    public void onSocialBackSuccess(UserBean u) {
        // Stores and edits the same object it receives. Null token, picture, birthday and email
        // become empty strings and a null sex becomes 1, so the request carries no null fields.
        userThirdInfo = u;
        userThirdInfo.setToken(StringUtils.orDefault(userThirdInfo.getToken(), ""));
        userThirdInfo.setUserPic(StringUtils.orDefault(userThirdInfo.getUserPic(), ""));
        if (userThirdInfo.getSex() == null) {
            userThirdInfo.setSex(1);
        }
        userThirdInfo.setBirthday(StringUtils.orDefault(userThirdInfo.getBirthday(),""));
        userThirdInfo.setEmail(StringUtils.orDefault(userThirdInfo.getEmail(),""));
        startThiredLogin(userThirdInfo);
    }

    @OnClick(value={R.id.send_code,R.id.login_btn,R.id.login_close,R.id.login_fb,R.id.login_google,R.id.login_norvano})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_code:
                // The phone flow sets its login type here before the code is requested, and again
                // when the login button is tapped.
                loginType = 6;
                // The raw phone text is passed as typed, and any checks are left to the presenter.
                mPresenter.sendCode(COUNTRY_CODE,phoneNumberEt.getText().toString());
                break;
            case R.id.login_close:
                AnalyticsTracker.getInstance().logEvent("", "Login Page", "Login_cancel");
                onBackPressed();
                break;
            //Norvano 账号登录
            case R.id.login_norvano:
                AnalyticsTracker.getInstance().logEvent("", "Login Page", "Login_withNorvano");
                // Norvano login gets its own screen and this one closes straight away.
                NorvanoLoginActivity.newInstanceWithRequest(true, getActivity());
                onBackPressed();
                break;
            //谷歌登录
            case R.id.login_google:
                AnalyticsTracker.getInstance().logEvent("", "Login Page", "Login_withGoogle");
                // Set before the SDK call so the later success handler reads 4.
                loginType = 4;
                SocialLoginManager.getInstance().loginWithGoogle((FragmentActivity)getActivity());
                break;
            //登录 按钮
            case R.id.login_btn:
                loginType = 6;
                // Sends mCode, which the watcher keeps current.
                mPresenter.login(COUNTRY_CODE,phoneNumberEt.getText().toString(),mCode);
                break;
            case R.id.login_fb:
                AnalyticsTracker.getInstance().logEvent("", "Login Page", "Login_withFacebook");
                loginType = 1;
                SocialLoginManager.getInstance().loginWithFacebook(getActivity());
                break;
        }
    }

    /**
     * Same effect as etEmpty, with the invalid-number message.
     */
    public void phoneNumberInvalid() {
        String msg = getString(R.string.phone_number_invalid);
        ToastUtils.postToastText(msg);
        accountPasswordError.setVisibility(View.VISIBLE);
        accountPasswordError.setText(msg);
        loginBtn.setEnabled(false);
    }

    @Override
    public void sendCodeFailed(String msg) {
        ToastUtils.postToastText(msg);
        sendCode.setText(getString(R.string.send_code));
        sendCode.setEnabled(true);
        sendCode.getBackground().setAlpha(255);
        ColorStateList csl = sendCode.getTextColors();
        sendCode.setTextColor(csl.withAlpha(255));
        accountPasswordError.setText(msg);
        accountPasswordError.setVisibility(View.VISIBLE);
    }

    @Override
    public void sendCodeSuccess() {
        String msg = getString(R.string.code_sent);
        ToastUtils.showToastText(msg);
    }

    @Override
    public void startSend() {
        sendCode.setEnabled(false);
        sendCode.getBackground().setAlpha(122);
        ColorStateList csl = sendCode.getTextColors();
        sendCode.setTextColor(csl.withAlpha(122));
        sendCode.setText(String.valueOf(60));
    }
}
