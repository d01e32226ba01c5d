package com.me.common.view.imageview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view drawn as a rectangle or clipped to a circle.
 */
public class KBImageView extends AppCompatImageView {

    public enum ImageViewShape {
        RECTANGLE, CIRCLE
    }

    private static final ViewOutlineProvider CIRCLE_OUTLINE = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setOval(0, 0, view.getWidth(), view.getHeight());
        }
    };

    public KBImageView(Context context) {
        super(context);
    }

    public KBImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KBImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setImageViewShape(ImageViewShape shape) {
        boolean circle = shape == ImageViewShape.CIRCLE;
        setOutlineProvider(circle ? CIRCLE_OUTLINE : ViewOutlineProvider.BACKGROUND);
        setClipToOutline(circle);
    }
}
