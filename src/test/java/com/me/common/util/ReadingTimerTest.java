package com.me.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.me.common.entity.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.points.AddPointNewsManager;
import app.userprofile.UserSession;
import host.AppRestart;

/**
 * Reading an article (as NewsDetailAty drives the timer) marks it read once the reading time is
 * reached, and after a restart the article counts as read already.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReadingTimerTest {

    @Test
    public void readArticleIsMarkedAndStaysReadAfterRestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRestart.restart(app);
        UserBean user = new UserBean();
        user.setUserId("5001");
        user.setLoginType(1);
        user.setLastDate(System.currentTimeMillis());
        UserSession.getInstance().setUser(user);

        Listener reading = new Listener();
        ReadingTimer.getInstance().onResume(reading, 7);
        ReadingTimer.getInstance().startTiming();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(AddPointNewsManager.getInstance().findPointNews(7));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(reading.full);
        ReadingTimer.getInstance().onPause();

        AppRestart.restart(app);
        assertNotNull(AddPointNewsManager.getInstance().findPointNews(7));
        Listener again = new Listener();
        ReadingTimer.getInstance().onResume(again, 7);
        ReadingTimer.getInstance().startTiming();
        ShadowLooper.idleMainLooper(40, TimeUnit.SECONDS);
        assertFalse(again.full);
    }

    private static class Listener implements ReadingTimer.ReadingListener {
        boolean full;

        @Override public void isReading(float cur) { }
        @Override public void startAnmin() { }
        @Override public void isRest() { }
        @Override public void stopReading(float cur) { }
        @Override public void isPrepare(float cur) { }
        @Override public void hasRead(float cur) { }
        @Override public void isFull(boolean areadly) { full = true; }
    }
}
