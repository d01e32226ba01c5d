/*
 * A radio button that applies SystemUtil.getNormalTypeFace() as its typeface.
 */
package com.me.topnews.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.me.topnews.util.SystemUtil;

public class ArialRadioButton extends RadioButton {

	/**
	 * Each constructor calls super directly instead of delegating, so the typeface is set exactly
	 * once per instance.
	 */
	public ArialRadioButton(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		setTextTypeFace(context);
	}

	public ArialRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTextTypeFace(context);
	}

	public ArialRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextTypeFace(context);
	}
	public ArialRadioButton(Context context) {
		super(context);
		setTextTypeFace(context);
	}

	private void setTextTypeFace(Context context) {
		setTypeface(SystemUtil.getNormalTypeFace());
	}
	
}
