/*
 * Serves two fragment pages and keeps the page type in a static field that the list adapter's
 * moreClick compares against.
 */
package com.me.topnews.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.me.topnews.fragment.PersonFriendFollowFragment;

public class PersonFriendListPagerAdapter extends FragmentPagerAdapter {
	
	public static final int TYPEFRIEND = 0;
	public static final int TYPEFEEDBACK = 1;
	/**
	 * This static field is shared, so each new pager overwrites the type for all readers.
	 */
	public static int type  =-1;
	
	private int UserId;

	public PersonFriendListPagerAdapter(FragmentManager fm,int UserId,int type) {
		super(fm);
		this.UserId = UserId;
		PersonFriendListPagerAdapter.type = type;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment f = null;
		switch (type) {
		case TYPEFRIEND:
			// Page 0 passes 1 and page 1 passes 0. Any type other than TYPEFRIEND returns a null
			// fragment.
			f = PersonFriendFollowFragment.getInstance(UserId, position == 0 ? 1 : 0);
			break;
		}
		return f;
	}

	@Override
	public int getCount() {
		if(type == TYPEFEEDBACK){
		}
		// The count is always 2, whatever the type.
		return 2;
	}

}
