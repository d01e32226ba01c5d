/*
 * A login sheet anchored to the bottom of the screen that offers Facebook, Google, Norvano and SMS
 * login. For Facebook and Google it registers itself with SocialLoginManager and forwards activity
 * results to it. The manager answers through the SocialLoginCallback methods, and on success
 * startThirdLogin sends the user to the server. A server success passes the user to LoginManager2,
 * may open the invitation-code screen for a new user, posts a login event on EventBus and closes
 * with result 1561. Norvano and SMS start their own screens and the sheet closes at once.
 */
package com.me.module.other.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.common.activity.BaseVideoActivity;
import com.me.common.entity.UserBean;
import com.me.common.util.EventFactory;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NetworkHelper;
import com.me.common.util.SharedPrefs;
import com.me.common.util.ToastUtils;
import com.me.common.util.UserStateEvent2;
import com.me.module.other.login.norvano.view.NorvanoLoginActivity;
import com.me.module.other.login.register.UserAgreementActivity;
import com.me.module.other.login.sms.InvitationCodeActivity;
import com.me.module.other.login.sms.view.SmsLoginActivity;


import analytics.AnalyticsTracker;

import app.util.HumorManager;

import db.DensityUtils;

import utils.ResourceUtils;
import utils.StringUtils;

import me.norvano.cpframe.ui.ActivityTracker;

import app.account2.LoginManager2;

import app.activityresult.SocialLoginManager;

import app.network.ApiRepository2;

import observer.RequestObserver;

import org.greenrobot.eventbus.EventBus;

/**
 * 统一登录入口
 * 展示各种登录方式
 */
public class LoginDialogActivity extends BaseVideoActivity implements SocialLoginManager.SocialLoginCallback, View.OnClickListener {

    /**
     * Values for the "login_type" extra; each picks a logo and title in initWidget.
     */
    public static final int TO_GET_COIN = 0;
    public static final int TO_COMMENT = 1;
    public static final int TO_EXCHANGE = 2;

    private static final String LOGIN_TYPE = "login_type";

    /**
     * Chosen login method: 1 Facebook, 4 Google, 5 Norvano, 6 SMS. It is passed to LoginManager2
     * and used for analytics.
     */
    private int mThirdPartyLoginType;

    /**
     * Only a toast; the sheet stays open so the user can pick another method.
     */
    @Override
    public void onSocialBackCancel() {
        ToastUtils.postToastText(ResourceUtils.getString(R.string.social_login_cancelled));
    }

    @Override
    public void onSocialBackFailure(Throwable throwable) {
        ToastUtils.postToastText(ResourceUtils.getString(R.string.social_login_failed));
    }

    /**
     * Runs token, picture, birthday and email through defaultString with an empty fallback and
     * sets sex to 1 when it is null, then sends the user to the server.
     */
    @Override
    public void onSocialBackSuccess(UserBean userBean) {
        userBean.setToken(StringUtils.defaultString(userBean.getToken(), ""));
        userBean.setUserPic(StringUtils.defaultString(userBean.getUserPic(), ""));
        if (userBean.getSex() == null) {
            userBean.setSex(1);
        }
        userBean.setBirthday(StringUtils.defaultString(userBean.getBirthday(), ""));
        userBean.setEmail(StringUtils.defaultString(userBean.getEmail(), ""));
        startThirdLogin(userBean);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dialog_login_layout;
    }

