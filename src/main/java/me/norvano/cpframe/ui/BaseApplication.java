package me.norvano.cpframe.ui;

import android.app.Application;
import android.content.Context;

/**
 * The process-wide Application: holds the application context for code that has none at hand and
 * keeps ActivityTracker informed of every activity.
 */
public class BaseApplication extends Application {

    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
    }
}
