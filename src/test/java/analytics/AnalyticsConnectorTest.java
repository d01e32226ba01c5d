package analytics;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.events.Subscriber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The analytics connector hands valid events to measurement (its stand-in) and drops invalid ones,
 * and switching the app's data collection off stops further events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AnalyticsConnectorTest {

    @Test
    public void eventsReachMeasurementUntilCollectionIsOff() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric keeps a FirebaseApp that an earlier test's app started; this test names its own.
        FirebaseApp.clearInstancesForTest();
        FirebaseApp app = FirebaseApp.initializeApp(context, new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setApiKey("key").setProjectId("norvano").build());
        AnalyticsConnector connector = AnalyticsConnectorImpl.getInstance(app, context, app.get(Subscriber.class));
        List<Bundle> logged = AppMeasurementSdk.getInstance(context).getLoggedEvents();
        int before = logged.size();

        Bundle params = new Bundle();
        params.putInt("news_id", 5);
        connector.logEvent("app", "open_news", params);
        connector.logEvent("app", "9 bad name", params);
        assertEquals(before + 1, logged.size());
        assertEquals("open_news", logged.get(before).getString("name"));
        assertEquals(5, logged.get(before).getBundle("params").getInt("news_id"));

        app.setDataCollectionDefaultEnabled(false);
        connector.logEvent("app", "open_news", params);
        assertEquals(before + 1, logged.size());
    }
}
