package com.me.mvvm.ui.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.daldavex.norvano.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.ShadowMMKV;

/** The splash ad on the launcher screen: shown, then MainActivity when it closes, or at once when it fails. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SplashAdTest {

    private static final String MAIN = "com.me.mvvm.ui.activity.MainActivity";

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void splashAdShowsThenMainActivityWhenItClosesOrFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LauncherActivity launcher = splashStarted(app);
        assertEquals("Ad", ((TextView) launcher.getContainer().getChildAt(0)).getText().toString());
        assertNull(shadowOf(app).peekNextStartedActivity());
        Intent next = AppHost.waitForNextActivity(app, 8_000);
        assertNotNull("no MainActivity after the ad", next);
        assertEquals(MAIN, next.getComponent().getClassName());
        assertEquals(0, launcher.getContainer().getChildCount());

        // Offline the ad fails to load and the app goes straight on.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        LauncherActivity offline = Robolectric.buildActivity(LauncherActivity.class, AppHost.launcherIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MAIN, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, offline.getContainer().getChildCount());
    }

    @Test
    public void skippedAdOpensMainActivityAndLeavesNoSplashBehindIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LauncherActivity launcher = splashStarted(app);
        launcher.findViewById(R.id.skip_view).performClick();
        assertEquals(MAIN, AppHost.waitForNextActivity(app, 1_000).getComponent().getClassName());
        // Back on MainActivity would otherwise return to this splash, with no ad left to close.
        assertTrue(launcher.isFinishing());
    }

    /** The app started from its launcher icon, with the splash up. */
    private static LauncherActivity splashStarted(Application app) throws Exception {
        AppHost.createProviders(app);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, AppHost.launcherIntent(app)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }
}
