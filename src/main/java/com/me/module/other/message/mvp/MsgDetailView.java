/*
 * Screen-side contract the presenter drives with request outcomes: the item itself, its like list,
 * likes and cancels, comment pages and deletions, reports and deletion of the message.
 * Implementations receive only final results, never raw network states.
 */
package com.me.module.other.message.mvp;

import com.me.common.entity.UserBean;
import com.me.module.main.discuss.bean.TopicDetailResultCommenBean;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.message.upuserphoto.UpUserBean;

import java.util.ArrayList;

public interface MsgDetailView {
    /**
     * Receives the comment id of a delete made with replyType -1.
     */
    void onDeleteCommentSuccess(int id);

    void onDeleteCommentSuccess(int replyId, int parentId);

    void setGetMsgDetailCommentNoData();

    void setLoadMoreComments(ArrayList<TopicDetailResultCommenBean> data);

    void setCancelLikeSuccess(UserBean bean);

    void setGetMsgDetailCommentNoConnect();

    void setLikeErr(String msg);

    void setLikeList(ArrayList<UpUserBean> data);

    void setLikeSuccess(UserBean bean);

    void setMsgDetail(PersonHomeItemBean bean);

    void setMsgDetailDelete();

    void setMsgDetailError();

    void setRefreshComments(ArrayList<TopicDetailResultCommenBean> data);

    void onDeleteMsgErr(String msg);

    void onDeleteMsgSuccess();

    void onReportMsgErr(String msg);

    void onReportMsgSuccess();
}
