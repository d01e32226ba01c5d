package tracking;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;

import ads.storage.DatabaseManager;
import app.entity.InstallRecord;
import app.report.InstalledPackageManager;
import app.util2.AppLauncher;
import config.SdkConfig;
import net.youmi.overseas.offers.YoumiOffersSdk;
import utils.LogUtils;

/**
 * Sends the reports still waiting in the offer wall's store: every install task record of the
 * current user whose app is installed by now is reported as a done step (the report deletes the
 * record once the server has answered).
 */
public final class ReportFlusher {

    public static final ReportFlusher instance = new ReportFlusher();

    public static ReportFlusher getInstance() {
        return instance;
    }

    public void flush() {
        String userId = SdkConfig.getInstance().userId;
        if (TextUtils.isEmpty(userId) || YoumiOffersSdk.getApp() == null) {
            return;
        }
        ArrayList<InstallRecord> pending = new ArrayList<>();
        SQLiteDatabase db = DatabaseManager.getInstance().acquireReadable();
        try {
            Cursor cursor = db.query("youmi_install_task_info", null, "userId=?",
                    new String[]{userId}, null, null, null);
            try {
                while (cursor.moveToNext()) {
                    InstallRecord record = new InstallRecord();
                    record.userId = cursor.getString(cursor.getColumnIndexOrThrow("userId"));
                    record.packageName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"));
                    record.reportId = cursor.getString(cursor.getColumnIndexOrThrow("reportId"));
                    record.taskId = cursor.getLong(cursor.getColumnIndexOrThrow("taskId"));
                    record.adId = cursor.getLong(cursor.getColumnIndexOrThrow("adId"));
                    record.stepId = cursor.getLong(cursor.getColumnIndexOrThrow("stepId"));
                    record.step = cursor.getInt(cursor.getColumnIndexOrThrow("step"));
                    pending.add(record);
                }
            } finally {
                cursor.close();
            }
        } finally {
            DatabaseManager.getInstance().release();
        }
        InstalledPackageManager manager = InstalledPackageManager.instance;
        for (InstallRecord record : pending) {
            if (AppLauncher.isInstalled(YoumiOffersSdk.getApp(), record.packageName)) {
                LogUtils.info("Flush pending install report: " + record.packageName);
                manager.reportInstalledPackage(record);
            }
        }
    }
}
