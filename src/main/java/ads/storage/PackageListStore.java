package ads.storage;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.entity.PackageListRecord;

/**
 * 本地广告墙数据持久化 已安装应用列表 (table youmi_installed_packages): per user, the JSON list of
 * installed packages last reported.
 */
public final class PackageListStore {

    private static final String TABLE = "youmi_installed_packages";

    /** The stored list for the user, or null. */
    public String get(String userId) {
        SQLiteDatabase db = DatabaseManager.getInstance().acquireReadable();
        try {
            Cursor cursor = db.query(TABLE, new String[]{"packages"}, "userId=?", new String[]{userId},
                    null, null, null);
            try {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
            }
        } finally {
            DatabaseManager.getInstance().release();
        }
    }

    /** Stores the record's value as the list of the user named by its key, replacing any older one. */
    public void save(PackageListRecord record) {
        SQLiteDatabase db = DatabaseManager.getInstance().acquireWritable();
        try {
            ContentValues values = new ContentValues();
            values.put("userId", record.getKey());
            values.put("packages", record.getValue());
            db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } finally {
            DatabaseManager.getInstance().release();
        }
    }
}
