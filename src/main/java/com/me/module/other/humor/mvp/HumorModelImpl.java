/*
 * Implements HumorModel by sending each request to the HumorApi singleton and turning its
 * HttpState into one HumorModelCallback call. Success goes to the success callback. For the two
 * comment lists, NoDate gets its own callback and every other state counts as an error. Only
 * detail loading has an offline path, which reads cached JSON. The only instance state is page,
 * which loadLatestComments resets before each request.
 */
package com.me.module.other.humor.mvp;

import com.daldavex.norvano.R;
import app.network2.RequestConfig;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.bean.HumorEntity;
import com.me.common.util.NetworkHelper;
import com.me.common.util.ToastUtils;
import com.me.common.util.SharedPrefs;
import mvp.ResultCallback2;
import com.me.module.other.comment.bean.NewsCommentBean;
import com.me.module.other.message.bean.BaseBean;

import api.HumorApi;

import java.util.ArrayList;

import utils.JsonUtils;
import me.norvano.cpframe.ui.BaseApplication;

public class HumorModelImpl implements HumorModel {
    /**
     * Set to 0 on each loadLatestComments call and not changed anywhere else in this class, so the
     * page sent to HumorApi is always 0.
     */
    private int page = 0;

    @Override
    public void loadHumorDetail(RequestConfig config, int id, final HumorModelCallback callback) {
        // Without a network, HumorApi is never called. The detail is answered synchronously from
        // SharedPrefs, so the callback can run before this method returns.
        if (!NetworkHelper.checkNetworkOrToast(BaseApplication.getContext())) {
            // Offline: fall back to the cached detail
            final String json = SharedPrefs.getStringValue(id + "edf", "");
            // The cache key is the id followed by "edf", so id 42 reads "42edf". If parsing
            // throws, the stack trace is printed and entity stays null, which leads to
            // onHumorDetailError just as a null parse result does.
            HumorEntity entity = null;
            try {
                entity = JsonUtils.fromJson(json, HumorEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (entity != null) {
                callback.onHumorDetailSuccess(entity);
            } else {
                callback.onHumorDetailError();
            }
        } else {
            HumorApi.getInstance().loadHumorDetail(config, id, new ResultCallback2<HumorEntity>() {
                @Override
                public void onResult(HttpState state, HumorEntity entity) {
                    // Online, any state other than Success, NoDate included, goes to
                    // onHumorDetailError.
                    if(state == HttpState.Success){
                        callback.onHumorDetailSuccess(entity);
                    }else{
                        callback.onHumorDetailError();
                    }
                }

            });
        }
    }

    @Override
    public void loadLatestComments(RequestConfig config, int id, int maxId, int sinceId, int start, boolean isAsc,int limit, final HumorModelCallback callback) {
        page = 0;
        // Three-way mapping: Success delivers the list, NoDate goes to the no-data callback, and
        // any other state goes to the error callback.
        HumorApi.getInstance().loadLatestComments(config, id,sinceId,page,limit,new ResultCallback2<ArrayList<NewsCommentBean>>() {
            @Override
            public void onResult(HttpState state, ArrayList<NewsCommentBean> entity) {
                if(state == HttpState.Success){
                    callback.onLastestCommentSuccess(entity);
                }else{
                    if(state == HttpState.NoDate){
                        callback.onLastestCommentNoData();
                    }else{
                        callback.onLastestCommentError();
                    }
                }
            }

        });
    }

    @Override
    public void loadHotComments(RequestConfig config, int id,  int maxId, int sinceId, int limit, final HumorModelCallback callback) {

        // Same three-way mapping as the latest comments, but maxId and sinceId are both passed on.
        HumorApi.getInstance().loadHotComments(config, id,maxId,sinceId, limit, new ResultCallback2<ArrayList<NewsCommentBean>>() {
            @Override
            public void onResult(HttpState state, ArrayList<NewsCommentBean> entity) {
                if(state == HttpState.Success){
                    callback.onHotCommentSuccess(entity);
                }else{
                    if(state == HttpState.NoDate){
                        callback.onHotCommentNoData();
                    }else{
                        callback.onHotCommentError();
                    }
                }
            }

        });
    }

    @Override
    public void deleteComment(RequestConfig config, int postId, final NewsCommentBean bean,final int flag, final HumorModelCallback callback) {

        // Only postId goes to HumorApi. The bean is kept in the closure and handed back unchanged
        // on success.
        HumorApi.getInstance().deleteComment(config,postId,new ResultCallback2<String>() {
            @Override
            public void onResult(HttpState state, String entity) {
                if(HttpState.Success == state){
                    // Flag 0 goes to the latest-list callback; any other value, such as 1 or -1,
                    // goes to the hotest one. A failure has a single callback whatever the flag.
                    if(flag == 0){
                        callback.onDeleteCommentSuccess(bean);
                    }else{
                        callback.onDeleteHotestCommentSuccess(bean);
                    }
                } else{
                    callback.onDeleteCommentError();
                }

            }

        });
    }

    @Override
    public void reportComment(RequestConfig config,  int postId, int commentId, int topicId, int type, final HumorModelCallback callback) {

        HumorApi.getInstance().reportComment(config, postId, commentId, topicId, type,new ResultCallback2<String>() {
            @Override
            public void onResult(HttpState state, String entity) {
                if(HttpState.Success == state){
                    callback.onReportSuccess();
                }else{
                    // The response string from HumorApi is passed on unchanged as the error text.
                    callback.onReportError(entity);
                }
            }

        });
    }

    @Override
    public void collectHumor(RequestConfig config, int id, final boolean isCollect, int type, final HumorModelCallback callback) {

        HumorApi.getInstance().collectHumor(config, id, isCollect,type,new ResultCallback2<String>() {
            @Override
            public void onResult(HttpState state, String entity) {
                if(HttpState.Success == state){
                    callback.onCollectSuccess();
                    // The success toast appears only when collecting; a successful uncollect shows
                    // nothing here. The callback runs before the toast is posted.
                    if (isCollect) {
                        ToastUtils.postToast(R.string.collect_success);
                    }
                }else{
                    callback.onCollectError(entity);
                }
            }

        });
    }

    @Override
    public void likeHumor(RequestConfig config, int id,int upVal,int downVal, final HumorModelCallback callback) {

        HumorApi.getInstance().likeHumor(config, id,upVal,downVal,new ResultCallback2<BaseBean>(){
            @Override
            public void onResult(HttpState state, BaseBean entity) {
                if(state == HttpState.Success){
                    // The BaseBean response is passed on; the noLikeHumor success callback below
                    // passes nothing.
                    callback.onLikeHumorSuccess(entity);
                }else{
                    callback.onLikeHumorError();
                }
            }

                });
    }
    @Override
    public void noLikeHumor(RequestConfig config, int id,int upVal,int downVal, final HumorModelCallback callback) {

        HumorApi.getInstance().noLikeHumor(config,  id,upVal,downVal,new ResultCallback2<BaseBean>() {
            @Override
            public void onResult(HttpState state, BaseBean entity) {
                if(state == HttpState.Success){
                    callback.onNoLikeHumorSuccess();
                }else{
                    callback.onNoLikeHumorError();
                }
            }

        });
    }
}
