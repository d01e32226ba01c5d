/*
 * Downloads the user's channel list from the server. On a non-empty result it records that
 * channels were fetched, passes them to NorvanoChannelManager, tags them with the current user id
 * and stores them through UserCHannelDbHelper, all before notifying the caller.
 * channelManagerGetAllChannel returns the loopj request handle, or null when issuing the request
 * threw.
 */
package com.me.topnews.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.ChannelBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.UserCHannelDbHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.NewsFragmentUtils;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class InitUserDefaultChannel {
	private static final String TAG = "InitUserDefaultChannel";
	/**
	 * Created lazily by getINstance and reused afterwards. The public constructor still allows
	 * separate instances, each taking the application context.
	 */
	private static InitUserDefaultChannel initUserDefaultChannel = null;
	private Context context = null;

	public InitUserDefaultChannel() {
		context = AppApplication.getApp();
	}

	public static InitUserDefaultChannel getINstance() {
		if (initUserDefaultChannel != null) {
			return initUserDefaultChannel;
		} else {
			initUserDefaultChannel = new InitUserDefaultChannel();
			return initUserDefaultChannel;
		}

	}

	public RequestHandle channelManagerGetAllChannel(final MyHttpCallBack<List<ChannelBean>> callBack) {
		RequestHandle requestHandle=null;
		try {
			String url = "https://ai.newsfeed.example/Channel/getmychannels";
			AsyncHttpClient httpClient = AsnycUtils.getClient();
			RequestParams params = new RequestParams();

			// No form parameters are sent; the request carries only the URL and the headers from
			// AsnycUtils.getHeaders.
			requestHandle=httpClient.post(com.me.topnews.app.AppApplication.getApp(), url, AsnycUtils.getHeaders(com.me.topnews.app.AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(
					"InitUserDefaultChannel", "channelManagerGetAllChannel") {// 请求回调的网络路径，请求代码位置的类文件名+方法名

						@Override
						public void Success(JSONObject json) {
							super.Success(json);
							Tools.debugger(TAG, "channelManagerGetAllChannel response : " + json.toString());
							try {
								if (json.has("UserChannelItems")) {
									List<ChannelBean> items = null;
									Type type = new TypeToken<List<ChannelBean>>() {
									}.getType();
									Gson gson = new Gson();
									items = gson.fromJson(json.getJSONArray("UserChannelItems").toString(), type);

									// successData finishes its persistence before the Success
									// callback, so a caller reacting to Success can read the saved
									// channels.
									if (items != null && items.size() > 0) {
										successData(items);
										if (callBack != null) {
											callBack.CallBack(HttpState.Success, items);
										}
									} else {
										// 空数据处理
										if (callBack != null) {
											callBack.CallBack(HttpState.NoDate, null);
										}
									}
								} else {
									// A reply without UserChannelItems is reported as Error, not
									// NoDate. Only a present but empty array gives NoDate.
									if (callBack != null) {
										callBack.CallBack(HttpState.Error, null);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								Tools.debugger(TAG, "Success Exception : " + e.getMessage().toString());
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}
						}

						@Override
						public void Fail(String errorMessage) {
							super.Fail(errorMessage);
							if (callBack != null) {
								callBack.CallBack(HttpState.Error, null);
							}
						}

					});
		} catch (Exception e) {
			// Unlike EventManager, a failure while issuing the request still reaches the callback
			// as Error. The method then returns null.
			e.printStackTrace();
			Tools.debugger(TAG, "channelManagerGetAllChannel Exception : " + e.getMessage().toString());
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}
		return requestHandle;

	}

	private void successData(List<ChannelBean> items) {
		// The fetched flag is set first. NorvanoChannelManager then receives the list as parsed,
		// before any user ids are applied.
		ConfigManager.setBooleanValue(AppApplication.getApp(), Constants.HASGETCHANNELBACKFORMNET, true);
		NorvanoChannelManager.getNorvanoChannelManager().UpdateCHannel(items, false);
		// Reassigning items changes only this local parameter. The list that Success passes to the
		// callback is the one Gson produced, and only the database receives the list returned by
		// setChannelBeanUserId.
		items = NewsFragmentUtils.setChannelBeanUserId(UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId, items);
		Tools.debugger(TAG, "successData allChannels:" + items.toString());
		UserCHannelDbHelper.getInstance().saveAllChannel(items);
	}
}
