/*
 * Shows a two-page pager whose first page is the media-list fragment and whose second is the
 * hot-user fragment. The tab titles come from the first two entries of a string array. initArgs
 * records whether the screen was opened from a notification. onBackPressed uses that flag to start
 * the main screen when MainActivity is not already on the activity stack.
 */
package com.me.module.main.discover.acticity;

import com.daldavex.norvano.R;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.me.common.activity.BaseNetworkActivity;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;
import com.me.module.main.discover.fragment.DiscoverHotUserFragment;
import com.me.module.main.discover.fragment.DiscoverMediaFragment;
import com.me.mvvm.ui.activity.MainActivity;

import stack.ActivityStackUtil;

import tools.MainLauncher;

/*
* 发现界面资讯和用户
* */
public class DiscoverMediaNewActivity extends BaseNetworkActivity {

	private DiscoverMediaFragment discoverMediaFragment = null;
	private DiscoverHotUserFragment discoverHotUserFragment = null;
	public static final String MESSAGE_INTENT_TYPE = "MESSAGE_INTENT_TYPE";
	public static final String MESSAGE_INTENT_IS_NOTIFY = "MESSAGE_INTENT_IS_NOTIFY";
	private boolean mIsNotifyIntent = false;
	private int mType;
	private int operationType;

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_discover_media_new;
	}

	@Override
	protected boolean initArgs(Intent bundle) {
		// Without extras every field keeps its Java default, so operationType is 0 here; the -1
		// fallback applies only when extras exist but lack that key.
		if(bundle.getExtras() != null){
			mIsNotifyIntent = bundle.getExtras().getBoolean(MESSAGE_INTENT_IS_NOTIFY);
			mType = bundle.getExtras().getInt("push_type");
			operationType = bundle.getExtras().getInt(MESSAGE_INTENT_TYPE, -1);
		}
		return true;
	}
	@Override
	protected void initData() {
		super.initData();
		discoverMediaFragment = new DiscoverMediaFragment();
		discoverHotUserFragment = new DiscoverHotUserFragment();

		MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
		ViewPager viewPager = findViewById(R.id.view_pagerstatus);
		viewPager.setAdapter(myAdapter);

		String[] stringArray = getResources().getStringArray(R.array.discover_tab_array);
		TabLayout tabLayout = findViewById(R.id.tablayout);
		tabLayout.setupWithViewPager(viewPager);
		// The titles are set after setupWithViewPager, which links the tabs to the two-page
		// adapter; the array needs at least two entries or the indexing throws.
		tabLayout.getTabAt(0).setText(stringArray[0]);
		tabLayout.getTabAt(1).setText(stringArray[1]);
	}

	@Override
	protected void initWidget() {
		super.initWidget();
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// This runs after the normal back handling. It starts the main screen only for
		// notification launches where MainActivity is not found on the stack.
		if(mIsNotifyIntent && !ActivityStackUtil.isActivityOnStack(this, MainActivity.class)){
			MainLauncher.launch(this);
		}
	}

	/**
	 * Serves the two fragments built in initData: position 0 gets the media fragment and any other
	 * position the hot-user fragment, while getCount fixes the pager at two pages.
	 */
	public class MyAdapter extends FragmentPagerAdapter {
		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			if (position == 0) {
				return discoverMediaFragment;
			}
			return discoverHotUserFragment;
		}
		@Override
		public int getCount() {
			return 2;
		}
	}

}
