/*
 * Shows a top compound drawable that can spin as a refresh indicator. setTopRotateImage loads and
 * caches a RotateDrawable. showFreshingStatue(true) then starts a runnable that raises the
 * drawable's level by 1000 every 50 ms until the refreshing flag is cleared. setSelected can swap
 * the top drawable for an unselected image and restore it later.
 */
package com.me.topnews.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;

public class AutoFreshingGoTextView extends ArialTextView {
	private boolean isFreshing = false;
	int level = 0;
	private RotateDrawable rotateDrawable = null;
	private int rotateDrawableId = 0;
	private Drawable lastTopDrawable = null;
	/**
	 * While refreshing, each run sets the current level, steps it and reposts itself; once the
	 * flag is false it removes any pending callback instead.
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			if (isFreshing) {

				rotateDrawable.setLevel(level);

				level += 1000;
				delayAnimation();

			} else {

				stopAnimation();
			}
		}
	};

	public AutoFreshingGoTextView(Context context) {
		super(context);
	}

	public AutoFreshingGoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoFreshingGoTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

	}

	public AutoFreshingGoTextView(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public RotateDrawable getRotateDrawable(int drawableid) {
		// Reloads only when nothing is cached or a different id is requested.
		if (rotateDrawable == null || rotateDrawableId != drawableid) {
			rotateDrawable = (RotateDrawable) getResources().getDrawable(
					drawableid);
			rotateDrawableId = drawableid;

		}
		return rotateDrawable;
	}

	public void showFreshingStatue(boolean isRefresh) {

		// Passing the current state again does nothing, so the runnable is never started twice.
		if (isRefresh == isFreshing) {
			return;
		}
		isFreshing = isRefresh;
		if (isRefresh) {

			if (rotateDrawable == null) {
				// Starting requires a RotateDrawable loaded first through setTopRotateImage or
				// getRotateDrawable.
				throw new RuntimeException("请先设置drawable");
			}

			// The first frame runs synchronously; later frames come from postDelayed.
			runnable.run();
		} else {

			stopAnimation();

		}
	}

	private int unselectedDrawableId = 0;

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);

		// On deselect with an unselected image set, the current top image is saved and replaced;
		// otherwise any saved image is put back.
		if (!selected && unselectedDrawableId != 0) {
			lastTopDrawable = null;

			Drawable[] compoundDrawables = getCompoundDrawables();
			if (compoundDrawables != null && compoundDrawables.length >= 1) {
				// getCompoundDrawables returns left, top, right, bottom, so index 1 is the top
				// image that is kept for restoring.
				lastTopDrawable = compoundDrawables[1];
			}
			setCompoundDrawablesWithIntrinsicBounds(
					null,
					getResources().getDrawable(unselectedDrawableId), null,
					null);
		} else if (lastTopDrawable != null) {

			setCompoundDrawablesWithIntrinsicBounds(null, lastTopDrawable,
					null, null);
		}

	}

	public void setTopImage(int drawableid) {
		setCompoundDrawablesWithIntrinsicBounds(null,
				getResources().getDrawable(drawableid), null, null);
		stopAnimation();
	}

	public void setTopRotateImage(int drawableid) {
		getRotateDrawable(drawableid);
		setCompoundDrawablesWithIntrinsicBounds(null, rotateDrawable, null,
				null);
		stopAnimation();
	}

	private void delayAnimation() {
		postDelayed(runnable, 50);
	}

	private void stopAnimation() {
		removeCallbacks(runnable);
	}

	public void setUnselectedDrawable(int main_home_menu_normal) {
		unselectedDrawableId = main_home_menu_normal;
	}

}
