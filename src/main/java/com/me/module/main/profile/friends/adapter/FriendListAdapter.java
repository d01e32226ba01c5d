/*
 * Feeds a fixed array of friend-list fragments to a ViewPager through the activity's support
 * fragment manager, titling the first page as the follow list and every other page as the fans
 * list.
 */
package com.me.module.main.profile.friends.adapter;

import com.daldavex.norvano.R;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.me.common.activity.BaseAty;
import com.me.module.main.profile.friends.FriendListFragment;

public class FriendListAdapter extends FragmentPagerAdapter {

    private FriendListFragment[] frags;

    private Context context;

    /**
     * The array is kept as given, so its length sets the page count and its order sets the page
     * order.
     */
    public FriendListAdapter(BaseAty aty, FriendListFragment[] frags) {
        super(aty.getSupportFragmentManager());
        this.context = aty;
        this.frags = frags;
    }


    @Override
    public int getCount() {
        return frags.length;
    }

    @Override
    public Fragment getItem(int position) {
        return frags[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only position 0 gets the follow title; position 1 and any higher position fall through
        // to the fans title.
        if (position == 0) {
            return context.getString(R.string.give_friend_list_title_follow);
        } else {
            return context.getString(R.string.give_friend_list_title_fans);
        }
    }
}
