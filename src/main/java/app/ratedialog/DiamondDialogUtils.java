package app.ratedialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.webkit.WebView;

import callbacks.SimpleCallbacks;

/**
 * Reward dialogs: coins or diamonds just earned, task tips and dialogs asked for by web pages.
 * The callbacks hear onStart when the dialog shows, onStop when the user presses its button and
 * onDestroy when it closes.
 */
public final class DiamondDialogUtils {

    private DiamondDialogUtils() {
    }

    /** Shows the amount just earned; type tells the reward (1 check-in, 2 box, 3 pushed reward). */
    public static void show(int type, Context context, String amount, SimpleCallbacks callbacks) {
        showDialog(context, null, "+" + amount, callbacks);
    }

    public static void showDiamondDialog(int type, Context context, String amount, SimpleCallbacks callbacks) {
        show(type, context, amount, callbacks);
    }

    public static void showCoinDialog(int type, Context context, String amount, SimpleCallbacks callbacks) {
        show(type, context, amount, callbacks);
    }

    /** Shows a tip with one button. */
    public static void showTip(Context context, String tip, SimpleCallbacks callbacks) {
        showDialog(context, null, tip, callbacks);
    }

    /** Shows the dialog a web page asked for. */
    public static void show(Context context, WebView webView, DiamondBean bean, SimpleCallbacks callbacks) {
        showDialog(context, bean.title, bean.content, callbacks);
    }

    public static void showDialog(Activity activity, WebView webView, DiamondBean bean, SimpleCallbacks callbacks) {
        show(activity, webView, bean, callbacks);
    }

    private static void showDialog(Context context, String title, String message, final SimpleCallbacks callbacks) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callbacks.onStop();
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        AlertDialog dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                callbacks.onDestroy();
            }
        });
        dialog.show();
        callbacks.onStart();
    }
}
