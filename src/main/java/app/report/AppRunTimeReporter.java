/*
 * Reports an app's recorded run time to the server as a signed task-step request. When the server
 * answers with code 0, it deletes the local run-time record on a single background thread.
 * reportRunTime unpacks a record and calls sendReport, which subscribes on the io scheduler and
 * handles the result on the main thread in onReportResult. The shared subscription field tracks
 * the newest request across overlapping calls.
 */
package app.report;

import android.text.TextUtils;
import android.util.Log;

import app.entity.AppRunTimeRecord;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.disposables.Disposable;
import api.OffersApiResponse;
import repository.ConfigRepository;
import utils.LogUtils;
import app.util2.RequestSigner;
import rx.support.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import tracking.ReportFlusher;

public final class AppRunTimeReporter {

    public static final AppRunTimeReporter instance = new AppRunTimeReporter();

    /**
     * Single-thread executor, so record deletions run one at a time in the order results arrive.
     */
    public final ExecutorService executor;

    /**
     * Holds the latest request's subscription. Each sendReport replaces it, and each result
     * disposes its own request and clears the field only if that request is still the latest.
     */
    public Disposable subscription;

    public AppRunTimeReporter() {
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Asks the shared flusher to flush and logs any Exception instead of throwing it;
     * String.valueOf turns a null message into "null".
     */
    public static void flushPending() {
        try {
            ReportFlusher.instance.flush();
        } catch (Exception e) {
            Log.e("AcmeRewards", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Only oid and stepId reach the request body. userId, packageName, duration and clickId are
     * carried through for logging and for finding the record to delete after success.
     */
    public static void reportRunTime(AppRunTimeReporter reporter, AppRunTimeRecord record) {
        String userId = record.userId;
        String packageName = record.packageName;
        long duration = record.duration;
        String clickId = record.clickId;
        long oid = record.oid;
        long stepId = record.stepId;
        Log.i("AcmeRewards", "Report" + packageName + "run time");
        Map<String, String> data = new HashMap<>();
        data.put("click_id", clickId);
        data.put("extra_app_experience_duration", String.valueOf(duration / 1000));
        reporter.sendReport(userId, packageName, duration, clickId, oid, stepId);
    }

    /**
     * Code 0 counts as success. Any other code leaves the record in the cache, so a later run of
     * the report tasks can send it again. Deletion needs both keys to be non-empty. The final
     * dispose relies on the caller having pointed subscription at this request first.
     */
    private void onReportResult(String userId, String packageName, long duration, String clickId,
                                OffersApiResponse<Object> response) throws Exception {
        if (response.getResponseCode() == 0) {
            LogUtils.info("Report app run time success: "
                    + userId + ", " + packageName + ", " + duration + ", " + clickId);
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(packageName)) {
                executor.execute(new DeleteAppRunTimeRecordTask(userId, packageName));
            }
        } else {
            LogUtils.error("Report app run time error: " + userId + ", " + packageName + ", " + duration + ", " + clickId + ", " + response.getResponseCode());
        }
        subscription.dispose();
        subscription = null;
    }

    public final void sendReport(final String userId, final String packageName,
                                 final long duration, final String clickId, long oid, long stepId) {
        try {
            Map<String, String> data = new HashMap<>();
            data.put("oid", String.valueOf(oid));
            data.put("step_id", String.valueOf(stepId));

            // The one-slot array lets the lambda reach its own Disposable, which only exists after
            // subscribe returns; results arrive later on the main thread.
            final Disposable[] own = new Disposable[1];
            subscription = own[0] = ConfigRepository.getInstance()
                    .reportTaskStep(RequestSigner.sign(data))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                                // Swap in this request so onReportResult disposes it rather than a
                                // newer one. If a later sendReport had replaced the field
                                // meanwhile, that newer subscription is restored afterwards.
                                Disposable latest = subscription;
                                subscription = own[0];
                                onReportResult(userId, packageName, duration, clickId, response);
                                if (latest != own[0]) {
                                    subscription = latest;
                                }
                            },
                            Throwable::printStackTrace);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
