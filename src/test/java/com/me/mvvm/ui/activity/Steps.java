package com.me.mvvm.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.me.common.entity.UserBean;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.account2.LoginManager2;
import app.network.ApiRepository2;
import host.AppHost;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

/** What a user does in the job tests: follow a link or the launcher, sign in, tap, wait. */
final class Steps {
    private Steps() {
    }

    /** A norvano:// link through the app's router; the screen it leads to. */
    static Activity link(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        return AppHost.follow(app, AppHost.viewIntent(app, link), 4, System.out);
    }

    /** The screen the last tap started. */
    static Activity next() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = AppHost.waitForNextActivity(app, 12_000);
        return started == null ? null : AppHost.follow(app, started, 1, System.out);
    }

    /** Signs the seed user Budi in with his password, as the login screen does. */
    static void signIn() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            Object user = ApiRepository2.getInstance().loginWithPassword("628111111111", "rahasia1").blockingFirst();
            LoginManager2.getInstance().onLoginSuccess((UserBean) user, 5);
        } finally {
            RxAndroidPlugins.reset();
        }
    }

    /** Signs the user out, as Settings' logout does, so that the next test starts without him. */
    static void signOut() {
        LoginManager2.getInstance().logout(RuntimeEnvironment.getApplication());
    }

    /** A tap, after the pause the app's double-tap guards ask for. */
    static void tap(View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the server's answers arrive there). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
