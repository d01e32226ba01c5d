/*
 * A pull-to-refresh header for the AbRefreshHeadView base class that shows either an arrow or a
 * progress bar, together with a hint text. The base callbacks onPull, onPrepare and onRefreshing
 * become the integer states 0, 1 and 2 and are passed to setState, which updates the views to
 * match. The last applied state is kept in state, so calling setState again with the same value
 * does nothing. initViews must bind the views before setState runs. onFinish and onReset leave the
 * header as it is.
 */
package com.me.common.view.refreshview;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.zaldelia.pull.AbRefreshHeadView;

import db.DensityUtils;

import me.norvano.cpframe.ui.BaseApplication;

public class NorvanoRefreshHeadView extends AbRefreshHeadView {

    private TextView tipText;
    private ProgressBar progressBar;
    private ImageView arrowView;

    public NorvanoRefreshHeadView(Context context) {
        super(context);
    }

    private int getScreenHeight(){
        WindowManager wm = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        return width;
    }

    // binds the child views of the inflated layout
    @Override
    protected void initViews() {
        // Reads the display metrics so that the header's minimum width is the full screen width in
        // pixels.
        WindowManager wm = (WindowManager) getContext().getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        //获取宽度赋值
        setMinimumWidth(outMetrics.widthPixels);
        arrowView = (ImageView) findView(R.id.xlistview_header_arrow);
        tipText = (TextView) findView(R.id.xlistview_header_hint_textview);
        progressBar = (ProgressBar) findView(R.id.xlistview_header_progressbar);
    }

    // creates the header layout
    @Override
    protected View createContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.refreshing_headview, null);
    }

    // header height in pixels
    @Override
    protected int getTargetHeight() {
        return DensityUtils.dip2px(BaseApplication.getContext(), 40);
    }

    /**
     * Pulling maps to state 0: the arrow points down and the pull hint is shown.
     */
    @Override
    protected void onPull() {
        setState(0);
    }

    /**
     * Refreshing maps to state 2: the arrow is replaced by the progress bar.
     */
    @Override
    protected void onRefreshing() {
        setState(2);
    }

    /**
     * Ready-to-release maps to state 1: the arrow is flipped to 180 degrees and the release hint
     * is shown.
     */
    @Override
    protected void onPrepare() {
        setState(1);
    }

    /**
     * Leaves the header unchanged, so state stays at whatever was last applied, usually 2, until
     * the next onPull.
     */
    @Override
    protected void onFinish() {
    }

    @Override
    protected void onReset() {
    }

    /**
     * Starts at 0, so a first call to setState(0) returns early and the layout keeps its inflated
     * text and visibility.
     */
    private int state = 0;

    // state 2 shows the progress bar, states 0 and 1 show the arrow
    public void setState(int newState) {
        if (newState == state) {
            return;
        }

        // Entering state 2 stops any running view animation on the arrow before hiding it. Every
        // other state shows the arrow again and hides the progress bar.
        if (newState == 2) {
            arrowView.clearAnimation();
            arrowView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            arrowView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }

        switch (newState) {
            case 0:
                // ViewPropertyAnimator starts from the current rotation, so going from state 1
                // back to 0 turns the arrow from 180 to 0.
                arrowView.animate().rotation(0);
                tipText.setText(R.string.refresh_head_pull);
                break;
            case 1:
                if (state != 1) {
                    arrowView.animate().rotation(180);
                    tipText.setText(R.string.refresh_head_release);
                }
                break;
            case 2:
                tipText.setText(R.string.refresh_head_refreshing);
                break;
        }

        // Recorded only after the views are updated, so the next early-return check compares
        // against what is actually on screen.
        state = newState;
    }
}
