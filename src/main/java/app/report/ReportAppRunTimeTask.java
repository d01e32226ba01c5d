/*
 * Reports the run time of one user's app if its cached record exists and has reached its
 * threshold. The record is deleted only later, once the server accepts the report.
 */
package app.report;

import android.text.TextUtils;
import android.util.Log;

import ads.storage.AppRunTimeCache;
import config.SdkConfig;
import app.entity.AppRunTimeRecord;

public final class ReportAppRunTimeTask implements Runnable {

    public final AppRunTimeReporter reporter;
    public final String userId;
    public final String packageName;

    public ReportAppRunTimeTask(AppRunTimeReporter reporter, String userId, String packageName) {
        this.reporter = reporter;
        this.userId = userId;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        try {
            Log.i("AcmeRewards", "Report app run time: " + userId + ", " + packageName);

            String appId = SdkConfig.getInstance().appId;
            if (TextUtils.isEmpty(appId)) {
                return;
            }

            AppRunTimeCache cache = new AppRunTimeCache();
            AppRunTimeRecord record = cache.find(userId, packageName);
            if (record == null) {
                return;
            }

            // Equal values pass: duration 5000 with threshold 5000 is reported, while 4999 is not.
            if (record.duration < record.threshold) {
                return;
            }

            // Sending is asynchronous; this task returns before any result arrives.
            AppRunTimeReporter.reportRunTime(reporter, record);
        } catch (Exception e) {
            Log.e("AcmeRewards", "Report app run time throw exception.", e);
        }
    }
}
