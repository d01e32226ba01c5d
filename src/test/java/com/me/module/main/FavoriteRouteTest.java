package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.network.ApiRepository2;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/** Favorites link (type 3005): an article the user collected shows in the favorites list. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class FavoriteRouteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void collectedArticleShowsInFavorites() throws Exception {
        Screens.signIn();
        Object[] done = new Object[1];
        ApiRepository2.getInstance().collectNews(1001, true).subscribe(v -> done[0] = v, e -> done[0] = e);
        assertTrue(Screens.waitFor(() -> done[0] != null, 15_000));

        Activity shown = Screens.open("norvano://?type=3005&id=0");
        assertEquals("com.me.module.main.profile.collection.FavoriteActivity", shown.getClass().getName());
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.texts(shown).contains("Hujan deras melanda Jakarta sore ini"), 15_000));
    }
}
