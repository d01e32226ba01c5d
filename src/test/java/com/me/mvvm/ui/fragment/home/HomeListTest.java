package com.me.mvvm.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.ui.view.BannerView;
import com.me.mvvm.viewmodel.room.NorvanoDatabase;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/**
 * Home from the start: the first tab's feed shows its banner and loads more; tapping a channel tab
 * shows the articles of that channel from the server stand-in's data file; pulling to refresh and
 * loading more keep it whole; "not interested" (the item's delete button and its report dialog) takes the item out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class HomeListTest {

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
    public void channelTabShowsItsArticlesRefreshesLoadsMoreAndDropsOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        FragmentActivity main = (FragmentActivity) AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        HomeFrg home = Screens.find(main.getSupportFragmentManager(), HomeFrg.class);

        // The first tab is the feed of every kind: its first page is the newest news, the next
        // page (load more) the older articles, pictures and videos among them.
        HomeFirstFrg hot = Screens.find(home.getChildFragmentManager(), HomeFirstFrg.class);
        assertTrue(Screens.waitFor(() -> !hot.getMAdapter().getData().isEmpty()));
        ViewGroup headers = hot.getMAdapter().getHeaderLayout();
        assertTrue("the feed's banner shows", Screens.waitFor(() -> headers.getChildAt(0) instanceof BannerView));
        hot.getMRefreshLayout().autoLoadMore();
        List<String> all = titlesWhere(o -> o.get("ArticleType").getAsInt() != 8);
        assertTrue("load more brings the older articles", Screens.waitFor(() -> titles(hot).equals(all)));
        // Among them the cards: hot news, media to follow, keywords; each row shows in its provider's
        // layout (view types: 2 hot, 4 video, 7 pictures, 14 media, 15 keywords).
        for (int type : new int[]{2, 4, 7, 14, 15}) {
            int pos = hot.getMAdapter().getHeaderLayoutCount();
            while (pos < hot.getMAdapter().getItemCount() && hot.getMAdapter().getItemViewType(pos) != type) pos++;
            hot.getMRv().scrollToPosition(pos);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            RecyclerView.ViewHolder shown = hot.getMRv().findViewHolderForAdapterPosition(pos);
            assertTrue("a row of view type " + type, shown != null && shown.getItemViewType() == type);
            if (type == 7) {
                View picture = shown.itemView.findViewById(R.id.mIvImg2);
                assertTrue("the picture row shows its loaded picture", Screens.waitFor(() -> picture.getVisibility() == View.VISIBLE && ((ImageView) picture).getDrawable() != null));
            }
        }

        TabLayout tabs = home.requireView().findViewById(R.id.mTabLayout);
        // The channels are the server's (the start's device report brings them): channel 2 under its name there.
        String name = channelName(2);
        TabLayout.Tab showbiz = null;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (name.equals(String.valueOf(tabs.getTabAt(i).getText()))) showbiz = tabs.getTabAt(i);
        }
        showbiz.view.performClick();
        BaseNewsListFragment<?, ?>[] page = new BaseNewsListFragment<?, ?>[1];
        assertTrue("channel 2's list loads", Screens.waitFor(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof CommonFrg && f.isResumed() && ((CommonFrg) f).getMChannelId() == 2) page[0] = (CommonFrg) f;
            }
            return page[0] != null && !page[0].getMAdapter().getData().isEmpty();
        }));
        List<String> expected = titlesWhere(o -> o.get("ChannelId").getAsInt() == 2);
        assertEquals(expected, titles(page[0]));

        page[0].getMRefreshLayout().autoRefresh();
        assertTrue(Screens.waitFor(() -> page[0].getMRefreshLayout().getState() == RefreshState.None));
        page[0].getMRefreshLayout().autoLoadMore();
        assertTrue(Screens.waitFor(() -> page[0].getMRefreshLayout().getState() == RefreshState.None));
        assertEquals(expected, titles(page[0]));

        page[0].getMRv().scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View firstRow = page[0].getMAdapter().getViewByPosition(page[0].getMAdapter().getHeaderLayoutCount(), R.id.mIbDelete);
        firstRow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected.subList(1, expected.size()), titles(page[0]));
    }

    /** The channel of type 8 is the trending list: its tab lists the server's trending rows. */
    @Test
    public void trendingChannelListsTheTrendingRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        FragmentActivity main = (FragmentActivity) AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        HomeFrg home = Screens.find(main.getSupportFragmentManager(), HomeFrg.class);
        TabLayout tabs = home.requireView().findViewById(R.id.mTabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (channelName(8).equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).view.performClick();
        }
        CommonFrg[] page = new CommonFrg[1];
        assertTrue("the trending list loads", Screens.waitFor(() -> {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof CommonFrg && f.isResumed() && ((CommonFrg) f).getMArticleType() == 1024) page[0] = (CommonFrg) f;
            }
            return page[0] != null && !page[0].getMAdapter().getData().isEmpty();
        }));
        assertEquals(titlesWhere(o -> o.get("ArticleType").getAsInt() == 1024), titles(page[0]));
    }

    private static String channelName(int id) throws Exception {
        try (FileReader in = new FileReader("stubs/server/data.json")) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("channels")) {
                if (e.getAsJsonObject().get("ChannelId").getAsInt() == id) return e.getAsJsonObject().get("ChannelName").getAsString();
            }
        }
        return null;
    }

    /** Titles of the stand-in's articles that pass [filter], newest first. */
    private static List<String> titlesWhere(Predicate<JsonObject> filter) throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        try (FileReader in = new FileReader("stubs/server/data.json")) {
            for (JsonElement e : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("articles")) {
                if (filter.test(e.getAsJsonObject())) rows.add(e.getAsJsonObject());
            }
        }
        rows.sort((a, b) -> Long.compare(b.get("PublishTime").getAsLong(), a.get("PublishTime").getAsLong()));
        List<String> titles = new ArrayList<>();
        for (JsonObject o : rows) titles.add(o.get("NewsTitle").getAsString());
        return titles;
    }

    private static List<String> titles(BaseNewsListFragment<?, ?> page) {
        List<String> titles = new ArrayList<>();
        for (NewsDetailBean b : page.getMAdapter().getData()) if (b.newsId() != 0) titles.add(b.newsTitle());
        return titles;
    }
}
