/*
 * Wraps dialog handling for one Context: an indeterminate progress dialog, a one-button alert, a
 * two-button confirm dialog, and close methods for other dialog fields. Before creating a new
 * progress or confirm dialog, the open method dismisses the one held in its field, so each
 * CommonDialog tracks at most one of each. The progress methods cast the context to Activity and
 * do nothing if that Activity is finishing, so any other Context type makes them throw
 * ClassCastException. The message and listener setters act only on the current progress dialog and
 * do nothing when there is none, so they must follow openProgressDialog. setCancelable takes
 * effect only on dialogs opened after it is called.
 */
package com.me.topnews.logic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

public class CommonDialog {
    public static final String IS_FRIST_SHARE="is_frist_share";
    public static final int  DIALOG_PROCESS =0;
    public static final int  DIALOG_OK =1;
    public static String MESSAGE="msg";
    public static String TITLE="title";
    /**
     * These two are static and shared by every instance; the shown code only reads them, in the
     * close methods.
     */
    private static Dialog sharePickDialog;
    private static Dialog conversationDialog;

    /**
     * Read only when a progress dialog is created, and true by default, so back press can cancel
     * unless this is turned off first.
     */
    private boolean mCancel=true;
    String APP_ID = "YOUR_WECHAT_APP_ID";

    private CommonDialog mCommonDialog;

    private Context mContext;


    public CommonDialog(Context context) {
        this.mContext=context;
    }


    /**
     * Caches a second CommonDialog inside this instance; the context argument counts only on the
     * first call, and the result is never this object itself.
     */
    public CommonDialog getInstance(Context context){
        if(mCommonDialog==null){
           mCommonDialog=new CommonDialog(context);
        }
        return mCommonDialog;
    }

    public void setCancelable(boolean cancel){
        this.mCancel=cancel;
    }

    private ProgressDialog waitingDialog;

    public void openProgressDialog(String message) {
        // Dismissing the old dialog first also fires any dismiss listener attached to it.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog=null;
        }
        // A null context skips showing; so does a finishing Activity, because a dialog attached to
        // a window that is going away fails to show.
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            waitingDialog = new ProgressDialog(mContext);
            waitingDialog.setMessage(message);
            waitingDialog.setCanceledOnTouchOutside(false);
            waitingDialog.setIndeterminate(true);
            waitingDialog.setCancelable(mCancel);
            waitingDialog.show();
        }
    }
    /**
     * Same as the one-argument form, with the listener attached before show so it covers this
     * dialog's own dismissal.
     */
    public void openProgressDialog(String message, DialogInterface.OnDismissListener listener) {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            waitingDialog=null;
        }
        if (mContext != null && !((Activity) mContext).isFinishing()) {
            waitingDialog = new ProgressDialog(mContext);
            waitingDialog.setMessage(message);
            waitingDialog.setIndeterminate(true);
            waitingDialog.setCanceledOnTouchOutside(false);
            waitingDialog.setCancelable(mCancel);
            waitingDialog.setOnDismissListener(listener);
            waitingDialog.show();
        }
    }
    public void setProgressDialogMessage(String message) {
        if (waitingDialog != null) {
            waitingDialog.setMessage(message);
        }
    }

    public void setProgressDialogDismissListener(DialogInterface.OnDismissListener listener) {
        if (waitingDialog != null) {
            waitingDialog.setOnDismissListener(listener);
        }
    }
    public void setProgressDialogCancelListener(DialogInterface.OnCancelListener listener) {
        if (waitingDialog != null) {
            waitingDialog.setOnCancelListener(listener);
        }
    }

    /**
     * The field is cleared even if the dialog was already hidden, so isProgressDialogShow then
     * reports false.
     */
    public void closeProgressDialog() {
        if (waitingDialog != null) {
            if (waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
            waitingDialog = null;
        }
    }

    public boolean isProgressDialogShow() {
        // Gives false both when no dialog exists and when one exists but is hidden.
        return waitingDialog == null ? false : waitingDialog.isShowing();
    }




    public enum DialogResult {
        Yes, No
    };

    public interface DialogButtonInterface {
        void onDialogButtonClick(DialogResult result);
    }

    private Dialog loginDialog;

    /**
     * The field is not cleared after dismiss.
     */
    public void closeLoginDialog() {

        if (loginDialog != null) {
            loginDialog.dismiss();
        }

    }

    private Dialog mDialog;

    /**
     * 添加对话框
     * @param msg
     * @param title
     * @param dialogButton
     */
    public void openAlertDialog(String msg, String title, final DialogButtonInterface dialogButton) {

        // Alerts are not tracked in any field, so each call shows an extra dialog that no close
        // method can reach.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // A null or empty title falls back to a fixed default heading.
        builder.setTitle(TextUtils.isEmpty(title) ? "温馨提示" : title);
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // dialogButton is dereferenced only on click, so a null callback fails then, not
                // when the dialog opens.
                dialogButton.onDialogButtonClick(DialogResult.Yes);
            }
        });
        builder.setMessage(msg);
        builder.create().show();
    }

    /**
     * 添加对话框
     * @param msg
     * @param title
     */
    public void openAlertDialog(String msg, String title) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(TextUtils.isEmpty(title) ? "温馨提示" : title);
        // A null listener means the button only dismisses the dialog.
        builder.setNegativeButton("确定", null);
        builder.setMessage(msg);
        builder.create().show();
    }
    /**
     * 确认对话框
     * @param msg
     * @param title
     * @param negativityString
     * @param positiveString
     * @param dialogButton
     */
    public void openConfirmDialog(String msg, String title, String negativityString, String positiveString,
            final DialogButtonInterface dialogButton) {
        // A confirm dialog that is still open is replaced, not stacked.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(TextUtils.isEmpty(title) ? "温馨提示" : title);
        // The negative button reports Yes and the positive reports No, so callers must act on the
        // result, not on the button's side.
        builder.setNegativeButton(negativityString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogButton.onDialogButtonClick(DialogResult.Yes);
            }
        });
        builder.setPositiveButton(positiveString, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialogButton.onDialogButtonClick(DialogResult.No);
            }
        });
        builder.setMessage(msg);
        mDialog = builder.create();
        // Not cancelable, so back press cannot close it; the user must press one of the two
        // buttons.
        mDialog.setCancelable(false);
        mDialog.show();
    }

    public void closeConfirmDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }




    /**
     * The static field is left set after dismiss.
     */
    public void closeShareDialog() {
        if (sharePickDialog != null) {
            if (sharePickDialog.isShowing()) {
                sharePickDialog.dismiss();
            }
        }
    }

    public void closeConvasationDialog() {
        if (conversationDialog != null) {
            if (conversationDialog.isShowing()) {
                conversationDialog.dismiss();
            }
        }
    }


    private Dialog msgDialog;
    /**
     * msgDialog is cleared only if it was showing; a hidden dialog keeps its reference.
     */
    public void closeMsgDialog() {
        if (msgDialog != null) {
            if (msgDialog.isShowing()) {
                msgDialog.dismiss();
                msgDialog=null;
            }
        }
    }



}
