/*
 * Runs the login screen, which signs a user in either with a username and password or through
 * Facebook, Twitter or Google. Both routes send a server request through HttpRequestLogic, paired
 * with an HttpResultLogic that holds this activity's Handler, so each outcome comes back as a
 * message coded 0 to 3. ThirdParty_LoginType is the state they share: a social button sets it to
 * 1, 2 or 4, a password login resets it to 5, and the handler reads it to decide what to store and
 * which progress dialog to close. A social profile arrives in onGetProfile, which starts the
 * server login. A successful login, or certain results from the registration and password screens,
 * finishes this activity with LOGIN_ACTITY_SUCCESS.
 */
package com.me.topnews.twoversion.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.facebook.FacebookSdk;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.TakeAlookActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.UserBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.logic.HttpRequestLogic;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.manager.MQTTPushManager;
import com.me.topnews.manager.SocialLoginManage;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.LoginSignSpan;
import com.me.topnews.view.TopNewsToast;

public class LoginActivity extends BaseActivity implements View.OnClickListener, SocialLoginManage.SocialLoginManageDelegate {
    private final String TAG = "VTLoginActivity";

    /**
     * Does not start this activity; it only calls TakeAlookActivity.newInstanceWithRequest(true),
     * and the activity argument is not read.
     */
    public static void newsInstanceFromButton(Activity activity) {
        TakeAlookActivity.newInstanceWithRequest(true);
    }

    /**
     * The caller receives LOGIN_ACTITY_SUCCESS (11) in its own onActivityResult when login
     * succeeds; the extra key is the same text as FINISHEDFROMTOPTOBOTTOM.
     */
    public static void newsInstanceForRequestCode(Activity activity, int requestCode) {
        Intent it = new Intent(activity, LoginActivity.class);
        it.putExtra("FinishedFromTopToBottom", false);
        activity.startActivityForResult(it, requestCode);
        activity.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
    }

    // 登录方式：1 Facebook，2 Twitter，4 Google，5 账号密码
    private int ThirdParty_LoginType = 5;

    /**
     * When true, back navigation uses the bottom slide animations, and onCreate turns the back
     * arrow into a green cancel label.
     */
    private boolean finisedFromBottom = false;

    private static final String FINISHEDFROMTOPTOBOTTOM = "FinishedFromTopToBottom";
    public static final int LOGIN_ACTITY_SUCCESS = 11;
    public static final int LOGIN_ACTIVITY_REQUEST = 102;
    private TextView vt_login_signin_layout, vt_login_login_layout, tv_login_forgot_password_layout;
    private EditText vt_login_name_edittext, vt_login_password_edittext;
    private ImageView vt_login_facebook, vt_login_twitter, vt_login_google;

    //***************************** 网络请求 ***************************
    private HttpRequestLogic httpRequestLogic;
    /*************************** 登录返回码 **************************/
    public static final int VTLogin_Success = 0, VTLogin_Failed = 1, VTLogin_ContectFailed = 2
            , VTLogin_NotFound = 3;//走到了注册页面

    /**
     * Both clients are kept only so that onDestroy can cancel requests still in flight.
     */
    private AsyncHttpClient asyncHttpClientNormal, asyncHttpClientThiedd;
    /**
     * Holds the profile from the last social sign-in; the handler reads it on success to update
     * the database and on VTLogin_NotFound to pass it to registration.
     */
    private UserBean userThiredInfo;

