/*
 * Signs a user in with account and password, or through Facebook or Google via SocialLoginManager,
 * then notifies the rest of the app and leaves the screen. The intent extras read in initVariables
 * choose between two flows. In one, the screen just closes after login; in the first-open flow,
 * leaving also starts the main activity. The same flag picks analytics categories and exit
 * animations. Password login runs from onClick to startLogin, social login from SocialLoginManager
 * callbacks to onSocialBackSuccess and startThiredLogin, and both successful paths end in
 * finishPageToHomePage; loginType is set on each click and read later by the async success
 * handlers.
 */
package com.me.module.other.login.activity;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.account2.LoginManager2;

import analytics.AnalyticsTracker;

import com.me.common.activity.BaseAty;
import com.me.common.entity.UserBean;
import com.me.common.util.EventFactory;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NavigationHelper;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.common.util.UserStateEvent2;
import com.me.module.other.login.register.RegisterActivity;
import com.me.module.other.login.register.RetrievePasswordActivity;
import com.me.mvvm.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import tools.MainLauncher;
import utils.StringUtils;

import app.util.HumorManager;

import me.norvano.cpframe.ui.ActivityTracker;

import app.network.ApiRepository2;

import prefs.PrefsHelper;

import observer.RequestObserver;

import app.activityresult.SocialLoginManager;

import stack.ActivityStackUtil;


/**
 * Registers itself with SocialLoginManager in initVariables and unregisters in onDestroy, and
 * receives social login outcomes through the three onSocialBack callbacks.
 */
public class LoginPlatformActivity extends BaseAty implements SocialLoginManager.SocialLoginCallback {

