package com.me.topnews;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import host.AppHost;
import host.ShadowMMKV;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class OldProbeTest {
    @BeforeClass
    public static void startServer() { AppHost.startServer(); }

    @Test
    public void probe() throws Exception {
        Application app = OldHost.boot();
        if (System.getProperty("log") != null) ShadowLog.stream = System.out;
        Activity a = OldHost.start(new Intent(app, MyWelcome.class));
        a = OldHost.next(app, 10);
        System.out.println("NOW " + a);
        androidx.viewpager.widget.ViewPager vp = null;
        android.support.v4.view.ViewPager vp2 = a.findViewById(com.daldavex.norvano.R.id.giud_ui_viewpage);
        vp2.setCurrentItem(2);
        OldHost.idle(300);
        View b = a.findViewById(com.daldavex.norvano.R.id.gui_ui_viewpage_last_item_bootom);
        System.out.println("button " + b);
        OldHost.tap(b);
        a = OldHost.next(app, 10);
        System.out.println("NOW " + a);
        AppHost.printScreen(a, System.out);
        OldHost.tap(a.findViewById(com.daldavex.norvano.R.id.tabke_a_look_activity_layout_tv_take_a_look));
        a = OldHost.next(app, 10);
        System.out.println("NOW " + a);
        OldHost.idle(3000);
        AppHost.printScreen(a, System.out);
    }
}
