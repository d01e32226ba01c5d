/*
 * Lays out three lists of NewsEntity as one list: head rows, then middle rows, a separator row
 * when both middle and tail have items, then tail rows and, once middle or tail has items, a
 * loading footer. getCount, resolveViewType and getItem each derive positions from the current
 * list sizes, so all three must use the same offsets. resolveViewType maps a position to a view
 * type, createHolder builds a holder for that type, and getView binds the entity from getItem.
 * ReportNewsEvent removes a reported entry on the UI thread and refreshes the list.
 */
package com.me.module.other.news.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.me.common.entity.NewsEntity;
import com.me.common.entity.VideoBean;
import com.me.common.util.IntegerStringPair;
import com.me.mvvm.data.model.bean.NewsDetailBean;
import com.me.module.main.home.hot.holder.HotNewsMultiImageHolder;
import com.me.module.main.home.hot.holder.HotNewsSingleImageHolder;
import com.me.module.main.home.trending.TrendingTopicHolder;
import com.me.module.other.news.holder.PlaceholderHolder;

import emoticon.AbstractFaceAdapter;

import java.util.Iterator;
import java.util.List;

import ui.adapter.BaseViewHolder2;
import ui.list.BannerListItem;
import ui.list.LoadingListItem;
import ui.list.NewsListItem;

import app.news2.NewsItemHolder;

import org.greenrobot.eventbus.Subscribe;

public class NewsListAdapter extends AbstractFaceAdapter {
    private Activity activity;
    private int channelId;
    /**
     * First of the two loading holders that getSharedHolder keeps; it is handed out again only
     * while its view exists and is not visible.
     */
    private LoadingListItem cachedHolder;
   private List<NewsEntity> middleNews;
   /**
    * Second retained loading holder, tried when cachedHolder's view is null or visible.
    */
   private LoadingListItem spareHolder;
    private List<NewsEntity> headNews;
    /**
     * Not tied to clicks: getView calls it with a null view on each call once middle or tail has
     * items, footer row included.
     */
    private View.OnClickListener headerClickListener;
    private List<NewsEntity> tailNews;
    /**
     * Supplies the view returned for the footer row and for every row while middle and tail are
     * both empty.
     */
    private LoadingViewProvider loadingProvider;

    /**
     * Matches by URL when both the event text and the item URL are non-empty, otherwise by news id
     * against event.number, on which intValue() is called, so the caller must rule out a null
     * number. Example: empty event text and number 42 match an item with id 42 whatever its URL.
     */
    private boolean isSameNews(NewsEntity item, IntegerStringPair event) {
        if (TextUtils.isEmpty(event.text)||TextUtils.isEmpty(item.getNewsUrl())){
            return item.getNewsId() == event.number.intValue();
        }
        return item.getNewsUrl().equals(event.text);
    }

    /**
     * Builds a holder for a view type from getArticleViewType or for separator type 2; type 3
     * never gets here because getView returns the loading view first. Types 1, 6, 7 and unknown
     * values share HotNewsMultiImageHolder, and type 10 takes a retained holder from
     * getSharedHolder instead of a new one.
     */
    private BaseViewHolder2 createHolder(int viewType) {
        BaseViewHolder2 holder = null;
        switch (viewType) {
            case 0: // 一张小图
                holder = new HotNewsSingleImageHolder(activity);
                break;
            case 1: // 三图
                holder = new HotNewsMultiImageHolder(activity);
                break;
            case 2: // 两个列表之间的分隔
                holder = new PlaceholderHolder(activity, channelId);
                break;
            case 4: // 视频
                holder = null;
                break;
            case 5: // 话题
                holder = new TrendingTopicHolder(activity);
                break;
            case 6: // 无图
                holder = new HotNewsMultiImageHolder(activity);
                break;
            case 7: // 大图
                holder = new HotNewsMultiImageHolder(activity);
                break;
            case 8:
                holder = new NewsListItem(activity);
                break;
            case 9:
                holder = new NewsItemHolder(activity);
                break;
            case 10:
                holder = getSharedHolder();
                break;
            case 11:
                holder = new BannerListItem(activity);
                break;
            default:
                holder = new HotNewsMultiImageHolder(activity);
                break;
        }
       // Tagging the view with its holder lets getView recover the holder from convertView when
       // the row is recycled.
       holder.getView2().setTag(holder);
        return holder;
    }

