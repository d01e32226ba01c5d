/*
 * Draws a circle in one color, sized to the shorter side of its bounds. It is filled when no
 * border width is set; otherwise it is a ring with an optional inner fill in fillColor. applyColor
 * multiplies each color's own alpha by the drawable's alpha. A single Paint is restyled on each
 * draw call.
 */
package u7;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class CircleColorDrawable extends Drawable{
    /**
     * -1 means unset, so the getters fall back to Drawable's default intrinsic size.
     */
    private int intrinsicWidth = -1;
    private int intrinsicHeight = -1;
    private int color;
    protected Paint paint;
    private int borderWidth;
    private int fillColor;
    /**
     * Drawable-wide alpha from 0 to 255, combined with each color's own alpha in applyColor.
     */
    private int alpha = 0xFF;
    public CircleColorDrawable(int color){
        this.color = color;
        paint = new Paint();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rect = getBounds();
        paint.setAntiAlias(true);
        applyColor(color);

        // The shorter side is the diameter: 100x60 bounds give 60, so the outer radius scale is
        // 30.
        float  width = rect.width() < rect.height()?rect.width():rect.height();

        float scale = width /2;
        float radius = scale;

        // The ring is stroked at scale - borderWidth/2, so its outer edge touches the bounds;
        // borderWidth/2 is integer division, so a border of 5 gives 2. The inner fill uses scale -
        // borderWidth to reach the ring's inner edge, and a fillColor of 0 skips it.
        if (borderWidth>0){
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            radius = scale - borderWidth/2;
            canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), radius, paint);
            if (fillColor!=0) {
                paint.setStyle(Paint.Style.FILL);
                applyColor(fillColor);
                radius = scale - borderWidth ;
                canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), radius,
                        paint);
            }
        }else{
            applyColor(color);
            canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), radius,
                    paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        if(intrinsicHeight == -1){
            return super.getIntrinsicHeight();
        }else{
            return intrinsicHeight;
        }
    }

    @Override
    public int getIntrinsicWidth() {
        if(intrinsicWidth == -1){
            return super.getIntrinsicWidth();
        }else{
            return intrinsicWidth;
        }
    }

    @Override
    protected void onBoundsChange(Rect rect) {

        super.onBoundsChange(rect);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        // Only lasts until the next draw, where applyColor resets the paint alpha from the stored
        // field.
        paint.setAlpha(alpha);
    }

    private void applyColor(int c) {
        paint.setColor(c);
        // A color alpha of 200 with drawable alpha 128 gives 200*128/255 = 100 after integer
        // division.
        paint.setAlpha(Color.alpha(c) * alpha / 255);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