    /**
     * Results with this request code are passed straight to SocialLoginManage.
     */
    private static final int SIGN_IN_REQUEST_CODE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the Facebook SDK is initialized before the base class does
        // anything else.
        FacebookSdk.sdkInitialize(AppApplication.getApp());
        super.onCreate(savedInstanceState);
        GoogleAnalyticsUtils.getInstance().screen("Login");
        // Only takes effect when finisedFromBottom is true: the back view loses its drawables and
        // shows green cancel text instead.
        if (getIntent() != null && finisedFromBottom) {
            TextView BackTextview = findViewById(R.id.login_activity_layout_tv_back);
            BackTextview.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            BackTextview.setText(R.string.label_cancel_dislike);
            BackTextview.setTextColor(Color.parseColor("#5BA342"));
        }
        // Registers this activity as both the host and the delegate, so onGetProfile, onFail and
        // onCancerl receive the social callbacks.
        SocialLoginManage.getInstance().initSocialLoginManage(this, this);
        // Order matters: the handler must exist before any request is sent, and initView must fill
        // the view fields before setThisClick attaches listeners to them.
        resultHandle();
        initData();
        initView();
        setThisClick();
    }

    @Override
    public void MyATLog(String info) {
        Tools.Info("LoginActivity", info);
    }

    private Handler handler;

    private void resultHandle() {
        // The no-argument Handler binds to the looper of the thread that creates it, which is the
        // main thread because this runs from onCreate, so UI work below is done on that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case VTLogin_Success: {//登录成功
                        // A social login stores the server-returned user id, type, token and name;
                        // a password login stores type 5 with empty strings.
                        if (ThirdParty_LoginType != 5) {
                            //Save To DB
                            TopNewsDBHelper.getInstance(LoginActivity.this).updateSomeUserInfo(userThiredInfo.getUserId(), ThirdParty_LoginType,
                                    userThiredInfo.getToken(), userThiredInfo.getUserName());
                            // The key is the prefix followed by the user id now held in
                            // ConfigManager; for example, id 42 gives save_facebook_token42. It is
                            // written for every non-password login type.
                            CacheUtils.putString(LoginActivity.this, "save_facebook_token" + ConfigManager.getUserId(AppApplication.getApp()), userThiredInfo.getToken());
                        } else {
                            TopNewsDBHelper.getInstance(LoginActivity.this).updateSomeUserInfo("", ThirdParty_LoginType, "", "");
                        }
                        //启动初始化接口
                        Interfaces.sharedInstance().startUpChannleNotify();
                        disDialogNormalOrThired();
                        TopNewsToast.Toast_center_Successful(getString(R.string.str_login_success));
                        // Saves whatever the username field holds, even after a social login;
                        // initView shows this value again the next time the screen opens.
                        ConfigManager.setStringValue(Constants.LAST_ENTER_LOGIN_USERNAME, vt_login_name_edittext.getText().toString());
                        MQTTPushManager.getInstance().appAccountChanged();
                        // Result code 11 tells the caller that login succeeded before the screen
                        // slides out.
                        LoginActivity.this.setResult(LOGIN_ACTITY_SUCCESS);
                        finish();
                        overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
                    }
                    break;
                    case VTLogin_ContectFailed: {
                        disDialogNormalOrThired();
                        CustomToast.showToast(LoginActivity.this, getString(R.string._toast_network_disconnected));
                    }
                    break;
                    case VTLogin_Failed: {//登录失败  message 提示登录失败原因
                        disDialogNormalOrThired();
                        // The failure reason is read from the bundle key "Login"; if it is
                        // missing, the network-disconnected text is shown instead.
                        Object loginMessage = msg.getData().get("Login");
                        String remessage = loginMessage != null ? loginMessage.toString() : null;
                        if (remessage != null) {
                            CustomToast.showToast(LoginActivity.this, remessage);
                        } else {
                            CustomToast.showToast(LoginActivity.this, getString(R.string._toast_network_disconnected));
                        }
                    }
                    break;
                    case VTLogin_NotFound: {// 登录叉登录失败 没有注册叉 走注册注册页面

                        // No server account exists for this social user. The registration profile
                        // page opens with intent type 30014, the login type and the profile, and
                        // its result returns under request 30014.
                        SocialLoginManage.getInstance().dismissionProgressDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("MobileNumberBundle", "");
                        bundle.putInt("IntentType", 30014);
                        bundle.putInt("LoginType", ThirdParty_LoginType);
                        bundle.putSerializable("UserInfo", userThiredInfo);
                        startActivityForResultWithData(bundle, VTRegistProfilePageActivity.class, "MobileNumber",
                                R.anim.start_slide_in, R.anim.start_slide_out, 30014);
                    }
                    break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * The dialog to close depends on the login type: type 5 opened the base-class dialog through
     * showDialog, and every other type opened SocialLoginManage's dialog.
     */
    private void disDialogNormalOrThired() {
        if (ThirdParty_LoginType != 5) {
            SocialLoginManage.getInstance().dismissionProgressDialog();
        } else {
            dismissDialog();
        }
    }

    private void initData() {
        httpRequestLogic = new HttpRequestLogic();
    }

    private void initView() {
        findViewById(R.id.login_activity_layout_tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack(v);
            }
        });
        vt_login_login_layout = (TextView) findViewById(R.id.login_activity_layout_tv_login_button);
        vt_login_signin_layout = findViewById(R.id.login_activity_layout_tv_third_part_text_info);
        tv_login_forgot_password_layout = (TextView) findViewById(R.id.login_activity_layout_tv_forget_password);

        vt_login_name_edittext = findViewById(R.id.login_activity_layout_tv_login_username);
        vt_login_password_edittext = (EditText) findViewById(R.id.login_activity_layout_tv_login_password);

        vt_login_facebook = findViewById(R.id.login_activity_layout_img_facebook);
        vt_login_twitter = (ImageView) findViewById(R.id.login_activity_layout_img_twitter);
        vt_login_google = (ImageView) findViewById(R.id.login_activity_layout_img_google);
        vt_login_name_edittext.setTypeface(SystemUtil.getGOTypeFace());
        vt_login_password_edittext.setTypeface(SystemUtil.getGOTypeFace());
        // Prefills the username saved by the last successful login; an empty or missing value
        // leaves the field untouched.
        String lastLoginUserName = ConfigManager.getStringValue(Constants.LAST_ENTER_LOGIN_USERNAME);
        if (!TextUtils.isEmpty(lastLoginUserName)) {
            vt_login_name_edittext.setText(lastLoginUserName);
        }
    }

    /**
     * Makes the text after the question mark clickable as a sign-up link. For example, "No
     * account? Sign up" has "?" at index 10, so the span covers indexes 11 to 19. The full-width
     * "？" is tried first, and the ASCII "?" is used if the full-width one is absent or at index 0.
     * If neither appears, index is -1 and the whole text becomes the link.
     */
    private void initSignUpButton() {
        String registerStr = vt_login_signin_layout.getText().toString();
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append(registerStr);
        int index = registerStr.indexOf("？");
        if (index == 0 || index == -1) {
            index = registerStr.indexOf("?");
        }
        int length = index + 1;
        int totalLengh = registerStr.length();
        LoginSignSpan signSpan = new LoginSignSpan(onClickListener);
        // The span's clicks reach onClickListener, and LinkMovementMethod is what delivers them.
        spannableBuilder.setSpan(signSpan, length, totalLengh, Spanned.SPAN_INTERMEDIATE);
        vt_login_signin_layout.setText(spannableBuilder);
        vt_login_signin_layout.setMovementMethod(LinkMovementMethod.getInstance());

    }

    @Override
    protected void setThisClick() {
        super.setThisClick();
        // All six views share onClick(View). Its switch has no case for the sign-up text's id, so
        // only the span on that text does anything.
        vt_login_login_layout.setOnClickListener(this);
        vt_login_signin_layout.setOnClickListener(this);
        tv_login_forgot_password_layout.setOnClickListener(this);
        vt_login_facebook.setOnClickListener(this);
        vt_login_twitter.setOnClickListener(this);
        vt_login_google.setOnClickListener(this);
    }

    /**
     * Opens registration with intent type and request code 30011; onActivityResult finishes this
     * screen for result codes 30011, 2034 or 30012.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //并建立注册账号
            GoogleAnalyticsUtils.getInstance().event("Login-->Register");
            Bundle bundle = new Bundle();
            bundle.putString("MobileNumberBundle", "");
            bundle.putInt("IntentType", 30011);

            startActivityForResultWithData(bundle, VTRegistProfilePageActivity.class, "MobileNumber",
                    R.anim.start_slide_in, R.anim.start_slide_out, 30011);
        }
    };

    @Override
    public void onClick(View view) {
        //隐藏软键盘
        inputMethodManager();
        // The keyboard is hidden on every tap, but the action is skipped when
        // SystemUtil.isClickDoubleShort() reports a too-quick repeat.
        if (!SystemUtil.isClickDoubleShort()) {
            switch (view.getId()) {
                case R.id.login_activity_layout_tv_login_button: //登录
                    getEditTextContent();
                    break;
                case R.id.login_activity_layout_tv_forget_password: // 忘记密码
                    // Password recovery also uses request code 30011, so its results go through
                    // the same branch as registration.
                    startActivityForResultWithData(null, VTRetrievePasswordActivity.class, "",
                            R.anim.start_slide_in, R.anim.start_slide_out, 30011);
                    break;
                case R.id.login_activity_layout_img_twitter://TWITTER
                    // The field is set before authorization starts, so that when the server result
                    // arrives later the handler reads the correct type.
                    ThirdParty_LoginType = 2;
                    GoogleAnalyticsUtils.getInstance().event("Twitter");
                    setAuthorizeThired(ThirdParty_LoginType);
                    break;
                case R.id.login_activity_layout_img_facebook: //FACEBOOK
                    ThirdParty_LoginType = 1;
                    GoogleAnalyticsUtils.getInstance().event("Facebook");
                    setAuthorizeThired(ThirdParty_LoginType);
                    break;
                case R.id.login_activity_layout_img_google: //GOOGLE
                    GoogleAnalyticsUtils.getInstance().event("Google");
                    ThirdParty_LoginType = 4;
                    setAuthorizeThired(ThirdParty_LoginType);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    private void inputMethodManager() {
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 第三方授权
    private void setAuthorizeThired(int ThirdParty_LoginType) {
        // The parameter hides the field of the same name. The delegate is registered again before
        // each attempt, and any type other than 1, 2 or 4 does nothing.
        if (NetUtil.isNetEnable(AppApplication.getApp())) {
            SocialLoginManage.getInstance().initSocialLoginManage(this, this);

            if (ThirdParty_LoginType == 1) {
                SocialLoginManage.getInstance().FaceBookLogin();
            } else if (ThirdParty_LoginType == 2) {
                SocialLoginManage.getInstance().LoginWithTwitterDemo();
            } else if (ThirdParty_LoginType == 4) {
                SocialLoginManage.getInstance().LoginWithGoogle();
            }
        } else {
            CustomToast.showToast(LoginActivity.this, getString(R.string._toast_network_disconnected));
        }

    }

    /**
     * 获取 用户名和密码。
     */
    private void getEditTextContent() {
        // Reset to 5 so the handler treats the result as a password login, even after an earlier
        // social attempt.
        ThirdParty_LoginType = 5;
        //获取用户名
        String editName = vt_login_name_edittext.getText().toString();
        //获取密码
        String editPassword = vt_login_password_edittext.getText().toString();

        // Blank or whitespace-only fields are rejected, but the untrimmed text is what gets sent.
        // Each rejection clears the inherited isClick flag.
        if (editName.trim().isEmpty()) {
            CustomToast.showToast(this, getResources().getString(R.string.find_code_please_enter_username));
            isClick = false;
        } else if (editPassword.trim().isEmpty()) {
            CustomToast.showToast(this, getResources().getString(R.string.find_code_please_enter_password));
            isClick = false;
        } else if (!editName.trim().isEmpty() && !editPassword.trim().isEmpty()) {
            GoogleAnalyticsUtils.getInstance().event("Norvano Login");
            startLogin(editName, editPassword);
        }
    }

    /**
     * 开始登录操作。
     *
     * @param userName
     * @param password
     */
    private void startLogin(String userName, String password) {
        if (NetUtil.isNetEnable(AppApplication.getApp())) {
            // Dialog 10013 stays open until the handler calls disDialogNormalOrThired for this
            // type 5 login.
            showDialog(this, 10013);
            HttpResultLogic httpResultLogic = new HttpResultLogic();
            // Wires the server response to the handler, so the reply arrives as one of the
            // VTLogin_ codes.
            httpResultLogic.setHandler(handler);
            asyncHttpClientNormal = httpRequestLogic.getLogin(httpResultLogic, userName, password, HttpResultLogic.HttpResultType.Login);
        } else {
            CustomToast.showToast(this, getString(R.string._toast_network_disconnected));
            isClick = false;
        }

    }

    /**
     * 开始第三方登录操作。
     *
     * @param date
     */
    private void startThiredLogin(UserBean date) {
        if (NetUtil.isNetEnable(AppApplication.getApp())) {
            // This is SocialLoginManage's dialog; disDialogNormalOrThired closes it because the
            // type is not 5.
            SocialLoginManage.getInstance().showProgressDialog();
            HttpResultLogic httpResultLogic = new HttpResultLogic();
            httpResultLogic.setHandler(handler);

            Tools.debugger(TAG, "UserId ：" + date.UserId);
            Tools.debugger(TAG, "UserName ：" + date.UserName);
            Tools.debugger(TAG, "UserPic ：" + date.UserPic);
            Tools.debugger(TAG, "Birthday ：" + date.Birthday);
            Tools.debugger(TAG, "Sex ：" + date.Sex);
            Tools.debugger(TAG, "email ：" + date.Email);

            // The login type sent is the field set by the tapped button; onGetProfile has already
            // replaced missing token, picture, birthday and email with empty strings.
            asyncHttpClientThiedd = httpRequestLogic.getThiredLogin(httpResultLogic, date.UserId, date.token,
                    ThirdParty_LoginType, date.UserName, date.UserPic, date.Birthday, date.Sex, date.Email, HttpResultLogic.HttpResultType.ThiredLogin);
        } else {
            CustomToast.showToast(this, getString(R.string._toast_network_disconnected));
            isClick = false;
        }

    }

    /**
     * 统一接受返回 data 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tools.debugger("googleLogin", "requestCode : " + requestCode + ",resultCode : " + resultCode);
        // Checked first, so code 10 always goes to SocialLoginManage.
        if (requestCode == SIGN_IN_REQUEST_CODE) {
            SocialLoginManage.getInstance().onActivityResult(requestCode, resultCode, data);

        } else if (requestCode == 30014) {
            // Registration opened from VTLogin_NotFound finishes this screen only when it returns
            // 30011.
            if (resultCode == 30011) {
                setResultBack();
            }
        } else if (requestCode == 30011) {
            // Result codes 30011, 2034 and 30012 each finish this screen as a success; any other
            // code keeps it open.
            if (resultCode == 30011) {
                setResultBack();
            } else if (resultCode == 2034) {
                setResultBack();
            } else if (resultCode == 30012) {
                setResultBack();
            }
        } else if (requestCode == 30014) {
            if (resultCode == 30011) {
                setResultBack();
            }
        } else {
            // Any other request code is passed to SocialLoginManage, which handles the results of
            // the social sign-in flows.
            SocialLoginManage.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setResultBack() {
        // Reports the same success code as a direct login, so the caller cannot tell a login from
        // a completed registration.
        setResult(LOGIN_ACTITY_SUCCESS);
        finish();
        overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
    }

    @Override
    public void SetContentView() {
        // The layout must contain every id that initView and onCreate look up.
        setContentViewWithId(R.layout.login_activity_layout);
    }

    @Override
    public void doBack(View v) {
        super.doBack(v);
        // Runs after the base back handling, then clears the Facebook logging behaviors and shuts
        // down the social manager.
        FacebookSdk.clearLoggingBehaviors();
        /***
         * 关闭登录动画
         */
        SocialLoginManage.getInstance().onDestroy();
        if (finisedFromBottom) {
            overridePendingTransition(R.anim.end_slide_in_form_buttom, R.anim.end_slide_out_form_buttom);
        } else {
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen with the same cleanup as doBack. Every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FacebookSdk.clearLoggingBehaviors();
            /***
             * 关闭登录动画
             */
            SocialLoginManage.getInstance().onDestroy();
            finish();
            if (finisedFromBottom) {
                overridePendingTransition(R.anim.end_slide_in_form_buttom, R.anim.end_slide_out_form_buttom);
            } else {
                overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true asks loopj to interrupt requests that are already running, so no late reply
        // reaches the handler after the activity is gone.
        if (asyncHttpClientNormal != null) {
            asyncHttpClientNormal.cancelAllRequests(true);
        }
        if (asyncHttpClientThiedd != null) {
            asyncHttpClientThiedd.cancelAllRequests(true);
        }

        if (vt_login_name_edittext != null) {
            vt_login_name_edittext.clearFocus();
        }
        if (vt_login_password_edittext != null) {
            vt_login_password_edittext.clearFocus();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passes the stop event on so the social manager can react to the lifecycle.
        SocialLoginManage.getInstance().onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume from the view's current text.
        initSignUpButton();
    }

    /**
     * 第三方登录回调接口
     */
    @Override
    public void onGetProfile(UserBean userinfo) {
        // The profile object itself is kept, not a copy. Blank text fields become empty strings
        // and a null Sex becomes 1, so every argument in the server request has a value.
        MyATLog("UserBean=" + userinfo.toString());
        userThiredInfo = userinfo;
        if (TextUtils.isEmpty(userinfo.token)) {
            userThiredInfo.token = "";
        }
        if (TextUtils.isEmpty(userinfo.UserPic)) {
            userThiredInfo.UserPic = "";
        }
        if (userinfo.Sex == null) {
            userThiredInfo.Sex = 1;
        }
        if (TextUtils.isEmpty(userinfo.Birthday)) {
            userThiredInfo.Birthday = "";
        }
        if (TextUtils.isEmpty(userinfo.Email)) {
            userThiredInfo.Email = "";
        }
        startThiredLogin(userThiredInfo);
    }

    @Override
    public void onFail() {
        // Only logs; no dialog is closed and no message is shown.
        MyATLog("onFail=");
    }

    @Override
    public void onCancerl() {
        // Logs the same text as onFail and takes no other action.
        MyATLog("onFail=");
    }

}
