package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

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
import stubserver.StubServer;

/** Points: a key redeemed on the CD-key screen (type 3003) shows in the point history (type 3001); the invite screen (3009) shows the user's code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class PointsRouteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void signIn() throws Exception {
        StubServer.reset();
        Screens.signIn();
    }

    @Test
    public void redeemedKeyShowsInPointHistory() throws Exception {
        Activity cdkey = Screens.open("norvano://?type=3003&id=0");
        assertEquals("com.me.module.main.profile.balance.activity.CDkeyActivity", cdkey.getClass().getName());
        EditText input = cdkey.findViewById(R.id.input_cdkey);
        input.setText("HADIAH100");
        cdkey.findViewById(R.id.exchange_point_bt).performClick();
        assertTrue(Screens.waitFor(() -> input.getVisibility() == View.GONE, 15_000));

        Activity history = Screens.open("norvano://?type=3001&id=0");
        assertEquals("com.me.module.main.profile.balance.activity.MyPointHistoryActivity", history.getClass().getName());
        assertTrue(Screens.texts(history).toString(), Screens.waitFor(() -> Screens.texts(history).contains("+100 poin"), 15_000));
    }

    @Test
    public void inviteLinkShowsTheUsersInviteCode() throws Exception {
        Activity shown = Screens.open("norvano://?type=3009&id=0");
        assertEquals("com.me.module.main.profile.balance.activity.InviteFriendActivity", shown.getClass().getName());
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.texts(shown).contains("BUDI01"), 15_000));
    }
}
