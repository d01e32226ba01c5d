/*
 * Gathers the user-installed packages on the device and reports single installs to the server.
 * collectInstalledPackages builds the package list, attaching any report id cached for each
 * install. uploadPackages joins the device's package names into a request map.
 * reportInstalledPackage sends a signed task-step request and deletes the cached install record
 * once a response arrives. The package tasks use the same Gson instance through getGson.
 */
package app.report;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.youmi.overseas.offers.YoumiOffersSdk;
import io.reactivex.disposables.Disposable;
import app.model.InstalledPackage;
import app.entity.InstallRecord;
import api.OffersApiResponse;
import repository.ConfigRepository;
import utils.LogUtils;
import app.util2.RequestSigner;
import app.util2.InstalledPackages;
import rx.support.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import ads.storage.ReportCache;
import config.SdkConfig;

public final class InstalledPackageManager {

    public static final InstalledPackageManager instance = new InstalledPackageManager();

    public final ExecutorService executor;
    public final Gson gson;

    /**
     * Latest install-report subscription; onUploadResult clears it once it has been disposed.
     */
    public Disposable subscription;

    public InstalledPackageManager() {
        executor = Executors.newSingleThreadExecutor();
        gson = new Gson();
    }

    public static Gson getGson(InstalledPackageManager manager) {
        return manager.gson;
    }

    /**
     * Returns null when no user id is set or the package manager lists nothing. If an exception is
     * thrown partway through the loop, the packages gathered so far are returned.
     */
    public static ArrayList<InstalledPackage> collectInstalledPackages(InstalledPackageManager manager) {
        ArrayList<InstalledPackage> packages = new ArrayList<>();

        try {
            String userId = SdkConfig.getInstance().userId;
            if (TextUtils.isEmpty(userId)) {
                return null;
            }

            List<PackageInfo> packageInfoList = null;
            if (YoumiOffersSdk.getApp().getPackageManager() != null) {
                packageInfoList = YoumiOffersSdk.getApp()
                        .getPackageManager().getInstalledPackages(0);
            }

            if (packageInfoList == null || packageInfoList.isEmpty()) {
                return null;
            }
            ReportCache cache = new ReportCache();

            packages = new ArrayList<>(packageInfoList.size());
            for (PackageInfo pi : packageInfoList) {
                // 判断是否为非系统预装的应用程序
                // 如果FLAG_SYSTEM(1)为0，则是用户安装的程序，否则为系统预装的应用程序
                if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }

                String reportId = null;
                // A cached record marks a package with a pending install report; its report id
                // travels with the package, otherwise reportId stays null.
                InstallRecord record = cache.findInstallRecord(userId, pi.packageName);
                if (record != null) {
                    reportId = record.reportId;
                }

                InstalledPackage pkg = new InstalledPackage();
                pkg.setPackageName(pi.packageName);
                pkg.setVersionName(pi.versionName);
                pkg.setReportId(reportId);

                packages.add(pkg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return packages;
    }

    /**
     * Empty input returns at once.
     */
    public static void uploadPackages(InstalledPackageManager manager, ArrayList<InstalledPackage> packages) {
        if (packages.isEmpty()) {
            return;
        }
        manager.gson.toJson(packages);
        try {
            Map<String, String> data = new HashMap<>();
            ArrayList<String> ifs = InstalledPackages.getPackageNames(YoumiOffersSdk.getApp());
            StringBuilder pkgsBuilder = new StringBuilder();
            // Joins names with commas and no trailing comma: [a, b, c] gives "a,b,c", and an empty
            // list gives an empty string.
            for (int i = 0, size = ifs.size(); i < size; i++) {
                pkgsBuilder.append(i != size - 1 ? ifs.get(i) + "," : ifs.get(i));
            }
            data.put("xpkgs", pkgsBuilder.toString());
            data.put("up", YoumiOffersSdk.getApp().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void reportInstalledPackage(InstallRecord record) {
        try {

            LogUtils.info("Report installed package name: "
                    + record.getPackageName());

            Map<String, String> data = new HashMap<>();
            data.put("oid", String.valueOf(record.getTaskId()));
            data.put("step_id", String.valueOf(record.getStepId()));
            // The one-slot array lets the callback see its own Disposable, which is assigned only
            // after subscribe returns. The null check covers a callback that runs before that
            // assignment.
            final Disposable[] current = new Disposable[1];
            current[0] = ConfigRepository.getInstance()
                    .reportTaskStep(RequestSigner.sign(data))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((OffersApiResponse<Object> response) -> {
                                if (current[0] != null) {
                                    current[0].dispose();
                                }
                                onUploadResult(record, response);
                            },
                            Throwable::printStackTrace);
            // Stored after subscribe so onUploadResult can clear it once the callback has disposed
            // it.
            subscription = current[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The field is cleared only if it is already disposed, so a newer report that replaced it
     * stays tracked. The install record is deleted whatever the response code.
     */
    private void onUploadResult(InstallRecord record, OffersApiResponse<Object> response)
            throws Exception {
        if (subscription != null && subscription.isDisposed()) {
            subscription = null;
        }

        ReportCache cache = new ReportCache();
        cache.deleteInstallRecord(record.getUserId(), record.getPackageName());
    }

}
