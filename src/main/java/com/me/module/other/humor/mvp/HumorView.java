/*
 * Screen-side receiver of humor results, called by HumorPresenterImpl. It has one method per
 * outcome of each request: success and error, plus a no-data case for each comment list.
 */
package com.me.module.other.humor.mvp;

import com.me.topnews.bean.HumorEntity;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.message.bean.BaseBean;

import java.util.ArrayList;

public interface HumorView {

    void setHumorDetail(HumorEntity entity);

    void setHumorDetailErr();


    void setLastestCommentSuccess(ArrayList<NewsCommentBean> entity);
    void setLastestCommentNoData();
    void setLastestCommentErr();

    void setHotCommentSuccess(ArrayList<NewsCommentBean> entity);
    void setHotCommentNoData();
    void setHotCommentErr();

    /**
     * Which of these two runs depends on the flag given to deleteComment: 0 for the latest list,
     * any other value for the hotest.
     */
    void setDeleteCommentSuccess(NewsCommentBean entity);
    void setDeleteHotestCommentSuccess(NewsCommentBean entity);

    void setDeleteCommentErr();

    void setReportSuccess();

    /**
     * json is the raw response text from HumorApi; setCollectErr receives the same kind of text.
     */
    void setReportErr(String json);

    void setCollectSuccess();

    void setCollectErr(String json);

    /**
     * The only vote result that carries data back from the server.
     */
    void setLikeHumorSuccess(BaseBean entity);
    void setNoLikeHumorSuccess();
    void setNoLikeHumorErr();
    void setLikeHumorErr();
}
