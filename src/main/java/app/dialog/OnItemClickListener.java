package app.dialog;

import android.view.View;

/**
 * List item click without the dialog; OnDialogItemClickListener passes the dialog.
 */
public interface OnItemClickListener {
    /**
     * called when an item of the list is clicked
     *
     * @param item     is the item in the list
     * @param view     is the view of the item
     * @param position is the position of the item in list
     */
    void onItemClick(Object item, View view, int position);
}
