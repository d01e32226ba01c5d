package com.me.topnews.adapter;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldavex.norvano.R;
import com.me.topnews.TrendingNewsListActivity;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.ReleaseReferenceBaseAdapter;
import com.me.topnews.bean.TrendingNewsEntity;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.DataTools;
import com.me.topnews.util.ImageLoaderOptions;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.TopNewsImageLoader;
import com.me.topnews.view.GOTextView;

import java.util.List;

/**
 * Positions: 0 is the header for list, then the list items, then the header for secondList, then
 * the secondList items, and last the loading row. With 3 items and 2 items: 0 header, 1-3 list, 4
 * header, 5-6 secondList, 7 loading. list must be non-null.
 */
public class TrendingListAdapter extends ReleaseReferenceBaseAdapter {
    private List<TrendingNewsEntity> list = null;

    private List<TrendingNewsEntity> secondList = null;

    private MyNewsListViewAdapter.NewsListViewApaterListener apaterListener = null;

    public static final int Section = 0;

    public static final int Item = 1;

    public static int UNREDCOUntWidth = 0;

    private float width = 0;

    private float height = 0;

    public TrendingListAdapter(List<TrendingNewsEntity> list, MyNewsListViewAdapter.NewsListViewApaterListener apaterListener,
                               List<TrendingNewsEntity> secondList) {
        this.list = list;
        this.apaterListener = apaterListener;
        this.secondList = secondList;
    }

    @Override
    public int getCount() {
        // The loading row is always counted. Each non-empty list adds its items plus one header.
        int size = 1;  // loadMore
        if (list != null && list.size() > 0) {
            size += list.size() + 1;
        }
        if (secondList != null && secondList.size() > 0) {
            size += secondList.size() + 1;
        }
        return size;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 || position == list.size() + 1 ? Section : Item;
    }

    @Override
    public TrendingNewsEntity getItem(int i) {
        // Headers have no entity. secondList is offset by the list header, the list items and its
        // own header, so with 3 list items position 5 maps to secondList.get(0).
        if (i == 0 || i == list.size() + 1) {
            return null;
        } else if (i > 0 && i <= list.size()) {
            return list.get(i - 1);
        } else {
            return secondList.get(i - list.size() - 2);
        }
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The last position always shows the listener's loading view, outside the recycling and
        // tagging below.
        if (i == getCount() - 1) {
            return apaterListener.getLoadingView();
        }
        View mView = null;
        ViewHold holder = null;
        int type = getItemViewType(i);
        // View_tag_key holds the row type the view was built for. A convertView without it is
        // never reused.
        if (view == null || view.getTag(R.string.View_tag_key) == null) {
            if (type == Item) {
                mView = View.inflate(AppApplication.getApp(), R.layout.trending_list_item, null);
                ImageView img_photo = mView.findViewById(R.id.trending_list_item_imageview);
                TextView tv_count = mView.findViewById(R.id.trending_list_item_unread_count);
                float screenWidth = ConfigManager.getIntValue(AppApplication.getApp(), "ScreenWidth");
                // The image spans the stored screen width less 20dp at 16:9. For example, with
                // dip2px(20) = 60, 1080 gives 1020 x 573.
                width = (screenWidth - DataTools.dip2px(20));
                // width and height are fields set only when an item view is inflated. Later binds
                // use them to size the image URL.
                height = (width) * 9 / 16;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_photo.getLayoutParams();
                layoutParams.width = (int) (width);
                layoutParams.height = (int) height;
                holder = new ViewHold(tv_count, img_photo);
                img_photo.setLayoutParams(layoutParams);
                mView.setTag(holder);
            } else {
                mView = createSection(i);
            }
        } else {
            int tag = (int) view.getTag(R.string.View_tag_key);
            if (type != tag) {
                mView = createSection(i);
            } else {
                mView = view;
            }
        }
        if (type == Item) {
            TrendingNewsEntity trendingNewsEntity = getItem(i);
            if (holder == null) {
                holder = (ViewHold) mView.getTag();
            }
            if (trendingNewsEntity != null && !TextUtils.isEmpty(trendingNewsEntity.Pic1)) {
                TopNewsImageLoader.getInstance(AppApplication.getApp()).displayImage(SystemUtil.getSitSizeImagePath(trendingNewsEntity.Pic1,
                        (int) width, (int) height), holder.img_photo, ImageLoaderOptions.NORMAL_OPTION);
            } else {
                holder.img_photo.setImageResource(R.drawable.list_head_default_image);
            }
            // The entity rides on the image so the shared click listener knows which trend was
            // tapped.
            holder.img_photo.setTag(R.string.View_tag_key, trendingNewsEntity);
            holder.img_photo.setOnClickListener(onClickListener);
            // setElevation exists from API 21. The strict comparison means API 21 itself skips it.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                holder.tv_count.setElevation(10);
            }
            if (trendingNewsEntity.UnReadCount > 0) {
                if (UNREDCOUntWidth == 0) {

                }
                if (UNREDCOUntWidth != 0) {

                }
                holder.tv_count.setVisibility(View.VISIBLE);
                holder.tv_count.setText("+" +getCOuntShow(trendingNewsEntity.UnReadCount));
            } else {
                holder.tv_count.setVisibility(View.GONE);
                holder.tv_count.setText("");
            }
        } else {
            TextView sectionText = (TextView) mView;
            // Position 0 is the current-trending header; the other header is history.
            sectionText.setText(i==0 ? R.string.trending_current_trending : R.string.trending_history_trending);
        }
        // The type is tagged on every bind so the next getView can tell whether the recycled view
        // fits.
        mView.setTag(R.string.View_tag_key, type);
        return mView;
    }

    private String getCOuntShow(int count) {
        // Counts above 999 are capped, so 1500 shows "+999".
        return count>999 ? 999+"" : count+"";
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!SystemUtil.isClickDoubleShort()) {
                try {
                    TrendingNewsEntity entity = (TrendingNewsEntity) view.getTag(R.string.View_tag_key);
                    if (entity != null) {
                        // Resetting the unread count before opening means the badge is hidden on
                        // the next bind.
                        entity.UnReadCount = 0;
                        TrendingNewsListActivity.newsInstance(entity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public class ViewHold {
        public ImageView img_photo = null;
        public TextView tv_count = null;

        public ViewHold(TextView tv_count, ImageView img_photo) {
            this.tv_count = tv_count;
            this.img_photo = img_photo;
        }
    }

    /**
     * Section headers are plain GOTextViews: green text on white, text size 16, 10dp padding, and
     * no holder tag.
     */
    private View createSection(int position) {
        GOTextView sectionText = null;
        sectionText = new GOTextView(AppApplication.getApp());
        sectionText.setTextColor(AppApplication.getApp().getResources().getColor(R.color.title_bar_color_green));
        sectionText.setBackgroundColor(Color.WHITE);
        int padding = DataTools.dip2px(10);
        sectionText.setTextSize(16);
        sectionText.setPadding(padding, padding, padding, padding);
        return sectionText;
    }

    /**
     * Clears both lists the caller passed in (same objects) and drops the listener before
     * refreshing.
     */
    @Override
    public void onDestory() {
        apaterListener = null;
        if (secondList != null) {
            secondList.clear();
        }
        if (list != null) {
            list.clear();
        }
        notifyDataSetChanged();
    }
}
