/*
 * Holds one shared fast-out-slow-in interpolator and an integer linear interpolation helper.
 */
package com.me.common.view.tablayout.mainChannelTablayout;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

class AnimationHelper {


    static final Interpolator fastOutSlowInInterpolator = new FastOutSlowInInterpolator();


    /**
     * Rounds the scaled difference, so lerp(10, 20, 0.26f) gives 10 + round(2.6) = 13.
     */
    static int lerp(int value1, int value2, float fraction) {
        return value1 + Math.round(fraction * (value2 - value1));
    }

}
