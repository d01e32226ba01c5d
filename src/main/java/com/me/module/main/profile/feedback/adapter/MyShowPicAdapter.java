/*
 * Shows a list of local image paths as ViewPager pages, one inflated image view per page, and
 * loads each file with a placeholder drawable. Pages are built in instantiateItem and removed in
 * destroyItem as the pager needs them.
 */
package com.me.module.main.profile.feedback.adapter;

import com.daldavex.norvano.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.me.common.util.ImageLoader;

import java.util.List;

public class MyShowPicAdapter extends PagerAdapter {

    private Context context;
    private List<String> list;

    public MyShowPicAdapter(Context context, List<String> list) {
        this.list = list;
        this.context = context;
    }

    /**
     * ViewPager的缓存问题的解决，每次都刷新视图
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages; otherwise the count is the list size.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View item = LayoutInflater.from(context).inflate(R.layout.item_picview, null, false);
        ImageView ivPicview = item.findViewById(R.id.iv_picview);

        ImageLoader.getInstance().loadImageWithResource(context, "file:///" + list.get(position),
                ivPicview, R.drawable.img_default_mutual);
        // The page is attached to the container here, and the same view is returned as the page
        // key, which is what isViewFromObject compares against.
        container.addView(item);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so removing it detaches exactly that
        // page.
        container.removeView((View) object);
    }

}
