package com.me.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.daldavex.norvano.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;

import app.userprofile.UserSession;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import stubserver.StubServer;

/** An event page asks a guest to sign in: the sign-in screen registers a new account or sends a password reset. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class LoginPlatformTest {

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

    private Activity page;
    private Intent login;

    /** The sign-in screen an event page opens through its bridge call AppLogin (the page's login button). */
    private Activity signInFromEventPage() throws Exception {
        page = Screens.open("norvano://?type=17&id=1&url=https%3A%2F%2Fm.app.example%2Fevent%2F1");
        Object bridge = shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("JsBridgeNative");
        Method post = bridge.getClass().getMethod("postMessage", String.class);
        post.setAccessible(true);
        post.invoke(bridge, "{\"handlerName\":\"AppLogin\",\"data\":\"\"}");
        login = AppHost.waitForNextActivity(Screens.app(), 5_000);
        Activity shown = Screens.start(login);
        assertEquals("com.me.module.other.login.activity.LoginPlatformActivity", shown.getClass().getName());
        return shown;
    }

    /** Taps on the sign-in screens count only half a second after the last one (UiUtils.isFastClick). */
    static void pause() throws InterruptedException {
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** A wrong password is refused with the server's message; the right one signs in and the event page is told who. */
    @Test
    public void guestSignsInForTheEventPage() throws Exception {
        Activity platform = signInFromEventPage();
        ((EditText) platform.findViewById(R.id.clear_et)).setText("628222222222");
        EditText password = platform.findViewById(R.id.password);
        password.setText("salah123");
        pause();
        platform.findViewById(R.id.login_btn).performClick();
        assertTrue(Screens.waitFor(() -> "Kata sandi salah".equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertTrue(UserSession.getInstance().isGuest());

        password.setText("rahasia2");
        pause();
        platform.findViewById(R.id.login_btn).performClick();
        assertTrue(Screens.waitFor(platform::isFinishing, 10_000));
        assertEquals("5002", UserSession.getInstance().getUserId());
        shadowOf(page).receiveResult(login, shadowOf(platform).getResultCode(), null);
        WebView web = page.findViewById(R.id.webview);
        assertTrue(Screens.waitFor(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("loginSuccess"), 5_000));
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("5002"));
    }

    @Test
    public void guestRegistersAnAccount() throws Exception {
        Activity register = Screens.tap(signInFromEventPage().findViewById(R.id.register_tv));
        assertEquals("com.me.module.other.login.register.RegisterActivity", register.getClass().getName());
        ((EditText) register.findViewById(R.id.vt_regise_name_edittext)).setText("Dewi");
        ((EditText) register.findViewById(R.id.vt_regise_email_edittext)).setText("dewi@mail.example");
        ((EditText) register.findViewById(R.id.vt_regise_re_password_edittext)).setText("rahasia3");
        pause();
        register.findViewById(R.id.tv_register).performClick();
        assertTrue(Screens.waitFor(() -> !UserSession.getInstance().isGuest(), 10_000));
        assertEquals("Dewi", UserSession.getInstance().getUser().getUserName());
        assertTrue(register.isFinishing());
        Screens.signIn("dewi@mail.example", "rahasia3");
    }

    /** A forgotten password: an address no account holds is refused with the server's message, a known one gets the reset mail. */
    @Test
    public void forgottenPasswordSendsTheResetMail() throws Exception {
        Activity retrieve = Screens.tap(signInFromEventPage().findViewById(R.id.login_platform_forgetPassword));
        assertEquals("com.me.module.other.login.register.RetrievePasswordActivity", retrieve.getClass().getName());
        EditText email = retrieve.findViewById(R.id.retrieve_password_email_edittext);
        email.setText("siapa@mail.example");
        pause();
        retrieve.findViewById(R.id.tv_retrieve_btn).performClick();
        assertTrue(Screens.waitFor(() -> "Email tidak terdaftar".equals(ShadowToast.getTextOfLatestToast()), 10_000));

        email.setText("budi@mail.example");
        pause();
        retrieve.findViewById(R.id.tv_retrieve_btn).performClick();
        assertTrue(Screens.waitFor(retrieve::isFinishing, 10_000));
        assertEquals(retrieve.getString(R.string.for_new_password_success), ShadowToast.getTextOfLatestToast());
    }
}
