/*
 * Finds the package most recently brought to the foreground in the last ten minutes, using usage
 * statistics the app must be granted access to. Below Android M, or without that access, it
 * returns null. Before Android Q it sorts per-package stats by last use and reads each one's last
 * event by reflection. From Q on it replays raw usage events and takes the newest activity-resumed
 * event. Null also comes back when nothing in the window qualifies.
 */
package youmi.packageintent;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public final class UsageStatsUtils {

    public static String getForegroundPackage(Application application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without usage access no stats can be queried, so null is returned before the system
            // service is touched.
            if (!hasUsageStatsPermission(application)) {
                return null;
            }

            UsageStatsManager usm =
                    (UsageStatsManager) application.getSystemService(Context.USAGE_STATS_SERVICE);
            long now = System.currentTimeMillis();
            // we get usage stats for the last 10 minutes
            long beginTime = now - 10 * 60 * 1000;

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                List<UsageStats> statsList = usm.queryUsageStats(UsageStatsManager
                        .INTERVAL_BEST, beginTime, now);
                // With the newest first, the first stat whose last event is a move to foreground
                // is the most recently used app: stats last used at 200 and 100 are visited in
                // that order.
                Collections.sort(statsList, new UsageStatsComparator());
                try {
                    // getField finds only public fields. If the field is missing, the
                    // NoSuchFieldException is caught below and the method returns null. An
                    // IllegalAccessException skips just that one stat.
                    Field field = UsageStats.class.getField("mLastEvent");
                    if (field != null) {
                        for (UsageStats stat : statsList) {
                            try {
                                int lastEvent = field.getInt(stat);
                                if (lastEvent == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                                    return stat.getPackageName();
                                }
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            } else {
                UsageEvents usageEvents = usm.queryEvents(beginTime, now);
                // Keying by timestamp orders the events by time. When two events share a
                // timestamp, only the one read last is kept.
                TreeMap<Long, UsageEvents.Event> map = new TreeMap<>();
                if (usageEvents != null) {
                    while (usageEvents.hasNextEvent()) {
                        UsageEvents.Event event = new UsageEvents.Event();
                        if (usageEvents.getNextEvent(event)) {
                            map.put(event.getTimeStamp(), event);
                        }
                    }
                } else Log.e("YoumiOverseasOffers", "usageEvents is null");
                if (!map.isEmpty()) {
                    // Walking the keys from newest to oldest returns the package of the latest
                    // ACTIVITY_RESUMED event in the window.
                    Iterator<Long> iterator = map.navigableKeySet().descendingIterator();
                    while (iterator.hasNext()) {
                        UsageEvents.Event event = map.get(iterator.next());
                        if (null != event && UsageEvents.Event.ACTIVITY_RESUMED == event.getEventType()) {
                            return event.getPackageName();
                        }
                    }
                } else Log.e("YoumiOverseasOffers", "UsageEvents map is empty");
            }
        }

        return null;
    }

    @RequiresApi(Build.VERSION_CODES.M)
    public static boolean hasUsageStatsPermission(ContextWrapper contextWrapper) {
        AppOpsManager appOps = (AppOpsManager) contextWrapper.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing a SecurityException.
        int mode = appOps.checkOpNoThrow("android:get_usage_stats",
                Process.myUid(), contextWrapper.getPackageName());
        if (mode == AppOpsManager.MODE_ALLOWED) {
            return true;
        } else if (mode == AppOpsManager.MODE_DEFAULT) {
            // MODE_DEFAULT falls back to the PACKAGE_USAGE_STATS permission grant. Any other mode,
            // such as ignored or errored, gives false.
            if (contextWrapper.checkCallingOrSelfPermission("android.permission.PACKAGE_USAGE_STATS") == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        return false;
    }

    public static final class UsageStatsComparator implements Comparator {
        /**
         * 按从大到小排序
         */
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public final int compare(Object lhs, Object rhs) {
            // Negating Long.compare reverses the order so larger last-used timestamps come first.
            // For 200 against 100, Long.compare gives 1, the result is -1, and 200 is placed
            // first.
            return -Long.compare(((UsageStats) lhs).getLastTimeStamp(), ((UsageStats) rhs).getLastTimeStamp());
        }
    }
}
