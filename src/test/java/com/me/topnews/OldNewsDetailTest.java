package com.me.topnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.bean.NewsEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import host.AppHost;
import host.ShadowMMKV;

/**
 * A news item of the home list, tapped, opens NewsDetailActivity with that article, where a signed-in user comments;
 * an event of the drawer's events list and a video of the video tab open their detail screens; a video the user collects
 * is listed in the drawer's "My collection", from which it opens by its id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OldNewsDetailTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void newsItemOpensItsDetail() throws Exception {
        Application app = OldHost.boot();
        NewsEntity[] news = new NewsEntity[1];
        Activity detail = openNews(app, OldHost.toMain(app), news);
        assertNotNull(news[0].NewsTitle);
        assertTrue("the article's title shows", OldHost.shows(detail, news[0].NewsTitle));
    }

    @Test
    public void signedInUserPublishesACommentOnTheArticle() throws Exception {
        stubserver.StubServer.reset(); // the seed data: the rows this test looks for stand where it scrolls to
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        OldHost.signIn(app, main);
        Activity detail = openNews(app, main, new NewsEntity[1]);
        OldHost.tap(detail.findViewById(R.id.action_write_comment));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.my_custom_dialog_layout_edit)).setText("Komentar baru dari Budi");
        OldHost.tap(dialog.findViewById(R.id.my_custom_dialog_layout_publish));
        assertTrue("the server takes the comment and the dialog closes", OldHost.waitFor(10, () -> !dialog.isShowing()));
        ListView list = OldHost.all(detail.getWindow().getDecorView(), ListView.class).get(0);
        list.setSelection(list.getCount() - 1);
        assertTrue("the comment shows in the article's list", OldHost.waitFor(10, () -> OldHost.shows(detail, "Komentar baru dari Budi")));
    }

    /** Taps a news row of the home list and returns the NewsDetailActivity it opens, its article in [news]. */
    private static Activity openNews(Application app, Activity main, NewsEntity[] news) throws Exception {
        View[] row = new View[1];
        ListView[] list = new ListView[1];
        assertTrue("a news row in the home list", OldHost.waitFor(10, () -> {
            row[0] = null;
            for (ListView lv : OldHost.all(main.getWindow().getDecorView(), ListView.class)) {
                for (int i = 0; i < lv.getChildCount() && row[0] == null; i++) {
                    Object tag = lv.getChildAt(i).getTag();
                    if (tag instanceof BaseHolder && ((BaseHolder<?>) tag).date instanceof NewsEntity
                            && ((NewsEntity) ((BaseHolder<?>) tag).date).ArticleType == 1) {
                        row[0] = lv.getChildAt(i);
                        list[0] = lv;
                    }
                }
            }
            return row[0] != null;
        }));
        news[0] = (NewsEntity) ((BaseHolder<?>) row[0].getTag()).date;
        // A moment after the last tap ("take a look"), as OldHost.tap waits: the list's 500 ms double-tap guard.
        Thread.sleep(600);
        list[0].performItemClick(row[0], list[0].getPositionForView(row[0]), 0);

        Activity detail = OldHost.next(app, 5);
        assertEquals(NewsDetailActivity.class, detail.getClass());
        OldHost.idle(2000);
        return detail;
    }

    @Test
    public void eventAndVideoOpenTheirDetails() throws Exception {
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        OldHost.openDrawer(main);
        OldHost.tap(main.findViewById(R.id.home_page_left_menu_layout_events));
        Activity events = OldHost.next(app, 5);
        assertEquals(EventListActivity.class, events.getClass());
        Activity event = tapFirstRow(app, events);
        assertEquals(EventDetailActivity.class, event.getClass());
        assertTrue("the event's page is built", OldHost.waitFor(10,
                () -> !OldHost.all(event.getWindow().getDecorView(), android.webkit.WebView.class).isEmpty()));

        OldHost.tap(main.findViewById(R.id.menu_video_rl));
        Activity video = tapFirstRow(app, main);
        assertEquals(VideoDetailActivity.class, video.getClass());
        String title = ((com.me.topnews.bean.VideoBean) video.getIntent().getSerializableExtra(VideoDetailActivity.VIDEO_BEAN_DATA)).Title;
        assertTrue("the video's title shows", OldHost.waitFor(10, () -> OldHost.shows(video, title)));
    }

    @Test
    public void collectedVideoOpensByIdFromMyCollection() throws Exception {
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        OldHost.signIn(app, main);
        OldHost.tap(main.findViewById(R.id.menu_video_rl));
        Activity video = tapFirstRow(app, main);
        String title = ((com.me.topnews.bean.VideoBean) video.getIntent().getSerializableExtra(VideoDetailActivity.VIDEO_BEAN_DATA)).Title;
        assertTrue("the video's page is built", OldHost.waitFor(10, () -> video.findViewById(R.id.humor_action_favor) != null));
        OldHost.tap(video.findViewById(R.id.humor_action_favor));
        assertTrue("the video is collected", OldHost.waitFor(10, () -> R.drawable.botton_bar_favoriter_pressed == org.robolectric.Shadows.shadowOf(
                ((android.widget.ImageView) video.findViewById(R.id.humor_action_favor)).getDrawable()).getCreatedFromResId()));
        OldHost.tap(video.findViewById(R.id.activity_video_detail_youtube_player_tv_back));

        OldHost.openDrawer(main);
        OldHost.tap(main.findViewById(R.id.home_page_left_menu_layout_favorite));
        Activity collection = OldHost.next(app, 5);
        assertEquals(MyCollectionNews.class, collection.getClass());
        Activity byId = tapFirstRow(app, collection);
        assertEquals(VideoDetailActivity.class, byId.getClass());
        assertTrue("the collected video's title shows", OldHost.waitFor(10, () -> OldHost.shows(byId, title)));
    }

    /** Taps the first row under the list header of the screen's shown list, once it has one; returns the screen it opens. */
    private static Activity tapFirstRow(Application app, Activity screen) throws Exception {
        ListView[] list = new ListView[1];
        assertTrue("a row in the list", OldHost.waitFor(10, () -> {
            for (ListView lv : OldHost.all(screen.getWindow().getDecorView(), ListView.class)) {
                if (lv.isShown() && lv.getCount() > lv.getHeaderViewsCount() + lv.getFooterViewsCount()
                        && lv.getChildCount() > lv.getHeaderViewsCount()) list[0] = lv;
            }
            return list[0] != null;
        }));
        int at = list[0].getHeaderViewsCount();
        Thread.sleep(600);
        list[0].performItemClick(list[0].getChildAt(at), at, 0);
        return OldHost.next(app, 5);
    }
}
