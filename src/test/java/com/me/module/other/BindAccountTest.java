package com.me.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;

import com.daldavex.norvano.R;
import com.me.common.entity.UserBean;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

import app.network.ApiRepository2;
import app.userprofile.UserSession;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import stubserver.StubServer;

/** Binding a phone number or an e-mail address to the account, on the screens the app opens for it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class BindAccountTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @AfterClass
    public static void resetServer() {
        StubServer.reset();
    }

    @Before
    public void asGuest() {
        Screens.freshProcess();
        UserSession.getInstance().logout();
    }

    /** An account registered by e-mail signs in with its password: the app asks for a phone number, which the SMS code binds. */
    @Test
    public void accountWithoutPhoneBindsOne() throws Exception {
        HashMap<String, String> form = new HashMap<>();
        form.put("username", "Dewi");
        form.put("email", "dewi@mail.example");
        form.put("password", "rahasia3");
        Object[] got = new Object[1];
        ApiRepository2.getInstance().registerUser(form, "img1", null).subscribe(r -> got[0] = r, e -> got[0] = e);
        assertTrue(Screens.waitFor(() -> got[0] instanceof UserBean, 10_000));

        Activity dialog = Screens.open("norvano://?type=3002&id=0");
        Activity login = Screens.tap(dialog.findViewById(R.id.profile_norvano_login));
        ((EditText) login.findViewById(R.id.norvano_login_username)).setText("dewi@mail.example");
        ((EditText) login.findViewById(R.id.norvano_login_psw)).setText("rahasia3");
        login.findViewById(R.id.norvano_login_bt).performClick();
        Activity bind = NewUserTest.next("com.me.module.other.login.bindphone.view.BindPhoneNumberActivity");

        ((EditText) bind.findViewById(R.id.phone_number_et)).setText("84444444444");
        bind.findViewById(R.id.send_code).performClick();
        assertTrue(Screens.waitFor(() -> StubServer.smsCode("6284444444444") != null, 10_000));
        ViewGroup codeBoxes = bind.findViewById(R.id.phoneCode);
        for (int i = 0; i < codeBoxes.getChildCount(); i++) {
            if (codeBoxes.getChildAt(i) instanceof EditText) {
                ((EditText) codeBoxes.getChildAt(i)).setText(StubServer.smsCode("6284444444444"));
            }
        }
        bind.findViewById(R.id.login_btn).performClick();
        assertTrue(Screens.waitFor(bind::isFinishing, 10_000));
        Screens.signIn("84444444444", "rahasia3");
        assertEquals("Dewi", UserSession.getInstance().getUser().getUserName());
    }
}
