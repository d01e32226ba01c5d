/*
 * Shows a sign-in screen offering Facebook, Twitter and Google login, a sign-up link, a "take a
 * look" skip and a back button, and decides how to leave once login succeeds. A provider click
 * stores the login type and starts SocialLoginManage, which calls back onGetProfile with the
 * provider's profile. startThiredLogin then sends that profile to the server through
 * HttpRequestLogic, with an HttpResultLogic bound to the handler built in resultHandle, and the
 * handler reacts to the result codes VTLogin_*. The two launch extras decide whether leaving opens
 * the main activity, reports to MyMainActivity directly, or returns a result to the caller.
 */
package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.UserBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.logic.HttpRequestLogic;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.manager.SocialLoginManage;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.twoversion.login.VTRegistProfilePageActivity;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.LoginSignSpan;
import com.me.topnews.view.TopNewsToast;

/**
 * 第三方登录页
 * */
public class TakeAlookActivity extends BaseActivity implements View.OnClickListener, SocialLoginManage.SocialLoginManageDelegate {

	/**
	 * Created in resultHandle during onCreate and handed to every HttpResultLogic, so it must
	 * exist before any login request is sent.
	 */
	private Handler handler = null;
	private HttpRequestLogic httpRequestLogic = null;

	private TextView tv_thirdLogin = null;// 注册、登录

	private AsyncHttpClient asyncHttpClientThiedd;// 三方登录
	private UserBean userThiredInfo;// 三方登录用户信息

	/**
	 * Starts at 5, which means no third-party provider has been chosen. A click sets it to 1, 2 or
	 * 4, and it keeps that value for the handler, the dialog dismissal and the server request.
	 */
	private int ThirdParty_LoginType = 5;// 登录方式 1,Facebook;2,Twitter;4,Google
	private static final String ISFINISHEDWITHRESULT = "isFinishedWithResult";
	private static final String ISFROMLEFTMENU = "ISFROMLEFTMENU";
	/**
	 * These request and result codes match the literals 1560 and 1561 used in the finish methods
	 * and onActivityResult.
	 */
	public static final int LOGIN_TABKE_LOOK_ACTITY_REQUEST = 1560;
	public static final int LOGIN_TABKE_LOOK_ACTITY_SUCCESS_RESULT = 1561;
	public static final int VTLogin_ContectFailed = 2;
	public static final int VTLogin_Failed = 1;
	public static final int VTLogin_NotFound = 3;
	public static final int VTLogin_Success = 0;
	/**
	 * Both flags are read from the launch Intent in onCreate and stay false when the extra is
	 * absent.
	 */
	private boolean isFinishedWisthResult = false;
	private boolean isFromLeftMenu = false;

	/**
	 * Starts the screen as a plain activity with no transition animation.
	 */
	public static  void newInstance(){
		newInstanceWithRequest(false);
	}

