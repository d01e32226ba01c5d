package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import me.norvano.cpframe.ui.BaseApplication;

/**
 * Values kept in the app's default SharedPreferences file. The overloads without a Context use
 * the application context.
 */
public class PrefsHelper {
    private static final String USER_ID_KEY = "user_id";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    private static SharedPreferences prefs() {
        return prefs(BaseApplication.getContext());
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static int getIntFromContext(Context context, String key, int defValue) {
        return getInt(context, key, defValue);
    }

    public static int getIntPref(Context context, String key, int defValue) {
        return getInt(context, key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void put(String key, int value) {
        putInt(key, value);
    }

    public static void putValue(String key, int value) {
        putInt(key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static String getString(String key) {
        return prefs().getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getUserId(Context context) {
        return getString(context, USER_ID_KEY);
    }

    public static void saveUserId(Context context, String userId) {
        putString(context, USER_ID_KEY, userId);
    }
}
