/*
 * Sends user actions on articles and comments to a remote HTTP API and turns each JSON reply into
 * an HttpState plus an optional payload delivered to a ResultCallback2. Three transports are
 * mixed: a lazily created static loopj AsyncHttpClient shared by the methods that post with
 * JsonResponseHandler, an ApiClient built from the caller's RequestConfig for each call and
 * answered through JsonObserver, and ApiRepository2 streams consumed by RequestObserver. Most
 * methods first check connectivity and report Error without sending anything when offline. In the
 * callback-based methods the server's verdict is read from a Result field compared with "success",
 * while the stream-based methods ask BaseBean.isSuccess; several handlers also hide the loading
 * indicator of the activity from BaseAty.getActivity.
 */
package app.news;

import android.content.Context;

import com.daldavex.norvano.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.me.common.activity.BaseAty;
import com.me.common.bean.BaseBean;
import com.me.topnews.interfaces.HttpState;
import com.me.common.entity.GalleryEntity;
import com.me.common.entity.UserBean;
import com.me.common.eventbus.DownEvent;
import com.me.common.network.imitateasynchttp.RequestParams;
import com.me.common.util.HttpClientHelper;
import com.me.common.util.NetworkHelper;
import com.me.common.util.SharedPrefs;
import com.me.common.util.UiUtils;
import com.me.module.other.comment.bean.NewsCommentBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.norvano.cpframe.ui.BaseApplication;

import app.network.ApiRepository2;
import app.network2.ApiClient;
import app.network2.JsonObserver;
import app.network2.RequestConfig;
import app.net.handler.JsonResponseHandler;
import mvp.ResultCallback2;

import org.json.JSONObject;

import observer.RequestObserver;

/**
 * Holds no per-call state apart from the shared HTTP client; each request builds its own
 * parameters and an anonymous handler that captures the caller's callback until the reply arrives.
 * One instance is kept in a static field and handed out by getInstance.
 */
public class NewsActionManager {
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static NewsActionManager instance;
    /**
     * Static, so one loopj client is shared by all instances; it is filled on first use by
     * getHttpClient and is not reassigned anywhere else in this class.
     */
    private static AsyncHttpClient httpClient;

    /**
     * Returns the shared loopj client, asking HttpClientHelper for it only while the static field
     * is still null. Used by the methods that post through JsonResponseHandler; the
     * ApiClient-based methods do not touch it.
     */
    private AsyncHttpClient getHttpClient() {
        if (this.httpClient == null) {
            this.httpClient = HttpClientHelper.getClient();
        }
        return this.httpClient;
    }


