package com.me.mvvm.ui.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.daldavex.norvano.R;
import com.google.android.material.tabs.TabLayout;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.ui.fragment.home.HomeFirstFrg;
import com.me.mvvm.viewmodel.room.NorvanoDatabase;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/**
 * History from the start: an article opened from the home list is listed on the history page of
 * the collection screen (link type 3005).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class HistoryTest {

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
    public void articleReadFromHomeIsListedInHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        FragmentActivity main = (FragmentActivity) AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        HomeFirstFrg hot = Screens.find(main.getSupportFragmentManager(), HomeFirstFrg.class);
        assertTrue(Screens.waitFor(() -> !hot.getMAdapter().getData().isEmpty()));

        NewsDetailBean read = hot.getMAdapter().getData().get(0);
        int row = hot.getMAdapter().getHeaderLayoutCount();
        hot.getMRv().findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals("com.me.mvvm.ui.activity.NewsDetailAty", detail.getComponent().getClassName());
        assertTrue(Screens.waitFor(() -> !NorvanoDatabase.getInstance().newsListDao().queryNewsPage(0, 20).isEmpty()));

        Activity collection = AppHost.follow(app, AppHost.viewIntent(app, "norvano://?type=3005&id=0"), 4, System.out);
        TabLayout tabs = collection.findViewById(R.id.tab_layout);
        tabs.getTabAt(1).view.performClick();
        HistoryFrg history = Screens.find(((FragmentActivity) collection).getSupportFragmentManager(), HistoryFrg.class);
        assertTrue(Screens.waitFor(() -> history.isResumed() && !history.getMAdapter().getData().isEmpty()));
        assertEquals(read.newsTitle(), history.getMAdapter().getData().get(0).newsTitle());
    }
}
