package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import java.io.File;
import java.util.Locale;

/**
 * Device facts sent when the offers SDK registers.
 */
public class DeviceInfo {

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /** The user-visible device name, the model where none is set. */
    public static String getBluetoothName(Context context) {
        String name = Settings.Secure.getString(context.getContentResolver(), "bluetooth_name");
        return name == null ? Build.MODEL : name;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /** First install time of this app in seconds, "0" when it cannot be read. */
    public static String getInstallTime(Context context) {
        try {
            long millis = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return String.valueOf(millis / 1000);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** 1 when an su binary is present in a usual place, 0 otherwise. */
    public static int getRootStatus() {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/"}) {
            if (new File(dir + "su").exists()) {
                return 1;
            }
        }
        return 0;
    }
}
