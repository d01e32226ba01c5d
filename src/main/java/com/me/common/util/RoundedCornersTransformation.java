/*
 * Glide bitmap transformation that center-crops an image to the requested size and then redraws it
 * with rounded corners of a fixed radius. The radius is given in dp and kept in pixels. That pixel
 * value feeds the drawing, the disk cache key, equals and hashCode, so Glide keeps results for
 * different radii apart.
 */
package com.me.common.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 自定义圆角图片bitmap处理
 *
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    // 圆角半径（像素），每个实例各自保存
    private float radiusPx;

    private final String transformationId = "com.bumptech.glide.transformation.FillSpace";

    private final byte[] idBytes = transformationId.getBytes(com.bumptech.glide.load.Key.CHARSET);

    public RoundedCornersTransformation() {
        this(5);
    }

    public RoundedCornersTransformation(int radiusPx) {
        super();
        // Converts dp to pixels with the system display density: the default of 5 on a 3.0-density
        // screen gives 15 px.
        this.radiusPx = Resources.getSystem().getDisplayMetrics().density * radiusPx;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        // The radius is cast to int and written as 4 big-endian bytes after the id bytes, so a 15
        // px radius adds 0, 0, 0, 15.
        messageDigest.update(ByteBuffer.allocate(4).putInt((int)radiusPx).array());
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        bitmap = applyRoundedCorners(pool, bitmap);
        return bitmap;
    }

    private Bitmap applyRoundedCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // Reuses a pooled ARGB_8888 bitmap of the cropped size when one is available, otherwise
        // allocates one; ARGB_8888 keeps the alpha channel the corners need.
        Bitmap resultBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (resultBitmap == null) {
            resultBitmap =Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        // The shader fills the round rect with the cropped image's pixels, so only the area inside
        // the curved corners is drawn.
        paint.setShader(new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());

        canvas.drawRoundRect(rectF, radiusPx, radiusPx, paint);

        return resultBitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation &&
                radiusPx == ((RoundedCornersTransformation) o).radiusPx;
    }

    @Override
    public int hashCode() {
        return com.bumptech.glide.util.Util.hashCode(1283852444, com.bumptech.glide.util.Util.hashCode(radiusPx));
    }
}
