/*
 * Shows the topic list, or a single placeholder row while the list is null or empty. The
 * placeholder is the listener's comment view when a listener is given, and otherwise a built-in
 * loading layout. Real rows bind an AllTopicBean through AllChannelChooseTopicHold.
 */
package com.me.topnews.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.daldavex.norvano.R;
import com.me.topnews.adapter.holder.AllChannelChooseTopicHold;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.bean.topic.AllTopicBean;

import java.util.ArrayList;

public class AllChannelChooseTopicListAdapter extends ReleaseReferenceBaseAdapter {

    public static final int LOADINGVIEW = 0;
    public static final int ITEMVIEW = 1;
    ArrayList<AllTopicBean> list;
    private MyNewsListViewAdapter.NewsListViewApaterListenerCommentShow apaterListenerCommentShow = null;

    public AllChannelChooseTopicListAdapter(ArrayList<AllTopicBean> list, MyNewsListViewAdapter.NewsListViewApaterListenerCommentShow apaterListenerCommentShow) {

        this.list = list;
        this.apaterListenerCommentShow = apaterListenerCommentShow;
    }

    @Override
    public void onDestory() {

    }

    @Override
    public int getCount() {
        // Keeps one row even when empty, so the placeholder has a place to show.
        return list != null && list.size() > 0 ? list.size() : 1;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types keep the ListView from passing a placeholder view to an item row, or the
        // reverse.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list has data, so at any moment all positions share
        // one type.
        if (list != null && list.size() != 0) {
            return ITEMVIEW;
        } else {
            return LOADINGVIEW;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View commentView = null;
        if (list != null && list.size() != 0) {
            AllChannelChooseTopicHold holder = null;
            if (convertView != null) {
                // Assumes any recycled view's tag is an AllChannelChooseTopicHold; a null tag gets
                // a fresh holder.
                holder = (AllChannelChooseTopicHold) convertView.getTag();
                if (holder == null) {
                    // Holders are built with the current activity from BaseActivity, not the
                    // application context.
                    holder = new AllChannelChooseTopicHold(BaseActivity.getActivity());
                }
            } else {
                holder = new AllChannelChooseTopicHold(BaseActivity.getActivity());
            }

            AllTopicBean resultEntity = list.get(position);

            holder.setDate(resultEntity);
            commentView = holder.getContentView();

        } else {
            if (apaterListenerCommentShow != null) {
                commentView = apaterListenerCommentShow.getCommentGetView();
            } else {
                commentView = getLoadingVIew();
            }

        }

        return commentView;
    }

    private View getLoadingVIew() {
        // Inflated fresh on each call with the application context and no parent.
        View mBaseView = View.inflate(AppApplication.getApp(), R.layout.all_channle_choosetopic_list_loading_view, null);
        return mBaseView;
    }
}
