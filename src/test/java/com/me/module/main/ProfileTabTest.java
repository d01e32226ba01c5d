package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldavex.norvano.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/** The profile tab of MainActivity shows the signed-in user's name. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ProfileTabTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void profileTabShowsTheSignedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        Screens.signIn();
        Activity main = AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        assertEquals("com.me.mvvm.ui.activity.MainActivity", main.getClass().getName());
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.mMainTab)).getChildAt(0)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = main.findViewById(R.id.txt_name);
        assertTrue(Screens.waitFor(() -> "Budi".contentEquals(name.getText()), 15_000));
    }
}
