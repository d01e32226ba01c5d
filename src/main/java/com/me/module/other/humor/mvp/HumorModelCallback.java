/*
 * Receives the outcomes of HumorModel calls. HumorPresenterImpl implements it and relays each call
 * to the HumorView method with the matching name.
 */
package com.me.module.other.humor.mvp;

import com.me.topnews.bean.HumorEntity;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.message.bean.BaseBean;

import java.util.ArrayList;

public interface HumorModelCallback {
    void onHumorDetailSuccess(HumorEntity entity);

    void onHumorDetailError();

    void onLastestCommentSuccess(ArrayList<NewsCommentBean> entity);
    /**
     * The no-data callbacks fire when HumorApi reports HttpState.NoDate; every other failed state
     * uses the error callback.
     */
    void onLastestCommentNoData();
    void onLastestCommentError();

    void onHotCommentSuccess(ArrayList<NewsCommentBean> entity);
    void onHotCommentNoData();
    void onHotCommentError();

    void onDeleteCommentSuccess(NewsCommentBean entity);

    /**
     * Chosen instead of onDeleteCommentSuccess when deleteComment was given a nonzero flag.
     */
    void onDeleteHotestCommentSuccess(NewsCommentBean entity);
    void onDeleteCommentError();

    void onReportSuccess();

    /**
     * The json argument is the raw response string from HumorApi.
     */
    void onReportError(String json);

    void onCollectSuccess();

    void onCollectError(String json);

    void onLikeHumorSuccess(BaseBean entity);
    void onNoLikeHumorSuccess();
    void onNoLikeHumorError();
    void onLikeHumorError();
}
