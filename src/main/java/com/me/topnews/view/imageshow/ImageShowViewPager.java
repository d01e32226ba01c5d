/*
 * A ViewPager that hands touch events to paging only when the current zoomable TouchImageView
 * allows it. That happens when pagerCanScroll() is true, when the image sits at an edge and the
 * finger moves away from that edge, or on a press while the image is at either edge. Touch
 * handling and interception share handleMotionEvent, which stores the ACTION_DOWN point in last
 * and reports later offsets from it. mCurrentView is cleared on detach.
 */
package com.me.topnews.view.imageshow;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageShowViewPager extends ViewPager {

	/**
	 * Must be non-null whenever touch events arrive, because both touch methods dereference it
	 * without a check.
	 */
	public TouchImageView mCurrentView;

	public ImageShowViewPager(Context context) {
		super(context);
	}

	public ImageShowViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/*
	 * touch 中间变量，记录按下时的位置
	 */
	PointF last;

	/**
	 * 返回相对按下位置的位移，按下或其他事件时返回null
	 */
	private float[] handleMotionEvent(MotionEvent e) {
		// Uses pointer 0 only. After a press at (100, 50), a move to (70, 52) returns {-30, 2}.
		// ACTION_DOWN and every other action return null.
		float[] ret = null;
		switch (e.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			last = new PointF(e.getX(0), e.getY(0));
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			PointF curr = new PointF(e.getX(0), e.getY(0));
			ret = new float[] { curr.x - last.x, curr.y - last.y };
			break;
		}
		return ret;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		mCurrentView = null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP:
			// The release always reaches ViewPager first, so it sees the end of a drag even when
			// the gate below returns false.
			super.onTouchEvent(event);
			break;
		default:
			break;
		}
		float[] diff = handleMotionEvent(event);
		if (mCurrentView.pagerCanScroll()) {
			return super.onTouchEvent(event);
		} else if (diff != null && mCurrentView.onRightSide && diff[0] < 0) {
			return super.onTouchEvent(event); // scrolling left
		} else if (diff != null && mCurrentView.onLeftSide && diff[0] > 0) {
			return super.onTouchEvent(event); // scrolling right
		} else if (diff == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
			return super.onTouchEvent(event);
		}
		// Any other motion is left to the image, for example panning inside a zoomed picture.
		return false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_UP:
			// Interception applies the same release handling and the same edge gating as
			// onTouchEvent, so the pager takes the gesture from the child only under those same
			// conditions.
			super.onInterceptTouchEvent(event);
			break;
		default:
			break;
		}
		float[] diff = handleMotionEvent(event);
		if (mCurrentView.pagerCanScroll()) {
			return super.onInterceptTouchEvent(event);
		} else if (diff != null && mCurrentView.onRightSide && diff[0] < 0) {
			return super.onInterceptTouchEvent(event); // scrolling left
		} else if (diff != null && mCurrentView.onLeftSide && diff[0] > 0) {
			return super.onInterceptTouchEvent(event); // scrolling right
		} else if (diff == null && (mCurrentView.onLeftSide || mCurrentView.onRightSide)) {
			return super.onInterceptTouchEvent(event);
		}
		return false;
	}
}
