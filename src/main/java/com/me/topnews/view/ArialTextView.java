/*
 * A text view using SystemUtil.getNormalTypeFace() that can draw two optional lines after its
 * text: a short separator near the bottom and a full-width line at the top. The flags are plain
 * booleans read in onDraw. setDrawTopFullLine requests a redraw itself, while drawSparetor and
 * cancerlSparetor only change the flag for the next draw.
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

public class ArialTextView extends TextView {
    private boolean isReplaceBlank = false;
    private boolean isDrawSparetor = false;
    private boolean isDrawTopFullLine = false;

    public ArialTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    @TargetApi(21)
    public ArialTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setDrawTopFullLine(boolean drawTopFullLine) {
        isDrawTopFullLine = drawTopFullLine;
        this.postInvalidate();
    }

    public ArialTextView(Context context, AttributeSet attrs) {
        // The two shorter constructors delegate here, so init runs twice for them.
        this(context, attrs, 0);
        init(context);
    }

    public ArialTextView(Context context) {
        this(context, null, 0);
        init(context);
    }

    private void init(Context context) {
        // Resets the separator flag, so it starts off after construction, including on the
        // repeated init from delegating constructors.
        isDrawSparetor = false;

        setTypeface(SystemUtil.getNormalTypeFace());
    }

    public void setReplaceBlank(boolean isReplaceBlank) {
        this.isReplaceBlank = isReplaceBlank;
    }

    public void drawSparetor(int width, int padingLeft, int PadingRight, int color) {
        isDrawSparetor = true;
    }

    public void drawSparetor() {
        isDrawSparetor = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);// 保留文字的原始绘制
        if (isDrawSparetor) {
            Paint paint = this.getPaint();
            paint.setStrokeWidth(2);
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#FAFBFD"));

            // The separator sits 3 px above the bottom with a 2 px stroke, inset 20 px on each
            // side; on a 300 px wide view it runs from x 20 to 280.
            int top = this.getHeight() - 3;

            canvas.drawLine(20, top, this.getWidth() - 20, top, paint);
        }

        if (isDrawTopFullLine) {
            Paint paint = this.getPaint();
            paint.setStrokeWidth(2);
            paint.setAntiAlias(true);
            paint.setColor(Color.parseColor("#DBDBDB"));
            // y = 1 keeps the 2 px stroke inside the top edge.
            canvas.drawLine(0, 1, this.getWidth(), 1, paint);
        }
    }

    public void cancerlSparetor() {
        isDrawSparetor = false;
    }

}
