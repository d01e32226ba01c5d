/*
 * Runs the sign-up screen, which creates an account either from the name, email and password form
 * or after a Facebook or Google sign-in. A click sets LoginType and starts one path. The form path
 * validates the fields and sends them to ApiRepository2.registerUser, along with any picked avatar
 * in photoList and any earlier social profile in userBean. The social path goes through
 * SocialLoginManager, whose callback fills in missing profile fields and calls thirdLogin. On
 * success either path saves the returned UserBean through LoginManager2, sets VT_REGSITER_SUCCESS
 * and goes back.
 */
package com.me.module.other.login.register;

import com.daldavex.norvano.R;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.activity.BaseActivity;
import com.me.common.entity.UserBean;
import com.me.common.util.ImageLoader;
import com.me.common.util.ImagePickerUtils;
import com.me.common.util.NavigationHelper;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;

import analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.HumorManager;

import helper.KeyboardUtil;
import utils.StringUtils;

import me.norvano.cpframe.ui.ActivityTracker;
import me.norvano.cpframe.ui.BaseApplication;

import app.network.ApiRepository2;

import observer.RequestObserver;

import app.account2.LoginManager2;

import app.activityresult.SocialLoginManager;

public class RegisterActivity extends BaseActivity implements SocialLoginManager.SocialLoginCallback {

    /**
     * Request codes matched in onRequestPermissionsResult: a storage grant opens the image picker
     * with 0, a camera grant with 1.
     */
    public static final int REQUEST_EXTERNAL_STORAGE_CODE = 111;
    public static final int REQUEST_CAMERA_CODE = 112;

    /**
     * Result code set before going back after a successful registration or social login, so a
     * caller that started this screen for a result can see the success.
     */
    public static final int VT_REGSITER_SUCCESS = 2034;

    private RoundedImageView img_photo;
    private EditText vt_regise_name_edittext;
    private EditText vt_regise_email_edittext;
    private EditText vt_regise_re_password_edittext;
    private TextView registerBtn;
    private View backRight, backLeft;
    /**
     * Mobile number from the MobileNumber bundle extra; it stays null when no bundle is passed,
     * and a null is sent as an empty mobile value.
     */
    private String number;
    /**
     * Profile from the last successful social sign-in; while it is non-null, registerNetRequest
     * adds its avatar, id, token and name to the form request.
     */
    private UserBean userBean;

    /**
     * Holds at most one local image path, the avatar picked last; it is uploaded under the img1
     * part name and is empty when none was picked.
     */
    private ArrayList<String> photoList = new ArrayList<>();

    /**
     * Login type code passed to LoginManager2 and analytics: 5 for the form, 1 for Facebook, 4 for
     * Google, and 0 before any of these buttons is pressed.
     */
    private int LoginType = 0;

    @Override
    protected int getLayoutResId() {
        // The screen view is tracked here, so it is logged each time the layout id is requested.
        AnalyticsTracker.getInstance().trackScreen("Sample Register");
        return R.layout.activity_register2;
    }

