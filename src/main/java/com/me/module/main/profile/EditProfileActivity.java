/*
 * Lets the user edit a profile (nickname, gender, birthday, mobile, email, location, bio,
 * interests and avatar). initWidget binds the views and listeners, and initData fills them from
 * the session user and builds the date picker. The click, radio and activity-result callbacks then
 * update the shared fields mSex, mDate, interest and person_head_url. On save, updateUserInfo
 * checks the inputs and sends the full profile; a picked avatar is uploaded separately half a
 * second later, and which of the two requests closes the screen depends on whether an avatar is
 * pending.
 */
package com.me.module.main.profile;

import com.daldavex.norvano.R;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import io.reactivex.functions.Action;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.me.common.activity.BaseVideoActivity;
import com.me.common.bean.BaseBean;
import com.me.common.entity.UserBean;
import com.me.common.util.EventFactory;
import com.me.common.util.ImageLoader;
import com.me.common.util.ImagePickerUtils;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.NetworkHelper;
import com.me.common.util.PopupDialogHelper;
import com.me.common.util.UiUtils;
import com.me.common.util.ToastUtils;
import com.me.common.util.UserStateEvent2;
import com.me.common.util.DateUtils;
import com.me.common.view.dialog.date.CustomDatePicker;
import com.me.common.view.edittext.FontEditTextView;
import com.me.common.view.imageview.CircularImageView;
import com.me.common.view.textview.FontTextView;

import app.account2.UserInfoUpdater;
import app.network.ApiRepository2;
import app.userprofile.UserSession;
import storage.UserDataManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import utils.ResourceUtils;
import utils.StringUtils;

import observer.RequestObserver;

import org.greenrobot.eventbus.EventBus;

public class EditProfileActivity extends BaseVideoActivity implements View.OnClickListener, AvatarPickerListener, RadioGroup.OnCheckedChangeListener {

    /**
     * 拍照的请求标志
     */
    private static final int REQUEST_CAMERA_CODE = 112;

    /**
     * 相册选取的请求标志
     */
    private static final int REQUEST_EXTERNAL_STORAGE_CODE = 111;
    /**
     * Cleared before each successful pick is added, so it holds at most one path; gif picks are
     * added too.
     */
    private List<String> photoList = new ArrayList<>();

    /**
     * Gender code sent on save: 8 while the female button is checked, 4 otherwise, and 4 matches
     * initData checking male for a null or 4 stored sex.
     */
    private int mSex = 4;
    /**
     * Birthday sent on save; initData falls back to today's date string when the stored value is
     * empty, and the picker replaces it with the date part of its result.
     */
    private String mDate;
    private CircularImageView mIvUserIcon;
    private FontEditTextView mUserNameEt;
    private FontEditTextView editMobile;
    private FontEditTextView editEmail;
    private FontEditTextView editLocation;
    private FontEditTextView editBio;

    private RadioButton female;
    private RadioButton male;
    private FontTextView birthTx;
    private FontTextView tvInterest;
    private RadioGroup genderGroup;
    private FontTextView mBtCommit;
    private UserBean userInfo;
    private CustomDatePicker customDatePicker;
    /**
     * Upper bound of the picker and the date it is opened on; it is set once when the picker is
     * built and not refreshed afterwards.
     */
    private String now;
    /**
     * Local path of the picked, non-gif avatar; empty means no upload is pending, and both save
     * paths branch on that.
     */
    private String person_head_url = "";
    private String interest;
    private View rootView;
    /**
     * Shared by the interest screen's results, which onActivityResult tells apart by resultCode:
     * RESULT_OK carries a name, 12 carries interests.
     */
    private static final int REQUESTCODE = 123; // 请求码

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_edit_user;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mUserNameEt = findViewById(R.id.userNameEt);
        editMobile = findViewById(R.id.editMobile);
        editEmail = findViewById(R.id.editEmail);
        editLocation = findViewById(R.id.editLocation);
        editBio = findViewById(R.id.editBio);
        mIvUserIcon = findViewById(R.id.iv_user_Icon);
        genderGroup = findViewById(R.id.genderGroup);
        female = findViewById(R.id.female);
        male = findViewById(R.id.male);
        birthTx = findViewById(R.id.birthTx);
        tvInterest = findViewById(R.id.tvInterest);
        mBtCommit = findViewById(R.id.btCommit);
        rootView = findViewById(R.id.rootView);

