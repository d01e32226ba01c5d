package com.me.topnews.util.wheel;

/**
 * Wheel scrolled listener interface.
 * <p>It scroll events on the wheel.
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingStarted(WheelView wheel);
	/**
	 * Started and finished callbacks for WheelViewAgeThree, paired like the WheelView ones.
	 */
	void onScrollingStartedThree(WheelViewAgeThree wheel);
	/**
	 * Callback method to be invoked when scrolling ended.
	 * @param wheel the wheel view whose state has changed.
	 */
	void onScrollingFinished(WheelView wheel);
	void onScrollingFinishedThree(WheelViewAgeThree wheel);
}
