package com.me.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.google.android.material.tabs.TabLayout;
import com.me.mvvm.ui.fragment.home.HomeFrg;
import com.me.mvvm.ui.fragment.video.VideoFrg;
import com.me.mvvm.viewmodel.room.NorvanoDatabase;
import com.me.mvvm.viewmodel.room.entity.NewsChannelBean;
import com.me.mvvm.viewmodel.room.entity.VideoChannelBean;
import com.me.mvvm.wdiget.channel.NewsChannelAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/**
 * Channels from the start: the home tab bar's "more" button opens NewsChannelEditActivity, where
 * channels are removed, reordered and added; leaving it, the home tabs follow and Room keeps the
 * choice. The video tab's button does the same for the video channels (VideoChannelEditActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class ChannelEditTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    /** As on a fresh install: Room keeps no channels or history of an earlier test in this JVM. */
    @Before
    public void freshDatabase() {
        NorvanoDatabase.getInstance().clearAllTables();
    }

    @Test
    public void editedChannelsBecomeTheHomeTabsAndAreStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        FragmentActivity main = (FragmentActivity) AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        HomeFrg home = Screens.find(main.getSupportFragmentManager(), HomeFrg.class);
        TabLayout tabs = home.requireView().findViewById(R.id.mTabLayout);
        List<String> l = tabNames(tabs);

        home.requireView().findViewById(R.id.mIbTabMore).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsChannelEditActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<NewsChannelEditActivity> edit = Robolectric.buildActivity(NewsChannelEditActivity.class, next).setup();
        RecyclerView rv = edit.get().findViewById(R.id.mRv);

        tap(rv, 3);                         // removes l[2]
        tap(rv, 3);                         // removes l[3]
        ((NewsChannelAdapter) rv.getAdapter()).onItemMove(3, 2);   // drags l[4] before l[1]
        tap(rv, (l.size() - 2) + 2 + 1);    // adds l[2] back (second of the other group)
        edit.get().finish();
        edit.pause().stop().destroy();
        idle();

        List<String> expected = new ArrayList<>();
        expected.add(l.get(0));
        expected.add(l.get(4));
        expected.add(l.get(1));
        expected.addAll(l.subList(5, l.size()));
        expected.add(l.get(2));
        assertEquals(expected, tabNames(tabs));

        List<String> unchecked = new ArrayList<>();
        for (NewsChannelBean b : NorvanoDatabase.getDatabase().newsChannelDao().getCheckedChannels(false)) {
            unchecked.add(b.channelName());
        }
        assertEquals(List.of(l.get(3)), unchecked);
        List<String> stored = new ArrayList<>();
        for (NewsChannelBean b : NorvanoDatabase.getDatabase().newsChannelDao().getCheckedChannels(true)) {
            stored.add(b.channelName());
        }
        assertEquals("Room keeps the channels in their order", expected, stored);
    }

    @Test
    public void editedVideoChannelsBecomeTheVideoTabsAndAreStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        FragmentActivity main = (FragmentActivity) AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.mMainTab)).getChildAt(0)).getChildAt(3).performClick();
        idle();
        VideoFrg video = Screens.find(main.getSupportFragmentManager(), VideoFrg.class);
        TabLayout tabs = video.requireView().findViewById(R.id.mTabLayout);
        List<String> l = tabNames(tabs);

        video.requireView().findViewById(R.id.mIbTabMore).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoChannelEditActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<VideoChannelEditActivity> edit = Robolectric.buildActivity(VideoChannelEditActivity.class, next).setup();
        RecyclerView rv = edit.get().findViewById(R.id.mRv);

        tap(rv, 2);                         // removes l[1]
        tap(rv, 2);                         // removes l[2]
        tap(rv, (l.size() - 2) + 2);        // adds l[2] back (first of the other group)
        edit.get().finish();
        edit.pause().stop().destroy();
        idle();

        List<String> expected = new ArrayList<>(l);
        expected.remove(2);
        expected.remove(1);
        expected.add(l.get(2));
        assertEquals(expected, tabNames(tabs));
        List<String> unchecked = new ArrayList<>();
        for (VideoChannelBean b : NorvanoDatabase.getDatabase().videoChannelDao().getCheckedChannels(false)) {
            unchecked.add(b.channelName());
        }
        assertEquals(List.of(l.get(1)), unchecked);
    }

    private static void tap(RecyclerView rv, int position) {
        idle();
        rv.scrollToPosition(position);
        idle();
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void idle() {
        for (int i = 0; i < 10; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static List<String> tabNames(TabLayout tabs) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(String.valueOf(tabs.getTabAt(i).getText()));
        return names;
    }

}
