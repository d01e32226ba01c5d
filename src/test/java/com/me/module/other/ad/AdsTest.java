package com.me.module.other.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import host.ShadowMMKV;
import kotlin.Unit;

/**
 * The ads on the AnyThink stand-in: an ad loads at once, shows a placeholder and plays to its end.
 */
@RunWith(RobolectricTestRunner.class)
// A plain Application: the ads need only what the test sets up (AdMgr, RewardVideoAd).
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AdsTest {

    private static AppCompatActivity activity() {
        return Robolectric.buildActivity(Screen.class).setup().get();
    }

    /** A plain AppCompat screen to show the ad over. */
    public static class Screen extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardVideoPaysTheRewardOnceWatchedToTheEnd() {
        AppCompatActivity screen = activity();
        AdMgr.getInstance().initialize(screen);
        RewardVideoAd.INSTANCE.init(screen);
        idle();
        AtomicInteger rewards = new AtomicInteger();
        RewardVideoAd.INSTANCE.showAd(() -> {
            rewards.incrementAndGet();
            return Unit.INSTANCE;
        });
        assertEquals(0, rewards.get());
        idle();
        assertEquals(1, rewards.get());
    }
}
