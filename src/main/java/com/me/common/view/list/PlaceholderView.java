package com.me.common.view.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daldavex.norvano.R;

/**
 * Footer of a list that loads page by page. Showing it (as the last row comes into view) starts
 * loading the next page; it then shows a spinner, a message (no more items, nothing here, an
 * error) or nothing. After an error a tap loads again.
 */
public class PlaceholderView extends LinearLayout {

    /** Loads the next page (or the first, when the list is empty). */
    public interface ReloadListener {
        void load();
    }

    private final ProgressBar progressBar;
    private final TextView messageView;
    private ReloadListener reloadListener;
    private boolean retryOnClick;

    public PlaceholderView(Context context, ReloadListener reloadListener) {
        super(context);
        this.reloadListener = reloadListener;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progressBar);
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        addView(messageView);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (retryOnClick) {
                    show();
                }
            }
        });
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    /** Shows the spinner and loads the next page. */
    public View show() {
        showLoading();
        if (reloadListener != null) {
            reloadListener.load();
        }
        return this;
    }

    /** Shows the spinner only. */
    public View showLoading() {
        return state(true, getContext().getString(R.string.loading), false);
    }

    /** Nothing more to load. */
    public View showNoMore() {
        return showMessageRes(R.string.no_more_item);
    }

    /** The list has nothing to show. */
    public View showEmpty() {
        return state(false, getContext().getString(R.string.no_content), false);
    }

    public View showEmptyState() {
        return showEmpty();
    }

    /** Loading failed; a tap tries again. */
    public View showError() {
        return state(false, getContext().getString(R.string.loading_image_click_to_refreshing), true);
    }

    /** No connection; a tap tries again. */
    public View showNetworkError() {
        return state(false, getContext().getString(R.string.net_error), true);
    }

    public View showMessageRes(int resId) {
        return showMessageText(getContext().getString(resId));
    }

    public View showMessageText(String text) {
        return state(false, text, false);
    }

    /** Shows nothing. */
    public View hide() {
        setVisibility(GONE);
        return this;
    }

    private View state(boolean loading, String text, boolean retry) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        messageView.setText(text);
        retryOnClick = retry;
        return this;
    }
}
