/*
 * Calls the news backend for the users who upvoted a comment, for cached file downloads and for
 * video browse counts. The two upvoter methods send the same seven form fields, one through the
 * shared AsyncHttpClient and one through an ApiClient built from a RequestConfig. Both parse the
 * JSON reply into a list of UpUserBean and a PersonHomeItemBean and then report a HttpState to a
 * PairResultCallback. downloadCachedFile looks for a file under AppConfig.gifDir first, goes to
 * the network only on a miss, and writes the downloaded bytes back to that file. getInstance
 * creates the single instance lazily, and the instance holds no state.
 */
package app.news;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.me.topnews.interfaces.HttpState;
import com.me.common.util.HttpClientHelper;
import com.me.module.main.profile.personal.bean.PersonHomeItemBean;
import com.me.module.other.message.upuserphoto.UpUserBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;

import app.config.AppConfig;
import app.network.ApiRepository2;
import app.network2.ApiClient;
import app.network2.JsonObserver;
import app.network2.RequestConfig;
import app.net.handler.JsonResponseHandler;

import app.util.StreamUtils;
import utils.JsonUtils;

import me.norvano.cpframe.ui.BaseApplication;

import mvp.PairResultCallback;
import mvp.ResultCallback2;

import org.json.JSONObject;

import observer.RequestObserver;
import transform.ResponseTransformers;

public class UpUserRepository {
    private static UpUserRepository instance;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static UpUserRepository getInstance() {
        if (instance == null) instance = new UpUserRepository();
        return instance;
    }


