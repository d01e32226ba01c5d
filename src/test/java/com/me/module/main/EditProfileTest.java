package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.common.view.dialog.date.DatePickerView;
import com.me.module.main.profile.EditProfileActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import app.userprofile.UserSession;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import stubserver.StubServer;

/** Profile tab → the user's own page → edit profile → choose interests → save: the server takes the profile and the session keeps it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class EditProfileTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void interestsChosenAreSavedWithTheProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        Screens.signIn();
        Activity main = AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.mMainTab)).getChildAt(0)).getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity own = Screens.tap(main, R.id.img_avatar);
        assertEquals("com.me.module.other.user.usercenter.UserCenterActivity", own.getClass().getName());
        Activity edit = Screens.tap(own, R.id.tv_edit);
        assertEquals("com.me.module.main.profile.EditProfileActivity", edit.getClass().getName());

        edit.findViewById(R.id.tvInterest).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity interests = Robolectric.buildActivity(Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick).setup().get();
        assertEquals("com.me.module.main.profile.SelectInterestActivity", interests.getClass().getName());
        String first = ((TextView) interests.findViewById(R.id.txt_interest_1)).getText().toString().trim();
        String second = ((TextView) interests.findViewById(R.id.txt_interest_2)).getText().toString().trim();
        interests.findViewById(R.id.txt_interest_1).performClick();
        interests.findViewById(R.id.txt_interest_2).performClick();
        interests.findViewById(R.id.txt_save).performClick();
        assertTrue(interests.isFinishing());
        shadowOf(edit).receiveResult(pick, shadowOf(interests).getResultCode(), shadowOf(interests).getResultIntent());

        edit.findViewById(R.id.btCommit).performClick();
        // The user's earlier interests stay chosen; the two tapped join them.
        String chosen = shadowOf(interests).getResultIntent().getStringExtra("interest");
        assertTrue(chosen, chosen.endsWith("/" + first + "/" + second));
        assertTrue(Screens.waitFor(() -> chosen.equals(UserSession.getInstance().getUser().getUserInterest()), 15_000));
        assertEquals(chosen, Screens.signIn().getUserInterest());
    }

    /** A birthday picked as 29 February 2024 and then moved to 2023 becomes 28 February 2023: the month picked stays. */
    @Test
    public void birthdayMovedToAYearWithoutItsDayKeepsItsMonth() throws Exception {
        Screens.freshProcess();
        AppHost.createProviders(RuntimeEnvironment.getApplication());
        Screens.signIn();
        Activity edit = Screens.start(new Intent(Screens.app(), EditProfileActivity.class));
        edit.findViewById(R.id.birthTx).performClick();
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        pick(wheels.getChildAt(0), "2024");
        pick(wheels.getChildAt(1), "02");
        pick(wheels.getChildAt(2), "29");
        pick(wheels.getChildAt(0), "2023");
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        assertEquals("28/02/2023", ((TextView) edit.findViewById(R.id.birthTx)).getText().toString());
    }

    /** The wheel comes to rest on the text, as after the user's swipe. */
    private static void pick(View wheel, String text) throws Exception {
        ((DatePickerView) wheel).setSelected(text);
        Method settle = DatePickerView.class.getDeclaredMethod("notifySelectListener");
        settle.setAccessible(true);
        settle.invoke(wheel);
    }

    @After
    public void serverAtItsSeed() {
        StubServer.reset();
    }
}
