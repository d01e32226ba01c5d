package com.me.common.util;

import android.text.TextUtils;
import android.widget.ImageView;

import emoticon.FaceResolver;

/**
 * Shows a comment's picture in an image view: a sticker token such as "[face=Marah]" shows the
 * sticker drawable, anything else is loaded as a picture link.
 */
public final class ImageViewBinder {

    private ImageViewBinder() {
    }

    public static void bindImageOrFace(String picOrFace, ImageView imageView) {
        if (imageView == null || TextUtils.isEmpty(picOrFace)) {
            return;
        }
        int faceResId = FaceResolver.resolveFaceId(picOrFace);
        if (faceResId != 0) {
            imageView.setImageResource(faceResId);
        } else {
            ImageLoader.getInstance().loadImage(imageView.getContext(), picOrFace, imageView);
        }
    }
}
