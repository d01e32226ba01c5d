/*
 * Unbinds a third-party login account (types 1, 2 and 4 are shown as Facebook, Twitter and
 * Google+) from the current user. The launching intent supplies the type and a UserBean, which
 * fill in the title, the icon and a prefilled name. Tapping the layout reads the stored login id,
 * token and third-party name for that type, then sends a RemoveBindThird request through
 * HttpRequestLogic. The request's HttpResultLogic holds the activity's handler, whose what codes
 * are the three public constants. On success the stored third-party record is cleared, result
 * 60015 is set and the screen closes.
 */
package com.me.topnews.twoversion.login;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

@SuppressLint("HandlerLeak")
public class ThirdPartyBindActivity extends BaseActivity
{
	private final String TAG = "ThirdPartyBindActivity";

	private RelativeLayout vt_thirdbind_layout;
	private EditText vt_thirdbind_name_edittext;
	private EditText vt_thirdbind_password_edittext;
	private ImageView third_bind_imge_logintype;
	private TextView third_bind_title;

	/**
	 * Built first in onCreate and handed to every HttpResultLogic, so it must exist before any
	 * request starts.
	 */
	private Handler handler;
	private HttpRequestLogic httpRequestLogic;
	/**
	 * Null until the first request is sent; onDestroy checks it before cancelling.
	 */
	private AsyncHttpClient asyncHttpClient;

	/**
	 * Read from the intent; 1, 2 and 4 pick the title and icon, select which user record the
	 * database calls use, and are passed to the request.
	 */
	private int intentType = 0;
	private UserBean userBean;

	public final static int ThirdPartyBindActivity_Success = 0; // 成功
	public final static int ThirdPartyBindActivity_Failed = 1; // 失败
	public final static int ThirdPartyBindActivity_ContectFailed = 2; // 服务器连接失败

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Order matters: initView reads intentType and userBean set by initData, and setThisClick
		// attaches a listener to a view found in initView.
		resultHandle();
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
				// All three branches make the same call, overwriting the record with 0 and empty
				// strings; any other type skips the update but still sets the result and finishes.
				case ThirdPartyBindActivity_Success:
					// 将用户信息在数据库中更新 0
					if (intentType == 1)
					{
						// Facebook
						TopNewsDBHelper.getInstance(ThirdPartyBindActivity.this)
						        .thiredUserInfoUpdate(intentType, 0, "", "", "");
					}
					else if (intentType == 2)
					{
						// Twitter
						TopNewsDBHelper.getInstance(ThirdPartyBindActivity.this)
						        .thiredUserInfoUpdate(intentType, 0, "", "", "");
					}
					else if (intentType == 4)
					{
						// Google+
						TopNewsDBHelper.getInstance(ThirdPartyBindActivity.this)
						        .thiredUserInfoUpdate(intentType, 0, "", "", "");
					}

					// The caller sees 60015 only on success; the back key and back button finish
					// without setting a result.
					setResult(60015);
					finish();
					overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
					break;

				case ThirdPartyBindActivity_Failed:
					// 失败
					Object remessageObj = msg.getData().get("RemoveBindThird");
					// The bundle entry may be missing; toString is called only when it is present,
					// otherwise the generic disconnected message is shown.
					String remessage = remessageObj != null ? remessageObj.toString() : null;
					if (remessage != null)
					{
						CustomToast.showToast(ThirdPartyBindActivity.this, remessage);
					}
					else
					{
						CustomToast.showToast(ThirdPartyBindActivity.this,
						        getString(R.string._toast_network_disconnected));
					}
					// Clears the inherited isClick flag on failure; the success branch leaves it
					// set because the activity finishes.
					isClick = false;
					break;

				case ThirdPartyBindActivity_ContectFailed:
					CustomToast.showToast(ThirdPartyBindActivity.this,
					        getString(R.string._toast_network_disconnected));
					isClick = false;
					break;

