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

/**
 * Sends the task step for one installed package. It then clears the install record if the cached
 * list already holds the package, or uploads the package if not.
 */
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
            // The step report goes out before the list check, even for packages already listed.
            // Its callback also deletes the install record.
            manager.reportInstalledPackage(record);

            String reportId = record.reportId;

            PackageListStore store = new PackageListStore();
            String value = store.get(userId);
            // The name must appear as a whole package name, so "com.a" does not match "com.ab".
            if (!TextUtils.isEmpty(value) && containsPackage(value, packageName)) {
                cache.deleteInstallRecord(userId,
                        packageName);
                return;
            }
            ArrayList<InstalledPackage> packages = new ArrayList<>(1);

            InstalledPackage pkg = new InstalledPackage();
            pkg.setPackageName(packageName);
            // An empty report id is not set, so the field stays unset.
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

    private static boolean containsPackage(String list, String name) {
        int from = 0;
        while (from <= list.length()) {
            int index = list.indexOf(name, from);
            if (index < 0) {
                return false;
            }
            int end = index + name.length();
            if ((index == 0 || !isPackageChar(list.charAt(index - 1)))
                    && (end == list.length() || !isPackageChar(list.charAt(end)))) {
                return true;
            }
            from = index + 1;
        }
        return false;
    }

    private static boolean isPackageChar(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '.';
    }
}
