package com.me.common.view.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An image view clipped to a circle, for avatars.
 */
public class CircularImageView extends KBImageView {

    public CircularImageView(Context context) {
        super(context);
        setImageViewShape(ImageViewShape.CIRCLE);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageViewShape(ImageViewShape.CIRCLE);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImageViewShape(ImageViewShape.CIRCLE);
    }
}
