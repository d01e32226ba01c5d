package com.me.common.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.daldavex.norvano.R;
import com.me.module.main.profile.AvatarPickerListener;

/**
 * The app's small confirm dialogs and pickers.
 */
public class PopupDialogHelper {

    /** Told which text size the user picked (2 small, 1 medium, 3 big). */
    public interface FontSizeListener {
        void onFontSizeSelected(View view, int size);
    }

    private static final String KEY_FONT_SIZE = "setting_font_size";

    /**
     * Asks to confirm an action: a title, a message and the confirm button's text; the listener
     * runs when the user confirms.
     */
    public static void showConfirmDialog(Context context, View.OnClickListener listener,
                                         String title, String message, String confirmText) {
        showTwoButtonDialog(context, listener, title, message, confirmText,
                context.getString(android.R.string.cancel));
    }

    /**
     * Asks to confirm an action: the confirm and cancel buttons' texts and the title; the listener
     * runs when the user confirms.
     */
    public static void showDialog(Context context, View.OnClickListener listener,
                                  String confirmText, String cancelText, String title) {
        showTwoButtonDialog(context, listener, title, null, confirmText, cancelText);
    }

    /** Asks whether to leave the screen without saving; the listener runs when the user agrees. */
    public static void showCustomDialog(Context context, View.OnClickListener listener) {
        showTwoButtonDialog(context, listener, null, context.getString(R.string.are_you_sure),
                context.getString(android.R.string.ok), context.getString(android.R.string.cancel));
    }

    private static void showTwoButtonDialog(Context context, final View.OnClickListener listener,
                                            String title, String message, String confirmText,
                                            String cancelText) {
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(confirmText, null)
                .setNegativeButton(cancelText, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.onClick(v);
                        }
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Offers camera or album for a picture. The listener opens the one chosen once its permission
     * is granted; otherwise the permission is requested with the given request code (through the
     * listener when it is a fragment, so its result comes back there).
     */
    public static void showPhotoPickPopup(final Activity activity, View anchor, final AvatarPickerListener listener,
                                          final int cameraRequestCode, final int storageRequestCode) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        CharSequence[] items = {activity.getString(R.string.tostu_app_dialog_camera),
                activity.getString(R.string.tostu_app_dialog_gallery)};
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (which == 0) {
                            if (hasPermission(activity, Manifest.permission.CAMERA)) {
                                listener.openCamera();
                            } else {
                                requestPermission(activity, listener, Manifest.permission.CAMERA, cameraRequestCode);
                            }
                        } else {
                            if (hasPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                listener.openAlbum();
                            } else {
                                requestPermission(activity, listener, Manifest.permission.READ_EXTERNAL_STORAGE,
                                        storageRequestCode);
                            }
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onDismiss();
            }
        });
        dialog.show();
    }

    private static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static void requestPermission(Activity activity, AvatarPickerListener listener, String permission,
                                          int requestCode) {
        if (listener instanceof Fragment) {
            ((Fragment) listener).requestPermissions(new String[]{permission}, requestCode);
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /** Lets the user pick the article text size, stores it ("setting_font_size") and tells the listener. */
    public static void showFontSizePopup(Activity activity, final View anchor, final FontSizeListener listener) {
        final int[] sizes = {2, 1, 3};
        CharSequence[] items = {activity.getString(R.string.small_txt), activity.getString(R.string.med_txt),
                activity.getString(R.string.big_txt)};
        int current = (Integer) SharedPrefs.getPref(KEY_FONT_SIZE, 2);
        int checked = 0;
        for (int i = 0; i < sizes.length; i++) {
            if (sizes[i] == current) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        SharedPrefs.putPref(KEY_FONT_SIZE, sizes[which]);
                        d.dismiss();
                        if (listener != null) {
                            listener.onFontSizeSelected(anchor, sizes[which]);
                        }
                    }
                })
                .show();
    }
}
