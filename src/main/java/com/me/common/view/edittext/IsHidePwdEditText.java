package com.me.common.view.edittext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.daldavex.norvano.R;
import com.me.common.util.UiUtils;

import analytics.AnalyticsTracker;

/**
 * Display plaintext(new Type: HideReturnsTransformationMethod())
 * Display ciphertext(new Type: PasswordTransformationMethod())
 * function:a.Is a custom, there is a way to display a picture, you can click the picture to see a cipher have text,
 * <p>
 * function:b.Judgment Default is hidden, click on the icon to control whether the display character
 * <p>
 * function:c.Defaults to the ciphertext display
 */
@SuppressLint("AppCompatCustomView")
public class IsHidePwdEditText extends EditText implements View.OnFocusChangeListener {
    /**
     * Eye icon shown on the right
     */
    private Drawable eyeIcon;
    /**
     * Is hidden, control whether the display is cipher text
     */
    private boolean isHidePwd = true;
    /**
     * Which screen the field is on, used for tracking
     */
    private int flag = 0;

    public IsHidePwdEditText(Context context) {
        super(context);
        initView();
    }

    public IsHidePwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IsHidePwdEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * This int overload is separate from View.setTag(Object); an Integer object would go to the
     * other method. 0 means no tracking, 1 the login page, 2 the register page.
     */
    public void setTag(int flag) {
        this.flag = flag;
    }

    /**
     * Initialize the editing controls
     */
    private void initView() {
        setTypeface(UiUtils.loadHindTypeface());
        // The right drawable from XML is reused if present, otherwise the default eye icon. Bounds
        // are required for setCompoundDrawables to draw it.
        eyeIcon = getCompoundDrawables()[2];
        if (eyeIcon == null) {
            eyeIcon = getResources().getDrawable(R.mipmap.ic_edit_eye);
        }
        eyeIcon.setBounds(0, 0, eyeIcon.getIntrinsicWidth(), eyeIcon.getIntrinsicHeight());
        // Unlike the clear icon, the eye icon is always shown; the other three slots are kept.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], eyeIcon, getCompoundDrawables()[3]);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Sets ciphertext displayed
     */
    private void togglePasswordVisibility(boolean isHidePwd) {
        // The event is logged on every tap, whether showing or hiding. Flags other than 1 or 2 log
        // nothing.
        switch (flag) {
            case 0://没有统计
                break;
            case 1://Your Information Login Page
                AnalyticsTracker.getInstance().logEvent("", "password", "Norvano Login - View Password");
                break;
            case 2://Regeister Page
                AnalyticsTracker.getInstance().logEvent("", "password", "Register - View Password");
                break;
        }

        // The argument is the current state and the method flips it. isHidePwd starts true, so the
        // first tap switches to plain text.
        if (isHidePwd) {//The display is cipher text  此时按钮被点击后点表示要明文
            this.isHidePwd = false;//表示不需要隐藏密码--即：表示要显示密码
            setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {//Shows plaintext  此时按钮被点击后表示要密文
            this.isHidePwd = true;//表示需要隐藏密码--
            setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                int iconHeight = getCompoundDrawables()[2].getBounds().height();
                // Same hit test as the clear field. Example: height 100 and icon 40 give top 30,
                // so y must be in (30, 70).
                int top = (getHeight() - iconHeight) / 2;
                boolean isInnerWidth = (x > getWidth() - getTotalPaddingRight()) &&
                        (x < getWidth() - getPaddingRight());
                boolean isInnerHeight = (y > top) && (y < top + iconHeight);
                if (isInnerWidth && isInnerHeight) {//点击区域实际是一个图标，当isInnerWidth等于true时，当Ⅹ轴的触摸点在眼睛图标的范围内
                    // Toggles on release inside the icon; super still receives the event
                    // afterwards.
                    this.togglePasswordVisibility(this.isHidePwd);
                }
            }
        }
        return super.onTouchEvent(event);
    }

}
