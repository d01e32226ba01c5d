package com.me.mvvm.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldavex.norvano.R;
import com.me.mvvm.data.model.bean.NewsDetailBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/**
 * The home list's banner: its "more" opens HighQualityNewsAty with the channel's selected
 * articles, and an article tapped there opens NewsDetailAty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class HighQualityNewsAtyTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void bannerMoreListsSelectedArticlesThatOpenTheirDetail() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        Activity main = AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        View root = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> root.findViewById(R.id.mFlMore) != null));
        Screens.press(root.findViewById(R.id.mFlMore));
        Activity selected = Screens.next();
        assertTrue(selected instanceof HighQualityNewsAty);

        RecyclerView[] list = new RecyclerView[1];
        assertTrue(Screens.waitFor(() -> (list[0] = filledList(selected.getWindow().getDecorView())) != null));
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list[0].getAdapter();
        int row = 0;
        while (!(rows.getData().get(row) instanceof NewsDetailBean && ((NewsDetailBean) rows.getData().get(row)).articleType() == 1)) row++;
        NewsDetailBean article = (NewsDetailBean) rows.getData().get(row);
        Screens.press(list[0].findViewHolderForAdapterPosition(row + rows.getHeaderLayoutCount()).itemView);
        Activity detail = Screens.next();
        assertTrue(String.valueOf(detail), detail instanceof NewsDetailAty);
        assertTrue(Screens.waitFor(() -> ((NewsDetailAty) detail).getMAdapter().getData().stream()
                .anyMatch(n -> n instanceof NewsDetailBean && article.newsTitle().equals(((NewsDetailBean) n).newsTitle()))));
    }

    /** The first list on screen that shows a row. */
    private static RecyclerView filledList(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getChildCount() > 0) return (RecyclerView) view;
        if (!(view instanceof ViewGroup)) return null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = filledList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
