/*
 * Runnable that looks up the saved package/intent record for one user and package, launches that
 * app, then deletes the record. If a task record exists and the app is installed, pending runtime
 * reports are flushed after the launch. When there is no record, or its package name is empty,
 * nothing is launched or deleted.
 */
package youmi.packageintent;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import net.youmi.overseas.offers.YoumiOffersSdk;

import dao.PackageIntentDao;
import dao.TaskRecordDao;
import model.PackageIntentRecord;
import app.report.AppRunTimeReporter;
import ads.storage.DatabaseManager;
import text.TextBuilder;
import app.util2.AppLauncher;

public final class PackageIntentOpener implements Runnable {

    public final String userId;
    public final String packageName;

    public PackageIntentOpener(String userId, String packageName) {
        this.userId = userId;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        Log.i("YoumiOverseasOffers",
                TextBuilder.create("Ready to open the app: ").append(this.userId).append(", ").append(this.packageName).toString());
        PackageIntentRecord record = PackageIntentDao.find(this.userId, this.packageName);
        if (record != null && !TextUtils.isEmpty(record.packageName)) {
            try {
                // Launches the stored record.packageName. The checks and the delete below use
                // this.packageName instead.
                AppLauncher.openApp(YoumiOffersSdk.getApp(), record.packageName);
                // The flush needs both a task record for this user and package and the package
                // being installed. A launch exception skips it.
                if (TaskRecordDao.find(this.userId, this.packageName) != null
                        && AppLauncher.isInstalled(YoumiOffersSdk.getApp(), this.packageName)) {
                    AppRunTimeReporter.instance.flushPending();
                }
            } catch (Exception e) {
                Log.e("YoumiOverseasOffers",
                        TextBuilder.create("Open app by intent fail: ").append(this.userId).append(", ").append(this.packageName).toString(), e);
            }
            Log.i("YoumiOverseasOffers",
                    TextBuilder.create("Successfully open the app, delete the package and intent record: ").append(this.userId)
                    .append(", ").append(this.packageName).toString());
            // Reached whether or not the launch threw, so the record is removed either way. Unlike
            // the deleter, this delete is limited to this user id as well as the package.
            SQLiteDatabase database = DatabaseManager.getInstance().acquireWritable();
            try {
                database.delete("youmi_package_intent", "userId=? and packageName=?", new String[]{this.userId, this.packageName});
            } catch (Exception e) {
                Log.e("YoumiOverseasOffers", "ym_continue.ym_double", e);
            } finally {
                DatabaseManager.getInstance().release();
            }
        }
    }
}
