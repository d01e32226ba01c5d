/*
 * Builds a horizontal RecyclerView strip of recommended topics, with item widths sized so four fit
 * across the screen after an 85 dp margin. The list and click listener from the constructor go
 * straight to TopicRecomendViewAdapter, and getRecyclerView notifies the adapter before returning
 * the view. onItemClick opens the all-channels screen for the last position or an empty list, and
 * the topic detail screen otherwise. onDestory detaches the adapter and clears the shared list.
 */
package com.me.topnews.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.daldavex.norvano.R;
import com.me.topnews.AllChannelActivity;
import com.me.topnews.TopicDetailActivity;
import com.me.topnews.adapter.TopicRecomendViewAdapter;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.util.CustomToast;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

import java.util.ArrayList;

public class MyTopicRecomendView implements AdapterView.OnItemClickListener, View.OnClickListener {

    private TopicRecomendViewAdapter topicRecomendViewAdapter;
    public final static int ITEM = 0;
    public final static int LASTITEM = 1;// 最后一个Item
    public final static int NOITEM = 2;// 没有Item 一个都没有

    private RecyclerView recyclerView = null;
    private ArrayList<TopicBean> recomendList;// 推荐数据
    private View.OnClickListener onClickListener = null;

    public MyTopicRecomendView(ArrayList<TopicBean> recomendTopicsList, View.OnClickListener onClickListener) {
        this.recomendList = recomendTopicsList;
        this.onClickListener = onClickListener;
        initView();
    }

    /**
     * Notifies the adapter on each call, so the returned strip shows the current contents of the
     * shared list.
     */
    public RecyclerView getRecyclerView() {
        notifyRecomenedViewDataSetChanged();
        return recyclerView;
    }

    private void initView() {
        // Item width is a quarter of what remains after 85 dp. If the screen is 1080 px wide and
        // 85 dp is 280 px, each item gets 200 px.
        float width = (SystemUtil.getScreenWidth() - DataTools.dip2px(85.0F)) / 4;
        recyclerView = new RecyclerView(AppApplication.getApp());
        AbsListView.LayoutParams vp = new AbsListView.LayoutParams(SystemUtil.getScreenWidth(), AbsListView.LayoutParams.WRAP_CONTENT);
        topicRecomendViewAdapter = new TopicRecomendViewAdapter(recomendList, onClickListener, width);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppApplication.getApp());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(topicRecomendViewAdapter);
        recyclerView.setLayoutParams(vp);
    }


    /** 打印日志 */
    public void MyLog(String str) {

        Tools.Info(getClass().getSimpleName(), str);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Activity activity = BaseActivity.getActivity();
        // The last position of the list or of the adapter view, or an empty list, opens the
        // all-channels screen instead of a topic.
        if (position == (recomendList.size() - 1) || recomendList == null || recomendList.size() == 0 || position == parent.getCount() - 1) {
            if (activity != null) {
                Intent intent = new Intent(activity, AllChannelActivity.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
            }
        } else {

            TopicBean topicItem;

            // A position outside the list is logged and the click is ignored instead of throwing.
            try {

                topicItem = recomendList.get(position);

            } catch (Exception e) {

                e.printStackTrace();
                MyLog(e.toString());
                return;

            }

            // With no current activity, nothing is started.
            if (activity == null) return;
            Intent intent = new Intent(activity, TopicDetailActivity.class);
            // Only the topic id is passed, under the key "TopicTypeDetailId".
            intent.putExtra("TopicTypeDetailId", topicItem.TopicTypeDetailId);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.start_slide_in, R.anim.start_slide_out);
        }
    }

    @Override
    public void onClick(View v) {
        // Shows a fixed toast. The strip's adapter gets the listener from the constructor, not
        // this one.
        CustomToast.showToast("add click");
    }


    public void notifyRecomenedViewDataSetChanged() {
        if (topicRecomendViewAdapter != null)
            topicRecomendViewAdapter.notifyDataSetChanged();

    }


    /**
     * Clearing acts on the list object passed to the constructor, so any other holder of that list
     * sees it emptied. The fields are then nulled, and later notify calls find no adapter
     * reference only if the adapter field is nulled elsewhere.
     */
    public void onDestory() {
        if (recyclerView != null) {
            recyclerView.removeAllViewsInLayout();
            recyclerView.setAdapter(null);
        }
        if (topicRecomendViewAdapter != null) topicRecomendViewAdapter.ondestaory();
        onClickListener = null;
        if (recomendList != null) {
            recomendList.clear();
            recomendList = null;
        }

    }

}
