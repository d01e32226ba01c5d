package com.me.topnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.daldavex.norvano.R;
import com.me.topnews.util.ConfigManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.ShadowMMKV;

/**
 * The side drawer's settings open ApplicationSetting; its language row opens ChooseLanguageActivity, whose choice is kept;
 * its About row opens AppAboutActivity, whose agreement row opens UserAgreementActivity. The feeds tab's message icon
 * shows a signed-in user's messages. The drawer's feedback opens FeedBackListActivity with its list fragment; its writer
 * (FeedbackDetailActivity) sends a message, which the list then shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OldSettingsTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void settingsChooseLanguageKeepsTheChoice() throws Exception {
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        OldHost.openDrawer(main);
        OldHost.tap(main.findViewById(R.id.home_page_left_menu_layout_setting));

        Activity settings = OldHost.next(app, 5);
        assertEquals(ApplicationSetting.class, settings.getClass());
        OldHost.tap(settings.findViewById(R.id.application_seeting_settinglanguage));

        Activity language = OldHost.next(app, 5);
        assertEquals(ChooseLanguageActivity.class, language.getClass());
        OldHost.tap(language.findViewById(R.id.choose_language_activity_english_the_system));
        OldHost.tap(language.findViewById(R.id.choose_language_textview_save));
        assertTrue("language screen closes", language.isFinishing());
        assertEquals(2, ConfigManager.getIntValue(app, "language_choice_id", 0));
    }

    @Test
    public void drawerFeedbackSendsAMessageTheListShows() throws Exception {
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        OldHost.signIn(app, main);
        OldHost.openDrawer(main);
        OldHost.tap(main.findViewById(R.id.home_page_left_menu_layout_feedback));

        Activity feedback = OldHost.next(app, 5);
        assertEquals(FeedBackListActivity.class, feedback.getClass());
        assertTrue(((FragmentActivity) feedback).getSupportFragmentManager()
                .findFragmentById(R.id.feed_back_list_fragment) instanceof com.me.topnews.fragment.FeedBackDetailFragment);
        assertTrue("the writer's control is labelled", OldHost.shows(feedback, "Write"));
        OldHost.tap(feedback.findViewById(R.id.feed_back_list_tv_writer_feed_back));
        Activity writer = OldHost.next(app, 5);
        assertEquals(FeedbackDetailActivity.class, writer.getClass());
        ((android.widget.EditText) writer.findViewById(R.id.feedback_edittext_content)).setText("Tolong tambah berita bola");
        OldHost.tap(writer.findViewById(R.id.feedback_back_send));
        assertTrue("the writer closes once sent", OldHost.waitFor(10, writer::isFinishing));
        // The newest message is the list's last row: scrolled to, as the user does.
        assertTrue("the list shows the message", OldHost.waitFor(10, () -> {
            for (android.widget.ListView lv : OldHost.all(feedback.getWindow().getDecorView(), android.widget.ListView.class)) lv.setSelection(lv.getCount() - 1);
            return OldHost.shows(feedback, "Tolong tambah berita bola");
        }));
    }

    @Test
    public void messagesAndAboutShowTheirTexts() throws Exception {
        Application app = OldHost.boot();
        FragmentActivity main = (FragmentActivity) OldHost.toMain(app);
        OldHost.signIn(app, main);
        OldHost.tap(main.findViewById(R.id.menu_feeds_rl));
        OldHost.tap(OldStartChainTest.shown(main).getView().findViewById(R.id.right_menu_iv));
        Activity messages = OldHost.next(app, 5);
        assertEquals(MessageActivity.class, messages.getClass());
        assertTrue("Budi's messages", OldHost.waitFor(10, () -> OldHost.shows(messages, "Sari")));
        assertTrue("a reply shows its text", OldHost.shows(messages, "Iya, lucu banget"));

        OldHost.openDrawer(main);
        OldHost.tap(main.findViewById(R.id.home_page_left_menu_layout_setting));
        OldHost.tap(OldHost.next(app, 5).findViewById(R.id.application_seeting_norvano_abort));
        Activity about = OldHost.next(app, 5);
        assertEquals(AppAboutActivity.class, about.getClass());
        OldHost.tap(about.findViewById(R.id.about_agreement_relativelayout));
        assertEquals(UserAgreementActivity.class, OldHost.next(app, 5).getClass());
    }
}
