/*
 * Drives the profile-editing screen: it shows the cover picture, avatar, name, about-me text,
 * login-type badge and email binding state, and lets the user change them. Profile data goes from
 * the "person" intent extra to a server fetch and into UserDataManager, then comes back out
 * through UserSession into the views via getUserInfoResult. Picture changes pass through
 * ImagePickerUtils: onClick records in isUserPhoto which image is being replaced, and
 * onActivityResult uploads the returned file as the avatar or the cover. Saving the about-me text
 * reports back through the Handler, and email binding round-trips through BindEmailActivity under
 * request code 60011, which updates operateType.
 */
package com.me.module.main.profile.personal.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.daldavex.norvano.R;

import storage.UserDataManager;

import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.me.common.activity.BaseActivity;
import com.me.topnews.interfaces.HttpState;
import com.me.common.entity.UserBean;
import com.me.common.util.EventFactory;
import com.me.common.util.ImageLoader;
import com.me.common.util.ImagePickerUtils;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NetworkHelper;
import com.me.common.util.SharedPrefs;
import com.me.common.util.ToastUtils;
import com.me.common.util.UiUtils;
import com.me.common.util.UserStateEvent2;
import com.me.module.main.profile.personal.bean.PersonHomeBean;
import com.me.module.main.profile.personal.http.HttpResultLogic;
import com.me.module.main.profile.personal.http.ProfileHttpRequests;
import com.me.module.other.login.activity.BindEmailActivity;

import mvp.ResultCallback2;

import app.network.ApiRepository2;

import app.userprofile.UserSession;

import app.account2.UserInfoUpdater;

import org.greenrobot.eventbus.EventBus;
import observer.RequestObserver;
import analytics.AnalyticsTracker;
import app.account2.LoginManager2;
import clipboard.ClipboardUtil;

public class PersonalSettingsPageActivity extends BaseActivity {

    /**
     * Values of Message.what that the handler below acts on: success stores the about-me text and
     * closes the screen, and the other two only show a toast.
     */
    public final static int PersonalHeader_Success = 0;
    public final static int PersonalHeader_Failed = 1;
    public final static int PersonalHeader_ContectFailed = 2;

    /**
     * Set in onClick before the picker opens and read in onActivityResult to choose the avatar
     * upload (true) or the cover upload (false); being static, it is shared by every instance of
     * this activity.
     */
    private static boolean isUserPhoto;

    private EditText personal_homepage_textview_about_me;

    private ImageView personal_homepage_background;

    private ImageView accountTypeImageView; //个人头像下的徽标

    private RoundedImageView personal_homepage_imageview;
    private TextView personal_homepage_textview_name;

    private TextView personal_homepage_textview_email_is;
    private TextView personal_homepage_textview_email_reddot;

    /**
     * Email binding state. goBind picks the BindEmailType extra from it, with 2, 4 and 8 handled
     * and any other value treated like 2. It is set by showBindEmail from UserDataManager and by
     * onActivityResult from BindEmailActivity's result code.
     */
    private int operateType = 0;

    private UserBean user;

    private RelativeLayout chPwd;
    private RelativeLayout chEmail;

    public static final int REQUEST_EXTERNAL_STORAGE_CODE = 111;
    public static final int REQUEST_CAMERA_CODE = 112;
    /**
     * Path of the last chosen cover file, kept in a field so the upload callback can show the
     * local file once the server accepts it.
     */
    private String BackGorndImage = null;


