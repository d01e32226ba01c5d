package com.me.common.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.daldavex.norvano.R;

import me.norvano.cpframe.ui.BaseApplication;

@Deprecated
public class FontTextView extends NorvanoTextView {
	public FontTextView(Context context) {
		super(context);
	}

	public FontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Index 4 is a file name under assets/fonts/, with ".ttf" appended. If it is empty or
		// absent, Roboto-Regular is used. This runs after the NorvanoTextView constructor, so it
		// overrides the typeface chosen there.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontTextView);

		String typefaceName = typedArray.getString(4);
		if(TextUtils.isEmpty(typefaceName)){
			setTypeface(Typeface.createFromAsset(BaseApplication.getContext().getAssets(), "fonts/" + "Roboto-Regular" + ".ttf"));
		}else{
			setTypeface(Typeface.createFromAsset(BaseApplication.getContext().getAssets(), "fonts/" + typefaceName + ".ttf"));
		}

		typedArray.recycle();

	}
}
