/*
 * Shows one hot-news card: a title, a "more" link and a horizontal list of the entity's detail
 * items. initView builds the list and its adapter once, and bindData fills the title and the
 * adapter from the bound entity. Tapping "more" hands the whole entity to HotNewsActivity as the
 * "hot_news_data" extra, while taps on the card itself do nothing.
 */
package com.me.module.other.news.holder;

import com.daldavex.norvano.R;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.me.common.entity.NewsEntity;
import com.me.module.main.home.hot.HotNewsActivity;
import com.me.module.main.home.hot.adapter.HotNewsItemAdapter;

public class HotNewsHolder extends BaseNewsHolder<NewsEntity> {
    private HotNewsItemAdapter mHotNewsAdapter;
    @BindView(R.id.hot_news_title)
    TextView hotNewsTitle;
    @BindView(R.id.hot_news_more)
    TextView hotNewsMore;
    @BindView(R.id.hot_news_rv)
    RecyclerView hotNewsRv;

    private HotNewsHolder(View itemView) {
        super(itemView);
    }

    /**
     * Inflates with attachToRoot false so that the RecyclerView adds the row to its parent, not
     * this call.
     */
    public static HotNewsHolder createHolder(ViewGroup container) {
        return new HotNewsHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.item_hot_news, container, false));
    }

    @OnClick(R.id.hot_news_more)
    public void onViewClicked() {
        Intent intent = new Intent(mContext,HotNewsActivity.class);
        intent.putExtra("hot_news_data",mData);
        mContext.startActivity(intent);
    }

    @Override
    protected void bindData() {
        // Needs initView to have run first, because mHotNewsAdapter is only created there. A null
        // entity leaves the previous content on screen.
        if(mData == null) return;
        hotNewsTitle.setText(mData.getNewsTitle());
        mHotNewsAdapter.setPageType(pageType);
        mHotNewsAdapter.setData(mData.getContentDetailList());
    }

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false);
        hotNewsRv.setLayoutManager(manager);
        mHotNewsAdapter = new HotNewsItemAdapter();
        hotNewsRv.setAdapter(mHotNewsAdapter);

    }

    @Override
    public void onItemClick(View view) {
        //热点新闻不做点击处理
    }
}
