/*
 * Process-wide application object. On start it sets up analytics, social sign-in kits, the image
 * loader, crash logging, shared settings and the in-app language, and it clears cached news rows.
 * Static members make it a shared access point: getApp hands out the single instance,
 * getDaoSession and getDaoMaster lazily open one shared database session, and getLanguage reads
 * the locale from that instance's resources. Memory callbacks empty the image loader's memory
 * cache. The instance state comes either from onCreate or from the fallback that getApp builds.
 */
package com.me.topnews.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Debug;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.daldavex.norvano.R;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.me.topnews.constant.Constants;
import com.me.topnews.dao.DaoMaster;
import com.me.topnews.dao.DaoSession;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.interfaces.SwitchLanguageObservable;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.CrashHandlerManager;
import com.me.topnews.util.DataCleanManger;
import com.me.topnews.util.SwitchLanguageSettingUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.FIFOLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;

import io.fabric.sdk.android.Fabric;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.norvano.cpframe.ui.BaseApplication;

public class AppApplication extends MultiDexApplication {
    private static AppApplication mAppApplication;
    private SwitchLanguageObservable switchLangObs;
    /**
     * Upper bound for the image memory cache: 16 MB.
     */
    private static final int MAX_NORMAL_CACHE_SIZE = 1024 * 1024 * 16;
    private static DaoMaster daoMaster;
    private static DaoSession daoSession;
    private DataCleanManger cleanManger = null;
    private static String TAG = "AppApplication";
    public static String TOP_NEWS_TAG = "top_news_info";
    public static String TOP_NEWS_DB = "top_news_db";
    public static String SYSTEM = "Important";
    public List<String> strList;

