/*
 * Wraps the app's topic and posting HTTP endpoints: loading a topic's detail with related videos,
 * paging posting and comment lists, deleting postings and comments, posting comments, voting,
 * following or unfollowing a topic, and reporting a share. Each public method builds RequestParams
 * and posts asynchronously through the client returned by getClient. The JSON reply goes to an
 * anonymous MyJsonHttpResponseHandler subclass, which parses it with Gson and reports an HttpState
 * (Success, NoDate or Error) plus a payload to the caller's callback. getInstance keeps one
 * instance in a static field, so callers that use it share its Context and client, and
 * cancerlAllRequest stops whatever is still running on that client.
 */
package com.me.topnews.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.VideoBean;
import com.me.topnews.bean.topic.TopicDetailBean;
import com.me.topnews.bean.topic.TopicDetailResultCommenBean;
import com.me.topnews.bean.topic.TopicItemBean;
import com.me.topnews.constant.HttpConstants;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyHttpCallBackWithTwoList;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 *
 *爆料，话题详情，主题列表一起的类
 *
 */
public class TopicDetailManager {

    /**
     * Context passed to most post and header calls; publishTopicCommom, updateTopicSharedComplete
     * and getNgobrolTopPostingList pass AppApplication.getApp() instead. With getInstance, only
     * the context from the first call is ever stored.
     */
    private Context context;
    /**
     * Created on the first getInstance call and returned unchanged after that, whatever context
     * later calls pass.
     */
    private static TopicDetailManager topicDetailManager = null;
    /**
     * Stays null until getClient first runs, so cancerlAllRequest has nothing to cancel before the
     * first request.
     */
    private AsyncHttpClient client = null;

    /**
     * Public, so callers can also build separate instances outside getInstance; each one then
     * keeps its own context and client field.
     */
    public TopicDetailManager(Context context) {
        this.context = context;
    }

    /**
     * The context argument matters only when the static field is still null; every later call
     * ignores it.
     */
    public static TopicDetailManager getInstance(Context context) {
        if (topicDetailManager == null) {
            topicDetailManager = new TopicDetailManager(context);
        }
        return topicDetailManager;
    }

    /**
     * Sends every log line from this class under the tag "TopicDetailManager" through Tools.Info.
     */
    public void MyATLog(String value) {
        Tools.Info("TopicDetailManager", value);
    }

    /**
     * Fetches the client from AsnycUtils on first use and reuses it afterwards. Request methods
     * call this instead of reading the field, so the client always exists before post is called.
     */
    public AsyncHttpClient getClient() {
        if (client == null) {
            client = AsnycUtils.getClient();
        }
        return client;
    }

    /**
     * Passing true asks the library to interrupt requests already running, not only queued ones; a
     * null client means no request was ever sent through this instance.
     */
    public void cancerlAllRequest() {
        if (client != null) {
            client.cancelAllRequests(true);
        }
    }