    @Override
    protected void initVariables() {
        // Registers this activity as the social login callback; onDestroy removes it with the same
        // pair of arguments.
        SocialLoginManager.getInstance().register(this, this);

        // The isFinishedWithResult extra picks the visible back control: the left arrow, which
        // only goes back, or the right close control, which also opens the main screen.
        if (getIntent().getBooleanExtra("isFinishedWithResult", false)) {
            backLeft.setVisibility(View.VISIBLE);
            backRight.setVisibility(View.INVISIBLE);
        } else {
            backLeft.setVisibility(View.INVISIBLE);
            backRight.setVisibility(View.VISIBLE);
        }

        // Without the MobileNumber bundle the method returns early and number stays null.
        Bundle bund = getIntent().getBundleExtra("MobileNumber");
        if (bund == null)
            return;
        number = bund.getString("MobileNumberBundle");
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        img_photo = findViewById(R.id.vt_regise_img_photo);
        vt_regise_name_edittext = findViewById(R.id.vt_regise_name_edittext);
        vt_regise_email_edittext = findViewById(R.id.vt_regise_email_edittext);
        vt_regise_re_password_edittext = findViewById(R.id.vt_regise_re_password_edittext);
        // Each field gets its own watcher, and each watcher re-checks all three fields after any
        // edit, so the register button follows the whole form.
        vt_regise_name_edittext.addTextChangedListener(new RegisterInputWatcher());
        vt_regise_email_edittext.addTextChangedListener(new RegisterInputWatcher());
        vt_regise_re_password_edittext.addTextChangedListener(new RegisterInputWatcher());
        registerBtn = findViewById(R.id.tv_register);
        backRight = findViewById(R.id.iv_register_close);
        backLeft = findViewById(R.id.register_back);
        findViewById(R.id.register_button_facebook).setOnClickListener(this);
        findViewById(R.id.register_button_google).setOnClickListener(this);
        img_photo.setOnClickListener(this);
        backRight.setOnClickListener(this);
        backLeft.setOnClickListener(this);
        registerBtn.setOnClickListener(this);
        //设置字体
        Typeface tf = UiUtils.getDefaultTypeface();
        // Only the name and password fields get the default typeface; the email field keeps the
        // one from the layout.
        vt_regise_name_edittext.setTypeface(tf);
        vt_regise_re_password_edittext.setTypeface(tf);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ImagePickerUtils returns a path only for a picker result. An empty path means the result
        // belongs to the social login flow, so it is forwarded to SocialLoginManager.
        String realPath = ImagePickerUtils.handleImageResult(mContext, requestCode, resultCode, data);
        if (!TextUtils.isEmpty(realPath)) {
            // Clearing first keeps photoList at one entry, so a newer pick replaces the older
            // avatar.
            photoList.clear();
            photoList.add(realPath);
            changeUserPhoto();
        } else {
            SocialLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // When UiUtils reports a fast repeated click, no branch runs.
        if (UiUtils.isFastClick())
            return;
        switch (v.getId()) {
            case R.id.vt_regise_img_photo://头像
                googleAnalyticsLoginEvent("Register - Update Profpic");
                ImagePickerUtils.showImageSourceDialog(mContext);
                break;
            case R.id.register_back:
                onBackPressed();
                break;
            case R.id.iv_register_close://关闭登录页面
                AnalyticsTracker.getInstance().trackEvent("", "Login First open", "Login First Open - Skip");
                // Close finishes whichever activity is on top of the tracked stack, opens the main
                // activity and then finishes this one.
                ActivityTracker.getInstance().getTopActivity().finish();
                NavigationHelper.startMainActivity(mContext);
                finish();
                break;
            case R.id.tv_register://注册按钮
                // LoginType is set before the request, so the success handler passes 5 to
                // LoginManager2.
                LoginType = 5;
                googleAnalyticsLoginEvent("Register - Masuk button");
                KeyboardUtil.hideKeyboard(mContext);
                getEditTextContent();
                break;
            case R.id.register_button_facebook://发起FACEBOOK注册
                // The social buttons only set LoginType and start the provider flow; the result
                // comes back through onSocialBackSuccess.
                LoginType = 1;
                SocialLoginManager.getInstance().loginWithFacebook(mContext);
                break;
            case R.id.register_button_google:
                LoginType = 4;
                SocialLoginManager.getInstance().loginWithGoogle(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SocialLoginManager.getInstance().unregister(this, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_CODE) {
            // The permission counts as granted only when the array is non-empty and its first
            // entry is granted; otherwise the refusal toast is shown.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImagePickerUtils.openImagePicker(mContext, 1);
            } else {
                ToastUtils.postToast(R.string.open_camera_refuse);
            }
        } else if (requestCode == REQUEST_EXTERNAL_STORAGE_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ImagePickerUtils.openImagePicker(mContext, 0);
            else
                ToastUtils.postToast(R.string.open_camera_refuse);
        }
    }

    private void changeUserPhoto() {//头像
        if (photoList.size() == 0) {
            img_photo.setImageResource(R.mipmap.default_picture);
        } else {
            ImageLoader.getInstance()
                    .loadImageWithResource(mContext, "file:///" + photoList.get(0), img_photo,
                            R.mipmap.default_icon);
        }
    }

    //获取输入框的内容
    private void getEditTextContent() {
        // Name and email are trimmed but the password is not, so a password of only spaces passes
        // the isEmpty check and reaches the branch that shows nothing.
        String UserName = vt_regise_name_edittext.getText().toString().trim();
        String UserEmail = vt_regise_email_edittext.getText().toString().trim();
        String UserPassword = vt_regise_re_password_edittext.getText().toString();

        // Checks run in a fixed order and only the first failing one shows a toast: empty name,
        // empty email, empty password, then name characters, password characters and email format.
        if (UserName.isEmpty()) {
            ToastUtils.postToast(R.string.tv_regise_name_hint);
        } else if (UserEmail.isEmpty()) {
            ToastUtils.postToast(R.string.tv_regise_email_hint);
        } else if (UserPassword.isEmpty()) {
            ToastUtils.postToast(R.string.tv_regise_password_hint);
        } else if (UserName.trim().isEmpty() || UserEmail.trim().isEmpty() || UserPassword.trim().isEmpty()) {
            // whitespace-only input: nothing is shown
        } else if (!StringUtils.isValidName(UserName)) {
            ToastUtils.postToast(R.string.name_have_illegal_char);
        } else if (!StringUtils.isValidPassword(UserPassword)) {
            ToastUtils.postToast(R.string.password_have_illegal_char);
        } else if (!StringUtils.isEmail(UserEmail)) {//邮箱不正确
            ToastUtils.postToast(R.string.email_notright_input);
        } else {
            // Only input that passes every check reaches the request, with a fixed sex code of 4
            // and a fixed birthday.
            registerNetRequest(UserEmail, UserName, UserPassword, number, 4, "1990-01-01");
        }
    }

    /**
     * Register网络请求
     */
    private void registerNetRequest(String email, String name, String password, String number,
                                    int sex, String birth) {
        // Without a network the parameters are not built and no loading dialog is shown.
        if (!NetworkHelper.isNetworkAvailable(BaseApplication.getContext())) {
            ToastUtils.postToast(R.string.http_loading_error);
            return;
        }
        // The dialog shown here is dismissed in doOnTerminate, after either success or failure.
        LoadingDialogUtil.showLoadingRes(this, R.string.loading);
        HashMap<String, String> params = new HashMap<>();//传递参数
        // nullToDefault turns null values into empty strings, so each key is present; for example,
        // a null number is sent as an empty mobile value.
        params.put("username", StringUtils.nullToDefault(name, ""));
        params.put("password", StringUtils.nullToDefault(password, ""));
        params.put("email", StringUtils.nullToDefault(email, ""));
        params.put("mobile", StringUtils.nullToDefault(number, ""));
        params.put("birthday", StringUtils.nullToDefault(birth, ""));
        params.put("usersex", String.valueOf(sex));
        // Third-party fields are added only after a social sign-in has set userBean, so the form
        // request then also carries that account's id and token.
        if (userBean != null) {
            params.put("avatarurl", StringUtils.nullToDefault(userBean.getUserPic(), ""));
            params.put("loginid", StringUtils.nullToDefault(userBean.getUserId(), ""));
            params.put("token", StringUtils.nullToDefault(userBean.getToken(), ""));
            params.put("thirdname", StringUtils.nullToDefault(userBean.getUserName(), ""));
        }
        // LoginType is read when the request is sent; on the form path it is 5, giving
        // logintype=5.
        params.put("logintype", String.valueOf(LoginType));
        //关联到生命周期
        ApiRepository2.getInstance()
                .registerUser(params, "img1", photoList)
                .compose(bindToLifecycle())
                .doOnTerminate(() -> LoadingDialogUtil.dismissDialogFragments(mContext))
                .subscribe(new RequestObserver() {
                    @Override
                    public void onFailure(Throwable e) {
                        ToastUtils.postToast(R.string.http_loading_error);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // Only a UserBean counts as success. Any other non-null data is cast to
                        // String and shown as the server message, and null shows the generic
                        // network error.
                        if (data instanceof UserBean) {
                            UserBean user = (UserBean) data;
                            // Level 1, the praise honor text and score 0 are set locally, and the
                            // email is copied from the sent parameters before the user is saved.
                            user.setUserLevel(1);
                            user.setUserHonor(getString(R.string.tv_user_praise));
                            user.setUserScore(0);
                            user.setEmail(params.get("email"));
                            //登录成功保存userbean
                            LoginManager2.getInstance().onLoginSuccess(user, LoginType);
                            //弹出登录成功提示
                            ToastUtils.showToastText(getString(R.string.user_login_success_tip));
                            // The result is set before onBackPressed so it is in place when the
                            // activity closes.
                            setResult(VT_REGSITER_SUCCESS);
                            onBackPressed();
                        } else {
                            if (data != null) {
                                ToastUtils.postToastText((String) data);
                            } else {
                                ToastUtils.postToast(R.string.http_loading_error);
                            }
                        }
                    }
                });
    }

    /**
     * Logs a Register event with an empty category and the given label.
     */
    private void googleAnalyticsLoginEvent(String label) {
        AnalyticsTracker.getInstance().trackEvent("", "Register", label);
    }

    @Override
    public void onSocialBackSuccess(UserBean user) {
        // The profile is kept so that a later form registration sends its third-party fields.
        this.userBean = user;
        // A null token, picture, birthday or email becomes an empty string and a missing sex
        // becomes 1, so thirdLogin receives no null in these fields.
        user.setToken(StringUtils.nullToDefault(user.getToken(), ""));
        user.setUserPic(StringUtils.nullToDefault(user.getUserPic(), ""));
        if (user.getSex() == null) {
            user.setSex(1);
        }
        user.setBirthday(StringUtils.nullToDefault(user.getBirthday(), ""));
        user.setEmail(StringUtils.nullToDefault(user.getEmail(), ""));
        startThiredLogin(user);
    }

    /**
     * A cancelled or failed social sign-in leaves the screen as it is and shows no message.
     */
    @Override
    public void onSocialBackCancel() {

    }

    @Override
    public void onSocialBackFailure(Throwable error) {

    }

    /**
     * 第三方登录网络请求
     */
    private void startThiredLogin(UserBean user) {
        // Unlike registerNetRequest, this check uses isNetworkConnected with the activity context.
        if (NetworkHelper.isNetworkConnected(mContext)) {//判断网络是否可用
            //登陆过程中加载状态
            LoadingDialogUtil.showDefaultLoading(mContext);
            //进行登陆请求
            ApiRepository2.getInstance()
                    .thirdLogin(user)
                    .compose(bindToLifecycle())
                    .doOnTerminate(() -> LoadingDialogUtil.dismissDialogFragments(mContext))
                    .subscribe(new RequestObserver() {
                        @Override
                        public void onFailure(Throwable e) {
                            ToastUtils.postToast(R.string.user_login_error);
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // On success the user is saved with the LoginType of the pressed
                            // button, two analytics events are logged and HumorManager listeners
                            // are notified, and then the result is set and the screen goes back.
                            // Any data that is not a UserBean shows user_login_error.
                            if (data instanceof UserBean) {
                                UserBean user = (UserBean) data;
                                //登录成功保存userbean
                                LoginManager2.getInstance().onLoginSuccess(user, LoginType);
                                googleAnalyticsLoginEvent("Login Success");
                                googleAnalyticsLoginEvent(LoginType);
                                //通知全部登陆成功界面
                                HumorManager.getInstance().notifyListeners();
                                //弹出登录成功提示
                                ToastUtils.showToastText(getString(R.string.user_login_successed));
                                setResult(VT_REGSITER_SUCCESS);
                                onBackPressed();
                            } else {
                                ToastUtils.postToast(R.string.user_login_error);
                            }
                        }
                    });
        } else {
            ToastUtils.postToast(R.string.http_loading_error);
        }
    }

    /**
     * Maps the login type to an action name: 1 gives FaceBookLogin, 4 gives GoogleLogin, and any
     * other value, such as the form's 5, gives APPLogin.
     */
    private void googleAnalyticsLoginEvent(int loginType) {
        String action = "APPLogin";
        if (loginType == 1) {
            action = "FaceBookLogin";
        } else if (loginType == 4) {
            action = "GoogleLogin";
        }
        AnalyticsTracker.getInstance().trackEvent("Login First open", action, "Login Success");
    }

    /**
     * Enables the register button only when the name, email and password fields are all non-empty;
     * the text is not trimmed, so spaces count as content.
     */
    private class RegisterInputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The local named password holds the email field's text, and userPwd holds the
            // password field's text.
            Editable userName = getNameEditText(RegisterActivity.this).getText();
            Editable password = getEmailEditText(RegisterActivity.this).getText();
            Editable userPwd = getRePasswordEditText(RegisterActivity.this).getText();
            if (TextUtils.isEmpty(userName)) {
                getRegisterBtn(RegisterActivity.this).setEnabled(false);
            } else {
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(userPwd)) {
                    getRegisterBtn(RegisterActivity.this).setEnabled(false);
                } else {
                    getRegisterBtn(RegisterActivity.this).setEnabled(true);
                }
            }
        }
    }

    /**
     * These static accessors read private fields or call private methods of the given instance;
     * the input watcher uses the field getters.
     */
    static int getLoginType(RegisterActivity registerActivity) {
        return registerActivity.LoginType;
    }

    static TextView getRegisterBtn(RegisterActivity registerActivity) {
        return registerActivity.registerBtn;
    }

    static EditText getEmailEditText(RegisterActivity registerActivity) {
        return registerActivity.vt_regise_email_edittext;
    }

    static EditText getNameEditText(RegisterActivity registerActivity) {
        return registerActivity.vt_regise_name_edittext;
    }

    static EditText getRePasswordEditText(RegisterActivity registerActivity) {
        return registerActivity.vt_regise_re_password_edittext;
    }

    static void reportLoginEvent(RegisterActivity registerActivity, String label) {
        registerActivity.googleAnalyticsLoginEvent(label);
    }

    static void reportLoginTypeEvent(RegisterActivity registerActivity, int loginType) {
        registerActivity.googleAnalyticsLoginEvent(loginType);
    }
}
