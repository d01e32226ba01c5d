package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.me.common.entity.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.userprofile.UserSession;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

/**
 * ApiRepository2 against the server stand-in: a password login answers with the stand-in's user,
 * and a request the server refuses reaches the caller's error path with the server's message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ApiRepository2Test {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        UserSession.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        RxAndroidPlugins.reset();
    }

    @Test
    public void answersWithTheServersUserAndRefusalsReachTheErrorPath() {
        TestObserver<Object> login = ApiRepository2.getInstance()
                .loginWithPassword("628111111111", "rahasia1").test();
        login.awaitTerminalEvent();
        login.assertNoErrors();
        UserBean user = (UserBean) login.values().get(0);
        assertEquals("Budi", user.getUserName());

        TestObserver<Object> delete = ApiRepository2.getInstance().deleteComment(999999).test();
        delete.awaitTerminalEvent();
        assertEquals(1, delete.errorCount());
        assertTrue(delete.errors().get(0).getMessage(), delete.errors().get(0).getMessage().contains("not allowed"));
    }
}
