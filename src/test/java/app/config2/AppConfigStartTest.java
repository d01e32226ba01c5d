package app.config2;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.me.common.util.SharedPrefs;
import com.me.mvvm.viewmodel.request.DeviceMgrNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.AppRestart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import stubserver.StubServer;

/**
 * At start the app reports the device (DeviceMgrNew, as App.onCreate does) and keeps the config,
 * splash slot and splash list the server answers; the next start reads the config back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AppConfigStartTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void startKeepsTheServersConfig() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> DeviceMgrNew.INSTANCE.reportDevice(app, null, continuation));
        assertEquals("", SharedPrefs.getPref("SPKey_adv_splash_slotId", null));

        AppRestart.restart(app);
        assertEquals("https://m.newsapp.example/app", AppConfigManager.getInstance().getAppConfig().getShareUrl());
    }
}
