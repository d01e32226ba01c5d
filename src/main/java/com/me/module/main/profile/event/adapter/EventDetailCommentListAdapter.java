/*
 * Feeds a RecyclerView with one header row for an EventBean followed by one row per
 * NewsCommentBean. Position 0 is always the header and position n maps to comment n-1, so
 * HEADER_COUNT is subtracted when reading the list and added when counting or notifying. addData
 * appends a page, setData(List) replaces the comments, addSelfData puts a new comment at the top,
 * and setData(EventBean) refreshes only the header row.
 */
package com.me.module.main.profile.event.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.me.module.main.profile.event.bean.EventBean;
import com.me.module.main.profile.event.holder.EventDetailCommentHolder;
import com.me.module.main.profile.event.holder.EventDetailHeaderHolder;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class EventDetailCommentListAdapter extends RecyclerView.Adapter{
    private EventBean mEventBean;
    private List<NewsCommentBean> mNewsList;

    private final RxAppCompatActivity mRxActivity;

    /**
     * Number of rows before the first comment; every offset between adapter positions and list
     * indices uses it.
     */
    private final int HEADER_COUNT = 1;

    private final int HEADER = 0;

    private final int EVENT_COMMENT_ITEM = 1;

    public EventDetailCommentListAdapter(EventBean eventBean, RxAppCompatActivity context){
        mNewsList = new ArrayList<>();
        mEventBean = eventBean;
        mRxActivity = context;
    }


    public void addData(List<NewsCommentBean> data){
        if (data != null){
            if (mNewsList == null){
                mNewsList = new ArrayList<>();
            }
            mNewsList.addAll(data);

            notifyDataSetChanged();
        }
    }

    /**
     * List index 0 is adapter position HEADER_COUNT = 1, just below the header, so only that one
     * row is announced as inserted.
     */
    public void addSelfData(NewsCommentBean newsCommentBean){
        mNewsList.add(0,newsCommentBean);
        notifyItemInserted(HEADER_COUNT);
    }

    @Override
    public int getItemCount() {

        // The header row is counted even with no comments, so a null or empty list gives 1 and
        // three comments give 4.
        return mNewsList != null && mNewsList.size() > 0 ? mNewsList.size() + HEADER_COUNT: HEADER_COUNT ;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return HEADER;
        } else {
            return EVENT_COMMENT_ITEM;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any position other than 0 is a comment row; for example, position 3 reads mNewsList
        // index 2.
        if (getItemViewType(position) == EVENT_COMMENT_ITEM){
            NewsCommentBean newsCommentBean = mNewsList.get(position - HEADER_COUNT);
            EventDetailCommentHolder eventDetailCommentViewHolder = (EventDetailCommentHolder) holder;
            eventDetailCommentViewHolder.updateData(newsCommentBean);
            eventDetailCommentViewHolder.setShowSecondComment(false);
        } else {
            EventDetailHeaderHolder eventDetailHeaderHolder = (EventDetailHeaderHolder) holder;
            eventDetailHeaderHolder.updateData(mEventBean);
        }
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == HEADER){
            return EventDetailHeaderHolder.createHolder(parent);
        } else {
            return EventDetailCommentHolder.createHolder(parent);
        }
    }

    /**
     * Null input leaves the current comments and views untouched, while an empty list clears every
     * comment row and leaves only the header.
     */
    public void setData(List<NewsCommentBean> data){
        if (data != null){
            if (mNewsList == null){
                mNewsList = new ArrayList<>();
            }
            mNewsList.clear();
            mNewsList.addAll(data);

            notifyDataSetChanged();
        }
    }

    public void setData(EventBean data){
        mEventBean = data;
        // Position 0 is the header, so only that row rebinds with the new event.
        notifyItemChanged(0);
    }
}
