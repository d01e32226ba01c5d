package app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.loopj.android.http.RequestParams;
import com.me.common.entity.UserBean;
import com.me.topnews.interfaces.HttpState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;

import app.net.RequestConfig;
import app.userprofile.UserSession;
import host.AppRestart;
import stubserver.StubServer;

/**
 * A new profile picture goes up through the AsyncHttp client (as PersonalSettingsPageActivity
 * sends it): the server's picture address reaches the caller and stays with the user after a
 * restart; when the server refuses (no signed-in user) the caller gets the error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UserInfoUpdaterTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        StubServer.reset();
        app = RuntimeEnvironment.getApplication();
        AppRestart.restart(app);
    }

    @Test
    public void newPictureIsKeptAndRefusalReachesTheErrorPath() throws Exception {
        UserBean user = new UserBean();
        user.setUserId("5001");
        user.setLoginType(1);
        UserSession.getInstance().setUser(user);
        RequestConfig.getInstance().refresh();
        Object[] sent = sendPicture();
        assertEquals(HttpState.Success, sent[0]);
        assertTrue((String) sent[1], ((String) sent[1]).contains("avatar-5001"));

        AppRestart.restart(app);
        assertEquals(sent[1], UserSession.getInstance().getUser().getUserPic());

        UserSession.getInstance().setUser(null);
        RequestConfig.getInstance().refresh();
        assertEquals(HttpState.Error, sendPicture()[0]);
    }

    private Object[] sendPicture() throws Exception {
        RequestParams params = new RequestParams();
        params.put("img1", new ByteArrayInputStream(new byte[]{1, 2, 3}));
        Object[] result = new Object[2];
        UserInfoUpdater.getInstance(app).updateUserHeadInfo(params, (state, url) -> {
            result[0] = state;
            result[1] = url;
        });
        for (long end = System.currentTimeMillis() + 10000; result[0] == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return result;
    }
}
