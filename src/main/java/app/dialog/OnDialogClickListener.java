/*
 * Callback that receives the DialogPlus dialog together with the clicked view.
 */
package app.dialog;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

public interface OnDialogClickListener {

    void onClick(DialogPlus dialog, View view);
}
