/*
 * Shows the bound mobile number and offers two actions: change it, or remove the binding. A change
 * first checks the typed password by logging in with the current number; on success it opens
 * VTRegistPhoneActivity for a result, and whatever comes back makes this screen set result 40013
 * and finish. A removal sends a delete request; on success the local phone is cleared, result
 * 40013 is set and the screen closes. Both requests report through one handler keyed by the six
 * message constants, and each keeps its own AsyncHttpClient so onDestroy can cancel either.
 */
package com.me.topnews.personsetting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.logic.HttpRequestLogic;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.twoversion.login.VTRegistPhoneActivity;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;

/*
 * personal info-->phoneModify
 */
public class BindMobileNumberActivity extends BaseActivity {
	private final String TAG = "BindMobileNumberActivity";
	/**
	 * Codes 0 to 2 answer the password check for a change; codes 3 to 5 answer the removal
	 * request.
	 */
	public static final int BindMobileNumber_Success = 0;
	public static final int BindMobileNumber_Failed = 1;
	public static final int BindMobileNumber_ContectFailed = 2;
	public static final int RemoveBindMobileNumber_Success = 3;
	public static final int RemoveBindMobileNumber_Failed = 4;
	public static final int RemoveBindMobileNumber_ContectFailed = 5;
	private AsyncHttpClient asyncHttpClient;
	/**
	 * Held apart from asyncHttpClient so that starting one request does not replace the reference
	 * to the other.
	 */
	private AsyncHttpClient asyncHttpClientDeleteUser;
	private HttpRequestLogic httpRequestLogic;
	private Handler handler;
	private RelativeLayout bind_number_modify_layout, bind_number_remove_layout;
	private EditText bind_mobile_number_password;
	private String telphone;
	private TextView bind_mobile_number_textview_number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resultHandle();
		initData();
		initView();
		setThisClick();
	}

	// handle
	private void resultHandle() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case BindMobileNumber_Success:
					// Passes IntentToActivity 50013 under the extra name IntentToNumberActivity;
					// request code 30011 is the one onActivityResult checks.
					Bundle bundlenumber = new Bundle();
					bundlenumber.putInt("IntentToActivity",
							50013);
					startActivityForResultWithData(bundlenumber,
							VTRegistPhoneActivity.class,
							"IntentToNumberActivity", R.anim.start_slide_in,
							R.anim.start_slide_out,
							30011);
					break;
				case BindMobileNumber_Failed:
					// The failure text is read from the message data under ModifyPhoneBind; when
					// absent, the network-disconnected string is shown instead.
					Object message = msg.getData().get("ModifyPhoneBind");
					if (message != null) {
						CustomToast.showToast(BindMobileNumberActivity.this,
								message.toString());
					} else {
						CustomToast
								.showToast(
										BindMobileNumberActivity.this,
										getString(R.string._toast_network_disconnected));
					}
					break;
				case BindMobileNumber_ContectFailed:
					CustomToast.showToast(BindMobileNumberActivity.this,
							getString(R.string._toast_network_disconnected));
					break;
				case RemoveBindMobileNumber_Success:
					// Clears the local phone by writing an empty string with the RemovePhoneBind
					// type before closing.
					TopNewsDBHelper.getInstance(BindMobileNumberActivity.this)
							.UpdteUserInfo(
									"",
									0,
									HttpResultLogic.HttpResultType.RemovePhoneBind);
					setResult(40013);
					finish();
					overridePendingTransition(R.anim.end_slide_in,
							R.anim.end_slide_out);
					break;
				case RemoveBindMobileNumber_Failed:
					// Same fallback as the change failure, but under the RemoveBindMobileNumber
					// key.
					Object remessage = msg.getData()
							.get("RemoveBindMobileNumber");
					if (remessage != null) {
						CustomToast.showToast(BindMobileNumberActivity.this,
								remessage.toString());
					} else {
						CustomToast
								.showToast(
										BindMobileNumberActivity.this,
										getString(R.string._toast_network_disconnected));
					}
					break;
				case RemoveBindMobileNumber_ContectFailed:
					CustomToast.showToast(BindMobileNumberActivity.this,
							getString(R.string._toast_network_disconnected));
					break;
				default:
					break;
				}
				// Runs for every message, so the dialog from either request is always dismissed.
				dismissDialog();
			};
		};
	}

	/*
	 * get persontinfo data
	 */
	private void initData() {
		// Requires the MobileNumberIntent bundle; the number it carries is both shown and used as
		// the login name for the password check.
		telphone = getIntent().getBundleExtra("MobileNumberIntent").getString(
				"MobileNumber");
		httpRequestLogic = new HttpRequestLogic();
	}

	// initView
	private void initView() {
		bind_number_modify_layout = findViewById(R.id.bind_number_modify_layout);
		bind_number_remove_layout = (RelativeLayout) findViewById(R.id.bind_number_remove_layout);
		bind_mobile_number_password = findViewById(R.id.bind_mobile_number_password);
		bind_mobile_number_password.setTypeface(SystemUtil
				.setTypeForButtonEdit());
		bind_mobile_number_textview_number = findViewById(R.id.bind_mobile_number_textview_number);
		bind_mobile_number_textview_number.setText(telphone);
	}

	// click event
	@Override
	protected void setThisClick() {
		super.setThisClick();
		bind_number_modify_layout.setOnClickListener(new onBtnClick());
		bind_number_remove_layout.setOnClickListener(new onBtnClick());
	}

	@Override
	protected void BaseOnClick(View v) {
		super.BaseOnClick(v);
		switch (v.getId()) {
		case R.id.bind_number_modify_layout:
			InputMethodManager imms = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus is null when nothing holds focus, so the keyboard is hidden only
			// when a view is focused.
			if (getCurrentFocus() != null)
			imms.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			getEditPassword();
			break;
		case R.id.bind_number_remove_layout:
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			startDeleteUserPhoneBind();
			break;
		default:
			break;
		}
	}

	@SuppressLint("NewApi")
	private void getEditPassword() {
		String editPassword = bind_mobile_number_password.getText().toString();
		// A password of only spaces counts as empty; a non-blank one is sent exactly as typed,
		// spaces included.
		if (editPassword.trim().isEmpty()) {
			CustomToast.showToast(
					this,
					getResources().getString(
							R.string.find_code_please_enter_password));
			isClick = false;
		} else {
			startUpdateUserPhoneBind(telphone, editPassword);
		}
	}

	private void startUpdateUserPhoneBind(String userName, String password) {
		if (NetUtil.isNetEnable(AppApplication.getApp())) {
			showDialog(this, 10012);
			HttpResultLogic httpResultLogic = new HttpResultLogic();
			httpResultLogic.setHandler(handler);
			// Reuses the login request with the ModifyPhoneBind type, so only a password the
			// server accepts lets the change flow reach VTRegistPhoneActivity.
			asyncHttpClient = httpRequestLogic.getLogin(httpResultLogic,
					userName, password, HttpResultLogic.HttpResultType.ModifyPhoneBind);
		} else {
			CustomToast.showToast(this,
					getString(R.string._toast_network_disconnected));
			// Offline, nothing is sent and isClick is cleared.
			isClick = false;
		}
	}

	/**
	 * delete user phone bind
	 */
	private void startDeleteUserPhoneBind() {
		if (NetUtil.isNetEnable(AppApplication.getApp())) {
			showDialog(this, 10012);
			HttpResultLogic httpResultLogic = new HttpResultLogic();
			httpResultLogic.setHandler(handler);
			// No number or password is passed; only the result type goes with the handler.
			asyncHttpClientDeleteUser = httpRequestLogic.deleteUserPhoneBind(
					httpResultLogic, HttpResultLogic.HttpResultType.RemovePhoneBind);
		} else {
			CustomToast.showToast(this,
					getString(R.string._toast_network_disconnected));
			isClick = false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Finishes for any result code or data from request 30011, so backing out of
		// VTRegistPhoneActivity also closes this screen with 40013. Other request codes are
		// ignored.
		if (requestCode == 30011) {
			setResult(40013);
			finish();
			overridePendingTransition(R.anim.end_slide_in,
					R.anim.end_slide_out);
		}
	}

	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.activity_person_setting_bind_mobile_number);
	}

	/*
	 * when click back,the onKeyDown don't run if onClick. the activity
	 * overridePendingTransition,not Animation.
	 * 
	 * @param view
	 */
	@Override
	public void doBack(View view) {
		// Adds the slide-out transition after the inherited back handling.
		super.doBack(view);
		overridePendingTransition(R.anim.end_slide_in,
				R.anim.end_slide_out);
	}

	/*
	 * Keydown back: finish with the slide-out transition.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.end_slide_in,
					R.anim.end_slide_out);
		}
		// Returns false for every key, after finishing on back.
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (asyncHttpClient != null) {
			// Both clients are cancelled, since either request may still be pending.
			asyncHttpClient.cancelAllRequests(true);
		}
		if(asyncHttpClientDeleteUser != null){
			asyncHttpClientDeleteUser.cancelAllRequests(true);
		}
	}
}
