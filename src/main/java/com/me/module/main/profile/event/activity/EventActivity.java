package com.me.module.main.profile.event.activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldavex.norvano.R;
import com.me.common.activity.BaseToolbarActivity;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;
import com.me.module.main.profile.event.fragment.CurrentEventTabFragment;
import com.me.module.main.profile.event.fragment.EventListTabFragment;

/**
 * Events screen: the running event and the list of events, one tab each.
 */
public class EventActivity extends BaseToolbarActivity {

    TabLayout tablayout;
    ViewPager viewpager;
    Toolbar toolbar;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_event;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        final Fragment[] pages = {new CurrentEventTabFragment(), new EventListTabFragment()};
        final String[] titles = {getString(R.string.event_tab_current), getString(R.string.event_tab_list)};
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tablayout.setupWithViewPager(viewpager);
    }
}
