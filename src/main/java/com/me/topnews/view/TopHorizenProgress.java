/*
 * Horizontal bar that fills its width from the left in proportion to a progress from 0 to 100, in
 * a color that can be set. setProgress stores the value and requests a redraw; setColor and reset
 * only store their value, which shows at the next draw.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class TopHorizenProgress extends View {

    private float progress = 0;
    private String color = null;

    public TopHorizenProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TopHorizenProgress(Context context) {
        super(context);
    }

    public TopHorizenProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TopHorizenProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    public void reset() {
        progress = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        if (TextUtils.isEmpty(color)) {
            // A null or empty color falls back to the default green; a string Color.parseColor
            // cannot read throws IllegalArgumentException while drawing.
            paint.setColor(Color.parseColor("#3D921F"));
        } else {
            paint.setColor(Color.parseColor(color));
        }

        // The line runs along y 0, so a stroke of twice the height reaches one height below it and
        // covers the whole view.
        paint.setStrokeWidth(getHeight()*2);
        paint.setStyle(Paint.Style.FILL);

        // For example, width 400 at progress 25 draws to x 100.
        canvas.drawLine(0, 0, getWidth() * progress / 100, 0, paint);

    }
}