    /**
     * For article type -1 or 1 the pictures decide: no pic1 gives 6, a pic3 gives 1 even when the
     * large-pic flag is set, then the flag gives 7, else 0. Other article types map by value, and
     * any unlisted value falls back to 6. Example: type 1 with pic1 set, pic3 empty and isLargePic
     * true returns 7; type 513 returns 4. Types 2 and 3 never come from here; they depend on
     * position.
     */
    public static int getArticleViewType(NewsEntity entity) {
        if (entity.getArticleType() == -1 || entity.getArticleType() == 1) {
            if (TextUtils.isEmpty(entity.getPic1())) {
                return 6;
            }
            if (!TextUtils.isEmpty(entity.getPic3())) {
                return 1;
            }
            if (entity.getIsLargePic()) {
                return 7;
            }
            return 0;
        }
        if (entity.getArticleType() == 512 || entity.getArticleType() == 513) {
            return 4;
        } else if (entity.getArticleType() == 1024) {
            return 5;
        } else if (entity.getArticleType() == 2048) {
            return 8;
        }else if(entity.getArticleType() == 16){
            return 9;
        }
        else if(entity.getArticleType() == 17){
            return 7;
        }else if(entity.getArticleType() == 100){
            return 10;
        }else if(entity.getArticleType() == 101){
            return 11;
        }
        return 6;
    }
/**
 * Applies the same mapping as getArticleViewType to a NewsDetailBean, so equal type and picture
 * fields give one view type in both.
 */
public static int getDetailViewType(NewsDetailBean entity) {
        if (entity.getArticleType() == -1 || entity.getArticleType() == 1) {
            if (TextUtils.isEmpty(entity.getPic1())) {
                return 6;
            }
            if (!TextUtils.isEmpty(entity.getPic3())) {
                return 1;
            }
            if (entity.getIsLargePic()) {
                return 7;
            }
            return 0;
        }
        if (entity.getArticleType() == 512 || entity.getArticleType() == 513) {
            return 4;
        } else if (entity.getArticleType() == 1024) {
            return 5;
        } else if (entity.getArticleType() == 2048) {
            return 8;
        }else if(entity.getArticleType() == 16){
            return 9;
        }
        else if(entity.getArticleType() == 17){
            return 7;
        }else if(entity.getArticleType() == 100){
            return 10;
        }else if(entity.getArticleType() == 101){
            return 11;
        }
        return 6;
    }

    /**
     * Gives 2 for the separator and 3 for the last counted row; for any other row it finds the
     * entity with the same offsets as getItem and maps its article type.
     */
    private int resolveViewType(int position) {
        int headPosition = 0;
        // headPosition is the number of head rows, which shifts every middle and tail index.
        if (headNews != null && headNews.size() > 0) {
            headPosition = headNews.size();
        }
        // The separator exists only when both middle and tail have items and sits right after the
        // last middle row. Example: 2 head and 3 middle rows put it at position 5.
        if (tailNews != null && tailNews.size() > 0
                && (middleNews != null && middleNews.size() > 0 &&
                position == middleNews.size() + headPosition)) {
            return 2;
        }
        // The last counted row is treated as the loading footer.
        if (position == getCount() - 1) {
            return 3;
        }


        NewsEntity item = null;
        if (headNews != null && headNews.size() > 0 && position <= (headNews.size() - 1)) {
            item = headNews.get(position);
        } else {
            if (middleNews != null && middleNews.size() > 0 && (middleNews.size() > 0 && position <= (middleNews.size() - 1) + headPosition)) {
                item = middleNews.get(position - headPosition);
            } else {
                if (middleNews != null && middleNews.size() > 0) {
                    // Skips the middle rows and the separator: with 2 head, 3 middle and 4 tail
                    // rows, position 6 maps to tail index 6 - 3 - 1 - 2 = 0.
                    item = tailNews.get(position - middleNews.size() - 1 - headPosition);
                } else {
                    // Without middle rows there is no separator, so tail indexes start right after
                    // the head rows.
                    item = tailNews.get(position - headPosition);
                }
            }
        }
        return getArticleViewType(item);
    }

