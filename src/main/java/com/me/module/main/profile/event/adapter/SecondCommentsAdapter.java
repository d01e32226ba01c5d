/*
 * Lists the replies (NewsReCommentBean) of one NewsCommentBean, followed by a single trailing more
 * row once at least one reply exists. The constructor seeds the list from the parent comment's
 * getReComment, and addData and setData then append to it or replace it. getItemViewType puts the
 * more row at the last position. Binding that row sets a click listener that opens
 * RecommentActivity for the parent comment, with mActivity as the context.
 */
package com.me.module.main.profile.event.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daldavex.norvano.R;
import com.me.module.main.profile.event.holder.SecondCommentHolder;
import com.me.module.other.comment.RecommentActivity;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;

import java.util.ArrayList;
import java.util.List;

public class SecondCommentsAdapter extends RecyclerView.Adapter {


    private static final int SECOND_COMMENT = 0;
    private static final int SECOND_MORE = 1;
    private List<NewsReCommentBean> mCommentsList;

    private final NewsCommentBean mComments;

    private Activity mActivity;


    /**
     * Number of rows after the replies; this is the single more row.
     */
    private int MORE_COUNT = 1;

    public SecondCommentsAdapter(NewsCommentBean commentsBean,Activity activity) {
        mCommentsList = new ArrayList<>();

        this.mComments = commentsBean;
        mActivity = activity;

        // With no replies on the parent the list stays empty and getItemCount returns 0, so the
        // more row is not shown either.
        if (commentsBean.getReComment() != null){

            mCommentsList.clear();
            mCommentsList.addAll(commentsBean.getReComment());
        }

    }

    /**
     * Null or empty input changes nothing and sends no notification.
     */
    public void addData(List<NewsReCommentBean> list){
        if (list != null && list.size() != 0) {
            if (mCommentsList == null){
                mCommentsList = new ArrayList<>();
            }
            mCommentsList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        if (mCommentsList == null){
            return 0;
        }
        // Three replies give 4 rows (positions 0 to 2 are replies, 3 is the more row), while zero
        // replies give 0 rows, not 1.
        return mCommentsList.size() > 0 ? mCommentsList.size() + MORE_COUNT : 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Everything before the last row is a reply; with 4 rows, positions 0 to 2 return
        // SECOND_COMMENT and 3 returns SECOND_MORE.
        if (position < getItemCount() - MORE_COUNT) return SECOND_COMMENT;
        return SECOND_MORE;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the view type; any holder that is not a
        // SecondCommentHolder is the MoreViewHolder created in onCreateViewHolder.
        if (holder instanceof SecondCommentHolder) {
            NewsReCommentBean bean = mCommentsList.get(position);
            ((SecondCommentHolder)holder).updateData(bean);
        } else {
            ((MoreViewHolder)holder).itemView.setOnClickListener(view -> {
                // Passes the parent comment held since construction, whatever replies addData or
                // setData have loaded since.
                RecommentActivity.newInstance(mActivity,mComments, 0x800A );
            });
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == SECOND_COMMENT){
            return  SecondCommentHolder.createHolder(parent);
        }
        // Any view type other than SECOND_COMMENT gets the more layout.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_detail_second_more, null);
        return new MoreViewHolder(inflate);
    }

    /**
     * Unlike the constructor, an empty list here is ignored, so setData cannot clear replies that
     * are already shown.
     */
    public void setData(List<NewsReCommentBean> list) {
        if (list != null && list.size() != 0) {
            if (mCommentsList == null){
                mCommentsList = new ArrayList<>();
            }
            mCommentsList.clear();
            mCommentsList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Holder for the more row; its click behaviour is attached in onBindViewHolder, not here.
     */
    static class MoreViewHolder extends RecyclerView.ViewHolder{

        MoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
