package com.me.common.view.edittext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field with a fixed prefix (the country code) drawn before the number. The prefix
 * is not part of the text, so getText() holds the number only.
 */
public class PhoneNumEditText extends AppCompatEditText {

    private String fixedText = "";
    private int basePaddingLeft = -1;

    public PhoneNumEditText(Context context) {
        super(context);
    }

    public PhoneNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhoneNumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the prefix and makes room for it. */
    public void setFixedText(String fixedText) {
        this.fixedText = fixedText == null ? "" : fixedText;
        if (basePaddingLeft < 0) {
            basePaddingLeft = getPaddingLeft();
        }
        int width = (int) Math.ceil(getPaint().measureText(this.fixedText + " "));
        setPadding(basePaddingLeft + width, getPaddingTop(), getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fixedText.length() > 0) {
            Paint paint = getPaint();
            paint.setColor(getCurrentTextColor());
            canvas.drawText(fixedText, getScrollX() + basePaddingLeft, getLineBounds(0, null), paint);
        }
    }
}
