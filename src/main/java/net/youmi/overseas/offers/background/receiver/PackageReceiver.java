/*
 * Listens for package install and removal broadcasts and turns each one into background tasks. An
 * install queues a report of the new package on the installed-package manager's executor and, when
 * a user id is configured, a PackageIntentOpener on the shared background executor. An uninstall
 * queues removal of the package and a PackageIntentDeleter. A single receiver is kept in the
 * static instance, created lazily by ensureRegistered and cleared by unregister, and both register
 * and unregister go through the application context.
 */
package net.youmi.overseas.offers.background.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import app.report.InstalledPackageManager;
import app.report.RemoveUninstalledPackageTask;
import app.report.ReportInstalledPackageTask;

import utils.LogUtils;

import youmi.packageintent.BackgroundExecutor;
import youmi.packageintent.PackageIntentDeleter;
import youmi.packageintent.PackageIntentOpener;

import text.TextBuilder;

import config.SdkConfig;

/**
 * 描述：监听应用安装、替换、卸载等广播
 */

public class PackageReceiver extends BroadcastReceiver {

    /**
     * Used as the tag in this class's log lines.
     */
    public static final String className = PackageReceiver.class.getName();

    /**
     * volatile so the unsynchronised first null check in ensureRegistered sees an instance
     * published by another thread.
     */
    public static volatile PackageReceiver instance;

    /**
     * Creates and registers a new receiver on every call without touching instance, so callers go
     * through ensureRegistered to avoid registering twice.
     */
    public static PackageReceiver register(Context context) {
        Log.d("YoumiOverseasOffers", "[" + className + "] register PackageReceiver");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);//接收安装广播
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);//接收替换广播
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);//接收卸载广播
        intentFilter.addAction(Intent.ACTION_BOOT_COMPLETED);   //接收开机广播
        intentFilter.addAction(Intent.ACTION_INPUT_METHOD_CHANGED);//监听键盘切换广播
        intentFilter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Once a data scheme is added, the filter matches only intents whose data URI uses the
        // package scheme, and intents without such data do not match.
        intentFilter.addDataScheme("package");

        PackageReceiver packageReceiver = new PackageReceiver();
        // 只接收拥有该权限的发送者的广播
        context.getApplicationContext().registerReceiver(packageReceiver, intentFilter, "nnet.youmi.overseas.offers", null);
        return packageReceiver;
    }

    public static void ensureRegistered(Context context) {
        // 第一次检测完成后，防止每次都进行同步，已经调用双检锁来确认
        if (instance == null) {
            synchronized (PackageReceiver.class) {
                // 双检锁可以保证多线程并发的时候，不会创建多余的实例
                if (instance == null) {
                    instance = register(context);
                }
            }
        }
    }

    /**
     * Does nothing when no receiver is held; otherwise it unregisters and clears instance, so a
     * later ensureRegistered registers a fresh receiver.
     */
    public static void unregister(Context context) {
        if (instance != null) {
            context.getApplicationContext().unregisterReceiver(instance);
            instance = null;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only the added and removed actions lead to work; replaced is only logged and any other
        // action falls through unhandled.
        String action = intent.getAction();

        LogUtils.debug(className, "onReceive: " + action);

        if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {          //接收安装广播
            LogUtils.debug(className, TextBuilder.of("PACKAGE_ADDED: ").append(intent.getDataString()).toString());
            InstalledPackageManager installedPackageManager = InstalledPackageManager.instance;
            String packageName = intent.getDataString();
            // 去掉 "package:" 前缀
            if (!TextUtils.isEmpty(packageName) && packageName.startsWith("package:")) {
                // "package:com.example.app" becomes "com.example.app", because 8 is the length of
                // the "package:" prefix.
                packageName = packageName.substring(8, packageName.length());
            }
            // An empty result, such as data of just "package:", queues nothing.
            if (!TextUtils.isEmpty(packageName)) {
                installedPackageManager.executor.execute(new ReportInstalledPackageTask(installedPackageManager, packageName));
            }
            BackgroundExecutor backgroundExecutor = BackgroundExecutor.instance;
            // The data string is parsed a second time for the background-executor task, with the
            // same prefix rule.
            String addedPackageName = intent.getDataString();
            if (!TextUtils.isEmpty(addedPackageName) && addedPackageName.startsWith("package:")) {
                addedPackageName = addedPackageName.substring(8, addedPackageName.length());
            }
            if (!TextUtils.isEmpty(addedPackageName)) {
                String userId = SdkConfig.getInstance().userId;
                // The opener needs the SDK user id, so without one only the install report is
                // queued.
                if (!TextUtils.isEmpty(userId)) {
                    backgroundExecutor.executor.execute(new PackageIntentOpener(userId, addedPackageName));
                }
            }

        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {//接收替换广播
            LogUtils.debug(className, TextBuilder.of("PACKAGE_REPLACED: ").append(intent.getDataString()).toString());

        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)
                && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {   //接收卸载广播
            // A removal that belongs to an update carries EXTRA_REPLACING as true and is skipped,
            // so only real uninstalls reach this branch.
            LogUtils.debug(className, TextBuilder.of("PACKAGE_REMOVED: ").append(intent.getDataString()).toString());
            InstalledPackageManager installedPackageManager = InstalledPackageManager.instance;
            String packageName = intent.getDataString();
            // 去掉 "package:" 前缀
            if (!TextUtils.isEmpty(packageName) && packageName.startsWith("package:")) {
                packageName = packageName.substring(8, packageName.length());
            }
            if (!TextUtils.isEmpty(packageName)) {
                installedPackageManager.executor.execute(new RemoveUninstalledPackageTask(installedPackageManager, packageName));
            }
            BackgroundExecutor backgroundExecutor = BackgroundExecutor.instance;
            String removedPackageName = intent.getDataString();
            if (!TextUtils.isEmpty(removedPackageName) && removedPackageName.startsWith("package:")) {
                removedPackageName = removedPackageName.substring(8, removedPackageName.length());
            }
            if (!TextUtils.isEmpty(removedPackageName)) {
                // Unlike the opener on install, the deleter is queued whether or not a user id is
                // set.
                backgroundExecutor.executor.execute(new PackageIntentDeleter(removedPackageName));
            }
        }
    }
}
