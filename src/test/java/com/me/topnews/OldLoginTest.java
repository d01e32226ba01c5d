package com.me.topnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;
import android.widget.ListView;

import com.daldavex.norvano.R;
import com.me.topnews.twoversion.login.LoginActivity;
import com.me.topnews.twoversion.login.VTRegistProfilePageActivity;
import com.me.topnews.twoversion.login.VTRetrievePasswordActivity;
import com.me.topnews.util.UserData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import host.ShadowMMKV;

/**
 * A guest taps the drawer's photo, then "login" on TakeAlookActivity, and signs in on LoginActivity
 * with a seed user of the server stand-in: the screen closes and the old version holds that user,
 * whose drawer photo then opens the user's own page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OldLoginTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void loginWithPhoneAndPasswordSignsTheUserIn() throws Exception {
        Application app = OldHost.boot();
        OldHost.signIn(app, OldHost.toMain(app));
        assertFalse(UserData.GetInstance(app).getIsAnonymous());
        assertEquals("Budi", UserData.GetInstance(app).GetUserBaseInfo().UserName);
    }

    @Test
    public void profileListsTheUsersItemsAndItsEditOpensTheSettings() throws Exception {
        stubserver.StubServer.reset(); // the seed data: the rows this test looks for stand where it scrolls to
        Application app = OldHost.boot();
        Activity main = OldHost.toMain(app);
        OldHost.signIn(app, main);
        OldHost.openDrawer(main);
        OldHost.tap(main.findViewById(R.id.home_page_left_menu_layout_photo));

        Activity profile = OldHost.next(app, 5);
        assertEquals(PersonHomePager.class, profile.getClass());
        ListView list = profile.findViewById(R.id.person_homepage_activity_listView);
        assertTrue("the user's items", OldHost.waitFor(10, () -> list.getChildCount() > list.getHeaderViewsCount()));
        // Down to the last row (above the footer), the user's oldest item: a post in a topic.
        assertTrue("the user's topic post", OldHost.waitFor(10, () -> {
            list.setSelection(list.getCount() - 2);
            return OldHost.shows(profile, "Siapa juara tahun ini?");
        }));
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View bar = list.getChildAt(i).findViewById(R.id.person_home_pager_list_item_topic_layout_toolbar);
            if (bar != null) {
                android.view.View text = list.getChildAt(i).findViewById(R.id.person_home_pager_list_item_topic_photo_name_content);
                assertTrue("the post's tool bar sits below its text", bar.getTop() >= text.getBottom());
            }
        }
        OldHost.tap(profile.findViewById(R.id.info_add_view_layout_tv_editUserProfile));
        assertEquals(PersonalSettingsPageActivity.class, OldHost.next(app, 5).getClass());
    }

    @Test
    public void registeringATakenNameTellsSoAndKeepsTheForm() throws Exception {
        Application app = OldHost.boot();
        Activity look = openTakeALook(app);
        OldHost.tap(look.findViewById(R.id.tabke_a_look_activity_layout_tv_sign_button));

        Activity regist = OldHost.next(app, 5);
        assertEquals(VTRegistProfilePageActivity.class, regist.getClass());
        ((EditText) regist.findViewById(R.id.activity_vt_regise_profilepage_tv_login_username)).setText("Budi");
        ((EditText) regist.findViewById(R.id.activity_vt_regise_profilepage_tv_login_email)).setText("budi.baru@example.com");
        ((EditText) regist.findViewById(R.id.activity_vt_regise_profilepage_tv_login_confirm_password)).setText("rahasia1");
        OldHost.tap(regist.findViewById(R.id.activity_vt_regise_profilepage_tv_join_now));
        String taken = app.getString(R.string.regist_name_exist_hint);
        assertTrue("the taken name is told", OldHost.waitFor(10, () -> taken.equals(ShadowToast.getTextOfLatestToast())));
        OldHost.idle(500);
        assertFalse("the form stays", regist.isFinishing());
    }

    @Test
    public void forgotPasswordSubmitWithNoFocusAsksForTheEmail() throws Exception {
        Application app = OldHost.boot();
        Activity look = openTakeALook(app);
        android.widget.TextView loginNow = look.findViewById(R.id.tabke_a_look_activity_layout_tv_login_now);
        ((android.text.Spanned) loginNow.getText()).getSpans(0, loginNow.length(), com.me.topnews.view.LoginSignSpan.class)[0].onClick(loginNow);
        Activity login = OldHost.next(app, 5);
        assertEquals(LoginActivity.class, login.getClass());
        OldHost.tap(login.findViewById(R.id.login_activity_layout_tv_forget_password));

        Activity forgot = OldHost.next(app, 5);
        assertEquals(VTRetrievePasswordActivity.class, forgot.getClass());
        OldHost.tap(forgot.findViewById(R.id.retrieve_password_email_layout_refer));
        assertEquals(app.getString(R.string.verify_the_email_hint), ShadowToast.getTextOfLatestToast());
    }

    /** With nobody signed in, the drawer's photo opens the take-a-look screen. */
    private static Activity openTakeALook(Application app) throws Exception {
        Activity main = OldHost.toMain(app);
        OldHost.openDrawer(main);
        OldHost.tap(main.findViewById(R.id.home_page_left_menu_layout_photo));
        Activity look = OldHost.next(app, 5);
        assertEquals(TakeAlookActivity.class, look.getClass());
        return look;
    }
}
