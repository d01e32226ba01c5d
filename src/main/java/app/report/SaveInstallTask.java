/*
 * Stores a pending install for one user and package. An existing install record is updated through
 * ReportCache; otherwise a row is inserted straight into the install table over a writable
 * connection from DatabaseManager. ReportInstalledPackageTask and collectInstalledPackages later
 * read back the report id, task id and step data saved here.
 */
package app.report;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import ads.storage.DatabaseManager;
import app.entity.InstallRecord;
import text.TextBuilder;
import utils.LogUtils;
import ads.storage.ReportCache;

/**
 * 更新安装信息到缓存
 */
public final class SaveInstallTask implements Runnable {

    public final String userId;
    public final String packageName;
    public final String reportId;
    public final long taskId;
    /**
     * Always 0; the constructor has no parameter for it.
     */
    public final long adId;
    public final long stepId;
    public final int step;

    /**
     * Mind the order: taskId comes before reportId here, unlike in the field declarations.
     */
    public SaveInstallTask(String userId, String packageName, long taskId, String reportId, long stepId, int step) {
        this.userId = userId;
        this.packageName = packageName;
        this.taskId = taskId;
        this.reportId = reportId;
        this.adId = 0;
        this.stepId = stepId;
        this.step = step;
    }

    @Override
    public final void run() {
        try {
            Log.i("AcmeRewards", "Save install task: " + userId + ", " + packageName + ", " + taskId);
            ReportCache cache = new ReportCache();
            InstallRecord record = cache.findInstallRecord(userId, packageName);
            // The update path overwrites report id, task id, ad id and step data, keeping the user
            // and package keys.
            if (record != null) {
                record.reportId = reportId;
                record.taskId = taskId;
                record.adId = adId;
                record.stepId = stepId;
                record.step = step;
                cache.updateInstallRecord(record);
            } else {
                // 获得数据库连接
                SQLiteDatabase db = DatabaseManager.getInstance()
                        .acquireWritable();
                // acquireWritable sits outside this try, so release runs only after a successful
                // acquire; the finally releases the connection even if the insert fails.
                try {
                    // 插入数据
                    try {
                        ContentValues values = new ContentValues();
                        values.put("userId", userId);
                        values.put("packageName", packageName);
                        values.put("reportId", reportId);
                        values.put("taskId", taskId);
                        values.put("adId", adId);
                        values.put("stepId", stepId);
                        values.put("step", step);
                        // SQLiteDatabase.insert reports most SQL errors by returning -1 instead of
                        // throwing. The inner catch logs anything that is thrown and keeps it from
                        // reaching the outer handler.
                        db.insert("youmi_install_task_info", null, values);
                        LogUtils.info("ym_continue.ym_else", "youmi_install_task_info save packageName " +packageName +",userId: "+userId);
                    } catch (Exception e) {
                        Log.e("AcmeRewards", "ym_continue.ym_else", e);
                    }
                } finally {
                    DatabaseManager.getInstance().release();
                }
            }
        } catch (Exception e) {
            Log.e("AcmeRewards", TextBuilder.start("Save install task throw exception: ")
                    .append(userId).append(", ").append(packageName).append(", ").append(taskId).toString(), e);
        }
    }
}
