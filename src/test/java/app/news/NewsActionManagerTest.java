package app.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.me.topnews.interfaces.HttpState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import api.HumorApi;
import app.network2.RequestConfig;
import stubserver.StubServer;

/**
 * Collecting an article through the Retrofit client of network2 (as the humor screen does), with
 * the request headers the app sets up at start, returns the server's answer; the server's refusal of an unknown article reaches the caller's
 * no-data path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class NewsActionManagerTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    @Test
    public void collectReturnsTheServersAnswer() throws Exception {
        Object[] collected = collect(1001);
        assertEquals(HttpState.Success, collected[0]);
        assertEquals("collected", collected[1]);

        assertEquals(HttpState.NoDate, collect(999999)[0]);
    }

    @Test
    public void collectingOfflineAnswersOnceAndSendsNothing() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        List<HttpState> answers = new CopyOnWriteArrayList<>();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        HumorApi.getInstance().collectHumor(new RequestConfig(), 1001, true, 1, (state, message) -> answers.add(state));
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // A later request's answer comes after the server has answered anything the offline call sent.
        assertEquals(HttpState.Success, collect(1002)[0]);
        assertEquals(Collections.singletonList(HttpState.Error), answers);
    }

    private static Object[] collect(int id) throws Exception {
        Object[] result = new Object[2];
        CountDownLatch answered = new CountDownLatch(1);
        HumorApi.getInstance().collectHumor(new RequestConfig(), id, true, 1, (state, message) -> {
            result[0] = state;
            result[1] = message;
            answered.countDown();
        });
        answered.await(10, TimeUnit.SECONDS);
        return result;
    }
}
