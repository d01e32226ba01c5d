/*
 * Backs a list on a person's home page, rendering each item either as a share card or as a news
 * card. getItemViewType picks the card from the item's Type field. getView inflates and wires a
 * matching holder only for new rows and stores it in the row's tag, then rebinds that holder to
 * the current item on every call. A tap on a row opens its detail through the holder's share view.
 * addItems appends, replaceItems swaps the whole list, and both tell the list to redraw.
 */
package app.userprofile;

import com.daldavex.norvano.R;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.me.common.view.CommonUpShareView;
import com.me.common.view.ninegrid.NineGridView;
import com.me.module.main.profile.personal.activity.PersonHomeActivity;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.message.upuserphoto.UserPhotoNamePublishTimeView;

import java.util.ArrayList;
import java.util.List;

import feed.FeedItemHolder;
import feed.NewsItemHolder;
import feed.TopicItemHolder;

public class PersonHomeAdapter extends BaseAdapter {
    private final PersonHomeActivity context;

    /**
     * Returned directly by getItems, so callers that edit it must call notifyDataSetChanged
     * themselves for the list to redraw.
     */
    private final ArrayList<PersonHomeItemBean> items = new ArrayList<>();
    private int TYPE_NORMAL = 1;
    private int TYPE_SHARE = 2;

    public PersonHomeAdapter(PersonHomeActivity context) {
        super();
        this.context = context;
    }

    public void addItems(List<PersonHomeItemBean> itemList) {
        items.addAll(itemList);
        notifyDataSetChanged();
    }

    public List<PersonHomeItemBean> getItems() {
        return items;
    }

    @Override
    public PersonHomeItemBean getItem(int position) {
        return items.get(position);
    }

    public void replaceItems(List<PersonHomeItemBean> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow its item when replaceItems or a change to
        // the list shifts it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The adapter contract requires each view type to lie in 0 to count-1. The values
        // returned, 1 and 2, fit within a count of 3.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        PersonHomeItemBean itemBean = items.get(position);
        // Type values 32, 2048 and 4 all use the share layout. Any other value, e.g. 1, falls to
        // the news layout.
        if (itemBean.Type == 32 || itemBean.Type == 2048 || itemBean.Type == 4) {
            return TYPE_SHARE;
        }
        return TYPE_NORMAL;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        final int type = getItemViewType(position);
        // The list recycles rows per view type, so the holder read from a recycled row's tag below
        // matches the cast for that type.
        if (view == null) {
            if (TYPE_SHARE == type) {
                view = View.inflate(context, R.layout.listview_item_user_share, null);
                TopicItemHolder topicHolder = new TopicItemHolder(context);
                topicHolder.viewType = TYPE_SHARE;
                topicHolder.topicLabel = (TextView) view.findViewById(R.id.share_topic_label);
                topicHolder.userPhotoView = (UserPhotoNamePublishTimeView) view.findViewById(R.id.user_photo_name_publish_time_view_id);
                topicHolder.imageGrid = (NineGridView) view.findViewById(R.id.app_nine_grid_image_id);
                topicHolder.shareView = (CommonUpShareView) view.findViewById(R.id.share_popup_id);
                topicHolder.activity = context;
                topicHolder.coverImage = (ImageView) view.findViewById(R.id.app_image_id);
                topicHolder.titleView = view.findViewById(R.id.title_id);
                topicHolder.statsView = (TextView) view.findViewById(R.id.stats_id);
                topicHolder.topicContainer = (LinearLayout) view.findViewById(R.id.content_id);
                topicHolder.setShowHonor(false);
                view.setTag(topicHolder);
            } else {
                view = View.inflate(context, R.layout.listview_item_news_card, null);
                NewsItemHolder newsHolder = new NewsItemHolder(context);
                newsHolder.viewType = TYPE_NORMAL;
                newsHolder.userPhotoView = (UserPhotoNamePublishTimeView) view.findViewById(R.id.news_user_photo_view_id);
                newsHolder.shareView = (CommonUpShareView) view.findViewById(R.id.news_share_popup_id);
                newsHolder.coverImage = (ImageView) view.findViewById(R.id.cover_id);
                newsHolder.sourceView = (TextView) view.findViewById(R.id.news_source_id);
                LinearLayout titleContainer = view.findViewById(R.id.title_container_id);
                newsHolder.titleContainer = titleContainer;
                TextView titleView = view.findViewById(R.id.news_title_id);
                titleView.setGravity(Gravity.CENTER_VERTICAL);
                newsHolder.titleView = titleView;
                newsHolder.badgeView = (ImageView) view.findViewById(R.id.badge_id);
                newsHolder.activity = context;
                newsHolder.setShowHonor(false);
                view.setTag(newsHolder);
            }
        }
        // Binding runs for fresh and recycled rows alike, so every field the holder shows is reset
        // from the item at this position.
        if (TYPE_SHARE == type) {
            TopicItemHolder topicItemHolder = (TopicItemHolder) view.getTag();
            topicItemHolder.setItem(getItem(position), position);
            topicItemHolder.setActivity(context);
            topicItemHolder.bind(getItem(position));
        } else {
            NewsItemHolder newsItemHolder = (NewsItemHolder) view.getTag();
            newsItemHolder.setItem(getItem(position), position);
            newsItemHolder.setShowHonor(false);
            newsItemHolder.bind(getItem(position));
            newsItemHolder.setActivity(context);
        }
        // The listener is set again on each call. The static handler reads the holder from the
        // tapped row's tag, so it sees the item last bound to that row.
        view.setOnClickListener(v -> PersonHomeAdapter.handleItemClick(v));
        return view;
    }

    private static void handleItemClick(View v) {
        // Tags that are not FeedItemHolder instances, and holders with no item, are ignored, so
        // the tap does nothing.
        if (v.getTag() != null && v.getTag() instanceof FeedItemHolder) {
            FeedItemHolder holder = (FeedItemHolder) v.getTag();
            if (holder.getItem() != null){
                holder.shareView.openDetail();
            }
        }
    }
}
