/*
 * Binds the left navigation drawer's views to the current user's data and routes taps on its items
 * to other screens. initSlidingMenu must run first, since it stores the DrawerLayout and looks up
 * every view the other methods use. Labels and the user name come from UserData and string
 * resources. Each tap triggers the notification broadcast and then passes a double-tap guard
 * before the matching screen starts. Anonymous users see a login prompt and are sent to a browse
 * screen instead of the personal page.
 */
package com.me.topnews.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.AllChannelActivity;
import com.me.topnews.ApplicationSetting;
import com.me.topnews.EventListActivity;
import com.me.topnews.FeedBackListActivity;
import com.me.topnews.MyCollectionNews;
import com.me.topnews.PersonHomePager;
import com.me.topnews.TakeAlookActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.service.MQTTPushReceive;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.UserData;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

public class DrawerView implements View.OnClickListener {

	private static String TAG = "DrawerView";

	private RedBotTextView tv_message;
	private RedBotCircleImageView img_userphoto;
	private TextView tv_userName;

	private TextView tv_events;
	private TextView tv_collection;
	private TextView tv_setting;
	private TextView tv_feedback;

	private final Activity activity;

	/**
	 * Request codes passed to startActivityForResult, so the hosting activity can tell which
	 * screen returned.
	 */
	private final int requestCode_PersonalHomepageActivity = 10011;

	private final int requestCode_ApplicationSetting = 50112;

	/** 左边滑动侧拉状态 */
	DrawerLayout drawerLayout;

