package com.quatalor.maindialog;

import android.view.View;

/**
 * <p>
 * Implement in class where DialogPlus is used to track when content is
 * touched.
 * </p>
 */
public interface OnClickListener {
    /**
     * DialogPlus has a click registered
     *
     * @param dialog DialogPlus handle
     * @param view   The view clicked
     */
    void onClick(DialogPlus dialog, View view);
}
