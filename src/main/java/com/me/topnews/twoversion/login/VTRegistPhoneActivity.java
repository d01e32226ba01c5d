/*
 * Collects a phone number for sign-in or number binding, asks the server for a verification code,
 * and moves on to the code-entry screen. The launching intent's int under "IntentToActivity"
 * selects the title, the code type sent (1 or 4) and the values passed forward. A tap on continue
 * validates the text, shows a dialog and starts a request carrying the activity's handler.
 * handleMessage turns the result codes into a toast or into showSuccess, which starts the next
 * screen for a result. When that screen returns 30011, this activity passes the number back to its
 * own caller and closes.
 */
package com.me.topnews.twoversion.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.UserAgreementActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.logic.HttpRequestLogic;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.VerificationUtil;

public class VTRegistPhoneActivity extends BaseActivity {
	
	private final String TAG = "VTRegistPhoneActivity";
	private ImageView regise_phone_agree_imageview_select;
	private TextView regise_phone_agreement_agreement_text;
	private TextView regise_phone_title;
	private RelativeLayout regise_phone_continue_layout;
	private EditText regise_phone_edittext;
	private String editNumber;
	/**
	 * Each client belongs to one intentType; onDestroy cancels whichever were created.
	 */
	private AsyncHttpClient asyncHttpClient1,asyncHttpClient2,asyncHttpClient3;
	private Handler handler;
	private HttpRequestLogic httpRequestLogic;
	/**用于标记跳转到的Activit*/
	private int intentType;
	
	/**选择图标的状态*/
	public static final int Tag_Pressed_True		= 0x01;
	public static final int Tag_Pressed_Faile		= 0x02;
	
	
	/**注册登录成功*/
	public static final int RegistPhone_Success			= 0x00 ;
	/**注册登录失败*/
	public static final int RegistPhone_Failed			= 0x01 ;
	/**注册登录连接失败*/
	public static final int RegistPhone_ContectFailed	= 0x02 ;
	/**
	 * Called by the base class to set the layout before any findViewById in initView.
	 */
	@Override
	public void SetContentView() {
		
		setContentViewWithId(R.layout.activity_vt_regise_phone);
	}
	
	/**
	 * The handler is created first so it exists before any request can be sent, and initData runs
	 * before initView because the title depends on intentType.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resultHandle();
		initData();
		initView();
		setThisClick();
	}
	
	/**
	 * The handler is built with no looper argument inside onCreate, so it binds to the main thread
	 * and handleMessage can touch views; the progress dialog is dismissed after every message,
	 * including unknown codes.
	 */
	private void resultHandle() {
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case RegistPhone_Success:
						showSuccess();
						break;
					case RegistPhone_Failed:
						// A failure reply may carry a server message under "GetVerificationCode";
						// without one the generic network toast is shown.
						Object result = msg.getData().get("GetVerificationCode");
						String remessage = result != null ? result.toString() : null;
						if (remessage!=null) {
							CustomToast.showToast(VTRegistPhoneActivity.this, remessage);
						}else{
							CustomToast.showToast(VTRegistPhoneActivity.this,getString(R.string._toast_network_disconnected));
						}
						break;
					case RegistPhone_ContectFailed:
						CustomToast.showToast(VTRegistPhoneActivity.this,getString(R.string._toast_network_disconnected));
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
		// If the bundle has no "IntentToActivity" entry, Bundle.getInt returns 0, which matches no
		// branch, so the title is left unset and no request is sent.
		intentType = this.getIntent().getBundleExtra("IntentToNumberActivity").getInt("IntentToActivity");
	}
	
	private void initView() {
		regise_phone_title = findViewById(R.id.regise_phone_title);
		regise_phone_continue_layout = findViewById(R.id.regise_phone_continue_layout);
		regise_phone_agreement_agreement_text = findViewById(R.id.regise_phone_agreement_agreement_text);
		regise_phone_edittext = findViewById(R.id.regise_phone_edittext);
		regise_phone_agree_imageview_select = findViewById(R.id.regise_phone_agree_imageview_select);
		// The tag stores the checkbox state as a boxed Integer; the agreement starts accepted,
		// with the check icon and continue enabled.
		regise_phone_agree_imageview_select.setTag(Tag_Pressed_True);
		regise_phone_agree_imageview_select.setImageResource(R.drawable.unit_checkbox_check);
		if (intentType==50011) {
			regise_phone_title.setText(getResources().getString(R.string.vt_login_btn_sign_in));
		}else if (intentType==50012) {
			regise_phone_title.setText(getResources().getString(R.string.person_setting_number_bind));
		}else if (intentType==50013) {
			regise_phone_title.setText(getResources().getString(R.string.person_setting_number_bind));
		}
	}
	
	@Override
	protected void setThisClick() {
		super.setThisClick();
		regise_phone_continue_layout.setOnClickListener(new onBtnClick());
		regise_phone_agreement_agreement_text.setOnClickListener(new onBtnClick());
		regise_phone_agree_imageview_select.setOnClickListener(new onBtnClick());
	}
	
