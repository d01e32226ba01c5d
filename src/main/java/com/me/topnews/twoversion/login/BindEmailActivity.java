/*
 * Screen for binding or unbinding an email address, chosen by the integer BindEmailType read from
 * the launching intent's "BindEmail" bundle. onCreate reads that type before building views,
 * because initView decides which panel to hide by it. A continue click validates input and sends a
 * bind or unbind request through HttpRequestLogic, and the Handler receives the outcome as message
 * codes. Success usually opens ToVerifyActivity with request code 60011, and its results 60012 or
 * 60013 are passed back to this screen's caller.
 */
package com.me.topnews.twoversion.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.logic.HttpRequestLogic;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.VerificationUtil;

/**
 * BindEmailActivity ：绑定邮箱界面
 */
public class BindEmailActivity extends BaseActivity {
	private final String TAG = "BindEmailActivity";
	/**
	 * Values of msg.what that the request callback posts to handler; each one selects a branch in
	 * resultHandle.
	 */
	public static final int Bind_Success = 0;
	public static final int Bind_Failed = 1;
	public static final int Bind_ContectFailed = 2;
	public static final int Remove_Bind_Success = 3;
	public static final int Remove_Bind_faile_state = 4;
	
	private TextView bindemail_title ;
	/**
	 * 输入邮箱时的视图
	 */
	private LinearLayout bindemail_layout_linear ;
	/**
	 * 解绑邮箱时的视图
	 */
	private LinearLayout unwrap_email_layout_linear ;
	private RelativeLayout bindemail_continue_layout ;
	private RelativeLayout unwrap_email_continue_layout ;
	private EditText bindemail_edittext;
	/**
	 * Mode code from the caller. 8 and 32 bind through the input panel, 5 goes straight to
	 * verification, and 2 unbinds the email passed in the bundle.
	 */
	private int intentType;
	/**
	 * handler 处理网络请求结果
	 */
	private Handler handler ;
	/**
	 * Set only when intentType is 2; the unbind request and the Remove_Bind_Success step both use
	 * it.
	 */
	private String email ;
	/** 网络数据请求 */
	private HttpRequestLogic httpRequestLogic;
	/**
	 * 网络请求会话类 
	 */
	private AsyncHttpClient asyncHttpClient ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order matters: handler must exist before any request is sent, intentType before
		// initView reads it, and views before setThisClick attaches listeners.
		resultHandle();
		initData() ;
		initView() ;
		setThisClick();
	}

	private void resultHandle() {
		handler = new Handler(){
			@Override
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case Bind_Success:
					// Each branch closes the progress dialog opened by getBindEmail, either
					// directly or through hintMessage.
					dismissDialog();
					Bundle bundlenumber = new Bundle();
					bundlenumber.putString("BindEmailStr", bindemail_edittext
							.getText().toString());
					bundlenumber.putInt("BindEmailType", 8);
					// Type 32 returns the email to the caller under result code 60011 and skips
					// verification. Other bind types open ToVerifyActivity with type 8 and wait
					// for its result in onActivityResult.
					if (intentType == 32) {
						Intent intent = getIntent();
						intent.putExtra(
								"IntentEmail",
								bindemail_edittext.getText()
										.toString());
						intent.putExtra("IntentEmailType",
								8);
						setResult(60011, intent);
						finish();
						overridePendingTransition(R.anim.end_slide_in,
								R.anim.end_slide_out);
					}else {
						startActivityForResultWithData(
								bundlenumber,
								ToVerifyActivity.class,
								"BindEmail",
								R.anim.start_slide_in,
								R.anim.start_slide_out,
								60011);
					}
					break;
				case Bind_Failed:
					hintMessage(msg);
					break;
				case Bind_ContectFailed:
					//联网失败
					dismissDialog();
					CustomToast.showToast(BindEmailActivity.this,getString(R.string._toast_network_disconnected));
					break;
				case Remove_Bind_Success:
					dismissDialog();
					Bundle bundle = new Bundle();
					// Sends the email from the launching bundle, not the edit text, since the
					// unbind panel has no input.
					bundle.putString("BindEmailStr", email);
					bundle.putInt("BindEmailType",2);
					startActivityForResultWithData(
							bundle,
							ToVerifyActivity.class,
							"BindEmail",
							R.anim.start_slide_in,
							R.anim.start_slide_out,
							60011);
					break;
				case Remove_Bind_faile_state:
					Tools.debugger(TAG, "Remove_Bind_faile_state");
					hintMessage(msg);
					// On this failure code the stored user email is cleared with type 2 and the
					// screen closes with result 60016.
					TopNewsDBHelper.getInstance(BindEmailActivity.this).setUpdateUserEmail("", 2);
					setResultBack(60016);
					break;
	
				default:
					break;
				}
			}
		};
	}
	
	/**
	 * 提示信息
	 * @param msg
	 */
	private void hintMessage(Message msg){
		dismissDialog();
		// The server message is read under the "BindEmail" key. When it is absent, the generic
		// network-disconnected text is shown instead.
		Object message = msg.getData().get("BindEmail");
		String remessage = message != null ? message.toString() : null;
		if (remessage != null) {
			CustomToast.showToast(BindEmailActivity.this, remessage);
		}else {
			CustomToast.showToast(BindEmailActivity.this, getString(R.string._toast_network_disconnected));
		}
	}
	/**
	 * 初始化控件
	 */
	private void initView() {
		bindemail_title = findViewById(R.id.bindemail_title);
		bindemail_layout_linear = findViewById(R.id.bindemail_layout_linear_email);
		unwrap_email_layout_linear = findViewById(R.id.unwrap_email_layout_linear);
		bindemail_continue_layout = findViewById(R.id.bindemail_continue_layout);
		unwrap_email_continue_layout = findViewById(R.id.unwrap_email_continue_layout);
		bindemail_edittext = findViewById(R.id.bindemail_edittext);
		bindemail_edittext.setTypeface(SystemUtil.getGOTypeFace());
		// Types 8 and 32 show the input panel. Every other value, including 2 and 5, hides it and
		// shows the unbind panel and title.
		if (intentType == 8) {
			bindemail_title.setText(getString(R.string.title_activity_bind_email));
			unwrap_email_layout_linear.setVisibility(View.GONE);
		}
		else if (intentType == 32) {
			bindemail_title.setText(getString(R.string.title_activity_bind_email));
			unwrap_email_layout_linear.setVisibility(View.GONE);
		}
		else {
			bindemail_layout_linear.setVisibility(View.GONE);
			bindemail_title.setText(getString(R.string.person_setting_number_bind_btn_remove));
		}
	}
	/**
	 * 初始化数据管理
	 */
	private void initData() {
		Bundle bundle = getIntent().getBundleExtra("BindEmail");
		// getBundleExtra is called with no null check, so callers must always supply the
		// "BindEmail" bundle.
		intentType = bundle.getInt("BindEmailType");
		Tools.debugger(TAG, "intentType : "+intentType);
		if ( intentType == 5) {
			Bundle bundlenumber = new Bundle();
			// Type 5 starts verification at once, using the stored third-party bind name for 5 as
			// the email. This screen stays under it to receive the 60011 result.
			String email = TopNewsDBHelper.getInstance(this).getThiredBindName(5);
			bundlenumber.putString("BindEmailStr", email);
			bundlenumber.putInt("BindEmailType", 5);
			startActivityForResultWithData(
					bundlenumber,
					ToVerifyActivity.class,
					"BindEmail",
					R.anim.start_slide_in,
					R.anim.start_slide_out,
					60011);
		}else if (intentType == 2) {
			email = bundle.getString("BindEmailStr");
		}
		httpRequestLogic = new HttpRequestLogic();
	}
	/**
	 * 重写 setThisClick();
	 * 继承 Base 点击事件
	 */
	@Override
	protected void setThisClick() {
		super.setThisClick();
		bindemail_continue_layout.setOnClickListener(new onBtnClick());
		unwrap_email_continue_layout.setOnClickListener(new onBtnClick());
	}
	/**
	 * 重写 BaseOnClick();
	 */
	@Override
	protected void BaseOnClick(View v) {
		super.BaseOnClick(v);
		switch (v.getId()) {
		case R.id.bindemail_continue_layout://绑定邮箱
			getEditContent() ;
			break;
		case R.id.unwrap_email_continue_layout:
			// Sends the email captured in initData with the unbind request type.
			getBindEmail(email,HttpResultLogic.HttpResultType.RemoveBindEmail);
			break;
		default:
			break;
		}
	}
	/**
	 * 校验输入的邮箱并发起绑定
	 */
	@SuppressLint("NewApi")
	private void getEditContent() {
		String strEmail = bindemail_edittext.getText().toString();
		// Blank means empty after trimming, so "  " is rejected. The untrimmed text is what gets
		// format-checked and sent.
		if (strEmail.trim().isEmpty()) {
			CustomToast.showToast(this, getResources().getString(R.string.verify_the_email_hint));//邮箱不能为空
			// isClick is cleared on every local rejection; the request path leaves it set.
			isClick = false;
		} else {
			//判断邮箱格式是否正确
			boolean isEmailFormat = VerificationUtil.isEmail(strEmail) ;
			//如果邮箱格式正确 isEmailFormat = true （验证成功）
			//如果邮箱格式错误 isEmailFormat = false（验证失败）
			if (isEmailFormat) {
				getBindEmail(strEmail,HttpResultLogic.HttpResultType.BindEmail);
	
			} else {
				CustomToast.showToast(this, getResources().getString(R.string.verify_the_email_format_fail));//邮箱格式错误
				isClick = false;
			} 
		}
	}    
	/**
	 * 联网绑定或解绑邮箱
	 * @param strEmail 邮箱
	 * @param httpType 请求类型
	 */
	private void getBindEmail(String strEmail,HttpResultLogic.HttpResultType httpType) {
		if (NetUtil.isNetEnable(AppApplication.getApp())) {
			// The dialog stays open until the handler dismisses it for a result code.
			showDialog(this,10012);
			HttpResultLogic httpResultLogic = new HttpResultLogic();
			// The request reports its outcome to handler, so results arrive as the message codes
			// above.
			httpResultLogic.setHandler(handler);
			//发送邮箱去匹配
			asyncHttpClient = httpRequestLogic.getBindEmail(httpResultLogic, strEmail,intentType,httpType);
		} else {
			CustomToast.showToast(this, getString(R.string._toast_network_disconnected));
			isClick = false;
		}
	}
	/**
	 * 返回键点击事件
	 */
	public void BindEmailBtn(View view) {
		switch (view.getId()) {
		case R.id.bindemail_back:
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
			break;
		default:
			break;
		}

	}

	/**
	 * 返回按键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the screen with the closing animation. Returning false for every key
		// leaves other key handling to the system.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
		return false;
	}
	/**
	 * 绑定布局文件
	 */
	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.activity_bind_email);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);		
		// Only verification results are handled. Codes 60012 and 60013 are forwarded unchanged to
		// this screen's caller, and any other code leaves the screen open.
		if (requestCode == 60011) {
			Tools.debugger(TAG, "requestCode : "+requestCode +",resultCode : "+resultCode);
			if (resultCode == 60012) {
				setResultBack(60012);
			}else if (resultCode == 60013) {
				setResultBack(60013);
			}
		}
	}
	
	private void setResultBack(int type){
		// The caller gets only a result code here, with no data intent.
		setResult(type);
		finish();
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		//取消网络请求
		if (asyncHttpClient != null) {
			// Passing true also interrupts requests that are already running, so no result is
			// posted to a destroyed screen.
			asyncHttpClient.cancelAllRequests(true);
		}
	}
	
}
