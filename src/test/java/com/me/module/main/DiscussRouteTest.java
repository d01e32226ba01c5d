package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.daldavex.norvano.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.ShadowMMKV;

/** Ngobrol links: an Ngobrol (type 2048) and a topic (type 1024) show what the server holds under their ids; a post written from the topic shows under its Ngobrol. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class DiscussRouteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void signIn() throws Exception {
        ScreenRoutes.signIn();
    }

    @Test
    public void ngobrolLinkShowsTheNgobrol() throws Exception {
        Activity shown = ScreenRoutes.open("norvano://?type=2048&id=1");
        assertEquals("com.me.module.main.discuss.activity.NgobrolDetailActivity", shown.getClass().getName());
        assertTrue(ScreenRoutes.texts(shown).toString(), ScreenRoutes.waitFor(() -> ScreenRoutes.texts(shown).contains("Piala Dunia"), 15_000));
    }

    @Test
    public void topicLinkShowsTheTopicAndItsPosts() throws Exception {
        Activity shown = ScreenRoutes.open("norvano://?type=1024&id=1");
        assertEquals("com.me.module.main.discuss.activity.TopicDetailActivity", shown.getClass().getName());
        android.widget.ListView posts = shown.findViewById(R.id.mTopic_detail_listview);
        assertTrue(ScreenRoutes.texts(shown).toString(), ScreenRoutes.waitFor(() -> ScreenRoutes.texts(shown).contains("Bicara soal sepak bola dunia")
                && ScreenRoutes.rowTexts(posts).contains("Siapa juara tahun ini?"), 15_000));
    }

    @Test
    public void postWrittenOnTheTopicShowsUnderItsNgobrol() throws Exception {
        Activity writer = ScreenRoutes.tap(ScreenRoutes.open("norvano://?type=1024&id=1"), R.id.writer_new_card);
        assertEquals("com.me.module.main.discuss.activity.WriterTopicActivity", writer.getClass().getName());
        ((android.widget.EditText) writer.findViewById(R.id.writer_topic_activity_edit_content)).setText("Final nanti seru sekali");
        Thread.sleep(600);
        writer.findViewById(R.id.writer_topic_activity_send).performClick();
        assertTrue(ScreenRoutes.waitFor(writer::isFinishing, 15_000));

        Activity ngobrol = ScreenRoutes.open("norvano://?type=2048&id=1");
        android.widget.ListView comments = ngobrol.findViewById(R.id.xlv_ngobrol);
        assertTrue(ScreenRoutes.waitFor(() -> ScreenRoutes.rowTexts(comments).contains("Final nanti seru sekali"), 15_000));
    }
}
