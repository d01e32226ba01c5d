package com.quatalor.maindialog;

/**
 * Interface definition for a callback to be invoked when a dialog plus is dismissed.
 */
public interface OnDismissListener {
    /**
     * Called when a dialog plus has been dismissed.
     *
     * @param dialogPlus especific dialogPlus.
     */
    void onDismiss(DialogPlus dialogPlus);
}
