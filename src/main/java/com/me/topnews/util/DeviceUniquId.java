package com.me.topnews.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.security.SecureRandom;

/**
 * A stable id for this install, in decimal: from the ANDROID_ID, else a random number kept in
 * preferences. It is the anonymous user's id, which UserData.getIntId reads as an int.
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
        if (!TextUtils.isEmpty(id)) {
            id = String.valueOf(id.hashCode() & Integer.MAX_VALUE);
        } else {
            SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            id = sp.getString(KEY, null);
            if (TextUtils.isEmpty(id)) {
                id = String.valueOf(new SecureRandom().nextInt(Integer.MAX_VALUE));
                sp.edit().putString(KEY, id).apply();
            }
        }
        cached = id;
        return id;
    }
}
