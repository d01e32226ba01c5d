/*
 * Sends feedback-related requests and turns their JSON replies into HttpState results for a
 * ResultCallback2. A lazily made singleton holds no state, and each detail or send call builds its
 * own ApiClient from the given RequestConfig. Each anonymous JsonObserver routes the reply either
 * to onRawText, which always reports Error, or to onJsonParsed, which picks the state from the
 * reply's keys. The two logging calls fire requests through ApiRepository2 and leave the outcome
 * to a plain RequestObserver.
 */
package feedback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.me.topnews.interfaces.HttpState;
import com.me.common.network.imitateasynchttp.RequestParams;
import com.me.module.other.notification.bean.MessageBean;

import mvp.ResultCallback2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.network.ApiRepository2;
import app.network2.ApiClient;
import app.network2.JsonObserver;
import app.network2.RequestConfig;

import observer.RequestObserver;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class FeedbackManager {
    private static FeedbackManager instance;

    public FeedbackManager() {

    }

    /**
     * Created on first call without locking; the constructor is public, so other instances can
     * still be made.
     */
    public static FeedbackManager getInstance() {
        if (instance == null) {
            instance = new FeedbackManager();
        }
        return instance;
    }

    public void markMessageRead(int id) {
        // Fire-and-forget: nothing is returned to the caller, and the plain RequestObserver
        // handles the result.
        ApiRepository2.getInstance().pushBrowseLog(id).subscribe(new RequestObserver());
    }

    public void updateNotificationState(int type, int actId, int itemId, int actType) {
        ApiRepository2.getInstance().addDetailStatistics(type, actId,itemId, actType).subscribe(new RequestObserver());
    }

    /**
     * 获取用户反馈详情
     */
    public void getFeedbackDetail(RequestConfig requestConfig, final ResultCallback2<List<MessageBean>> callback) {
        ApiClient client = new ApiClient(requestConfig);
        client.get("https://api.example/User/getuserfeedbackdetail", new JsonObserver("AboutUserPartManage","getFeedbackDetailRequest") {
            @Override
            public void onRawText(String rawText) {
                // A reply delivered as raw text rather than parsed JSON counts as a failure; the
                // null check lets callers pass no callback.
                if (callback != null) {
                    callback.onResult(HttpState.Error,null);
                }
            }

            @Override
            public void onJsonParsed(JSONObject jsonObject) {
                try {
                    if (jsonObject.has("UserFeedBacks")) {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<List<MessageBean>>() {
                        }.getType();
                        // Gson maps the UserFeedBacks array to MessageBean items. For
                        // {"UserFeedBacks":[]} the list is empty and NoDate is reported; if the
                        // key holds something other than an array, getJSONArray throws and the
                        // catch reports Error.
                        ArrayList<MessageBean> messageBeans = gson.fromJson(jsonObject.getJSONArray("UserFeedBacks").toString(), listType);
                        if (messageBeans.size() > 0) {
                            if (callback != null){
                                callback.onResult(HttpState.Success, messageBeans);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(HttpState.NoDate, null);
                            }
                        }
                    } else {
                        // A reply without UserFeedBacks is treated as no data, not as an error.
                        if (callback != null) {
                            callback.onResult(HttpState.NoDate, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onResult(HttpState.Error, null);
                    }
                }
            }

        });
    }

    /**
     * 发送反馈
     */
    public void sendFeedback(RequestConfig requestConfig, String message, String email, Map<String, RequestBody> fileRequestBodyMap, final ResultCallback2<String> callback) {
        ApiClient client = new ApiClient(requestConfig);
        RequestParams requestParams = new RequestParams();
        // content and useremail go in as form fields beside the file parts from
        // fileRequestBodyMap.
        requestParams.put("content", message);
        requestParams.put("useremail", email);
        client.postMultipartForm("https://api.example/User/adduserfeedbackmessage", requestParams.getParamsHashMap(), fileRequestBodyMap, new JsonObserver("AboutUserPartManage","sendFeedbackRequest") {
            @Override
            public void onRawText(String rawText) {
                if (callback != null) {
                    callback.onResult(HttpState.Error, "");
                }
            }

            @Override
            public void onJsonParsed(JSONObject jsonObject) {
                try {
                    if (jsonObject.has("Result")) {
                        // Only a Result equal to the string success gives Success. For
                        // {"Result":"fail","Message":"too long"} the callback gets Error with too
                        // long; without Message, or without Result, it gets Error with an empty
                        // string.
                        if (jsonObject.get("Result").equals("success")) {
                            if (callback != null) {
                                callback.onResult(HttpState.Success, "");
                            }
                        } else if (jsonObject.has("Message")) {
                            if (callback != null) {
                                callback.onResult(HttpState.Error, jsonObject.get("Message").toString());
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(HttpState.Error, "");
                            }
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(HttpState.Error, "");
                        }
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply still reaches the callback as Error,
                    // so once onJsonParsed runs, the caller always hears back.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onResult(HttpState.Error, "");
                    }
                }
            }
        });
    }
}
