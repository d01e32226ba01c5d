package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.daldavex.norvano.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/** Events: the events link (type 3010), the web event link (17), the home banner's event and an event push, each showing the server's event. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class EventsRouteTest {

    /** The stand-in's running event (EventsId 1, "Kuis Ramadan") and its page. */
    private static final String EVENT_URL = "https://m.app.example/event/1";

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
        String ends = shown.getString(R.string.end_time, "2026-11-30 23:59:59");
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.texts(shown).contains(ends), 15_000));
    }

    /** Three comments written in turn on an event of the event list show on its page newest first, each once. */
    @Test
    public void commentsWrittenOnAnEventShowNewestFirst() throws Exception {
        Screens.signIn();
        Activity events = Screens.open("norvano://?type=3010&id=0");
        View[] title = new View[1];
        assertTrue(Screens.waitFor(() -> (title[0] = shownText(events.getWindow().getDecorView(), "Lomba foto")) != null, 15_000));
        View item = title[0];
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        Activity detail = Screens.tap(item);
        assertEquals("com.me.module.main.profile.event.activity.ProfileEventDetailActivity", detail.getClass().getName());
        String[] texts = {"Komentar pertama", "Komentar kedua", "Komentar ketiga"};
        for (String text : texts) {
            Activity write = Screens.tap(detail, R.id.action_write_comment);
            ((EditText) write.findViewById(R.id.et_content)).setText(text);
            Thread.sleep(1_100); // typing takes longer than the screen's one-second double-tap guard
            write.findViewById(R.id.tv_publish).performClick();
            assertTrue(Screens.waitFor(write::isFinishing, 20_000));
            shadowOf(detail).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        }
        // The user scrolls down the page: the comment each row shows, by its place in the list.
        RecyclerView list = detail.findViewById(R.id.x_rv_events_detail);
        Map<Integer, String> shown = new TreeMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (int k = 0; k < list.getChildCount(); k++) {
                TextView content = list.getChildAt(k).findViewById(R.id.comment_content);
                if (content != null) shown.put(list.getChildAdapterPosition(list.getChildAt(k)), content.getText().toString());
            }
        }
        assertEquals(Arrays.asList(texts[2], texts[1], texts[0]), new ArrayList<>(shown.values()));
    }

    @Test
    public void webEventLinkOpensTheEventPage() throws Exception {
        Activity shown = Screens.open("norvano://?type=17&id=1&url=https%3A%2F%2Fm.app.example%2Fevent%2F1");
        assertEquals("com.me.module.main.profile.event.activity.WebEventActivity", shown.getClass().getName());
        assertTrue(loaded(shown.findViewById(R.id.webview)), loaded(shown.findViewById(R.id.webview)).startsWith(EVENT_URL + "?"));
    }

    /** The home feed's banner leads with the running event; tapped, the event's page loads what the server has for it. */
    @Test
    public void homeBannerEventOpensTheEventDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        Activity main = AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        View[] title = new View[1];
        assertTrue(Screens.waitFor(() -> (title[0] = shownText(main.getWindow().getDecorView(), "Kuis Ramadan")) != null, 20_000));
        View item = title[0];
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
        Activity detail = AppHost.follow(app, AppHost.waitForNextActivity(app, 5_000), 3, System.out);
        assertEquals("com.me.module.main.profile.event.activity.EventDetailActivity", detail.getClass().getName());
        assertTrue(Screens.waitFor(() -> loaded(detail.findViewById(R.id.webview)).startsWith(EVENT_URL + "?"), 15_000));
    }

    /** An event push (message type 7, operation 16) tapped while the app is closed: the launcher hands it on to the event page. */
    @Test
    public void eventPushOpensTheNotifiedEventPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        Intent tapped = AppHost.launcherIntent(app)
                .putExtra("alert", "Kuis Ramadan dimulai")
                .putExtra("extras", "{\"Type\":7,\"OperationType\":16,\"MessageId\":9001,\"TopicPostingPic1\":\"" + EVENT_URL + "\"}");
        Activity shown = AppHost.follow(app, tapped, 6, System.out);
        assertEquals("com.me.module.main.profile.event.activity.NotifyEventsDetailActivity", shown.getClass().getName());
        assertTrue(loaded(shown.findViewById(R.id.events_detail_webview)).startsWith(EVENT_URL + "?"));
    }

    private static String loaded(View webView) {
        String url = webView == null ? null : shadowOf((WebView) webView).getLastLoadedUrl();
        return url == null ? "" : url;
    }

    private static View shownText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
