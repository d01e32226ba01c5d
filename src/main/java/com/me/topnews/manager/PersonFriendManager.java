/*
 * Loads one page of a user's relation list from the server and keeps a running copy for each
 * relation type. getFollowFriend posts the query and parses Result.UserRelation. It then passes
 * the page to addToListByIndexPage, which either replaces or extends one of three in-memory lists
 * held by the shared instance. The callback receives only the newly fetched page, not the
 * accumulated list.
 */
package com.me.topnews.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.UserRelationBean;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.Tools;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/** 
 *          0-Follow 1-Follower 2-Subscription
 */
public class PersonFriendManager {
	private static PersonFriendManager friendRelation   = null;
	/**
	 * Application context supplied by getInstance; used both to send the request and to build its
	 * headers.
	 */
	private Context context=null; 
	/**
	 * Accumulated pages for type 0; follower and SubScription hold types 1 and 2, and all three
	 * live as long as the singleton.
	 */
	private ArrayList<UserRelationBean> follow = new ArrayList<UserRelationBean>();
	private ArrayList<UserRelationBean> follower=new ArrayList<UserRelationBean>();
	private ArrayList<UserRelationBean> SubScription = new ArrayList<UserRelationBean>() ;
		
	private  PersonFriendManager(Context context) {
		this.context = context;
	}
	
	public static PersonFriendManager getInstance(){
		if(friendRelation==null){
			friendRelation =new PersonFriendManager(AppApplication.getApp());
		}
		return friendRelation;
	} 
	
	/**
	 * 
	 * @param touserid
	 * @param pageindex: 1为刷新
	 * @param pagesize
	 * @param type;  0是关注 1为粉丝 2为订阅
	 * @param callBack
	 */
	public void getFollowFriend(final int touserid, final int pageindex,final  int pagesize, final int type,
			final MyHttpCallBack<ArrayList<UserRelationBean>> callBack){
		try {
			AsyncHttpClient client = AsnycUtils.getClient();
			RequestParams paramters = new RequestParams();
			paramters.add("touserid", touserid+"");
			paramters.add("pageindex", pageindex+"");
			paramters.add("pagesize", pagesize+"");
			paramters.add("type", type+"");
			MyLog("getFollowFriend paramter:   touserid="+touserid+" :pageindex="+pageindex+" : pagesize="+pagesize+" :type="+type);
			String headerString = null;
			// The label only tags the response handler; any type other than 0 or 1 is labelled as
			// subscription.
			if(type==0){
				headerString ="getFollowFriend";
			}else if(type==1){
				headerString ="getFollowerFriend";
			}else{
				headerString ="getSubScriptionFriend";
			}
			client.post(context, "https://news-api.example/User/getmyrelation",
					AsnycUtils.getHeaders(context), paramters, null,
					new MyJsonHttpResponseHandler("PersonFriendManager", headerString) {
						@Override
						public void Success(JSONObject response) {
							super.Success(response);
							try {
								// Unlike the message box, a missing Result key is treated as Error
								// rather than NoDate; a Result without UserRelation throws and
								// also ends in Error.
								if (response.has("Result")) {
									Type type_ = new TypeToken<List<UserRelationBean>>() {
									}.getType();
									ArrayList<UserRelationBean> list = new Gson().fromJson(
											response.getJSONObject("Result")
													.getJSONArray("UserRelation")
													.toString(), type_);
									// A null or empty page reports NoDate and leaves the cached
									// lists untouched.
									if(list!=null&&list.size()>0){
										// Types outside 0 to 2 are still reported as Success but
										// are not cached in any list.
										if(type==0){
											addToListByIndexPage(pageindex, follow, list);
										} else if(type==1){
											addToListByIndexPage(pageindex, follower, list);
										}else if(type==2){
											addToListByIndexPage(pageindex, SubScription, list);
										}
										if (callBack != null) {
											callBack.CallBack(HttpState.Success, list);
										}
									}else{
										/***没有数据处理**/
										if (callBack != null) {
											callBack.CallBack(HttpState.NoDate, null);
										}
									}
								} else {
									if (callBack != null) {
										callBack.CallBack(HttpState.Error, null);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
								MyLog(e.toString());
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}
						}
						
						@Override
						public void Fail(String ex) {
							super.Fail(ex);
							if (callBack != null) {
								callBack.CallBack(HttpState.Error, null);
							}
						}
						
					});
		} catch (Exception e) {
			// Failures while building or sending the request are reported to the callback as Error
			// before this method returns.
			e.printStackTrace();
			MyLog(e.toString());
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}
		
	}
	
	public void MyLog(String content) {
		Tools.Info("PersonFriendManager", content);
	}
	//根据pageIndex加到正确的list
	public void addToListByIndexPage(int pageIndex,
			ArrayList<UserRelationBean> list,
			ArrayList<UserRelationBean> newlist) {
		// Page 1 means refresh: 20 cached items followed by a 10-item page 1 leave 10, while the
		// same page as page 2 would leave 30.
		if (pageIndex == 1) { // 刷新
			if(list!=null){
				list.clear();
				list.addAll(newlist);
			}
		} else { // 添加
			// Any other page index, including 0 or negative, appends; a null target list is
			// skipped without error.
			if (list != null) {
				list.addAll(newlist);
			}
		}
	}
	
}
