package app.dialog2;

import android.content.Context;
import android.view.View;

public class DialogManager {
    private static DialogManager instance;

    private CustomDialog dialog;

    /**
     * Created on first call; every later call returns the same manager, so all callers share one
     * held dialog.
     */
    public static DialogManager getInstance() {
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
        dialog = new CustomDialog(context, 2132017465, 2131493369);
        dialog.setTitle(context.getString(2131952095));
        dialog.setMessage(context.getString(2131952094));
        dialog.setPositiveListener(positiveListener);
        dialog.setNegativeListener(negativeListener);
        dialog.show();
    }

    public void showAlertDialog(Context context, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        dismissDialog();
        dialog = new CustomDialog(context, 2132017465, 2131493369);
        dialog.setTitle(context.getString(2131952325));
        dialog.setMessage(context.getString(2131952094));
        dialog.setPositiveListener(positiveListener);
        dialog.setNegativeListener(negativeListener);
        dialog.show();
    }
}
