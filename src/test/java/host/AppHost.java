package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a device would and shows what is on screen: the Application from the
 * manifest (Robolectric creates it), then the manifest's providers, then the launcher activity,
 * following every activity that one starts (idling the main looper so delayed steps such as the
 * splash time-out run). Prints the activity that shows and the texts and controls of its screen.
 *
 * Run: mvn -q test -Dtest=AppHost [-Dlink=norvano://?type=1&id=5 | -Dactivity=com.me.topnews.MyWelcome]
 * With -Dlink the link is handed to the app as the VIEW intent the manifest declares, resolved
 * through the package manager, instead of the launcher intent; with -Dactivity that activity is started. MMKV runs on ShadowMMKV (its native
 * library is built for Android only).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AppHost {

    private static final PrintStream OUT = System.out;

    /** The stand-in server (stubs/server), when the build has it. */
    @BeforeClass
    public static void startServer() {
        try {
            Class<?> server = Class.forName("stubserver.StubServer");
            server.getMethod("start").invoke(null);
            OUT.println("Server stand-in: started");
        } catch (ClassNotFoundException e) {
            OUT.println("Server stand-in: none in this build");
        } catch (Exception e) {
            OUT.println("Server stand-in: failed to start: " + e);
        }
    }

    @Test
    public void host() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        OUT.println("Application: " + app.getClass().getName());
        createProviders(app);

        String link = System.getProperty("link");
        String activity = System.getProperty("activity");
        Intent first;
        if (link != null && !link.isEmpty()) {
            first = viewIntent(app, link);
            OUT.println("Link: " + link + " -> " + first.getComponent().getClassName());
        } else if (activity != null && !activity.isEmpty()) {
            // An activity of the manifest by name (the older version starts at com.me.topnews.MyWelcome),
            // with the permissions the manifest requests granted, as a user allows each prompt.
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (asked != null) shadowOf(app).grantPermissions(asked);
            first = new Intent().setClassName(app, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            OUT.println("Activity: " + activity);
        } else {
            first = launcherIntent(app);
            OUT.println("Launcher: " + first.getComponent().getClassName());
        }
        Activity shown = follow(app, first, 8, OUT);
        OUT.println();
        OUT.println("Showing: " + (shown == null ? "nothing" : shown.getClass().getName()));
        if (shown != null) {
            printScreen(shown, OUT);
        }
    }

    /**
     * Creates the providers the manifest declares, as the system does when the process starts.
     * A provider that fails is reported and skipped.
     */
    public static void createProviders(Application app) throws Exception {
        // A new process has no FirebaseApp yet; Robolectric keeps the one an earlier test's app started.
        if (!FirebaseApp.getApps(app).isEmpty() && FirebaseApp.getInstance().getApplicationContext() != app) {
            FirebaseApp.clearInstancesForTest();
        }
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends ContentProvider> cls = (Class<? extends ContentProvider>) Class.forName(provider.name);
                Robolectric.buildContentProvider(cls).create(provider);
            } catch (Throwable e) {
                OUT.println("Provider " + provider.name + " failed: " + e);
            }
        }
    }

    /** The launcher intent of the app, as the home screen sends it. */
    public static Intent launcherIntent(Application app) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(app.getPackageName());
        ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
        if (ri == null) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        intent.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /** A link as a browser hands it over: ACTION_VIEW, BROWSABLE, resolved by the package manager. */
    public static Intent viewIntent(Application app, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
        if (ri == null) {
            throw new IllegalStateException("no activity of the manifest handles " + link);
        }
        intent.setComponent(new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Starts [first] and then each activity started after it, at most [maxHops] in all. Returns
     * the last activity started that has not finished (the one on screen), or the last one.
     */
    public static Activity follow(Application app, Intent first, int maxHops, PrintStream out) throws Exception {
        List<Activity> started = new ArrayList<>();
        Intent next = first;
        for (int hop = 0; next != null && hop < maxHops; hop++) {
            Class<? extends Activity> cls = resolve(app, next);
            if (cls == null) {
                out.println("  (leaves the app: " + next + ")");
                next = shadowOf(app).getNextStartedActivity();
                continue;
            }
            out.println("Start: " + cls.getName() + describe(next));
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next);
            controller.setup();
            started.add(controller.get());
            next = waitForNextActivity(app, 12_000);
        }
        for (int i = started.size() - 1; i >= 0; i--) {
            if (!started.get(i).isFinishing()) {
                return started.get(i);
            }
        }
        return started.isEmpty() ? null : started.get(started.size() - 1);
    }

    /**
     * Idles the main looper, advancing its clock in steps (background work gets real time too),
     * until an activity is started or [maxMillis] of looper time have passed.
     */
    public static Intent waitForNextActivity(Application app, long maxMillis) {
        long waited = 0;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null || waited >= maxMillis) {
                return next;
            }
            try {
                // Wall time too: the older version's steps run on java.util.Timer (MyWelcome's four seconds).
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            waited += 250;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> resolve(Application app, Intent intent) throws ClassNotFoundException {
        ComponentName component = intent.getComponent();
        if (component == null || !app.getPackageName().equals(component.getPackageName())) {
            ResolveInfo ri = app.getPackageManager().resolveActivity(intent, 0);
            if (ri == null || !app.getPackageName().equals(ri.activityInfo.packageName)) {
                return null;
            }
            component = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        return (Class<? extends Activity>) Class.forName(component.getClassName());
    }

    private static String describe(Intent intent) {
        StringBuilder sb = new StringBuilder();
        if (intent.getAction() != null) sb.append(" action=").append(intent.getAction());
        if (intent.getData() != null) sb.append(" data=").append(intent.getData());
        if (intent.getExtras() != null && !intent.getExtras().isEmpty()) sb.append(" extras=").append(new ArrayList<>(intent.getExtras().keySet()));
        return sb.toString();
    }

    /** Prints the title and, in tree order, the texts and controls that are visible. */
    public static void printScreen(Activity activity, PrintStream out) {
        if (activity.getTitle() != null) {
            out.println("Title: " + activity.getTitle());
        }
        View root = activity.getWindow().getDecorView();
        walk(root, 0, out);
    }

    private static void walk(View view, int depth, PrintStream out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = describe(view);
        int childDepth = depth;
        if (line != null) {
            StringBuilder indent = new StringBuilder();
            for (int i = 0; i < depth; i++) indent.append("  ");
            out.println(indent + line);
            childDepth = depth + 1;
        }
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                StringBuilder indent = new StringBuilder();
                for (int j = 0; j <= depth; j++) indent.append("  ");
                out.println(indent + "[tab" + (tab.isSelected() ? ", selected" : "") + "] " + tab.getText());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), childDepth, out);
            }
        }
    }

    private static String describe(View view) {
        String name = view.getClass().getSimpleName();
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            String kind = view instanceof EditText ? "input"
                    : view instanceof CompoundButton ? "check"
                    : view instanceof android.widget.Button ? "button"
                    : view.isClickable() ? "text, clickable" : "text";
            if ((text == null || text.length() == 0) && view instanceof EditText && tv.getHint() != null) {
                return "[" + kind + " " + name + "] hint: " + tv.getHint();
            }
            if (text == null || text.length() == 0) {
                return view.isClickable() ? "[" + kind + " " + name + "]" + idName(view) : null;
            }
            return "[" + kind + " " + name + "] " + text.toString().replace('\n', ' ');
        }
        if (view instanceof TabLayout) {
            return "[tabs " + name + "]" + idName(view);
        }
        if (view.isClickable() && (view instanceof ImageView || !(view instanceof ViewGroup))) {
            CharSequence cd = view.getContentDescription();
            return "[control " + name + "]" + idName(view) + (cd != null ? " " + cd : "");
        }
        if (view.isClickable() && view instanceof ViewGroup) {
            return "[control " + name + (view.isSelected() ? ", selected" : "") + "]" + idName(view);
        }
        return null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return "";
        }
        try {
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return "";
        }
    }
}
