package com.me.topnews;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.ListView;

import com.me.topnews.adapter.holder.BaseHolder;
import com.me.topnews.bean.NewsEntity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import host.AppHost;
import host.ShadowMMKV;

/** The managers' calls reach the server stand-in: the home page lists the articles its seed data holds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OldNetworkTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void homeListsTheServersArticles() throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8");
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        List<String> titles = new ArrayList<>();
        assertTrue("the home list shows news", OldHost.waitFor(10, () -> {
            titles.clear();
            for (ListView lv : OldHost.all(main.getWindow().getDecorView(), ListView.class)) {
                for (int i = 0; i < lv.getChildCount(); i++) {
                    Object tag = lv.getChildAt(i).getTag();
                    if (tag instanceof BaseHolder && ((BaseHolder<?>) tag).date instanceof NewsEntity) {
                        titles.add(((NewsEntity) ((BaseHolder<?>) tag).date).NewsTitle);
                    }
                }
            }
            return !titles.isEmpty();
        }));
        for (String t : titles) assertTrue(t + " is the server's", seed.contains("\"" + t + "\""));
    }
}
