/*
 * Fills the text view's whole area with the title bar green as a shape with a slanted left edge,
 * then draws the text over it.
 */
package com.me.topnews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.daldavex.norvano.R;

public class TriangleTextView extends ArialTextView {
    public TriangleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TriangleTextView(Context context) {
        super(context);
    }

    public TriangleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TriangleTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        int height = getHeight();
        int width = getWidth();

        Path path = new Path();
        // The slant runs from (height/6, 0) at the top to (0, height) at the bottom; a 60 px high
        // view, for example, starts its top edge at x 10. The other corners lie on the right and
        // bottom edges.
        path.moveTo(height*1/6, 0);//设置让他的起始位置（最开始画的位置）
        path.lineTo(width, 0);//然后来到（第二个位置）
        path.lineTo(width, height);//然后来到（第三个位置）
        path.lineTo(0, height);//然后来到（第四个位置）
        path.lineTo(height*1/6, 0);//回到起始位置，闭合图形
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.title_bar_color_green));

        canvas.drawPath(path, paint);

        // super.onDraw comes last so the text is painted over the green shape; calling it first
        // would let the shape cover the text.
        super.onDraw(canvas);
    }

}
