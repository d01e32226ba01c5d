package com.me.topnews.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.me.topnews.util.SystemUtil;

public class ArialBoldItlainTextView extends TextView {

	public ArialBoldItlainTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		// The two shorter constructors delegate, so inti runs twice for them. Both calls set the
		// same typeface.
		inti(context);
	}

	public ArialBoldItlainTextView(Context context) {
		this(context, null, 0);
		inti(context);
	}

	public ArialBoldItlainTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inti(context);
	}

	
	private void inti(Context context) {
		// Passing BOLD lets Android fake bold when the typeface lacks that style.
		setTypeface(SystemUtil.getBoldTypeFace(),Typeface.BOLD);
	}
}
