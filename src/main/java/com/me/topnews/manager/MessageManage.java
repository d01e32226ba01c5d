/*
 * Fetches the message box over HTTP and keeps related state in the local cache. getMessageBoxLists
 * picks the reply or notification endpoint by message type and parses the returned items. Before
 * handing them to the callback, it records a boundary message id and per-user follow flags through
 * arrangeGetMessageIdMin, and getMessageIdMin later reads that id back. setMessageBoxRoot writes
 * two visibility flags from server counts, which getShowSideMessageRoot and getShowMessageBoxRoot
 * read. Cache keys are built with TopicStateKey and id 0, except the per-user follow flags.
 */
package com.me.topnews.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.MessageBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONObject;

public class MessageManage {

	/**
	 * Lazily created single instance; getInstanceManager builds it on the first call and returns
	 * the same object afterwards.
	 */
	private static MessageManage manager = null;
	private final String TAG = "MessageManage";
	public static MessageManage getInstanceManager(){
		if(manager == null){
			manager = new MessageManage();
		}
		return manager;
	}
	
	/**<pre>
	 * messageType 6: 留言回复我的; 其他: 系统通知
	 * pagesize    查询条数
	 * </pre>
	 */
	public AsyncHttpClient getMessageBoxLists(final int messageType, int pagesize, int isupquery, int messageid, final MyHttpCallBack<ArrayList<MessageBean>> callBack){
		// Stays null if getClient throws, so the caller can get null back after the callback has
		// already been told Error.
		AsyncHttpClient client = null;
		String httpSite;
		// Only type 6 goes to the reply endpoint; every other value, including 0 or negative, uses
		// the notification endpoint and later the notification cache key.
		if(messageType == 6){
			httpSite = "https://news-api.example/Message/getmessage"; //留言回复我的
		}
		else{
			httpSite = "https://news-api.example/Message/getnotification"; //系统通知
		}
		try {
			client = AsnycUtils.getClient();
			client.setConnectTimeout(5 * 1000);

			RequestParams params = new RequestParams();
			params.put("count", pagesize);
			params.put("isupquery", isupquery);
			params.put("messageid", messageid);
			Tools.debugger(TAG, httpSite + ",getMessageBoxLists : " + params.toString());
			// The post is asynchronous, so this method returns the client before Success or Fail
			// runs on the handler.
			client.post(AppApplication.getApp(), httpSite, AsnycUtils.getHeaders(AppApplication.getApp()), params,  null, new MyJsonHttpResponseHandler(TAG, "getMessageBoxLists") {

				@Override
				public void Success(JSONObject response) {
					super.Success(response);
					try {
						// A missing UserdynamicItems key is reported as NoDate, but a present
						// empty array is reported as Success with an empty list.
						if (response.has("UserdynamicItems")) {
							Gson gson = new Gson();
							Type type = new TypeToken<List<MessageBean>>() {
							}.getType();
							ArrayList<MessageBean> messageList = gson.fromJson(response.getJSONArray("UserdynamicItems").toString(), type);
							Tools.debugger(TAG, "messageList size : " + messageList.size());
							// Cache writes happen before the callback, so a callback that calls
							// getMessageIdMin already sees the value from this page.
							arrangeGetMessageIdMin(messageType, messageList);
							if (callBack != null) {
								callBack.CallBack(HttpState.Success, messageList);
							}
						} else {
							/***没有数据处理**/
							if (callBack != null) {
								callBack.CallBack(HttpState.NoDate, null);
							}
						}
					} catch (Exception e) {
						// Any exception from parsing the array or writing the cache is reported to
						// the callback as Error.
						e.printStackTrace();
						Tools.debugger(TAG, "getMessageBoxLists e : " + e.getLocalizedMessage());
						if (callBack != null) {
							callBack.CallBack(HttpState.Error, null);
						}
					}
				}
				@Override
				public void Fail(String ex) {
					super.Fail(ex);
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
		return client;
	}

	/**<pre>
	 获取消息箱最小的ID
	 * @param messageType
	 * @param messageList
	 */
	private void arrangeGetMessageIdMin(int messageType, ArrayList<MessageBean> messageList){
		// With an empty page nothing is written, so the id stored from an earlier page stays in
		// place.
		if(messageList.size() == 0){
			return;
		}
		// Ordering and duplicate removal come from MessageBean's own comparison; beans that
		// compare equal collapse to one entry.
		TreeSet<MessageBean> treeSet = new TreeSet<MessageBean>();

		//保存最小messageId
		if(messageType == 6) {
			for (MessageBean bean : messageList) {
				treeSet.add(bean);
			}
			saveMessageIdMin(treeSet, CacheUtils.TopicStateKey("Reply_MessageId_Min", 0));
		}else{
			for (MessageBean bean : messageList) {
				// IsFollow 0 stores false and any other value stores true, keyed per ToUserId; a
				// later bean with the same ToUserId overwrites the earlier flag.
				if(bean.IsFollow == 0) {
					CacheUtils.putBoolean(AppApplication.getApp(), CacheUtils.TopicStateKey("message_add_friend", bean.ToUserId), false);
				}else{
					CacheUtils.putBoolean(AppApplication.getApp(), CacheUtils.TopicStateKey("message_add_friend", bean.ToUserId), true);
				}
				treeSet.add(bean);
			}
			saveMessageIdMin(treeSet, CacheUtils.TopicStateKey("Notify_MessageId_Min", 0));
		}
	}
	private void saveMessageIdMin(TreeSet<MessageBean> treeSet, String key) {
		// Stores the first element in the set's order as the boundary id; an empty set writes
		// nothing.
		Iterator<MessageBean> iterator = treeSet.iterator();
		if(iterator.hasNext()){
			MessageBean bean = iterator.next();
			Tools.debugger(TAG, "getMessageIdMin bean : " + bean.MessageId);
			CacheUtils.putInt(AppApplication.getApp(), key, bean.MessageId);
		}
	}
	
	/*** 
	 * @param messageType
	 * @return  the cached minimum messageId, 1 if none is stored
	 */
	public int getMessageIdMin(int messageType){
		String key;
		if(messageType == 6){
			key = CacheUtils.TopicStateKey("Reply_MessageId_Min", 0);
		}else{
			key = CacheUtils.TopicStateKey("Notify_MessageId_Min", 0);
		}
		// Falls back to 1 when no non-empty page has been cached for that type.
		int minMessageId = CacheUtils.getInt(AppApplication.getApp(), key, 1);
		return minMessageId;
	}

	/*** 设置消息箱展示状态*/
	public void setMessageBoxRoot(int replyCount, int notifyCount){
		// Zero or negative counts clear a flag, so each call replaces both flags; for example (3,
		// 0) leaves reply shown and notify hidden.
		if(replyCount > 0){
			CacheUtils.putBoolean(AppApplication.getApp(), CacheUtils.TopicStateKey("Message_Box_Root_Reply", 0), true);
		}
		else{
			CacheUtils.putBoolean(AppApplication.getApp(), CacheUtils.TopicStateKey("Message_Box_Root_Reply", 0), false);
		}

		if(notifyCount > 0){
			CacheUtils.putBoolean(AppApplication.getApp(), CacheUtils.TopicStateKey("Message_Box_Root_Notify", 0), true);
		}
		else{
			CacheUtils.putBoolean(AppApplication.getApp(), CacheUtils.TopicStateKey("Message_Box_Root_Notify", 0), false);
		}
	}

	/*** 前台展示消息时，根据是否查询到数据确定是否全部隐藏*/
	public boolean getShowSideMessageRoot(){
		boolean isShowReply 	= CacheUtils.getBoolean(AppApplication.getApp(), CacheUtils.TopicStateKey("Message_Box_Root_Reply", 0), false);
		boolean isShowNotify 	= CacheUtils.getBoolean(AppApplication.getApp(), CacheUtils.TopicStateKey("Message_Box_Root_Notify", 0), false);
		// True when either flag is set; both default to false, so before any setMessageBoxRoot
		// call the side entry is hidden.
		return (isShowReply || isShowNotify)?true:false;
	}

	/*** 获取消息展示界面*/
	public boolean getShowMessageBoxRoot(String key){
		// Reads any boolean stored under a key built with id 0, such as Message_Box_Root_Reply or
		// Message_Box_Root_Notify, and defaults to false.
		boolean isShowNotify 	= CacheUtils.getBoolean(AppApplication.getApp(), CacheUtils.TopicStateKey(key, 0), false);
		return isShowNotify;
	}
}