				default:
					break;
				}
				// Runs for every message, including unknown codes, so the dialog from
				// startRemoveBind is always dismissed.
				dismissDialog();
			}

		};

	}

	private void initData()
	{
		httpRequestLogic = new HttpRequestLogic();
		// The intent must carry a "BindThird" bundle; without it, bundle is null and the next line
		// throws.
		Bundle bundle = getIntent().getBundleExtra("BindThird");

		intentType = bundle.getInt("BindThirdType");
		userBean = (UserBean) bundle.getSerializable("BindThirdUser");

		Tools.debugger(TAG, "intentType : " + intentType);
		// userBean must be non-null here and again in initView.
		Tools.debugger(TAG, "userBean : " + userBean.getLoginType());
	}

	private void initView()
	{
		third_bind_title = findViewById(R.id.third_bind_title);
		vt_thirdbind_layout = findViewById(R.id.vt_thirdbind_layout);
		vt_thirdbind_name_edittext = findViewById(R.id.vt_thirdbind_name_edittext);
		vt_thirdbind_password_edittext = findViewById(R.id.vt_thirdbind_password_edittext);
		third_bind_imge_logintype = findViewById(R.id.third_bind_imge_logintype);

		// For any type other than 1, 2 or 4, the title and icon keep their layout defaults.
		if (intentType == 1)
		{
			// Facebook
			third_bind_title.setText("FaceBook" + getString(R.string.title_activity_third_party_bind));
			third_bind_imge_logintype.setImageResource(R.drawable.login_facebook_pic);
		}
		else if (intentType == 2)
		{
			// Twitter
			third_bind_title.setText("Twitter" + getString(R.string.title_activity_third_party_bind));
			third_bind_imge_logintype.setImageResource(R.drawable.login_twitter_pic);
		}
		else if (intentType == 4)
		{
			// Google+
			third_bind_title.setText("Google+" + getString(R.string.title_activity_third_party_bind));
			third_bind_imge_logintype.setImageResource(R.drawable.login_google_pic);
		}

		// Only the name is prefilled; the password field starts empty and is never read by this
		// activity.
		vt_thirdbind_name_edittext.setText(userBean.getUserName());
		vt_thirdbind_name_edittext.setTypeface(SystemUtil.setTypeForButtonEdit());
		vt_thirdbind_password_edittext.setTypeface(SystemUtil.setTypeForButtonEdit());
	}

	@Override
	protected void setThisClick()
	{
		super.setThisClick();
		vt_thirdbind_layout.setOnClickListener(new onBtnClick());
	}

	@Override
	protected void BaseOnClick(View v)
	{
		super.BaseOnClick(v);

		switch (v.getId())
		{
		case R.id.vt_thirdbind_layout:
			getEditContent();
			break;

		default:
			break;
		}
	}

	/***
	 * 获取内容并取消绑定
	 */
	private void getEditContent()
	{
		// Nothing is read from the edit fields; the request is built entirely from values stored
		// for intentType.
		startRemoveBind();
	}

	/**
	 * 开始取消绑定第三方
	 */
	private void startRemoveBind()
	{
		if (NetUtil.isNetEnable(AppApplication.getApp()))
		{
			// The handler dismisses this dialog on every reply.
			showDialog(this, 10012);
			HttpResultLogic httpResultLogic = new HttpResultLogic();
			httpResultLogic.setHandler(handler);

			// All three values come from the database for the current intentType, not from the
			// on-screen fields.
			String loginId = TopNewsDBHelper.getInstance(this).getUserLoginId(intentType);
			String token = TopNewsDBHelper.getInstance(this).getUserToken(intentType);
			String thiredName = TopNewsDBHelper.getInstance(this).getUserThiredName(intentType);

			Tools.debugger(TAG, "loginId : " + loginId + ",thiredName : " + thiredName);

			// The constant 2 and the RemoveBindThird result type are passed as is; the returned
			// client is kept so onDestroy can cancel it.
			asyncHttpClient = httpRequestLogic.getThiredBind(httpResultLogic, loginId, token, intentType, 2, thiredName,
			        HttpResultLogic.HttpResultType.RemoveBindThird);
		}
		else
		{
			CustomToast.showToast(this, getString(R.string._toast_network_disconnected));
			// Offline: no request or dialog, so the flag is reset here instead of in the handler.
			isClick = false;
		}
	}

	/**
	 * ThirdPar Back
	 * 
	 * @param view
	 */
	public void thirdbind_back(View view)
	{
		// Finishes with the same slide-out animation as the success path.
		if (view.getId() == R.id.thirdbind_back)
		{
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			finish();
			overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
		}
		// Returns false for every key, including back after the activity has been finished.
		return false;
	}

	@Override
	public void SetContentView()
	{
		setContentViewWithId(R.layout.activity_third_party_bind);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		if (asyncHttpClient != null)
		{
			// Cancels any request still running so its reply is not handled after the activity is
			// gone.
			asyncHttpClient.cancelAllRequests(true);
		}
	}

}
