package com.me.common.view.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture shown as a circle or a rectangle, with an optional border and an optional shadow
 * around it.
 */
public class KBImageView extends AppCompatImageView {

    public enum ImageViewShape {CIRCLE, RECTANGLE}

    private ImageViewShape shape = ImageViewShape.CIRCLE;
    private boolean borderVisible;
    private float borderWidth;
    private boolean shadowVisible;
    private float shadowRadius;
    private int shadowColor = Color.BLACK;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public KBImageView(Context context) {
        this(context, null);
    }

    public KBImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        // Shadows on a paint need a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setImageViewShape(ImageViewShape shape) {
        this.shape = shape;
        invalidate();
    }

    public void setBorderVisible(boolean visible) {
        borderVisible = visible;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    public void setShadowRadius(float radius) {
        shadowRadius = radius;
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = (shadowVisible ? shadowRadius : 0) + (borderVisible ? borderWidth / 2f : 0);
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        clip.reset();
        if (shape == ImageViewShape.CIRCLE) {
            clip.addCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width(), bounds.height()) / 2f, Path.Direction.CW);
        } else {
            clip.addRect(bounds, Path.Direction.CW);
        }
        if (borderVisible || shadowVisible) {
            borderPaint.setStrokeWidth(borderVisible ? borderWidth : 0.5f);
            if (shadowVisible) {
                borderPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            } else {
                borderPaint.clearShadowLayer();
            }
            canvas.drawPath(clip, borderPaint);
        }
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderVisible) {
            borderPaint.clearShadowLayer();
            canvas.drawPath(clip, borderPaint);
        }
    }
}
