/*
 * Connects a HumorView to a HumorModelImpl. Each request method forwards its arguments to the
 * model with this presenter as the callback. Each callback method passes its result unchanged to
 * the view method of matching name. Besides the view and model references it keeps no state and
 * does no filtering. On the offline detail path the view can be called before loadHumorDetail
 * returns.
 */
package com.me.module.other.humor.mvp;

import app.network2.RequestConfig;
import com.me.topnews.bean.HumorEntity;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.message.bean.BaseBean;

import java.util.ArrayList;

public class HumorPresenterImpl implements HumorPresenter, HumorModelCallback {
    /**
     * Set only in the constructor, so one view receives every result for the presenter's whole
     * life.
     */
    private HumorView view;

    private HumorModel model;

    public HumorPresenterImpl(HumorView view) {
        this.view = view;
        // The model is created here rather than passed in, so every presenter uses HumorModelImpl.
        model = new HumorModelImpl();
    }

    @Override
    public void loadHumorDetail(RequestConfig config, int id) {
        // Passes this as the callback, so the result comes back through onHumorDetailSuccess or
        // onHumorDetailError below.
        model.loadHumorDetail(config, id, this);
    }


    @Override
    public void onHumorDetailSuccess(HumorEntity entity) {
        view.setHumorDetail(entity);
    }

    @Override
    public void onHumorDetailError() {
        view.setHumorDetailErr();
    }

    @Override
    public void loadLatestComments(RequestConfig config, int id, int maxId, int sinceId,int start, boolean isAsc, int limit) {
        // All arguments are forwarded, including maxId, start and isAsc; HumorModelImpl decides
        // which of them reach HumorApi.
        model.loadLatestComments(config,  id,  maxId,  sinceId, start,  isAsc, limit, this);
    }

    @Override
    public void onLastestCommentSuccess(ArrayList<NewsCommentBean> entity) {
        view.setLastestCommentSuccess(entity);
    }

    @Override
    public void onLastestCommentNoData() {
        view.setLastestCommentNoData();
    }

    @Override
    public void onLastestCommentError() {
        view.setLastestCommentErr();
    }

    @Override
    public void loadHotComments(RequestConfig config,  int id, int maxId, int sinceId,int limit) {
        model.loadHotComments(config,  id,  maxId,  sinceId, limit, this);
    }

    @Override
    public void onHotCommentSuccess(ArrayList<NewsCommentBean> entity) {
        view.setHotCommentSuccess(entity);
    }

    @Override
    public void onHotCommentNoData() {
        view.setHotCommentNoData();
    }

    @Override
    public void onHotCommentError() {
        view.setHotCommentErr();
    }

    @Override
    public void deleteComment(RequestConfig config, int postId,final NewsCommentBean entity,final int flag ) {
        // The same entity object comes back through one of the two delete-success callbacks below.
        model.deleteComment( config, postId,entity,flag,this);
    }

    @Override
    public void onDeleteCommentSuccess(NewsCommentBean entity) {
        view.setDeleteCommentSuccess(entity);
    }
    @Override
    public void onDeleteHotestCommentSuccess(NewsCommentBean entity) {
        view.setDeleteHotestCommentSuccess(entity);
    }
    @Override
    public void onDeleteCommentError() {
        view.setDeleteCommentErr();
    }

    @Override
    public void reportComment(RequestConfig config, int postId, int commentIds, int topicId, int type) {
        model.reportComment( config,  postId,  commentIds,  topicId,  type,this);

    }

    @Override
    public void onReportSuccess() {
        view.setReportSuccess();
    }

    @Override
    public void onReportError(String json) {
        // The raw response string reaches the view unchanged.
        view.setReportErr(json);
    }

    @Override
    public void collectHumor(RequestConfig config, int id, boolean isCollect, int type) {
        model.collectHumor( config,  id,  isCollect,  type,this);
    }

    @Override
    public void onCollectSuccess() {
        view.setCollectSuccess();
    }

    @Override
    public void onCollectError(String err) {
        view.setCollectErr(err);
    }

    @Override
    public void likeHumor(RequestConfig config, int postId,int upVal,int downVal) {
        // upVal and downVal are forwarded exactly as given.
        model.likeHumor( config,  postId,  upVal, downVal,this);
    }

    @Override
    public void onLikeHumorSuccess(BaseBean entity) {
        // Only a successful like carries data, a BaseBean, to the view.
        view.setLikeHumorSuccess(entity);
    }

    @Override
    public void onLikeHumorError() {
        view.setLikeHumorErr();
    }
    @Override
    public void noLikeHumor(RequestConfig config, int postId,int upVal,int downVal) {
        model.noLikeHumor( config,  postId,  upVal, downVal,this);
    }

    @Override
    public void onNoLikeHumorSuccess() {
        view.setNoLikeHumorSuccess();
    }

    @Override
    public void onNoLikeHumorError() {
        view.setNoLikeHumorErr();
    }
}
