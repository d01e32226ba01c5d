/*
 * Static screen with a title from string resources and an icon; its only action is the close
 * button in the bar, which finishes the activity.
 */
package com.me.module.other.login.sms;

import com.daldavex.norvano.R;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.me.common.activity.BaseActivity;

import utils.ResourceUtils;

public class NorvanoNoBindingActivity  extends BaseActivity {

    @BindView(R.id.whitebar_right_close)
    ImageView whitebarRightClose;
    @BindView(R.id.whitebar_title)
    TextView whitebarTitle;
    @BindView(R.id.icon)
    ImageView icon;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_norvano_no_binding;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Views are bound here, so whitebarTitle can be used only after this call.
        ButterKnife.bind(this);
        whitebarTitle.setText(ResourceUtils.getString(R.string.phone_binding_1));
    }

    @OnClick(R.id.whitebar_right_close)
    public void onViewClicked() {
        finish();
    }
}
