/*
 * Fills the lower part of the view with the title bar color. The filled shape is bounded above by
 * a slanted edge running from 80% of the height at the left side to 30% at the right side, and the
 * part above that edge is left undrawn.
 */
package com.me.topnews.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;

import com.daldavex.norvano.R;

public class GuidBackGround extends View {
    public GuidBackGround(Context context) {
        super(context);
    }

    public GuidBackGround(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuidBackGround(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GuidBackGround(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A new Paint is made on each draw, set to fill so that the closed path is painted solid
        // rather than outlined.
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(getResources().getColor(R.color.title_bar_bg_color));


        int width = getWidth();
        int height = getHeight();

        Path path = new Path();
        // Example: for a 400x1000 view the corners are (400,300), (400,1000), (0,1000) and
        // (0,800), and the last lineTo brings the outline back to the start.
        path.moveTo(width, (float) (height * 0.3));
        path.lineTo(width, height);
        path.lineTo(0, height);
        path.lineTo(0, (float) (height * 0.8));
        path.lineTo(width, (float) (height * 0.3));
        canvas.drawPath(path, paint);
    }
}
