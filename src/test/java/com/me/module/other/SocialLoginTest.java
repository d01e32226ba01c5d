package com.me.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;

import com.daldavex.norvano.R;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import java.util.Collections;
import java.util.Locale;

import app.userprofile.UserSession;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import stubserver.StubServer;

/** Facebook and Google sign-in from the login dialog: what the provider's app hands back goes on to the app's own server login. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowMMKV.class, SocialLoginTest.ShadowGraphRequest.class}, instrumentedPackages = {"com.tencent.mmkv", "com.facebook"})
public class SocialLoginTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @AfterClass
    public static void resetServer() {
        FacebookSdk.setFacebookDomain("facebook.com");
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
     * The user backs out of the Play services screen that a failed Google connection opens: the host hands
     * in its result (request 9001, cancelled), and the login ends as cancelled instead of connecting again.
     */
    @Test
    public void googleResolutionCancelledEndsTheLogin() throws Exception {
        Activity dialog = Screens.open("norvano://?type=3002&id=0");
        dialog.findViewById(R.id.profile_google_login).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the connection fails: no Play services on this host
        shadowOf(dialog).callOnActivityResult(9001, Activity.RESULT_CANCELED, null);
        String cancelled = dialog.getString(R.string.social_login_cancelled);
        assertTrue(ShadowToast.getTextOfLatestToast(), Screens.waitFor(() -> cancelled.equals(ShadowToast.getTextOfLatestToast()), 5_000));
    }

    /**
     * The host hands back what FacebookActivity returns once the Facebook app has signed the user in (the
     * request with a token). The app then asks Facebook's Graph API for the profile, which the host points
     * at the stand-in server (graph.facebook.example), and goes on to the app's own server login.
     */
    @Test
    public void facebookTokenReachesTheApp() throws Exception {
        FacebookSdk.setFacebookDomain("facebook.example");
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
        assertTrue(Screens.waitFor(() -> !UserSession.getInstance().isGuest(), 20_000));
        assertEquals("Rina Facebook", UserSession.getInstance().getUser().getUserName());
        assertTrue(dialog.isFinishing());
    }

    /**
     * The SDK's connection as Android's HttpURLConnection gives it: Android ignores the chunked streaming
     * mode the SDK sets on every request for its GETs, while the JDK's connection under Robolectric then
     * fails each GET ("cannot write to a URLConnection if doOutput=false").
     */
    @Implements(value = GraphRequest.class, isInAndroidSdk = false)
    public static class ShadowGraphRequest {
        @Implementation
        protected static HttpURLConnection createConnection(URL url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("User-Agent", "FBAndroidSDK." + FacebookSdk.getSdkVersion());
            connection.setRequestProperty("Accept-Language", Locale.getDefault().toString());
            return connection;
        }
    }
}
