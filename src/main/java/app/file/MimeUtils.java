package app.file;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

public class MimeUtils {
    public static String getMimeType(File file) {
        String fileExt = getFileExtension(file);
        if (fileExt == null) {
            return "file/*";
        }
        String mimeType = getMimeTypeFromExtension(fileExt);
        if (!TextUtils.isEmpty(mimeType)) {
            return mimeType;
        }
        return "file/*";
    }

    public static String getMimeTypeFromExtension(String extension) {
        return MimeTypeMap.getSingleton().
                getMimeTypeFromExtension(extension);
    }

    /**
     * Takes the text after the last dot, lower-cased with Locale.US so lookups ignore case:
     * "Photo.JPG" gives "jpg" and "a.tar.gz" gives "gz", while a name ending in a dot or
     * containing none gives null.
     */
    private static String getFileExtension(File file) {
        if (file == null || !file.exists() || file.isDirectory()) {
            return null;
        }
        String filename = file.getName();
        if (filename.equals("") || filename.endsWith("."))
            return null;
        int index = filename.lastIndexOf(".");
        if (index != -1) {
            return filename.substring(index + 1)
                    .toLowerCase(Locale.US);
        } else {
            return null;
        }
    }
}
