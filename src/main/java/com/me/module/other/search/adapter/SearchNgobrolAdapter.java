/*
 * Feeds a ListView of topic search results plus one trailing footer row. Each item row shows a
 * thumbnail sized to a third of the screen, a title, and view and comment counts. The footer is
 * the fragment's placeholder view, and fetching it lets the fragment start the next page. The item
 * list is the same object the fragment appends to, so notifyDataSetChanged is enough to show new
 * pages.
 */
package com.me.module.other.search.adapter;

import com.daldavex.norvano.R;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.me.common.util.ImageLoader;
import com.me.common.util.UiUtils;
import com.me.module.main.discuss.bean.SearchNgobrolBean;
import com.me.module.other.search.fragment.SearchNgobrolFragment;

import db.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import com.me.common.util.DateUtils;

import me.norvano.cpframe.ui.BaseApplication;

public class SearchNgobrolAdapter extends BaseAdapter {
    /**
     * The constructor replaces this with the caller's list reference rather than a copy.
     */
    private List<SearchNgobrolBean.ResultEntity> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    private SearchNgobrolFragment fragment;
    private boolean isEmptySearch;

    public SearchNgobrolAdapter(List<SearchNgobrolBean.ResultEntity> lists, Context context, SearchNgobrolFragment fragment, boolean isEmptySearch) {
        this.items = lists;
        this.context = context;
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(context);
        this.isEmptySearch = isEmptySearch;
    }

    @Override
    public int getCount() {
        // One extra position holds the footer, so an empty result list still yields one row.
        return items.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types stop ListView from passing the footer to an item row as convertView, or
        // an item view to the footer.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position, equal to items.size(), is the footer; with 3 items that is
        // position 3.
        if (position == (getCount() - 1)) {
            return 1;
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 1) {
            // The footer is returned without inflation or reuse, and this call may start loading
            // the next page.
            return fragment.getLoadingFooter();
        }
        SearchNgobrolViewHolder holder;
        // New rows inflate the layout and cache the three child views in a tag holder; recycled
        // rows read the holder back instead of searching the view tree again.
        if (convertView == null) {
            holder = new SearchNgobrolViewHolder();
            convertView = inflater.inflate(R.layout.item_search_ngobrol, parent, false);
            holder.thumbnailView = convertView.findViewById(R.id.iv_thumb);
            holder.titleView = convertView.findViewById(R.id.arena_image_title);
            holder.statsView = convertView.findViewById(R.id.arena_image_stats);
            convertView.setTag(holder);
        } else {
            holder = (SearchNgobrolViewHolder) convertView.getTag();
        }

        SearchNgobrolBean.ResultEntity resultEntity = items.get(position);
        RelativeLayout.LayoutParams thumbnailViewLayoutParams = (RelativeLayout.LayoutParams) holder.thumbnailView.getLayoutParams();

        // three thumbnails per row, 3:2 aspect ratio
        float itemWidth = (UiUtils.getDisplayWidth() - DensityUtils.dp2px(BaseApplication.getContext(), 30.0f)) / 3.0f;
        // On a 1080 px display where 30 dp is 90 px, the width is (1080 - 90) / 3 = 330 px and the
        // height is 2 × 330 / 3 = 220 px. Both are truncated to int.
        thumbnailViewLayoutParams.width = (int) itemWidth;
        thumbnailViewLayoutParams.height = (int) (2.0f * itemWidth / 3.0f);
        holder.thumbnailView.setLayoutParams(thumbnailViewLayoutParams);
        // These sizes are raw pixels.
        holder.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getCachedOnePicTitleSize());
        // The stats line is four fifths of the title size; for example, 45 px becomes 36 px.
        holder.statsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (UiUtils.getCachedOnePicTitleSize() * 4.0 / 5.0));
        ImageLoader.getInstance().loadImageWithResource(context, resultEntity.getBackgroundPic(), holder.thumbnailView, R.drawable.default_cut_left);

        holder.titleView.setText(resultEntity.getTopicTitle());
        // Both counts go through DateUtils.formatCount and are joined with fixed English labels
        // and spacing.
        holder.statsView
                .setText(
                        DateUtils.formatCount(resultEntity.getBrowseCount()) + "  " + "Views" + "      " +
                                DateUtils.formatCount(resultEntity.getReplyCount()) + " " + "Comments");
        return convertView;
    }

    static class SearchNgobrolViewHolder {
        ImageView thumbnailView;
        TextView titleView;
        TextView statsView;
    }
}
