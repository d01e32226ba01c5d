package storage;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.me.common.entity.UserBean;

import host.AppRestart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.userprofile.UserSession;

/**
 * What the cache saves is read back after the app restarts (the cache opened anew over the same
 * database file), and saving again under the same id replaces it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NewsCacheTest {

    @Test
    public void savedCacheIsReadBackAfterRestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRestart.restart(app);
        UserBean user = new UserBean();
        user.setUserId("42");
        user.setLoginType(1);
        UserSession.getInstance().setUser(user);
        NewsCache.getInstance().init(app);
        NewsCache.getInstance().saveCache("[{\"NewsId\":7}]", "home_channel_1");

        AppRestart.restart(app);
        NewsCache.getInstance().init(app);
        assertEquals("[{\"NewsId\":7}]", NewsCache.getInstance().getCacheString("home_channel_1"));
        NewsCache.getInstance().saveCache("[]", "home_channel_1");
        assertEquals("[]", NewsCache.getInstance().getCacheString("home_channel_1"));
    }
}
