package com.me.common.view.edittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.daldavex.norvano.R;
import com.me.common.util.UiUtils;

/**
 * This is an upgrade from the original EditText -
 * This class will monitor EditText Inside the content, as well as content input operations.
 * If there is text in the box, a clear icon is shown on the right to delete it.
 */
@SuppressLint("AppCompatCustomView")
public class ClearEditText extends EditText implements
        View.OnFocusChangeListener, TextWatcher {

    /**
     * Clear icon shown on the right
     */
    private Drawable clearIcon;
    /**
     * Control whether the control has focus
     */
    private boolean hasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        // editTextStyle keeps the platform EditText look when no style is given.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Initialize the editing controls
     */
    private void initView() {
        setTypeface(UiUtils.loadHindTypeface());
        // Index 2 is the right drawable. An icon set there in XML is reused; otherwise the default
        // clear icon is used.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.ic_edit_clear);
        }
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is applied
        // here.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // Starts hidden. The icon only appears while the field is focused and holds text.
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Stored because onTextChanged only updates the icon while focused.
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }


    /**
     * Show or hide the clear icon on the right
     *
     * important：The control uses four parts, indexed as (0,1,2,3,)
     * Respectively corresponding to (left, top, right, bottom) of these four parts of the
     *
     * @param visible
     */
    protected void setClearIconVisible(boolean visible) {
        // Only the right slot changes; left, top and bottom drawables are passed back unchanged.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    /**
     * When the input changes, show the clear icon if the focused box has text
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // While unfocused, text set from code never shows the icon.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Set the touch event, press the clear icon on the right to delete the text
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit test on release. Example: width 400, total right padding 60, right padding 10 gives
        // x in (340, 390). Height 100 and icon 40 give top 30, so y is in (30, 70).
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                int iconHeight = getCompoundDrawables()[2].getBounds().height();
                int top = (getHeight() - iconHeight) / 2;
                boolean isInnerWidth = (x > getWidth() - getTotalPaddingRight()) &&
                        (x < getWidth() - getPaddingRight());
                boolean isInnerHeight = (y > top) && (y < top + iconHeight);
                if (isInnerWidth && isInnerHeight) {
                    // Clearing triggers onTextChanged with length 0, which hides the icon while
                    // focused.
                    setText("");
                }
            }
        }
        // The event still goes to super, so focus and cursor handling continue after a clear.
        return super.onTouchEvent(event);
    }
}
