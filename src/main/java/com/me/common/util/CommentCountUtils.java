/*
 * Counts comments from loaded beans and writes the totals into TextViews, syncing the count with a
 * news entity when one is given.
 */
package com.me.common.util;

import android.view.View;
import android.widget.TextView;

import com.me.common.entity.NewsEntity;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.comment.bean.NewsReCommentBean;

import java.util.List;

public class CommentCountUtils {
    public static void updateCommentCount(List<NewsCommentBean> commentList, NewsEntity currentItemNews, TextView tvCommentCount) {
        int commentCount = 0;  // 기본값 설정
        if (commentList == null || commentList.size() <= 0) {
            commentCount = 0;
        } else {
            commentCount = commentList.size();

            // Each comment adds its ReCommentCount field only when its ReComment list is
            // non-empty; e.g. three comments, one with loaded replies and ReCommentCount 5, give 3
            // + 5 = 8.
            for (NewsCommentBean item : commentList) {
                List<NewsReCommentBean> reComments = item.ReComment;
                if (reComments != null && reComments.size() > 0) {
                    commentCount += item.ReCommentCount;
                }
            }
        }

        if (currentItemNews == null) {
            tvCommentCount.setText(String.format("%d", commentCount));
            tvCommentCount.setVisibility(View.VISIBLE);
            return;
        }

        // The larger of the computed and stored counts is shown, and the entity is only ever
        // raised; zero shows blank text here, while the null-entity path above shows "0".
        int oldCount = currentItemNews.getCommentCount();
        if(commentCount > oldCount) currentItemNews.setCommentCount(commentCount);
        else commentCount = oldCount;

        tvCommentCount.setVisibility(View.VISIBLE);
        tvCommentCount.setText(commentCount != 0 ? commentCount + "" : "");
    }

    public static void showCommentCount(int commentCountAll, TextView tvCommentAll) {
        // Non-positive counts hide the view.
        if (commentCountAll <= 0) {
            tvCommentAll.setVisibility(View.GONE);
            tvCommentAll.setText("0");
        } else {
            tvCommentAll.setText(commentCountAll+"");
            tvCommentAll.setVisibility(View.VISIBLE);
        }
    }
}
