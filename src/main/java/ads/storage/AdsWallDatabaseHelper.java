/*
 * Opens the SQLite database file for the local ads wall and creates its eight tables: installed
 * packages per user, install and running-time task steps, package intents, ad-list, task-detail
 * and task-record events, and translated UI strings per locale. One instance is shared through
 * getInstance and is built on the application context. onCreate and onUpgrade run the same
 * create-if-not-exists statements, three of them taken from TableSchemas. A fresh install and an
 * upgrade from any older version therefore end with the same set of tables, and an upgrade keeps
 * existing rows.
 */
package ads.storage;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 本地广告墙数据持久化 数据库类
 */
public final class AdsWallDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Volatile so that the unsynchronized first null check in getInstance sees a fully constructed
     * helper published by another thread.
     */
    public static volatile AdsWallDatabaseHelper instance;

    /**
     * Double-checked locking: the lock is taken only while instance is null, and the second check
     * stops two racing threads from each building a helper. Calls after the first ignore app.
     */
    public static AdsWallDatabaseHelper getInstance(Application app) {
        if (instance == null) {
            synchronized (AdsWallDatabaseHelper.class) {
                if (instance == null) {
                    instance = new AdsWallDatabaseHelper(app.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public AdsWallDatabaseHelper(Context context) {
        // Opens youmiAdsWall.db with the default cursor factory at schema version 230.
        // SQLiteOpenHelper calls onCreate for a new file and onUpgrade when the stored version is
        // lower.
        super(context, "youmiAdsWall.db", null, 230);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Statements run in order. If one throws, the rest are skipped and the exception is only
        // logged, so onCreate still returns normally.
        try {
            // 已安装应用包
            String installedPackageSql = "create table if not exists " + "youmi_installed_packages" + "(" +
                    "userId varchar(255) primary key," +
                    "packages text" +
                    ")";
            // Keyed by userId alone, so each user has at most one row, whose packages text holds
            // the whole set.
            db.execSQL(installedPackageSql);
            // 安装任务信息
            db.execSQL("create table if not exists " + "youmi_install_task_info" + "(" +
                    "userId varchar(255)," +
                    "packageName varchar(255)," +
                    "reportId varchar(255)," +
                    "taskId integer," +
                    "adId integer," +
                    "stepId integer," +
                    "step integer," +
                    "primary key(userId,packageName)" +
                    ")");
            // 应用运行时长表
            db.execSQL(TableSchemas.appRunningTimeTableSql());
            db.execSQL(TableSchemas.packageIntentTableSql());
            // This table and the two event tables after it have no primary key, so repeated
            // inserts of the same user, aid and event add new rows. eventTime is stored as text.
            db.execSQL("create table if not exists " + "youmi_ads_list_data" + "(" +
                    "userId varchar(255)," +
                    "aid varchar(255)," +
                    "event integer," +
                    "eventTime varchar(255)" +
                    ")");
            db.execSQL("create table if not exists " + "youmi_task_detail_data" + "(" +
                    "userId varchar(255)," +
                    "aid varchar(255)," +
                    "oid integer," +
                    "detailFrom integer," +
                    "event integer," +
                    "package varchar(255)," +
                    "eventTime varchar(255)" +
                    ")");
            db.execSQL("create table if not exists " + "youmi_task_record_data" + "(" +
                    "userId varchar(255)," +
                    "aid varchar(255)," +
                    "oid integer," +
                    "event integer," +
                    "eventTime varchar(255)" +
                    ")");
            db.execSQL(TableSchemas.translateStrTableSql());
            // The logged 230 matches the version passed to the constructor.
            Log.i("YoumiOverseasOffers", "Db onCreate: 230");
        } catch (Exception e) {
            Log.e("YoumiOverseasOffers", "Db onCreate: " + e);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.i("YoumiOverseasOffers", "Db onUpgrade: " + oldVersion + ", " + newVersion);
        // Repeats the onCreate statements without dropping anything. Tables an older version
        // lacked are created, while any existing table is skipped by if not exists and keeps its
        // columns and rows.
        try {
            // 已安装应用包
            String installedPackageSql = "create table if not exists " + "youmi_installed_packages" + "(" +
                    "userId varchar(255) primary key," +
                    "packages text" +
                    ")";
            db.execSQL(installedPackageSql);
            // 安装任务信息
            db.execSQL("create table if not exists " + "youmi_install_task_info" + "(" +
                    "userId varchar(255)," +
                    "packageName varchar(255)," +
                    "reportId varchar(255)," +
                    "taskId integer," +
                    "adId integer," +
                    "stepId integer," +
                    "step integer," +
                    "primary key(userId,packageName)" +
                    ")");
            // 应用运行时长表
            db.execSQL(TableSchemas.appRunningTimeTableSql());
            db.execSQL(TableSchemas.packageIntentTableSql());
            db.execSQL("create table if not exists " + "youmi_ads_list_data" + "(" +
                    "userId varchar(255)," +
                    "aid varchar(255)," +
                    "event integer," +
                    "eventTime varchar(255)" +
                    ")");
            db.execSQL("create table if not exists " + "youmi_task_detail_data" + "(" +
                    "userId varchar(255)," +
                    "aid varchar(255)," +
                    "oid integer," +
                    "detailFrom integer," +
                    "event integer," +
                    "package varchar(255)," +
                    "eventTime varchar(255)" +
                    ")");
            db.execSQL("create table if not exists " + "youmi_task_record_data" + "(" +
                    "userId varchar(255)," +
                    "aid varchar(255)," +
                    "oid integer," +
                    "event integer," +
                    "eventTime varchar(255)" +
                    ")");
            db.execSQL(TableSchemas.translateStrTableSql());
        } catch (Exception e) {
            Log.e("YoumiOverseasOffers", "Db onUpgrade: " + e);
        }
    }
}