	public DrawerView(Activity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * 左侧拉菜单
	 */
	public void initSlidingMenu(DrawerLayout drawerLayout) {
		// setDate is also called inside initView, so the labels are set twice from the same data.
		this.drawerLayout = drawerLayout;
		initView();
		setDate();
	}

	private void initView() {
		tv_message = drawerLayout.findViewById(R.id.home_page_left_menu_layout_activty);
		tv_setting = drawerLayout.findViewById(R.id.home_page_left_menu_layout_setting);
		tv_collection = drawerLayout.findViewById(R.id.home_page_left_menu_layout_favorite);
		tv_feedback = drawerLayout.findViewById(R.id.home_page_left_menu_layout_feedback);
		tv_userName = drawerLayout.findViewById(R.id.home_page_left_menu_layout_user_name);
		// The container also routes to onClick, but no case matches its id, so tapping it only
		// triggers the broadcast and the double-tap check.
		drawerLayout.findViewById(R.id.home_page_left_menu_layout_conatiner).setOnClickListener(this);

		img_userphoto = drawerLayout.findViewById(R.id.home_page_left_menu_layout_photo);

		tv_events = drawerLayout.findViewById(R.id.home_page_left_menu_layout_events);
		tv_events.setOnClickListener(this);
		setDate();
		img_userphoto.setOnClickListener(this);
		tv_userName.setOnClickListener(this);
		tv_message.setOnClickListener(this);
		tv_collection.setOnClickListener(this);
		tv_setting.setOnClickListener(this);
		tv_feedback.setOnClickListener(this);

		showIsBindEmail();

	}

	/***
	 * 显示是否绑定邮箱
	 */
	public void showIsBindEmail() {
		// The key joins the user id with a fixed suffix, so each account keeps its own flag. A
		// missing flag reads as false, and showRedBot receives false.
		String key = UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().getUserId() + "IsBindEmail";
		boolean isBineEmail = CacheUtils.getBoolean(AppApplication.getApp(), key, false);
		img_userphoto.showRedBot(isBineEmail);
	}

	public void showIsMessageRoot() {
	}

	/** 设置标题 content */
	private void setDate() {
		// Anonymous users get a login prompt in place of a name.
		if (UserData.GetInstance(activity).getIsAnonymous()) {
			tv_userName.setText(R.string.str_please_login);
		} else {
			tv_userName.setText(UserData.GetInstance(activity).GetUserBaseInfo().UserName);
		}
		tv_message.setText(activity.getString(R.string.drawer_menu_partner));
		tv_collection.setText(activity.getString(R.string.left_drawer_item_favorite));
		tv_setting.setText(activity.getString(R.string.left_drawer_item_setting));
		tv_feedback.setText(activity.getString(R.string.left_menu_feedback));
		tv_events.setText(R.string.activity_events_title);
	}

	private float getMenuWidth() {
		int width = SystemUtil.getWindowsWidth(activity);
		// Example: a window 1080 pixels wide gives about 300.9.
		return width * 0.2786458f;
	}

	public void startActivity(Class cl, int requesrCode) {
		// A request code of 0 means a plain start with no result, and any other value starts for a
		// result. The slide transition applies in both cases.
		if (requesrCode == 0)
			activity.startActivity(new Intent(activity, cl));
		else
			activity.startActivityForResult(new Intent(
					activity, cl), requesrCode);
		activity.overridePendingTransition(R.anim.start_slide_in,
				R.anim.start_slide_out);
	}

	public void setNotifyLanguage() {
		setDate();
	}

	/**
	 * 设置用户头像和姓名
	 */
	public void setUserHeadAndName() {
		try {
			// Anonymous users get the placeholder avatar. Otherwise the avatar URL is resized to
			// the avatar dimension in both directions before it loads with round-head options.
			if (UserData.GetInstance(activity).getIsAnonymous()) {
				tv_userName.setText(R.string.str_please_login);
				img_userphoto.setImageResource(R.drawable.no_user_header);
			} else {
				tv_userName.setText(UserData.GetInstance(activity)
						.GetUserBaseInfo().UserName);
				int width = (int) activity.getResources().getDimension(
						R.dimen.left_drawer_avatar_size);
				String userHead = UserData.GetInstance(activity)
						.GetUserBaseInfo().UserPic;
				userHead = SystemUtil.getSitSizeImagePathHeaderPhoto(userHead,
						width, width);
				ImageLoader.getInstance().displayImage(userHead, img_userphoto,
						ImageLoaderOptions.ROUND_HEAD_OPTION);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// The broadcast fires before the double-tap check, so it also runs for taps that are then
		// ignored.
		MQTTPushReceive.showNotificationBroadcast();
		if (SystemUtil.isClickDoubleShort())
			return;
		switch (v.getId()) {
		case R.id.home_page_left_menu_layout_photo:
			intentPersonLogin();
			break;

		case R.id.home_page_left_menu_layout_user_name:
			intentPersonLogin();
			break;
		case R.id.home_page_left_menu_layout_favorite:
			startActivity(MyCollectionNews.class, 0);
			break;
		case R.id.home_page_left_menu_layout_events:
			EventListActivity.newInstance();
			break;
		case R.id.home_page_left_menu_layout_activty:
			
			AllChannelActivity.newInstance();
			break;
		case R.id.home_page_left_menu_layout_feedback:
			// The value 7 is passed unchanged to the feedback screen.
			FeedBackListActivity.newsInatnce(activity, 7);
			break;
		case R.id.home_page_left_menu_layout_setting:
			startActivity(ApplicationSetting.class,
					requestCode_ApplicationSetting);
			break;
		}
	}

	/**
	 * 跳转到个人主界面 登录注册 or 个人主界面
	 */
	private void intentPersonLogin() {
		// true 是匿名  false 不是匿名
		boolean isLogin = UserData.GetInstance(activity).getIsAnonymous();
		// getIsAnonymous is true for anonymous users, so isLogin being true means the user is not
		// signed in.
		if (!isLogin) {
			MobclickAgent.onEvent(AppApplication.getApp(),"PersonHomePager");
			
			int requestCode;
			// Inside this branch isLogin is false, so requestCode is always 10011 and
			// PersonHomePager is the screen started.
			if (isLogin) {
				/** 登录注册 */
				requestCode = 1560;
			} else {
				/** 个人主页 */
				requestCode = requestCode_PersonalHomepageActivity;
			}
			startActivity(
					isLogin ? TakeAlookActivity.class : PersonHomePager.class,
					requestCode);
		} else {
			// Anonymous users go to the browse screen in its left-menu mode, without a request
			// code.
			TakeAlookActivity.newInstanceInLeftMenu();
		}
	}

	public void showMessageRoot() {
	}

	public void close() {
		// Does nothing before initSlidingMenu has set the layout. Otherwise it animates the left
		// drawer closed.
		if (drawerLayout != null)
			drawerLayout.closeDrawer(Gravity.LEFT, true);
	}
}
