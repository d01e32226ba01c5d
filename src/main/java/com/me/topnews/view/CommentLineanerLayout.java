/*
 * Draws a light gray speech bubble behind a LinearLayout's children: a small triangle pointing up
 * near the top-left corner, sitting on a rounded rectangle that fills the rest of the view. Every
 * constructor calls View() to give the layout a white background and request a redraw. Each onDraw
 * call then paints the bubble through drawShap before the default drawing runs. drawShap also
 * resets the padding on each draw, so the children are laid out inside the rectangle and below the
 * triangle.
 */
package com.me.topnews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.me.topnews.util.DataTools;

public class CommentLineanerLayout extends LinearLayout {
    public CommentLineanerLayout(Context context) {
        super(context);
        View();
    }


    public CommentLineanerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View();
    }


    public CommentLineanerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CommentLineanerLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View();
    }

    /**
     * Sets a white background. A non-null background also makes Android call onDraw on this
     * ViewGroup, and drawShap runs from onDraw. postInvalidate asks for a redraw and can be called
     * from any thread.
     */
    public void View() {
        setBackgroundColor(Color.WHITE);
        postInvalidate();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        setBackgroundColor(Color.WHITE);
        drawShap(canvas);
        // The bubble is drawn before super.onDraw, and children are drawn after onDraw, so all of
        // them appear on top of the shape.
        super.onDraw(canvas);
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // Only this one-argument overload asks for a redraw. The indexed overload below only adds
        // the child.
        postInvalidate();
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
    }

    // 画图
    private void drawShap(Canvas canvas) {
        int tempPadding = DataTools.dip2px(getContext(), 5);

        // Padding is 5 dp on the left, right and bottom and 15 dp on top, so children start below
        // the triangle.
        setPadding(tempPadding, 3*tempPadding, tempPadding,
                tempPadding);

        int maxWidth = getWidth() - 1;
        int maxHeight = getHeight();


        // The radius gives both the corner radius and the triangle's position. With a radius of 30
        // px, the base runs from x=45 to x=75 at y=30 and the apex is at x=60. The rectangle also
        // starts at y=30, so the triangle sits on its top edge.
        int radius = DataTools.dip2px(getContext(), 10);

        // 绘制三角形
        Path path = new Path();
        path.moveTo((float) (radius + radius - radius * 0.5), radius);
        path.lineTo(radius + radius, DataTools.dip2px(2));
        path.lineTo((float) (radius + radius + radius * 0.5), radius);
        path.lineTo((float) (radius + radius - radius * 0.5), radius);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#EBEBEB"));
        canvas.drawPath(path, paint);



        // 绘制圆角矩形
        RectF rectF = new RectF(1,
                radius, maxWidth - 1, maxHeight - 1);
        // The rectangle is inset 1 px on the left, right and bottom. It uses the same fill paint
        // and color as the triangle.
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }
}
