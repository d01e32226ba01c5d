package ads.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.entity.InstallRecord;

/**
 * 本地广告墙数据持久化 安装任务记录 (table youmi_install_task_info, one row per user and package):
 * the task an app was installed for, kept until its install is reported.
 */
public final class ReportCache {

    private static final String TABLE = "youmi_install_task_info";

    public InstallRecord findInstallRecord(String userId, String packageName) {
        SQLiteDatabase db = DatabaseManager.getInstance().acquireReadable();
        try {
            Cursor cursor = db.query(TABLE, null, "userId=? and packageName=?",
                    new String[]{userId, packageName}, null, null, null);
            try {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                InstallRecord record = new InstallRecord();
                record.userId = cursor.getString(cursor.getColumnIndexOrThrow("userId"));
                record.packageName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"));
                record.reportId = cursor.getString(cursor.getColumnIndexOrThrow("reportId"));
                record.taskId = cursor.getLong(cursor.getColumnIndexOrThrow("taskId"));
                record.adId = cursor.getLong(cursor.getColumnIndexOrThrow("adId"));
                record.stepId = cursor.getLong(cursor.getColumnIndexOrThrow("stepId"));
                record.step = cursor.getInt(cursor.getColumnIndexOrThrow("step"));
                return record;
            } finally {
                cursor.close();
            }
        } finally {
            DatabaseManager.getInstance().release();
        }
    }

    public void updateInstallRecord(InstallRecord record) {
        SQLiteDatabase db = DatabaseManager.getInstance().acquireWritable();
        try {
            ContentValues values = new ContentValues();
            values.put("reportId", record.reportId);
            values.put("taskId", record.taskId);
            values.put("adId", record.adId);
            values.put("stepId", record.stepId);
            values.put("step", record.step);
            db.update(TABLE, values, "userId=? and packageName=?",
                    new String[]{record.userId, record.packageName});
        } finally {
            DatabaseManager.getInstance().release();
        }
    }

    public void deleteInstallRecord(String userId, String packageName) {
        SQLiteDatabase db = DatabaseManager.getInstance().acquireWritable();
        try {
            db.delete(TABLE, "userId=? and packageName=?", new String[]{userId, packageName});
        } finally {
            DatabaseManager.getInstance().release();
        }
    }
}
