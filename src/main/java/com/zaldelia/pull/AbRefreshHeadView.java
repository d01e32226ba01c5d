/*
 * Collapsible refresh header: after the base view builds and attaches its content, it records the
 * subclass's target height and collapses the content to zero height, bottom-aligned. Subclasses
 * supply that height and the state callbacks.
 */
package com.zaldelia.pull;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * 下拉刷新头文件
 * refresher-view's header
 */

public abstract class AbRefreshHeadView extends AbRefreshView {

    private int refreshHeight;

    public AbRefreshHeadView(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        super.initView(context);
        // Runs from the base constructor, so getTargetHeight executes before any subclass field
        // initializers and must not depend on them.
        refreshHeight = getTargetHeight();
        contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        // Bottom gravity keeps the content pinned to the lower edge as its height grows from 0.
        setGravity(Gravity.BOTTOM);
    }

    protected int getRefreshHeight() {
        return refreshHeight;
    }

    protected abstract int getTargetHeight();

    protected abstract void onPull();

    protected abstract void onPrepare();

    protected abstract void onRefreshing();

    protected abstract void onFinish();

    protected abstract void onReset();


}
