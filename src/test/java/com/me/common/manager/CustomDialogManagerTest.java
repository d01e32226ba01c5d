package com.me.common.manager;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.me.common.entity.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.userprofile.UserSession;
import host.AppRestart;
import rating.CustomDialog;

/**
 * The main screen's dialogs (CustomDialogManager.showAllDialogs): a signed-in user gets the
 * diamond chest dialog once, and not again within four hours, even after a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CustomDialogManagerTest {

    @Test
    public void chestDialogShowsOnceInFourHours() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRestart.restart(app);
        UserBean user = new UserBean();
        user.setUserId("5001");
        user.setLoginType(1);
        UserSession.getInstance().setUser(user);
        FragmentActivity shown = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        CustomDialogManager.getInstance().showAllDialogs(shown, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CustomDialog);
        android.view.ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        android.view.View hint = ((android.view.ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertTrue("the dialog says what it is for", hint instanceof android.widget.TextView && ((android.widget.TextView) hint).length() > 0);
        ShadowDialog.reset();

        AppRestart.restart(app);
        CustomDialogManager.getInstance().showAllDialogs(shown, 0);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
