package com.me.module.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.mvvm.ui.activity.SearchAty;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/** The main screen's search bar opens the search screen; a keyword typed there shows, row by row, the news the server finds for it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SearchTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Before
    public void freshProcess() {
        Screens.freshProcess();
    }

    @Test
    public void keywordListsMatchingNews() throws Exception {
        AppHost.createProviders(Screens.app());
        Activity main = AppHost.follow(Screens.app(), AppHost.launcherIntent(Screens.app()), 4, System.out);
        Activity search = Screens.tap(main.findViewById(R.id.mSearchTv));
        assertEquals(SearchAty.class, search.getClass());
        ((EditText) search.findViewById(R.id.mEtContent)).setText("beras");
        search.findViewById(R.id.mTvSearchGo).performClick();
        assertTrue(Screens.waitFor(() -> OtherLinksTest.shows(search, "Harga beras turun di pasar induk"), 20_000));
        // The row shows the news's source; its time does not take the source's place.
        View row = OtherLinksTest.rowShowing(search, "Harga beras turun di pasar induk");
        assertEquals("Kabar Kota", ((TextView) row.findViewById(R.id.tv_source_news_item_text)).getText().toString());
    }
}
