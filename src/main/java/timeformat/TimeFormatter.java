package timeformat;

import java.util.Locale;

/**
 * Video lengths for display.
 */
public class TimeFormatter {

    /** Seconds as "m:ss", or "h:mm:ss" from one hour on; a null length shows as "0:00". */
    public static String formatDuration(Integer seconds) {
        int total = seconds == null ? 0 : Math.max(seconds, 0);
        int hours = total / 3600;
        int minutes = total % 3600 / 60;
        int secs = total % 60;
        if (hours > 0) {
            return String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.ROOT, "%d:%02d", minutes, secs);
    }
}
