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
import host.Screens;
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
        Screens.signIn();
    }

    @Test
    public void ngobrolLinkShowsTheNgobrol() throws Exception {
        Activity shown = Screens.open("norvano://?type=2048&id=1");
        assertEquals("com.me.module.main.discuss.activity.NgobrolDetailActivity", shown.getClass().getName());
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.texts(shown).contains("Piala Dunia"), 15_000));
    }

    @Test
    public void topicLinkShowsTheTopicAndItsPosts() throws Exception {
        Activity shown = Screens.open("norvano://?type=1024&id=1");
        assertEquals("com.me.module.main.discuss.activity.TopicDetailActivity", shown.getClass().getName());
        android.widget.ListView posts = shown.findViewById(R.id.mTopic_detail_listview);
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.texts(shown).contains("Bicara soal sepak bola dunia")
                && Screens.rowTexts(posts).contains("Siapa juara tahun ini?"), 15_000));
    }

    @Test
    public void postWrittenOnTheTopicShowsUnderItsNgobrol() throws Exception {
        Activity writer = Screens.tap(Screens.open("norvano://?type=1024&id=1"), R.id.writer_new_card);
        assertEquals("com.me.module.main.discuss.activity.WriterTopicActivity", writer.getClass().getName());
        ((android.widget.EditText) writer.findViewById(R.id.writer_topic_activity_edit_content)).setText("Final nanti seru sekali");
        Thread.sleep(600);
        writer.findViewById(R.id.writer_topic_activity_send).performClick();
        assertTrue(Screens.waitFor(writer::isFinishing, 15_000));

        Activity ngobrol = Screens.open("norvano://?type=2048&id=1");
        android.widget.ListView comments = ngobrol.findViewById(R.id.xlv_ngobrol);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(comments).contains("Final nanti seru sekali"), 15_000));
    }
}
