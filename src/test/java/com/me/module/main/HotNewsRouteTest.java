package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.daldavex.norvano.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.me.mvvm.ui.fragment.home.HomeFirstFrg;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileReader;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/** The home feed's hot-news card (view type 2): its "more" opens the hot news list with the server's articles. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class HotNewsRouteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void hotCardOpensTheHotNewsList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        FragmentActivity main = (FragmentActivity) AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        HomeFirstFrg feed = Screens.find(main.getSupportFragmentManager(), HomeFirstFrg.class);
        int pos = scrollToFeedRow(feed, 2);
        feed.getMRv().findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.mTvHotNewMore).performClick();
        Activity hot = AppHost.follow(app, AppHost.waitForNextActivity(app, 5_000), 3, System.out);
        assertEquals("com.me.module.main.home.hot.HotNewsActivity", hot.getClass().getName());

        Set<String> titles = new HashSet<>();
        try (FileReader in = new FileReader("stubs/server/data.json")) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("articles")) {
                titles.add(e.getAsJsonObject().get("NewsTitle").getAsString());
            }
        }
        assertTrue(Screens.texts(hot).toString(), Screens.waitFor(() -> Screens.texts(hot).stream().anyMatch(titles::contains), 15_000));
    }

    /** The home feed's media card (view type 14): a card for each medium to follow, with its name. */
    @Test
    public void mediaCardShowsTheMediaToFollow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        FragmentActivity main = (FragmentActivity) AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        HomeFirstFrg feed = Screens.find(main.getSupportFragmentManager(), HomeFirstFrg.class);
        scrollToFeedRow(feed, 14);
        assertTrue(Screens.texts(main).toString(), Screens.texts(main).contains("Kabar Kota"));
    }

    /** Loads a second page of the home feed and scrolls to its last row of the given view type; returns its position. */
    private static int scrollToFeedRow(HomeFirstFrg feed, int viewType) throws Exception {
        assertTrue(Screens.waitFor(() -> !feed.getMAdapter().getData().isEmpty(), 15_000));
        feed.getMRefreshLayout().autoLoadMore();
        int[] pos = {-1};
        assertTrue(Screens.waitFor(() -> {
            for (int i = 0; i < feed.getMAdapter().getItemCount(); i++) if (feed.getMAdapter().getItemViewType(i) == viewType) pos[0] = i;
            return pos[0] >= 0;
        }, 15_000));
        feed.getMRv().scrollToPosition(pos[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return pos[0];
    }

    /** An article page's script link to a trending topic (the web view's toTrendingNews) opens the trending list with its title. */
    @Test
    public void articlePageTrendingLinkOpensTheTrendingList() throws Exception {
        Activity article = Screens.open("norvano://?type=1&id=1001");
        WebView[] web = new WebView[1];
        assertTrue(Screens.waitFor(() -> (web[0] = article.findViewById(R.id.mWebView)) != null, 15_000));
        Object bridge = shadowOf(web[0]).getJavascriptInterface("NorvanoJs");
        bridge.getClass().getMethod("toTrendingNews", String.class, String.class, String.class, int.class)
                .invoke(bridge, "Cuaca Jakarta", "Hujan deras sore ini", "", 1);
        Application app = RuntimeEnvironment.getApplication();
        Activity trending = AppHost.follow(app, AppHost.waitForNextActivity(app, 5_000), 3, System.out);
        assertEquals("com.me.module.main.home.trending.TrendingNewsListActivity", trending.getClass().getName());
        assertTrue(Screens.texts(trending).toString(), Screens.waitFor(() -> Screens.texts(trending).contains("Cuaca Jakarta"), 15_000));
    }
}
