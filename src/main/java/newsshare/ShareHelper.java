/*
 * Opens the share dialog for a news item and records analytics when the dialog reports a
 * successful share.
 */
package newsshare;

import android.app.Activity;

import analytics.AnalyticsTracker;

import com.me.common.bean.ShareBean;

import helper.AnalyticsReporter;

import ui.dialog.ShareDialog2;

public class ShareHelper {

    public static void showShareDialog(int newsId, ShareBean shareBean, Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            ShareDialog2 shareDialog = new ShareDialog2(activity, shareBean, shareType -> {
                trackShareResult(newsId, shareType);
            });
            shareDialog.show();
        }
    }

    private static void trackShareResult(int newsId, int shareType) {
        AnalyticsTracker.getInstance().logEvent("", "NewsDetail", "News Detail - Share Success");
        // Every success is logged, but the id report needs a positive news id and a share type
        // other than 16.
        if (newsId > 0 && shareType != 16) {
            AnalyticsReporter.report(2, String.valueOf(newsId));
        }
    }
}
