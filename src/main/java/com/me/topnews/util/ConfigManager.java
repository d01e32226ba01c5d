package com.me.topnews.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.me.topnews.app.AppApplication;
import com.me.topnews.constant.Constants;

/**
 * The app's settings store: typed values in the SharedPreferences file Constants.PUSHNEWS, longs
 * under keys of their own (a channel's int top news id and long refresh time share the channel id).
 * The forms without a Context use the application.
 */
public class ConfigManager {
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_LOGIN_NAME = "user_login_username";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(Constants.PUSHNEWS, Context.MODE_PRIVATE);
    }

    private static Context app() {
        return AppApplication.getApp();
    }

    public static int getIntValue(String key) {
        return getIntValue(app(), key, 0);
    }

    public static int getIntValue(Context context, String key) {
        return getIntValue(context, key, 0);
    }

    public static int getIntValue(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void setIntValue(String key, int value) {
        setIntValue(app(), key, value);
    }

    public static void setIntValue(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getStringValue(String key) {
        return getStringValue(app(), key, "");
    }

    public static String getStringValue(Context context, String key) {
        return getStringValue(context, key, "");
    }

    public static String getStringValue(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setStringValue(String key, String value) {
        setStringValue(app(), key, value);
    }

    public static void setStringValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(String key, boolean defValue) {
        return getBooleanValue(app(), key, defValue);
    }

    public static boolean getBooleanValue(Context context, String key) {
        return getBooleanValue(context, key, false);
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBooleanValue(String key, boolean value) {
        setBooleanValue(app(), key, value);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static long getLongValue(Context context, String key, long defValue) {
        return prefs(context).getLong("long_" + key, defValue);
    }

    public static void setLongValue(Context context, String key, long value) {
        prefs(context).edit().putLong("long_" + key, value).apply();
    }

    /** The signed-in user's id, "" when nobody is signed in. */
    public static String getUserId(Context context) {
        return getStringValue(context, KEY_USER_ID, "");
    }

    public static void setUserId(Context context, String userId) {
        setStringValue(context, KEY_USER_ID, userId);
    }

    public static void setUserLoginUserName(Context context, String userName) {
        setStringValue(context, KEY_USER_LOGIN_NAME, userName);
    }

    public static void setAppTitle(Context context, String title) {
        setStringValue(context, Constants.APP_TITLE_KEY, title);
    }
}
