package com.me.topnews.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.me.topnews.util.SystemUtil;

public class ArialBoldItlainTextView extends TextView {

	public ArialBoldItlainTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		// The two shorter constructors delegate, so init runs twice for them. Both calls set the
		// same typeface.
		init(context);
	}

	public ArialBoldItlainTextView(Context context) {
		this(context, null, 0);
		init(context);
	}

	public ArialBoldItlainTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	
	private void init(Context context) {
		// Passing BOLD lets Android fake bold when the typeface lacks that style.
		setTypeface(SystemUtil.getBoldTypeFace(),Typeface.BOLD);
	}
}
