package com.me.mvvm.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.UserTask;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.userprofile.UserSession;
import com.me.mvvm.viewmodel.MmkvHelper;
import host.AppHost;
import host.ShadowMMKV;

/**
 * A signed-in user signs in for the day from the tool bar's diamond, and the task center link
 * (3002) then lists the server's tasks with the daily sign-in done.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class TaskCenterActivityTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
        stubserver.StubServer.reset();
    }

    @After
    public void signOut() {
        Steps.signOut();
    }

    @Test
    public void diamondSignsInAndTaskCenterShowsTheTaskDone() throws Exception {
        Steps.signIn();
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        Activity main = AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        Steps.tap(main.findViewById(R.id.mIncludeDiamond));
        String signedKey = "last_sign_timestamp" + UserSession.getInstance().getUserId();
        assertTrue(Steps.waitFor(() -> MmkvHelper.INSTANCE.decodeLong(signedKey, "norvano_MMKV_ID") > 0));

        TaskCenterActivity tasks = (TaskCenterActivity) Steps.link("norvano://?type=3002&id=0");
        assertTrue(Steps.waitFor(() -> tasks.getMAdapter().getData().stream().anyMatch(t -> "Absen harian".equals(t.getTitle())
                && t.getActionTimes() == 1)));
        assertTrue(tasks.getMAdapter().getData().stream().map(UserTask::getTitle).anyMatch("Kotak hadiah"::equals));
    }
}
