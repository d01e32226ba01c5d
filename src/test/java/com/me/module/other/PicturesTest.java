package com.me.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.ui.fragment.home.HomeFirstFrg;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/** Pictures open full screen: a picture item of the home feed, an image of an article. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class PicturesTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void freshProcess() {
        Screens.freshProcess();
    }

    /** A picture item of the "Terbaru" feed opens the picture gallery, which lists the other pictures. */
    @Test
    public void pictureItemOpensTheGallery() throws Exception {
        Application app = Screens.app();
        AppHost.createProviders(app);
        FragmentActivity main = (FragmentActivity) AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        HomeFirstFrg feed = feed(main.getSupportFragmentManager());
        assertTrue(Screens.waitFor(() -> !feed.getMAdapter().getData().isEmpty(), 30_000));
        feed.getMRefreshLayout().autoLoadMore(); // the reader pulls up at the end of the first page
        int[] pos = {-1};
        assertTrue(Screens.waitFor(() -> {
            List<NewsDetailBean> items = feed.getMAdapter().getData();
            for (int i = 0; i < items.size(); i++) if ("Pemandangan Danau Toba".equals(items.get(i).getNewsTitle())) pos[0] = i;
            return pos[0] >= 0;
        }, 30_000));
        int at = pos[0] + feed.getMAdapter().getHeaderLayoutCount();
        feed.getMRv().scrollToPosition(at);
        Screens.waitFor(() -> feed.getMRv().findViewHolderForAdapterPosition(at) != null, 2_000);
        View item = feed.getMRv().findViewHolderForAdapterPosition(at).itemView;
        Thread.sleep(600); // past the app's fast-click guard
        Activity gallery = Screens.tap(item);
        assertEquals("com.me.module.other.gallery.activity.PictureGalleryActivity", gallery.getClass().getName());
        assertTrue(Screens.waitFor(() -> OtherLinksTest.listShows(gallery, "Pameran bunga di Bandung"), 20_000));
    }

    /** An image tapped in an article's text (the page's script calls the app's image bridge) opens the image viewer. */
    @Test
    public void articleImageOpensTheViewer() throws Exception {
        Activity news = Screens.open("norvano://?type=1&id=1002");
        assertTrue(Screens.waitFor(() -> news.findViewById(R.id.mWebView) != null
                && shadowOf((WebView) news.findViewById(R.id.mWebView)).getJavascriptInterface("imagelistner") != null, 20_000));
        Object bridge = shadowOf((WebView) news.findViewById(R.id.mWebView)).getJavascriptInterface("imagelistner");
        Thread.sleep(600);
        String image = "https://ai2.newsapp.example/img/news/1002.png";
        bridge.getClass().getMethod("openImage", String.class).invoke(bridge, image);
        Activity viewer = Screens.start(AppHost.waitForNextActivity(Screens.app(), 3_000));
        assertEquals("com.me.module.other.imageshow.ImageShowActivity", viewer.getClass().getName());
        ViewPager pages = viewer.findViewById(R.id.image_pager);
        assertEquals(image, viewer.getIntent().getStringArrayListExtra("infos").get(pages.getCurrentItem()));
    }

    private static HomeFirstFrg feed(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            HomeFirstFrg found = f instanceof HomeFirstFrg ? (HomeFirstFrg) f : feed(f.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