    /**
     * Records a collection action for an article. Result equal to "success" gives Success with the
     * optional Message text as payload, any other Result or a missing Result gives NoDate, and a
     * read failure gives Error. For example {"Result":"success","Message":"ok"} yields Success
     * with "ok", while {"Result":"fail"} yields NoDate with null.
     */
    public void addCollectionRecord(RequestConfig config, int beCollectedId, int articleType,
                                    int optType, ResultCallback2<String> l) {

        // Connectivity is checked before any request object is built, so an offline call sends
        // nothing and reports Error directly on the caller's thread.
        if (!NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
            if (l != null) {
                l.onResult(HttpState.Error, null);
            }
            return;
        }

        try {
            // The ApiClient is built per call from config, so each request uses the caller's
            // configuration and nothing is cached between calls.
            ApiClient client = new ApiClient(config);
            RequestParams params = new RequestParams();
            // Ids and types are sent as decimal strings, for example 42 becomes "42".
            params.put("becollectedid", beCollectedId + "");
            params.put("articletype", articleType + "");
            // The operation type goes in as the int itself; getParamsHashMap then flattens the
            // parameters into the map that postForm takes.
            params.put("operatetype", optType);
            client.postForm("https://api.news.example/Record/addcollectionrecord",  params.getParamsHashMap(),
                    new JsonObserver("MainNewsManager", "jokeGalleryDeleteComment") {

                        // Raw text that reaches this hook is treated as a failed request: the
                        // callback hears Error with no payload.
                        @Override
                        public void onRawText(String rawJson) {
                            if (l != null) {
                                l.onResult(HttpState.Error, null);
                            }
                        }

                        @Override
                        public void onJsonParsed(JSONObject response) {
                            try {
                                if (response.has("Result")) {
                                    if ("success".equals(response.getString("Result"))) {
                                        if (l != null) {
                                            String message = null;
                                            // Message is optional in the reply; when it is absent
                                            // the Success payload stays null.
                                            if (response.has("Message")) {
                                                message = response.getString("Message");
                                            }
                                            l.onResult(HttpState.Success, message);
                                        }
                                    } else {
                                        // A Result that is present but not "success" maps to
                                        // NoDate in this method, not to Error.
                                        l.onResult(HttpState.NoDate, null);
                                    }
                                } else {
                                    l.onResult(HttpState.NoDate, null);
                                }
                            } catch (Exception e2) {
                                // Any exception while reading the reply, including one thrown by
                                // the callback itself, ends as Error.
                                e2.printStackTrace();
                                if (l != null) {
                                    l.onResult(HttpState.Error, null);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Reached when building the ApiClient or posting the form throws; the callback then
            // hears Error.
            e.printStackTrace();
            l.onResult(HttpState.Error, null);
        }
    }
    /**
     * Lazily creates the single instance on first call; later calls return the same object.
     */
    public static NewsActionManager getInstance() {
        if (instance == null) {
            instance = new NewsActionManager();
        }
        return instance;
    }

    /**
     * Declared to throw Exception so it fits the action taken by doOnComplete.
     */
    private static void hideProgress() throws Exception {
        // Runs when the stream completes, so it hides the indicator of whichever activity
        // BaseAty.getActivity returns at that moment, not necessarily the one current when the
        // request started.
        UiUtils.hideLoading(BaseAty.getActivity());
    }


    /**
     * Deletes a recommendation record for a comment and returns the loopj RequestHandle, or null
     * when offline or when setting up the post throws. Only a Result that is exactly the string
     * "success" gives Success with no payload; a different Result, a missing Result or a read
     * failure all give Error. For example {"Result":"success"} yields Success and {"Message":"x"}
     * yields Error.
     */
    public RequestHandle deleteJokeCommentRecommend(int recomId, int articleType,
                                        ResultCallback2<String> l) {

        try {
            Context mContext = BaseApplication.getContext();
            // The connectivity check runs inside the try, so an exception from it is handled by
            // the same catch that hides the indicator and reports Error.
            if (!NetworkHelper.isNetworkConnected(mContext)) {
                if (l != null) {
                    l.onResult(HttpState.Error, null);
                }
                return null;
            }

            AsyncHttpClient hc = getHttpClient();
            com.loopj.android.http.RequestParams param = new com.loopj.android.http.RequestParams();
            param.add("recommentid", recomId + "");
            param.add("articletype", articleType + "");

            // Posts with the common headers from HttpClientHelper and a null content type; the
            // returned handle lets the caller cancel the request.
            return hc.post(mContext,
                    "https://api.news.example/Record/deleterecomnetrecord",
                    HttpClientHelper.getCommonHeaders(mContext), param, null,
                    new JsonResponseHandler("NewsDetailManager",
                            "deleteJokePicCommentRecommet") {
                        // Any path that reaches this hook hides the indicator and reports Error
                        // with no payload.
                        public void onFinally(String message) {
                            UiUtils.hideLoading(BaseAty.getActivity());
                            if (l != null) {
                                l.onResult(HttpState.Error, null);
                            }
                        }

                        public void onObjectSuccess(JSONObject response) {
                            UiUtils.hideLoading(BaseAty.getActivity());
                            try {
                                if (response.has("Result")) {
                                    // get returns the raw value, so equals matches only when
                                    // Result holds the string "success"; a non-string value such
                                    // as a number falls to Error.
                                    if (response.get("Result").equals("success")) {
                                        if (l != null) {
                                            l.onResult(HttpState.Success, null);
                                        }
                                        // Returning here keeps the Error report below from running
                                        // after a Success.
                                        return;
                                    }
                                    if (l != null) {
                                        l.onResult(HttpState.Error, null);
                                    }
                                } else if (l != null) {
                                    l.onResult(HttpState.Error, null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (l != null) {
                                    l.onResult(HttpState.Error, null);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // The indicator is hidden here too, so a failure while building the request does not
            // leave it showing.
            UiUtils.hideLoading(BaseAty.getActivity());
            e.printStackTrace();
            if (l != null) {
                l.onResult(HttpState.Error, null);
            }
            return null;
        }
    }


    /**
     * Removes a recommendation from a news comment, sending only its id, and returns the
     * RequestHandle or null. The mapping matches deleteJokeCommentRecommend: Success with no
     * payload only for a Result equal to "success", and Error for every other reply and for read
     * failures.
     */
    public RequestHandle deleteNewsCommentRecommend(int recommentId,
                                                       ResultCallback2<String> l) {

        Context mContext = BaseApplication.getContext();

        // Offline returns null and reports Error without touching the loading indicator; no
        // request is sent.
        if (!NetworkHelper.isNetworkConnected(mContext)) {
            if (l != null) {
                l.onResult(HttpState.Error, null);
            }
            return null;
        }

        try {
            AsyncHttpClient hc = getHttpClient();

            com.loopj.android.http.RequestParams param = new com.loopj.android.http.RequestParams();
            // String.valueOf gives the same decimal text as the concatenation used elsewhere, e.g.
            // 17 becomes "17".
            param.add("recommentid", String.valueOf(recommentId));
            return hc.post(mContext,
                    "https://api.news.example/News/deleterecomment",
                    HttpClientHelper.getCommonHeaders(mContext), param, null,
                    new JsonResponseHandler("NewsDetailManager",
                            "deleteNewsCommentRecommet") {

                        @Override
                        public void onFinally(String message) {
                            // Hides the indicator before reporting Error, in the same order as the
                            // success path.
                            UiUtils.hideLoading(BaseAty.getActivity());
                            if (l != null) {
                                l.onResult(HttpState.Error, null);
                            }
                        }

                        @Override
                        public void onObjectSuccess(JSONObject response) {
                            UiUtils.hideLoading(BaseAty.getActivity());
                            try {
                                if (response.has("Result")) {
                                    // Same type-sensitive equals check as in
                                    // deleteJokeCommentRecommend: only the string "success"
                                    // counts.
                                    if (response.get("Result").equals("success")) {
                                        if (l != null) {
                                            l.onResult(HttpState.Success, null);
                                        }
                                    } else {
                                        if (l != null) {
                                            l.onResult(HttpState.Error, null);
                                        }
                                    }
                                } else {
                                    if (l != null) {
                                        l.onResult(HttpState.Error, null);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (l != null) {
                                    l.onResult(HttpState.Error, null);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Setup failures hide the indicator, report Error and return null in place of a
            // handle.
            UiUtils.hideLoading(BaseAty.getActivity());
            e.printStackTrace();
            if (l != null) {
                l.onResult(HttpState.Error, null);
            }
            return null;
        }
    }


    /**
     * Loads one gallery item by id, without the connectivity check most other methods make. The
     * reply's JokesList array is deserialized with Gson and only its first element is delivered.
     * For a JokesList of three entries the callback gets Success with the first, for an empty
     * array NoDate, and for a reply without JokesList Error.
     */
    public void getGalleryDetail(RequestConfig config, int imageNewsId,
                                 ResultCallback2<GalleryEntity> l) {
        try {
            ApiClient client = new ApiClient(config);
            RequestParams params = new RequestParams();
            params.add("imagenewsid", imageNewsId + "");
            client.postForm("https://api.news.example/ImageList/getimagedetail",
                    params.getParamsHashMap(), new JsonObserver("MainNewsManager", "getGalleryDetail") {

                        @Override
                        public void onRawText(String rawJson) {
                            // The base JsonObserver handling runs first, then the callback hears
                            // Error with no payload.
                            super.onRawText(rawJson);
                            if (l != null) {
                                l.onResult(HttpState.Error, null);
                            }
                        }

                        @Override
                        public void onJsonParsed(JSONObject response) {
                            try {
                                if (response.has("JokesList")) {
                                    String jo = response.getJSONArray(
                                            "JokesList").toString();
                                    if (jo != null) {
                                        // The anonymous TypeToken subclass keeps the generic
                                        // List<GalleryEntity> type, which a plain class literal
                                        // would lose to erasure.
                                        Type entityType = new TypeToken<List<GalleryEntity>>() {
                                        }.getType();
                                        Gson gs = new Gson();
                                        // For a List target Gson creates an ArrayList by default,
                                        // which is why the result can be held in an ArrayList
                                        // variable.
                                        ArrayList<GalleryEntity> alG = gs
                                                .fromJson(jo, entityType);
                                        // An empty array reports NoDate; only element 0 is passed
                                        // on and any further entries are dropped.
                                        if (alG != null && alG.size() > 0) {
                                            if (l != null) {
                                                l.onResult(HttpState.Success, alG.get(0));
                                            }
                                        } else if (l != null) {
                                            l.onResult(HttpState.NoDate, null);
                                        }
                                    } else if (l != null) {
                                        l.onResult(HttpState.Error, null);
                                    }
                                } else if (l != null) {
                                    l.onResult(HttpState.Error, null);
                                }
                            } catch (Exception e2) {
                                // Entries that do not match GalleryEntity make Gson throw, which
                                // lands here and is reported as Error.
                                e2.printStackTrace();
                                if (l != null) {
                                    l.onResult(HttpState.Error, null);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches one page of hot comments for an item, sending page size, page index, item id and
     * article type as strings. A non-empty ltComments list gives Success with the whole list; an
     * empty list or a reply without ltComments gives NoDate, and a read failure gives Error.
     */
    public void getHotCommentList(RequestConfig config, int beCommentId, int pageSize,
                                  int pageIndex, int articleType, ResultCallback2<ArrayList<NewsCommentBean>> l) {

        try {
            ApiClient client = new ApiClient(config);
            RequestParams params = new RequestParams();
            params.put("pagesize", pageSize + "");
            params.put("pageindex", pageIndex + "");
            params.put("becommentid", beCommentId + "");
            params.put("articletype", articleType + "");
            client.postForm("https://api.news.example/Record/gethotcomment",
                    params.getParamsHashMap(),
                    new JsonObserver("MainNewsManager", "getJokePicDtailHotestCommentList") {

                        @Override
                        public void onRawText(String rawJson) {
                            if (l != null) {
                                l.onResult(HttpState.Error, null);
                            }
                        }

                        @Override
                        public void onJsonParsed(JSONObject response) {
                            try {
                                // A missing ltComments key is reported as NoDate here, while
                                // getLatestCommentList reports its missing key as Error.
                                if (response.has("ltComments")) {
                                    Gson gs = new Gson();
                                    Type entityType = new TypeToken<List<NewsCommentBean>>() {
                                    }.getType();
                                    // The array is turned back into JSON text and parsed again by
                                    // Gson into NewsCommentBean objects.
                                    ArrayList<NewsCommentBean> alG = gs.fromJson(
                                            response.getJSONArray("ltComments").toString(), entityType);
                                    if (alG != null && alG.size() > 0) {
                                        if (l != null) {
                                            l.onResult(HttpState.Success, alG);
                                        }
                                    } else if (l != null) {
                                        l.onResult(HttpState.NoDate, null);
                                    }
                                } else if (l != null) {
                                    l.onResult(HttpState.NoDate, null);
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                if (l != null) {
                                    l.onResult(HttpState.Error, null);
                                }
                            }
                        }
                    });
        } catch (Exception e3) {
            // Setup failures report Error with no payload.
            e3.printStackTrace();
            if (l != null) {
                l.onResult(HttpState.Error, null);
            }
        }
    }

    /**
     * Fetches recent comments for an item. Besides the caller's values it sends a fixed commentid
     * and an isread flag of 1, and it stores the raw CommentItems text in SharedPrefs before
     * parsing. Success carries the whole list; an empty list gives NoDate, and a missing
     * CommentItems key or a read failure gives Error.
     */
    public void getLatestCommentList(RequestConfig config, int articleCommentId,
                                     int count, int isUpQuery, int articleType, ResultCallback2<ArrayList<NewsCommentBean>> l) {
        try {
            ApiClient client = new ApiClient(config);
            RequestParams params = new RequestParams();
            params.put("becommentid", articleCommentId + "");
            // The fixed value is sent exactly as written, including its trailing space.
            params.put("commentid", "-1 ");
            params.put("count", count + "");
            params.put("isUpQuery", isUpQuery + "");
            params.put("articletype", articleType + "");
            // isread is put as the int 1 rather than as a string.
            params.put("isread", 1);
            client.postForm("https://api.news.example/Record/getcomment",
                    params.getParamsHashMap(),
                    new JsonObserver("MainNewsManager", "getJokePicLatestCommentList") {

                        @Override
                        public void onRawText(String rawJson) {
                            if (l != null) {
                                l.onResult(HttpState.Error, null);
                            }
                        }

                        @Override
                        public void onJsonParsed(JSONObject response) {
                            try {
                                if (response.has("CommentItems")) {
                                    // The cache key is the id as decimal text, e.g. 42 becomes
                                    // "42", and the value is the array's JSON text. Because this
                                    // write comes before Gson parsing, the reply is stored even
                                    // when the list is empty or later parsing throws.
                                    SharedPrefs.putStringValue(articleCommentId + "", response.getString("CommentItems"));

                                    Gson gs = new Gson();
                                    Type entityType = new TypeToken<List<NewsCommentBean>>() {
                                    }.getType();
                                    ArrayList<NewsCommentBean> alG = gs.fromJson(
                                            response.getJSONArray("CommentItems").toString(), entityType);
                                    if (alG != null && alG.size() > 0) {
                                        if (l != null) {
                                            l.onResult(HttpState.Success, alG);
                                        }
                                    } else if (l != null) {
                                        l.onResult(HttpState.NoDate, null);
                                    }
                                } else if (l != null) {
                                    l.onResult(HttpState.Error, null);
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                if (l != null) {
                                    l.onResult(HttpState.Error, null);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Setup failures report Error before the stack trace is printed.
            l.onResult(HttpState.Error, null);
            e.printStackTrace();
        }
    }


    /**
     * Deletes a comment through the shared loopj client. The Message text, when present, is read
     * first so that both Success and Error carry it. For example
     * {"Result":"success","Message":"done"} gives Success with "done", and
     * {"Result":"fail","Message":"no"} gives Error with "no".
     */
    public void deleteCommentDirect(int commentId,
                                    ResultCallback2<String> l) {

        // Offline hides the indicator, as every other outcome does, and returns immediately
        // with Error; no request is sent.
        if (!NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
            UiUtils.hideLoading(BaseAty.getActivity());
            if (l != null) {
                l.onResult(HttpState.Error, null);
            }
            return;
        }

        try {
            AsyncHttpClient hc = getHttpClient();
            com.loopj.android.http.RequestParams param = new com.loopj.android.http.RequestParams();
            param.add("commentid", commentId + "");

            // The context is taken from BaseApplication for both the post and the common headers;
            // the handler's two tag strings are passed through as written.
            hc.post(BaseApplication.getContext(),
                    "https://api.news.example/Record/deletecomnetrecord",
                    HttpClientHelper.getCommonHeaders(BaseApplication
                            .getContext()), param, null,
                    new JsonResponseHandler("NewsDetailManager",
                            "jokeGalleryDeleteComment") {
                        @Override
                        public void onFinally(String message) {
                            UiUtils.hideLoading(BaseAty.getActivity());
                            if (l != null) {
                                l.onResult(HttpState.Error, null);
                            }
                        }

                        @Override
                        public void onObjectSuccess(JSONObject response) {
                            // Hiding comes before the try, so the indicator is cleared even if
                            // reading the reply throws.
                            UiUtils.hideLoading(BaseAty.getActivity());
                            try {
                                String message = null;

                                if (response.has("Message")) {
                                    message = response.getString("Message");
                                }

                                // getString throws for a missing key; the has check in front keeps
                                // a reply without Result on the Error branch instead of sending it
                                // into the catch.
                                if (response.has("Result")
                                        && response.getString("Result") != null
                                        && "success".equals(response
                                            .getString("Result"))) {
                                    if (l != null) {
                                        l.onResult(HttpState.Success, message);
                                    }
                                } else {
                                    l.onResult(HttpState.Error, message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            UiUtils.hideLoading(BaseAty.getActivity());
            e.printStackTrace();
            if (l != null) {
                l.onResult(HttpState.Error, null);
            }
        }
    }


    /**
     * Same deletion as deleteCommentDirect, sent through an ApiClient built from the caller's
     * RequestConfig and answered through JsonObserver; it does not touch the loading indicator.
     * Success and Error both carry the optional Message text.
     */
    public void deleteComment(RequestConfig config, int commentId,
                              ResultCallback2<String> l) {

        if (!NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
            if (l != null) {
                l.onResult(HttpState.Error, null);
            }
            return;
        }

        try {
            ApiClient client = new ApiClient(config);
            RequestParams params = new RequestParams();
            params.add("commentid", commentId + "");

            // Posts to the same endpoint and key as deleteCommentDirect.
            client.postForm("https://api.news.example/Record/deletecomnetrecord",
                    params.getParamsHashMap(),
                    new JsonObserver("MainNewsManager", "jokeGalleryDeleteComment") {
                        // Raw-text replies report Error with no payload.
                        public void onRawText(String rawJson) {
                            if (l != null) {
                                l.onResult(HttpState.Error, null);
                            }
                        }

                        @Override
                        public void onJsonParsed(JSONObject response) {
                            try {
                                String message = null;

                                // Read before the Result check so that a rejected delete can still
                                // show the server's text.
                                if (response.has("Message")) {
                                    message = response.getString("Message");
                                }

                                if (response.has("Result")
                                        && response.getString("Result") != null
                                        && "success".equals(response
                                            .getString("Result"))) {
                                    if (l != null) {
                                        l.onResult(HttpState.Success, message);
                                    }
                                } else {
                                    l.onResult(HttpState.Error, message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (l != null) {
                l.onResult(HttpState.Error, null);
            }
        }
    }


    /**
     * Records a down action on an item. All three values go as strings; the type key is sent as
     * "articleType" with a capital T, unlike the lowercase key used by the collection and comment
     * calls. The reply mapping is Success or Error, each carrying the optional Message text.
     */
    public void addDownRecord(RequestConfig config, int beDowned,
                              int articleType, int operationType, ResultCallback2<String> l) {

        if (!NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
            if (l != null) {
                l.onResult(HttpState.Error, null);
            }
            return;
        }

        try {

            ApiClient client = new ApiClient(config);
            RequestParams params = new RequestParams();
            params.add("bedownid", beDowned + "");
            params.add("operationtype", operationType + "");
            params.add("articleType", articleType + "");

            // Once parsed, the reply is handled the same way as in deleteComment.
            client.postForm("https://api.news.example/Record/adddownrecord",
                    params.getParamsHashMap(),
                    new JsonObserver("MainNewsManager", "jokeGalleryDown") {

                        @Override
                        public void onRawText(String rawJson) {
                            if (l != null) {
                                l.onResult(HttpState.Error, null);
                            }
                        }

                        @Override
                        public void onJsonParsed(JSONObject response) {
                            try {
                                String message = null;

                                if (response.has("Message")) {
                                    message = response.getString("Message");
                                }

                                if (response.has("Result")
                                        && response.getString("Result") != null
                                        && "success".equals(response
                                            .getString("Result"))) {
                                    if (l != null) {
                                        l.onResult(HttpState.Success, message);
                                    }
                                } else {
                                    l.onResult(HttpState.Error, message);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            if (l != null) {
                l.onResult(HttpState.Error, null);
            }
        }
    }


    /**
     * Records an up action through the shared loopj client and reports a UserBean. On success the
     * bean carries UserHonor, UserLevel and UserScore from the reply; on failure its Message holds
     * the server text or, for offline, transport and read failures, the app's
     * request_failed_message string.
     */
    public void addUpRecord(int beUped, int articleType, int operationType,
                            ResultCallback2<UserBean> l) {

        if (!NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
            if (l != null) {
                // Even offline the callback receives a bean, so it can show the bean's Message
                // without checking the payload for null.
                UserBean vb = new UserBean();
                vb.Message = BaseApplication.getContext().getString(
                        R.string.request_failed_message);
                l.onResult(HttpState.Error, vb);
            }
            return;
        }

        try {
            AsyncHttpClient hc = getHttpClient();
            com.loopj.android.http.RequestParams param = new com.loopj.android.http.RequestParams();
            param.add("beupid", beUped + "");
            param.add("operationtype", operationType + "");
            param.add("articleType", articleType + "");

            hc.post(BaseApplication.getContext(),
                    "https://api.news.example/Record/adduprecord",
                    HttpClientHelper.getCommonHeaders(BaseApplication
                            .getContext()), param, null,
                    new JsonResponseHandler("NewsDetailManager", "jokeGalleryUp") {

                        @Override
                        public void onFinally(String message) {
                            UiUtils.hideLoading(BaseAty.getActivity());
                            UserBean vb = new UserBean();
                            vb.Message = BaseApplication.getContext().getString(
                                    R.string.request_failed_message);
                            if (l != null) {
                                l.onResult(HttpState.Error, vb);
                            }
                        }

                        @Override
                        public void onObjectSuccess(JSONObject response) {
                            // The indicator is cleared before parsing, so every parsed reply, good
                            // or bad, removes it.
                            UiUtils.hideLoading(BaseAty.getActivity());
                            try {
                                String message = null;

                                if (response.has("Message")) {
                                    message = response.getString("Message").toString();
                                }

                                UserBean voteBean = new UserBean();
                                // getString throws when Result is absent, but has is checked
                                // first, so that case takes the else branch with the server
                                // Message.
                                if (response.has("Result")
                                        && response.getString("Result")
                                        .toString() != null
                                        && "success".equals(response
                                            .getString("Result"))) {
                                    // All three fields are required on success: getInt throws for
                                    // a missing or non-numeric value, and the catch below then
                                    // reports Error with the generic message even though the
                                    // server said success.
                                    voteBean.setUserHonor(response
                                            .getString("UserHonor"));
                                    voteBean.setUserLevel(response.getInt("UserLevel"));
                                    voteBean.setUserScore(response.getInt("UserScore"));
                                    if (l != null) {
                                        l.onResult(HttpState.Success, voteBean);
                                    }
                                } else {
                                    // Message is null here when the reply had none.
                                    voteBean.Message = message;
                                    l.onResult(HttpState.Error, voteBean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (l != null) {
                                    UserBean vb = new UserBean();
                                    vb.Message = BaseApplication.getContext().getString(
                                            R.string.request_failed_message);
                                    l.onResult(HttpState.Error, vb);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Setup failures hide the indicator and report Error with the generic message bean.
            UiUtils.hideLoading(BaseAty.getActivity());
            e.printStackTrace();
            UserBean uv = new UserBean();
            uv.Message = BaseApplication.getContext().getString(
                    R.string.request_failed_message);
            if (l != null) {
                l.onResult(HttpState.Error, uv);
            }
        }
    }


    /**
     * Same up action and UserBean mapping as addUpRecord, sent through an ApiClient built from the
     * caller's RequestConfig; it does not touch the loading indicator.
     */
    public void addUpRecordWithContext(RequestConfig config, int beUped,
                                       int articleType, int operationType, ResultCallback2<UserBean> l) {

        if (!NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
            if (l != null) {
                UserBean vb = new UserBean();
                vb.Message = BaseApplication.getContext().getString(
                        R.string.request_failed_message);
                l.onResult(HttpState.Error, vb);
            }
            return;
        }
        try {
            ApiClient client = new ApiClient(config);
            RequestParams params = new RequestParams();
            params.add("beupid", beUped + "");
            params.add("operationtype", operationType + "");
            params.add("articleType", articleType + "");

            client.postForm("https://api.news.example/Record/adduprecord",
                    params.getParamsHashMap(),
                    new JsonObserver("MainNewsManager", "jokeGalleryUp") {
                        @Override
                        public void onRawText(String rawJson) {
                            // Raw-text replies get the generic failure bean rather than a null
                            // payload.
                            UserBean vb = new UserBean();
                            vb.Message = BaseApplication.getContext().getString(
                                    R.string.request_failed_message);
                            if (l != null) {
                                l.onResult(HttpState.Error, vb);
                            }
                        }

                        @Override
                        public void onJsonParsed(JSONObject response) {
                            try {
                                String message = null;
                                if (response.has("Message")) {
                                    message = response.getString("Message").toString();

                                }

                                UserBean voteBean = new UserBean();
                                if (response.has("Result")
                                        && response.getString("Result").toString() != null
                                        && "success".equals(response
                                            .getString("Result"))) {
                                    // As in addUpRecord, a missing UserHonor, UserLevel or
                                    // UserScore value makes the read throw and turns a server
                                    // success into Error.
                                    voteBean.setUserHonor(response.getString("UserHonor"));
                                    voteBean.setUserLevel(response.getInt("UserLevel"));
                                    voteBean.setUserScore(response.getInt("UserScore"));
                                    if (l != null) {
                                        l.onResult(HttpState.Success, voteBean);
                                    }
                                } else {
                                    voteBean.Message = message;
                                    l.onResult(HttpState.Error, voteBean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (l != null) {
                                    UserBean vb = new UserBean();
                                    vb.Message = BaseApplication.getContext().getString(
                                            R.string.request_failed_message);
                                    l.onResult(HttpState.Error, vb);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Setup failures report the generic failure bean.
            e.printStackTrace();
            UserBean uv = new UserBean();
            uv.Message = BaseApplication.getContext().getString(
                    R.string.request_failed_message);
            if (l != null) {
                l.onResult(HttpState.Error, uv);
            }
        }
    }


    /**
     * Only the comment id goes to ApiRepository2; errorCode is not sent. A successful
     * response is mapped to Success, and any other response to NoDate with the server message.
     */
    public void deleteCommentRx(int commentId, int errorCode,
                                ResultCallback2<String> l) {
        // doOnComplete attaches hideProgress to completion of the stream before the observer
        // subscribes.
        ApiRepository2.getInstance().deleteComment(commentId)
                .doOnComplete(() -> hideProgress())
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        if (l != null) {
                            // The payload is the exception's message, which may be null.
                            l.onResult(HttpState.Error, e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean s) {
                        if (s.isSuccess()) {
                            if (l != null) {
                                l.onResult(HttpState.Success, s.message);
                            }
                        } else {
                            if (l != null) {
                                l.onResult(HttpState.NoDate, s.message);
                            }
                        }
                        // The event is posted after every reply that reaches onSuccess, whether or
                        // not the server reported success, but not after a failure.
                        DownEvent.build(5)
                                .postSuccessEvent(5, null);
                    }
                });
    }

    /**
     * Sends an up action for a comment via ApiRepository2. Nothing happens, not even a callback,
     * unless both ids are above zero; for example articleCommentId 12 with articleType 0 returns
     * at once. On a reply the callback hears Success or NoDate with no payload, and the event is
     * posted only when isAddUp is false.
     */
    public void submitRx(int articleCommentId, int articleType,
                          ResultCallback2<UserBean> l, boolean isAddUp) {

        if (articleCommentId > 0 && articleType > 0) {
            ApiRepository2.getInstance().addUpComment(articleCommentId, articleType)
                    .doOnComplete(() -> hideProgress())
                    .subscribe(new RequestObserver<BaseBean>() {
                        @Override
                        public void onFailure(Throwable e) {
                            if (l != null) {
                                l.onResult(HttpState.Error, null);
                            }
                        }

                        @Override
                        public void onSuccess(BaseBean s) {
                            if (s.isSuccess()) {
                                if (l != null) {
                                    l.onResult(HttpState.Success, null);
                                }
                            } else {
                                if (l != null) {
                                    l.onResult(HttpState.NoDate, null);
                                }
                            }

                            // isAddUp true suppresses the event; the callback is reported either
                            // way.
                            if (!isAddUp) {
                                DownEvent.build(5)
                                        .postSuccessEvent(5, null);
                            }
                        }
                    });
        }
    }

    /**
     * Down-votes a comment. The callback hears Success or NoDate from the server's answer, or
     * Error when the request fails.
     */
    public void dislikeComment(int commentId, int articleType,
                               ResultCallback2<UserBean> l, boolean isDown) {
        // No doOnComplete hook is attached here, so hideProgress does not run for this request.
        ApiRepository2.getInstance().addDownComment(commentId, articleType)
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        if (l != null) {
                            l.onResult(HttpState.Error, null);
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean s) {
                        if (l != null) {
                            // The payload is null on every path; only the state differs.
                            l.onResult(s.isSuccess() ? HttpState.Success : HttpState.NoDate, null);
                        }
                    }
                });
    }

    /**
     * Calls ApiRepository2.addUpRecomment, hides the indicator on completion and reports Success
     * or NoDate with no payload, or Error on failure. After a reply the event is posted only when
     * isDownUp is false.
     */
    public void revokeRx(int articleCommentId, int articleType,
                             ResultCallback2<UserBean> l, boolean isDownUp) {
        ApiRepository2.getInstance().addUpRecomment(articleCommentId,
                articleType)
                .doOnComplete(() -> hideProgress())
                .subscribe(new RequestObserver<BaseBean>() {
                    @Override
                    public void onFailure(Throwable e) {
                        if (l != null) {
                            l.onResult(HttpState.Error, null);
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean s) {
                        if (s.isSuccess()) {
                            if (l != null) {
                                l.onResult(HttpState.Success, null);
                            }
                        } else {
                            if (l != null) {
                                l.onResult(HttpState.NoDate, null);
                            }
                        }
                        // isDownUp true suppresses the event; the callback is reported either way.
                        if (!isDownUp) {
                            DownEvent.build(5)
                                    .postSuccessEvent(5, null);
                        }
                    }
                });
    }


    /**
     * Sends an up action on a news comment with an operation type and returns the RequestHandle,
     * or null when offline or when setup throws. A Result of "success" gives Success with a
     * UserBean holding UserHonor, UserLevel and UserScore; any other Result or a missing one gives
     * NoDate with the text from UiUtils.getErrorMessage; a read failure gives Error with that same
     * text. The loading indicator is not touched.
     */
    public RequestHandle upvoteComment(int commentId,
                                          int opType,
                                          ResultCallback2<UserBean> l) {
        Context mContext = BaseApplication.getContext();
        if (!NetworkHelper.isNetworkConnected(mContext)) {
            if (l != null) {
                l.onResult(HttpState.Error, null);
            }
            return null;
        }
        try {
            AsyncHttpClient hc = getHttpClient();
            com.loopj.android.http.RequestParams param = new com.loopj.android.http.RequestParams();
            // put replaces any earlier value for a key while add appends; each key is set once
            // here, so both send a single value.
            param.put("commentid", commentId + "");
            param.add("operationtype", String.valueOf(opType));

            return hc.post(mContext,
                    "https://api.news.example/News/upcomment",
                    HttpClientHelper.getCommonHeaders(mContext), param, null,
                    new JsonResponseHandler("NewsDetailManager",
                            "newsCommentDown") {
                        @Override
                        public void onFinally(String message) {
                            if (l != null) {
                                l.onResult(HttpState.Error, null);
                            }
                        }

                        @Override
                        public void onObjectSuccess(JSONObject response) {
                            UserBean voteBean = new UserBean();
                            // With no callback there is nobody to tell, so the reply is not parsed
                            // at all.
                            if (l == null)
                                return;
                            try {
                                if (response.has("Result")) {

                                    // Any Result other than "success" lands on NoDate with the
                                    // server's error text in the bean.
                                    if ("success".equals(response
                                            .getString("Result"))) {
                                        voteBean.setUserHonor(response
                                                .getString("UserHonor"));
                                        voteBean.setUserLevel(response
                                                .getInt("UserLevel"));
                                        voteBean.setUserScore(response
                                                .getInt("UserScore"));
                                        if (l != null) {
                                            l.onResult(HttpState.Success, voteBean);
                                        }
                                    } else {
                                        voteBean.Message = UiUtils
                                                .getErrorMessage(response);
                                        l.onResult(HttpState.NoDate, voteBean);
                                    }
                                } else {
                                    voteBean.Message = UiUtils
                                            .getErrorMessage(response);
                                    l.onResult(HttpState.NoDate, voteBean);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                // The error text is taken from the reply even on a read failure,
                                // so the bean's Message can still describe what the server sent.
                                voteBean.Message = UiUtils
                                        .getErrorMessage(response);
                                if (l != null) {
                                    l.onResult(HttpState.Error, voteBean);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            UserBean uv = new UserBean();
            // Setup failures report Error with the generic request_failed_message bean and return
            // null.
            uv.Message = mContext.getString(
                    R.string.request_failed_message);
            l.onResult(HttpState.Error, uv);
            return null;
        }
    }

    /**
     * Reports a news item with a reason through the shared loopj client. Success carries no
     * payload, any other parsed reply gives Error with the text from UiUtils.getErrorMessage, and
     * the loading indicator is hidden on each handled reply.
     */
    public void reportNews(final int articleId, final int accuseType, final int articleType, final int articleTypeDetail, final ResultCallback2<String> l) {

        if (!NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
            if (l != null) {
                l.onResult(HttpState.Error, null);
            }
            return;
        }
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        params.put("newsId", articleId + "");
        // Accuse type index is sent as a bit flag; other values are sent unchanged
        if (accuseType == 0) {
            // Worked through: index 0 sends 1, index 3 sends 8 (1 shifted left three times), and
            // an index of 7 falls to the else branch and is sent as 7.
            params.put("type", 1);
        } else if (accuseType == 1) {
            params.put("type", 2);
        } else if (accuseType == 2) {
            params.put("type", 4);
        } else if (accuseType == 3) {
            params.put("type", 8);
        } else if (accuseType == 4) {
            params.put("type", 16);
        } else {
            params.put("type", accuseType);
        }

        // An articleType of 256 forces articletypedetail to "1" whatever the caller passed; for
        // example type 256 with detail 5 sends "1", while type 2 with detail 5 sends "5".
        if (articleType != 256) {
            params.put("articletypedetail", articleTypeDetail + "");
        } else {
            params.put("articletypedetail", "1");
        }
        params.put("articletype", articleType + "");
        // The handler tag comes from getClass().getSimpleName(), which gives "NewsActionManager"
        // for this class.
        getHttpClient().post(BaseApplication.getContext(), "https://api.news.example/News/accusenews",
                HttpClientHelper.getCommonHeaders(BaseApplication.getContext()), params, null,
                new JsonResponseHandler(
                        getClass().getSimpleName(), "reportNews") {

                    @Override
                    public void onFinally(String message) {
                        UiUtils.hideLoading(BaseAty.getActivity());
                        // Hides the indicator first, then reports Error with no payload.
                        if (l != null) {
                            l.onResult(HttpState.Error, null);
                        }
                    }

                    @Override
                    public void onObjectSuccess(JSONObject response) {

                        UiUtils.hideLoading(BaseAty.getActivity());
                        try {
                            // has is checked first so a reply without Result goes to the Error
                            // branch rather than into the catch.
                            if (response.has("Result")
                                    && ("success".equals(response.getString("Result")
                                    .toString()))) {
                                if (l != null) {
                                    l.onResult(HttpState.Success, null);
                                }
                            } else {
                                if (l != null) {
                                    // A rejected report passes the server's error text as the
                                    // String payload.
                                    l.onResult(HttpState.Error, UiUtils.getErrorMessage(response));
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Same report as reportNews, including the reason mapping and the articleType 256 rule, sent
     * through an ApiClient built from the caller's RequestConfig; it does not hide the loading
     * indicator.
     */
    public void reportNewsWithContext(RequestConfig config, final int articleId, final int accuseType, final int articleType, final int articleTypeDetail, final ResultCallback2<String> l) {

        if (!NetworkHelper.isNetworkConnected(BaseApplication.getContext())) {
            if (l != null) {
                l.onResult(HttpState.Error, null);
            }
            return;
        }
        ApiClient client = new ApiClient(config);
        RequestParams params = new RequestParams();

        params.put("newsId", articleId + "");
        // Accuse type index is sent as a bit flag; other values are sent unchanged
        if (accuseType == 0) {
            // Same index-to-flag mapping as in reportNews: 0 to 1, 1 to 2, 2 to 4, 3 to 8, 4 to
            // 16, anything else unchanged.
            params.put("type", 1);
        } else if (accuseType == 1) {
            params.put("type", 2);
        } else if (accuseType == 2) {
            params.put("type", 4);
        } else if (accuseType == 3) {
            params.put("type", 8);
        } else if (accuseType == 4) {
            params.put("type", 16);
        } else {
            params.put("type", accuseType);
        }

        // articleType 256 again overrides articletypedetail with "1".
        if (articleType != 256) {
            params.put("articletypedetail", articleTypeDetail + "");
        } else {
            params.put("articletypedetail", "1");
        }
        params.put("articletype", articleType + "");
        // Both report methods post to the same endpoint with the same keys; only the transport and
        // callback hooks differ.
        client.postForm("https://api.news.example/News/accusenews",
                params.getParamsHashMap(),
                new JsonObserver("MainNewsManager", "reportNews") {
                    @Override
                    public void onRawText(String rawJson) {
                        // Raw-text replies report Error with no payload.
                        if (l != null) {
                            l.onResult(HttpState.Error, null);
                        }
                    }

                    @Override
                    public void onJsonParsed(JSONObject response) {

                        try {
                            if (response.has("Result")
                                    && ("success".equals(response.getString("Result")
                                    .toString()))) {
                                if (l != null) {
                                    l.onResult(HttpState.Success, null);
                                }
                            } else {
                                if (l != null) {
                                    // As in reportNews, a rejected report carries the server's
                                    // error text as payload.
                                    l.onResult(HttpState.Error, UiUtils.getErrorMessage(response));
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
