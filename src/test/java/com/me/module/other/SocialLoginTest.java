package com.me.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.daldavex.norvano.R;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;

import java.util.Collections;

import app.userprofile.UserSession;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import stubserver.StubServer;

/** Facebook and Google sign-in from the login dialog: what the provider's app hands back goes on to the app's own server login. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SocialLoginTest {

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

    /**
     * Play services are not on this host, so the app's GoogleApiClient never connects and the sign-in
     * screen is not started: the host hands in the result that screen returns (request 9002) with the account.
     */
    @Test
    public void googleAccountSignsIn() throws Exception {
        Activity dialog = Screens.open("norvano://?type=3002&id=0");
        dialog.findViewById(R.id.profile_google_login).performClick();
        GoogleSignInAccount account = GoogleSignInAccount.zaa("g-7001", "id-token-7001", "dewi@gmail.example", "Dewi Google",
                null, null, Uri.parse("https://lh3.example/dewi.png"), Long.MAX_VALUE / 1000, "obf-7001", Collections.emptySet());
        shadowOf(dialog).callOnActivityResult(9002, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        assertTrue(Screens.waitFor(() -> !UserSession.getInstance().isGuest(), 10_000));
        assertEquals("Dewi Google", UserSession.getInstance().getUser().getUserName());
        assertTrue(dialog.isFinishing());
    }

    /**
     * The host hands back what FacebookActivity returns once the Facebook app has signed the user in (the
     * request with a token). The app then asks Facebook's Graph API for the profile, which can't be
     * reached offline: it reports the failure and the user stays a guest.
     */
    @Test
    public void facebookTokenReachesTheApp() throws Exception {
        Activity dialog = Screens.open("norvano://?type=3002&id=0");
        dialog.findViewById(R.id.profile_facebook_login).performClick();
        Intent login = AppHost.waitForNextActivity(Screens.app(), 3_000);
        assertEquals("com.facebook.FacebookActivity", login.getComponent().getClassName());
        Parcelable request = login.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("fb-token-7002", FacebookSdk.getApplicationId(), "7002", Arrays.asList("email", "public_profile"),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_NATIVE, null, null, null);
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result").getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        shadowOf(dialog).receiveResult(login, Activity.RESULT_OK,
                new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token)));
        assertEquals("fb-token-7002", AccessToken.getCurrentAccessToken().getToken());
        assertTrue(Screens.waitFor(() -> dialog.getString(R.string.social_login_failed).equals(ShadowToast.getTextOfLatestToast()), 20_000));
        assertTrue(UserSession.getInstance().isGuest());
    }
}
