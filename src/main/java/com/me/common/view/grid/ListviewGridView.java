package com.me.common.view.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that measures to the full height of its rows, so it can sit inside a list or a
 * scrolling view without scrolling itself.
 */
public class ListviewGridView extends GridView {

    public ListviewGridView(Context context) {
        super(context);
    }

    public ListviewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListviewGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
