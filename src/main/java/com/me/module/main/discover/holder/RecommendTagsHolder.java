/*
 * List holder for the discover feed that shows recommended search keywords as tappable tags.
 * createHolder inflates the item layout, and bindData fills the FlowTagsLayout from mDiscoverData
 * with at most ten tags. Tapping a tag opens SearchAty with that keyword.
 */
package com.me.module.main.discover.holder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.daldavex.norvano.R;
import com.me.module.main.discover.bean.DiscoverListEntity;
import com.me.module.other.news.holder.BaseNewsHolder;
import com.me.module.other.news.view.FlowTagsLayout;
import com.me.mvvm.ui.activity.SearchAty;

import utils.ResourceUtils;

public class RecommendTagsHolder extends BaseNewsHolder<DiscoverListEntity.DiscoverContentListEntity> {

    @BindView(R.id.fl_tags)
    FlowTagsLayout fl_tags;

    /**
     * Private, so instances come only from createHolder.
     */
    private RecommendTagsHolder(View view) {
        super(view);
    }

    public static RecommendTagsHolder createHolder(ViewGroup parent) {
        // Inflated with attachToRoot false, because the list attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_tags, parent, false);
        return new RecommendTagsHolder(itemView);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onItemClick(View v) {

    }

    @Override
    protected void bindData() {
        if (mDiscoverData == null) return;

        // Tags are built only once per holder: once the layout has children, later binds return
        // here and keep the existing tags, whatever keywords the new data holds.
        if (fl_tags.getChildCount() > 0) return;

        // One LayoutParams instance is shared by every tag, and its margins are raw pixel values
        // that are not scaled for screen density.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 10;
        lp.rightMargin = 10;
        lp.topMargin = 10;
        lp.bottomMargin = 15;

        for (int i = 0; i < mDiscoverData.getRecommendKeyWords().size(); i++) {
            // Caps the tags at ten: with 14 keywords, indexes 0 to 9 are added and the loop stops
            // at 10.
            if (i >= 10) break;
            final String keyword = mDiscoverData.getRecommendKeyWords().get(i).getName();
            TextView tv = new TextView(mContext);
            tv.setText(keyword);
            tv.setTextSize(12);
            tv.setTextColor(ResourceUtils.getColor(R.color.co_333333));
            tv.setSingleLine(true);
            tv.setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.bg_round_tag));

            //添加布局
            fl_tags.addView(tv, lp);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, SearchAty.class);
                    // A null keyword adds no extra, so the search screen receives only the type.
                    if (keyword != null) {
                        intent.putExtra("keyword", keyword);
                    }

                    intent.putExtra("type", "RecommendTags");
                    mContext.startActivity(intent);
                }
            });
        }
    }

}
