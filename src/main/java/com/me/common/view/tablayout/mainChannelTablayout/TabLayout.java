package com.me.common.view.tablayout.mainChannelTablayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of the paged screens (points, store, favorites, events, messages, user center):
 * the Material tab layout under this package's name, so the layouts and bindings that name it
 * get its tabs, listeners and ViewPager linking.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
