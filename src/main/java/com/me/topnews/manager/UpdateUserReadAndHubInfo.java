/*
 * Tells the server that the user has seen the new hub or the new channel, and records in a boolean
 * config flag whether that report was accepted. Each update queues a task on the shared thread
 * pool, and the task posts an empty form and sets the flag from the reply. The stored context and
 * the shared instance both use the application object, whatever context the caller passes.
 */
package com.me.topnews.manager;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.thread.ThreadPool;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.Tools;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class UpdateUserReadAndHubInfo {
    private final String TAG = "UpdateUserReadAndHubInfo";
    private static UpdateUserReadAndHubInfo setting = null;
    private Context context = null;

    /**
     * The argument is ignored and the application object is stored instead.
     */
    public UpdateUserReadAndHubInfo(Context context) {
        super();
        this.context = AppApplication.getApp();
    }

    public static UpdateUserReadAndHubInfo getInstance(Context context) {
        if (setting == null) {
            setting = new UpdateUserReadAndHubInfo(AppApplication.getApp());
        }
        return setting;
    }

    private static void init() {

    }

    /**
     * The request is built on a pool thread, with a client fetched from AsnycUtils on each call.
     */
    public void updateHasReadNewHub() {
        ThreadPool.getThreadPool().addTask(new Runnable() {

            @Override
            public void run() {
                AsyncHttpClient asyncHttpClient = AsnycUtils.getClient();
                RequestParams params = new RequestParams();
                Tools.debugger(TAG, "UpdateUserReadAndHubInfo updateHasReadNewHub:");
                asyncHttpClient.post(context, "https://api.news.example/User/updateusersafehub", AsnycUtils.getHeaders(context), params, null,
                        new JsonHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                                Tools.debugger(TAG, "updateHasReadNewHub onfail");
                                // A failure that carries a JSON body marks the hub report as not
                                // sent.
                                setConfig("user_read_newhub_update_to_server", false);
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                Tools.debugger(TAG, "updateHasReadNewHub onSuccess" + response.toString());
                                try {
                                    // The flag changes only when the reply has a lowercase result
                                    // field: true for success, false for any other value. A reply
                                    // without the field leaves the earlier value, and a read error
                                    // is only logged.
                                    if (response.has("result")) {
                                        if (response.getString("result").equals("success")) {
                                            setConfig("user_read_newhub_update_to_server", true);
                                        } else {
                                            setConfig("user_read_newhub_update_to_server", false);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Tools.debugger(TAG, "Exception:" + e.toString());
                                }
                            }
                        });
            }
        });
    }

    /**
     * Same flow as updateHasReadNewHub, but with the new-channel flag and endpoint.
     */
    public void updateHasReadNewChannel() {
        ThreadPool.getThreadPool().addTask(new Runnable() {

            @Override
            public void run() {
                AsyncHttpClient asyncHttpClient = AsnycUtils.getClient();
                RequestParams params = new RequestParams();
                Tools.debugger(TAG, "UpdateUserReadAndHubInfo updateHasReadNewChannel:");
                asyncHttpClient.post(context, "https://api.news.example/User/updateusersafechannel", AsnycUtils.getHeaders(context), params, null,
                        new JsonHttpResponseHandler() {
                            @Override
                            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                                Tools.debugger(TAG, "updateHasReadNewChannel onfail");
                                setConfig("user_read_newchannel_update_to_server", false);
                            }

                            // A failure whose body is not JSON is only logged and leaves the
                            // channel flag unchanged.
                            @Override
                            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                                Tools.debugger(TAG, "updateHasReadNewChannel onfail" + throwable.getMessage());
                            }

                            @Override
                            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                Tools.debugger(TAG, "updateHasReadNewChannel onSuccess" + response.toString());
                                try {
                                    if (response.has("result")) {
                                        if (response.getString("result").equals("success")) {
                                            setConfig("user_read_newchannel_update_to_server", true);
                                        } else {
                                            setConfig("user_read_newchannel_update_to_server", false);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Tools.debugger(TAG, "Exception:" + e.toString());
                                }
                            }
                        });
            }
        });
    }

    /**
     * Stores the flag through ConfigManager under the given key in the application context, where
     * later code can read it back by that key.
     */
    public void setConfig(String key, boolean value) {
        ConfigManager.setBooleanValue(context, key, value);
    }

}
