package com.me.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daldavex.norvano.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.network.ApiRepository2;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/** A reader opens a commenter's page from the comment's avatar and follows, then unfollows, that user. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class UserCenterTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void freshProcess() {
        Screens.freshProcess();
    }

    @Test
    public void followAndUnfollowFromTheCommentersPage() throws Exception {
        Activity center = openTheCommentersPage();
        View follow = center.findViewById(R.id.news_detail_titleBar_attention);
        View following = center.findViewById(R.id.news_detail_titleBar_attention_checked);
        follow.performClick();
        assertTrue(Screens.waitFor(() -> following.getVisibility() == View.VISIBLE && follow.getVisibility() == View.GONE, 10_000));
        following.performClick();
        assertTrue(Screens.waitFor(() -> follow.getVisibility() == View.VISIBLE && following.getVisibility() == View.GONE, 10_000));
    }

    /** A new follower shows among the followed user's fans, opened from the fans count of that user's page. */
    @Test
    public void newFollowerShowsAmongTheFans() throws Exception {
        Activity center = openTheCommentersPage();
        View following = center.findViewById(R.id.news_detail_titleBar_attention_checked);
        center.findViewById(R.id.news_detail_titleBar_attention).performClick();
        assertTrue(Screens.waitFor(() -> following.getVisibility() == View.VISIBLE, 10_000));

        Activity fans = Screens.tap(center.findViewById(R.id.fans_num_layout));
        assertEquals("com.me.module.other.user.usercenter.UserFollowListActivity", fans.getClass().getName());
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(fans, "Budi"), 20_000));
    }

    /** Budi follows back a fan from the fans list of his own page: when the request ends, the row's button is back, now showing the follow. */
    @Test
    public void followingBackAFanBringsTheButtonBack() throws Exception {
        Screens.signIn("628222222222", "rahasia2");
        Object[] followed = new Object[1];
        ApiRepository2.getInstance().addFollow(5001).subscribe(o -> followed[0] = o, e -> followed[0] = e);
        assertTrue(Screens.waitFor(() -> followed[0] != null, 15_000));
        Activity own = openTheCommentersPage("628111111111", "rahasia1", "Hati-hati di jalan", "5001");
        Activity fans = Screens.tap(own.findViewById(R.id.fans_num_layout));
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(fans, "Sari"), 20_000));
        View row = OtherLinksTest.rowShowing(fans, "Sari");
        View follow = row.findViewById(R.id.bt);
        View spinner = row.findViewById(R.id.loading);
        follow.performClick();
        assertTrue(Screens.waitFor(() -> spinner.getVisibility() == View.GONE, 10_000));
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals(fans.getString(R.string.recommend_media_follow), ((TextView) follow).getText().toString());
    }

    /** The commenter's page shows that user (name, fans, level, the one follow button that fits) and the user's posts and comments. */
    @Test
    public void commentersPageShowsThatUserAndTheirPosts() throws Exception {
        Activity center = openTheCommentersPage();
        assertTrue(Screens.waitFor(() -> "Sari".equals(text(center, R.id.user_center_name)), 10_000));
        assertEquals("0", text(center, R.id.fans_num));
        assertEquals("Pemula", text(center, R.id.txt_level));
        assertEquals(View.VISIBLE, center.findViewById(R.id.news_detail_titleBar_attention).getVisibility());
        assertEquals(View.GONE, center.findViewById(R.id.news_detail_titleBar_attention_checked).getVisibility());
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(center, "Tim favoritku pasti menang"), 20_000));
        ((ViewPager) center.findViewById(R.id.center_viewpager)).setCurrentItem(1);
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(center, "Golnya luar biasa!"), 20_000));
    }

    /** A writer's video post shows on the writer's page as a video row (its picture with the play button, the video's title), which opens that video. */
    @Test
    public void writersPageShowsTheirVideoPost() throws Exception {
        Activity center = openTheCommentersPage("628222222222", "rahasia2", "Hati-hati di jalan", "5001");
        assertTrue(Screens.waitFor(() -> {
            View play = center.findViewById(R.id.news_list_item_play_brn);
            return play != null && play.isShown();
        }, 20_000));
        View row = center.findViewById(R.id.news_list_item_play_brn);
        while (row.getId() != R.id.ll_item_root) row = (View) row.getParent();
        assertEquals("Kucing bermain piano", ((TextView) row.findViewById(R.id.content_title)).getText().toString());
        Activity video = Screens.tap(row);
        assertEquals("com.me.module.main.video.VideoDetailActivity", video.getClass().getName());
        assertTrue(Screens.waitFor(() -> Screens.texts(video).contains("Kucing bermain piano"), 15_000));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Budi, signed in, opens Sari's page from her comment under a news. */
    private static Activity openTheCommentersPage() throws Exception {
        return openTheCommentersPage("628111111111", "rahasia1", "Semoga cepat reda", "5002");
    }

    /** The signed-in user opens the page of the writer of the comment under a news. */
    private static Activity openTheCommentersPage(String mobile, String password, String comment, String userId) throws Exception {
        Screens.signIn(mobile, password);
        Activity news = Screens.open("norvano://?type=1&id=1001");
        assertTrue(Screens.waitFor(() -> OtherLinksTest.scrollShows(news, comment), 20_000));
        Activity center = Screens.tap(OtherLinksTest.rowShowing(news, comment).findViewById(R.id.mRlUserIcon));
        assertEquals("com.me.module.other.user.usercenter.UserCenterActivity", center.getClass().getName());
        assertEquals(userId, center.getIntent().getStringExtra("userId"));
        return center;
    }
}
