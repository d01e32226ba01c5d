package com.me.mvvm.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldavex.norvano.R;
import com.me.module.other.search.fragment.SearchResultFragment;
import com.me.mvvm.ui.activity.SearchAty;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import host.AppHost;
import host.Screens;
import host.ShadowMMKV;

/** The home feed's keyword chips (the tags row): a chip opens search with its word, which lists the articles it finds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class, instrumentedPackages = "com.tencent.mmkv")
public class RecommendTagsTest {

    @BeforeClass
    public static void startServer() {
        AppHost.startServer();
    }

    @Test
    public void keywordChipSearchesItsWord() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHost.createProviders(app);
        FragmentActivity main = (FragmentActivity) AppHost.follow(app, AppHost.launcherIntent(app), 4, System.out);
        HomeFirstFrg feed = Screens.find(main.getSupportFragmentManager(), HomeFirstFrg.class);
        assertTrue(Screens.waitFor(() -> !feed.getMAdapter().getData().isEmpty()));
        feed.getMRefreshLayout().autoLoadMore();
        int[] pos = {-1};
        assertTrue("the tags row", Screens.waitFor(() -> {
            for (int i = 0; i < feed.getMAdapter().getItemCount(); i++) if (feed.getMAdapter().getItemViewType(i) == 15) pos[0] = i;
            return pos[0] >= 0;
        }));
        feed.getMRv().scrollToPosition(pos[0]);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup chips = feed.getMRv().findViewHolderForAdapterPosition(pos[0]).itemView.findViewById(R.id.flexBox);
        TextView chip = (TextView) chips.getChildAt(0);
        Thread.sleep(600);
        chip.performClick();

        Intent started = null;
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) started = next;
        assertEquals(chip.getText().toString(), started.getStringExtra("keyword"));
        SearchAty search = Robolectric.buildActivity(SearchAty.class, started).setup().get();
        assertEquals(chip.getText().toString(), ((EditText) search.findViewById(R.id.mEtContent)).getText().toString());
        assertTrue("results for the chip's word", Screens.waitFor(() -> search.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SearchResultFragment
                && f.isResumed() && !((BaseQuickAdapter<?, ?>) ((RecyclerView) f.requireView().findViewById(R.id.mRv)).getAdapter()).getData().isEmpty())));
    }
}
