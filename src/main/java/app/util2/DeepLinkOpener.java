package app.util2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import config.SdkConfig;
import app.report.SaveInstallTask;

/**
 * Opens offer links (store pages, app links, web pages) in whatever app handles them.
 */
public class DeepLinkOpener {

    /** Returns false when the link is empty or nothing can open it. */
    public static boolean openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the task's link and, when it opened and names an app, saves the install record the
     * later install report is matched against. payoutType and experienceDuration belong to the
     * task step and are not needed to open it.
     */
    public static boolean openWithReport(Context context, String url, String reportId, long taskId, long stepId,
                                         int step, int payoutType, int experienceDuration, String packageName) {
        boolean opened = openUrl(context, url);
        if (opened && !TextUtils.isEmpty(packageName)) {
            new Thread(new SaveInstallTask(SdkConfig.getInstance().userId, packageName, taskId, reportId, stepId, step)).start();
        }
        return opened;
    }
}
