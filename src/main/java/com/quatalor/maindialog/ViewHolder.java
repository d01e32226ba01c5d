package com.quatalor.maindialog;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A Holder of one content view (given, or inflated from a layout), with room for a header above
 * and a footer below.
 */
public class ViewHolder implements Holder {
    private int viewResourceId = -1;
    private View contentView;
    private View.OnKeyListener keyListener;
    private int backgroundColor;
    private View headerView;
    private View footerView;

    public ViewHolder(int viewResourceId) {
        this.viewResourceId = viewResourceId;
    }

    public ViewHolder(View contentView) {
        this.contentView = contentView;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        LinearLayout root = new LinearLayout(parent.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        if (backgroundColor != 0) {
            root.setBackgroundColor(backgroundColor);
        }
        if (headerView != null) {
            root.addView(headerView);
        }
        View content = viewResourceId != -1 ? inflater.inflate(viewResourceId, root, false) : contentView;
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        root.addView(content);
        if (footerView != null) {
            root.addView(footerView);
        }
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return keyListener != null && keyListener.onKey(v, keyCode, event);
            }
        });
        contentView = content;
        return root;
    }

    /** The content view (after getView when it comes from a layout). */
    public View getInflatedView() {
        return contentView;
    }

    @Override
    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        this.keyListener = onKeyListener;
    }

    @Override
    public void addHeader(View view) {
        this.headerView = view;
    }

    @Override
    public void addFooter(View view) {
        this.footerView = view;
    }

    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }
}
