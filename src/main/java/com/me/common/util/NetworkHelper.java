package com.me.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.daldavex.norvano.R;

import app.userprofile.UserSession;
import me.norvano.cpframe.ui.BaseApplication;

/**
 * Network state checks and the user parameters added to the app's web page links.
 */
public final class NetworkHelper {

    private NetworkHelper() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            context = BaseApplication.getContext();
        }
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** True when a network connection is up. A null context stands for the application's. */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * True when the connection is Wi-Fi, the network on which pictures are always loaded
     * whatever the picture-saving setting says.
     */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Like isNetworkConnected, and tells the user with a toast when there is no connection. */
    public static boolean checkNetworkOrToast(Context context) {
        if (isNetworkConnected(context)) {
            return true;
        }
        ToastUtils.postToast(R.string.the_network_is_not_connected_please_check_your_network_settings);
        return false;
    }

    /** "wifi", "mobile", or "none" when there is no connection (sent as NETWORKSTATE). */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    /** Adds the signed-in user's id and token to a web page link. */
    public static String appendUserParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        UserSession session = UserSession.getInstance();
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("userId", session.getUserId());
        builder.appendQueryParameter("token", session.getToken());
        return builder.build().toString();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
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

    public static String getCurrentNetType(Context context) {
        return getNetworkType(context);
    }

    public static String buildUrl(String url) {
        return appendUserParams(url);
    }
}
