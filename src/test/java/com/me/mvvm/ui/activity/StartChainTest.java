package com.me.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.daldavex.norvano.R;
import com.me.mvvm.ui.fragment.home.BaseNewsListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.config2.AppConfigManager;
import app.userprofile.UserSession;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import tablayout.CommonTabLayout;

/**
 * The start chain: the launcher activity of the manifest leads to MainActivity, whose bottom bar
 * has five tabs, and tapping each tab shows its page. The screens are named, not imported, so that
 * the test compiles while a screen is still left out of the build (it then fails here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class StartChainTest {

    private static final String MAIN = "com.me.mvvm.ui.activity.MainActivity";
    private static final String[] PAGES = {
            "com.me.mvvm.ui.fragment.home.HomeFrg",
            "com.me.mvvm.ui.fragment.ngo.NgoFrg",
            "com.me.mvvm.ui.fragment.discover.DiscoverFrg",
            "com.me.mvvm.ui.fragment.video.VideoFrg",
            "com.me.module.main.profile.ProfileNewFragment"
    };

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void launcherLeadsToMainActivityWhoseTabsOpenTheirPages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        // A fresh install: no user that an earlier test signed in.
        UserSession.getInstance().setUser(null);

        Activity shown = AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        assertNotNull("no activity shows", shown);
        assertEquals(MAIN, shown.getClass().getName());
        assertEquals("Norvano", String.valueOf(shown.getTitle()));

        CommonTabLayout tabs = shown.findViewById(R.id.mMainTab);
        ViewPager2 pager = shown.findViewById(R.id.mViewPager2);
        assertEquals(5, tabs.getTabCount());

        // A fresh install has no user yet: its first profile tap signs a guest in, and MainActivity
        // goes back to the home tab on that sign-in. The guest session is made first, as after
        // that first tap, so that each tap below stays on its page.
        AppConfigManager.getInstance().refreshSession(app);
        for (int n = 0; n < 100 && UserSession.getInstance().isUserIdEmpty(); n++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup row = (ViewGroup) tabs.getChildAt(0);
        for (int i = PAGES.length - 1; i >= 0; i--) {
            row.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(i, tabs.getCurrentTab());
            assertEquals(i, pager.getCurrentItem());
            Fragment page = pageAt((FragmentActivity) shown, pager, i);
            assertNotNull("page " + i, page);
            assertTrue(page.getClass().getName(), Class.forName(PAGES[i]).isInstance(page));
            assertTrue(page.getClass().getSimpleName() + " resumed", page.isResumed());
        }
    }

    /** Tab 1, Ngobrol: its list has room under the toolbar and shows the server's rows. */
    @Test
    public void ngobrolTabShowsItsRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        FragmentActivity main = (FragmentActivity) AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        ((ViewGroup) ((CommonTabLayout) main.findViewById(R.id.mMainTab)).getChildAt(0)).getChildAt(1).performClick();
        ViewPager2 pager = main.findViewById(R.id.mViewPager2);
        BaseNewsListFragment<?, ?>[] ngo = new BaseNewsListFragment<?, ?>[1];
        assertTrue(Screens.waitFor(() -> (ngo[0] = (BaseNewsListFragment<?, ?>) pageAt(main, pager, 1)) != null
                && !ngo[0].getMAdapter().getData().isEmpty()));
        assertTrue("the list's height: " + ngo[0].getMRv().getHeight(), ngo[0].getMRv().getHeight() > 0);
        assertNotNull(ngo[0].getMRv().findViewHolderForAdapterPosition(ngo[0].getMAdapter().getHeaderLayoutCount()));
    }

    /** The fragment ViewPager2's FragmentStateAdapter holds for a position (tag "f" + item id). */
    private static Fragment pageAt(FragmentActivity activity, ViewPager2 pager, int position) {
        long id = pager.getAdapter().getItemId(position);
        return activity.getSupportFragmentManager().findFragmentByTag("f" + id);
    }
}
