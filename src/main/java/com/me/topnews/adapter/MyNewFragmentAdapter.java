/*
 * Pager adapter that creates one fragment per channel, choosing the fragment class by the
 * channel's type. getItemPosition always returns POSITION_NONE, so each notifyDataSetChanged makes
 * the pager rebuild every page. The page count is cached and only refreshed in
 * notifyDataSetChanged, so a change to the channel list must be followed by that call before the
 * pager sees the new size. saveState returns null, so the adapter keeps no saved page state.
 */
package com.me.topnews.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.view.ViewGroup;

import com.me.topnews.bean.ChannelBean;
import com.me.topnews.fragment.main.MainBaseFragment;
import com.me.topnews.fragment.main.MyGalleryFragment;
import com.me.topnews.fragment.main.MyHumorFragment;
import com.me.topnews.fragment.main.MyTopicListFragment;
import com.me.topnews.fragment.main.NormalNewsFragment;
import com.me.topnews.fragment.main.TrendingNewsFragment;
import com.me.topnews.fragment.main.VideoListFragment;
import com.me.topnews.util.Tools;

import java.util.ArrayList;
import java.util.List;

public class MyNewFragmentAdapter extends FragmentStatePagerAdapter {

	private static String TAG = "MyNewFragmentAdapter";

	private List<ChannelBean> list = new ArrayList<ChannelBean>();
	private FragmentManager fragmentManager = null;
	int count = 0;

	private FragmentTransaction mCurTransaction;

	public MyNewFragmentAdapter(FragmentManager fm,
			List<ChannelBean> userChannelList) {

		super(fm);
		// The copy into the new ArrayList is replaced at once, so the adapter holds the caller's
		// list itself and sees that caller's later edits.
		list.addAll(userChannelList);
		list = userChannelList;

		fragmentManager = fm;
		mCurTransaction = fragmentManager.beginTransaction();

		count = list.size();
	}

	/**
	 * 返回POSITION_NONE，使notifyDataSetChanged时所有页面都重新创建
	 */
	@Override
	public int getItemPosition(Object object) {
		Tools.Info(TAG, "getItemPosition");
		return POSITION_NONE;
	}

	@Override
	public void notifyDataSetChanged() {
		MyLog("notifyDataSetChanged");
		// The count is refreshed before the base notification, because the pager reads getCount
		// during that call.
		count = list.size();
		super.notifyDataSetChanged();
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	/**
	 * 根据频道类型创建对应的Fragment
	 * 
	 * @param position
	 * @return Fragment
	 */
	@Override
	public Fragment getItem(int position) {
		// Types 4, 5, 6, 8 and 16 map to topic, humor, gallery, trending and video fragments; any
		// other type opens normal news. For example type 3 with ChannelId "12" gives
		// NormalNewsFragment for channel 12, and a non-numeric ChannelId makes Integer.parseInt
		// throw NumberFormatException.
		MainBaseFragment fragment = null;
		ChannelBean bean = list.get(position);
		// 跳转到topic
		if (bean.ChannelType == 4) {
			fragment = new MyTopicListFragment();
		}
		// 跳转到humor
		else if (bean.ChannelType == 5) {
			fragment = new MyHumorFragment();
		}
		// 跳转到gallery
		else if (bean.ChannelType == 6) {
			fragment = new MyGalleryFragment();
		} // 跳转到trending
		else if (bean.ChannelType == 8) {
			fragment = new TrendingNewsFragment();
		} // 跳转到video
		else if (bean.ChannelType == 16) {
			fragment = new VideoListFragment();
		} else
			/** 进入普通新闻页面 */
			fragment = NormalNewsFragment.getInstanceFragment(
					Integer.parseInt(bean.ChannelId));
		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Tools.debugger(TAG,"instantiateItem position="+position);
		return super.instantiateItem(container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
		MyLog("destroyItem");
	}

	public void MyLog(String messgae) {
		Tools.Info(TAG, messgae);
	}

	@Override
	public int getCount() {
		MyLog("getCount count = " + count + " ; list.size() = " + list.size());
		// Returns the cached count, which can differ from list.size() until notifyDataSetChanged
		// runs.
		return count;
	}

}
