/*
 * Draws a filled red dot at the top-right corner over the CircleImageView image. It shows while
 * either of two flags is set. showRedBot and setShowRebotTwo each store a flag and post a redraw
 * instead of drawing directly.
 */
package com.me.topnews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.me.topnews.util.DataTools;

// 带阴影的红点
public class RedBotCircleImageView extends CircleImageView {
    /**
     * The dot's bounding square has this side length, so it is the dot's diameter; the dot also
     * sits this far below the top edge.
     */
    protected int RedBotRadius = DataTools.dip2px(5);
    private boolean isShowRebot = false;
    private boolean isShowRebotTwo = false;

    public RedBotCircleImageView(Context context) {
        super(context);
    }

    public RedBotCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedBotCircleImageView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isShowRebotTwo() {
        return isShowRebotTwo;
    }

    public void setShowRebotTwo(boolean isShowRebotTwo) {
        this.isShowRebotTwo = isShowRebotTwo;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isShowRebot || isShowRebotTwo) {
            ondrawRedBot(canvas);
        }
    }

    private void ondrawRedBot(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);

        int width = getWidth();

        // The oval hugs the right edge; for example, width 120 and RedBotRadius 10 give x 110 to
        // 120 and y 10 to 20.
        RectF oval = new RectF(width - RedBotRadius, RedBotRadius, width,
                RedBotRadius + RedBotRadius);
        canvas.drawArc(oval, 0, 360, true, paint);
    }

    public void showRedBot(boolean isShowRebot) {
        this.isShowRebot = isShowRebot;
        postInvalidate();
    }
}
