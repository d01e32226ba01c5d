package storage;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.me.common.entity.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.userprofile.UserSession;
import data.DaoManager;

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
        UserSession.getInstance().init(app);
        UserBean user = new UserBean();
        user.setUserId("42");
        user.setLoginType(1);
        UserSession.getInstance().setUser(user);
        NewsCache.getInstance().init(app);
        NewsCache.getInstance().saveCache("[{\"NewsId\":7}]", "home_channel_1");

        restart(app);
        NewsCache.getInstance().init(app);
        assertEquals("[{\"NewsId\":7}]", NewsCache.getInstance().getCacheString2("home_channel_1"));
        NewsCache.getInstance().saveCache("[]", "home_channel_1");
        assertEquals("[]", NewsCache.getInstance().getCacheString2("home_channel_1"));
    }

    /** Drops the managers and the session's cached rows, so reads come from the database file. */
    private static void restart(Application app) throws Exception {
        DaoManager.getInstance(app).clear();
        for (Class<?> holder : new Class<?>[]{NewsCache.class, UserSession.class, UserDataManager.class}) {
            Field field = holder.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        UserSession.getInstance().init(app);
    }
}