    /**
     * When true, a successful login or a back press just closes this screen with a slide
     * animation. When false, the first-open route is taken, which also starts the main activity.
     */
    public static final String ISFINISHEDWITHRESULT = "isFinishedWithResult";//登录后结束当前页面跳转到目标页面
    /**
     * When true, back also launches the app through MainLauncher, but only if ActivityStackUtil
     * reports that MainActivity needs launching.
     */
    public static final String ISFROMNOTIFICATION = "isFromNotification";//isFromNotification 是否从推送过来的
    private TextView loginBtn;
    private ImageView backLeftText;
    private ImageView backText;
    private EditText clearEt;
    private EditText password;
    /**
     * Login channel passed to LoginManager2 and to the analytics label: 5 for password, 1 for
     * Facebook, 4 for Google. onClick sets it before each request starts.
     */
    private int loginType = 5;//登录类型
    /**
     * Copied from the ISFINISHEDWITHRESULT extra; it stays false when the extra is absent, which
     * selects the first-open flow.
     */
    private boolean isFinishedWisthResult = false;
    private boolean isFromNotification = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    /**
     * Reads the launch extras and wires the inputs. It uses backText, backLeftText, clearEt and
     * password, so initViews must already have assigned them or this throws a
     * NullPointerException.
     */
    @Override
    protected void initVariables() {

        if (getIntent().hasExtra(ISFROMNOTIFICATION)) {
            isFromNotification = getIntent().getBooleanExtra(ISFROMNOTIFICATION, false);
        }
        isFinishedWisthResult = getIntent().getBooleanExtra(ISFINISHEDWITHRESULT, false);//isFinishedWithResult 登录后结束当前页面跳转到目标页面
        // Only one of the two back controls is visible, chosen by the flow; both route to
        // onBackPressed.
        if (isFinishedWisthResult) {
            backText.setVisibility(View.INVISIBLE);
            backLeftText.setVisibility(View.VISIBLE);
        } else {
            backText.setVisibility(View.VISIBLE);
            backLeftText.setVisibility(View.INVISIBLE);
        }

        // The saved username is filled in before the watcher is attached below, so this setText
        // does not change the login button's enabled state.
        final String lastEnterUsername = PrefsHelper.getString("LAST_ENTER_LOGIN_USERNAME");
        if (!TextUtils.isEmpty(lastEnterUsername)) {
            clearEt.setText(lastEnterUsername);
        }

        // One watcher is shared by both fields so the login button stays enabled only while both
        // are non-empty. For example, clearing the password disables it even when the account is
        // filled.
        final TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(clearEt.getText()) && !TextUtils.isEmpty(password.getText())) {
                    loginBtn.setEnabled(true);
                } else {
                    loginBtn.setEnabled(false);
                }
            }
        };

        clearEt.addTextChangedListener(textWatcher);

        password.addTextChangedListener(textWatcher);

        // Paired with the unregister call in onDestroy.
        SocialLoginManager.getInstance().register(this, this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Every listener set here is this activity, so all taps end up in onClick.
        TextView register_tv = findViewById(R.id.register_tv);
        findViewById(R.id.login_facebook_btn).setOnClickListener(this);
        findViewById(R.id.login_google_btn).setOnClickListener(this);
        loginBtn = findViewById(R.id.login_btn);

        TextView forgetPassword = findViewById(R.id.login_platform_forgetPassword);
        backText = findViewById(R.id.back_text);
        backLeftText = findViewById(R.id.back_left_text);
        clearEt = findViewById(R.id.clear_et);
        password = findViewById(R.id.password);

        backText.setOnClickListener(this);
        backLeftText.setOnClickListener(this);
        register_tv.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);
        loginBtn.setOnClickListener(this);

        register_tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        register_tv.getPaint().setAntiAlias(true);

        forgetPassword.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        forgetPassword.getPaint().setAntiAlias(true);

        //设置输入框字体类型
        clearEt.setTypeface(UiUtils.loadHindTypeface());
        password.setTypeface(UiUtils.loadHindTypeface());
    }

    @Override
    protected void loadData() {

        // Two screen events are sent on every load: one that depends on the flow, plus "Norvano
        // Login".
        if (isFinishedWisthResult) {
            AnalyticsTracker.getInstance().trackScreen("Login Page");
        } else {
            AnalyticsTracker.getInstance().trackScreen("Login First open");
        }
        AnalyticsTracker.getInstance().trackScreen("Norvano Login");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result code other than 2034 is passed on to SocialLoginManager unchanged.
        if (resultCode == 2034) {
            //注册页面跳转到首页
            finishPageToHomePage();
        } else {
            SocialLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the flow-specific steps follow. In the
        // close-after-login flow only the exit animation is chosen: a top slide when MainActivity
        // is the tracked top activity, a bottom slide otherwise. In the first-open flow a skip
        // event is logged and the main activity is started. finishPageToHomePage also comes
        // through here, so a successful login takes the same exits.
        super.onBackPressed();
        if (isFromNotification && ActivityStackUtil.isLaunchNeeded(this, MainActivity.class)) {
            MainLauncher.launch(this);
            finish();
        }
        if (isFinishedWisthResult) {
            Activity activity = ActivityTracker.getInstance().getTopActivity();
            if (activity != null && activity.getClass().equals(MainActivity.class)) {
                overridePendingTransition(R.anim.top_silent_enter, R.anim.top_silent_exit);
            } else {
                overridePendingTransition(R.anim.norvano_bottom_silent_enter_minus, R.anim.norvano_bottom_silent_exit_minus);
            }
        } else {
            AnalyticsTracker.getInstance().trackEvent("", "Login First open", "Login First Open - Skip");
            NavigationHelper.startMainActivity(mContext);
        }
    }

    @Override
    public void onClick(View v) {
        // Returns early when UiUtils.isFastClick reports a rapid repeat tap, before any analytics
        // or navigation.
        if (UiUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.back_text:
            case R.id.back_left_text:
                onBackPressed();
                break;
            case R.id.register_tv:
                googleAnalyticsDaftar();
                Intent intent = new Intent(mContext, RegisterActivity.class);
                // Passes the flow flag on to registration; result code 2034 coming back from it is
                // handled in onActivityResult.
                intent.putExtra(ISFINISHEDWITHRESULT, isFinishedWisthResult);
                startActivityForResult(intent, 0);
                break;
            case R.id.login_platform_forgetPassword:
                googleAnalyticsLoginEvent("Norvano Login - Lupa Sandi");
                startActivityForResult(new Intent(mContext, RetrievePasswordActivity.class), 0);
                break;
            case R.id.login_btn: {
                googleAnalyticsLoginEvent("Norvano Login - Masuk button");
                // Set before the request because the async success handler reads loginType only
                // when the response arrives.
                loginType = 5;
                final String account = clearEt.getText().toString();
                final String pwd = password.getText().toString();
                if (TextUtils.isEmpty(account)) {//帐号
                    ToastUtils.showToast(R.string.account_is_null);
                } else if (TextUtils.isEmpty(pwd)) {//密码
                    ToastUtils.showToastText(getString(R.string.account_password_is_null));
                } else {
                    // The toasts above only catch empty fields. Whitespace-only input such as "
                    // " gets past them and is dropped here without any message.
                    if (account.trim().isEmpty() || pwd.trim().isEmpty()) return;
                    startLogin(account, pwd);
                }
            }
            break;
            case R.id.login_facebook_btn: {//facebook
                googleAnalyticsFacebook();
                // 1 marks Facebook; a successful outcome comes back through onSocialBackSuccess.
                loginType = 1;
                SocialLoginManager.getInstance().loginWithFacebook(mContext);
            }
            break;
            case R.id.login_google_btn: {//google
                googleAnalyticsGoogle();
                loginType = 4;
                SocialLoginManager.getInstance().loginWithGoogle(mContext);
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared SocialLoginManager instance from calling back into this activity after
        // it is destroyed.
        SocialLoginManager.getInstance().unregister(this, this);
    }

    /**
     * Fills in missing fields before the server call: empty strings for token, picture and email,
     * sex 1, and a fixed default birthday. The filled bean is then sent by startThiredLogin.
     */
    @Override
    public void onSocialBackSuccess(UserBean bean) {
        //三方登陆成功并请求服务器接口，返回用户信息
        bean.setToken(StringUtils.orDefault(bean.getToken(), ""));
        bean.setUserPic(StringUtils.orDefault(bean.getUserPic(), ""));
        if (bean.getSex() == null) bean.setSex(1);
        bean.setBirthday(StringUtils.orDefault(bean.getBirthday(), "1990-01-01"));
        bean.setEmail(StringUtils.orDefault(bean.getEmail(), ""));
        startThiredLogin(bean);
    }

    /**
     * Failure and cancel do nothing: no toast and no state change, so the user stays on the form.
     */
    @Override
    public void onSocialBackFailure(Throwable throwable) {

    }

    @Override
    public void onSocialBackCancel() {

    }

    /**
     * When offline, shows net_error without sending a request. Otherwise it shows a loading
     * dialog, dismissed when the stream terminates either way, and binds the request to the
     * lifecycle. A UserBean response counts as success. Any other non-null response is shown as
     * text through toString, while a null response or an error gives net_error.
     */
    private void startLogin(final String account, final String pwd) {
        if (NetworkHelper.isNetworkConnected(mContext)) {
            LoadingDialogUtil.showDefaultLoading(mContext);
            ApiRepository2.getInstance().loginWithPassword(account, pwd)
                    .doOnTerminate(() -> LoadingDialogUtil.dismissDialogFragments(mContext))
                    .compose(bindToLifecycle()).subscribe(new RequestObserver<Object>() {

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showToast(R.string.net_error);
                }

                @Override
                public void onNext(Object object) {
                    if (object instanceof UserBean) {
                        final UserBean user = (UserBean) object;
                        LoginManager2.getInstance().onLoginSuccess(user, loginType);
                        googleAnalyticsLoginEvent("Login Success");
                        HumorManager.getInstance().notifyListeners();
                        ToastUtils.showToastText(getString(R.string.messanger_submit_post_ok));
                        //登陆成功返回到本页面的跳转前页面
                        finishPageToHomePage();
                    } else if (object != null) {
                        ToastUtils.showToastText(object.toString());
                    } else {
                        ToastUtils.showToast(R.string.net_error);
                    }
                }
            });
        } else {
            ToastUtils.showToast(R.string.net_error);
        }
    }

    // 三方登陆
    private void startThiredLogin(UserBean userBean) {
        if (NetworkHelper.isNetworkConnected(mContext)) {
            LoadingDialogUtil.showDefaultLoading(mContext);
            ApiRepository2.getInstance().thirdLogin(userBean)
                    .compose(bindToLifecycle())
                    .doOnTerminate(() -> LoadingDialogUtil.dismissDialogFragments(mContext))
                    .subscribe(new RequestObserver() {
                        @Override
                        public void onError(final Throwable e) {
                            ToastUtils.showToast(R.string.server_error);
                        }

                        @Override
                        public void onNext(Object o) {
                            if (o instanceof UserBean) {
                                final UserBean user = (UserBean) o;
                                LoginManager2.getInstance().onLoginSuccess(user, loginType);
                                googleAnalyticsLoginEvent("Login Success");
                                googleAnalyticsLoginEvent(loginType);
                                HumorManager.getInstance().notifyListeners();
                                ToastUtils.showToastText(getString(R.string.messanger_submit_post_ok));
                                //登陆成功返回到本页面的跳转前页面
                                finishPageToHomePage();
                            } else {
                                ToastUtils.showToast(R.string.server_error);
                            }
                        }
                    });
        } else {
            ToastUtils.showToast(R.string.net_error);
        }
    }

    /**
     * 登陆前界面到首页
     */
    private void finishPageToHomePage() {
        //去主页
        EventBus.getDefault().post(new UserStateEvent2(EventFactory.UserStateChange.LoginIn));
        setResult(1561);
        onBackPressed();
    }

    /*********************google analytics****************************/
    private void googleAnalyticsDaftar() {//Login Page - Daftar
        // The same Daftar action is logged under "Login Page" or "Login First open" depending on
        // the flow.
        if (isFinishedWisthResult) {
            AnalyticsTracker.getInstance().trackEvent("", "Login Page", "Login Page - Daftar");
        } else {
            AnalyticsTracker.getInstance().trackEvent("", "Login First open", "Login First Open - Daftar");
        }
    }

    private void googleAnalyticsFacebook() {//- Facebook
        if (isFinishedWisthResult) {
            AnalyticsTracker.getInstance().trackEvent("", "Login Page", "Login Page - Facebook");
        } else {
            AnalyticsTracker.getInstance().trackEvent("", "Login First open", "Login First Open - Facebook");
        }
    }

    private void googleAnalyticsGoogle() {//Login Page - Google
        if (isFinishedWisthResult) {
            AnalyticsTracker.getInstance().trackEvent("", "Login Page", "Login Page - Google");
        } else {
            AnalyticsTracker.getInstance().trackEvent("", "Login First open", "Login First Open - Google");
        }
    }

    /**
     * Logs only in the first-open flow. For example, loginType 4 gives label GoogleLogin, 1 gives
     * FaceBookLogin, and 5 or any other value gives APPLogin.
     */
    private void googleAnalyticsLoginEvent(int loginType) {
        if (!isFinishedWisthResult) {
            final String label;
            switch (loginType) {
                case 1:
                    label = "FaceBookLogin";
                    break;
                case 4:
                    label = "GoogleLogin";
                    break;
                default:
                    label = "APPLogin";
                    break;
            }
            AnalyticsTracker.getInstance().trackEvent("Login First open", label, "Login Success");
        }
    }

    private void googleAnalyticsLoginEvent(String action) {
        // Always uses category "Login First open" and label "APPLogin", whatever the flow or
        // channel.
        AnalyticsTracker.getInstance().trackEvent("Login First open", "APPLogin", action);
    }

    /**
     * @param isFromNotification   isFromNotification 是否从推送过来的
     */
    public static void newInstanceWithRequest(boolean isFinishedWithResult, Activity activity, boolean isFromNotification) {
        // Starts this screen for result with request code 1560, which pairs with result 1561 set
        // on success. The close-after-login flow opens with a bottom slide; otherwise there is no
        // animation.
        Intent intent = new Intent(activity, LoginPlatformActivity.class);
        intent.putExtra(ISFINISHEDWITHRESULT, isFinishedWithResult);
        intent.putExtra(ISFROMNOTIFICATION, isFromNotification);
        activity.startActivityForResult(intent, 1560);

        if (isFinishedWithResult) {
            activity.overridePendingTransition(R.anim.norvano_bottom_silent_enter, R.anim.norvano_bottom_silent_exit);
        } else {
            activity.overridePendingTransition(0, 0);
        }
    }
}
