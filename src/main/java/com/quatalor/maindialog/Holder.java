/*
 * Contract for dialog content: builds its view under a parent, and takes a key listener, header
 * and footer views, and a background color.
 */
package com.quatalor.maindialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>
 * Describes the content view.
 * </p>
 */
public interface Holder {
    View getView(LayoutInflater inflater, ViewGroup parent);

    void setOnKeyListener(View.OnKeyListener onKeyListener);

    void addHeader(View view);

    void addFooter(View view);
    
    void setBackgroundColor(int color);
}
