package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import com.daldavex.norvano.R;
import com.me.common.util.NavigationHelper;
import com.me.module.main.video.VideoDetailActivity;
import com.me.mvvm.ui.activity.SelectVideoListAty;
import com.norvano.video.view.NorvanoView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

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
import host.Screens;
import host.ShadowMMKV;
import player.UserPlayer;
import tablayout.CommonTabLayout;

/**
 * A video plays (on Wi-Fi) from the video tab's list and in the video detail screen, and pauses with its screen;
 * a YouTube video goes full screen and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class VideoPlaybackTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void videoPlaysInTheVideoTabListAndInTheDetailScreenAndPausesWithItsScreen() throws Exception {
        Activity main = startOnWifi();
        ViewGroup tabs = (ViewGroup) ((CommonTabLayout) main.findViewById(R.id.mMainTab)).getChildAt(0);
        tabs.getChildAt(3).performClick();
        NorvanoView[] item = new NorvanoView[1];
        assertTrue("video item", Screens.waitFor(() -> (item[0] = find(main.getWindow().getDecorView())) != null, 20_000));
        item[0].performClick();
        ActivityController<SelectVideoListAty> list =
                Robolectric.buildActivity(SelectVideoListAty.class, shadowOf(main).getNextStartedActivity()).setup();
        NorvanoView[] inList = new NorvanoView[1];
        assertTrue("playing in the list", Screens.waitFor(() -> (inList[0] = find(list.get().getWindow().getDecorView())) != null
                && player(inList[0]) != null && player(inList[0]).isPlaying(), 20_000));
        list.pause();
        assertFalse(player(inList[0]).isPlaying());

        NavigationHelper.openVideoDetail(main, 0, 1011, false, 0, 0);
        ActivityController<VideoDetailActivity> detail =
                Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        NorvanoView video = detail.get().findViewById(R.id.mNorvanoVideoView);
        assertTrue("playing in the detail", Screens.waitFor(() -> player(video) != null && player(video).isPlaying(), 20_000));
        assertEquals(View.GONE, video.findViewById(R.id.iv_poster).getVisibility());
        detail.pause();
        assertFalse(player(video).isPlaying());

        // A YouTube video (VideoType 2) goes full screen and back from its player's button.
        NavigationHelper.openVideoDetail(main, 0, 1018, false, 0, 0);
        ActivityController<VideoDetailActivity> youtube =
                Robolectric.buildActivity(VideoDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        NorvanoView clip = youtube.get().findViewById(R.id.mNorvanoVideoView);
        assertTrue("YouTube player ready", Screens.waitFor(() -> clip.getYouTubePlayer() != null, 20_000));
        YouTubePlayerView button = ReflectionHelpers.getField(clip, "mYouTubePlayerView");
        button.enterFullScreen();
        assertEquals(1, clip.getScreenStatus());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, youtube.get().getRequestedOrientation());
        button.exitFullScreen();
        assertEquals(2, clip.getScreenStatus());
    }

    private static Activity startOnWifi() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        AppHost.createProviders(app);
        return AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
    }

    /** The first video view on screen. */
    private static NorvanoView find(View view) {
        if (view instanceof NorvanoView && view.isShown()) return (NorvanoView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                NorvanoView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static UserPlayer player(NorvanoView video) {
        return ReflectionHelpers.getField(video, "mUserPlayer");
    }
}
