/*
 * Runnable that stores a package/intent row for one user and package. If the DAO finds an existing
 * record, it is overwritten through PackageIntentDao.update; otherwise a new row is inserted
 * directly into youmi_package_intent. The only constructor sets intent and reportId to empty
 * strings and the numeric fields to 0, so both paths write those blank values.
 */
package youmi.packageintent;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import dao.PackageIntentDao;
import model.PackageIntentRecord;
import ads.storage.DatabaseManager;

public final class PackageIntentSaver implements Runnable {

    public final String userId;
    public final String packageName;
    public final String intent;
    public final String reportId;
    public final long taskId;
    public final long adId;
    public final long stepId;
    public final int step;

    public PackageIntentSaver(String userId, String packageName) {
        this.userId = userId;
        this.packageName = packageName;
        this.intent = "";
        this.reportId = "";
        this.taskId = 0;
        this.adId = 0;
        this.stepId = 0;
        this.step = 0;
    }

    @Override
    public final void run() {
        try {
            Log.i("YoumiOverseasOffers", "Save package and intent: " + this.userId + ", " + this.packageName);
            PackageIntentRecord record = PackageIntentDao.find(this.userId, this.packageName);
            // The update replaces intent, reportId, taskId, adId, stepId and step on the found
            // record and keeps its userId and packageName.
            if (record != null) {
                record.intent = this.intent;
                record.reportId = this.reportId;
                record.taskId = this.taskId;
                record.adId = this.adId;
                record.stepId = this.stepId;
                record.step = this.step;
                PackageIntentDao.update(record);
            } else {
                // The inner finally releases the database even when the insert throws. The outer
                // catch only sees failures from the lookup or the update path.
                SQLiteDatabase database = DatabaseManager.getInstance().acquireWritable();
                try {
                    ContentValues values = new ContentValues();
                    values.put("userId", this.userId);
                    values.put("packageName", this.packageName);
                    values.put("intent", this.intent);
                    values.put("reportId", this.reportId);
                    values.put("taskId", Long.valueOf(this.taskId));
                    values.put("adId", Long.valueOf(this.adId));
                    values.put("stepId", Long.valueOf(this.stepId));
                    values.put("step", Integer.valueOf(this.step));
                    database.insert("youmi_package_intent", null, values);
                } catch (Exception e) {
                    Log.e("YoumiOverseasOffers", "ym_continue.ym_double", e);
                } finally {
                    DatabaseManager.getInstance().release();
                }
            }

        } catch (Exception e) {
            Log.e("YoumiOverseasOffers", "Save package and intent throw exception.", e);
        }
    }
}
