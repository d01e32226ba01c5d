package com.me.module.other.login.sms;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.R;

import com.me.common.activity.BaseActivity;
import com.me.common.view.edittext.PhoneCode;

/**
 * Collects a code through PhoneCode. The entered value is only logged, and nothing is sent.
 */
public class VerifyActivity extends BaseActivity implements PhoneCode.OnInputListener {
    private PhoneCode mPhoneCode;

    @Override
    protected int getLayoutResId() {
        return 2131492945;
    }

    @Override
    protected boolean hasTitle() {
        return true;
    }

    @Override
    protected void initVariables() {
        mToolBarHelper.setStatusBarPlaceholder(
                true,
                getResources().getColor(2131099821));
        mToolBarHelper.getToolbar().setBackgroundColor(getResources().getColor(2131100788));
        ImageView iv = findViewById(2131297415);
        TextView tv = findViewById(R.id.title);
        iv.setImageResource(2131689554);
        tv.setText("Daftar");
        mPhoneCode = (PhoneCode) findViewById(2131296800);
        mPhoneCode.setOnInputListener(this);
        // The activity handles this click in onClick below, which logs the current code.
        findViewById(2131296744).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296744:
                String phoneCode = mPhoneCode.getPhoneCode();
                Log.e(TAG, "onClick: " + phoneCode);
                break;
            default:
                break;
        }
        // Runs for every click, including the id handled above, so BaseActivity still sees it.
        super.onClick(v);
    }

    @Override
    public void onSuccess(String code) {
        Log.e(TAG, "onSuccess: " + code);
    }

    @Override
    public void onInput() {
        // Logs whatever PhoneCode currently holds, which may be an incomplete code.
        Log.e(TAG, "onSuccess: " + mPhoneCode.getPhoneCode());
    }
}
