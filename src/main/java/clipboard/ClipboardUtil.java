package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * Copies text to and clears the system clipboard.
 */
public class ClipboardUtil {

    /** Returns whether the text was put on the clipboard (false when there is no clipboard). */
    public static boolean copyToClipboard(Context context, String label, CharSequence text) {
        ClipboardManager manager = manager(context);
        if (manager == null) {
            return false;
        }
        manager.setPrimaryClip(ClipData.newPlainText(label, text));
        return true;
    }

    public static boolean copyToClipboard(Context context, CharSequence text) {
        return copyToClipboard(context, "text", text);
    }

    public static boolean copy(Context context, CharSequence text) {
        return copyToClipboard(context, text);
    }

    public static boolean copyText(Context context, CharSequence text) {
        return copyToClipboard(context, text);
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
