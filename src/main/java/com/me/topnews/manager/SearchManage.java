/*
 * Sends search, topic and account requests to the news service's HTTP API through AsyncHttpClient
 * and turns each JSON reply into beans handed to a caller-supplied callback. Every request method
 * builds RequestParams, posts them with the app's headers, and maps the outcome to
 * HttpState.Success, NoDate or Error in the Success or Fail override of a
 * MyJsonHttpResponseHandler. Some replies also leave state behind: the news search caches the
 * NewsId of the first result in sorted order, which getListIdMin reads back; the topic search
 * caches each topic's concern flag and count; and the my-news list is written through
 * MyNewsDBHelper before the callback runs. Most methods return the client they posted on, and the
 * rest return nothing.
 */
package com.me.topnews.manager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.MyNewsEntity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.bean.SearchNgobrolBean;
import com.me.topnews.bean.UserBean;
import com.me.topnews.bean.topic.AllTopicBean;
import com.me.topnews.db.MyNewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyHttpCallBackWithDataType;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.CodeUitls;
import com.me.topnews.util.GsonUtils;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request fields; each call creates its own params and anonymous handler, and callers
 * reach it through getInstanceManager or by constructing it directly.
 */
public class SearchManage {
	/**
	 * Created lazily on the first getInstanceManager call; the public constructor lets other
	 * instances exist too, and they behave the same because the class holds no mutable instance
	 * fields.
	 */
	private static SearchManage manager = null;

	/**
	 * Returns the shared instance, creating it on the first call and handing back that same object
	 * on each later call.
	 */
	public static SearchManage getInstanceManager() {
		if (manager == null) {
			manager = new SearchManage();
		}
		return manager;
	}

	/**
	 * Log tag for this class; every handler except the one in getSearchNgobrol also receives it as
	 * its first constructor argument, paired with a label naming the request.
	 */
	private final String TAG = "SearchManage";

	public SearchManage() {
	}

