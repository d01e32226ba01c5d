/*
 * Holds the global app config and the latest ad/user response, and pushes server data into
 * preferences, the user session and local storage. loadAppConfig loads the config cached in
 * preferences at once, then refreshes it from the network. loginAsGuest either creates a guest
 * user or, when a user id already exists, applies the response through applyAdResponse. Results
 * reach callers as EventBus posts rather than return values, so listeners must subscribe to
 * PlaceholderUtil, EmptyHolder and the other posted types.
 */
package app.config2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.me.common.bean.AdPicResponseBean;
import com.me.common.bean.GlobalAppConfigBean;
import com.me.topnews.bean.HubEntity;
import com.me.common.entity.UserBean;
import com.me.common.eventbus.LevelEvent;
import com.me.common.util.EmptyHolder;
import com.me.common.util.EmptyPlaceholder;
import com.me.common.util.EventFactory.UserStateChange;
import com.me.common.util.PlaceholderUtil;
import com.me.common.util.SharedPrefs;
import com.me.common.util.UserStateEvent2;
import com.me.module.other.push.AppConfigReceiver;

import app.config.ConfigConstants;

import java.util.List;

import app.net.RequestConfig;
import com.me.common.util.EventFactory;

import hub.HubEntityManager;

import utils.JsonUtils;
import utils.LogUtils;

import prefs.PrefsHelper;

import me.norvano.cpframe.ui.BaseApplication;

import app.network.ApiRepository2;

import observer.RequestObserver;

import storage.UserDataManager;

import app.account2.LoginManager2;

import app.userprofile.UserSession;


// 在AppConfigManager获取AppDataStore的时候，new AppDataStore()
public class AppDataStore {

  /**
   * Null until it is read from preferences, loaded, set by AppConfigManager or filled by a
   * successful config request.
   */
  private GlobalAppConfigBean.GlobalAppConfigEntity appConfig = null;
  private AdPicResponseBean adResponse = null;

  /**
   * Static helpers that write into a given store; the anonymous observers call them with
   * AppDataStore.this.
   */
  static void assignConfig(AppDataStore store, GlobalAppConfigBean.GlobalAppConfigEntity config) {
    store.appConfig = config;
  }

  static void assignAdResponse(AppDataStore store, AdPicResponseBean bean) {
    store.applyAdResponse(bean);
  }

  /**
   * Stamps the current session user's id onto each entity in place and returns the same list. A
   * null list passes through as null.
   */
  private List<HubEntity> attachUserId(Context context, List<HubEntity> entities) {
    String userId = UserSession.getInstance().getUser().getUserId();
    if (entities != null) {
      for (HubEntity hubEntity : entities) {
        hubEntity.setUserId(userId);
      }
    }
    return entities;
  }

