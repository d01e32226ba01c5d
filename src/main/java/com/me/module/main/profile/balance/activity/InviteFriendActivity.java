/*
 * Shows invite rules and the invited-friends list as two tabs of a ViewPager. The intent picks the
 * first tab shown. If the cached user points are missing or have no invite code, it asks for the
 * points to be loaded, tied to this activity's lifecycle. Activity results are passed on to the
 * rules fragment.
 */
package com.me.module.main.profile.balance.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daldavex.norvano.R;
import com.me.common.activity.BaseToolbarActivity;
import com.me.common.entity.UserPointBean;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;
import com.me.module.main.profile.balance.fragment.InviteFriendListFragment;
import com.me.module.main.profile.balance.fragment.InviteRuleFragment;

import app.activityresult.SocialLoginManager;

import app.userprofile.UserSession;

public class InviteFriendActivity extends BaseToolbarActivity {

    /**
     * Extra key for the tab to open first: 0 for rules, 1 for friends.
     */
    public static final String START_INDEX = "start_index";
    private int startIndex;
    private InviteFriendListFragment mInviteFriendListFragment;
    private InviteRuleFragment mInviteRuleFragment;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_invite_friend_layout;
    }

    @Override
    protected boolean initArgs(Intent intent) {
        // Defaults to the rules tab. The base class still decides the return value.
        startIndex = intent.getIntExtra(START_INDEX, 0);
        return super.initArgs(intent);
    }

    @Override
    protected void initData() {
        UserPointBean userPoint = UserSession.getInstance().getUserPoint();
        // A load is requested when there is no cached bean or its invite code is null. Otherwise
        // the cached values are used as they are.
        if (userPoint == null || userPoint.getInvite_code() == null) {
            SocialLoginManager.getInstance().loadUserPoints(bindToLifecycle());
        }
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        TabLayout tabLayout = findViewById(R.id.invite_tablayout);
        ViewPager viewPager = findViewById(R.id.invite_viewpager);
        // Both fragments are kept in fields so the adapter returns the same instances and
        // onActivityResult can reach the rules fragment.
        mInviteRuleFragment = new InviteRuleFragment();
        mInviteFriendListFragment = new InviteFriendListFragment();
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return mInviteRuleFragment;
                }
                return mInviteFriendListFragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? getString(R.string.invite_tab_rules) : getString(R.string.invite_tab_friends);
            }
        });

        // Applied after the adapter is set, so the requested page exists when selected.
        viewPager.setCurrentItem(startIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed on only if the rules fragment has been created, which happens in
        // initWidget.
        if (mInviteRuleFragment != null) {
            mInviteRuleFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
