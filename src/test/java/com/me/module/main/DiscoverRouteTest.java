package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.ui.activity.NewsDetailAty;
import com.me.mvvm.ui.fragment.discover.DiscoverFrg;
import com.me.mvvm.ui.fragment.home.HomeFirstFrg;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/**
 * Home feed's media card (view type 14): "more" opens the discover screen (media and hot-user tabs);
 * a media row opens that media's articles, where following it flips the follow state and back and
 * an article's row opens the article. The Discover tab's feed shows its articles, and the discover screen's
 * hot users are followed with one tap.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class DiscoverRouteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    @Config(qualifiers = "h1000dp") // a screen tall enough to show the media's article rows
    public void mediaCardOpensDiscoverThenOneMediaAndFollowsIt() throws Exception {
        Activity discover = openDiscover();
        RecyclerView[] lists = lists(discover);
        assertTrue(Screens.texts(discover).toString(), Screens.texts(discover).contains("Kabar Kota"));

        RecyclerView media = lists[0];
        media.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity single = AppHost.follow(Screens.app(), AppHost.waitForNextActivity(Screens.app(), 5_000), 3, System.out);
        assertEquals("com.me.module.main.discover.acticity.SingleMediaActivity", single.getClass().getName());
        RecyclerView articles = single.findViewById(R.id.media_rv);
        assertTrue(Screens.waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() > 0, 15_000));
        View follow = single.findViewById(R.id.media_layout_attention);
        boolean was = follow.isSelected();
        follow.performClick();
        assertTrue("following flips the state", Screens.waitFor(() -> follow.isSelected() != was, 15_000));
        follow.performClick();
        assertTrue("and back (the server's follow left at its seed)", Screens.waitFor(() -> follow.isSelected() == was, 15_000));
        // The media's article rows draw, and a row opens its article.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Activity article = Screens.tap(articles.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("com.me.mvvm.ui.activity.NewsDetailAty", article.getClass().getName());
    }

    /** A hot user of the discover screen reads "Follow" and is followed with one tap (then reads "Following"): that user's fans then list the follower. */
    @Test
    public void hotUserIsFollowedFromDiscover() throws Exception {
        Activity discover = openDiscover();
        ((ViewPager) discover.findViewById(R.id.view_pagerstatus)).setCurrentItem(1);
        RecyclerView users = lists(discover)[1];
        users.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View sari = users.findViewHolderForAdapterPosition(1).itemView, bt = sari.findViewById(R.id.bt);
        assertEquals("Follow", ((TextView) bt).getText().toString());
        Screens.press(bt);
        assertTrue(Screens.waitFor(() -> bt.getVisibility() == View.VISIBLE && "Following".equals(((TextView) bt).getText().toString()), 15_000));
        Activity page = Screens.tap(sari);
        assertEquals("5002", page.getIntent().getStringExtra("userId"));
        Activity fans = Screens.tap(page, R.id.fans_num_layout);
        assertTrue(Screens.waitFor(() -> Screens.texts(fans).contains("Budi"), 10_000));
    }

    /** The Discover tab's feed: a row shows its article's title and opens the article. */
    @Test
    public void discoverTabRowShowsAndOpensItsArticle() throws Exception {
        Screens.freshProcess();
        AppHost.createProviders(Screens.app());
        Screens.signIn();
        FragmentActivity main = (FragmentActivity) AppHost.follow(Screens.app(), AppHost.launcherIntent(Screens.app()), 4, System.out);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.mMainTab)).getChildAt(0)).getChildAt(2).performClick();
        DiscoverFrg tab = Screens.find(main.getSupportFragmentManager(), DiscoverFrg.class);
        int first = tab.getMAdapter().getHeaderLayoutCount();
        assertTrue(Screens.waitFor(() -> tab.getMAdapter().getItemCount() > first, 15_000));
        tab.getMRv().scrollToPosition(first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View row = tab.getMRv().findViewHolderForAdapterPosition(first).itemView;
        String title = "Hujan deras melanda Jakarta sore ini";
        assertEquals(title, ((TextView) row.findViewById(R.id.mTvMediaTitle)).getText().toString());
        Screens.press(row);
        NewsDetailAty detail = (NewsDetailAty) Screens.next();
        assertTrue(Screens.waitFor(() -> detail.getMAdapter().getData().stream()
                .anyMatch(n -> n instanceof NewsDetailBean && title.equals(((NewsDetailBean) n).newsTitle()))));
    }

    /** Budi, signed in, opens the discover screen (media and hot-user tabs) from the home feed's media card. */
    private static Activity openDiscover() throws Exception {
        Screens.freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        Screens.signIn();
        FragmentActivity main = (FragmentActivity) AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        HomeFirstFrg feed = Screens.find(main.getSupportFragmentManager(), HomeFirstFrg.class);
        assertTrue(Screens.waitFor(() -> !feed.getMAdapter().getData().isEmpty(), 15_000));
        feed.getMRefreshLayout().autoLoadMore();
        int[] pos = {-1};
        assertTrue(Screens.waitFor(() -> {
            for (int i = 0; i < feed.getMAdapter().getItemCount(); i++) if (feed.getMAdapter().getItemViewType(i) == 14) pos[0] = i;
            return pos[0] >= 0;
        }, 15_000));
        feed.getMRv().scrollToPosition(pos[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View card = feed.getMRv().findViewHolderForAdapterPosition(pos[0]).itemView;
        card.findViewById(R.id.mTvMore).performClick();
        Activity discover = AppHost.follow(app, AppHost.waitForNextActivity(app, 5_000), 3, System.out);
        assertEquals("com.me.module.main.discover.acticity.DiscoverMediaNewActivity", discover.getClass().getName());
        return discover;
    }

    /** The discover screen's two lists (media, hot users), once both list their rows. */
    private static RecyclerView[] lists(Activity discover) throws InterruptedException {
        RecyclerView[] lists = new RecyclerView[2];
        assertTrue("both tabs list their rows", Screens.waitFor(() -> {
            int n = 0;
            for (Fragment f : ((FragmentActivity) discover).getSupportFragmentManager().getFragments()) {
                RecyclerView rv = f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
                if (rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && n < 2) lists[n++] = rv;
            }
            return n == 2;
        }, 15_000));
        return lists;
    }

}
