package com.me.module.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import host.AppHost;

/** Opens a screen the way a notification or link does: a norvano:// link through the app's router. */
final class ScreenRoutes {
    private ScreenRoutes() {
    }

    static Activity open(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        return AppHost.follow(app, AppHost.viewIntent(app, link), 4, System.out);
    }

    /** Runs the main looper until the condition holds (answers of the server stand-in arrive there). */
    static boolean waitFor(BooleanSupplier condition, long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
