/*
 * Loads the user's followed and recommended topics from the server, stamps each with the current
 * user and save time, removes followed-list entries flagged as recommended that the user has
 * hidden, then caches the raw reply, rewrites the local topic table and hands both lists to a
 * two-list callback. A local path reads the same two lists back from the database by save time. A
 * separate request fetches one page of the Ngobrol list. When a callback is given, results reach
 * it as Success, NoDate or Error.
 */
package com.me.topnews.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.NgobrolListBean;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.bean.UnShowTopic;
import com.me.topnews.dao.TopicBeanDao;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.db.TopicDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyHttpCallBackWithTwoList;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.GsonUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.json.JSONObject;

public class TopicManager {

	/**
	 * Shared instance built on the first getInstance call through the no-argument constructor, so
	 * its context stays null.
	 */
	private static TopicManager manager = null;
	protected final String TAG = "TopicManager";
	/**
	 * Created lazily by getClient and reused by later requests from this instance.
	 */
	private AsyncHttpClient client = null;
	private Context context;
	private TopicBeanDao topicBeanDao;

	public TopicManager() {
	}

	public TopicManager(Context context) {
		this.context = context;
	}

	public static TopicManager getInstance() {
		if (manager == null) {
			manager = new TopicManager();
		}
		return manager;
	}

	public AsyncHttpClient getClient() {
		if (client == null) {
			client = AsnycUtils.getClient();
		}
		return client;
	}

