package com.me.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.daldavex.norvano.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.userprofile.UserSession;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import stubserver.StubServer;

/** A new user signing in by SMS gets the invitation-code screen, which takes a friend's code and goes on to the profile form. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class NewUserTest {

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

    /** The activity of the given class among those the app starts next (others are skipped). */
    static Activity next(String className) throws Exception {
        for (int i = 0; i < 4; i++) {
            Intent intent = AppHost.waitForNextActivity(Screens.app(), 10_000);
            if (intent != null && intent.getComponent().getClassName().equals(className)) {
                return Screens.start(intent);
            }
        }
        throw new AssertionError(className + " not started");
    }

    @Test
    public void invitationCodeLeadsToProfileForm() throws Exception {
        Activity dialog = Screens.open("norvano://?type=3002&id=0");
        Activity sms = Screens.tap(dialog.findViewById(R.id.profile_sms_login));
        EditText phone = sms.findViewById(R.id.phone_number_et);
        phone.setText(phone.getText() + "8333333333");
        Screens.tap(sms.findViewById(R.id.send_code));
        assertTrue(Screens.waitFor(() -> StubServer.smsCode("628333333333") != null, 10_000));
        ((EditText) sms.findViewById(R.id.phone_code)).setText(StubServer.smsCode("628333333333"));
        sms.findViewById(R.id.login_btn).performClick();
        Activity invite = next("com.me.module.other.login.sms.InvitationCodeActivity");

        EditText code = invite.findViewById(R.id.edit_input_code);
        code.setText("NOPE99");
        invite.findViewById(R.id.btn_confirm).performClick();
        View error = invite.findViewById(R.id.tv_input_code_error);
        assertTrue(Screens.waitFor(() -> error.getVisibility() == View.VISIBLE, 10_000));

        code.setText("SARI02");
        invite.findViewById(R.id.btn_confirm).performClick();
        Activity form = next("com.me.module.other.login.updateInfo.view.UpdateInfoActivity");
        assertEquals(1L, UserSession.getInstance().getUserPoint().getInvite_user());
        assertTrue(form.findViewById(R.id.update_info_btn) != null);
    }
}
