package com.me.topnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import com.daldavex.norvano.R;
import com.me.topnews.fragment.main.MainFeedsFragment;
import com.me.topnews.fragment.main.MainHomeFragment;
import com.me.topnews.fragment.main.MainNgobrolFragment;
import com.me.topnews.fragment.main.MainVideoFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.ShadowMMKV;

/**
 * The old version's start chain as the host runs it: MyWelcome (its welcome picture), then (first run) GuideUI, whose last
 * page's button leads to TakeAlookActivity, whose "take a look" opens MyMainActivity; its four bottom
 * tabs show their pages and the user icon opens the side drawer. The ngobrol tab lists the topics and
 * the video tab the video channels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OldStartChainTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void welcomeGuideTakeALookLeadToMainWithFourTabsAndDrawer() throws Exception {
        Application app = OldHost.boot();
        Activity welcome = OldHost.start(new Intent(app, MyWelcome.class));
        android.view.View picture = welcome.findViewById(R.id.my_welcome_bg);
        assertTrue("the welcome picture", picture != null && picture.isShown());

        Activity guide = OldHost.next(app, 10);
        assertEquals(GuideUI.class, guide.getClass());
        ((ViewPager) guide.findViewById(R.id.giud_ui_viewpage)).setCurrentItem(2);
        OldHost.idle(200);
        OldHost.tap(guide.findViewById(R.id.gui_ui_viewpage_last_item_bootom));

        Activity look = OldHost.next(app, 5);
        assertEquals(TakeAlookActivity.class, look.getClass());
        OldHost.tap(look.findViewById(R.id.tabke_a_look_activity_layout_tv_take_a_look));

        FragmentActivity main = (FragmentActivity) OldHost.next(app, 5);
        assertEquals(MyMainActivity.class, main.getClass());
        int[] menus = {R.id.menu_home_rl, R.id.menu_ngobrol_rl, R.id.menu_video_rl, R.id.menu_feeds_rl};
        Class<?>[] pages = {MainHomeFragment.class, MainNgobrolFragment.class, MainVideoFragment.class, MainFeedsFragment.class};
        assertTrue("home page", OldHost.waitFor(5, () -> shown(main) instanceof MainHomeFragment));
        for (int i = menus.length - 1; i >= 0; i--) {
            OldHost.tap(main.findViewById(menus[i]));
            Fragment page = shown(main);
            assertNotNull("tab " + i, page);
            assertEquals(pages[i], page.getClass());
        }

        DrawerLayout drawer = main.findViewById(R.id.mymain_activity_drawer_layout);
        OldHost.openDrawer(main);
        assertTrue("side drawer open", drawer.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void ngobrolAndVideoTabsListTopicsAndChannels() throws Exception {
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        OldHost.tap(main.findViewById(R.id.menu_ngobrol_rl));
        assertTrue("a topic listed", OldHost.waitFor(10, () -> OldHost.shows(main, "Piala Dunia")));
        OldHost.tap(main.findViewById(R.id.menu_video_rl));
        assertTrue("a video channel listed", OldHost.waitFor(10, () -> OldHost.shows(main, "Video Lucu")));
    }

    @Test
    public void onWifiTheMinimumVersionIsOfferedTheLatest() throws Exception {
        Application app = OldHost.boot();
        // Installed is the server's minimum version (90), its latest is 100; the device is on Wi-Fi.
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 90;
        org.robolectric.Shadows.shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        OldHost.start(new Intent(app, MyWelcome.class));
        assertTrue("the update is offered with its description", OldHost.waitFor(10, () -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (d == null || !d.isShowing()) return false;
            for (android.widget.TextView tv : OldHost.all(d.getWindow().getDecorView(), android.widget.TextView.class)) {
                if (tv.isShown() && "Perbaikan kecil".contentEquals(tv.getText())) return true;
            }
            return false;
        }));
    }

    /** The one tab page that shows. */
    static Fragment shown(FragmentActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f != null && f.isVisible() && f.getId() == R.id.main_fragment_content) return f;
        }
        return null;
    }
}
