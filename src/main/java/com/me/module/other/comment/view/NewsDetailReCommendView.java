/*
 * Builds a news-detail recommendation section as child views of this LinearLayout.
 * setRecommendData removes old children, then adds a divider and one clickable row per news, video
 * or ad entry, followed by a horizontally scrolling strip of vote items. Each row carries its list
 * index as a tag. onClick reads that index back, looks the entity up in the copied newsList, logs
 * an analytics event for the first five positions, and then either passes a video to the hosting
 * context or opens the article screen. recommendScrollView marks whether the strip exists and is
 * reset by clearRecommendViews.
 */
package com.me.module.other.comment.view;

import com.daldavex.norvano.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.norvano.ad.NorvanoAdView;
import com.me.common.entity.NewsEntity;
import com.me.common.util.ImageLoader;
import com.me.common.util.NavigationHelper;
import com.me.common.util.UiUtils;
import com.me.module.other.news.holder.BaseNewsHolder;
import com.me.module.other.recommend.RecommendNewsHolder;
import com.me.mvvm.ui.activity.NewsDetailAty;

import java.util.ArrayList;

import analytics.AnalyticsTracker;
import db.DensityUtils;
import utils.ResourceUtils;

public class NewsDetailReCommendView extends LinearLayout implements View.OnClickListener {

    private LifecycleOwner lifecycleOwner;
    private Context context;
    private HorizontalScrollView recommendScrollView = null;
    /**
     * Copy of the last recommended-news list that onClick indexes by row tag. Tags use the list
     * index even when an entry yields no row, so positions stay aligned with this copy.
     */
    private ArrayList<NewsEntity> newsList = new ArrayList<>();


    /**
     * Every constructor keeps the context, which later inflation, navigation and the listener cast
     * in onClick all use.
     */
    public NewsDetailReCommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public NewsDetailReCommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NewsDetailReCommendView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Hides the view only when both lists are null or empty; otherwise it rebuilds from scratch,
     * so repeated calls replace content rather than append. Example: an empty news list with two
     * vote items gives no divider or rows, only the vote strip.
     */
    public void setRecommendData(LifecycleOwner lifecycleOwner, ArrayList<NewsEntity> list, ArrayList<NewsEntity> listNgrobr) {
        this.lifecycleOwner = lifecycleOwner;
        if ((list == null || list.size() == 0) &&
                (listNgrobr == null || listNgrobr.size() == 0)) {
            clearRecommendViews();
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Clearing first also resets recommendScrollView, so the vote strip below is built
            // again.
            clearRecommendViews();
            setDataRecommendNews(list);
            setRecommendNgrobr(listNgrobr);
        }
    }

    /**
     * On null or empty input this returns before touching newsList, so the previous copy remains.
     * Otherwise it adds a divider, replaces the copy and adds a row per usable entry.
     */
    private void setDataRecommendNews(ArrayList<NewsEntity> list) {
        if (list == null) {
            return;
        }
        int size = list.size();
        if (size < 1) {
            return;
        }

        addDividerView();
        newsList.clear();
        newsList.addAll(list);
        for (int i = 0; i < size; i++) {
            NewsEntity newsEntity = list.get(i);
            View view = createRecommendItemView(newsEntity, i);
            if (view != null) {
                // Index i is stored even when earlier entries were skipped. Example: entries
                // [news, other, video] give rows tagged 0 and 2, matching newsList positions.
                view.setTag(R.string.recommend_news_position_vid, i);
                view.setBackgroundResource(R.drawable.listview_item_selector_bg_new);
                view.setOnClickListener(this);
                addView(view);
            }
        }
    }

