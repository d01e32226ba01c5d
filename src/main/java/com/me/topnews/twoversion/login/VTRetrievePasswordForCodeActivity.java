/*
 * Completes password recovery for the mobile number passed in through the Intent. It runs a
 * 60-second resend countdown and collects the verification code plus a new password typed twice.
 * BaseOnClick handles the two buttons: one requests a new code, the other validates the fields in
 * getEditTextContent and then calls startResetPassword. Both requests get an HttpResultLogic
 * holding the one shared handler, whose message codes 0 to 5 drive the toasts. On a successful
 * reset the activity returns result 30013 and closes, and onDestroy cancels any pending client and
 * the timer.
 */
package com.me.topnews.twoversion.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.me.topnews.logic.HttpRequestLogic;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.VerificationUtil;
import com.me.topnews.view.TopNewsToast;

/**
 * 找回密码页面
 */
public class VTRetrievePasswordForCodeActivity extends BaseActivity{
	
	private final String TAG = "VTRetrievePasswordForCodeActivity";
	private RelativeLayout retrieve_verification_code_continue_layout;                  //提交
	private RelativeLayout retrieve_verification_code_etaansmit_layout;                 //重发验证码
	private EditText retrieve_verification_code_edittext;                               //验证码  eidttext
	private EditText vt_rretrieve_verification_code_edittext;                           //设置密码
	private EditText vt_retrieve_verification_code_re_edittext;                         //重复密码
	private TextView retrieve_verification_code_number_textview;                        //电话显示
	private TextView retrieve_verification_code_retransmit_textview;                    //重发验证码相关
	/**
	 * Runs the resend countdown; started once in initData and restarted on each resend request.
	 */
	private TimeCount time;
	/**
	 * Returned by the code request and kept so onDestroy can cancel it if it is still pending.
	 */
	private AsyncHttpClient asyncHttpClientCode;
	/**
	 * Read from the Intent in initData, shown on screen, and sent with both the code request and
	 * the reset request.
	 */
	private String number;                                                              //电话号码提交
	/**
	 * Shared by every request made here; it is created first in onCreate so it exists before any
	 * request can be sent.
	 */
	private Handler handler;
	private HttpRequestLogic httpRequestLogic;
	/**
	 * Returned by the reset request and kept so onDestroy can cancel it if it is still pending.
	 */
	private AsyncHttpClient asyncHttpClientPassword;
	
	/**
	 * 获取验证码  成功
	 */
	public static final int RegistVerificationCode_Success = 0;

	/**
	 * 获取验证码  失败
	 */
	public static final int RegistVerificationCode_Failed = 1;

	/**
	 * 获取验证码  数据异常
	 */
	public static final int RegistVerificationCode_ContectFailed = 2;
	
	
	/**
	 * 密码重置  成功
	 */
	public static final int RetrievePassword_Success = 3;

	/**
	 * 密码重置 失败
	 */
	public static final int RetrievePassword_Failed = 4;

