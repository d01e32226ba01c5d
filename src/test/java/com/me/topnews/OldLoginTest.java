package com.me.topnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.util.UserData;
import com.me.topnews.view.LoginSignSpan;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.ShadowMMKV;

/**
 * A guest taps the drawer's photo, then "login" on TakeAlookActivity, and signs in on LoginActivity
 * with a seed user of the server stand-in: the screen closes and the old version holds that user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OldLoginTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void loginWithPhoneAndPasswordSignsTheUserIn() throws Exception {
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        OldHost.openDrawer(main);
        OldHost.tap(main.findViewById(R.id.home_page_left_menu_layout_photo));

        Activity look = OldHost.next(app, 5);
        assertEquals(TakeAlookActivity.class, look.getClass());
        TextView loginNow = look.findViewById(R.id.tabke_a_look_activity_layout_tv_login_now);
        ((Spanned) loginNow.getText()).getSpans(0, loginNow.length(), LoginSignSpan.class)[0].onClick(loginNow);

        Activity login = OldHost.next(app, 5);
        assertEquals(LoginActivity.class, login.getClass());
        ((EditText) login.findViewById(R.id.login_activity_layout_tv_login_username)).setText("628111111111");
        ((EditText) login.findViewById(R.id.login_activity_layout_tv_login_password)).setText("rahasia1");
        OldHost.tap(login.findViewById(R.id.login_activity_layout_tv_login_button));

        assertTrue("login screen closes", OldHost.waitFor(10, login::isFinishing));
        assertFalse(UserData.GetInstance(app).getIsAnonymous());
        assertEquals("Budi", UserData.GetInstance(app).GetUserBaseInfo().UserName);
    }
}
