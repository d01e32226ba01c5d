/*
 * Wraps the app's news, jokes, trending, gallery, carousel, comment, video and share requests
 * behind one lazily created manager. Most methods build form parameters, post them through one
 * shared AsyncHttpClient with the headers from AsnycUtils, and parse the JSON reply with Gson
 * inside a MyJsonHttpResponseHandler. Parsed lists are often written to NewsCacheUtils,
 * NewsDBHelper or TopNewsDBHelper, and refresh times go to ConfigManager, around the point where
 * the caller's callback receives an HttpState with the data. getNewsList and getHotNewsList also
 * return the RequestHandle, and cancelling it reports Cancerl. The GIF loader instead reads a file
 * cache first and falls back to a plain GET that fills that cache.
 */
package com.me.topnews.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.MessageBean;
import com.me.topnews.bean.GalleryEntity;
import com.me.topnews.bean.HumorEntity;
import com.me.topnews.bean.ImageNewsEntity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.bean.TrendingNewsEntity;
import com.me.topnews.bean.UpUserBean;
import com.me.topnews.bean.VideoBean;
import com.me.topnews.bean.VideoChannelBean;
import com.me.topnews.bean.topic.PersonHomeItemBean;
import com.me.topnews.cacheUtils.NewsCacheUtils;
import com.me.topnews.constant.Constants;
import com.me.topnews.db.NewsDBHelper;
import com.me.topnews.db.TopNewsDBHelper;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyHttpCallBackWithTwoDefferentList;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.thread.ThreadPool;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.GsonUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.NewsFragmentUtils;
import com.me.topnews.util.SPUtils;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.IOUtils;
import cz.msebera.android.httpclient.Header;
import org.json.JSONObject;

/**
 * Used as a single shared instance from getInstanceManager. Its request methods report results
 * through callbacks, usually from the handler after the post completes. The no-network branches
 * and the GIF file-cache hit call back synchronously, before the method returns.
 */
public class MainNewsManager {

	/**
	 * The single instance, created on the first getInstanceManager call and kept for the life of
	 * the process.
	 */
	private static MainNewsManager manager = null;
	/**
	 * Shared Gson handed out by getGson; the response handlers in this class each build their own
	 * Gson instead of using it.
	 */
	private static Gson gson = null;
	/**
	 * Fetched lazily by getClient and reused by every method except getGifImageView. Timeouts set
	 * on it persist: getTopImageNewsList leaves it at 4000 ms and the others leave it at 5000 ms.
	 * Methods that never set a timeout, such as getActivityDetail, run with whatever value the
	 * previous call left.
	 */
	private AsyncHttpClient client = null;

	/**
	 * 获取新闻列表 并且返回 Handle 便于取消网络请求操作
	 * 
	 * @param channelId
	 * @param isUpQuery
	 *            true 向下刷新
	 * @param size
	 * @param publishdate
	 * @param callBack
	 */
	public RequestHandle getNewsList(final int channelId, int size, long publishdate, final boolean isUpQuery,
			final MyHttpCallBackWithTwoDefferentList<ArrayList<NewsEntity>, ArrayList<NewsEntity>> callBack) {
		// Returns the cancel handle only when the network is up and the post was issued. Otherwise
		// it reports Error and returns null, so callers must null-check the handle before
		// cancelling.
		try {
			// When offline, Error reaches the callback synchronously on the calling thread, before
			// this method returns null.
			if (NetUtil.isNetEnable(AppApplication.getApp())) {
				AsyncHttpClient client = getClient();
				// 超时连接时间 5秒
				client.setConnectTimeout(5000);
				// isUpQuery true is sent as 1, which the doc marks as pulling down to refresh, and
				// false as 0; channelId, publishdate and size are sent unchanged.
				RequestParams params = new RequestParams();

				MyLog("getNewsList channelId=" + channelId + " publishdate=" + publishdate + " isUpQuery="
						+ (isUpQuery ? "向下1" : "向上0"));

				params.put("channelId", channelId);
				params.put("publishdate", publishdate);
				params.put("isUpQuery", isUpQuery ? 1 : 0);
				params.put("count", size);

				// The null argument is the content type, so the library default is used for the
				// form body. Cancelling the returned handle leads to onCancel below.
				RequestHandle handle = client.post(AppApplication.getApp(), "https://api.newsfeed.example/News/getnewslist",
						AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(
								"MainNewsManager", "getNewsList") {
							// Everything here is skipped when callBack is null, so nothing is
							// cached in that case either.
							public void Success(JSONObject response) {
								if (callBack != null) {
									try {
										// A reply without NewsListItems is reported as Error,
										// while the key with an empty array is reported as NoDate.
										if (response.has("NewsListItems")) {

											// Only refreshes record the time, keyed by the channel
											// id as text. For example, channel 3 stores the
											// current millis under "3", and loading older items
											// leaves that value untouched.
											if (isUpQuery) {
												ConfigManager.setLongValue(AppApplication.getApp(), channelId + "",
														System.currentTimeMillis());
											}

											Type type = new TypeToken<ArrayList<NewsEntity>>() {
											}.getType();

											// A value under NewsListItems that is not an array
											// makes getJSONArray throw, and the catch below turns
											// that into Error.
											ArrayList<NewsEntity> lists = new Gson().fromJson(
													response.getJSONArray("NewsListItems").toString(), type);

											// A non-empty list is saved under channelId before the
											// callback sees it. The second list argument is always
											// null for this call.
											if (lists != null && lists.size() > 0) {

												// 保存到本地
												NewsCacheUtils.getInstance()
														.saveNewstoDataBase(lists, channelId);

												if (callBack != null) {
													callBack.CallBack(HttpState.Success, lists, null);
												}
											} else {
												if (callBack != null) {
													callBack.CallBack(HttpState.NoDate, null, null);
												}
											}

										} else {
											if (callBack != null) {
												callBack.CallBack(HttpState.Error, null, null);
											}
										}
									} catch (Exception e) {
										e.printStackTrace();
										MyLog(e.toString());
										if (callBack != null) {
											callBack.CallBack(HttpState.Error, null, null);
										}
									}
								}
							}

							// A failed request reports Error with both lists null.
							public void Fail(String message) {
								super.Fail(message);

								if (callBack != null) {
									if (callBack != null) {
										callBack.CallBack(HttpState.Error, null, null);
									}
								}
							};

							// Cancellation is reported as Cancerl so the caller can tell it apart
							// from Error.
							public void onCancel() {
								super.onCancel();

								if (callBack != null) {
									callBack.CallBack(HttpState.Cancerl, null, null);
								}
							}
						});
				return handle;
			} else {

				if (callBack != null) {
					callBack.CallBack(HttpState.Error, null, null);
				}

				return null;
			}
		} catch (Exception e) {
			// Failures while building or issuing the request land here, report Error, and fall
			// through to return null.
			e.printStackTrace();

			MyLog(e.toString());

			if (callBack != null) {
				if (callBack != null) {
					callBack.CallBack(HttpState.Error, null, null);
				}
			}
		}

		return null;
	}

