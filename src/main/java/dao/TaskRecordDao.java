package dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ads.storage.DatabaseManager;
import app.entity.AppRunTimeRecord;

/**
 * Looks up the run-time task a user has for an app in youmi_app_running_time.
 */
public class TaskRecordDao {
    private static final String TABLE = "youmi_app_running_time";

    /** The user's task record for the package, or null when there is none. */
    public static AppRunTimeRecord find(String userId, String packageName) {
        SQLiteDatabase database = DatabaseManager.getInstance().acquireReadable();
        try (Cursor cursor = database.query(TABLE, null, "userId=? and packageName=?",
                new String[]{userId, packageName}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            AppRunTimeRecord record = new AppRunTimeRecord();
            record.userId = cursor.getString(cursor.getColumnIndexOrThrow("userId"));
            record.packageName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"));
            record.duration = cursor.getLong(cursor.getColumnIndexOrThrow("ranTime"));
            record.threshold = cursor.getLong(cursor.getColumnIndexOrThrow("targetTime"));
            record.clickId = cursor.getString(cursor.getColumnIndexOrThrow("reportId"));
            record.oid = cursor.getLong(cursor.getColumnIndexOrThrow("taskId"));
            record.extra = cursor.getLong(cursor.getColumnIndexOrThrow("adId"));
            record.stepId = cursor.getLong(cursor.getColumnIndexOrThrow("stepId"));
            record.step = cursor.getInt(cursor.getColumnIndexOrThrow("step"));
            return record;
        } finally {
            DatabaseManager.getInstance().release();
        }
    }
}
