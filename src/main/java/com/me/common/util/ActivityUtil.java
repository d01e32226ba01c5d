package com.me.common.util;

import android.content.Context;

import com.me.mvvm.ui.activity.MainActivity;

import me.norvano.cpframe.ui.ActivityTracker;

/**
 * Questions about the app's open screens.
 */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /** True when the main screen is open in the app's activity stack. */
    public static boolean isMainActivityRunning(Context context) {
        return ActivityTracker.getInstance().containsActivity(MainActivity.class);
    }
}
