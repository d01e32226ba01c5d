/*
 * Contract for the message detail requests started by the presenter; each method returns nothing
 * and reports its outcome only through the MsgDetailCallback it is given.
 */
package com.me.module.other.message.mvp;

import app.network2.RequestConfig;

public interface MsgDetailModel {
    void loadMsgDetail(RequestConfig requestConfig, int id, int loginId, boolean isCommentOrNews, boolean isLike, MsgDetailCallback callback);

    void reportMsg(RequestConfig requestConfig, int Id, int loginId, int reportCommentID, int reportReason, MsgDetailCallback callback);

    void deleteMsg(RequestConfig requestConfig, int id, int loginId, MsgDetailCallback callback);

    void likeMsg(RequestConfig requestConfig, int Id, int loginId, int upordown, MsgDetailCallback callback);

    /**
     * type 1 marks a refresh whose results go to onRefreshComments; any other value is a page load
     * reported through onMoreComments.
     */
    void loadComments(RequestConfig requestConfig, int currentItemId, int pageNo, int loginId, int clientType, int type, int PageSize, MsgDetailCallback callback);

    void deleteComment(RequestConfig requestConfig, int id, int loginId, int toCommentId, int replyType, MsgDetailCallback callback);
}
