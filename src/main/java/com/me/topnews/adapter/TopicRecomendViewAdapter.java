/*
 * Binds TopicBean items to TopicRecomendViewHold cards in a RecyclerView, passing each card the
 * click listener supplied at construction. The constructor pre-inflates five holders, and
 * onCreateViewHolder hands those out before inflating any more.
 */
package com.me.topnews.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.holder.TopicRecomendViewHold;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.TopicBean;

import java.util.ArrayList;

/**
 * @Description: TopicRecomendViewHold的 adapter
 */
public class TopicRecomendViewAdapter extends RecyclerView.Adapter<TopicRecomendViewHold> {

    private ArrayList<TopicBean> topicList = null;

    private View.OnClickListener onClickListener = null;

    /**
     * Holders built ahead of time; each leaves this list when handed to the RecyclerView, and none
     * are put back.
     */
    private ArrayList<TopicRecomendViewHold> recomendViewHoldArrayList = new ArrayList<>();

    public TopicRecomendViewAdapter(ArrayList<TopicBean> datalist, View.OnClickListener listener,
                                    float Viewwidth) {
        this.topicList = datalist;
        this.onClickListener = listener;
        initCache();
    }

    private void initCache() {
        for (int i = 0; i < 5; i++) {
            View itemview = View.inflate(AppApplication.getApp(), R.layout.topic_recomend_view_layout,
                    null);
            TopicRecomendViewHold viewHold = new TopicRecomendViewHold(itemview);
            recomendViewHoldArrayList.add(viewHold);
        }
    }

    @Override
    public TopicRecomendViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        TopicRecomendViewHold vholder;
        // viewType is not consulted: every item uses topic_recomend_view_layout, inflated with the
        // application context and no parent.
        if (recomendViewHoldArrayList != null && recomendViewHoldArrayList.size() > 0) {
            vholder = recomendViewHoldArrayList.remove(0);
        } else {
            View itemview = View.inflate(AppApplication.getApp(), R.layout.topic_recomend_view_layout,
                    null);
            vholder = new TopicRecomendViewHold(itemview);
        }
        return vholder;
    }

    @Override
    public void onBindViewHolder(TopicRecomendViewHold holder, int position) {
        TopicBean topicBean = topicList.get(position);
        holder.setData(topicBean, onClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return topicList != null && topicList.size() > 0 ? topicList.size() : 0;
    }

    /**
     * Clears the caller's own list object and drops the listener, so later binds have no items and
     * pass a null click handler.
     */
    public void ondestaory() {
        topicList.clear();
        onClickListener = null;
    }
}
