/*
 * Result callbacks the model fires when a request ends; the presenter implements them and passes
 * results on to the view. One request can fire more than one: a successful detail load reports the
 * item, then its like list.
 */
package com.me.module.other.message.mvp;

import com.me.common.entity.UserBean;
import com.me.module.main.discuss.bean.TopicDetailResultCommenBean;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.message.upuserphoto.UpUserBean;

import java.util.ArrayList;

public interface MsgDetailCallback {
    /**
     * Fired after a delete whose replyType was -1; id is the toCommentId given to the request.
     */
    void onDeleteCommentSuccess(int id);

    /**
     * Fired for any other replyType; the second argument carries that replyType value.
     */
    void onDeleteCommentSuccess(int replyId, int parentId);

    void onMoreComments(ArrayList<TopicDetailResultCommenBean> data);

    void onEmptyLikeList();

    void onLikeError(String msg);

    void onLikeList(ArrayList<UpUserBean> data);

    void onCancelLikeSuccess(UserBean bean);

    void onNoConnect();

    void onNoComments();

    void onReportMsgErr(String msg);

    void onReportMsgSuccess();

    void onDeleteMsgSuccess();

    void onMsgDetail(PersonHomeItemBean bean);

    void onDeleteMsgErr(String msg);

    void onLikeSuccess(UserBean bean);

    void onRefreshComments(ArrayList<TopicDetailResultCommenBean> data);

    void onMsgDetailDeleted();

    void onMsgDetailError();
}
