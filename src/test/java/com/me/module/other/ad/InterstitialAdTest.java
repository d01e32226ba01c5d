package com.me.module.other.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.me.mvvm.ui.activity.NewsDetailAty;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.ShadowMMKV;

/** The interstitial: leaving the tenth news article read shows it over the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class InterstitialAdTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void interstitialShowsWhenTheTenthArticleIsLeft() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        Activity main = AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        assertEquals("com.me.mvvm.ui.activity.MainActivity", main.getClass().getName());
        InterstitialAd.INSTANCE.setShowCount(0);
        ViewGroup content = main.findViewById(android.R.id.content);
        int screens = content.getChildCount();
        for (int read = 1; read <= 10; read++) {
            NewsDetailAty.Companion.start(main, 5, null);
            Intent open = shadowOf(main).getNextStartedActivity();
            NewsDetailAty detail = Robolectric.buildActivity(NewsDetailAty.class, open).setup().get();
            detail.onBackPressed();
            assertEquals("after article " + read, read == 10 ? screens + 1 : screens, content.getChildCount());
            if (read == 10) {
                assertEquals("Ad", ((TextView) content.getChildAt(screens)).getText().toString());
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(screens, content.getChildCount());
    }
}