    /**
     * Keeps at most two loading holders: cachedHolder is returned while its view exists and is
     * hidden, spareHolder likewise as second choice, and when both views are visible each call
     * builds a new holder that is not kept. The first call only creates and returns cachedHolder.
     */
    private LoadingListItem getSharedHolder() {
        if (cachedHolder == null) {
            cachedHolder = new LoadingListItem(activity);
        } else if (cachedHolder.getView2() == null || cachedHolder.getView2().getVisibility() == View.VISIBLE) {
            if (spareHolder == null) {
                spareHolder = new LoadingListItem(activity);
            } else if (spareHolder.getView2() == null || spareHolder.getView2().getVisibility() == View.VISIBLE) {
                return new LoadingListItem(activity);
            } else {
                return spareHolder;
            }
            return spareHolder;
        } else {
            return cachedHolder;
        }
        return cachedHolder;
    }
    /**
     * 举报帖子成功后
     */
    @Subscribe
    public void ReportNewsEvent(final IntegerStringPair event) {
        // The work goes to the UI thread because the list is changed and notifyDataSetChanged is
        // called there, while the event bus may deliver on the posting thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A null event or number ends here, which also keeps isSameNews from calling
                // intValue() on null.
                if (event == null || event.number==null) {
                    return;
                }
                // Lists are searched tail, head, then middle, and only the first matching entry is
                // removed before returning, so a second copy of the same news stays listed. Each
                // list must support Iterator.remove.
                Iterator<NewsEntity> iterator = null;
                if (tailNews != null) {
                    iterator = tailNews.iterator();
                }
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        NewsEntity item = iterator.next();
                        if (isSameNews(item, event)) {
                            iterator.remove();
                            notifyDataSetChanged();
                            return;
                        }
                    }
                }

                if (headNews != null) {
                    iterator = headNews.iterator();
                }
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        NewsEntity item = iterator.next();
                        if (isSameNews(item, event)) {
                            iterator.remove();
                            notifyDataSetChanged();
                            return;
                        }
                    }
                }
                if (middleNews != null) {
                    iterator = middleNews.iterator();
                }
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        NewsEntity item = iterator.next();
                        if (isSameNews(item, event)) {
                            iterator.remove();
                            notifyDataSetChanged();
                            return;
                        }
                    }
                }

            }
        });
    }

    /**
     * Counts head rows plus, when middle or tail has items, those items, one separator when both
     * have items, and the footer. Example: 2 head, 3 middle and 4 tail rows give 3 + 1 + 4 + 1 + 2
     * = 11; with middle and tail empty only head rows count and no footer is added.
     */
    @Override
    public int getCount() {
        int count = 0;
        if ((tailNews == null || tailNews.size() == 0) &&
                (middleNews == null || middleNews.size() == 0)) {
        } else if ((middleNews != null && middleNews.size() > 0)
                && (tailNews == null || tailNews.size() == 0)) {
            count = middleNews.size();
            count++; // 为末尾的加载view预留一个位置
        } else {
            if ((middleNews == null || middleNews.size() == 0)
                    && (tailNews != null && tailNews.size() > 0)) {
                count = tailNews.size();
            } else {
                count = middleNews.size() + 1 + tailNews.size(); // 加1是两个列表之间的分隔view
            }
            count++; // 为末尾的加载view预留一个位置
        }
        if (headNews != null && headNews.size() > 0) {
            count += headNews.size();
        }
        return count;
    }

    /**
     * The id is the position, so ids shift whenever ReportNewsEvent removes an entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return resolveViewType(position);
    }

    /**
     * Returns the provider's loading view for the footer and while middle and tail are empty;
     * otherwise it reuses the holder tagged on convertView when its type fits, creates one when
     * not, and feeds it the entity from getItem.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Head rows also show the loading view until middle or tail has items.
        if(tailNews==null||tailNews.size()==0){
            if(middleNews==null||middleNews.size()==0){
                return loadingProvider.getLoadingView();
            }
        }
        if(headerClickListener!=null){
            headerClickListener.onClick(null);
        }
        BaseViewHolder2 holder = null;
        final int viewType = getItemViewType(position);
        if (viewType == 3) {
            return loadingProvider.getLoadingView();
        }
        if (convertView != null) {
          holder = (BaseViewHolder2) convertView.getTag();
            if (holder != null) {
                // A holder whose getType() differs from this row's type is replaced rather than
                // rebound.
                if (holder.getType() != getItemViewType(position)) {
                    holder = createHolder(viewType);
                }
            } else {
                holder = createHolder(viewType);
            }
        } else {
                holder = createHolder(viewType);
        }

        final NewsEntity item = getItem(position);
        // Video rows get the entity converted to a VideoBean plus status -1; type 10 rows get only
        // the news id as a timestamp, or 0 when getItem returns null.
        if (viewType == 4) {
            holder.setStatus(-1);
            holder.setData(VideoBean.entityToVideoBean(item));
        } else if (viewType == 10) {
            holder.setTimestamp(item == null ? 0L:item.getNewsId());
        } else {
            holder.setData(item);
        }
        return holder.getView2();
    }

    /**
     * View types run from 0 to 11, and the list adapter contract needs every getItemViewType value
     * to be below this count.
     */
    @Override
    public int getViewTypeCount() {
        return 12;
    }

    /**
     * Returns null for the footer and the separator, otherwise the entity from head, middle or
     * tail using the offsets of resolveViewType.
     */
    @Override
    public NewsEntity getItem(int position) {
        // Head rows are checked before the footer, so with only head items the last head entity is
        // still returned.
        if (headNews != null && headNews.size() > 0 && position <= (headNews.size() - 1)) {
            return headNews.get(position);
        }
        int headPositionOffset = 0;
        if (headNews != null && headNews.size() > 0) {
            headPositionOffset = headNews.size();
        }
        if (position == getCount() - 1) {
            return null;
        }
        if (getItemViewType(position) == 2) {
            return null;
        }
        if (middleNews != null && middleNews.size() > 0 && (middleNews.size() > 0 && position <= (middleNews.size() - 1) + headPositionOffset)) {
            return middleNews.get(position - headPositionOffset);
        } else {
            // The tail index subtracts the head rows and, when middle rows exist, the middle rows
            // plus the separator.
            return tailNews.get(position - (middleNews != null && middleNews.size() > 0 ? middleNews.size() + 1 : 0) - headPositionOffset);
        }
    }

    /**
     * getView asks for this view on every footer or empty-state row, so the provider decides
     * whether one view is reused.
     */
    public interface LoadingViewProvider {
        public View getLoadingView();
    }
}
