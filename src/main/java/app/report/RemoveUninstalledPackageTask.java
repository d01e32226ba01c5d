/*
 * Removes an uninstalled package from the stored JSON package list and deletes its cached install
 * record. The list is read under the SDK's package-list key and parsed with the manager's shared
 * Gson. It is then rewritten without the package and saved back under the same key.
 */
package app.report;

import android.text.TextUtils;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

import app.model.InstalledPackage;
import app.entity.PackageListRecord;
import config.SdkConfig;
import utils.LogUtils;
import ads.storage.ReportCache;
import ads.storage.PackageListStore;

public final class RemoveUninstalledPackageTask implements Runnable {

    public final InstalledPackageManager manager;
    // 已卸载包名
    public final String packageName;

    public RemoveUninstalledPackageTask(InstalledPackageManager manager, String packageName) {
        this.manager = manager;
        this.packageName = packageName;
    }

    /*
    移除已上报的卸载的包名
     */
    @Override
    public final void run() {
        try {
            LogUtils.info("Remove uninstalled package name: " + packageName);

            // The package-list key serves both as the store key and as the user id for deleting
            // the install record.
            String userId = SdkConfig.getInstance().getPackageListKey();
            if (TextUtils.isEmpty(userId)) {
                return;
            }

            PackageListStore store = new PackageListStore();
            String value = store.get(userId);
            if (TextUtils.isEmpty(value)) {
                return;
            }
            // 缓存的包名列表中是否包含要移除的包名
            if (value.contains(packageName)) {
                ArrayList<InstalledPackage> packages = InstalledPackageManager.getGson(manager).fromJson(value, new InstalledPackageListType().getType());
                InstalledPackage pkg = null;
                // contains is only a substring filter ("com.a" also matches text holding
                // "com.ab"), so an exact name match is still required here. Only the first match
                // is removed.
                for (InstalledPackage p : packages) {
                    if (p.getPackageName().equals(packageName)) {
                        pkg = p;
                        break;
                    }
                }
                // Nothing is saved or deleted when no entry matches exactly.
                if (pkg != null) {
                    packages.remove(pkg);
                    String json = InstalledPackageManager.getGson(manager).toJson(packages);
                    PackageListRecord record = new PackageListRecord();
                    record.setKey(userId);
                    record.setValue(json);
                    store.save(record);

                    ReportCache cache = new ReportCache();
                    cache.deleteInstallRecord(userId, packageName);
                }
            }
        } catch (Exception e) {
            LogUtils.error("Remove uninstalled package name throw exception: " + packageName, e);
        }
    }

    /**
     * TypeToken subclass that captures ArrayList<InstalledPackage>, so Gson builds
     * InstalledPackage elements rather than maps.
     */
    public static final class InstalledPackageListType extends TypeToken<ArrayList<InstalledPackage>> {
    }
}
