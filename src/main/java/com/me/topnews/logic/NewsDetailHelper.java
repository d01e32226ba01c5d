/*
 * Sends one-off POSTs for reader actions on news and joke pictures: up and down votes, reports,
 * collecting, and replies to a user's comment. Each method fills a RequestParams with the current
 * user's id passed through CodeUitls.encode plus the item's fields, and posts it with headers
 * fetched from AsnycUtils on each call to a fixed endpoint. Replies are not read here; the
 * caller's JsonHttpResponseHandler receives them. All instances share two static clients, and
 * getCLient picks one by whether the calling thread has a Looper.
 */
package com.me.topnews.logic;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.CodeUitls;
import com.me.topnews.util.Common;
import com.me.topnews.util.UserData;

import cz.msebera.android.httpclient.Header;

public class NewsDetailHelper {
    private final String TAG = "NewsDetailHelper";
    /**
     * Supplies the language for news votes and is passed as the context of each post.
     */
    private Context mContext;
    private AsyncHttpClient client;
    /**
     * Static, so every instance sends through the same async and sync clients.
     */
    private static AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
    private static SyncHttpClient syncHttpClient = new SyncHttpClient();
    private static Header[] headers = new Header[4];

    public NewsDetailHelper(Context mContext) {
        this.mContext = mContext;
        headers = AsnycUtils.getHeaders(mContext);
    }

    // 没有Looper的线程用同步客户端
    private static AsyncHttpClient getCLient() {
        // The async client delivers callbacks through the calling thread's Looper; a thread
        // without one gets the SyncHttpClient, which blocks until the reply has been handled.
        return Looper.myLooper() == null ? syncHttpClient : asyncHttpClient;
    }

    /**
     * 新闻点赞
     *
     * @param {int}  id
     * @param {int}  operationtype 操作类型
     */
    public void praiseNewsById(int id,int operationtype, JsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", CodeUitls.encode(UserData.getId()));
        params.put("lang", Common.getLanguage(mContext));
        // operationtype is sent as its decimal text, for example 1 becomes '1', while newsId is
        // put as an int.
        params.put("operationtype",""+operationtype);
        params.put("newsId", id);
        getCLient().post(mContext, "https://api.newsapp.example/News/upnews", AsnycUtils.getHeaders(mContext), params, null, handler);
    }

    /**
     * 新闻踩
     *
     * @param {int}  id
     * @param {int}  operationtype 操作类型
     */
    public void stepNewsById(int id,int operationtype, JsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", CodeUitls.encode(UserData.getId()));
        params.put("lang", Common.getLanguage(mContext));
        params.put("newsId", id);
        params.put("operationtype", ""+operationtype);
        getCLient().post(mContext, "https://api.newsapp.example/News/downNews", AsnycUtils.getHeaders(mContext), params, null, handler);
    }

    /**
     * 新闻举报
     *
     * @param {int} newsId 新闻Id
     * @param {int} type   举报类型
     * @param {int} articletype 文章类型
     */
    public void accuseNews(int newsId, int type,int articletype, JsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // newsId and articletype go as text and type as an int; unlike the vote methods, no
        // language is sent.
        params.put("newsId", "" + newsId);
        params.put("userId",  CodeUitls.encode(UserData.getId()));
        params.put("type", type);
        params.put("articletype", ""+articletype);
        getCLient().post(mContext, "https://api.newsapp.example/News/accusenews", AsnycUtils.getHeaders(mContext), params, null, handler);
    }

    /**
     * 用户评论动作
     */
    public void commentUserDynamic(int commentId, int actionId, String comment, JsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("commentId", commentId);
        params.put("actionId", actionId);
        // The reply text goes under the key recomment and the sender's encoded id under
        // commentuserid.
        params.put("recomment", comment);
        params.put("commentuserid", CodeUitls.encode(UserData.getId()));
        Log.i("用户评论动态详情", "用户评论动态 : " + params.toString());
        getCLient().post(mContext, "https://api.newsapp.example/User/commentuserdynamic", AsnycUtils.getHeaders(mContext), params, null, handler);
    }

    /**
     * 冷笑话图片顶
     *
     * @param {int}  id   当前顶的图片的id
     * @param type 文章类型
     */
    public void praiseJokePicById(int id, int type, int operationtype,JsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("Userid", CodeUitls.encode(UserData.getId()));
        params.put("beupid", id);//当前顶的图片的beupid为该图片的id
        params.put("operationtype", ""+operationtype);
        // The type argument is sent as articletype.
        params.put("articletype", type);
        getCLient().post(mContext, "https://api.newsapp.example/Record/adduprecord", AsnycUtils.getHeaders(mContext), params, null, handler);
    }

    /**
     * 冷笑话踩
     */
    public void stepJokePicById(int id, int type, int operationtype,JsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("Userid", CodeUitls.encode(UserData.getId()));
        // The down vote names the item with bedownid where the up vote uses beupid; the other
        // fields match praiseJokePicById.
        params.put("bedownid", id);
        params.put("operationtype", ""+operationtype);
        params.put("articletype", type);
        getCLient().post(mContext, "https://api.newsapp.example/Record/adddownrecord", AsnycUtils.getHeaders(mContext), params, null, handler);
    }

    /**
     *  冷笑话收藏
     * @param id 被收藏的图片的id
     * @param type   收藏的文章类型
     * @param isCollected    用户点击之前是否收藏
     * @param handler
     */
    public void collectJokePicById(int id, int type, boolean isCollected, JsonHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        params.put("Userid", CodeUitls.encode(UserData.getId()));
        params.put("becollectedid", id);
        params.put("articletype", type);
        // isCollected is the state before the tap: true sends operatetype 1, false sends 0.
        params.put("operatetype",isCollected?1:0);
        getCLient().post(mContext, "https://api.newsapp.example/Record/addcollectionrecord", AsnycUtils.getHeaders(mContext), params, null, handler);

    }
}
