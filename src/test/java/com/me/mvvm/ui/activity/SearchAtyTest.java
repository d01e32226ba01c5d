package com.me.mvvm.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldavex.norvano.R;
import com.me.module.other.search.fragment.SearchHotWordAndHistoryFrg;
import com.me.module.other.search.fragment.SearchResultFragment;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.mvvm.data.model.bean.SearchHotEntity;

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
 * Search from the main tool bar: the search box opens SearchAty, a keyword typed and sent lists
 * the matching articles, and back on the history page the keyword is kept (SearchRecord).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class SearchAtyTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void searchBoxFindsArticlesByKeywordAndKeepsTheKeyword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        Activity main = AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        Screens.press(main.findViewById(R.id.mSearchTv));
        SearchAty search = (SearchAty) Screens.next();

        EditText input = search.findViewById(R.id.mEtContent);
        input.setText("Jakarta");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.waitFor(() -> titles(search, SearchResultFragment.class).contains("Hujan deras melanda Jakarta sore ini")));

        search.onBackPressed();
        assertTrue(Screens.waitFor(() -> titles(search, SearchHotWordAndHistoryFrg.class).contains("Jakarta")));
    }

    /** A new search replaces the results; a word that matches nothing shows the empty page. */
    @Test
    public void eachSearchReplacesTheResults() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        Screens.press(AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out).findViewById(R.id.mSearchTv));
        SearchAty search = (SearchAty) Screens.next();
        EditText input = search.findViewById(R.id.mEtContent);
        input.setText("Jakarta");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.waitFor(() -> titles(search, SearchResultFragment.class).contains("Jakarta")));
        input.setText("beras");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.waitFor(() -> titles(search, SearchResultFragment.class).matches("(?s)(?!.*Jakarta).*beras.*")));
        input.setText("zebrakuantum");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Screens.waitFor(() -> Screens.texts(search).contains(search.getString(R.string.common_empty_tip))));
    }

    /** The titles (articles) or words (history) the page's list holds. */
    private static String titles(SearchAty screen, Class<? extends Fragment> page) {
        StringBuilder sb = new StringBuilder();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            View root = f.getView();
            if (!page.isInstance(f) || root == null || !f.isResumed()) continue;
            RecyclerView rv = root.findViewById(R.id.mRv);
            for (Object item : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
                if (item instanceof NewsDetailBean) sb.append(((NewsDetailBean) item).newsTitle()).append('\n');
                if (item instanceof SearchHotEntity) sb.append(((SearchHotEntity) item).getContent()).append('\n');
            }
        }
        return sb.toString();
    }
}
