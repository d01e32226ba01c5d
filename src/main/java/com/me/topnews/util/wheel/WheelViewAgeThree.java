package com.me.topnews.util.wheel;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wheel of the age picker; its listeners hear it through the ...Three callbacks.
 */
public class WheelViewAgeThree extends WheelView {

    public WheelViewAgeThree(Context context) {
        super(context);
    }

    public WheelViewAgeThree(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void notifyChanged(OnWheelChangedListener listener, int oldValue, int newValue) {
        listener.onChangedThree(this, oldValue, newValue);
    }

    @Override
    protected void notifyScrollStarted(OnWheelScrollListener listener) {
        listener.onScrollingStartedThree(this);
    }

    @Override
    protected void notifyScrollFinished(OnWheelScrollListener listener) {
        listener.onScrollingFinishedThree(this);
    }
}