	/**
	 * Posts pagesize, pageindex and keywords to the news search endpoint and reports through
	 * callBack. It gives Success with the parsed list when NewsListItems holds at least one entry,
	 * and NoDate when the array is empty or the key is absent. It gives Error when parsing throws,
	 * when the request fails, or when building the request throws. In that last case the callback
	 * runs on the calling thread before this method returns, and the returned client is null if
	 * AsnycUtils.getClient itself threw.
	 */
	public AsyncHttpClient getSearchNewsList(int pagesize, int pageIndex,
			String lableStr, final MyHttpCallBack<ArrayList<NewsEntity>> callBack) {
		AsyncHttpClient client = null;
		try {
			client = AsnycUtils.getClient();
			// Bounds only the connection phase at 5000 ms; getTopicListFromType,
			// getChooseTopicListForType and getSearchNgobrol skip this call and keep whatever
			// timeout the client from AsnycUtils.getClient carries.
			client.setConnectTimeout(5000);
			RequestParams params = new RequestParams();
			params.put("pagesize", pagesize);
			params.put("pageindex", pageIndex);
			params.put("keywords", lableStr);
			Tools.Info(TAG, "getSearchNewsList : " + params.toString());
			// The arguments are the app context, the endpoint, the headers from
			// AsnycUtils.getHeaders, the form params and a null content type; the reply arrives
			// later in the handler, so this method returns before Success or Fail fires.
			client.post(AppApplication.getApp(), "https://api.topnews.example/News/newssearch", AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(TAG,"getSearchNewsList"){
			    @Override
			    public void Success(JSONObject response) {
			        super.Success(response);
			        try {
			            if(response.has("NewsListItems")){
			                Gson gson=new Gson();
			                // TypeToken keeps the element type NewsEntity at runtime, which Gson
			                // needs to build NewsEntity objects instead of generic maps; for a
			                // List target Gson produces an ArrayList, which the assignment below
			                // depends on.
			                Type type=new TypeToken<List<NewsEntity>>(){}.getType();
			                
			                ArrayList<NewsEntity> newsList= gson.fromJson(response.getJSONArray("NewsListItems").toString(), type);
			                Tools.debugger(TAG, "newsList size : "+newsList.size());
			                // Runs before the emptiness check; for an empty list it returns at
			                // once, so the cached minimum from an earlier search stays in place.
			                arrangeGetNewsIdMin(newsList);
			                // An empty array and a missing NewsListItems key both end as NoDate
			                // with a null list, so the callback cannot tell them apart.
			                if(newsList!=null&&newsList.size()>0){
			                    if (callBack != null) {
			                      callBack.CallBack(HttpState.Success, newsList);
			                    }
			                }else{
			                    if (callBack != null) {
			                      callBack.CallBack(HttpState.NoDate, null);
			                    }
			                }
			            }else{
			                if (callBack != null) {
			                  callBack.CallBack(HttpState.NoDate, null);
			                }
			            }
			        } catch (Exception e) {
			            e.printStackTrace();
			            Tools.debugger(TAG, "getSearchNewsList e : "+e.getLocalizedMessage());
			          if (callBack != null) {
			              callBack.CallBack(HttpState.Error, null);
			            }
			        }
			    }
			    
			    @Override
			    public void Fail(String message) {
			        super.Fail(message);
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
	/**
	 * Same flow as getSearchNewsList against the user search endpoint, with pageindex as a long
	 * and results read from UserList into UserBean objects; it caches no id and reports Success
	 * only for a non-empty list.
	 */
	public AsyncHttpClient getSearchCapingerPagerList(int pagesize,long pageindex,String lableStr, final MyHttpCallBack<ArrayList<UserBean>> callBack) {
		AsyncHttpClient client = null;
		try {
			client = AsnycUtils.getClient();
			client.setConnectTimeout(5000);
			RequestParams params = new RequestParams();
			params.put("pagesize", pagesize);
			params.put("pageindex", pageindex);
			params.put("keywords", lableStr);
			Tools.debugger(TAG, "getSearchNewsList : " + params.toString());
			client.post(AppApplication.getApp(), "https://api.topnews.example/User/usersearch", AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(TAG,"getSearchCapingerPagerList"){
			    @Override
			    public void Success(JSONObject response) {
			        super.Success(response);
			        try {
			            if(response.has("UserList")){
			                Gson gson=new Gson();
			                Type type=new TypeToken<List<UserBean>>(){}.getType();
			                
			                // The list is passed to the callback as is; an empty UserList array
			                // yields NoDate with null rather than an empty list.
			                ArrayList<UserBean> userBeanList= gson.fromJson(response.getJSONArray("UserList").toString(), type);
			                Tools.debugger(TAG, "userBeanList size : "+userBeanList.size());
			                if(userBeanList!=null&&userBeanList.size()>0){
			                    if (callBack != null) {
			                      callBack.CallBack(HttpState.Success, userBeanList);
			                    }
			                }else{
			                    if (callBack != null) {
			                      callBack.CallBack(HttpState.NoDate, null);
			                    }
			                }
			            }else{
			                if (callBack != null) {
			                  callBack.CallBack(HttpState.NoDate, null);
			                }
			            }
			        } catch (Exception e) {
			            e.printStackTrace();
			            Tools.debugger(TAG, "getSearchCapingerPagerList e : "+e.getLocalizedMessage());
			          if (callBack != null) {
			              callBack.CallBack(HttpState.Error, null);
			            }
			        }
			    }
			    
			    @Override
			    public void Fail(String message) {
			        super.Fail(message);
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
	/**
	 * Clears labelList, fills it with the strings from the reply's keyWords array and hands that
	 * same list object to the callback, so the caller's list is both output buffer and callback
	 * value. An empty keyWords array still reports Success with the empty list, unlike the news
	 * and user searches; a missing key reports NoDate with null. A null labelList throws at the
	 * clear call, which the outer catch turns into a synchronous Error.
	 */
	public AsyncHttpClient getSearchKeyWordsList(int count, final List<String> labelList, final MyHttpCallBack<List<String>> callBack) {
		AsyncHttpClient client = null;
		try {
			// Clearing happens before the request is built, so after a setup failure, a network
			// failure or NoDate the caller's list is left empty rather than holding the previous
			// keywords.
			labelList.clear();
			client = AsnycUtils.getClient();
			client.setConnectTimeout(5000);
			RequestParams params = new RequestParams();
			params.put("count", count);
			Tools.debugger(TAG, "getSearchKeyWordsList : " + params.toString());
			client.post(AppApplication.getApp(), "https://api.topnews.example/News/getsystemkeywords", AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(TAG,"getSearchKeyWordsList"){
			    @Override
			    public void Success(JSONObject response) {
			        super.Success(response);
			        try {
			            if(response.has("keyWords")){
			                JSONArray array=response.getJSONArray("keyWords");
			                for (int i = 0; i < array.length(); i++) {
			                    Tools.debugger(TAG, "keyword : "+array.getString(i).toString());
			                    // Entries are appended one at a time; if a later element throws,
			                    // the ones already added stay in labelList while the callback gets
			                    // Error with null.
			                    labelList.add(array.getString(i).toString());
			                }
			                if (callBack != null) {
			                    callBack.CallBack(HttpState.Success, labelList);
			                }
			            }else{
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
		} catch (Exception e) {
			e.printStackTrace();
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}
		return client;
	}
	/**
	 * Requests the same keyword endpoint with the same count parameter as getSearchKeyWordsList,
	 * but wraps each keyword in a new UserBean so the keywords fill a list typed for users. The
	 * clearing, empty-array and missing-key rules match getSearchKeyWordsList.
	 */
	public AsyncHttpClient getSearchKeyWordsNewsList(int count, final List<UserBean> labelList,final MyHttpCallBack<List<UserBean>> callBack) {
		AsyncHttpClient client = null;
		try {
			labelList.clear();
			client = AsnycUtils.getClient();
			client.setConnectTimeout(5000);
			RequestParams params = new RequestParams();
			params.put("count", count);
			Tools.debugger(TAG, "getSearchKeyWordsNewsList : " + params.toString());
			client.post(AppApplication.getApp(), "https://api.topnews.example/News/getsystemkeywords", AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(TAG,"getSearchKeyWordsNewsList"){
			    @Override
			    public void Success(JSONObject response) {
			        super.Success(response);
			        try {
			            if(response.has("keyWords")){
			                JSONArray array=response.getJSONArray("keyWords");
			                for (int i = 0; i < array.length(); i++) {
			                    Tools.debugger(TAG, "keyword : "+array.getString(i).toString());
			                    UserBean userBean=new UserBean();
			                    // Only setUserName is called, so every other UserBean field keeps
			                    // whatever default the bean's constructor gives it.
			                    userBean.setUserName(array.getString(i).toString());
			                    labelList.add(userBean);
			                }
			                if (callBack != null) {
			                    callBack.CallBack(HttpState.Success, labelList);
			                }
			            }else{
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
		} catch (Exception e) {
			e.printStackTrace();
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}
		return client;
	}
	/**
	 * Sends count under the name pagesize to the hot-search user endpoint, parses
	 * HotSearchUserList into UserBean objects and appends them to the cleared labelList, which is
	 * then handed to the callback. Success is reported even when the array is empty. A missing key
	 * reports NoDate with the empty labelList instead of null, so on NoDate this callback receives
	 * a non-null list.
	 */
	public AsyncHttpClient getSearchKeyWordsCapingersList(int count, final List<UserBean> labelList,final MyHttpCallBack<List<UserBean>> callBack) {
		AsyncHttpClient client = null;
		try {
			labelList.clear();
			client = AsnycUtils.getClient();
			client.setConnectTimeout(5000);
			RequestParams params = new RequestParams();
			params.put("pagesize", count);
			Tools.debugger(TAG, "getSearchKeyWordsCapingersList : " + params.toString());
			client.post(AppApplication.getApp(), "https://api.topnews.example/User/gethotsearchuser", AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(TAG,"getSearchKeyWordsCapingersList"){
			    @Override
			    public void Success(JSONObject response) {
			        super.Success(response);
			        try {
			            if(response.has("HotSearchUserList")){
			                Gson gson=new Gson();
			                Type type=new TypeToken<List<UserBean>>(){}.getType();
			                
			                ArrayList<UserBean> userList= gson.fromJson(response.getJSONArray("HotSearchUserList").toString(), type);
			                // Appends in the reply's order to the list cleared at the start of the
			                // method.
			                labelList.addAll(userList);
			                if (callBack != null) {
			                    callBack.CallBack(HttpState.Success, labelList);
			                }
			            }else{
			                if (callBack != null) {
			                  callBack.CallBack(HttpState.NoDate, labelList);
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
		} catch (Exception e) {
			e.printStackTrace();
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}
		return client;
	}

	/**
	 * Searches topics by title on the topic search endpoint with topictypeid fixed at 0, then
	 * caches each returned topic's concern flag and concern count before reporting. Success needs
	 * a non-empty result array, and an empty array or a missing result key gives NoDate. A parse
	 * error, an exception while caching, a network failure or a setup failure gives Error.
	 */
	public AsyncHttpClient getSearchTopicList(String title, int pagesize,
			long pageindex, final MyHttpCallBack<ArrayList<AllTopicBean>> callBack) {
		AsyncHttpClient client = null;
		try {
			client = AsnycUtils.getClient();
			client.setConnectTimeout(5000);
			RequestParams params = new RequestParams();
			params.add("title", title);
			// getTopicListFromType and getChooseTopicListForType send a caller-given id in this
			// field to the same endpoint, with an empty title instead.
			params.put("topictypeid", 0);
			params.put("pagesize", pagesize);
			params.put("pageindex", pageindex);
			Tools.debugger(TAG, "getSearchTopics : " + params.toString());
			client.post(AppApplication.getApp(), "https://api.topnews.example/Topic/searchtopic", AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(TAG,"getSearchTopicList"){
			    @Override
			    public void Success(JSONObject response) {
			        super.Success(response);
			        try {
			            if(response.has("result")){
			                Gson gson=new Gson();
			                Type type=new TypeToken<List<AllTopicBean>>(){}.getType();
			                ArrayList<AllTopicBean> lists=gson.fromJson(response.getJSONArray("result").toString(), type);
			                for (AllTopicBean allTopicBean : lists) {
			                    // Two cache entries per topic, both keyed through
			                    // CacheUtils.TopicStateKey with the topic's TopicTypeDetailId: one
			                    // prefix stores the isConcern boolean, the other the concern
			                    // count. Writes happen before the emptiness check, and a topic
			                    // that appears twice keeps the values of its last occurrence.
			                    CacheUtils.putBoolean(AppApplication.getApp(), CacheUtils.TopicStateKey("search_topic_state", allTopicBean.getTopicTypeDetailId()), allTopicBean.getIsConcern());
			                    CacheUtils.putInt(AppApplication.getApp(), CacheUtils.TopicStateKey("search_topic_concern", allTopicBean.getTopicTypeDetailId()), allTopicBean.getConcernCount());
			                }
			                // An empty result writes nothing to the cache and reports NoDate with
			                // null.
			                if(lists!=null&&lists.size()>0){
			                    if (callBack != null) {
			                      callBack.CallBack(HttpState.Success, lists);
			                    }
			                }else{
			                    if (callBack != null) {
			                      callBack.CallBack(HttpState.NoDate, null);
			                    }
			                }
			            }else{
			                if (callBack != null) {
			                  callBack.CallBack(HttpState.NoDate, null);
			                }
			            }
			        } catch (Exception e) {
			            e.printStackTrace();
			            Tools.debugger(TAG, "getSearchTopicList e : "+e.getLocalizedMessage());
			          if (callBack != null) {
			              callBack.CallBack(HttpState.Error, null);
			            }
			        }
			    }
			    
			    @Override
			    public void Fail(String message) {
			        super.Fail(message);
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

	/**
	 * Loads the topic type list from the topic-type endpoint, sending the user's UserId after
	 * CodeUitls.encode; if reading the user info or encoding throws, the outer catch reports Error
	 * before any request is sent. The reply key here is Result with a capital R, and a missing key
	 * reports Error rather than the NoDate the search methods use; an empty array still gives
	 * NoDate.
	 */
	public AsyncHttpClient getChooseTopicList(final MyHttpCallBack<ArrayList<AllTopicBean>> callBack) {
		AsyncHttpClient client = null;
		try {
			client = AsnycUtils.getClient();
			client.setConnectTimeout(5000);
			RequestParams params = new RequestParams();
			params.add("UserId", CodeUitls.encode(UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId));
			Tools.debugger(TAG, "getChooseTopicList : " + params.toString());
			client.post(AppApplication.getApp(), "https://api.topnews.example/Topic/getalltopictype", AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(TAG,"getChooseTopicList"){
			    @Override
			    public void Success(JSONObject response) {
			        super.Success(response);
			        try {
			            if(response.has("Result")){
			                Gson gson=new Gson();
			                Type type=new TypeToken<List<AllTopicBean>>(){}.getType();
			                
			                ArrayList<AllTopicBean> lists=gson.fromJson(response.getJSONArray("Result").toString(), type);
			                if(lists!=null&&lists.size()>0){
			                    if (callBack != null) {
			                      callBack.CallBack(HttpState.Success, lists);
			                    }
			                }else{
			                    if (callBack != null) {
			                      callBack.CallBack(HttpState.NoDate, null);
			                    }
			                }
			            }else{
			                if (callBack != null) {
			                  callBack.CallBack(HttpState.Error, null);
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
	
	/** 根据专题分类，进行主题搜索
	  * @param pagesize
	  * @param pageindex
	  * @param topictypeid
	  * @param callBack
	  * @return AsyncHttpClient
	  */
	public AsyncHttpClient getTopicListFromType(int pagesize,int pageindex,final int topictypeid,
	        final MyHttpCallBackWithDataType<ArrayList<AllTopicBean>,Integer> callBack){
	    // Unlike the methods above, setup is not wrapped in a try, so an exception from getClient,
	    // the params or post goes to the caller instead of the callback, and no connect timeout is
	    // set here. Each callback also receives topictypeid as its third argument, so a caller
	    // that loads several types at once can tell which type a reply belongs to.
	    AsyncHttpClient client = AsnycUtils.getClient();
	    RequestParams params = new RequestParams();
        // Same endpoint and fields as getSearchTopicList, but with an empty title and the caller's
        // type id; this method does not write the concern cache.
        params.add("title", "");
        params.put("topictypeid", topictypeid);
        params.put("pagesize", pagesize);
        params.put("pageindex", pageindex);
        Tools.debugger(TAG, "getChooseTopicListForType : " + params.toString());
        client.post(AppApplication.getApp(), "https://api.topnews.example/Topic/searchtopic", AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(TAG,"getChooseTopicListForType"){
            @Override
            public void Success(JSONObject response) {
                super.Success(response);
                try {
                    if(response.has("result")){
                        Gson gson=new Gson();
                        Type type=new TypeToken<List<AllTopicBean>>(){}.getType();
                        
                        ArrayList<AllTopicBean> lists=gson.fromJson(response.getJSONArray("result").toString(), type);
                        if(lists!=null&&lists.size()>0){
                            if (callBack != null) {
                              callBack.CallBack(HttpState.Success, lists,topictypeid);
                            }
                        }else{
                            if (callBack != null) {
                              callBack.CallBack(HttpState.NoDate, null,topictypeid);
                            }
                        }
                    }else{
                        // A missing result key reports Error here, while getSearchTopicList
                        // reports NoDate for the same reply.
                        if (callBack != null) {
                            callBack.CallBack(HttpState.Error, null,topictypeid);
                          }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Tools.debugger(TAG, "Exception e : "+e.getMessage().toString());
                    if (callBack != null) {
                        callBack.CallBack(HttpState.Error, null,topictypeid);
                      }
                }
            }
            
            @Override
            public void Fail(String message) {
                super.Fail(message);
                if (callBack != null) {
                    callBack.CallBack(HttpState.Error, null,topictypeid);
                  }
            }
        });
	    return client;
	}
	
	/**
	 * Builds the same request as getTopicListFromType and applies the same Success, NoDate and
	 * Error rules, but the callback gets only the state and list, without the type id; setup
	 * exceptions likewise reach the caller rather than the callback.
	 */
	public AsyncHttpClient getChooseTopicListForType(int pagesize, int pageindex, final int topictypeid,
			final MyHttpCallBack<ArrayList<AllTopicBean>> callBack) {
		AsyncHttpClient client = AsnycUtils.getClient();
		RequestParams params = new RequestParams();
		params.add("title", "");
		params.put("topictypeid", topictypeid);
		params.put("pagesize", pagesize);
		params.put("pageindex", pageindex);
		Tools.debugger(TAG, "getChooseTopicListForType : " + params.toString());
		client.post(AppApplication.getApp(), "https://api.topnews.example/Topic/searchtopic", AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(TAG,"getChooseTopicListForType"){
		    @Override
		    public void Success(JSONObject response) {
		        super.Success(response);
		        try {
		            if(response.has("result")){
		                Gson gson=new Gson();
		                Type type=new TypeToken<List<AllTopicBean>>(){}.getType();
		                
		                ArrayList<AllTopicBean> lists=gson.fromJson(response.getJSONArray("result").toString(), type);
		                if(lists!=null&&lists.size()>0){
		                    if (callBack != null) {
		                      callBack.CallBack(HttpState.Success, lists);
		                    }
		                }else{
		                    if (callBack != null) {
		                      callBack.CallBack(HttpState.NoDate, null);
		                    }
		                }
		            }else{
		                if (callBack != null) {
		                    callBack.CallBack(HttpState.Error, null);
		                  }
		            }
		        } catch (Exception e) {
		            e.printStackTrace();
		            Tools.debugger(TAG, "Exception e : "+e.getMessage().toString());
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
	 * Posts topictypedetailid to whichever URL the caller passes in webSite, so this handling
	 * serves any endpoint that answers with a Result field. It reports Success with an empty
	 * string only when Result equals the string success exactly. Otherwise the callback gets Error
	 * with the reply's Message as text, or an empty string when there is no Message, no Result, a
	 * parse exception or a network failure.
	 */
	public void addOrCancelConcernTopics(int topicTypeDetailId,String webSite,MyHttpCallBack<String> callBack) {
		try {
			AsyncHttpClient client = AsnycUtils.getClient();
			client.setConnectTimeout(5000);
			RequestParams params = new RequestParams();
			params.put("topictypedetailid", topicTypeDetailId);
			Tools.debugger(TAG, "addOrCancelConcernTopics : " + params.toString());
			client.post(AppApplication.getApp(), webSite, AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(TAG,"addOrCancelConcernTopics"){
			    @Override
			    public void Success(JSONObject response) {
			        super.Success(response);
			        try {
			            //{"Result":"success"}
			            if(response.has("Result")){
			                // equals compares the raw JSON value with the String success, so a
			                // different case or a non-string Result fails the test; for example
			                // {"Result":"fail","Message":"m"} reaches the Message branch and
			                // reports Error with "m".
			                if(response.get("Result").equals("success")){
			                    if (callBack != null) {
			                      callBack.CallBack(HttpState.Success, "");
			                    }
			                }else{
			                    if(response.has("Message")){
	                              if (callBack != null) {
	                                callBack.CallBack(HttpState.Error, response.get("Message").toString());
	                              }
	                            }else{
	                                if (callBack != null) {
	                                  callBack.CallBack(HttpState.Error, "");
	                                }
	                            }
			                }
			            }else{
			                if (callBack != null) {
			                    callBack.CallBack(HttpState.Error, "");
	                          }
			            }
			        } catch (Exception e) {
			            e.printStackTrace();
			            if (callBack != null) {
                            callBack.CallBack(HttpState.Error, "");
                          }
			        }
			    }
			    
			    @Override
			    public void Fail(String message) {
			        super.Fail(message);
			        try {
			          if (callBack != null) {
			              callBack.CallBack(HttpState.Error, "");
			            }
			        } catch (Exception e) {
			            e.printStackTrace();
			            if (callBack != null) {
			              callBack.CallBack(HttpState.Error, "");
			            }
			        }
			    }
			});
		} catch (Exception e) {
			e.printStackTrace();
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, "");
			}
		}
	}

	/**
	 * Fetches a page of entries from the my-news endpoint, parses NewsListItems into MyNewsEntity
	 * objects and stores them through MyNewsDBHelper before the callback runs. Unlike the search
	 * methods, an empty array is still Success with the empty list, and a missing key is Error
	 * rather than NoDate.
	 */
	public void getMyNewsList(int pagesize, int pageindex, final MyHttpCallBack<ArrayList<MyNewsEntity>> callBack) {
		try {
			AsyncHttpClient client = AsnycUtils.getClient();
			client.setConnectTimeout(5000);
			RequestParams params = new RequestParams();
			params.put("pagesize", pagesize);
			params.put("pageindex", pageindex);
			Tools.debugger(TAG, "getChooseTopicListForType : " + params.toString());
			client.post(AppApplication.getApp(), "https://api.topnews.example/News/getmynews", AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(TAG,"getMyNewsList"){
			    @Override
			    public void Success(JSONObject response) {
			        super.Success(response);
			        try {
			            if(response.has("NewsListItems")){
			                Gson gson=new Gson();
			                Type type=new TypeToken<List<MyNewsEntity>>(){}.getType();
			                ArrayList<MyNewsEntity> newsList=gson.fromJson(response.getJSONArray("NewsListItems").toString(), type);
			                // 保存到数据库
			                MyNewsDBHelper.getInstance(AppApplication.getApp()).saveMyNewsDB(newsList);
			                // Because the save comes first, a database exception skips the Success
			                // call and is reported as Error, even though the network request
			                // succeeded.
			                if (callBack != null) {
			                    callBack.CallBack(HttpState.Success, newsList);
			                }
			            }else{
			                if (callBack != null) {
			                  callBack.CallBack(HttpState.Error, null);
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

	/**
	 * Posts loginid, token, Logintype, userthirdstate and thirdname to the bind-or-unbind
	 * third-party login endpoint. The result mapping matches addOrCancelConcernTopics: Success
	 * with an empty string only when Result equals success, otherwise Error with the Message text
	 * or an empty string.
	 */
	public void shareNewsBind(String loginId, String token, int LoginType,
			int userthirdstate, String thirdname, final MyHttpCallBack<String> callBack) {
		try {
			AsyncHttpClient client = AsnycUtils.getClient();
			client.setConnectTimeout(5000);
			RequestParams params = new RequestParams();
			params.put("loginid", loginId);
			params.put("token", token);
			params.put("Logintype", LoginType);
			params.put("userthirdstate", userthirdstate);
			params.put("thirdname", thirdname);
			// the token is left out of the log
			Tools.debugger(TAG, "shareNewsBind : Logintype=" + LoginType + " userthirdstate=" + userthirdstate + " thirdname=" + thirdname);
			client.post(AppApplication.getApp(), "https://api.topnews.example/User/bindorunbindthirdlogin", AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(TAG,"addOrCancelConcernTopics"){
			    @Override
			    public void Success(JSONObject response) {
			        super.Success(response);
			        try {
			            if(response.has("Result")){
			                if(response.get("Result").equals("success")){
			                    if (callBack != null) {
			                      callBack.CallBack(HttpState.Success, "");
			                    }
			                }else{
			                    if(response.has("Message")){
			                      // Message is read with getString inside its own try, so a
			                      // Message that getString rejects still yields Error with an
			                      // empty string instead of falling to the outer catch.
			                      try {
			                          if (callBack != null) {
	                                    callBack.CallBack(HttpState.Error, response.getString("Message"));
	                                  }
			                      } catch (JSONException e1) {
			                          if (callBack != null) {
			                            callBack.CallBack(HttpState.Error, "");
			                          }
			                      }
	                            }else{
	                                if (callBack != null) {
	                                  callBack.CallBack(HttpState.Error, "");
	                                }
	                            }
			                }
			            }else{
			                if (callBack != null) {
			                  callBack.CallBack(HttpState.Error, "");
			                }
			            }
			        } catch (Exception e) {
			            e.printStackTrace();
			            if (callBack != null) {
		                    callBack.CallBack(HttpState.Error, "");
		                  }
			        }
			    }
			    
			    @Override
			    public void Fail(String message) {
			        super.Fail(message);
			        try {
			          if (callBack != null) {
			              callBack.CallBack(HttpState.Error, "");
			            }
			        } catch (Exception e) {
			            e.printStackTrace();
			            if (callBack != null) {
			                callBack.CallBack(HttpState.Error, "");
			              }
			        }
			    }
			});
		} catch (Exception e) {
			e.printStackTrace();
			if (callBack != null) {
                callBack.CallBack(HttpState.Error, "");
              }
		}
		
	}
	/**
	 * Sorts the results by NewsEntity's own ordering through a TreeSet and caches the NewsId of
	 * the first one; entries that compare equal collapse to one, which does not change the outcome
	 * since only the first is used. An empty list returns before any cache write.
	 */
	private void arrangeGetNewsIdMin(ArrayList<NewsEntity> newList){
	    if(newList.size()==0){
	        return;
	    }
	    TreeSet<NewsEntity> treeSet = new TreeSet<NewsEntity>();
	    for (NewsEntity bean : newList) {
			treeSet.add(bean);
		}
	    // The key is built with TopicStateKey("News_Search_Min", 0), the same call getListIdMin
	    // uses to read it back; changing one without the other makes reads fall back to the
	    // default.
	    saveNewsListIdMin(treeSet,CacheUtils.TopicStateKey("News_Search_Min", 0));
	}
	private void saveNewsListIdMin(TreeSet<NewsEntity> treeSet,String key) {
		Iterator<NewsEntity> iterator=treeSet.iterator();
		// Only the first element of the iteration, the lowest under NewsEntity's ordering, is
		// written; an empty set writes nothing and leaves the earlier value. Example: if that
		// ordering is ascending by NewsId and the ids are 40, 12 and 31, the set yields 12 first
		// and 12 is cached.
		if(iterator.hasNext()){
			NewsEntity bean=iterator.next();
			Tools.debugger(TAG, "saveListIdMin bean : "+bean.NewsId);
			CacheUtils.putInt(AppApplication.getApp(), key, bean.NewsId);
		}
	}
	/**
	 * 读取搜索新闻列表保存的最小 id，没有时为 1
	 * @return int
	 */
	public int getListIdMin() {
		String key = CacheUtils.TopicStateKey("News_Search_Min", 0);
		// When no search has stored a value yet, CacheUtils.getInt returns the default 1 passed
		// here.
		int minId=CacheUtils.getInt(AppApplication.getApp(), key, 1);
		return minId;
	}

	/**
	 * Runs the same topic search as getSearchTopicList, with topictypeid 0 and the search text as
	 * title, but hands the whole reply to GsonUtils.getModleByGson as one SearchNgobrolBean rather
	 * than reading a result array, and writes nothing to the cache. The callback comes first in
	 * the parameter list here. Setup has no try, so exceptions before the post reach the caller.
	 */
	public void getSearchNgobrol(MyHttpCallBack<SearchNgobrolBean> callBack,String searchText,int pageindex,int pagesize) {
		AsyncHttpClient client=AsnycUtils.getClient();
		RequestParams params=new RequestParams();
		 params.add("title", searchText);
		 params.put("topictypeid", 0);
		 params.put("pageindex", pageindex);
		 params.put("pagesize", pagesize);
		// The tag comes from getClass().getSimpleName(), which for a SearchManage instance is the
		// same text as TAG.
		client.post(AppApplication.getApp(), "https://api.topnews.example/Topic/searchtopic", AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(this.getClass().getSimpleName(),"searchNgobrolList"){
			@Override
			public void Fail(String message) {
				super.Fail(message);
				if(callBack!=null){
					callBack.CallBack(HttpState.Error, null);
				}
			}
			@Override
			public void Success(JSONObject response) {
				super.Success(response);
				// The callback is checked before parsing, so with a null callBack the reply is not
				// parsed at all; a null parse result is passed on as NoDate with a null value.
				if(callBack!=null){
					SearchNgobrolBean data = GsonUtils.getModleByGson(response.toString(), SearchNgobrolBean.class);
					if(data!=null){
						callBack.CallBack(HttpState.Success, data);
					}else{
						callBack.CallBack(HttpState.NoDate, data);
					}
				}
			}
		});
		
	}

}
