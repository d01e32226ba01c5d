package com.me.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/** The profile tab's menu (the server's list) shows its rows; each row opens its screen through the app's router; the night-mode row switches. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ProfileMenuTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void eachMenuRowOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        Screens.signIn();
        Activity main = AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.mMainTab)).getChildAt(0)).getChildAt(4).performClick();
        RecyclerView menu = main.findViewById(R.id.rv_menu);
        assertTrue(Screens.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() == 11, 15_000));
        // Every row is laid out at its own height; scrolled down to the list, the first row shows whole.
        assertTrue(Screens.waitFor(() -> menu.getChildCount() == 11 && menu.getChildAt(0).getHeight() > 0, 5_000));
        main.findViewById(R.id.scrollview).scrollTo(0, menu.getTop());
        Rect shown = new Rect();
        assertTrue(menu.getChildAt(0).getGlobalVisibleRect(shown) && shown.height() == menu.getChildAt(0).getHeight());
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // The row as the list binds it (its tap listener is set on bind, for the row's item).
            RecyclerView.ViewHolder row = menu.getAdapter().createViewHolder(menu, menu.getAdapter().getItemViewType(i));
            ((RecyclerView.Adapter) menu.getAdapter()).bindViewHolder(row, i);
            // A user taps the rows seconds apart: the picker library's double-tap guard reads a wall
            // clock the test's looper does not move, so its last tap is cleared here.
            Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.set(null, 0L);
            for (Intent was; (was = shadowOf(app).getNextStartedActivity()) != null; ) System.out.println("  (row " + i + ": an earlier screen started " + was + ")");
            row.itemView.findViewById(R.id.rlAccountComponent).performClick();
            if (i == 9) {
                // The night-mode row (id 10) switches in place and opens nothing.
                assertTrue(row.itemView.findViewById(R.id.iv_night_model).isSelected());
                last.set(null, 0L);
                row.itemView.findViewById(R.id.rlAccountComponent).performClick();
                continue;
            }
            Intent next = AppHost.waitForNextActivity(app, 5_000);
            Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            opened.add(screen.getClass().getSimpleName());
            screen.finish();
        }
        assertEquals("MyPointHistoryActivity,TaskCenterActivity,CDkeyActivity,CouponActivity,FavoriteActivity,SettingAty,"
                + "MessageActivity,WebViewActivity,InviteFriendActivity,EventActivity", String.join(",", opened));
    }

    @Test
    public void headerControlsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        Screens.signIn();
        Activity main = AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.mMainTab)).getChildAt(0)).getChildAt(4).performClick();
        List<String> opened = new ArrayList<>();
        for (int id : new int[]{R.id.profileSetting, R.id.notify, R.id.layout_login, R.id.txt_edit, R.id.tv_point, R.id.tv_wallet, R.id.tv_friend, R.id.layout_medal}) {
            for (Intent was; (was = shadowOf(app).getNextStartedActivity()) != null; ) System.out.println("  (earlier: " + was + ")");
            main.findViewById(id).performClick();
            Intent next = AppHost.waitForNextActivity(app, 3_000);
            opened.add(next == null ? "none" : next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        assertEquals("SettingAty,MessageActivity,UserCenterActivity,EditProfileActivity,MyPointHistoryActivity,"
                + "MyPointHistoryActivity,InviteFriendActivity,WebViewActivity", String.join(",", opened));
    }
}
