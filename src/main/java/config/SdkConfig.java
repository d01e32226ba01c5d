package config;

import android.content.Context;
import android.text.TextUtils;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.io.File;
import java.util.concurrent.TimeUnit;

import ads.AdvertisingIdUtils;
import app.userprofile.UserSession;
import http.HttpClientBuilder;
import net.youmi.overseas.offers.YoumiOffersSdk;
import net.youmi.overseas.offers.mvp.model.ConfigEntity;

public class SdkConfig {

	public static boolean debugMode;

	/**
	 * Starts at 1 until setLogLevel changes it.
	 */
	private static int logLevel = 1;
	private static boolean enabled;
	private static Context context;
	private static  String cacheDirPath;
	private static HttpClientBuilder httpClient;
	public static Context getContext() {
		return context;
	}

	public static void init(Context context, String cacheDirPath) {
		SdkConfig.context = context;
		SdkConfig.cacheDirPath = cacheDirPath;

	}



	public static void setHttpClient(HttpClientBuilder httpClientBuilder) {
		httpClient = httpClientBuilder;
	}

	public static void setEnabled(boolean enabled) {
		SdkConfig.enabled = enabled;
	}

	/**
	 * Built on first request, with 10-second connect, read and write timeouts. This happens only
	 * if setHttpClient has not already supplied a client.
	 */
	public static HttpClientBuilder getHttpClient() {
		if (httpClient == null) {
			httpClient = new HttpClientBuilder.Builder("v_config")
					.setConnectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
					.setReadTimeout(10 * 1000, TimeUnit.MILLISECONDS)
					.setWriteTimeout(10 * 1000, TimeUnit.MILLISECONDS).build();
		}
		return httpClient;
	}

	public static void setLogLevel(int logLevel) {
		SdkConfig.logLevel = logLevel;
	}





	public static int getLogLevel() {
		return logLevel;
	}

	/**
	 * With no path from init, falls back to "ttad_dir" under the app files dir. Without a context
	 * from init, the exception is caught and the empty or null path is returned.
	 */
	public static String getCacheDir() {
		if (TextUtils.isEmpty(cacheDirPath)) {
			try {
				File file = new File(getContext().getFilesDir(),"ttad_dir");
				if (!file.exists())
					file.mkdirs();
				cacheDirPath = file.getAbsolutePath();
			} catch (Throwable throwable) {
				throwable.printStackTrace();
			}
		}
		return cacheDirPath;
	}

	public static boolean isDebugMode() {

		return debugMode;
	}

	public static boolean isEnabled() {
		return enabled;
	}

	/*
	 * The offer wall's settings for the signed-in session: ids and keys from the SDK start and
	 * the device registration, and the style config from the server (kept across launches).
	 */

	private static final String PREFS_NAME = "youmi_sdk_config";
	private static final String KEY_USER_ID = "user_id";
	private static final String KEY_CONFIG = "config";

	private static volatile SdkConfig instance;

	public static SdkConfig getInstance() {
		if (instance == null) {
			synchronized (SdkConfig.class) {
				if (instance == null) {
					instance = new SdkConfig();
				}
			}
		}
		return instance;
	}

	public String appId;
	public String userId;
	public String token;
	public String signKey;
	public String adAppId;
	public String adPlacementId;
	public ConfigEntity themeConfig;
	public ConfigEntity categoryConfig;
	private ConfigEntity config;
	private String gaid;

	private static SharedPreferences prefs() {
		return YoumiOffersSdk.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public String getAppId() {
		return appId;
	}

	/** The offer-wall user id, stored so it is known again after a restart. */
	public void saveUserId(String userId) {
		this.userId = userId;
		prefs().edit().putString(KEY_USER_ID, userId).apply();
	}

	public String getUserId() {
		if (TextUtils.isEmpty(userId)) {
			userId = prefs().getString(KEY_USER_ID, "");
		}
		return userId;
	}

	/** Key under which the installed-package list of the current offer-wall user is stored. */
	public String getPackageListKey() {
		return getUserId();
	}

	/** The host app's session token, sent when the device registers with the offer wall. */
	public String getAccessToken() {
		return UserSession.getInstance().getToken();
	}

	/** The host app's user id. */
	public String getThirdUid() {
		return UserSession.getInstance().getUserId();
	}

	/** The Google advertising id, read once; "" when it cannot be read. */
	public String getGaid() {
		if (TextUtils.isEmpty(gaid)) {
			try {
				gaid = AdvertisingIdUtils.getAdvertisingId(YoumiOffersSdk.getApp());
			} catch (Exception e) {
				gaid = "";
			}
		}
		return gaid;
	}

	/** Keeps the server's style config (memory and disk); it styles the title bars and buttons. */
	public void saveConfig(ConfigEntity entity) {
		config = entity;
		themeConfig = entity;
		categoryConfig = entity;
		prefs().edit().putString(KEY_CONFIG, new Gson().toJson(entity)).apply();
	}

	public ConfigEntity getConfig() {
		if (config == null) {
			String json = prefs().getString(KEY_CONFIG, null);
			if (!TextUtils.isEmpty(json)) {
				config = new Gson().fromJson(json, ConfigEntity.class);
			}
		}
		return config;
	}

	/** Style of the buttons in the task lists (same config). */
	public ConfigEntity getButtonStyle() {
		return getConfig();
	}

	/** Style of the task detail buttons (same config). */
	public ConfigEntity getTaskButtonConfig() {
		return getConfig();
	}
}
