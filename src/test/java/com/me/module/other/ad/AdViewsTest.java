// Waits in src/test/pending until it can pass: NorvanoAdView inflates through data binding, whose
// app mapper (androidx.databinding.DataBinderMapperImpl) is still left out of the build, and
// NorvanoView needs com.me.common.util.UiUtils and NetworkUtils, also still left out. Move it to
// src/test/java once those compile.
package com.me.module.other.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daldavex.norvano.R;
import com.norvano.ad.NorvanoAdView;
import com.norvano.video.view.NorvanoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import callback.Callback2;
import host.ShadowMMKV;

/**
 * The native ad view on the AnyThink stand-in and the video view on the player stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AdViewsTest {

    private static AppCompatActivity activity() {
        return Robolectric.buildActivity(AdsTest.Screen.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nativeAdViewLaysOutTheAdsTitleAndCallToAction() {
        AppCompatActivity screen = activity();
        NorvanoAdView ad = new NorvanoAdView(screen);
        screen.setContentView(ad);
        idle();
        assertEquals(View.VISIBLE, ad.getVisibility());
        TextView title = ad.findViewById(R.id.native_ad_title);
        TextView cta = ad.findViewById(R.id.native_ad_install_btn);
        assertEquals("Ad", title.getText().toString());
        assertEquals("Open", cta.getText().toString());
        assertEquals(View.VISIBLE, cta.getVisibility());
    }

    @Test
    public void videoViewPlaysCountsSecondsPausesAndGoesFullScreen() {
        AppCompatActivity screen = activity();
        NorvanoView video = new NorvanoView(screen);
        screen.setContentView(video);
        AtomicInteger seconds = new AtomicInteger();
        video.setNorvanoViewListener(new Callback2() {
            @Override public void onReady() { }
            @Override public void onProgress(int progress) { }
            @Override public void onVisibilityChanged(boolean visibility) { }
            @Override public void onPageChanged(int pagePosition) { seconds.set(pagePosition); }
        });
        video.init(screen, 2, "video-1", 60, "", 0);
        video.start();
        idle();
        video.getYouTubePlayer().play();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("seconds counted: " + seconds.get(), seconds.get() >= 2);

        video.stop();
        int paused = seconds.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(paused, seconds.get());

        video.goToFullScreen();
        assertEquals(1, video.getScreenStatus());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        video.exitFullScreen();
        assertEquals(2, video.getScreenStatus());
    }
}
