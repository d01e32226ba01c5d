/*
 * Adapts a list of NewsEntity items to a RecyclerView, binding each item and its row position into
 * a RecommendNewsHolder. The list is held by reference, so changes to it show only after the
 * adapter is notified.
 */
package com.me.module.main.discuss.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.me.common.entity.NewsEntity;
import com.me.module.other.recommend.RecommendNewsHolder;

import java.util.ArrayList;

/**
 * 推荐视频
 */
public class ReVideoAdapter extends RecyclerView.Adapter<RecommendNewsHolder> {

    private ArrayList<NewsEntity> mVideoList;

    public ReVideoAdapter(Activity activity, ArrayList<NewsEntity> mVideoList) {
        this.mVideoList = mVideoList;
    }


    @Override
    public int getItemCount() {
        // A null list is shown as zero rows, so onBindViewHolder is never reached with a null
        // list.
        return mVideoList == null ? 0 : mVideoList.size();
    }

    @Override
    public void onBindViewHolder(RecommendNewsHolder holder, int position) {
        holder.setIndex(position);
        holder.updateData(mVideoList.get(position));
    }

    @Override
    public RecommendNewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row is built with type 0.
        return RecommendNewsHolder.createHolder(parent, 0);
    }
}
