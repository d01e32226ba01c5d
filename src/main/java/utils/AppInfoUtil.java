package utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.webkit.WebSettings;

/**
 * Facts about the installed app and the device it runs on.
 */
public class AppInfoUtil {

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    /** The versionName of the installed package, "" when it cannot be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }

    /** False where the system WebView is missing or cannot start. */
    public static boolean canUseWebView(Context context) {
        try {
            WebSettings.getDefaultUserAgent(context);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Web pages skip the cache in debuggable builds. */
    public static boolean shouldBypassCache(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
