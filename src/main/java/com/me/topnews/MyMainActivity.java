/*
 * Hosts the app's main screen: a bottom menu of four tabs (home, Ngobrol, video, feeds) that swap
 * lazily created fragments in one container, plus a left drawer built by DrawerView. onCreate
 * assigns the fragment manager at once but defers the rest of setup by 100 ms on the
 * NewsCacheUtils handler, so oncreate later builds the menu, registers callbacks on the Interfaces
 * singleton, lays out views and starts MQTT push. The static mainActivity points at the live
 * instance from oncreate until onDestroy. Login and logout results, directly or through the
 * LOGINCHANGE flag read in onResume, make resetFragment drop every tab fragment and reopen the
 * home tab. The back key is handled in stages: inner pages and full-screen players first, then a
 * press-twice-to-exit check.
 */
package com.me.topnews;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.holder.VideoJVDViewHold;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.CrashInfoDBManagerHelper;
import com.me.topnews.fragment.main.FeedsFrament;
import com.me.topnews.fragment.main.HotFragmentPage;
import com.me.topnews.fragment.main.MainFeedsFragment;
import com.me.topnews.fragment.main.MainHomeFragment;
import com.me.topnews.fragment.main.MainNgobrolFragment;
import com.me.topnews.fragment.main.MainVideoFragment;
import com.me.topnews.fragment.main.MyGalleryFragment;
import com.me.topnews.fragment.main.MyTopicListFragment;
import com.me.topnews.fragment.main.NewsFragment;
import com.me.topnews.fragment.main.TrendingNewsFragment;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.interfaces.SwitchLanguageObservable;
import com.me.topnews.interfaces.SwitchLanguageObserver;
import com.me.topnews.manager.MQTTPushManager;
import com.me.topnews.manager.MessageManage;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.Common;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.GoogleAnalyticsUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SPUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;
import com.me.topnews.view.AutoFreshingGoTextView;
import com.me.topnews.view.DrawerView;
import com.me.topnews.view.HomePageTitleBar;
import com.me.topnews.view.MyRebotView;
import com.me.topnews.view.RedBotCircleImageView;
import com.me.topnews.view.RoundShaodwRelativeLayout;
import com.me.topnews.view.ShowRatingPopDIalog;
import com.me.topnews.view.SocailShareDialog;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * Acts as its own listener for menu clicks, the channel image, the drawer and four notifications
 * routed through Interfaces.sharedInstance().
 */
public class MyMainActivity extends BaseActivity implements View.OnClickListener, MyRebotView.onImageClickLister, Interfaces.UpdateUserNotify, Interfaces.SideTipReddotNotify, Interfaces.UpChannleNotify, Interfaces.RatingPromptNotify, DrawerLayout.DrawerListener {
	private String TAG = "MyMainActivity";
	public static final int CHANNEL_CHANGE_REQUEST_CODE = 0x01;
	public static final int CHANNEL_CHANGE_RESULT_CODE_CHANNEL_CHANGE = 145;
	/**
	 * Derived from the constant above, so it equals 146.
	 */
	public static final int CHANNEL_CHANGE_RESULT_CODE_CHANNEL_POSITION = CHANNEL_CHANGE_RESULT_CODE_CHANNEL_CHANGE + 1;
	public static String CHANNEL_CHANGE_POSITION = "channel_change_position";
	/**
	 * Set in oncreate, not onCreate, so it stays null for the first 100 ms after creation;
	 * onDestroy clears it.
	 */
	public static MyMainActivity mainActivity = null;
	public static String ACTION_INTENT_RECEIVER = "com.me.topnews.service.MessageBroadReceiver";
    /**
     * Serves both as the intent extra name and, with the app version code appended, as the
     * preference key that marks the topic guide as shown for that version.
     */
    public static String FIRST_ENTER_SHOW_TOPIC = "FIRST_ENTER_SHOW_TOPIC";
    /**
     * Static, so it keeps its value across instances; onCreate only overwrites it when the
     * launching intent carries the extra.
     */
    public static boolean SHOW_TOPIC_SECTION = false;//首次进入是否引导至话题

	private TrendingNewsFragment Trendingfragment;
	private FeedsFrament Feedsfragment;
	private MyTopicListFragment Topicfragment;
	private MyGalleryFragment funPicFragment;
	private FragmentManager fragmentManager;
	private Fragment fragment;
	private int ScreenWidth;
    private DrawerView mDrawerView = null;
    private DrawerLayout drawerLayout = null;
    private final int requestCode_PersonalHomepageActivity = 10011;
    private final int resultCode_PersonalHomepageActivity = 10012;
    /**
     * Used both as the request code and as the expected result code in onActivityResult.
     */
    private final int resultCode_ApplicationSetting = 50112;

