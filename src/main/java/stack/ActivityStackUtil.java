package stack;

import android.app.Activity;
import android.content.Context;

import me.norvano.cpframe.ui.ActivityTracker;

/**
 * Questions about the app's activity stack, answered from ActivityTracker. The Context argument
 * is the asking screen; the answer does not depend on it.
 */
public class ActivityStackUtil {

    /** True when an activity of exactly this class is on the stack. */
    public static boolean hasActivity(Context context, Class<?> clazz) {
        return ActivityTracker.getInstance().containsActivity(clazz);
    }

    public static boolean containsActivity(Context context, Class<?> clazz) {
        return hasActivity(context, clazz);
    }

    public static boolean isActivityRunning(Context context, Class<?> clazz) {
        return hasActivity(context, clazz);
    }

    public static boolean isActivityOnStack(Context context, Class<?> clazz) {
        return hasActivity(context, clazz);
    }

    /** True when no activity of this class is on the stack, so it has to be started. */
    public static boolean isActivityMissing(Context context, Class<?> clazz) {
        return !hasActivity(context, clazz);
    }

    public static boolean checkActivity(Context context, Class<?> clazz) {
        return isActivityMissing(context, clazz);
    }

    public static boolean isLaunchNeeded(Context context, Class<?> clazz) {
        return isActivityMissing(context, clazz);
    }

    /** The simple class name of the top activity, "" when there is none. */
    public static String getTopActivityName() {
        Activity top = ActivityTracker.getInstance().getTopActivity();
        return top == null ? "" : top.getClass().getSimpleName();
    }
}
