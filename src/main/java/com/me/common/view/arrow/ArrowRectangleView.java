/*
 * Draws a bubble: a rounded rectangle filled with fillColor, a triangular arrow and, when
 * shadowSize is positive, an outer blurred border in borderColor, with the children stacked in one
 * column inside. onMeasure sizes the view from its children plus topOffset, cornerRadius, padding
 * and shadowSize. onLayout places each child below topOffset + cornerRadius/2. dispatchDraw paints
 * the shape and then draws the children over it. setArrowPosition moves the arrow at runtime and
 * schedules a redraw.
 */
package com.me.common.view.arrow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.daldavex.norvano.R;

public class ArrowRectangleView extends ViewGroup {

    /**
     * Pixel size of the blur border; 0 disables the border and also removes the right and bottom
     * shadow insets used in measure, layout and drawing.
     */
    private int shadowSize = 0;
    private int borderColor;

    //以下几个参数的单位均为像素.
    private int topOffset;//距ParentView顶部的距离
    private int cornerRadius;//矩形圆角半径

    /**
     * 箭头参数
     */
    private int arrowWidth = 2;
    /**
     * false puts the arrow on the bottom edge pointing down; true puts it at the top pointing up,
     * as dispatchDraw shows.
     */
    private boolean arrowBelow = false;
    /**
     * false measures arrowX from the right edge to the arrow's right side; true measures it from
     * the left edge to the arrow's left side.
     */
    private boolean arrowOnRight = false;
    private int arrowX;

    /**
     * 矩形填充色
     */
    private int fillColor;

    public ArrowRectangleView(Context context) {
        super(context);
    }

    public ArrowRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
    }

    public ArrowRectangleView(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void readAttributes(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.ArrowRectangleView, defStyleAttr, 0);
        // Only attributes set in XML are visited; indices 0 to 6 map to topOffset, arrowX,
        // arrowWidth, fillColor, cornerRadius, borderColor and shadowSize, and unset ones keep the
        // field defaults.
        for (int i = 0; i < array.getIndexCount(); ++i) {
            int attr = array.getIndex(i);
            switch (attr) {
                case 0:
                    topOffset = array.getDimensionPixelSize(attr, topOffset);
                    break;
                case 1:
                    arrowX = array.getDimensionPixelSize(attr, arrowX);
                    break;
                case 2:
                    arrowWidth = array.getDimensionPixelSize(attr, arrowWidth);
                    break;
                case 3:
                    fillColor = array.getColor(attr, fillColor);
                    break;
                case 4:
                    cornerRadius = array.getDimensionPixelSize(attr, cornerRadius);
                    break;
                case 5:
                    borderColor = array.getColor(attr, borderColor);
                    break;
                case 6:
                    shadowSize = array.getDimensionPixelSize(attr, shadowSize);
                    break;
                default:
                    break;
            }
        }
        array.recycle();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //对硬件加速的Path相关处理
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        //绘制矩形和箭头
        Paint paint = new Paint();
        // The view is switched to a software layer above because the BlurMaskFilter used for the
        // border is not applied under hardware acceleration.
        paint.setAntiAlias(true);
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);

        // DST_OVER paints underneath what the layer already holds, so the shape fills in behind
        // existing pixels instead of covering them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));

        paint.setColor(fillColor);
        // The body spans from topOffset down to height - shadowSize - topOffset, which leaves a
        // topOffset band at the top and bottom for the arrow.
        RectF rectF = new RectF(0, topOffset, getMeasuredWidth() - shadowSize,
                getMeasuredHeight() - shadowSize - topOffset);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        Path path = new Path();
        // Example: width 300, arrowX 20 and arrowWidth 16 give lineX 264, a base from 264 to 280
        // and the tip at 272; arrowWidth / 2 is integer division.
        int lineX = getMeasuredWidth() - arrowX - arrowWidth;
        if (arrowOnRight) {
            lineX = arrowX;
        }
        int lineY = topOffset;
        int lineY2 = 0;
        // Default case: the base sits at height - topOffset and the tip at the bottom edge, so
        // topOffset is the arrow's height; with arrowBelow the base is at topOffset and the tip at
        // y 0.
        if (!arrowBelow) {
            lineY = getMeasuredHeight() - topOffset;
            lineY2 = getMeasuredHeight();
        }
        path.moveTo(lineX, lineY);
        path.lineTo(lineX + arrowWidth, lineY);
        path.lineTo(lineX + arrowWidth / 2, lineY2);
        path.close();
        canvas.drawPath(path, paint);

        //绘制边框
        if (shadowSize > 0) {
            // OUTER blur paints only outside the rectangle's edge, and that edge is inset by
            // shadowSize on the left and top so the glow stays inside the view.
            paint.setMaskFilter(new BlurMaskFilter(shadowSize, BlurMaskFilter.Blur.OUTER));
            paint.setColor(borderColor);
            RectF rectF3 = new RectF(shadowSize, topOffset + shadowSize,
                    getMeasuredWidth() - shadowSize, getMeasuredHeight() - shadowSize);
            canvas.drawRoundRect(rectF3, cornerRadius, cornerRadius, paint);
        }
        // Children are drawn last, over the bubble.
        super.dispatchDraw(canvas);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Returns MarginLayoutParams so XML children carry the margins that onMeasure casts to and
        // reads.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childNum = getChildCount();
        // Rows start half a corner radius below topOffset and span from x 0 to the width minus
        // cornerRadius/2 and shadowSize; for example, width 200, radius 20 and shadow 4 give a
        // right edge of 186.
        int top = topOffset + cornerRadius / 2;
        for (int x = 0; x < childNum; ++x) {
            View v = getChildAt(x);
            // Each child's top is its index times its own measured height, so rows stack without
            // gaps or overlap only when all children are equally tall; margins are not applied
            // here.
            int top2 = top + x * v.getMeasuredHeight();
            int bottom = top2 + v.getMeasuredHeight();
            v.layout(0, top2, r - l - cornerRadius / 2 - shadowSize, bottom);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childNum = getChildCount();
        // Example: topOffset 10, cornerRadius 8, two visible 40px children with no margins or
        // padding, and shadowSize 4 measure to 10 + 8 + 80 + 4 = 102.
        int height = topOffset + cornerRadius;
        int width = 0;
        for (int x = 0; x < childNum; ++x) {
            View childView = getChildAt(x);
            MarginLayoutParams layoutParams = (MarginLayoutParams) childView
                    .getLayoutParams();
            // GONE children are neither measured nor counted in width or height.
            if (childView.getVisibility() != GONE) {
                measureChild(childView, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, childView.getMeasuredWidth()
                        + layoutParams.leftMargin + layoutParams.rightMargin);
                height += childView.getMeasuredHeight()
                        + layoutParams.topMargin + layoutParams.bottomMargin;
            }
        }
        width += getPaddingLeft() + getPaddingRight() + shadowSize;
        height += getPaddingTop() + getPaddingBottom() + shadowSize;
        // The result ignores the incoming spec modes and sizes, so the view always takes the wrap
        // size of its children.
        setMeasuredDimension(width, height);
    }

    public void setArrowPosition(boolean arrowBelow, boolean arrowOnRight,
                                 int arrowX) {
        this.arrowBelow = arrowBelow;
        this.arrowOnRight = arrowOnRight;
        this.arrowX = arrowX;
        // postInvalidate lets this be called off the UI thread; the arrow moves on the next draw.
        postInvalidate();
    }
}
