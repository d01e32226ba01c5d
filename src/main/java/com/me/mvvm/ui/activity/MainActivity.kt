/*
 * Hosts the app's five-tab main screen: a bottom tab bar drives a ViewPager2 whose pages are the
 * fragments in mFragments, and swiping is disabled so tab selection is the only way to change
 * pages. initView sets things up in order: EventBus registration, push and deep-link extras, the
 * volume receiver, the tabs, data loading with the Play in-app update check, share handling and
 * ads. onResume and EventBus events feed checkDialogResume, which shows queued custom dialogs and
 * posts a delayed task on mHandler; onPause, getGuideView and onDestroy cancel that task. Update
 * progress reaches the user through installStateUpdatedListener and onResume, and both end in a
 * snackbar that offers to complete the update. onDestroy undoes the registrations and releases the
 * shared singletons used here.
 */
package com.me.mvvm.ui.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import analytics.AnalyticsTracker
import app.activityresult.SocialLoginManager
import app.activityresult.SocialShareManager
import app.config2.AppConfigManager
import app.ratedialog.AppRatingDialog
import app.ratedialog.DiamondDialogUtils
import app.util.DateUtils
import app.util.HumorManager
import callbacks.SimpleCallbacks
import com.daldavex.norvano.R
import com.daldavex.norvano.databinding.AtyMainBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.Task
import com.me.common.app.getAppViewModel
import com.me.common.manager.CustomDialogManager
import com.me.common.util.ChatViewManager
import com.me.common.util.EmptyHolder
import com.me.common.util.EventDataHolder
import com.me.common.util.EventFactory.UserStateChange
import com.me.common.util.LocationUtils
import com.me.common.util.NewsViewCache
import com.me.common.util.NotificationRouter
import com.me.common.util.SharedPrefs
import com.me.common.util.ToastUtils
import com.me.common.util.UiUtils
import com.me.common.util.UserStateEvent2
import com.me.common.view.RecommendSnackbar
import com.me.module.main.profile.ProfileNewFragment
import com.me.module.other.ad.InterstitialAd
import com.me.module.other.ad.RewardVideoAd
import com.me.module.other.push.NotifyReceiver
import com.me.mvvm.app.base.BaseActivity
import com.me.mvvm.data.bindadapter.MainPageAdapter
import com.me.mvvm.ui.dialog.DialogHelper
import com.me.mvvm.ui.fragment.discover.DiscoverFrg
import com.me.mvvm.ui.fragment.home.HomeFrg
import com.me.mvvm.ui.fragment.ngo.NgoFrg
import com.me.mvvm.ui.fragment.video.VideoFrg
import com.me.mvvm.viewmodel.MmkvHelper
import com.me.mvvm.viewmodel.state.MainViewModel
import helper.AnalyticsReporter
import prefs.PrefsHelper
import maintab.MainTabEntity
import org.greenrobot.eventbus.ThreadMode
import popup.PopupManager
import push.notification.PushMessageHandler
import report.ReportManager
import db.DensityUtils
import statusbar.StatusBarStyler
import tablayout.OnTabSelectListener
import tablayout.TabEntity
import utils.LogUtils
import utils.ResourceUtils

class MainActivity : BaseActivity<MainViewModel, AtyMainBinding>() {

    /**
     * Time of the last back press that showed the quit toast. onBackPressed compares against it to
     * detect a second press within 2000 ms.
     */
    private var lastPressBackClick: Long = 0
    /**
     * Set by registerVolumeReceiver during initView, and unregistered in onDestroy only when
     * non-null.
     */
    private var mMVolumeReceiver: MyVolumeReceiver? = null
    /**
     * Created once by checkDialogResume and then reused, so removeCallbacks can find the same
     * instance that was posted.
     */
    private var mTaskShowMainDialog: Runnable? = null
    /**
     * Earliest time at which selecting the profile tab may refresh the session again. It starts at
     * 0, so the first selection always refreshes.
     */
    private var nextRequestTime: Long = 0L

    /**
     * Tab titles in tab order. Index i must line up with the icon arrays and with mFragments.
     */
    private var channels = ArrayList<String>()
    private var mAppUpdateManager: AppUpdateManager? = null
    /**
     * Time the diamond dialog was last shown. The initial 1000 lies far enough in the past that
     * the first qualifying sign response shows the dialog.
     */
    private var mShowDimondDialogTime: Long = 1000


