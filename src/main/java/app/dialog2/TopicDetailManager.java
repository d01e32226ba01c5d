/*
 * Wraps the topic and discussion-posting HTTP calls behind one lazily created instance. That
 * instance posts form parameters through a single shared AsyncHttpClient and turns each JSON reply
 * into an HttpState plus a payload for the caller's callback. Every public request method follows
 * the same path: build RequestParams, post with the common headers from HttpClientHelper, then map
 * the reply in an anonymous JsonResponseHandler to Success, NoDate or Error. The client field is
 * created on first use by getClient and then reused, so cancelRequestsAsync reaches every request
 * started through this manager and does nothing before the first request. Results arrive only
 * through callbacks, never as return values, so callers must handle each outcome there.
 */
package app.dialog2;

import android.content.Context;

import com.daldavex.norvano.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.me.common.activity.BaseAty;
import com.me.topnews.interfaces.HttpState;
import com.me.common.entity.UserBean;
import com.me.common.entity.VideoBean;
import com.me.common.util.HttpClientHelper;
import com.me.common.util.NetworkHelper;
import com.me.common.util.UiUtils;
import com.me.module.main.discuss.bean.TopicDetailBean;
import com.me.module.main.discuss.bean.TopicItemBean;

import app.config.AppConfig;
import app.net.handler.JsonResponseHandler;
import app.network.ApiUrls;

import report.ReportManager;

import mvp.ResultCallback2;
import mvp.SameTypeResultCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.norvano.cpframe.ui.BaseApplication;

import org.json.JSONObject;

public class TopicDetailManager {
    /**
     * Shared instance, created on the first getInstance call and never reset afterwards.
     */
    private static TopicDetailManager instance;
    /**
     * Filled lazily by getClient. Staying null until then is what lets cancelRequestsAsync skip
     * queuing a cancel when nothing was ever sent.
     */
    private AsyncHttpClient client = null;
    /**
     * Application context captured once when the instance is built, so it outlives any activity.
     * Most requests pass it both as the request context and to build the common headers.
     */
    private Context context = BaseApplication.getContext();

    private TopicDetailManager() {
    }

    /**
     * Returns the shared instance, creating it on the first call; every later call returns that
     * same object.
     */
    public static TopicDetailManager getInstance(Context context) {
        if (instance == null) {
            instance = new TopicDetailManager();
        }
        return instance;
    }

