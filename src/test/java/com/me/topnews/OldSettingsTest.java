package com.me.topnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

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
 * The side drawer's settings open ApplicationSetting; its language row opens ChooseLanguageActivity, whose choice is kept.
 * The drawer's feedback opens FeedBackListActivity with its list fragment.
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
    public void drawerFeedbackOpensTheListWithItsFragment() throws Exception {
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        OldHost.openDrawer(main);
        OldHost.tap(main.findViewById(R.id.home_page_left_menu_layout_feedback));

        Activity feedback = OldHost.next(app, 5);
        assertEquals(FeedBackListActivity.class, feedback.getClass());
        assertTrue(((android.support.v4.app.FragmentActivity) feedback).getSupportFragmentManager()
                .findFragmentById(R.id.feed_back_list_fragment) instanceof com.me.topnews.fragment.FeedBackDetailFragment);
    }
}
