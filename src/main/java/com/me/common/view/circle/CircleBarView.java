/*
 * Draws a circular progress ring: a background arc in bgColor, then a gradient-shaded arc whose
 * length is currentAngle, both inside a square inset by half the stroke width. XML attributes set
 * the colors, start and sweep angles, stroke width and a preferred size. onMeasure makes the view
 * square and recomputes arcBounds. Progress can be set directly as a fraction, set as a value out
 * of maxProgress, or animated from zero by ProgressAnimation, whose frames update currentAngle and
 * request a redraw.
 */
package com.me.common.view.circle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.daldavex.norvano.R;

import db.DensityUtils;

public class CircleBarView extends View {
    private static final int[] DEFAULT_COLORS = {-5446073, -12937451};
    private float currentAngle = 0;//当前角度
    private int progressColor;//进度条颜色
    private float startAngle = 0;//开始角度
    private float sweepAngle = 360;//最大角度
    private float offset;
    private float targetProgress;//目标进度
    private float maxProgress;//最大进度数
    private float strokeWidth;//进度条宽度
    private RectF arcBounds;
    private Paint progressPaint;
    private Paint bgPaint;
    private ProgressAnimation progressAnimation;
    private int bgColor;

    public CircleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Attribute indices: 0 size, 1 stroke width, 2 background color, 3 progress color, 4 start
        // angle, 5 sweep angle; the default start of -90 degrees begins the arc at the top.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleBarView);
        progressColor = array.getColor(3, Color.GREEN);
        bgColor = array.getColor(2, Color.GRAY);
        startAngle = array.getFloat(4, -90);
        sweepAngle = array.getFloat(5, 360);
        strokeWidth = array.getDimension(1,
                DensityUtils.dp2px(context, 4));
        // size is only the preferred side passed to measureSize and the gradient height, not the
        // measured size.
        size = (int) array.getDimension(0,
                DensityUtils.dp2px(context, 56));
        array.recycle();
        arcBounds = new RectF();

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);

        // Both gradient endpoints share the same x, so the colors change from top to bottom over
        // size pixels and mirror beyond that.
        Shader gradient = new LinearGradient(strokeWidth / 2, 0, strokeWidth / 2, size, getResources().getColor(R.color.color_09cf54),
                getResources().getColor(R.color.color_03a29e), Shader.TileMode.MIRROR);//纵向渐变
        progressPaint.setShader(gradient);
        progressPaint.setMaskFilter(new BlurMaskFilter(1, BlurMaskFilter.Blur.SOLID));//虚化效果
        progressPaint.setAntiAlias(true);

        bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setColor(bgColor);
        bgPaint.setAntiAlias(true);
        offset = 0;
        // With a maximum of 100, progress values act as percentages until setMaxProgressNum
        // changes it.
        maxProgress = 100;
        progressAnimation = new ProgressAnimation();

        progressPaint.setStrokeWidth(strokeWidth);
        bgPaint.setStrokeWidth(strokeWidth);

    }

    private int size;

    /**
     * EXACTLY takes the given size, AT_MOST caps the default by it, and UNSPECIFIED keeps the
     * default; e.g. a default of 168 with AT_MOST 120 gives 120.
     */
    private int measureSize(int defaultSize, int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int tmpSize = defaultSize;

        switch (specMode) {
            case MeasureSpec.EXACTLY:
                tmpSize = specSize;
                break;

            case MeasureSpec.AT_MOST:
                tmpSize = Math.min(defaultSize, specSize);
                break;

            default:
                break;
        }

        return tmpSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, bgPaint);
        // The remainder keeps the arc within one sweep, e.g. 450 of 360 draws 90; an exact nonzero
        // multiple such as 360 would give 0, so it becomes a full sweep instead.
        float drawSweep = currentAngle % sweepAngle;
        if (drawSweep == 0 && currentAngle != 0) {
            drawSweep = drawSweep + sweepAngle;
        }
        canvas.drawArc(arcBounds, startAngle, drawSweep, false, progressPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = measureSize(size, heightMeasureSpec);
        int width = measureSize(size, widthMeasureSpec);

        // The smaller side is used for both dimensions so the ring stays circular.
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);

        // When the view is narrower than two strokes, the bounds are left unchanged because the
        // inset rectangle would be empty or inverted.
        if (min < 2f * strokeWidth) {
            return;
        }
        // Insetting by half the stroke keeps the stroke inside the view; e.g. a min of 168 and a
        // stroke of 12 give bounds from 6 to 162.
        arcBounds.set(strokeWidth / 2,
                strokeWidth / 2,
                min - strokeWidth / 2,
                min - strokeWidth / 2);
    }

    public void setBgColor(int color) {
        this.bgColor = color;
        bgPaint.setColor(color);
        postInvalidate();
    }

    public void setCurrent(float progress) {
        // progress is a fraction of the sweep: 0.25 with 360 gives 90 degrees, and values above 1
        // wrap in onDraw.
        currentAngle = sweepAngle * progress;
        postInvalidate();
    }

    /**
     * 不需要自动循环的 直接用 数字写进显示
     *
     * @param aniProgress 当前进度值
     */
    public void setCurrentProgressNum(float aniProgress) {
        // E.g. 30 out of 100 with a 360 sweep gives 108 degrees.
        currentAngle = sweepAngle * aniProgress / maxProgress;
        postInvalidate();
    }

    public void setMaxProgressNum(float num) {
        // No redraw happens here; the new maximum applies from the next set call or animation
        // frame.
        this.maxProgress = num;
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
    }

    /**
     * @param progress 需要到达的进度值，带动画的
     * @param duration 动画时长
     */
    public void setProgressNum(float progress, int duration) {
        // The animation always rises from zero to progress over duration milliseconds, not from
        // the angle currently shown.
        progressAnimation.setDuration(duration);
        this.startAnimation(progressAnimation);
        this.targetProgress = progress;
    }

    private TextView textView;

    public void setTextView(TextView tv) {
        this.textView = tv;
    }

    public interface ProgressCallback {

    }

    public class ProgressAnimation extends Animation {
        /**
         * Only CircleBarView creates this, once in init, and reuses it for every setProgressNum.
         */
        private ProgressAnimation() {
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // Each frame sets currentAngle; a target of 50 of 100 at interpolated time 0.5 gives
            // 90°.
            currentAngle = interpolatedTime * sweepAngle * targetProgress / maxProgress;
            postInvalidate();
            // resolveCallback is consulted only once a TextView has been set.
            if (textView != null) {
                resolveCallback();
            }
        }
    }

    // 没有设置回调，始终返回null
    private ProgressCallback resolveCallback() {
        return null;
    }

}
