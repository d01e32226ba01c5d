package com.me.topnews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that takes the full height of its rows, for use inside a list or scroll view.
 */
public class ListviewGridView extends GridView {

    public ListviewGridView(Context context) {
        super(context);
    }

    public ListviewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListviewGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
