/*
 * An EditText that applies the normal typeface from SystemUtil when it is created, whichever
 * constructor builds it.
 */
package com.me.topnews.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.me.topnews.util.SystemUtil;

/** 使用普通字体的输入框 */
public class GOEditTextView extends EditText {

	public GOEditTextView(Context context, AttributeSet attrs) {
		// The three-argument constructor already calls init, so the one- and two-argument
		// constructors apply the typeface twice, with the same result.
		this(context, attrs, android.R.attr.editTextStyle);
		init(context);
	}

	public GOEditTextView(Context context) {
		this(context, null, android.R.attr.editTextStyle);
		init(context);
	}

	public GOEditTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * This constructor needs API 21.
	 */
	@TargetApi(21)
	public GOEditTextView(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context context) {
		setTypeface(SystemUtil.getNormalTypeFace());
	}
}
