/*
 * Shows and edits the signed-in user's profile: avatar and cover image, gender, birthday,
 * signature, email binding and three social-account bindings. The screen starts from the UserBean
 * passed under the intent extra "person" and asks the server for fresh info. When that reply
 * reaches the shared handler, everything is redrawn from UserData and TopNewsDBHelper. Gender and
 * signature saves and image uploads go out directly, while the other edits open child screens
 * whose results come back through onActivityResult and are re-read from the local database. Social
 * bindings go through SocialLoginManage, whose onGetProfile callback starts the server bind
 * request.
 */
package com.me.topnews;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.quatalor.pictrueselector.MultiImageSelectorActivity;
import com.facebook.FacebookSdk;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.UserBean;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.logic.HttpRequestLogic;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.manager.PersonHomePageManager;
import com.me.topnews.manager.SocialLoginManage;
import com.me.topnews.personsetting.AgeSelectActivity;
import com.me.topnews.personsetting.BindMobileNumberActivity;
import com.me.topnews.personsetting.GenderActivity;
import com.me.topnews.personsetting.SignatureSettingActivity;
import com.me.topnews.twoversion.login.BindEmailActivity;
import com.me.topnews.twoversion.login.ThirdPartyBindActivity;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.ImageItem;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.util.UserData;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Acts as click listener for its own rows and as the SocialLoginManage delegate, so authorization
 * callbacks such as onGetProfile return to this instance.
 */
public class PersonalSettingsPageActivity extends BaseActivity implements View.OnClickListener, SocialLoginManage.SocialLoginManageDelegate {

    private static String TAG = PersonalSettingsPageActivity.class.getSimpleName();
    /**
     * Request codes handed to the image selector; onActivityResult tells an avatar pick (22) from
     * a cover pick (23) by them.
     */
    public static int REQUEST_IMAGE_CHANGE_USERPHOTO = 22;
    public static int REQUEST_IMAGE_CHANGE_BACKGROUNDIMAGE = 23;
    /**
     * Set by onClick just before choosePhoto and read later by chooseImage. chooseImage may run
     * only after the permission dialog returns, so this flag has to carry the choice across that
     * round trip.
     */
    private static boolean isUserPhoto = false;
    private ImageLoader imageLoader;

    private ImageView personal_homepage_imageview;
    private TextView personal_homepage_textview_email_is;
    private View personal_homepage_textview_email_reddot;
    private TextView personal_homepage_textview_gl_is;
    private TextView personal_homepage_textview_tw_is;
    private TextView personal_homepage_textview_name;
    private TextView personal_homepage_textview_age;
    EditText personal_homepage_textview_number_bind;
    EditText personal_homepage_textview_about_me;
    private RelativeLayout personal_homepage_relative_number_bind;
    private RelativeLayout personal_homepage_relative_gender;
    private RelativeLayout personal_homepage_relative_email;
    private RelativeLayout personal_homepage_relative_fb;
    private RelativeLayout personal_homepage_relative_gl;
    private RelativeLayout personal_homepage_relative_password;
    private RelativeLayout personal_homepage_relative_age;
    private RelativeLayout personal_homepage_relative_tw;
    private RelativeLayout personal_homepage_relative_about_me;
    private ImageView personal_homepage_background;
    /**
     * Profile being edited. It is first taken from the intent, then replaced by the UserData copy
     * whenever fresh info or a new avatar arrives.
     */
    private UserBean user;
    /**
     * Gender code: 4 selects the male option and 8 the female one in showGender. savePersonInfo
     * sends 1 for anything but 4, 8 or 2.
     */
    private int gender;
    /**
     * Passed to showDialog by the save and upload paths.
     */
    private final int resultCode_PersonalHomepageActivity = 10012;
    private final int intent_showHeaderActivity = 10013;
    private final int intent_passwordActivity = 10011;
    private final int intent_problemActivity = 10012;
    private final int intent_genderActivity = 10021;
    private final static int REQUEST_CAMERA = 100;
    private final static int REQUEST_READ_EXTERNAL_STORAGE_PERMISSION = 228;
    private final static int REQUEST_READ_camera_PERMISSION = 229;
    private final int intent_ageActivity = 10022;
    private final int intent_aboutMeActivity = 10023;
    private final int intent_numberBindActivity = 10024;
    private AsyncHttpClient asyncHttpClient;
    private AsyncHttpClient asyncHttpClientLogin;
    private AsyncHttpClient asyncHttpClientSaveHead;
    private TextView tv_male;
    private TextView tv_female;
    private TextView tv_abortme;
    private TextView tv_age_content;
    private String brithday;
    private AsyncHttpClient asyncHttpClientInfo;
    private String userSign;
    private String telphone;
    /**
     * Email binding state read from the database under type 5. 4 means bound, 8 means awaiting
     * verification, and 2 or any other value counts as unbound; goBind picks the BindEmailActivity
     * mode from it.
     */
    private int operateType = 0;
    private String emailName;
    private String faceBookName;
    /**
     * Per-service binding states, where 4 means bound. showThiredthBind fills them and
     * isRemoveThiredBind compares them.
     */
    private int operateType_ThiredthBind_facebook = 0;
    private String twitterName;
    private int operateType_ThiredthBind_Twitter = 0;
    private int operateType_ThiredthBind_Google = 0;
    private TextView personal_homepage_textview_fb_is;
    private String googleName;
    /**
     * Service being bound (1, 2 or 4). onClick sets it before authorization because
     * startThiredLogin and handler case 3 read this field rather than a parameter.
     */
    private int ThirdParty_LoginType = 1;
    /**
     * Profile returned by onGetProfile; handler case 3 stores its name, id and token once the
     * server accepts the bind.
     */
    private UserBean userThiredInfo;
    private HttpRequestLogic httpRequestLogic;
    private Handler handler;
    /**
     * Result of getUserShowPassWord. Only value 1 keeps the password and email rows visible and
     * lifts the keep-one-bound rule in isRemoveThiredBind.
     */
    private int accountType;
    private static final int SIGN_IN_REQUEST_CODE = 10;
    /**
     * Local path of the picked avatar, kept so handler case 0 can show the file after the upload
     * succeeds.
     */
    private String USerPic = null;
    private String BackGorndImage = null;
    /**
     * Message codes matched in the handler for avatar upload replies (0 to 2) and user info
     * replies (6 and 7).
     */
    public static final int PersonalHeader_Success = 0;
    public static final int PersonalHeader_Failed = 1;
    public static final int PersonalHeader_ContectFailed = 2;
    public static final int GetUserInfo_Success = 6;
    public static final int GetUserInfo_Failed = 7;
    private Bitmap bitmap;
    private String imgPath;
    private File mTmpFile;
    private TextView tv_change_cover;
    private TextView tv_change_user_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FacebookSdk.sdkInitialize(AppApplication.getApp());
        // resultHandle must run before getData, because getData calls getUserInfo, which hands the
        // handler to the request. getData must in turn precede any SetContentView call, since
        // initData reads user and imageLoader.
        resultHandle();
        getData();
        super.onCreate(savedInstanceState);

