/*
 * Shows a horizontal strip of recommended media inside the news list, plus a "more" link to the
 * media discovery screen. initView builds the layout manager and adapter once per holder. bindData
 * depends on that order: on every bind it passes the page type and the item's recommended media
 * list to that same adapter.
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
import com.me.module.main.discover.acticity.DiscoverMediaNewActivity;
import com.me.module.main.home.hot.adapter.RecommendMediaItemAdapter;

public class RecommendMediaHolder extends BaseNewsHolder<NewsEntity> {

  @BindView(R.id.recommend_media_title)
  TextView recommendMediaTitle;
  @BindView(R.id.recommend_media_more)
  TextView recommendMediaMore;
  @BindView(R.id.recommend_media_rv)
  RecyclerView recommendMediaRv;

  private RecommendMediaItemAdapter mRecommendMediaItemAdapter;

  private RecommendMediaHolder(View view) {
    super(view);
  }

  public static RecommendMediaHolder createHolder(ViewGroup parent) {
    return new RecommendMediaHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_media,
            parent, false));
  }

  @Override protected void bindData() {
    // With no data, the adapter keeps showing whatever it held from the previous bind.
    if (mData == null) {
      return;
    }
    // Page type is set before the data so the adapter has it when the new list arrives.
    mRecommendMediaItemAdapter.setPageType(pageType);
    mRecommendMediaItemAdapter.setData(mData.getRecommendMedia());
  }

  @Override protected void initView() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
    recommendMediaRv.setLayoutManager(linearLayoutManager);
    mRecommendMediaItemAdapter = new RecommendMediaItemAdapter();
    recommendMediaRv.setAdapter(mRecommendMediaItemAdapter);
  }

  @OnClick public void onViewClicked() {
    // Bound to the "more" label through the binding class; it opens the discovery screen from the
    // holder's context.
    mContext.startActivity(new Intent(mContext, DiscoverMediaNewActivity.class));
  }

  /**
   * Tapping the card itself does nothing; only the "more" label navigates.
   */
  @Override public void onItemClick(View view) {

  }
}
