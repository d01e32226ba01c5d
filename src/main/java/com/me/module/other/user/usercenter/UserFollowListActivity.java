/*
 * Opens a two-tab screen for one user: tab 0 holds the list built with status 1 and tab 1 the fans
 * list built with status 2, both for the userId from the intent. initArgs reads the extras, and
 * initData creates both fragments once, hands them to a pager adapter and selects the starting tab
 * from the status extra.
 */
package com.me.module.other.user.usercenter;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldavex.norvano.R;
import com.me.common.activity.BaseNetworkActivity;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;

/**
 * 用户 - 关注、粉丝列表
 */
public class UserFollowListActivity extends BaseNetworkActivity {

    /**
     * Created once in initData and returned by MyAdapter.getItem, so the pager is given these
     * instances.
     */
    private UserFollowListFragment userfollowFragment = null;
    private UserFollowFansListFragment fansFragment = null;
    private int status = 1;
    private int userId;


    @Override
    protected boolean initArgs(Intent bundle) {
        // A missing status extra means 1, which selects the first tab; a missing userId becomes 0.
        // Always returns true.
        status = bundle.getIntExtra("status", 1);
        userId = bundle.getIntExtra("userId", 0);
        return true;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message_layout;
    }


    @Override
    protected void initWidget() {
        super.initWidget();

    }

    @Override
    protected void initData() {
        super.initData();

        // The fragments' status values are fixed at 1 and 2; the status extra only chooses which
        // tab opens.
        userfollowFragment = new UserFollowListFragment(1, userId);
        fansFragment = new UserFollowFansListFragment(2, userId);

        MyAdapter fragmentPagerAdapter = new MyAdapter(getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(fragmentPagerAdapter);


        // The string array needs at least two entries, one per tab, or indexing it throws.
        String[] tabTitles = getResources().getStringArray(R.array.user_center_follow);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText(tabTitles[0]);
        tabLayout.getTabAt(1).setText(tabTitles[1]);
        // Only 1 opens the first tab; any other value, such as 2 or 0, opens the fans tab.
        if(status == 1){
            viewPager.setCurrentItem(0);
        }else{
            viewPager.setCurrentItem(1);
        }

    }


    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Must match the two fragments getItem can return.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Position 0 is the status 1 list; every other position gets the fans fragment.
            if(position == 0){
                fragment = userfollowFragment;
            }else{
                fragment = fansFragment;
            }
            return fragment;
        }

    }
}
