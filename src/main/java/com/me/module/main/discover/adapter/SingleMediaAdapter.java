/*
 * Lists a media account's articles, choosing a news holder or an ad holder for each item from its
 * article type. The adapter keeps its own copy of the beans: addData appends and reports the
 * inserted range, and freshData replaces them all. getItemViewType returns 2 for the listed ad
 * types and 1 otherwise. onCreateViewHolder then inflates item_ad_item for 2 and item_news_media
 * for anything else.
 */
package com.me.module.main.discover.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.daldavex.norvano.databinding.ItemAdItemBinding;
import com.me.common.entity.NewsEntity;
import com.me.module.main.discover.bean.MediaBean;
import com.me.module.main.discover.bean.MediaNewsBean;
import com.me.module.main.discover.holder.MediaNewsViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SingleMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MEDIA_ONE = 1;
    private static final int MEDIA_AD = 2;
    private LifecycleOwner mLifecycleOwner;
    private List<MediaNewsBean> mData = new ArrayList<>();
    private boolean isRefresh = false;
    private int length = 0;

    public SingleMediaAdapter(LifecycleOwner lifecycleOwner, List<MediaNewsBean> mediaNewsBeans) {
        this.mLifecycleOwner = lifecycleOwner;
        if (mediaNewsBeans != null) {
            mData.addAll(mediaNewsBeans);
        }
    }

    public void addData(List<MediaNewsBean> mediaNewsBeans, MediaBean mediaBean) {
        // Null or empty input is skipped. Example: 20 items plus 10 gives start 20 and length 30,
        // and rows 20 to 29 are reported as inserted.
        if (mediaNewsBeans != null && mediaNewsBeans.size() > 0) {
            int start = mData.size();
            mData.addAll(mediaNewsBeans);
            // length is only assigned here, and holds the list size after the append.
            length = mData.size();
            notifyItemRangeInserted(start, mediaNewsBeans.size());
        }
    }

    public void freshData(List<MediaNewsBean> mediaNewsBeans, MediaBean mediaBean) {
        // A null list keeps the current items, while an empty one clears them.
        if (mediaNewsBeans != null) {
            mData.clear();
            mData.addAll(mediaNewsBeans);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public int getViewTypeCount() {
        return 5;
    }


    @Override
    public int getItemViewType(int position) {
        // The literals 2 and 1 returned below equal MEDIA_AD and MEDIA_ONE, which
        // onCreateViewHolder compares against.
        int articleType = mData.get(position).getArticleType();
        // Ad article types are shown with the ad holder
        switch (articleType) {
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 200:
                return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides which setData runs, so each view type
        // binds through its own holder.
        if (holder instanceof MediaNewsViewHolder) {
            ((MediaNewsViewHolder) holder).setData(mData.get(position));
        } else if (holder instanceof SingleMediaAdHolder) {
            ((SingleMediaAdHolder) holder).setData(mData.get(position));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Only MEDIA_AD is tested, so any other type, MEDIA_ONE included, gets the news holder.
        if (i == MEDIA_AD) {
            return new SingleMediaAdHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ad_item, null));
        }
        return new MediaNewsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_news_media, null));
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }


    public static class SingleMediaAdHolder extends RecyclerView.ViewHolder {
        private ItemAdItemBinding adItemBinding;

        public SingleMediaAdHolder(View itemView) {
            super(itemView);
            // Attaches the generated ItemAdItemBinding to the inflated item_ad_item view.
            adItemBinding = DataBindingUtil.bind(itemView);
        }

        public void setData(MediaNewsBean mediaNewsBean) {
            // Items without a slot id return before any entity is built.
            if (TextUtils.isEmpty(mediaNewsBean.getSlotId())) {
                return;
            }
            NewsEntity newsEntity = new NewsEntity();
            newsEntity.setSlotId(mediaNewsBean.getSlotId());
            int articleType = mediaNewsBean.getArticleType();
            newsEntity.setArticleType(mediaNewsBean.getArticleType());
            // For types 110 to 114, the title, the description as content, newsContent as the URL
            // and the first image, if any, are copied into the entity. Any other type keeps only
            // the slot id and article type.
            switch (articleType) {
                case 110:
                case 111:
                case 112:
                case 113:
                case 114:
                    String title = mediaNewsBean.getTitle();
                    String op_web_url = mediaNewsBean.getNewsContent();
                    String content = mediaNewsBean.getDescription();
                    newsEntity.setNewsTitle(title);
                    newsEntity.setNewsUrl(op_web_url);
                    newsEntity.setNewsContent(content);
                    String[] imgs = mediaNewsBean.getImages();
                    if (imgs != null && imgs.length > 0) {
                        newsEntity.setPic1(imgs[0]);
                    }
            }
        }

    }
}
