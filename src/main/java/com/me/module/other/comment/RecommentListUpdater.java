/*
 * Applies a refresh_data event to a comment list: each item whose comment id matches is replaced
 * by the event's comment, or removed when that comment is null.
 */
package com.me.module.other.comment;

import android.widget.BaseAdapter;

import com.me.common.util.HotNewsProvider;
import com.me.module.other.comment.bean.NewsCommentBean;

import java.util.List;

/**
 * 处理 "refresh_data" 事件：替换列表中对应的评论，事件不带评论时将其移除，然后刷新列表
 */
public class RecommentListUpdater {
    public static void applyRefreshData(HotNewsProvider event, List<NewsCommentBean> mNewsCommentBeanList, BaseAdapter adapter) {
        //控制更新
        if (event != null && "refresh_data".equals(event.type)) {
            for (int i = 0; i < mNewsCommentBeanList.size(); i++) {
                if (mNewsCommentBeanList.get(i).getCommentId() == event.commentId) {
                    if (event.comment == null) {
                        mNewsCommentBeanList.remove(i);
                    } else {
                        mNewsCommentBeanList.set(i, event.comment);
                    }
                }
            }
            // Runs for every refresh_data event, even when no item matched.
            adapter.notifyDataSetChanged();
        }
    }


}
