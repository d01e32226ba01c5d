/*
 * Static helpers for display values. canEarnVideoPoint checks watched seconds against a minimum
 * read from the app config. Other methods turn counts, ranks and levels into strings or icon
 * resources, and reformat date strings using Indonesian month names. getSignCountdownRemaining and
 * getCountdownRemaining share the static lastRefreshTime and lastUpdateTime fields of
 * NewsViewCache. They treat lastRefreshTime as a start instant and lastUpdateTime as a duration in
 * milliseconds. Every date method builds its own SimpleDateFormat in the default time zone and
 * locale, so no formatter state is shared between calls.
 */
package com.me.common.util;

import android.text.TextUtils;
import android.util.Log;

import app.config2.AppConfigManager;
import app.userprofile.UserSession;

import com.daldavex.norvano.R;
import com.me.common.bean.GlobalAppConfigBean;
import com.me.module.main.profile.balance.bean.SignRecordBean;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {


    /**
     * The minimum starts at 15 s, and the config can only raise it. The result needs a strictly
     * greater value: with a configured 20, 20.0 gives false and 20.5 gives true. A null config, a
     * null or non-numeric value, or any exception in the lookup leaves the 15 s floor.
     */
    public static boolean canEarnVideoPoint(float seconds) {

        int minVideoSeconds = 15;
        try {
            GlobalAppConfigBean.GlobalAppConfigEntity appConfig = AppConfigManager.getInstance().getAppConfig();
            if (appConfig != null) {
                minVideoSeconds = Integer.parseInt(appConfig.getVideo_read_time());
                // Configured values below 15, including 0 and negatives, are raised to 15.
                if (minVideoSeconds < 15) minVideoSeconds = 15;
            }
        } catch (Exception e) {
            Log.d("canGetVideoPoint", "canGetVideoPoint: " + e);
        }

        return seconds > minVideoSeconds;
    }

    /**
     * 格式化浏览量
     *
     * @param viewCount
     * @return
     */
    public static String formatCount(Integer viewCount) {
        // Null gives "0", and values under 1000 print as the plain integer. Larger values are
        // divided by 1000 and shown with exactly one decimal, with no grouping, and
        // DecimalFormat's default half-even rounding. For example, 1234 gives "1.2k", 999999 gives
        // "1000.0k" and 1234567 gives "1234.6k".
        String finalStr = "0";
        if (viewCount != null) {
            if (viewCount < 1000) {
                finalStr = String.valueOf(viewCount);
            } else {
                // Dividing by 1000.0 makes the division floating point, so the fractional digit
                // survives; with 1000 the integer division would drop it.
                double count = viewCount / 1000.0;
                String format = "0.0";
                DecimalFormat decimalFormat = new DecimalFormat(format);
                finalStr = decimalFormat.format(count) + "k";
            }
        }
        return finalStr;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" as local time into epoch milliseconds. Null, empty and
     * unparseable text all return 0. SimpleDateFormat is lenient by default, so an out-of-range
     * field such as month 13 rolls into the next year instead of failing.
     */
    public static long parseDateTimeMillis(String text) {
        if (TextUtils.isEmpty(text)) return 0;

        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return format.parse(text).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Holds 19 icon ids, indexed by level 0 through 18.
     */
    private static int[] levelTitleResIds = new int[]{R.mipmap.profil_icon_lv0, R.mipmap.profil_icon_lv1, R.mipmap.profil_icon_lv2, R.mipmap.profil_icon_lv3, R.mipmap.profil_icon_lv4, R.mipmap.profil_icon_lv5, R.mipmap.profil_icon_lv6, R.mipmap.profil_icon_lv7, R.mipmap.profil_icon_lv8, R.mipmap.profil_icon_lv9, R.mipmap.profil_icon_lv10, R.mipmap.profil_icon_lv11, R.mipmap.profil_icon_lv12, R.mipmap.profil_icon_lv13, R.mipmap.profil_icon_lv14, R.mipmap.profil_icon_lv15, R.mipmap.profil_icon_lv16, R.mipmap.profil_icon_lv17, R.mipmap.profil_icon_lv18};

    /**
     * Levels at or beyond the array length all map to the last icon, so 18, 25 and 100 all give
     * the level-18 icon.
     */
    public static int getLevelIconRes(int level) {
        if (level < levelTitleResIds.length) {
            return levelTitleResIds[level];
        }
        return levelTitleResIds[levelTitleResIds.length - 1];
    }

    /**
     * Takes a 0-based Calendar month constant, where JANUARY is 0. DECEMBER and any value outside
     * 0 to 10 reach the default branch.
     */
    private static String getIndonesianMonthName(int month) {
        switch (month) {
            case Calendar.JANUARY:
                return "januari";
            case Calendar.FEBRUARY:
                return "Februari";
            case Calendar.MARCH:
                return "Maret";
            case Calendar.APRIL:
                return "April";
            case Calendar.MAY:
                return "mei";
            case Calendar.JUNE:
                return "Juni";
            case Calendar.JULY:
                return "Juli";
            case Calendar.AUGUST:
                return "Agustus";
            case Calendar.SEPTEMBER:
                return "September";
            case Calendar.OCTOBER:
                return "Oktober";
            case Calendar.NOVEMBER:
                return "November";
            default:
                return "Desember";
        }
    }

    /**
     * Returns 0 once more than 3 hours have passed since lastRefreshTime. With a chest config
     * whose next_timestamp is at least lastUpdateTime, it returns the time left in the window that
     * starts at lastRefreshTime and lasts lastUpdateTime. For example, a start T, a 600000 ms
     * duration and now at T+240000 give 360000. A duration of 0, or a now outside the window,
     * gives 0.
     */
    public static long getSignCountdownRemaining() {
        SignRecordBean signConfig = AppConfigManager.getInstance().getNextOpenChest();
        long nowTime = System.currentTimeMillis();
        long configTime = NewsViewCache.lastRefreshTime;
        long expectTime = NewsViewCache.lastUpdateTime;
        // 3 hours is 10,800,000 ms, which fits in an int before it widens to long.
        if ((nowTime - configTime) > 3 * 60 * 60 * 1000) {//累计时间最长3个小时
            return 0;
        }
        if(signConfig!=null&&expectTime<=signConfig.getNext_timestamp()){
            if (expectTime == 0) return 0;
            if (nowTime >= configTime && nowTime < (configTime + expectTime)) {
                return (configTime + expectTime) - nowTime;
            } else {
                return 0;
            }
        }
        // With no chest config, or a duration larger than next_timestamp, the duration itself is
        // returned, not the time left in it.
        return expectTime;

    }

    /**
     * Unlike getSignCountdownRemaining, this has no 3-hour limit and no config check. The window
     * is half-open, so now equal to start plus duration gives 0. A clock earlier than
     * lastRefreshTime also gives 0.
     */
    public static long getCountdownRemaining() {
        long configTime = NewsViewCache.lastRefreshTime;
        long expectTime = NewsViewCache.lastUpdateTime;
        long nowTime = System.currentTimeMillis();
        if (nowTime >= configTime && nowTime < (configTime + expectTime)) {
            return (configTime + expectTime) - nowTime;
        } else {
            return 0;
        }

    }

    public static String getTodayDateString() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date());
    }


    /**
     * Always false for signed-in (non-guest) sessions. For guests it compares today's local date
     * with the date of the stored daily_login_time. A missing preference reads as 0, whose local
     * date differs from today, so a guest with no record gets true.
     */
    public static boolean isNewDaySinceLogin() {
        UserSession session = UserSession.getInstance();
        if (!session.isGuest()) return false;
        long lastActiveTime = (long) SharedPrefs.getPref("daily_login_time", 0l);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String today = format.format(new Date(System.currentTimeMillis()));
        String lastDay = format.format(new Date(lastActiveTime));

        return today == null || !today.equals(lastDay);
    }

    /**
     * Maps rank brackets to titles: below 4, 4 to 6, 7 to 9, 10 to 11, 12 to 13, 14 to 15, exactly
     * 16, exactly 17, and 18 or above. For example, 11 gives "Camat" and 16 gives "Menteri".
     * Negative ranks fall into the first bracket.
     */
    public static String getRankTitle(int rank) {
        if (rank < 4) {
            return "Warga";
        } else if (rank < 7) {
            return "RT";
        } else if (rank < 10) {
            return "Lurah";
        } else if (rank < 12) {
            return "Camat";
        } else if (rank < 14) {
            return "Wali Kota";
        } else if (rank < 16) {
            return "Gubernur";
        } else if (rank < 17) {
            return "Menteri";
        } else if (rank < 18) {
            return "Wakil Presiden";
        } else {
            return "Presiden";
        }
    }

    /**
     * Groups thousands and drops all fraction digits with half-even rounding, so 1234567.5 gives
     * "1,234,568". The grouping symbol comes from the default locale, so it can print as "."
     * instead of ",".
     */
    public static String formatNumberGrouped(double num) {
        DecimalFormat formatter = new DecimalFormat("###,###");
        return formatter.format(num);
    }


    /**
     * Produces the day without padding, a space, the month name, a space, and then "yyyy,HH:mm",
     * with no space after the comma. A day of 05 at 14:07 in March gives "5 Maret <year>,14:07".
     * Calendar.getInstance uses the same default zone as the parser, so the day and the time
     * agree.
     */
    public static String formatDateTimeLong(String text) {
        DateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat destFormat = new SimpleDateFormat("yyyy,HH:mm");

        // This literal is what the method returns whenever the input fails to parse; only
        // ParseException is caught.
        String result = "27 April 2019, 11:00";

        try {
            Date date = sourceFormat.parse(text);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String hourMinute = destFormat.format(date);
            String monthName = getIndonesianMonthName(calendar.get(Calendar.MONTH));
            result = calendar.get(Calendar.DAY_OF_MONTH) + " " + monthName + " " + hourMinute;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same parse as formatDateTimeLong, but it drops the year and joins the month and time with a
     * bare comma, for example "5 Maret,14:07". Unparseable text returns the preset literal.
     */
    public static String formatDateTimeShort(String text) {
        DateFormat sourceFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DateFormat destFormat = new SimpleDateFormat("HH:mm");

        String result = "28 Jan, 09:01";

        try {
            Date date = sourceFormat.parse(text);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            String hourMinute = destFormat.format(date);
            String monthName = getIndonesianMonthName(calendar.get(Calendar.MONTH));
            result = calendar.get(Calendar.DAY_OF_MONTH) + " " + monthName + "," + hourMinute;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The deprecated Date constructor takes the year minus 1900 and a 0-based month, so Calendar
     * month constants pass straight through: month 0, day 5 gives "05/01/<year>". Out-of-range
     * parts roll over, so month 12 becomes January of the next year and day 0 becomes the last day
     * of the previous month.
     */
    public static String formatDateDmy(int year, int month, int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date(year - 1900, month, day);
        return sdf.format(date);
    }

    /**
     * Builds the same local-midnight Date as formatDateDmy, so the time part is always 00:00:00.
     */
    public static String formatDateTimeFromParts(int year, int month, int day) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(year - 1900, month, day);
        return sdf.format(date);
    }


    /**
     * Reformats "yyyy-MM-dd" to "dd/MM/yyyy". Empty input and parse failures both give an empty
     * string, not an exception.
     */
    public static String formatDateDmyFromString(String text) {

        if (TextUtils.isEmpty(text)) return "";

        SimpleDateFormat destFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = sdf.parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        if (date == null) return "";

        return destFormat.format(date);
    }
}