    /**
     * Cancels every request started through the shared client, passing true so requests already
     * running may be interrupted. Any exception is printed, not rethrown, so the background task
     * that runs this does not fail.
     */
    private void cancelRequests() {
        try {
            this.client.cancelAllRequests(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void log(String text) {
    }

    /**
     * Hands the cancel to ReportManager's executor instead of running it on the caller's thread;
     * when getClient has never been called, nothing is queued.
     */
    public void cancelRequestsAsync() {
        if (client != null) {
            ReportManager.getInstance().execute(() -> cancelRequests());
        }
    }

    /**
     * Asks the server to delete one reply by id. It reports Success with the text success only
     * when the reply's Result field equals success; any other Result value, or no Result at all,
     * gives NoDate, and a parse failure gives Error.
     */
    public void deleteReply(int topicpostingreplyid, final ResultCallback2<String> callback) {
        try {
            AsyncHttpClient client = this.getClient();
            RequestParams params = new RequestParams();
            params.add("topicpostingreplyid", "" + topicpostingreplyid);
            this.log("topicpostingreplyid:" + topicpostingreplyid);
            // Posts to the delete-comment URL from ApiUrls; the null argument is the content type
            // parameter of AsyncHttpClient's post.
            client.post(
                    this.context,
                    ApiUrls.deleteTopicCommentUrl,
                    HttpClientHelper.getCommonHeaders(this.context),
                    params,
                    null,
                    new JsonResponseHandler("TopicDetailManager",
                            "deleteCardRemmon") {
                        // Reports Error with no payload; the error text received here is not
                        // passed on to the caller.
                        @Override
                        public void onFinally(String error_msg) {
                            if (callback != null) {
                                callback.onResult(HttpState.Error, null);
                            }
                        }

                        @Override
                        public void onObjectSuccess(JSONObject response) {
                            try {
                                // A reply without Result is treated as no data rather than as an
                                // error, while followTopic and unfollowTopic report Error in the
                                // same case.
                                if (response.has("Result")) {
                                    String Result = response.getString("Result");
                                    // Exact, case-sensitive match, so a Result of Success or
                                    // SUCCESS falls through to NoDate.
                                    if (Result.equals("success")) {
                                        if (callback != null) {
                                            callback.onResult(HttpState.Success,
                                                "success");
                                        }
                                        return;
                                    }
                                    if (callback != null) {
                                        callback.onResult(HttpState.NoDate, null);
                                    }
                                    return;
                                }

                                if (callback != null) {
                                    callback.onResult(HttpState.NoDate, null);
                                }
                            } catch (Exception e) {
                                // Reached when reading Result throws a JSONException, which turns
                                // the failure into Error for the caller.
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onResult(HttpState.Error, null);
                                }
                            }

                        }
                    });
        } catch (Exception e) {
            // Catches failures while building or sending the request, for example from getClient
            // or the headers helper, and reports Error at once instead of waiting for a reply.
            e.printStackTrace();
            callback.onResult(HttpState.Error, null);
        }
    }

    /**
     * Deletes a whole posting by id with the same reply mapping as deleteReply: exact success
     * gives Success, any other or missing Result gives NoDate, and a parse failure gives Error.
     */
    public void deletePosting(int topicpostingid, final ResultCallback2<String> callback) {
        try {
            AsyncHttpClient client = this.getClient();
            RequestParams params = new RequestParams();
            params.add("topicpostingid", "" + topicpostingid);
            // Sends the posting id as the only form parameter to ApiUrls.deleteTopicUrl.
            client.post(
                    this.context,
                    ApiUrls.deleteTopicUrl,
                    HttpClientHelper.getCommonHeaders(this.context),
                    params,
                    null,
                    new JsonResponseHandler("TopicDetailManager",
                            "deleteCrad") {
                        @Override
                        public void onFinally(String error_msg) {
                            if (callback != null) {
                                callback.onResult(HttpState.Error, null);
                            }

                        }

                        @Override
                        public void onObjectSuccess(JSONObject response) {
                            try {
                                if (response.has("Result")) {
                                    String Result = response.getString("Result");
                                    if (Result.equals("success")) {
                                        if (callback != null) {
                                            callback.onResult(HttpState.Success,
                                                "success");
                                        }
                                        return;
                                    }
                                    if (callback != null) {
                                        callback.onResult(HttpState.NoDate, null);
                                    }
                                    return;
                                }

                                if (callback != null) {
                                    callback.onResult(HttpState.NoDate, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onResult(HttpState.Error, null);
                                }
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(HttpState.Error, null);
        }
    }

    /**
     * Follows a topic by its detail id. The network check runs first, so when offline the callback
     * gets Error synchronously and no request is queued.
     */
    public void followTopic(int topictypedetailid, final ResultCallback2<String> callback) {
        try {
            if (!NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
                if (callback != null) {
                    callback.onResult(HttpState.Error, null);
                }
                return;
            }
            AsyncHttpClient client = this.getClient();
            RequestParams params = new RequestParams();
            params.add("topictypedetailid", topictypedetailid + "");
            client.post(
                    this.context,
                    "https://api.example/Topic/addconcern",
                    HttpClientHelper.getCommonHeaders(this.context),
                    params,
                    null,
                    new JsonResponseHandler("TopicDetailManager", "followTopic") {
                        @Override
                        public void onFinally(String error_msg) {
                            // Both reply paths dismiss the loading indicator for the activity from
                            // BaseAty.getActivity() before invoking the callback, so the UI is
                            // released on failure as well as on success.
                            UiUtils.hideLoading(BaseAty.getActivity());
                            if (callback != null) {
                                callback.onResult(HttpState.Error, null);
                            }

                        }

                        @Override
                        public void onObjectSuccess(JSONObject response) {
                            UiUtils.hideLoading(BaseAty.getActivity());

                            try {
                                if (response.has("Result")) {
                                    // Result is read as a plain Object and compared through
                                    // success.equals, so a non-string Result such as a number
                                    // gives NoDate instead of throwing.
                                    Object Result = response.get("Result");
                                    if ("success".equals(Result)) {
                                        if (callback != null) {
                                            callback.onResult(HttpState.Success,
                                                "success");
                                        }
                                        return;
                                    }
                                    if (callback != null) {
                                        callback.onResult(HttpState.NoDate, null);
                                    }

                                    return;
                                }

                                // Unlike the delete methods, a reply missing Result counts as
                                // Error here.
                                if (callback != null) {
                                    callback.onResult(HttpState.Error, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onResult(HttpState.Error, null);
                                }
                            }

                        }

                    });
        } catch (Exception e) {
            // Hides the loading indicator on this path too, because an exception before or during
            // the post means no handler will run.
            UiUtils.hideLoading(BaseAty.getActivity());
            e.printStackTrace();
            callback.onResult(HttpState.Error, null);
        }

    }

    /**
     * Creates the client from HttpClientHelper on first use and keeps it in the field, so every
     * request method and cancelRequests share one client.
     */
    public AsyncHttpClient getClient() {
        if (this.client == null) {
            this.client = HttpClientHelper.getClient();
        }

        return this.client;
    }

    /**
     * This method uses BaseApplication's context directly instead of the stored field.
     */
    public void getPostingList(int topicTypeDetailId, int pageindex,
                               final ResultCallback2<List<TopicItemBean>> callback) {
        // Fetches one page of postings for a topic. The pagesize comes from
        // AppConfig.commentPageSize, and pageindex is passed through unchanged, so the caller
        // decides where numbering starts.
        try {
            AsyncHttpClient client = this.getClient();
            RequestParams params = new RequestParams();
            params.add("topictypedetailid", topicTypeDetailId + "");
            params.add("pagesize", AppConfig.commentPageSize + "");
            params.add("pageindex", pageindex + "");
            client.post(
                    BaseApplication.getContext(),
                    "https://api.example/Ngobrol/getpostinglist",
                    HttpClientHelper.getCommonHeaders(BaseApplication.getContext()),
                    params,
                    null,
                    new JsonResponseHandler("TopicDetailManager",
                            "getNgobrolTopPostingList") {
                        @Override
                        public void onFinally(String error_msg) {
                            if (callback != null) {
                                callback.onResult(HttpState.Error, null);
                            }
                        }

                        @Override
                        public void onObjectSuccess(JSONObject response) {
                            try {
                                if (response.has("Result")) {
                                    Gson gson = new Gson();
                                    // The TypeToken keeps the List<TopicItemBean> element type, so
                                    // Gson builds TopicItemBean objects rather than generic maps.
                                    Type entityType = (new TypeToken<List<TopicItemBean>>() {
                                    }).getType();
                                    // getJSONArray throws if Result is not an array; that
                                    // exception lands in the catch below and reports Error.
                                    List<TopicItemBean> topList = gson.fromJson(
                                            response.getJSONArray("Result")
                                                    .toString(), entityType);
                                    // An empty array is not reported as Success: Result [] gives
                                    // NoDate with a null list instead of an empty one.
                                    if (topList != null && topList.size() > 0) {
                                        if (callback != null) {
                                            callback.onResult(HttpState.Success,
                                                topList);
                                        }
                                        return;
                                    }
                                    if (callback != null) {
                                        callback.onResult(HttpState.NoDate, null);
                                    }

                                    return;
                                }

                                if (callback != null) {
                                    callback.onResult(HttpState.NoDate, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onResult(HttpState.Error, null);
                                }
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onResult(HttpState.Error, null);
            }
        }

    }

    /**
     * Loads a topic's detail and, from the same reply, its related videos, reporting them through
     * two separate callbacks.
     */
    public void getTopicDetail(final int topicid, final int homeTopicPostingId,
                               final int operation, final int logid,
                               final ResultCallback2<TopicDetailBean> callback,
                               final ResultCallback2<ArrayList<VideoBean>> relevantCallback) {
        try {
            AsyncHttpClient client = this.getClient();
            RequestParams params = new RequestParams();
            // A topicid of 0 means the id comes from homeTopicPostingId. For example, topicid 0
            // with homeTopicPostingId 57 sends 57, while topicid 12 sends 12 whatever the other
            // value is.
            params.add("topictypedetailid",
                (topicid == 0 ? homeTopicPostingId : topicid) + "");
            // pagetype and logid are sent only when non-zero, so 0 acts as not given for both.
            if (operation != 0) {
                params.add("pagetype", operation + "");
            }

            if (logid != 0) {
                params.add("logid", logid + "");
            }

            // Positive topic ids use the topic endpoint, all others the Ngobrol one
            String url;
            // The URL test is on topicid, not on the id sent: topicid 0 with homeTopicPostingId 57
            // sends 57 but still picks the Ngobrol URL.
            if (topicid > 0) {
                url = "https://api.example/Topic/gettopdetail";
            } else {
                url = "https://api.example/Ngobrol/getngobroldetail";
            }

            client.post(
                    this.context,
                    url,
                    HttpClientHelper.getCommonHeaders(this.context),
                    params,
                    null,
                    new JsonResponseHandler("TopicDetailManager",
                            "getTopicDetail") {
                        @Override
                        public void onFinally(String error_msg) {
                            // Unlike the other handlers, this one also runs the base class's
                            // onFinally before reporting Error.
                            super.onFinally(error_msg);
                            if (callback != null) {
                                callback.onResult(HttpState.Error, null);
                            }

                        }

                        @Override
                        public void onObjectSuccess(JSONObject response) {
                            try {
                                if (response.has("Result")) {
                                    Gson gson = new Gson();
                                    // getJSONObject requires Result to be a JSON object; an array
                                    // or string throws and ends in the catch with Error.
                                    TopicDetailBean contentBean = gson.fromJson(response.getJSONObject(
                                        "Result").toString(), TopicDetailBean.class);
                                    if (contentBean != null) {
                                        ArrayList<VideoBean> data = null;
                                        // RelevantResult is optional. When it is absent, data
                                        // stays null and the related-videos callback later
                                        // receives NoDate.
                                        if (response.has("RelevantResult")) {
                                            Type entityType = (new TypeToken<List<VideoBean>>() {
                                            }).getType();
                                            data = gson.fromJson(response.getJSONArray(
                                                "RelevantResult").toString(), entityType);
                                        }

                                        // The detail callback is answered before the
                                        // related-videos callback, so code reacting to the detail
                                        // runs before the videos are delivered.
                                        if (callback != null) {
                                            callback.onResult(HttpState.Success,
                                                contentBean);
                                        }
                                        // Only a non-empty video list counts as Success; an empty
                                        // RelevantResult array gives NoDate, the same as a missing
                                        // one.
                                        if (data != null && data.size() > 0) {
                                            if (relevantCallback != null) {
                                                relevantCallback.onResult(HttpState.Success,
                                                    data);
                                            }

                                            return;
                                        }
                                        if (relevantCallback != null) {
                                            relevantCallback.onResult(HttpState.NoDate, null);
                                        }

                                        return;
                                    }
                                    // In this branch contentBean is null, so NoDate carries null,
                                    // and relevantCallback is not called at all.
                                    if (callback != null) {
                                        callback.onResult(HttpState.NoDate, contentBean);
                                    }

                                    return;
                                }

                                if (callback != null) {
                                    callback.onResult(HttpState.NoDate, null);
                                }
                            } catch (Exception e) {
                                // A parse failure in either Result or RelevantResult reports Error
                                // to the detail callback only; relevantCallback receives nothing
                                // on this path.
                                e.printStackTrace();
                                TopicDetailManager.this.log(e.toString());
                                callback.onResult(HttpState.Error, null);
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(HttpState.Error, null);
        }

    }

    /**
     * Loads a batch of postings for a topic together with the TopTopicPostings list. Both lists
     * come back through one three-argument callback: state, main list, then head list.
     */
    public void getTopicList(int topicid, int homeTopicPostingId, int logid,
                             int refresh_type,
                             final SameTypeResultCallback<List<TopicItemBean>> callback) {
        try {
            AsyncHttpClient client = this.getClient();
            RequestParams params = new RequestParams();
            // Uses topicid when it is non-zero, otherwise homeTopicPostingId, the same choice as
            // in getTopicDetail.
            params.add("topictypedetailid",
                (topicid != 0 ? topicid : homeTopicPostingId) + "");
            // refresh_type and logid are forwarded as isupquery and topicpostingid, and the batch
            // size is fixed at 20 instead of coming from AppConfig.
            params.add("isupquery", "" + refresh_type);
            params.add("topicpostingid", "" + logid);
            params.add("count", "20");
            String url;
            // The URL test here is topicid == 0, while getTopicDetail tests topicid > 0. A
            // negative topicid such as -3 therefore goes to Topic/getalltopicposting here but to
            // the Ngobrol detail URL there.
            if (topicid == 0) {
                url = "https://api.example/Ngobrol/getnewspostinglist";
            } else {
                url = "https://api.example/Topic/getalltopicposting";
            }

            client.post(
                    this.context,
                    url,
                    HttpClientHelper.getCommonHeaders(this.context),
                    params,
                    null,
                    new JsonResponseHandler("TopicDetailManager",
                            "getTopicList") {
                        @Override
                        public void onFinally(String error_msg) {
                            if (callback != null) {
                                callback.onResult(HttpState.Error, null, null);
                            }

                        }

                        @Override
                        public void onObjectSuccess(JSONObject response) {
                            try {
                                // NoDate only when both keys are missing; either key alone is
                                // enough to continue parsing.
                                if (!response.has("Result") && !response.has(
                                    "TopTopicPostings")) {
                                    if (callback != null) {
                                        callback.onResult(HttpState.NoDate, null, null);
                                    }
                                } else {
                                    Gson gson = new Gson();
                                    // One TypeToken serves both arrays because both hold
                                    // TopicItemBean entries.
                                    Type entityType = (new TypeToken<List<TopicItemBean>>() {
                                    }).getType();
                                    List<TopicItemBean> topList = null;
                                    if (response.has("Result")) {
                                        topList = gson.fromJson(response.getJSONArray(
                                            "Result").toString(), entityType);
                                    }

                                    List<TopicItemBean> headList = null;
                                    if (response.has("TopTopicPostings")) {
                                        headList = gson.fromJson(response.getJSONArray(
                                            "TopTopicPostings").toString(), entityType);
                                    }

                                    // Success needs at least one non-empty list, and the other
                                    // list may still be null or empty. For example, Result [] with
                                    // two TopTopicPostings gives Success with an empty topList and
                                    // a two-item headList.
                                    if ((topList == null || topList.size() <= 0) && (headList == null || headList.size() <= 0)) {
                                        if (callback != null) {
                                            callback.onResult(HttpState.NoDate, null, null);
                                        }
                                    } else if (callback != null) {
                                        callback.onResult(HttpState.Success, topList,
                                            headList);
                                    }

                                }
                            } catch (Exception e) {
                                // A wrong type under either key, such as Result not being an
                                // array, reports Error even when the other list would have parsed.
                                e.printStackTrace();
                                TopicDetailManager.this.log(e.toString());
                                if (callback != null) {
                                    callback.onResult(HttpState.Error, null, null);
                                }
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            callback.onResult(HttpState.Error, null, null);
        }

    }

    /**
     * Votes on a posting, forwarding operationtype unchanged. On success the callback receives a
     * fresh UserBean filled with UserHonor, UserLevel and UserScore from the reply.
     */
    public void upvotePosting(int topicpostingid, int operationtype,
                              final ResultCallback2<UserBean> callback) {
        try {
            AsyncHttpClient client = this.getClient();
            RequestParams params = new RequestParams();
            params.add("topicpostingid", "" + topicpostingid);
            params.add("operationtype", "" + operationtype);
            client.post(
                    this.context,
                    "https://api.example/Topic/uptopicposting",
                    HttpClientHelper.getCommonHeaders(this.context),
                    params,
                    null,
                    new JsonResponseHandler("TopicDetailManager",
                            "topicPostingUp") {
                        @Override
                        public void onFinally(String error_msg) {
                            // Failure reports still carry a UserBean whose Message is the
                            // localized request_failed_message, so the caller can show text
                            // without a null check.
                            UiUtils.hideLoading(BaseAty.getActivity());
                            UserBean bean = new UserBean();
                            bean.Message = BaseApplication.getContext().getString(
                                R.string.request_failed_message);
                            if (callback != null) {
                                callback.onResult(HttpState.Error, bean);
                            }

                        }

                        @Override
                        public void onObjectSuccess(JSONObject response) {
                            UiUtils.hideLoading(BaseAty.getActivity());
                            UserBean bean = new UserBean();

                            try {
                                if (response.has("Result")) {
                                    String result = response.getString("Result");
                                    if (result.equals("success")) {
                                        // These three reads throw if a field is missing or has the
                                        // wrong type, which turns a success reply into the catch
                                        // path and an Error report.
                                        bean.setUserHonor(response.getString(
                                            "UserHonor"));
                                        bean.setUserLevel(response.getInt(
                                            "UserLevel"));
                                        bean.setUserScore(response.getInt(
                                            "UserScore"));
                                        if (callback != null) {
                                            callback.onResult(HttpState.Success,
                                                bean);
                                        }
                                    } else {
                                        // Any non-success Result becomes NoDate, with a message
                                        // pulled from the reply by UiUtils.getErrorMessage.
                                        bean.Message = UiUtils.getErrorMessage(
                                            response);
                                        if (callback != null) {
                                            callback.onResult(HttpState.NoDate, bean);
                                        }
                                    }

                                    return;
                                }

                                // A reply without Result is also NoDate, with its message taken
                                // the same way.
                                bean.Message = UiUtils.getErrorMessage(response);
                                if (callback != null) {
                                    callback.onResult(HttpState.NoDate, bean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // On a parse error the bean may already hold the honor or level
                                // set before the throw, alongside the message added here.
                                bean.Message = UiUtils.getErrorMessage(response);
                                if (callback != null) {
                                    callback.onResult(HttpState.Error, bean);
                                }
                            }

                        }
                    });
        } catch (Exception e) {
            // A failure before the post reports Error with the same localized message as
            // onFinally, so both failure paths look alike to the caller.
            e.printStackTrace();
            UiUtils.hideLoading(BaseAty.getActivity());
            UserBean bean = new UserBean();
            bean.Message = BaseApplication.getContext().getString(R.string.request_failed_message);
            if (callback != null) {
                callback.onResult(HttpState.Error, bean);
            }
        }

    }

    /**
     * Removes the follow on a topic, posting to deleteconcern. It mirrors followTopic, including
     * the offline short-circuit and the loading-indicator handling.
     */
    public void unfollowTopic(int topictypedetailid,
                              final ResultCallback2<String> callback) {
        try {
            if (!NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
                if (callback != null) {
                    callback.onResult(HttpState.Error, null);
                }
                return;
            }
            AsyncHttpClient client = this.getClient();
            RequestParams params = new RequestParams();
            params.add("topictypedetailid", "" + topictypedetailid);
            client.post(
                    this.context,
                    "https://api.example/Topic/deleteconcern",
                    HttpClientHelper.getCommonHeaders(this.context),
                    params,
                    null,
                    new JsonResponseHandler("TopicDetailManager",
                            "unFollowTopic") {
                        @Override
                        public void onFinally(String error_msg) {
                            UiUtils.hideLoading(BaseAty.getActivity());
                            if (callback != null) {
                                callback.onResult(HttpState.Error, null);
                            }

                        }

                        @Override
                        public void onObjectSuccess(JSONObject response) {
                            UiUtils.hideLoading(BaseAty.getActivity());

                            try {
                                if (response.has("Result")) {
                                    // Compared as an Object, so a non-string Result gives NoDate
                                    // rather than an exception.
                                    Object Result = response.get("Result");
                                    if ("success".equals(Result)) {
                                        if (callback != null) {
                                            callback.onResult(HttpState.Success,
                                                "success");
                                        }
                                        return;
                                    }
                                    if (callback != null) {
                                        callback.onResult(HttpState.NoDate, null);
                                    }

                                    return;
                                }

                                // A missing Result is reported as Error, as in followTopic.
                                if (callback != null) {
                                    callback.onResult(HttpState.Error, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onResult(HttpState.Error, null);
                                }
                            }

                        }

                    });
        } catch (Exception e) {
            // Hides the loading indicator here because no response handler will run after a
            // failure at this stage.
            UiUtils.hideLoading(BaseAty.getActivity());
            e.printStackTrace();
            callback.onResult(HttpState.Error, null);
        }

    }
}
