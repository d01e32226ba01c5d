package com.me.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.userprofile.UserSession;
import me.norvano.cpframe.ui.BaseApplication;

/**
 * The app's key-value settings, kept in one SharedPreferences file. The Object forms store and
 * read a value of the same type as the value or default passed in.
 */
public final class SharedPrefs {

    private static final String FILE_NAME = "norvano_prefs";

    private SharedPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(BaseApplication.getContext());
    }

    public static void putPref(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object getPref(String key, Object defaultValue) {
        return getPrefFrom(BaseApplication.getContext(), key, defaultValue);
    }

    public static Object getPrefFrom(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static boolean containsPref(String key) {
        return prefs().contains(key);
    }

    public static void removePref(String key) {
        prefs().edit().remove(key).apply();
    }

    /** Stores the list as JSON under the key. */
    public static void putList(String key, List<String> list) {
        prefs().edit().putString(key, new Gson().toJson(list)).apply();
    }

    /** The list stored under the key, or an empty list. */
    public static List<String> getList(String key) {
        String json = prefs().getString(key, null);
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<String>() : list;
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putIntValue(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static int getIntValue(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putStringValue(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getStringValue(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putIntTo(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static int getIntFrom(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    /** Per-user key of the "email is bound" flag: the user id followed by "IsBindEmail". */
    public static String getBindEmailKey() {
        return UserSession.getInstance().getUserId() + "IsBindEmail";
    }

    /** Per-user key: the user id, the key and the id run together, e.g. "42Reply_MessageId_Min0". */
    public static String buildUserKey(String key, int id) {
        return UserSession.getInstance().getUserId() + key + id;
    }
}
