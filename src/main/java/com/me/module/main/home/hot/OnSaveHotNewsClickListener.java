/*
 * Callback for a click on a hot news item, giving its position and view.
 */
package com.me.module.main.home.hot;

import android.view.View;

public interface OnSaveHotNewsClickListener {

    void onSaveHotNewsClick(int position, View view);
}