    /**
     * Time of the last back press that showed the exit toast; starts at 0, so the first press
     * always shows it.
     */
    private long mExitTime;
	private TextView show_hub;
	private RedBotCircleImageView img_userphoto;
	private RelativeLayout headerlayout;
    private RelativeLayout mainRoot;//主界面根布局
	private TextView tv_currentPosition;
	private TextView tv_news;
	private TrendingRedBotGoText tv_forum;
	private TrendingRedBotGoText tv_trending;
	private TextView tv_funpic;
	private TextView tv_feeds;
	private ImageView publish_show;
    private HomePageTitleBar homePageTitleBar = null;
    private View view = null;
    private HotFragmentPage newsFragment = null;

    ImageView show_hub_image;
    /**
     * Set when a login result arrives while another activity is in front; onResume consumes it and
     * rebuilds the tabs.
     */
    private boolean LOGINCHANGE = false;

    /**
     * Both observer objects are kept so destoryActivity can unregister the observer from the
     * app-wide observable.
     */
    private SwitchLanguageObservable obs;
    private SwitchLanguageObserver obser;

    private RoundShaodwRelativeLayout mHomeMenu;
    private RoundShaodwRelativeLayout mNgobrolMenu;
    private RoundShaodwRelativeLayout mVideoMenu;
    private RoundShaodwRelativeLayout mFeedsMenu;

    /**
     * Menu labels whose top icon switches between a static image and a rotating refresh drawable,
     * depending on the tab's current page.
     */
    private AutoFreshingGoTextView tv_main;
    private AutoFreshingGoTextView mVideoMenuTv;
    private TextView mFeedsPointView;
    /**
     * Each tab fragment is created on its first selection and set back to null by resetFragment.
     */
    private MainHomeFragment mHomeFragment;
    private MainNgobrolFragment mNgobrolFragment;
    private MainVideoFragment mVideoFragment;
    private MainFeedsFragment mFeedsFragment;

