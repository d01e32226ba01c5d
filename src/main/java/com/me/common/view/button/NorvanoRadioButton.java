/*
 * RadioButton whose constructors each, after the superclass has applied attributes and style, set
 * the typeface returned by UiUtils.getDefaultTypeface(), so this typeface replaces any typeface
 * set through XML.
 */
package com.me.common.view.button;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.me.common.util.UiUtils;

@SuppressLint("AppCompatCustomView")
public class NorvanoRadioButton extends RadioButton {
    public NorvanoRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextTypeFace(context);
    }

    private void setTextTypeFace(Context context) {
        Typeface typeface = UiUtils.getDefaultTypeface();
        setTypeface(typeface);
    }

    public NorvanoRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextTypeFace(context);

    }

    public NorvanoRadioButton(Context context) {
        super(context);
        setTextTypeFace(context);

    }
}
