/*
 * Lists RecommendMediaBean items with one RecommendMediaItemHolder each, ignoring viewType. Each
 * bind first pushes the current page type into the holder and then its item, so a recycled holder
 * never keeps a stale type.
 */
package com.me.module.main.home.hot.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.me.module.main.home.hot.holder.RecommendMediaItemHolder;
import com.me.module.other.news.bean.RecommendMediaBean;

import java.util.List;

public class RecommendMediaItemAdapter extends RecyclerView.Adapter<RecommendMediaItemHolder> {

    /**
     * Page type given to every holder; it stays 2 until setPageType changes it.
     */
    private int mPageType = 2;

    private List<RecommendMediaBean> mData;

    /**
     * Stores the caller's list itself and redraws every row; passing null empties the list.
     */
    public void setData(List<RecommendMediaBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    /**
     * No redraw happens here, so the change shows only on rows bound afterwards.
     */
    public void setPageType(int pageType) {
        mPageType = pageType;
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendMediaItemHolder holder, int position) {
        holder.setPageType(mPageType);
        holder.updateData(mData.get(position));
    }

    @NonNull
    @Override
    public RecommendMediaItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return RecommendMediaItemHolder.createHolder(parent);
    }
}
