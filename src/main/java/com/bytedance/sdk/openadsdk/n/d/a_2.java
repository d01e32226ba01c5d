/*
 * Loads an image for an info object at a given size, scale type and cache key, and reports the
 * outcome to a c_2 callback. One call chain builds the request. Its transformer can post-process
 * the bitmap, and its listener forwards success and failure to the protected a overloads, which
 * subclasses may override.
 */
package com.bytedance.sdk.openadsdk.n.d;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.core.f0.q_2;
import com.bytedance.sdk.openadsdk.core.o_2;
import com.bytedance.sdk.openadsdk.h.d_2;
import com.bytedance.sdk.openadsdk.utils.b0_2;

import java.util.Map;

import imageloader.BitmapTransformer;
import imageloader.DeviceUtils;
import imageloader.LoadListener;
import imaging.BitmapProcessor;

public class a_2 {
    // The base implementation throws; subclasses override it.
    protected void a() {
        throw null;
    }

    /**
     * Three callbacks: the image with its source, the error details, and a completion call that
     * follows success handling.
     */
    public interface c_2 {
        void a(String source, b_2 image);

        void a(int code, String message, Throwable error);

        void a();
    }

    public void a(com.bytedance.sdk.openadsdk.n.a_2 imageInfo, final c_2 listener, int width, int height, ImageView.ScaleType scaleType, String key, final int effectLevel, q_2 adMeta) {
        // The boolean flag is true only for a non-empty key.
        d_2.a(imageInfo.a).a(imageInfo.b).b(width).a(height).d(b0_2.g(o_2.a())).c(b0_2.i(o_2.a())).b(key).f(Bitmap.Config.RGB_565).e(scaleType).a(!TextUtils.isEmpty(key)).g(new BitmapTransformer() {
            @Override
            public Bitmap transform(Bitmap bitmap) {
                int level = effectLevel;
                // A level of 0 or below returns the bitmap as it is, while a level of 3 passes it
                // to BitmapProcessor with level 3.
                return level <= 0 ? bitmap : BitmapProcessor.process(o_2.a(), bitmap, level);
            }
        }).b(new com.bytedance.sdk.openadsdk.h.b_2(adMeta, imageInfo.a, new LoadListener() {
            @Override
            public void onSuccess(DeviceUtils result) {
                a_2.this.a(result, listener);
            }

            @Override
            public void onFailure(int code, String message, Throwable error) {
                a_2.this.a(code, message, error, listener);
            }
        }));
        a();
    }

    protected void a(DeviceUtils result, c_2 listener) {
        if (listener != null) {
            Object content = result.getResult();
            int imageSize = a(result);
            if (content instanceof byte[]) {
                listener.a(result.getSource(), new b_2((byte[]) content, imageSize));
            } else if (content instanceof Bitmap) {
                listener.a(result.getSource(), new b_2((Bitmap) content, result.getSecondaryResult() instanceof Bitmap ? (Bitmap) result.getSecondaryResult() : null, imageSize));
            } else {
                // A payload that is neither byte[] nor Bitmap reports code 0 with no throwable.
                listener.a(0, "not bitmap or gif result!", null);
            }
        }
        // This runs after either branch above, so the completion call also follows the error
        // reported by this method.
        if (listener != null) {
            listener.a();
        }
    }

    /**
     * Reads the Integer stored under "image_size" in the result's extras, so a stored 2048 gives
     * 2048; missing extras, a missing key or a value of another type all give 0.
     */
    private int a(DeviceUtils result) {
        Map extras = result.getExtras();
        if (extras != null) {
            Object obj = extras.get("image_size");
            if (obj != null && (obj instanceof Integer)) {
                return ((Integer) obj).intValue();
            }
            return 0;
        }
        return 0;
    }

    /**
     * A failure reaches only the error callback, and the completion call is not made.
     */
    protected void a(int code, String message, Throwable error, c_2 listener) {
        if (listener != null) {
            listener.a(code, message, error);
        }
    }
}
