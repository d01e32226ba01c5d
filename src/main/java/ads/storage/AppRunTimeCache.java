package ads.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.entity.AppRunTimeRecord;

/**
 * 本地广告墙数据持久化 应用运行时长记录 (table youmi_app_running_time, one row per user and package).
 */
public final class AppRunTimeCache {

    private static final String TABLE = "youmi_app_running_time";

    public AppRunTimeRecord find(String userId, String packageName) {
        SQLiteDatabase db = DatabaseManager.getInstance().acquireReadable();
        try {
            Cursor cursor = db.query(TABLE, null, "userId=? and packageName=?",
                    new String[]{userId, packageName}, null, null, null);
            try {
                return cursor.moveToFirst() ? read(cursor) : null;
            } finally {
                cursor.close();
            }
        } finally {
            DatabaseManager.getInstance().release();
        }
    }

    public ArrayList<AppRunTimeRecord> findAll() {
        ArrayList<AppRunTimeRecord> records = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance().acquireReadable();
        try {
            Cursor cursor = db.query(TABLE, null, null, null, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    records.add(read(cursor));
                }
            } finally {
                cursor.close();
            }
        } finally {
            DatabaseManager.getInstance().release();
        }
        return records;
    }

    public void insert(AppRunTimeRecord record) {
        SQLiteDatabase db = DatabaseManager.getInstance().acquireWritable();
        try {
            ContentValues values = values(record);
            values.put("userId", record.userId);
            values.put("packageName", record.packageName);
            db.insert(TABLE, null, values);
        } finally {
            DatabaseManager.getInstance().release();
        }
    }

    public void update(AppRunTimeRecord record) {
        SQLiteDatabase db = DatabaseManager.getInstance().acquireWritable();
        try {
            db.update(TABLE, values(record), "userId=? and packageName=?",
                    new String[]{record.userId, record.packageName});
        } finally {
            DatabaseManager.getInstance().release();
        }
    }

    public void delete(String userId, String packageName) {
        SQLiteDatabase db = DatabaseManager.getInstance().acquireWritable();
        try {
            db.delete(TABLE, "userId=? and packageName=?", new String[]{userId, packageName});
        } finally {
            DatabaseManager.getInstance().release();
        }
    }

    /** Every column except the two key columns. */
    private static ContentValues values(AppRunTimeRecord record) {
        ContentValues values = new ContentValues();
        values.put("ranTime", record.duration);
        values.put("targetTime", record.threshold);
        values.put("reportId", record.clickId);
        values.put("taskId", record.oid);
        values.put("adId", record.extra);
        values.put("stepId", record.stepId);
        values.put("step", record.step);
        return values;
    }

    private static AppRunTimeRecord read(Cursor cursor) {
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
    }
}
