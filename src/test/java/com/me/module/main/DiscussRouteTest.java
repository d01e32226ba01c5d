package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.me.common.view.ninegrid.NineGridView;
import com.me.common.view.textview.ClickableContentSpan;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.message.upuserphoto.UpUserBean;

import app.network.ApiRepository2;
import app.ratedialog.ChoiceDialog;
import app.topic.CommentAdapter;
import report.ReportManager;

import io.reactivex.internal.observers.LambdaObserver;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import stubserver.StubServer;

/** Ngobrol links: an Ngobrol (type 2048) and a topic (type 1024) show what the server holds under their ids; a post written from the topic shows under its Ngobrol; likes and votes are counted. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class DiscussRouteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void signIn() throws Exception {
        // The last test's topic screens, taken down, cancel the topic client's requests on this thread: let them finish first.
        CountDownLatch cancelled = new CountDownLatch(1);
        ReportManager.getInstance().execute(cancelled::countDown);
        assertTrue(cancelled.await(10, TimeUnit.SECONDS));
        Screens.signIn();
    }

    @Test
    public void ngobrolLinkShowsTheNgobrol() throws Exception {
        Activity shown = Screens.open("norvano://?type=2048&id=1");
        assertEquals("com.me.module.main.discuss.activity.NgobrolDetailActivity", shown.getClass().getName());
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.texts(shown).contains("Piala Dunia"), 15_000));
    }

    /** Ngobrol 1 has no comments at the seed: its page shows the no-comments block under the list. */
    @Test
    public void ngobrolWithoutCommentsShowsTheNoCommentsBlock() throws Exception {
        Activity shown = Screens.open("norvano://?type=2048&id=1");
        ListView comments = shown.findViewById(R.id.xlv_ngobrol);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(comments).contains("No comment layout details header tv comment null"), 15_000));
    }

    @Test
    public void topicLinkShowsTheTopicAndItsPosts() throws Exception {
        Activity shown = Screens.open("norvano://?type=1024&id=1");
        assertEquals("com.me.module.main.discuss.activity.TopicDetailActivity", shown.getClass().getName());
        android.widget.ListView posts = shown.findViewById(R.id.mTopic_detail_listview);
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.texts(shown).contains("Bicara soal sepak bola dunia")
                && Screens.rowTexts(posts).contains("Siapa juara tahun ini?"), 15_000));
    }

    /** A topic's page shows in its header the video the server recommends for it. */
    @Test
    public void topicLinkShowsTheTopicsRecommendedVideo() throws Exception {
        Activity shown = Screens.open("norvano://?type=1024&id=1");
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.texts(shown).contains("Gol indah dari tengah lapangan"), 15_000));
    }

    /** A post with text and two pictures the gallery hands back, written on the topic, shows on the topic's page (at once and when opened again) and with its pictures under its Ngobrol. */
    @Test
    public void postWrittenOnTheTopicShowsUnderItsNgobrol() throws Exception {
        Activity topic = Screens.open("norvano://?type=1024&id=1");
        ListView posts = topic.findViewById(R.id.mTopic_detail_listview);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(posts).contains("Siapa juara tahun ini?"), 15_000));
        Activity writer = Screens.tap(topic, R.id.writer_new_card);
        assertEquals("com.me.module.main.discuss.activity.WriterTopicActivity", writer.getClass().getName());
        shadowOf(writer.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        writer.findViewById(R.id.writerTopic_selectImg_iv).performClick();
        ((ListView) writer.getWindow().getDecorView().findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list)).performItemClick(null, 1, 1);
        Intent pick = shadowOf(writer.getApplication()).getNextStartedActivity();
        List<LocalMedia> picked = new ArrayList<>();
        for (String name : new String[]{"stadion.png", "bola.png"}) {
            LocalMedia media = new LocalMedia();
            media.setPath(Screens.picture(name).getPath());
            picked.add(media);
        }
        shadowOf(writer).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        ((android.widget.EditText) writer.findViewById(R.id.writer_topic_activity_edit_content)).setText("Final nanti seru sekali");
        Thread.sleep(600);
        writer.findViewById(R.id.writer_topic_activity_send).performClick();
        assertTrue(Screens.waitFor(writer::isFinishing, 15_000));
        shadowOf(topic).receiveResult(writer.getIntent(), shadowOf(writer).getResultCode(), shadowOf(writer).getResultIntent());
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(posts).contains("Final nanti seru sekali"), 5_000));
        ListView again = Screens.open("norvano://?type=1024&id=1").findViewById(R.id.mTopic_detail_listview);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(again).contains("Final nanti seru sekali"), 15_000));

        Activity ngobrol = Screens.open("norvano://?type=2048&id=1");
        ListView comments = ngobrol.findViewById(R.id.xlv_ngobrol);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(comments).contains("Final nanti seru sekali"), 15_000));
        NineGridView pictures = Screens.row(comments, "Final nanti seru sekali").findViewById(R.id.grid_pic_post);
        assertEquals(View.VISIBLE, pictures.getVisibility());
        assertEquals(2, pictures.getChildCount());
        CommentAdapter adapter = (CommentAdapter) ((HeaderViewListAdapter) comments.getAdapter()).getWrappedAdapter();
        List<String> urls = adapter.getComments().stream().filter(c -> "Final nanti seru sekali".equals(c.getComment())).findFirst().get().getPics();
        assertTrue(urls.toString(), urls.stream().allMatch(u -> u.matches("https://ai\\.newsapp\\.example/upload/\\S+\\.png")));
    }

    /** A like on a post of the topic reaches the server: the count shown goes up, and the topic opened again shows it. */
    @Test
    public void likeOnAPostOfTheTopicIsCounted() throws Exception {
        Activity topic = Screens.open("norvano://?type=1024&id=1");
        ListView posts = topic.findViewById(R.id.mTopic_detail_listview);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(posts).contains("Siapa juara tahun ini?"), 15_000));
        TextView likes = Screens.row(posts, "Siapa juara tahun ini?").findViewById(R.id.num_upvote);
        assertEquals("1", likes.getText().toString());
        likes.performClick();
        assertTrue(Screens.waitFor(() -> "2".equals(likes.getText().toString()), 15_000));

        Activity again = Screens.open("norvano://?type=1024&id=1");
        ListView shown = again.findViewById(R.id.mTopic_detail_listview);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(shown).contains("Siapa juara tahun ini?"), 15_000));
        assertEquals("2", ((TextView) Screens.row(shown, "Siapa juara tahun ini?").findViewById(R.id.num_upvote)).getText().toString());
    }

    /** A post of the topic: its "more" offers the post's menu, its text and its comment button open the post's page, its avatar the writer's. */
    @Test
    public void postOfTheTopicOpensItsMenuPageAndWriter() throws Exception {
        Activity topic = Screens.open("norvano://?type=1024&id=1");
        ListView posts = topic.findViewById(R.id.mTopic_detail_listview);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(posts).contains("Siapa juara tahun ini?"), 15_000));
        View row = Screens.row(posts, "Siapa juara tahun ini?");
        Screens.press(row.findViewById(R.id.user_photo_name_publishtime_content_view_layout_imgbt_more));
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChoiceDialog);
        Screens.press(row.findViewById(R.id.user_photo_name_publishtime_content_view_layout_tv_content));
        assertEquals("com.me.module.other.message.mvp.MsgDetailActivity", Screens.next().getClass().getName());
        Screens.press(row.findViewById(R.id.comment_btn));
        assertEquals("com.me.module.other.message.mvp.MsgDetailActivity", Screens.next().getClass().getName());
        Screens.press(row.findViewById(R.id.user_photo_name_publishtime_content_view_layout_img_user_photo));
        assertEquals("com.me.module.main.profile.personal.activity.PersonHomeActivity", Screens.next().getClass().getName());
    }

    /** A post of the topic, opened from its text: its page shows the Ngobrol it was written under, and that card opens the Ngobrol. */
    @Test
    public void postsPageOpensTheNgobrolOfTheTopic() throws Exception {
        Activity topic = Screens.open("norvano://?type=1024&id=1");
        ListView posts = topic.findViewById(R.id.mTopic_detail_listview);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(posts).contains("Siapa juara tahun ini?"), 15_000));
        Screens.press(Screens.row(posts, "Siapa juara tahun ini?").findViewById(R.id.user_photo_name_publishtime_content_view_layout_tv_content));
        View card = Screens.next().findViewById(R.id.ngobrol_detail_child_news);
        assertNotNull(card);
        Screens.press(card);
        Activity ngobrol = Screens.next();
        assertEquals("com.me.module.main.discuss.activity.NgobrolDetailActivity", ngobrol.getClass().getName());
        assertTrue(Screens.texts(ngobrol).toString(), Screens.waitFor(() -> Screens.texts(ngobrol).contains("Piala Dunia"), 15_000));
    }

    /** Sari's reply on a post of the topic, deleted meanwhile from its Ngobrol: deleting it again from the topic's page fails, and the page says so. */
    @Test
    public void replyTheServerDidNotDeleteIsNotToldDeleted() throws Exception {
        Screens.signIn("628222222222", "rahasia2");
        Activity topic = Screens.open("norvano://?type=1024&id=1");
        ListView posts = topic.findViewById(R.id.mTopic_detail_listview);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(posts).contains("Sari Argentina!"), 15_000));
        Object[] gone = new Object[1];
        ApiRepository2.getInstance().deleteTopicPostingComment(1).subscribe(o -> gone[0] = o, e -> gone[0] = e);
        assertTrue(Screens.waitFor(() -> gone[0] != null, 15_000));
        TextView reply = (TextView) ((ViewGroup) Screens.row(posts, "Sari Argentina!").findViewById(R.id.comment_contianer)).getChildAt(0);
        Thread.sleep(600); // past the page's double-tap guard
        ((Spanned) reply.getText()).getSpans(0, reply.length(), ClickableContentSpan.class)[0].onClick(reply);
        shadowOf(Looper.getMainLooper()).idle(); // the dialog shows
        Screens.press(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(Screens.waitFor(() -> topic.getString(R.string.comment_delete_failed).equals(ShadowToast.getTextOfLatestToast()), 15_000));
    }

    /** Sari's post in topic 2, opened from its text, takes a like there; opened again, its page shows the post with the like and Budi among its likers. */
    @Test
    public void likeOnAPostsPageShowsOnThePostAndItsLikers() throws Exception {
        Activity topic = Screens.open("norvano://?type=1024&id=2");
        ListView posts = topic.findViewById(R.id.mTopic_detail_listview);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(posts).contains("Rendang atau sate?"), 15_000));
        View text = Screens.row(posts, "Rendang atau sate?").findViewById(R.id.user_photo_name_publishtime_content_view_layout_tv_content);
        Screens.press(text);
        Activity page = Screens.next();
        TextView like = page.findViewById(R.id.action_like);
        Screens.press(like);
        assertTrue(Screens.waitFor(() -> "1".equals(like.getText().toString()), 15_000));

        Screens.press(text);
        Activity again = Screens.next();
        ViewGroup likers = again.findViewById(R.id.discuss_header_up_user_collection);
        assertTrue(Screens.texts(again).toString(), Screens.waitFor(() -> likers.getChildAt(0) instanceof GridView
                && "Budi".equals(((UpUserBean) ((GridView) likers.getChildAt(0)).getAdapter().getItem(0)).UserName), 15_000));
        assertEquals("1", ((TextView) again.findViewById(R.id.action_like)).getText().toString());
        assertTrue(Screens.texts(again).contains("Rendang atau sate?"));
    }

    /** The up count of a comment on the Ngobrol likes it (its down count stays as it was). */
    @Test
    public void upTapOnACommentOfTheNgobrolLikesIt() throws Exception {
        Object[] sent = new Object[1];
        ApiRepository2.getInstance().addComment("Messi pasti juara", 1, 2048, 1, "", upstream -> upstream,
                new LambdaObserver<Object>(o -> sent[0] = o, e -> sent[0] = e, () -> { }, d -> { }));
        assertTrue(Screens.waitFor(() -> sent[0] != null, 15_000));
        Activity ngobrol = Screens.open("norvano://?type=2048&id=1");
        ListView comments = ngobrol.findViewById(R.id.xlv_ngobrol);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(comments).contains("Messi pasti juara"), 15_000));
        View row = Screens.row(comments, "Messi pasti juara");
        Screens.press(row.findViewById(R.id.news_comment_adapter_item_tv_up_count));
        CommentAdapter adapter = (CommentAdapter) ((HeaderViewListAdapter) comments.getAdapter()).getWrappedAdapter();
        NewsCommentBean comment = adapter.getComments().stream().filter(c -> "Messi pasti juara".equals(c.getComment())).findFirst().get();
        assertTrue(comment.IsUp);
        assertEquals(1, comment.UpCount);
        assertEquals(0, comment.getDownCount());
    }

    /** A vote in the Ngobrol's poll reaches the server: the shares shown count it, and the Ngobrol opened again shows them. */
    @Test
    public void voteInTheNgobrolPollIsCounted() throws Exception {
        Activity ngobrol = openNgobrolPage();
        ngobrol.findViewById(R.id.click_content1).performClick();
        assertEquals("40%", ((TextView) ngobrol.findViewById(R.id.result_count1)).getText().toString());
        assertEquals("60%", ((TextView) ngobrol.findViewById(R.id.result_count2)).getText().toString());

        Activity again = openNgobrolPage();
        assertTrue(Screens.waitFor(() -> "40%".equals(((TextView) again.findViewById(R.id.result_count1)).getText().toString()), 15_000));
        assertEquals(View.VISIBLE, again.findViewById(R.id.item_result2).getVisibility());
    }

    /** Ngobrol 1 as its page shows once loaded (the web view's engine reports the page finished). */
    private static Activity openNgobrolPage() throws Exception {
        Activity ngobrol = Screens.open("norvano://?type=2048&id=1");
        assertTrue(Screens.waitFor(() -> Screens.texts(ngobrol).contains("Piala Dunia"), 15_000));
        WebView page = ngobrol.findViewById(R.id.webview);
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        assertTrue(Screens.waitFor(() -> Screens.texts(ngobrol).contains("Siapa juara Piala Dunia?"), 5_000));
        return ngobrol;
    }

    @After
    public void serverAtItsSeed() {
        StubServer.reset();
    }
}
