/*
 * Feeds a ListView comment section from one list of NewsCommentBean rows, where each row's item
 * type decides its role: 1 is the title row, 2 the footer, and anything else a comment. getView
 * builds or reuses a view for each role. It caches a single footer view and remembers the title
 * TextView so that setCount can rewrite the heading later. Comment item views are tracked in
 * itemViews so that clear can unregister each one from EventBus, and a view is dropped from that
 * list when it comes back for reuse.
 */
package com.me.module.other.comment.adapter;

import com.daldavex.norvano.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.view.NewsCommentAdapterItem;
import com.me.module.other.news.adapter.NewsListAdapter;

import emoticon.AbstractFaceAdapter;

import java.util.ArrayList;
import java.util.List;

import utils.ResourceUtils;

import org.greenrobot.eventbus.EventBus;

public class CommentSectionAdapter extends AbstractFaceAdapter {
    private List<NewsCommentBean> comments = new ArrayList<NewsCommentBean>();
    private NewsListAdapter.LoadingViewProvider loadingViewProvider = null;
    private View.OnClickListener clickListener;
    /**
     * Comment item views handed out by getView; clear unregisters each of them from the default
     * EventBus.
     */
    private List<View> itemViews = new ArrayList<>();
    /**
     * Built on the first footer request and returned for every footer position after that.
     */
    private View footView;
    private int itemFrom;
    private String pageTag;
    private int commentCount;
    /**
     * Title TextView currently showing the count heading, or null. It lets setCount refresh the
     * heading without a rebind.
     */
    private TextView titleView;

    public CommentSectionAdapter(List<NewsCommentBean> comments, NewsListAdapter.LoadingViewProvider loadingViewProvider, View.OnClickListener listener, int from, int commentCount) {
        this.loadingViewProvider = loadingViewProvider;
        this.comments = comments;
        this.clickListener = listener;
        this.itemFrom = from;
        this.commentCount = commentCount;
    }

    /**
     * Returns the bean only for comment rows; title (1) and footer (2) rows yield null.
     */
    @Override
    public NewsCommentBean getItem(int position) {
        int itemType = comments.get(position).getItemType();
        if (itemType != 1 && itemType != 2) {
            return comments.get(position);
        }
        return null;
    }

    /**
     * Drops the listeners and empties the shared list, then unregisters the tracked item views.
     */
    public void clear() {
        this.loadingViewProvider = null;
        this.clickListener = null;

        comments.clear();
        notifyDataSetChanged();

        if(itemViews!=null && itemViews.size()>0) {
            for (int i=0;i<itemViews.size();i++) {
                EventBus.getDefault().unregister(itemViews.get(i));
            }
        }
    }

    /**
     * With a count of 12, the heading reads the comments string followed by " (12)". If no title
     * row is showing, the value is only stored for the next getView.
     */
    public void setCount(int count) {
        commentCount = count;
        if (titleView != null) {
            titleView.setText(ResourceUtils.getString(R.string.str_comments) + " (" + commentCount + ")");
        }
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        int type = comments.get(position).getItemType();
        if (type == 1) {
            return 1;
        } else if (type == 2) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Four view types are declared, while getItemViewType returns only 0, 1 or 2.
        return 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // A recycled comment view (tag 0) is removed from itemViews here and added again below
        // when it is rebound, so a reused view is not listed twice.
        if (convertView != null) {
            Object holder = convertView.getTag(R.id.tag_holder);
            if (holder != null && (Integer) holder == 0) {
                itemViews.remove(convertView);
            }
        }

        NewsCommentBean comment = comments.get(position);
        int type = this.getItemViewType(position);
        if (type == 1) {
            if (convertView != null && type == (Integer) convertView.getTag(R.id.tag_holder)) {
            } else {
                convertView = View.inflate(context, R.layout.comment_item_title, null);
                convertView.setTag(R.id.tag_holder, 1);
            }

            TextView view = convertView.findViewById(R.id.title);
            // Only a title showing the normal heading is remembered. A title switched to the
            // no-comment message clears titleView if it held this same view, so setCount will not
            // overwrite that message.
            if (comment.isShowNormalTitle()) {
                titleView = view;
                view.setText(ResourceUtils.getString(R.string.str_comments) + " (" + commentCount + ")");
            } else {
                if (titleView == view) {
                    titleView = null;
                }
                view.setText(R.string.msg_no_comment);
            }
        } else if (type == 2) {
            // The first footer bean seen fixes whether the footer is the loading view (tag 2) or
            // the empty view (tag 3), because footView is never reset.
            if (footView == null) {
                if (comments.get(position).isShowFoot()) {
                    footView = loadingViewProvider.getLoadingView();
                    footView.setTag(R.id.tag_holder, 2);
                } else {
                    footView = View.inflate(context, R.layout.comment_empty, null);
                    footView.setTag(R.id.tag_holder, 3);
                }
            }
            return footView;
        } else {
            int ArtIcleType = comments.get(position).ArticleType;
            // Ad article types (200, or 90 to 133) get no content; when no view is recycled, a
            // blank View tagged -1 fills the row.
            if(ArtIcleType==200 || (ArtIcleType>=90 && ArtIcleType<=133)) { //广告item，不应在评论里出现
                if (convertView == null) {
                    convertView = new View(context);
                    convertView.setTag(R.id.tag_holder, -1);
                }
                return convertView;
            }
            final NewsCommentBean newsCommentBean = getItem(position);
            NewsCommentAdapterItem commentItem;
            if (convertView != null && type == (Integer) convertView.getTag(R.id.tag_holder)) {
                commentItem = (NewsCommentAdapterItem) convertView;
            } else {
                commentItem = new NewsCommentAdapterItem(context, itemFrom,pageTag, ArtIcleType);
            }

            itemViews.add(commentItem);
            commentItem.setData(newsCommentBean, position);
            // Tag 0 marks the view as a tracked comment item for the recycle check at the top of
            // getView.
            commentItem.setTag(R.id.tag_holder, 0);
            convertView = commentItem;
        }

        return convertView;
    }

    @Override
    public boolean isEmpty() {
        // Always reports non-empty, so the list never switches to its own empty view.
        return false;
    }
}
