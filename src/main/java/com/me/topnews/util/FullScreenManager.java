package com.me.topnews.util;

import android.app.Activity;
import android.view.View;

public class FullScreenManager {

    private Activity mContext;
    private View[] views;

    /**
     * 构造函数
     * @param ctx 上下文实例
     * @param views
     */
    public FullScreenManager(Activity ctx, View ... views) {
        mContext = ctx;
        this.views = views;
    }

    /**
     * 进入全屏
     */
    public void enterFullScreen() {
        // The activity must already have a window.
        View decorView = mContext.getWindow().getDecorView();
        hideSystemUI(decorView);
    }

    /**
     * 退出全屏
     */
    public void exitFullScreen() {
        View decorView = mContext.getWindow().getDecorView();
        showSystemUI(decorView);
    }

    // Hides the status bar.
    private void hideSystemUI(View mDecorView) {
        // Replaces all system UI flags with fullscreen only, so any other flag set elsewhere is
        // cleared.
        mDecorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    // Shows the system bars again by clearing all system UI flags.
    private void showSystemUI(View mDecorView) {
        // SYSTEM_UI_FLAG_VISIBLE is 0, which clears every system UI flag.
        mDecorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
