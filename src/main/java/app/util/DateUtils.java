/*
 * Converts Unix timestamps in seconds, given as strings or integers, to display strings, and
 * compares millisecond instants by local calendar day. Formatting uses the default time zone and
 * mostly the default locale; the dd MMM yyyy | HH:mm helpers fix Locale.ENGLISH. The relative
 * labels measure a timestamp's age against the start of tomorrow. nextDayStart gets that start by
 * formatting a time to its local day, parsing it back with parseDay and adding one day.
 */
package app.util;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {


    /**
     * Parses decimal seconds and scales them to milliseconds, using 1000L so the multiplication is
     * done in long. Non-numeric text, or values outside the int range, make Long.valueOf or
     * Integer.parseInt throw NumberFormatException.
     */
    public static Date parseTimestamp(String timestamp) {
        Long tsLong = Long.valueOf(timestamp);
        int unixTime = Integer.parseInt(timestamp);
        Date date = new Date(unixTime * 1000L);
        return date;
    }

    /**
     * Counts whole days from the timestamp to the start of tomorrow, truncating: a time at noon
     * today gives 0.5 and so 0, and noon yesterday gives 1.5 and so 1.
     */
    public static int daysAgo(String dateTimestamp) {
        Date date = parseTimestamp(dateTimestamp);
        long now = 0;
        try {
            now = nextDayStart(System.currentTimeMillis());
        } catch (Exception e) {
        }
        long diff = now - date.getTime();
        float diffDay = diff / 1000L / (float) (60 * 60 * 24);
        int days = (int) diffDay;
        return days;
    }

    /**
     * Relies on the fixed positions in yyyy-MM-dd HH:mm:ss: year at 0 to 4, month at 5 to 7, day
     * at 8 to 10, and 10 to 16 for the space plus HH:mm. Type 2 gives dd-MM-yyyy; any other type
     * appends the time, giving dd-MM-yyyy HH:mm.
     */
    public static String formatTimestampParts(String timestamp, int type) {
        Date date = parseTimestamp(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String dateString = sdf.format(date);
        String fdate = "";
        if (type == 2) {
            String year = dateString.substring(0, 4).toString();
            String month = dateString.substring(5, 7).toString();
            String day = dateString.substring(8, 10).toString();
            fdate = day + "-" + month + "-" + year;
        } else {
            String year = dateString.substring(0, 4).toString();
            String month = dateString.substring(5, 7).toString();
            String day = dateString.substring(8, 10).toString();
            // includes the space before the time
            String hour = dateString.substring(10, 16).toString();
            fdate = day + "-" + month + "-" + year + hour;
        }

        return fdate;
    }

    /**
     * Null or 0 means now. The d-M-yyyy output is split on '-' into day, month number and year,
     * and formatDateWithMonth rebuilds it as day, month name and year separated by spaces; day 5
     * of month 3 becomes 5 Maret followed by the year.
     */
    public static String formatTodayDate(Integer unixTime) {
        long unix = System.currentTimeMillis() / 1000;
        long unixDate = unix;
        if (unixTime != null && unixTime != 0) {
            unixDate = (long) unixTime;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("d-M-yyyy", Locale.getDefault());
        String modDate = sdf.format(unixDate * 1000);
        String dateArr[] = modDate.split("-");

        return formatDateWithMonth(dateArr[0], dateArr[1], dateArr[2]);
    }

    /**
     * Null gives 00:00. Otherwise H:mm puts no leading zero on the hour, so nine minutes past
     * seven in the morning prints 7:09.
     */
    public static String formatHourMinute(Integer unixDate) {
        if (unixDate == null) {
            return "00:00";
        }
        long unixSeconds = unixDate * 1000L;
        SimpleDateFormat sdf = new SimpleDateFormat("H:mm", Locale.getDefault());
        String modDate = sdf.format(unixSeconds);
        return modDate;
    }

    /**
     * Seconds since now, with milliseconds dropped by the format and parse round trip, drive the
     * hour and minute labels. The days before the start of tomorrow pick the band: up to 1 is
     * today; over 1 up to 2 is yesterday; over 2 and under 3 prints 2 with hari lalu; anything
     * older prints dd MMM. Example: a time at 10:00 today read at 13:30 gives about 0.58 days and
     * a diff of 12600 s, so hour is 3 and the result is 3 jam lalu. A future time also lands in
     * the first band, where the negative diff gives baru saja.
     */
    public static String formatRelativeTime(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }

        Date date = parseTimestamp(timestamp);

        Calendar calNow = Calendar.getInstance();
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd MM yyyy HH:mm:ss", Locale.getDefault());
        Date truncatedNow = null;
        long startToday = 0;
        try {
            truncatedNow = inputFormat.parse(inputFormat.format(calNow.getTime()));
            startToday = nextDayStart(System.currentTimeMillis());
        } catch (Exception e) {
            return "";
        }
        long diff = (truncatedNow.getTime() - date.getTime()) / 1000L;
        float secondsBeforeTomorrow = (startToday - date.getTime()) / 1000L;
        float daysBeforeTomorrow = secondsBeforeTomorrow / (float) (60 * 60 * 24);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        boolean isThisYear = DateUtils.isCurrentYear(calendar.get(Calendar.YEAR));
        // Timestamps from another calendar year skip the relative bands and show only the day and
        // the abbreviated month.
        if (!isThisYear) {
            SimpleDateFormat sdfTo = new SimpleDateFormat("dd MMM", Locale.getDefault());
            return sdfTo.format(date);
        } else {
            if (daysBeforeTomorrow <= 1) {
                int hour = (int) (diff / 3600);
                if (hour >= 1) {
                    return hour + " jam lalu";
                }

                int minute = (int) (diff / 60);
                if (minute <= 0) {
                    return "baru saja";
                }

                return minute + " menit lalu";
            } else if (daysBeforeTomorrow <= 2 && daysBeforeTomorrow > 1) {
                SimpleDateFormat output = new SimpleDateFormat("HH:mm", Locale.getDefault());
                return "Kemarin " + output.format(date);
            } else if (daysBeforeTomorrow < 3 && daysBeforeTomorrow > 2) {
                return ((int) daysBeforeTomorrow) + " hari lalu";
            } else {
                SimpleDateFormat output = new SimpleDateFormat("dd MMM", Locale.getDefault());
                return output.format(date);
            }
        }
    }

    /**
     * Maps month numbers 1 to 12 to names. Any other number reaches the default and returns
     * Desember, and non-numeric text throws NumberFormatException.
     */
    private static String indonesianMonthName(String month) {
        int monthInt = Integer.parseInt(month);
        switch (monthInt - 1) {
            case 0:
                return "Januari";
            case 1:
                return "Februari";
            case 2:
                return "Maret";
            case 3:
                return "April";
            case 4:
                return "Mei";
            case 5:
                return "Juni";
            case 6:
                return "Juli";
            case 7:
                return "Agustus";
            case 8:
                return "September";
            case 9:
                return "Oktober";
            case 10:
                return "November";
            case 11:
                return "Desember";
            default:
                return "Desember";
        }
    }

    private static String formatDateWithMonth(String day, String month, String year) {
        StringBuffer dateBuffer = new StringBuffer();
        String monthString = indonesianMonthName(month);
        return dateBuffer.append(day).append(" ").append(monthString).append(" ").append(year).toString();
    }

    /**
     * The fixed Locale.ENGLISH keeps month abbreviations in English whatever the device language.
     */
    public static String formatDateTime(long timestamp) {
        return new SimpleDateFormat("dd MMM yyyy | HH:mm", Locale.ENGLISH).format(new Date(timestamp * 1000L));
    }

    public static String formatDateTimeEpoch(long timestamp) {
        return new SimpleDateFormat("dd MMM yyyy | HH:mm", Locale.ENGLISH).format(new Date(timestamp * 1000L));
    }

    /**
     * The int is widened by the 1000L multiplication, so large second values do not overflow int.
     */
    public static String formatDateTimeFromInt(int timestamp) {
        return new SimpleDateFormat("dd MMM yyyy | HH:mm", Locale.ENGLISH).format(new Date(timestamp * 1000L));
    }
    public static String formatDateTimeDash(int timestamp) {
        return new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH).format(new Date(timestamp * 1000L));
    }

    /**
     * Null or empty input gives an empty string. Long.parseLong accepts second values beyond the
     * int range, which parseTimestamp rejects.
     */
    public static String formatTimestampString(String timestamp) {
        Date date;

        String formattedDate = "";
        if (!TextUtils.isEmpty(timestamp)) {
            date = new Date(Long.parseLong(timestamp) * 1000L);
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy | HH:mm", Locale.getDefault());
            formattedDate = sdf.format(date);
        }
        return formattedDate;
    }

    /**
     * Formats the time to its local yyyy-MM-dd, parses that back to local midnight and adds
     * 86,400,000 ms. If parseDay fails it returns 0, and the result is then one day after the
     * epoch.
     */
    public static long nextDayStart(long time) {
        return parseDay(formatDay(time)) + (1000 * 86400);
    }

    public static String todayString() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String sday = sdf.format(new Date());
        return sday;
    }

    public static String formatDay(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String res = sdf.format(new Date(time));
        return res;
    }

    /**
     * Uses the same bands as formatRelativeTime, but other years show dd-MM-yyyy and times older
     * than the 2-day band show dd-MM HH:mm.
     */
    public static String formatRelativeDateTime(String timestamp) {
        if (TextUtils.isEmpty(timestamp)) {
            return "";
        }

        Date date = parseTimestamp(timestamp);

        Calendar calNow = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MM yyyy HH:mm:ss", Locale.getDefault());
        Date truncatedNow = null;
        long startToday = 0;
        try {
            truncatedNow = sdf.parse(sdf.format(calNow.getTime()));
            startToday = nextDayStart(System.currentTimeMillis());
        } catch (Exception e) {
            return "";
        }
        long diff = (truncatedNow.getTime() - date.getTime()) / 1000L;
        float secondsBeforeTomorrow = (startToday - date.getTime()) / 1000L;
        float daysBeforeTomorrow = secondsBeforeTomorrow / (float) (60 * 60 * 24);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        boolean isThisYear = DateUtils.isCurrentYear(calendar.get(Calendar.YEAR));
        if (!isThisYear) {
            SimpleDateFormat sdfTo = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
            return sdfTo.format(date);
        } else {

            if (daysBeforeTomorrow <= 1) {
                int hour = (int) (diff / 3600);
                if (hour >= 1) {
                    return hour + " jam lalu";
                }

                int minute = (int) (diff / 60);
                if (minute <= 0) {
                    return "baru saja";
                }

                return minute + " menit lalu";
            } else if (daysBeforeTomorrow <= 2 && daysBeforeTomorrow > 1) {
                SimpleDateFormat output = new SimpleDateFormat("HH:mm", Locale.getDefault());
                return "Kemarin " + output.format(date);
            } else if (daysBeforeTomorrow < 3 && daysBeforeTomorrow > 2) {
                return ((int) daysBeforeTomorrow) + " hari lalu";
            } else {
                SimpleDateFormat output = new SimpleDateFormat("dd-MM HH:mm", Locale.getDefault());
                return output.format(date);
            }
        }
    }

    /**
     * Returns local midnight of the day in milliseconds, or 0 after printing the stack trace when
     * the text does not parse.
     */
    public static long parseDay(String day) {
        long result = 0;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Date dateFormat = simpleDateFormat.parse(day);
            result = dateFormat.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The difference is taken as an absolute value, so argument order does not matter; exactly
     * three days (259,200,000 ms) returns false.
     */
    public static boolean isMoreThanThreeDaysApart(long timestampMillis1, long timestampMillis2) {
        long diffMillis = Math.abs(timestampMillis2 - timestampMillis1);
        long threeDaysInMillis = 3 * 24 * 60 * 60 * 1000L;
        return diffMillis > threeDaysInMillis;
    }

    /**
     * Compares local calendar days as yyyy-MM-dd strings, so 23:59 and 00:01 across midnight count
     * as different days although they are two minutes apart.
     */
    public static boolean isSameDayAsNow(long timestamp) {
        Format simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            String now = simpleDateFormat.format(System.currentTimeMillis());
            String comparisonDate = simpleDateFormat.format(timestamp);
            return now.equals(comparisonDate);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Same string comparison as isSameDayAsNow, applied to two given instants.
     */
    public static boolean isSameDay(long timestampMillis1, long timestampMillis2) {
        Date date1 = new Date(timestampMillis1);
        Date date2 = new Date(timestampMillis2);
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        String date1String = inputFormat.format(date1);
        String date2String = inputFormat.format(date2);

        return date1String != null && date1String.equals(date2String);
    }

    /**
     * Takes the current year from a calendar in the default time zone.
     */
    public static boolean isCurrentYear(int year) {
        Calendar calendar = Calendar.getInstance();
        int currYear = calendar.get(Calendar.YEAR);
        return currYear == year;

    }
}