	/**
	 * Posts an empty form; the reply's MyTopic array becomes the followed list and RecommentTopic
	 * the recommended list, and a missing key leaves that list null. Exceptions while sending, or
	 * inside the success handler, are reported as Error.
	 */
	public void getMyTopicAndRecomendTopic(final MyHttpCallBackWithTwoList<ArrayList<TopicBean>> callBack) {
		try {
			AsyncHttpClient client = getClient();
			RequestParams params = new RequestParams();
			client.post(AppApplication.getApp(), "https://api.news.example/Topic/getmytopic", AsnycUtils.getHeaders(AppApplication.getApp()), params, null,
					new MyJsonHttpResponseHandler("TopicManager", "getMyTopicAndRecomendTopic") {

						@Override
						public void Success(JSONObject response) {
							super.Success(response);
							try {
								Tools.Info("TopicManager", "getMyTopicAndRecomendTopic :" + response.toString());
								ArrayList<TopicBean> myTopoicList = null;
								ArrayList<TopicBean> myRecomend = null;
								if (response.has("MyTopic")) {
									Type type = new TypeToken<ArrayList<TopicBean>>() {
									}.getType();
									myTopoicList = (new Gson()).fromJson(response.getJSONArray("MyTopic").toString(), type);
									if (myTopoicList != null && myTopoicList.size() > 0) {
										for (TopicBean topicBean : myTopoicList) {
											// Followed topics are marked selected, type 1 and
											// unread; a user id that is not numeric makes parseInt
											// throw, and the whole reply is then reported as
											// Error.
											topicBean.UserId = Integer.parseInt(UserData.getId());
											topicBean.SaveTime = SystemUtil.getCurrentSecond();
											topicBean.IsSelected = true;
											topicBean.TopicType = 1;
											topicBean.IsRead = false;
										}
									}
								}
								if (response.has("RecommentTopic")) {
									Type type = new TypeToken<ArrayList<TopicBean>>() {
									}.getType();
									myRecomend = (new Gson()).fromJson(response.getJSONArray("RecommentTopic").toString(), type);
									if (myRecomend != null && myRecomend.size() > 0) {
										for (TopicBean topicBean : myRecomend) {
											topicBean.UserId = Integer.parseInt(UserData.getId());
											topicBean.SaveTime = SystemUtil.getCurrentSecond();
											// Recommended topics are unselected, type 0, with
											// IsTopicRecommend set to 0.
											topicBean.IsSelected = false;
											topicBean.TopicType = 0;
											topicBean.IsRead = false;
											topicBean.IsTopicRecommend = 0;
										}
									}
								}
								// Drop recommended, not followed topics that the user has hidden
								if (myTopoicList!=null&&myTopoicList.size()>0){
									// Removing through the list iterator lets entries be dropped
									// during the walk without a ConcurrentModificationException.
									ListIterator<TopicBean> topicBeanListIterator = myTopoicList.listIterator();
									int userId = UserData.getIntId();
									while (topicBeanListIterator.hasNext()){
										TopicBean next = topicBeanListIterator.next();
										if (next.IsTopicRecommend==1&&!next.IsConcern){
											// The lookup key is the detail id followed by the user
											// id as text, for example detail id 12 and user 5 give
											// "125".
											List<UnShowTopic> unShowTopicByHotId = NewsDBHelper.getInstance().getUnShowTopicByHotId(""+next.TopicTypeDetailId+userId);
											if (unShowTopicByHotId!=null&&unShowTopicByHotId.size()>0){
												topicBeanListIterator.remove();
											}
										}
									}
								}
								// At least one non-empty list means Success. The cache keeps the
								// unfiltered reply under a key built from the user name, while the
								// database gets the filtered lists before the callback runs.
								if ((myRecomend != null && myRecomend.size() > 0) || ((myTopoicList != null) && myTopoicList.size() > 0)) {
									CacheUtils.putString(AppApplication.getApp(), "TopicListCache" + UserData.getName(), response.toString());
									saveTopicBean(myTopoicList, myRecomend);
									if (callBack != null) {
										callBack.CallBack(HttpState.Success, myTopoicList, myRecomend);
									}
								} else {
									if (callBack != null) {
										// Both lists are absent or empty, so NoDate is sent with
										// null lists and neither the cache nor the database is
										// touched.
										callBack.CallBack(HttpState.NoDate, null, null);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								MyATLog(e.toString());
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null, null);
								}
							}
						}

						@Override
						public void Fail(String message) {
							super.Fail(message);
							if (callBack != null) {
								callBack.CallBack(HttpState.Error, null, null);
							}
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
			MyATLog(e.toString());
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null, null);
			}
		}
	}

	private void MyATLog(String string) {
		Tools.Info(TAG, string);
	}

	/**
	 * Reads both lists for the given save time from the topic database with no network call;
	 * Success when either list has entries, otherwise NoDate, and a database exception becomes
	 * Error.
	 */
	public void getTopicListFromLocal(final int saveTime, MyHttpCallBackWithTwoList<List<TopicBean>> callBack) {
		try {
			List<TopicBean> myTopicList = TopicDBHelper.getInstance().getMyTopicList(saveTime);
			List<TopicBean> recommendTopicList = TopicDBHelper.getInstance().getRecommendTopicList(saveTime);
			if (myTopicList != null) {
				MyATLog("getTopicListFromLocal myTopicList.toString():" + myTopicList.toString());
			}
			if (recommendTopicList != null) {
				MyATLog("getTopicListFromLocal recommendTopicList.toString():" + recommendTopicList.toString());
			}
			if ((myTopicList != null && myTopicList.size() > 0) || (recommendTopicList != null && recommendTopicList.size() > 0)) {
				if (callBack != null) {
					callBack.CallBack(HttpState.Success, myTopicList, recommendTopicList);
				}
			} else {
				if (callBack != null) {
					callBack.CallBack(HttpState.NoDate, null, null);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyATLog(e.toString());
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null, null);
			}
		}
	}

	/**
	 * Every stored topic is deleted first, so afterwards the table holds only these two lists,
	 * followed ones written before recommended ones.
	 */
	public void saveTopicBean(ArrayList<TopicBean> myTopicList, ArrayList<TopicBean> reComendList) {
		TopicDBHelper.getInstance().deleteAllTopic();
		TopicDBHelper.getInstance().saveTopicList(myTopicList);
		TopicDBHelper.getInstance().saveTopicList(reComendList);
	}

	public void getNgobrolList(final MyHttpCallBack<NgobrolListBean> callBack, int page, int count, int type) {
		AsyncHttpClient client = getClient();
		RequestParams params = new RequestParams();
		params.add("pageindex", "" + page);
		params.add("count", "" + count);
		params.add("type", "" + type);
		client.post(AppApplication.getApp(), "https://api.news.example/Ngobrol/getngobrollist", AsnycUtils.getHeaders(AppApplication.getApp()), params, null,
				new MyJsonHttpResponseHandler(this.getClass().getSimpleName(), "getNgobrolList") {

					@Override
					public void Fail(String message) {
						super.Fail(message);
						if (callBack != null) {
							callBack.CallBack(HttpState.Error, null);
						}
					}

					@Override
					public void Success(JSONObject response) {
						super.Success(response);
						// Without a callback the reply is never parsed; a null parse result is
						// reported as NoDate.
						if (callBack != null) {
							NgobrolListBean data = GsonUtils.getModleByGson(response.toString(), NgobrolListBean.class);
							if (data != null) {
								callBack.CallBack(HttpState.Success, data);
							} else {
								callBack.CallBack(HttpState.NoDate, data);
							}
						}
					}
				});
	}

}
