/*
 * Shrinks pages as they move away from the centre to give a gallery look. Scale is 1 minus the
 * absolute offset, floored at 0.9, so offset 0.05 gives 0.95, while offset 0.5 and every
 * off-screen page get 0.9.
 */
package com.me.common.view.vp;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义Gallery效果的ViewPager变换
 */

public class GalleryTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 0.9f;
    private static final float MAX_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleX(MAX_SCALE);
            page.setScaleY(MAX_SCALE);
            return;
        }

        page.setScaleX(Math.max(MAX_SCALE, 1 - Math.abs(position)));
        page.setScaleY(Math.max(MAX_SCALE, 1 - Math.abs(position)));
    }
}