    /**
     * Makes the window as wide as the screen and pins it to the bottom. FLAG_NOT_TOUCH_MODAL lets
     * touches outside the window reach the windows behind it, and FLAG_WATCH_OUTSIDE_TOUCH still
     * reports them to this window.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DensityUtils.getScreenWidth(mContext);
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(params);
        TextView title = findViewById(R.id.login_content);
        ImageView ivFacebook = findViewById(R.id.profile_facebook_login);
        ImageView ivGoogle = findViewById(R.id.profile_google_login);
        ImageView ivNorvano = findViewById(R.id.profile_norvano_login);
        ImageView ivSms = findViewById(R.id.profile_sms_login);
        ImageView ivClose = findViewById(R.id.profile_choose_login_close);
        ImageView ivLogo = findViewById(R.id.login_bg);
        TextView tvPrivacyPolicy = findViewById(R.id.privacy_policy_tv);
        TextView tvAboutNorvano = findViewById(R.id.site_intro_tv);

        // Both text links open UserAgreementActivity with a fixed page address.
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAgreementActivity.newInstance(LoginDialogActivity.this, "https://m.portal.example/Html/PrivacyPolicy.html");
            }
        });
        tvAboutNorvano.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserAgreementActivity.newInstance(LoginDialogActivity.this, "http://m.portal.example/Html/About.html");
            }
        });

        // The dismiss area and the close icon are null-checked because the layout may lack them.
        // The four login icons are used without a check, so the layout must contain them.
        LinearLayout llDetail = findViewById(R.id.click_dimiss);
        if (llDetail != null) {
            llDetail.setOnClickListener(this);
        }

        ivFacebook.setOnClickListener(this);
        ivGoogle.setOnClickListener(this);
        ivNorvano.setOnClickListener(this);
        ivSms.setOnClickListener(this);
        if (ivClose != null) {
            ivClose.setOnClickListener(this);
        }

        if (getIntent() != null) {
            // A missing extra falls back to TO_GET_COIN. An unknown value matches no case and
            // keeps the layout's own logo and title.
            int loginType = getIntent().getIntExtra(LOGIN_TYPE, TO_GET_COIN);
            switch (loginType) {
                case TO_GET_COIN:
                    ivLogo.setBackgroundResource(R.mipmap.login_img_ip1);
                    title.setText(R.string.login_to_get_coin);
                    break;
                case TO_COMMENT:
                    ivLogo.setBackgroundResource(R.mipmap.login_img_ip2);
                    title.setText(R.string.login_to_comment);
                    break;
                case TO_EXCHANGE:
                    ivLogo.setBackgroundResource(R.mipmap.login_img_ip3);
                    title.setText(R.string.login_to_exchange);
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Request 1560 with result 1561 closes this sheet the same way a login here does, taking
     * isNewUser from the data (false when data is null). Any other pair goes to
     * SocialLoginManager, which the Facebook and Google flows rely on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1560 && resultCode == 1561) {
            finishPageToHomePage(data != null ? data.getBooleanExtra("isNewUser", false) : false);
        } else {
            SocialLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * Every dismiss path here goes through this method, so all of them share the
     * slide-out-to-bottom animation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, R.anim.end_slide_out_form_buttom);
    }

    /**
     * For Facebook and Google, the callback is registered before login starts so the result can
     * reach it. mThirdPartyLoginType is set before the asynchronous login so the server success
     * handler reports the right method.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.click_dimiss) {
            onBackPressed();
        } else if (id == R.id.profile_facebook_login) {
            googleAnalyticsFacebook();
            SocialLoginManager.getInstance().register(getActivity(), this);
            mThirdPartyLoginType = 1;
            SocialLoginManager.getInstance().loginWithFacebook(this);
        } else if (id == R.id.profile_google_login) {
            googleAnalyticsGoogle();
            SocialLoginManager.getInstance().register(getActivity(), this);
            mThirdPartyLoginType = 4;
            SocialLoginManager.getInstance().loginWithGoogle(this);
        } else if (id == R.id.profile_norvano_login) {
            googleAnalyticsNorvano();
            mThirdPartyLoginType = 5;
            // Norvano and SMS login run in their own screens, so this dialog closes right after
            // starting them.
            NorvanoLoginActivity.newInstanceWithRequest(true, getActivity());
            onBackPressed();
        } else if (id == R.id.profile_sms_login) {
            googleAnalyticsSms();
            mThirdPartyLoginType = 6;
            SmsLoginActivity.newInstanceWithRequest(true, getActivity());
            onBackPressed();
        } else if (id == R.id.profile_choose_login_close) {
            // A cancel is tracked before closing; closing by the dismiss area or the back key is
            // not.
            AnalyticsTracker.getInstance().trackEvent("",
                    "Login Page",
                    "Login_cancel");
            onBackPressed();
        }
    }

    /**
     * Pairs with the register calls in onClick, and runs even when no social login was started.
     */
    @Override
    protected void onDestroy() {
        SocialLoginManager.getInstance().unregister(this, this);
        super.onDestroy();
    }

    /**
     * Shared exit after a successful login. Result 1561 lets a caller that opened this sheet for a
     * result see the success, and the stored flag is set to true on every login.
     */
    private void finishPageToHomePage(boolean isNewUser) {
        //登录成功，通知刷新数据及状态
        EventBus.getDefault().post(new UserStateEvent2(EventFactory.UserStateChange.LoginIn, isNewUser, false));
        SharedPrefs.putPref("user_have_active_point", Boolean.TRUE);
        setResult(1561);
        onBackPressed();

    }

