/*
 * Shows an email address and handles verifying or changing it. The launching intent gives the
 * address and a type. Type 8 and any type other than 5 hide the send and change-address buttons;
 * type 5 shows both. Sending calls getBindEmail with type 8, and success switches to the finished
 * hint and hides the buttons. Changing the address opens BindEmailActivity for request 60011, and
 * its reply replaces the address and type and redraws the screen. Leaving by back saves the
 * address to the database with 8 or 4 and returns 60012 or 60013.
 */
package com.me.topnews.twoversion.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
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

/**
 * 验证邮箱并绑定邮箱
 */
@SuppressLint("HandlerLeak")
public class ToVerifyActivity extends BaseActivity
{
	private RelativeLayout toverify_layout_send;
	private RelativeLayout toverify_layout_changeaddress;
	private TextView toverify_textview;
	private TextView toverify_textview_toverify;
	private TextView tv_title;

	/**
	 * Passed to each HttpResultLogic; it switches on the three public constants and always
	 * dismisses the dialog afterwards.
	 */
	private Handler handler;
	private String email;

	private HttpRequestLogic httpRequestLogic;
	private AsyncHttpClient asyncHttpClient;

	/**
	 * Chooses the title, hint and button visibility in showEmailState and the saved value and
	 * result in setResultBack; it can be replaced by onActivityResult.
	 */
	private int intentType = 0;

