package com.me.module.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.account2.LoginManager2;
import app.network.ApiRepository2;
import app.userprofile.UserSession;
import com.me.common.entity.UserBean;

import host.AppHost;

/** Opens a screen the way a notification or link does: a norvano:// link through the app's router. */
public final class ScreenRoutes {
    private ScreenRoutes() {
    }

    public static Activity open(String link) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        return AppHost.follow(app, AppHost.viewIntent(app, link), 4, System.out);
    }

    /** Signs in the seed user Budi with his password, as the login screen does (login type 5). */
    public static UserBean signIn() throws InterruptedException {
        UserSession.getInstance().init(RuntimeEnvironment.getApplication());
        Object[] user = new Object[1];
        ApiRepository2.getInstance().loginWithPassword("628111111111", "rahasia1").subscribe(u -> user[0] = u, e -> user[0] = e);
        waitFor(() -> user[0] != null, 15_000);
        LoginManager2.getInstance().onLoginSuccess((UserBean) user[0], 5);
        return (UserBean) user[0];
    }

    /** A picture in the app's cache folder, as a gallery or camera hands one over (a small PNG). */
    public static java.io.File picture(String name) throws java.io.IOException {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Runs the main looper until the condition holds (answers of the server stand-in arrive there). */
    public static boolean waitFor(BooleanSupplier condition, long maxMillis) throws InterruptedException {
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

    /** Taps the view and returns the screen it opens (the activity started, and any it starts in turn). */
    public static Activity tap(Activity from, int viewId) throws Exception {
        from.findViewById(viewId).performClick();
        Application app = RuntimeEnvironment.getApplication();
        return AppHost.follow(app, AppHost.waitForNextActivity(app, 5_000), 3, System.out);
    }

    /** The texts the activity's window shows (visible TextViews, in tree order). */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts of every row of the list, whether or not the list's height shows it yet. */
    public static List<String> rowTexts(android.widget.ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            collect(list.getAdapter().getView(i, null, list), out);
        }
        return out;
    }

    /** The row of the list that shows the text (a view the list's adapter makes for it), or null. */
    public static View row(android.widget.ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            List<String> out = new ArrayList<>();
            collect(row, out);
            if (out.contains(text)) {
                return row;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
