/*
 * Holds startup data from the server for the whole process. applyInitBean takes the init response,
 * saves its ad slot, global config, splash list and chest timestamp to shared preferences, keeps
 * copies in memory, hands campaigns to MainEventManager and then posts InitEvent success. Config
 * and ad data live in an AppDataStore that each accessor creates on first use, so callers need no
 * setup call. checkVersion compares the installed version code against that config.
 */
package app.config2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.me.common.bean.AdPicResponseBean;
import com.me.common.bean.GlobalAppConfigBean;
import com.me.common.entity.MainEventBean;
import com.me.common.eventbus.InitEvent;
import com.me.common.manager.CustomDialogManager;
import com.me.common.util.DeviceIdFallback;
import com.me.common.util.EventDataHolder;
import com.me.common.util.NewsViewCache;
import com.me.common.util.PlaceholderUtil;
import com.me.common.util.SharedPrefs;
import com.me.module.main.profile.balance.bean.SignRecordBean;
import com.me.module.main.profile.event.entity.MainEventData;
import com.me.module.other.launcher.bean.NorvanoInitBean;
import com.me.module.other.launcher.bean.HomeEventBean;
import com.me.module.other.launcher.bean.SplashBean;
import com.me.module.other.push.AppConfigReceiver;

import app.userprofile.UserSession;

import java.util.List;

import utils.JsonUtils;

import me.norvano.cpframe.ui.BaseApplication;

import mainevent.MainEventManager;

public class AppConfigManager {

  private List<SplashBean> splashList;

  /**
   * Created on demand by each method that touches it, then shared for the life of this singleton.
   */
  private AppDataStore sessionStore = null;

  private static volatile AppConfigManager instance;

  SignRecordBean nextOpenChest;
  SignRecordBean nextSignIn;
  private String slotId;
  private ArrayMap<Integer, HomeEventBean> homeEvents;

  /**
   * Double-checked locking: the volatile field lets the unsynchronized first read see a fully
   * built instance. The second check inside the lock stops two threads from each creating one.
   */
  public static AppConfigManager getInstance() {
    if (instance == null) {
      synchronized (AppConfigManager.class) {
        if (instance == null) {
          instance = new AppConfigManager();
        }
      }
    }
    return instance;
  }

