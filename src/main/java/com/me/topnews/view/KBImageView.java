package com.me.topnews.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that draws its picture as a circle or a rectangle, with an optional border and
 * drop shadow around it.
 */
public class KBImageView extends ImageView {

    public enum ImageViewShape {
        CIRCLE, RECTANGLE
    }

    private ImageViewShape shape = ImageViewShape.CIRCLE;
    private boolean borderVisible = false;
    private float borderWidth = 0;
    private int borderColor = Color.WHITE;
    private boolean shadowVisible = false;
    private float shadowRadius = 0;
    private int shadowColor = Color.BLACK;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix shaderMatrix = new Matrix();
    private final RectF rect = new RectF();

    public KBImageView(Context context) {
        super(context);
        init();
    }

    public KBImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KBImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Software layer, so the shadow layer is drawn.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setImageViewShape(ImageViewShape shape) {
        this.shape = shape;
        invalidate();
    }

    public void setBorderVisible(boolean visible) {
        this.borderVisible = visible;
        invalidate();
    }

    public void setBorderWidth(float width) {
        this.borderWidth = width;
        invalidate();
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        invalidate();
    }

    public void setShadowVisible(boolean visible) {
        this.shadowVisible = visible;
        invalidate();
    }

    public void setShadowRadius(float radius) {
        this.shadowRadius = radius;
        invalidate();
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
        invalidate();
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth(), h = drawable.getIntrinsicHeight();
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        Bitmap bitmap = drawable == null ? null : toBitmap(drawable);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        float inset = (shadowVisible ? shadowRadius : 0) + (borderVisible ? borderWidth / 2f : 0);
        rect.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        if (shape == ImageViewShape.CIRCLE) {
            float d = Math.min(rect.width(), rect.height());
            float cx = rect.centerX(), cy = rect.centerY();
            rect.set(cx - d / 2f, cy - d / 2f, cx + d / 2f, cy + d / 2f);
        }

        // Center-crop the picture into the rect.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = Math.max(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
        shaderMatrix.setScale(scale, scale);
        shaderMatrix.postTranslate(rect.centerX() - bitmap.getWidth() * scale / 2f,
                rect.centerY() - bitmap.getHeight() * scale / 2f);
        shader.setLocalMatrix(shaderMatrix);
        bitmapPaint.setShader(shader);
        if (shadowVisible && shadowRadius > 0) {
            bitmapPaint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
        } else {
            bitmapPaint.clearShadowLayer();
        }

        if (shape == ImageViewShape.CIRCLE) {
            canvas.drawOval(rect, bitmapPaint);
        } else {
            canvas.drawRect(rect, bitmapPaint);
        }
        if (borderVisible && borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            if (shape == ImageViewShape.CIRCLE) {
                canvas.drawOval(rect, borderPaint);
            } else {
                canvas.drawRect(rect, borderPaint);
            }
        }
    }
}
