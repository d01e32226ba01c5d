/*
 * A ListView inside a FrameLayout whose top margin moves with vertical drags, so the space above
 * it grows or shrinks between a minimum (the navigation height) and a maximum. onTouchEvent
 * decides when a drag resizes the margin instead of scrolling the list. setMargin clamps and
 * applies the margin, and a TopMarginChange listener is told of each change and can supply both
 * bounds. The layout params must be FrameLayout.LayoutParams, because both margin methods cast to
 * them.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

public class AutoHiddenHeaderListView extends ListView {

	private int NavigationHeight = 0;

	/**
	 * Takes the minimum from the listener lazily, for as long as no positive value has been set.
	 */
	public int getNavigationHeight() {
		if (NavigationHeight <= 0 && topMarginChange != null) {
			NavigationHeight = topMarginChange.getMinHeight();
		}
		return NavigationHeight;
	}

	public void setNavigationHeight(int navigationHeight) {
		NavigationHeight = navigationHeight;
	}

	private int MAxheight = 0;

	/**
	 * Takes the maximum from the listener lazily, for as long as no positive value has been set.
	 */
	public int getMAxheight() {

		if (MAxheight <= 0 && topMarginChange != null) {
			MAxheight = topMarginChange.getMaXHeight();
		}
		return MAxheight;
	}

	public void setMAxheight(int mAxheight) {
		MAxheight = mAxheight;
	}

	public AutoHiddenHeaderListView(Context context) {
		super(context);
		initView();
	}

	public AutoHiddenHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public AutoHiddenHeaderListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public AutoHiddenHeaderListView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}

	private void initView() {
	}

	/**
	 * -1 means there is no reference point yet; the next event seeds it.
	 */
	private float mLastY = -1; // save event y

	private TopMarginChange topMarginChange = null;

	public interface TopMarginChange {
		public void onChange(int TopMargin, int deltaY);

		public int getMinHeight();

		public int getMaXHeight();
	}

	public void setTopMarginChange(TopMarginChange topMarginChange) {
		this.topMarginChange = topMarginChange;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mLastY == -1) {
			mLastY = ev.getRawY();
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			int firstVisiblePosition = getFirstVisiblePosition();

			View childAt = getChildAt(0);
			if (childAt == null) {
				// no rows laid out, nothing to measure against
				mLastY = ev.getRawY();
				break;
			}
			float childAtY = childAt.getY();

			// Raw screen coordinates keep the delta independent of this view's own movement as its
			// margin changes.
			final float deltaY = ev.getRawY() - mLastY;

			if (deltaY > 0) {
				MyLog("pull down childAt.getY=" + childAtY + "; deltaY = "
						+ deltaY);
				int topMargin = getTopMargin();

				// Dragging down grows the margin only when the list is scrolled fully to the top
				// and the margin is below the maximum; the event is then consumed so the list does
				// not scroll.
				if (childAtY == 0 && firstVisiblePosition == 0) {
					if (topMargin < getMAxheight()) {

						setMargin(deltaY);
						mLastY = ev.getRawY();
						return true;
					}

				}
			} else {

				int topMargin = getTopMargin();

				MyLog("pull upchildAt.getY=" + childAtY + ";  deltaY" + deltaY
						+ " ;firstVisiblePosition = " + firstVisiblePosition
						+ " ; topMargin = " + topMargin);
				// Dragging up shrinks the margin only once the first row has scrolled at least 8px
				// off the top while still at position 0, and while the margin is above the
				// minimum.
				if (childAtY <= -8 && firstVisiblePosition == 0 && deltaY < 0) {

					if (topMargin > getNavigationHeight()) {
						MyLog("getFirstVisiblePosition() == 0&&deltaY>0  stop listView move");

						setMargin(deltaY);
						mLastY = ev.getRawY();
						return true;

					}
				}

			}
			mLastY = ev.getRawY();
			break;
		default:
			// Up, cancel and other actions clear the reference so the next gesture does not reuse
			// an old y.
			mLastY = -1;
			break;
		}

		return super.onTouchEvent(ev);
	}

	/**
	 * Adds the delta to the current margin, clamps it to the range from minimum to maximum, passes
	 * the listener the clamped margin and the delta truncated to int, then applies the params
	 * again.
	 */
	public void setMargin(float marginTop) {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
		// The compound assignment truncates the float sum toward zero: 300 + 12.7 gives 312, and
		// 300 - 12.7 gives 287.
		layoutParams.topMargin += marginTop;
		// With a minimum of 100, a margin of 120 and a delta of -50, the sum of 70 is raised to
		// 100.
		if (layoutParams.topMargin <= getNavigationHeight()) {
			layoutParams.topMargin = getNavigationHeight();
		}
		if (layoutParams.topMargin >= getMAxheight()) {
			layoutParams.topMargin = getMAxheight();
		}
		if (topMarginChange != null) {
			topMarginChange.onChange(layoutParams.topMargin, (int) marginTop);
		}
		MyLog("getHeiht=" + getHeight());
		setLayoutParams(layoutParams);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);

		if (hasWindowFocus) {

			MyLog("onWindowFocusChanged   ");
		}
	}

	public int getTopMargin() {
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
		int topMargin = layoutParams.topMargin;
		return topMargin;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
		int topMargin = layoutParams.topMargin;
		MyLog("onSizeChanged onWindowFocusChanged   topMargin = " + topMargin);
	}

	public void MyLog(String msg) {

		Log.i(getClass().getSimpleName(), msg);
	}
}
