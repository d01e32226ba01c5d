/*
 * A ViewPager that can decline to intercept touches and that limits horizontal drags while it is
 * on the page at index 1. onTouchEvent records the touch-down point and compares each move with
 * it. When the horizontal distance is larger than the vertical one, it fixes the gesture's
 * starting direction in a state field. On page 1, moves that reverse that direction or drag
 * leftward snap the scroll to one screen width and are consumed before they reach the pager, and
 * an up event after a reversal is turned into a cancel.
 */
package com.me.topnews.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

public class HomePagScroll extends ViewPager {
    /**
     * When false, the pager neither intercepts nor handles touches; it starts as true.
     */
    private boolean enableScroll = true;
    private int startX = 0;
    private int startY = 0;
    /**
     * Gesture state: 0 means no direction yet, 1 a rightward start, and -1 a leftward start. A
     * value of 2 marks a reversal after a rightward start, and -2 a reversal after a leftward
     * start. The state is reset on up and on any action other than down and move.
     */
    private int AAAA = 0;

    public HomePagScroll(Context context) {
        super(context);
    }

    public HomePagScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        MYLOg("onInterceptTouchEvent enableScroll = " + enableScroll);
        if (!enableScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }


    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) motionEvent.getX();
                startY = (int) motionEvent.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (AAAA == 2 || AAAA == -2) {
                    // Turning the up event into a cancel makes the pager treat the release as an
                    // abandoned drag instead of a fling or page change.
                    motionEvent.setAction(MotionEvent.ACTION_CANCEL);
                }
                AAAA = 0;
                startX = startY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                int cueX = (int) motionEvent.getX();
                int cueY = (int) motionEvent.getY();

                int distanceX = cueX - startX;
                int distanceY = cueY - startY;
                if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) >= 0) {
                    int currentPositon = getCurrentItem();
                    MYLOg("onTouchEvent distanceX = " + distanceX + " ; currentItem = " + currentPositon);
                    // remember the direction the gesture started in
                    if (AAAA == 0) {
                        if (distanceX >= 0) {
                            AAAA = 1;
                        } else {
                            AAAA = -1;
                        }
                    }

                    // Example: a gesture that starts rightward sets the state to 1, and a later
                    // move to the left of the down point gives distanceX < 0 with the state above
                    // 0, so the state becomes 2.
                    if (currentPositon == 1) {
                        if (distanceX >= 0 && AAAA < 0) {
                            AAAA = -2;
                            MYLOg("scrollTo");
                            // scrollTo(screenWidth, 0) puts the pager at page 1's offset when
                            // pages are one screen wide, holding it in place. Returning false
                            // keeps this move from reaching ViewPager.onTouchEvent.
                            scrollTo(SystemUtil.getScreenWidth(), 0);
                            return false;
                        } else if (distanceX < 0 && AAAA > 0) {
                            AAAA = 2;
                            MYLOg("scrollTo");
                            scrollTo(SystemUtil.getScreenWidth(), 0);
                            return false;
                        } else if (distanceX <= 0) {
                            scrollTo(SystemUtil.getScreenWidth(), 0);
                            return false;
                        }
                    }
                }

                break;

            default:
                AAAA = 0;
                startX = startY = 0;
                break;
        }
        if (!enableScroll) {
            return false;
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setEnableScroll(boolean enableScroll) {
        MYLOg("setEnableScroll enableScroll = " + this.enableScroll);
    }

    public void MYLOg(String str) {
        Tools.Info(getClass().getSimpleName(), str);
    }
}
