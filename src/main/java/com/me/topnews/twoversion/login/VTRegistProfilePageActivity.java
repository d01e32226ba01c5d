/*
 * Collects a new account's profile (name, gender, birthday, optional photo and, on the normal
 * path, email and password) and sends it for registration. onCreate builds the result handler,
 * reads the phone number and intentType from the launching intent, then wires the views. When
 * intentType is 30014 the screen is prefilled from a UserBean and registers through
 * getThiredRegist; otherwise it validates every field and registers through getNormalRegist.
 * Request outcomes arrive as Message codes in the handler, which toasts, saves user info and
 * finishes, or forwards to VTThiredLogRegistPasswordActivity when the name is taken.
 */
package com.me.topnews.twoversion.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daldavex.norvano.R;
import com.quatalor.pictrueselector.MultiImageSelectorActivity;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.UserBean;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.logic.HttpRequestLogic;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.manager.MQTTPushManager;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.ImageItem;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.util.VerificationUtil;
import com.me.topnews.util.wheel.WheelMain;
import com.me.topnews.view.CircleImageView;
import com.me.topnews.view.TopNewsToast;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Depends on inherited BaseActivity members used below: isClick, showDialog, dismissDialog,
 * startActivityForResultWithData, setContentViewWithId and the BaseOnClick/setThisClick hooks.
 */
public class VTRegistProfilePageActivity extends BaseActivity {

    private final String TAG = "VTRegistProfilePageActivity";

    private TextView vt_regise_continue_layout;
    private RelativeLayout timePickerContainer;
    private EditText vt_regise_name_edittext;
    private EditText vt_regise_email_edittext;
    private EditText vt_regise_password_edittext;
    private EditText vt_regise_re_password_edittext;
    private ImageView vt_regise_boy_mageview_select;
    private ImageView vt_regise_girl_mageview_select;
    private WheelMain wheelMain;
    /**
     * BOY and GRIAL are the gender codes kept in usersex, stored in the cache, copied into
     * userBean.Sex and sent with the registration request.
     */
    private static int BOY = 4;
    private static int GRIAL = 8;
    /**
     * Starts as BOY so a gender is always sent, even if the user never taps a gender mark.
     */
    private int usersex = BOY;
    private HttpRequestLogic httpRequestLogic;
    /**
     * The two clients are kept only so onDestroy can cancel their pending requests;
     * asyncHttpClientNor holds the 30014-path request and asyncHttpClientThird the normal one.
     */
    private AsyncHttpClient asyncHttpClientNor;
    private AsyncHttpClient asyncHttpClientThird;
    private Handler handler;

    /**
     * Holds the birthday as yyyy-MM-dd while showBirthday seeds the date wheel.
     */
    private String strTime;
    private int LoginType = 0;

    public static final int VT_REGSITER_SUCCESS = 2034;

    /**
     * Regist_Success to Regist_NameExist are the Message.what values that the handler's switch
     * dispatches on.
     */
    public static final int Regist_Success = 0;
    public static final int Regist_Failed = 1;
    public static final int Regist_ContectFailed = 2;
    public static final int Regist_NameExist = 3;
    /**
     * Phone number taken from the launching intent; it is cached and sent with the normal
     * registration.
     */
    private String number;

    /**
     * Read from the intent; the value 30014 selects the prefilled getThiredRegist path throughout
     * the class.
     */
    private int intentType;
    private UserBean userBean;

