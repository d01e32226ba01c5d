package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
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
 * a media row opens that media's articles, where following it flips the follow state and back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class DiscoverRouteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void mediaCardOpensDiscoverThenOneMediaAndFollowsIt() throws Exception {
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

        RecyclerView[] lists = new RecyclerView[2];
        assertTrue("both tabs list their rows", Screens.waitFor(() -> {
            int n = 0;
            for (Fragment f : ((FragmentActivity) discover).getSupportFragmentManager().getFragments()) {
                RecyclerView rv = f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
                if (rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && n < 2) lists[n++] = rv;
            }
            return n == 2;
        }, 15_000));
        assertTrue(Screens.texts(discover).toString(), Screens.texts(discover).contains("Kabar Kota"));

        RecyclerView media = lists[0];
        media.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity single = AppHost.follow(app, AppHost.waitForNextActivity(app, 5_000), 3, System.out);
        assertEquals("com.me.module.main.discover.acticity.SingleMediaActivity", single.getClass().getName());
        RecyclerView articles = single.findViewById(R.id.media_rv);
        assertTrue(Screens.waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() > 0, 15_000));
        View follow = single.findViewById(R.id.media_layout_attention);
        boolean was = follow.isSelected();
        follow.performClick();
        assertTrue("following flips the state", Screens.waitFor(() -> follow.isSelected() != was, 15_000));
        follow.performClick();
        assertTrue("and back (the server's follow left at its seed)", Screens.waitFor(() -> follow.isSelected() == was, 15_000));
    }

}