    /**
     * @param topictypedetailid
     * @param callBack
     */
    public void getTopicDetail(final int topictypedetailid, final int ngobroalDetailId, final MyHttpCallBack callBack, final MyHttpCallBack<ArrayList<VideoBean>> listMyHttpCallBack) {

        // Builds and sends the detail request; the reply fans out to two callbacks, one for the
        // TopicDetailBean and one for the related video list.
        try {
            final AsyncHttpClient client = getClient();
            final RequestParams params = new RequestParams();
            // Picks the id to send: topictypedetailid when it is nonzero, otherwise
            // ngobroalDetailId. Both go out under the same parameter name, so (0, 15) sends
            // topictypedetailid=15.
            int realTopicId = 0;
            if (topictypedetailid != 0) {
                realTopicId = topictypedetailid;
            } else {
                realTopicId = ngobroalDetailId;
            }

            params.add("topictypedetailid", realTopicId + "");
            // Logs the raw first argument, not realTopicId, so in the (0, 15) case the log shows
            // 0.
            MyATLog("getTopicDetail topictypedetailid= " + topictypedetailid);

             String url = ""; //话题访问路径

             // The endpoint test is "> 0" while the id test above is "!= 0". A negative
             // topictypedetailid such as -3 is therefore sent as the id but to the Ngobrol detail
             // endpoint.
             if(topictypedetailid > 0) {
                 url = "https://api.newsportal.example/Topic/gettopdetail";
             } else {
                 url = "https://api.newsportal.example/Ngobrol/getngobroldetail";
             }

            // The null argument is the request content type, so the library encodes params in its
            // default form style.
            client.post(context, url,
                    AsnycUtils.getHeaders(context), params, null, new MyJsonHttpResponseHandler("TopicDetailManager", "getTopicDetail") {
                        @Override
                        public void Success(JSONObject response) {
                            try {
                                Tools.Info("TopicDetailManager", "getTopicDetail :" + response.toString());
                                ArrayList<VideoBean> list = null;
                                // Without a "Result" key, neither callback gets data and both
                                // receive NoDate.
                                if (response.has("Result")) {
                                    Gson gson = new Gson();
                                    // getJSONObject throws when "Result" is not a JSON object; the
                                    // catch below turns that into Error on both callbacks.
                                    TopicDetailBean topicDetailBean = gson.fromJson(response.getJSONObject("Result").toString(), TopicDetailBean.class);
                                    if (topicDetailBean != null) {
                                        // Related videos are read only when the detail bean
                                        // parsed; an absent "RelevantResult" leaves list null.
                                        if(response.has("RelevantResult")) {
                                            // The TypeToken captures the generic List<VideoBean>
                                            // type, which Gson needs to build VideoBean elements
                                            // instead of untyped maps.
                                            java.lang.reflect.Type typeToken = new TypeToken<List<VideoBean>>() {
                                            }.getType();
                                            list = gson.fromJson(response.getJSONArray("RelevantResult").toString(), typeToken);
                                        }

                                        // The detail callback always fires before the list
                                        // callback, so a caller can rely on the detail being
                                        // delivered first.
                                        if (callBack != null) {
                                            callBack.CallBack(HttpState.Success, topicDetailBean);
                                        }

                                        // A missing or empty related array still yields NoDate on
                                        // the list callback, even though the detail callback
                                        // already got Success.
                                        if(list != null && list.size() > 0) {
                                            if(listMyHttpCallBack != null) {
                                                listMyHttpCallBack.CallBack(HttpState.Success, list);
                                            }
                                        } else {
                                            if(listMyHttpCallBack != null) {
                                                listMyHttpCallBack.CallBack(HttpState.NoDate, null);
                                            }
                                        }

                                    } else {
                                        // A null bean is reported as NoDate on both callbacks. The
                                        // value passed here is that same null.
                                        if (callBack != null) {
                                            callBack.CallBack(HttpState.NoDate, topicDetailBean);
                                        }
                                        if (listMyHttpCallBack != null) {
                                            listMyHttpCallBack.CallBack(HttpState.NoDate, null);
                                        }
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.CallBack(HttpState.NoDate, null);
                                    }
                                    if (listMyHttpCallBack != null) {
                                        listMyHttpCallBack.CallBack(HttpState.NoDate, null);
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse error reaches both callbacks as Error, the list
                                // callback first.
                                e.printStackTrace();
                                MyATLog(e.toString());
                                if (listMyHttpCallBack != null) {
                                    listMyHttpCallBack.CallBack(HttpState.Error, null);
                                }
                                callBack.CallBack(HttpState.Error, null);
                            }
                        }

                        @Override
                        public void Fail(String message) {
                            // A transport failure is reported only to the detail callback;
                            // listMyHttpCallBack gets no call on this path.
                            super.Fail(message);
                            if (callBack != null) {
                                callBack.CallBack(HttpState.Error, null);
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches exceptions thrown while the request is being built or queued, before any
            // response exists.
            e.printStackTrace();
            MyATLog(e.toString());
            callBack.CallBack(HttpState.Error, null);
        }
    }

    /**
     * @param topictype 话题分类
     * @param isupquery 二义查询 0：顺序加载 1：向上加载
     * @param topicpostingid 话题新闻ID
     * @param callBack
     */
    public void getTopicList(final int topictype, final int ngobrolDetailId, final int topicpostingid, final int isupquery, final MyHttpCallBackWithTwoList<List<TopicItemBean>> callBack) {

        // Requests one page of postings for a topic; the callback receives the normal list and the
        // pinned ("TopTopicPostings") list separately.
        try {
            final AsyncHttpClient client = getClient();
            final RequestParams params = new RequestParams();

            // Uses the same id rule as getTopicDetail: topictype when nonzero, otherwise
            // ngobrolDetailId, always sent as topictypedetailid.
            int realTopicId = 0;
            if (topictype != 0) {
                realTopicId = topictype;
            } else {
                realTopicId = ngobrolDetailId;
            }

            params.add("topictypedetailid", realTopicId + "");
            params.add("isupquery", isupquery + "");
            // topicpostingid is the anchor posting the page is loaded relative to, in the
            // direction set by isupquery.
            params.add("topicpostingid", topicpostingid + "");

            // Page size is fixed at 20 and is not a parameter of this method.
            params.add("count", "20");
            // The log prefix follows isupquery: 1 logs as a header refresh, any other value as a
            // footer refresh.
            MyATLog((isupquery == 1 ? "headerRefrehing : " : "footerRefreshing : ") + " getTopicList : " + topicpostingid);

            String url = "";

            // Here the endpoint test matches the id test: zero goes to the Ngobrol list and any
            // nonzero value, negatives included, goes to the Topic list.
            if(topictype == 0) {  //说明是爆料的  接口
                url = "https://api.newsportal.example/Ngobrol/getnewspostinglist";
            } else {
                url = "https://api.newsportal.example/Topic/getalltopicposting";
            }

            client.post(context,
                    url,
                    AsnycUtils.getHeaders(context), params, null, new MyJsonHttpResponseHandler("TopicDetailManager", "getTopicList") {
                        @Override
                        public void Success(JSONObject response) {
                            // Calls the base Success before parsing, unlike getTopicDetail, so any
                            // base-class handling runs first.
                            super.Success(response);
                            MyATLog("getTopicList : " + response.toString());
                            try {
                                // Either key is enough; a key that is absent leaves its list null
                                // rather than empty.
                                if (response.has("Result") || response.has("TopTopicPostings")) {
                                    List<TopicItemBean> normallist = null;
                                    List<TopicItemBean> topList = null;
                                    Gson gson = new Gson();
                                    // One TypeToken serves both arrays because both hold
                                    // TopicItemBean elements.
                                    java.lang.reflect.Type typeToken = new TypeToken<List<TopicItemBean>>() {
                                    }.getType();
                                    if (response.has("Result")) {
                                        normallist = gson
                                                .fromJson(response.getJSONArray("Result").toString(), typeToken);
                                        MyATLog("getTopicList list.toString:" + normallist.toString());
                                    }

                                    if (response.has("TopTopicPostings")) {
                                        topList = gson
                                                .fromJson(response.getJSONArray("TopTopicPostings").toString(), typeToken);
                                        MyATLog("getTopicList list.toString:" + topList.toString());
                                    }

                                    // Success needs only one non-empty list. For example, an empty
                                    // "Result" array with two pinned items reports Success with
                                    // normallist empty and topList holding two items, so the
                                    // callback must handle null or empty in either slot.
                                    if ((normallist != null && normallist.size() > 0) || (topList != null && topList.size() > 0)) {
                                        if (callBack != null) {
                                            callBack.CallBack(HttpState.Success, normallist, topList);
                                        }
                                    } else {
                                        // Both lists null or empty gives NoDate with two nulls.
                                        if (callBack != null) {
                                            callBack.CallBack(HttpState.NoDate, null, null);
                                        }
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.CallBack(HttpState.NoDate, null, null);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                MyATLog(e.toString());
                                if (callBack != null) {
                                    callBack.CallBack(HttpState.Error, null, null);
                                }
                            }
                        }

                        @Override
                        public void Fail(String message) {
                            // Transport failures give Error with both lists null.
                            super.Fail(message);
                            if (callBack != null) {
                                callBack.CallBack(HttpState.Error, null, null);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            MyATLog(e.toString());
            // Runs only if building or queuing the request throws.
            callBack.CallBack(HttpState.Error, null, null);
        }
    }

    /**
     * 删除爆料的方法
     *
     * @param topicpostingid
     * @param callBack
     */
    public void deleteCrad(int topicpostingid, final MyHttpCallBack<String> callBack) {
        try {
            AsyncHttpClient client = getClient();
            RequestParams params = new RequestParams();
            // Sends only the posting id; the endpoint comes from HttpConstants.DETELE_TOPIC_CRAD.
            params.add("topicpostingid", topicpostingid + "");
            client.post(context, HttpConstants.DETELE_TOPIC_CRAD,
                    AsnycUtils.getHeaders(context), params,
                    null, new MyJsonHttpResponseHandler("TopicDetailManager", "deleteCrad") {
                        @Override
                        public void Success(JSONObject response) {
                            super.Success(response);
                            try {
                                if (response.has("Result")) {
                                    // Only a "Result" value exactly equal to "success" counts as
                                    // Success. Any other value, or a missing key, gives NoDate
                                    // with a null payload rather than Error.
                                    if (response.getString("Result").equals("success")) {
                                        if (callBack != null) {
                                            callBack.CallBack(HttpState.Success, "success");
                                        }
                                    } else {
                                        if (callBack != null) {
                                            callBack.CallBack(HttpState.NoDate, null);
                                        }
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.CallBack(HttpState.NoDate, null);
                                    }
                                }
                            } catch (Exception e) {
                                // A failure while reading the reply gives Error; the server text
                                // is not passed along.
                                e.printStackTrace();
                                MyATLog(e.toString());
                                if (callBack != null) {
                                    callBack.CallBack(HttpState.Error, null);
                                }
                            }
                        }

                        @Override
                        public void Fail(String message) {
                            super.Fail(message);
                            if (callBack != null) {
                                callBack.CallBack(HttpState.Error, null);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            MyATLog(e.toString());
            callBack.CallBack(HttpState.Error, null);
        }
    }

    /**
     * 删除评论的方法
     *
     * @param topicpostingreplyid
     * @param callBack
     */
    public void deleteCardRemmon(int topicpostingreplyid, final MyHttpCallBack<String> callBack) {
        try {
            AsyncHttpClient client = getClient();
            RequestParams params = new RequestParams();
            // Identifies the comment alone; no posting id is sent to
            // HttpConstants.DETELE_TOPIC_CRAD_COMMOM.
            params.add("topicpostingreplyid", topicpostingreplyid + "");
            MyATLog("topicpostingreplyid:" + topicpostingreplyid);
            client.post(context, HttpConstants.DETELE_TOPIC_CRAD_COMMOM,
                    AsnycUtils.getHeaders(context), params,
                    null, new MyJsonHttpResponseHandler("TopicDetailManager", "deleteCardRemmon") {
                        @Override
                        public void Success(JSONObject response) {
                            super.Success(response);
                            try {
                                if (response.has("Result")) {
                                    // Uses the same outcome rule as deleteCrad: exact "success"
                                    // gives Success, and anything else that parses gives NoDate.
                                    if (response.getString("Result").equals("success")) {
                                        if (callBack != null) {
                                            callBack.CallBack(HttpState.Success, "success");
                                        }
                                    } else {
                                        if (callBack != null) {
                                            callBack.CallBack(HttpState.NoDate, null);
                                        }
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.CallBack(HttpState.NoDate, null);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                MyATLog(e.toString());
                                if (callBack != null) {
                                    callBack.CallBack(HttpState.Error, null);
                                }
                            }
                        }

                        @Override
                        public void Fail(String message) {
                            super.Fail(message);
                            if (callBack != null) {
                                callBack.CallBack(HttpState.Error, null);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            MyATLog(e.toString());
            callBack.CallBack(HttpState.Error, null);
        }
    }

    /**
     *
     * @param content
     * @param touserid
     * @param topicpostingid
     * @param callBack
     */
    public void publishTopicCommom(final String content, final int touserid, final int topicpostingid, final MyHttpCallBack<String> callBack) {
        // Unlike the other request methods there is no outer try, so an exception while building
        // or queuing the request propagates to the caller instead of reaching the callback.
        AsyncHttpClient client = getClient();
        final RequestParams params = new RequestParams();
        params.add("topicpostingid", topicpostingid + "");//话题新闻ID
        // A touserid of 0 leaves the parameter out of the request entirely instead of sending it
        // as 0.
        if (touserid != 0) {
            params.add("touserid", touserid + "");
            MyATLog("touserid:" + touserid);// 回复话题评论的user id   如果是话题的主人来回复那么该字段为空
        }

        // The text goes out under the plural key "contents".
        params.add("contents", content);
        MyATLog("publishTopicCommom    content =" + content + " :touserid="
                + touserid + " : topicpostingid=" + topicpostingid);

        // Uses the application context for both the request and the headers, not the stored
        // context.
        client.post(AppApplication.getApp(), "https://api.newsportal.example/Topic/addtopicpostingcomment",
                AsnycUtils.getHeaders(AppApplication.getApp()), params,
                null, new MyJsonHttpResponseHandler("TopicDetailManager", "publishTopicCommom") {

                    @Override
                    public void Fail(String message) {
                        super.Fail(message);
                        // The callback call is wrapped here, so an exception thrown inside the
                        // caller's Error handling is logged rather than escaping the handler.
                        try {
                            if (callBack != null) {
                                callBack.CallBack(HttpState.Error, null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyATLog(e.toString());
                        }
                    }

                    @Override
                    public void Success(JSONObject response) {
                        super.Success(response);
                        try {
                            if (response.has("Result")) {
                                // Putting the literal first keeps a null "Result" string from
                                // throwing.
                                if ("success".equals(response.getString("Result"))) {
                                    if (callBack != null) {
                                        // The Success payload joins touserid, the sent content and
                                        // the new reply id with "::". For example 0, "hi" and id
                                        // 881 give "0::hi::881", and content that itself contains
                                        // "::" adds extra pieces for anyone splitting it.
                                        String TextResponse = touserid + "::" + content + "::"
                                                + response.getInt("TopicPostingReplyId");
                                        callBack.CallBack(HttpState.Success, TextResponse);
                                    }
                                } else {
                                    if (callBack != null) {
                                        // Unlike the delete methods, a non-success "Result" is
                                        // reported as Error, and the payload is the text built by
                                        // SystemUtil.getHttpResponse.
                                        callBack.CallBack(HttpState.Error, SystemUtil.getHttpResponse(response));
                                    }
                                }
                            } else {
                                if (callBack != null) {
                                    // A missing "Result" key is also Error, with the same response
                                    // text as payload.
                                    callBack.CallBack(HttpState.Error, SystemUtil.getHttpResponse(response));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyATLog(e.toString());
                            if (callBack != null) {
                                callBack.CallBack(HttpState.Error, null);
                            }
                        }
                    }
        });
    }

    /**
     *
     * 顶
     * @param topicpostingid
     * @param operationtype
     * @param callBack
     */
    public void topicPostingUp(final int topicpostingid, final int operationtype, final MyHttpCallBack<String> callBack) {

        try {
            // Sends the posting id and operationtype unchanged; this code does not check the value
            // of operationtype.
            MyATLog("topicPostingUp topicpostingid:" + topicpostingid);
            AsyncHttpClient client = getClient();
            RequestParams params = new RequestParams();
            params.add("topicpostingid", topicpostingid + "");
            params.add("operationtype", operationtype + "");

            client.post(context, "https://api.newsportal.example/Topic/uptopicposting",
                    AsnycUtils.getHeaders(context), params,
                    null, new MyJsonHttpResponseHandler("TopicDetailManager", "topicPostingUp") {
                        // Overrides the library-level onSuccess(statusCode, headers, JSONObject)
                        // instead of the Success hook used elsewhere, calling super first so the
                        // base handler's own processing still happens before parsing.
                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            try {
                                if (response.has("Result")) {
                                    if (response.getString("Result").equals("success")) {
                                        if (callBack != null) {
                                            // The Success payload is this exact literal, not the
                                            // "success" string the other methods pass, so callers
                                            // that compare payloads must match it as written.
                                            callBack.CallBack(HttpState.Success, "Sccuess");
                                        }
                                    } else {
                                        if (callBack != null) {
                                            // A non-success "Result" is reported as NoDate, and
                                            // the payload carries the server text from
                                            // SystemUtil.getHttpResponse.
                                            callBack.CallBack(HttpState.NoDate, SystemUtil.getHttpResponse(response));
                                        }
                                    }
                                } else {
                                    if (callBack != null) {
                                        callBack.CallBack(HttpState.NoDate, SystemUtil.getHttpResponse(response));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                MyATLog(e.toString());
                                if (callBack != null) {
                                    // Parse errors still pass the response text, unlike most other
                                    // methods, which send null on Error.
                                    callBack.CallBack(HttpState.Error, SystemUtil.getHttpResponse(response));
                                }
                            }
                        }

                        @Override
                        public void Fail(String message) {
                            super.Fail(message);
                            if (callBack != null) {
                                callBack.CallBack(HttpState.Error, null);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            MyATLog(e.toString());
            // This outer catch checks the callback for null before calling it.
            if (callBack != null) {
                callBack.CallBack(HttpState.Error, null);
            }
        }
    }

    /**
     * 获取爆料详情，对应的点评
     *
     * @param pageSize
     * @param topicpostingreplyid
     * @param callBack
     */
    public void getTopicCommentList(final int pageSize, final int topicpostingreplyid,
                                    final int topicpostingid, final MyHttpCallBack<ArrayList<TopicDetailResultCommenBean>> callBack) {
        // Loads comments with isupquery fixed at 0, which per the sibling method's parameter notes
        // means loading in order.
        getTopicCommentListWithRefreshing(pageSize, 0, topicpostingreplyid, topicpostingid, callBack);
    }

    /**
     * 获取爆料详情，对应的点评
     *
     * @param pageSize
     * @param topicpostingreplyid
     * @param callBack
     */
    public void getTopicCommentListWithRefreshing(final int pageSize, final int isupquery, final int topicpostingreplyid,
                                                  final int topicpostingid, final MyHttpCallBack<ArrayList<TopicDetailResultCommenBean>> callBack) {

        try {
            AsyncHttpClient client = getClient();
            RequestParams params = new RequestParams();
            // Each page is tied to one posting; topicpostingreplyid is the paging cursor described
            // on the next line.
            params.add("topicpostingid", topicpostingid + "");
            params.add("topicpostingreplyid", topicpostingreplyid + ""); //第一次为0  加载更多的时候需要上一页点赞数量最少的评论id 如果当上一页点赞数为0 那么就是评论id
            params.add("pagesize", pageSize + "");
            // Passed through as given; getTopicCommentList always sends 0 here.
            params.add("isupquery", isupquery + "");

            MyATLog("getTopicCommentList pageSize=" + pageSize + " ："
                    + "topicpostingid=" + topicpostingid
                    + " topicpostingreplyid=" + topicpostingreplyid);
            client.post(context, "https://api.newsportal.example/Topic/gettopiccommen",
                    AsnycUtils.getHeaders(context), params,
                    null, new MyJsonHttpResponseHandler("TopicDetailManager", "getTopicCommentList") {
                        @Override
                        public void Success(JSONObject response) {
                            try {
                                // This endpoint's array key is lower-case "result", and has() is
                                // case-sensitive, so a reply that uses "Result" is reported as
                                // Error here.
                                if (response.has("result")) {
                                    Gson gson = new Gson();
                                    // Gson builds an ArrayList for a List type by default, and the
                                    // ArrayList variable below depends on that; any other list
                                    // class would raise ClassCastException, which the catch
                                    // reports as Error.
                                    Type typeToken = new TypeToken<List<TopicDetailResultCommenBean>>() {
                                    }.getType();

                                    ArrayList<TopicDetailResultCommenBean> list = gson
                                            .fromJson(response.getJSONArray("result").toString(), typeToken);
                                    // An empty array gives NoDate, so a caller paging forward can
                                    // treat NoDate as the end of the comments.
                                    if (list != null && list.size() > 0) {
                                        if (callBack != null) {
                                            callBack.CallBack(HttpState.Success, list);
                                        }
                                    } else {
                                        if (callBack != null) {
                                            callBack.CallBack(HttpState.NoDate, null);
                                        }
                                    }
                                } else {
                                    // A missing key is Error here, whereas the other list methods
                                    // report NoDate for it.
                                    if (callBack != null) {
                                        callBack.CallBack(HttpState.Error, null);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                MyATLog(e.toString());
                                if (callBack != null) {
                                    callBack.CallBack(HttpState.Error, null);
                                }
                            }
                        }

                        @Override
                        public void Fail(String message) {
                            super.Fail(message);
                            if (callBack != null) {
                                callBack.CallBack(HttpState.Error, null);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            MyATLog(e.toString());
            callBack.CallBack(HttpState.Error, null);
        }
    }

    /**
     *
     * 关注
     *
     * @param topictypedetailid
     * @param callBack
     */
    public void followTopic(final int topictypedetailid, final MyHttpCallBack<String> callBack) {
        try {
            // With no network, the callback gets Error at once: no request is sent and no progress
            // dialog is shown.
            if (!NetUtil.isNetEnable(AppApplication.getApp())) {
                if (callBack != null) {
                    callBack.CallBack(HttpState.Error, null);
                }
            } else {
                // Shows a progress dialog before posting; Success, Fail and the outer catch each
                // hide it again, so any new exit path must hide it as well.
                SystemUtil.netWorkProgressDialog();
                AsyncHttpClient client = getClient();
                RequestParams params = new RequestParams();
                params.add("topictypedetailid", topictypedetailid + "");

                client.post(context, "https://api.newsportal.example/Topic/addconcern",
                        AsnycUtils.getHeaders(context), params,
                        null, new MyJsonHttpResponseHandler("TopicDetailManager", "followTopic") {
                            @Override
                            public void Success(JSONObject response) {
                                // Hides the dialog before parsing, so a parse error still leaves
                                // it closed.
                                SystemUtil.netWorkProgressDialogHidden();
                                try {
                                    if (response.has("Result")) {
                                        // get returns an Object; comparing it with the literal
                                        // means a non-string value such as a number or boolean is
                                        // NoDate, not Success.
                                        if ("success".equals(response.get("Result"))) {
                                            if (callBack != null) {
                                                callBack.CallBack(HttpState.Success, "success");
                                            }

                                        } else {
                                            if (callBack != null) {
                                                callBack.CallBack(HttpState.NoDate, null);
                                            }
                                        }
                                    } else {
                                        // A missing "Result" key is Error, not NoDate.
                                        if (callBack != null) {
                                            callBack.CallBack(HttpState.Error, null);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    MyATLog(e.toString());
                                    if (callBack != null) {
                                        callBack.CallBack(HttpState.Error, null);
                                    }
                                }
                            }

                            @Override
                            public void Fail(String message) {
                                super.Fail(message);
                                SystemUtil.netWorkProgressDialogHidden();
                                if (callBack != null) {
                                    callBack.CallBack(HttpState.Error, null);
                                }
                            }
                        });
            }
        } catch (Exception e) {
            // Hides the dialog here too in case the exception came after it was shown; if it came
            // before, the hide call runs with nothing showing.
            SystemUtil.netWorkProgressDialogHidden();
            e.printStackTrace();
            MyATLog(e.toString());
            callBack.CallBack(HttpState.Error, null);
        }
    }

    /**
     * 取消关注爆料的方法
     *
     * @param topictypedetailid
     * @param callBack
     */
    public void unFollowTopic(final int topictypedetailid, final MyHttpCallBack<String> callBack) {
        try {
            // Uses the same network check, dialog handling and outcome mapping as followTopic, but
            // against the deleteconcern endpoint.
            if (!NetUtil.isNetEnable(AppApplication.getApp())) {
                if (callBack != null) {
                    callBack.CallBack(HttpState.Error, null);
                }
            } else {
                SystemUtil.netWorkProgressDialog();
                AsyncHttpClient client = getClient();
                RequestParams params = new RequestParams();
                params.add("topictypedetailid", topictypedetailid + "");

                client.post(context, "https://api.newsportal.example/Topic/deleteconcern",
                        AsnycUtils.getHeaders(context), params,
                        null, new MyJsonHttpResponseHandler("TopicDetailManager", "unFollowTopic") {
                            @Override
                            public void Success(JSONObject response) {
                                SystemUtil.netWorkProgressDialogHidden();
                                try {
                                    if (response.has("Result")) {
                                        if ("success".equals(response.get("Result"))) {
                                            if (callBack != null) {
                                                callBack.CallBack(HttpState.Success, "success");
                                            }
                                        } else {
                                            if (callBack != null) {
                                                callBack.CallBack(HttpState.NoDate, null);
                                            }
                                        }
                                    } else {
                                        if (callBack != null) {
                                            callBack.CallBack(HttpState.Error, null);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    MyATLog(e.toString());
                                    if (callBack != null) {
                                        callBack.CallBack(HttpState.Error, null);
                                    }
                                }
                            }

                            @Override
                            public void Fail(String message) {
                                // Hides the dialog before calling super.Fail, the reverse of the
                                // order used in followTopic.
                                SystemUtil.netWorkProgressDialogHidden();
                                super.Fail(message);
                                if (callBack != null) {
                                    callBack.CallBack(HttpState.Error, null);
                                }
                            }
                        });
            }
        } catch (Exception e) {
            SystemUtil.netWorkProgressDialogHidden();
            e.printStackTrace();
            MyATLog(e.toString());
            callBack.CallBack(HttpState.Error, null);
        }
    }

    /**
     * 分享成功之后，上报转发
     *
     * @param topicpostingid
     */
    public void updateTopicSharedComplete(int topicpostingid) {
        // Report-only request with no callback: the result is never passed back to the caller.
        try {
            AsyncHttpClient client = getClient();
            RequestParams params = new RequestParams();
            params.add("topicpostingid", topicpostingid + "");
            MyATLog("updateTopicSharedComplete topicpostingid="
                    + topicpostingid);

            client.post(AppApplication.getApp(), "https://api.newsportal.example/Topic/forwardtopic",
                    AsnycUtils.getHeaders(AppApplication.getApp()), params,
                    null, new MyJsonHttpResponseHandler("TopicDetailManager", "updateTopicSharedComplete") {

                        // Both overrides only delegate to the base handler, so success and failure
                        // are visible only through whatever the base class logs or does.
                        @Override
                        public void Fail(String message) {
                            super.Fail(message);
                        }

                        @Override
                        public void Success(JSONObject response) {
                            super.Success(response);
                        }
                    });
        } catch (Exception e) {
            // Exceptions while building the request are logged and swallowed; the caller is never
            // told.
            e.printStackTrace();
            MyATLog(e.toString());
        }
    }

    /**
     * Fetches one page of Ngobrol postings for topictypedetailid, with page size fixed at 20 and
     * pageindex passed through unchanged. Success carries a non-empty list; an empty or missing
     * "Result" gives NoDate; a transport failure or parse exception gives Error.
     */
    public void getNgobrolTopPostingList(int topictypedetailid, int pageindex, final MyHttpCallBack<List<TopicItemBean>> callback) {
        try {
            AsyncHttpClient client = getClient();
            RequestParams params = new RequestParams();
            params.add("topictypedetailid", topictypedetailid + "");
            params.add("pagesize", "20");
            params.add("pageindex", pageindex + "");

            client.post(AppApplication.getApp(), "https://api.newsportal.example/Ngobrol/getpostinglist",
                    AsnycUtils.getHeaders(AppApplication.getApp()), params,
                    null, new MyJsonHttpResponseHandler("TopicDetailManager", "getNgobrolTopPostingList") {
                        @Override
                        public void Fail(String message) {
                            super.Fail(message);
                            if (callback != null) {
                                callback.CallBack(HttpState.Error, null);
                            }
                        }

                        @Override
                        public void Success(JSONObject response) {
                            super.Success(response);
                            try {
                                if (response.has("Result")) {
                                    Gson gson = new Gson();
                                    Type typeToken = new TypeToken<List<TopicItemBean>>() {
                                    }.getType();
                                    // getJSONArray throws if "Result" is not an array, which lands
                                    // in the catch as Error.
                                    List<TopicItemBean> normallist = gson.fromJson(response.getJSONArray("Result").toString(), typeToken);
                                    if (normallist != null && normallist.size() > 0) {
                                        if (callback != null) {
                                            callback.CallBack(HttpState.Success, normallist);
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.CallBack(HttpState.NoDate, null);
                                        }
                                    }
                                } else {
                                    if (callback != null) {
                                        callback.CallBack(HttpState.NoDate, null);
                                    }
                                }
                            } catch (Exception e) {
                                // This catch reports Error to the callback but does not log
                                // through MyATLog, unlike the other handlers in this class.
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.CallBack(HttpState.Error, null);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Runs when building or queuing the request throws; the callback is checked for null
            // before it is called.
            e.printStackTrace();
            MyATLog(e.toString());
            if (callback != null) {
                callback.CallBack(HttpState.Error, null);
            }
        }
    }
}
