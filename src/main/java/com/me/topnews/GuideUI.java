/*
 * A guide screen. On creation it resets a config value and clears several locally cached news,
 * topic and favourite tables, then sets up a three-page ViewPager. An indicator follows the pager
 * through onPageSelected. Clicks pass a double-tap filter into BaseOnClick. On the last page, the
 * button records that the guide has been seen along with the current version code, finishes this
 * screen and routes the user on. The destination depends on how often the main screen has been
 * started and whether the user is anonymous.
 */
package com.me.topnews;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.ViewPagerAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.MyFavoriteNewsDbHelper;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.db.TopicDBHelper;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.Common;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.UserData;
import com.me.topnews.view.MyViewPagerIndicator;

/**
 * 引导页界面
 */
public class GuideUI extends BaseActivity implements View.OnClickListener,
		ViewPager.OnPageChangeListener {

	private ViewPagerAdapter vpAdapter;
	private ViewPager vp;
	private MyViewPagerIndicator indicato;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The config value is reset before the cache tables are cleared, so nothing from an
		// earlier run survives the guide.
		ConfigManager.setIntValue("OnePicTitle_TYpe", -1);
		// 清空本地的列表数据缓存
		TopicDBHelper.getInstance().deleteAllTopic();
		NewsDBHelper.getInstance(AppApplication.getApp()).deleteTrendingNews(0);

		NewsDBHelper.getInstance(AppApplication.getApp()).deleteAllNews();
		NewsDBHelper.getInstance(AppApplication.getApp())
				.deleteAllHotRecomendNews(-10010);
		MyFavoriteNewsDbHelper.getInstance().DeleteAllFavoriteNews();
		NewsDBHelper.getInstance().deleteAllCache();

		TopicDBHelper.getInstance().DeleteAll();

		// The theme is applied before initView looks up and styles the views.
		setTheme(R.style.AppTheme);
		initView();
	}

	private void initView() {
		vp = findViewById(R.id.giud_ui_viewpage);
		indicato = findViewById(R.id.giud_ui_indicator);
		// The indicator's look is configured before it receives its count and current item.
		indicato.setFlag(1);
		indicato.setShadow(true);
		indicato.setBottomMArgin(DataTools.dip2px(4));
		indicato
				.setBackgroundDrable(R.drawable.my_viewpager_indictor_dark_shite_selector);
		indicato.setItemWidth(DataTools.dip2px(15));

		vpAdapter = new ViewPagerAdapter(this);
		// The listener is registered before the adapter is set, so every later page change reaches
		// onPageSelected and moves the indicator.
		vp.setOnPageChangeListener(this);
		// The count is fixed at 3 here and is not read from the adapter.
		indicato.setCount(3);
		indicato.setCurrentItem(0);
		vp.setAdapter(vpAdapter);
	}

	@Override
	public boolean isFullScreen() {
		return true;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// The check guards against a page event arriving when the indicator was never found.
		if (null != indicato)
			indicato.setCurrentItem(position);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onClick(View v) {
		// Taps that come too close after a previous one are dropped, so a double tap cannot run
		// the routing below twice.
		if (SystemUtil.isClickDoubleShort() == false) {
			BaseOnClick(v);
		}
	}

	@Override
	protected void setThisClick() {
		super.setThisClick();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void BaseOnClick(View v) {
		super.BaseOnClick(v);
		switch (v.getId()) {
			case R.id.gui_ui_viewpage_last_item_bootom : {
				// The guide-seen flag and the version code are stored before navigating, so the
				// next start can compare against them.
				CacheUtils.putBoolean(this, "is_open_main_pager_key",
						true);
				CacheUtils.putInt(AppApplication.getApp(),
						Constants.HAS_OPEN_NORVANO_VERSION,
						Common.getVersionCode(AppApplication.getApp()));
				SystemUtil.saveInstalledFirst();
				// This screen is finished first; the next screen is then started through static
				// helpers that do not use this activity as context.
				finish();

				int openMainCount = ConfigManager.getIntValue(
						AppApplication.getApp(),
						Constants.HAS_START_MYMAIN_ACTIVITY, 0);
				boolean isNotLogin = UserData.GetInstance(
						AppApplication.getApp()).getIsAnonymous();
				// Only a user who has opened the main screen before and is not anonymous goes to
				// MyMainActivity. For example, a count of 0 leads to TakeAlookActivity, a count of
				// 2 with an anonymous user also leads there, and a count of 2 with a logged-in
				// user leads to the main screen.
				if (openMainCount > 0) {
					if (isNotLogin) {
						TakeAlookActivity.newInstance();
					} else {
						MyMainActivity.newInstance(BaseActivity.getActivity());
					}
				} else {
					TakeAlookActivity.newInstance();
				}
			}
				break;
			default :
				break;
		}
	}

	@Override
	public void SetContentView() {
		setContentViewWithId(R.layout.guide);
	}

	private void startBtnRight() {
		Drawable nav_up = this.getResources()
				.getDrawable(R.drawable.start_btn_right);

		nav_up.setBounds(
				0,
				0,
				(int) getResources()
						.getDimension(R.dimen.start_btn_right_size),
				(int) getResources()
						.getDimension(R.dimen.start_btn_right_size));
	}

}