	/**
	 * Sets both extras to true, so on success finishPageToChooseChannel uses setResult(1561) and
	 * the side-slide animation.
	 */
	public static void newInstanceInLeftMenu(){
		ConfigManager.setBooleanValue(AppApplication.getApp(), Constants.HASSTARTTAKE_A_LOOK_ACTIVITY, true);
		Activity activity = BaseActivity.getActivity();
		Intent take_a_look_activity = new Intent(activity, TakeAlookActivity.class);
		take_a_look_activity.putExtra(ISFINISHEDWITHRESULT,true);
		take_a_look_activity.putExtra(ISFROMLEFTMENU,true);
		activity.startActivityForResult(take_a_look_activity,LOGIN_TABKE_LOOK_ACTITY_REQUEST);
		activity.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
	}
	/**
	 * With true, records HASSTARTTAKE_A_LOOK_ACTIVITY, starts for result and slides up from the
	 * bottom. With false, it does a plain start with no animation.
	 */
	public static void newInstanceWithRequest(boolean isfinishedwithresult){
		if(isfinishedwithresult) {
			ConfigManager.setBooleanValue(AppApplication.getApp(), Constants.HASSTARTTAKE_A_LOOK_ACTIVITY, true);
		}
		Activity activity = BaseActivity.getActivity();
		Intent take_a_look_activity = new Intent(activity, TakeAlookActivity.class);
		take_a_look_activity.putExtra(ISFINISHEDWITHRESULT,isfinishedwithresult);
		if(isfinishedwithresult) {
			activity.startActivityForResult(take_a_look_activity, LOGIN_TABKE_LOOK_ACTITY_REQUEST);
		}else{
			activity.startActivity(take_a_look_activity);
		}
		if(!isfinishedwithresult) {
			activity.overridePendingTransition(0, 0);
		}else{
			activity.overridePendingTransition(R.anim.start_slide_in_form_buttom, R.anim.start_slide_out_form_buttom);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GoogleAnalyticsUtils.getInstance().screen("TakeAlookPage");

		// Only overwrites the defaults when the extra exists, so a launch without extras behaves
		// like newInstance.
		if(this.getIntent().hasExtra(ISFINISHEDWITHRESULT)){
			this.isFinishedWisthResult = this.getIntent().getBooleanExtra(ISFINISHEDWITHRESULT, false);
		}
		if(this.getIntent().hasExtra(ISFROMLEFTMENU)){
			this.isFromLeftMenu = this.getIntent().getBooleanExtra(ISFROMLEFTMENU, false);
		}
		// The handler is built before the views are wired, so no click can reach startThiredLogin
		// while handler is still null.
		resultHandle();
		initData();

		tv_thirdLogin = findViewById(R.id.tabke_a_look_activity_layout_tv_login_now);
		findViewById(R.id.tabke_a_look_activity_layout_img_login_facebook).setOnClickListener(this); // facebook
		findViewById(R.id.tabke_a_look_activity_layout_img_login_twitter).setOnClickListener(this); // twitter
		findViewById(R.id.tabke_a_look_activity_layout_img_login_google).setOnClickListener(this); // Google
		findViewById(R.id.tabke_a_look_activity_layout_tv_sign_button).setOnClickListener(this); // sign
		// When a caller waits for a result, the skip option is hidden and a back button is shown
		// instead.
		if(isFinishedWisthResult) {
			findViewById(R.id.tabke_a_look_activity_layout_tv_take_a_look).setVisibility(View.INVISIBLE);
			findViewById(R.id.tabke_a_look_activity_layout_tv_back).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.tabke_a_look_activity_layout_tv_take_a_look).setOnClickListener(this); // take a look

		findViewById(R.id.tabke_a_look_activity_layout_tv_login_twitter).setOnClickListener(this); // twitter
		findViewById(R.id.tabke_a_look_activity_layout_tv_login_facebook).setOnClickListener(this); // facebook
		findViewById(R.id.tabke_a_look_activity_layout_tv_login_google).setOnClickListener(this); // google

		findViewById(R.id.tabke_a_look_activity_layout_tv_back).setOnClickListener(this); //back

	}

	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.tabke_a_look_activity_layout);
	}

	/** set span  to sign up*/
	private void initSignUpButton() {
		// Runs on every onResume, but toString() drops any earlier spans, so repeated calls do not
		// stack spans on top of each other.
		String oldStr = tv_thirdLogin.getText().toString();
		SpannableStringBuilder style = new SpannableStringBuilder();
		// 設置文字
		style.append(oldStr);
		// Looks for the full-width question mark first and falls back to the ASCII one when it is
		// missing or at index 0. For "Have an account? Log in", '?' is at 15, so the clickable
		// span covers indices 16 to the end. If neither mark is found, start becomes 0 and the
		// whole text is clickable.
		int start = oldStr.indexOf("？");
		if(start == 0 || start == -1){
			start = oldStr.indexOf("?");
		}
		start = start + 1;
		int end = oldStr.length();
		LoginSignSpan signSpan = new LoginSignSpan(onClickListener);
		style.setSpan(signSpan,start,end, 512);
		tv_thirdLogin.setText(style);
		tv_thirdLogin.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/**
	 * 关闭ProgressDialog
	 * */
	private void disDialogNormalOrThired(){
		// A third-party login shows its dialog through SocialLoginManage, so it is dismissed
		// there. With type 5, BaseActivity's own dialog is dismissed instead.
		if(ThirdParty_LoginType != 5){
			SocialLoginManage.getInstance().dismissionProgressDialog();
		}else{
			dismissDialog();
		}
	}
	/**
	 * 回调处理
	 * */
	private void resultHandle() {
		// A Handler built with no arguments uses the looper of the creating thread, here the UI
		// thread of onCreate, so HTTP results are handled where views and toasts can be touched.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
					case VTLogin_Success: // 成功
						// A third-party success saves the provider user id, login type, token and
						// name to the local database. Any other type saves the type with empty
						// strings.
						if(ThirdParty_LoginType!=5){
							// 第三方登录
							TopNewsDBHelper
									.getInstance(AppApplication.getApp())
									.updateSomeUserInfo(
											userThiredInfo.getUserId(),
											ThirdParty_LoginType,
											userThiredInfo.getToken(),
											userThiredInfo.getUserName());

							// The key is "save_facebook_token" followed by the current user id,
							// and it is written for Twitter and Google logins as well.
							CacheUtils.putString(AppApplication.getApp(), "save_facebook_token" + ConfigManager.getUserId(AppApplication.getApp()),userThiredInfo.getToken());
						}else{
							TopNewsDBHelper
									.getInstance(AppApplication.getApp())
									.updateSomeUserInfo(
											"", ThirdParty_LoginType, "", "");
						}
						Interfaces.sharedInstance().startUpChannleNotify();
						disDialogNormalOrThired();
						TopNewsToast.Toast_center_Successful(getString(R.string.str_login_success));
						finishPageToChooseChannel();
						break;

					case VTLogin_Failed: // 自己的登录失败
						disDialogNormalOrThired();
						// The server message is expected under the "Login" key of the message
						// data. When it is absent, a network-disconnected toast is shown instead.
						Object loginMessage = msg.getData().get("Login");
						String remessage = loginMessage != null ? loginMessage.toString() : null;
						if (remessage != null) {
							CustomToast.showToast(remessage);
						} else {
							CustomToast.showToast(getString(R.string._toast_network_disconnected));
						}
						break;

					case VTLogin_ContectFailed:
						disDialogNormalOrThired();
						CustomToast.showToast(getString(R.string._toast_network_disconnected));
						break;

					case VTLogin_NotFound:
						// 关闭ProgressDialog
						SocialLoginManage.getInstance().dismissionProgressDialog();
						// The server did not know this account, so the registration profile page
						// opens with IntentType 30014, the login type and the provider's UserBean
						// so it can complete the profile.
						Bundle bundle = new Bundle();
						bundle.putString("MobileNumberBundle", "");
						bundle.putInt("IntentType", 30014);
						bundle.putInt("LoginType",ThirdParty_LoginType); //登录类型
						bundle.putSerializable("UserInfo", userThiredInfo); //用户bean
						TakeAlookActivity.this.startActivityForResultWithData(bundle,
								VTRegistProfilePageActivity.class, "MobileNumber",
								R.anim.start_slide_in, R.anim.start_slide_out,30014);
						break;
					default:
						break;
				}
			}
		};
	}


	/**
	 * 根据页面启动方式结束页面
	 * */
	private void finishPageToChooseChannel(){
		// Three exit paths: a plain launch opens the main activity; a for-result launch from
		// outside the left menu calls MyMainActivity's onActivityResult(1560, 1561) directly when
		// that activity exists; a left-menu launch returns result 1561 to its caller.
		if(!isFinishedWisthResult){
			MyMainActivity.newInstance(BaseActivity.getActivity());
			finish();
		}else{
			// overridePendingTransition is called after finish so the closing animation matches
			// the way the screen was opened.
			if(!isFromLeftMenu) {
				if(MyMainActivity.mainActivity != null){
					MyMainActivity.mainActivity.onActivityResult(1560, 1561, null);
				}
				finish();
				TakeAlookActivity.this.overridePendingTransition(R.anim.end_slide_in_form_buttom, R.anim.end_slide_out_form_buttom);
			}else{
				TakeAlookActivity.this.setResult(1561);
				finish();
				TakeAlookActivity.this.overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
			}
		}
	}

	@Override
	public void doBack(View view){
		if(!isFromLeftMenu){
			finish();
			TakeAlookActivity.this.overridePendingTransition(R.anim.end_slide_in_form_buttom, R.anim.end_slide_out_form_buttom);
		}else{
			onBackPressed();
			TakeAlookActivity.this.overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
	}

	/**
	 * Follows the same steps as finishPageToChooseChannel and is used when LoginActivity reports
	 * success.
	 */
	private void finishPageToHomePage(){
		if(!isFinishedWisthResult){
			MyMainActivity.newInstance(BaseActivity.getActivity());
			finish();
		}else{
			if(!isFromLeftMenu) {
				if(MyMainActivity.mainActivity != null){
					MyMainActivity.mainActivity.onActivityResult(1560, 1561, null);
				}
				finish();
				TakeAlookActivity.this.overridePendingTransition(R.anim.end_slide_in_form_buttom, R.anim.end_slide_out_form_buttom);
			}else{
				TakeAlookActivity.this.setResult(1561);
				finish();
				TakeAlookActivity.this.overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
			}
		}
	}
	/**初始化Http请求初始类信息
	 * */
	private void initData() {
		httpRequestLogic = new HttpRequestLogic();
	}
	@Override
	protected void onResume() {
		super.onResume();
		initSignUpButton();
	}

	@Override
	public void onClick(View v) {
		// When SystemUtil.isClickDoubleShort() reports true, the click is dropped, so one tap
		// cannot start two logins.
		if (SystemUtil.isClickDoubleShort()) {
			return;
		}
		switch (v.getId()) {
			case R.id.tabke_a_look_activity_layout_tv_back:
				doBack(v);
				break;
				// Each provider has both a text button and an image button, and the two run the
				// same steps.
				case R.id.tabke_a_look_activity_layout_tv_login_facebook:
					GoogleAnalyticsUtils.getInstance().event("Facebook");
					ThirdParty_LoginType = 1;
					setAuthorizeThired(ThirdParty_LoginType);
					break;
				case R.id.tabke_a_look_activity_layout_img_login_facebook:
					GoogleAnalyticsUtils.getInstance().event("Facebook");
					ThirdParty_LoginType = 1;
					setAuthorizeThired(ThirdParty_LoginType);
					break;
				case R.id.tabke_a_look_activity_layout_tv_login_twitter:
					GoogleAnalyticsUtils.getInstance().event("Twitter");
					ThirdParty_LoginType = 2;
					setAuthorizeThired(ThirdParty_LoginType);
					break;
				case R.id.tabke_a_look_activity_layout_img_login_twitter:
					GoogleAnalyticsUtils.getInstance().event("Twitter");
					ThirdParty_LoginType = 2;
					setAuthorizeThired(ThirdParty_LoginType);
					break;
				case R.id.tabke_a_look_activity_layout_tv_login_google:
					GoogleAnalyticsUtils.getInstance().event("Google");
					ThirdParty_LoginType = 4;
					setAuthorizeThired(ThirdParty_LoginType);
					break;
				case R.id.tabke_a_look_activity_layout_img_login_google:
					GoogleAnalyticsUtils.getInstance().event("Google");
					ThirdParty_LoginType = 4;
					setAuthorizeThired(ThirdParty_LoginType);
					break;
					// Opens the sign-up profile page with IntentType 30011. The matching return
					// with result 2034 is handled in onActivityResult.
					case R.id.tabke_a_look_activity_layout_tv_sign_button: // 注册
						GoogleAnalyticsUtils.getInstance().event("TakeAlook-->Register");
						GoogleAnalyticsUtils.getInstance().event("Norvano Login");
						Bundle bundle = new Bundle();
						bundle.putString("MobileNumberBundle", "");
						bundle.putInt("IntentType", 30011);
						TakeAlookActivity.this.startActivityForResultWithData(bundle,
								VTRegistProfilePageActivity.class, "MobileNumber",
								R.anim.start_slide_in, R.anim.start_slide_out,30011);
						break;

					// The skip button opens the main activity and closes this screen without
					// logging in.
					case R.id.tabke_a_look_activity_layout_tv_take_a_look:
						MyMainActivity.newInstance(BaseActivity.getActivity());
						finish();
						break;

			default:
				break;
		}
	}

	/**
	 * 三方账号授权
	 * */
	private void setAuthorizeThired(int ThirdParty_LoginType) {
		// A login type other than 1, 2 or 4 starts no provider login.
		if (NetUtil.isNetEnable(AppApplication.getApp())) {
			// Registers this activity as both context and delegate, so onGetProfile, onFail and
			// onCancerl are called on this instance.
			SocialLoginManage.getInstance().initSocialLoginManage(this,this);
			if (ThirdParty_LoginType == 1) {
				SocialLoginManage.getInstance().FaceBookLogin();
			} else if (ThirdParty_LoginType == 2) {
				SocialLoginManage.getInstance().LoginWithTwitterDemo();
			}else if(ThirdParty_LoginType == 4){
				SocialLoginManage.getInstance().LoginWithGoogle();
			}
		} else {
			CustomToast.showToast(getString(R.string._toast_network_disconnected));
		}
	}

	/**
	 * Attached to the text after the question mark by initSignUpButton.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// The request code is matched with LOGIN_ACTITY_SUCCESS in onActivityResult.
			LoginActivity.newsInstanceForRequestCode(BaseActivity.getActivity(), LoginActivity.LOGIN_ACTIVITY_REQUEST);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result not matched here, including the providers' own login screens, is passed to
		// SocialLoginManage so it can finish the provider flow.
		if(requestCode == 30011 && resultCode == 2034){ //sign up activity return;
			finishPageToChooseChannel();
		}else if(requestCode == LoginActivity.LOGIN_ACTIVITY_REQUEST && resultCode == LoginActivity.LOGIN_ACTITY_SUCCESS){ //login activity return;
			finishPageToHomePage();
		}else {
			SocialLoginManage.getInstance().onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onGetProfile(UserBean userinfo) {
		MyATLog("UserBean=" + userinfo.toString());
		// userThiredInfo and userinfo are the same object, so the defaults below change the
		// caller's bean too.
		userThiredInfo = userinfo;
		if (TextUtils.isEmpty(userinfo.token)) {
			userThiredInfo.token = "";
		}
		if (TextUtils.isEmpty(userinfo.UserPic)) {
			userThiredInfo.UserPic = "";
		}
		// A missing Sex defaults to 1, and empty strings replace missing text fields, so the
		// request builder always gets non-null values.
		if (userinfo.Sex == null) {
			userThiredInfo.Sex = 1;
		}
		if (TextUtils.isEmpty(userinfo.Birthday)) {
			userThiredInfo.Birthday = "";
		}
		if (TextUtils.isEmpty(userinfo.Email)) {
			userThiredInfo.Email = "";
		}
		startThiredLogin(userThiredInfo);
	}

	@Override
	public void onFail() {

	}

	@Override
	public void onCancerl() {

	}

	/**
	 * 三方登录请求
	 * */
	private void startThiredLogin(UserBean date) {
		if (NetUtil.isNetEnable(AppApplication.getApp())) {
			SocialLoginManage.getInstance().showProgressDialog();
			// A new HttpResultLogic is created for each request and bound to handler, which
			// receives one of the VTLogin_* codes.
			HttpResultLogic httpResultLogic = new HttpResultLogic();
			httpResultLogic.setHandler(handler);
			Tools.debugger(TAG,"UserId ："+date.UserId);
			Tools.debugger(TAG,"UserName ："+date.UserName);
			Tools.debugger(TAG,"UserPic ："+date.UserPic);
			Tools.debugger(TAG,"Birthday ："+date.Birthday);
			Tools.debugger(TAG,"Sex ："+date.Sex);
			Tools.debugger(TAG,"email ："+date.Email);
			// The login type chosen by the last click is sent with the profile. The returned
			// client is kept in asyncHttpClientThiedd.
			asyncHttpClientThiedd = httpRequestLogic.getThiredLogin(httpResultLogic, date.UserId, date.token, ThirdParty_LoginType, date.UserName, date.UserPic, date.Birthday, date.Sex, date.Email, HttpResultLogic.HttpResultType.ThiredLogin);
		} else {
			CustomToast.showToast(getString(R.string._toast_network_disconnected));
			// Resets the inherited isClick flag when no request is sent because the network is
			// unavailable.
			isClick = false;
		}

	}
}
