package com.me.module.main;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import com.daldavex.norvano.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/** Events link (type 3010): the events screen with its two pages, the running event and the list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class EventsRouteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void eventsLinkShowsCurrentEventAndEventListPages() throws Exception {
        Activity shown = Screens.open("norvano://?type=3010&id=0");
        assertEquals("com.me.module.main.profile.event.activity.EventActivity", shown.getClass().getName());
        TabLayout tabs = shown.findViewById(R.id.events_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals(shown.getString(R.string.event_tab_current), tabs.getTabAt(0).getText().toString());
        assertEquals(shown.getString(R.string.event_tab_list), tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void webEventLinkOpensTheEventPage() throws Exception {
        Activity shown = Screens.open("norvano://?type=17&id=1&url=https%3A%2F%2Fm.app.example%2Fevent%2F1");
        assertEquals("com.me.module.main.profile.event.activity.WebEventActivity", shown.getClass().getName());
    }
}