    /**
     * Counts every launch under HAS_START_MYMAIN_ACTIVITY, then checks a flag keyed by
     * FIRST_ENTER_SHOW_TOPIC plus the version code. If the version code were 57, the key would be
     * "FIRST_ENTER_SHOW_TOPIC57"; the first launch after each version change goes through the
     * topic-selection path and sets that flag, and later launches start the screen plainly.
     */
    public static void newInstance(Activity activity) {
        int count = ConfigManager.getIntValue(AppApplication.getApp(), Constants.HAS_START_MYMAIN_ACTIVITY, 0);
        count = count + 1;
        ConfigManager.setIntValue(AppApplication.getApp(), Constants.HAS_START_MYMAIN_ACTIVITY, count);
        int versionCode = Common.getVersionCode(AppApplication.getApp());
        boolean hasShowTopic = ConfigManager.getBooleanValue(AppApplication.getApp(), MyMainActivity.FIRST_ENTER_SHOW_TOPIC + versionCode, false);
        if (!hasShowTopic) {
            MyMainActivity.newInstanceForTopicSelection(activity);
            ConfigManager.setBooleanValue(AppApplication.getApp(), MyMainActivity.FIRST_ENTER_SHOW_TOPIC + versionCode, true);
        } else {
            Intent intent = new Intent(activity, MyMainActivity.class);
            activity.startActivity(intent);
            // Passing 0 for both animations starts the screen with no transition.
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Starts the screen with the topic extra set to true; it does not touch the per-version flag
     * itself.
     */
    public static void newInstanceForTopicSelection(Activity activity) {
        Intent intent = new Intent(activity, MyMainActivity.class);
        intent.putExtra(MyMainActivity.FIRST_ENTER_SHOW_TOPIC, true);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoogleAnalyticsUtils.getInstance().screen("Home");
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Reads the extra only when present, so a plain launch leaves SHOW_TOPIC_SECTION at
        // whatever an earlier launch set.
        if (getIntent()!=null && getIntent().hasExtra(FIRST_ENTER_SHOW_TOPIC)){
            SHOW_TOPIC_SECTION = getIntent().getBooleanExtra(FIRST_ENTER_SHOW_TOPIC,false);
        }
        try {
            // The try only covers posting the Runnable; oncreate runs 100 ms later outside it, so
            // its exceptions are not caught here. Until it runs, the menu views, drawer and
            // fragments are still null, which is why methods such as onResume and
            // isShowFeedsMenuPoint check for null.
            NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    oncreate();
                }
            }, 100);
        } catch (Exception e) {
            e.printStackTrace();
            Tools.debugger(TAG, "Exception:" + e.toString());
        }
        // Assigned synchronously, after the post, so it is ready before the delayed oncreate calls
        // setTabSelection through initMenu.
        fragmentManager = getSupportFragmentManager();
	}

	private void oncreate() {
        mainActivity = this;
        initMenu();

        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // Stores the navigation bar and status bar heights in pixels under "NVHeight" and
        // "STHeight" for other code to read from ConfigManager.
        ConfigManager.setIntValue(AppApplication.getApp(), "NVHeight", getNavigationBarHeight());
        ConfigManager.setIntValue(AppApplication.getApp(), "STHeight", getStatusBarHeight());
        Tools.Info("getNavigationBarHeight", "getNavigationBarHeight=" + getNavigationBarHeight());
        SystemUtil.AppInfoHint(this);
        initInterface();//初始化其他监听

        ScreenWidth = SystemUtil.getWindowsWidth(this);
        Tools.debugger(TAG, "ScreenWidth:" + ScreenWidth);

        // initView creates mDrawerView, so it must run before NotifyLanguage, whose callback uses
        // the drawer, and before updateUserIc refreshes it.
        initView();
        startPushService();
        NotifyLanguage();
        MQTTPushManager.getInstance().start();
        submitCrashInfo();
        setRating();
        updateUserIc();
	}

    /**
     * Binds the four menu layouts and their labels, registers this activity for clicks, then opens
     * the home tab; setTabSelection relies on fragmentManager, which onCreate has already set.
     */
    private void initMenu(){
        //初始化控件
        mHomeMenu = findViewById(R.id.menu_home_rl);
        mNgobrolMenu = findViewById(R.id.menu_ngobrol_rl);
        mVideoMenu = findViewById(R.id.menu_video_rl);
        mFeedsMenu = findViewById(R.id.menu_feeds_rl);
        mFeedsPointView = findViewById(R.id.menu_feeds_pointView);
        tv_main = findViewById(R.id.menu_home_rl_tv_home);
        mVideoMenuTv = findViewById(R.id.menu_home_rl_tv_video);
        // The home label starts with the rotating refresh icon and remembers its normal drawable
        // for when another tab is selected.
        tv_main.setTopRotateImage(R.drawable.refreshing_rotate_drawable);
        tv_main.setUnselectedDrawable(R.drawable.main_home_menu_normal);
        isShowFeedsMenuPoint();
        //设置监听
        mHomeMenu.setOnClickListener(this);
        mNgobrolMenu.setOnClickListener(this);
        mVideoMenu.setOnClickListener(this);
        mFeedsMenu.setOnClickListener(this);
        ((MyRebotView) findViewById(R.id.my_main_activity_rebot)).setOnImageCLickListener(this);
        //默认选中第一个
        setTabSelection(0);
    }

    /**
     * Shows the feeds dot when the stored "feeds_news_num" is positive, for example 3, and hides
     * it for 0 or a negative value; the default is 0. The null check covers calls such as onResume
     * that can arrive before initMenu has bound the view.
     */
    public void isShowFeedsMenuPoint(){
        int feeds_news_num = (int) SPUtils.get(this, "feeds_news_num", 0);
        if (mFeedsPointView != null) {
            if (feeds_news_num > 0) {
                mFeedsPointView.setVisibility(View.VISIBLE);
            }else{
                mFeedsPointView.setVisibility(View.GONE);
            }
        }
    }

	/**
	 * Does nothing until initView has bound drawerLayout.
	 */
	public void openDrawerLayout() {
		if (drawerLayout != null) {
            GoogleAnalyticsUtils.getInstance().event("Side Bar");
			drawerLayout.openDrawer(Gravity.LEFT);
		}
	}

    /**
     * Anonymous users get an empty string; others get the UserPic of their stored base info.
     */
    public String getUserIc() {
        if (UserData.GetInstance(AppApplication.getApp()).getIsAnonymous()) {
            return "";
        }else{
            return UserData.GetInstance(this).GetUserBaseInfo().UserPic;
        }
    }

    /**
     * Pushes the current user's avatar and name to the drawer and to each tab fragment created so
     * far. It is called from oncreate, onResume, updateNotify and the login and logout results, so
     * every target is null-checked.
     */
    private void updateUserIc() {
        if (mDrawerView != null) {
            mDrawerView.showIsBindEmail();
            mDrawerView.setUserHeadAndName();
        }
        if (mHomeFragment != null) {
            mHomeFragment.updateUserIc();
        }
        if (mNgobrolFragment != null) {
            mNgobrolFragment.updateUserIc();
        }
        if (mVideoFragment != null) {
            mVideoFragment.updateUserIc();
        }
        if (mFeedsFragment != null) {
            mFeedsFragment.updateUserIc();
        }
    }

    public void openSearchActivity() {
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }

	/**
	 * Does not call super, so no view or fragment state is written to the bundle; after recreation
	 * the tabs are rebuilt through setTabSelection rather than restored.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {}

    /**
     * Maps the four menu ids to tab indexes 0 to 3; any other clicked id, such as the views
     * initView registers, falls through to default and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_home_rl:
                setTabSelection(0);
                break;
            case R.id.menu_ngobrol_rl:
                setTabSelection(1);
                break;
            case R.id.menu_video_rl:
                setTabSelection(2);
                break;
            case R.id.menu_feeds_rl:
                setTabSelection(3);
                break;
            default:
                break;
        }
    }

    /**
     * Pauses every video player first. Tapping the home or video tab while it is already selected
     * calls that fragment's autoRefreshing and returns without a transaction. For example, with
     * home selected, index 0 refreshes, while index 1 clears the selection, hides all fragments
     * and shows or adds the Ngobrol fragment. Reselecting Ngobrol or feeds takes the full path
     * again.
     */
    private void setTabSelection(int index) {
        VideoJVDViewHold.PauseAll();
        // Read before clearSelection runs, because that call resets every menu's selected state.
        boolean homeSelected = mHomeMenu.isSelected();
        if (mHomeFragment != null && homeSelected && index == 0) {
            mHomeFragment.autoRefreshing();
            return;
        }
        boolean videoSelected = mVideoMenu.isSelected();
        if (mVideoFragment != null && videoSelected && index == 2) {
            mVideoFragment.autoRefreshing();
            return;
        }
        // 重置按钮
        clearSelection();
        // All fragments are hidden in the same transaction that shows the chosen one, so only that
        // one is visible once the transaction is applied.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        switch (index) {
            case 0:
                // 选中首页tab
                mHomeMenu.setSelected(true);
                if (mHomeFragment == null) {
                    // 如果mHomeFragment为空，则创建一个并添加到界面上
                    mHomeFragment = new MainHomeFragment();
                    transaction.add(R.id.main_fragment_content, mHomeFragment);
                } else {
                    // 如果mHomeFragment不为空，则直接将它显示出来
                    transaction.show(mHomeFragment);
                }
                // When the home fragment is on page 1 the label shows the static home icon; on any
                // other page it shows the rotating refresh drawable. The fragment then gets the
                // label so it can update it.
                if (mHomeFragment.getCurrentItem() == 1) {
                    tv_main.setTopImage(R.drawable.main_menu_home);
                }else{
                    tv_main.setTopRotateImage(R.drawable.refreshing_rotate_drawable);
                }
                mHomeFragment.showMainMenuSatus(tv_main);
                break;
            case 1:
                // 选中Ngobrol tab
                mNgobrolMenu.setSelected(true);
                if (mNgobrolFragment == null) {
                    // 如果mNgobrolFragment为空，则创建一个并添加到界面上
                    mNgobrolFragment = new MainNgobrolFragment();
                    transaction.add(R.id.main_fragment_content, mNgobrolFragment);
                } else {
                    // 如果mNgobrolFragment不为空，则直接将它显示出来
                    transaction.show(mNgobrolFragment);
                }
                break;
            case 2:
                // 选中视频tab
                mVideoMenu.setSelected(true);
                if (mVideoFragment == null) {
                    // 如果mVideoFragment为空，则创建一个并添加到界面上
                    mVideoFragment = new MainVideoFragment();
                    transaction.add(R.id.main_fragment_content, mVideoFragment);
                } else {
                    // 如果mVideoFragment不为空，则直接将它显示出来
                    transaction.show(mVideoFragment);
                }
                // Same page check as the home tab, using the pressed video icon for page 1.
                if (mVideoFragment.getCurrentItem() == 1) {
                    mVideoMenuTv.setTopImage(R.drawable.main_video_menu_pressed);
                }else{
                    mVideoMenuTv.setTopRotateImage(R.drawable.refreshing_rotate_drawable);
                }
                mVideoFragment.showMainMenuSatus(mVideoMenuTv);
                break;
            case 3:
                // 选中Feeds tab
                mFeedsMenu.setSelected(true);
                if (mFeedsFragment == null) {
                    // 如果mFeedsFragment为空，则创建一个并添加到界面上
                    mFeedsFragment = new MainFeedsFragment();
                    transaction.add(R.id.main_fragment_content, mFeedsFragment);
                } else {
                    // 如果mFeedsFragment不为空，则直接将它显示出来
                    transaction.show(mFeedsFragment);
                }
                break;
            default:
                break;
        }
        // commit schedules the transaction rather than applying it immediately.
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     * 
     * @param transaction
     *            用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that were created have been added, so null ones are skipped.
        if (mHomeFragment != null) {
            transaction.hide(mHomeFragment);
        }
        if (mNgobrolFragment != null) {
            transaction.hide(mNgobrolFragment);
        }
        if (mVideoFragment != null) {
            transaction.hide(mVideoFragment);
        }
        if (mFeedsFragment != null) {
            transaction.hide(mFeedsFragment);
        }
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        // Both refresh-capable labels go back to their normal drawables; the selected tab then
        // sets its own icon again.
        tv_main.setUnselectedDrawable(R.drawable.main_home_menu_normal);
        mVideoMenuTv.setUnselectedDrawable(R.drawable.main_video_menu_normal);
        mHomeMenu.setSelected(false);
        mNgobrolMenu.setSelected(false);
        mVideoMenu.setSelected(false);
        mFeedsMenu.setSelected(false);
    }

    /**
     * Removes each existing tab fragment in its own committed transaction; the home, Ngobrol and
     * video fragments also clear their children through removeAllFragment. Every field is then
     * nulled, so setTabSelection(0) creates a new home fragment and skips the refresh shortcut,
     * which needs a non-null fragment; the other tabs are rebuilt when tapped.
     */
    private void resetFragment() {
        if (mHomeFragment != null) {
            fragmentManager.beginTransaction().remove(mHomeFragment).commit();
            mHomeFragment.removeAllFragment();
        }
        if (mNgobrolFragment != null) {
            fragmentManager.beginTransaction().remove(mNgobrolFragment).commit();
            mNgobrolFragment.removeAllFragment();
        }
        if (mVideoFragment != null) {
            fragmentManager.beginTransaction().remove(mVideoFragment).commit();
            mVideoFragment.removeAllFragment();
        }
        if (mFeedsFragment != null) {
            fragmentManager.beginTransaction().remove(mFeedsFragment).commit();
        }
        mHomeFragment = null;
        mNgobrolFragment = null;
        mVideoFragment = null;
        mFeedsFragment = null;
        setTabSelection(0);
    }

	/**
	 * Increments the app start counter and records the start time that ShowRatingPopDIalog keeps.
	 */
	private void setRating() {
		ShowRatingPopDIalog.norvanoAppStartTimeAdd();
		ShowRatingPopDIalog.setAppStartLivingTime();
	}

	@Override
	public boolean getrueEnable() {
		return false;
	}

	/**
	 * 初始化各种监听的接口
	 */
	private void initInterface() {
		Interfaces.sharedInstance().setUpdateNotify(this);
		Interfaces.sharedInstance().setSideTipReddotNotify(this);
		Interfaces.sharedInstance().setUpChannleNotify(this);
		Interfaces.sharedInstance().setRatingPromptNotify(this);
	}

	@Override
	protected void onDestroy() {
        super.onDestroy();
        destoryActivity();
        mainActivity = null;
    }

    /**
     * 检查设备是否存在NavigationBar 虚拟按键栏
     * @param activity
     * @return
     */
    @SuppressLint("NewApi")
    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar

        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        // A device that reports neither a permanent menu key nor a hardware back key is treated as
        // having an on-screen navigation bar.
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if(!hasMenuKey && !hasBackKey) {
            //这个设备有一个导航栏
            return true;
        }

        return false;
    }
    /**
     * Returns the platform's "navigation_bar_height" dimension in pixels.
     */
    public int getNavigationBarHeight() {
        Resources   resources    = getResources();
        int           resourceId   = resources.getIdentifier("navigation_bar_height","dimen", "android");
        int         height       = resources.getDimensionPixelSize(resourceId);

        return height;
    }

    /**
     * Returns 0 when the platform has no "status_bar_height" resource, since getIdentifier then
     * returns 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

	private void startPushService() {
		Tools.debugger(TAG, "startPushService:");
	}

	/**
	 * 初始化布局相关变量
	 */
	private void initView() {
        // The whole body runs inside one try, so any exception is logged and the remaining layout
        // steps are skipped.
        try {
            // mainRoot is non-null only when initView ran before; the old root is then detached
            // from its parent before the field is rebound.
            if (mainRoot != null) {
                ViewGroup rootParent = (ViewGroup) mainRoot.getParent();
                if (rootParent != null) {
                    rootParent.removeView(mainRoot);
                }
            }
            mainRoot = findViewById(R.id.my_main_activity_container);

            drawerLayout = findViewById(R.id.mymain_activity_drawer_layout);
            drawerLayout.addDrawerListener(this);
            // Below KitKat the status bar height is subtracted; for example, a 1920 px window with
            // a 50 px status bar gives 1870 px on API 18 but the full 1920 px on API 19 and above.
            drawerLayout.getLayoutParams().height=SystemUtil.getWindowsHeight(this) - (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? statusBarHeight : 0);
            ViewGroup drawerParent = (ViewGroup) drawerLayout.getParent();
            if (drawerParent != null) {
                // Paints the drawer's parent black behind it.
                drawerParent.setBackgroundColor(Color.BLACK);
            }
            mDrawerView = new DrawerView(this);
            mDrawerView.initSlidingMenu(drawerLayout);

            ScreenWidth = SystemUtil.getWindowsWidth(this);

            RelativeLayout mianContainer = findViewById(R.id.my_main_activity_container);
            // Same height rule as the drawer, but using SystemUtil's status bar height.
            mianContainer.getLayoutParams().height = SystemUtil.getWindowsHeight(this) - (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT ? SystemUtil.getStatusBarHeight() : 0);
            ViewGroup mainParent = (ViewGroup) mianContainer.getParent();
            if (mainParent != null) {
                mainParent.setBackgroundColor(Color.BLACK);
            }

            // On KitKat and above, the header, avatar and title bar are pushed down by
            // statusBarHeight.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                show_hub.setPadding(0, statusBarHeight, 0, 0);
                LayoutParams hederParams = (LayoutParams) headerlayout.getLayoutParams();
                if (hederParams == null) {
                    hederParams = new LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                }
                hederParams.height += statusBarHeight;
                headerlayout.setLayoutParams(hederParams);
                int padding3 = DataTools.dip2px(3.0F);
                show_hub.setPadding(padding3, statusBarHeight, padding3, padding3);

                LayoutParams params = (LayoutParams) img_userphoto.getLayoutParams();
                float imgSize = DataTools.dip2px(27.0F);
                // Centres the avatar within the title bar below the status bar. With a 150 px
                // title bar, a 27 dp image of 81 px and a 75 px status bar, the margin grows by
                // (150 - 81) / 2 + 75 = 109.5, cast to 109. CENTER_VERTICAL is removed next so
                // that this margin, not centring, places the view.
                params.topMargin += (int) ((getResources().getDimension(R.dimen.title_bar_height) - imgSize) / 2 + statusBarHeight);
                params.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                img_userphoto.setLayoutParams(params);

                LayoutParams titleBarParams = (LayoutParams) homePageTitleBar.getLayoutParams();
                titleBarParams.topMargin += statusBarHeight;
                titleBarParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
                homePageTitleBar.setLayoutParams(titleBarParams);
            }

            fragment = null;
            tv_currentPosition = null;
            newsFragment = null;
            // The trending red dot appears when the stored trending count is above 0, and the
            // topic red dot when IS_TOPIC_ADD_NEW is true.
            if (ConfigManager.getIntValue(Constants.TRENDING_COUNT_KEY) > 0) {
                tv_trending.setRedBot(true);
            }
            if (ConfigManager.getBooleanValue(AppApplication.getApp(), Constants.IS_TOPIC_ADD_NEW, false)) {
                tv_forum.setRedBot(true);
            }

            //判断是否是首次进入引导至话题
            if (SHOW_TOPIC_SECTION){
                tv_currentPosition = tv_forum;
                show_hub_image.setVisibility(View.GONE);
            }

            img_userphoto.setOnClickListener(this);
            publish_show.setOnClickListener(this);
            Tools.debugger(TAG, "user : " + UserData.GetInstance(this).GetUserBaseInfo().UserId);
        } catch (Exception e) {
            e.printStackTrace();
            Tools.debugger(TAG, "initView Exception:" + e.toString());
        }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes CHANNEL_CHANGE_REQUEST_CODE, 20, 13 and 1238 are ignored. OnImageCLick
		// starts the channel manager with request code 1, which equals
		// CHANNEL_CHANGE_REQUEST_CODE, so its result ends here too. Unlisted codes go to the share
		// dialog.
		switch (requestCode) {
		case CHANNEL_CHANGE_REQUEST_CODE:
			break;
		case requestCode_PersonalHomepageActivity:	//top bar 用户信息变化
            if (resultCode == resultCode_PersonalHomepageActivity) {
                updateUserIc();
            }
            break;
		case 20:
			break;
		case 1560:
			if (resultCode == 1561) {
				// After 50 ms the drawer closes and the avatar refreshes. If
				// BaseActivity.getActivity() is this screen the tabs are rebuilt at once;
				// otherwise LOGINCHANGE defers the rebuild to the next onResume.
				NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
                        if (mDrawerView != null) {
						    mDrawerView.close();//关闭抽屉菜单
                        }
						updateUserIc();
                        if (BaseActivity.getActivity() instanceof MyMainActivity) {
                            resetFragment();//登录是刷新数据
                        } else {
                            LOGINCHANGE = true;
                        }
					}
				}, 50);
			}
			break;
        case resultCode_ApplicationSetting://登出
            if (resultCode == resultCode_ApplicationSetting){
                NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mDrawerView != null) {
                            mDrawerView.close();//关闭抽屉菜单
                        }
                        // Zeroes the stored feeds counter and hides the feeds dot before the tabs
                        // are rebuilt and the avatar is refreshed.
                        SPUtils.put(MyMainActivity.this, "feeds_news_num", 0);
                        isShowFeedsMenuPoint();
                        resetFragment();
                        updateUserIc();
                    }
                }, 50);
            }
            break;
        case 1256:
            if (resultCode == RESULT_OK) {
                // The player view is re-added only when both the static web view and the static
                // holder exist.
                if (VideoJVDViewHold.youTubePlayerWebView != null) {
                    if (VideoJVDViewHold.videoJVDViewHold != null) {
                        VideoJVDViewHold.videoJVDViewHold.addView();
                    }
                }
            }
            break;
		case 13:
			break;
		case 1238:// 分享
			break;
		default:
			// Exceptions from the share dialog are logged so an unexpected result code cannot
			// crash the screen.
			try {
				SocailShareDialog.getInstance().onActivityResult(requestCode, resultCode, data);
			} catch (Exception e) {
				e.printStackTrace();
				MyATLog(e.toString());
			}
			break;
		}
	}

	private void initData() {

	}

	@Override
	protected void onPause() {
		super.onPause();
        // Pauses every video player whenever the screen leaves the foreground.
        VideoJVDViewHold.PauseAll(true);
	}

	@Override
	protected void onResume() {
		super.onResume();

        isShowFeedsMenuPoint();
        if (mFeedsFragment != null) {
            mFeedsFragment.isShowTitlePoint();
        }
        updateUserIc();
        if (LOGINCHANGE) {
            // 在登录和退出的时候重新初始化一次数据
            NewsCacheUtils.getInstance().getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    LOGINCHANGE = false;
                    resetFragment();
                }
            }, 100);
        }
        // Clears the share dialog's static activity reference, as onStart also does.
        SocailShareDialog.activity = null;
	}

	@Override
	protected void onStart() {
		super.onStart();
        SocailShareDialog.activity = null;
	}

    /**
	 * 当有消息的时候,在主界面的上面显示有消息
	 */
	private void showIsMessageRoot() {
		// The avatar's second red dot is hidden only when the side message flag is false and no
		// email-bound flag is stored under the user id plus "IsBindEmail"; if either is true, it
		// is shown.
		if (img_userphoto != null) {
			boolean isBindEmail = CacheUtils.getBoolean(this, UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().getUserId() + "IsBindEmail", false);
			if (!MessageManage.getInstanceManager().getShowSideMessageRoot() && !isBindEmail) {
                img_userphoto.setShowRebotTwo(false);
			} else {
                img_userphoto.setShowRebotTwo(true);
			}
		}
	}

	@Override
	public String setLogTag() {
		return "MyMainActivity";
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mHomeFragment != null && mHomeFragment.isVisible() && mHomeFragment.getCurrentItem() == 2) {
                mHomeFragment.setCurrentItem(1);
                return true;
            }
            if (mVideoFragment != null && mVideoFragment.isVisible() && mVideoFragment.getCurrentItem() == 2) {
                mVideoFragment.setCurrentItem(1);
                return true;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (JCVideoPlayer.backPress()){
            }else if (VideoJVDViewHold.youTubePlayerWebView != null && VideoJVDViewHold.youTubePlayerWebView.isFullScreen()){
                VideoJVDViewHold.youTubePlayerWebView.exitFullScreen();
            }else{
                if ((System.currentTimeMillis() - mExitTime) > 2000) {
                    CustomToast.showToast(this, R.string.str_press_again_to_quit);
                    mExitTime = System.currentTimeMillis();
                } else {
                    finish();
                    destoryActivity();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
	}

    @Override
    public void onBackPressed() {
        // While the static player is in full screen, back only leaves full screen; otherwise the
        // default back handling runs.
        if (VideoJVDViewHold.isFullScreen && VideoJVDViewHold.youTubePlayer != null) {
            VideoJVDViewHold.youTubePlayer.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 频道管理按钮的点击事件
     */
    @Override
    public void OnImageCLick(View v) {
        // Clicks in quick succession are ignored; only the channel image id opens the channel
        // manager, with request code 1 and a slide-in animation.
        if (!SystemUtil.isClickDoubleShort()) {
            switch (v.getId()) {
            case R.id.my_reboot_view_layout_img_onclickimg:
                Intent intent_channel = new Intent(getApplicationContext(), ChannelMangerActivity.class);
                startActivityForResult(intent_channel, 1);
                overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
                break;
            }
        }
    }

	@Override
	public void SetContentView() {
        setContentViewWithId(R.layout.mymainactivity_layout);
	}

	/**
	 * Description:接收到切换语言的消息时,重新设置底部的导航条文字
	 */
	private void NotifyLanguage() {
		// The observer wraps the app-wide language observable and is kept in fields so
		// destoryActivity can remove it.
		AppApplication app = AppApplication.getApp();
		obs = app.getSwitchLangObs();
		obser = new SwitchLanguageObserver(obs);
		obser.setOnObserverChange(new SwitchLanguageObserver.ObserverChange() {
			@Override
			public void observerChange() {
				Tools.debugger(TAG, "main 更新");
				// NotifyLanguage is called after initView in oncreate, so mDrawerView has been
				// created by the time a change arrives.
				mDrawerView.setNotifyLanguage();
				// setMenuText labels the earlier bottom bar (tv_news, tv_feeds, ..., show_hub), whose views
				// this screen no longer finds: the four-tab bar replaced it, so it is not called here.
			}
		});
	}
	
	/**
	 * 设置导航条文字
	 */
	private void setMenuText() {
        // The feeds label is left untouched while the current fragment is a feeds fragment.
        if (!(fragment instanceof FeedsFrament)) {
		  tv_feeds.setText(R.string.feeds);
        }
		tv_news.setText(R.string._news);
		tv_forum.setText(R.string.name_topic);
		tv_trending.setText(R.string.treding_name);
		tv_funpic.setText(R.string.funpic_name);
		
		// resId stays 0 for a NewsFragment, which clears the title instead, and for any other or
		// null fragment, which leaves the title text unchanged.
		int resId = 0;
		if (fragment instanceof NewsFragment) {
            show_hub.setText("");
		} else if (fragment instanceof MyTopicListFragment) {
			resId = R.string.name_topic;
		} else if (fragment instanceof FeedsFrament) {
            resId = R.string.feeds;
        } else if (fragment instanceof TrendingNewsFragment) {
			resId = R.string.treding_name;
		} else if (fragment instanceof MyGalleryFragment) {
			resId = R.string.funpic_name;
		}
		
		if (resId != 0) {
			show_hub.setText(resId);
		}
	}

	@Override
	public void updateNotify() {
		Tools.debugger("getThiredUserInfo", "更新用户信息");
        updateUserIc();
	}

	@Override
	public void SideTipReddotNotifys(int mType) {
		int topreadbol = 0;
		int messagebox = 0;

		if (mType == 6) {
			Tools.debugger("MessageReceiver", "Message_IntentToType_Normal ");
			topreadbol = 1;
		} else if (mType == 7) {
			Tools.debugger("MessageReceiver", "Message_IntentToType_Notify");
			messagebox = 1;
		}

		Tools.debugger("MessageReceiver", "Normal : " + topreadbol + ",Notify : " + messagebox);

		MessageManage.getInstanceManager().setMessageBoxRoot(topreadbol, messagebox);
	}

	@Override
	public void UpChannleNotifys() {
	}

	private void submitCrashInfo() {
		Tools.debugger(TAG, "bug收集管理BugCollect");
		// Crash reports are submitted only while the network is enabled and the connection is
		// Wi-Fi.
		if (NetUtil.isNetEnable(AppApplication.getApp()) && NetUtil.isWifi(AppApplication.getApp())) {
			CrashInfoDBManagerHelper.getInstance(AppApplication.getApp()).submitCrashInfo();
		}
	}

	/** 接受评分提示框的弹出 */
	@Override
	public void RatingPromptNotifys() {
		Tools.debugger("RatingPromptNotifys", "RatingPromptNotifys");
		// Shows the rating prompt on this activity when the notification arrives.
		SystemUtil.showRatingPrompt(this);
	}

	/**
	 * Runs from onDestroy and also from the back-key exit path before the process is killed.
	 */
	private void destoryActivity() {
		// 移除观察者
		if (obs != null && obser != null) {
			obs.deleteObserver(obser);
		}
		Interfaces.sharedInstance().deletRatingPromptNotify();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
	}

	/**
	 * 设置feedsView里面第一次显示动画的值
	 */
	public void showFeedFirstAction() {
		// Stores HAS_FEED_ACTION_SHOW as true in ConfigManager.
		ConfigManager.setBooleanValue(AppApplication.getApp(),
				Constants.HAS_FEED_ACTION_SHOW, true);
	}

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        MyATLog("onDrawerClosed .......");
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The flag is read as 1 or 0; only while it is 0 does an opening schedule the check below.
        int isFirstADDArcticle = ConfigManager.getBooleanValue(AppApplication.getApp(), Constants.is_left_setting_menu_show, false) ? 1 : 0;
        if (isFirstADDArcticle == 0) {
            // After 100 ms the flag is saved only if drawerLayout still exists and the drawer is
            // still open, so a drawer closed within that time does not count as shown.
            drawerLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!(drawerLayout == null || !drawerLayout.isDrawerOpen(drawerView))) {
                        ConfigManager.setBooleanValue(AppApplication.getApp(), Constants.is_left_setting_menu_show, true);
                    }
                }
            }, 100);
        }
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        MyATLog("onDrawerClosed .......");
    }

    public HomePageTitleBarListener getHomeBarListener() {
        if (fragment instanceof HotFragmentPage) {
            return newsFragment.getHomePageTitleBarListener();
        } else{
            return newsFragment.getHomePageTitleBarListener();
        }
    }

    /**
     * Callbacks a page supplies to the home title bar: its visibility, left and right names,
     * selection state, and back clicks with a position.
     */
    public static interface HomePageTitleBarListener{
        void setHomePageTitleBarVisible(int visible);
        String getRightName();
        void onSelection(boolean isSelected);
        void backClick(int position);
        String getLeftName();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // Logs each drawer state change.
        MyATLog("onDrawerStateChanged ; state = " + newState);
    }

    public ViewPager.OnPageChangeListener getPageChangeListeners() {
        // Returns null when there is no title bar; otherwise the bar builds a page-change listener
        // around getHomeBarListener's result.
        return homePageTitleBar != null ? homePageTitleBar.getOnPageChangeListener(getHomeBarListener()):null;
    }

}
