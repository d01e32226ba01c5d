package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.daldavex.norvano.R;
import com.me.common.util.DateUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.network.ApiRepository2;
import io.reactivex.Observable;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import stubserver.StubServer;

/** Points: a key redeemed on the CD-key screen (type 3003) shows in the point history (type 3001), an order in its cash tab; the invite screen (3009) shows the user's code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class PointsRouteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @After
    public void serverAtItsSeed() {
        StubServer.reset();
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
    public void cashHistoryShowsWhenTheOrderWasMade() throws Exception {
        // The key's 100 points and the seed's 120 buy the 200-point credit.
        answer(ApiRepository2.getInstance().verifyInviteCode("HADIAH100"));
        answer(ApiRepository2.getInstance().createProductOrder("5001", "1", null, null, null, null));

        Activity history = Screens.open("norvano://?type=3001&id=0");
        ((TabLayout) history.findViewById(R.id.tab_layout_point_history)).getTabAt(1).select();
        String now = DateUtils.formatDateTimeShort(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        String today = now.substring(0, now.indexOf(',') + 1);
        assertTrue(Screens.texts(history).toString(), Screens.waitFor(() -> Screens.texts(history).contains("-Rp 200")
                && Screens.texts(history).stream().anyMatch(t -> t.startsWith(today)), 15_000));
    }

    private static void answer(Observable<?> call) throws InterruptedException {
        Object[] answer = new Object[1];
        call.subscribe(o -> answer[0] = o, e -> answer[0] = e);
        assertTrue(Screens.waitFor(() -> answer[0] != null, 15_000));
    }

    @Test
    public void inviteLinkShowsTheUsersInviteCode() throws Exception {
        Activity shown = Screens.open("norvano://?type=3009&id=0");
        assertEquals("com.me.module.main.profile.balance.activity.InviteFriendActivity", shown.getClass().getName());
        assertTrue(Screens.texts(shown).toString(), Screens.waitFor(() -> Screens.texts(shown).contains("BUDI01"), 15_000));
    }
}
