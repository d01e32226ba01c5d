package com.me.topnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.bean.TrendingNewsEntity;
import com.me.topnews.fragment.main.MyGalleryFragment;
import com.me.topnews.fragment.main.MyHumorFragment;
import com.me.topnews.view.MyRebotView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.ShadowMMKV;

/**
 * The home screen's channels: the channel button opens the channel manager; the channel grid opens a channel's page,
 * whose first row opens its detail screen and whose title bar's search icon opens SearchActivity; a trend of the
 * trending channel opens its list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OldChannelTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void channelButtonOpensTheChannelManager() throws Exception {
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        OldHost.tap(OldHost.all(main.getWindow().getDecorView(), MyRebotView.class).get(0));

        Activity manager = OldHost.next(app, 5);
        assertEquals(ChannelMangerActivity.class, manager.getClass());
        assertTrue("the channels show", OldHost.waitFor(5, () -> OldHost.shows(manager, "Olahraga")));
    }

    @Test
    public void channelGridOpensSportHumorAndGalleryPages() throws Exception {
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        ViewPager pager = openChannel(main, "Olahraga");
        View sport = page(pager).getView();
        assertTrue("the sport rows", OldHost.waitFor(10, () -> texts(sport).contains("Timnas menang")));
        assertFalse("no other channel's rows", texts(sport).contains("Hujan deras"));

        String[] names = {"Humor", "Galeri"}, titles = {"Tebak-tebakan hari ini", "Pemandangan Danau Toba"};
        Class<?>[] pages = {MyHumorFragment.class, MyGalleryFragment.class};
        Class<?>[] details = {HumorDetailsActivity.class, GalleryDetailActivity.class};
        for (int i = 0; i < names.length; i++) {
            OldHost.tap(main.findViewById(R.id.back_tv));
            OldHost.frames(main, 1000);
            OldHost.tap(cell(main, names[i]));
            assertEquals(pages[i], page(pager).getClass());
            View shown = page(pager).getView();
            assertTrue(names[i] + " list", OldHost.waitFor(10, () -> !OldHost.all(shown, ListView.class).isEmpty()));
            ListView list = OldHost.all(shown, ListView.class).get(0);
            assertTrue(names[i] + " rows", OldHost.waitFor(10, () -> list.getChildCount() > 1 && list.getChildAt(1).getTag() != null));
            list.performItemClick(list.getChildAt(1), 1, 0);
            Activity detail = OldHost.next(app, 5);
            String title = titles[i];
            assertEquals(details[i], detail.getClass());
            assertTrue(title, OldHost.waitFor(5, () -> OldHost.shows(detail, title)));
        }
    }

    @Test
    public void searchIconOnAnOpenedChannelOpensSearch() throws Exception {
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        ViewPager pager = openChannel(main, "Olahraga");
        assertEquals("the channel's page shows", 2, pager.getCurrentItem());

        OldHost.tap(main.findViewById(R.id.right_menu_iv));
        assertEquals(SearchActivity.class, OldHost.next(app, 5).getClass());
    }

    @Test
    public void trendingChannelOpensATrend() throws Exception {
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        ViewPager pager = openChannel(main, "Trending");
        View[] trend = new View[1];
        assertTrue("a trend listed", OldHost.waitFor(10, () -> page(pager).getView() != null
                && (trend[0] = page(pager).getView().findViewById(R.id.trending_list_item_imageview)) != null));
        String description = ((TrendingNewsEntity) trend[0].getTag(R.string.View_tag_key)).Description;
        OldHost.tap(trend[0]);

        Activity list = OldHost.next(app, 5);
        assertEquals(TrendingNewsListActivity.class, list.getClass());
        assertTrue("its description heads the list", OldHost.waitFor(5, () -> {
            TextView header = list.findViewById(R.id.activity_trending_news_list_descritpion);
            return header != null && header.isShown() && description.contentEquals(header.getText());
        }));
    }

    /** Opens the channel grid's cell [name] from the home pager, which is returned. */
    private static ViewPager openChannel(Activity main, String name) throws InterruptedException {
        ViewPager pager = main.findViewById(R.id.main_home_viewPager);
        pager.setCurrentItem(1);
        OldHost.frames(main, 1000);
        OldHost.tap(cell(main, name));
        return pager;
    }

    private static Fragment page(ViewPager pager) {
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2);
    }

    /** The channel grid's cell named [name], scrolled to as the user does. */
    private static View cell(Activity main, String name) throws InterruptedException {
        View[] found = new View[1];
        assertTrue(name + " in the channel grid", OldHost.waitFor(5, () -> {
            for (TextView tv : OldHost.all(main.getWindow().getDecorView(), TextView.class)) {
                if (!name.equals(tv.getText().toString())) continue;
                View v = tv;
                while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
                if (v.getParent() instanceof RecyclerView) found[0] = v;
            }
            if (found[0] == null) for (RecyclerView rv : OldHost.all(main.getWindow().getDecorView(), RecyclerView.class)) rv.scrollBy(0, 100);
            return found[0] != null;
        }));
        return found[0];
    }

    private static String texts(View root) {
        StringBuilder all = new StringBuilder();
        for (TextView tv : OldHost.all(root, TextView.class)) all.append(tv.getText()).append('\n');
        return all.toString();
    }
}
