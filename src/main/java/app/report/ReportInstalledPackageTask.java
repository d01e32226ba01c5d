/*
 * Handles one newly installed package, provided both an app id and a user id are set. If an
 * install record is cached for the current user, it sends the task-step report through the
 * manager. It then drops the record when the package already appears in the stored package list.
 * Otherwise it hands a one-item list carrying the record's report id to uploadPackages.
 */
package app.report;

import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

import app.model.InstalledPackage;
import app.entity.InstallRecord;
import text.TextBuilder;
import ads.storage.ReportCache;
import ads.storage.PackageListStore;
import config.SdkConfig;

public final class ReportInstalledPackageTask implements Runnable {

    public final InstalledPackageManager manager;
    public final String packageName;

    public ReportInstalledPackageTask(InstalledPackageManager manager, String packageName) {
        this.manager = manager;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        try {
            String appId = SdkConfig.getInstance()
                    .appId;
            if (TextUtils.isEmpty(appId)) {
                return;
            }

            String userId = SdkConfig.getInstance()
                    .userId;
            if (TextUtils.isEmpty(userId)) {
                return;
            }


            ReportCache cache = new ReportCache();
            InstallRecord record = cache.findInstallRecord(userId,
                    packageName);
            if (record == null) {
                return;
            }
            // The request is asynchronous; its response handler deletes this install record too,
            // independently of the steps below.
            manager.reportInstalledPackage(record);

            String reportId = record.reportId;

            PackageListStore store = new PackageListStore();
            // The stored list is looked up by user id.
            String value = store.get(userId);
            // The name must equal a listed package name, so "com.a" does not match "com.ab".
            if (!TextUtils.isEmpty(value) && isListed(value)) {
                cache.deleteInstallRecord(userId,
                        packageName);
                return;
            }
            ArrayList<InstalledPackage> packages = new ArrayList<>(1);

            InstalledPackage pkg = new InstalledPackage();
            pkg.setPackageName(packageName);
            // An empty report id is left unset.
            if (!TextUtils.isEmpty(reportId)) {
                pkg.setReportId(reportId);
            }
            packages.add(pkg);
            InstalledPackageManager.uploadPackages(manager, packages);
        } catch (Exception e) {
            Log.e("AcmeRewards", TextBuilder.start("Report installed package name throw exception: ")
                    .append(packageName).toString(), e);
        }
    }

    /**
     * Parses the stored JSON with the shared Gson, reusing the list TypeToken from
     * RemoveUninstalledPackageTask, and returns true at the first entry with the same name.
     */
    private boolean isListed(String value) {
        ArrayList<InstalledPackage> packages = InstalledPackageManager.getGson(manager)
                .fromJson(value, new RemoveUninstalledPackageTask.InstalledPackageListType().getType());
        for (InstalledPackage p : packages) {
            if (packageName.equals(p.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
