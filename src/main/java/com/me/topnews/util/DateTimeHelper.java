package com.me.topnews.util;

import android.text.TextUtils;

import app.util.DateUtils;

/**
 * Times of the old lists, from Unix seconds in text form; formats through app.util.DateUtils.
 */
public class DateTimeHelper {

    /** Relative time of a feed item: "baru saja", "5 menit lalu", "Kemarin 18:00", a date. */
    public static String get_feedTime_String(String seconds) {
        try {
            return DateUtils.formatRelativeDateTime(seconds);
        } catch (Exception e) {
            return "";
        }
    }

    /** Type 2 gives dd-MM-yyyy, other types dd-MM-yyyy HH:mm. */
    public static String getCollecionTime(String seconds, int type) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            return DateUtils.formatTimestampParts(seconds, type);
        } catch (Exception e) {
            return "";
        }
    }

    /** Time of a draft: dd-MM-yyyy HH:mm. */
    public static String getDraf_Time(String seconds) {
        return getCollecionTime(seconds, 1);
    }
}