        GoogleAnalyticsUtils.getInstance().screen("User Profile");
        // Registers this activity as the delegate so authorized profiles reach onGetProfile.
        SocialLoginManage.getInstance().initSocialLoginManage(this,this);
    }

    /**
     * Builds the one handler given to every HttpResultLogic created in this class. It is created
     * in onCreate on the main thread, so info, bind, save and avatar replies are all handled there
     * through one switch.
     */
    private void resultHandle() {
        // Reply codes: 0 to 2 end the avatar upload and 3 to 5 end a third-party bind. 6 carries
        // fresh user info. 1001 stores gender and closes the screen, while 1002 and 1003 close the
        // dialog and toast. Unlisted codes, such as GetUserInfo_Failed (7), fall to default and are ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case PersonalHeader_Success:
                        dismissDialog();
                        // Shows the local file just uploaded, reloads user from UserData so later
                        // steps see the new picture, then notifies header listeners.
                        TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage("file:///" + USerPic, personal_homepage_imageview, ImageLoaderOptions.NORMAL_OPTION);
                        user = UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo();
                        Interfaces.sharedInstance().startHeaderChangeNotify();
                        break;
                    case PersonalHeader_Failed:
                        dismissDialog();
                        CustomToast.showToast(PersonalSettingsPageActivity.this, getString(R.string.vt_save_header_file));
                        break;
                    case PersonalHeader_ContectFailed:
                        dismissDialog();
                        CustomToast.showToast(PersonalSettingsPageActivity.this, getString(R.string._toast_network_disconnected));
                        break;
                    case 3:
                        SocialLoginManage.getInstance().dismissionProgressDialog();
                        // Records the new bind in the database as state 4 for the service in
                        // ThirdParty_LoginType. showThiredthBind then reads it back and shows the
                        // name with a check mark.
                        TopNewsDBHelper.getInstance(PersonalSettingsPageActivity.this).thiredUserInfoUpdate(ThirdParty_LoginType, 4, userThiredInfo.getUserName(), userThiredInfo.getUserId(), userThiredInfo.getToken());
                        showThiredthBind();
                        break;
                    case 4:
                        SocialLoginManage.getInstance().dismissionProgressDialog();
                        // The server's message arrives under the key ThiredBind. A missing one
                        // falls back to the generic network toast.
                        Object bindMessage = msg.getData().get("ThiredBind");
                        String remessage = bindMessage != null ? bindMessage.toString() : null;
                        if (remessage != null) {
                            CustomToast.showToast(PersonalSettingsPageActivity.this, remessage);
                        } else {
                            CustomToast.showToast(PersonalSettingsPageActivity.this, getString(R.string._toast_network_disconnected));
                        }
                        break;
                    case 5:
                        SocialLoginManage.getInstance().dismissionProgressDialog();
                        CustomToast.showToast(PersonalSettingsPageActivity.this, getString(R.string._toast_network_disconnected));
                        break;
                    case GetUserInfo_Success:
                        getUserInfoResult();
                        break;
                    case 1001:
                        // Stores only the gender locally, then closes the screen with the closing
                        // slide animation.
                        TopNewsDBHelper.getInstance(AppApplication.getApp()).UpdteUserInfo("", gender, HttpResultLogic.HttpResultType.UpDateGender);
                        finish();
                        overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
                        break;
                    case 1002:
                        dismissDialog();
                        isClick = false;
                        CustomToast.showToast(getString(R.string.vt_save_header_file));
                        break;
                    case 1003:
                        dismissDialog();
                        isClick = false;
                        CustomToast.showToast(getString(R.string._toast_network_disconnected));
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Asks for fresh user info; the reply arrives as GetUserInfo_Success, which redraws everything
     * in getUserInfoResult. Offline, only a toast is shown and the views keep the intent's data.
     */
    private void getUserInfo() {
        if (NetUtil.isNetEnable(AppApplication.getApp())) {

            HttpResultLogic httpResultLogic = new HttpResultLogic();
            httpResultLogic.setHandler(handler);
            asyncHttpClientInfo = httpRequestLogic.getUserInfo(httpResultLogic, user.getUserId(), HttpResultLogic.HttpResultType.GetUserInfo);
        } else {
            CustomToast.showToast(this, this.getString(R.string._toast_network_disconnected));
        }

    }

    /**
     * Redraws the whole screen from the UserData copy: the cover image or a default drawable, then
     * each field. getUserAllInfo must run before the show methods because they read gender,
     * brithday and userSign rather than user.
     */
    private void getUserInfoResult() {
        user = UserData.GetInstance(this).GetUserBaseInfo();

        if (!TextUtils.isEmpty(user.BgPicUrl)) {
            TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(user.BgPicUrl, personal_homepage_background, ImageLoaderOptions.NORMAL_OPTION);
        } else {
            personal_homepage_background.setImageResource(R.drawable.topic_detail_default_new);
        }
        gender = user.Sex;
        getUserAllInfo();
        showGender();
        showAge();
        showSign();
        showAccountType();
        showBindEmail();
        showThiredthBind();
        showIsClickEmail();
    }

    /**
     * Runs before super.onCreate, so it relies only on the intent and on no view.
     */
    private void getData() {
        imageLoader = ImageLoader.getInstance();
        httpRequestLogic = new HttpRequestLogic();
        user = (UserBean) getIntent().getSerializableExtra("person");
        getUserAllInfo();
        getUserInfo();
    }

    /**
     * Copies the editable fields into plain fields. Edits and child-screen results change these
     * without touching user until the next reload.
     */
    private void getUserAllInfo() {
        gender = user.Sex;
        brithday = user.Birthday;
        userSign = user.UserSign;
        telphone = user.Telphone;
    }

    /**
     * Binds the views. It must run after the layout is set and before setThisClick, which attaches
     * listeners to fields assigned here.
     */
    private void initView() {

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack(v);
            }
        });

        findViewById(R.id.personal_homepage_setting_relative_save).setOnClickListener(this);
        personal_homepage_background = findViewById(R.id.person_setting_item_backgorund);// 背景图
        personal_homepage_imageview = findViewById(R.id.personal_homepage_imageview);
        personal_homepage_textview_name = findViewById(R.id.personal_homepage_textview_name);
        tv_male = findViewById(R.id.personal_homepage_relative_gender_male_selected);
        tv_female = findViewById(R.id.personal_homepage_relative_gender_female_selected);
        // tv_abortme and personal_homepage_textview_about_me are bound to the same view id. The
        // text savePersonInfo reads is therefore the one showSign writes.
        tv_abortme = findViewById(R.id.personal_homepage_textview_about_me_content);
        tv_female.setOnClickListener(this);
        tv_male.setOnClickListener(this);
        personal_homepage_textview_age = findViewById(R.id.personal_homepage_textview_age_content);
        personal_homepage_textview_about_me = findViewById(R.id.personal_homepage_textview_about_me_content);
        personal_homepage_textview_about_me.setTypeface(SystemUtil.getGOTypeFace());
        personal_homepage_relative_password = findViewById(R.id.personal_homepage_relative_password);
        personal_homepage_relative_email = findViewById(R.id.personal_homepage_relative_email);
        personal_homepage_relative_fb = findViewById(R.id.personal_homepage_relative_fb);
        personal_homepage_relative_tw = findViewById(R.id.personal_homepage_relative_tw);
        personal_homepage_relative_gl = findViewById(R.id.personal_homepage_relative_gl);
        personal_homepage_relative_gender = findViewById(R.id.personal_homepage_relative_gender);
        personal_homepage_relative_age = findViewById(R.id.personal_homepage_relative_age);
        personal_homepage_relative_about_me = findViewById(R.id.personal_homepage_relative_about_me);
        personal_homepage_textview_email_is = findViewById(R.id.personal_homepage_textview_email_is);
        personal_homepage_textview_fb_is = findViewById(R.id.personal_homepage_textview_fb_is);
        personal_homepage_textview_tw_is = findViewById(R.id.personal_homepage_textview_tw_is);
        personal_homepage_textview_gl_is = findViewById(R.id.personal_homepage_textview_gl_is);
        personal_homepage_textview_email_reddot = findViewById(R.id.personal_homepage_textview_email_reddot);
        tv_change_cover = findViewById(R.id.personal_homepage_settings_tv_change_cover_photo);
        tv_change_user_photo = findViewById(R.id.personal_homepage_settings_tv_change_user_photo);
        // Each change button takes half the screen width minus 2; for a width of 1080 that is 540
        // - 2 = 538.
        int width = SystemUtil.getScreenWidth()/2 -2;
        RelativeLayout.LayoutParams layoutParamsUserPhoto = (RelativeLayout.LayoutParams)tv_change_user_photo.getLayoutParams();
        layoutParamsUserPhoto.width = width;
        RelativeLayout.LayoutParams layoutParamsCover = (RelativeLayout.LayoutParams)tv_change_cover.getLayoutParams();
        layoutParamsCover.width = width;
        tv_change_user_photo.setOnClickListener(this);
        tv_change_cover.setOnClickListener(this);
        findViewById(R.id.personal_homepage_relative_tv_password).setOnClickListener(this);
    }

    private void initData() {
        // The same dimension is used for width and height, so the server is asked for a square
        // avatar at the drawer avatar size.
        int width = (int) getResources().getDimension(R.dimen.left_drawer_avatar_size);
        imageLoader.displayImage(SystemUtil.getSitSizeImagePathHeaderPhoto(user.UserPic,width,width), personal_homepage_imageview, ImageLoaderOptions.get_IMAGE_AND_URL_SMALL_OPTION());
        personal_homepage_textview_name.setText(user.UserName);
        getUserInfoResult();
    }

    /**
     * The red dot shows when the cached flag under the user id followed by IsBindEmail is true;
     * for user id 123 the key is "123IsBindEmail". goBind writes false and hides the dot.
     */
    private void showIsClickEmail() {
        boolean isBindEmail = CacheUtils.getBoolean(AppApplication.getApp(), UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().getUserId() + "IsBindEmail", false);
        if (isBindEmail) {
            personal_homepage_textview_email_reddot.setVisibility(View.VISIBLE);
        } else {
            personal_homepage_textview_email_reddot.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the account type for isRemoveThiredBind as well. Every type except 1 hides both the
     * password and the email rows.
     */
    private void showAccountType() {
        accountType = TopNewsDBHelper.getInstance(this).getUserShowPassWord();
        Tools.debugger(TAG, "accountType : " + accountType);
        if (accountType != 1) {
            personal_homepage_relative_password.setVisibility(View.GONE);
            personal_homepage_relative_email.setVisibility(View.GONE);
        }
    }

    /**
     * An option gets the selected icon only when gender equals its code (4 or 8); any other value,
     * such as 1 or 2, leaves both unselected.
     */
    private void showGender() {
        tv_male.setCompoundDrawablesWithIntrinsicBounds(gender == 4 ? R.drawable.register_sex_selected : R.drawable.register_sex_unselected, 0, 0, 0);
        tv_female.setCompoundDrawablesWithIntrinsicBounds(gender == 8 ? R.drawable.register_sex_selected : R.drawable.register_sex_unselected, 0, 0, 0);
    }

    private void showAge() {
        if (brithday != null) {
            try {
                personal_homepage_textview_age.setText(brithday);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            personal_homepage_textview_age.setText("");
        }
    }

    private void showSign() {
        if (userSign != null) {
            personal_homepage_textview_about_me.setText(userSign);
        } else {
            personal_homepage_textview_about_me.setText("");
        }
    }

    /**
     * Reads name and state for binding type 5. An empty or missing name shows the not-bound text
     * whatever the state. Otherwise 4 shows the name with a check, 8 shows it with the verify
     * icon, and every other state falls back to not bound.
     */
    private void showBindEmail() {
        emailName = TopNewsDBHelper.getInstance(this).getThiredBindName(5);
        operateType = TopNewsDBHelper.getInstance(this).getThiredBindState(5);
        Tools.debugger(TAG, "operateType : " + operateType + ",emailName : " + emailName);
        if (emailName == null || emailName.equals("")) {
            showRlieveresultBind();
        } else {
            if (operateType == 2) {
                showRlieveresultBind();
            } else if (operateType == 4) {
                showBindFinish(emailName);
            } else if (operateType == 8) {
                showBindNo(emailName);
            } else {
                showRlieveresultBind();
            }
        }
    }

    /**
     * Puts the drawable at the right of the text at its own minimum size. setCompoundDrawables
     * draws only with bounds already set, which is why setBounds comes first.
     */
    private void showBindSataus(int drawable, TextView textView) {
        nav_up = getResources().getDrawable(drawable);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        textView.setCompoundDrawables(null, null, nav_up, null);
    }

    private void showRlieveresultBind() {
        personal_homepage_textview_email_is.setText(this.getString(R.string.bind_not));
        personal_homepage_textview_email_is.setCompoundDrawables(null, null, null, null);
    }

    private void showBindNo(String emailName) {
        personal_homepage_textview_email_is.setText(emailName);
        showBindSataus(R.drawable.email_bind_to_verify, personal_homepage_textview_email_is);
    }

    private void showBindFinish(String emailName) {
        personal_homepage_textview_email_is.setText(emailName);
        showBindSataus(R.drawable.unit_checkbox_check, personal_homepage_textview_email_is);
    }

    /**
     * Loads name and state for types 1, 2 and 4 into fields, which isRemoveThiredBind reads later,
     * then draws each row.
     */
    private void showThiredthBind() {
        faceBookName = TopNewsDBHelper.getInstance(this).getThiredBindName(1);
        operateType_ThiredthBind_facebook = TopNewsDBHelper.getInstance(this).getThiredBindState(1);
        Tools.debugger(TAG, "operateType_ThiredthBind_facebook : " + operateType_ThiredthBind_facebook + ",faceBookName : " + faceBookName);

        twitterName = TopNewsDBHelper.getInstance(this).getThiredBindName(2);
        operateType_ThiredthBind_Twitter = TopNewsDBHelper.getInstance(this).getThiredBindState(2);
        Tools.debugger(TAG, "operateType_ThiredthBind_Twitter : " + operateType_ThiredthBind_Twitter + ",twitterName : " + twitterName);

        googleName = TopNewsDBHelper.getInstance(this).getThiredBindName(4);
        operateType_ThiredthBind_Google = TopNewsDBHelper.getInstance(this).getThiredBindState(4);
        Tools.debugger(TAG, "operateType_ThiredthBind_Google : " + operateType_ThiredthBind_Google + ",googleName : " + googleName);

        showThiredthBindState(operateType_ThiredthBind_facebook, faceBookName, personal_homepage_textview_fb_is);
        showThiredthBindState(operateType_ThiredthBind_Twitter, twitterName, personal_homepage_textview_tw_is);
        showThiredthBindState(operateType_ThiredthBind_Google, googleName, personal_homepage_textview_gl_is);
    }

    /**
     * Only state 4 counts as bound. Every other state, 8 included, shows the not-bound text and
     * removes any icon.
     */
    private void showThiredthBindState(int state, String name, TextView showTextView) {
        if (state == 4) {
            showTextView.setText(name);
            showBindSataus(R.drawable.unit_checkbox_check, showTextView);
        } else {
            showTextView.setText(this.getString(R.string.bind_not));
            showTextView.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Attaches this activity to rows found in initView, so it must run after initView.
     */
    @Override
    protected void setThisClick() {
        super.setThisClick();
        personal_homepage_imageview.setOnClickListener(this);
        personal_homepage_relative_password.setOnClickListener(this);
        personal_homepage_relative_age.setOnClickListener(this);
        personal_homepage_relative_email.setOnClickListener(this);
        personal_homepage_relative_fb.setOnClickListener(this);
        personal_homepage_relative_tw.setOnClickListener(this);
        tv_female.setOnClickListener(this);
        tv_male.setOnClickListener(this);
        personal_homepage_relative_gl.setOnClickListener(this);
    }

    /**
     * A service already in state 4 opens ThirdPartyBindActivity with the user and the type, and
     * its result returns under 60014. Any other state starts a fresh authorization.
     */
    private void intentBindActivity(int showInfo, int ThirdParty_LoginType) {
        if (showInfo == 4) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("BindThirdUser", user);
            bundle.putInt("BindThirdType", ThirdParty_LoginType);
            startActivityForResultWithData(bundle, ThirdPartyBindActivity.class, "BindThird", R.anim.start_slide_in, R.anim.start_slide_out, 60014);
        } else {
            setAuthorize(ThirdParty_LoginType);
        }
    }

    /**
     * Sends the bind request for the profile from onGetProfile, with the type from the
     * ThirdParty_LoginType field and 4 as the state. Bind replies end in handler case 3, 4 or 5,
     * which close the progress dialog opened here.
     */
    private void startThiredLogin(UserBean date) {
        if (NetUtil.isNetEnable(AppApplication.getApp())) {
            SocialLoginManage.getInstance().showProgressDialog();
            HttpResultLogic httpResultLogic = new HttpResultLogic();
            httpResultLogic.setHandler(handler);
            asyncHttpClientLogin = httpRequestLogic.getThiredBind(httpResultLogic, date.getUserId(), date.getToken(), ThirdParty_LoginType, 4, date.getUserName(), HttpResultLogic.HttpResultType.ThiredBind);
        } else {
            CustomToast.showToast(this, this.getString(R.string._toast_network_disconnected));
            isClick = false;
        }

    }


    /**
     * Starts authorization for the given type after registering this activity as delegate again.
     * Types outside 1, 2 and 4 do nothing, and offline only a toast appears.
     */
    private void setAuthorize(int ThirdParty_LoginType) {
        if (NetUtil.isNetEnable(AppApplication.getApp())) {
            SocialLoginManage.getInstance().initSocialLoginManage(this,this);
            // 1是facebook，2是twitter，4是Google+
            if (ThirdParty_LoginType == 1) {
                SocialLoginManage.getInstance().FaceBookLogin();
            } else if (ThirdParty_LoginType == 2) {
                SocialLoginManage.getInstance().LoginWithTwitterDemo();
            } else if (ThirdParty_LoginType == 4) {
                SocialLoginManage.getInstance().LoginWithGoogle();
            }
        } else {
            CustomToast.showToast(this, this.getString(R.string._toast_network_disconnected));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passes the stop to SocialLoginManage after the activity's own onStop.
        SocialLoginManage.getInstance().onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onFail() {

    }

    @Override
    public void onCancerl() {

    }

    /**
     * Authorization succeeded: keeps the profile for handler case 3 and sends the bind request to
     * the server.
     */
    @Override
    public void onGetProfile(UserBean userinfo) {
        Tools.debugger(TAG, "userInfo : " + userinfo.toString());
        userThiredInfo = userinfo;
        startThiredLogin(userThiredInfo);
    }

    /**
     * Clears the new-email flag and hides the red dot, then opens BindEmailActivity under request
     * 60011 with a mode picked from operateType. State 2 gives 8, state 4 gives 2 plus the current
     * address, state 8 gives 5 when an address exists and 8 otherwise, and any other state gives
     * 8.
     */
    private void goBind() {
        CacheUtils.putBoolean(this, CacheUtils.IsBindEmailKey(), false);
        personal_homepage_textview_email_reddot.setVisibility(View.GONE);
        Bundle bundlenumber = new Bundle();
        if (operateType == 2) {
            bundlenumber.putInt("BindEmailType", 8);
            startActivityForResultWithData(bundlenumber, BindEmailActivity.class, "BindEmail", R.anim.start_slide_in, R.anim.start_slide_out, 60011);
        } else if (operateType == 4) {
            bundlenumber.putInt("BindEmailType", 2);
            bundlenumber.putString("BindEmailStr", emailName);
            startActivityForResultWithData(bundlenumber, BindEmailActivity.class, "BindEmail", R.anim.start_slide_in, R.anim.start_slide_out, 60011);
        } else if (operateType == 8) {
            if (emailName == null || emailName.equals("")) {
                bundlenumber.putInt("BindEmailType", 8);
                startActivityForResultWithData(bundlenumber, BindEmailActivity.class, "BindEmail", R.anim.start_slide_in, R.anim.start_slide_out, 60011);
            } else {
                bundlenumber.putInt("BindEmailType", 5);
                startActivityForResultWithData(bundlenumber, BindEmailActivity.class, "BindEmail", R.anim.start_slide_in, R.anim.start_slide_out, 60011);
            }
        } else {
            bundlenumber.putInt("BindEmailType", 8);
            startActivityForResultWithData(bundlenumber, BindEmailActivity.class, "BindEmail", R.anim.start_slide_in, R.anim.start_slide_out, 60011);
        }

    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped before any dispatch by view
        // id.
        if (SystemUtil.isClickDoubleShort()) {
            return;
        }
        switch (v.getId()) {
            case R.id.personal_homepage_setting_relative_save:
                savePersonInfo();
                break;
            case R.id.personal_homepage_imageview:
                // isUserPhoto must be set before choosePhoto, since chooseImage picks the request
                // code from it, possibly after the permission dialog.
                isUserPhoto = true;
                GoogleAnalyticsUtils.getInstance().event("User Picture");
                choosePhoto();
                break;
            case R.id.personal_homepage_settings_tv_change_cover_photo:
                isUserPhoto = false;
                GoogleAnalyticsUtils.getInstance().event("Background Picture");
                choosePhoto();
                break;
            case R.id.personal_homepage_settings_tv_change_user_photo:
                isUserPhoto = true;
                choosePhoto();
                break;
            case R.id.personal_homepage_relative_gender:// intent_genderActivity
                intentActivity(intent_genderActivity);
                break;
            case R.id.personal_homepage_relative_gender_female_selected:
                // Tapping a gender option only redraws the options. Nothing is sent until the save
                // row calls savePersonInfo.
                gender = 8;
                showGender();
                break;
            case R.id.personal_homepage_relative_gender_male_selected:
                gender = 4;
                showGender();
                break;
            case R.id.personal_homepage_relative_age:// intent_ageActivity
                intentActivity(intent_ageActivity);
                break;
            case R.id.personal_homepage_relative_about_me:
                intentActivity(intent_aboutMeActivity);
                break;
            case R.id.personal_homepage_relative_password:
                intentActivity(intent_passwordActivity);
                break;
            case R.id.personal_homepage_relative_tv_password:
                intentActivity(intent_passwordActivity);
                break;
            case R.id.personal_homepage_relative_email:
                goBind();
                break;
            case R.id.personal_homepage_relative_fb:
                // Each social row passes that service's current state, so a service in state 4
                // opens the bind screen while any other state starts authorization.
                ThirdParty_LoginType = 1;
                isRemoveThiredBind(operateType_ThiredthBind_facebook, ThirdParty_LoginType);
                break;
            case R.id.personal_homepage_relative_tw:
                ThirdParty_LoginType = 2;
                isRemoveThiredBind(operateType_ThiredthBind_Twitter, ThirdParty_LoginType);
                break;
            case R.id.personal_homepage_relative_gl:
                ThirdParty_LoginType = 4;
                isRemoveThiredBind(operateType_ThiredthBind_Google, ThirdParty_LoginType);
                break;

        }
    }

    /**
     * Sends signature, birthday and gender in one request. The signature is read from the text
     * view at this moment, not taken from userSign, so typed but unsaved text is included.
     */
    private void savePersonInfo() {
        if (NetUtil.isNetEnable(AppApplication.getApp())) {
            showDialog(this, resultCode_PersonalHomepageActivity);

            // Example: gender 0 is not 4, 8 or 2, so "1" is sent; gender 8 is sent as "8".
            if (gender != 4 && gender != 8 && gender != 2) {
                gender = 1;
            }
            userSign = tv_abortme.getEditableText().toString();
            HttpResultLogic httpResultLogic = new HttpResultLogic();
            httpResultLogic.setHandler(handler);
            asyncHttpClient = httpRequestLogic.upDatePersonalInfo(httpResultLogic, userSign, brithday, gender + "", HttpResultLogic.HttpResultType.UpDateGender);
        } else {
            CustomToast.showToast(this.getString(R.string._toast_network_disconnected));
            isClick = false;
        }
    }

    private void choosePhoto() {
            getPhotoAndCameraPermission();
    }

    /**
     * Goes straight to the picker only if storage and camera are both granted. Otherwise both are
     * requested under code 228, and the picker opens from onRequestPermissionsResult.
     */
    public void getPhotoAndCameraPermission() {
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)&&(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)) {
            chooseImage();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, REQUEST_READ_EXTERNAL_STORAGE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_EXTERNAL_STORAGE_PERMISSION:
                // The first entry is READ_EXTERNAL_STORAGE, the first permission requested. An
                // empty result array, which a cancelled request gives, counts as denied.
                if (grantResults.length > 0&&grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chooseImage();
                } else {
                    CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The request code decides which branch of onActivityResult uploads the pick: 22 for the
     * avatar, 23 for the cover.
     */
    private void chooseImage() {
        MultiImageSelectorActivity.newInstanceWithRequestCode(this,1,true,null,isUserPhoto ? REQUEST_IMAGE_CHANGE_USERPHOTO : REQUEST_IMAGE_CHANGE_BACKGROUNDIMAGE);
    }

    /**
     * Returns true after showing a hint when neither of the other two services is in state 4.
     * Otherwise it goes on to intentBindActivity and returns false. Example: tapping the Twitter
     * row with Facebook at 0 and Google at 4 proceeds.
     */
    private boolean ThiredBindStateValue(int firstOtherState, int secondOtherState, int showInfo, int ThirdParty_LoginType) {
        boolean refused = false;
        if ((firstOtherState != 4) && (secondOtherState != 4)) {
            CustomToast.showToast(this, this.getString(R.string.third_party_bind_notlogin_hint));
            refused = true;
            isClick = false;
        } else {
            intentBindActivity(showInfo, ThirdParty_LoginType);
        }
        return refused;
    }

    /**
     * Accounts of type 1 may act on any service. For other accounts a service may be acted on only
     * while another stays bound, which ThiredBindStateValue checks with the two other services'
     * states.
     */
    private void isRemoveThiredBind(int showInfo, int ThirdParty_LoginType) {
        if (accountType == 1) {
            intentBindActivity(showInfo, ThirdParty_LoginType);
        } else {
            if (ThirdParty_LoginType == 1) {
                if (ThiredBindStateValue(operateType_ThiredthBind_Twitter, operateType_ThiredthBind_Google, showInfo, ThirdParty_LoginType)) ;
            } else if (ThirdParty_LoginType == 2) {
                if (ThiredBindStateValue(operateType_ThiredthBind_facebook, operateType_ThiredthBind_Google, showInfo, ThirdParty_LoginType)) ;
            } else if (ThirdParty_LoginType == 4) {
                if (ThiredBindStateValue(operateType_ThiredthBind_facebook, operateType_ThiredthBind_Twitter, showInfo, ThirdParty_LoginType)) ;
            }
        }
    }

    public void PersonalHomepageOnClick(View v) {
        // Only the logout row reacts, showing a hint dialog whose clicks go to listener.
        switch (v.getId()) {
            case R.id.personal_homepage_relative_logout:
                showPopupDialog(this, R.layout.personal_homepage_logout_hint, listener, true);
                break;
            default:
                break;
        }
    }

    private Drawable nav_up;
    /**
     * Each of the three cancel ids closes the dialog; any other id leaves it open.
     */
    OnClickListener listener = new OnClickListener() {

        @Override
        public void onClick(DialogPlus dialog, View view) {
            switch (view.getId()) {
                case R.id.personal_head_setting_relativeLayout_cancle:
                    dialog.dismiss();
                    break;
                case R.id.personal_logout_relativeLayout_cancle:

                    dialog.dismiss();
                    break;
                case R.id.personal_logout_imageview_cancle:
                    dialog.dismiss();
                    break;
            }
        }
    };

    private void fromAlbum() {
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setType("image/*");
        /* 使用Intent.ACTION_GET_CONTENT这个Action */
        intent.setAction(Intent.ACTION_GET_CONTENT);
        /* 取得相片后返回本画面 */
        startActivityForResult(intent, resultCode_PersonalHomepageActivity);
        overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the current signature text under the key sign. onRestoreInstanceState puts it back
        // into userSign, which setBundleData and the avatar upload send.
        outState.putString("sign", tv_abortme.getText().toString());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        userSign = savedInstanceState.getString("sign");
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Profile editor results (40011) are told apart by result code and re-read from the database,
     * not from data: 40014 is the signature, 40015 the birthday and 40016 the gender. Email
     * results (60011) set the state and redraw, and bind results (60014 with 60015) redraw the
     * services. Image picks upload the first selected path, while SIGN_IN_REQUEST_CODE and every
     * unmatched code go to SocialLoginManage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Tools.debugger(TAG, "requestCode : " + requestCode + ",resultCode : " + resultCode);
        if (requestCode == 40011) {
            if (resultCode == 40014) {
                userSign = TopNewsDBHelper.getInstance(this).getUserInfoByUserId(user.UserId).UserSign;
                Interfaces.sharedInstance().startHeaderChangeNotify();
                showSign();
            } else if (resultCode == 40015) {
                brithday = TopNewsDBHelper.getInstance(this).getUserInfoByUserId(user.UserId).Birthday;
                showAge();
            } else if (resultCode == 40016) {
                gender = TopNewsDBHelper.getInstance(this).getUserInfoByUserId(user.UserId).Sex;
                showGender();
            }
        } else if (requestCode == 40013) {

        } else if (requestCode == 30011) {
            telphone = data.getStringExtra("ChangeNumber");
        } else if (requestCode == 60011) {
            // 60012 sets 8, 60013 sets 4 and 60016 sets 2; showBindEmail then reads name and state
            // again from the database.
            if (resultCode == 60012) {
                operateType = 8;
                showBindEmail();
            } else if (resultCode == 60013) {
                operateType = 4;
                showBindEmail();
            } else if (resultCode == 60016) {
                operateType = 2;
                showBindEmail();
            }

        } else if (requestCode == 60014) {
            if (resultCode == 60015) {
                showThiredthBind();
            }
        }else if(requestCode == SIGN_IN_REQUEST_CODE) {
            SocialLoginManage.getInstance().onActivityResult(requestCode, resultCode, data);
        }else if(requestCode == REQUEST_IMAGE_CHANGE_USERPHOTO){
            if(resultCode == Activity.RESULT_OK){
                // The selector returns paths under select_result. A missing or empty list uploads
                // nothing.
                ArrayList<String> imgs = data.getStringArrayListExtra("select_result");
                if(imgs != null && imgs.size() > 0){
                    setUserImage(imgs.get(0));
                }
            }
        }else if(requestCode == REQUEST_IMAGE_CHANGE_BACKGROUNDIMAGE){
            if(resultCode == Activity.RESULT_OK){
                ArrayList<String> imgs = data.getStringArrayListExtra("select_result");
                if(imgs != null && imgs.size() > 0){
                    setBackGroundPictrue(imgs.get(0));
                }
            }
        }else {
            SocialLoginManage.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Uploads the picked file as the img2 part through PersonHomePageManager. The callback closes
     * the dialog and, on success, shows the local file as the cover. Failing to open the file
     * lands in the catch, which also closes the dialog and shows a toast.
     */
    private void setBackGroundPictrue(String  s){
        try {
            BackGorndImage = s;
            showDialog(this, resultCode_PersonalHomepageActivity);
            RequestParams requestParams = new RequestParams();
            requestParams.put("img2", ImageItem.getInputStream(BackGorndImage));

            PersonHomePageManager.getInstance(AppApplication.getApp()).updateUSerInfo(requestParams, new MyHttpCallBack<String>() {
                @Override
                public void CallBack(HttpState httpState, String date) {
                    dismissDialog();
                    if(httpState == HttpState.Success){
                        TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage("file:///" + BackGorndImage, personal_homepage_background, ImageLoaderOptions.NORMAL_OPTION);
                        Interfaces.sharedInstance().startHeaderChangeNotify();
                    }else{
                        CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MyATLog(e.getMessage());
            dismissDialog();
            CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
        }
    }

    /**
     * The path is kept before uploading because handler case 0 displays USerPic, not anything
     * taken from the reply.
     */
    private void setUserImage(String imagePath) {
        USerPic = imagePath;
        SavePersonHead(imagePath);
    }

    /**
     * Uploads the avatar together with the current signature, birthday and gender; the reply
     * arrives as handler code 0, 1 or 2. Offline, the avatar view is loaded again from
     * user.UserPic.
     */
    private void SavePersonHead(String bitmapPath) {
        try {
            if (NetUtil.isNetEnable(AppApplication.getApp())) {

                showDialog(this, resultCode_PersonalHomepageActivity);

                HttpResultLogic httpResultLogic = new HttpResultLogic();
                httpResultLogic.setHandler(handler);
                InputStream inputStream = ImageItem.getInputStream(bitmapPath);
                asyncHttpClientSaveHead = httpRequestLogic.upDatePersonHead(httpResultLogic, inputStream, userSign, brithday, gender + "", HttpResultLogic.HttpResultType.UpDateHeader);
            } else {
                CustomToast.showToast(this, this.getString(R.string._toast_network_disconnected));
                imageLoader.displayImage(user.UserPic, personal_homepage_imageview, ImageLoaderOptions.get_IMAGE_AND_URL_SMALL_OPTION());
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyATLog(e.getMessage());
            dismissDialog();
            CustomToast.showToast(R.string.the_operation_failed_an_unknown_error_occurred);
        }
    }

    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * Maps a screen constant to the screen it opens. The gender, age and signature editors all use
     * request 40011 and are told apart by result code in onActivityResult.
     */
    private void intentActivity(int intentType_Bundle) {
        switch (intentType_Bundle) {
            case intent_passwordActivity:
                intentToPasswordActivity(intent_passwordActivity);
                break;
            case intent_problemActivity:
                intentToPasswordActivity(intent_problemActivity);
                break;
            case intent_showHeaderActivity:// 头像放大
                if (!TextUtils.isEmpty(user.UserPic)) {
                    ArrayList<String> picList = new ArrayList<>();
                    // Requests a JPG at half the window size; a 1080 by 1920 window asks for 540
                    // by 960.
                    picList.add(SystemUtil.getSitSizeImagePathWithJpg(user.UserPic, SystemUtil.getWindowsWidth(this) / 2, SystemUtil.getWindowsHeight(this) / 2));
                    ImageShowActivity.showImage(this,personal_homepage_imageview,picList,0);
                }
                break;
            case intent_genderActivity: // 性别
                startActivityForResultWithData(setBundleData(), GenderActivity.class, "GenderIntent", R.anim.start_slide_in, R.anim.start_slide_out, 40011);
                break;
            case intent_ageActivity:// 年龄
                startActivityForResultWithData(setBundleData(), AgeSelectActivity.class, "AgeNumberIntent", R.anim.start_slide_in, R.anim.start_slide_out, 40011);
                break;
            case intent_aboutMeActivity:// 关于我
                startActivityForResultWithData(setBundleData(), SignatureSettingActivity.class, "SignIntent", R.anim.start_slide_in, R.anim.start_slide_out, 40011);
                break;
            case intent_numberBindActivity:// 绑定手机
                Bundle bundlenumber = new Bundle();
                bundlenumber.putString("MobileNumber", telphone);
                startActivityForResultWithData(bundlenumber, BindMobileNumberActivity.class, "MobileNumberIntent", R.anim.start_slide_in, R.anim.start_slide_out, 40013);
                break;
        }
    }

    /**
     * Uses the current in-memory values, so an editor opens with unsaved changes such as a newly
     * tapped gender.
     */
    private Bundle setBundleData() {
        Bundle bundle = new Bundle();
        bundle.putInt("Gender", gender);
        bundle.putString("AgeNumber", brithday);
        bundle.putString("UserSign", userSign);
        return bundle;
    }

    /**
     * Opens PersonalAmendSetActivity with intentType_Bundle set to intent_passwordActivity
     * (10011), without waiting for a result.
     */
    private void intentToPasswordActivity(int intentType) {

        Bundle bundleP = new Bundle();
        bundleP.putInt("intentType_Bundle", intent_passwordActivity);
        startActivityWithData(bundleP, PersonalAmendSetActivity.class, "intentType", R.anim.start_slide_in, R.anim.start_slide_out);

    }

    /**
     * Both back paths end with the closing slide animation, the mirror of the opening one.
     */
    @Override
    public void doBack(View view) {
        super.doBack(view);
        overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            finish();
            overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
        }
        return false;
    }

    /**
     * Order matters: the layout comes first so initView can find views, then initData fills them,
     * then setThisClick uses the fields set in initView.
     */
    @Override
    public void SetContentView() {
        setContentViewWithId(R.layout.activity_personalhomepage);
        initView();
        initData();
        setThisClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Cancels, with interruption, any outstanding requests of the info, bind and avatar clients
     * once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (asyncHttpClientInfo != null) {
            asyncHttpClientInfo.cancelAllRequests(true);
        }
        if (asyncHttpClientLogin != null) {
            asyncHttpClientLogin.cancelAllRequests(true);
        }
        if (asyncHttpClientSaveHead != null) {
            asyncHttpClientSaveHead.cancelAllRequests(true);
        }
    }


}