    @Override
    protected void initVariables() {
        AnalyticsTracker.getInstance().trackScreen("Edit Profile");
        // Fills the views from the user already held in UserSession, without waiting for the
        // server fetch in getUserInfo.
        getUserInfoResult();
        showIsClickEmail();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_personalhomepage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        personal_homepage_background = findViewById(R.id.person_setting_item_backgorund);
        personal_homepage_imageview = findViewById(R.id.personal_homepage_imageview);
        accountTypeImageView = findViewById(R.id.iv_account_type);
        personal_homepage_textview_name = findViewById(R.id.personal_homepage_textview_name);
        personal_homepage_textview_about_me = findViewById(R.id.personal_homepage_textview_about_me_content);
        personal_homepage_textview_about_me.setTypeface(UiUtils.getDefaultTypeface());


        chPwd = findViewById(R.id.personal_homepage_relative_password);
        chEmail = findViewById(R.id.personal_homepage_relative_email);


        personal_homepage_textview_email_is = findViewById(R.id.personal_homepage_textview_email_is);
        personal_homepage_textview_email_reddot = findViewById(R.id.personal_homepage_textview_email_reddot);

        // Save, both photo-change entries, the avatar itself and the two binding rows all go to
        // onClick below, which dispatches on view id.
        findViewById(R.id.personal_homepage_setting_relative_save).setOnClickListener(this);
        findViewById(R.id.personal_homepage_settings_tv_change_cover_photo).setOnClickListener(this);
        findViewById(R.id.personal_homepage_settings_tv_change_user_photo).setOnClickListener(this);

        personal_homepage_imageview.setOnClickListener(this);

        chPwd.setOnClickListener(this);
        chEmail.setOnClickListener(this);

    }

    @Override
    protected void loadData() {
        getUserInfo();
    }

