package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * Copies text to and clears the system clipboard.
 */
public class ClipboardUtil {

    public static void copyToClipboard(Context context, String label, CharSequence text) {
        ClipboardManager manager = manager(context);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText(label, text));
        }
    }

    public static void copyToClipboard(Context context, CharSequence text) {
        copyToClipboard(context, "text", text);
    }

    public static void copy(Context context, CharSequence text) {
        copyToClipboard(context, text);
    }

    public static void copyText(Context context, CharSequence text) {
        copyToClipboard(context, text);
    }

    /** Replaces the clipboard content with empty text. */
    public static void clear(Context context) {
        copyToClipboard(context, "", "");
    }

    public static void clearClipboard(Context context) {
        clear(context);
    }

    /** Clears the clipboard when what it holds is empty text. */
    public static void clearClipboardIfEmpty(Context context) {
        ClipboardManager manager = manager(context);
        if (manager == null || !manager.hasPrimaryClip()) {
            return;
        }
        ClipData clip = manager.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0 && TextUtils.isEmpty(clip.getItemAt(0).getText())) {
            clear(context);
        }
    }

    private static ClipboardManager manager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
