package app.userprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.me.common.entity.UserBean;
import com.me.common.entity.UserPointBean;

import host.AppRestart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;



/**
 * The signed-in user, token and points are read back after the app restarts (the process-wide
 * holders made anew over the same preferences and database), and logging out (the session's user
 * set to none, as LoginManager2.logout does) leaves a guest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UserSessionTest {

    @Test
    public void userSurvivesRestartAndLogoutClearsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRestart.restart(app);
        UserBean user = new UserBean();
        user.setUserId("42");
        user.setUserName("Budi");
        user.setLoginType(1);
        UserSession.getInstance().setUser(user);
        UserSession.getInstance().setUserToken("tok-42");
        UserPointBean points = new UserPointBean();
        points.setCoin(350);
        UserSession.getInstance().setUserPoint(points);

        AppRestart.restart(app);
        UserSession session = UserSession.getInstance();
        assertFalse(session.isGuest());
        assertEquals("42", session.getUserId());
        assertEquals("Budi", session.getUser().getUserName());
        assertEquals("tok-42", session.getToken());
        assertEquals(350, session.getUserPoint().getCoin());

        UserSession.getInstance().setUser(null);
        AppRestart.restart(app);
        assertTrue(UserSession.getInstance().isGuest());
        assertEquals(0, UserSession.getInstance().getUserPoint().getCoin());
    }
}
