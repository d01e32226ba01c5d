/*
 * Builds form-encoded POST requests from parallel key and value arrays, optionally with an input
 * stream, and sends them through the client from AsnycUtils with the app's headers. Each reply,
 * and each failure callback, ends in handlerHttpSendMeaage. That method takes a status string and
 * message text from the JSON reply and maps them to Handler message codes that depend on the
 * HttpResultType given with the request. For some successful types the reply's message text is
 * passed to JsonAnalysisClass before the Handler is told. The Handler is held in one field, so
 * setHandler must run before any reply arrives.
 */
package com.me.topnews.logic;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.base.BaseActivity;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.JsonAnalysisClass;
import com.me.topnews.util.Tools;

import java.io.InputStream;

import cz.msebera.android.httpclient.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @category 网络请求
 */
public class HttpResultLogic {
    private final String TAG = "HttpResultLogic";
    /**
     * Receiver of every result message; it is read only when a callback fires, so replacing it
     * between a request and its reply sends that reply to the new Handler.
     */
    private Handler httpHandler;

    public void setHandler(final Handler httpHandler) {
        this.httpHandler = httpHandler;
    }

    /**
     * 请求方法（带流文件）
     */
    public AsyncHttpClient requestWebServiceWithParamFile(String[] paramsKeys, String[] paramsValues, String paramKeyIo, InputStream inputStream, String webSite, final HttpResultType type) {
        // The client comes from AsnycUtils and is returned to the caller, so the caller holds the
        // same instance the POST was issued on.
        AsyncHttpClient asyncHttpClient = AsnycUtils.getClient();
        RequestParams params = new RequestParams();
        int i = 0;
        // Keys and values are paired by position. paramsValues needs at least as many entries as
        // paramsKeys, or the loop throws ArrayIndexOutOfBoundsException; extra values are ignored,
        // and a repeated key replaces the earlier value.
        for (final String paramKey : paramsKeys) {
            params.put(paramKey, paramsValues[i]);
            i++;
        }
        // The stream goes under the caller-chosen key paramKeyIo; the request is sent
        // asynchronously, so the stream must stay readable after this method returns.
        params.put(paramKeyIo, inputStream);//流文件的参数
        Tools.debugger(TAG, "requestWebServiceWithParamFile : " + params.toString());
        postAsyncHttp(asyncHttpClient, params, webSite, type);
        return asyncHttpClient;
    }

    /**
     * Single-field variant: one key and one value, then the same POST and reply path as the array
     * overloads.
     */
    public AsyncHttpClient requestWebServiceWithParam(String paramsKey, String paramsValue, String webSite, final HttpResultType type) {
        AsyncHttpClient asyncHttpClient = AsnycUtils.getClient();
        RequestParams params = new RequestParams();
        params.add(paramsKey, paramsValue);
        Tools.debugger(TAG, "requestWebServiceWithParam : " + params.toString());
        postAsyncHttp(asyncHttpClient, params, webSite, type);
        return asyncHttpClient;
    }

    /**
     * 请求方法 （POST）
     *
     * @param {HttpResultType} type 标记
     */
    public AsyncHttpClient requestWebServiceWithParams(String[] paramsKeys, String[] paramsValues, String webSite, final HttpResultType type) {
        AsyncHttpClient asyncHttpClient = AsnycUtils.getClient();
        RequestParams params = new RequestParams();
        int i = 0;
        for (final String paramKey : paramsKeys) {
            params.put(paramKey, paramsValues[i]);
            i++;
        }
        Tools.debugger(TAG, "requestWebServiceWithParams : " + params.toString());
        postAsyncHttp(asyncHttpClient, params, webSite, type);
        return asyncHttpClient;
    }

    /**
     * Same as the four-argument overload plus an optional image stream; when inputStream is null
     * no stream part is added and only the text fields are sent.
     */
    public AsyncHttpClient requestWebServiceWithParams(String[] paramsKeys, String[] paramsValues, String webSite, final HttpResultType type,InputStream inputStream) {
        AsyncHttpClient asyncHttpClient = AsnycUtils.getClient();
        RequestParams params = new RequestParams();
        int i = 0;
        for (final String paramKey : paramsKeys) {
            params.put(paramKey, paramsValues[i]);
            i++;
        }
        if(inputStream!=null){
            // The stream is always sent under the fixed key img1, unlike
            // requestWebServiceWithParamFile where the caller names the key.
            params.put("img1",inputStream);
        }
        Tools.debugger(TAG, "requestWebServiceWithParams : " + params.toString());
        postAsyncHttp(asyncHttpClient, params, webSite, type);
        return asyncHttpClient;
    }

