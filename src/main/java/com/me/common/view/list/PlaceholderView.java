package com.me.common.view.list;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.common.util.UiUtils;

/**
 * The footer row of a list: a spinner while the next page loads, or a line of text for the end
 * of the list and for errors. A tap on an error asks the ReloadListener to load again. The show
 * methods return the view itself, so a list adapter can hand it out as its loading row.
 */
public class PlaceholderView extends LinearLayout implements View.OnClickListener {

    public interface ReloadListener {
        void load();
    }

    private final ProgressBar progress;
    private final TextView message;
    private ReloadListener reloadListener;
    private boolean reloadOnTap;

    public PlaceholderView(Context context, ReloadListener reloadListener) {
        super(context);
        this.reloadListener = reloadListener;
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(progress);
        message = new TextView(context);
        message.setPadding(padding / 2, 0, 0, 0);
        addView(message);
        setOnClickListener(this);
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    /** The spinner and the loading text. */
    public View show() {
        return state(true, getContext().getString(R.string.loading_), false);
    }

    public View showLoading() {
        return show();
    }

    /** The end-of-list text. */
    public View showEmpty() {
        return state(false, getContext().getString(R.string.no_more_data), false);
    }

    public View showNoMore() {
        return showEmpty();
    }

    public View showEmptyState() {
        return showEmpty();
    }

    /** The network error text; a tap reloads. */
    public View showError() {
        return state(false, getContext().getString(R.string._toast_network_disconnected), true);
    }

    public View showNetworkError() {
        return showError();
    }

    public View showMessageRes(int resId) {
        return state(false, getContext().getString(resId), false);
    }

    /** Leaves the row empty. */
    public View hide() {
        progress.setVisibility(GONE);
        message.setVisibility(GONE);
        reloadOnTap = false;
        return this;
    }

    private View state(boolean loading, String text, boolean tapToReload) {
        progress.setVisibility(loading ? VISIBLE : GONE);
        message.setVisibility(VISIBLE);
        message.setText(text);
        reloadOnTap = tapToReload;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (reloadOnTap && reloadListener != null && !UiUtils.isFastClick()) {
            show();
            reloadListener.load();
        }
    }
}