  /**
   * Only non-empty lists reach HubEntityManager. Any exception, including one from reading the
   * session user, is printed and dropped so the caller goes on.
   */
  private void saveHubEntities(Context context, List<HubEntity> entities) {
    try {
      List<HubEntity> listItems = attachUserId(context, entities);
      if (listItems != null && listItems.size() > 0) {
        HubEntityManager.getInstance().saveEntities(listItems);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Expects a non-null response. The user name is replaced only when the response has a non-empty
   * one, while picture, score, level and the other fields are always overwritten.
   */
  private void applyAdResponse(AdPicResponseBean adResponse) {
    this.adResponse = adResponse;
    Context context = BaseApplication.getContext();
    SharedPrefs.putPref("feeds_news_num", adResponse.notification_count);
    SharedPrefs.putPref("ngobrol_redDot_isShow", adResponse.is_ngobrol_add);
    SharedPrefs.putStringValue("Save_Events_URL_key", adResponse.activity_url);
    PrefsHelper.putValue("TRENDING_COUNT_KEY", adResponse.trending_count);
    UserSession.getInstance().setGuestToken(adResponse.token);
    UserBean user = UserSession.getInstance().getUser();
    if (!TextUtils.isEmpty(adResponse.user_name)) {
      user.setUserName(adResponse.user_name);
    }
    user.setUserPic(adResponse.user_pic);
    user.setSendNews(adResponse.send_news);
    user.setIsSign(adResponse.is_sign);
    user.setUserScore(adResponse.user_score);
    user.setUserLevel(adResponse.user_level);
    user.setUserHonor(adResponse.user_honor);
    user.setUserMedal(adResponse.userMedal);
    user.setNextUpgradeScore(adResponse.nextUpgradeScore);
    // The sign flag is stored under a key that starts with the user id, so each user keeps a
    // separate value.
    SharedPrefs.putPref(user.getUserId() + ConfigConstants.PreI_UserIdSignData, user.getIsSign());

    // Records the anonymous user id only when the session has none yet and the server sent a
    // nonzero id.
    if (UserSession.getInstance().isUserIdEmpty() && adResponse.user_id != 0) {
      PrefsHelper.putString(context, "Asynous_userId", adResponse.user_id + "");
    }
    UserDataManager.getInstance().insertOrUpdateUser(user);
    saveHubEntities(context, adResponse.ListItems);
    LevelEvent.build().postSuccess();
  }

  /**
   * An empty pref returns null without caching. A parse failure is logged and leaves the field
   * null, so the next call reads preferences again.
   */
  public GlobalAppConfigBean.GlobalAppConfigEntity getAppConfig() {
    if (appConfig == null) {
      String configJson = (String) SharedPrefs.getPref("SPKey_GLOBAL_APP_CONFIG", "");
      if (configJson == null || TextUtils.isEmpty(configJson)) {
        return null;
      }
      try {
        appConfig = JsonUtils.fromJson(configJson,
            GlobalAppConfigBean.GlobalAppConfigEntity.class);
      } catch (Exception e) {
        LogUtils.log(e.getMessage());
      }
    }
    return appConfig;
  }

  /**
   * Replaces the field with the cached preference value before the request starts. PlaceholderUtil
   * is posted on error, failure and success alike, so listeners are notified whatever the outcome.
   */
  public void loadAppConfig(Context context) {
    String configJson = (String) SharedPrefs.getPrefFrom(context, "SPKey_GLOBAL_APP_CONFIG", "");
    appConfig = JsonUtils.fromJson(configJson, GlobalAppConfigBean.GlobalAppConfigEntity.class);
    ApiRepository2.getInstance().getAppConfig().doOnTerminate(
            () -> emptyAction())
        .subscribe(new RequestObserver() {
          @Override
          public void onError(Throwable e) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new PlaceholderUtil());
          }

          @Override
          public void onFailure(Throwable e) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new PlaceholderUtil());
          }

          @Override
          public void onSuccess(Object o) {
            GlobalAppConfigBean bean = (GlobalAppConfigBean) o;
            String configJson = JsonUtils.toJson(bean.configs);
            // Empty JSON is neither saved nor broadcast, yet the config from the response is still
            // assigned.
            if (!TextUtils.isEmpty(configJson)) {
              SharedPrefs.putPref("SPKey_GLOBAL_APP_CONFIG", configJson);
              Intent intent = new Intent(context, AppConfigReceiver.class);
              intent.putExtra("data_app_list", configJson);
              context.sendBroadcast(intent);
            }
            AppDataStore.assignConfig(AppDataStore.this, bean.configs);
            org.greenrobot.eventbus.EventBus.getDefault().post(new PlaceholderUtil());
          }
        });
  }

  private static void emptyAction() throws Exception {
  }

  public void loginAsGuest(Context context) {
    ApiRepository2.getInstance().visitorLogin(context).subscribe(new RequestObserver<Object>() {
      @Override
      public void onError(Throwable e) {
        LogUtils.log(this, "onFailure: e==" + e);
      }

      @Override
      public void onSuccess(Object o) {
        if (o != null && o instanceof String) {
          AdPicResponseBean adPicResponseBean =
              JsonUtils.fromJson((String) o, AdPicResponseBean.class);
          // With no user id yet, a fresh UserBean is built from the response and logged in as a
          // new user. The full response is not applied in this branch, so adResponse keeps its
          // previous value.
          if (UserSession.getInstance().isUserIdEmpty()) {
            UserBean user = new UserBean();
            user.setUserId(adPicResponseBean.user_id + "");
            PrefsHelper.putString(BaseApplication.getContext(), "Asynous_userId",
                adPicResponseBean.user_id + "");
            user.setUserName(adPicResponseBean.user_name);
            user.setUserPic(adPicResponseBean.user_pic);
            user.setMobile(adPicResponseBean.mobile);
            user.setToken(adPicResponseBean.token);
            LoginManager2.getInstance().onLoginSuccess(user, 10);
            RequestConfig.getInstance().refresh();
            org.greenrobot.eventbus.EventBus.getDefault().post(new UserStateEvent2(EventFactory.UserStateChange.LoginIn));
            org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyPlaceholder());
          } else {
            AppDataStore.assignAdResponse(AppDataStore.this, adPicResponseBean);
          }
          // Posted after either branch, but not when the result is not a String.
          org.greenrobot.eventbus.EventBus.getDefault().post(new EmptyHolder());
        } else {
          LogUtils.log(this, "guest login failed:");
        }
      }
    });
  }

  public AdPicResponseBean getAdResponse() {
    return adResponse;
  }

  public void setAppConfig(GlobalAppConfigBean.GlobalAppConfigEntity appConfig) {
    this.appConfig = appConfig;
  }
}
