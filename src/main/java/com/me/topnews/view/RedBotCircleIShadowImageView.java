/*
 * Draws a small filled red dot near the top-right corner, on top of whatever KBImageView draws.
 * Two independent flags can each turn the dot on, and it shows while either is set. Each setter
 * stores its flag and calls postInvalidate so the next onDraw picks it up.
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
public class RedBotCircleIShadowImageView extends KBImageView {
    /**
     * This is the side of the dot's bounding square, so it sets the dot's diameter and also its
     * gap below the top edge.
     */
    protected int RedBotRadius = DataTools.dip2px(5);
    private boolean isShowRebot = false;
    private boolean isShowRebotTwo = false;

    public RedBotCircleIShadowImageView(Context context) {
        super(context);
    }

    public RedBotCircleIShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RedBotCircleIShadowImageView(Context context, AttributeSet attrs,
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

        // With RedBotRadius 10 and width 80, the oval spans x 70 to 80 and y 10 to 20, so the dot
        // touches the right edge.
        RectF oval = new RectF(width - RedBotRadius, RedBotRadius, width,
                RedBotRadius + RedBotRadius);
        canvas.drawArc(oval, 0, 360, true, paint);
    }

    public void showRedBot(boolean isShowRebot) {
        this.isShowRebot = isShowRebot;
        postInvalidate();
    }
}
