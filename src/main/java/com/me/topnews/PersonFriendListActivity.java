package com.me.topnews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.PersonFriendFollowListAdapter;
import com.me.topnews.adapter.PersonFriendListPagerAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.base.CGSize;
import com.me.topnews.bean.PersonHomeBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.manager.PersonHomePageManager;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.view.CantMovingViewpager;

/**
 * Two pages, followers at 0 and following at 1. The updated counts are returned to the caller as
 * the activity result.
 */
public class PersonFriendListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener {

	/** UserName：显示在顶部的名字 ；UserId用来请求网络 ; Subscribe 用来更新当前用户OP信息 */
	private int ToUserId, Subscribe;
	/** 关注的人和粉丝 */
	private int Follow, ToFollow;
	/** 头部名称 */
	private String ToUserName;
	/** 跳到关注还是粉丝的页签，0为follower，1为following */
	private int index;
	private Intent intent;
	private RadioButton radioButton1, radioButton2;
	private RadioGroup radioGroup = null;
	private CantMovingViewpager viewPager = null;
	private View line;

	public static void newInstance(Activity act, PersonHomeBean userBean, int index) {
		Intent i = new Intent(act, PersonFriendListActivity.class);
		i.putExtra("UserName", userBean.UserName);
		i.putExtra("UserId", userBean.UserId);
		i.putExtra("Follow", userBean.Follow);
		i.putExtra("ToFollow", userBean.ToFollow);
		i.putExtra("Subscribe", userBean.Subscribe);
		// Caller index 1 opens page 0. Any other value opens page 1.
		i.putExtra("Index", index == 1 ? 0 : 1);
		act.startActivityForResult(i, 10024);
		act.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GoogleAnalyticsUtils.getInstance().screen("Followers+Following");
		// If the extras are missing, the error is logged and the screen is still built with
		// default values (user 0, page 0).
		try {
			intent = getIntent();
			ToUserId = intent.getExtras().getInt("UserId");
			ToUserName = (String) intent.getExtras().get("UserName");
			Subscribe = intent.getExtras().getInt("Subscribe");
			Follow = intent.getExtras().getInt("Follow");
			ToFollow = intent.getExtras().getInt("ToFollow");
			index = intent.getExtras().getInt("Index");
			getDate();
		} catch (Exception e) {
			e.printStackTrace();
			MyATLog(e.toString());
		}
		initView();
		initDate();
	}

	private void getDate() {
		PersonHomePageManager.getInstance(AppApplication.getApp()).getHomePagerUserInfo(ToUserId + "", getUserInfocallBack);
	}

	private void initDate() {
		setGroupdate();
		PersonFriendListPagerAdapter adapter = new PersonFriendListPagerAdapter(getSupportFragmentManager(), ToUserId, 0);
		viewPager.setAdapter(adapter);
		// A limit of 2 keeps both pages alive while switching.
		viewPager.setOffscreenPageLimit(2);
		viewPager.setOnPageChangeListener(this);
		viewPager.setCurrentItem(index);
	}

	/**
	 * The labels are fixed strings, and the counters are not shown in them.
	 */
	private void setGroupdate() {
		radioButton2.setText(getResources().getString(R.string.follow));
		radioButton1.setText(getResources().getString(R.string.followers_));
	}

	private void initView() {
		TextView tvback = findViewById(R.id.white_user_sigin_back_222);
		tvback.setOnClickListener(this);
		radioGroup = findViewById(R.id.person_friend_liat_activity_radiogroup);
		radioButton1 = findViewById(R.id.person_friend_liat_activity_radiogroup_radionbutton_1);
		radioButton2 = (RadioButton) findViewById(R.id.person_friend_liat_activity_radiogroup_radionbutton_2);
		radioGroup.setOnCheckedChangeListener(this);
		TextView tv_title = findViewById(R.id.white_title);
		tv_title.setText(ToUserName);
		tv_title.setTextColor(Color.WHITE);
		findViewById(R.id.white_title_bar_left_top_button_left_bt).setVisibility(View.GONE);
		viewPager = findViewById(R.id.person_friend_liat_activity_viewpager);

	}

	@Override
	public void doBack(View v) {
		super.doBack(v);
	}

