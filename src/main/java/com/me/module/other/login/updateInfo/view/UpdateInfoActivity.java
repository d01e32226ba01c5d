/*
 * Screen where a user enters a nickname, a sex and a birth date, then submits them through
 * ProfileUploadPresenter. The presenter answers through the ProfileUploadView callbacks
 * implemented here. The sex comes from the radio group listener and the date from the date picker;
 * both are kept in fields until the submit button passes them to the presenter together with the
 * current nickname. The presenter drives the loading dialog, the validation toasts and the
 * outcome. On success the returned values are stored in UserDataManager and the screen closes.
 */
package com.me.module.other.login.updateInfo.view;

import com.daldavex.norvano.R;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.me.common.activity.BaseToolbarActivity;
import com.me.common.util.DateUtils;
import com.me.common.util.LoadingDialogUtil;
import com.me.common.util.ToastUtils;
import com.me.module.other.webview.WebViewActivity;

import db.ContentBinder;

import app.profile.upload.ProfileUploadPresenter;

import u9.ProfileUploadView;

import storage.UserDataManager;

public class UpdateInfoActivity extends BaseToolbarActivity implements ProfileUploadView,
        DatePickerDialog.OnDateSetListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Created at field initialization with this activity as its view, so the presenter's callbacks
     * arrive at the methods below.
     */
    ProfileUploadPresenter mPresenter = new ProfileUploadPresenter(this);

    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.nickName_et)
    EditText nickNameEt;
    @BindView(R.id.gender)
    TextView gender;
    @BindView(R.id.birth_tx)
    TextView birthTx;
    @BindView(R.id.birth)
    TextView birth;
    @BindView(R.id.register_terms)
    TextView registerTerms;
    @BindView(R.id.update_info_btn)
    Button updateInfoBtn;
    /**
     * Birth date in the form DateUtils.formatDateTimeFromParts produces. It stays null until a
     * date is picked and is sent to the presenter as it is.
     */
    private String mDate;
    /**
     * Sex code sent to the presenter: 1 means male and is the value until the selection changes; 0
     * means female. It is set in onCheckedChanged.
     */
    private int mSex = 1;
    @BindView(R.id.sex_group)
    RadioGroup sexGroup;
    @BindView(R.id.male)
    RadioButton male;
    @BindView(R.id.female)
    RadioButton female;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_update_info;
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        // The action bar title is cleared; the screen title is shown in centerTitle instead, which
        // initWidget sets.
        getSupportActionBar().setTitle(null);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        String termsUse = getString(R.string.register_terms_text);
        ContentBinder.setClickableText(registerTerms, termsUse);
        centerTitle.setText(getString(R.string.update_info_title));
        // Until the user changes the selection, mSex keeps its starting value of 1.
        sexGroup.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.birth_tx, R.id.register_terms, R.id.update_info_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.birth_tx:
                // The picker always opens at the fixed values 2001, 1, 1, even if a date was
                // picked before. DatePickerDialog treats the month as zero-based, so the month
                // argument 1 means February.
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        this,
                        AlertDialog.THEME_HOLO_LIGHT,
                        this,
                        2001,
                        1,
                        1
                );
                datePickerDialog.setCancelable(true);
                datePickerDialog.setCanceledOnTouchOutside(true); // 点击对话框以外的范围会关闭
                datePickerDialog.show();
                break;
            case R.id.register_terms:
                WebViewActivity.actionStart(this, getString(R.string.privacy_policy_title), "http://support.example/faq.html#/privacy");
                break;
            case R.id.update_info_btn:
                // Sends the current nickname text with mSex and mDate. Checks such as a too-short
                // name or missing data are left to the presenter, which reports them through
                // userNameTooShort or incompleteInfo.
                mPresenter.uploadProfile(nickNameEt.getText().toString(), mSex, mDate);
                break;
            default:
                break;
        }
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
    public void userNameTooShort() {
        ToastUtils.postToast(R.string.user_name_too_short);

    }

    @Override
    public void incompleteInfo() {
        // Shows this string resource as the message for incomplete input.
        ToastUtils.postToast(R.string.forget_password_phone_empty);
    }

    @Override
    public void uploadProfileFailed(String tip) {
        ToastUtils.postToastText(tip);
    }

    @Override
    public void uploadProfileSuccess(String name, int gender, String birth) {
        // Stores the values returned by the presenter, not the raw form fields, then confirms and
        // closes the screen.
        UserDataManager.getInstance().updateProfile(name, gender, birth);
        ToastUtils.postToast(R.string.profile_updated);
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the female button counts as male, including -1 when the
        // selection is cleared. The chosen button is coloured colorPrimary and the other is
        // dimmed.
        if (checkedId == R.id.female) {
            mSex = 0;
            female.setTextColor(getResources().getColor(R.color.colorPrimary));
            male.setTextColor(getResources().getColor(R.color.black_alpha_30));
        } else {
            mSex = 1;
            female.setTextColor(getResources().getColor(R.color.black_alpha_30));
            male.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker delivers the month zero-based, and it is passed unchanged to both formatters.
        // The displayed text and the stored mDate are built from the same year, month and day.
        String date = DateUtils.formatDateDmy(year, month, dayOfMonth);
        birthTx.setText(date);
        mDate = DateUtils.formatDateTimeFromParts(year, month, dayOfMonth);
    }
}
