/*
 * Holds app-wide settings as static fields: two broadcast action names, image and GIF download
 * folders under external storage, and numeric limits. Most fields are public and not final, so any
 * code can change them at runtime and every reader sees the new value.
 */
package app.config;

import android.os.Environment;

public class AppConfig {

    public static String deleteHomeTopicAction = "com.sampleapp.deleteHomeTopic";
    public static String deleteMsgItemAction = "com.sampleapp.deleteMsgItem";

    /**
     * Appending an empty string turns the storage File into its path text; this runs once, when
     * the class is first loaded, and the two folders below are built from it.
     */
    private static final String externalStorageDir = Environment.getExternalStorageDirectory() + "";
    /**
     * Ends with a slash so a file name can be appended directly.
     */
    public static final String imageDir = externalStorageDir + "/Norvano/Download/Img/";
    public static final String gifDir = externalStorageDir + "/Norvano/Download/gif/";
    // ------------------------- Configs and settings -------------
    public static int configVersion = 1;
    public static boolean debugEnabled = false;
    public static boolean cacheEnabled = true;
    public static int longTitleLength = 10;

    public static int commentPageSize = 20;

    public static int channelIdOffset = -20000;
    public static int pageSizeLimit = 4000;
    public static int recentDays = 3;
    public static int maxCacheSize = 1000;
    public static int hotCommentPageSize = 4;
    public static int maxItemCount = 10;
    public static int batchSize = 5;
    public static int maxPreviewCount = 20;

    public static Integer defaultThemeId = 139;

    /** The article type of a news item (PersonHomeItemBean.Type and share articleType). */
    public static final int TYPE_NEWS = 1;
}
