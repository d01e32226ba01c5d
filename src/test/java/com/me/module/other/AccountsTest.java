package com.me.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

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

/** A guest opening the task center gets the login dialog, and signs in from there. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class AccountsTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    /** The changed password does not outlive these tests. */
    @AfterClass
    public static void resetServer() {
        StubServer.reset();
    }

    @Before
    public void asGuest() {
        Screens.freshProcess();
        UserSession.getInstance().logout();
    }

    /** Password login: a wrong password is refused with the server's message, the right one signs in. */
    @Test
    public void guestSignsInWithPassword() throws Exception {
        Activity dialog = Screens.open("norvano://?type=3002&id=0");
        assertEquals("com.me.module.other.login.activity.LoginDialogActivity", dialog.getClass().getName());
        assertTrue(UserSession.getInstance().isGuest());

        Activity login = Screens.tap(dialog.findViewById(R.id.profile_norvano_login));
        assertEquals("com.me.module.other.login.norvano.view.NorvanoLoginActivity", login.getClass().getName());
        ((EditText) login.findViewById(R.id.norvano_login_username)).setText("628111111111");
        ((EditText) login.findViewById(R.id.norvano_login_psw)).setText("salah123");
        Screens.tap(login.findViewById(R.id.norvano_login_bt));
        TextView error = login.findViewById(R.id.account_password_error);
        assertTrue(Screens.waitFor(() -> error.getVisibility() == View.VISIBLE && error.getText().length() > 0, 10_000));
        assertEquals("Kata sandi salah", error.getText().toString());
        assertTrue(UserSession.getInstance().isGuest());

        ((EditText) login.findViewById(R.id.norvano_login_psw)).setText("rahasia1");
        Screens.tap(login.findViewById(R.id.norvano_login_bt));
        assertTrue(Screens.waitFor(() -> !UserSession.getInstance().isGuest(), 10_000));
        assertEquals("5001", UserSession.getInstance().getUserId());
    }

    /** SMS login: a wrong code is refused, the code the server sent signs in. */
    @Test
    public void guestSignsInWithSmsCode() throws Exception {
        Activity dialog = Screens.open("norvano://?type=3002&id=0");
        Activity sms = Screens.tap(dialog.findViewById(R.id.profile_sms_login));
        assertEquals("com.me.module.other.login.sms.view.SmsLoginActivity", sms.getClass().getName());
        EditText phone = sms.findViewById(R.id.phone_number_et);
        phone.setText(phone.getText() + "8222222222");
        Screens.tap(sms.findViewById(R.id.send_code));
        assertTrue(Screens.waitFor(() -> StubServer.smsCode("628222222222") != null, 10_000));
        String code = StubServer.smsCode("628222222222");

        EditText codeField = sms.findViewById(R.id.phone_code);
        codeField.setText(code.equals("0000") ? "1111" : "0000");
        Screens.tap(sms.findViewById(R.id.login_btn));
        TextView error = sms.findViewById(R.id.account_password_error);
        assertTrue(Screens.waitFor(() -> error.getText().toString().equals("Kode verifikasi salah"), 10_000));
        assertTrue(UserSession.getInstance().isGuest());

        codeField.setText(code);
        Screens.tap(sms.findViewById(R.id.login_btn));
        assertTrue(Screens.waitFor(() -> !UserSession.getInstance().isGuest(), 10_000));
        assertEquals("5002", UserSession.getInstance().getUserId());
    }

    /** Forgotten password: the SMS code the server sent lets the user set a new password, which then signs in. */
    @Test
    public void forgottenPasswordIsReplaced() throws Exception {
        Activity dialog = Screens.open("norvano://?type=3002&id=0");
        Activity login = Screens.tap(dialog.findViewById(R.id.profile_norvano_login));
        Activity forget = Screens.tap(login.findViewById(R.id.forget_psd));
        assertEquals("com.me.module.other.login.forget.view.ForgetPasswordActivity", forget.getClass().getName());
        EditText phone = forget.findViewById(R.id.phone_number_et);
        phone.setText(phone.getText() + "8111111111");
        Screens.tap(forget.findViewById(R.id.send_code));
        assertTrue(Screens.waitFor(() -> StubServer.smsCode("628111111111") != null, 10_000));
        ((EditText) forget.findViewById(R.id.phone_code)).setText(StubServer.smsCode("628111111111"));

        Activity change = Screens.tap(forget.findViewById(R.id.login_btn));
        assertEquals("com.me.module.other.login.forget.view.ChangePasswordActivity", change.getClass().getName());
        ((EditText) change.findViewById(R.id.password_et)).setText("baru12345");
        ((EditText) change.findViewById(R.id.confirm_password_et)).setText("baru12345");
        Screens.tap(change.findViewById(R.id.change_password));
        assertTrue(Screens.waitFor(change::isFinishing, 10_000));
        Screens.signIn("628111111111", "baru12345");
        assertEquals("5001", UserSession.getInstance().getUserId());
    }

    /** The login dialog's privacy-policy link opens the agreement screen on the policy page. */
    @Test
    public void privacyPolicyOpensTheAgreementPage() throws Exception {
        Activity dialog = Screens.open("norvano://?type=3002&id=0");
        Activity agreement = Screens.tap(dialog.findViewById(R.id.privacy_policy_tv));
        assertEquals("com.me.module.other.login.register.UserAgreementActivity", agreement.getClass().getName());
        WebView web = agreement.findViewById(R.id.useragreement_webview);
        assertTrue(Screens.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null, 5_000));
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("https://m.portal.example/Html/PrivacyPolicy.html"));
    }
}
