/*
 * Two-tab message screen: a ViewPager with the notification fragment at index 0 and the reply
 * fragment at index 1, tied to a custom TabLayout whose labels come from a string array. initArgs
 * stores the launch extras in fields, and initData reads them to pick the starting tab. Opening
 * the screen clears the stored unread count and posts a NewsProvider event on EventBus. When the
 * screen was launched as a notify intent, pressing back also calls MainLauncher if
 * ActivityStackUtil.checkActivity returns true for MainActivity.
 */
package com.me.module.other.notification;

import com.daldavex.norvano.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.me.common.activity.BaseNetworkActivity;
import com.me.common.util.NewsProvider;
import com.me.common.util.SharedPrefs;
import com.me.common.view.dialog.base.BaseDialogFragment;
import com.me.common.view.dialog.fragment.LevelDialog;
import com.me.common.view.dialog.fragment.MedalDialog;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;
import com.me.module.other.notification.fragment.MessageReplyFragment;
import com.me.module.other.notification.fragment.NewsNotifyFragment;
import com.me.mvvm.ui.activity.MainActivity;

import analytics.AnalyticsTracker;

import stack.ActivityStackUtil;

import tools.MainLauncher;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息页面
 */
public class MessageActivity extends BaseNetworkActivity {

    public static final String MESSAGE_INTENT_IS_NOTIFY = "MESSAGE_INTENT_IS_NOTIFY";
    public static final String MESSAGE_INTENT_TYPE = "MESSAGE_INTENT_TYPE";
    /**
     * True only when the launch intent carries MESSAGE_INTENT_IS_NOTIFY as true; it sets both the
     * starting tab and the back behaviour.
     */
    private boolean mIsNotifyIntent = false;

    private int mType;
    private String mMedal;
    private int mLevel;
    private int mLabel;
    private int operationType;

    private MessageReplyFragment messageReplyFragment = null;
    private NewsNotifyFragment newsNotifyFragment = null;

    /**
     * The intent built here sets the notify flag to false and no push_type, so the screen opens on
     * tab 0 and back does not call MainLauncher.
     */
    public static Intent setInstance(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(MESSAGE_INTENT_IS_NOTIFY, false);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected boolean initArgs(Intent intent) {
        // Missing extras fall back to false, 0 and -1.
        this.mIsNotifyIntent = intent.getBooleanExtra(MESSAGE_INTENT_IS_NOTIFY, false);
        this.mType = intent.getIntExtra("push_type", 0);
        this.operationType = intent.getIntExtra(MESSAGE_INTENT_TYPE, -1);

        return true;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
    }

    @Override
    protected void initData() {
        super.initData();

        //没有未读消息数量
        SharedPrefs.putPref("feeds_news_num", 0);

        // The event object carries no fields set here, so subscribers react to the event itself.
        EventBus.getDefault().post(new NewsProvider());
        analytics.AnalyticsTracker.getInstance().trackScreen("Notification");

        // Both fragments are made once here and kept in fields that MyAdapter hands back.
        // FragmentPagerAdapter only calls getItem for a page its FragmentManager does not already
        // hold.
        messageReplyFragment = new MessageReplyFragment();
        newsNotifyFragment = new NewsNotifyFragment();

        MyAdapter mAdapter = new MyAdapter(getSupportFragmentManager());
        ViewPager mViewPager = findViewById(R.id.main_vp);
        mViewPager.setAdapter(mAdapter);
        String[] mTitles = getResources().getStringArray(R.array.tabview_message);
        TabLayout tablayout_news = findViewById(R.id.main_tl);
        tablayout_news.setupWithViewPager(mViewPager);
        // Both calls assume setupWithViewPager has made two tabs and the string array has at least
        // two entries.
        tablayout_news.getTabAt(0).setText(mTitles[0]);
        tablayout_news.getTabAt(1).setText(mTitles[1]);

        // TextUtils.isEmpty treats null as empty, so a null medal does not count here.
        if (mType == 7 || !TextUtils.isEmpty(mMedal) || mLevel > 0) {
            mViewPager.setCurrentItem(1);
        }

        // A notify launch also opens on index 1, whatever the checks above decided.
        if (mIsNotifyIntent) {
            mViewPager.setCurrentItem(1);
        }

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first, then MainLauncher is called only for a notify launch
        // where the stack check passes.
        if (mIsNotifyIntent && ActivityStackUtil.checkActivity(this, MainActivity.class)) {
            MainLauncher.launch(this);
        }
    }

    /**
     * Two fixed pages that hand back the fragments built in initData, so getItem must not run
     * before those fields are set.
     */
    public class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 gives the notification fragment; any other position gives the reply
            // fragment.
            if (position == 0) {
                return newsNotifyFragment;
            } else {
                return messageReplyFragment;
            }
        }
    }

    /**
     * Each dismiss opens the other dialog while its value is set, so when there is both a level
     * and a medal, the two dialogs take turns on every dismiss.
     */
    private void showLevelDialog() {
        LevelDialog.newInstance()
                .setLevel(mLevel)
                .setLabelTv(mLabel)
                .setMargin(36)
                .setCallback(new BaseDialogFragment.DialogCallback() {
                    @Override
                    public void onDismiss(BaseDialogFragment dialog) {
                        if (!TextUtils.isEmpty(mMedal)) {
                            showMedalDialog();
                        }
                    }
                })
                .show(getSupportFragmentManager());
    }

    private void showMedalDialog() {
        MedalDialog.newInstance()
                .setMedal(mMedal)
                .setMargin(36)
                .setCallback(new BaseDialogFragment.DialogCallback() {
                    @Override
                    public void onDismiss(BaseDialogFragment dialog) {
                        if (mLevel > 0) {
                            showLevelDialog();
                        }
                    }
                })
                .show(getSupportFragmentManager());
    }

}
