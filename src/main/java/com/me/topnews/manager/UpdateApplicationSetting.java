/*
 * Sends the user's push and picture-display settings to the server as two form fields and only
 * logs the outcome, with no callback and no retry. One instance and one static HTTP client are
 * created together on the first getInstance call. The client is null until then, so
 * updateApplicationInfo needs that call first.
 */
package com.me.topnews.manager;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.Tools;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class UpdateApplicationSetting {
    private static final String TAG = UpdateApplicationSetting.class.getSimpleName();
    private static UpdateApplicationSetting setting = null;
    private Context context = null;
    public static AsyncHttpClient asyncHttpClient = null;

    public UpdateApplicationSetting(Context context) {
        super();
        this.context = context;
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static UpdateApplicationSetting getInstance(Context context) {
        if (setting == null) {
            setting = new UpdateApplicationSetting(context);
            init();
        }
        return setting;
    }

    private static void init() {
        asyncHttpClient = AsnycUtils.getClient();
    }

    public void updateApplicationInfo(int pushstate,int showpicstate) {
        RequestParams params = new RequestParams();
        params.add("pushstate", "" + pushstate);
        params.add("showpicstate", ""+showpicstate);
        Tools.debugger(TAG, "updateApplicationInfo RequestParams:" + pushstate+":"+showpicstate);
        // Headers are built from the stored context, while the request itself is tied to the
        // application object.
        asyncHttpClient.post(AppApplication.getApp(), "https://api.news.example/User/updateusersafe", AsnycUtils.getHeaders(context), params, null,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        Tools.debugger(TAG, "UPDATE_APPLICATION_INFO onfail");
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        Tools.debugger(TAG, "UPDATE_APPLICATION_INFO onSuccess" + response.toString());
                    }
                });
    }

}
