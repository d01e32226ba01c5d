package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.daldavex.norvano.R;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiRepository2;
import host.AppHost;
import host.Screens;
import host.ShadowMMKV;
import stubserver.StubServer;

/** The user's own page, opened from his name under his comment: its settings change the password and bind an e-mail, and its counters open the friend lists. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class PersonHomeTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void passwordChangedInTheSettingsSignsIn() throws Exception {
        Screens.signIn();
        Activity settings = Screens.tap(ownHome(), R.id.titlebar_ico1);
        assertEquals("com.me.module.main.profile.personal.activity.PersonalSettingsPageActivity", settings.getClass().getName());
        Thread.sleep(600); // past the screen's double-tap guard
        Activity amend = Screens.tap(settings, R.id.personal_homepage_relative_password);
        assertEquals("com.me.module.main.profile.personal.activity.PersonalAmendSetActivity", amend.getClass().getName());
        ((EditText) amend.findViewById(R.id.personal_amend_edittext_oldpassword)).setText("rahasia1");
        ((EditText) amend.findViewById(R.id.personal_amend_edittext_newpassword1)).setText("baru12345");
        ((EditText) amend.findViewById(R.id.personal_amend_edittext_newpassword2)).setText("baru12345");
        amend.findViewById(R.id.personal_amend_save_button).performClick();
        assertTrue(Screens.waitFor(amend::isFinishing, 15_000));

        Object[] user = new Object[1];
        ApiRepository2.getInstance().loginWithPassword("628111111111", "baru12345").subscribe(u -> user[0] = u, e -> user[0] = e);
        assertTrue(Screens.waitFor(() -> user[0] != null, 15_000));
        assertEquals("Budi", ((com.me.common.entity.UserBean) user[0]).getUserName());
    }

    /** A confirmation that differs from the new password is refused: the screen stays open and says so. */
    @Test
    public void passwordWithADifferentConfirmationIsRefused() throws Exception {
        Screens.signIn();
        Activity settings = Screens.tap(ownHome(), R.id.titlebar_ico1);
        Thread.sleep(600); // past the screen's double-tap guard
        Activity amend = Screens.tap(settings, R.id.personal_homepage_relative_password);
        ((EditText) amend.findViewById(R.id.personal_amend_edittext_oldpassword)).setText("rahasia1");
        ((EditText) amend.findViewById(R.id.personal_amend_edittext_newpassword1)).setText("baru12345");
        ((EditText) amend.findViewById(R.id.personal_amend_edittext_newpassword2)).setText("baru54321");
        amend.findViewById(R.id.personal_amend_save_button).performClick();
        String refused = amend.getString(R.string.personal_Password_error);
        assertTrue(Screens.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 5_000));
        assertFalse(amend.isFinishing());
    }

    @Test
    public void emailBoundInTheSettingsAwaitsVerification() throws Exception {
        Screens.signIn();
        Activity settings = Screens.tap(ownHome(), R.id.titlebar_ico1);
        View row = settings.findViewById(R.id.personal_homepage_relative_email);
        assertEquals(View.VISIBLE, row.getVisibility());
        Thread.sleep(600); // past the screen's double-tap guard
        Activity bind = Screens.tap(row);
        assertEquals("com.me.module.other.login.activity.BindEmailActivity", bind.getClass().getName());
        ((EditText) bind.findViewById(R.id.bind_email_et)).setText("budi.baru@mail.example");
        Thread.sleep(600);
        Activity verify = Screens.tap(bind, R.id.bind_email_continue_layout);
        assertEquals("com.me.module.other.login.activity.ToVerifyActivity", verify.getClass().getName());
        assertEquals("budi.baru@mail.example", ((TextView) verify.findViewById(R.id.toverify_textview)).getText().toString());

        Object[] user = new Object[1];
        ApiRepository2.getInstance().loginWithPassword("628111111111", "rahasia1").subscribe(u -> user[0] = u, e -> user[0] = e);
        assertTrue(Screens.waitFor(() -> user[0] != null, 15_000));
        assertEquals("budi.baru@mail.example", ((com.me.common.entity.UserBean) user[0]).getEmail());
        assertEquals(Integer.valueOf(8), ((com.me.common.entity.UserBean) user[0]).getEmailState());
    }

    @Test
    public void followingCounterListsWhomTheUserFollows() throws Exception {
        Screens.signIn();
        Object[] followed = new Object[1];
        ApiRepository2.getInstance().addFollow(5002).subscribe(o -> followed[0] = o, e -> followed[0] = e);
        assertTrue(Screens.waitFor(() -> followed[0] != null, 15_000));

        Activity home = ownHome();
        View[] following = new View[1];
        assertTrue(Screens.waitFor(() -> (following[0] = inRows(home, R.id.following_text, null)) != null, 15_000));
        assertEquals("1", ((TextView) following[0]).getText().toString().split("\n")[0]);
        following[0].performClick();
        Application app = RuntimeEnvironment.getApplication();
        Activity friends = AppHost.follow(app, AppHost.waitForNextActivity(app, 5_000), 3, System.out);
        assertEquals("com.me.module.main.profile.friends.FriendListActivity", friends.getClass().getName());
        assertTrue(Screens.waitFor(() -> {
            List<ListView> lists = new ArrayList<>();
            collect(friends.getWindow().getDecorView(), lists);
            return lists.stream().anyMatch(l -> Screens.rowTexts(l).contains("Sari"));
        }, 15_000));
    }

    /** The thumb under Budi's post on his page likes it: its count goes from 1 to 2. */
    @Test
    public void likeUnderAPostOnTheUsersPageIsCounted() throws Exception {
        Screens.signIn();
        Activity home = ownHome();
        View[] up = new View[1];
        assertTrue(Screens.waitFor(() -> (up[0] = inRows(home, R.id.iv_zan_img, "1")) != null, 15_000));
        Screens.press(up[0]);
        assertTrue(Screens.waitFor(() -> "2".contentEquals(((TextView) up[0]).getText()), 15_000));
    }

    /** Budi's page, as he opens it from his name under his comment on a joke (link type 8). */
    private static Activity ownHome() throws Exception {
        Activity humor = Screens.open("norvano://?type=8&id=1017");
        View[] name = new View[1];
        assertTrue(Screens.waitFor(() -> (name[0] = inRows(humor, R.id.user_name_view, "Budi")) != null, 15_000));
        Thread.sleep(600); // past the list's double-tap guard
        name[0].performClick();
        Application app = RuntimeEnvironment.getApplication();
        Activity home = AppHost.follow(app, AppHost.waitForNextActivity(app, 5_000), 3, System.out);
        assertEquals("com.me.module.main.profile.personal.activity.PersonHomeActivity", home.getClass().getName());
        return home;
    }

    /** The view with the id in a row of the screen's lists (showing the text, if one is given). */
    private static View inRows(Activity activity, int id, String text) {
        List<ListView> lists = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lists);
        for (ListView list : lists) {
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                View view = list.getAdapter().getView(i, null, list).findViewById(id);
                if (view != null && (text == null || text.contentEquals(((TextView) view).getText()))) {
                    return view;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<ListView> out) {
        if (view instanceof ListView) {
            out.add((ListView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @After
    public void serverAtItsSeed() {
        StubServer.reset();
    }
}
