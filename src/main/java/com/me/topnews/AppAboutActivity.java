/*
 * Shows the app's version name, opens the user agreement when its row is tapped, and leaves with a
 * reverse slide on back.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.util.Common;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

/**
 * Activity about
 */
public class AppAboutActivity extends BaseActivity {
	private final String TAG = "AppAboutActivity";

	private TextView tv_version;

	public static void newInstance() {
		Activity baseActivity = BaseActivity.getActivity();
		Intent i = new Intent(baseActivity, AppAboutActivity.class);
		baseActivity.startActivity(i);
		baseActivity.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		initDate();
	}

	private void initView() {
		tv_version = findViewById(R.id.about_version_text);
	}

	/**
	 * The label is the version_ string followed by the version name from Common.getVersionName,
	 * which is also logged through Tools.debugger.
	 */
	private void initDate() {
		Tools.debugger(TAG, "version : " + Common.getVersionName(this));
		tv_version.setText(getString(R.string.version_) + Common.getVersionName(this));
	}

	/**
	 * Handles clicks by view id: only the agreement row does anything. It opens
	 * UserAgreementActivity with no data and an empty string, ignoring rapid repeat clicks.
	 */
	public void AgreementBtn(View v) {
		switch (v.getId()) {
		case R.id.about_agreement_relativelayout:
			if (!SystemUtil.isClickDoubleShort())
				startActivityWithData(null, UserAgreementActivity.class,"", R.anim.start_slide_in, R.anim.start_slide_out);
			break;

		default:
			break;
		}
	}

	@Override
	public void doBack(View v) {
		super.doBack(v);
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}

	/**
	 * The back key finishes with the reverse animation. The method returns false for every key,
	 * back included.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
		return false;
	}

	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.activity_about_layout);
	}

}