    private Tracker mTracker;
    /**
     * Gets the default {@link Tracker} for this application.
     *
     * @return tracker
     */
    synchronized public Tracker getDefaultTracker() {
        // The tracker is built once, on the first call; the method is synchronized so concurrent
        // first callers share one tracker.
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.global_tracker);
            mTracker.enableAdvertisingIdCollection(true);
        }
        return mTracker;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        // Called here only to create the tracker during start-up.
        getDefaultTracker();
        //init Facebook
        FacebookSdk.sdkInitialize(this);

        //init Twitter
        TwitterAuthConfig authConfig = new TwitterAuthConfig(
                Constants.TWITTER_CONSUMER_KEY,
                Constants.TWITTER_CONSUMER_SECRET);
        // The key and secret from Constants are handed straight to the Twitter kit registered with
        // Fabric.
        Fabric.with(this, new Twitter(authConfig));

        initImageLoader(getApplicationContext());
        // Must be assigned before getDefaultCacheSize runs, because that method passes
        // mAppApplication as its context.
        mAppApplication = this;
        CrashHandlerManager crashHandlerManager = CrashHandlerManager.getInstance();
        crashHandlerManager.init(getApplicationContext()); //bug日志收集
        settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        getDefaultCacheSize();
        // The default 0 is used when no language choice has been stored.
        int languageId = ConfigManager.getIntValue(this, "language_choice_id", 0);
        SystemUtil.getWithinAppLocale(getApplicationContext(), languageId);
        //语言设置相关
        SwitchLanguageSettingUtil.init(this);
        languageSetting = SwitchLanguageSettingUtil.get();
        switchLangObs = new SwitchLanguageObservable();

        NewsDBHelper.getInstance(this).ClearNewsCache();
        getLargeMemery();
    }

    public void MyLog(String str) {
        Tools.Info(getClass().getSimpleName(), str);
    }

    public void getLargeMemery() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        int memorysize = activityManager.getMemoryClass();                                                // 得到最大内存
        int largememorysize = activityManager.getLargeMemoryClass();                                // 得到大内存
        Tools.Info("getLargeMemery", ">>>>memory: " + memorysize + " large memory: " + largememorysize);

        long nativeHeapSize = Debug.getNativeHeapAllocatedSize();    // 已分配
        nativeHeapSize = nativeHeapSize / 1024 / 1024;
        Tools.Info("getLargeMemery", "getNativeHeapAllocatedSize=" + nativeHeapSize);

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the moderate running level clears images held in memory, while garbage collection
        // is requested at every level.
        if (level == TRIM_MEMORY_RUNNING_MODERATE) {
            ImageLoader.getInstance().clearMemoryCache();
        }
        System.gc();
    }

    public void onLowMemory() {
        super.onLowMemory();
        ImageLoader.getInstance().clearMemoryCache();
        System.gc();
    }

    protected void attachBaseContext(Context base) {
        // MultiDex is installed before super so that classes in secondary dex files can load
        // during start-up.
        MultiDex.install(base);
        super.attachBaseContext(base);
    }

    private SharedPreferences settings;
    private SwitchLanguageSettingUtil languageSetting;

    public SwitchLanguageSettingUtil getLanguageSetting() {
        return languageSetting;
    }

    public SwitchLanguageObservable getSwitchLangObs() {
        return switchLangObs;
    }

    public List<String> getStrList() {
        if (strList == null) {
            strList = new ArrayList<String>();
        }
        return strList;
    }

    private void getDefaultCacheSize() {
        try {
            // The measurement runs only while the flag is unset. Once the flag is saved as true,
            // later launches leave DEFAULTCACHESIZE at the size measured on that first run.
            boolean HASGETDEFAULTCACHESIZE = ConfigManager.getBooleanValue(mAppApplication, "HASGETDEFAULTCACHESIZE", false);
            if (!HASGETDEFAULTCACHESIZE) {
                cleanManger = new DataCleanManger();
                Long cacheSize = DataCleanManger.getTotalCacheSize(this);
                ConfigManager.setLongValue(mAppApplication, "DEFAULTCACHESIZE", cacheSize);
                ConfigManager.setBooleanValue(mAppApplication, "HASGETDEFAULTCACHESIZE", true);
                Tools.debugger(TAG, "totalCacheSize:" + cacheSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐式得到Application
     */
    public static AppApplication getApp() {
        // The manifest starts com.me.common.app.App (a BaseApplication), not this class: wrap the
        // running app's context once, with the fields onCreate would set and the image loader its screens use,
        // and run none of the rest of onCreate's start-up.
        if (mAppApplication == null) {
            AppApplication app = new AppApplication();
            // attachBaseContext is what gives this hand-made instance a working Context. Without
            // it, getSharedPreferences and getResources would have no base to delegate to.
            app.attachBaseContext(BaseApplication.getContext());
            initImageLoader(app);
            app.settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
            SwitchLanguageSettingUtil.init(app);
            app.languageSetting = SwitchLanguageSettingUtil.get();
            app.switchLangObs = new SwitchLanguageObservable();
            // The instance is published only after every field is set, so later calls get the
            // filled instance and skip this block.
            mAppApplication = app;
        }
        return mAppApplication;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static void initImageLoader(Context context) {
        long maxMemory = Runtime.getRuntime().maxMemory();

        // The memory cache is 15% of the heap limit, capped at MAX_NORMAL_CACHE_SIZE. A 64 MB heap
        // gives about 9.6 MB; a 256 MB heap would give 38.4 MB, which is cut to 16 MB.
        int memoryCacheSize = (int) (0.15f * maxMemory);

        if (memoryCacheSize > MAX_NORMAL_CACHE_SIZE) {
            memoryCacheSize = MAX_NORMAL_CACHE_SIZE;// 不超过上限
        }
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .memoryCache(new FIFOLimitedMemoryCache(memoryCacheSize))
                .diskCacheFileNameGenerator(new Md5FileNameGenerator()) // md5加密
                .diskCacheSize(80 * 1024 * 768) // 60M sd卡上面，所以可以设置大一点
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        // ImageLoader ignores a second init once it is configured, so a later call from getApp
        // keeps the first configuration.
        ImageLoader.getInstance().init(config);
    }

    public static DaoSession getDaoSession(Context context) {

        // The session and the master are both static and opened once; the first caller's context
        // is used, and later contexts are ignored.
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }

        return daoSession;
    }

    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, Constants.DB_NAME, null);
            // getWritableDatabase creates or opens the file named by Constants.DB_NAME, so the
            // first call does disk work on the caller's thread.
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    public static String getLanguage() {
        // This goes through getApp, so it also works when onCreate never ran on this class.
        Resources resources = AppApplication.getApp().getResources();
        Configuration configuration = resources.getConfiguration();
        Locale locale = configuration.locale;
        String language = locale.getLanguage();
        Tools.debugger("top_news", language);
        return language;
    }

    public static boolean isAppOnForeground(Context context) {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // The system can return null here, which is treated as not in the foreground.
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }

        return false;
    }

}
