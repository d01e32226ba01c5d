/*
 * Shows point history as two tabs, earned and spent, with an optional banner above them. The
 * banner appears only when the app config supplies a usable rank_url. It is visible only on the
 * first tab, and tapping it opens TopUserActivity. The views come from the bind annotations, and
 * the tab to open first is read from the intent.
 */
package com.me.module.main.profile.balance.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.daldavex.norvano.R;
import com.me.common.activity.BaseToolbarActivity;
import com.me.common.bean.GlobalAppConfigBean;
import com.me.common.util.ImageLoader;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;
import com.me.module.main.profile.balance.fragment.CashHistoryFragment;
import com.me.module.main.profile.balance.fragment.PointHistoryFragment;

import app.config2.AppConfigManager;

public class MyPointHistoryActivity extends BaseToolbarActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {

    /**
     * rank_url is compared against this literal, and a match counts as no banner.
     */
    private static final String RANK_IMG_URL = "rankImgUrl";
    @BindView(R.id.tab_layout_point_history) TabLayout mTabLayout;
    @BindView(R.id.point_history_viewpager) ViewPager mViewPager;
    @BindView(R.id.top_banner) ImageView mTopBannerIv;
    @BindView(com.luck.picture.lib.R.id.toolbar) Toolbar mToolbar;
    /**
     * Remembers whether the banner qualified, so returning to tab 0 can show it again.
     */
    private boolean isShowBanner = false;
    public static final String START_INDEX = "start_index";
    private int mStartIndex;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_point_history;
    }

    @Override
    protected boolean initArgs(Intent intent) {
        mStartIndex = intent.getIntExtra(START_INDEX, 0);
        // Always returns true and does not call the base class.
        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        GlobalAppConfigBean.GlobalAppConfigEntity globalAppConfigEntity = AppConfigManager.getInstance().getAppConfig();
        // Example: a null config, an empty rank_url, or a rank_url equal to "rankImgUrl" leaves
        // the banner hidden. Any other URL shows it.
        if (globalAppConfigEntity != null && !TextUtils.isEmpty(globalAppConfigEntity.rank_url)
            && !RANK_IMG_URL.equals(globalAppConfigEntity.rank_url)) {
            isShowBanner = true;
            mTopBannerIv.setVisibility(View.VISIBLE);
            // The banner resource is passed to the loader with the config URL.
            ImageLoader.getInstance().loadImageWithResource(this, globalAppConfigEntity.rank_url, mTopBannerIv, R.mipmap.ic_banner_poin);
        }

        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    // A new fragment is built on each call. FragmentPagerAdapter only calls
                    // getItem when no fragment exists yet for that position.
                    return new PointHistoryFragment();
                }
                return new CashHistoryFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return (position == 0 ? getString(R.string.point_history_tab_earned) : getString(R.string.point_history_tab_spent));
            }

        });
        // Tab changes update the banner from here on.
        mTabLayout.addOnTabSelectedListener(this);
        mTopBannerIv.setOnClickListener(this);
        mViewPager.setCurrentItem(mStartIndex);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.top_banner) { // Top Pengguna
            Intent intent = new Intent(this, TopUserActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position == 0) {
            // Tab 0 restores the banner only if it qualified at start. Any other tab hides it.
            mTopBannerIv.setVisibility(isShowBanner ? View.VISIBLE : View.GONE);
        } else {
            mTopBannerIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
