/*
 * Holds one public, mutable View reference, set by the constructor.
 */
package com.me.common.util;

import android.view.View;

public class ViewWrapper {
    public View view;

    public ViewWrapper(View view) {
        this.view = view;
    }
}
