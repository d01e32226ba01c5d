/*
 * Finishes a third-party sign-in by asking for a password and registering the account with it.
 * initData unpacks the user profile, login name and login type from the Intent. Tapping finish
 * checks that the password is not blank and sends everything through getThiredRegist, whose
 * outcome returns as a code on the shared handler. On success the handler writes the user's id,
 * token and name to the local database, or blank values when the login type is 5, then returns
 * result 30015 and closes.
 */
package com.me.topnews.twoversion.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.UserBean;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.logic.HttpRequestLogic;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;

/**
 * 第三方登陆
 *
 */
public class VTThiredLogRegistPasswordActivity extends BaseActivity{

	private final String TAG = "VTThiredLogRegistPasswordActivity";
	
	private RelativeLayout thired_password_relative_finish;     //完成
	private EditText thired_edittext_newpassword;
	private RelativeLayout thired_password_relative_back;
	/**
	 * Profile received from the caller; its id, token, name, sex, birthday and picture feed both
	 * the registration request and the database update.
	 */
	private UserBean userBean;
	private String loginName;
	private HttpRequestLogic httpRequestLogic;
	private AsyncHttpClient asyncHttpClient;
	private Handler handler;
	/**
	 * Taken from the Intent; it is sent with the request and decides which values are written to
	 * the database on success.
	 */
	private int LoginType;
	/**
	 * 注册  成功
	 */
	public static final int Regist_Success = 0;

	/**
	 * 注册  失败
	 */
	public static final int Regist_Failed = 1;

	/**
	 * 注册  数据异常
	 */
	public static final int Regist_ContectFailed = 2;
	
	/**
	 * 注册 昵称已存在 数据异常
	 */
	public static final int Regist_NameExist = 3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler is created before any click can start a request; initData reads only the
		// Intent, so it can safely run after initView.
		resultHandle();
		initView();
		initData();
		setThisClick();
	}
	
	private void resultHandle(){
		handler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case Regist_Success:
					
					if (LoginType != 5) {                                                 //如果不是游客方式    插入用户信息
						TopNewsDBHelper.getInstance(VTThiredLogRegistPasswordActivity.this).updateSomeUserInfo(userBean.getUserId(),LoginType,userBean.getToken(),userBean.getUserName());
					}else {                                                               //如果是游客方式   重置用户状态
						TopNewsDBHelper.getInstance(VTThiredLogRegistPasswordActivity.this).updateSomeUserInfo("",LoginType,"","");
					}
					
					//获取到数据
					setResult(30015);
					finish();
					overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
					break;
					
				case Regist_Failed:
					// The server's text is read under the key ThiredRegist; if it is missing, the
					// network-disconnected toast is shown.
					Object registMessage = msg.getData().get("ThiredRegist");
					String remessage = registMessage != null ? registMessage.toString() : null;
					if (remessage !=null) {
						CustomToast.showToast(VTThiredLogRegistPasswordActivity.this, remessage);
					}else {
						CustomToast.showToast(VTThiredLogRegistPasswordActivity.this, getString(R.string._toast_network_disconnected));
					}
					break;
					
				case Regist_ContectFailed:
					CustomToast.showToast(VTThiredLogRegistPasswordActivity.this, getString(R.string._toast_network_disconnected));
					break;

				default:
					break;
				}
				// Runs for every code, including ones without a case such as Regist_NameExist, and
				// closes the dialog opened before the request.
				dismissDialog();
			}
			
		};
	}
	
	private void initView() {
		thired_password_relative_finish = findViewById(R.id.thired_password_relative_finish);
        thired_password_relative_back = findViewById(R.id.thired_password_relative_back);
        thired_edittext_newpassword = findViewById(R.id.thired_edittext_newpassword);
	}
	
	private void initData() {
		httpRequestLogic = new HttpRequestLogic();
		// Precondition: the Intent must carry the UserInfoIntent bundle with a UserInfo entry,
		// because both are used without null checks.
		Bundle bundle = getIntent().getBundleExtra("UserInfoIntent");
		userBean = (UserBean) bundle.getSerializable("UserInfo");
		loginName = bundle.getString("LoginName");
		LoginType = bundle.getInt("LoginType");
	}
	@Override
	protected void setThisClick() {
		super.setThisClick();
		thired_password_relative_finish.setOnClickListener(new onBtnClick());
		thired_password_relative_back.setOnClickListener(new onBtnClick());
	}
	
	/**
	 * 点击每一个按钮后的方法的
	 * 
	 * @param v
	 */
	@Override
	protected void BaseOnClick(View v){
		super.BaseOnClick(v);
		switch (v.getId()) 
		{
			case R.id.thired_password_relative_finish:
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
				if (getCurrentFocus() != null)
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS); 
				getEditTextContent();
				break;
			case  R.id.thired_password_relative_back:
				finish();
				overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
				break;
		}
	}
	/**
	 * The password is only checked for being non-blank and is sent untrimmed; this screen has no
	 * repeat field and no format check.
	 */
	@SuppressLint("NewApi")
	private void getEditTextContent() {
		String editPassword = thired_edittext_newpassword.getText().toString();
		if (editPassword.trim().isEmpty()) {
			CustomToast.showToast(VTThiredLogRegistPasswordActivity.this, getResources().getString(R.string.find_code_please_enter_password));
			isClick = false;
		}else if (!editPassword.trim().isEmpty()){
			if (NetUtil.isNetEnable(AppApplication.getApp())) {
				showDialog(VTThiredLogRegistPasswordActivity.this, 10013);
				HttpResultLogic httpResultLogic = new HttpResultLogic();
				httpResultLogic.setHandler(handler);

				// The reply arrives on handler as one of the codes above; the two empty strings
				// fill fixed positions in the request.
				asyncHttpClient = httpRequestLogic.getThiredRegist(
      						httpResultLogic,
      						loginName, 
      						editPassword, 
      						"",
      						"",
      						userBean.Sex,
      						userBean.Birthday,
      						userBean.getUserPic(),
      						userBean.UserId,
      						userBean.token,
      						LoginType,
      						userBean.UserName,
      						HttpResultLogic.HttpResultType.ThiredRegist);

			}else {
				CustomToast.showToast(VTThiredLogRegistPasswordActivity.this, getString(R.string._toast_network_disconnected));  			
				isClick = false;
			}
		}
	}
	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.activity_thiredlog_regist_password);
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
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
		return false;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels any pending registration request, interrupting it if it is running.
		if (asyncHttpClient != null) {
			asyncHttpClient.cancelAllRequests(true);
		}
	}
}