    private void setRecommendNgrobr(ArrayList<NewsEntity> listNgrobr) {
        if (listNgrobr == null) {
            return;
        }

        int size = listNgrobr.size();
        if (size < 1) {
            return;
        }

        View ngrobrView = LayoutInflater.from(context).inflate(R.layout.discover_detail_hotvote_item, null);
        // The strip is built only while recommendScrollView is null. Once it is set, later calls
        // skip this block until clearRecommendViews resets it.
        if (recommendScrollView == null) {
            // HorizontalScrollView accepts a single child, so the items go into a new inner
            // LinearLayout rather than into the scroll view directly.
            recommendScrollView = ngrobrView.findViewById(R.id.post_vote_scrollView);
            addView(ngrobrView);
            LinearLayout linearLayout = new LinearLayout(context);
            recommendScrollView.addView(linearLayout);
            for (int i = 0; i < listNgrobr.size(); i++) {
                NewsEntity news = listNgrobr.get(i);
                // Inflated with attachToRoot false, which gives the item layout params from
                // linearLayout; it is then added explicitly on the next lines.
                View view = LayoutInflater.from(context).inflate(R.layout.discover_detail_hotvote_item_item, linearLayout, false);
                ImageView iv = view.findViewById(R.id.post_vote_item_img);
                TextView plate = view.findViewById(R.id.post_vote_item_title);
                TextView voteCount = view.findViewById(R.id.post_vote_item_vote_count);
                linearLayout.addView(view);
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (UiUtils.isFastClick()) {
                            return;
                        }
                        NavigationHelper.openNgobrolDetailWithEntity(context, news.getNewsId(), 12, news);
                    }
                });
                // The pic2 URL is resized through UiUtils to the display width before loading,
                // with placeholder_80x100 passed to the loader.
                String pic = UiUtils.resizeNorvanoImageUrl(news.getPic2(), UiUtils.getDisplayWidth(), 0);
                ImageLoader.getInstance().loadImageWithResource(context, pic, iv, R.mipmap.placeholder_80x100);
                // A null or empty title is written as an empty string.
                plate.setText(TextUtils.isEmpty(news.getNewsTitle()) ? "" : news.getNewsTitle());
                plate.setLineSpacing(1.0f, 1.0f);
                voteCount.setText(String.format(ResourceUtils.getString(R.string.str_vote_count), news.getVoteCount()));
            }
        }
    }


    /**
     * The Context this view was created with must implement this. onClick casts the context to it
     * for video entries, and the cast throws ClassCastException otherwise.
     */
    public interface RecommendVideoListener {
        void playNew(NewsEntity entity);
    }


    /**
     * Returns null for any entry that is neither of these types nor an ad, and
     * setDataRecommendNews then skips it. The type test runs first, so an entry of type 1 or 512
     * that is also flagged as an ad gets a news row.
     */
    public View createRecommendItemView(NewsEntity newsEntity, int pos) {
        // article type 1 is a news article, 512 is a video
        if (newsEntity.getArticleType() == 1 ||
                newsEntity.getArticleType() == 512) {
            BaseNewsHolder holder = RecommendNewsHolder.createHolder(this, pos);
            holder.updateData(newsEntity);
            return holder.getItemView();
        } else if (newsEntity.isAdv()) {
            // Wraps a newly created NorvanoAdView in the inflated container and centers it.
            RelativeLayout layout = (RelativeLayout) inflate(getContext(), R.layout.item_ads_view_group, null);
            NorvanoAdView adView = new NorvanoAdView(context);
            layout.addView(adView);
            layout.setGravity(RelativeLayout.CENTER_IN_PARENT);
            return layout;
        }
        return null;
    }

    /**
     * removeAllViewsInLayout removes children without requesting a new layout pass. The scroll
     * view reference is reset even when there were no children.
     */
    public void clearRecommendViews() {
        if (getChildCount() > 0) {
            removeAllViewsInLayout();
        }
        recommendScrollView = null;
    }

    @Override
    public void onClick(View v) {
        if (UiUtils.isFastClick()) {
            return;
        }
        // The tag was stored as an Integer in setDataRecommendNews, so the unboxing cast matches
        // it.
        int pos = (int) v.getTag(R.string.recommend_news_position_vid);
        if (pos < 0) {
            return;
        }
        NewsEntity entity = newsList.get(pos);
        if (entity != null) {
            // Positions 0 to 4 log an event with an ordinal label; later positions still navigate
            // but log nothing. Example: a video at pos 1 logs Video detail, RecommentVideo, 2nd
            // Recommended Video.
            String category = entity.getArticleType() == 512 ? "Video detail" : "News detail";
            String action = entity.getArticleType() == 512 ? "RecommentVideo" : "RecommentNews";
            if (pos == 0) {
                AnalyticsTracker.getInstance().trackEvent(category, action,
                        entity.getArticleType() == 512 ? "1st Recommended Video" : "1st Recommended Article");
            } else if (pos == 1) {
                AnalyticsTracker.getInstance().trackEvent(category, action,
                        entity.getArticleType() == 512 ? "2nd Recommended Video" : "2nd Recommended Article");
            } else if (pos == 2) {
                AnalyticsTracker.getInstance().trackEvent(category, action,
                        entity.getArticleType() == 512 ? "3rd Recommended Video" : "3rd Recommended Article");
            } else if (pos == 3) {
                AnalyticsTracker.getInstance().trackEvent(category, action,
                        entity.getArticleType() == 512 ? "4th Recommended Video" : "4th Recommended Article");
            } else if (pos == 4) {
                AnalyticsTracker.getInstance().trackEvent(category, action,
                        entity.getArticleType() == 512 ? "5th Recommended Video" : "5th Recommended Article");
            }

            // Videos are handed to the hosting context through RecommendVideoListener; everything
            // else opens NewsDetailAty with the news id.
            if (entity.getArticleType() == 512) {
                ((RecommendVideoListener) context).playNew(entity);
            } else {
                NewsDetailAty.Companion.start(context, entity.getNewsId(),null);
            }
        }
    }

    /**
     * Adds a full-width divider 6 dp tall, filled with the gray01 color.
     */
    private void addDividerView() {
        View dividerView = new View(context);
        dividerView.setBackgroundColor(ResourceUtils.getColor(R.color.gray01));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 6.0F));
        dividerView.setLayoutParams(params);
        addView(dividerView);
    }
}
