/*
 * Fetches one page of events from the server and mirrors it into the local event table.
 * getEventList posts the paging arguments, parses the EventPageList array with Gson and reports
 * the outcome through the caller's callback. It then calls saveToDataBase, which stamps each item
 * with the current time and user id before storing it. Page 0 clears the stored events when it
 * comes back empty and replaces them on an upward query.
 */
package com.me.topnews.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.EventEntity;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EventManager {
	/**
	 * Created lazily on the first getInstance call and shared afterwards; the class keeps no other
	 * state.
	 */
	public static EventManager eventManager = null;

	public static EventManager getInstance() {
		if (eventManager == null) {
			eventManager = new EventManager();
		}
		return eventManager;
	}

	public void getEventList(final boolean isupquery, final int eventpageid, final MyHttpCallBack<ArrayList<EventEntity>> callBack) {
		try {
			AsyncHttpClient httpClient = AsnycUtils.getClient();
			RequestParams params = new RequestParams();
			// The server receives the direction flag as 1 or 0, a page size of 20 on every call,
			// and eventpageid as its decimal string.
			params.add("isupquery", isupquery ? "1" : "0");
			params.add("count", "20");
			params.add("eventpageid", eventpageid + "");

			httpClient.post(
					com.me.topnews.app.AppApplication.getApp(),
					"https://ai.newsfeed.example/Eventpage/geteventpagelist",
					AsnycUtils.getHeaders(com.me.topnews.app.AppApplication.getApp()),
					params,
					null,
					new MyJsonHttpResponseHandler("EventManager", "getEventList") {

						@Override
						public void Success(JSONObject json) {
							super.Success(json);
							// Set just before the success callback. If the callback or the
							// database work after it throws, the catch below then does not report
							// Error on top of Success.
							boolean notified = false;
							try {
								ArrayList<EventEntity> items = null;
								if (null == json || !json.has("EventPageList")) {
									if (null != callBack)
										callBack.CallBack(HttpState.NoDate, null);
									return;
								}
								Type type = new TypeToken<List<EventEntity>>() {
								}.getType();
								Gson gson = new Gson();
								items = gson.fromJson(json.getJSONArray("EventPageList").toString(), type);
								if (null == items || 0 >= items.size()){
									// An empty reply to page 0 clears the cached events before
									// NoDate is reported. An empty reply to any later page leaves
									// the cache untouched.
									if(eventpageid == 0){
										NewsDBHelper.getInstance(AppApplication.getApp()).eventNewsDeletaAll();
									}
									if (null != callBack)
										callBack.CallBack(HttpState.NoDate, null);
									return;
								}
								notified = true;
								if (null != callBack)
									callBack.CallBack(HttpState.Success, items);
								// Clearing runs after the callback and before saving. An upward
								// query for page 0 therefore replaces the table with this page,
								// while other pages are added to what is stored.
								if(isupquery && eventpageid == 0){
									NewsDBHelper.getInstance(AppApplication.getApp()).eventNewsDeletaAll();
								}
								// The callback already holds this same list, so the SaveTime and
								// UserId values set here also appear on the objects the caller
								// received.
								saveToDataBase(items);
							} catch (Exception e) {
								e.printStackTrace();
								MyLog(e.toString());
								if (!notified && null != callBack)
									callBack.CallBack(HttpState.Error, null);
							}
						}

						@Override
						public void Fail(String errorMessage) {
							super.Fail(errorMessage);

							if (null != callBack) {
								callBack.CallBack(HttpState.Error, null);
							}

						}

					});
		} catch (Exception e) {
			// A failure while building the request is only logged, and the callback is not
			// invoked.
			e.printStackTrace();
			MyLog(e.toString());
		}
	}

	private void saveToDataBase(ArrayList<EventEntity> newLists) {
		// One timestamp in seconds and one user id are shared by the whole batch.
		int systemTime = SystemUtil.getCurrentSecond();
		int UserId = UserData.getIntId();
		for (EventEntity item : newLists) {
			item.SaveTime = systemTime;
			item.UserId = UserId;
		}
		NewsDBHelper.getInstance(AppApplication.getApp()).saveEventNewsList(newLists);
	}

	public void MyLog(String info) {
		Tools.Info(getClass().getSimpleName(), info);
	}
}
