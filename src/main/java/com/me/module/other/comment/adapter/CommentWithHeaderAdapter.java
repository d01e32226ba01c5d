/*
 * Shows comments behind a fixed header row and a trailing footer. Position 0 is the title,
 * positions 1 to n map to comments at index position - 1, and the last row is either the loading
 * view or an empty view. getCount both sizes the list and sets hasFoot, which getItem and getView
 * read, so getCount must run before them for hasFoot to be current. Comment item views are tracked
 * so that clear can unregister them from EventBus.
 */
package com.me.module.other.comment.adapter;

import com.daldavex.norvano.R;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.view.NewsCommentAdapterItem;
import com.me.module.other.news.adapter.NewsListAdapter;

import emoticon.AbstractFaceAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentWithHeaderAdapter extends AbstractFaceAdapter {
    private NewsListAdapter.LoadingViewProvider loadingViewProvider = null;
    private List<NewsCommentBean> comments;
    /**
     * True whenever the comment list is non-empty; it is set as a side effect of getCount.
     */
    private boolean hasFoot = false;
    private View.OnClickListener clickListener;
    private List<View> itemViews = new ArrayList<>();
    private Activity activity;
    private int itemFrom;

    public CommentWithHeaderAdapter(Activity activity, List<NewsCommentBean> comments, NewsListAdapter.LoadingViewProvider loadingViewProvider, View.OnClickListener listener, int from) {
        this.activity = activity;
        this.loadingViewProvider = loadingViewProvider;
        this.comments = comments;
        this.clickListener = listener;
        this.itemFrom = from;
    }

    @Override
    public NewsCommentBean getItem(int position) {
        if (position == 0) {
            return null;
        }

        // When hasFoot is set, the last position is the footer, so it has no bean.
        if (hasFoot && position == getCount() - 1) {
            return null;
        }

        return comments.get(position - 1);
    }

    public void clear() {
        this.loadingViewProvider = null;
        this.clickListener = null;
        this.comments.clear();
        notifyDataSetChanged();

        if(itemViews!=null && itemViews.size()>0) {
            for (int i=0;i<itemViews.size();i++) {
                EventBus.getDefault().unregister(itemViews.get(i));
            }
        }
    }

    /**
     * With 3 comments the count is 1 + 3 + 1 = 5: a header, three comments and a loading footer.
     * With none it is 2: a header and the empty view.
     */
    @Override
    public int getCount() {
        int count;
        if (comments != null && comments.size() > 0) {
            count = 1 + comments.size();
            hasFoot = true;
            count = count + 1;
        } else {
            hasFoot = false;
            count = 1 + 1;
        }
        return count;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }

        // Positions 1 to comments.size() are comment rows; with 3 comments, position 4 falls
        // through to footer type 2.
        if (comments.size() > 0 && position <= comments.size()) {
            return 0;
        }

        return 2;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView != null) {
            Object holder = convertView.getTag(R.id.tag_holder);
            if (holder != null && (Integer) holder == 0) {
                itemViews.remove(convertView);
            }
        }

        int type = this.getItemViewType(position);
        if (type == 1) {
            // The header is reused only when the recycled view is tagged 1; the title text and
            // bold paint are reapplied on every call.
            if (convertView != null && type == (Integer) convertView.getTag(R.id.tag_holder)) {
            } else {
                convertView = View.inflate(activity, R.layout.comment_header_title, null);
            }

            TextView view = convertView.findViewById(R.id.gd_title);
            view.setText(R.string.str_comments);
            view.getPaint().setFakeBoldText(true);
            convertView.setTag(R.id.tag_holder, 1);
            return convertView;
        } else if (type == 2) {
            // A loading view is fetched from the provider on every call, so the provider decides
            // whether it is reused. An empty list gets a newly inflated empty layout tagged 3.
            if (hasFoot) {
                convertView = loadingViewProvider.getLoadingView();
                convertView.setTag(R.id.tag_holder, 2);
                return convertView;
            } else {
                convertView = View.inflate(activity, R.layout.comment_empty, null);
                convertView.setTag(R.id.tag_holder, 3);
                return convertView;
            }
        } else {
            // The article type is read first because a new item view needs it at construction.
            int ArtIcleType = getItem(position).getArticleType();
            NewsCommentAdapterItem representative;
            if (convertView != null && type == (Integer) convertView.getTag(R.id.tag_holder)) {
                representative = (NewsCommentAdapterItem) convertView;
            } else {
                representative = new NewsCommentAdapterItem(activity, itemFrom,"",ArtIcleType);
            }

            NewsCommentBean representC = getItem(position);

            // The hot marker is looked up inside the item view and changed only if that layout has
            // one.
            View marker = representative.findViewById(R.id.iv_hot_mark);
            if (marker != null) {
                marker.setVisibility(representC.isHot() ? View.VISIBLE : View.GONE);
            }
            itemViews.add(representative);
            // ad items (type 200 or 90..133) are not bound
            if(ArtIcleType<90 || (ArtIcleType>133 && ArtIcleType!=200)) {
                representative.setData(representC, position);
            }
            // Tag 0 lets the top of getView remove this view from itemViews when it is recycled.
            representative.setTag(R.id.tag_holder, 0);
            return representative;
        }
    }
}
