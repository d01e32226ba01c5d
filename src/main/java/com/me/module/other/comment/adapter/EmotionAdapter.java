/*
 * Pages through a fixed list of prebuilt ViewGroups. Each one is attached to the pager container
 * when its page is created and detached when it is destroyed. The view itself is the page key, so
 * isViewFromObject compares by identity.
 */
package com.me.module.other.comment.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class EmotionAdapter extends PagerAdapter {

    private List<ViewGroup> mViews;

    public EmotionAdapter(List<ViewGroup> views){
        mViews = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view==o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup viewGroup = mViews.get(position);
        // The ViewGroup must have no parent when it is added here, which holds once destroyItem
        // has removed it earlier.
        container.addView(viewGroup);
        return viewGroup;
    }
}
