/*
 * Base layout that builds one content child during construction and treats that child's
 * layout-params height as the visible height. Subclasses supply the child and wire its widgets;
 * the height can be set at once or animated.
 */
package com.zaldelia.pull;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 下拉刷新view
 * 继承这个类，在子类中修改自己的样式，子类通过createContentView()提供内容视图，可以使用findView()来获取控件，这里并无操作xml的代码
 */

public abstract class AbRefreshView extends LinearLayout {

    protected Context context;

    protected View contentView;

    protected abstract View createContentView(Context context);

    protected abstract void initViews();

    public AbRefreshView(Context context) {
        this(context, null);
    }

    public AbRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    protected final View findView(int id) {
        return contentView.findViewById(id);
    }

    /**
     * Order matters: contentView must exist before initViews so findView can resolve ids, and it
     * is added to this layout only afterwards.
     */
    protected void initView(Context context) {
        this.context = context;
        contentView = createContentView(context);
        initViews();
        addView(contentView);
    }

    protected void animateVisibleHeight(int visibleHeight) {
        // The animation starts from the current layout-params height, for example 0 to 120 over
        // 300 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(getVisibleHeight(), visibleHeight);
        valueAnimator.setDuration(300).start();
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                setVisibleHeight((Integer) animator.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    protected int getVisibleHeight() {
        // Returns the raw params height, so it is only a pixel value once one has been set;
        // MATCH_PARENT or WRAP_CONTENT would come back as negative constants.
        return ((LayoutParams) contentView.getLayoutParams()).height;
    }

    protected void setVisibleHeight(int height) {
        // Negative heights, such as from an upward drag, are clamped so the content fully
        // collapses rather than going negative.
        if (height < 0) height = 0;
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = height;
        contentView.setLayoutParams(lp);
        requestLayout();
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
    }


}
