/*
 * Runs as a WorkManager job that flushes pending reports, then queues a full installed-package
 * report and an all-app run-time report on each reporter's own executor. It returns success
 * without waiting for those tasks. Building the worker registers the package broadcast receiver if
 * none is held, and stopping it unregisters that receiver.
 */
package net.youmi.overseas.offers.background;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.report.AppRunTimeReporter;
import app.report.InstalledPackageManager;
import app.report.ReportAllAppRunTimeTask;
import app.report.ReportInstalledPackagesTask;
import utils.LogUtils;

import tracking.ReportFlusher;

import net.youmi.overseas.offers.background.receiver.PackageReceiver;

/**
 * 描述：WorkManager 执行的后台任务
 */

public class BackgroundWorker extends Worker {

    /**
     * Kept so onStopped can unregister the receiver through this context's application context.
     */
    public final Context context;

    public BackgroundWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        // 确保注册广播
        PackageReceiver.ensureRegistered(context);
    }

    @NonNull
    @Override
    public final Result doWork() {
        // The flush runs on the worker thread before the two tasks are queued, and those tasks
        // finish later on their executors, after success has already been returned.
        ReportFlusher.getInstance().flush();
        InstalledPackageManager installedPackageManager = InstalledPackageManager.instance;
        installedPackageManager.executor.execute(new ReportInstalledPackagesTask(installedPackageManager));
        AppRunTimeReporter appRunTimeReporter = AppRunTimeReporter.instance;
        appRunTimeReporter.executor.execute(new ReportAllAppRunTimeTask(appRunTimeReporter));
        return Result.success();
    }

    @Override
    public final void onStopped() {
        super.onStopped();
        try {
            // 取消注册广播
            PackageReceiver.unregister(context);
            LogUtils.info("Background worker unregisterReceiver: PackageReceiver");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
