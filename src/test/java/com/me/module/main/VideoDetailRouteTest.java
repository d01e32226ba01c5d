package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.daldavex.norvano.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/** Video link (type 512): the video detail screen shows the video the server holds under that id. */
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
}
