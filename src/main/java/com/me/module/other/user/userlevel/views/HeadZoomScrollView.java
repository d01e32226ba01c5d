package com.me.module.other.user.userlevel.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

/**
 * A scroll view whose header picture grows when the content is pulled down at the top, and
 * springs back when released.
 */
public class HeadZoomScrollView extends NestedScrollView {

    /** How much of the finger movement becomes extra picture height. */
    private static final float ZOOM_RATIO = 0.4f;
    /** The picture grows to at most this many times its height. */
    private static final float MAX_SCALE = 2f;

    private View zoomView;
    private int zoomViewWidth;
    private int zoomViewHeight;
    private boolean scaling;
    private float firstY;

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The header picture to zoom. */
    public void setImageView(View zoomView) {
        this.zoomView = zoomView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (zoomView == null) {
            return super.onTouchEvent(ev);
        }
        if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            zoomViewWidth = zoomView.getMeasuredWidth();
            zoomViewHeight = zoomView.getMeasuredHeight();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!scaling) {
                    if (getScrollY() == 0) {
                        firstY = ev.getY();
                    } else {
                        break;
                    }
                }
                int distance = (int) ((ev.getY() - firstY) * ZOOM_RATIO);
                if (distance < 0) {
                    break;
                }
                scaling = true;
                setZoom(distance);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scaling) {
                    scaling = false;
                    springBack();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void setZoom(float distance) {
        if (zoomViewWidth <= 0 || zoomViewHeight <= 0) {
            return;
        }
        float height = Math.min(zoomViewHeight + distance, zoomViewHeight * MAX_SCALE);
        float scale = height / zoomViewHeight;
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.width = (int) (zoomViewWidth * scale);
        lp.height = (int) height;
        if (lp instanceof MarginLayoutParams) {
            ((MarginLayoutParams) lp).setMargins(-(lp.width - zoomViewWidth) / 2, 0, 0, 0);
        }
        zoomView.setLayoutParams(lp);
    }

    private void springBack() {
        final float distance = zoomView.getMeasuredHeight() - zoomViewHeight;
        ValueAnimator animator = ValueAnimator.ofFloat(distance, 0f).setDuration((long) (distance * 0.7));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoom((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
