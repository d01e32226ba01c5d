/*
 * Draws a horizontally centred row of circular dots, one per page, with the current page in the
 * active colour and the others in the inactive colour. The carousel pushes the page count and the
 * current index through the CarouselIndicator methods, and each of these triggers a redraw.
 * Positions are recomputed from the view size on every draw, so a resize needs no extra handling.
 */
package com.me.common.view.vp;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.daldavex.norvano.R;
import db.DensityUtils;

import utils.ResourceUtils;

/**
 * 水平居中显示的圆形小点的指示器
 */
public class HorizontalDotCarouselIndicator extends View implements CarouselViewPager.CarouselIndicator {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pageCount;
    private int currentPage = 0;
    private float dotsStartX;
    private int dotRadius = DensityUtils.dpToPx(getContext(), 5.0F);
    private int dotSpacing = DensityUtils.dpToPx(getContext(), 10.0F);
    private float dotY;

    @ColorInt
    private int inactiveColor = ResourceUtils.getColor(R.color.gray);

    @ColorInt
    private int activeColor = ResourceUtils.getColor(R.color.colorPrimary);

    public HorizontalDotCarouselIndicator(Context context) {
        super(context);
    }

    public HorizontalDotCarouselIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalDotCarouselIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void updateDotPositions() {
        // 计算所有点的总宽度点的直径加间隔宽度
        int totalWidth = pageCount * (dotRadius * 2) + (pageCount - 1) * dotSpacing;
        dotsStartX = (float) getWidth() / 2 - (float) totalWidth / 2;
        dotY = (float) getHeight() / 2 - (float) dotRadius / 2;
    }

    private void drawDot(Canvas canvas, int dotIndex) {
        // 计算每个点的水平起始X坐标
        float x = dotsStartX + (dotIndex * (dotRadius * 2 + dotSpacing));
        // 设置点的颜色,当前页设置为激活态
        if (dotIndex == currentPage) {
            paint.setColor(activeColor);
        } else {
            paint.setColor(inactiveColor);
        }
        // 绘制点
        canvas.drawCircle(x + dotRadius, dotY + dotRadius, dotRadius,
                paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 更新点的位置
        updateDotPositions();
        // 绘制每个点
        for (int i = 0; i < pageCount; i++) {
            drawDot(canvas, i);
        }
    }

    @Override
    public void onPageSelected(int pageIndex) {
        // 页面选择时更新当前页面
        currentPage = pageIndex;
        // 重新绘制
        invalidate();
    }

    @Override
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        invalidate();
    }
}
