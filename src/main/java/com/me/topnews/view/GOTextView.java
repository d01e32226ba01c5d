/*
 * A TextView that sets the typeface from SystemUtil.getGOTypeFace() when it is built, and can draw
 * up to two horizontal lines on top of its text after the normal text drawing. One line is inset
 * near the bottom edge. The other spans the full width at the top and is switched on through
 * setDrawTopFullLine, which schedules a redraw.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.me.topnews.util.SystemUtil;

/**
 * 功能：自定义TextView 实现分割线
 */
public class GOTextView extends TextView {

    private boolean isReplaceBlank = false;
    /**
     * Checked in onDraw for the inset bottom line; init sets it to false.
     */
    private boolean isDrawSparetor = false;
    private boolean isDrawTopFullLine = false;

    @TargetApi(21)
    public GOTextView(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setDrawTopFullLine(boolean isDrawTopFullLine) {
        this.isDrawTopFullLine = isDrawTopFullLine;
        // postInvalidate may be called from any thread, and the line appears or disappears on the
        // next draw.
        postInvalidate();
    }

    public GOTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public GOTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(context);
    }

    public GOTextView(Context context) {
        this(context, null, 0);
        init(context);
    }

    private void init(Context context) {
        isDrawSparetor = false;
        setTypeface(SystemUtil.getGOTypeFace());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDrawSparetor) {
            // Reuses the view's own text Paint rather than a new one, so the stroke width,
            // antialias and color set here are what that Paint holds afterwards.
            Paint paint = this.getPaint();
            paint.setStrokeWidth(2);
            // 抗锯齿
            paint.setAntiAlias(true);
            // 颜色
            paint.setColor(Color.parseColor("#FAFBFD"));
            // Example: a view 100px high and 400px wide gets a line at y 97 from x 20 to x 380,
            // inset 20px on each side.
            int y = this.getHeight() - 3;
            int left = 20;
            int right = this.getWidth() - 20;
            canvas.drawLine(left, y, right, y, paint);
        }
        if (isDrawTopFullLine) {
            Paint paint = this.getPaint();
            paint.setStrokeWidth(2);
            // 抗锯齿
            paint.setAntiAlias(true);
            // 颜色
            paint.setColor(Color.parseColor("#DBDBDB"));
            // With y at 1 and a stroke of 2, the line sits on the top edge and runs from 0 to the
            // full width.
            int y = 1;
            int left = 0;
            int right = this.getWidth();
            canvas.drawLine(left, y, right, y, paint);
        }
    }
}
