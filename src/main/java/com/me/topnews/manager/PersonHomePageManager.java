/*
 * Wraps the user-profile, follow and friends-circle HTTP endpoints behind callback-style methods
 * that report a HttpState (Success, NoDate or Error) plus an optional payload. Each method builds
 * form RequestParams, posts them with the headers from AsnycUtils.getHeaders, and parses the JSON
 * inside an anonymous MyJsonHttpResponseHandler. The handler's result is turned into a state for
 * the caller's MyHttpCallBack. All requests go through one lazily created AsyncHttpClient held by
 * the instance, which cancerlAllRequest can stop as a group. Viewing one's own profile also writes
 * the picture and signature into the local TopNewsDBHelper store before the caller is told.
 */
package com.me.topnews.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.PersonHomeBean;
import com.me.topnews.bean.topic.PersonHomeItemBean;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.logic.HttpResultLogic;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

public class PersonHomePageManager {

	/**
	 * Shared instance handed out by getInstance; it is created on the first call and reused after
	 * that.
	 */
	private static PersonHomePageManager homePageManager;
	private Context context;
	/**
	 * Log tag used by MyATLog and passed to the handlers of updateUSerInfo.
	 */
	private String TAG = "PersonHomePageManager";
    /**
     * Set only by getClient and read by cancerlAllRequest, so every request started through
     * getClient can later be cancelled together.
     */
    AsyncHttpClient asyncHttpClient = null;
	
	/**
	 * Stores the application-wide context from AppApplication, not the argument, and that context
	 * is what the request methods pass to the client.
	 */
	public PersonHomePageManager(Context context) {
		this.context = AppApplication.getApp();
	}
	
	/**
	 * The first call creates the manager; later calls return the same object, and their context
	 * argument is not used.
	 */
	public static PersonHomePageManager getInstance(Context context) {
		if (homePageManager == null) {
			homePageManager = new PersonHomePageManager(context);
		}
		return homePageManager;
	}
	
