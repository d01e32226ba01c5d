/*
 * Sits between a MsgDetailView and a MsgDetailModelImpl that it creates itself. Public request
 * methods forward their arguments to the model with this presenter as the callback, and callback
 * methods pass results to the matching view method, so data runs view, presenter, model, presenter
 * callback, view. The presenter keeps no request state between calls.
 */
package com.me.module.other.message.mvp;

import com.me.common.entity.UserBean;
import com.me.module.main.discuss.bean.TopicDetailResultCommenBean;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.message.upuserphoto.UpUserBean;

import java.util.ArrayList;

import app.network2.RequestConfig;

public class MsgDetailPresenter implements MsgDetailCallback {
    /**
     * Target of forwarded results; set once in the constructor and never cleared.
     */
    private MsgDetailView view;
    private MsgDetailModel model;

    public MsgDetailPresenter(MsgDetailView view){
        this.view = view;
        // The model is built here rather than passed in, so every presenter owns its own
        // MsgDetailModelImpl.
        model = new MsgDetailModelImpl();
    }

    @Override
    public void onLikeList(ArrayList<UpUserBean> data){
        view.setLikeList(data);
    }

    public void loadComments(RequestConfig requestConfig, int currentItemId, int pageNo, int loginId, int clientType, int type, int PageSize){
        model.loadComments(requestConfig, currentItemId, pageNo, loginId, clientType, type, PageSize,this);
    }

    @Override
    public void onEmptyLikeList() {

    }

    @Override
    public void onNoConnect() {
        // Reached for every comment load state other than success and NoDate.
        view.setGetMsgDetailCommentNoConnect();
    }

    @Override
    public void onMsgDetail(PersonHomeItemBean bean) {
        view.setMsgDetail(bean);

    }

    @Override
    public void onCancelLikeSuccess(UserBean bean) {
        view.setCancelLikeSuccess(bean);
    }

    @Override
    public void onReportMsgErr(String msg){
        view.onReportMsgErr(msg);
    }

    @Override
    public void onNoComments() {
        // Reached when comment loading returns NoDate.
        view.setGetMsgDetailCommentNoData();
    }

    @Override
    public void onReportMsgSuccess(){
        view.onReportMsgSuccess();
    }

    @Override
    public void onMsgDetailDeleted(){
        // Called both for a null detail bean and for one whose Id and CommentId are both zero.
        view.setMsgDetailDelete();
    }

    @Override
    public void onDeleteCommentSuccess(int id, int replyCommentId){
        view.onDeleteCommentSuccess(id, replyCommentId);
    }

    @Override
    public void onDeleteCommentSuccess(int id){
        view.onDeleteCommentSuccess(id);
    }

    @Override
    public void onRefreshComments(ArrayList<TopicDetailResultCommenBean> data) {
        view.setRefreshComments(data);
    }

    /**
     * toCommentId and replyType come back through onDeleteCommentSuccess rather than from the
     * response.
     */
    public void deleteComment(RequestConfig requestConfig, int id, int loginId, int toCommentId, int replyType) {
        model.deleteComment(requestConfig, id, loginId, toCommentId, replyType, this);
    }

    public void deleteMsg(RequestConfig requestConfig, int id, int loginId) {
        model.deleteMsg(requestConfig, id, loginId, this);
    }

    @Override
    public void onLikeError(String msg) {
        view.setLikeErr(msg);
    }
    @Override
    public void onMoreComments(ArrayList<TopicDetailResultCommenBean> data) {
        view.setLoadMoreComments(data);
    }

    @Override
    public void onLikeSuccess(UserBean bean) {
        view.setLikeSuccess(bean);
    }

    @Override
    public void onMsgDetailError(){
        view.setMsgDetailError();
    }

    @Override
    public void onDeleteMsgErr(String msg) {
        view.onDeleteMsgErr(msg);
    }
    @Override
    public void onDeleteMsgSuccess(){
        view.onDeleteMsgSuccess();
    }

    /**
     * catId and commentId go to the model as its id and loginId arguments.
     */
    public void loadMsgDetail(RequestConfig requestConfig, int catId, int commentId,boolean isCommentOrNews, boolean isLike) {
        model.loadMsgDetail(requestConfig, catId, commentId, isCommentOrNews, isLike, this);
    }

    /**
     * upOrDown 1 ends in setLikeSuccess, any other value in setCancelLikeSuccess.
     */
    public void likeMsg(RequestConfig requestConfig, int voteId, int loginId, int upOrDown) {
        model.likeMsg(requestConfig, voteId, loginId, upOrDown, this);
    }

    public void reportMsg(RequestConfig requestConfig, int Id, int loginId, int type, int reportReason) {
        model.reportMsg(requestConfig, Id, loginId, type, reportReason, this);
    }
}
