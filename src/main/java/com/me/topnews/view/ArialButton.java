/*
 * A button that, in each constructor, loads the asset font fonts/my_arial.ttf and places the
 * start_btn_right drawable at its right edge, replacing any compound drawables given in the
 * layout.
 */
package com.me.topnews.view;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.daldavex.norvano.R;

public class ArialButton extends Button {

	public ArialButton(Context context, AttributeSet attrs, int defStyle,
			int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		setTypeFace(context);
		startBtnRight();
	}

	public ArialButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setTypeFace(context);
		startBtnRight();
	}

	public ArialButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTypeFace(context);
		startBtnRight();
	}
	public ArialButton(Context context) {
		super(context);
		setTypeFace(context);
		startBtnRight();
	}

	private void setTypeFace(Context context) {
		Typeface typeface = Typeface.createFromAsset(context.getAssets(),
				 "fonts/my_arial.ttf");
		setTypeface(typeface);
	}
	  
	
	private void startBtnRight(){
 
 		Drawable nav_up=getResources().getDrawable(
 				R.drawable.start_btn_right);
 		// setCompoundDrawables draws with the bounds already set on the drawable, so a square of
 		// start_btn_right_size is fixed here; getDimension returns pixels and the cast truncates
 		// them.
 		nav_up.setBounds(0, 0, (int)getResources().getDimension(R.dimen.start_btn_right_size),
 				(int)getResources().getDimension(R.dimen.start_btn_right_size));
 		this.setCompoundDrawables(null, null, nav_up, null);   
	}
	
}