    /**
     * POST调用
     */
    private void postAsyncHttp(AsyncHttpClient asyncHttpClient, RequestParams params, String webSite, final HttpResultType type) {
        // Posts with the application context and headers from AsnycUtils; the null argument is the
        // content type, left to the library. Only a JSONObject success body reaches
        // handlerHttpResult, and every failure overload drops the status code and body and reports
        // the type as failed.
        asyncHttpClient.post(AppApplication.getApp(), webSite, AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                Tools.debugger(TAG, "JSONObject onFailure : " + errorResponse);
                handlerHttpFailureResult(type);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Tools.debugger(TAG, "String onFailure : " + responseString);
                handlerHttpFailureResult(type);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                Tools.debugger(TAG, "JSONArray onFailure : " + errorResponse);
                handlerHttpFailureResult(type);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                Tools.debugger(TAG, "onSuccess : " + response);
                handlerHttpResult(response, type);
            }
        });
    }

    /**
     * 网络请求失败返回
     */
    public void handlerHttpFailureResult(final HttpResultType type) {
        // Failure reuses the normal dispatch with every value null, so each type takes its
        // strResult == null branch; a network error and a reply with no status key produce the
        // same message code.
        handlerHttpSendMeaage(null, null, null, type);
    }

    /**
     * 网络请求成功
     */
    public void handlerHttpResult(JSONObject result, final HttpResultType type) {
        // Both strings stay null when result is null or lacks the keys below, which routes the
        // type to its null branch in the dispatch.
        String strResult = null;
        String strMessage = null;
        if (result != null) {
            // Status keys are tried in the order Reslut, Result, result, Ok, and the first one
            // present wins; JSONObject.has is case-sensitive, so each spelling needs its own
            // check. Example: {'Result':'success','Ok':'fail'} gives strResult 'success'.
            if (result.has("Reslut")) {
                // A JSONException here leaves strResult null, so an unreadable status is handled
                // like a missing one.
                try {
                    strResult = result.getString("Reslut");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Tools.debugger(TAG, "Reslut结果：" + e.getLocalizedMessage());
                }
            } else if (result.has("Result")) {
                try {
                    strResult = result.getString("Result");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Tools.debugger(TAG, "Result结果：" + e.getLocalizedMessage());
                }
            } else if (result.has("result")) {
                try {
                    strResult = result.getString("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Tools.debugger(TAG, "result：" + e.getLocalizedMessage());
                }
            } else if (result.has("Ok")) {
                try {
                    strResult = result.getString("Ok");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Tools.debugger(TAG, "Ok：" + e.getLocalizedMessage());
                }
            } else {
                strResult = null;
            }

            // Message text is looked up separately, lowercase key first, then Message; it is what
            // fail branches put in the Bundle and what some success branches pass to
            // JsonAnalysisClass.
            if (result.has("message")) {
                try {
                    strMessage = result.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Tools.debugger(TAG, "m信息：" + e.getLocalizedMessage());
                }
            } else if (result.has("Message")) {
                try {
                    strMessage = result.getString("Message");
                } catch (JSONException e) {
                    e.printStackTrace();
                    Tools.debugger(TAG, "M信息：" + e.getLocalizedMessage());
                }
            } else {
                strMessage = null;
            }
        }
        // The raw JSONObject is passed on too, because RemoveBindEmail and GetUserInfo read more
        // from it than the status and message.
        handlerHttpSendMeaage(strResult, result, strMessage, type);
    }

    /**
     * 根据请求类型和结果向Handler发消息
     */
    private void handlerHttpSendMeaage(String strResult, JSONObject result, String strMessage, final HttpResultType type) {
        // Statuses are compared with equalsIgnoreCase, so 'SUCCESS' and 'success' take the same
        // branch. A non-null status matching no branch of its type sends nothing, except
        // ThiredLogin, which sends 2, and GetUserInfo, which treats any non-null status as
        // success. Example: SetPassword with {'Result':'FAIL','message':'m'} sends what 1 with
        // Bundle key SetPassword holding 'm'.
        switch (type) {
            // Codes for this and most cases below: 0 success, 1 fail, 2 no status.
            case UpDateSign:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(2);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    httpHandler.sendEmptyMessage(1);
                } else if (strResult.equalsIgnoreCase("success")) {
                    httpHandler.sendEmptyMessage(0);
                }
                break;
            case UpDateAge:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(2);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    httpHandler.sendEmptyMessage(1);
                } else if (strResult.equalsIgnoreCase("success")) {
                    httpHandler.sendEmptyMessage(0);
                }
                break;
            // Gender uses 1001 success, 1002 fail and 1003 no status instead of 0, 1 and 2.
            case UpDateGender:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(1003);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    httpHandler.sendEmptyMessage(1002);
                } else if (strResult.equalsIgnoreCase("success")) {
                    httpHandler.sendEmptyMessage(1001);
                }
                break;
            case UpDateHeader:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(2);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    httpHandler.sendEmptyMessage(1);
                } else if (strResult.equalsIgnoreCase("success")) {
                    // The message text is handed to JsonAnalysisClass with type UpDateHeader
                    // before the 0 message is sent; fail sends an empty 1 without the text.
                    JsonAnalysisClass.sharedInstance().jsonAnalysisObject(strMessage,HttpResultType.UpDateHeader);
                    httpHandler.sendEmptyMessage(0);
                }
                break;
            case SetPassword:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(2);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    // handlerSendMessage puts strMessage in a Bundle under the given key; when
                    // strMessage is null it sends nothing, so a fail reply without message text
                    // reaches the Handler as no message at all.
                    handlerSendMessage("SetPassword", strMessage, 1, httpHandler);
                } else if (strResult.equalsIgnoreCase("success")) {
                    handlerSendMessage("SetPassword", strMessage, 0, httpHandler);
                }
                break;
            case Login:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(2);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    handlerSendMessage("Login", strMessage, 1, httpHandler);
                } else if (strResult.equalsIgnoreCase("success")) {
                    // Login success parses the message text with type Login and then sends an
                    // empty 0; only the fail branch carries text.
                    JsonAnalysisClass.sharedInstance().jsonAnalysisObject(strMessage,HttpResultType.Login);
                    httpHandler.sendEmptyMessage(0);
                }
                break;
            case ModifyPhoneBind:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(2);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    handlerSendMessage("ModifyPhoneBind", strMessage, 1, httpHandler);
                } else if (strResult.equalsIgnoreCase("success")) {
                    httpHandler.sendEmptyMessage(0);
                }
                break;
            // This group uses 3 success, 4 fail with text and 5 no status.
            case RemovePhoneBind:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(5);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    handlerSendMessage("RemoveBindMobileNumber", strMessage, 4, httpHandler);
                } else if (strResult.equalsIgnoreCase("success")) {
                    httpHandler.sendEmptyMessage(3);
                }
                break;
            case GetVerificationCode:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(2);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    handlerSendMessage("GetVerificationCode", strMessage, 1, httpHandler);
                } else if (strResult.equalsIgnoreCase("success")) {
                    httpHandler.sendEmptyMessage(0);
                }
                break;
            case SaveVerificationCode:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(5);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    // Uses the same codes and the same Bundle key, RemoveBindMobileNumber, as
                    // RemovePhoneBind.
                    handlerSendMessage("RemoveBindMobileNumber", strMessage, 4, httpHandler);
                } else if (strResult.equalsIgnoreCase("success")) {
                    httpHandler.sendEmptyMessage(3);
                }
                break;
            case ResetPassword:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(5);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    handlerSendMessage("ResetPassword", strMessage, 4, httpHandler);
                } else if (strResult.equalsIgnoreCase("success")) {
                    httpHandler.sendEmptyMessage(3);
                }
                break;
            // Regist has a fourth outcome: status usernameexist sends 3.
            case Regist:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(2);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    handlerSendMessage("Regist", strMessage, 1, httpHandler);
                } else if (strResult.equalsIgnoreCase("success")) {
                    JsonAnalysisClass.sharedInstance().jsonAnalysisObject(strMessage,HttpResultType.Regist);
                    httpHandler.sendEmptyMessage(0);
                } else if (strResult.equalsIgnoreCase("usernameexist")) {
                    //添加处理用户名存在的消息
                    httpHandler.sendEmptyMessage(3);
                }
                break;
            // Third-party login checks notfound (sends 3) instead of fail, and any other unmatched
            // non-null status sends 2, the same code as a missing status. Its success parse uses
            // type Login, while ThiredRegist below uses Regist.
            case ThiredLogin:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(2);
                } else if (strResult.equalsIgnoreCase("notfound")) {
                    httpHandler.sendEmptyMessage(3);
                } else if (strResult.equalsIgnoreCase("success")) {
                    JsonAnalysisClass.sharedInstance().jsonAnalysisObject(strMessage,HttpResultType.Login);
                    httpHandler.sendEmptyMessage(0);
                } else {
                    httpHandler.sendEmptyMessage(2);
                }
                break;
            case ThiredRegist:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(2);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    handlerSendMessage("ThiredRegist", strMessage, 1, httpHandler);
                } else if (strResult.equalsIgnoreCase("success")) {
                    JsonAnalysisClass.sharedInstance().jsonAnalysisObject(strMessage,HttpResultType.Regist);
                    httpHandler.sendEmptyMessage(0);
                }
                break;
            case BindEmail:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(2);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    handlerSendMessage("BindEmail", strMessage, 1, httpHandler);
                } else if (strResult.equalsIgnoreCase("success")) {
                    httpHandler.sendEmptyMessage(0);
                }
                break;
            case SendVerify:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(2);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    handlerSendMessage("SendVerify", strMessage, 1, httpHandler);
                } else if (strResult.equalsIgnoreCase("success")) {
                    httpHandler.sendEmptyMessage(0);
                }
                break;
            // Fail reads EmailState from the raw reply: 2 sends the text with what 4, any other
            // value what 1, and a missing EmailState throws JSONException, which also ends in what
            // 1. Example: EmailState '2' parses to 2 and gives what 4. Success sends 3 rather than
            // 0, and the Bundle key is BindEmail.
            case RemoveBindEmail:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(2);
                } else if (strResult.equalsIgnoreCase("fail")) {

                    try {
                        int emailState = Integer.parseInt(result.get("EmailState").toString());
                        if (emailState == 2) {
                            handlerSendMessage("BindEmail", strMessage, 4, httpHandler);
                        } else {
                            handlerSendMessage("BindEmail", strMessage, 1, httpHandler);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Tools.debugger(TAG, "JSONException : " + e.getMessage().toString());
                        handlerSendMessage("BindEmail", strMessage, 1, httpHandler);
                    }

                } else if (strResult.equalsIgnoreCase("success")) {
                    httpHandler.sendEmptyMessage(3);
                }
                break;
            case FindPassword:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(5);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    handlerSendMessage("FindPassword", strMessage, 4, httpHandler);
                } else if (strResult.equalsIgnoreCase("success")) {
                    httpHandler.sendEmptyMessage(3);
                }
                break;
            case ThiredBind:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(5);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    handlerSendMessage("ThiredBind", strMessage, 4, httpHandler);
                } else if (strResult.equalsIgnoreCase("success")) {
                    httpHandler.sendEmptyMessage(3);
                }
                break;
            // Any non-null status counts as success: the whole reply object, not the message text,
            // goes to jsonAnalysisJson, then 6 is sent; no status sends 7.
            case GetUserInfo:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(7);
                } else {
                    JsonAnalysisClass.sharedInstance().jsonAnalysisJson(result);
                    httpHandler.sendEmptyMessage(6);
                }
                break;
            case RemoveBindThird:
                if (strResult == null) {
                    httpHandler.sendEmptyMessage(2);
                } else if (strResult.equalsIgnoreCase("fail")) {
                    handlerSendMessage("RemoveBindThird", strMessage, 1, httpHandler);
                } else if (strResult.equalsIgnoreCase("success")) {
                    httpHandler.sendEmptyMessage(0);
                }
                break;
            default:
                break;
        }
        // Runs after every case, default included, so BaseActivity.isClick is cleared once per
        // reply whether or not a message was sent.
        BaseActivity.isClick = false;
    }

    /**
     * 接口请求后传递消息
     *
     * @param {String}   bundleKey
     * @param {String}   message
     * @param {int}      what
     * @param {@Handler} handler
     */
    private void handlerSendMessage(String bundleKey, String message, int what, Handler handler) {
        if (message != null) {
            Message msg = new Message();
            Bundle bundle = new Bundle();
            // The Bundle key names the operation, so the receiver must read the text with that
            // same key.
            bundle.putString(bundleKey, message);
            msg.setData(bundle);
            msg.what = what;
            handler.sendMessage(msg);
        }
    }

    /**
     * Request kinds passed with each call and handed back to handlerHttpSendMeaage to choose the
     * branch. Each constant has a case there; a new constant needs one too, or default sends
     * nothing while isClick is still cleared.
     */
    public enum HttpResultType {
        /** 个性签名 */
        UpDateSign,
        /** 性别 */
        UpDateGender,
        /** 年龄 */
        UpDateAge,
        /** 用户头像 */
        UpDateHeader,
        /** 设置密码 */
        SetPassword,
        /** 登陆 */
        Login,
        /**
         * 更换手机绑定
         */
        ModifyPhoneBind,
        /**
         * 删除绑定手机号
         */
        RemovePhoneBind,
        /**
         * 获取验证码
         */
        GetVerificationCode,
        /**
         * 保存验证码
         */
        SaveVerificationCode,
        /**
         * 重置密码
         */
        ResetPassword,
        /** 普通注册 */
        Regist,
        /**
         * 第三方登录
         */
        ThiredLogin,
        /**
         * 第三方注册
         */
        ThiredRegist,
        /**
         * 绑定邮箱
         */
        BindEmail,
        /**
         * 删除绑定邮箱
         */
        RemoveBindEmail,
        /**
         * 发送验证邮箱
         */
        SendVerify,
        /**
         * 找回密码
         */
        FindPassword,
        /**
         * 绑定第三方
         */
        ThiredBind,
        /**
         * 获取用户信息
         */
        GetUserInfo,
        /**
         * 删除绑定第三方
         */
        RemoveBindThird
    }
}