	public final static int Send_Success = 0; // 成功
	public final static int Send_Failed = 1; // 失败
	public final static int Send_ContectFailed = 2; // 服务器连接失败

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		resultHandle();
		// initData must run before initView, because showEmailState reads email and intentType.
		initData();
		initView();
		setThisClick();
	}

	private void resultHandle()
	{
		handler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				super.handleMessage(msg);

				switch (msg.what)
				{
				case Send_Success:
					// 发送成功
					toverify_textview_toverify.setText(getResources().getString(R.string.to_verify_finish_verify_hint));

					// Once the email is sent, both buttons are hidden so the user cannot resend or
					// change the address from this screen.
					showVerifyChangeAddress();

					break;

				case Send_Failed:
					// 失败
					Object remessageObj = msg.getData().get("SendVerify");
					// If the message carries no "SendVerify" entry, the generic disconnected toast
					// is shown instead.
					String remessage = remessageObj != null ? remessageObj.toString() : null;

					if (remessage != null)
					{
						CustomToast.showToast(ToVerifyActivity.this, remessage);
					}
					else
					{
						CustomToast.showToast(ToVerifyActivity.this, getString(R.string._toast_network_disconnected));
					}
					break;

				case Send_ContectFailed:
					CustomToast.showToast(ToVerifyActivity.this, getString(R.string._toast_network_disconnected));
					break;

				default:
					break;
				}

				dismissDialog();
			}
		};
	}

	private void initView()
	{
		toverify_textview = findViewById(R.id.toverify_textview);
		tv_title = findViewById(R.id.toverify_textview_title);

		toverify_textview_toverify = findViewById(R.id.toverify_textview_toverify);
		toverify_layout_send = findViewById(R.id.toverify_layout_send);
		toverify_layout_changeaddress = findViewById(R.id.toverify_layout_changeaddress);

		showEmailState();
	}

	private void showEmailState()
	{
		toverify_textview.setText(email);

		// Example: type 5 sets the bind title and keeps both buttons; type 8 keeps the layout
		// title and hides them; any other value, such as 4, shows the remove title and relieve
		// hint and hides them.
		if (intentType == 8)
		{
			// 强制绑定
			toverify_textview_toverify.setText(getResources().getString(R.string.to_verify_finish_verify_hint));

			showVerifyChangeAddress();
		}
		else if (intentType == 5)
		{
			// 非强制绑定
			tv_title.setText(R.string.title_activity_bind_email);

			toverify_textview_toverify.setText(getResources().getString(R.string.to_verify_finish_verify_hint));
		}
		else
		{
			// 解除绑定
			tv_title.setText(R.string.person_setting_number_bind_btn_remove);

			toverify_textview_toverify.setText(getResources().getString(R.string.to_verify_relieve_verify_hint));

			showVerifyChangeAddress();
		}
	}

	/**
	 * Only hides both buttons; nothing in this class makes them visible again, so once hidden they
	 * stay hidden.
	 */
	private void showVerifyChangeAddress()
	{
		toverify_layout_changeaddress.setVisibility(View.GONE);
		toverify_layout_send.setVisibility(View.GONE);
	}

	private void initData()
	{
		// The intent must carry a "BindEmail" bundle, or bundle is null and the next line throws.
		Bundle bundle = getIntent().getBundleExtra("BindEmail");
		email = bundle.getString("BindEmailStr");
		intentType = bundle.getInt("BindEmailType");

		httpRequestLogic = new HttpRequestLogic();
	}

	@Override
	protected void setThisClick()
	{
		super.setThisClick();

		toverify_layout_changeaddress.setOnClickListener(new onBtnClick());
		toverify_layout_send.setOnClickListener(new onBtnClick());
	}

	@Override
	protected void BaseOnClick(View v)
	{
		super.BaseOnClick(v);

		switch (v.getId())
		{
		case R.id.toverify_layout_send:
			getBindEmail();
			break;

		case R.id.toverify_layout_changeaddress:
			changeAdress();
			break;

		default:
			break;
		}
	}

	/***
	 * 获取邮箱绑定界面
	 */
	private void changeAdress()
	{
		Bundle bundlenumber = new Bundle();
		// 32 is the type sent to BindEmailActivity; the reply is accepted only with request and
		// result codes both 60011.
		bundlenumber.putInt("BindEmailType", 32);

		startActivityForResultWithData(bundlenumber, BindEmailActivity.class, "BindEmail", R.anim.start_slide_in,
		        R.anim.start_slide_out, 60011);
	}

	/***
	 * 发送验证邮件
	 */
	private void getBindEmail()
	{
		if (NetUtil.isNetEnable(AppApplication.getApp()))
		{
			showDialog(this, 10012);
			HttpResultLogic httpResultLogic = new HttpResultLogic();
			httpResultLogic.setHandler(handler);
			// The type sent is always 8, whatever intentType holds; the client is kept for
			// cancellation in onDestroy.
			asyncHttpClient = httpRequestLogic.getBindEmail(httpResultLogic, email, 8,
			        HttpResultLogic.HttpResultType.SendVerify);
		}
		else
		{
			CustomToast.showToast(this, getString(R.string._toast_network_disconnected));
			// Only the offline path resets isClick here; server replies go through the handler.
			isClick = false;
		}
	}

	/**
	 * btn back
	 * 
	 * @param view
	 */
	public void toverify_back(View view)
	{
		if (view.getId() == R.id.toverify_back)
		{
			setResultBack();
		}
	}

	private void setResultBack()
	{
		// 返回时保存被绑定的邮箱

		if (intentType == 8)
		{
			// 修改值

			TopNewsDBHelper.getInstance(this).setUpdateUserEmail(email, 8);

			setResult(60012);
		}
		else if (intentType == 5)
		{
			// 非强制绑定
			TopNewsDBHelper.getInstance(this).setUpdateUserEmail(email, 8);

			setResult(60012);
		}
		else
		{
			// 解除绑定
			TopNewsDBHelper.getInstance(this).setUpdateUserEmail(email, 4);

			setResult(60013);
		}

		finish();
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 60011 && resultCode == 60011)
		{
			// 获取改变后的邮箱 更改界面
			email = data.getStringExtra("IntentEmail");
			intentType = data.getIntExtra("IntentEmailType", 8);

			showEmailState();

		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			setResultBack();
		}
		// Back has already finished the activity, yet false is returned for every key.
		return false;
	}

	@Override
	public void SetContentView()
	{
		setContentViewWithId(R.layout.activity_to_verify);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		if (asyncHttpClient != null)
		{
			// Interrupts a verification request still in flight so its reply does not reach a
			// destroyed activity.
			asyncHttpClient.cancelAllRequests(true);
		}
	}

}
