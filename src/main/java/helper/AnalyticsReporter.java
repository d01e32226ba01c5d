package helper;

import android.util.Log;

import app.network.ApiRepository2;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Reports a user action on a piece of content to the event server (ApiRepository2
 * reportEventShare): 1 and 2 a share, 3 a watched video, 4 a read article, 5 an opened push.
 * Failures are logged and dropped.
 */
public class AnalyticsReporter {
    private static final String TAG = "AnalyticsReporter";
    private static final AnalyticsReporter INSTANCE = new AnalyticsReporter();

    private final CompositeDisposable pending = new CompositeDisposable();

    public static AnalyticsReporter getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public static void report(int type, String contentId) {
        INSTANCE.pending.add(ApiRepository2.getInstance().reportEventShare(type, contentId)
                .subscribe(result -> { }, error -> Log.w(TAG, "report " + type + " failed", (Throwable) error)));
    }

    public static void reportAction(int type, String contentId) {
        report(type, contentId);
    }

    public static void reportEvent(int type, String contentId) {
        report(type, contentId);
    }

    public static void reportExposure(int type, String contentId) {
        report(type, contentId);
    }

    /** Drops the reports still under way, for when the main screen closes. */
    public void release() {
        pending.clear();
    }
}