	/**
	 * Added once. It is half the screen wide and 3dp tall, and starts at index*width. For example,
	 * on a 1080px screen with index 1 it is 540 wide at margin 540.
	 */
	private void initBottomLine() {
		if (line == null) {
			float width = (SystemUtil.getScreenWidth()) / 2.0F;
			line = new View(AppApplication.getApp());
			RelativeLayout.LayoutParams lineLayoutParameter = new RelativeLayout.LayoutParams((int) width, DataTools.dip2px(3.0F));
			lineLayoutParameter.addRule(RelativeLayout.ALIGN_BOTTOM, radioGroup.getId());
			lineLayoutParameter.leftMargin = (int) (index * width);
			line.setBackgroundColor(Color.parseColor("#7dc142"));
			line.setLayoutParams(lineLayoutParameter);
			RelativeLayout viewById = findViewById(R.id.person_friend_liat_activity_container);
			viewById.addView(line);
			CGSize viewSize = SystemUtil.getViewSize(radioGroup);
			MyATLog("Viewsize : " + viewSize.getWidth() + " : " + viewSize.Height);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		float width = (SystemUtil.getScreenWidth()) / 2.0F;
		radioButton1.setWidth((int) width);
		radioButton2.setWidth((int) width);
		if (hasFocus)
			initBottomLine();
	}

	@Override
	public String setLogTag() {
		return "PersonFriendListActivity";
	}

	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.person_frind_list_activity);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.person_friend_liat_activity_radiogroup_radionbutton_1:
			viewPager.setCurrentItem(0, true);
			break;
		case R.id.person_friend_liat_activity_radiogroup_radionbutton_2:
			viewPager.setCurrentItem(1, true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		MyLog("onPageScrolled :  positionOffsetPixels=" + positionOffsetPixels);
		if (line != null) {
			float width = (SystemUtil.getScreenWidth()) / 2.0F;
			float p = (float) (positionOffsetPixels) / (SystemUtil.getScreenWidth());
			// （当前位置+偏移位置/屏幕宽度）* 宽度
			int lineWidth = (int) ((int) (position * width) + width * p);
			RelativeLayout.LayoutParams lineLayoutParameter = (RelativeLayout.LayoutParams) line.getLayoutParams();
			lineLayoutParameter.leftMargin = lineWidth;
			line.setLayoutParams(lineLayoutParameter);

		}
	}

	public void MyLog(String msag) {
		Tools.Info(this.getClass().getSimpleName(), msag);
	}

	@Override
	public void onPageSelected(int position) {
		switch (position) {
		case 0: // 粉丝
			radioGroup.check(R.id.person_friend_liat_activity_radiogroup_radionbutton_1);
			break;
		case 1: // 关注
			radioGroup.check(R.id.person_friend_liat_activity_radiogroup_radionbutton_2);
			break;
		default:
			break;
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		MyATLog("state=" + state);
		// State 0 is the idle scroll state.
		if (state == 0) {
			isScrolled = false;
		} else {
			isScrolled = true;
		}
	}

	private boolean isScrolled = true;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.white_user_sigin_back_222:
			setResult();
			break;
		default:
			break;
		}
	}

	public void hasDelete(int ClickType) {
		// Type 0 lowers Follow and type 1 lowers ToFollow. Other values only refresh the labels.
		if (ClickType == 0x000) {
			Follow--;
		} else if (ClickType == 0x001) {
			ToFollow--;
		}
		setGroupdate();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult();
		}
		return false;
	}

	private void setResult() {
		// Resets the adapter's static width before leaving. The counts are written onto the
		// launching intent, so its original extras are also returned.
		PersonFriendFollowListAdapter.PersonFriendWidth = 0;
		this.intent.putExtra("Follow", Follow);
		this.intent.putExtra("ToFollow", ToFollow);
		this.intent.putExtra("Subscribe", Subscribe);
		setResult(RESULT_OK, this.intent);
		finish();
		overridePendingTransition(R.anim.end_slide_in, R.anim.end_slide_out);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	public void FoloowCountAdd() {
		Follow++;
		setGroupdate();
	}

	public void unFoloowCount() {
		Follow--;
		setGroupdate();
	}

	/**
	 * On success the server counts replace the ones from the intent. On failure the intent values
	 * stay.
	 */
	private MyHttpCallBack<PersonHomeBean> getUserInfocallBack = new MyHttpCallBack<PersonHomeBean>() {
		@Override
		public void CallBack(HttpState state, PersonHomeBean date) {
			if (state == HttpState.Success) {
				Follow = date.Follow;
				ToFollow = date.ToFollow;
				Subscribe = date.Subscribe;
				setGroupdate();
			}

		}
	};

}
