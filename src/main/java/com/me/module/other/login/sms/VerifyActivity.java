/*
 * Screen with a PhoneCode input and a bind button. It sets up the toolbar colours, back icon and
 * title text. When the button is pressed, when input changes and when the input reports success,
 * it only writes the entered code to the log.
 */
package com.me.module.other.login.sms;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daldavex.norvano.R;

import com.me.common.activity.BaseActivity;
import com.me.common.view.edittext.PhoneCode;

public class VerifyActivity extends BaseActivity implements PhoneCode.OnInputListener {
    private PhoneCode mPhoneCode;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_verify;
    }

    @Override
    protected boolean hasTitle() {
        return true;
    }

    @Override
    protected void initVariables() {
        mToolBarHelper.setStatusBarPlaceholder(
                true,
                getResources().getColor(R.color.colorPrimaryDark));
        mToolBarHelper.getToolbar().setBackgroundColor(getResources().getColor(R.color.white_alpha_100));
        ImageView iv = findViewById(R.id.img_left);
        TextView tv = findViewById(R.id.title);
        iv.setImageResource(R.mipmap.ic_back_green);
        tv.setText("Daftar");
        mPhoneCode = findViewById(R.id.norvano_login_psw);
        // This activity receives both the input callbacks and the bind button's clicks.
        mPhoneCode.setOnInputListener(this);
        findViewById(R.id.bind).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind:
                // The code is only logged; nothing else is done with it here.
                String phoneCode = mPhoneCode.getPhoneCode();
                Log.e(TAG, "onClick: " + phoneCode);
                break;
            default:
                break;
        }
        // The base click handler runs after the switch for every click, including the bind button.
        super.onClick(v);
    }

    @Override
    public void onSuccess(String code) {
        Log.e(TAG, "onSuccess: " + code);
    }

    @Override
    public void onInput() {
        Log.e(TAG, "onSuccess: " + mPhoneCode.getPhoneCode());
    }
}
