/*
 * Keeps one lazily created shared manager that owns at most one CustomDialog at a time. Each show
 * method first dismisses and drops the dialog it holds, then builds a new one from the same theme
 * and layout, fills in title and message from string resources, attaches the caller's listeners
 * and shows it. dismissDialog can be called at any point, including when nothing is held.
 */
package app.dialog2;

import android.content.Context;
import android.view.View;
import com.daldavex.norvano.R;

public class DialogManager {
    private static DialogManager instance;

    private CustomDialog dialog;

    public static DialogManager getInstance() {
        // Created on first use; every caller then shares this instance and the dialog it holds.
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    public void dismissDialog() {
        // A visible dialog is dismissed; the held reference is released either way.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public void showConfirmDialog(Context context, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        // Dismisses the previous dialog before replacing the held one.
        dismissDialog();
        dialog = new CustomDialog(context, R.style.Dialog_Fullscreen, R.layout.layout_moreoperate_dialog);
        dialog.setTitle(context.getString(R.string.dialog_delete_title));
        dialog.setMessage(context.getString(R.string.dialog_delete_message));
        dialog.setPositiveListener(positiveListener);
        dialog.setNegativeListener(negativeListener);
        dialog.show();
    }

    public void showAlertDialog(Context context, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        dismissDialog();
        dialog = new CustomDialog(context, R.style.Dialog_Fullscreen, R.layout.layout_moreoperate_dialog);
        // Uses the alert title with the same message string as the confirm dialog.
        dialog.setTitle(context.getString(R.string.dialog_alert_title));
        dialog.setMessage(context.getString(R.string.dialog_delete_message));
        dialog.setPositiveListener(positiveListener);
        dialog.setNegativeListener(negativeListener);
        dialog.show();
    }
}
