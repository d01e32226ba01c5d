package com.me.common.view.vp;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives the pages of a {@link CarouselPagerAdapter}: how many there are and the view of each.
 */
public interface CarouselViewAdapter {
    int getCount();

    View createView(ViewGroup container, int position);
}
