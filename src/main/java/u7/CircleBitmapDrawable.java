/*
 * Draws a bitmap clipped to a circle, with a ring border around it. A clamped BitmapShader fills
 * the circle with the image. onBoundsChange recomputes the shader's center-crop matrix and the
 * inner radius whenever the bounds change, so draw only reads the current bounds and radius. Alpha
 * and the color filter are applied to the bitmap paint only, never to the border.
 */
package u7;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleBitmapDrawable extends Drawable{
    private Bitmap bitmap;
    protected BitmapShader bitmapShader;
    protected float radius;
    private int borderWidth;
    protected Paint bitmapPaint;
    protected Paint borderPaint;


    public CircleBitmapDrawable(Bitmap bitmap, int borderWidth, int borderColor){

        this.bitmap = bitmap;
        this.borderWidth = borderWidth;

        // CLAMP stretches edge pixels past the bitmap, but the shader matrix scales the image to
        // cover the bounds, so the edges are cropped rather than shown.
        bitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setShader(bitmapShader);

        // Bitmap 边框
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

    }

    /**
     * Center-crops: it takes the larger scale factor so the bitmap covers the bounds, then shifts
     * the overflowing axis back by half its excess. For example, a 100x50 bitmap in 80x80 bounds
     * gives scale 1.6, width 160 and dx = -(160-80)/2 = -40, plus rect.left.
     */
    public void updateShaderMatrix(){
        Rect rect = getBounds();
        if(rect == null){
            return;
        }
        Matrix matrix = new Matrix();

        float scale = 1f;
        float dx = 0f;
        float dy = 0f;

        float bitmapWidth = bitmap.getWidth();
        float bitmapHeight = bitmap.getHeight();
        float boundsWidth = rect.width();
        float boundsHeight = rect.height();
        float scaleX = boundsWidth / bitmapWidth;
        float scaleY = boundsHeight / bitmapHeight;

        if(scaleX > scaleY){
            scale = scaleX;
            dy = - (scale * bitmapHeight - boundsHeight) / 2f;
        }else {
            scale = scaleY;
            dx = - (scale * bitmapWidth - boundsWidth) / 2f;
        }

        matrix.postScale(scale,scale);
        matrix.postTranslate(dx + rect.left, dy + rect.top);

        bitmapShader.setLocalMatrix(matrix);

    }

    /**
     * Half the shorter side minus the whole border width, so the image ends where the ring's inner
     * edge begins; 100x80 bounds with a 4-pixel border give 36.
     */
    public void updateRadius(){
        Rect rect = getBounds();
        if(rect.width() < rect.height()){
            radius = (float) rect.width() / 2f - borderWidth;
        }else {
            radius = (float) rect.height() / 2f - borderWidth;
        }
    }

    @Override
    public void draw(Canvas canvas) {

        Rect rect = getBounds();

        if(borderPaint != null){
            // The stroke is centered on its radius. (80 - 4) / 2 = 38 with integer division, so a
            // 4-pixel stroke spans 36 to 40 and meets the bitmap circle at 36.
            canvas.drawCircle(rect.exactCenterX(),
                    rect.exactCenterY(),
                    (Math.min(rect.width(), rect.height()) - borderWidth) / 2,
                    borderPaint);
        }

        // The radius stays 0 until onBoundsChange has run at least once.
        canvas.drawCircle(rect.exactCenterX(),
                rect.exactCenterY(),
                radius ,
                bitmapPaint);

    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Both values depend on the bounds, so both must be recomputed on every resize.
        updateShaderMatrix();
        updateRadius();
    }

    @Override
    public void setAlpha(int alpha) {
        bitmapPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        bitmapPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
