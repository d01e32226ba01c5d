/*
 * Draws a small filled triangle in the title bar green near the top-left corner of a
 * RelativeLayout, over whatever the layout itself draws.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;
import com.me.topnews.util.DataTools;

public class TriangleRelative extends RelativeLayout {

    public TriangleRelative(Context context) {
        super(context);
    }

    public TriangleRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TriangleRelative(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TriangleRelative(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw runs first, so the triangle is painted on top of the layout's own drawing.
        super.onDraw(canvas);
        Paint paint = new Paint();
        Path path = new Path();
        // The corners are fixed in dp through DataTools.dip2px: (5,6), (8,0) and (13,5). The
        // triangle's size and place therefore do not depend on the view's size, and its tip at y 0
        // touches the top edge.
        path.moveTo(DataTools.dip2px(5), DataTools.dip2px(6));//设置让他的起始位置（最开始画的位置）
        path.lineTo(DataTools.dip2px(8), 0);//然后来到（第二个位置）
        path.lineTo(DataTools.dip2px(13), DataTools.dip2px(5));//然后来到（第三个位置）
        path.lineTo(DataTools.dip2px(5),DataTools.dip2px(6));//回到起始位置，闭合三角形
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.title_bar_color_green));
        canvas.drawPath(path, paint);
    }
}
