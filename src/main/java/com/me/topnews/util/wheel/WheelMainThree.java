package com.me.topnews.util.wheel;

import android.content.Context;
import android.view.View;

/**
 * The date picker of the age screen: WheelMain with the age wheels.
 */
public class WheelMainThree extends WheelMain {

    public WheelMainThree(Context context, View view) {
        super(view);
    }

    @Override
    protected WheelView newWheel() {
        return new WheelViewAgeThree(view.getContext());
    }
}