    /**
     * Posts the query form and reports Error, NoDate or Success through callback, along with the
     * parsed bean and list. Booleans are sent as "1" or "0", and count is always 10. For example,
     * ispush=true and querymessage=false are sent as ispush=1 and querymessage=0.
     */
    public void getUpUsers(int becommentId, int articletype, int isupquery, int upcommentrecordid, boolean ispush, boolean querymessage, PairResultCallback<PersonHomeItemBean, List<UpUserBean>> callback) {
        com.loopj.android.http.AsyncHttpClient client = getHttpClient();
        String url = "https://api.newsfeed.example/Record/getupcommentuser";

        RequestParams params = new RequestParams();
        params.add("becommentid", becommentId + "");

        params.add("articletype", articletype + "");

        params.add("isupquery", isupquery + "");

        params.add("upcommentrecordid", upcommentrecordid + "");

        params.add("ispush", ispush ? "1" : "0");

        params.add("querymessage", querymessage ? "1" : "0");

        params.add("count", "10");


        // In this loopj call the null argument is the content type, and the headers are
        // HttpClientHelper's common headers for the application context.
        client.post(
                BaseApplication.getContext(),
                url,
                HttpClientHelper.getCommonHeaders(BaseApplication.getContext()),
                params,
                null,
                new JsonResponseHandler("", "getActivityDetail") {

                    @Override
                    public void onFinally(String rawJsonResponse) {
                        // Whenever the handler calls onFinally, the callback receives Error with
                        // both values null.
                        if (callback != null) {
                            callback.onResult(HttpState.Error, null, null);
                        }
                    }

                    @Override
                    public void onObjectSuccess(JSONObject response) {
                        try {
                            List<UpUserBean> upUserViewModeList = null;
                            PersonHomeItemBean personHomeItemBean = null;
                            // Each field is parsed in its own try block, so a malformed UpUserList
                            // still lets CommentMessage be read, and the same holds the other way
                            // round.
                            try {
                                // An empty array serializes as "[]", which is not empty text, so
                                // it is parsed into an empty list rather than skipped.
                                if (response.has("UpUserList") && !TextUtils.isEmpty(response.getJSONArray("UpUserList").toString())) {
                                    Type type = new TypeToken<List<UpUserBean>>() {
                                    }.getType();
                                    Gson gson = new Gson();
                                    upUserViewModeList = gson.fromJson(response.getJSONArray("UpUserList").toString(), type);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (response.has("CommentMessage") && response.getJSONObject("CommentMessage") != null) {
                                    personHomeItemBean = JsonUtils.fromJson(response.getJSONObject("CommentMessage").toString(), PersonHomeItemBean.class);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // NoDate is sent only when the list is null or empty and the bean is
                            // also null. If either one has data, Success is sent and the other may
                            // still be null or empty. For example, UpUserList [] together with a
                            // present CommentMessage gives Success with an empty list.
                            if (upUserViewModeList == null || upUserViewModeList.size() == 0) {
                                if (personHomeItemBean == null) {
                                    if (callback != null) {
                                        callback.onResult(HttpState.NoDate, personHomeItemBean, upUserViewModeList);
                                    }
                                    return;
                                }
                            }


                            if (callback != null) {
                                callback.onResult(HttpState.Success, personHomeItemBean, upUserViewModeList);
                            }
                        } catch (Exception e) {
                            // Exceptions raised outside the two inner blocks, including any thrown
                            // by the callback itself, are logged and turned into an Error
                            // callback.
                            e.printStackTrace();
                            if (callback != null) {
                                callback.onResult(HttpState.Error, null, null);
                            }
                        }
                    }
                });
    }


    /**
     * Sends the same fields and parses the reply the same way as getUpUsers, but as a form post
     * through an ApiClient built from requestConfig, with the fields passed as a HashMap.
     */
    public void getUpUsersWithClient(RequestConfig requestConfig, int becommentId, int articletype, int isupquery, int upcommentrecordid, boolean ispush, boolean querymessage, PairResultCallback<PersonHomeItemBean, List<UpUserBean>> callback) {
        ApiClient client = new ApiClient(requestConfig);
        String url = "https://api.newsfeed.example/Record/getupcommentuser";

        com.me.common.network.imitateasynchttp.RequestParams params = new com.me.common.network.imitateasynchttp.RequestParams();
        params.add("becommentid", becommentId + "");

        params.add("articletype", articletype + "");

        params.add("isupquery", isupquery + "");

        params.add("upcommentrecordid", upcommentrecordid + "");

        params.add("ispush", ispush ? "1" : "0");

        params.add("querymessage", querymessage ? "1" : "0");

        params.add("count", "10");

        client.postForm(url, params.getParamsHashMap(), new JsonObserver("", "getActivityDetail") {

            @Override
            public void onRawText(String rawJsonResponse) {
                // Whenever onRawText is called, the callback receives Error with both values null.
                if (callback != null) {
                    callback.onResult(HttpState.Error, null, null);
                }
            }

            @Override
            public void onJsonParsed(JSONObject response) {
                try {
                    List<UpUserBean> upUserViewModeList = null;
                    PersonHomeItemBean personHomeItemBean = null;
                    try {
                        if (response.has("UpUserList") && !TextUtils.isEmpty(response.getJSONArray("UpUserList").toString())) {
                            Type type = new TypeToken<List<UpUserBean>>() {
                            }.getType();
                            Gson gson = new Gson();
                            upUserViewModeList = gson.fromJson(response.getJSONArray("UpUserList").toString(), type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (response.has("CommentMessage") && response.getJSONObject("CommentMessage") != null) {
                            personHomeItemBean = JsonUtils.fromJson(response.getJSONObject("CommentMessage").toString(), PersonHomeItemBean.class);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    if (upUserViewModeList == null || upUserViewModeList.size() == 0) {
                        if (personHomeItemBean == null) {
                            if (callback != null) {
                                callback.onResult(HttpState.NoDate, personHomeItemBean, upUserViewModeList);
                            }
                            return;
                        }
                    }


                    if (callback != null) {
                        callback.onResult(HttpState.Success, personHomeItemBean, upUserViewModeList);
                    }
                } catch (Exception e) {
                    // Here an exception is only logged: unlike getUpUsers, no Error callback
                    // follows it.
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Returns the shared client from HttpClientHelper. getUpUsers uses this method, while
     * downloadCachedFile calls HttpClientHelper directly.
     */
    public com.loopj.android.http.AsyncHttpClient getHttpClient() {
        return HttpClientHelper.getClient();
    }

    /**
     * Delivers the bytes at url to callback, taken from the disk cache when the file exists and
     * otherwise fetched with a GET. When url is empty or callback is null nothing happens, and no
     * callback is made.
     */
    public void downloadCachedFile(String url, ResultCallback2<byte[]> callback) {
        if (!TextUtils.isEmpty(url) && callback != null)
            try {
                //先从本地找
                String fileDir = AppConfig.gifDir;
                String fileName = fileDir + url.replace("/", ".");
                File dir = new File(fileDir);
                if (!dir.exists()) {
                    dir.getParentFile().mkdirs();
                }
                final File file = new File(fileName);
                // On a cache hit the whole file is read, the stream is closed in finally, and
                // Success is returned. If reading fails, the method falls through to the network
                // request.
                if (file.exists()) {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        byte[] cachedBytes;
                        try {
                            cachedBytes = StreamUtils.readBytes(fileInputStream);
                        } finally {
                            fileInputStream.close();
                        }
                        callback.onResult(HttpState.Success, cachedBytes);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                // Decoding happens after the cache name is fixed, so the name keeps any percent
                // escapes while the request uses the decoded url.
                url = URLDecoder.decode(url, "UTF-8");
                HttpClientHelper.getClient().get(url, new com.loopj.android.http.AsyncHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] bytes, Throwable throwable) {
                        callback.onResult(HttpState.Error, null);
                    }

                    @Override
                    public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] bytes) {
                        try {
                            // Success is sent before the file is written, so if the write fails
                            // the callback is called a second time, this time with Error.
                            callback.onResult(HttpState.Success, bytes);
                            if (!file.exists()) {
                                // Creates the cache file's parent directories before the output
                                // stream opens the file.
                                file.getParentFile().mkdirs();
                            }
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            try {
                                fileOutputStream.write(bytes, 0, bytes.length);
                                fileOutputStream.flush();
                            } finally {
                                fileOutputStream.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            callback.onResult(HttpState.Error, null);
                        }
                    }
                });
            } catch (Exception ex) {
                // Exceptions raised while looking up the cache or starting the request are only
                // logged, and no callback is made.
                ex.printStackTrace();
            }
    }

    /**
     * Fire-and-forget: the result goes to RequestObserver and nothing is returned to the caller.
     */
    public void addBrowseCount(int videoListId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("videoListId", videoListId + "");
        // The response goes through ResponseTransformers.transform before RequestObserver
        // subscribes to it.
        ApiRepository2.getInstance().postForm("https://api.newsfeed.example/Video/addBrowseCount", params)
                .compose(ResponseTransformers.transform())
                .subscribe(new RequestObserver());

    }

}
