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

/** From the settings screen (link type 3006): the feedback row lists the user's feedback; the version row opens About. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SettingsScreensTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void signIn() throws Exception {
        Screens.signIn();
    }

    @Test
    public void feedbackRowListsTheUsersFeedback() throws Exception {
        Activity feedback = Screens.tap(Screens.open("norvano://?type=3006&id=0"), R.id.mRlFeedBook);
        assertEquals("com.me.module.main.profile.feedback.activity.FeedBackListActivity", feedback.getClass().getName());
        assertTrue(Screens.texts(feedback).toString(), Screens.waitFor(() -> Screens.texts(feedback).contains("Aplikasi bagus"), 15_000));
    }

    @Test
    public void versionRowOpensAbout() throws Exception {
        Activity about = Screens.tap(Screens.open("norvano://?type=3006&id=0"), R.id.mRlVersion);
        assertEquals("com.me.module.main.profile.setting.AppAboutActivity", about.getClass().getName());
        assertTrue(Screens.texts(about).toString(), Screens.texts(about).stream().anyMatch(t -> t.startsWith(about.getString(R.string.version_num))));
    }
}
