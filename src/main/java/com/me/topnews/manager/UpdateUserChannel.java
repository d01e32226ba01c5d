/*
 * Uploads the user's chosen channel ids as one comma-joined field and turns the server reply into
 * Success or Error for a callback. It returns the request handle so the caller can keep or cancel
 * the request. The instance and the static HTTP client both come from the first getInstance call,
 * which the post needs before it runs.
 */
package com.me.topnews.manager;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.Tools;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserChannel {

    private final String TAG = "UpdateUserChannel";
    private static UpdateUserChannel setting = null;
    private Context context = null;
    public static AsyncHttpClient asyncHttpClient = null;

    public UpdateUserChannel(Context context) {
        super();
        this.context = context;
    }

    /**
     * Only the first call's context is kept; later arguments are ignored.
     */
    public static UpdateUserChannel getInstance(Context context) {
        if (setting == null) {
            setting = new UpdateUserChannel(context);
            init();
        }
        return setting;
    }

    private static void init() {
        asyncHttpClient = AsnycUtils.getClient();
    }


    public RequestHandle updateUserChannelInfo(List<ChannelBean> channelBeans, final MyHttpCallBack<String> callBack) {
        // Each id is followed by a comma, so ids 3 and 7 give "3,7," and an empty list sends an
        // empty string; a null list throws before any request is made.
        String channel = "";
        for (ChannelBean channelBean : channelBeans) {
            channel = channel + channelBean.ChannelId +",";
        }
        RequestParams params = new RequestParams();
        params.add("channelids", channel);
        Tools.debugger(TAG, "channelids : " + channel.toString());
        RequestHandle post = asyncHttpClient.post(context, "https://api.news.example/Channel/adduserchannels", AsnycUtils.getHeaders(context), params, null, new MyJsonHttpResponseHandler(TAG, "updateUserChannelInfo") {
            @Override
            public void Success(JSONObject response) {
                super.Success(response);
                try {
                    // Success needs a Result field equal to the string success. Any other value, a
                    // missing field or a JSON read error is reported as Error with an empty
                    // payload.
                    if (response.has("Result") && response.get("Result").equals("success")) {
                        if (callBack != null) {
                            callBack.CallBack(HttpState.Success, "");
                        }
                    } else {
                        if (callBack != null) {
                            callBack.CallBack(HttpState.Error, "");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callBack != null) {
                        callBack.CallBack(HttpState.Error, "");
                    }
                }
            }

            @Override
            public void Fail(String message) {
                super.Fail(message);
                if (callBack != null) {
                    callBack.CallBack(HttpState.Error, "");
                }
            }
        });
        return post;
    }
}
