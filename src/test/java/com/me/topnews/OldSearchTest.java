package com.me.topnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.fragment.SearchNewsFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.ShadowMMKV;

/**
 * The home title bar's search opens SearchActivity; a keyword searched there lists the server's matching news, also
 * when it is searched before the previous keyword's answer came;
 * a topic of its ngobrol page opens TopicDetailActivity, whose write button takes a guest to sign in first and
 * whose post opens ActivityDetailActivity. The drawer's partner entry lists the topics (AllChannelActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OldSearchTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void searchListsTheMatchingNews() throws Exception {
        Activity search = openSearch();
        EditText box = search.findViewById(R.id.search_edittext_content);
        box.setText("beras");
        OldHost.tap(search.findViewById(R.id.select_search_imageView));
        assertTrue("the matching article is listed",
                OldHost.waitFor(10, () -> OldHost.shows(search, "Harga beras turun di pasar induk")));
    }

    @Test
    public void secondSearchBeforeTheFirstAnswerListsItsOwnNews() throws Exception {
        Activity search = openSearch();
        EditText box = search.findViewById(R.id.search_edittext_content);
        View go = search.findViewById(R.id.select_search_imageView);
        box.setText("beras");
        Thread.sleep(600);
        go.performClick();
        // The user searches the next keyword before the screen has taken the first answer.
        box.setText("timnas");
        Thread.sleep(600);
        go.performClick();

        View news = null;
        for (Fragment f : ((FragmentActivity) search).getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchNewsFragment) news = f.getView();
        }
        View list = news;
        assertTrue("the second keyword's article is listed",
                OldHost.waitFor(10, () -> shownIn(list, "Timnas menang 2-1 di laga persahabatan")));
        assertFalse("the first keyword's article is not", shownIn(list, "Harga beras turun di pasar induk"));
    }

    /** The home title bar's search icon opens SearchActivity, its keyword box focused. */
    private static Activity openSearch() throws Exception {
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        OldHost.tap(main.findViewById(R.id.right_menu_iv));
        Activity search = OldHost.next(app, 5);
        assertEquals(SearchActivity.class, search.getClass());
        EditText box = search.findViewById(R.id.search_edittext_content);
        box.requestFocus();
        shadowOf(search).setCurrentFocus(box);
        return search;
    }

    /** Whether a shown text view under [root] reads [text]. */
    private static boolean shownIn(View root, String text) {
        for (TextView tv : OldHost.all(root, TextView.class)) {
            if (tv.isShown() && text.contentEquals(tv.getText())) return true;
        }
        return false;
    }

    /** Searches the topics from the main screen's search icon and opens the first one found. */
    private static Activity openSearchedTopic(Application app) throws Exception {
        Activity main = OldHost.toMain(app);
        OldHost.tap(main.findViewById(R.id.right_menu_iv));
        Activity search = OldHost.next(app, 5);
        shadowOf(search).setCurrentFocus(search.findViewById(R.id.search_edittext_content));
        OldHost.tap(search.findViewById(R.id.search_fragment_forum_layout));
        ListView list = search.findViewById(R.id.search_ngobrol_listview);
        assertTrue("topics listed", OldHost.waitFor(10, () -> OldHost.shows(search, "Piala Dunia")));
        Thread.sleep(600);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity topic = OldHost.next(app, 5);
        assertEquals(TopicDetailActivity.class, topic.getClass());
        return topic;
    }

    @Test
    public void searchedTopicOpensItsPage() throws Exception {
        Application app = OldHost.boot();
        Activity topic = openSearchedTopic(app);
        assertTrue("the topic's page shows", OldHost.waitFor(10, () -> OldHost.shows(topic, "Piala Dunia")));
        OldHost.tap(topic.findViewById(R.id.topic_detail_activity_layout_tv_writer_container));
        assertEquals(TakeAlookActivity.class, OldHost.next(app, 5).getClass());

        OldHost.tap(post(topic, "Siapa juara tahun ini?"));
        Activity post = OldHost.next(app, 5);
        assertEquals(ActivityDetailActivity.class, post.getClass());
        assertTrue("the post with its comment bar", OldHost.waitFor(5, () -> OldHost.shows(post, "Siapa juara tahun ini?")
                && post.findViewById(R.id.activity_detail_activity_writer_comment_textview_container) != null));
    }

    /** A post's comment on the topic's page shows again when the post's row leaves the window and comes back. */
    @Test
    public void topicPostKeepsItsCommentWhenShownAgain() throws Exception {
        Activity topic = openSearchedTopic(OldHost.boot());
        assertTrue("the post's comment shows", OldHost.waitFor(10, () -> OldHost.shows(topic, "Argentina!")));

        View posts = topic.findViewById(R.id.topic_detail_activity_layout_pulltozoomlistview);
        android.view.ViewGroup parent = (android.view.ViewGroup) posts.getParent();
        int at = parent.indexOfChild(posts);
        parent.removeView(posts);
        parent.addView(posts, at);
        assertTrue("the post's comment shows again", OldHost.waitFor(5, () -> OldHost.shows(topic, "Argentina!")));
    }

    @Test
    public void drawerPartnerListsTheTopics() throws Exception {
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        OldHost.openDrawer(main);
        OldHost.tap(main.findViewById(R.id.home_page_left_menu_layout_activty));

        Activity all = OldHost.next(app, 5);
        assertEquals(AllChannelActivity.class, all.getClass());
        assertTrue("the topics listed", OldHost.waitFor(10, () -> OldHost.shows(all, "Piala Dunia")));
    }

    /** The post text of the topic's list that reads [text]. */
    private static TextView post(Activity topic, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        assertTrue(text, OldHost.waitFor(5, () -> {
            for (TextView tv : OldHost.all(topic.getWindow().getDecorView(), TextView.class)) {
                if (tv.getId() == R.id.user_photo_name_publishtime_content_view_layout_tv_content && text.contentEquals(tv.getText())) found[0] = tv;
            }
            return found[0] != null;
        }));
        return found[0];
    }

    @Test
    public void signedInUserPostsInASearchedTopic() throws Exception {
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        OldHost.signIn(app, main);
        OldHost.tap(main.findViewById(R.id.right_menu_iv));
        Activity search = OldHost.next(app, 5);
        EditText box = search.findViewById(R.id.search_edittext_content);
        shadowOf(search).setCurrentFocus(box);
        OldHost.tap(search.findViewById(R.id.search_fragment_forum_layout));
        box.setText("kuliner");
        OldHost.tap(search.findViewById(R.id.select_search_imageView));
        ListView list = search.findViewById(R.id.search_ngobrol_listview);
        assertTrue("the topic is found", OldHost.waitFor(10, () -> OldHost.shows(search, "Kuliner Nusantara")));
        Thread.sleep(600);
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity topic = OldHost.next(app, 5);
        OldHost.tap(topic.findViewById(R.id.topic_detail_activity_layout_tv_writer_container));

        Activity writer = OldHost.next(app, 5);
        assertEquals(WriterTopicActivity.class, writer.getClass());
        ((EditText) writer.findViewById(R.id.writer_topic_activity_edit_content)).setText("Rendang Padang tetap juara untuk lebaran");
        OldHost.tap(writer.findViewById(R.id.writer_topic_activity_send));
        assertTrue("the post is published and the writer closes", OldHost.waitFor(10, writer::isFinishing));
    }
}
