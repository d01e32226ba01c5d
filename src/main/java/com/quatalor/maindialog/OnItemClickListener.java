package com.quatalor.maindialog;

import android.view.View;

/**
 * <p>
 * Implement in class for list item click event.
 * </p>
 */
public interface OnItemClickListener {
    /**
     * DialogPlus has a list item click registered
     *
     * @param dialog   DialogPlus handle
     * @param item     The item clicked
     * @param view     The view clicked
     * @param position The idx clicked
     */
    void onItemClick(DialogPlus dialog, Object item, View view, int position);
}
