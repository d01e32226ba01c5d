/*
 * Renders one hot-news row from a NewsEntity and opens the article when the row is tapped.
 * createHolder inflates the row layout and hands the view to BaseNewsHolder through the private
 * constructor. HotNewsItemHolder_ViewBinding fills the view fields by id. bindData copies the
 * title, source, browse and comment counts and the first picture into those views. initView hides
 * the up-count view, and onItemClick passes the bound entity to NewsNavigator.
 */
package com.me.module.main.home.hot.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daldavex.norvano.R;
import com.me.common.entity.NewsEntity;
import com.me.common.util.ImageLoader;
import com.me.module.other.news.holder.BaseNewsHolder;

import com.me.common.util.DateUtils;

import navigation.NewsNavigator;

public class HotNewsItemHolder extends BaseNewsHolder<NewsEntity> {
    @BindView(R.id.news_item_img)
    ImageView newsItemImg;

    @BindView(R.id.news_item_title)
    TextView newsItemTitle;

    @BindView(R.id.news_item_source)
    TextView newsItemSource;

    @BindView(R.id.item_upNum_tv)
    TextView itemUpNumTv;

    @BindView(R.id.item_lookNum_tv)
    TextView itemLookNumTv;

    @BindView(R.id.item_comment_tv)
    TextView itemCommentTv;

    private HotNewsItemHolder(View view) {
        super(view);
    }

    /**
     * Inflating with attachToRoot false applies the parent's layout params but leaves attaching
     * the row to the list.
     */
    public static HotNewsItemHolder createHolder(ViewGroup parent) {
        return new HotNewsItemHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.hot_news_item_child, parent, false)
        );
    }

    @Override
    protected void bindData() {
        // With no entity the method returns at once, and the views keep whatever they showed
        // before.
        if (mData == null) {
            return;
        }

        newsItemTitle.setText(mData.getNewsTitle());
        newsItemSource.setText(mData.getNewsSource());
        itemLookNumTv.setText(DateUtils.formatCount(mData.getBrowseCount()));
        itemCommentTv.setText(DateUtils.formatCount(mData.getCommentCount()));

        // Only pic1 is loaded, with list_head_default_image as the placeholder. The up count is
        // never filled here because initView hides its view for good.
        ImageLoader.getInstance(mContext)
                .loadImageWithTransform(mContext, mData.getPic1(), newsItemImg, R.mipmap.list_head_default_image);
    }

    @Override
    protected void initView() {
        itemUpNumTv.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(View view) {
        // The entity passed is the one bound when the tap happens, together with the holder's
        // pageType.
        NewsNavigator.openNews(view.getContext(), pageType, 0, mData);
    }
}
