/*
 * Relative layout that, when selected, lays four 6dp strips along its top, right, left and bottom
 * edges to frame its content, each strip backed by its own drawable. The strips are made once,
 * kept in drawableArrayList and reused on later selections. setSelected drives showRoundShadow,
 * which always reads the list through getDrawableArrayList.
 */
package com.me.topnews.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daldavex.norvano.R;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.DataTools;

import java.util.ArrayList;
import java.util.Iterator;

public class RoundShaodwRelativeLayout extends RelativeLayout {
	// 选择效果的 drawable 对象
	public ArrayList<View> drawableArrayList = new ArrayList<View>();

	public RoundShaodwRelativeLayout(Context context) {
		super(context);
	}

	public RoundShaodwRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundShaodwRelativeLayout(Context context, AttributeSet attrs,
									 int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public RoundShaodwRelativeLayout(Context context, AttributeSet attrs,
									 int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
		showRoundShadow(selected);

	}

	/**
	 * Adds the views returned by getDrawableArrayList, which fills the list when empty and
	 * otherwise detaches its strips. The deselect path calls it too.
	 */
	public void showRoundShadow(boolean isSelect) {
		if (isSelect) {
			for (View view : getDrawableArrayList()) {
				// The detach step inside getDrawableArrayList is what lets this run on a second
				// selection: addView throws IllegalStateException for a child that still has a
				// parent.
				addView(view);
			}
		} else {
			getDrawableArrayList();
		}
	}

	public ArrayList<View> getDrawableArrayList() {

		// An empty list is the only trigger for building the strips, so clearing the list makes
		// the next call create four new views.
		if (drawableArrayList.size() == 0) {
			// Strips are added top, right, left, bottom. Each has one alignment rule, so it hugs
			// its own edge and spans the whole of the other dimension.
			View up = getView(R.drawable.homepage_show_bg_top);
			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
					DataTools.dip2px(6));
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					RelativeLayout.TRUE);
			up.setLayoutParams(layoutParams);
			drawableArrayList.add(up);

			View right = getView(R.drawable.homepage_show_bg_right);
			LayoutParams rightParams = new LayoutParams(DataTools.dip2px(6),
					LayoutParams.MATCH_PARENT);
			rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.TRUE);
			right.setLayoutParams(rightParams);
			drawableArrayList.add(right);

			View left = getView(R.drawable.homepage_show_bg_left);
			LayoutParams leftParams = new LayoutParams(DataTools.dip2px(6),
					LayoutParams.MATCH_PARENT);
			leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			left.setLayoutParams(leftParams);
			drawableArrayList.add(left);

			View bottom = getView(R.drawable.homepage_show_bg);
			LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT,
					DataTools.dip2px(6));
			bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			bottom.setLayoutParams(bottomParams);
			drawableArrayList.add(bottom);
		} else {
			Iterator<View> iter = drawableArrayList.iterator();

			while (iter.hasNext()) {

				View grandson = iter.next();

				ViewGroup father = (ViewGroup) grandson.getParent();

				// A strip that is not attached yet has a null parent and is skipped.
				if (father != null) {

					father.removeView(grandson);
				}
			}
		}

		return drawableArrayList;
	}

	public View getView(int draw) {
		// Each strip is built with the application context rather than this layout's context, and
		// only its background is set.
		View view = new View(AppApplication.getApp());
		view.setBackgroundResource(draw);
		return view;
	}

}
