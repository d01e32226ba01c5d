package app.ratedialog;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.me.common.view.dialog.fragment.CpLoadingDialog;

import java.util.WeakHashMap;

import mvp.LoadingRequest;

/**
 * One loading dialog per screen: shown while a request runs, cancelable with the back key
 * (which tells the request).
 */
public final class LoadingDialogManager {

    private static final String TAG = "cp_loading_dialog";

    private static final WeakHashMap<Context, CpLoadingDialog> DIALOGS = new WeakHashMap<>();

    private LoadingDialogManager() {
    }

    public static void show(Context context, LoadingRequest request, Object tag, String text) {
        if (!(context instanceof FragmentActivity)) {
            return;
        }
        FragmentActivity activity = (FragmentActivity) context;
        if (activity.isFinishing()) {
            return;
        }
        dismiss(context);
        CpLoadingDialog.CpDialogParams params = new CpLoadingDialog.CpDialogParams();
        if (tag != null) {
            params.tag = tag;
        }
        params.text = text;
        params.cancelable = true;
        params.cancelListener = request;
        CpLoadingDialog dialog = new CpLoadingDialog();
        dialog.updateInfo(params);
        dialog.show(activity.getSupportFragmentManager(), TAG);
        DIALOGS.put(context, dialog);
    }

    public static void dismiss(Context context) {
        CpLoadingDialog dialog = DIALOGS.remove(context);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
