/*
 * Text view whose every constructor sets a bold italic serif typeface and the platform's
 * background_dark color as its text color.
 */
package com.me.topnews.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RegisterNowCustomTextView extends TextView {

    public RegisterNowCustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initData();
    }

    public RegisterNowCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public RegisterNowCustomTextView(Context context) {
        super(context);
        initData();
    }

    /**
     * 初始化一些变量或者数据
     */
    private void initData() {
        initText();
    }

    private void initText(){
    	// This runs after super has applied the XML attributes, so any typeface or text color
    	// given in layout XML is overwritten.
    	Typeface mFont = Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC);
        setTypeface(mFont);
        setTextColor(getResources().getColor(android.R.color.background_dark));
    }

}
