package com.me.common.view.textview;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Applies a given Typeface object. The family name goes to TypefaceSpan, but this typeface
 * replaces the paint's typeface for both measuring and drawing.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

	private final Typeface typeface;

	public CustomTypefaceSpan(String family, Typeface type) {
		super(family);
		typeface = type;
	}

	public CustomTypefaceSpan(Typeface type) {
		this("sans-serif", type);
	}

	/**
	 * Apply the custom typeface to paint.
	 * 
	 * @param paint
	 *            paint to apply
	 * @param tf
	 *            typeface
	 */
	private static void applyTypeface(Paint paint, Typeface tf) {
		int oldStyle;

		Typeface old = paint.getTypeface();
		if (old == null) {
			oldStyle = 0;
		} else {
			oldStyle = old.getStyle();
		}

		// These are the style bits the old paint had that the new typeface lacks. For example, old
		// BOLD_ITALIC with new BOLD leaves ITALIC. Only italic is imitated; missing bold is not.
		int fake = oldStyle & ~tf.getStyle();

		// Fake italic by skewing when the new typeface lacks it
		if ((fake & Typeface.ITALIC) != 0) {
			paint.setTextSkewX(-0.25f);
		}

		paint.setTypeface(tf);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		applyTypeface(ds, typeface);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		applyTypeface(paint, typeface);
	}

}
