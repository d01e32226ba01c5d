/*
 * Supplies ViewPager pages for an endlessly looping carousel by reporting a huge page count and
 * mapping each virtual position onto a real page of a CarouselViewAdapter, which builds the views.
 * setCarouselViewAdapter must be called before the pager asks for its count.
 */
package com.me.common.view.vp;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

public class CarouselPagerAdapter extends PagerAdapter {

    private CarouselViewAdapter mViewAdapter;

    @Override
    public int getCount() {
        // 有数据时返回最大值以实现无限轮播
        return mViewAdapter.getCount() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int count = mViewAdapter.getCount();
        // Wraps the virtual position into the real range, so with 4 real pages position 9 maps to
        // page 1. This only runs when count is nonzero, because getCount reports 0 pages
        // otherwise.
        int pagerPosition = position % count;
        if (pagerPosition < 0) {
            pagerPosition += count;
        }
        View view = mViewAdapter.createView(container, pagerPosition);
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view);
        return view;
    }

    public void setCarouselViewAdapter(CarouselViewAdapter viewAdapter) {
        mViewAdapter = viewAdapter;
    }
}
