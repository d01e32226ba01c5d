/*
 * Network-facing operations for a humor post: loading its detail, latest and hot comments,
 * deleting and reporting comments, collecting, and voting. No method returns a result; each
 * outcome arrives through the HumorModelCallback passed in.
 */
package com.me.module.other.humor.mvp;

import app.network2.RequestConfig;
import com.me.module.other.comment.bean.NewsCommentBean;

public interface HumorModel {
    void loadHumorDetail(RequestConfig config, int id,HumorModelCallback callback);

    void loadLatestComments(RequestConfig config, int id, int maxId, int sinceId,int start, boolean isAsc, int limit, HumorModelCallback callback);

    void loadHotComments(RequestConfig config,  int id, int maxId, int sinceId,int limit, HumorModelCallback callback);

    /**
     * In HumorModelImpl, flag 0 leads to onDeleteCommentSuccess and any other value leads to
     * onDeleteHotestCommentSuccess.
     */
    void deleteComment(RequestConfig config, int postId, NewsCommentBean entity, int flag, HumorModelCallback callback);

    void reportComment(RequestConfig config,  int postId, int commentIds, int topicId, int type, HumorModelCallback callback);

    void collectHumor(RequestConfig config, int id, boolean isCollect, int type, HumorModelCallback callback);

    void likeHumor(RequestConfig config, int postId,int upval,int downVal, HumorModelCallback callback);
    void noLikeHumor(RequestConfig config, int postId,int upVal,int downVal, HumorModelCallback callback);
}