    private CircleImageView img_photo;
    private static final int REQUEST_READ_EXTERNAL_STORAGE_PERMISSION = 0xe3;
    /**
     * Replaced, not appended, each time the image selector returns; only its first path is shown
     * and uploaded.
     */
    private ArrayList<String> photoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleAnalyticsUtils.getInstance().screen("Register");
        // The handler must exist before any request can start, and initData must run before
        // initView because the view setup reads intentType and userBean.
        resultHandle();
        initData();
        initView();
        // Runs last because it attaches a listener to the continue button that initView looks up.
        setThisClick();
    }

    private void resultHandle() {
        // Every branch ends at dismissDialog below, which closes the progress dialog opened in
        // startRegist whatever the outcome.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case Regist_ContectFailed:
                        CustomToast.showToast(VTRegistProfilePageActivity.this,
                                getString(R.string._toast_network_disconnected));
                        break;
                    case Regist_Failed:
                        // The failure text is read from the message data under key "Regist"; when
                        // it is absent the network-disconnected toast is shown instead.
                        Object registMessage = msg.getData().get("Regist");
                        String remessage = registMessage != null ? registMessage.toString() : null;
                        if (remessage != null) {
                            CustomToast.showToast(VTRegistProfilePageActivity.this, remessage);
                        } else {
                            CustomToast.showToast(VTRegistProfilePageActivity.this,
                                    getString(R.string._toast_network_disconnected));
                        }
                        break;
                    case Regist_Success:
                        Tools.debugger(TAG, "Regist_Success");
                        // User info is saved before finish so the stored account state is in place
                        // when the calling screen receives VT_REGSITER_SUCCESS.
                        saveInfo();
                        TopNewsToast.Toast_center_Successful(getString(R.string.str_regist_success));
                        MQTTPushManager.getInstance().appAccountChanged();
                        setResult(VT_REGSITER_SUCCESS);
                        finish();
                        overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
                        break;
                    case Regist_NameExist:
                        CustomToast.showToast(R.string.regist_name_exist_hint);
                        CustomToast.showToast(getResources().getString(R.string.regist_name_exist_hint));
                        // On the normal path userBean is null, so a taken name only toasts and the
                        // user stays here to change it.
                        if (userBean == null) {
                            break;
                        }
                        Bundle bundle = new Bundle();
                        // The gender and wheel date chosen on this screen replace the prefilled
                        // values before userBean is forwarded.
                        userBean.Sex = usersex;
                        userBean.Birthday = wheelMain.getTime();

                        bundle.putSerializable("UserInfo", userBean);
                        bundle.putString("LoginName", vt_regise_name_edittext.getText().toString());
                        bundle.putInt("LoginType", LoginType);
                        // Request code 30015 is matched in onActivityResult; a 30015 result from
                        // the next screen makes this one finish as well.
                        startActivityForResultWithData(bundle, VTThiredLogRegistPasswordActivity.class,
                                "UserInfoIntent", R.anim.start_slide_in, R.anim.start_slide_out,
                                30015);
                        break;

                    default:
                        break;
                }
                dismissDialog();
            }
        };
    }

    private void initData() {
        httpRequestLogic = new HttpRequestLogic();
        Intent intent = getIntent();
        // The launching intent must carry a bundle extra named MobileNumber; getBundleExtra
        // returns null without it and the next line would throw.
        Bundle bundle = intent.getBundleExtra("MobileNumber");
        number = bundle.getString("MobileNumberBundle");
        intentType = bundle.getInt("IntentType");

        // Only the 30014 path supplies a UserBean and LoginType; elsewhere userBean stays null, so
        // every userBean access is guarded by intentType.
        if (intentType == 30014) {
            userBean = (UserBean) bundle.getSerializable("UserInfo");
            LoginType = bundle.getInt("LoginType");
        }
    }

    private void initView() {

        findViewById(R.id.activity_vt_regise_profilepage_tv_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doBack(v);
                    }
                });
        img_photo = findViewById(R.id.activity_vt_regise_profilepage_add_pic);
        vt_regise_continue_layout = findViewById(R.id.activity_vt_regise_profilepage_tv_join_now);
        vt_regise_name_edittext = findViewById(R.id.activity_vt_regise_profilepage_tv_login_username);
        vt_regise_email_edittext = findViewById(R.id.activity_vt_regise_profilepage_tv_login_email);
        vt_regise_re_password_edittext = findViewById(R.id.activity_vt_regise_profilepage_tv_login_confirm_password);
        vt_regise_boy_mageview_select = findViewById(R.id.activity_vt_regise_profilepage_tv_boy_check);
        vt_regise_girl_mageview_select = findViewById(R.id.activity_vt_regise_profilepage_tv_grial_check);


        vt_regise_name_edittext.addTextChangedListener(new editTextWatcher());


        timePickerContainer = findViewById(R.id.activity_vt_regise_profilepage_conatiner);
        Typeface goTypeFace = SystemUtil.getGOTypeFace();
        vt_regise_name_edittext.setTypeface(goTypeFace);
        vt_regise_re_password_edittext.setTypeface(goTypeFace);
        // Name and gender are prefilled only from a UserBean; the birthday wheel is set up on
        // every path, because getTime is read from it when submitting.
        if (intentType == 30014) {
            showUserName();
            showGender();
        }
        showBirthday();
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePhoto();
            }
        });
    }

    //选照片
    private void choosePhoto() {
        getPhotoAndCameraPermission();
    }

    /**
     * Both storage read and camera must already be granted to open the selector directly; if
     * either is missing both are requested together.
     */
    public void getPhotoAndCameraPermission() {
        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED
                && hasCameraPermission == PackageManager.PERMISSION_GRANTED) {
            chooseImage();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    REQUEST_READ_EXTERNAL_STORAGE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_EXTERNAL_STORAGE_PERMISSION:
                // Only the first result decides, which is READ_EXTERNAL_STORAGE by the order of
                // the request, so a denied camera alone does not block opening the selector.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chooseImage();
                } else {
                    // Permission Denied
                    CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void chooseImage() {
        // The chosen paths come back through onActivityResult under
        // MultiImageSelectorActivity.REQUEST_IMAGE with the "select_result" extra.
        MultiImageSelectorActivity
                .newInstance(this, 1, true, null);
    }

    private void changeUserPhoto() {
        // An empty list restores the default picture; otherwise the first local path is loaded as
        // a file URI string into the circular view.
        if (photoList.size() == 0) {
            img_photo.setImageResource(R.drawable.login_log);
        } else {
            TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage("file:///" +
                    photoList.get(0), img_photo, ImageLoaderOptions.NORMAL_OPTION);
        }
    }

    private void showUserName() {
        if (intentType == 30014) {
            vt_regise_name_edittext.setText(userBean.UserName);
            // An empty or missing name leaves the field blank for the user to type; a name failing
            // isUserName is still shown, but with a warning toast so it can be edited before
            // submitting.
            if (userBean.UserName == null || userBean.UserName.equals("")) {

            } else {
                vt_regise_name_edittext.setText(userBean.UserName);
                if (!VerificationUtil.isUserName(userBean.UserName)) {
                    CustomToast.showToast(getResources().getString(R.string.input_true_name));

                }
            }
        }
    }

    private void showGender() {
        // A null Sex and any value other than BOY or GRIAL both fall back to BOY, so usersex
        // always ends up as one of the two codes.
        if (userBean.Sex != null) {
            if (userBean.Sex == BOY) {
                vt_regise_boy_mageview_select.setImageResource(R.drawable.vt_icon_yes_push);
                vt_regise_girl_mageview_select.setImageResource(R.drawable.vt_icon_yes_nor);
                usersex = BOY;
            } else if (userBean.Sex == GRIAL) {
                vt_regise_girl_mageview_select.setImageResource(R.drawable.vt_icon_yes_push);
                vt_regise_boy_mageview_select.setImageResource(R.drawable.vt_icon_yes_nor);
                usersex = GRIAL;
            } else {
                vt_regise_boy_mageview_select.setImageResource(R.drawable.vt_icon_yes_push);
                vt_regise_girl_mageview_select.setImageResource(R.drawable.vt_icon_yes_nor);
                usersex = BOY;
            }
        } else {
            vt_regise_boy_mageview_select.setImageResource(R.drawable.vt_icon_yes_push);
            vt_regise_girl_mageview_select.setImageResource(R.drawable.vt_icon_yes_nor);
            usersex = BOY;
        }
    }


    private void showBirthday() {
        wheelMain = new WheelMain(timePickerContainer);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        if (intentType == 30014) {
            if (userBean.Birthday != null) {
                // Birthday must hold three slash-separated parts, which are reversed into
                // yyyy-MM-dd; for example "15/06/1995" gives part1 "1995", part2 "06", part3 "15"
                // and strTime "1995-06-15".
                String[] parts = (new String(userBean.Birthday)).split("/");
                String part1 = parts[2];
                String part2 = parts[1];
                String part3 = parts[0];
                strTime = part1 + "-" + part2 + "-" + part3;
            } else {
                // Without a stored birthday the current date is formatted, so its month and day
                // seed the wheel.
                Date curDate = new Date(System.currentTimeMillis());
                strTime = formatter.format(curDate);
            }
        } else {
            Date curDate = new Date(System.currentTimeMillis());
            strTime = formatter.format(curDate);
        }
        String[] strs = strTime.split("-");
        // The year is 1990 unless a known birthday supplies it; the month and day come from
        // strTime. For "1995-06-15" the picker starts at 1995, month index 5, day 15, because the
        // month is shifted to zero-based.
        int YEAR = (intentType == 30014 && userBean.Birthday != null)
                ? Integer.parseInt(strs[0]) : Integer.parseInt("1990");
        int MONTH = Integer.parseInt(strs[1]) - 1;
        int DAY = Integer.parseInt(strs[2]);
        wheelMain.initDateTimePicker(YEAR, MONTH, DAY);
    }


    @Override
    protected void setThisClick() {
        super.setThisClick();
        // The continue button's id is the join_now case that BaseOnClick below handles.
        vt_regise_continue_layout.setOnClickListener(new onBtnClick());
    }


    @Override
    protected void BaseOnClick(View v) {
        super.BaseOnClick(v);
        switch (v.getId()) {
            case R.id.activity_vt_regise_profilepage_tv_join_now:
                /**
                 * 隐藏键盘
                 */
                if (getCurrentFocus() != null) {
                    // The keyboard is hidden before validation so the toasts and the progress
                    // dialog are not covered.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }

                // The 30014 path checks only the name; the normal path also needs email and
                // password.
                if (intentType == 30014) {
                    getThiredEditTextContent();
                } else {
                    getEditTextContent();
                }
                break;
        }
    }


    /**
     * Rejects a blank or isUserName-failing name; either rejection toasts and resets isClick
     * without sending a request.
     */
    private void getThiredEditTextContent() {
        String editName = vt_regise_name_edittext.getText().toString();
        if (editName.trim().isEmpty()) {
            CustomToast.showToast(this,
                    getResources().getString(R.string.find_code_please_enter_username));
            isClick = false;
        } else {
            if (VerificationUtil.isUserName(editName)) {
                // Email and password are passed as empty strings, since the 30014 request does not
                // use them.
                startRegist("", editName, "", number, wheelMain.getTime(), usersex);
            } else {
                CustomToast.showToast(this, getString(R.string.input_true_name));
                isClick = false;
            }
        }
    }

    private void getEditTextContent() {
        String editName = vt_regise_name_edittext.getText().toString();
        String editEmail = vt_regise_email_edittext.getText().toString();
        String editRePassword = vt_regise_re_password_edittext.getText().toString();
        // Checks run in order: blank name, blank email, blank password, then name format, password
        // format and email format, and the first failure wins. For example, a valid name and
        // password with the email "abc" ends at email_address_err.
        if (editName.trim().isEmpty()) {
            CustomToast.showToast(this,
                    getResources().getString(R.string.find_code_please_enter_username));
            isClick = false;
        } else if (editEmail.trim().isEmpty()) {
            CustomToast.showToast(this,
                    getResources().getString(R.string.email_address_empty));
            isClick = false;
        } else if (editRePassword.trim().isEmpty()) {
            CustomToast.showToast(this,
                    getResources().getString(R.string.find_code_please_enter_password));
            isClick = false;
        } else if (!editName.trim().isEmpty() && !editEmail.trim().isEmpty() && !editRePassword.trim().isEmpty()) {
            if (VerificationUtil.isUserName(editName)) {
                if (VerificationUtil.isPassword(editRePassword)) {
                    if (!VerificationUtil.isEmail(editEmail)) {
                        CustomToast.showToast(this, getString(R.string.email_address_err));
                        isClick = false;
                    } else {
                        Tools.debugger(TAG, "符合条件");
                        startRegist(editEmail, editName, editRePassword, number,
                                wheelMain.getTime(), usersex);
                    }
                } else {
                    CustomToast.showToast(this, getString(R.string.vt_regise_password_textview_hint));
                    isClick = false;
                }

            } else {
                CustomToast.showToast(this, getString(R.string.input_true_name) + ","
                        + getString(R.string.vt_regise_name_textview_hint));
                isClick = false;
            }
        }


    }

    private void startRegist(String email, String userName, String
            password, String number, String birthday, int gender) {
        // Without a network the request is skipped, a toast shown and isClick reset, and nothing
        // is cached.
        if (NetUtil.isNetEnable(AppApplication.getApp())) {
            GoogleAnalyticsUtils.getInstance().event("Register");
            showDialog(this, 10014);
            // Phone number, birthday and gender are cached under keys suffixed with the current
            // user id before the request is sent, so they remain stored whether or not
            // registration succeeds.
            CacheUtils.putString(this, "telphone_key" + ConfigManager.getUserId(this), number);
            CacheUtils.putString(this, "age_select_key" + ConfigManager.getUserId(this), birthday);
            CacheUtils.putInt(this, "gender_key" + ConfigManager.getUserId(this), gender);
            HttpResultLogic httpResultLogic = new HttpResultLogic();
            // The result logic is given the handler from resultHandle, whose switch turns Regist_*
            // codes into toasts or navigation.
            httpResultLogic.setHandler(handler);
            if (intentType == 30014) {
                // The 30014 request sends the typed name together with the prefilled picture, user
                // id, token, LoginType and original user name; the email and password arguments
                // are empty.
                asyncHttpClientNor = httpRequestLogic.getThiredRegist(httpResultLogic,
                        userName, "", "", "", gender, birthday,
                        userBean.getUserPic(), userBean.UserId, userBean.token,
                        LoginType, userBean.getUserName(),
                        HttpResultLogic.HttpResultType.Regist);
            } else {

                // A missing photo, or a failure while opening it, leaves the stream null and the
                // registration still goes ahead without a picture.
                InputStream userPhotoStrea = null;
                try {
                    if (photoList != null && photoList.size() > 0) {
                        userPhotoStrea = ImageItem.getInputStream(photoList.get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                asyncHttpClientThird = httpRequestLogic.getNormalRegist(httpResultLogic,
                        email, userName,
                        password, number, gender, birthday,
                        userPhotoStrea,
                        HttpResultLogic.HttpResultType.Regist);
            }
        } else {
            CustomToast.showToast(this, getString(R.string._toast_network_disconnected));
            isClick = false;
        }

    }

    /**
     * Switches the two gender marks and usersex; views with other ids are ignored.
     */
    public void RegistOnClick(View view) {
        switch (view.getId()) {
            case R.id.activity_vt_regise_profilepage_tv_boy_check:
                vt_regise_boy_mageview_select.setImageResource(R.drawable.register_sex_selected);
                vt_regise_girl_mageview_select.setImageResource(R.drawable.register_sex_unselected);
                usersex = BOY;
                break;
            case R.id.activity_vt_regise_profilepage_tv_grial_check:
                vt_regise_girl_mageview_select.setImageResource(R.drawable.register_sex_selected);
                vt_regise_boy_mageview_select.setImageResource(R.drawable.register_sex_unselected);
                usersex = GRIAL;
                break;
        }
    }

    @Override
    public void SetContentView() {
        setContentViewWithId(R.layout.activity_vt_regise_profilepage);
    }

    @Override
    public void doBack(View view) {
        super.doBack(view);
        overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this screen with the closing slide animation; false is returned for every
        // key, so the event is reported as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A 30015 result from the password screen is passed on to this screen's caller as 30011,
        // so both screens close together.
        if (requestCode == 30015) {
            if (resultCode == 30015) {
                setResult(30011);
                finish();
                overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
            }
        } else if (requestCode == MultiImageSelectorActivity.REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                // Clearing first keeps at most the latest selection, so changeUserPhoto and the
                // upload use its first entry.
                photoList.clear();
                photoList.addAll(path);
                changeUserPhoto();
            }
        }
    }

    private void saveInfo() {
        // The normal path records the email as bound and writes fixed values to the database,
        // while the 30014 path records it unbound and stores the UserBean's id, LoginType, token
        // and user name.
        if (intentType != 30014) {
            CacheUtils.putBoolean(this, CacheUtils.IsBindEmailKey(), true);
            TopNewsDBHelper.getInstance(this).updateSomeUserInfo("", 5, "", "");
        } else {
            CacheUtils.putBoolean(this, CacheUtils.IsBindEmailKey(), false);
            TopNewsDBHelper.getInstance(this).updateSomeUserInfo(userBean.getUserId(),
                    LoginType, userBean.getToken(), userBean.getUserName());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any registration still pending once the screen is destroyed; each client is null
        // until its request was started.
        if (asyncHttpClientNor != null) {
            asyncHttpClientNor.cancelAllRequests(true);
        }
        if (asyncHttpClientThird != null) {
            asyncHttpClientThird.cancelAllRequests(true);
        }
    }


    /**
     * Shows a long toast after each edit that leaves the name field blank, using the application
     * context.
     */
    class editTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable s) {
            if (vt_regise_name_edittext.getText().toString().trim().isEmpty()) {
                Toast.makeText(AppApplication.getApp(),
                        R.string.vt_regise_name_textview_hint, Toast.LENGTH_LONG).show();
            }
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    }
}