  /**
   * A non-empty campaign list replaces the manager's events, enables the event dialog and posts
   * the list on the EventBus. A missing wrapper or a null or empty list clears the existing events
   * instead.
   */
  private void dispatchCampaigns(NorvanoInitBean bean) {
    MainEventData eventsBean = bean.campaignlist;
    if (eventsBean != null) {
      List<MainEventBean> events = eventsBean.getList();

      if (events != null && events.size() > 0) {
        MainEventManager.getInstance().setEvents(events);
        CustomDialogManager.getInstance().enableEventDialog();
        EventDataHolder eventDataHolder = new EventDataHolder();
        eventDataHolder.setEventData(eventsBean);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventDataHolder);
      } else {
        MainEventManager.getInstance().clearEvents();
      }
    } else {
      MainEventManager.getInstance().clearEvents();
    }
  }

  public GlobalAppConfigBean.GlobalAppConfigEntity getAppConfig() {
    if (sessionStore == null) {
      sessionStore = new AppDataStore();
    }
    return sessionStore.getAppConfig();
  }

  public void loadConfig(Context mContext) {
    if (sessionStore == null) {
      sessionStore = new AppDataStore();
    }
    sessionStore.loadAppConfig(mContext);
  }

  public ArrayMap<Integer, HomeEventBean> getHomeEvents() {
    return homeEvents;
  }


  public void refreshSession(Context mContext) {
    if (sessionStore == null) {
      sessionStore = new AppDataStore();
    }
    sessionStore.loginAsGuest(mContext);
  }

  public SignRecordBean getNextOpenChest() {
    return nextOpenChest;
  }

  public SignRecordBean getNextSignIn() {
    return nextSignIn;
  }

  public AdPicResponseBean getAdPicResponse() {
    if (sessionStore == null) {
      sessionStore = new AppDataStore();
    }
    return sessionStore.getAdResponse();
  }


  /**
   * Returns 2 for a forced update, 1 for an optional one, 0 otherwise. Example: current 30,
   * minimum 32 gives 2; current 30, minimum 28, latest 31 gives 1. If a parse fails, that value
   * stays 0; a failed minimum means a forced update cannot trigger.
   */
  public int checkVersion(Context context) {
    GlobalAppConfigBean.GlobalAppConfigEntity bean = getAppConfig();
    if (bean == null) {
      return 0;
    }
    int currentVersionCode = DeviceIdFallback.getAppVersionCode(context);
    String serverVersionCodeStr = bean.getVersionCode();
    String nativeVersionCodeStr = bean.getMinVersionCode();
    int serverVersionCode = 0;
    int nativeVersionCode = 0;
    try {
      serverVersionCode = Integer.valueOf(serverVersionCodeStr);
    } catch (Exception e) {

    }
    try {
      nativeVersionCode = Integer.valueOf(nativeVersionCodeStr);
    } catch (Exception e) {

    }

    // The minimum is tested first, so current 30 with minimum 32 and latest 35 returns 2, not 1.
    if (currentVersionCode < nativeVersionCode) {
      return 2; // 版本过低需要强制更新
    } else if (currentVersionCode < serverVersionCode) {
      return 1; // 版本过低需要提示性更新
    } else {
      return 0; // 版本正常，不需要更新
    }
  }

  public void setAppConfig(GlobalAppConfigBean.GlobalAppConfigEntity config) {
    if (sessionStore == null) {
      sessionStore = new AppDataStore();
    }
    sessionStore.setAppConfig(config);
  }

  public void setHomeEvents(ArrayMap<Integer, HomeEventBean> homeEvents) {
    this.homeEvents = homeEvents;
  }

  /**
   * A null bean returns early, so InitEvent success is not posted in that case.
   */
  public void applyInitBean(NorvanoInitBean bean) {
    if (bean == null) {
      return;
    }
    String slotId = bean.slotId;
    if (slotId != null) {
      SharedPrefs.putPref("SPKey_adv_splash_slotId", slotId);
      this.slotId = slotId;
    }
    GlobalAppConfigBean configlist = bean.configlist;
    if (configlist != null) {
      String AppConfigStr = JsonUtils.toJson(configlist.configs);
      // Config JSON is saved and broadcast to AppConfigReceiver only when it serializes to
      // non-empty text. The in-memory copy is set and PlaceholderUtil is posted either way.
      if (!TextUtils.isEmpty(AppConfigStr)) {
        SharedPrefs.putPref("SPKey_GLOBAL_APP_CONFIG", AppConfigStr);
        Intent intent = new Intent(BaseApplication.getContext(), AppConfigReceiver.class);
        intent.putExtra("data_app_list", AppConfigStr);
        BaseApplication.getContext().sendBroadcast(intent);
      }
      setAppConfig(bean.configlist.configs);
      org.greenrobot.eventbus.EventBus.getDefault().post(new PlaceholderUtil());
    }
    List<SplashBean> mSplashList = bean.splashlist;
    // A null or empty list blanks the stored pref but leaves the in-memory splashList holding its
    // previous value.
    if (mSplashList != null && mSplashList.size() > 0) {
      SharedPrefs.putPref("SPKey_splash_list", JsonUtils.toJson(bean.splashlist));
      splashList = bean.splashlist;
    } else {
      SharedPrefs.putPref("SPKey_splash_list", "");
    }

    // Overwritten even when null. The timestamp pref key ends with the current user id, so each
    // user keeps a separate value.
    nextOpenChest = bean.nextopenchests;
    if (nextOpenChest != null) {
      SharedPrefs.putPref("next_diamond_timestamp" + UserSession.getInstance().getUserId(),
          bean.nextopenchests.next_timestamp);
      NewsViewCache.lastUpdateTime = bean.nextopenchests.next_timestamp;
    }

    nextSignIn = bean.nextsignin;
    dispatchCampaigns(bean);
    // Posted last, after config, splash, chest, sign-in and campaign state are all in place.
    InitEvent.buid().postSuccess();
  }
}
