package com.me.topnews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.daldavex.norvano.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import host.AppHost;

/**
 * The old version (com.me.topnews) as the host starts it: the manifest's App, its providers, then an
 * old screen by its intent. Its steps run on timers and loopj threads in real time, so the waits
 * here advance the main looper and the wall clock together.
 */
final class OldHost {
    private OldHost() {}

    /** The app as a device starts it, with the phone-state permission MyWelcome asks for granted. */
    static Application boot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A new process: the older version's statics that hold the app (AppApplication.getApp()'s wrapper,
        // CacheUtils' preferences, UserData's context) start empty, not on the app an earlier test in this JVM ran.
        clearStatic(com.me.topnews.app.AppApplication.class, "mAppApplication");
        clearStatic(com.me.topnews.util.CacheUtils.class, "mSharedPreferences");
        clearStatic(com.me.topnews.util.UserData.class, "mUserChooseData");
        clearStatic(com.me.topnews.manager.MQTTPushManager.class, "pushManager");
        // ... and no click was taken yet (an earlier test's last click would count as a double click here).
        java.lang.reflect.Field click = com.me.topnews.util.SystemUtil.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0L);
        AppHost.createProviders(app);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        return app;
    }

    /**
     * The start chain as a user goes through it: MyWelcome, then on a first run GuideUI (its last
     * page's button) and TakeAlookActivity ("take a look"), to MyMainActivity, which it returns.
     */
    static Activity toMain(Application app) throws Exception {
        Activity shown = start(new Intent(app, MyWelcome.class));
        for (int hop = 0; hop < 4 && !(shown instanceof MyMainActivity); hop++) {
            shown = next(app, 10);
            if (shown instanceof GuideUI) {
                ((android.support.v4.view.ViewPager) shown.findViewById(R.id.giud_ui_viewpage)).setCurrentItem(2);
                idle(200);
                tap(shown.findViewById(R.id.gui_ui_viewpage_last_item_bootom));
            } else if (shown instanceof TakeAlookActivity) {
                tap(shown.findViewById(R.id.tabke_a_look_activity_layout_tv_take_a_look));
            }
        }
        return shown;
    }

    private static void clearStatic(Class<?> owner, String field) throws Exception {
        java.lang.reflect.Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        idle(200);
        return a;
    }

    /** The next activity the app starts within [seconds], started in turn; fails when none is. */
    static Activity next(Application app, int seconds) throws Exception {
        for (int t = 0; t < seconds * 10; t++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return start(next);
            idle(100);
        }
        throw new AssertionError("no activity started within " + seconds + " s");
    }

    /** Idles the main looper for [millis] of its time and as much wall time. */
    static void idle(long millis) throws InterruptedException {
        for (long m = 0; m < millis; m += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Runs [check] until it holds, idling in between, for at most [seconds]. */
    static boolean waitFor(int seconds, java.util.function.BooleanSupplier check) throws InterruptedException {
        for (int t = 0; t < seconds * 10; t++) {
            if (check.getAsBoolean()) return true;
            idle(100);
        }
        return check.getAsBoolean();
    }

    /** Draws the screen for [millis] of looper time, as frames run an animation (the drawer's slide). */
    static void frames(Activity activity, long millis) throws InterruptedException {
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888));
        for (long m = 0; m < millis; m += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** The views of a type under [root], in tree order. */
    static <T extends View> java.util.List<T> all(View root, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) found.addAll(all(g.getChildAt(i), type));
        }
        return found;
    }

    /** Whether a shown text view of the screen holds [text]. */
    static boolean shows(Activity activity, String text) {
        for (android.widget.TextView tv : all(activity.getWindow().getDecorView(), android.widget.TextView.class)) {
            if (tv.isShown() && tv.getText().toString().contains(text)) return true;
        }
        return false;
    }

    /**
     * Registers the receivers the manifest declares for [action], as the system delivers a
     * broadcast to them (Robolectric registers no manifest receivers from binary resources).
     */
    static void manifestReceivers(Application app, String action) throws Exception {
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        for (android.content.pm.ResolveInfo ri : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            android.content.BroadcastReceiver r = (android.content.BroadcastReceiver)
                    Class.forName(ri.activityInfo.name).getDeclaredConstructor().newInstance();
            app.registerReceiver(r, new android.content.IntentFilter(action), android.content.Context.RECEIVER_NOT_EXPORTED);
        }
    }

    /** Opens MyMainActivity's side drawer through the home page's user icon, as the user does. */
    static void openDrawer(Activity main) throws InterruptedException {
        tap(main.findViewById(R.id.user_ic_iv));
        frames(main, 1000);
    }

    /**
     * Signs Budi (a seed user of the server stand-in) in as a guest does: the drawer's photo, then "login"
     * on TakeAlookActivity, then LoginActivity, which closes.
     */
    static void signIn(Application app, Activity main) throws Exception {
        openDrawer(main);
        tap(main.findViewById(R.id.home_page_left_menu_layout_photo));
        Activity look = next(app, 5);
        org.junit.Assert.assertEquals(TakeAlookActivity.class, look.getClass());
        android.widget.TextView loginNow = look.findViewById(R.id.tabke_a_look_activity_layout_tv_login_now);
        ((android.text.Spanned) loginNow.getText()).getSpans(0, loginNow.length(), com.me.topnews.view.LoginSignSpan.class)[0].onClick(loginNow);
        Activity login = next(app, 5);
        org.junit.Assert.assertEquals(com.me.topnews.twoversion.login.LoginActivity.class, login.getClass());
        ((android.widget.EditText) login.findViewById(R.id.login_activity_layout_tv_login_username)).setText("628111111111");
        ((android.widget.EditText) login.findViewById(R.id.login_activity_layout_tv_login_password)).setText("rahasia1");
        tap(login.findViewById(R.id.login_activity_layout_tv_login_button));
        org.junit.Assert.assertTrue("login screen closes", waitFor(10, login::isFinishing));
    }

    /** Taps a view as the user does (a moment after the last tap, which the screens' double-tap guard wants). */
    static void tap(View v) throws InterruptedException {
        Thread.sleep(600);
        v.performClick();
        idle(100);
    }
}
