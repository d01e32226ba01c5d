/*
 * Downloads an APK or an image from a link and reacts to download broadcasts. On API 8 and below
 * the link is handed to a VIEW intent; otherwise a DownloadManager request writes to external
 * storage, and anonymous receivers registered on the application context compare broadcast
 * download ids with the enqueued id. For an APK, completion or a notification click opens the
 * installer, but only after hasOwnSignature confirms the file is signed like the running app. For
 * an image, a notification click opens it, adds it to the gallery and requests a media scan.
 */
package com.me.topnews.util;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.me.topnews.app.AppApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

/**
 * @Package Name :com.me.topnews.util
 */
public class DownloadUtils {

    /**
     * Compares the signature arrays of the archive at apkPath and of the installed app, element by
     * element in order; a missing archive, an empty signature list or an unknown own package gives
     * false.
     */
    private static boolean hasOwnSignature(Context context, String apkPath){
        try{
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || own.signatures == null) {
                return false;
            }
            return Arrays.equals(archive.signatures, own.signatures);
        }catch (PackageManager.NameNotFoundException e){
            return false;
        }
    }

    public static void downloadAPK(final String UpdateLink){
        try{
            // FROYO is API 8, so only devices at or below it skip DownloadManager.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                //版本过低使用浏览器下载
                Uri uri = Uri.parse(UpdateLink);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                AppApplication.getApp().startActivity(intent);
            } else {
                //使用DownloadManage
                final DownloadManager manager = (DownloadManager) AppApplication.getApp().getSystemService(
                        Context.DOWNLOAD_SERVICE);
                // The file name is the text after the last slash, e.g. "a/b/news.apk" gives
                // "news.apk"; with no slash, lastIndexOf returns -1 and the whole link is used.
                final String dir = UpdateLink.substring(UpdateLink.lastIndexOf("/") + 1);
                Uri uri = Uri.parse(UpdateLink);
                // Saved directly in the external storage root, so two downloads with the same file
                // name target the same path.
                final Uri destUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath().toString() + "/" + dir));
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setVisibleInDownloadsUi(true);
                // Notification visibility exists from HONEYCOMB (API 11); this setting keeps the
                // notification shown after completion.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }
                request.setMimeType("application/vnd.android.package-archive");
                request.setDestinationUri(destUri);
                // The id returned by enqueue is the only link between this request and the
                // broadcasts both receivers get, since those broadcasts arrive for every download.
                final long refernece = manager.enqueue(request);
                //加入了广播接受者，下载完成直接自动安装
                IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                // Both receivers are registered on the application context and are unregistered
                // once this download completes.
                final BroadcastReceiver[] clickHolder = new BroadcastReceiver[1];
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        long myDwonloadID = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                        Tools.debugger("download","received");
                        if (refernece == myDwonloadID) {
                            Tools.debugger("download","received ==");
                            // Both receivers are unregistered before the signature check, so they
                            // are removed even when installation is refused.
                            AppApplication.getApp().unregisterReceiver(this);
                            if (clickHolder[0] != null) {
                                AppApplication.getApp().unregisterReceiver(clickHolder[0]);
                            }
                            // Checks the file at the destination path; a mismatch stops here with
                            // no install prompt.
                            if (!hasOwnSignature(context, destUri.getPath())) {
                                return;
                            }
                            Intent install = new Intent(Intent.ACTION_VIEW);
                            Uri downloadFileUri = manager.getUriForDownloadedFile(refernece);
                            install.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
                            // NEW_TASK is required to start an activity from the application
                            // context.
                            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            AppApplication.getApp().startActivity(install);
                            Tools.debugger("download",""+refernece+":"+downloadFileUri.toString());
                        }
                    }
                };
                Tools.debugger("download","registerReceiver before");
                AppApplication.getApp().registerReceiver(receiver, filter);

                //================================点击通知，下载完成自动安装==========================================================
                IntentFilter clickFilter = new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED);
                BroadcastReceiver clickBroadCast = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        Tools.debugger("download","clickBroadCast onReceive==");
                        String extraID = DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS;
                        long[] references = intent.getLongArrayExtra(extraID);
                        // A click broadcast can list several ids; only the one matching this
                        // request is acted on.
                        for (long myDwonloadID : references) {
                            if (myDwonloadID == refernece) {
                                Tools.debugger("download","clickBroadCast ==");
                                // continue skips the install for a file with a different signature
                                // but keeps scanning the remaining ids.
                                if (!hasOwnSignature(context, destUri.getPath())) {
                                    continue;
                                }
                                Intent install = new Intent(Intent.ACTION_VIEW);
                                Uri downloadFileUri = manager.getUriForDownloadedFile(myDwonloadID);
                                install.setDataAndType(downloadFileUri, "application/vnd.android.package-archive");
                                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AppApplication.getApp().startActivity(install);
                            }
                        }
                    }
                };
                AppApplication.getApp().registerReceiver(clickBroadCast, clickFilter);
                clickHolder[0] = clickBroadCast;
                Tools.debugger("download","registerReceiver after ");
            }
        }catch (Exception e){
            // Any exception, such as one from a malformed link or a failed registration, is only
            // printed and the method returns normally.
            e.printStackTrace();
        }
    }

    public static void downloadPictrue(final String UpdateLink){
        try{
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                //版本过低使用浏览器下载
                Uri uri = Uri.parse(UpdateLink);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                AppApplication.getApp().startActivity(intent);
            } else {
                //使用DownloadManage
                final DownloadManager manager = (DownloadManager) AppApplication.getApp().getSystemService(
                        Context.DOWNLOAD_SERVICE);
                // The current time in milliseconds is appended after the file name, e.g. "cat.jpg"
                // at time 12345 gives "cat.jpg12345", so repeat downloads of one link get distinct
                // files.
                final String dir = UpdateLink.substring(UpdateLink.lastIndexOf("/") + 1)+System.currentTimeMillis();
                Uri uri = Uri.parse(UpdateLink);
                String path=Environment.getExternalStorageDirectory().getAbsolutePath().toString()+File.separator+"NorvanoNews";
                File file1=new File(path);
                // Creates the NorvanoNews folder on first use so the destination path exists.
                if(!file1.exists()) file1.mkdirs();
                final Uri destUri = Uri.fromFile(new File(path+File.separator+dir));
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setVisibleInDownloadsUi(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                }
                request.setMimeType("image/*");
                request.setDestinationUri(destUri);
                final long refernece = manager.enqueue(request);
                Tools.debugger("download","registerReceiver before");

                //点击通知，打开下载的图片
                IntentFilter clickFilter = new IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED);
                // Only a click receiver is registered for images; it unregisters itself on the
                // first matching click, so later clicks on the same notification open nothing.
                BroadcastReceiver clickBroadCast = new BroadcastReceiver() {
                    @Override
                    public void onReceive(final Context context, Intent intent) {
                        Tools.debugger("download","clickBroadCast onReceive==");
                        String extraID = DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS;
                        long[] references = intent.getLongArrayExtra(extraID);
                        for (long myDwonloadID : references) {
                            if (myDwonloadID == refernece) {
                                Tools.debugger("download","clickBroadCast ==");
                                AppApplication.getApp().unregisterReceiver(this);
                                Intent install = new Intent(Intent.ACTION_VIEW);
                                Uri downloadFileUri = manager.getUriForDownloadedFile(myDwonloadID);
                                install.setDataAndType(downloadFileUri, "image/*");
                                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                AppApplication.getApp().startActivity(install);
                                /**
                                 * 把下载的图片添加到相册
                                 */
                                try {
                                    // The click inserts a gallery copy titled with dir and
                                    // triggers a media scan.
                                    MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                            destUri.getPath(), dir, null);
                                } catch (FileNotFoundException e) {
                                    // A missing file only logs the error; the media scan broadcast
                                    // after it still runs.
                                    e.printStackTrace();
                                }
                                // 通知图库更新
                                AppApplication.getApp().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                        destUri));

                            }
                        }
                    }
                };
                // Registered after enqueue on the application context; it stays registered until a
                // matching click arrives.
                AppApplication.getApp().registerReceiver(clickBroadCast, clickFilter);
                Tools.debugger("download","registerReceiver after ");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
