package bootstrap;

import android.app.Application;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import net.youmi.overseas.offers.background.BackgroundWorker;

/**
 * Starts the offer wall's background side: BackgroundWorker runs through WorkManager (registering
 * the package receiver and sending the waiting reports), once now and then every 15 minutes.
 */
public final class SdkBootstrap {

    public static final String WORK_NAME = "youmi_offers_background";

    private SdkBootstrap() {
    }

    public static void init(Application app) {
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(BackgroundWorker.class, 15, TimeUnit.MINUTES).build();
        WorkManager.getInstance(app)
                .enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
