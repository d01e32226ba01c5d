/*
 * Draws a row of radio-button dots for a pager: setCount rebuilds the row from an item layout and
 * checks the first dot, and setCurrentItem checks only the dot at the given index. Size, bottom
 * margin, style and background are applied only while setCount builds the dots, so setBottomMArgin
 * and setFlag affect only dots made by later setCount calls.
 */
package com.me.common.view;

import com.daldavex.norvano.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import db.DensityUtils;

public class MyViewPagerIndicator extends LinearLayout {

    private LinearLayout dotContainer;
    private int style = 0;
    private int dotBackground = 0;
    /**
     * 5 dp in pixels, used as both the width and height of every dot.
     */
    private int dotSize = DensityUtils.dip2px(getContext(), 5);
    private boolean isElevated = false;
    private int bottomMargin = 0;

    public MyViewPagerIndicator(Context context) {
        this(context, null);
    }

    public MyViewPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyViewPagerIndicator(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.viewpger_indicator_layout,
                null);
        dotContainer = (LinearLayout) view
                .findViewById(R.id.indicator_container);
        this.addView(view, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setBottomMArgin(int value) {
        bottomMargin = value;
    }

    public void setCount(int count) {
        try {
            dotContainer.removeAllViews();
            for (int i = 0; i < count; i++) {
                View tempView = View.inflate(getContext(),
                        R.layout.viewpager_indicator_item_layout, null);
                LinearLayout container = (LinearLayout) tempView
                        .findViewById(R.id.container_item);
                RadioButton dot = (RadioButton) tempView
                        .findViewById(R.id.item_dot);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dot
                        .getLayoutParams();
                params.width = dotSize;
                params.height = dotSize;
                if (bottomMargin != 0) {
                    params.bottomMargin = bottomMargin;
                }
                dot.setLayoutParams(params);
                if (style == 1) {
                    dot.setBackgroundResource(R.drawable.bg_top_radioitem);
                }
                // A non-zero dotBackground is applied after the style drawable, so it wins over
                // style 1.
                if (dotBackground != 0) {
                    dot.setBackgroundResource(dotBackground);
                }
                if (isElevated) {
                    dot.setElevation(10);
                }
                // The dot is detached from its inflated wrapper first because a view can have only
                // one parent; adding it while still attached would throw.
                container.removeView(dot);
                dotContainer.addView(dot);
            }
            setCurrentItem(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each child is cast to RadioButton, which holds because setCount adds only dots; an index
     * outside the range leaves every dot unchecked.
     */
    public void setCurrentItem(int index) {
        int childCount = dotContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RadioButton childAt = (RadioButton) dotContainer.getChildAt(i);
            if (index == i) {
                childAt.setChecked(true);
            } else {
                childAt.setChecked(false);
            }
        }

    }

    public void setFlag(int value) {
        style = value;
    }
}
