/*
 * Shows two tabbed pages of relation lists for one user and hands back updated relation counters
 * to whoever opened it. newInstance starts it for a result with the user's name, id, three
 * counters and the starting page. initVariables reads these extras, builds one FriendListFragment
 * per page and binds the pager to the tab strip. It uses pt and vp, so initViews must already have
 * found them. The Follow counter is changed by followChange and refreshed by loadData, and all
 * three counters are returned to the caller from onBackPressed.
 */
package com.me.module.main.profile.friends;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.me.common.activity.BaseActivity;
import com.me.common.util.NetworkHelper;
import com.me.common.view.vp.PagerTab;
import com.me.module.main.profile.friends.adapter.FriendListAdapter;
import com.me.module.main.profile.personal.bean.PersonHomeBean;

import analytics.AnalyticsTracker;

import utils.StringUtils;

import app.network.ApiRepository2;

import observer.RequestObserver;

public class FriendListActivity extends BaseActivity {

    private PagerTab pt;
    private ViewPager vp;
    private FriendListFragment[] fragment;
    private String ToUserName;
    private int index;

    private int ToUserId;

    /**
     * These three counters are the values returned as the activity result; they start from the
     * intent extras.
     */
    private int Subscribe;
    private int ToFollow;
    private int Follow;

    public static void newInstance(Activity activity, PersonHomeBean bean, int index) {
        Intent intent = new Intent(activity, FriendListActivity.class);
        intent.putExtra("UserName", bean.UserName);
        intent.putExtra("UserId", bean.UserId);
        intent.putExtra("Follow", bean.Follow);
        intent.putExtra("ToFollow", bean.ToFollow);
        intent.putExtra("Subscribe", bean.Subscribe);
        // Caller's index 1 opens the first page, anything else the second
        intent.putExtra("Index", index == 1 ? 0 : 1);
        // Request code 1024 lets the caller pick out this result and read the counters that
        // onBackPressed puts in.
        activity.startActivityForResult(intent, 1024);
    }

    /**
     * Called by a fragment when an entry is added to or removed from its followed list. Each call
     * moves Follow by one in either direction, and there is no lower bound.
     */
    public void followChange(boolean isFollow) {
        if (isFollow) {
            Follow++;
        } else {
            Follow -= 1;
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("Follow", Follow);
        intent.putExtra("ToFollow", ToFollow);
        intent.putExtra("Subscribe", Subscribe);
        // The result is set before super.onBackPressed finishes the activity, because a result set
        // after finishing would not be delivered.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    protected boolean hasTitle() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_friend_list;
    }

    @Override
    protected void initVariables() {
        Bundle bundle = getIntent().getExtras();
        ToUserId = bundle.getInt("UserId", 0);
        ToUserName = bundle.getString("UserName");

        Subscribe = bundle.getInt("Subscribe", 0);
        Follow = bundle.getInt("Follow", 0);
        ToFollow = bundle.getInt("ToFollow", 0);

        index = bundle.getInt("Index", 0);

        if (index == 0) {
            AnalyticsTracker.getInstance().logScreen("Mengikuti");
        }else if (index == 1){
            AnalyticsTracker.getInstance().logScreen("Pengikut");
        }

        setTitle(StringUtils.valueOrDefault(ToUserName, ""));

        fragment = new FriendListFragment[2];
        // Page 0 holds the type 1 list and page 1 the type 0 list, so a page position is not the
        // same as the fragment's type.
        fragment[0] = FriendListFragment.newInstance(ToUserId, 1);
        fragment[1] = FriendListFragment.newInstance(ToUserId, 0);

        FriendListAdapter adapter = new FriendListAdapter(mContext, fragment);
        vp.setAdapter(adapter);
        pt.setViewPager(vp);
        // Index is 0 or 1 as mapped in newInstance, so it always matches one of the two pages.
        vp.setCurrentItem(index);

        // The listener is added after setCurrentItem, so choosing the first page does not reach
        // it; only the screen log above records that first view.
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                if(position == 0){
                    AnalyticsTracker.getInstance().logScreen("Pengikut");
                    AnalyticsTracker.getInstance().logEvent("", "UserList", "User List - Pengikut Button");
                }else {
                    AnalyticsTracker.getInstance().logScreen("Mengikuti");
                    AnalyticsTracker.getInstance().logEvent("", "UserList", "User List - Mengikuti Button");
                }
            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        pt = findViewById(R.id.pt);
        vp = findViewById(R.id.vp);

        pt.setIndicatorColor(Color.parseColor("#7dc142"));
        pt.setBackgroundColor(Color.parseColor("#ffffff"));
        pt.setTabTextColor(getResources().getColor(R.color.mainPinkColor), getResources().getColor(R.color.mainColor));

    }

    @Override
    protected void loadData() {
        // With no network the counters stay as they came in the intent.
        if (!NetworkHelper.checkNetworkOrToast(mContext)) {
            return;
        }

        // Refresh the counters that are handed back in onBackPressed
        ApiRepository2.getInstance().getUserInfo(ToUserId)
                .compose(bindToLifecycle()).
                subscribe(new RequestObserver<PersonHomeBean>() {
                    @Override
                    public void onSuccess(PersonHomeBean data) {
                        // Server values replace whatever the intent or followChange had set, and
                        // onBackPressed returns the replacements.
                        Follow = data.Follow;
                        ToFollow = data.ToFollow;
                        Subscribe = data.Subscribe;
                    }
                });
    }
}
