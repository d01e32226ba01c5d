/*
 * Checks for an app update by posting empty parameters to the update endpoint and reading the
 * whole JSON reply as an UpdateInfoBean. The caller's callback gets Success with the bean when
 * LatestVersion is above 0, NoDate with null otherwise, and Error with null on a read error or
 * failed request. The manager is a lazily created singleton.
 */
package com.me.topnews.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.UpdateInfoBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.Tools;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class AppSettingManager {
	private final String TAG = "AppSettingManager";
	private static AppSettingManager manager = null;

	/**
	 * Created on the first call and reused afterwards.
	 */
	public static AppSettingManager getInstanceManager() {
		if (manager == null) {
			manager = new AppSettingManager();
		}
		return manager;
	}
	/**
	 * 请求检查更新
	 * @param callBack
	 */
	public void getCheckUpdate(final MyHttpCallBack<UpdateInfoBean> callBack){
		try {
			AsyncHttpClient client = AsnycUtils.getClient();
			client.setConnectTimeout(5000);
			final RequestParams params = new RequestParams();
			client.post(AppApplication.getApp(), "https://api.topnews.example/Misc/updatesoft", AsnycUtils
					.getHeaders(AppApplication.getApp()), params, null,
					new MyJsonHttpResponseHandler(TAG, "getCheckUpdate") {
						@Override
						public void Success(JSONObject response) {
							super.Success(response);
							try {
								Gson gson = new Gson();
								Type type = new TypeToken<UpdateInfoBean>() {
								}.getType();
								UpdateInfoBean updateInfoBean = gson.fromJson(response.toString(), type);
								// A LatestVersion of 0 or below counts as no update.
								if(updateInfoBean!=null && updateInfoBean.LatestVersion>0){
									if (callBack != null) {
										callBack.CallBack(HttpState.Success, updateInfoBean);
									}
								}else{
									if (callBack != null) {
										callBack.CallBack(HttpState.NoDate, null);
									}
								}
								
							} catch (Exception e) {
								e.printStackTrace();
								Tools.debugger(TAG, "getCheckUpdate e : "+ e.getLocalizedMessage());
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}
						}

						@Override
						public void Fail(String message) {
							super.Fail(message);
							// Same here: a callback that throws on Error is called once more with
							// Error.
							try {
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							} catch (Exception e) {
								e.printStackTrace();
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}
	}
}
