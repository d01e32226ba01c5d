/*
 * Makes a frame layout that can be dragged around inside its parent. Once attached, it reads the
 * parent's size after layout to set the drag bounds. While a gesture passes through
 * onInterceptTouchEvent, the view follows the finger within those bounds and on release snaps
 * horizontally to one edge. If the gesture moved further than the touch slop, the layout consumes
 * it, so child clicks only fire for near-still taps.
 */
package com.me.mvvm.ui.activity.splash;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 可拖动的开屏布局
 */
public class SplashZoomOutLayout extends FrameLayout {

    /**
     * mMinX is the margin on both axes; mMaxX and mMaxY are the largest left and top positions
     * that keep the view inside the parent.
     */
    private int mMinX;
    private int mMaxX;
    private int mMaxY;
    private int mClickSlop;
    // 点击位置和控件左上角的位移量
    private float mTouchOffsetX;
    private float mTouchOffsetY;
    // 两个方向移动的路程累计，用来区分拖动和点击事件
    private float mTotalMoveX;
    private float mTotalMoveY;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The touch slop is the movement threshold that separates a drag from a tap.
        mClickSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // Posting defers the size reads until after the pending layout pass, when getWidth and
        // getHeight hold laid-out values.
        post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) getParent();
                if (parent == null) {
                    return;
                }
                int parentWidth = parent.getWidth();
                int parentHeight = parent.getHeight();
                // Example: a parent 1080 wide with a 300-wide view and margin 0 gives mMaxX 780.
                mMaxY = parentHeight - getHeight() - mMinX;
                mMaxX = parentWidth - getWidth() - mMinX;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float eventX = ev.getRawX();
        float eventY = ev.getRawY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 记录点击坐标和控件左上角的坐标的位移量
                mTouchOffsetX = getX() - ev.getRawX();
                // The offsets keep the grabbed point under the finger. Example: a view at x 100
                // touched at raw x 150 gets offset -50, so a finger at 400 places the view at 350.
                mTouchOffsetY = getY() - ev.getRawY();
                mTotalMoveX = 0f;
                mTotalMoveY = 0f;
                break;
            case MotionEvent.ACTION_MOVE:
                float x = eventX + mTouchOffsetX;
                float y = eventY + mTouchOffsetY;
                // 记录移动的距离
                mTotalMoveX += Math.abs(x - getX());
                // Distance is summed from the unclamped target, so pushing against an edge still
                // counts as movement.
                mTotalMoveY += Math.abs(y - getY());
                // Both axes use mMinX as their lower bound.
                if (x < mMinX) {
                    x = mMinX;
                } else if (x > mMaxX) {
                    x = mMaxX;
                }
                if (y < mMinX) {
                    y = mMinX;
                } else if (y > mMaxY) {
                    y = mMaxY;
                }
                // A zero duration moves the view immediately on every move event.
                animate().x(x).y(y).setDuration(0).start();
                break;
            case MotionEvent.ACTION_UP:
                // Doubling the left edge snaps right only past half of mMaxX. Example: with mMaxX
                // 800, a left of 450 gives 900 and snaps to 800, while 300 gives 600 and snaps to
                // mMinX.
                x = (eventX + mTouchOffsetX) * 2;
                if (x > mMaxX) {
                    x = mMaxX;
                } else {
                    x = mMinX;
                }
                animate().x(x).setDuration(0).start();
                // Intercepting here makes the children receive a cancel instead of the up event,
                // so a drag does not end in a click.
                if (mTotalMoveX > mClickSlop || mTotalMoveY > mClickSlop) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    protected SplashZoomOutLayout() {
        super(null);
    }
}
