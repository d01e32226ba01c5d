package app.dialog;

import android.view.View;

import com.orhanobut.dialogplus.DialogPlus;

/**
 * Like OnItemClickListener, but it passes the DialogPlus instead of the item object.
 */
public interface OnDialogItemClickListener {
    /**
     * called when an item of the list is clicked
     *
     * @param dialog   the dialog where is the item on
     * @param view     the view of the item
     * @param position the position of the item
     */
    void onDialogItemClick(DialogPlus dialog, View view, int position);
}
