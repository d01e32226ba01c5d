package com.me.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.daldavex.norvano.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.ShadowMMKV;

/**
 * After the start, MainActivity's home page shows its bound values: each channel tab is an
 * item_tab_title binding whose title the binding sets from its channel, and only the selected
 * tab's indicator shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class MainBindingsTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void homeChannelTabsShowTheBoundChannelNames() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        Activity shown = AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        assertEquals("com.me.mvvm.ui.activity.MainActivity", shown.getClass().getName());

        ViewPager2 pager = shown.findViewById(R.id.mViewPager2);
        long id = pager.getAdapter().getItemId(0);
        Fragment home = ((FragmentActivity) shown).getSupportFragmentManager().findFragmentByTag("f" + id);
        TabLayout tabs = home.requireView().findViewById(R.id.mTabLayout);
        for (int n = 0; n < 100 && (tabs.getTabCount() < 2 || tabs.getTabAt(1).getCustomView() == null); n++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue("channel tabs: " + tabs.getTabCount(), tabs.getTabCount() >= 2);

        // Each tab shows its own channel's name in place of the layout's placeholder.
        assertNotEquals("Title", title(tabs, 0));
        assertNotEquals(title(tabs, 0), title(tabs, 1));
        assertEquals(View.VISIBLE, tabs.getTabAt(0).getCustomView().findViewById(R.id.mIndicator).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getTabAt(1).getCustomView().findViewById(R.id.mIndicator).getVisibility());
    }

    private static String title(TabLayout tabs, int i) {
        return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.mTvTitle)).getText().toString();
    }
}