	/**
	 * Builds the manager on the first call and hands back that same object on every later call.
	 */
	public static MainNewsManager getInstanceManager() {

		if (manager == null) {
			manager = new MainNewsManager();
		}
		return manager;
	}

	/**
	 * Asks AsnycUtils for a client once per manager and then keeps returning it, so timeout
	 * changes made by one method carry over to the next.
	 */
	public AsyncHttpClient getClient() {

		if (client == null) {
			client = AsnycUtils.getClient();
		}
		return client;
	}

	/**
	 * 获取笑话列表
	 * 
	 * @param jokebeginId
	 * @param isUpQuery
	 *            true向下 false 向上
	 * @param callBack
	 */
	public void getJokesList(int jokebeginId, final boolean isUpQuery,
			final MyHttpCallBack<ArrayList<HumorEntity>> callBack) {
		// Unlike getNewsList there is no network check here, and nothing is returned. The request
		// always asks for 20 jokes starting at jokebeginId.
		try {

			AsyncHttpClient client = getClient();
			client.setConnectTimeout(5000);
			RequestParams params = new RequestParams();

			// 始传笑话的编号
			MyLog("getjokeslistid jokebeginId=" + jokebeginId + " isUpQuery=" + (isUpQuery ? "向下1" : "向上0"));

			// The starting joke number travels under the key jokeslistid.
			params.put("jokeslistid", jokebeginId);

			params.put("isUpQuery", isUpQuery ? 1 : 0);
			params.put("count", 20);
			client.post(AppApplication.getApp(), "https://api.newsfeed.example/Jokes/getjokeslist",
					AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(
							"MainNewsManager", "getJokesList") {
						// Unlike getNewsList, parsing and caching still run when callBack is null;
						// only the notifications are skipped.
						public void Success(JSONObject response) {
							super.Success(response);

							MyLog(response.toString());

							try {
								// A missing JokesList gives Error, an empty array gives NoDate,
								// and a non-empty list is saved with saveHumortoDataBase before
								// Success is reported.
								if (response.has("JokesList")) {

									Type type = new TypeToken<ArrayList<HumorEntity>>() {
									}.getType();

									ArrayList<HumorEntity> lists = new Gson().fromJson(response.getJSONArray(
											"JokesList").toString(), type);

									if (lists != null && lists.size() > 0) {

										// 保存到本地
										NewsCacheUtils.getInstance().saveHumortoDataBase(lists);

										if (callBack != null) {
											callBack.CallBack(HttpState.Success, lists);
										}
									} else {
										// 请求无数据
										if (callBack != null) {
											callBack.CallBack(HttpState.NoDate, null);
										}
									}

								} else {
									// 请求出错
									if (callBack != null) {
										callBack.CallBack(HttpState.Error, null);
									}
								}
							} catch (Exception e) {
								// Any JSON or Gson failure while handling the reply is reported as
								// Error.
								e.printStackTrace();
								MyLog(e.toString());
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}

						}

						// A failed request reports Error with a null list.
						public void Fail(String message) {
							super.Fail(message);

							if (callBack != null) {
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}
						}
					});

		} catch (Exception e) {
			// Failures while building or issuing the request report Error synchronously.
			e.printStackTrace();

			MyLog(e.toString());

			if (callBack != null) {
				if (callBack != null) {
					callBack.CallBack(HttpState.Error, null);
				}
			}
		}
	}

