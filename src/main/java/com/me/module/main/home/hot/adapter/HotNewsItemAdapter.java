/*
 * Shows a list of NewsEntity items, one HotNewsItemHolder per item, all of a single view type.
 * Before each bind the holder receives the current page type, so a recycled holder always gets the
 * latest value.
 */
package com.me.module.main.home.hot.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.me.common.entity.NewsEntity;
import com.me.module.main.home.hot.holder.HotNewsItemHolder;

import java.util.List;

public class HotNewsItemAdapter extends RecyclerView.Adapter<HotNewsItemHolder> {

    private int mPageType = 2;

    /**
     * Kept as given, not copied; null counts as an empty list.
     */
    private List<NewsEntity> mData;

    public void setData(List<NewsEntity> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list; the new type reaches holders as they are next bound.
     */
    public void setPageType(int pageType) {
        mPageType = pageType;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull HotNewsItemHolder holder, int position) {
        holder.setPageType(mPageType);
        holder.updateData(mData.get(position));
    }

    @NonNull
    @Override
    public HotNewsItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return HotNewsItemHolder.createHolder(parent);
    }
}
