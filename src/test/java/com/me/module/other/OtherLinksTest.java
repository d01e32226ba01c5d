package com.me.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daldavex.norvano.R;
import com.me.common.view.tablayout.mainChannelTablayout.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.ShadowMMKV;

/** The screens of com.me.module.other that a link opens through the app's router. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, NullTextToast.class}, instrumentedPackages = "com.tencent.mmkv")
public class OtherLinksTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    /** Humor link (type 8): the joke the server holds under that id. */
    @Test
    public void humorLinkShowsTheJoke() throws Exception {
        Activity shown = Screens.open("norvano://?type=8&id=1016");
        assertEquals("com.me.module.other.humor.mvp.HumorDetailActivity", shown.getClass().getName());
        assertTrue(Screens.waitFor(() -> shows(shown, "Tebak-tebakan hari ini"), 20_000));
    }

    /** Gallery link (type 16): the gallery the server holds under that id. */
    @Test
    public void galleryLinkShowsTheGallery() throws Exception {
        Activity shown = Screens.open("norvano://?type=16&id=1014");
        assertEquals("com.me.module.other.gallery.activity.GalleryDetailActivity", shown.getClass().getName());
        assertTrue(Screens.waitFor(() -> shows(shown, "Danau Toba"), 20_000));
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

    /** Help link (3008): the web screen loads the help page. */
    @Test
    public void helpLinkLoadsTheHelpPage() throws Exception {
        Activity shown = Screens.open("norvano://?type=3008&id=0");
        assertEquals("com.me.module.other.webview.WebViewActivity", shown.getClass().getName());
        WebView web = shown.findViewById(R.id.mainweb);
        assertTrue(Screens.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 5_000));
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("http://support.app.example/faq.html"));
    }

    static boolean shows(Activity activity, String text) {
        return contains(activity.getWindow().getDecorView(), text);
    }

    private static boolean contains(View view, String text) {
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
