/*
 * Tracks live activities in creation order by acting as activity lifecycle callbacks. Each created
 * activity is pushed onto a stack and taken off again when it is destroyed, so the top of the
 * stack is the newest activity still alive. One shared instance is built lazily with
 * double-checked locking. The query methods read the top entry or search the whole stack. The
 * callbacks also keep a started-minus-stopped count, and they flag a new session when the first
 * activity appears more than ten minutes after the last flagged one.
 */
package me.norvano.cpframe.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Stack;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Marked volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ActivityTracker instance;

    private Stack<Activity> activityStack;

    private ActivityTracker() {
        activityStack = new Stack<Activity>();
    }

    private void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static ActivityTracker getInstance() {
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }

        return instance;
    }

    private void removeActivity(Activity activity) {
        // lastIndexOf removes the newest occurrence, so an activity pushed twice loses only its
        // latest entry. When there is no match the stack is left unchanged.
        int index = activityStack.lastIndexOf(activity);
        if (index > -1) {
            activityStack.remove(index);
        }
    }

    public int getActivityCount() {
        if (activityStack == null) return 0;
        return activityStack.size();
    }

    /**
     * 获取在线顶级Activity
     */
    @Nullable
    public Activity getLiveTopActivity() {
        if (activityStack == null || activityStack.size() == 0) {
            return null;
        }

        // A top entry that is live, or null, is returned as it is. A finishing top is popped and
        // the search repeats on the next entry: for a stack [A, B(finishing)], B is dropped and A
        // is returned.
        Activity activity = activityStack.lastElement();
        if (activity == null || !activity.isFinishing()) {
            return getTopActivity();
        }

        // The pop changes the shared stack, so later getTopActivity calls no longer see the
        // finishing activity.
        activityStack.remove(activityStack.size() - 1);
        return getLiveTopActivity();
    }

    /**
     * 获取顶级Activity
     */
    @Nullable
    public Activity getTopActivity() {
        if (activityStack.size() < 1) {
            return null;
        }

        return activityStack.get(activityStack.size() - 1);
    }

    /**
     * 获取顶级Activity
     */
    @Nullable
    public <T> T getTopActivityAs(Class<T> clazz) {
        if (activityStack.size() < 1) {
            return null;
        }

        Activity activity = activityStack.get(activityStack.size() - 1);

        // Null comes back both when the top activity is of another type and when it is finishing.
        // Only the top entry is checked; deeper entries are not searched.
        if (clazz.isAssignableFrom(activity.getClass()) && !activity.isFinishing()) {
            return (T) activity;
        }

        return null;
    }

    public boolean containsActivity(Class<?> clazz) {
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // This is an exact class match, so a subclass of clazz does not count.
            // getTopActivityAs, by contrast, accepts subclasses.
            if (activity.getClass().equals(clazz)) {
                return true;
            }
        }
        return false;
    }

    // 首个Activity创建且距上次会话超过10分钟时，标记为新会话
    boolean newSession = false;
    long lastSessionTime = 0;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        ActivityTracker.getInstance().pushActivity(activity);

        int activityCount = ActivityTracker.getInstance().getActivityCount();
        // 600 * 1000 ms is ten minutes. The check fires only when this push made the stack size
        // exactly 1, meaning no other tracked activity is alive.
        if (activityCount == 1 && System.currentTimeMillis() - lastSessionTime > 600 * 1000) {
            lastSessionTime = System.currentTimeMillis();
            newSession = true;
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Goes up on each start and down on each stop, so it holds the number of activities
        // currently started.
        startedCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivitySaveInstanceState(
            @NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        removeActivity(activity);
    }

    private int startedCount = 0;
}
