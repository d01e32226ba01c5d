/*
 * Sends profile POST requests and turns each JSON reply into an android Message on one shared
 * Handler. postRequest builds form parameters and posts them; a parsed reply goes to parseResult,
 * which pulls a result string and an optional message from alternative key spellings. handleResult
 * then maps the request type and result to a numeric what code, optionally with the message in a
 * Bundle. The response handler's onFinally also calls dispatch with all nulls, which sends the
 * type's "no result" code. setHandler must be called before a reply arrives for any type that
 * handleResult acts on, because the handler is used without a null check.
 */
package com.me.module.main.profile.personal.http;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.me.common.util.HttpClientHelper;

import me.norvano.cpframe.ui.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.handler.JsonResponseHandler;

public class HttpResultLogic {

    /**
     * Only UpDateHeader, SetPassword, BindEmail, SendVerify, RemoveBindEmail and FindPassword have
     * cases in handleResult; the other values fall to default and send nothing.
     */
    public enum HttpResultType {
       UpDateSign,UpDateGender,UpDateAge,UpDateHeader,SetPassword,ModifyPhoneBind,RemovePhoneBind,BindEmail,RemoveBindEmail,SendVerify,FindPassword
    }

    private void sendResultMessage(String tag, String message,
                                         int status, Handler handler) {
        // When message is null nothing is sent at all, so a SetPassword reply of "success" without
        // a message produces no Message.
        if (message != null) {
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString(tag, message);
            msg.setData(data);
            msg.what = status;
            handler.sendMessage(msg);
        }
    }

    private Handler handler;

	/**
	 * The what codes per type are: null result 2, "fail" 1, "success" 0 for UpDateHeader,
	 * SetPassword, BindEmail and SendVerify. RemoveBindEmail uses 2, 1 or 4 on fail, and 3.
	 * FindPassword uses 5, 4 and 3. A result matching neither string is ignored.
	 */
	private void handleResult(String result, JSONObject json, String errorMessage, HttpResultType type) {
		switch (type) {
		case UpDateHeader:
            if (result == null) {
                handler.sendEmptyMessage(2);
            } else if (result.equalsIgnoreCase("fail")) {
                handler.sendEmptyMessage(1);
            } else if (result.equalsIgnoreCase("success")) {
                handler.sendEmptyMessage(0);
            }
			break;
        case SetPassword:
            if (result == null) {
                handler.sendEmptyMessage(2);
            } else if (result.equalsIgnoreCase("fail")) {
                sendResultMessage("SetPassword", errorMessage, 1, handler);
            } else if (result.equalsIgnoreCase("success")) {
                sendResultMessage("SetPassword", errorMessage, 0, handler);
            }
            break;
        case BindEmail:
            if (result == null) {
                handler.sendEmptyMessage(2);
            } else if (result.equalsIgnoreCase("fail")) {
                sendResultMessage("BindEmail", errorMessage, 1, handler);
            } else if (result.equalsIgnoreCase("success")) {
                handler.sendEmptyMessage(0);
            }
            break;
        case SendVerify:
            if (result == null) {
                handler.sendEmptyMessage(2);
            } else if (result.equalsIgnoreCase("fail")) {
                sendResultMessage("SendVerify", errorMessage, 1, handler);
            } else if (result.equalsIgnoreCase("success")) {
                handler.sendEmptyMessage(0);
            }
            break;
        case RemoveBindEmail:
            if (result == null) {
                handler.sendEmptyMessage(2);
            } else if (result.equalsIgnoreCase("fail")) {
                try {
                    // On a failed unbind, an EmailState of 2 yields code 4 and any other value
                    // yields 1. A missing key raises JSONException, which also falls back to code
                    // 1. The Bundle key is "BindEmail" here, not "RemoveBindEmail".
                    int state = Integer.parseInt(json.get("EmailState").toString());
                    if (state == 2) {
                        sendResultMessage("BindEmail", errorMessage, 4, handler);
                    } else {
                        sendResultMessage("BindEmail", errorMessage, 1, handler);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    sendResultMessage("BindEmail", errorMessage, 1, handler);
                }
            } else if (result.equalsIgnoreCase("success")) {
                handler.sendEmptyMessage(3);
            }
            break;
		case FindPassword:
			if (result == null) {
                handler.sendEmptyMessage(5);
            } else if (result.equalsIgnoreCase("fail")) {
                sendResultMessage("FindPassword", errorMessage, 4, handler);
            } else if (result.equalsIgnoreCase("success")) {
                handler.sendEmptyMessage(3);
            }
			break;
		default:
			break;
		}
	}

	/**
	 * A null json leaves result null, so handleResult sends the type's "no result" code. A
	 * getString failure also leaves the field null instead of aborting.
	 */
	public void parseResult(JSONObject json, HttpResultType type) {
		String result = null;
        String message = null;
		if (json != null) {
			// Only the first key present is read, in the order Reslut, Result, result, Ok; for
			// example a reply holding both Result and Ok yields Result's value.
			if (json.has("Reslut")) {
				try {
					result = json.getString("Reslut");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (json.has("Result")) {
				try {
					result = json.getString("Result");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else if(json.has("result")) {
				try {
					result = json.getString("result");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else if(json.has("Ok")) {
				try {
					result = json.getString("Ok");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			// "message" takes precedence over "Message"; if neither exists, message stays null.
			if (json.has("message")) {
				try {
					message = json.getString("message");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (json.has("Message")) {
				try {
					message = json.getString("Message");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
		this.handleResult(result, json, message, type);
	}

	public void setHandler(Handler theHandler) {
		this.handler = theHandler;
	}
    /**
     * Posts the named values to url and reports the result to the handler.
     */
	public com.loopj.android.http.AsyncHttpClient postRequest(String[] names, String[] values, String url, final HttpResultType type) {
		// names and values are parallel arrays: names[i] is paired with values[i]. values must be
		// at least as long as names, and any extra values are ignored.
		com.loopj.android.http.AsyncHttpClient client = HttpClientHelper.getClient();
		RequestParams params = new RequestParams();
		int i=0;
		for(String name: names) {
			params.put(name, values[i]);
			i++;
		}
		client.post(BaseApplication.getContext(), url, HttpClientHelper.getCommonHeaders(BaseApplication.getContext()), params, null, new JsonResponseHandler
				(url, "SyncHttp") {
			 @Override
	            public void onObjectSuccess(JSONObject json) {
				 parseResult(json, type);
	        }
            @Override
            public void onFinally(String msg) {
            	// Routes through the static dispatch with null result, json and message, so
            	// handleResult takes each type's null branch.
            	dispatch(HttpResultLogic.this, null, null, null, type);
            }
		});
		return client;
	}
	/**
	 * A non-null result is compared against "fail" and "success".
	 */
	static void dispatch(HttpResultLogic logic, String result, 
            JSONObject json, String message, HttpResultType type) {
     logic.handleResult(result, json, message, type);
 }

}
