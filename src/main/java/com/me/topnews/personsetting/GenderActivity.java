/*
 * Lets the user choose male, female or keep secret from a list, and saves the choice to the server
 * and the local database. The list row and the stored gender code are kept in step in both
 * directions: 4, 8 and 2 map to rows 0, 1 and 2. Saving sends the chosen code together with the
 * birthday received from the intent, so the age is resent unchanged. The reply arrives on the
 * handler, which on success updates the database, sets result 40016 and finishes.
 */
package com.me.topnews.personsetting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;
import com.loopj.android.http.AsyncHttpClient;
import com.me.topnews.adapter.GenderListAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.logic.HttpRequestLogic;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.NetUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * personal info-->gender
 */
public class GenderActivity extends BaseActivity {
	private final String TAG = "GenderActivity";
	public static final int Gender_Success = 1001;
	public static final int Gender_Failed = 1002;
	public static final int Gender_ContectFailed = 1003;

	private AsyncHttpClient asyncHttpClient;
	private HttpRequestLogic httpRequestLogic;

	private ListView gender_listview;
	private List<String> genderList;
	private GenderListAdapter mAdapter;

	private RelativeLayout save_person_gender_layout;
	/**
	 * Taken from the intent's AgeNumber and sent back as is with every gender save.
	 */
	private String birthday;
	private int gender;// male : 4, female : 8, keep secret : 2
	private String userSign;

	private Handler handler;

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
				case Gender_Success:
					// Stores the gender field as it stands when the reply arrives, with an empty
					// date string.
					TopNewsDBHelper.getInstance(GenderActivity.this)
							.UpdteUserInfo(
									"",
									gender,
									HttpResultLogic.HttpResultType.UpDateGender);
					setResult(40016);
					finish();
					overridePendingTransition(R.anim.end_slide_in,
							R.anim.end_slide_out);
					break;
				case Gender_Failed:
					CustomToast.showToast(GenderActivity.this,
							getString(R.string.vt_save_header_file));
					break;
				case Gender_ContectFailed:
					CustomToast.showToast(GenderActivity.this,
							getString(R.string._toast_network_disconnected));
					break;
				default:
					break;
				}
				// Dismisses the dialog for every message code, unknown ones included.
				dismissDialog();
			};
		};
	}

	private void initData() {
		httpRequestLogic = new HttpRequestLogic();

		// The GenderIntent bundle must be present; its Gender, AgeNumber and UserSign fill the
		// fields.
		Bundle bundle = getIntent().getBundleExtra("GenderIntent");
		gender = bundle.getInt("Gender");
		birthday = bundle.getString("AgeNumber");
		userSign = bundle.getString("UserSign");

		// The row order here fixes the mapping used in initView: male at 0, female at 1, keep
		// secret at 2.
		genderList = new ArrayList<String>();
		genderList.add(getResources().getString(
				R.string.person_setting_gender_male));
		genderList.add(getResources().getString(
				R.string.person_setting_gender_female));
		genderList.add(getResources().getString(
				R.string.person_setting_gender_keepsecret));
		mAdapter = new GenderListAdapter(GenderActivity.this, genderList);
	}

	// initView
	private void initView() {
		gender_listview = findViewById(R.id.gender_listview);
		save_person_gender_layout = findViewById(R.id.save_person_gender_layout);
		gender_listview.setAdapter(mAdapter);
		// A code other than 4, 8 or 2 leaves no row selected.
		if (gender == 4) {
			mAdapter.setSelectItem(0);
		} else if (gender == 8) {
			mAdapter.setSelectItem(1);
		} else if (gender == 2) {
			mAdapter.setSelectItem(2);
		}
		gender_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				mAdapter.setSelectItem(position);
				// Redraws the rows so the new selection shows.
				mAdapter.notifyDataSetInvalidated();
				// Turns the tapped row back into a code; for example, tapping row 1 sets gender to
				// 8.
				if (position == 0) {
					gender = 4;
				} else if (position == 1) {
					gender = 8;
				} else if (position == 2) {
					gender = 2;
				}
			}
		});
	}

	// click event
	@Override
	protected void setThisClick() {
		super.setThisClick();
		save_person_gender_layout.setOnClickListener(new onBtnClick());
	}

	@Override
	protected void BaseOnClick(View v) {
		super.BaseOnClick(v);
		switch (v.getId()) {
		case R.id.save_person_gender_layout:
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
			// A code the list never produces is sent as 1. For example, a missing Gender extra
			// reads as 0 from getInt and goes up as "1" unless a row is tapped first.
			if (gender != 4 && gender != 8 && gender != 2) {
				gender = 1;
			}
			HttpResultLogic httpResultLogic = new HttpResultLogic();
			httpResultLogic.setHandler(handler);

			// Kept so onDestroy can cancel the request if the screen closes first.
			asyncHttpClient = httpRequestLogic.upDatePersonalInfo(
					httpResultLogic, userSign, birthday, "" + gender,
					HttpResultLogic.HttpResultType.UpDateGender);

		} else {
			CustomToast.showToast(this,
					getString(R.string._toast_network_disconnected));
			// Offline, nothing is sent and isClick is cleared.
			isClick = false;
		}
	}

	@Override
	public void SetContentView() {

		setContentViewWithId(R.layout.activity_person_setting_gender);
	}

	/*
	 * when click back,the onKeyDown don't run if onClick. the activity
	 * overridePendingTransition,not Animation.
	 * 
	 * @param view
	 */
	@Override
	public void doBack(View view) {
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
			// Passing true lets a request already running be interrupted, not only a queued one.
			asyncHttpClient.cancelAllRequests(true);
		}
	}

}
