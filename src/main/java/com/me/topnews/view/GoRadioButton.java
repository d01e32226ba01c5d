/*
 * A RadioButton whose every constructor applies the typeface from SystemUtil.getGOTypeFace(), so
 * buttons created in code and buttons inflated from layouts share that font.
 */
package com.me.topnews.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.me.topnews.util.SystemUtil;

public class GoRadioButton extends RadioButton {

    /**
     * The four-argument constructor needs API 21 (Lollipop), as the annotation marks.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public GoRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setTextTypeFace(context);
    }

    public GoRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextTypeFace(context);
    }

    public GoRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextTypeFace(context);
    }

    public GoRadioButton(Context context) {
        super(context);
        setTextTypeFace(context);
    }
    /**
     * The context argument is not read; the typeface comes only from SystemUtil.
     */
    private void setTextTypeFace(Context context){
        this.setTypeface(SystemUtil.getGOTypeFace());
    }

}
