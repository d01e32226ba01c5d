package com.me.topnews.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * A stable id for this install: the ANDROID_ID, else a random UUID kept in preferences.
 */
public class DeviceUniquId {
    private static final String PREFS = "device_uniqu_id";
    private static final String KEY = "id";
    private static String cached;

    public static synchronized String getID(Context context) {
        if (cached != null) {
            return cached;
        }
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(id)) {
            SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            id = sp.getString(KEY, null);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString(KEY, id).apply();
            }
        }
        cached = id;
        return id;
    }
}
