package com.me.module.other.ad;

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

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.banner.api.ATBannerView;
import com.daldavex.norvano.R;
import com.me.common.entity.UserBean;
import com.me.mvvm.ui.activity.TaskCenterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.userprofile.UserSession;
import host.AppHost;
import host.ShadowMMKV;

import java.util.function.BooleanSupplier;

/**
 * The banner ad: a signed-in user's task center shows it under the user's points. The native ad:
 * the home feed's ad row (ArticleType 200) shows the ad the SDK hands its list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class BannerAdTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void taskCenterOfASignedInUserShowsTheBanner() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        Activity main = AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        UserBean user = new UserBean();
        user.setUserId("5001");
        user.setUserName("Budi");
        user.setLoginType(1);
        UserSession.getInstance().setUser(user);

        main.startActivity(new Intent(main, TaskCenterActivity.class));
        Activity center = Robolectric.buildActivity(TaskCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertTrue("banner shown", waitFor(() -> {
            ViewGroup slot = center.findViewById(R.id.rlAdView);
            return slot != null && slot.getChildCount() > 0 && ((ViewGroup) slot.getChildAt(0)).getChildCount() > 0;
        }, 15_000));
        ATBannerView banner = (ATBannerView) ((ViewGroup) center.findViewById(R.id.rlAdView)).getChildAt(0);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }

    @Test
    public void homeFeedShowsTheNativeAdRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        Activity main = AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        ViewGroup[] ad = new ViewGroup[1];
        assertTrue("ad row shown", waitFor(() -> (ad[0] = adRow(main.getWindow().getDecorView())) != null, 20_000));
        // The stand-in's ad is a template ad: the SDK draws it (its "Ad" label) in place of the self-render layout.
        assertEquals(1, ad[0].getChildCount());
        assertEquals("Ad", ((TextView) ad[0].getChildAt(0)).getText().toString());
    }

    /** The ad container of the first shown ad row (view type 8) of a list on screen; scrolls a list to its ad row. */
    private static ViewGroup adRow(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (list.getAdapter().getItemViewType(i) == 8) list.scrollToPosition(i);
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
                ViewGroup box = row.itemView.findViewById(R.id.ad_container);
                if (row.getItemViewType() == 8 && row.itemView.isShown() && box != null && box.getChildCount() > 0) return box;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewGroup found = adRow(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean waitFor(BooleanSupplier condition, long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(50);
        }
        return false;
    }
}
