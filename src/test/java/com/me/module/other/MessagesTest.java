package com.me.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.daldavex.norvano.R;
import com.me.module.other.notification.fragment.MessageReplyFragment;
import com.me.module.other.notification.fragment.NewsNotifyFragment;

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

/** A reply on the reader's comment, from the messages screen to the comment's page and the readers who liked it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class MessagesTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void freshProcess() {
        Screens.freshProcess();
    }

    /** Sari's reply on Budi's comment under a joke opens the comment's page; its likers open from there. */
    @Test
    public void replyOnAJokeCommentOpensTheCommentAndItsLikers() throws Exception {
        Activity detail = openTheReplysComment();

        View more = detail.findViewById(R.id.tv_liker_list_more);
        assertTrue(Screens.waitFor(() -> more.getVisibility() == View.VISIBLE && more.isAttachedToWindow(), 10_000));
        Thread.sleep(600);
        Activity likers = Screens.tap(more);
        assertEquals("com.me.module.other.message.liker.LikerActivity", likers.getClass().getName());
        assertTrue(Screens.waitFor(() -> OtherLinksTest.listShows(likers, "Sari"), 20_000));
    }

    /** The comment's page draws its replies, counts a like from its like button and opens the writer from its comment line. */
    @Test
    public void commentPageShowsRepliesTakesALikeAndOpensTheWriter() throws Exception {
        Activity detail = openTheReplysComment();
        ListView replies = detail.findViewById(R.id.neighbour_detail_listview);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(replies).stream().anyMatch(t -> t.contains("Iya, lucu banget")), 20_000));

        TextView like = detail.findViewById(R.id.action_like);
        assertTrue(like.isAttachedToWindow());
        Screens.press(like);
        assertTrue(Screens.waitFor(() -> "10".equals(like.getText().toString()), 10_000));
        Screens.press(detail.findViewById(R.id.neighbour_detail_line));
        Activity writer = Screens.next();
        assertEquals("com.me.module.other.writer.WriteCommentActivity", writer.getClass().getName());
        assertTrue(writer.findViewById(R.id.et_content).isShown());
    }

    /** The news notifications show the dates their news were published. */
    @Test
    public void newsNotificationsShowTheirDates() throws Exception {
        Screens.signIn("628111111111", "rahasia1");
        FragmentActivity messages = (FragmentActivity) Screens.open("norvano://?type=3007&id=0");
        ListView list = Screens.find(messages.getSupportFragmentManager(), NewsNotifyFragment.class).requireView().findViewById(R.id.message_news_listview);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(list).stream().anyMatch(t -> t.contains(" 2025 | ")), 20_000));
    }

    /** Opened without a connection, the news notifications say that the network is not connected. */
    @Test
    public void newsNotificationsOfflineSayTheNetworkIsNotConnected() throws Exception {
        Screens.signIn("628111111111", "rahasia1");
        shadowOf(Screens.app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        FragmentActivity messages = (FragmentActivity) Screens.open("norvano://?type=3007&id=0");
        View loading = Screens.find(messages.getSupportFragmentManager(), NewsNotifyFragment.class).requireView().findViewById(R.id.message_news_loading);
        TextView message = loading.findViewById(R.id.status_text);
        assertTrue(message.isShown());
        assertEquals(messages.getString(R.string._toast_network_disconnected), message.getText().toString());
    }

    /** An event notification shows among Budi's messages as a picture-and-text row, with its text. */
    @Test
    public void eventNotificationShowsAsAPictureAndTextRow() throws Exception {
        ListView list = replyList();
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(list).containsAll(List.of("Event Notification", "Ikuti event Lebaran dan menangkan hadiah")), 20_000));
    }

    /** Sari's reply on Budi's comment under a joke, opened from Budi's messages: the comment's page. */
    private static Activity openTheReplysComment() throws Exception {
        ListView list = replyList();
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(list).stream().anyMatch(t -> t.contains("Iya, lucu banget")), 20_000));

        Thread.sleep(600); // past the app's fast-click guard
        Activity detail = Screens.tap(Screens.row(list, "Iya, lucu banget"));
        assertEquals("com.me.module.other.message.mvp.MsgDetailActivity", detail.getClass().getName());
        assertTrue(Screens.texts(detail).toString(), Screens.waitFor(() -> OtherLinksTest.shows(detail, "Jawabannya bikin ngakak"), 20_000));
        return detail;
    }

    /** Budi's messages, the replies tab's list. */
    private static ListView replyList() throws Exception {
        Screens.signIn("628111111111", "rahasia1");
        FragmentActivity messages = (FragmentActivity) Screens.open("norvano://?type=3007&id=0");
        ((ViewPager) messages.findViewById(R.id.main_vp)).setCurrentItem(1);
        Fragment replies = messages.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageReplyFragment).findFirst().get();
        return replies.requireView().findViewById(R.id.message_reply_listview);
    }
}
