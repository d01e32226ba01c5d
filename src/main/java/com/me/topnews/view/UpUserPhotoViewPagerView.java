/*
 * Pages a list of users into a ViewPager in which each page is a new 9-column grid, built in
 * instantiateItem with its own adapter given the whole list and the page index. The page count
 * sizes pages at 36 cells and reserves one cell beyond the users. destroyItem removes the grid,
 * which is also the key object that isViewFromObject compares.
 */
package com.me.topnews.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.UpUserBean;

import java.util.ArrayList;

public class UpUserPhotoViewPagerView extends PagerAdapter {
	private ArrayList<UpUserBean> upUserBeans = null;

	public UpUserPhotoViewPagerView(ArrayList<UpUserBean> upUsers) {
		upUserBeans = upUsers;
	}

	@Override
	public int getCount() {
		// One cell more than the user count, rounded up to whole pages of 36: 70 users give 71
		// cells and 2 pages, 71 users give 72 cells and exactly 2 pages, and an empty list still
		// gives 1 page.
		int count = upUserBeans.size() + 1;
		int i = count % 36;
		if (i == 0) {
			return count / 36;
		}
		return count / 36 + 1;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ListviewGridView view = new ListviewGridView(AppApplication.getApp());
		view.setHorizontalSpacing(0);
		view.setVerticalSpacing(0);
		view.setNumColumns(9);

		UpUserPhotoCollectionViewAdapter adapter = new UpUserPhotoCollectionViewAdapter(
				upUserBeans, position);
		view.setAdapter(adapter);
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