    companion object {
        /**
         * Request code passed to startUpdateFlowForResult.
         */
        private const val REQUEST_CODE_UPDATE = 9001
    }

    /**
     * Unselected icons for tab indices 0 to 4. This array must keep the same length and order as
     * mIconSelectedIds, because initBottomTab walks these indices to build the tab entities.
     */
    private val mIconUnSelectIds = intArrayOf(
        R.mipmap.tab_news,
        R.mipmap.tab_ngobrol,
        R.mipmap.tab_discover,
        R.mipmap.tab_watch,
        R.mipmap.tab_profile
    )
    private val mIconSelectedIds = intArrayOf(
        R.mipmap.tab_news_active,
        R.mipmap.tab_ngobrol_active,
        R.mipmap.tab_discover_active,
        R.mipmap.tab_watch_active,
        R.mipmap.tab_profile_active
    )
    private val titles = ArrayList<TabEntity>()
    /**
     * Background that setTabBg puts on the selected tab; unselected tabs get plain white.
     */
    private val tabBg: Drawable = ResourceUtils.getDrawable(R.drawable.bg_icon_tab)

    private val mHomeFragment: HomeFrg = HomeFrg()
    private val mNgoFragment = NgoFrg()
    private val mTabDiscoverFragment = DiscoverFrg()

    private val mVideoFrg: VideoFrg = VideoFrg()

    private val mProfileFragment = ProfileNewFragment()

    private var snackbar: RecommendSnackbar? = null
    private var isSnackbarShow = false
    /**
     * Page order for both the ViewPager2 and the tab bar: 0 home, 1 ngo, 2 discover, 3 video, 4
     * profile. onTabSelect, onTabReselect and onNewIntent rely on these positions.
     */
    private val mFragments: Array<Fragment> = arrayOf(
        mHomeFragment, mNgoFragment, mTabDiscoverFragment, mVideoFrg, mProfileFragment
    )

    /**
     * Shared by every delayed task posted in this activity; onDestroy removes all of its callbacks
     * and messages.
     */
    private val mHandler = Handler()

    /**
     * Cancels any pending dialog task first, so it cannot fire while the guide view is in use.
     */
    fun getGuideView(): View {
        removeDialogResume()
        return mBind.mGuideView
    }

    /**
     * Shows all queued custom dialogs for the current tab right away, then schedules
     * mTaskShowMainDialog two seconds later.
     */
    private fun checkDialogResume() {
        CustomDialogManager.getInstance()
            .showAllDialogs(this, mBind.mMainTab.currentTab)

        if (mTaskShowMainDialog == null) {
            mTaskShowMainDialog = Runnable {
                run {
                    if (mBind.mGuideView.visibility != View.VISIBLE) {
                        if ("0" == SharedPrefs.getPref(
                                "setting_profile_guide_show",
                                "0"
                            )
                                .toString()
                        ) {
                        }
                    }
                }
            }
        }
        // Removing the previously posted copy before posting again keeps at most one run pending,
        // even when onResume and showEvent call this in quick succession.
        removeDialogResume()
        mHandler.postDelayed(mTaskShowMainDialog!!, 2 * 1000)
    }

    override fun createObserver() {
        super.createObserver()
        getAppViewModel().apply {

                // Reacts to sign-in or box-open responses by refreshing the toolbars of the home,
                // video and ngo fragments and showing the diamond dialog with the coin amount.
                this.mSignResponse.observe(this@MainActivity) {
                    val signOrOpenBoxType = this.mSignOrOpenBoxType.value
                    if (signOrOpenBoxType != null && signOrOpenBoxType != 0 && !it?.get_coin.toString().isBlank()) {
                        mHomeFragment?.refreshToolbar()
                        mVideoFrg?.refreshToolbar()
                        mNgoFragment?.refreshToolbar()
                        // Limits the dialog to once per 3 seconds. A response at 10,000 ms after a
                        // dialog shown at 8,500 ms is skipped, because the gap is only 1,500 ms.
                        if (System.currentTimeMillis() - mShowDimondDialogTime > 3 * 1000) {
                            DiamondDialogUtils.showDiamondDialog(
                                2,
                                mContext,
                                it.get_coin.toString(),
                                SimpleCallbacks()
                            )
                            mShowDimondDialogTime = System.currentTimeMillis()
                        }
                    }
                }
            // Checked once when the observers are set up, not observed, so a later change of
            // appColor does not restyle the window.
            if (appColor.value != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                StatusBarStyler.setStatusBarColor(this@MainActivity, true, R.color.theme_main_color)
            }

            // Shows the notification tips dialog only when the state names this activity's class
            // as its page.
            this.notificationState.observe(this@MainActivity) {
                val localClassName = this@MainActivity.localClassName
                if (it.page == localClassName) {
                    DialogHelper.showNotificationTips(mContext)
                }
            }
        }

    }

