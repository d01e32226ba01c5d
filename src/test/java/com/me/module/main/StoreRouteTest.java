package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/** Store link (type 3004): the signed-in user's store lists the server's vouchers (hot row, title, vouchers). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class StoreRouteTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void storeLinkListsTheVouchers() throws Exception {
        Screens.signIn();
        Activity shown = Screens.open("norvano://?type=3004&id=0");
        assertEquals("com.me.module.main.profile.store.activity.CouponActivity", shown.getClass().getName());
        RecyclerView vouchers = shown.findViewById(R.id.virtual_list_rv);
        assertTrue(Screens.waitFor(() -> vouchers.getAdapter() != null && vouchers.getAdapter().getItemCount() > 0, 15_000));
    }
}
