// Stand-in for the AppsFlyer SDK's old static API (com.appsflyer, 2.x/3.x), which no registry
// here serves (the served 6.x has another API). Written from the project's callers. An analytics
// SDK: this one keeps the key and counts the launches it is told of, and sends nothing.
package com.appsflyer;

import android.content.Context;

public class AppsFlyerLib {
    private static String appsFlyerKey;
    private static int trackedLaunches;
    private static AppsFlyerConversionListener conversionListener;

    public static void setAppsFlyerKey(String key) {
        appsFlyerKey = key;
    }

    public static String getAppsFlyerKey() {
        return appsFlyerKey;
    }

    /** Records an app launch for the key set. */
    public static void sendTracking(Context context) {
        trackedLaunches++;
    }

    public static int getTrackedLaunches() {
        return trackedLaunches;
    }

    /** Keeps the listener; with no attribution service there is no conversion data to deliver. */
    public static void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        conversionListener = listener;
    }
}
