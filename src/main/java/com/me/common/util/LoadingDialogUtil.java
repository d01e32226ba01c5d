/*
 * Shows and hides loading indicators in two independent ways: a LoadingProgressDialog fragment
 * found in the activity's fragment manager under one fixed tag, and a framework ProgressDialog
 * held in a static field. Every fragment-based show method fills a LoadingDialogParams and ends in
 * showLoadingWithInfo. That method updates the tagged dialog in place when it is showing and
 * otherwise creates and shows a new one. The ProgressDialog path is separate: showProgressDialog
 * replaces any current dialog, and dismissProgressDialog clears it.
 */
package com.me.common.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldavex.norvano.R;
import com.me.common.activity.BaseAty;
import com.me.common.view.dialog.fragment.LoadingProgressDialog;

import java.util.List;

public class LoadingDialogUtil {
    /**
     * Tag shared by isLoadingShowing and showLoadingWithInfo so that both find the same fragment.
     */
    private static String loadingTag = "loadingFragment";
    private static ProgressDialog progressDialog = null;

    private static boolean isPersistent = false;

    /**
     * Dismisses every DialogFragment attached to the activity.
     */
    public static void dismissDialogFragments(FragmentActivity fragmentActivity) {
        if (fragmentActivity.isFinishing()) return;
        List<Fragment> fragmentList = fragmentActivity.getSupportFragmentManager().getFragments();
        // A null fragment list is treated as empty.
        int size = fragmentList != null ? fragmentList.size() : 0;
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (fragmentList.get(i) != null) {
                    if (fragmentList.get(i) instanceof DialogFragment) {
                        ((DialogFragment) fragmentList.get(i)).dismiss();
                    }
                }
            }
        }
    }

    public static boolean isLoadingShowing(FragmentActivity activity) {
        DialogFragment loadingDialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(loadingTag);
        // A dialog that has been added but is not yet resumed and visible counts as not showing,
        // so showLoadingWithInfo will add another one.
        return loadingDialog != null && loadingDialog.isResumed() && loadingDialog.isVisible();
    }

    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                // Cleared so that the next showProgressDialog starts fresh and a second dismiss
                // does nothing.
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DialogFragment showDefaultLoading(FragmentActivity activity) {
        if (activity == null || activity.isFinishing())
            return null;
        return showLoadingMessage(activity, "");
    }


    public static DialogFragment showLoadingRes(FragmentActivity activity, int resourceId) {

        // A resource id of 0 means no text and is passed on as null.
        return showLoadingMessageCancelable(activity,
                resourceId == 0 ? null : activity.getString(resourceId), true);
    }

    public static DialogFragment showLoadingWithInfo(FragmentActivity activity,
                                                     LoadingProgressDialog.LoadingDialogParams info) {

        if (activity == null || activity.isFinishing())
            return null;
        // Returns null without showing anything while the activity is in immersive mode.
        if (activity.isImmersive())
            return null;
        DialogFragment loadingDialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(loadingTag);
        // Reuses the visible dialog by pushing the new params into it, so repeated calls change
        // its content instead of stacking dialogs.
        if (isLoadingShowing(activity) && loadingDialog instanceof LoadingProgressDialog) {
            ((LoadingProgressDialog) loadingDialog).updateInfo(info);
        } else {
            try {
                loadingDialog = new LoadingProgressDialog();
                ((LoadingProgressDialog) loadingDialog).updateInfo(info);
                loadingDialog.show(activity.getSupportFragmentManager(), loadingTag);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return loadingDialog;
    }

    public static DialogFragment showLoadingMessage(FragmentActivity activity, String message) {
        return showLoadingMessageCancelable(activity, message, true);
    }

    public static DialogFragment showLoadingMessageCancelable(FragmentActivity activity,
                                                              String message, boolean cancelable) {
        return buildLoadingInfo(activity, message, cancelable, 0);
    }

    /**
     * Fixed defaults: progress spinning, not done, and no cancel on an outside touch. The callers
     * in this class pass a timeout of 0.
     */
    public static DialogFragment buildLoadingInfo(FragmentActivity activity, String text, boolean cancelable, long timeoutMillis) {
        LoadingProgressDialog.LoadingDialogParams info = new LoadingProgressDialog.LoadingDialogParams();
        info.text = text;
        info.cancelable = cancelable;
        info.cancelOnTouchOutside = false;
        info.showProgress = true;
        info.progressDone = false;
        info.timeoutMillis = timeoutMillis;
        return showLoadingWithInfo(activity, info);
    }

    public static DialogFragment showPersistentLoading(FragmentActivity activity, boolean persistent) {
        isPersistent = persistent;
        // A persistent loading is shown non-cancelable, and a non-persistent one is cancelable.
        return showLoadingMessageCancelable(activity, "", !persistent);
    }

    public static void showProgressDialog(Context mContext) {
        if (progressDialog != null)
            dismissProgressDialog();
        if (mContext == null)
            mContext = BaseAty.getActivity();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setOnCancelListener(null);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Consumes the back key, so back does not close the dialog even though
                // setCancelable(true) is set.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        try {
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            // If show fails, the custom layout is never applied.
            return;
        }
        // The content view is set after show, replacing the default spinner layout; the layout's
        // info text view is hidden.
        View popview = View.inflate(mContext, R.layout.loading_layout, null);
        popview.findViewById(R.id.loading_layout_loading_info).setVisibility(View.GONE);
        progressDialog.setContentView(popview);
    }

    public static DialogFragment showNonCancelableLoading(FragmentActivity activity) {
        return showNonCancelableMessage(activity, "");
    }

    public static DialogFragment showNonCancelableMessage(FragmentActivity activity,
                                                          String message) {
        return showNonCancelableTimed(activity, message, 0);
    }

    public static DialogFragment showNonCancelableTimed(FragmentActivity activity,
                                                        String message, long timeoutMillis) {
        LoadingProgressDialog.LoadingDialogParams info = new LoadingProgressDialog.LoadingDialogParams();
        info.text = message;
        // Only the text, the done flag and the timeout are set; cancelable and the other fields
        // keep the LoadingDialogParams defaults.
        info.progressDone = true;
        info.timeoutMillis = timeoutMillis;
        return showLoadingWithInfo(activity, info);
    }
}
