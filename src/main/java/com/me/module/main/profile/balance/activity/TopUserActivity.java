/*
 * Shows top users in two tabs, week and all-time. Each tab is a TopFragment created with an index.
 * initViews sets up the toolbar and finds the tab layout and pager; initVariables builds the
 * fragments and the adapter. initVariables uses the views found in initViews, so that order of
 * calls is required.
 */
package com.me.module.main.profile.balance.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldavex.norvano.R;

import com.google.android.material.tabs.TabLayout;
import com.me.common.activity.BaseActivity;
import com.me.common.view.textview.NorvanoTextView;
import com.me.module.main.profile.balance.fragment.TopFragment;

public class TopUserActivity extends BaseActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TopFragment mMonthFragment;
    private TopFragment mWeekFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_top_user;
    }

    @Override
    protected boolean hasTitle() {
        return true;
    }

    @Override
    protected void initVariables() {
        // Index 0 becomes the first tab and index 1 the second. The fields keep the adapter
        // returning the same instances.
        mWeekFragment = TopFragment.getInstance(0);
        mMonthFragment = TopFragment.getInstance(1);
        // mTabLayout and mViewPager are only assigned in initViews, so this must run after it.
        mTabLayout.setupWithViewPager(mViewPager);

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return mWeekFragment;
                }
                return mMonthFragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // The tab titles are fixed strings rather than string resources.
                return position == 0 ? "Minggu Ini" : "Selama Ini";
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mToolBarHelper.setAppBarColor(true, getResources().getColor(R.color.colorPrimaryDark));
        mToolBarHelper.getToolbar().setBackgroundColor(getResources().getColor(R.color.white_alpha_100));
        ImageView navi = findViewById(R.id.img_left);
        navi.setImageResource(R.mipmap.ic_back);
        final NorvanoTextView titleView = findViewById(R.id.title);
        // Fixed title text, set directly rather than from a resource.
        titleView.setText("Top User");
        titleView.setTextColor(getResources().getColor(R.color.gray_3a3a3a));

        // These assignments must happen before initVariables uses the views.
        mTabLayout = findViewById(R.id.topuser_tablayout);
        mViewPager = findViewById(R.id.topuser_viewpager);
    }
}
