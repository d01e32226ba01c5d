/*
 * Gives an EditText a typeface loaded from assets, named by the first attribute of its styleable,
 * with Roboto-Regular as the fallback.
 */
package com.me.common.view.edittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.daldavex.norvano.R;

/**
 * Edittext custom font
 */

@SuppressLint("AppCompatCustomView")
public class FontEditTextView extends EditText {
    public FontEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.FontEditTextView);
        String fontName = typedArray.getString(0);
        typedArray.recycle();
        // A missing or empty name uses the default font. A name such as "Hind-Bold" loads
        // "fonts/Hind-Bold.ttf".
        if (TextUtils.isEmpty(fontName)) {
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf"));
        } else {
            setTypeface(Typeface.createFromAsset(context.getAssets(),
                    "fonts/" + fontName + ".ttf"));
        }
    }

    /**
     * This constructor skips font loading, so the platform's default typeface stays in place.
     */
    public FontEditTextView(Context context) {
        super(context);
    }

}
