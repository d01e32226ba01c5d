/*
 * Activity that shows one of two forms from a single layout, picked by the launch intent's type:
 * 10011 changes the password and 10012 sets a security question. onCreate builds the result
 * handler first, then reads the type, then binds the views and hides the section that is not
 * needed. Tapping save checks the network and validates the input, then SaveMessage shows a
 * dialog; for 10011 it also sends a request through HttpRequestLogic, with an HttpResultLogic
 * wired to the handler. The handler reads msg.what and the "SetPassword" bundle entry, shows a
 * toast, closes the dialog and finishes the page on success. The client returned by the request is
 * kept so onDestroy can cancel it.
 */
package com.me.topnews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.logic.HttpRequestLogic;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.VerificationUtil;

public class PersonalAmendSetActivity extends BaseActivity {

	private final String TAG = "PersonalAmendSetActivity";

	/** 页面定义 */
	private TextView person_amend_set_textview_title = null;
	private LinearLayout personal_amend_linear_passwrod = null;
	private LinearLayout personal_amend_linear_problem = null;
	private EditText personal_amend_edittext_password = null;
	private EditText personal_amend_edittext_question = null;
	private EditText personal_amend_edittext_answer = null;
	private EditText personal_amend_edittext_oldpassword = null;
	private EditText personal_amend_edittext_newpassword1 = null;
	private EditText personal_amend_edittext_newpassword2 = null;
	private ScrollView person_message_amend_scrollview = null;

	/** 参数定义 */
	private Handler handler;
	/**
	 * Defaults to 0; a value other than 10011 or 10012 leaves both sections visible, and save then
	 * does nothing.
	 */
	private int intentType = 0;
	/**
	 * For 10011 these hold the old and the first new password; for 10012 they hold the password
	 * and the question.
	 */
	private String editText1;
	private String editText2;

	private HttpRequestLogic httpRequestLogic;
	/**
	 * Set only when a password request is sent, so it stays null otherwise, which onDestroy
	 * checks.
	 */
	private AsyncHttpClient asyncHttpClient;

