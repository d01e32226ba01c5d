// Stand-in for the TopOn (AnyThink) ad SDK (com.anythink), which no public registry serves.
// Written from the project's callers. An ad SDK: this one serves a plain placeholder ad at once for every
// request.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static boolean initialized;
    private static boolean networkLogDebug;
    private static String appId;

    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static boolean isNetworkLogDebug() {
        return networkLogDebug;
    }

    /** Checks the integration of the ad networks; the stand-in has none to check. */
    public static void integrationChecking(Context context) {
    }

    public static String getAppId() {
        return appId;
    }
}
