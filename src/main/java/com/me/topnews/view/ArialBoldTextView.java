/*
 * A text view that loads its typeface from the asset font named by Constants.BoldFont and drops
 * any movement method whenever text is set.
 */
package com.me.topnews.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.me.topnews.constant.Constants;

public class ArialBoldTextView extends TextView {

	public ArialBoldTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		// Delegating constructors run init twice, loading the asset font again each time.
		init(context);
	}

	public ArialBoldTextView(Context context) {
		this(context, null, 0);
		init(context);
	}

	public ArialBoldTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		AssetManager assetManager = context.getAssets();
		Typeface typeface = Typeface.createFromAsset(assetManager,
				Constants.BoldFont);
		setTypeface(typeface);
	}
	
	public void setTextStyleBold() {
	    // Synthetic bolding is set on the paint, on top of whatever face the asset supplies.
	    this.getPaint().setFakeBoldText (true);
	}
	
	@Override
	public void setText(CharSequence text, BufferType type) {
		super.setText(text, type);
		// The movement method is cleared after every setText, so one set earlier, for example for
		// links, does not survive a text change.
		setMovementMethod(null);
	}
}
