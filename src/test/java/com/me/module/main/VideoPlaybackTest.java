package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.daldavex.norvano.R;
import com.me.common.util.NavigationHelper;
import com.me.module.main.video.VideoDetailActivity;
import com.norvano.video.view.NorvanoView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import host.AppHost;
import host.ShadowMMKV;
import player.UserPlayer;

/** A video opened from the main screen plays in the video detail screen (on Wi-Fi) and pauses with the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class VideoPlaybackTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void videoDetailPlaysOnWifiAndPausesWithTheScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        AppHost.createProviders(app);
        Activity main = AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);

        NavigationHelper.openVideoDetail(main, 0, 1011, false, 0, 0);
        ActivityController<VideoDetailActivity> screen =
                Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        NorvanoView video = screen.get().findViewById(R.id.mNorvanoVideoView);
        assertTrue("playing", ScreenRoutes.waitFor(() -> player(video) != null && player(video).isPlaying(), 20_000));
        assertEquals(View.GONE, video.findViewById(R.id.iv_poster).getVisibility());

        screen.pause();
        assertFalse(player(video).isPlaying());
    }

    private static UserPlayer player(NorvanoView video) {
        return ReflectionHelpers.getField(video, "mUserPlayer");
    }
}
