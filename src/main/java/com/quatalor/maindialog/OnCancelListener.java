package com.quatalor.maindialog;

/**
 * Interface definition for a callback to be invoked when a dialog plus is canceled.
 */
public interface OnCancelListener {
    /**
     * Called when a dialog plus has been canceled.
     *
     * @param dialogPlus especific dialogPlus.
     */
    void onCancel(DialogPlus dialogPlus);
}