        // The avatar button opens the camera/album popup, and tapping the name field reopens the
        // keyboard through showInput.
        findViewById(R.id.image_bt_commit).setOnClickListener(this);
        findViewById(R.id.userNameEt).setOnClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(this);
        tvInterest.setOnClickListener(this);
        mBtCommit.setOnClickListener(this);
        birthTx.setOnClickListener(this);
        genderGroup.setOnCheckedChangeListener(this);
        // Touching the background hides the keyboard and returns the hide result, so the touch is
        // consumed only when the keyboard was closed; with nothing focused it returns false and
        // the touch passes on.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getCurrentFocus() != null) {
                    InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                    return manager.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(), 0);
                }
                return false;
            }

        });

        mUserNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Highlights the commit button once the name has text; clearing the name back to
                // empty leaves the button as it is.
                if (s.length() > 0) {
                    mBtCommit.setBackgroundResource(R.drawable.bg_update_btn_orange);
                    mBtCommit.setTextColor(getResources().getColor(R.color.colorWhite));


                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * 日期选择器
     */
    private void datePicker() {
        // Formatted with minutes to match the picker's lower bound "1980-01-01 00:00", so
        // birthdays can range from then up to the current minute.
        now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                .format(new Date());
        customDatePicker = new CustomDatePicker(
                this, new CustomDatePicker.DateSelectCallback() {
            @Override
            public void onDateSelected(String time) {
                // Keeps only the part before the first space, e.g. "1990-05-12 00:00" becomes
                // "1990-05-12", which is stored for saving and shown in day-month-year form.
                mDate = time.split(" ")[0];
                birthTx.setText(DateUtils.formatDateDmyFromString(mDate));
            }
        }, "1980-01-01 00:00", now);

        // Turns off wrap-around scrolling and the show animation.
        customDatePicker.setScrollLoopEnabled(false);
        customDatePicker.setCanShowAnim(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Reads the session user directly, so the code below expects a logged-in user to exist.
        userInfo = UserSession.getInstance().getUser();
        String displayName = userInfo.getUserNickName();
        mDate = userInfo.getBirthday();
        // Falls back to the account name when no nickname is set.
        if (TextUtils.isEmpty(displayName)) {
            displayName = userInfo.getUserName();
        }
        mUserNameEt.setText(displayName);
        // Puts the cursor after the last character and focuses the name field for editing.
        mUserNameEt.setSelection(mUserNameEt.getText().length());
        mUserNameEt.requestFocus();

        if (!TextUtils.isEmpty(mDate)) {
            birthTx.setText(DateUtils.formatDateDmyFromString(mDate));
        } else {
            mDate = DateUtils.getTodayDateString();
            birthTx.setText(DateUtils.getTodayDateString());
        }

        // Only a stored sex of exactly 4, or none, checks male; any other value checks female, and
        // the check fires onCheckedChanged, which sets mSex and the button styles.
        if (userInfo.getSex() == null || userInfo.getSex() == 4) {
            genderGroup.check(R.id.male);
        } else {
            genderGroup.check(R.id.female);
        }

        // Warns when the mobile number is missing but still fills every field.
        if (TextUtils.isEmpty(userInfo.getMobile())) {
            ToastUtils.postToastText("Masukkan No.HP");
        }
        editMobile.setText(userInfo.getMobile());
        editEmail.setText(userInfo.getEmail());
        editBio.setText(userInfo.getUserIntroduction());
        editLocation.setText(userInfo.getUserLocation());
        tvInterest.setText(userInfo.getUserInterest());
        interest = userInfo.getUserInterest();

        // Requests a thumbnail sized to the avatar view, with the default image shown while it
        // loads or when it fails.
        int imageSize = ResourceUtils.getDimenPixels(R.dimen.base_size_115px);
        String ThumbnailUrl = UiUtils.resizeImageUrl(userInfo.getUserPic(),
                imageSize, imageSize);
        ImageLoader.getInstance().loadImageWithResource(this,
                ThumbnailUrl, mIvUserIcon, R.mipmap.default_personalinfo);

        // Built last so `now` reflects the time this screen loaded its data.
        datePicker();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CAMERA_CODE) {
            // 获取CAMERA权限 打开相机
            if (grantResults.length > 0 && grantResults[0] == 0) {
                openCamera();
            } else {
                ToastUtils.postToast(R.string.data_error);
            }
        } else if (requestCode == REQUEST_EXTERNAL_STORAGE_CODE) {
            // 获取STORAGE相册权限 打开图库
            if (grantResults.length > 0 && grantResults[0] == 0) {
                openAlbum();
            } else {
                ToastUtils.postToast(R.string.data_error);
            }
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void openAlbum() {
        // Album and camera differ only in the mode passed to the picker helper, 0 here and 1 for
        // the camera.
        ImagePickerUtils.openImagePicker(this, 0);
    }

    @Override
    public void openCamera() {
        ImagePickerUtils.openImagePicker(this, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 更新用户名 逻辑
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            // The new name goes straight into the session and an event is posted at once, before
            // the profile is saved.
            String name = data.getStringExtra("userName");
            if (!TextUtils.isEmpty(name)) {
                UserBean bean = UserSession.getInstance().getUser();
                bean.setUserNickName(name);
                UserSession.getInstance().setUser(bean);// 更新真实数据
                if (mUserNameEt != null) {
                    mUserNameEt.setText(name);
                }
                EventBus.getDefault().post(new UserStateEvent2(EventFactory.UserStateChange.ProfilSetting));
            }

        } else if (requestCode == REQUESTCODE && resultCode == 12) {//选择感兴趣的回调
            // interest takes the returned extra as is, while the label changes only for a
            // non-empty value, so an empty reply is what gets sent on save.
            interest = data.getStringExtra("interest");
            if (!TextUtils.isEmpty(interest)) {
                tvInterest.setText(interest);
            }
        } else {
            // 更新头像逻辑
            String result = ImagePickerUtils.handleImageResult(this, requestCode, resultCode, data);
            if (!TextUtils.isEmpty(result)) {
                //记录并预览用户头像, 保存时上传
                photoList.clear();
                photoList.add(result);
                // The pick is only recorded here and uploaded on save. A gif is neither previewed
                // nor recorded for upload.
                if (!result.contains("gif")){
                    person_head_url = result;
                    RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(this).load(Uri.fromFile(new File(person_head_url))).apply(options).into(mIvUserIcon);
                }else {
                    ToastUtils.postToast(R.string.tips_gif_not_share);
                }

            }
        }
    }

    /**
     * Uploads the avatar when a network is available. Any server reply finishes the screen, with a
     * profile-change event for non-null data and an error toast otherwise. A request error only
     * toasts and keeps the screen open, and an exception thrown while building the request is
     * caught and toasted.
     */
    private void savePersonHead(String result) {
        try {
            if (NetworkHelper.isNetworkConnected(this)) {
                // bindToLifecycle ties the upload subscription to this activity's lifecycle.
                ApiRepository2.getInstance().uploadAvatar(result)
                        .compose(bindToLifecycle())
                        .doOnTerminate(new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        })
                        .subscribe(new RequestObserver<Object>() {
                            @Override
                            public void onError(Throwable throwable) {
                                ToastUtils.postToast(R.string.data_error);
                            }

                            @Override
                            public void onNext(Object data) {
                                if (data != null) {
                                    EventBus.getDefault().post(new UserStateEvent2(EventFactory.UserStateChange.ProfilSetting));
                                } else {
                                    ToastUtils.postToast(R.string.data_error);
                                }
                                finish();
                            }
                        });

            } else {

                ToastUtils.postToast(R.string.common_no_net);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            ToastUtils.postToast(R.string.data_error);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The checked button gets pink text and the female_check background, the other gets dark
        // text and the male background; any id but female, including -1 when the group is cleared,
        // counts as male.
        if (checkedId == R.id.female) {
            mSex = 8;
            female.setTextColor(getResources().getColor(R.color.colorPink));
            male.setTextColor(getResources().getColor(R.color.black_4d4d4d));
            female.setBackground(getResources().getDrawable(R.drawable.female_check));
            male.setBackground(getResources().getDrawable(R.drawable.male));
        } else {
            mSex = 4;
            female.setTextColor(getResources().getColor(R.color.black_4d4d4d));
            male.setTextColor(getResources().getColor(R.color.colorPink));
            female.setBackground(getResources().getDrawable(R.drawable.male));
            male.setBackground(getResources().getDrawable(R.drawable.female_check));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_bt_commit://设置用户头像
                // The request codes are handed to the popup so its permission requests come back
                // to onRequestPermissionsResult here.
                PopupDialogHelper.showPhotoPickPopup(this, rootView, this, REQUEST_CAMERA_CODE, REQUEST_EXTERNAL_STORAGE_CODE);
                hideSoftKeyboard(this, mUserNameEt);
                break;
            case R.id.userNameEt:
                showInput(mUserNameEt);
                break;
            case R.id.ivBack:
                finish();
                break;
            case R.id.birthTx: //选择日期
                // Positions the picker at `now`; the choice comes back through onDateSelected in
                // datePicker.
                customDatePicker.setSelectedDate(now);
                break;
            case R.id.tvInterest://选择感兴趣的
                Intent intent = new Intent(this, SelectInterestActivity.class);
                // Passes the current interests so the selection screen can start from them; its
                // reply arrives in onActivityResult.
                intent.putExtra("interest", interest);
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.btCommit://保存
                updateUserInfo();
                break;

            default:
                break;
        }
    }

    /**
     * Validates in order (name, birthday, email) and returns with a toast on the first failure, so
     * neither request is sent for invalid input.
     */
    private void updateUserInfo() {
        final String userNickName = mUserNameEt.getText().toString().trim();
        // The length is checked after trimming, e.g. "abc " becomes "abc", three characters, and
        // is rejected.
        if (TextUtils.isEmpty(userNickName) || userNickName.length() < 4) {
            //昵称至少需要4个字符
            ToastUtils.postToast(R.string.username_short);
            return;
        }

        if (mDate == null) {
            ToastUtils.postToast(R.string.enter_birth_tips);
            return;
        }
        // Any login type other than 5 sends type 2; type 5 or none sends type 1.
        Integer loginType = UserSession.getInstance().getUser().getLoginType();
        Integer type;
        if (loginType != null && loginType != 5) {
            type = 2;
        } else {
            type = 1;
        }
        final String mobile = editMobile.getText().toString().trim();
        String email = editEmail.getText().toString().trim();
        // Email is optional: an empty value passes, and a non-empty one must pass the format
        // check.
        if (!TextUtils.isEmpty(email) && !StringUtils.isValidEmail(email)) {
            ToastUtils.postToast(R.string.enter_email_error);
            return;
        }
        final String location = editLocation.getText().toString().trim();
        final String bio = editBio.getText().toString().trim();

        //save user icon
        if (!TextUtils.isEmpty(person_head_url)) {
            // Runs 500 ms after the checks above pass. Its onNext calls finish(), which is why
            // the profile request only finishes the screen when no avatar is pending.
            new Handler().postDelayed(() -> savePersonHead(person_head_url), 500);
        }

        //更新用户信息
        LoadingDialogUtil.showDefaultLoading(this);
        // The loading dialog is dismissed on termination whether the request succeeds or errors.
        ApiRepository2.getInstance().updateUserFull(
                type,
                UserSession.getInstance().getUserIdAsInt(),
                userNickName, mSex, mDate, mobile, email, location, bio, interest)
                .doOnTerminate(() ->
                        LoadingDialogUtil.dismissDialogFragments(this))//结束
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.postToastText(t.getMessage());
                    }

                    @Override
                    public void onNext(BaseBean bean) {
                        // Local storage and the change event are updated only when the server
                        // reports success; a failed reply shows the server message instead.
                        if (bean.isSuccess()) {
                            UserDataManager.getInstance().updateFullProfile(userNickName, mSex, mDate, mobile, email, location, bio, interest);
                            ToastUtils.postToast(R.string.update_success);
                            EventBus.getDefault().post(new UserStateEvent2(EventFactory.UserStateChange.ProfilSetting));
                        } else {
                            ToastUtils.postToastText(bean.message);
                        }
                        // A reply of either kind ends the screen here when no avatar is pending;
                        // an onError never reaches this point, so the screen stays open.
                        if (TextUtils.isEmpty(person_head_url)) // 如果不更新头像 就点了保存
                            finish();

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending UserInfoUpdater work when the screen is destroyed.
        UserInfoUpdater.getInstance(this).cancelUpdate();
    }

    /**
     * 隐藏软件盘
     *
     * @param context
     * @param mEditText
     */
    public static void hideSoftKeyboard(@NonNull Context context, @NonNull EditText mEditText) {
        ((InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Focuses the field first so the keyboard is shown for it; SHOW_IMPLICIT lets the system
     * decline to show it.
     */
    public void showInput(EditText inputEt) {
        inputEt.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputEt, InputMethodManager.SHOW_IMPLICIT);
    }

}
