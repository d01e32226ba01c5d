package com.me.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.daldavex.norvano.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.userprofile.UserSession;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/**
 * Settings link (3006): the switches keep what the user set when the screen is opened again,
 * clearing the cache says so, and a confirmed logout signs the user out: the server's guest
 * session takes his place and Settings then has no logout row. (Offline the push token can't be
 * fetched, so the app doesn't ask the server to unregister it.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SettingAtyTest {
    private static final String LINK = "norvano://?type=3006&id=0";

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @After
    public void signOut() {
        Screens.signOut();
    }

    @Test
    public void switchesKeepTheirValuesCacheClearsAndLogoutAsksToConfirm() throws Exception {
        Screens.signIn();
        SettingAty first = (SettingAty) Screens.open(LINK);
        boolean autoPlay = first.findViewById(R.id.mIvAutoPlay).isSelected();
        boolean notify = first.findViewById(R.id.mIvNotification).isSelected();
        Screens.press(first.findViewById(R.id.mIvAutoPlay));
        Screens.press(first.findViewById(R.id.mIvNotification));
        first.onBackPressed();

        SettingAty again = (SettingAty) Screens.open(LINK);
        assertEquals(!autoPlay, again.findViewById(R.id.mIvAutoPlay).isSelected());
        assertEquals(!notify, again.findViewById(R.id.mIvNotification).isSelected());

        Screens.press(again.findViewById(R.id.mTvCacheClear));
        assertEquals(again.getString(R.string.clear_cache_succ), ShadowToast.getTextOfLatestToast());

        Screens.press(again.findViewById(R.id.mRlLogout));
        View confirm = again.getWindow().getDecorView().findViewById(R.id.exit_conform_btn);
        assertTrue(confirm.isShown());
        Screens.press(confirm);
        assertTrue(again.isFinishing());
        assertTrue(Screens.waitFor(() -> UserSession.getInstance().isGuest() && !UserSession.getInstance().isUserIdEmpty()));
        assertEquals(View.GONE, Screens.open(LINK).findViewById(R.id.mRlLogout).getVisibility());
    }

    @Test
    public void darkModeToggledThenLogoutHandsTheChangeToTheCaller() throws Exception {
        Screens.signIn();
        SettingAty settings = (SettingAty) Screens.open(LINK);
        Screens.press(settings.findViewById(R.id.mIvDarkModel));
        Screens.press(settings.findViewById(R.id.mRlLogout));
        Screens.press(settings.getWindow().getDecorView().findViewById(R.id.exit_conform_btn));
        assertTrue(settings.isFinishing());
        // The caller gets the result the screen holds when it finishes.
        assertEquals(SettingAty.DARK_MODEL_CHANGED, shadowOf(settings).getResultCode());
    }
}