    /**
     * Receives the outcome of savePersonInfo. The loading dialog opened there is dismissed for
     * every message, whatever its code. Only success stores the about-me text in UserDataManager
     * and closes the screen, so a failure leaves the edits in place for another try.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoadingDialogUtil.dismissDialogFragments(mContext);
            switch (msg.what) {
                case PersonalHeader_Success:
                    // The text is read again when the message arrives, so it is whatever the field
                    // holds at that moment.
                    String content = personal_homepage_textview_about_me.getText().toString();
                    UserDataManager.getInstance().updateUserField(content, HttpResultLogic.HttpResultType.UpDateSign);
                    finish();
                    break;
                case PersonalHeader_Failed:
                    ToastUtils.postToastText(PersonalSettingsPageActivity.this.getString(R.string.avatar_upload_failed));
                    break;
                case PersonalHeader_ContectFailed:
                    ToastUtils.postToastText(PersonalSettingsPageActivity.this.getString(R.string.toast_network_unavailable));
                    break;
            }
        }
    };

    private void getUserInfo() {

        if (getIntent() != null) {
            // The UserBean passed by the caller as the "person" extra supplies the id to fetch.
            // Its id string must parse as an int, or Integer.parseInt throws
            // NumberFormatException.
            user = (UserBean) getIntent().getSerializableExtra("person");
            if (NetworkHelper.isNetworkConnected(mContext)) {
                int userId = Integer.parseInt(user.getUserId());
                // bindToLifecycle ties the request to this activity's lifecycle. The reply is
                // written into UserDataManager and the views are redrawn through
                // getUserInfoResult, which reads the user back from UserSession rather than using
                // the response directly.
                ApiRepository2.getInstance().getUserInfo(userId).compose(bindToLifecycle()).subscribe(new RequestObserver<PersonHomeBean>() {
                    @Override
                    public void onSuccess(PersonHomeBean response) {
                        UserDataManager.getInstance().updateFromHomeBean(response);
                        getUserInfoResult();
                    }
                });
            } else {
                ToastUtils.postToastText(getString(R.string.toast_network_unavailable));
            }
        }
    }

    private void getUserInfoResult() {
        // Replaces the intent's user with the session user, so later calls such as savePersonInfo
        // and goBind read the session copy.
        user = UserSession.getInstance().getUser();
        if (!TextUtils.isEmpty(user.getBgPicUrl())) {
            ImageLoader.getInstance().loadImageWithResource(mContext, user.getBgPicUrl(),
                    personal_homepage_background, R.mipmap.list_head_default_image);
        } else {
            personal_homepage_background.setImageResource(R.mipmap.topic_detail_default_new);
        }

        // getDimension returns pixels as a float and the cast truncates, so a 48.7 px size becomes
        // 48. The same value is passed as width and height, so the avatar URL asks for a square
        // image.
        int roundedTargetSize = (int) getResources().getDimension(R.dimen.left_drawer_avatar_size);

        int roundedSize = roundedTargetSize;
        String headUrl = UiUtils.resizeImageUrl(
                user.getUserPic(),
                roundedSize,
                roundedSize);


        ImageLoader.getInstance().loadImageWithResource(
                mContext,
                headUrl,
                personal_homepage_imageview,
                R.mipmap.no_user_header);

        personal_homepage_textview_name.setText(user.getUserName());

        // An empty sign leaves whatever the field already holds.
        if (!TextUtils.isEmpty(user.getUserSign())) {
            personal_homepage_textview_about_me.setText(user.getUserSign());
        }

        // The password and email rows appear only when getShowPassword is 1 and the login type is
        // 5; a null login type hides them. The null check comes first because getLoginType is
        // compared as a boxed value, and unboxing null would throw.
        if (UserDataManager.getInstance().getShowPassword() == 1 && user.getLoginType() != null && user.getLoginType() == 5) {
            showBindEmail();
        } else {
            chPwd.setVisibility(View.GONE);
            chEmail.setVisibility(View.GONE);
        }
        // Type 4 shows the google badge and type 1 the facebook badge under the avatar; any other
        // type, or null, hides it.
        if (user.getLoginType() != null && user.getLoginType() == 4) {
            accountTypeImageView.setVisibility(View.VISIBLE);
            accountTypeImageView.setImageResource(R.mipmap.google);
        } else if (user.getLoginType() != null && user.getLoginType() == 1) {
            accountTypeImageView.setVisibility(View.VISIBLE);
            accountTypeImageView.setImageResource(R.mipmap.facebook);
        } else {
            accountTypeImageView.setVisibility(View.GONE);
        }

    }

    private void savePersonInfo() {
        // Without a network the request is skipped and only a toast is shown, so no loading dialog
        // is left open.
        if (NetworkHelper.isNetworkConnected(mContext)) {
            LoadingDialogUtil.showDefaultLoading(mContext);
            HttpResultLogic httpResultLogic = new HttpResultLogic();
            String aboutMe = personal_homepage_textview_about_me.getText().toString();
            ProfileHttpRequests profileHttpRequests = new ProfileHttpRequests();
            HttpResultLogic httpResult = new HttpResultLogic();
            // The handler is attached so the result message can dismiss the loading dialog shown
            // above.
            httpResult.setHandler(handler);
            // Birthday and sex are resent unchanged from user; only the about-me text comes from
            // the form.
            profileHttpRequests.saveUser(httpResult, aboutMe, user.getBirthday(),
                    String.valueOf(user.getSex()), HttpResultLogic.HttpResultType.UpDateHeader);

        } else {
            ToastUtils.postToastText(getString(R.string.toast_network_unavailable));
        }

    }

    @Override
    public void onClick(View v) {
        // Taps in quick succession are dropped, so the picker or a second save request is not
        // started twice.
        if (UiUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {

            case R.id.personal_homepage_settings_tv_change_cover_photo:  //修改背景照片
                // isUserPhoto must be set before the picker opens, because onActivityResult uses
                // it to decide which upload to run.
                isUserPhoto = false;
                googleAnalyticsEvent("Edit Profile - Change Cover");
                ClipboardUtil.clear(mContext);
                ImagePickerUtils.showImageSourceDialog(mContext);
                break;

            case R.id.personal_homepage_imageview:  //修改头像照片
            // Tapping the avatar and tapping the change-photo text share this branch.
            case R.id.personal_homepage_settings_tv_change_user_photo:  //修改头像照片
                isUserPhoto = true;
                googleAnalyticsEvent("Edit Profile - Change Profpic");
                ClipboardUtil.clear(mContext);
                ImagePickerUtils.showImageSourceDialog(mContext);
                break;

            case R.id.personal_homepage_setting_relative_save:
                AnalyticsTracker.getInstance().trackEvent("Edit Profile", "ProfileEditSave", "Edit Profile Save");
                savePersonInfo();
                break;
            case R.id.personal_homepage_relative_email:
                googleAnalyticsEvent("Edit Profile - Bind Email");
                goBind();
                break;
            case R.id.personal_homepage_relative_password:
                googleAnalyticsEvent("Edit Profile - Change Password");
                Bundle bundle = new Bundle();
                bundle.putInt("intentType_Bundle", 10011);
                Intent intent = new Intent(this, PersonalAmendSetActivity.class);
                intent.putExtra("intentType", bundle);
                startActivity(intent);
                break;
        }
    }

    private void goBind() {
        // Marks the bind prompt as seen, posts a profile state change on EventBus and hides the
        // red dot before the bind screen opens.
        SharedPrefs.putBoolean(SharedPrefs.getBindEmailKey(), true);
        EventBus.getDefault().post(new UserStateEvent2(EventFactory.UserStateChange.ProfilSetting));
        personal_homepage_textview_email_reddot.setVisibility(View.GONE);

        Intent bindIntent = new Intent(mContext, BindEmailActivity.class);
        Bundle bundle = new Bundle();
        String userEmail = user.getEmail();
        // Example: operateType 8 with an empty email sends BindEmailType 8, and with an email
        // present it sends 5. operateType 4 sends 2 together with the current address in
        // BindEmailStr.
        if (operateType == 2) {
            bundle.putInt("BindEmailType", 8);

        } else if (operateType == 4) {
            bundle.putInt("BindEmailType", 2);
            bundle.putString("BindEmailStr", userEmail);

        } else if (operateType == 8) {
            if (TextUtils.isEmpty(userEmail)) {
                bundle.putInt("BindEmailType", 8);
            } else {
                bundle.putInt("BindEmailType", 5);
            }

        } else {
            bundle.putInt("BindEmailType", 8);

        }

        bindIntent.putExtra("BindEmail", bundle);
        // onActivityResult matches request code 60011 to handle the bind result instead of an
        // image pick.
        startActivityForResult(bindIntent, 60011);
    }

    private void showBindEmail() {
        // Reads the name and state stored for third-party type 5. A non-empty name with state 4
        // shows the checked icon, with state 8 the to-verify icon, and anything else shows the
        // not-bound text with no icon.
        String emailString = UserDataManager.getInstance().getThirdPartyName(5);
        operateType = UserDataManager.getInstance().getThirdPartyState(5);
        if (!TextUtils.isEmpty(emailString) && operateType == 4) {

            personal_homepage_textview_email_is.setText(emailString);
            showBindSataus(R.mipmap.unit_checkbox_check, personal_homepage_textview_email_is);

        } else if (!TextUtils.isEmpty(emailString) && operateType == 8) {

            personal_homepage_textview_email_is.setText(emailString);
            showBindSataus(R.mipmap.email_bind_to_verify, personal_homepage_textview_email_is);

        } else {
            personal_homepage_textview_email_is.setText(getString(R.string.email_not_bound));
            personal_homepage_textview_email_is.setCompoundDrawables(null, null, null, null);
        }

    }

    private void showBindSataus(int resourceId, TextView textView) {

        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; with empty bounds the icon would not be drawn.
        Drawable drawable = getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    private void showIsClickEmail() {

        boolean isEmailBound = LoginManager2.getInstance().isEmailBound(mContext);
        if (!isEmailBound) {
            // The red dot shows only when an email login has no bound email.
            personal_homepage_textview_email_reddot.setVisibility(View.VISIBLE);
        } else {
            personal_homepage_textview_email_reddot.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 60011) {
            // Result codes 60012, 60013 and 60016 map to operateType 8, 4 and 2, and other codes
            // leave it unchanged. showBindEmail then redraws the row and, in doing so, reloads
            // operateType from UserDataManager.
            switch (resultCode) {
                case 60012:
                    operateType = 8;
                    break;
                case 60013:
                    operateType = 4;
                    break;
                case 60016:
                    operateType = 2;
                    break;
            }
            showBindEmail();
            // Returning here keeps a bind result from being passed to the image handler.
            return;
        }
        // An empty or null path means no usable image came back, and nothing is uploaded.
        final String filePath = ImagePickerUtils.handleImageResult(mContext, requestCode, resultCode, data);
        if (!TextUtils.isEmpty(filePath)) {
            if (isUserPhoto) {
                SavePersonHead(filePath);
            } else {
                setBackGroundPictrue(filePath);
            }
        }
    }

    private void SavePersonHead(String path) {
        try {
            if (NetworkHelper.isNetworkConnected(mContext)) {
                LoadingDialogUtil.showProgressDialog(mContext);
                RequestParams requestParames = new RequestParams();
                // The avatar is sent as the "img1" part. Reading the file into a stream may throw,
                // and the catch below turns that into a failure toast.
                requestParames.put("img1", ImagePickerUtils.loadImageAsStream(path));
                UserInfoUpdater.getInstance(mContext)
                        .updateUserHeadInfo(requestParames, new ResultCallback2<String>() {
                            @Override
                            public void onResult(HttpState httpState, String object) {
                                LoadingDialogUtil.dismissProgressDialog();
                                if (httpState == HttpState.Success) {
                                    // On success the avatar is reloaded from the picture URL
                                    // UserSession now holds, and a ProfilSetting event is posted
                                    // on EventBus.
                                    ImageLoader.getInstance().loadImageWithResource(mContext, UserSession.getInstance().getUser().getUserPic(), personal_homepage_imageview,
                                            R.mipmap.no_user_header);
                                    EventBus.getDefault().post(new UserStateEvent2(EventFactory.UserStateChange.ProfilSetting));
                                } else {
                                    ToastUtils.postToast(R.string.toast_request_failed);
                                }
                            }
                        });
            } else {
                // Offline, nothing is sent and the avatar view is reloaded from the picture
                // already on the user.
                ToastUtils.postToast(R.string.toast_network_unavailable);
                ImageLoader.getInstance().loadImageWithResource(mContext, user.getUserPic(),
                        personal_homepage_imageview, R.mipmap.no_user_header);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.postToast(R.string.toast_request_failed);

        }

    }

    private void setBackGroundPictrue(String bakgroundPath) {

        try {
            if (NetworkHelper.isNetworkConnected(mContext)) {
                // The path is stored before the upload because the callback reads BackGorndImage,
                // not the parameter.
                BackGorndImage = bakgroundPath;
                LoadingDialogUtil.showProgressDialog(mContext);
                RequestParams requestParames = new RequestParams();
                // The cover is sent as the "img2" part through updateUserInfo, not through the
                // avatar method.
                requestParames.put("img2", ImagePickerUtils.loadImageAsStream(BackGorndImage));
                UserInfoUpdater.getInstance(mContext)
                        .updateUserInfo(requestParames, new ResultCallback2<String>() {
                            @Override
                            public void onResult(HttpState httpState, String object) {
                                LoadingDialogUtil.dismissProgressDialog();
                                if (httpState == HttpState.Success) {//update sucessful
                                    ImageLoader.getInstance()
                                            .loadImageWithResource(mContext, "file:///" + BackGorndImage, personal_homepage_background, R.mipmap.list_head_default_image);
                                    EventBus.getDefault().post(new UserStateEvent2(EventFactory.UserStateChange.ProfilSetting));
                                } else {
                                    ToastUtils.postToast(R.string.toast_request_failed);
                                }
                            }
                        });
            } else {
                ToastUtils.postToastText(getString(R.string.toast_network_unavailable));
                ImageLoader.getInstance().loadImageWithResource(mContext, user.getUserPic(),
                        personal_homepage_imageview, R.mipmap.no_user_header);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.postToast(R.string.toast_request_failed);

        }
    }

    private void googleAnalyticsEvent(String event) {
        // Each settings event uses an empty first argument and the label PersonalSetting, and
        // passes the event text through.
        AnalyticsTracker.getInstance().trackEvent("", "PersonalSetting", event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When the permission for a request is granted, the picker is opened: the camera code
        // passes 1 and the storage code passes 0. An empty grantResults array, as when the request
        // is interrupted, counts as a denial and shows a toast.
        if (requestCode == REQUEST_CAMERA_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImagePickerUtils.openImagePicker(mContext, 1);
            } else {
                ToastUtils.postToast(R.string.toast_request_failed);
            }

        } else if (requestCode == REQUEST_EXTERNAL_STORAGE_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImagePickerUtils.openImagePicker(mContext, 0);
            } else {
                ToastUtils.postToast(R.string.toast_request_failed);

            }


        }

    }

}
