/*
 * Reports every cached run-time record whose duration has reached its threshold, through
 * AppRunTimeReporter; nothing is reported while no app id is configured.
 */
package app.report;

import android.text.TextUtils;
import android.util.Log;

import ads.storage.AppRunTimeCache;
import config.SdkConfig;
import app.entity.AppRunTimeRecord;

import java.util.ArrayList;

public final class ReportAllAppRunTimeTask implements Runnable {

    public final AppRunTimeReporter reporter;

    public ReportAllAppRunTimeTask(AppRunTimeReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        try {
            Log.i("AcmeRewards", "Report all app run time.");

            String appId = SdkConfig.getInstance().appId;
            if (TextUtils.isEmpty(appId)) {
                return;
            }

            AppRunTimeCache cache = new AppRunTimeCache();
            ArrayList<AppRunTimeRecord> records = cache.findAll();
            for (AppRunTimeRecord record : records) {
                // Below-threshold records are skipped: duration 30000 against threshold 60000
                // waits, while 60000 against 60000 is sent.
                if (record.duration < record.threshold) {
                    continue;
                }
                AppRunTimeReporter.reportRunTime(reporter, record);
            }
        } catch (Exception e) {
            Log.e("AcmeRewards", "Report all app run time throw exception.", e);
        }
    }
}