	/**
	 * Posts touserid to the getuser endpoint. When "Ok" is 200, the "result" object is parsed into
	 * a PersonHomeBean and passed on with Success. A null parse gives NoDate. Any other Ok code, a
	 * parse exception, a transport failure or an exception while sending gives Error.
	 */
	public void getHomePagerUserInfo(final String touserid,final MyHttpCallBack<PersonHomeBean> callBack) {
		try {
		AsyncHttpClient asyncHttpClient = getClient();
        RequestParams params = new RequestParams();
        // Concatenating with an empty string sends the text "null" instead of throwing when
        // touserid is null.
        params.add("touserid", "" + touserid);
        MyATLog("getHomePagerUserInfo touserid=" + touserid);
        asyncHttpClient.post(context, "https://api.topnews.example/User/getuser", AsnycUtils.getHeaders(context),
                params, null, new MyJsonHttpResponseHandler("PersonHomePageManager","getUserInfo") {
            @Override
            public void Success(JSONObject response) {
                super.Success(response);
                try {
                	// getInt throws when "Ok" is missing or not numeric; the catch below then
                	// reports Error.
                	if (response.getInt("Ok") == 200) {
                			PersonHomeBean userBean = null;
							// Only the nested "result" object is mapped to the bean, so the outer
							// fields such as "Ok" never reach the caller.
							userBean = new Gson().fromJson(response.getJSONObject("result").toString(),
									PersonHomeBean.class);
                			if (userBean != null) {
                				// The local database is updated only when the page is the
                				// logged-in user's own, found by comparing IDs as strings; a null
                				// touserid throws here and ends as Error.
                				if (touserid.equals(UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId)) {
                					//自己的主页,保存headerURL,个人签名
                					TopNewsDBHelper.getInstance(AppApplication.getApp()).UpdteUserInfo(userBean.UserPic, 0, HttpResultLogic.HttpResultType.UpDateHeader);
                					// This runs after the header update and before the callback,
                					// so a listener that reads the database on Success already
                					// sees both new values.
                					TopNewsDBHelper.getInstance(AppApplication.getApp()).UpdteUserInfo(userBean.UserSign, 0, HttpResultLogic.HttpResultType.UpDateSign);
                				}
								if (callBack != null) {
									callBack.CallBack(HttpState.Success,userBean);
								} else if (callBack != null) {
									callBack.CallBack(HttpState.NoDate, null);
								}
							} else if (callBack != null) {
								callBack.CallBack(HttpState.NoDate, null);
							}
						} else if (callBack != null) {
							// Any status other than 200, for example 500, is reported as Error
							// instead of NoDate.
							callBack.CallBack(HttpState.Error, null);
						}
				} catch (Exception e) {
					e.printStackTrace();
					MyATLog(e.toString());
					if (callBack != null) {
						callBack.CallBack(HttpState.Error, null);
					}
				}
            }

			@Override
			public void Fail(String msg) {
				// The base handler's Fail runs first, and every failure then reaches the caller as
				// Error with no payload.
				super.Fail(msg);
				try {
					if (callBack != null) {
						callBack.CallBack(HttpState.Error, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
					MyATLog(e.toString());
					if (callBack != null) {
						callBack.CallBack(HttpState.Error, null);
					}
				}
			}
		});
	} catch (Exception e) {
		// Covers exceptions thrown while the request is built or queued; these are reported on the
		// calling thread before the method returns.
		e.printStackTrace();
		MyATLog(e.toString());
        if (callBack != null) {
            callBack.CallBack(HttpState.Error, null);
        }
	}
	}

	/**
	 * 更上用户背景图片
	 * @param requestParams
	 * @param callBack
	 */
	public void updateUSerInfo(RequestParams requestParams,final MyHttpCallBack<String> callBack) {
		// Sends the caller-built params to saveuser. Success needs the key "Reslut" to equal
		// "success" and a non-empty message.BgPicUrl. That URL is saved through savaUserInfo
		// before it is handed to the callback.
		try {
			getClient().post(context, "https://api.topnews.example/User/saveuser", AsnycUtils.getHeaders(context),
					requestParams, null,
					new MyJsonHttpResponseHandler(TAG, "updateUSerInfo") {

				@Override
				public void Success(JSONObject response) {
					super.Success(response);
					try {
                        // The key is checked exactly as spelled "Reslut", so a response without
                        // it, or with any value other than "success", ends as Error.
                        if (response.has("Reslut") && response.getString("Reslut").equals("success")) {
                            JSONObject jsonObject = response.getJSONObject("message");
                            // getString throws when "message" or "BgPicUrl" is missing, which ends
                            // in the catch as Error; an empty string takes the Error branch below.
                            String url = jsonObject.getString("BgPicUrl");
                            if (!TextUtils.isEmpty(url)) {
                                TopNewsDBHelper.getInstance(AppApplication.getApp()).savaUserInfo(url);
                                if (null != callBack) {
                                    callBack.CallBack(HttpState.Success, url);
                                }
                            } else {
                                if (null != callBack) {
                                    callBack.CallBack(HttpState.Error, null);
                                }
                            }
                        } else if (null != callBack) {
							callBack.CallBack(HttpState.Error, null);
						}
					} catch (Exception e) {
						e.printStackTrace();
						MyATLog(e.toString());
						if (null != callBack) {
							callBack.CallBack(HttpState.Error, null);
						}
					}
				}

				@Override
				public void Fail(String msg) {
					super.Fail(msg);
					if (null != callBack) {
						callBack.CallBack(HttpState.Error, null);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			MyATLog(e.toString());
			if (null != callBack) {
				callBack.CallBack(HttpState.Error, null);
			}
		}
	}

	/**
	 * 获取用户历史列表
	 * @param publisTime
	 * @param pagesize
	 * @param touserid
	 * @param isQueryUp
	 * @param callBack
	 */
	public void getUserHomeList(final int publisTime, int pagesize, final String touserid, int isQueryUp,final MyHttpCallBack<ArrayList<PersonHomeItemBean>> callBack) {
		// Asks getuserdynamicdetail for one page of a user's history. publisTime, pagesize and
		// isQueryUp go to the server unchanged. For example (0, 20, "7", 1) posts publishtime=0,
		// pagesize=20, isupquery=1, touserid=7.
		try {
		AsyncHttpClient asyncHttpClient = getClient();
        RequestParams params = new RequestParams();
        params.add("publishtime", "" + publisTime);
        params.add("pagesize", pagesize + "");
        params.add("isupquery",isQueryUp+"" );
        params.add("touserid", "" + touserid);
        MyATLog("getUserHomeList publisTime="+publisTime+" :pagesize="+pagesize+" :touserid"+touserid+"  ;isQueryUp="+isQueryUp);
        asyncHttpClient.post(context, "https://api.topnews.example/User/getuserdynamicdetail", AsnycUtils.getHeaders(context),
                params, null, new MyJsonHttpResponseHandler("PersonHomePageManager","getUserHomeList") {
            @Override
            public void Success(JSONObject response) {
                super.Success(response);
                try {
            		// A missing "UserDynamics" key counts as NoDate, not Error; a value that is
            		// not an array makes getJSONArray throw, which counts as Error.
            		if (response.has("UserDynamics")) {
            			// The anonymous TypeToken subclass keeps the generic element type, so Gson
            			// builds PersonHomeItemBean objects instead of maps; Gson's default List
            			// is an ArrayList, and the assignment to ArrayList depends on that.
            			Type type = new TypeToken<List<PersonHomeItemBean>>() { }.getType();
						ArrayList<PersonHomeItemBean> list =  new Gson().fromJson(response.getJSONArray("UserDynamics").toString(),
								type);
            			
	        			// An empty array is reported as NoDate, so Success always carries at least
	        			// one item.
	        			if (list != null && list.size() > 0) {
	        				if (callBack != null) {
						callBack.CallBack(HttpState.Success, list);
					}
						} else if (callBack != null) {
							callBack.CallBack(HttpState.NoDate, null);
						}
					} else if (callBack != null) {
						callBack.CallBack(HttpState.NoDate, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
					MyATLog(e.toString());
					if (callBack != null) {
						callBack.CallBack(HttpState.Error, null);
					}
				}
            }

			@Override
			public void Fail(String msg) {
				super.Fail(msg);
				try {
					if (callBack != null) {
						callBack.CallBack(HttpState.Error, null);
					}
				} catch (Exception e) {
					e.printStackTrace();
					MyATLog(e.toString());
					if (callBack != null) {
						callBack.CallBack(HttpState.Error, null);
					}
				}
			}
		});
	} catch (Exception e) {
		e.printStackTrace();
		MyATLog(e.toString());
		if (callBack != null) {
			callBack.CallBack(HttpState.Error, null);
		}
	}
	}
	
	/**
	 * Sends every log line of this class through Tools.Info under the class tag.
	 */
	public void MyATLog(String str) {
		Tools.Info(TAG, str);
	}

    /**
     * 关注某人
     * @param touserid
     * @param callBack
     */
    public void FollowOthers(final int touserid, final MyHttpCallBack<String> callBack){
            // Unlike the other requests, this handler overrides onSuccess with the raw status code
            // and headers, and calls super first so the base handler still does its own
            // processing. A "Result" of "success" gives Success with the fixed text "Sccuess". Any
            // other Result gives NoDate with the server's "Message". A missing Result gives NoDate
            // with null.
            try {
                MyATLog("FollowOthers touserid:"+touserid);
                AsyncHttpClient asyncHttpClient = getClient();
                RequestParams params = new RequestParams();
                params.add("touserid",""+touserid);
                asyncHttpClient.post(context, "https://api.topnews.example/User/addfollow", AsnycUtils.getHeaders(context), params, null, new MyJsonHttpResponseHandler("PersonHomePageManager","FollowOthers") {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            if (response.has("Result")){
                                if(response.getString("Result").equals("success")){
                                    if (callBack != null){
                                        callBack.CallBack(HttpState.Success,"Sccuess");
                                    }
                                }else{
                                    if (callBack != null){
                                        // If "Message" is missing, getString throws and the catch
                                        // reports Error instead of NoDate.
                                        callBack.CallBack(HttpState.NoDate,response.getString("Message"));
                                    }
                                }
                            }else{
                                if (callBack != null){
                                    callBack.CallBack(HttpState.NoDate,null);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyATLog(e.toString());
                            if (callBack != null){
                                callBack.CallBack(HttpState.Error,null);
                            }
                        }
                    }
                    @Override
                    public void Fail(String msg) {
                        super.Fail(msg);
                        if (callBack != null){
                            callBack.CallBack(HttpState.Error,null);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                MyATLog(e.toString());
                if (callBack != null){
                    callBack.CallBack(HttpState.Error,null);
                }
            }
    }
    /**
     * 取消关注
     * @param touserid
     * @param callBack
     */
    public void unFollowOthers(final int touserid, final MyHttpCallBack<String> callBack){
            // Mirrors FollowOthers against deletefollow, with the same handling of the Result key.
            try {
                MyATLog("unFollowOthers touserid:"+touserid);
                AsyncHttpClient asyncHttpClient = getClient();
                RequestParams params = new RequestParams();
                params.add("touserid",""+touserid);
                asyncHttpClient.post(context, "https://api.topnews.example/User/deletefollow", AsnycUtils.getHeaders(context), params, null, new MyJsonHttpResponseHandler("PersonHomePageManager","unFollowOthers") {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        try {
                            if (response.has("Result")){
                                if(response.getString("Result").equals("success")){
                                    if (callBack != null){
                                        callBack.CallBack(HttpState.Success,"Sccuess");
                                    }
                                }else{
                                    if (callBack != null){
                                        callBack.CallBack(HttpState.NoDate,response.getString("Message"));
                                    }
                                }
                            }else{
                                if (callBack != null){
                                    // Unlike FollowOthers, a missing "Result" still reads
                                    // "Message", so a response with neither key throws and ends as
                                    // Error.
                                    callBack.CallBack(HttpState.NoDate,response.getString("Message"));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyATLog(e.toString());
                            if (callBack != null){
                                callBack.CallBack(HttpState.Error,null);
                            }
                        }
                    }
                    @Override
                    public void Fail(String msg) {
                        super.Fail(msg);
                        if (callBack != null){
                            callBack.CallBack(HttpState.Error,null);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                MyATLog(e.toString());
                if (callBack != null){
                    callBack.CallBack(HttpState.Error,null);
                }
            }
    }

    /**
     * The local asyncHttpClient variables in the request methods hide this field, but they are
     * given this same object.
     */
    public AsyncHttpClient getClient(){
        if (asyncHttpClient == null){
            asyncHttpClient = AsnycUtils.getClient();
        }
        return asyncHttpClient;
    }

    /**
     * Does nothing until getClient has run once; after that it cancels every request on the shared
     * client, and the true argument lets requests already running be interrupted.
     */
    public void cancerlAllRequest(){
        if (null != asyncHttpClient){
            asyncHttpClient.cancelAllRequests(true);
        }
    }

    /**
     * 获取朋友圈列表
     * @param publishTime
     * @param pageSize
     * @param callBack
     */
    public void getFriendsCircleList(int publishTime, boolean isUpQuery, int pageSize, final MyHttpCallBack<ArrayList<PersonHomeItemBean>> callBack){
        // Fetches a page of the friends circle from getfriendscircle, using the application
        // context directly for the post and the headers.
        try {
            AsyncHttpClient asyncHttpClient = getClient();
            RequestParams params = new RequestParams();
            params.add("publishtime", "" + publishTime);
            params.add("pagesize", pageSize+"");
            // The boolean is sent as a digit: true becomes isupquery=1 and false becomes
            // isupquery=0.
            params.add("isupquery",(isUpQuery?1:0)+"");
            // RequestParams.toString gives the encoded form, for example
            // publishtime=0&pagesize=20&isupquery=1.
            MyATLog("getFriendsCircleList paramter =" + params.toString());
            asyncHttpClient.post(AppApplication.getApp(), "https://api.topnews.example/FriendsCircle/getfriendscircle", AsnycUtils.getHeaders(AppApplication.getApp()),
                    params, null, new MyJsonHttpResponseHandler("PersonHomePageManager","getFriendsCircleList") {

                @Override
                public void Fail(String msg) {
                    super.Fail(msg);
					if (callBack != null) {
						callBack.CallBack(HttpState.Error, null);
					}
				}

				@Override
				public void Success(JSONObject response) {
					super.Success(response);
					try {
						ArrayList<PersonHomeItemBean> list = null;
						 // The text of a JSON array is at least "[]", so an empty array gets past
						 // this test and is reported as NoDate by the size check below.
						 if (response.has("UserDynamics") && !TextUtils.isEmpty(response.getJSONArray("UserDynamics").toString())) {
							 Type type = new TypeToken<List<PersonHomeItemBean>>() { }.getType();
							 list =  new Gson().fromJson(response.getJSONArray("UserDynamics").toString(), type);
							 if (list != null && list.size() > 0) {
								 if (callBack != null) {
									 callBack.CallBack(HttpState.Success, list);
								 } 
								 } else if (callBack != null) {
							callBack.CallBack(HttpState.NoDate, null);
						}
					} else {
							if (callBack != null) {
							callBack.CallBack(HttpState.NoDate, null);
						}
					}
				} catch (Exception e) {
					// Here a parse exception is reported as NoDate, while getUserHomeList reports
					// it as Error; callers that show an error only on Error will show nothing in
					// this case.
					e.printStackTrace();
					MyATLog(e.toString() );
					if (callBack != null) {
						callBack.CallBack(HttpState.NoDate, null);
					}
				}
            }
        });
			} catch (Exception e) {
				e.printStackTrace();
				MyATLog(  e.toString()  );
			}
        }

    /**
     * 删除朋友圈
     * @param friendscircleid
     * @param callBack
     */
    public void deleteFriendsCircle(int friendscircleid,final MyHttpCallBack<String> callBack){
        // Posts a friends-circle id to deletefriendscircle. A "Result" of "success" gives Success
        // with "success". Any other Result gives NoDate with the value from
        // SystemUtil.getHttpResponse. A missing Result or a parse exception gives NoDate with
        // null. A transport failure or an exception while sending gives Error.
        try {
            AsyncHttpClient asyncHttpClient = getClient();
            RequestParams param = new  RequestParams();
            param.add("friendscircleid",""+friendscircleid);
            asyncHttpClient.post(AppApplication.getApp(), "https://api.topnews.example/FriendsCircle/deletefriendscircle", AsnycUtils.getHeaders(AppApplication.getApp()), param, null, new MyJsonHttpResponseHandler("PersonHomePageManager","deleteFriendsCircle") {

                @Override
                public void Fail(String msg) {
                    super.Fail(msg);
					if (callBack != null) {
						callBack.CallBack(HttpState.Error, null);
					}
				}

				@Override
				public void Success(JSONObject response) {
					super.Success(response);
					try {
						if (response.has("Result")) {
							// Calling equals on the literal keeps the test in the first operand.
							if ("success".equals(response.getString("Result"))) {
								if (null != callBack) {
									callBack.CallBack(HttpState.Success, "success");
								}
							} else if (null != callBack) {
			                        callBack.CallBack(HttpState.NoDate, SystemUtil.getHttpResponse(response));
			                    }
						} else if (null != callBack) {
							callBack.CallBack(HttpState.NoDate, null);
						}
					} catch (Exception e) {
						e.printStackTrace();
						MyATLog(e.toString());
						if (null != callBack) {
		                        callBack.CallBack(HttpState.NoDate, null);
		                    }
					}
				}
			});
        } catch (Exception e) {
            e.printStackTrace();
            MyATLog(e.toString());
            if (null != callBack) {
				callBack.CallBack(HttpState.Error, null);
			}
        }
	}
}
