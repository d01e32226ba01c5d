package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.me.common.entity.UserBean;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.account2.LoginManager2;
import app.network.ApiRepository2;
import app.userprofile.UserSession;
import me.norvano.cpframe.ui.ActivityTracker;
import stubserver.StubServer;

/** What a user does in the job tests: follow a link through the app's router, sign in, tap, wait, read. */
public final class Screens {
    private Screens() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Each test starts as a new process does: the app's activity tracker (a process-wide
     * singleton) holds no activities of an earlier test, and the server stand-in holds its seed data.
     */
    public static void freshProcess() {
        StubServer.reset();
        // The event bus's main-thread poster waits for the message it last queued on the main looper; a test that
        // ended before that message ran took it with the looper's queue, and the bus then never delivers again.
        try {
            java.lang.reflect.Field main = EventBus.class.getDeclaredField("mainThreadPoster");
            main.setAccessible(true);
            Object poster = main.get(EventBus.getDefault());
            java.lang.reflect.Field active = poster.getClass().getDeclaredField("handlerActive");
            active.setAccessible(true);
            active.setBoolean(poster, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        ActivityTracker tracker = ActivityTracker.getInstance();
        for (Activity a = tracker.getTopActivity(); a != null; a = tracker.getTopActivity()) {
            tracker.onActivityDestroyed(a);
        }
    }

    /** The screen a norvano:// (or http) link opens through DeepLinkManageActivity. */
    public static Activity open(String link) throws Exception {
        Application app = app();
        AppHost.createProviders(app);
        return AppHost.follow(app, AppHost.viewIntent(app, link), 4, System.out);
    }

    /** Signs in the seed user Budi with his password, as the login screen does (login type 5). */
    public static UserBean signIn() throws Exception {
        return signIn("628111111111", "rahasia1");
    }

    /** Signs in as the password login screen does: the server's user handed to the app's login manager. */
    public static UserBean signIn(String mobile, String password) throws Exception {
        UserSession.getInstance().init(app());
        Object[] got = new Object[1];
        ApiRepository2.getInstance().loginWithPassword(mobile, password).subscribe(r -> got[0] = r, e -> got[0] = e);
        if (!waitFor(() -> got[0] != null, 15_000) || !(got[0] instanceof UserBean)) {
            throw new AssertionError("login failed: " + got[0]);
        }
        LoginManager2.getInstance().onLoginSuccess((UserBean) got[0], 5);
        return (UserBean) got[0];
    }

    /** Signs the user out, as Settings' logout does, so that the next test starts without him. */
    public static void signOut() {
        LoginManager2.getInstance().logout(app());
    }

    /** Taps the view and returns the screen it opens (the activity started, and any it starts in turn). */
    public static Activity tap(Activity from, int viewId) throws Exception {
        from.findViewById(viewId).performClick();
        return AppHost.follow(app(), AppHost.waitForNextActivity(app(), 5_000), 3, System.out);
    }

    /** Taps the view and starts the screen the tap asks for; null when none is asked for. */
    public static Activity tap(View view) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        Intent next = AppHost.waitForNextActivity(app(), 3_000);
        return next == null ? null : start(next);
    }

    /** A tap, after the pause the app's double-tap guards ask for; {@link #next()} gives the screen it starts. */
    public static void press(View view) throws InterruptedException {
        Thread.sleep(600);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the last tap started. */
    public static Activity next() throws Exception {
        Intent started = AppHost.waitForNextActivity(app(), 12_000);
        return started == null ? null : AppHost.follow(app(), started, 1, System.out);
    }

    public static Activity start(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(cls, intent).setup().get();
        // The first frames draw the screen (data bindings run then) before the user types.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shown;
    }

    /** A picture in the app's cache folder, as a gallery or camera hands one over (a small PNG). */
    public static java.io.File picture(String name) throws java.io.IOException {
        java.io.File file = new java.io.File(app().getCacheDir(), name);
        try (java.io.OutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return waitFor(condition, 20_000);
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return false;
    }

    /** The first fragment of the type among the manager's fragments and theirs, in turn. */
    public static <T> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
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