	/**
	 * 获取 加载更多或者下拉刷新 热搜
	 * 
	 * @param isUpQuery
	 *            false 上拉刷新
	 * @param sort
	 *            当前最小的sort值
	 * @param callBack
	 */
	public void getTrendingNewsList(final boolean isUpQuery, int sort,
			final MyHttpCallBackWithTwoDefferentList<ArrayList<TrendingNewsEntity>, ArrayList<TrendingNewsEntity>> callBack) {
		// The page size is fixed at 10, and sort carries the smallest sort value the caller
		// already holds. The reply can carry two lists, current trends and older ones, which reach
		// the callback as the first and second list.
		try {

			AsyncHttpClient client = getClient();
			client.setConnectTimeout(5000);
			RequestParams params = new RequestParams();

			MyLog("getTrendingNewsList trendingid=" + sort + " isUpQuery=" + (isUpQuery ? "向下1" : "向上0"));

			int count = 10;

			params.put("sort", sort);// 起始编号
			// The key here is spelled isupquery, not isUpQuery as in getNewsList and getJokesList.
			params.put("isupquery", isUpQuery ? 1 : 0); // false 为上拉刷新
			params.put("count", count);

			client.post(AppApplication.getApp(), "https://api.newsfeed.example/Trending/gettrendinglistv1",
					AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(
							"MainNewsManager", "getTrendingNewsList") {
						// When callBack is null the reply is ignored entirely, so no caching or
						// refresh time is recorded.
						public void Success(JSONObject response) {
							super.Success(response);

							if (callBack != null) {
								try {

									// Either key is enough to go on; Error is reported only when
									// both are absent.
									if (response.has("NowTrendingList") || response.has("OldTrendingList")) {

										// The refresh time is stored under the key "7", which is
										// the same ConfigManager key getNewsList writes for
										// channel 7.
										if (isUpQuery) {
											ConfigManager.setLongValue(AppApplication.getApp(), 7 + "",
													System.currentTimeMillis());
										}

										Type type = new TypeToken<ArrayList<TrendingNewsEntity>>() {
										}.getType();

										// Both lists start empty, so an absent key yields an empty
										// list rather than null in the Success callback.
										ArrayList<TrendingNewsEntity> Nowlists = new ArrayList<TrendingNewsEntity>();
										if (response.has("NowTrendingList")) {
											Nowlists = new Gson().fromJson(response
													.getJSONArray("NowTrendingList").toString(), type);
										}

										ArrayList<TrendingNewsEntity> Oldlists = new ArrayList<TrendingNewsEntity>();
										if (response.has("OldTrendingList")) {
											Oldlists = new Gson().fromJson(response
													.getJSONArray("OldTrendingList").toString(), type);
										}

										// 没有数据 或者为0了
										if ((Nowlists == null || Nowlists.size() <= 0)
												&& (Oldlists == null || Oldlists.size() <= 0)) {
											if (callBack != null) {
												callBack.CallBack(HttpState.NoDate, null, null);
											}
										} else {
											// 配置当前列表 当前trending

											if (Nowlists != null && Nowlists.size() > 0) {

												// Every current entry is flagged IsCurrent before
												// saving, so the cached rows keep that flag. Old
												// entries keep whatever Gson parsed.
												Iterator<TrendingNewsEntity> it = Nowlists.iterator();

												while (it.hasNext()) {
													TrendingNewsEntity news = it.next();

													news.IsCurrent = true;
												}

											}

											// 加载第一页时清除旧的
											if (sort == 0) {
												NewsDBHelper.getInstance(AppApplication.getApp())
														.deleteTrendingNews(0);
											}

											// Current entries are saved before old ones.
											if (Nowlists != null && Nowlists.size() > 0) {

												// 保存到本地
												NewsCacheUtils.getInstance()
														.saveTrendingtoDataBase(Nowlists);
											}

											if (Oldlists != null && Oldlists.size() > 0) {
												// 保存到本地
												NewsCacheUtils.getInstance()
														.saveTrendingtoDataBase(Oldlists);
											}

											// Either list may be empty here, but not both.
											if (callBack != null) {
												callBack.CallBack(HttpState.Success, Nowlists, Oldlists);
											}
										}

									} else {
										if (callBack != null) {
											callBack.CallBack(HttpState.Error, null, null);
										}
									}

								} catch (Exception e) {
									e.printStackTrace();
									MyLog(e.toString());
									if (callBack != null) {
										callBack.CallBack(HttpState.Error, null, null);
									}
								}
							}
						}

						// A failed request reports Error with both lists null.
						public void Fail(String message) {
							super.Fail(message);

							if (callBack != null) {
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null, null);
								}
							}
						}
					});

		} catch (Exception e) {
			// Failures while building or issuing the request report Error synchronously.
			e.printStackTrace();

			MyLog(e.toString());

			if (callBack != null) {
				if (callBack != null) {
					callBack.CallBack(HttpState.Error, null, null);
				}
			}
		}
	}

	/**
	 * 将所有热搜标记为已读
	 */
	public void setAllTrendingRead() {
		// Posts with no parameters and no caller callback. Both handlers only delegate to super,
		// so the outcome is never reported back, and exceptions thrown here are not caught.
		AsyncHttpClient client = getClient();
		client.setConnectTimeout(5000);
		RequestParams params = new RequestParams();

		client.post(AppApplication.getApp(), "https://api.newsfeed.example/Trending/removetrendingdetalilist",
				AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(
						"MainNewsManager", "setAllTrendingRead") {
					public void Success(JSONObject response) {
						super.Success(response);
					}

					public void Fail(String message) {
						super.Fail(message);
					}
				});
	}

	/**
	 * 获取热点新闻列表
	 * 
	 * @param count
	 * @param isSaveToDB
	 *            是否保存到本地
	 * @param callBack
	 */
	public RequestHandle getHotNewsList(int count, final boolean isSaveToDB,
			final MyHttpCallBackWithTwoDefferentList<ArrayList<NewsEntity>, ArrayList<NewsEntity>> callBack) {

		// Follows the same pattern as getNewsList: it returns the handle when the post is issued,
		// and returns null after reporting Error when offline or on a synchronous failure.
		try {
			if (NetUtil.isNetEnable(AppApplication.getApp())) {
				AsyncHttpClient client = getClient();
				// 超时连接时间 5秒
				client.setConnectTimeout(5000);
				RequestParams params = new RequestParams();

				MyLog("getNewsList channelId=" + count);

				// Only count is sent, and there is no paging cursor.
				params.put("count", count);

				RequestHandle handle = client.post(AppApplication.getApp(), "https://api.newsfeed.example/News/getindex32",
						AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(
								"MainNewsManager", "getHotNewsList") {
							public void Success(JSONObject response) {
								super.Success(response);
								try {

									// The list is read from IndexListItems; a missing key gives
									// Error and an empty array gives NoDate.
									if (response.has("IndexListItems")) {

										Type type = new TypeToken<ArrayList<NewsEntity>>() {
										}.getType();

										ArrayList<NewsEntity> lists = new Gson().fromJson(
												response.getJSONArray("IndexListItems").toString(), type);

										if (lists == null || lists.size() <= 0) {
											if (callBack != null) {
												callBack.CallBack(HttpState.NoDate, null, null);
											}
										} else {

											// When saving, the list is stored with channel id
											// -10010. When not saving, each entry's ChannelId is
											// set to -10010 in memory instead, so either way the
											// callback works with hot-news items tagged the same
											// way.
											if (isSaveToDB) {
												// 保存到本地
												NewsCacheUtils.getInstance().saveNewstoDataBase(lists, -10010);
											} else {
												// 统一显示最本地热点
												for (NewsEntity en : lists) {
													en.ChannelId = -10010;
												}
											}

											// The order is save, then the Success callback, then
											// clearHotNewsData. The clear step runs only when
											// saving and when a callback exists.
											if (callBack != null) {
												callBack.CallBack(HttpState.Success, lists, null);

												if (isSaveToDB) {
													NewsCacheUtils.getInstance().clearHotNewsData();
												}
											}
										}

									} else {
										if (callBack != null) {
											callBack.CallBack(HttpState.Error, null, null);
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
									MyLog(e.toString());
									if (callBack != null) {
										callBack.CallBack(HttpState.Error, null, null);
									}
								}
							}

							public void Fail(String message) {
								super.Fail(message);

								if (callBack != null) {
									if (callBack != null) {
										callBack.CallBack(HttpState.Error, null, null);
									}
								}
							}

							// Cancelling the returned handle reports Cancerl.
							public void onCancel() {
								super.onCancel();

								if (callBack != null) {
									callBack.CallBack(HttpState.Cancerl, null, null);
								}
							}
						});

				return handle;
			} else {

				// There is no return in this branch, so after the synchronous Error the method
				// reaches the final return null.
				if (callBack != null) {
					callBack.CallBack(HttpState.Error, null, null);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();

			MyLog(e.toString());

			if (callBack != null) {
				if (callBack != null) {
					callBack.CallBack(HttpState.Error, null, null);
				}
			}
		}
		return null;
	}

	/**
	 * 获取 图片列表
	 * 
	 * @param isUpQuery
	 *            false 上拉刷新
	 * @param imagenewsid
	 *            起始图片编号
	 * @param callBack
	 */
	public void getImageNewsList(boolean isUpQuery, int imagenewsid,
			final MyHttpCallBack<ArrayList<GalleryEntity>> callBack) {

		// There is no network check and the page size is fixed at 20. imagenewsid is the starting
		// picture number, and isUpQuery is sent as 1 or 0.
		try {

			AsyncHttpClient client = getClient();
			client.setConnectTimeout(5000);
			RequestParams params = new RequestParams();

			int count = 20;

			MyLog("getImageNewsList count=" + count + " imagenewsid=" + imagenewsid + " isUpQuery="
					+ (isUpQuery ? "向下1" : "向上0"));

			params.put("imagenewsid", imagenewsid);
			params.put("isUpQuery", isUpQuery ? 1 : 0);
			params.put("count", count);

			client.post(AppApplication.getApp(), "https://api.newsfeed.example/ImageList/getimagelist",
					AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(
							"MainNewsManager", "getImageNewsList") {
						public void Success(JSONObject response) {
							// When callBack is null the reply is not parsed and the galleries are
							// not cached.
							if (callBack != null) {
								try {

									// The gallery list is read from the key JokesList. toString on
									// a JSONArray never gives null, so this test passes whenever
									// the key holds an array. A non-array value makes getJSONArray
									// throw and ends as Error.
									if (response.has("JokesList") && response.getJSONArray("JokesList").toString() != null) {
										Type type = new TypeToken<ArrayList<GalleryEntity>>() {
										}.getType();

										ArrayList<GalleryEntity> lists = new Gson().fromJson(response.getJSONArray(
												"JokesList").toString(), type);

										/********** 增加推荐热点 **********/

										if (response.has("RecommendMessage")
												&& !TextUtils.isEmpty(response.getJSONArray("RecommendMessage")
														.toString())) {

											// 推荐热点
											ArrayList<NewsEntity> recommendNewsList = new Gson().fromJson(
													response.getJSONArray("RecommendMessage").toString(),
													new TypeToken<ArrayList<NewsEntity>>() {
													}.getType());

											if (recommendNewsList != null) {

												if (recommendNewsList.size() > 0) {
													// Only the first recommendation is examined.
													NewsEntity entity = recommendNewsList.get(0);

													// The comparison value comes from ConfigManager
													// under a key made of that Constants value followed
													// by "_-10010".
													int latestNewsId = ConfigManager
															.getIntValue(Constants
																	.getHOTCLOSENOVERSHOWRECOMMENDNEWSIDGETDATE()
																	+ "_-10010");

													// 不相等则显示
													if (entity != null && latestNewsId != entity.NewsId) {
														entity.ChannelId = Constants.HOTNEWSRECOMENDID - 10010;
														// ChannelName becomes ArticleType as text, for
														// example ArticleType 2 gives "2".
														entity.ChannelName = entity.ArticleType + "";
													}
												}
											}

										}

										// A non-empty gallery list is saved with
										// saveGallerytoDataBase before Success; an empty one gives
										// NoDate.
										if (lists != null && lists.size() > 0) {

											// 保存到本地
											NewsCacheUtils.getInstance().saveGallerytoDataBase(lists);

											if (callBack != null) {
												callBack.CallBack(HttpState.Success, lists);
											}

										} else {
											// 请求无数据
											if (callBack != null) {
												callBack.CallBack(HttpState.NoDate, null);
											}
										}

									} else {
										// 请求出错
										if (callBack != null) {
											callBack.CallBack(HttpState.Error, null);
										}
									}
								} catch (Exception e) {
									// Any JSON or Gson failure while handling the reply is
									// reported as Error.
									e.printStackTrace();
									MyLog(e.toString());
									if (callBack != null) {
										callBack.CallBack(HttpState.Error, null);
									}
								}

							}
						}

						// A failed request reports Error with a null list.
						public void Fail(String message) {
							super.Fail(message);

							if (callBack != null) {
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}
						};

					});

		} catch (Exception e) {
			e.printStackTrace();

			MyLog(e.toString());

			if (callBack != null) {
				if (callBack != null) {
					callBack.CallBack(HttpState.Error, null);
				}
			}
		}

	}

	/**
	 * 获取轮播上面置顶的图片轮播
	 */
	public void getTopImageNewsList(final int channelId, final MyHttpCallBack<ArrayList<ImageNewsEntity>> callBack) {

		// The timeout is 4000 ms here, shorter than elsewhere, and it stays on the shared client
		// for later calls that set none. channelId is sent as text.
		try {

			AsyncHttpClient client = getClient();
			client.setConnectTimeout(4000);
			RequestParams params = new RequestParams();

			params.add("channelid", channelId + "");

			client.post(AppApplication.getApp(), "https://api.newsfeed.example/News/gettopnews",
					AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(
							"MainNewsManager", "getTopImageNewsList") {
						public void Success(JSONObject response) {
							super.Success(response);
							try {

								// A missing NewsTopItems gives Error with the cache left
								// untouched.
								if (response.has("NewsTopItems")) {

									Type type = new TypeToken<ArrayList<ImageNewsEntity>>() {
									}.getType();

									ArrayList<ImageNewsEntity> lists = new Gson().fromJson(
											response.getJSONArray("NewsTopItems").toString(), type);

									// Success fires before the cache is rewritten. The channel's
									// cached carousel rows are then deleted and replaced with the
									// new list.
									if (lists != null && lists.size() > 0) {
										if (callBack != null) {
											callBack.CallBack(HttpState.Success, lists);
										}

										// 删除之前的保存到数据库 图片轮播
										TopNewsDBHelper.getInstance(AppApplication.getApp()).deleteUserImageNews(
												channelId);

										// Each saved entry comes from setImageNewsChannelId and is
										// stamped with the current user's id from
										// UserData.getIntId, so cached rows are kept per user and
										// channel.
										List<ImageNewsEntity> channelImageNews = NewsFragmentUtils.setImageNewsChannelId(lists, channelId);

										// 保存到本地数据库 缓存
										for (ImageNewsEntity bean : channelImageNews) {
											bean.UserId = UserData.getIntId();
											TopNewsDBHelper.getInstance(AppApplication.getApp())
													.saveImageNewsEntity(bean);

										}

									} else {
										// 删除掉之前的
										TopNewsDBHelper.getInstance(AppApplication.getApp()).deleteUserImageNews(
												channelId);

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

								// A JSON failure or a database failure during the rewrite reports
								// Error, even if Success was already delivered.
								e.printStackTrace();
								MyLog(e.toString());
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}

						}

						public void Fail(String message) {
							super.Fail(message);

							if (callBack != null) {
								callBack.CallBack(HttpState.Error, null);
							}
						}
					});

		} catch (Exception e) {
			// Failures while building or issuing the request are only logged here, and the
			// callback is not told in that case.
			e.printStackTrace();

			MyLog(e.toString());

		}

	}

	/**
	 * 报告新闻分享成功与否
	 * 
	 * @param forwardType
	 * @param articletype
	 * @param beforwardid
	 *            文章的ID
	 */
	@SuppressWarnings("deprecation")
	public void reportShareSuccess(int forwardType, int articletype, int beforwardid) {
		// Fire-and-forget share report. beforwardid is put as an int and the other two values as
		// text. No timeout is set, so the client keeps whatever value an earlier call left.
		try {

			RequestParams params = new RequestParams();
			params.put("beforwardid", beforwardid);
			params.add("forwardtype", forwardType + "");
			params.add("articletype", articletype + "");

			MyLog("forwardtype=" + forwardType + "   ;articletype=" + articletype + "  ;beforwardid=" + beforwardid);

			// Both handlers only delegate to super, so the outcome is never passed back to the
			// caller.
			getClient().post(AppApplication.getApp(), "https://api.newsfeed.example/Record/addforwardrecord",
					AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(
							getClass().getSimpleName(), "reportShareSuccess") {
						@Override
						public void Success(JSONObject response) {
							super.Success(response);
						}

						@Override
						public void Fail(String message) {
							super.Fail(message);
						}

					});

		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
		}

	}

	/**
	 * Builds the shared Gson on the first call and returns the same one afterwards.
	 */
	public static Gson getGson() {
		if (gson == null) {
			gson = new Gson();
		}

		return gson;
	}

	/**
	 * All log lines from this class go through Tools.Info under one tag.
	 */
	private void MyLog(String msg) {
		Tools.Info("MainNewsManager", msg);
	}

	/**
	 * @param becommentid
	 * @param articletype
	 * @param isupquery
	 * @param upcommentrecordid
	 * @param ispush
	 * @param querymessage
	 *            是否查询信息
	 * @param callBack
	 */
	public void getActivityDetail(int becommentid, int articletype, int isupquery, int upcommentrecordid,
			boolean ispush, boolean querymessage,
			final MyHttpCallBackWithTwoDefferentList<PersonHomeItemBean, List<UpUserBean>> callBack) {
		// The page size is fixed at 10. isupquery is sent as given, while ispush and querymessage
		// become "1" or "0", and every value goes as text.
		AsyncHttpClient client = getClient();
		RequestParams params = new RequestParams();
		params.add("becommentid", becommentid + "");
		params.add("articletype", articletype + "");
		params.add("isupquery", isupquery + "");
		params.add("count", "10");
		params.add("upcommentrecordid", upcommentrecordid + "");
		params.add("ispush", (ispush ? 1 : 0) + "");
		params.add("querymessage", (querymessage ? 1 : 0) + "");
		MyLog("getActivityDetail parameters   becommentid=" + becommentid + " ; articletype=" + articletype
				+ " ;isupquery=" + isupquery + " ; upcommentrecordid=" + upcommentrecordid + " ; querymessage"
				+ (querymessage ? 1 : 0));
		client.post(AppApplication.getApp(), "https://api.newsfeed.example/Record/getupcommentuser",
				AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(
						getClass().getSimpleName(), "getActivityDetail") {

					@Override
					public void Fail(String message) {
						// A failed request reports Error with both values null.
						super.Fail(message);
						if (callBack != null) {
							callBack.CallBack(HttpState.Error, null, null);
						}
					}

					@Override
					public void Success(JSONObject response) {
						super.Success(response);

						// The two fields are parsed in separate try blocks, so a bad UpUserList
						// does not stop CommentMessage from being read, and the reverse.
						List<UpUserBean> UpUserBeans = null;
						PersonHomeItemBean commentMessage = null;
						try {
							// TextUtils.isEmpty is false for "[]", so an empty array is parsed
							// into an empty list rather than left null.
							if (response.has("UpUserList")
									&& !TextUtils.isEmpty(response.getJSONArray("UpUserList").toString())) {
								Type type = new TypeToken<List<UpUserBean>>() {
								}.getType();

								UpUserBeans = new Gson().fromJson(response.getJSONArray("UpUserList").toString(), type);
							}
						} catch (Exception e) {
							e.printStackTrace();
							MyLog(e.toString());
						}

						try {
							try {
								// A CommentMessage that is not a JSON object makes getJSONObject
								// throw. That is caught, so commentMessage simply stays null.
								if (response.has("CommentMessage")
										&& response.getJSONObject("CommentMessage").toString() != null) {
									Type type = new TypeToken<PersonHomeItemBean>() {
									}.getType();

									// The bean is parsed with the class literal.
									commentMessage = new Gson().fromJson(response.getJSONObject("CommentMessage")
											.toString(), PersonHomeItemBean.class);
								}
							} catch (Exception e) {
								e.printStackTrace();
								MyLog(e.toString());
							}

							// UpUserBeans可以为空
							if (UpUserBeans != null && UpUserBeans.size() != 0 || commentMessage != null) {

								if (callBack != null) {
									callBack.CallBack(HttpState.Success, commentMessage, UpUserBeans);
								}

							} else {
								if (callBack != null) {
									// Unlike the other methods, NoDate still passes along whatever
									// was parsed, such as an empty user list.
									callBack.CallBack(HttpState.NoDate, commentMessage, UpUserBeans);
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
							MyLog(e.toString());
							if (callBack != null) {
								callBack.CallBack(HttpState.Error, null, null);
							}
						}
					}
				});
	}

	/**
	 * 加载gif图片 有文件进行读取文件 有网络链接联网读取
	 */
	public void getGifImageView(String url, MyHttpCallBack<byte[]> myHttpCallBack) {
		// Returns silently, with no callback, when the url is empty or no callback is given.
		if (TextUtils.isEmpty(url) || myHttpCallBack == null) {
			return;
		}

		try {

			String fielName = url;

			// The cache file name is the still-encoded url with each "/" turned into ".", appended
			// to IMG_FOR_GIF_DIR. For example, "a/b.gif" becomes that directory plus "a.b.gif".
			String fullPath = Constants.IMG_FOR_GIF_DIR + fielName.replace("/", ".");

			// 先去拿本地加载
			File file = new File(Constants.IMG_FOR_GIF_DIR);
			// When the GIF directory is absent, the parent directories of that path are created.
			if (!file.exists()) {
				file.getParentFile().mkdirs();
			}
			file = new File(fullPath);

			if (!file.exists()) {
				MyLog("File not exsit");
			} else {
				// 本地就进行加载 不用联网了
				try {
					// On a cache hit the whole file is read, the stream is closed in finally, and
					// Success is delivered synchronously with no network use. A read failure falls
					// through to the download.
					FileInputStream inputStream = new FileInputStream(file);
					byte[] data;
					try {
						data = IOUtils.toByteArray(inputStream);
					} finally {
						inputStream.close();
					}

					if (myHttpCallBack != null) {
						myHttpCallBack.CallBack(HttpState.Success, data);
					}

					return;

				} catch (Exception e) {
					e.printStackTrace();
					MyLog(e.toString());
				}
			}

			/**
			 * 读取上面本地文件没有就进行联网加载
			 */
			AsyncHttpClient client = AsnycUtils.getClient();
			final File finalFile = file;

			// The url is decoded as UTF-8 only for the request, after the cache file name was
			// already built from the encoded form.
			url = URLDecoder.decode(url, "UTF-8");

			client.get(url, new AsyncHttpResponseHandler() {

				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] bytes) {

					try {

						// The callback gets the bytes before they are written to disk, and a
						// failed write is only logged, so Success stands even if caching fails.
						if (myHttpCallBack != null) {
							myHttpCallBack.CallBack(HttpState.Success, bytes);
						}

						FileOutputStream fileoutputStream = null;
						try {
							if (!finalFile.exists()) {
								finalFile.getParentFile().mkdirs();
							}
							fileoutputStream = new FileOutputStream(finalFile);
							fileoutputStream.write(bytes, 0, bytes.length);
							fileoutputStream.flush();
							// The explicit close covers the normal path. closeQuietly in finally
							// covers an exception path, and calling it again after a close is
							// harmless.
							fileoutputStream.close();
						} catch (Exception e) {
							e.printStackTrace();
							MyLog(e.toString());
						} finally {
							IOUtils.closeQuietly(fileoutputStream);
						}

					} catch (Exception e) {
						e.printStackTrace();

						// Reached when the Success callback itself throws; Error is then reported.
						if (myHttpCallBack != null) {
							myHttpCallBack.CallBack(HttpState.Error, null);
						}
					}
				}

				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] bytes, Throwable throwable) {

					// Any failure, whatever the status code, reports Error with null data.
					if (myHttpCallBack != null) {
						myHttpCallBack.CallBack(HttpState.Error, null);
					}
				}

			});

		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
		}

	}

	/**
	 * 获取用户反馈详情 显示在消息界面里面
	 * 
	 * @param callBack
	 */
	public void getUserFeedBackDetail_list(final MyHttpCallBack<ArrayList<MessageBean>> callBack) {
		// Posts with no parameters. Unlike most list methods, a missing UserFeedBacks key gives
		// NoDate rather than Error.
		AsyncHttpClient client = getClient();
		RequestParams params = new RequestParams();

		client.post(AppApplication.getApp(), "https://api.newsfeed.example/User/getuserfeedbackdetail",
				AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(
						getClass().getSimpleName(), "getUserFeedBackDetail_list") {
					public void Fail(String message) {
						// A failed request reports Error with a null list.
						super.Fail(message);
						if (callBack != null) {
							callBack.CallBack(HttpState.Error, null);
						}
					}

					public void Success(org.json.JSONObject response) {
						super.Success(response);
						try {
							if (response.has("UserFeedBacks")
									&& !TextUtils.isEmpty(response.getJSONArray("UserFeedBacks").toString())) {
								Type type = new TypeToken<List<MessageBean>>() {
								}.getType();

								ArrayList<MessageBean> Beans = new Gson().fromJson(
										response.getJSONArray("UserFeedBacks").toString(), type);

								// A non-empty list is passed on as is and is not cached; an empty
								// one gives NoDate.
								if (Beans != null && Beans.size() > 0) {
									if (callBack != null) {
										callBack.CallBack(HttpState.Success, Beans);
									}
								} else {
									if (callBack != null) {
										callBack.CallBack(HttpState.NoDate, null);
									}
								}
							} else {
								if (callBack != null) {
									callBack.CallBack(HttpState.NoDate, null);
								}
							}

						} catch (Exception e) {
							e.printStackTrace();
							MyLog(e.toString());
							// Any JSON or Gson failure while handling the reply is reported as
							// Error.
							if (callBack != null) {
								callBack.CallBack(HttpState.Error, null);
							}
						}
					};
				});
	};

	/**
	 * 获取 获取视频列表 数据
	 */
	public void getVideoList(int channelId, int count, boolean isupquery, int publishdate,
			final MyHttpCallBack<List<VideoBean>> callBack) {
		// No timeout is set here. publishdate is sent under the key publishtime, and isupquery is
		// sent as 1 or 0.
		AsyncHttpClient client = getClient();
		RequestParams params = new RequestParams();

		params.add("channelid", channelId + "");
		params.add("count", count + "");
		params.add("isupquery", (isupquery ? 1 : 0) + ""); // true下拉刷新
		params.add("publishtime", publishdate + "");

		client.post(AppApplication.getApp(), "https://api.newsfeed.example/Video/getvideolist",
				AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(
						getClass().getSimpleName(), "getVideoList") {

					public void Fail(String message) {
						super.Fail(message);
						if (callBack != null) {
							callBack.CallBack(HttpState.Error, null);
						}
					}

					public void Success(org.json.JSONObject response) {
						super.Success(response);
						try {

							// The key is tested with get, so a non-array value passes this check
							// but then makes getJSONArray throw, which ends as Error.
							if (response.has("VideoList")
									&& !TextUtils.isEmpty(response.get("VideoList").toString())) {
								Type type = new TypeToken<List<VideoBean>>() {
								}.getType();

								final ArrayList<VideoBean> VideoBeans = new Gson().fromJson(
										response.getJSONArray("VideoList").toString(), type);

								if (VideoBeans != null && VideoBeans.size() > 0) {

									// Every video in a batch is stamped with the same current
									// second before caching.
									int saveTime = SystemUtil.getCurrentSecond();// 当前的秒

									for (VideoBean bean : VideoBeans) {
										bean.SaveTime = saveTime;
									}

									// The cache write runs as a ThreadPool task while Success is
									// delivered right away, and both receive the same list object.
									ThreadPool.getThreadPool().addTask(new Runnable() {

										@Override
										public void run() {
											NewsCacheUtils.getInstance().saveVideoCache(VideoBeans);
										}
									});

									if (callBack != null) {
										callBack.CallBack(HttpState.Success, VideoBeans);
									}
								} else {
									// 没有数据了
									callBack.CallBack(HttpState.NoDate, null);
								}
							} else {
								// 没有数据了
								callBack.CallBack(HttpState.NoDate, null);
							}
						} catch (Exception e) {
							e.printStackTrace();
							// Any JSON or Gson failure while handling the reply is reported as
							// Error.
							MyLog(e.toString());

							if (callBack != null) {
								callBack.CallBack(HttpState.Error, null);
							}

						}
					};
				});

	}

	/**
	 * 观看人数增一
	 * 
	 * @param videoListId
	 */
	public void videBrowseCountADD(int videoListId) {

		// Fire-and-forget view count increase for one video id, sent as text; the outcome is never
		// passed back to the caller.
		AsyncHttpClient client = getClient();
		RequestParams params = new RequestParams();

		params.add("videoListId", videoListId + "");
		client.post(AppApplication.getApp(), "https://api.newsfeed.example/Video/addBrowseCount",
				AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(
						getClass().getSimpleName(), "videBrowseCountADD") {

					public void Fail(String message) {
						super.Fail(message);
					}

					public void Success(org.json.JSONObject response) {
						super.Success(response);
					};
				});

	}

	/**
	 * 获取轮播栏目的数据
	 * 
	 * @param callBack
	 */
	public void getShufflingData(final MyHttpCallBack<ArrayList<NewsEntity>> callBack) {

		// The carousel list is passed to the caller without being cached; a missing or empty
		// RecommendMessage gives NoDate.
		AsyncHttpClient client = getClient();
		RequestParams params = new RequestParams();

		client.post(AppApplication.getApp(), "https://api.newsfeed.example/News/getindexrecommend",
				AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(
						getClass().getSimpleName(), "getShufflingData") {

					public void Fail(String message) {
						super.Fail(message);
						if (callBack != null) {
							callBack.CallBack(HttpState.Error, null);
						}
					}

					public void Success(org.json.JSONObject response) {
						super.Success(response);
						try {
							if (response.has("RecommendMessage")
									&& !TextUtils.isEmpty(response.get("RecommendMessage").toString())) {
								Type type = new TypeToken<List<NewsEntity>>() {
								}.getType();

								final ArrayList<NewsEntity> newsEntities = new Gson().fromJson(
										response.getJSONArray("RecommendMessage").toString(), type);

								if (newsEntities != null && newsEntities.size() > 0) {

									int saveTime = SystemUtil.getCurrentSecond();// 当前的秒

									for (NewsEntity bean : newsEntities) {
										// Each entry gets the same save second and the ChannelId
										// HOTNEWSRECOMENDID - 10010, the same id getImageNewsList
										// puts on its first recommendation.
										bean.SaveTime = saveTime;
										// 标记为传给轮播界面的数据
										bean.ChannelId = Constants.HOTNEWSRECOMENDID - 10010;
									}

									if (callBack != null) {
										callBack.CallBack(HttpState.Success, newsEntities);
									}
								} else {
									// 没有数据了
									callBack.CallBack(HttpState.NoDate, null);
								}
							} else {
								// 没有数据了
								callBack.CallBack(HttpState.NoDate, null);
							}
						} catch (Exception e) {
							// Any JSON or Gson failure while handling the reply is reported as
							// Error.
							e.printStackTrace();
							MyLog(e.toString());

							if (callBack != null) {
								callBack.CallBack(HttpState.Error, null);
							}
						}
					};
				});

	}

	/**
	 * 获取视频栏目
	 * 
	 * @param callBack
	 */
	public void getVideoChannel(final MyHttpCallBack<VideoChannelBean> callBack) {
		// The whole reply is mapped to one VideoChannelBean with GsonUtils. When callBack is null
		// nothing is parsed or stored.
		AsyncHttpClient client = getClient();
		RequestParams params = new RequestParams();

		client.post(AppApplication.getApp(), "https://api.newsfeed.example/Video/getallvideochannel",
				AsnycUtils.getHeaders(AppApplication.getApp()), params, null, new MyJsonHttpResponseHandler(
						getClass().getSimpleName(), "getVideoChannel") {
					public void Fail(String message) {
						// A failed request reports Error with a null value.
						super.Fail(message);
						if (callBack != null) {
							callBack.CallBack(HttpState.Error, null);
						}
					}

					public void Success(org.json.JSONObject response) {
						super.Success(response);

						if (callBack != null) {
							VideoChannelBean entitys = GsonUtils.getModleByGson(response.toString(),
									VideoChannelBean.class);
							// 保存下来
							if (entitys != null) {

								// Only a successful mapping stores the raw reply through SPUtils
								// under the key video_channel_data. A null mapping gives NoDate
								// and leaves the stored value untouched.
								SPUtils.put(AppApplication.getApp(), "video_channel_data", response.toString());

								callBack.CallBack(HttpState.Success, entitys);
							} else {

								// 没有数据
								callBack.CallBack(HttpState.NoDate, entitys);
							}
						}
					};
				});

	}

}
