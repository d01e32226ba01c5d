/*
 * Callback that receives a clicked item together with its view and position.
 */
package com.quatalor.maindialog;

import android.view.View;

public interface OnHolderListener {
    void onItemClick(Object item, View view, int position);
}
