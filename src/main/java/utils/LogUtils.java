package utils;

import android.util.Log;

/**
 * Log lines under the tag "LogUtils", or under a caller's tag: a string, or the simple class name
 * of any other object passed as the tag.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void log(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(Object tag, String msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public static void logMessage(String msg) {
        log(msg);
    }

    public static void debug(String msg) {
        log(msg);
    }

    public static void debug(Object tag, String msg) {
        log(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(Object tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }

    public static void error(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }

    public static void e(Throwable e) {
        error(e);
    }

    private static String tagOf(Object tag) {
        if (tag == null) {
            return TAG;
        }
        return tag instanceof String ? (String) tag : tag.getClass().getSimpleName();
    }
}
