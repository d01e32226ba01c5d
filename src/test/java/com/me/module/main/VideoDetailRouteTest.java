package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daldavex.norvano.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import stubserver.StubServer;

/** Video link (type 512): the video detail screen shows the video the server holds under that id, and its comments. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class VideoDetailRouteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void videoLinkShowsTheVideoTitle() throws Exception {
        Activity shown = Screens.open("norvano://?type=512&id=1011");
        assertEquals("com.me.module.main.video.VideoDetailActivity", shown.getClass().getName());
        TextView title = shown.findViewById(R.id.videoDetailsTitle);
        assertTrue(Screens.waitFor(() -> title.getText().length() > 0 && !title.getText().toString().startsWith("Video details"), 20_000));
        assertEquals("Gol indah dari tengah lapangan", title.getText().toString());
    }

    /** The video's comments come from the server; one written from the comment bar shows on top of them. */
    @Test
    public void commentWrittenOnTheVideoShowsAboveItsComments() throws Exception {
        Screens.signIn();
        Activity shown = Screens.open("norvano://?type=512&id=1011");
        ListView comments = shown.findViewById(R.id.listview_Main);
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(comments).contains("Golnya luar biasa!"), 20_000));
        shown.findViewById(R.id.img_writerComment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.small_comment_edit)).setText("Mantap sekali golnya");
        Thread.sleep(1_100); // typing takes longer than the dialog's one-second double-tap guard
        ShadowDialog.getLatestDialog().findViewById(R.id.send).performClick();
        assertTrue(Screens.waitFor(() -> Screens.rowTexts(comments).contains("Mantap sekali golnya"), 15_000));
        List<String> texts = Screens.rowTexts(comments);
        assertTrue(texts.toString(), texts.indexOf("Mantap sekali golnya") < texts.indexOf("Golnya luar biasa!"));
    }

    @After
    public void serverAtItsSeed() {
        StubServer.reset();
    }
}
