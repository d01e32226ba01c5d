package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daldavex.norvano.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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

    @After
    public void serverAtItsSeed() {
        StubServer.reset();
    }
}
