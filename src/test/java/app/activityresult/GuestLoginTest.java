package app.activityresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.net.RequestConfig;
import app.userprofile.UserSession;
import host.AppRestart;
import stubserver.StubServer;

/**
 * A first start signs the device in as a guest (SocialLoginManager.guestLogin): the server's guest
 * id and token become the session, the requests carry the id, and the guest session is still there
 * after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GuestLoginTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void guestSessionSurvivesRestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRestart.restart(app);
        FragmentActivity shown = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SocialLoginManager.getInstance().guestLogin(shown, false);
        for (long end = System.currentTimeMillis() + 10000;
             UserSession.getInstance().isUserIdEmpty() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        String guestId = UserSession.getInstance().getUserId();
        assertFalse(UserSession.getInstance().isUserIdEmpty());
        assertTrue(UserSession.getInstance().isGuest());
        assertFalse(UserSession.getInstance().getToken().isEmpty());
        assertTrue(RequestConfig.getInstance().getCookie().startsWith("u=" + guestId + ";"));

        AppRestart.restart(app);
        assertEquals(guestId, UserSession.getInstance().getUserId());
        assertTrue(UserSession.getInstance().isGuest());
        assertTrue(RequestConfig.getInstance().getCookie().startsWith("u=" + guestId + ";"));
    }
}
