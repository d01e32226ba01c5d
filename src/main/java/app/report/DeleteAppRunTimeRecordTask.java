/*
 * Runnable that removes the cached run-time record for one user and package; AppRunTimeReporter
 * queues it after a successful report.
 */
package app.report;

import android.util.Log;

import ads.storage.AppRunTimeCache;

public final class DeleteAppRunTimeRecordTask implements Runnable {

    public final String userId;
    public final String packageName;

    public DeleteAppRunTimeRecordTask(String userId, String packageName) {
        this.userId = userId;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        // Failures are logged, not rethrown, so nothing escapes into the executor.
        try {
            AppRunTimeCache cache = new AppRunTimeCache();
            cache.delete(userId, packageName);
        } catch (Exception e) {
            Log.e("AcmeRewards", "Delete app run time record throw exception.", e);
        }
    }
}
