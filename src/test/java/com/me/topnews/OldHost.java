package com.me.topnews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
        AppHost.createProviders(app);
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        return app;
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

    /** Taps a view as the user does. */
    static void tap(View v) throws InterruptedException {
        v.performClick();
        idle(100);
    }
}
