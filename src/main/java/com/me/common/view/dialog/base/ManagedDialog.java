/*
 * Dialog that keeps CustomDialogManager's suppressed flag in step with its own visibility: the
 * flag is set after a successful show and cleared on dismiss, and if show throws, the exception is
 * swallowed and the flag is cleared.
 */
package com.me.common.view.dialog.base;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.me.common.manager.CustomDialogManager;

public class ManagedDialog extends Dialog {
    public ManagedDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        CustomDialogManager.getInstance().setSuppressed(false);
    }

    @Override
    public void show() {
        try {
            super.show();
            CustomDialogManager.getInstance().setSuppressed(true);
        } catch (Exception e) {
            CustomDialogManager.getInstance().setSuppressed(false);
        }
    }
}
