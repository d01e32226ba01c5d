package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/** Point history (link 3001): its "top users" banner opens the ranking, which lists the server's users (the all-time tab: the top user Budi with his 120 points, then Sari with her 40). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class TopUserRouteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void topBannerListsTheTopUsers() throws Exception {
        stubserver.StubServer.reset(); // the seed's points, whatever earlier tests redeemed
        Screens.signIn();
        Activity top = Screens.tap(Screens.open("norvano://?type=3001&id=0"), R.id.top_banner);
        assertEquals("com.me.module.main.profile.balance.activity.TopUserActivity", top.getClass().getName());
        assertTrue(Screens.texts(top).toString(), Screens.waitFor(() -> Screens.texts(top).containsAll(java.util.List.of("Budi", "120")), 15_000));
        // Sari's row is under Budi's, below the list's height: the user scrolls down to her.
        ViewGroup pages = top.findViewById(R.id.topuser_viewpager);
        for (int i = 0; i < pages.getChildCount(); i++) ((RecyclerView) pages.getChildAt(i).findViewById(R.id.topuser_rv)).scrollToPosition(2);
        assertTrue(Screens.texts(top).toString(), Screens.waitFor(() -> Screens.texts(top).containsAll(java.util.List.of("Sari", "40")), 5_000));
    }
}
