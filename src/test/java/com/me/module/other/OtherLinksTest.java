package com.me.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daldavex.norvano.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import me.norvano.cpframe.ui.ActivityTracker;

/** The screens of com.me.module.other that a link opens through the app's router. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OtherLinksTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void freshProcess() {
        Screens.freshProcess();
    }

    /** Humor link (type 8): the joke the server holds under that id. */
    @Test
    public void humorLinkShowsTheJoke() throws Exception {
        Activity shown = Screens.open("norvano://?type=8&id=1016");
        assertEquals("com.me.module.other.humor.mvp.HumorDetailActivity", shown.getClass().getName());
        assertTrue(Screens.waitFor(() -> shows(shown, "Tebak-tebakan hari ini"), 20_000));
    }

    /** Gallery link (type 16): the gallery the server holds under that id; its collect icon collects it. */
    @Test
    public void galleryLinkShowsTheGallery() throws Exception {
        Activity shown = Screens.open("norvano://?type=16&id=1014");
        assertEquals("com.me.module.other.gallery.activity.GalleryDetailActivity", shown.getClass().getName());
        assertTrue(Screens.waitFor(() -> shows(shown, "Danau Toba"), 20_000));
        Screens.press(shown.findViewById(R.id.titleBar_collect_iv));
        assertTrue(Screens.waitFor(() -> shown.getString(R.string.favorite_added).equals(ShadowToast.getTextOfLatestToast()), 15_000));
    }

    /** Messages link (3007): the message screen with its notify and reply pages. */
    @Test
    public void messagesLinkShowsNotifyAndReplyPages() throws Exception {
        Activity shown = Screens.open("norvano://?type=3007&id=0");
        assertEquals("com.me.module.other.notification.MessageActivity", shown.getClass().getName());
        ViewPager pager = shown.findViewById(R.id.main_vp);
        assertEquals(2, pager.getAdapter().getCount());
        TabLayout tabs = shown.findViewById(R.id.main_tl);
        String[] titles = shown.getResources().getStringArray(R.array.tabview_message);
        assertEquals(titles[0], tabs.getTabAt(0).getText().toString());
        assertEquals(titles[1], tabs.getTabAt(1).getText().toString());
    }

    /** Help link (3008): one web screen loads the help page, with the user's id once. */
    @Test
    public void helpLinkLoadsTheHelpPage() throws Exception {
        Activity shown = Screens.open("norvano://?type=3008&id=0");
        assertEquals("com.me.module.other.webview.WebViewActivity", shown.getClass().getName());
        assertEquals(2, ActivityTracker.getInstance().getActivityCount());
        WebView web = shown.findViewById(R.id.mainweb);
        assertTrue(Screens.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 5_000));
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().matches("http://support\\.app\\.example/faq\\.html\\?userId=[^&]*&token=[^&]*#/faq"));
    }

    /** The help page's bridge (NorvanoJs.getRequestHead) hands it the sign-in head; a page of another host that a link there leads to gets no token or cookie. */
    @Test
    public void helpPageLinkToAnotherHostGetsNoSignInHead() throws Exception {
        Activity shown = Screens.open("norvano://?type=3008&id=0");
        WebView web = shown.findViewById(R.id.mainweb);
        assertTrue(Screens.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 5_000));
        Object bridge = shadowOf(web).getJavascriptInterface("NorvanoJs");
        Method head = bridge.getClass().getMethod("getRequestHead");
        assertTrue(JsonParser.parseString((String) head.invoke(bridge)).getAsJsonObject().get("Authorization").getAsString().length() > 0);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://blog.other.example/post/1");
        JsonObject other = JsonParser.parseString((String) head.invoke(bridge)).getAsJsonObject();
        assertEquals("", other.get("Authorization").getAsString());
        assertEquals("", other.get("Cookie").getAsString());
    }

    static boolean shows(Activity activity, String text) {
        return contains(activity.getWindow().getDecorView(), text);
    }

    /** Whether a row of the screen's list, as the list draws it when scrolled to, shows the text. */
    static boolean listShows(Activity activity, String text) {
        ListView list = find(activity.getWindow().getDecorView(), ListView.class);
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (contains(list.getAdapter().getView(i, null, list), text)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the text shows once the screen's lists are scrolled through, item by item. */
    static boolean scrollShows(Activity activity, String text) {
        List<RecyclerView> lists = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lists);
        for (RecyclerView list : lists) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (shows(activity, text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void collect(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView) {
            lists.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    /** The item of the screen's RecyclerView that shows the text. */
    static View rowShowing(Activity activity, String text) {
        return rowIn(activity.getWindow().getDecorView(), text);
    }

    private static View rowIn(View view, String text) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (view instanceof RecyclerView && contains(child, text)) {
                    View inner = rowIn(child, text);
                    return inner != null ? inner : child;
                }
                View found = rowIn(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
