/*
 * Sends the app's user-related HTTP requests through the shared async client: feedback with
 * attached images, third-party login sync, feedback history and crash-log upload. Each public
 * method builds RequestParams and sends them with the common headers. An anonymous
 * MyJsonHttpResponseHandler then turns the JSON reply into an HttpState for the caller's
 * MyHttpCallBack, skipped when that callback is null. A private chain of postAsyncHttpForObjects,
 * requestSuccess and resultCodeSuccess offers a generic post whose reply keys are read under
 * several spellings. requestCodeFail is the shared Error outlet, and instances come from a lazily
 * created singleton.
 */
package com.me.topnews.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.MessageBean;
import com.me.topnews.bean.UserBean;
import com.me.topnews.db.CrashInfoDBManagerHelper;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.ImageItem;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutUserPartManage {
	private final String TAG = "AboutUserPartManage";
	private static AboutUserPartManage manager = null;

	/**
	 * Creates the instance on the first call and returns that same one afterwards.
	 */
	public static AboutUserPartManage getInstanceManager() {
		if (manager == null) {
			manager = new AboutUserPartManage();
		}
		return manager;
	}

	/**
	 * Returns the client that carries the post, or null when building or sending threw, in which
	 * case the callback has already been given Error with an empty message; otherwise the outcome
	 * arrives later through the handler.
	 */
	public AsyncHttpClient sendFeedbackRequest(String content, String useremail, final ArrayList<String> filePaths,
											   final MyHttpCallBack<String> callBack) {
		try {
			AsyncHttpClient client = AsnycUtils.getClient();
			client.setConnectTimeout(5000);

			final RequestParams params = new RequestParams();
			params.put("content", content);
			params.put("useremail", useremail);
			// Images are numbered from 1 in list order, so three paths are sent as pic1, pic2 and
			// pic3; a null filePaths throws in the loop and ends in the outer catch.
			int picNumber = 1;
			for (int i = 0, size = filePaths.size(); i < size; i++) {
				String filePath = filePaths.get(i);

				InputStream is = ImageItem.getInputStream(filePath);
				params.put("pic" + picNumber, is);
				picNumber++;
			}
			Tools.debugger(TAG, "sendFeedbackRequest : " + params.toString());
			client.post(AppApplication.getApp(), "https://api.topnews.example/User/adduserfeedbackmessage", AsnycUtils.getHeaders(AppApplication.getApp()),
					params, null, new MyJsonHttpResponseHandler(TAG,
							"sendFeedbackRequest") {
						@Override
						public void Success(JSONObject response) {
							super.Success(response);
							try {
								// The reply decides the state: Result equal to "success", matched
								// by case, gives Success with an empty string; any other Result
								// gives Error with the Message text, or an empty string when there
								// is none; a reply without Result also gives Error.
								if (response.has("Result")) {
									if (response.get("Result").equals("success")) {
										if (callBack != null) {
											callBack.CallBack(HttpState.Success, "");
										}
									} else {
										if (response.has("Message")) {
											if (callBack != null) {
												callBack.CallBack(HttpState.Error, response.get("Message").toString());
											}
										} else {
											if (callBack != null) {
												callBack.CallBack(HttpState.Error, "");
											}
										}
									}
								} else {
									if (callBack != null) {
										callBack.CallBack(HttpState.Error, "");
									}
								}
							} catch (Exception e) {
								// An exception while reading the reply is still reported to the
								// callback as Error with an empty message.
								e.printStackTrace();
								requestCodeFail(callBack, "");
							}
						}

						@Override
						public void Fail(String message) {
							super.Fail(message);
							// A failed request also ends as Error with an empty message, so the
							// callback sees the same state for transport and server failures.
							requestCodeFail(callBack, "");
						}
					});
			return client;
		} catch (Exception e) {
			e.printStackTrace();
			requestCodeFail(callBack, "");
		}
		return null;
	}

	/**
	 * Sends the profile of a user signed in through a third party for the server to check; there
	 * is no callback, and when the post fails or Result is not "success" this method changes
	 * nothing beyond printing stack traces.
	 */
	public void updateThiredUserInfo(final UserBean userBean, final int logintype) {
		try {
			AsyncHttpClient client = AsnycUtils.getClient();
			client.setConnectTimeout(5000);

			final RequestParams params = new RequestParams();
			params.put("loginid", userBean.UserId);
			params.put("token", userBean.token);
			params.put("logintype", logintype);
			params.put("thirdname", userBean.UserName);
			params.put("avatarurl", userBean.UserPic);
			params.put("birthday", userBean.Birthday);
			params.put("usersex", userBean.Sex);

			Tools.debugger(TAG, "updateThiredUserInfo : loginid=" + userBean.UserId + ", logintype=" + logintype);
			client.post(AppApplication.getApp(), "https://api.topnews.example/User/checkthirdlogin", AsnycUtils.getHeaders(AppApplication
					.getApp()), params, null, new MyJsonHttpResponseHandler(TAG,"updateThiredUserInfo") {
				@Override
				public void Success(JSONObject response) {
					super.Success(response);
					try {
						if (response.has("Result")) {
							if (response.get("Result").equals("success")) {
								// On success the Message value is parsed as the server's UserBean,
								// which then replaces the stored user in the database, in UserData
								// and in the saved id and name, in that order.
								Gson gson = new Gson();
								UserBean userbean = gson.fromJson(response.getString("Message").toString(),
										UserBean.class);
								TopNewsDBHelper.getInstance(AppApplication.getApp()).savaUserInfo(userbean);
								UserData.GetInstance(AppApplication.getApp()).setUserBaseInfo(userbean);
								ConfigManager.setUserId(AppApplication.getApp(), userbean.UserId);
								ConfigManager.setUserLoginUserName(AppApplication.getApp(), userbean.UserName);
								// Unlike the lines above, this row update takes id, token and name
								// from the userBean that was sent, not from the parsed reply,
								// together with the logintype argument.
								TopNewsDBHelper.getInstance(AppApplication.getApp()).updateSomeUserInfo(
										userBean.getUserId(), logintype, userBean.getToken(), userBean.getUserName());
								Interfaces.sharedInstance().startUpdateNotify();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void Fail(String message) {
					super.Fail(message);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// send a post request to url
	private AsyncHttpClient postAsyncHttpForObjects(RequestParams params,
													String webSite, final int requestType, final MyHttpCallBack<String> callBack) {
		// Unlike the public methods this one sets no connect timeout, and it returns the client
		// even if the post threw, after the callback has been given Error.
		AsyncHttpClient asyncHttpClient = AsnycUtils.getClient();
		try {
			asyncHttpClient.post(AppApplication.getApp(), webSite, AsnycUtils
					.getHeaders(AppApplication.getApp()), params, null,
					new MyJsonHttpResponseHandler(TAG,"postAsyncHttpForObjects") {
						@Override
						public void Success(final JSONObject response) {
							super.Success(response);
							try {
								// Any exception while the reply is mapped, including one thrown by
								// the callback itself, ends in a further Error call with an empty
								// message.
								requestSuccess(response, requestType, callBack);
							} catch (Exception e) {
								e.printStackTrace();
								Tools.debugger(TAG, " e : " + e.getLocalizedMessage());
								requestCodeFail(callBack, "");
							}
						}

						@Override
						public void Fail(String strMsg) {
							super.Fail(strMsg);
							requestCodeFail(callBack, "");
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
			requestCodeFail(callBack, "");
		}
		return asyncHttpClient;
	}

	/**
	 * Pulls a result and a message from the reply, trying result keys "Reslut", "Result", "result"
	 * and "Ok" in that order, and message keys "message" then "Message"; the first key present
	 * wins and a value that fails to read stays null. For {"Result":"fail","Message":"x"} it
	 * passes "fail" and "x" on.
	 */
	private void requestSuccess(JSONObject response, int requestType, MyHttpCallBack<String> callBack) {
		String strResult = null;
		String strMessage = null;
		if (response != null) {
			if (response.has("Reslut")) {
				try {
					strResult = response.getString("Reslut");
				} catch (JSONException e) {
					e.printStackTrace();
					Tools.debugger(TAG, "Reslut结果：" + e.getLocalizedMessage());
				}
			} else if (response.has("Result")) {
				try {
					strResult = response.getString("Result");
				} catch (JSONException e) {
					e.printStackTrace();
					Tools.debugger(TAG, "Result结果：" + e.getLocalizedMessage());
				}
			} else if (response.has("result")) {
				try {
					strResult = response.getString("result");
				} catch (JSONException e) {
					e.printStackTrace();
					Tools.debugger(TAG, "result：" + e.getLocalizedMessage());
				}
			} else if (response.has("Ok")) {
				try {
					strResult = response.getString("Ok");
				} catch (JSONException e) {
					e.printStackTrace();
					Tools.debugger(TAG, "Ok：" + e.getLocalizedMessage());
				}
			} else {
				strResult = null;
			}
			if (response.has("message")) {
				try {
					strMessage = response.getString("message");
				} catch (JSONException e) {
					e.printStackTrace();
					Tools.debugger(TAG, "m信息：" + e.getLocalizedMessage());
				}
			} else if (response.has("Message")) {
				try {
					strMessage = response.getString("Message");
				} catch (JSONException e) {
					e.printStackTrace();
					Tools.debugger(TAG, "M信息：" + e.getLocalizedMessage());
				}
			} else {
				strMessage = null;
			}
		}
		// Called even for a null response, which arrives with both strings null and so takes the
		// null-result branch.
		resultCodeSuccess(response, strResult, strMessage, requestType,
				callBack);
	}

	/**
	 * 请求网络失败或者异常
	 */
	private void requestCodeFail(MyHttpCallBack<String> callBack,
								 String message) {
		if (callBack != null) {
			callBack.CallBack(HttpState.Error, message);
		}
	}

	/**
	 * Maps the parsed result to a callback by request type. Only type 0 is handled: a null result
	 * gives Error with an empty message, and "fail" in any letter case gives Error with
	 * strMessage, which may be null. Any other result, and every other type, makes no callback
	 * here.
	 */
	private void resultCodeSuccess(JSONObject response, String strResult,
								   String strMessage, int requestType, MyHttpCallBack<String> callBack) {
		switch (requestType) {
		case 0:
			if (strResult == null) {
				requestCodeFail(callBack, "");
			} else if (strResult.equalsIgnoreCase("fail")) {
				requestCodeFail(callBack, strMessage);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Fetches the user's feedback thread with a GET that carries no parameters and returns the
	 * client at once; the list arrives through the callback.
	 */
	public AsyncHttpClient getFeedbackDetailRequest(
			final MyHttpCallBack<List<MessageBean>> callBack) {
		AsyncHttpClient client = AsnycUtils.getClient();
		client.setConnectTimeout(5000);
		client.get(AppApplication.getApp(), "https://api.topnews.example/User/getuserfeedbackdetail", AsnycUtils.getHeaders(AppApplication.getApp()),
				null, new MyJsonHttpResponseHandler(TAG,
						"getFeedbackDetailRequest") {
					@Override
					public void Success(JSONObject response) {
						super.Success(response);
						try {
							// A non-empty UserFeedBacks array gives Success with the parsed list;
							// an empty array or a missing key gives NoDate with null, and a read
							// error or failed request gives Error with null.
							if (response.has("UserFeedBacks")) {
								Gson gson = new Gson();
								Type type = new TypeToken<List<MessageBean>>() {
								}.getType();
								ArrayList<MessageBean> messageList = gson
										.fromJson(response.getJSONArray(
												"UserFeedBacks").toString(),
												type);
								Tools.debugger(TAG, "messageList size : "
										+ messageList.size());
								if (messageList != null && messageList.size() > 0) {
									if (callBack != null) {
										callBack.CallBack(HttpState.Success,
												messageList);
									}
								} else {
									if (callBack != null) {
										callBack.CallBack(HttpState.NoDate,
												null);
									}
								}
							} else {
								if (callBack != null) {
									callBack.CallBack(HttpState.NoDate, null);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
							if (callBack != null) {
								callBack.CallBack(HttpState.Error, null);
							}
						}
					}

					@Override
					public void Fail(String message) {
						super.Fail(message);
						if (callBack != null) {
							callBack.CallBack(HttpState.Error, null);
						}
					}
				});
		return client;
	}
	
		/**
		 * Posts collected crash text; the reply is used only to clear the crash store, and nothing
		 * is reported back to the caller.
		 */
		public AsyncHttpClient submitCrashInfo(final String logcontext) {
			AsyncHttpClient client = AsnycUtils.getClient();
			client.setConnectTimeout(5000);
			final RequestParams params = new RequestParams();
			params.put("logcontext", logcontext);
			client.post(AppApplication.getApp(), "https://api.topnews.example/User/usercollapselog",
					AsnycUtils.getHeaders(AppApplication.getApp()), params, null,
					new MyJsonHttpResponseHandler(TAG, "submitCrashInfo") {

						@Override
						public void Success(JSONObject response) {
							super.Success(response);
							try {
								// When message is "success", every row in the crash table is
								// deleted, not just the text sent here; any other reply or a
								// failed request leaves the rows in place.
								if(response.has("message") && response.get("message").equals("success")){
									//上传crash 成功删除对应错误日志
									CrashInfoDBManagerHelper.getInstance(AppApplication.getApp()).DeleteAll();
								}
							}catch (Exception e) {
								e.printStackTrace();
							}
						}

						@Override
						public void Fail(String message) {
							super.Fail(message);
						}

					});

			return client;
		}
}
