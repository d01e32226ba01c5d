/*
 * Subclass of LoadingImage that only passes its three constructors straight to the parent, plus
 * the ReloadListener callback that LoadingImage calls on a reload click.
 */
package com.me.common.view.loading;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 加载动画，无数据和网络错误页面显示
 */
public class CustomLoadingView extends LoadingImage {

    public CustomLoadingView(Context context) {
        super(context);
    }

    public CustomLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface ReloadListener {
        public void onReload();
    }

}