	/**
	 * The handler in resultHandle matches msg.what against these three codes.
	 */
	public static final int SetPassword_Success = 0;
	public static final int SetPassword_Failed = 1;
	public static final int SetPassword_ContectFailed = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// resultHandle must come first so the handler given to HttpResultLogic is not null, and
		// initData must run before initView because initView reads intentType.
		resultHandle();
		initData();
		initView();
	}

	/**
	 * 处理请求返回结果
	 */
	private void resultHandle() {
		// Created on the main thread in onCreate with no Looper argument, so handleMessage runs on
		// that thread and may touch views.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				switch (msg.what) {
				case SetPassword_Success:
					// The bundle entry may be absent, so toString is called only when a value
					// exists.
					Object successValue = msg.getData().get("SetPassword");
					String messageSuccess = successValue != null ? successValue.toString() : null;
					if (messageSuccess != null) {
						CustomToast.showToast(PersonalAmendSetActivity.this, messageSuccess);
					}
					// Success closes the page whether or not a message was shown.
					finish();
					overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
					break;

				case SetPassword_Failed:
					Object failedValue = msg.getData().get("SetPassword");
					String message = failedValue != null ? failedValue.toString() : null;
					if (message != null) {
						CustomToast.showToast(PersonalAmendSetActivity.this, message);
					} else {
						// With no server message, a fixed resource string is shown instead.
						CustomToast.showToast(PersonalAmendSetActivity.this, getResources().getString(R.string.vt_save_header_file));
					}
					break;

				case SetPassword_ContectFailed:
					CustomToast.showToast(PersonalAmendSetActivity.this, getString(R.string._toast_network_disconnected));
					break;

				}
				// Runs for every msg.what, including unknown codes, and closes the dialog opened
				// in SaveMessage.
				dismissDialog();
			}
		};
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		Intent intent = getIntent();
		// The bundle extra is dereferenced directly, so the launching intent must carry one named
		// "intentType"; only a missing inner key falls back to 0.
		intentType = intent.getBundleExtra("intentType").getInt("intentType_Bundle", 0);
		httpRequestLogic = new HttpRequestLogic();
	}

	/**
	 * 初始化界面
	 */
	private void initView() {
		person_message_amend_scrollview = findViewById(R.id.person_message_amend_scrollview);
		personal_amend_linear_passwrod = findViewById(R.id.personal_amend_linear_passwrod);
		personal_amend_linear_problem = findViewById(R.id.personal_amend_linear_problem);
		person_amend_set_textview_title = findViewById(R.id.person_amend_set_textview_title);
		personal_amend_edittext_password = findViewById(R.id.personal_amend_edittext_password);
		personal_amend_edittext_question = findViewById(R.id.personal_amend_edittext_question);
		personal_amend_edittext_answer = findViewById(R.id.personal_amend_edittext_answer);
		personal_amend_edittext_oldpassword = findViewById(R.id.personal_amend_edittext_oldpassword);
		personal_amend_edittext_newpassword1 = findViewById(R.id.personal_amend_edittext_newpassword1);
		personal_amend_edittext_newpassword2 = findViewById(R.id.personal_amend_edittext_newpassword2);

		if (intentType == 10011) {
			// 修改密码
			personal_amend_linear_problem.setVisibility(View.GONE);
			person_amend_set_textview_title.setText(getString(R.string.change_password));
		} else if (intentType == 10012) {
			// 密保问题
			personal_amend_linear_passwrod.setVisibility(View.GONE);
			person_amend_set_textview_title.setText(getString(R.string.personal_homepage_problem));
		}

		// Only the three password fields get this typeface.
		personal_amend_edittext_oldpassword.setTypeface(SystemUtil.getGOTypeFace());
		personal_amend_edittext_newpassword1.setTypeface(SystemUtil.getGOTypeFace());
		personal_amend_edittext_newpassword2.setTypeface(SystemUtil.getGOTypeFace());

		// 监听隐藏键盘
		person_message_amend_scrollview.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				View focus = getCurrentFocus();
				if (focus != null) {
					imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
				// Returning false lets the ScrollView still scroll after the keyboard is hidden.
				return false;
			}
		});
	}

	/**
	 * 页面按钮点击处理
	 * 
	 * @param v
	 *            被点击的控件
	 */
	public void PersonalAmendSetOnClick(View v) {
		// Handles the two clear icons, which empty their field, and the save button.
		switch (v.getId()) {

		case R.id.personal_amend_image_question_cancle:
			personal_amend_edittext_question.setText("");
			break;

		case R.id.personal_amend_image_answer_cancle:
			personal_amend_edittext_answer.setText("");
			break;
		case R.id.personal_homepage_relative_save:
			// The network is checked before validation, so when offline only the warning appears.
			if (NetUtil.isNetEnable(PersonalAmendSetActivity.this)) {
				clickSaveJudge();
			} else {
				CustomToast.showToast(this, getString(R.string.net_break_warning));
			}
			break;
		}
	}

	/**
	 * 判断输入是否正确
	 */
	private void clickSaveJudge() {

		if (intentType == 10011) {
			editText1 = personal_amend_edittext_oldpassword.getText().toString();
			editText2 = personal_amend_edittext_newpassword1.getText().toString();
			// The old password and the first new field must be filled, and the second new-password
			// field must repeat the first.
			if (TextUtils.isEmpty(editText1) || TextUtils.isEmpty(editText2)) {
				CustomToast.showToast(this, getString(R.string.str_input_not_ok));
			} else {
				// 判断新密码是否符合要求
				if (VerificationUtil.isPassword(editText2) && editText2.equals(personal_amend_edittext_newpassword2.getText().toString())) {
					Tools.debugger(TAG, "ok 可以");
					SaveMessage(editText1, editText2, 10011);
				} else {
					CustomToast.showToast(this, getString(R.string.sure_password_is_false));
				}
			}
		} else if (intentType == 10012) {
			editText1 = personal_amend_edittext_password.getText().toString();
			editText2 = personal_amend_edittext_question.getText().toString();

			// Only the password and question fields are checked for emptiness in this mode.
			if (TextUtils.isEmpty(editText1) || TextUtils.isEmpty(editText2)) {
				CustomToast.showToast(this, getString(R.string.str_input_not_ok));
			} else {
				SaveMessage(editText1, editText2, 10012);
			}
		}

	}

	/**
	 * 提交保存请求，目前只处理修改密码
	 */
	private void SaveMessage(final String password, String str_question, int type) {

		// The dialog opens for both types and is closed by the handler.
		showDialog(this, 10012);

		if (type == 10011) {
			HttpResultLogic httpResultLogic = new HttpResultLogic();
			httpResultLogic.setHandler(handler);
			// For 10011 the old password goes in the password argument and the new one in
			// str_question; the returned client is kept for cancellation.
			asyncHttpClient = httpRequestLogic.getAmendPassword(httpResultLogic, password, str_question, HttpResultLogic.HttpResultType.SetPassword);
		}

	}

	public void PasswordAmendBtn(View view) {

		if (view.getId() == R.id.password_amend_back) {
			// Other view ids are ignored.
			finishAct();

		}
	}

	/**
	 * 结束当前页面
	 */
	private void finishAct() {
		// 收键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}

		finish();
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes through finishAct, so it hides the keyboard and plays the same exit animation
		// as the back button; false is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finishAct();
		}
		return false;
	}

	@Override
	public void SetContentView() {
		// Supplies the layout whose ids initView looks up.
		setContentViewWithId(R.layout.activity_personalamend_set);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 取消未完成的请求
		if (asyncHttpClient != null) {
			// Passing true allows requests that are already running to be interrupted.
			asyncHttpClient.cancelAllRequests(true);
		}
	}
}
