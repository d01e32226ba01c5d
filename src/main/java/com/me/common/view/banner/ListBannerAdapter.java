/*
 * Banner adapter base that keeps a list of items, the context and a LayoutInflater built from that
 * context, so subclasses only create and bind views while the count follows the list.
 */
package com.me.common.view.banner;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.List;

public abstract class ListBannerAdapter<T> extends TextBanner.BannerAdapter {
    protected List<T> items;
    protected LayoutInflater inflater;
    protected Context context;

    public ListBannerAdapter(Context context, List<T> items) {
        this(context);
        this.items = items;
    }

    public ListBannerAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so TextBanner shows nothing.
        return items == null ? 0 : items.size();
    }
}
