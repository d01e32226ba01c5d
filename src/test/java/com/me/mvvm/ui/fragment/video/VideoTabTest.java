package com.me.mvvm.ui.fragment.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.me.mvvm.data.model.bean.SelectedVideoBeanItem;
import com.me.mvvm.ui.activity.SelectVideoListAty;
import com.me.mvvm.ui.fragment.home.CommonFrg;
import com.me.mvvm.ui.fragment.home.HomeFirstFrg;
import com.me.mvvm.viewmodel.room.NorvanoDatabase;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import tablayout.CommonTabLayout;

/**
 * Video from the start: the bottom bar's video tab shows VideoFrg with a tab per server video channel;
 * its first channel lists the stand-in's videos, and tapping a video plays it in the list through
 * the player stand-in and marks it read. A video in the home feed opens SelectVideoListAty, which
 * lists it before the chosen videos and plays the first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class VideoTabTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    /** As on a fresh install: Room keeps no channels or history of an earlier test in this JVM. */
    @Before
    public void freshDatabase() {
        NorvanoDatabase.getInstance().clearAllTables();
    }

    @Test
    public void videoTabListsChannelVideosAndPlaysOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        FragmentActivity main = (FragmentActivity) AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        CommonTabLayout bottom = main.findViewById(R.id.mMainTab);
        ((ViewGroup) bottom.getChildAt(0)).getChildAt(3).performClick();
        VideoFrg video = Screens.find(main.getSupportFragmentManager(), VideoFrg.class);
        assertTrue(Screens.waitFor(() -> video != null && video.isResumed()));

        TabLayout tabs = video.requireView().findViewById(R.id.mTabLayout);
        // "Hot", then the server's video channels.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        assertEquals(List.of("Hot", "Video", "Video Lucu"), names);

        CommonFrg[] page = new CommonFrg[1];
        assertTrue("the first video channel loads", Screens.waitFor(() -> {
            for (Fragment f : video.getChildFragmentManager().getFragments()) {
                if (f instanceof CommonFrg && f.isResumed()) page[0] = (CommonFrg) f;
            }
            return page[0] != null && !page[0].getMAdapter().getData().isEmpty();
        }));
        List<String> titles = new ArrayList<>();
        for (NewsDetailBean b : page[0].getMAdapter().getData()) titles.add(b.newsTitle());
        assertEquals(videoTitles(), titles);

        int row = page[0].getMAdapter().getHeaderLayoutCount();
        View player = page[0].getMAdapter().getViewByPosition(row, R.id.mNorvanoView);
        player.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(page[0].getMAdapter().getData().get(0).isRead());
        assertTrue("the player stand-in is in the item", findPlayer(player));
    }

    @Test
    public void videoInTheHomeFeedOpensTheChosenVideosWhichPlay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        FragmentActivity main = (FragmentActivity) AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        HomeFirstFrg hot = Screens.find(main.getSupportFragmentManager(), HomeFirstFrg.class);
        assertTrue(Screens.waitFor(() -> !hot.getMAdapter().getData().isEmpty()));
        hot.getMRefreshLayout().autoLoadMore();
        assertTrue("the feed's next page brings a video", Screens.waitFor(() -> firstVideo(hot) >= 0));

        int row = firstVideo(hot) + hot.getMAdapter().getHeaderLayoutCount();
        String title = hot.getMAdapter().getData().get(firstVideo(hot)).newsTitle();
        hot.getMRv().scrollToPosition(row);
        Screens.waitFor(() -> hot.getMAdapter().getViewByPosition(row, R.id.video_player) != null);
        hot.getMAdapter().getViewByPosition(row, R.id.video_player).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SelectVideoListAty.class.getName(), next.getComponent().getClassName());

        SelectVideoListAty chosen = Robolectric.buildActivity(SelectVideoListAty.class, next).setup().get();
        RecyclerView rv = chosen.findViewById(R.id.mRv);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) rv.getAdapter();
        int expected = 1 + videoTitles().size();
        assertTrue(Screens.waitFor(() -> list.getData().size() == expected));
        assertEquals(title, ((SelectedVideoBeanItem) list.getData().get(0)).getTitle());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue("the first video plays in the player stand-in",
                findPlayer(list.getViewByPosition(list.getHeaderLayoutCount(), R.id.mNorvanoVideo)));
    }

    private static int firstVideo(HomeFirstFrg hot) {
        List<NewsDetailBean> data = hot.getMAdapter().getData();
        for (int i = 0; i < data.size(); i++) if (data.get(i).articleType() == 512) return i;
        return -1;
    }

    private static boolean findPlayer(View v) {
        if (v instanceof VideoPlayerView) return v.getVisibility() == View.VISIBLE;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (findPlayer(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }

    /** Titles of the stand-in's videos, newest first. */
    private static List<String> videoTitles() throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        try (FileReader in = new FileReader("stubs/server/data.json")) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("articles")) {
                if (e.getAsJsonObject().get("ArticleType").getAsInt() == 512) rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("PublishTime").getAsLong(), a.get("PublishTime").getAsLong()));
        List<String> titles = new ArrayList<>();
        for (JsonObject o : rows) titles.add(o.get("NewsTitle").getAsString());
        return titles;
    }
}
