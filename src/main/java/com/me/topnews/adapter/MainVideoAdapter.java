/*
 * Feeds a ViewPager with exactly three fragment pages: a video list, a video channel grid and a
 * news list for the default "Indonesia" channel. Returning POSITION_NONE from getItemPosition
 * makes every notifyDataSetChanged call rebuild all pages through getItem. Because saveState
 * returns null, no fragment state is kept between rebuilds.
 */
package com.me.topnews.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.me.topnews.bean.ChannelBean;
import com.me.topnews.fragment.main.MainVideoChannelFragment;
import com.me.topnews.fragment.main.NormalNewsFragment;
import com.me.topnews.fragment.main.VideoListFragment;
import com.me.topnews.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class MainVideoAdapter extends FragmentStatePagerAdapter {
	private static String TAG = "MainVideoAdapter";
	
	/**
	 * Set each time getItem builds the third page, so it points at the most recently created news
	 * fragment.
	 */
	public static NormalNewsFragment normalNewsFragment = null;
	
	private List<ChannelBean> list = new ArrayList<ChannelBean>();
	private FragmentTransaction mCurTransaction;
	private FragmentManager fragmentManager = null;
	
	public MainVideoAdapter(FragmentManager fm) {
		super(fm);
		fragmentManager = fm ;
		mCurTransaction = fragmentManager.beginTransaction();
	}

	@Override
	public int getItemPosition(Object object) {
		Tools.Info(TAG, "getItemPosition");
		// POSITION_NONE tells the pager that every existing page is stale, so each one is
		// destroyed and recreated on the next update.
		return FragmentStatePagerAdapter.POSITION_NONE;
	}
	
    @Override
    public void notifyDataSetChanged() {
    	MyLog("notifyDataSetChanged");
    	// Only refreshes the logged count; the page count itself stays fixed by getCount.
    	count = list.size();
    	super.notifyDataSetChanged();
    }
	
	
	@Override
	public Parcelable saveState() {
		// Returning null means the pager restores no fragment state after recreation.
		return null;
	}


	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		if(position == 0){
			fragment = new VideoListFragment();
		}else if(position == 1){
			fragment = new  MainVideoChannelFragment();
		}else{
			// Any position other than 0 and 1 gets a news fragment whose id is parsed from the
			// default channel's ChannelId string, so a non-numeric id would throw
			// NumberFormatException here.
			fragment = NormalNewsFragment.getInstanceFragment(Integer.parseInt(ChannelBean.getDefaluChannel("Indonesia").ChannelId));
			normalNewsFragment = (NormalNewsFragment) fragment;
		}
		return fragment ;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Tools.debugger("MyNewFragmentAdapter", "instantiateItem position="+position);
		return super.instantiateItem(container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		MyLog("destroyItem");
	}	 
	
	
	public void MyLog(String msg){
		Tools.Info("MyNewFragmentAdapter", msg);
	}

	
	int count = 0 ;
	@Override
	public int getCount() {
		MyLog("getCount count = " + count + " ; list.size() = " + list.size());
		// Always three pages, matching the three cases in getItem.
		return 3;
	}

}
