package download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import me.norvano.cpframe.ui.BaseApplication;

/**
 * Saves a picture from the web into the shared Pictures folder through the system DownloadManager,
 * which shows its own progress and completion notification.
 */
public class FileDownloader {

    public static void download(String url, String fileName) {
        Context context = BaseApplication.getContext();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null) {
            manager.enqueue(request);
        }
    }
}
