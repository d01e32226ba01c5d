package dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ads.storage.DatabaseManager;
import model.PackageIntentRecord;

/**
 * Reads and updates youmi_package_intent rows, keyed by user id and package name.
 */
public class PackageIntentDao {
    private static final String TABLE = "youmi_package_intent";
    private static final String WHERE = "userId=? and packageName=?";

    /** The row for the user and package, or null when there is none. */
    public static PackageIntentRecord find(String userId, String packageName) {
        SQLiteDatabase database = DatabaseManager.getInstance().acquireReadable();
        try (Cursor cursor = database.query(TABLE, null, WHERE, new String[]{userId, packageName}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            PackageIntentRecord record = new PackageIntentRecord();
            record.userId = cursor.getString(cursor.getColumnIndexOrThrow("userId"));
            record.packageName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"));
            record.intent = cursor.getString(cursor.getColumnIndexOrThrow("intent"));
            record.reportId = cursor.getString(cursor.getColumnIndexOrThrow("reportId"));
            record.taskId = cursor.getLong(cursor.getColumnIndexOrThrow("taskId"));
            record.adId = cursor.getLong(cursor.getColumnIndexOrThrow("adId"));
            record.stepId = cursor.getLong(cursor.getColumnIndexOrThrow("stepId"));
            record.step = cursor.getInt(cursor.getColumnIndexOrThrow("step"));
            return record;
        } finally {
            DatabaseManager.getInstance().release();
        }
    }

    public static void update(PackageIntentRecord record) {
        ContentValues values = new ContentValues();
        values.put("intent", record.intent);
        values.put("reportId", record.reportId);
        values.put("taskId", record.taskId);
        values.put("adId", record.adId);
        values.put("stepId", record.stepId);
        values.put("step", record.step);
        SQLiteDatabase database = DatabaseManager.getInstance().acquireWritable();
        try {
            database.update(TABLE, values, WHERE, new String[]{record.userId, record.packageName});
        } finally {
            DatabaseManager.getInstance().release();
        }
    }
}
