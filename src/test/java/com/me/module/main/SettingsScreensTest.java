package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daldavex.norvano.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileInputStream;
import java.util.List;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import stubserver.StubServer;

/** From the settings screen (link type 3006): the feedback row lists the user's feedback and writes more; the version row opens About. */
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

    /** The user's feedback, then the team's reply to it. */
    @Test
    public void feedbackRowListsTheUsersFeedback() throws Exception {
        Activity feedback = Screens.tap(Screens.open("norvano://?type=3006&id=0"), R.id.mRlFeedBook);
        assertEquals("com.me.module.main.profile.feedback.activity.FeedBackListActivity", feedback.getClass().getName());
        ListView rows = feedback.findViewById(R.id.feed_back_list);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(rows).contains("Terima kasih!"), 15_000));
        List<String> texts = Screens.rowTexts(rows);
        assertTrue(texts.toString(), texts.indexOf("Aplikasi bagus") >= 0 && texts.indexOf("Aplikasi bagus") < texts.indexOf("Terima kasih!"));
    }

    /** Feedback written from the list, with a picture the gallery hands back, reaches the server and the list shows both. */
    @Test
    public void feedbackWithAPictureIsSentAndListed() throws Exception {
        Activity list = Screens.tap(Screens.open("norvano://?type=3006&id=0"), R.id.mRlFeedBook);
        assertEquals("one labelled writer control", 1, java.util.Collections.frequency(Screens.texts(list), "Write"));
        Activity write = Screens.tap(list, R.id.feedlist_supply_btn);
        assertEquals("com.me.module.main.profile.feedback.activity.FeedbackDetailActivity", write.getClass().getName());
        GridView grid = write.findViewById(R.id.feedback_add_img_pic);
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        ((ListView) write.getWindow().getDecorView().findViewById(com.orhanobut.dialogplus.R.id.dialogplus_list)).performItemClick(null, 1, 1);
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(write.getContentResolver()).registerInputStream(picked, new FileInputStream(Screens.picture("gallery.png")));
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

        Thread.sleep(600);
        grid.performItemClick(null, 0, 0);
        Activity shown = AppHost.follow(write.getApplication(), AppHost.waitForNextActivity(write.getApplication(), 5_000), 1, System.out);
        assertEquals("com.me.module.main.profile.feedback.activity.ShowPicActivity", shown.getClass().getName());
        assertEquals(1, ((ViewPager) shown.findViewById(R.id.viewpager)).getAdapter().getCount());

        ((EditText) write.findViewById(R.id.feedback_edittext_content)).setText("Gambar tidak muncul");
        Thread.sleep(600);
        write.findViewById(R.id.feedback_send_button).performClick();
        assertTrue(Screens.waitFor(write::isFinishing, 15_000));
        shadowOf(list).receiveResult(write.getIntent(), shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        ListView rows = list.findViewById(R.id.feed_back_list);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(rows).contains("Gambar tidak muncul"), 15_000));
        assertEquals(1, java.util.Collections.frequency(Screens.rowTexts(rows), list.getString(R.string.tip15)));
        View sent = Screens.row(rows, "Gambar tidak muncul");
        assertEquals(View.VISIBLE, sent.findViewById(R.id.iv_1).getVisibility());
        assertEquals(View.GONE, sent.findViewById(R.id.iv_2).getVisibility());
    }

    /** The app is at 5.4.8 (code 306), above the server's minimum: no new-version label, and About shows it. */
    @Test
    public void versionRowOpensAbout() throws Exception {
        Activity settings = Screens.open("norvano://?type=3006&id=0");
        assertEquals(View.GONE, settings.findViewById(R.id.mTvNewVersionLabel).getVisibility());
        Activity about = Screens.tap(settings, R.id.mRlVersion);
        assertEquals("com.me.module.main.profile.setting.AppAboutActivity", about.getClass().getName());
        assertTrue(Screens.texts(about).toString(), Screens.texts(about).contains(about.getString(R.string.version_num) + "5.4.8"));
    }

    @Test
    public void networkImagesRowKeepsTheChoice() throws Exception {
        Activity settings = Screens.open("norvano://?type=3006&id=0");
        // The choice's dialog labels show in its dialog only, not under the settings rows.
        assertFalse(Screens.texts(settings).toString(), Screens.texts(settings).contains("Net ok"));
        Screens.press(settings.findViewById(R.id.mRlNetWorkChoose));
        View dialog = settings.getWindow().getDecorView().findViewById(com.orhanobut.dialogplus.R.id.dialogplus_content_container);
        Screens.press(dialog.findViewById(R.id.little_img_rb));
        Screens.press(dialog.findViewById(R.id.net_ok));
        assertEquals(settings.getString(R.string.lb_little_image), ((TextView) settings.findViewById(R.id.mTvNetStatusValue)).getText().toString());
    }

    @After
    public void serverAtItsSeed() {
        StubServer.reset();
    }
}
