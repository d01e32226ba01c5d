/*
 * Posts profile edits to the save-user endpoint and reports each outcome through a
 * ResultCallback2<String>. Both update methods send the caller's RequestParams with common headers
 * and parse the JSON reply. On a "success" result they pull a URL from the "message" object, store
 * it through UserDataManager and pass it on as Success; every other path reports Error with null.
 * A per-handler delivered flag makes onFinally report Error when onObjectSuccess never ran. Only
 * updateUserHeadInfo keeps its RequestHandle, so cancelUpdate can stop that request but not one
 * started by updateUserInfo.
 */
package app.account2;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.me.topnews.interfaces.HttpState;
import com.me.common.util.HttpClientHelper;
import com.me.module.main.profile.personal.http.HttpResultLogic;

import mvp.ResultCallback2;

import storage.UserDataManager;

import app.net.handler.JsonResponseHandler;

import me.norvano.cpframe.ui.BaseApplication;

import org.json.JSONObject;

public class UserInfoUpdater {

    private static UserInfoUpdater instance = null;
    /**
     * Handle of the latest head-info request; null when none was started or after cancelUpdate.
     */
    private RequestHandle requestHandle;
    private Context appContext;

    private UserInfoUpdater() {
        // The context comes from BaseApplication, not from the argument given to getInstance.
        appContext = BaseApplication.getContext();
    }

    public static UserInfoUpdater getInstance(Context context) {
        // Created on the first call; later calls return the same object, and the context argument
        // is not used.
        if (instance == null) {
            instance = new UserInfoUpdater();
        }
        return instance;
    }

    public void cancelUpdate() {
        if (requestHandle != null) {
            // Cancels with interruption allowed, then drops the handle, so a second call does
            // nothing.
            requestHandle.cancel(true);
            requestHandle = null;
        }
    }

    public void updateUserInfo(RequestParams p, ResultCallback2<String> callback) {
        try {
            HttpClientHelper.getClient().post(appContext,
                    "https://api.example/User/saveuser",
                    HttpClientHelper.getCommonHeaders(appContext), p, null, new JsonResponseHandler(
                            "PersonHomePageManager", "updateUSerInfo") {

                        // Set as soon as onObjectSuccess starts, before parsing, so a reply that
                        // ends in Error inside it still blocks the extra Error from onFinally.
                        private boolean delivered;

                        @Override
                        public void onObjectSuccess(JSONObject jsonObj) {
                            delivered = true;
                            try {
                                // A reply lacking the "Reslut" key, or holding any value other
                                // than "success", goes to the Error branch.
                                if (jsonObj.has("Reslut")
                                        && jsonObj.getString("Reslut").equals("success")) {
                                    // getJSONObject and getString throw when "message" or
                                    // "BgPicUrl" is absent, and the catch below turns that into
                                    // Error; for example {"Reslut":"success","message":{}} reports
                                    // Error.
                                    String avatar = jsonObj.getJSONObject("message").getString(
                                            "BgPicUrl");
                                    // An empty URL counts as failure, and nothing is stored
                                    // through UserDataManager.
                                    if (!TextUtils.isEmpty(avatar)) {
                                        UserDataManager.getInstance().updateBgPicUrl(avatar);
                                        if (callback != null) {
                                            callback.onResult(HttpState.Success, avatar);
                                        }

                                    } else {
                                        if (callback != null) {
                                            callback.onResult(HttpState.Error, null);
                                        }
                                    }

                                } else {
                                    if (callback != null) {
                                        callback.onResult(HttpState.Error, null);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onResult(HttpState.Error, null);
                                }
                            }
                        }

                        @Override
                        public void onFinally(String resultData) {
                            // Reports Error only when onObjectSuccess did not run first, so the
                            // caller still hears back on paths that never reach that method.
                            if (!delivered && callback != null) {
                                callback.onResult(HttpState.Error, null);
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

    public void updateUserHeadInfo(RequestParams p, ResultCallback2<String> callback) {
        try {
            // Keeping the handle is what lets cancelUpdate abort this request while it is in
            // flight.
            requestHandle = HttpClientHelper.getClient().post(appContext,
                    "https://api.example/User/saveuser",
                    HttpClientHelper.getCommonHeaders(appContext), p, null, new JsonResponseHandler(
                            "PersonHomePageManager", "updateUserHeadInfo") {

                        private boolean delivered;

                        @Override
                        public void onObjectSuccess(JSONObject jsonObj) {
                            delivered = true;
                            try {
                                if (jsonObj.has("Reslut")
                                        && jsonObj.getString("Reslut").equals("success")) {
                                    // Same flow as updateUserInfo, but reads "UserPic" and stores
                                    // it through updateUserField as the UpDateHeader result type.
                                    String newUserHeadUrl = jsonObj.getJSONObject("message")
                                            .getString("UserPic");
                                    if (!TextUtils.isEmpty(newUserHeadUrl)) {
                                        UserDataManager.getInstance().updateUserField(newUserHeadUrl,
                                                HttpResultLogic.HttpResultType.UpDateHeader);
                                        if (callback != null) {
                                            callback.onResult(HttpState.Success, newUserHeadUrl);
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.onResult(HttpState.Error, null);
                                        }
                                    }

                                } else {
                                    if (callback != null) {
                                        callback.onResult(HttpState.Error, null);
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (callback != null) {
                                    callback.onResult(HttpState.Error, null);
                                }
                            }

                        }

                        @Override
                        public void onFinally(String resultData) {
                            // Same fallback as in updateUserInfo: Error only when onObjectSuccess
                            // did not run first.
                            if (!delivered && callback != null) {
                                callback.onResult(HttpState.Error, null);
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
}
