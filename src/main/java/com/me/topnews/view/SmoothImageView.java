package com.me.topnews.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

/**
 * An ImageView that grows out of the thumbnail it was opened from: transformIn() animates it from
 * the thumbnail's screen rect (setOriginalInfo) to its own laid-out place, then tells the
 * TransformListener.
 */
public class SmoothImageView extends ImageView {
    public static final int STATE_TRANSFORM_IN = 1;
    public static final int STATE_TRANSFORM_OUT = 2;
    private static final long DURATION = 300;

    /** Told when a transform has ended; mode is STATE_TRANSFORM_IN or STATE_TRANSFORM_OUT. */
    public interface TransformListener {
        void onTransformComplete(int mode);
    }

    private int originalWidth, originalHeight, originalLocationX, originalLocationY;
    private TransformListener transformListener;

    public SmoothImageView(Context context) {
        super(context);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The thumbnail's size and its position on screen. */
    public void setOriginalInfo(int width, int height, int locationX, int locationY) {
        originalWidth = width;
        originalHeight = height;
        originalLocationX = locationX;
        originalLocationY = locationY;
    }

    public void setOnTransformListener(TransformListener listener) {
        transformListener = listener;
    }

    public void transformIn() {
        if (getWidth() == 0 || getHeight() == 0) {
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    animateFromOriginal();
                    return true;
                }
            });
            requestLayout();
        } else {
            animateFromOriginal();
        }
    }

    private void animateFromOriginal() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        float scaleX = getWidth() == 0 ? 1f : (float) originalWidth / getWidth();
        float scaleY = getHeight() == 0 ? 1f : (float) originalHeight / getHeight();
        setPivotX(0);
        setPivotY(0);
        setScaleX(scaleX);
        setScaleY(scaleY);
        setTranslationX(originalLocationX - location[0]);
        setTranslationY(originalLocationY - location[1]);
        animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0)
                .setDuration(DURATION)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animate().setListener(null);
                        if (transformListener != null) {
                            transformListener.onTransformComplete(STATE_TRANSFORM_IN);
                        }
                    }
                })
                .start();
    }
}
