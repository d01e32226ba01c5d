package com.me.topnews.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * An ImageView that shows its picture cropped to a circle.
 */
public class CircleImageView extends KBImageView {

    public CircleImageView(Context context) {
        super(context);
        setImageViewShape(ImageViewShape.CIRCLE);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageViewShape(ImageViewShape.CIRCLE);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setImageViewShape(ImageViewShape.CIRCLE);
    }
}
