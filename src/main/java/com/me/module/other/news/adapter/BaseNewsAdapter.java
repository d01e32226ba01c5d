package com.me.module.other.news.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.nativead.api.ATNative;
import com.me.common.entity.NewsEntity;
import com.me.common.util.IntegerStringPair;
import com.me.module.main.home.hot.holder.HotNewsMultiImageHolder;
import com.me.module.main.home.hot.holder.HotNewsSingleImageHolder;
import com.me.module.other.news.holder.TopHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.BaseViewHolder2;

/**
 * News list of a RecyclerView: the pinned top news first, then the news rows (one small picture,
 * or the three-picture / large-picture / text-only row). A news item the user reports or hides
 * (an {@link IntegerStringPair} event) leaves the list.
 */
public class BaseNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_TOP = 100;

    private final Activity activity;
    /** Source of native ads for the list's host screen. */
    private final ATNative nativeAd;
    private final int pageType;
    private final List<NewsEntity> topNews = new ArrayList<>();
    private final List<NewsEntity> news = new ArrayList<>();

    /** Wraps the view of a {@link BaseViewHolder2} row. */
    private static final class RowHolder extends RecyclerView.ViewHolder {
        final BaseViewHolder2<NewsEntity> row;

        RowHolder(BaseViewHolder2<NewsEntity> row) {
            super(row.getView2());
            this.row = row;
        }
    }

    public BaseNewsAdapter(Activity activity, ATNative nativeAd, int pageType) {
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.pageType = pageType;
        EventBus.getDefault().register(this);
    }

    /** Replaces the pinned top news. */
    public void setTopDatas(List<NewsEntity> data) {
        topNews.clear();
        topNews.addAll(data);
        notifyDataSetChanged();
    }

    /** Shows a first page: the rows start over with these. */
    public void addHeadData(List<NewsEntity> data) {
        news.clear();
        news.addAll(data);
        notifyDataSetChanged();
    }

    /** Appends a further page. */
    public void setMoreData(List<NewsEntity> data) {
        int start = getItemCount();
        news.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    @Override
    public int getItemCount() {
        return topNews.size() + news.size();
    }

    private NewsEntity itemAt(int position) {
        return position < topNews.size() ? topNews.get(position) : news.get(position - topNews.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < topNews.size()) {
            return TYPE_TOP;
        }
        return NewsListAdapter.getArticleViewType(itemAt(position));
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            return TopHolder.createHolder(parent);
        }
        BaseViewHolder2 row = viewType == 0 ? new HotNewsSingleImageHolder(activity) : new HotNewsMultiImageHolder(activity);
        row.getView2().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewsEntity item = itemAt(position);
        if (holder instanceof TopHolder) {
            TopHolder top = (TopHolder) holder;
            top.setPageType(pageType);
            top.setLineVisibility(position == topNews.size() - 1 ? View.GONE : View.VISIBLE);
            top.updateData(item);
        } else {
            ((RowHolder) holder).row.setData(item);
        }
    }

    /** Removes the news item the user reported or hid. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportNews(IntegerStringPair event) {
        if (event.number == null && TextUtils.isEmpty(event.text)) {
            return;
        }
        for (int i = 0; i < news.size(); i++) {
            NewsEntity item = news.get(i);
            boolean same = !TextUtils.isEmpty(event.text) && !TextUtils.isEmpty(item.getNewsUrl())
                    ? event.text.equals(item.getNewsUrl())
                    : event.number != null && item.getNewsId() == event.number.intValue();
            if (same) {
                news.remove(i);
                notifyItemRemoved(topNews.size() + i);
                return;
            }
        }
    }

    /** Stops listening for reported news. */
    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /** The rows run nothing while the screen is hidden. */
    public void onPause() {
    }

    /** Rebinds the rows, so news read meanwhile shows as read. */
    public void onResume() {
        notifyDataSetChanged();
    }

    /** Drops the rows when the screen goes away. */
    public void onDestroy() {
        topNews.clear();
        news.clear();
    }
}
