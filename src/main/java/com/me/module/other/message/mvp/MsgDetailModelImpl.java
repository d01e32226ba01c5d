/*
 * Hands each request to a shared singleton repository or manager and turns its HttpState result
 * into MsgDetailCallback calls. A success state picks a success callback, sometimes chosen by an
 * input flag; other states go to an error callback, with the literal "Failure" when the response
 * carries no message. The class has no fields, so one instance can serve any number of requests.
 */
package com.me.module.other.message.mvp;

import com.me.topnews.interfaces.HttpState;
import com.me.common.entity.UserBean;
import com.me.module.main.discuss.bean.TopicDetailResultCommenBean;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.message.bean.BaseBean;
import com.me.module.other.message.upuserphoto.UpUserBean;

import app.network2.RequestConfig;
import app.news.UpUserRepository;
import message.NewsCommentManager;
import mvp.PairResultCallback;
import mvp.ResultCallback2;

import java.util.ArrayList;
import java.util.List;

public class MsgDetailModelImpl implements MsgDetailModel {

    @Override
    public void loadMsgDetail(RequestConfig requestConfig, int id, int loginId, boolean isCommentOrNews, boolean isLike, MsgDetailCallback callback) {
        // Passes the fixed values 1 and 0 with the caller's flags; the result pairs the item with
        // the user list that is reported as its like list.
        UpUserRepository.getInstance().getUpUsersWithClient(requestConfig, id, loginId, 1, 0, isCommentOrNews, isLike, new PairResultCallback<PersonHomeItemBean, List<UpUserBean>>() {
            @Override
            public void onResult(HttpState state, PersonHomeItemBean bean, List<UpUserBean> beans) {
                if (state == HttpState.Success) {
                    if (bean != null) {
                        // An item counts as present when either Id or CommentId is non-zero; a
                        // null bean or one with both zero is reported as deleted. Example: Id 0
                        // with CommentId 57 still goes to onMsgDetail.
                        if (bean.Id != 0 || bean.CommentId != 0) {
                            callback.onMsgDetail(bean);
                        } else {
                            callback.onMsgDetailDeleted();
                        }
                    } else {
                        callback.onMsgDetailDeleted();
                    }
                    // The like list is reported after the detail outcome, even when the item was
                    // reported deleted; a null or empty list goes to onEmptyLikeList.
                    if (beans != null && beans.size() > 0) {
                        callback.onLikeList((ArrayList<UpUserBean>) beans);
                    } else {
                        callback.onEmptyLikeList();
                    }
                } else {
                    // On a non-success state neither the detail nor the like list callbacks fire.
                    callback.onMsgDetailError();
                }
            }
        });
    }

    @Override
    public void reportMsg(RequestConfig requestConfig, int Id, int loginId, int type, int reportReason, MsgDetailCallback callback) {
        NewsCommentManager.getInstance().reportNews(requestConfig, Id, loginId, type, reportReason, new ResultCallback2<String>() {
            @Override
            public void onResult(HttpState state, String s) {
                if (state == HttpState.Success) {
                    callback.onReportMsgSuccess();
                } else {
                    // A null response string is replaced by "Failure" so the view gets non-null
                    // text.
                    callback.onReportMsgErr((s == null) ? "Failure" : s);
                }
            }
        });
    }

    @Override
    public void deleteMsg(RequestConfig requestConfig, int id, int loginId, MsgDetailCallback callback) {
        // The manager takes loginId before id, the reverse of this method's parameter order.
        NewsCommentManager.getInstance().deleteComment(requestConfig, loginId, id, new ResultCallback2<BaseBean>() {
            @Override
            public void onResult(HttpState state, BaseBean baseBean) {
                if (state == HttpState.Success) {
                    callback.onDeleteMsgSuccess();
                } else {
                    // Error text comes from the response bean's message, or "Failure" when the
                    // bean is null.
                    callback.onDeleteMsgErr((baseBean != null) ? baseBean.getMessage() : "Failure");
                }
            }
        });
    }

    @Override
    public void likeMsg(RequestConfig requestConfig, int newsId, int loginId, int upordown, MsgDetailCallback callback) {
        NewsCommentManager.getInstance().upComment(requestConfig, newsId, loginId, upordown, new ResultCallback2<UserBean>() {
            @Override
            public void onResult(HttpState state, UserBean userBean) {
                if (state == HttpState.Success) {
                    // upordown picks the success callback: 1 reports a like, any other value a
                    // cancel. Example: upordown 0 with success calls onCancelLikeSuccess.
                    if (upordown == 1) {
                        callback.onLikeSuccess(userBean);
                    } else {
                        callback.onCancelLikeSuccess(userBean);
                    }
                } else {
                    callback.onLikeError((userBean != null) ? userBean.Message : "Failure");
                }
            }
        });
    }

    @Override
    public void loadComments(RequestConfig requestConfig, int currentItemId, int pageNo, int loginId, int clientType, int type, int PageSize, MsgDetailCallback callback) {
        NewsCommentManager.getInstance().getComments(requestConfig, currentItemId, pageNo, loginId, clientType, type, PageSize, new ResultCallback2<ArrayList<TopicDetailResultCommenBean>>() {
            @Override
            public void onResult(HttpState state, ArrayList<TopicDetailResultCommenBean> beans) {
                if (state == HttpState.Success) {
                    // With success, type 1 replaces the list through onRefreshComments; any other
                    // type appends through onMoreComments.
                    if (type == 1) {
                        callback.onRefreshComments(beans);
                    } else {
                        callback.onMoreComments(beans);
                    }
                } else if (state == HttpState.NoDate) {
                    callback.onNoComments();
                } else {
                    callback.onNoConnect();
                }
            }
        });
    }

    @Override
    public void deleteComment(RequestConfig requestConfig, int id, int loginId, int toCommentId, int replyType, MsgDetailCallback callback) {
        // toCommentId and replyType are not sent with the request; they only select and fill the
        // success callback.
        NewsCommentManager.getInstance().deleteRecomment(requestConfig, loginId, id, new ResultCallback2<BaseBean>() {
            @Override
            public void onResult(HttpState state, BaseBean baseBean) {
                if (state == HttpState.Success) {
                    // replyType -1 reports a single-id delete of toCommentId; any other value
                    // passes both. Example: replyType 12 calls onDeleteCommentSuccess(toCommentId,
                    // 12).
                    if (replyType == -1) {
                        callback.onDeleteCommentSuccess(toCommentId);
                    } else {
                        callback.onDeleteCommentSuccess(toCommentId, replyType);
                    }
                } else {
                    // Failures share onDeleteMsgErr with message deletion.
                    callback.onDeleteMsgErr((baseBean != null) ? baseBean.getMessage() : "Failure");
                }
            }
        });
    }
}