	@Override
	protected void BaseOnClick(View v) {
		super.BaseOnClick(v);
		switch (v.getId()) {
			case R.id.regise_phone_continue_layout:
				// getCurrentFocus can be null when no view has focus, so the keyboard is hidden
				// only when one does.
				if (getCurrentFocus() != null)
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				getEditTextContent();
				break;
			case R.id.regise_phone_agreement_agreement_text:
				startActivityWithData(null, UserAgreementActivity.class, "", R.anim.start_slide_in, R.anim.start_slide_out);
				break;
			case R.id.regise_phone_agree_imageview_select:
				// Toggles the agreement, for example tag 1 becomes 2 with the unchecked icon, and
				// continue turns gray and unclickable; a second tap restores tag 1, the green
				// background and clickability.
				if (regise_phone_agree_imageview_select.getTag().equals(Tag_Pressed_True)) {
					regise_phone_agree_imageview_select.setImageResource(R.drawable.unit_checkbox_uncheck);
					regise_phone_agree_imageview_select.setTag(Tag_Pressed_Faile);
					
					regise_phone_continue_layout.setBackgroundResource(R.drawable.button_gray_selector);
					regise_phone_continue_layout.setClickable(false);
				}else if (regise_phone_agree_imageview_select.getTag().equals(Tag_Pressed_Faile)) {
					regise_phone_agree_imageview_select.setImageResource(R.drawable.unit_checkbox_check);
					regise_phone_agree_imageview_select.setTag(Tag_Pressed_True);
					
					regise_phone_continue_layout.setBackgroundResource(R.drawable.bind_green_select_modify);
					regise_phone_continue_layout.setClickable(true);
				}
				isClick = false;
				break;
			default:
				break;
		}
	}
	
	@SuppressLint("NewApi")
	private void getEditTextContent(){
		editNumber = regise_phone_edittext.getText().toString();
		if (editNumber.trim().isEmpty()) {
			CustomToast.showToast(VTRegistPhoneActivity.this, getResources().getString(R.string.vt_regise_number_toast));
			isClick = false;
		}else if (VerificationUtil.isMobileNO(editNumber)) {
			if (NetUtil.isNetEnable(AppApplication.getApp())) {
				// The dialog is shown before the request and dismissed by the handler when a
				// result message arrives.
				showDialog(this,10012);
				// 1 于跳转注册 4修改验证码
				HttpResultLogic httpResultLogic = new HttpResultLogic();
				// The result object gets this activity's handler, whose handleMessage turns the
				// reply codes into UI updates.
				httpResultLogic.setHandler(handler);
				if (intentType==50011) {
					asyncHttpClient1 = httpRequestLogic.getVerificationCode(httpResultLogic,editNumber,1,HttpResultLogic.HttpResultType.GetVerificationCode);
				}else if (intentType==50012) {
					asyncHttpClient2 = httpRequestLogic.getVerificationCode(httpResultLogic,editNumber,4,HttpResultLogic.HttpResultType.GetVerificationCode);
				}else if (intentType==50013) {
					asyncHttpClient3 = httpRequestLogic.getVerificationCode(httpResultLogic,editNumber,4,HttpResultLogic.HttpResultType.GetVerificationCode);
				}
			}else {
				CustomToast.showToast(this, getString(R.string._toast_network_disconnected));
				isClick = false;
			}	
		}else {
			CustomToast.showToast(this, getString(R.string.verify_the_mobile_format_fail));
			isClick = false;
		}
	}
	
	/**
	 * Forwards the entered number with the same code type used in the request and the original
	 * intentType, so the code screen can tell which flow it serves.
	 */
	private void showSuccess(){
		Bundle bundle = new Bundle();
		bundle.putString("MobileNumberBundle", editNumber);
		if (intentType==50011) {
			bundle.putInt("IntentToCodeActivity", 1);
			bundle.putInt("IntentTypeActivity", 50011);
		}else if (intentType==50012) {
			bundle.putInt("IntentToCodeActivity", 4);
			bundle.putInt("IntentTypeActivity", 50012);
		}else if (intentType==50013) {
			bundle.putInt("IntentToCodeActivity", 4);
			bundle.putInt("IntentTypeActivity", 50013);
		}
		// Request code 30011 is the one onActivityResult checks for.
		startActivityForResultWithData(bundle, VTRegistVerificationCodeActivity.class, "MobileNumber", R.anim.start_slide_in, R.anim.start_slide_out,30011);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the request code and the result code must be 30011; the incoming intent is reused
		// to return the number under "ChangeNumber" with the same result code.
		if (30011==requestCode&&resultCode==30011) {
			Intent intent = this.getIntent();
			intent.putExtra("ChangeNumber", editNumber);
			setResult(30011, intent);
			finish();
			this.overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
	}
	
	@Override
	public void doBack(View view) {
		super.doBack(view);
		this.overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen with the reverse slide animation; false is returned for every
		// key.
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			finish();
			this.overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		// Cancels outstanding requests so no reply reaches the handler of a destroyed activity;
		// clients never created stay null and are skipped.
		super.onDestroy();
		if (asyncHttpClient1!=null) {
			asyncHttpClient1.cancelAllRequests(true);
		}
		if (asyncHttpClient2!=null) {
			asyncHttpClient2.cancelAllRequests(true);
		}
		if (asyncHttpClient3!=null) {
			asyncHttpClient3.cancelAllRequests(true);
		}
	}
}
