package com.me.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.daldavex.norvano.R;

import app.userprofile.UserSession;

/**
 * Network state from the ConnectivityManager, and the user parameter added to web page URLs.
 */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    /** True on Wi-Fi, where images and pages load in full. */
    public static boolean isNetworkReachable(Context context) {
        return isWifi(context);
    }

    public static boolean isWifi(Context context) {
        return isConnectedType(context, ConnectivityManager.TYPE_WIFI);
    }

    public static boolean isEthernet(Context context) {
        return isConnectedType(context, ConnectivityManager.TYPE_ETHERNET);
    }

    private static boolean isConnectedType(Context context, int type) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == type;
    }

    /** Shows the network error toast when there is no connection. */
    public static boolean checkNetworkOrToast(Context context) {
        boolean connected = isNetworkConnected(context);
        if (!connected) {
            ToastUtils.postToast(R.string.net_error);
        }
        return connected;
    }

    /** "WIFI", "MOBILE", another type name, or "NONE". */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName();
    }

    public static String getCurrentNetType(Context context) {
        return getNetworkType(context);
    }

    /** The URL with the signed-in user's id added as the userId parameter. */
    public static String appendUserParams(String url) {
        if (url == null) {
            return null;
        }
        return url + (url.contains("?") ? "&" : "?") + "userId=" + UserSession.getInstance().getUserId();
    }

    public static String buildUrl(String url) {
        return appendUserParams(url);
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