    /**
     * The loading dialog is removed by doOnTerminate on both outcomes. Without a connection only a
     * toast appears and no request is sent.
     */
    private void startThirdLogin(UserBean userBean) {
        if (NetworkHelper.isNetworkConnected(mContext)) {
            LoadingDialogUtil.showDefaultLoading(this);
            ApiRepository2.getInstance().thirdLogin(userBean)
                    .compose(bindToLifecycle())
                    .doOnTerminate(() -> LoadingDialogUtil.dismissDialogFragments(this))
                    .subscribe(new RequestObserver() {
                        @Override
                        public void onFailure(Throwable e) {
                            ToastUtils.postToastText(ResourceUtils.getString(R.string.request_failed_message));
                        }

                        @Override
                        public void onSuccess(Object obj) {
                            // The dialog is dismissed here as well, so it is gone before the
                            // toasts, screen launches and close that follow.
                            LoadingDialogUtil.dismissDialogFragments(LoginDialogActivity.this);
                            // A response that is not a UserBean is treated like a failure, with
                            // the same toast.
                            if (obj instanceof UserBean) {
                                UserBean userBean = (UserBean) obj;
                                LoginManager2.getInstance().onLoginSuccess(userBean, mThirdPartyLoginType);
                                googleAnalyticsLoginEvent(mThirdPartyLoginType);
                                HumorManager.getInstance().notifyListeners();
                                ToastUtils.showToastText(ResourceUtils.getString(R.string.login_success));
                                boolean isNewUser = false;
                                // Only an isNewUser value of exactly 1 counts as new; null or any
                                // other value stays false. For a new user, the invitation-code
                                // screen starts from the top live activity before this sheet
                                // closes, and only when that activity exists and is not finishing.
                                if (userBean.getIsNewUser() != null && userBean.getIsNewUser() == 1) {
                                    isNewUser = true;
                                    Activity activity = ActivityTracker.getInstance().getLiveTopActivity();
                                    if (activity != null && !activity.isFinishing()) {
                                        activity.startActivity(new Intent(activity, InvitationCodeActivity.class));
                                    }
                                }
                                finishPageToHomePage(isNewUser);
                            } else {
                                ToastUtils.postToastText(ResourceUtils.getString(R.string.request_failed_message));
                            }
                        }
                    });
        } else {
            ToastUtils.postToastText(ResourceUtils.getString(R.string.toast_network_unavailable));
        }
    }

    /**
     * Does nothing when there is no live top activity or it is finishing. The sheet slides in from
     * the bottom over that activity.
     */
    public static void newInstance(int loginType) {
        Activity activity = ActivityTracker.getInstance().getLiveTopActivity();
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, LoginDialogActivity.class);
            intent.putExtra(LOGIN_TYPE, loginType);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.start_slide_in_form_buttom, R.anim.start_slide_out_form_buttom);
        }
    }

    /**
     * Each of the four method helpers sends one "Login Page" event naming the chosen method,
     * before that login starts.
     */
    private void googleAnalyticsFacebook() {
        AnalyticsTracker.getInstance().trackEvent("",
                "Login Page",
                "Login_withFacebook");
    }

    private void googleAnalyticsGoogle() {
        AnalyticsTracker.getInstance().trackEvent("",
                "Login Page",
                "Login_withGoogle");
    }

    private void googleAnalyticsNorvano() {
        AnalyticsTracker.getInstance().trackEvent("",
                "Login Page",
                "Login_withPortal");
    }

    private void googleAnalyticsSms() {
        AnalyticsTracker.getInstance().trackEvent("",
                "Login Page",
                "Login_withSMS");
    }

    private void googleAnalyticsRegister() {
        AnalyticsTracker.getInstance().trackEvent("",
                "Login Page",
                "Login Pop Up Before RecordCommentBean - Register");
    }

    /**
     * Only Facebook (1) and Google (4) send a "Click Event"; for example, type 4 sends "Google
     * Login". Norvano (5), SMS (6) and any other value return without tracking.
     */
    private void googleAnalyticsLoginEvent(int loginType) {
        String str;
        switch (loginType) {
            case 1:
                str = "Facebook Login";
                break;
            case 4:
                str = "Google Login";
                break;
            default:
                return;
        }
        AnalyticsTracker.getInstance().trackEvent("",
                "Click Event",
                str);
    }
}