    /**
     * Called from initView after the tabs exist, because the delayed initTabBadge writes to
     * mMainTab.
     */
    fun initData() {

        if (getAppViewModel() != null) {
            getAppViewModel().getHotWordData(10)
            getAppViewModel().getPointRule()
        }

        mViewModel.getEmotionIcon()

        // Creates mAppUpdateManager, which onResume and onDestroy use afterwards.
        checkUpdate()

        // Deferred by 200 ms: records an app start for the rating dialog and restores the tab
        // badges from preferences.
        mHandler.postDelayed(Runnable {
            AppRatingDialog.recordAppStart()
            initTabBadge()
        }, 200)
        mHandler.postDelayed(Runnable {
            val state = SharedPrefs.getPref("home_news_guidpag_view_isshow", false) as Boolean
            if (!state) {
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutParams.topMargin = DensityUtils.getStatusBarHeight(this).toInt()
            }
        }, 100)
    }

    override fun layoutId(): Int = R.layout.aty_main

    override fun initView(savedInstanceState: Bundle?) {

        AnalyticsTracker.getInstance().trackPage("Home")
        PrefsHelper.put("OnePicTitle_TYpe", 0)

        // Must be balanced by the unregister in onDestroy. The sticky UserStateEvent2 subscription
        // receives the last posted event as soon as this call runs.
        org.greenrobot.eventbus.EventBus.getDefault().register(this)

        // Launch extras from a push notification are handled here; notifications that arrive while
        // the activity already exists go through onNewIntent.
        if (this!!.intent != null) {
            val bundle: Bundle? = intent!!.extras
            if (bundle != null) {
                PushMessageHandler.handleNotification(
                    this,
                    bundle
                )
            }
        }
        registerVolumeReceiver()

        if (intent != null && intent.extras != null) {
            // A non-empty "url" extra is routed as a deep link.
            val url = this!!.intent!!.getStringExtra("url")
            if (!TextUtils.isEmpty(url)) {
                NotificationRouter.handleDeepLink(this, null, url, null)
            }
        }

        // 封闭时间响应
        mBind.mGuideView.setOnClickListener { }
        // Shows pending rewards one second after start-up.
        mHandler.postDelayed({ NotifyReceiver.showPendingRewards() }, 1000)

        // initBottomTab must run before initData and before any setPage call, because both use the
        // tab bar and pager it configures.
        initBottomTab()
        initData()
        handleShare()
        initAd()

        // The runtime notification-permission check applies only from Android 13, where
        // POST_NOTIFICATIONS is a runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission()
        }

    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun checkNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Acts only when the permission is denied. Without a pending rationale, the user is
            // sent to the notification settings screen; with one, the system permission dialog is
            // requested with request code 100.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_DENIED
            ) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.POST_NOTIFICATIONS
                    )
                ) {
                    enableNotification(this)
                } else {

                    ActivityCompat.requestPermissions(
                        this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 100
                    )

                }
            }
        } else {
            if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                enableNotification(this)
            }
        }

    }

    /**
     * Starts the Play in-app update check: registers installStateUpdatedListener, then asks for
     * update info asynchronously.
     */
    private fun checkUpdate() {
        mAppUpdateManager =
            AppUpdateManagerFactory.create(mContext)

        // A failed registration is only logged, and the update info request below still runs.
        try {
            mAppUpdateManager?.registerListener(installStateUpdatedListener)
        } catch (e: Exception) {
            LogUtils.log("check update error:" + e.message)
        }

        // The listener runs once the request completes; a failed task leads to no action.
        mAppUpdateManager?.appUpdateInfo?.addOnCompleteListener { task: Task<AppUpdateInfo> ->
            if (task.isSuccessful) {
                val appUpdateInfo = task.result
                // Proceeds when an update started earlier is still in progress, or when an update
                // is available and the flexible type is allowed.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS || (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(
                        AppUpdateType.FLEXIBLE
                    ))
                ) {
                    try {

                        // Without an app config, no update flow starts.
                        val appConfig = AppConfigManager.getInstance().getAppConfig()
                            ?: return@addOnCompleteListener

                        val minVersionCode = appConfig.minVersionCode
                        // Chooses the flow from the configured minimum version. A minVersionCode
                        // of 310 is above 306, so the immediate flow runs; 300 gives the flexible
                        // flow, whose download completion is reported through
                        // installStateUpdatedListener.
                        if (306 < minVersionCode.toInt()) {
                            mAppUpdateManager?.startUpdateFlowForResult(
                                appUpdateInfo, AppUpdateType.IMMEDIATE, this, REQUEST_CODE_UPDATE
                            )
                        } else {
                            mAppUpdateManager?.startUpdateFlowForResult(
                                appUpdateInfo, AppUpdateType.FLEXIBLE, this, REQUEST_CODE_UPDATE
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Opens the system notification settings at most once per seven days, tracked through the
     * stored "push_permission_ask_time".
     */
    private fun enableNotification(context: Context) {
        val lastInstallTime = MmkvHelper.decodeLong("push_permission_ask_time")
        // Seven days is 604,800,000 ms. A stored time three days ago returns early; one eight days
        // ago continues.
        if (System.currentTimeMillis() - lastInstallTime < 7 * 24 * 60 * 60 * 1000L) {
            return
        }
        try {
            // Tries the app notification settings screen first; if starting it throws, falls back
            // to the app details screen.
            val intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, context.applicationInfo.uid)
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        }

        // Written only after a settings screen was started, so a throw from the fallback skips
        // this write.
        MmkvHelper.encodeLong("push_permission_ask_time", System.currentTimeMillis())
    }


    /**
     * Binds both ad types to this activity; onDestroy clears the reward ad's activity.
     */
    private fun initAd() {
        RewardVideoAd.init(this)
        InterstitialAd.init(this)
    }

    /**
     * Builds the tab entities, installs the tab listener, then sets the tab data and selects tab 0
     * before attaching the pager adapter.
     */
    private fun initBottomTab() {

        channels.add(getString(R.string.news_title))
        channels.add(getString(R.string.ngo_title))
        channels.add(getString(R.string.dicvory_title))
        channels.add(getString(R.string.tab_watch))
        channels.add(getString(R.string.tab_profile))

        // Pairs the title, selected icon and unselected icon by the same index, so channels must
        // hold as many entries as the icon arrays.
        for (i in mIconUnSelectIds.indices) {
            titles.add(
                MainTabEntity(
                    channels[i], mIconSelectedIds[i], mIconUnSelectIds[i]
                )
            )
        }
        mBind.mMainTab.setOnTabSelectListener(object : OnTabSelectListener {
            // Re-tapping the home or video tab scrolls that fragment back to the top, gated on
            // UiUtils.isFastClick() returning true.
            override fun onTabReselect(position: Int) {
                if (UiUtils.isFastClick()) {
                    if (mFragments[position] is HomeFrg) {
                        (mFragments[position] as HomeFrg).scrollToTop()
                    } else if (mFragments[position] is VideoFrg) {
                        (mFragments[position] as VideoFrg).scrollToTop()
                    }
                }
            }

            override fun onTabSelect(position: Int) {
                setTabBg(position)

                // Tab 1 clears the ngo red dot; tab 4 clears the stored feed count and its badge.
                when (position) { // 清除未读推送红点
                    1 -> {
                        SharedPrefs.putPref("ngobrol_redDot_isShow", false)
                        mBind.mMainTab.hideMsg(1)
                    }

                    4 -> {
                        SharedPrefs.putPref("feeds_news_num", 0)
                        mBind.mMainTab.hideMsg(4)
                        val isShow =SharedPrefs.getPref(
                                "setting_profile_guide_show",
                                "0"
                            ).toString() ==
                                "1" || CustomDialogManager.getInstance().isSuppressed
                        if (!isShow) {
                            mBind.mViewPager2.setCurrentItem(4, false)
                        }
                        val currentTime = System.currentTimeMillis()

                        // Refreshes the session at most once per minute. Selecting at 100,000 ms
                        // sets the next allowed time to 160,000 ms, so a reselection at 130,000 ms
                        // does nothing.
                        if (currentTime > nextRequestTime) {
                            // 如果当前时间大于下次请求时间，则进行请求
                            // 更新下次请求时间为当前时间加上1分钟
                            nextRequestTime = currentTime + 60 * 1000
                            AppConfigManager.getInstance().refreshSession(this@MainActivity)
                        }
                    }
                }
                mBind.mViewPager2.setCurrentItem(position, false)
                //只停止当前没有使用的视频，当前视频不做处理
                if (position != 0) {
                    mHomeFragment.stopAllVideo()
                }
                if (position != 3) {
                    mVideoFrg.stopAllVideo()
                }
                // Sends one analytics event per tab position.
                when (position) { // 上报
                    0 -> {
                        AnalyticsTracker.getInstance().trackEvent(
                            "Home",
                            "Home Event",
                            "Home News"
                        )
                    }

                    1 -> AnalyticsTracker.getInstance().trackEvent(
                        "Home",
                        "Home Event",
                        "Home ngobrol"
                    )

                    2 -> AnalyticsTracker.getInstance().trackEvent(
                        "Home",
                        "Home Event",
                        "Home discover"
                    )

                    3 -> AnalyticsTracker.getInstance().trackEvent(
                        "Home",
                        "Home Event",
                        "Home video"
                    )

                    4 -> AnalyticsTracker.getInstance().trackEvent(
                        "Home",
                        "Home Event",
                        "Home saya"
                    )
                }
            }
        })
        // Sets the tab data before setCurrentTab, so the tab exists when it is selected.
        mBind.mMainTab.setTabData(titles)
        mBind.mMainTab.setCurrentTab(0)

        // Created once here; showSnackbar displays it later.
        snackbar = RecommendSnackbar.create(
            window,
            this@MainActivity
        )
        val mFragmentAdapter = MainPageAdapter(this, mFragments)
        mBind.mViewPager2.adapter = mFragmentAdapter
        // Keeps all five fragments alive off screen, so switching tabs does not rebuild them.
        mBind.mViewPager2.offscreenPageLimit = mFragments.size
        // Swiping is disabled; pages change only through the tab bar and setCurrentItem calls.
        mBind.mViewPager2.isUserInputEnabled = false
    }

    /**
     * Shows a dot on tab 4 when the stored feed count is above zero, and on tab 1 when the ngo
     * red-dot flag is true, hiding each otherwise. Runs at start, on EmptyHolder events and after
     * logout.
     */
    private fun initTabBadge() {
        val unReadNum = SharedPrefs.getPref("feeds_news_num", 0) as Int
        val ngobrol_redDot_isShow = SharedPrefs.getPref("ngobrol_redDot_isShow", false) as Boolean
        if (unReadNum > 0) {
            mBind.mMainTab.showDot(4)
        } else {
            mBind.mMainTab.hideMsg(4)
        }

        if (ngobrol_redDot_isShow) {
            mBind.mMainTab.showDot(1)
        } else {
            mBind.mMainTab.hideMsg(1)
        }
    }

    // 设置选中颜色
    fun setTabBg(selectPositin: Int) {

        // Restores tab 0's title from channels whenever tab 0 is selected.
        if (selectPositin == 0) {
            mBind.mMainTab.getTitleView(0).text = channels[0]
        }
        // The tab bar's first child holds one view per tab, so child i is the tab at position i.
        // The selected tab gets tabBg and the rest get white.
        for (i in mIconUnSelectIds.indices) {
            if (i == selectPositin) {
                (mBind.mMainTab.getChildAt(
                    0
                ) as ViewGroup).getChildAt(i).setBackgroundDrawable(tabBg)
            } else {
                (mBind.mMainTab.getChildAt(
                    0
                ) as ViewGroup).getChildAt(i).setBackgroundColor(Color.WHITE)
            }
        }

    }

    /**
     * Forwards every result to the share manager and to the profile fragment as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SocialShareManager.getInstance().onActivityResult(requestCode, resultCode, data)
        //通知profile
        mProfileFragment.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Popups get the back press first. Otherwise two presses within 2000 ms go to the home screen
     * instead of finishing this activity. Presses at 5,000 and 6,500 ms leave; presses at 5,000
     * and 7,500 ms only show the toast again.
     */
    override fun onBackPressed() {
        // 返回键被按下时的逻辑
        // 判断是否需要退出应用
        if (PopupManager.getInstance().handleBackPressed()) {
            return
        }

        val currentTime = System.currentTimeMillis()
        if (currentTime - lastPressBackClick > 2000) {
            ToastUtils.postToast(R.string.quit_beef)
            lastPressBackClick = currentTime

        } else {

            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
        }

    }

    /**
     * Unregisters from the update manager and EventBus before super.onDestroy, then releases
     * singletons that may hold this activity or its callbacks.
     */
    override fun onDestroy() {
        if (mAppUpdateManager != null) {
            mAppUpdateManager?.unregisterListener(installStateUpdatedListener)
        }
        AppConfigManager.getInstance().setHomeEvents(null)
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this)
        super.onDestroy()
        SocialShareManager.getInstance().clearCallback()
        AnalyticsReporter.getInstance().release()
        ReportManager.getInstance().release()
        HumorManager.getInstance().clearListeners()
        ChatViewManager.getInstance().release()
        if (mMVolumeReceiver != null) {
            unregisterReceiver(mMVolumeReceiver)
        }
        // Removes every pending delayed task, so none runs against a destroyed activity.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null)
        }
        NewsViewCache.getInstance().clearNewsCache()
        PopupManager.getInstance().release()
        RewardVideoAd.clearActivity()
    }

    /**
     * Handles a notification, deep link, page extra or share intent delivered to the running
     * activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.extras
        if (null != extras) {
            PushMessageHandler.handleNotification(this, extras)
        }
        // setIntent makes the new intent the one that the reads below and handleShare see.
        this.setIntent(intent)

        val urlData = this.getIntent().getStringExtra("url")
        if (!TextUtils.isEmpty(urlData)) {
            NotificationRouter.handleDeepLink(this, null, urlData, null)
        }
        val currentItem = intent.getIntExtra("page", -1)
        // Only 0 to 4 map to a page; the default of -1 means no page was requested.
        if (currentItem >= 0 && currentItem < 5) {
            setPage(currentItem)
        }
        handleShare()

    }

    override fun onPause() {
        super.onPause()
        // Cancels the pending dialog task so it does not fire while the activity is not in front.
        removeDialogResume()
    }

    /**
     * @param event 刷新底部红点
     */
    @org.greenrobot.eventbus.Subscribe
    fun onStartInfoReceiver(event: EmptyHolder) {
        // An EmptyHolder event re-reads the badge state.
        initTabBadge()
    }

    /**
     * 内部类，用于注册广播接收者
     */
    inner class MyVolumeReceiver : BroadcastReceiver() {
        /**
         * Filters for the volume-change action the receiver was registered for.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "android.media.VOLUME_CHANGED_ACTION") {

                val audioManager =
                    getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

            }
        }
    }

    private fun registerVolumeReceiver() {
        mMVolumeReceiver = MyVolumeReceiver()
        val filter = IntentFilter()
        filter.addAction("android.media.VOLUME_CHANGED_ACTION")
        // Must be matched by the unregister in onDestroy.
        registerReceiver(mMVolumeReceiver, filter)
    }

    private fun removeDialogResume() {
        if (mTaskShowMainDialog != null) {
            mHandler.removeCallbacks(mTaskShowMainDialog!!)
        }
    }

    /**
     * Expects checkUpdate to have created mAppUpdateManager already; the !! below throws if it is
     * null.
     */
    override fun onResume() {
        super.onResume()
        // 启动对话框（如果有配置的话）
        checkDialogResume()
        val appUpdateInfoTask = mAppUpdateManager?.appUpdateInfo
        //监听应用升级完成状态
        appUpdateInfoTask!!.addOnSuccessListener { result ->
            if (result.installStatus() == InstallStatus.DOWNLOADED) {
                try {
                    popupSnackbarForCompleteUpdate(ResourceUtils.getString(R.string.update_downloaded))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // 应用升级完成后关闭升级监听
    var installStateUpdatedListener: InstallStateUpdatedListener =
        object : InstallStateUpdatedListener {
            // DOWNLOADED offers the restart snackbar, INSTALLED unregisters this listener, and
            // other statuses are logged.
            override fun onStateUpdate(state: InstallState) {
                if (state.installStatus() == InstallStatus.DOWNLOADING) {
                    val bytesDownloaded = state.bytesDownloaded()
                    val totalBytesToDownload = state.totalBytesToDownload()
                } else if (state.installStatus() ==
                    InstallStatus.DOWNLOADED
                ) {
                    popupSnackbarForCompleteUpdate(ResourceUtils.getString(R.string.update_downloaded))
                } else if (
                    state.installStatus() == InstallStatus.INSTALLED
                ) {
                    if (mAppUpdateManager != null) {
                        mAppUpdateManager!!.unregisterListener(this)
                    }
                } else {
                    LogUtils.log("InstallStateUpdatedListener: state: " + state.installStatus())
                }
            }
        }

    /**
     * Displays the snackbar notification and call to action.
     * Needed only for Flexible app update
     */
    private fun popupSnackbarForCompleteUpdate(message: String) {

        // Anchored to the view with R.id.content. The Restart action calls completeUpdate, which
        // installs the downloaded flexible update.
        val snackbar = Snackbar.make(
            findViewById<View>(
                R.id.content
            ), message, Snackbar.LENGTH_SHORT
        )

        snackbar.setAction("Restart") {
            if (mAppUpdateManager != null) {
                mAppUpdateManager!!.completeUpdate()
            }
        }
        snackbar.setActionTextColor(ResourceUtils.getColor(R.color.colorPrimary))
        snackbar.show()
    }

    /**
     * Reads the current intent; only ACTION_SEND with type text/plain and non-blank text gets past
     * the checks.
     */
    private fun handleShare() {
        val action = intent.action
        val type = intent.type
        if (Intent.ACTION_SEND == action && type == "text/plain") {
            val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
            if (!sharedText.isNullOrBlank()) {
                if (sharedText.contains("youtu.be")) {
                    val data = intent.getStringExtra(Intent.EXTRA_SUBJECT)
                    intent.getStringExtra(Intent.EXTRA_TEXT)
                }
            }
        }
    }

    /**
     * Shows the recommend snackbar at most once per activity instance, and only when more than
     * three days separate the stored close time from now.
     */
    fun showSnackbar(type: Int) {
        val currentTimeMillis = MmkvHelper.decodeLong(
            "close_show_snackbar_time"
        )
        val isMoreThanThreeDaysApart = DateUtils.isMoreThanThreeDaysApart(
            currentTimeMillis,
            System.currentTimeMillis()
        )

        // isSnackbarShow is set after the first show and is not reset anywhere in this class.
        if (null != snackbar && !isSnackbarShow && isMoreThanThreeDaysApart) {
            snackbar!!.show(type)
            isSnackbarShow = true
        }
    }

    /**
     * Sticky: on registration in initView, the last posted UserStateEvent2 is delivered at once,
     * on the main thread.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onUserStateChanged(userStateEvent: UserStateEvent2) {

        val state = userStateEvent.state
        // Login loads user points, shows the login dialog when flagSecond is set, and fetches the
        // location. Logout logs in as a guest and clears the feed count badge.
        if (state == UserStateChange.LoginIn) {
            SocialLoginManager.getInstance().loadUserPoints(null)
            if (userStateEvent.flagSecond) {
                CustomDialogManager.getInstance().showLoginDialogOption(
                    this,
                    userStateEvent.flagFirst, mBind.mMainTab.currentTab
                )
            }
            LocationUtils.fetchLngAndLat(mContext)
        } else if (state == UserStateChange.LoginOut) {
            SocialLoginManager.getInstance().guestLogin(this, true)
            //退出登录后将ngobrol消息数清除
            SharedPrefs.putPref("feeds_news_num", 0)
            initTabBadge()
        }
        // Every state except ProfilSetting returns the tab bar, the home fragment and the pager to
        // position 0.
        if (userStateEvent.state != UserStateChange.ProfilSetting) {
            mBind.mMainTab.setCurrentTab(0)
            mHomeFragment.setCurrent(0)
            mBind.mViewPager2.setCurrentItem(0, false)

        }
    }

    /**
     * Selects the tab and the pager page together so they stay in step; onNewIntent passes only 0
     * to 4.
     */
    fun setPage(page: Int) {

        if (mBind.mViewPager2.childCount <= page && page < 0) {
            return
        }

        mBind.mMainTab.setCurrentTab(page)
        mBind.mViewPager2.setCurrentItem(page, false)
        if (page == 4) {
            SharedPrefs.getPref(
                "setting_profile_guide_show",
                "0"
            )
                .toString()
        }
    }

    /**
     * Re-runs checkDialogResume on the main thread for each EventDataHolder event.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun showEvent(holder: EventDataHolder) {

        // 在主线程中执行显示对话框的操作
        checkDialogResume()

    }

}
