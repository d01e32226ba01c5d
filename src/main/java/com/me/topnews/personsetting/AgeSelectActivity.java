/*
 * Lets the user pick a birth date on a three-wheel picker and saves it to the server, then to the
 * local database. onCreate wires the pieces in a fixed order: the reply handler first, then the
 * intent data, the views, the click listener, and last the picker's start date, which needs both
 * the parsed date string and the picker built in initView. A save click sends the picked date with
 * the gender unchanged. The outcome comes back as a Message on the handler, which closes the
 * screen on success or shows a toast.
 */
package com.me.topnews.personsetting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.logic.HttpRequestLogic;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.wheel.WheelMainThree;

import java.text.SimpleDateFormat;
import java.util.Date;

/*
 * personal info-->age
 */
public class AgeSelectActivity extends BaseActivity {
	private final String TAG = "AgeSelectActivity";
	public static final int AgeSelect_Success = 0;
	public static final int AgeSelect_Failed = 1;
	public static final int AgeSelect_ContectFailed = 2;
	private AsyncHttpClient asyncHttpClient;
	private HttpRequestLogic httpRequestLogic;
	private RelativeLayout save_person_age_layout;
	/**
	 * Starts as the date from the intent; initData replaces a blank value with today's date.
	 */
	private String strAge;// date yyyy-MM-dd
	private String[] strsAgeArray;// {year, month, day}
	/**
	 * Sent back to the server unchanged, so saving the birth date keeps the gender.
	 */
	private int gender;// male : 4, female : 8, keep secret : 2
	private String userSign;
	private Handler handler;
	private RelativeLayout agePicker;// include ageview
	private WheelMainThree wheelMain;
	private int year, month, day;// Time

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		resultHandle();
		getData();
		initView();
		setThisClick();
		initData();
	}

	// handle
	private void resultHandle() {
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// The three constants above are the expected codes; any other code only dismisses
				// the dialog.
				switch (msg.what) {
				case AgeSelect_Success:
					// Reads the wheels again when the reply arrives, so the stored date is
					// whatever they show at that moment.
					TopNewsDBHelper.getInstance(AgeSelectActivity.this)
							.UpdteUserInfo(wheelMain.getTime(),
									0,
									HttpResultLogic.HttpResultType.UpDateAge);
					// Hands result code 40015 back to the starting activity before finishing.
					setResult(40015);
					finish();
					overridePendingTransition(R.anim.end_slide_in,
							R.anim.end_slide_out);
					break;
				case AgeSelect_Failed:
					CustomToast.showToast(AgeSelectActivity.this,
							getString(R.string.vt_save_header_file));
					break;
				case AgeSelect_ContectFailed:
					CustomToast.showToast(AgeSelectActivity.this,
							getString(R.string._toast_network_disconnected));
					break;
				default:
					break;
				}
				// Runs after every case, unknown codes included, so the progress dialog from
				// savePersonInfo is always closed.
				dismissDialog();
			};
		};
	}

	/*
	 * get persontinfo data
	 */
	private void getData() {
		httpRequestLogic = new HttpRequestLogic();
		// The caller must supply the AgeNumberIntent bundle; without it the next line throws a
		// NullPointerException.
		Bundle bundle = getIntent().getBundleExtra("AgeNumberIntent");
		gender = bundle.getInt("Gender");
		strAge = bundle.getString("AgeNumber");
		userSign = bundle.getString("UserSign");
		Tools.debugger(TAG, "age : " + strAge);
	}

	// initView
	private void initView() {
		save_person_age_layout = findViewById(R.id.save_person_age_layout);
		agePicker = findViewById(R.id.agePicker);
		wheelMain = new WheelMainThree(AgeSelectActivity.this, agePicker);
	}

	// init
	@SuppressLint("NewApi")
	private void initData() {
		// AgeNumber must be non-null; an empty or whitespace-only value falls back to today's date
		// in yyyy-MM-dd form.
		if (strAge.trim().isEmpty()) {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date curDate = new Date(System.currentTimeMillis());
			strAge = formatter.format(curDate);
		}
		// Expects year-month-day. For example, "1990-05-17" gives year 1990, month 4 and day 17,
		// with the month lowered by one before it goes to the picker. Fewer than three parts or
		// non-digits throw here.
		strsAgeArray = strAge.split("-");
		year = Integer.parseInt(strsAgeArray[0]);
		month = Integer.parseInt(strsAgeArray[1]) - 1;
		day = Integer.parseInt(strsAgeArray[2]);
		Tools.debugger(TAG, "year : " + year + ",month : " + month + ",day : "
				+ day);
		wheelMain.initDateTimePicker(year, month, day);
	}

	// click event
	@Override
	protected void setThisClick() {
		super.setThisClick();
		save_person_age_layout.setOnClickListener(new onBtnClick());
	}

	@Override
	protected void BaseOnClick(View v) {
		super.BaseOnClick(v);
		switch (v.getId()) {
		case R.id.save_person_age_layout:
			savePersonInfo();
			break;
		default:
			break;
		}
	}

	// saveChangePersonInfo
	private void savePersonInfo() {
		if (NetUtil.isNetEnable(AppApplication.getApp())) {
			showDialog(this, 10012);
			HttpResultLogic httpResultLogic = new HttpResultLogic();
			httpResultLogic.setHandler(handler);
			// Kept so onDestroy can cancel the request if the screen closes before the reply.
			asyncHttpClient = httpRequestLogic.upDatePersonalInfo(
					httpResultLogic, userSign, wheelMain.getTime(), ""
							+ gender, HttpResultLogic.HttpResultType.UpDateAge);
		} else {
			CustomToast.showToast(this,
					getString(R.string._toast_network_disconnected));
			// Offline, no request is made and isClick is cleared.
			isClick = false;
		}
	}

	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.activity_person_setting_age);
	}

	/*
	 * @param view the clicked back view
	 */
	public void ageDoBack(View view) {
		// Only the age_back view closes the screen; any other view id is ignored.
		switch (view.getId()) {
		case R.id.age_back:
			finish();
			overridePendingTransition(R.anim.end_slide_in,
					R.anim.end_slide_out);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.end_slide_in,
					R.anim.end_slide_out);
		}
		// Returns false for every key, back included, after finishing on back.
		return false;
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (asyncHttpClient != null) {
			// Passing true lets requests already running be interrupted, not only queued ones.
			asyncHttpClient.cancelAllRequests(true);
		}
	}
}