	/**
	 * 密码重置 数据异常
	 */
	public static final int RetrievePassword_ContectFailed = 5;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// resultHandle must run before any request is made. initData must come before initView
		// because initView displays number. The timer started in initData delivers its ticks
		// through the main looper after onCreate returns, by which time initView has found the
		// views they update.
		resultHandle();
		initData();
		initView();
		setThisClick();
	}
	
	private void resultHandle(){
		handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				// Each msg.what is one of the constants above; every case falls through to
				// dismissDialog at the end, including the empty failure case and unknown codes.
				super.handleMessage(msg);
				switch (msg.what) {
				case RegistVerificationCode_Success:
					CustomToast.showToast(VTRetrievePasswordForCodeActivity.this, getResources().getString(R.string.vt_message_has_been_sent));
					break;
				case RegistVerificationCode_Failed:
					
					break;
				case RegistVerificationCode_ContectFailed:
					CustomToast.showToast(VTRetrievePasswordForCodeActivity.this, getString(R.string._toast_network_disconnected));
					break;
				case RetrievePassword_Success:
					TopNewsToast.Toast_center_Successful(getString(R.string.forgot_password_hint_text_success));
					// 30013 tells the caller the reset succeeded; the transition override follows
					// finish so it applies to this exit.
					setResult(30013);
					finish();
					overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
					break;
				case RetrievePassword_Failed:
					// The server message is looked up under the key ResetPassword in the message
					// data; if it is absent, the network-disconnected text is shown instead.
					Object resetMessage = msg.getData().get("ResetPassword");
					String remessage = resetMessage != null ? resetMessage.toString() : null;
					if (remessage !=null) {
						CustomToast.showToast(VTRetrievePasswordForCodeActivity.this, remessage);
						
					}else {
						CustomToast.showToast(VTRetrievePasswordForCodeActivity.this, getString(R.string._toast_network_disconnected));
					}
					break;
				case RetrievePassword_ContectFailed:
					CustomToast.showToast(VTRetrievePasswordForCodeActivity.this, getString(R.string._toast_network_disconnected));
					break;
				default:
					break;
				}
				dismissDialog();
			}
			
		};
	}
	
	
    private void initData() {
        // 60000 ms in steps of 1000 ms gives a 60-second countdown with one tick per second, so
        // the resend button stays locked for the first minute on this screen.
        time = new TimeCount(60000, 1000);//构造CountDownTimer对象
        time.start();
        httpRequestLogic = new HttpRequestLogic();
        // Precondition: the Intent must carry the MobileNumber bundle, because its result is
        // dereferenced without a null check.
        number =getIntent().getBundleExtra("MobileNumber").getString("MobileNumberBundle");
	}

	private void initView() {
		retrieve_verification_code_continue_layout = findViewById(R.id.retrieve_verification_code_continue_layout);
		retrieve_verification_code_etaansmit_layout = findViewById(R.id.retrieve_verification_code_etaansmit_layout);
		retrieve_verification_code_edittext = findViewById(R.id.retrieve_verification_code_edittext);
		vt_rretrieve_verification_code_edittext = findViewById(R.id.vt_retrieve_verification_code_edittext);
		vt_retrieve_verification_code_re_edittext = findViewById(R.id.vt_retrieve_verification_code_re_edittext);
		retrieve_verification_code_number_textview = findViewById(R.id.retrieve_verification_code_number_textview);
		retrieve_verification_code_number_textview.setText(number);
		retrieve_verification_code_retransmit_textview = findViewById(R.id.retrieve_verification_code_retransmit_textview);
		// Stays locked until the countdown's onFinish enables it.
		retrieve_verification_code_etaansmit_layout.setClickable(false);
	}
	
	@Override
	protected void setThisClick() {
		super.setThisClick();
		retrieve_verification_code_continue_layout.setOnClickListener(new onBtnClick());
		retrieve_verification_code_etaansmit_layout.setOnClickListener(new onBtnClick());
	}
	
	/**
	 * 点击每一个按钮后的方法的
	 * 
	 * @param v
	 */
	@Override
	protected void BaseOnClick(View v) {
		super.BaseOnClick(v);
		switch (v.getId()) {
		   case R.id.retrieve_verification_code_continue_layout:
			   InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
			   // getCurrentFocus returns null when no view has focus, so the keyboard is only
			   // hidden when one does.
			   if (getCurrentFocus() != null)
			   imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS); 
			   getEditTextContent();
			break;
		   case R.id.retrieve_verification_code_etaansmit_layout:
			   if (NetUtil.isNetEnable(AppApplication.getApp())){
		            // Restarting the timer before sending locks the resend button for another 60
		            // seconds, whatever the request's outcome.
		            time.start();
		            showDialog(VTRetrievePasswordForCodeActivity.this, 10012);
		            HttpResultLogic httpResultLogic = new HttpResultLogic();
	                httpResultLogic.setHandler(handler);
	                // Success, failure or a connection error comes back on handler as code 0, 1 or
	                // 2.
	                asyncHttpClientCode =  httpRequestLogic.getVerificationCode(
	                				httpResultLogic,
	                				number, 
	                				2,
	                				HttpResultLogic.HttpResultType.GetVerificationCode
	                				);
			   }else {
				CustomToast.showToast(VTRetrievePasswordForCodeActivity.this, getString(R.string._toast_network_disconnected));   
				// isClick is set back to false on every path that ends without sending a request,
				// here and in the validation branches below.
				isClick = false;
			 }
			break;

		default:
			break;
		}
	}
	/**
	 * Validates in a fixed order and stops at the first problem: empty code, empty password, empty
	 * repeat, then password format, then equality. The emptiness checks ignore surrounding spaces,
	 * but the format check and the equality check use the raw text, so "abc1 " and "abc1" count as
	 * a mismatch.
	 */
	@SuppressLint("NewApi")
	private void getEditTextContent() {
		String editCode = retrieve_verification_code_edittext.getText().toString();
		String editPassword = vt_rretrieve_verification_code_edittext.getText().toString();
		String editRePassword = vt_retrieve_verification_code_re_edittext.getText().toString();
		
		if (editCode.trim().isEmpty()) {
			CustomToast.showToast(VTRetrievePasswordForCodeActivity.this, getResources().getString(R.string.vt_regise_code_toast));
			isClick = false;
		}else if (editPassword.trim().isEmpty()) {
			CustomToast.showToast(VTRetrievePasswordForCodeActivity.this, getResources().getString(R.string.find_code_please_enter_password));
			isClick = false;
		}else if (editRePassword.trim().isEmpty()) {
			CustomToast.showToast(VTRetrievePasswordForCodeActivity.this, getResources().getString(R.string.find_code_enter_password_again));
			isClick = false;
		}else if (!editCode.trim().isEmpty() && !editPassword.trim().isEmpty() && !editRePassword.trim().isEmpty()){

			if (VerificationUtil.isPassword(editPassword)) {
				if (!(editRePassword.equals(editPassword))) {
					CustomToast.showToast(VTRetrievePasswordForCodeActivity.this, getString(R.string.password_not_match));
					isClick = false;
				}else {
					Tools.debugger(TAG, "符合条件");
					startResetPassword(number,editPassword,editCode);
				}
			}else {
				CustomToast.showToast(VTRetrievePasswordForCodeActivity.this, getString(R.string.sure_password_is_false));
				isClick = false;
			}
		}
	}
	  /**
	   * Sends the reset only when the network is available; handler then receives code 3, 4 or 5
	   * and dismisses the dialog opened here.
	   */
	  private void startResetPassword(String number, String newpassword, String code) {
		  if (NetUtil.isNetEnable(AppApplication.getApp())){
            showDialog(VTRetrievePasswordForCodeActivity.this, 10013);
            HttpResultLogic httpResultLogic = new HttpResultLogic();
            httpResultLogic.setHandler(handler);
            asyncHttpClientPassword = httpRequestLogic.getResetPassword(httpResultLogic, number, newpassword, code, HttpResultLogic.HttpResultType.ResetPassword);
		  }
		  else {
			CustomToast.showToast(VTRetrievePasswordForCodeActivity.this, getString(R.string._toast_network_disconnected));  
	
			isClick = false;
		  }
	}
	/**
     * 从intent接受返回值
     */
    @Override
        protected void onActivityResult(int requestCode, int resultCode,
                Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Only a child result of 30011 arriving with request code 30011 is passed up to this
            // activity's caller, which then closes as well.
            if (requestCode == 30011 && resultCode == 30011) {
                setResult(30011);
                finish();
                overridePendingTransition(R.anim.end_slide_in,
                        R.anim.end_slide_out);
            }
    }
    /**
     * An inner class, so it can reach the activity's views; onDestroy cancels it.
     */
    class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
		}
		@Override
		public void onFinish() {//计时完毕时触发
			retrieve_verification_code_retransmit_textview.setText(getResources().getString(R.string.vt_verification_code_to_resend));
			retrieve_verification_code_etaansmit_layout.setClickable(true);
			
		}
		@Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            retrieve_verification_code_etaansmit_layout.setClickable(false);
            // Shows whole seconds left by integer division, e.g. 42800 ms displays 42 followed by
            // the countdown text; each tick also forces the resend button unclickable.
            retrieve_verification_code_retransmit_textview.setText(millisUntilFinished / 1000 + " "+getResources().getString(R.string.vt_verification_code_countdown));
		}
	}
	
	
	
	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.activity_vt_retrieve_password_verification_code);
	}
	
	
	/**
	 * 执行后退的方法
	 * 
	 * @param view
	 */
	@Override
	public void doBack(View view) {
		super.doBack(view);
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}
	
	/**
	 * 执行后退的方法（物理案件后退）
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the activity with the slide animation; false is returned for every
		// key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
		return false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels pending requests, interrupting any that are running, and stops the timer so it
		// no longer updates the views.
		if (null != asyncHttpClientCode) {
			asyncHttpClientCode.cancelAllRequests(true);
		}
		if (null != asyncHttpClientPassword) {
			asyncHttpClientPassword.cancelAllRequests(true);
		}
		if (null != time) {
			time.cancel();
		}
	}
}
