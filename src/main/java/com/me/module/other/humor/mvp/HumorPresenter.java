/*
 * Actions a humor screen can request. The parameters match HumorModel minus the callback, because
 * HumorPresenterImpl answers through HumorView instead.
 */
package com.me.module.other.humor.mvp;

import app.network2.RequestConfig;
import com.me.module.other.comment.bean.NewsCommentBean;

public interface HumorPresenter {
    void loadHumorDetail(RequestConfig config, int id);

    void loadLatestComments(RequestConfig config, int id, int maxId, int sinceId,int start, boolean isAsc, int limit);

    void loadHotComments(RequestConfig config, int id, int maxId, int sinceId, int limit);

    /**
     * The flag passes through to the model and decides which HumorView delete-success method is
     * called: 0 for the latest list, any other value for the hotest.
     */
    void deleteComment(RequestConfig config, int postId, NewsCommentBean entity, int flag);

    void reportComment(RequestConfig config,  int postId, int commentIds, int topicId, int type);

    void collectHumor(RequestConfig config, int id, boolean isCollect, int type);

    void likeHumor(RequestConfig config, int postId,int upval,int downVal);

    void noLikeHumor(RequestConfig config, int postId,int upVal,int downVal);
}
