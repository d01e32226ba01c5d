/*
 * Container for the comment input that paints a light gray rounded box, with a small upward
 * triangle near its top-left, on a white background. onDraw reapplies the background and padding
 * and draws the shape before the superclass, so the children, drawn after onDraw, sit on top of
 * the bubble. A top padding of three times the 5 dp base keeps the content below the triangle.
 */
package com.me.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import db.DensityUtils;

/**
 * 评论——输入框父布局
 */
public class CommentLinearLayout extends LinearLayout {

    public CommentLinearLayout(Context context) {
        super(context);
        initBackground();
    }

    public CommentLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBackground();
    }
    public CommentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBackground();
    }

    private void drawBubble(Canvas canvas){
        // Padding is reapplied on every draw: 5 dp at the left, right and bottom, and 15 dp at the
        // top.
        int padding = DensityUtils.dpToPx(getContext(),5);
        this.setPadding(padding, padding*3, padding, padding);
        int width = getWidth()-1;
        int height = getHeight();
        // With triangle size t = 10 dp, the apex sits at x = 2t, y = 2 dp, and the base runs from
        // x = 1.5t to 2.5t at y = t, where the rounded box begins.
        int triangleSize = DensityUtils.dpToPx(getContext(),10);
        int margin = triangleSize;
        Path path = new Path();
        path.moveTo(margin+ triangleSize -(float)(triangleSize *0.5),triangleSize);
        path.lineTo(margin+ triangleSize,DensityUtils.dpToPx(getContext(),2));
        path.lineTo(margin+ triangleSize +(float)(triangleSize *0.5), triangleSize);
        path.lineTo(margin+ triangleSize -(float)(triangleSize *0.5),triangleSize);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2);
        paint.setColor(Color.parseColor("#EBEBEB"));
        canvas.drawPath(path,paint);
        // The box is inset by one pixel on each side, and its corners have radius t.
        RectF rectF = new RectF(1,triangleSize,width -1,height-1);
        canvas.drawRoundRect(rectF, triangleSize, triangleSize, paint);
    }

    public void initBackground(){
        // Giving the ViewGroup a background is what makes the framework call onDraw for it at all.
        setBackgroundColor(Color.WHITE);
        postInvalidate();
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        // Requests a redraw so the bubble is repainted around the new child.
        postInvalidate();
    }

    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        setBackgroundColor(Color.WHITE);
        drawBubble(canvas);
        super.onDraw(canvas);
    }
}
