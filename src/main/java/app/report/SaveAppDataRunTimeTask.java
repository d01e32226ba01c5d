/*
 * Creates or overwrites the cached run-time record for one user and package. It stores the task's
 * threshold, click id, oid, step id and step, and starts the duration at zero.
 */
package app.report;

import android.util.Log;

import ads.storage.AppRunTimeCache;
import app.entity.AppRunTimeRecord;
import text.TextBuilder;

public final class SaveAppDataRunTimeTask implements Runnable {
    public final String userId;
    public final String packageName;
    public final long duration;
    public final long threshold;
    public final String clickId;
    public final long oid;
    public final long extra;
    public final long stepId;
    public final int step;

    /**
     * duration and extra are fixed at 0, so saving resets an existing record's run time. With
     * threshold 60000, the report tasks then skip the record until duration reaches 60000;
     * threshold 0 makes it reportable at once.
     */
    public SaveAppDataRunTimeTask(String userId, String packageName, long threshold, String clickId, long oid, long stepId, int step) {
        this.userId = userId;
        this.packageName = packageName;
        this.duration = 0;
        this.threshold = threshold;
        this.clickId = clickId;
        this.oid = oid;
        this.extra = 0;
        this.stepId = stepId;
        this.step = step;
    }


    @Override
    public final void run() {
        try {
            Log.i("AcmeRewards", "Save app run time task: " + userId + ", " + packageName);

            AppRunTimeCache cache = new AppRunTimeCache();
            // Records are keyed by user id and package name. An existing one is updated in place
            // with its keys unchanged; otherwise a new one is inserted.
            AppRunTimeRecord record = cache.find(userId, packageName);
            if (record != null) {
                record.duration = duration;
                record.threshold = threshold;
                record.clickId = clickId;
                record.oid = oid;
                record.extra = extra;
                record.stepId = stepId;
                record.step = step;
                cache.update(record);
            } else {
                record = new AppRunTimeRecord();
                record.userId = userId;
                record.packageName = packageName;
                record.duration = duration;
                record.threshold = threshold;
                record.clickId = clickId;
                record.oid = oid;
                record.extra = extra;
                record.stepId = stepId;
                record.step = step;
                cache.insert(record);
            }
        } catch (Exception e) {
            Log.e("AcmeRewards", TextBuilder.start("Save app  Data run time task throw exception: ")
                    .append(userId).append(", ").append(packageName).toString(), e);
        }
    }
}
