/*
 * Draws a speech bubble behind a RelativeLayout: a rounded rectangle in fillPaint's color with a
 * triangular arrow below it pointing down, and the layout's children on top. Radius, arrow width
 * and arrow position come from XML or the setters. Any of them left at zero is replaced in onDraw
 * by 5dp, 10dp and 50dp respectively.
 */
package com.me.common.view.arrow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;

public class ArrowRelativeLayout extends RelativeLayout {

    private Paint fillPaint;

    //箭头下边的宽度
    private float arrowWidth;
    //箭头指在哪
    private float arrowInWidth;

    // 圆角大小
    private float radius;
    /**
     * A bgColor of 0 from XML falls back to white for the paint, but setBgColor applies 0 as
     * given, which makes the bubble transparent.
     */
    private int bgColor;
    private Path arrowPath;
    private RectF bounds;

    public ArrowRelativeLayout(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public ArrowRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public ArrowRelativeLayout(Context context, AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attr) {

        TypedArray array = context.obtainStyledAttributes(attr,
                R.styleable.ArrowRelativeLayout);
        // Styleable index 0 is arrowInWidth, 1 radius, 2 arrowWidth and 3 the background color;
        // each defaults to zero, or white for the color, when absent.
        radius = array.getDimension(1, 0f);
        arrowWidth = array.getDimension(2,
                0f);
        arrowInWidth = array.getDimension(
                0, 0);
        bgColor = array.getColor(3, 0xffffffff);
        array.recycle();

        fillPaint = new Paint();
        fillPaint.setColor(bgColor != 0 ? bgColor : 0xffffffff);
        fillPaint.setAntiAlias(true);

        arrowPath = new Path();
        arrowPath.setFillType(Path.FillType.EVEN_ODD);
        bounds = new RectF();
        // A ViewGroup skips onDraw unless told otherwise, and the bubble paints itself there.
        setWillNotDraw(false);

    }


    @Override
    protected void onDraw(Canvas canvas) {

        if (radius == 0) {
            radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                    this.getResources().getDisplayMetrics());
        }

        if (arrowWidth == 0) {
            arrowWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    this.getResources().getDisplayMetrics());
        }

        // The arrow is two thirds of its width tall, in whole pixels, and the same height is cut
        // from the top and bottom of the body; arrowWidth 30 gives h 20 and a body from y 20 to
        // height - 20.
        int h = (int) arrowWidth * 2 / 3;
        int w = getWidth();

        bounds.set(0, h, w, getHeight() - h);
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);

        if (arrowInWidth == 0) {
            arrowInWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                    this.getResources().getDisplayMetrics());
        }

        // The tip sits at half of arrowInWidth, capped by the view width: 150px on a 400px view
        // gives x 75, and on a 100px view x 50.
        float x = arrowInWidth;
        if (w < x) {
            x = w;
        }
        // 取整后整除
        x = (int) x / 2;

        // 清除上次绘制的箭头，避免奇偶填充时重叠抵消
        arrowPath.reset();
        // The triangle's base lies on the body's bottom edge, centered on x, with its tip at the
        // bottom of the view.
        arrowPath.moveTo(x - arrowWidth / 2, getHeight() - h);
        arrowPath.lineTo(x, getHeight());
        arrowPath.lineTo(x + arrowWidth / 2, getHeight() - h);
        arrowPath.lineTo(x - arrowWidth / 2, getHeight() - h);
        arrowPath.close();

        canvas.drawPath(arrowPath, fillPaint);

        // Children are drawn after onDraw, so they appear over the bubble.
        super.onDraw(canvas);
    }

    /**
     * Each setter stores the value and redraws; a zero radius, arrowWidth or arrowInWidth is
     * replaced by its default on the next draw.
     */
    public void setArrowInWidth(float arrowInWidth) {
        this.arrowInWidth = arrowInWidth;
        invalidate();
    }

    public void setArrowWidth(float arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        if (fillPaint != null) {
            fillPaint.setColor(bgColor);
        }
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

}
