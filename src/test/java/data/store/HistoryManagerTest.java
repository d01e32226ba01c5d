package data.store;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.me.common.entity.HistoryEntity;
import com.me.common.entity.NewsEntity;
import com.me.common.util.NavigationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import data.DaoManager;
import host.AppRestart;
import report.ReportManager;

/**
 * Opening a post (NavigationHelper) records it in the reading history, which is still there after
 * the app restarts; opening it again keeps one entry.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HistoryManagerTest {

    @Test
    public void openedPostIsInTheHistoryAfterRestart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRestart.restart(app);
        FragmentActivity shown = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NewsEntity post = new NewsEntity();
        post.setNewsId(9);
        post.setNewsTitle("Pilkada serentak");
        post.setChannelName("Politik");
        post.setVideoTime(0);
        NavigationHelper.openNgobrolDetailWithEntity(shown, 9, 9, post);
        NavigationHelper.openNgobrolDetailWithEntity(shown, 9, 9, post);
        CountDownLatch saved = new CountDownLatch(1);
        ReportManager.getInstance().execute(saved::countDown);
        saved.await(5, TimeUnit.SECONDS);

        AppRestart.restart(app);
        List<HistoryEntity> history = DaoManager.getDaoSession(app).getHistoryEntityDao().loadAll();
        assertEquals(1, history.size());
        assertEquals("Pilkada serentak", history.get(0).getNewsTitle());
    }
}
