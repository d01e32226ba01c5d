package com.me.mvvm.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.UserTask;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.userprofile.UserSession;
import com.me.mvvm.viewmodel.MmkvHelper;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/**
 * From the task center link (3002) a signed-in user follows the daily sign-in task to the main
 * screen and signs in from the tool bar's diamond; the task center then shows the task done and
 * more points.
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
        Screens.signOut();
    }

    @Test
    public void signTaskFromTheTaskCenterIsDoneAndTheBalanceRises() throws Exception {
        Screens.signIn();
        TaskCenterActivity before = (TaskCenterActivity) Screens.open("norvano://?type=3002&id=0");
        assertTrue(Screens.waitFor(() -> sign(before) != null && sign(before).getActionTimes() == 0 && points(before) >= 0));
        int points = points(before);
        // The sign task leads to the main screen, whose tool bar diamond signs in for the day.
        RecyclerView rv = before.findViewById(R.id.mRv);
        int pos = before.getMAdapter().getHeaderLayoutCount() + before.getMAdapter().getData().indexOf(sign(before));
        rv.scrollToPosition(pos);
        Screens.waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        Screens.press(rv.findViewHolderForAdapterPosition(pos).itemView);
        Activity main = Screens.next();
        assertTrue(main instanceof MainActivity);
        Screens.press(main.findViewById(R.id.mIncludeDiamond));
        String signedKey = "last_sign_timestamp" + UserSession.getInstance().getUserId();
        assertTrue(Screens.waitFor(() -> MmkvHelper.INSTANCE.decodeLong(signedKey, "norvano_MMKV_ID") > 0));

        TaskCenterActivity tasks = (TaskCenterActivity) Screens.open("norvano://?type=3002&id=0");
        assertTrue(Screens.waitFor(() -> sign(tasks) != null && sign(tasks).getActionTimes() == 1 && points(tasks) > points));
        assertTrue(tasks.getMAdapter().getData().stream().map(UserTask::getTitle).anyMatch("Kotak hadiah"::equals));
    }

    private static UserTask sign(TaskCenterActivity screen) {
        return screen.getMAdapter().getData().stream().filter(t -> "sign".equals(t.getKey())).findFirst().orElse(null);
    }

    /** The points the head shows; -1 before they show. */
    private static int points(TaskCenterActivity screen) {
        TextView shown = screen.findViewById(R.id.tv_points);
        String digits = shown == null ? "" : shown.getText().toString().replaceAll("\\D", "");
        return digits.isEmpty() ? -1 : Integer.parseInt(digits);
    }
}
