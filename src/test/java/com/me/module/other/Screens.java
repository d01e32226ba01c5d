package com.me.module.other;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.me.common.entity.UserBean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.account2.LoginManager2;
import me.norvano.cpframe.ui.ActivityTracker;
import app.network.ApiRepository2;
import host.AppHost;
import stubserver.StubServer;

/** Opens screens as the user reaches them: a norvano:// link through the app's router, then taps. */
final class Screens {
    private Screens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Each test starts as a new process does: the app's activity tracker (a process-wide
     * singleton) holds no activities of an earlier test, and the server stand-in holds its seed data.
     */
    static void freshProcess() {
        StubServer.reset();
        ActivityTracker tracker = ActivityTracker.getInstance();
        for (Activity a = tracker.getTopActivity(); a != null; a = tracker.getTopActivity()) {
            tracker.onActivityDestroyed(a);
        }
    }

    /** The screen a norvano:// (or http) link opens through DeepLinkManageActivity. */
    static Activity open(String link) throws Exception {
        Application app = app();
        AppHost.createProviders(app);
        return AppHost.follow(app, AppHost.viewIntent(app, link), 4, System.out);
    }

    /** Taps the view and starts the screen the tap asks for; null when none is asked for. */
    static Activity tap(View view) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        Intent next = AppHost.waitForNextActivity(app(), 3_000);
        return next == null ? null : start(next);
    }

    static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(cls, intent).setup().get();
        // The first frames draw the screen (data bindings run then) before the user types.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shown;
    }

    /** Signs in as the password login screen does: the server's user handed to the app's login manager. */
    static void signIn(String mobile, String password) throws Exception {
        Object[] got = new Object[1];
        ApiRepository2.getInstance().loginWithPassword(mobile, password).subscribe(r -> got[0] = r, e -> got[0] = e);
        if (!waitFor(() -> got[0] != null, 10_000) || !(got[0] instanceof UserBean)) {
            throw new AssertionError("login failed: " + got[0]);
        }
        LoginManager2.getInstance().onLoginSuccess((UserBean) got[0], 5);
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return false;
    }
}
