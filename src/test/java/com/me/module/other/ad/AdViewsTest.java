package com.me.module.other.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AdViewsTest {

    private static AppCompatActivity activity() {
        return Robolectric.buildActivity(AdsTest.Screen.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void nativeAdViewShowsTheLoadedTemplateAd() {
        AppCompatActivity screen = activity();
        NorvanoAdView ad = new NorvanoAdView(screen);
        screen.setContentView(ad);
        idle();
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The stand-in's ad is a template ad: it draws its own "Ad" label and the self-render layout stays hidden.
        assertEquals(View.GONE, ad.findViewById(R.id.native_selfrender_view).getVisibility());
        TextView label = (TextView) ad.getMATNativeAdView().getChildAt(ad.getMATNativeAdView().getChildCount() - 1);
        assertEquals("Ad", label.getText().toString());
    }

    @Test
    public void videoViewPlaysCountsSecondsPausesAndGoesFullScreen() {
        AppCompatActivity screen = activity();
        NorvanoView video = new NorvanoView(screen);
        screen.setContentView(video);
        AtomicInteger seconds = new AtomicInteger();
        video.setNorvanoViewListener(new Callback2() {
            @Override public void onPlaybackEnded() { }
            @Override public void onProgress(int progress) { }
            @Override public void onFullScreenChanged(boolean visibility) { }
            @Override public void onWatchedSecondsChanged(int pagePosition) { seconds.set(pagePosition); }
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
