/*
 * Wraps the app's news, record, gallery, video, event and trending endpoints as asynchronous HTTP
 * POST calls whose JSON replies are turned into beans or strings and handed to a callback with
 * HttpState.Success, NoDate or Error. Each public method builds a RequestParams form, posts it
 * through one lazily created AsyncHttpClient kept in a static field, and overrides the Success and
 * Fail hooks of a MyJsonHttpResponseHandler to decide which state and payload the caller receives.
 * Many write operations first test connectivity and show a shared network progress dialog, which
 * their reply handlers hide again. A few replies are also written to CacheUtils under keys built
 * from the item id. The result reaches callers through the callback; the returned RequestHandle,
 * where there is one, only allows the request to be tracked or cancelled and is null when nothing
 * was posted.
 */
package com.me.topnews.manager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.EventEntity;
import com.me.topnews.bean.GalleryEntity;
import com.me.topnews.bean.HumorEntity;
import com.me.topnews.bean.NewsCommentBean;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.bean.NewsReCommentBean;
import com.me.topnews.bean.ReCommendNewsBean;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.bean.VideoBean;
import com.me.topnews.bean.topic.TopicDetailResultCommenBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyHttpCallBackWithThreeDefferentList;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.CacheUtils;
import com.me.topnews.util.NetUtil;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds no per-call state apart from the two static fields, so each request method runs
 * independently; several calls can be in flight at once and their callbacks come back in whatever
 * order the replies arrive.
 */
public class NewsDetailManager {
	/**
	 * Filled on the first getInstance call and never reset. The constructor is public, so other
	 * instances can also exist; they behave identically because the only shared request state is
	 * the static client.
	 */
	private static NewsDetailManager detailManager = null;
	/**
	 * One AsyncHttpClient shared by every instance and every method, created on first use by
	 * getClient. cancerlAllRequest and the connect timeout set in getTrendingNewsList both act on
	 * this single object, so they reach requests started by any method here.
	 */
	private static AsyncHttpClient clinet = null;

	/**
	 * Does no work; an instance carries only the log tag, so a directly constructed instance gives
	 * the same results as the one from getInstance.
	 */
	public NewsDetailManager() {
	}

	/**
	 * Creates the instance on the first call and returns the same one afterwards; the null check
	 * has no synchronisation around it.
	 */
	public static NewsDetailManager getInstance() {
		if (detailManager == null) {
			detailManager = new NewsDetailManager();
		}
		return detailManager;
	}

	/**
	 * Used as the log tag for MyLog and as the first argument of almost every
	 * MyJsonHttpResponseHandler built here; reportNews passes getClass().getSimpleName() and
	 * getTrendingNewsList passes "MainNewsManager" instead.
	 */
	private final String TAG = "NewsDetailManager";

	/**
	 * Sends debug text through Tools.Info under TAG; the request methods use it to log their
	 * parameters, parts of the reply and caught exceptions.
	 */
	public void MyLog(String stre) {
		Tools.Info(TAG, stre);
	}

	/**
	 * @param recommentid
	 *            评论ID
	 * @param callBack
	 *            返回结果关心字段 Result
	 * @return
	 */
	public RequestHandle deleteNewsCommon(int recommentid,
			final MyHttpCallBack<String> callBack) {
		// Deletes a comment by id. Offline, the callback gets Error at once and the handle stays
		// null; otherwise the progress dialog is shown before posting. A Result of "success"
		// reports Success carrying that same string, any other Result reports NoDate carrying the
		// Result value, and a reply without Result reports NoDate with null.
		RequestHandle handle = null;
		if (!NetUtil.isNetEnable(AppApplication.getApp())) {
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}else {
			// Shown only after the connectivity check passed, so an offline call never opens the
			// dialog; Success, Fail and the catch below each hide it again.
			SystemUtil.netWorkProgressDialog();
			try {
				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				MyLog("deleteNewsCommon commentid:" + recommentid);
				// The recommentid argument goes out under the field name commentid, as decimal
				// text: 42 becomes commentid=42.
				params.add("commentid", recommentid + "");
				handle = client.post(AppApplication.getApp(),
						"https://api.topnews.example/News/deletecomment",
						AsnycUtils.getHeaders(AppApplication.getApp()),
						params, null, new MyJsonHttpResponseHandler(TAG,
								"deleteNewsCommon") {

							@Override
							public void Success(JSONObject response) {
								// Hidden before any parsing, so the dialog disappears even when
								// reading the reply throws and control jumps to the catch.
								SystemUtil.netWorkProgressDialogHidden();
								try {
									if (response.has("Result")) {
										MyLog("Response has result="
												+ response.getString("Result"));
										// The comparison is exact and case-sensitive, so a Result
										// of "Success" or " success" is reported as NoDate, not
										// Success.
										if (response.getString("Result")
												.equals("success")) {
											MyLog("resulyt has enter");
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Success,
														response.getString("Result"));
											}
										} else {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.NoDate,
														response.getString("Result"));
											}
										}
									} else {
										if (callBack != null) {
											callBack.CallBack(HttpState.NoDate,
													null);
										}
									}

								} catch (Exception e) {
									e.printStackTrace();
									MyLog(e.toString());
									// Reached when reading Result fails, for example when it is
									// not convertible to a string; the caller then gets Error with
									// no payload.
									callBack.CallBack(HttpState.Error, null);
								}
							}

							@Override
							public void Fail(String message) {
								super.Fail(message);
								SystemUtil.netWorkProgressDialogHidden();
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}

						});
			} catch (Exception e) {
				SystemUtil.netWorkProgressDialogHidden();
				e.printStackTrace();
				MyLog(e.toString());
				callBack.CallBack(HttpState.Error, null);
			}
		}
		return handle;
	}

	/**
	 * 
	 * @param count
	 *            ✧请求个数
	 * @param isupquery
	 * @param commentid
	 *            ✧评论的Id int
	 * @param recommentid
	 *            ✧回复的最新Id int
	 * @param callBack
	 * @return
	 */
	public RequestHandle getNewsReCommentList(int count, int isupquery,
			int commentid, int recommentid,
			final MyHttpCallBack<ArrayList<TopicDetailResultCommenBean>> callBack) {
		// Fetches one page of replies to a comment and parses them as TopicDetailResultCommenBean.
		// There is no connectivity check and no dialog, so an offline call still posts and its
		// outcome is left to the response handler. All four numbers are sent as decimal strings;
		// how isupquery and recommentid select the page is decided by the server.
		RequestHandle handle = null;
			try {
				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				MyLog("deleteNewsCommon " + "count:" + count + " :isupquery="
						+ isupquery + " :commentid=" + commentid
						+ " :recommentid=" + recommentid);
				params.add("count", count + "");
				params.add("isupquery", isupquery + "");
				params.add("commentid", commentid + "");
				params.add("recommentid", recommentid + "");
				handle = client.post(AppApplication.getApp(),
						"https://api.topnews.example/News/getrecomment",
						AsnycUtils.getHeaders(AppApplication.getApp()),
						params, null, new MyJsonHttpResponseHandler(TAG,
								"getNewsReCommentList") {

							@Override
							public void Success(JSONObject response) {
								try {
									// A reply without ItemReComments is reported as NoDate rather
									// than Error, so a missing array and an empty one look the
									// same to the caller.
									if (response.has("ItemReComments")) {
										MyLog("Response has ItemReComments="
												+ response
														.getString("ItemReComments"));
										Gson gson = new Gson();
										// The anonymous TypeToken subclass keeps the generic
										// element type that erasure would otherwise lose; Gson
										// builds an ArrayList for a List target, which is why the
										// result can be assigned to an ArrayList variable.
										java.lang.reflect.Type type = new TypeToken<List<TopicDetailResultCommenBean>>() {
										}.getType();
										ArrayList<TopicDetailResultCommenBean> entity = gson
												.fromJson(
														response.getJSONArray(
																"ItemReComments")
																.toString(),
														type);
										// Success is only reported with at least one element; an
										// empty array [] gives NoDate with null, so callers never
										// receive an empty list.
										if (entity != null && entity.size() > 0) {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Success,
														entity);
											}
										} else {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.NoDate, null);
											}
										}
									} else {
										if (callBack != null) {
											callBack.CallBack(HttpState.NoDate,
													null);
										}
									}

								} catch (Exception e) {
									e.printStackTrace();
									MyLog(e.toString());
									callBack.CallBack(HttpState.Error, null);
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
				MyLog(e.toString());
				callBack.CallBack(HttpState.Error, null);
			}
		return handle;
	}

	/**
	 * 
	 * @param count
	 *            ✧请求个数
	 * @param isupquery
	 * @param commentid
	 *            ✧评论的Id int
	 * @param recommentid
	 *            ✧回复的最新Id int
	 * @param callBack
	 * @return
	 */
	public RequestHandle getNewsDtailNewsReCommentList(int count,
			int isupquery, int commentid, int recommentid,
			final MyHttpCallBack<ArrayList<NewsReCommentBean>> callBack) {
		// Posts to the same endpoint with the same four form fields as getNewsReCommentList; the
		// only difference is that the ItemReComments array is parsed into NewsReCommentBean, so
		// choose between the two by the bean type the caller's adapter holds.
		RequestHandle handle = null;
		try {
			AsyncHttpClient client = getClient();
			RequestParams params = new RequestParams();
			MyLog("deleteNewsCommon " + "count:" + count + " :isupquery="
					+ isupquery + " :commentid=" + commentid + " :recommentid="
					+ recommentid);
			params.add("count", count + "");
			params.add("isupquery", isupquery + "");
			params.add("commentid", commentid + "");
			params.add("recommentid", recommentid + "");
			handle = client.post(AppApplication.getApp(),
					"https://api.topnews.example/News/getrecomment",
					AsnycUtils.getHeaders(AppApplication.getApp()), params,
					null, new MyJsonHttpResponseHandler(TAG,
							"getNewsDtailNewsReCommentList") {

						@Override
						public void Success(JSONObject response) {
							try {
								if (response.has("ItemReComments")) {
									MyLog("Response has ItemReComments="
											+ response
													.getString("ItemReComments"));
									Gson gson = new Gson();
									java.lang.reflect.Type type = new TypeToken<List<NewsReCommentBean>>() {
									}.getType();
									ArrayList<NewsReCommentBean> entity = gson
											.fromJson(
													response.getJSONArray(
															"ItemReComments")
															.toString(), type);
									if (entity != null && entity.size() > 0) {
										if (callBack != null) {
											callBack.CallBack(
													HttpState.Success, entity);
										}
									} else {
										if (callBack != null) {
											callBack.CallBack(HttpState.NoDate,
													null);
										}
									}
								} else {
									if (callBack != null) {
										callBack.CallBack(HttpState.NoDate,
												null);
									}
								}

							} catch (Exception e) {
								e.printStackTrace();
								MyLog(e.toString());
								callBack.CallBack(HttpState.Error, null);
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
			MyLog(e.toString());
			callBack.CallBack(HttpState.Error, null);
		}
		return handle;
	}

	/**
	 * 评论的回复
	 * 
	 * @param touserid
	 *            ✧目标用户ID(被评论的用户ID)
	 * @param content
	 *            ✧回复的内容
	 * @param commentid
	 *            ✧回复的评论Id
	 * @param callBack
	 * @return
	 */
	public RequestHandle RecommentNewsComment(int touserid, String content,
			int commentid, final MyHttpCallBack<String> callBack) {
		// Posts a reply to a comment, addressed to touserid. There is no connectivity check and no
		// dialog. A "success" Result reports Success with a "::"-joined string; any other Result
		// reports NoDate with the text from SystemUtil.getHttpResponse; a reply lacking Result
		// reports Error with that same helper's text.
		RequestHandle handle = null;
		try {
			AsyncHttpClient client = getClient();
			RequestParams params = new RequestParams();
			MyLog("RecommentNewsComment commentid:" + commentid
					+ " :touserid=" + touserid + " :content=" + content);
			params.add("touserid", touserid + "");
			// String concatenation turns a null content into the text "null", so the field is
			// still sent rather than omitted.
			params.add("content", content + "");
			params.add("commentid", commentid + "");
			handle = client.post(AppApplication.getApp(),
					"https://api.topnews.example/News/addrecomment",
					AsnycUtils.getHeaders(AppApplication.getApp()), params,
					null, new MyJsonHttpResponseHandler(TAG,
							"RecommentNewsComment") {
						@Override
						public void Success(JSONObject response) {
							Tools.debugger(TAG, "RecommentNewsComment  Success : " + response.toString());
							try {
								if (response.has("Result")) {
									// The raw Object from get is compared, so only a string value
									// "success" matches; a number or boolean Result falls into the
									// NoDate branch.
									if ("success".equals(response.get("Result"))) {
											// Example: touserid 12, content "hi" and ReCommentId
											// 345 give "12::hi::345". A content that itself
											// contains "::" adds extra separators. If ReCommentId
											// is absent, getString throws and the catch reports
											// Error.
											String date = touserid + "::" + content + "::" + response.getString("ReCommentId");
											if (callBack != null) {
												callBack.CallBack(HttpState.Success, date);
											}
									}
									else {
										if (callBack != null) {
											callBack.CallBack(HttpState.NoDate,
													SystemUtil
															.getHttpResponse(response));
										}
									}
								} else {
									if (callBack != null) {
										callBack.CallBack(HttpState.Error,
												SystemUtil
														.getHttpResponse(response));
									}
								}

							} catch (Exception e) {
								e.printStackTrace();
								MyLog(e.toString());
								callBack.CallBack(HttpState.Error, null);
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
			MyLog(e.toString());
			callBack.CallBack(HttpState.Error, null);
		}
		return handle;
	}

	/**
	 * 删除评论中的回复数据
	 * 
	 * @param recommentid
	 *            ✧评论的回复Id
	 * @param callBack
	 * @return
	 */
	public RequestHandle deleteNewsCommentRecommet(int recommentid,
			final MyHttpCallBack<String> callBack) {
		// Deletes one reply to a comment. Offline it reports Error and returns null; otherwise it
		// shows the dialog and hides it in every handler. Unlike deleteNewsCommon, every
		// non-success outcome here is Error and Success carries null, so callers only get the
		// state.
		RequestHandle handle = null;
		if (!NetUtil.isNetEnable(AppApplication.getApp())) {
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}else {
			SystemUtil.netWorkProgressDialog();
			try {
				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				MyLog("deleteNewsCommentRecommet " + "recommentid:"
						+ recommentid);
				params.add("recommentid", recommentid + "");
				handle = client.post(AppApplication.getApp(),
						"https://api.topnews.example/News/deleterecomment",
						AsnycUtils.getHeaders(AppApplication.getApp()),
						params, null, new MyJsonHttpResponseHandler(TAG,
								"deleteNewsCommentRecommet") {

							@Override
							public void Success(JSONObject response) {
								SystemUtil.netWorkProgressDialogHidden();
								try {
									if (response.has("Result")) {
										// Compares the raw Result object, so only the string
										// "success" counts; any other value, or a reply without
										// Result, becomes Error.
										if (response.get("Result").equals(
												"success")) {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Success, null);
											}
										} else {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Error, null);
											}
										}
									} else {
										if (callBack != null) {
											callBack.CallBack(HttpState.Error,
													null);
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
							public void Fail(String message) {
								super.Fail(message);
								SystemUtil.netWorkProgressDialogHidden();
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}

						});

			} catch (Exception e) {
				SystemUtil.netWorkProgressDialogHidden();
				e.printStackTrace();
				MyLog(e.toString());
				if (callBack != null) {
					callBack.CallBack(HttpState.Error, null);
				}
			}
		}
		return handle;
	}

	/**
	 * 最新的评论
	 * 
	 * @param newsId
	 *            新闻Id
	 * @param commentId
	 *            评论的最新Id
	 * @param count
	 *            请求个数
	 * @param callBack
	 * @return
	 */
	public RequestHandle getNewsLastestCommentList(int newsId, int commentId,
			int count, int isUpQuery,
			final MyHttpCallBack<ArrayList<NewsCommentBean>> callBack) {
		// Loads the newest comments of a news item. newsId, commentId, count and isUpQuery go out
		// as decimal strings; commentId marks where the page starts and isUpQuery picks the
		// direction as the server interprets it. The raw CommentItems text is cached before it is
		// parsed into NewsCommentBean.
		RequestHandle handle = null;
		try {
			AsyncHttpClient client = getClient();
			RequestParams params = new RequestParams();
			params.put("newsId", newsId + "");
			params.put("commentId", commentId + "");
			params.put("count", count + "");
			params.put("isUpQuery", isUpQuery + "");
			MyLog("getNewsLastestCommentList newsid=" + newsId + " commentId="
					+ commentId + " count=" + count);
			handle = client
					.post(AppApplication.getApp(),
							"https://api.topnews.example/News/getcomments",
							AsnycUtils.getHeaders(AppApplication.getApp()),
							params, null,
							new MyJsonHttpResponseHandler(TAG,
									"getNewsLastestCommentList") {
								@Override
								public void Success(JSONObject response) {
									super.Success(response);
									try {
										if (response.has("CommentItems")) {
											// The cache key is the news id as decimal text, so 57
											// gives "57"; getJokePicLastestCommentList builds its
											// key the same way, so a news item and a record with
											// equal ids use the same cache entry.
											String keyString = newsId + "";
											String value = response
													.getString("CommentItems");
											// Written before Gson parsing, so the cached text is
											// replaced even when the array is empty or a later
											// step throws.
											CacheUtils.putString(
													AppApplication.getApp(),
													keyString, value);
											Gson gson = new Gson();
											java.lang.reflect.Type type = new TypeToken<List<NewsCommentBean>>() {
											}.getType();
											ArrayList<NewsCommentBean> entity = gson
													.fromJson(
															response.getJSONArray(
																	"CommentItems")
																	.toString(),
															type);
											// An empty array reports NoDate with null even though
											// its text was cached above.
											if (entity != null
													&& entity.size() > 0) {
												if (callBack != null) {
													callBack.CallBack(
															HttpState.Success,
															entity);
												}
											} else {
												if (callBack != null) {
													callBack.CallBack(
															HttpState.NoDate,
															null);
												}
											}
										} else {
											// Here a missing CommentItems is Error, whereas the
											// reply-list methods report NoDate for a missing key.
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Error, null);
											}
										}

									} catch (Exception e) {
										e.printStackTrace();
										MyLog(e.toString());
										if (callBack != null) {
											callBack.CallBack(HttpState.Error,
													null);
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
			MyLog(e.toString());
			callBack.CallBack(HttpState.Error, null);
		}
		return handle;
	}

	/**
	 * 
	 * @param newsId
	 *            新闻ID
	 * @param comment
	 *            评论内容
	 * @param callBack
	 * @return
	 */
	public RequestHandle commentNews(int newsId, String comment,
			final MyHttpCallBack<NewsCommentBean> callBack) {
		// Posts a new comment on a news item, with no connectivity check and no dialog. On
		// "success" it parses the info object into NewsCommentBean and fills in local user data; a
		// non-success or missing Result reports NoDate with a NewsCommentBean built from the
		// server text, and only Fail and the outer catch pass null.
		RequestHandle handle = null;
		try {
			AsyncHttpClient client = getClient();
			RequestParams params = new RequestParams();
			params.put("newsId", newsId + "");
			params.put("comment", comment + "");
			MyLog("commentNews newsid=" + newsId);
			handle = client
					.post(AppApplication.getApp(),
							"https://api.topnews.example/News/addcomment",
							AsnycUtils.getHeaders(AppApplication.getApp()),
							params, null, new MyJsonHttpResponseHandler(TAG,
									"commentNews") {
								@Override
								public void Success(JSONObject response) {
									super.Success(response);
									Tools.debugger(TAG, "pinglun : " + response.toString());
									try {
										if (response.has("Result")) {
											if ("success".equals(response
													.get("Result"))) {

												// getJSONObject throws when info is missing or not
												// an object; that lands in the catch below, which
												// reports Error with a bean built from the server
												// text.
												NewsCommentBean entity = new Gson().fromJson(response.getJSONObject("info").toString(), NewsCommentBean.class);
												if (entity != null) {
													// These three fields are set after parsing, so the
													// returned bean carries the current UserData name
													// and picture and exactly the text passed in,
													// whatever info held for them.
													entity.CommentUserName = UserData.getName();
													entity.CommentUserPic = UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().getUserPic(); 
													entity.Comment = comment;
													if (callBack != null) {
														callBack.CallBack(
																HttpState.Success,
																entity);
													}
												} else {
													if (callBack != null) {
														callBack.CallBack(
																HttpState.NoDate,
																null);
													}
												}
											}
											else {
												if (callBack != null) {
													callBack.CallBack(
															HttpState.NoDate,
															new NewsCommentBean(
																	SystemUtil.getHttpResponse(response)));
												}
											}
										} else {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.NoDate,
														new NewsCommentBean(
																SystemUtil.getHttpResponse(response)));
											}
										}

									} catch (Exception e) {
										e.printStackTrace();
										MyLog(e.toString());
										if (callBack != null) {
											callBack.CallBack(HttpState.Error,
													new NewsCommentBean(
															SystemUtil.getHttpResponse(response)));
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
			MyLog(e.toString());
			callBack.CallBack(HttpState.Error, null);
		}
		return handle;
	}

	/**
	 * 评论踩
	 * 
	 * @param commentid
	 * @param callBack
	 * @return
	 */
	public RequestHandle newsCommentDown(int commentid,
			int operationtype, final MyHttpCallBack<String> callBack) {
		// Sends a down vote on a comment, with operationtype passed through unchanged. There is no
		// connectivity check and no dialog. Success carries the reply's Message when present or
		// null; a non-success or missing Result reports NoDate with null.
		RequestHandle handle = null;
		try {
			AsyncHttpClient client = getClient();
			RequestParams params = new RequestParams();
			params.put("commentid", commentid + "");
			params.add("operationtype", operationtype + "");
			// The logged label says newsid, but the value is the comment id that was sent.
			MyLog("newsCommentDown newsid=" + commentid);
			handle = client.post(AppApplication.getApp(),
					"https://api.topnews.example/News/downcomment",
					AsnycUtils.getHeaders(AppApplication.getApp()), params,
					null, new MyJsonHttpResponseHandler(TAG, "newsCommentDown") {
						@Override
						public void Success(JSONObject response) {
							super.Success(response);
							try {
								if (response.has("Result")) {
									if ("success".equals(response.getString("Result"))) {
										if (callBack != null) {
											callBack.CallBack(
													HttpState.Success,
													(response.has("Message") ? response
															.getString("Message") : null));
										}
									} else {
										callBack.CallBack(HttpState.NoDate,
												null);
									}
								} else {
									callBack.CallBack(HttpState.NoDate, null);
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
						public void Fail(String message) {
							super.Fail(message);
							if (callBack != null) {
								callBack.CallBack(HttpState.Error, null);
							}
						}

					});
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
			callBack.CallBack(HttpState.Error, null);
		}
		return handle;
	}

	/**
	 * 评论赞
	 * 
	 * @param commentid
	 * @param callBack
	 * @return
	 */
	public RequestHandle newsCommentUp(int commentid, int operationtype,
			final MyHttpCallBack<String> callBack) {
		// Same shape as newsCommentDown but posts to upcomment, is gated by the connectivity check
		// and the dialog, and its NoDate and Error paths pass the SystemUtil.getHttpResponse text
		// instead of null.
		RequestHandle handle = null;
		if (!NetUtil.isNetEnable(AppApplication.getApp())) {
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}else {
			SystemUtil.netWorkProgressDialog();
			try {
				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				params.put("commentid", commentid + "");
				params.add("operationtype", operationtype + "");
				MyLog("newsCommentDown newsid=" + commentid);
				handle = client.post(AppApplication.getApp(),
						"https://api.topnews.example/News/upcomment",
						AsnycUtils.getHeaders(AppApplication.getApp()),
						params, null, new MyJsonHttpResponseHandler(TAG,
								"newsCommentDown") {
							@Override
							public void Success(JSONObject response) {
								super.Success(response);
								SystemUtil.netWorkProgressDialogHidden();
								try {
									if (response.has("Result")) {
										if ("success".equals(response
												.getString("Result"))) {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Success,
														(response.has("Message") ? response
																.getString("Message")
																: null));
											}
										} else {
											callBack.CallBack(HttpState.NoDate,
													SystemUtil
															.getHttpResponse(response));
										}
									} else {
										callBack.CallBack(HttpState.NoDate,
												SystemUtil
														.getHttpResponse(response));
									}

								} catch (Exception e) {
									e.printStackTrace();
									MyLog(e.toString());
									if (callBack != null) {
										callBack.CallBack(HttpState.Error,
												SystemUtil
														.getHttpResponse(response));
									}
								}
							}

							@Override
							public void Fail(String message) {
								super.Fail(message);
								SystemUtil.netWorkProgressDialogHidden();
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}

						});
			} catch (Exception e) {
				SystemUtil.netWorkProgressDialogHidden();
				e.printStackTrace();
				MyLog(e.toString());
				callBack.CallBack(HttpState.Error, null);
			}
		}
		return handle;
	}

	/**
	 * 新闻详情最热评论、推荐新闻和推荐专题
	 * 
	 * @param newsid
	 * @param pagesize
	 * @param pageindex
	 * @param callBack
	 * @return
	 */
	public RequestHandle getNewsDtailHotestCommentList(int newsid,
			int pagesize, int pageindex,
			final MyHttpCallBackWithThreeDefferentList<ArrayList<NewsCommentBean>, ArrayList<ReCommendNewsBean>, ArrayList<TopicBean>> callBack) {
		// Fetches a news page's hot comments together with its recommended news and recommended
		// topics in one request, and hands all three lists to a three-list callback. pagesize and
		// pageindex page the comments; newsid selects the article.
		RequestHandle handle = null;
		try {
			AsyncHttpClient client = getClient();
			RequestParams params = new RequestParams();
			params.put("pagesize", pagesize + "");
			params.put("pageindex", pageindex + "");
			params.put("newsid", newsid + "");
			MyLog("getNewsDtailHotestCommentList " + "pagesize=" + pagesize
					+ " : pageindex=" + pageindex + " :newsid=" + newsid);
			handle = client.post(AppApplication.getApp(),
					"https://api.topnews.example/News/gethotcomment",
					AsnycUtils.getHeaders(AppApplication.getApp()), params,
					null, new MyJsonHttpResponseHandler(TAG,
							"getNewsDtailHotestCommentList") {
						@Override
						public void Success(JSONObject response) {
							super.Success(response);
							try {
								// Any one of the three keys is enough to start parsing; a key that
								// is absent simply leaves its list null.
								if (response.has("ltComments")
										|| response.has("RcmNews")
										|| response.has("RecommendTopic")) {
									Gson gson = new Gson();
									java.lang.reflect.Type type = new TypeToken<List<NewsCommentBean>>() {
									}.getType();
									// When ltComments is absent, null is passed to Gson, which
									// returns null for null input instead of throwing, so comments
									// ends up null and the other two lists are still parsed.
									ArrayList<NewsCommentBean> comments = gson
											.fromJson(
													response.has("ltComments") ? response.getJSONArray("ltComments")
															.toString() : null, type);

									java.lang.reflect.Type newsListType = new TypeToken<List<ReCommendNewsBean>>() {
									}.getType();
									ArrayList<ReCommendNewsBean> newses = gson
											.fromJson(
													response.has("RcmNews") ? response.getJSONArray("RcmNews")
															.toString() : null, newsListType);

									java.lang.reflect.Type topicListType = new TypeToken<List<TopicBean>>() {
									}.getType();
									ArrayList<TopicBean> topics = gson
											.fromJson(
													response.has("RecommendTopic") ? response.getJSONArray("RecommendTopic")
															.toString() : null, topicListType);
									// Success needs at least one non-empty list; the others may
									// still be null or empty. Example: a reply with only RcmNews
									// holding 3 items gives Success(null, 3 items, null), while
									// three empty arrays give NoDate(null, null, null).
									if ((comments != null && comments.size() > 0)
											|| (newses != null && newses.size() > 0)
											|| (topics != null && topics.size() > 0)) {
										if (callBack != null) {
											callBack.CallBack(
													HttpState.Success,
													comments, newses, topics);
										}
									} else {
										if (callBack != null) {
											callBack.CallBack(HttpState.NoDate,
													null, null, null);
										}
									}
								} else {
									if (callBack != null) {
										callBack.CallBack(HttpState.NoDate,
												null, null, null);
									}
								}

							} catch (Exception e) {
								e.printStackTrace();
								MyLog(e.toString());
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null,
											null, null);
								}
							}
						}

						@Override
						public void Fail(String message) {
							super.Fail(message);
							if (callBack != null) {
								callBack.CallBack(HttpState.Error, null, null,
										null);
							}
						}

					});

		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null, null, null);
			}
		}
		return handle;
	}

	/**
	 * 获取新闻详情
	 * @param newsid
	 * @param messagestatistics
	 * @param callBack
	 * @return
	 */
	public RequestHandle getNewsDetail(final int newsid, int messagestatistics,
			final MyHttpCallBack<NewsEntity> callBack) {
		// Fetches the full detail of a news item; messagestatistics is passed through as text. The
		// whole JSON reply, not a sub-object, is both cached and mapped onto NewsEntity.
		RequestHandle handle = null;
		try {
			AsyncHttpClient client = getClient();
			RequestParams params = new RequestParams();
			params.add("newsid", newsid + "");
			params.add("messagestatistics", messagestatistics + "");
			MyLog("getNewsDetail newsid=" + newsid);
			handle = client.post(AppApplication.getApp(),
					"https://api.topnews.example/News/getnewsdetil",
					AsnycUtils.getHeaders(AppApplication.getApp()), params,
					null, new MyJsonHttpResponseHandler(TAG, "getNewsDetail") {
						
						
						@Override
						public void Success(JSONObject response) {
							super.Success(response);
							try {
								Tools.Info(TAG, "getNewsDetail :" + response.toString());
									// The key appends the word praise to the id, so 57 gives
									// "57praise", kept apart from the plain "57" key the comment
									// list uses.
									String KEY = newsid + "praise";
									CacheUtils.putString(
											AppApplication.getApp(),
											KEY,
											response.toString());

									if (!TextUtils.isEmpty(response.toString())) {
										Gson gson = new Gson();
										// The whole reply object is mapped onto NewsEntity, so its
										// top-level field names must match the bean's fields;
										// unmatched names are simply left at their defaults by
										// Gson.
										NewsEntity entity = gson
												.fromJson(
														response.toString(),
														NewsEntity.class);
										if (entity != null) {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Success,
														entity);
											}
										} else if (callBack != null) {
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
						public void Fail(String message) {
							super.Fail(message);
							if (callBack != null) {
								callBack.CallBack(HttpState.Error, null);
							}
						}

					});
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
		}
		return handle;
	}

	/**
	 * 
	 * @param NewsId
	 * @param isCollected
	 *            是否已收藏
	 * @param callBack
	 * @return
	 */
	public RequestHandle CollectionNews(final int NewsId,
			final boolean isCollected, final MyHttpCallBack<String> callBack) {
		// Toggles collection of a news item. Offline it reports Error and returns null; otherwise
		// the dialog is shown and hidden by the handlers. Success carries the
		// SystemUtil.getHttpResponse text, and every other reply outcome reports Error with the
		// same helper's text.
		RequestHandle handle = null;
		if (!NetUtil.isNetEnable(AppApplication.getApp())) {
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}else {
			SystemUtil.netWorkProgressDialog();
			try {
				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				params.put("newsId", NewsId + "");
				// Sent as an int while newsId is sent as a string: isCollected true gives type=0
				// and false gives type=1, the reverse of the operatetype mapping in
				// CollectionJokePic.
				params.put("type", isCollected ? 0 : 1);
				handle = client.post(
						AppApplication.getApp(),
						"https://api.topnews.example/News/collectnews",
						AsnycUtils.getHeaders(AppApplication.getApp()),
						params,
						null,
						new MyJsonHttpResponseHandler(TAG, "CollectionNews") {
							@Override
							public void Success(JSONObject response) {
								super.Success(response);
								SystemUtil.netWorkProgressDialogHidden();
								try {
									if (response.has("Result")) {
										if (response.getString("Result")
												.equals("success")) {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Success,
														SystemUtil
																.getHttpResponse(response));
											}
										} else if (response.has("Message")) {
											callBack.CallBack(
													HttpState.Error,
													SystemUtil
															.getHttpResponse(response));
										} else {
											callBack.CallBack(
													HttpState.Error,
													SystemUtil
															.getHttpResponse(response));
										}
									} else {
										callBack.CallBack(
												HttpState.Error,
												SystemUtil
														.getHttpResponse(response));
									}

								} catch (Exception e) {
									e.printStackTrace();
								}

							}

							@Override
							public void Fail(String message) {
								super.Fail(message);
								SystemUtil.netWorkProgressDialogHidden();
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}
						});
			} catch (Exception e) {
				SystemUtil.netWorkProgressDialogHidden();
				e.printStackTrace();
				MyLog(e.toString());
				callBack.CallBack(HttpState.Error, null);
			}
		}
		return handle;
	}

	/**
	 * Creates the client through AsnycUtils the first time and reuses it afterwards; headers are
	 * not stored on it but passed with each post via AsnycUtils.getHeaders.
	 */
	private AsyncHttpClient getClient() {
		if (clinet == null) {
			clinet = AsnycUtils.getClient();
		}
		return clinet;
	}

	/**
	 * Cancels every pending request on the shared client, whichever method started it; the true
	 * argument allows running requests to be interrupted. Before any request has been made the
	 * client is still null and nothing happens.
	 */
	public void cancerlAllRequest() {
		if (clinet != null) {
			clinet.cancelAllRequests(true);
		}
	}

	/**
	 * 获取段子的最新评论
	 */
	public RequestHandle getJokePicLastestCommentList(int newsId, int commentId,
			int count, int isUpQuery, boolean isRead, int articletype,
			final MyHttpCallBack<ArrayList<NewsCommentBean>> callBack) {
		// Loads the newest comments of a record. The id is sent as becommentid, isRead as isread 1
		// or 0, and articletype is passed through; the reply is cached and parsed the same way as
		// in getNewsLastestCommentList, including Error for a missing CommentItems.
		RequestHandle handle = null;
		try {
			AsyncHttpClient client = getClient();
			RequestParams params = new RequestParams();
			params.put("becommentid", newsId + "");
			params.put("commentid", commentId + "");
			params.put("count", count + "");
			params.put("isUpQuery", isUpQuery + "");
			params.put("articletype", articletype + "");
			// Sent as an int: true gives isread=1 and false gives isread=0.
			params.put("isread", isRead ? 1 : 0);

			MyLog("getHumorLastestCommentList newsid=" + newsId
					+ " commentId=" + commentId + " count=" + count);
			handle = client.post(AppApplication.getApp(),
					"https://api.topnews.example/Record/getcomment",
					AsnycUtils.getHeaders(AppApplication.getApp()), params,
					null, new MyJsonHttpResponseHandler(TAG,
							"getHumorLastestCommentList") {
						@Override
						public void Success(JSONObject response) {
							super.Success(response);
							try {
								if (response.has("CommentItems")) {
									// Same key format as the news comment list, so record id 57
									// and news id 57 both use the entry "57".
									String keyString = newsId + "";
									String value = response
											.getString("CommentItems");
									CacheUtils.putString(
											AppApplication.getApp(), keyString,
											value);
									Gson gson = new Gson();
									java.lang.reflect.Type type = new TypeToken<List<NewsCommentBean>>() {
									}.getType();
									ArrayList<NewsCommentBean> commentsBean = gson
											.fromJson(
													response.getJSONArray(
															"CommentItems")
															.toString(), type);
									if (commentsBean != null
											&& commentsBean.size() > 0) {
										if (callBack != null) {
											callBack.CallBack(
													HttpState.Success,
													commentsBean);
										}
									} else {
										if (callBack != null) {
											callBack.CallBack(HttpState.NoDate,
													null);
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
						public void Fail(String message) {
							super.Fail(message);
							if (callBack != null) {
								callBack.CallBack(HttpState.Error, null);
							}
						}

					});
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
			callBack.CallBack(HttpState.Error, null);
		}
		return handle;
	}

	/**
	 * 段子最热评论列表
	 */
	public RequestHandle getJokePicDtailHotestCommentList(int newsid,
			int pagesize, int pageindex, int articletype,
			final MyHttpCallBack<ArrayList<NewsCommentBean>> callBack) {

		// Loads a page of hot comments for a record, reading only ltComments. There is no
		// connectivity check and this method does not show the dialog.
		RequestHandle handle = null;
		try {
			AsyncHttpClient client = getClient();
			RequestParams params = new RequestParams();
			params.put("pagesize", pagesize + "");
			params.put("pageindex", pageindex + "");
			params.put("becommentid", newsid + "");
			params.put("articletype", articletype + "");
			MyLog("getJokePicDtailHotestCommentList " + "pagesize=" + pagesize
					+ " : pageindex=" + pageindex + " :newsid=" + newsid);
			handle = client.post(AppApplication.getApp(),
					"https://api.topnews.example/Record/gethotcomment",
					AsnycUtils.getHeaders(AppApplication.getApp()), params,
					null, new MyJsonHttpResponseHandler(TAG,
							"getJokePicDtailHotestCommentList") {
						@Override
						public void Success(JSONObject response) {
							super.Success(response);
							// This method never shows the dialog, so this call hides whichever one
							// is currently showing, including one opened by another request still
							// in flight.
							SystemUtil.netWorkProgressDialogHidden();
							try {
								if (response.has("ltComments")) {
									Gson gson = new Gson();
									java.lang.reflect.Type type = new TypeToken<List<NewsCommentBean>>() {
									}.getType();
									ArrayList<NewsCommentBean> entity = gson
											.fromJson(
													response.getJSONArray(
															"ltComments")
															.toString(), type);
									if (entity != null && entity.size() > 0) {
										if (callBack != null) {
											callBack.CallBack(
													HttpState.Success, entity);
										}
									} else {
										if (callBack != null) {
											callBack.CallBack(HttpState.NoDate,
													null);
										}
									}
								} else {
									if (callBack != null) {
										callBack.CallBack(HttpState.NoDate,
												null);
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
						public void Fail(String message) {
							super.Fail(message);
							if (callBack != null) {
								callBack.CallBack(HttpState.Error, null);
							}
						}

					});
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}
		return handle;
	}

	/**
	 * 段子评论
	 * 
	 * @param newsId
	 * @param comment
	 * @param articletype
	 * @param callBack
	 * @return
	 */
	public RequestHandle commentJokePicWithString(int newsId,
			String comment, int articletype,
			final MyHttpCallBack<String> callBack) {
		// Posts a comment on a record and reports it as a string instead of a bean. The
		// connectivity check and the post both sit inside the try, so the outer catch also covers
		// failures of the check and the dialog call.
		RequestHandle handle = null;
		try {
			if (!NetUtil.isNetEnable(AppApplication.getApp())) {
				if (callBack != null) {
					callBack.CallBack(HttpState.Error, null);
				}
			} else {
				SystemUtil.netWorkProgressDialog();

				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				params.put("becommentid", newsId + "");
				params.put("commentcontent", comment + "");
				params.put("articletype", articletype + "");
				MyLog("commentJokePic newsid=" + newsId);
				handle = client
						.post(AppApplication.getApp(),
								"https://api.topnews.example/Record/addcommentrecord",
								AsnycUtils.getHeaders(AppApplication.getApp()),
								params, null, new MyJsonHttpResponseHandler(TAG,
										"commentJokePic") {
									@Override
									public void Success(JSONObject response) {
										super.Success(response);
										SystemUtil.netWorkProgressDialogHidden();
										Tools.debugger(TAG,
												"commentJokePic pinglun : " + response.toString());
										try {
											if (response.has("Result")) {
												if ("success"
														.equals(response
																.get("Result"))) {

													NewsCommentBean entity = new Gson()
															.fromJson(
																	response.getJSONObject(
																			"info")
																			.toString(),
																	NewsCommentBean.class);
													// Example: comment "ok", CommentId 88 and
													// CommentTime T give "0::ok::88::T". The leading 0
													// occupies the first field, where the reply methods
													// put touserid, and the time is added as a fourth
													// field.
													String date = 0 + "::"
															+ comment + "::"
															+ entity.CommentId + "::" + entity.CommentTime;
													if (entity != null) {
														if (callBack != null) {
															callBack.CallBack(
																	HttpState.Success,
																	date);
														}
													} else {
														if (callBack != null) {
															callBack.CallBack(
																	HttpState.NoDate,
																	SystemUtil.getHttpResponse(response));
														}
													}
												} else {
													if (callBack != null) {
														callBack.CallBack(
																HttpState.NoDate,
																SystemUtil.getHttpResponse(response));
													}
												}
											} else {
												if (callBack != null) {
													callBack.CallBack(
															HttpState.NoDate,
															SystemUtil.getHttpResponse(response));
												}
											}

										} catch (Exception e) {
											e.printStackTrace();
											MyLog(e.toString());
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Error, null);
											}
										}
									}

									@Override
									public void Fail(String message) {
										super.Fail(message);
										SystemUtil.netWorkProgressDialogHidden();
										if (callBack != null) {
											callBack.CallBack(HttpState.Error,
													null);
										}
									}

								});
			}
		} catch (Exception e) {
			SystemUtil.netWorkProgressDialogHidden();
			e.printStackTrace();
			MyLog(e.toString());
			callBack.CallBack(HttpState.Error, null);
		}
		return handle;
	}

	/**
	 * 段子评论
	 * 
	 * @param newsId
	 * @param comment
	 * @param articletype
	 * @param callBack
	 * @return
	 */
	public RequestHandle commentJokePic(int newsId, String comment,
			int articletype,
			final MyHttpCallBack<NewsCommentBean> callBack) {
		// Sends the same request as commentJokePicWithString but delivers the parsed
		// NewsCommentBean. Unlike commentNews, the bean's name, picture and text are not
		// overwritten with local data; non-success replies carry a NewsCommentBean built from the
		// server text.
		RequestHandle handle = null;
		if (!NetUtil.isNetEnable(AppApplication.getApp())) {
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}else {
			SystemUtil.netWorkProgressDialog();
			try {
				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				params.put("becommentid", newsId + "");
				params.put("commentcontent", comment + "");
				params.put("articletype", articletype + "");
				MyLog("commentJokePic newsid=" + newsId);
				handle = client
						.post(AppApplication.getApp(),
								"https://api.topnews.example/Record/addcommentrecord",
								AsnycUtils.getHeaders(AppApplication.getApp()),
								params, null, new MyJsonHttpResponseHandler(TAG,
										"commentJokePic") {
									@Override
									public void Success(JSONObject response) {
										super.Success(response);
										SystemUtil.netWorkProgressDialogHidden();
										Tools.debugger(TAG, "commentJokePic pinglun : " + response.toString());
										try {
											if (response.has("Result")) {
												if ("success".equals(response
														.get("Result"))) {
													NewsCommentBean entity = new Gson()
															.fromJson(
																	response.getJSONObject(
																			"info")
																			.toString(),
																	NewsCommentBean.class);
													if (entity != null) {
														if (callBack != null) {
															callBack.CallBack(
																	HttpState.Success,
																	entity);
														}
													} else {
														if (callBack != null) {
															callBack.CallBack(
																	HttpState.NoDate,
																	new NewsCommentBean(
																			SystemUtil.getHttpResponse(response)));
														}
													}
												} else {
													if (callBack != null) {
														callBack.CallBack(
																HttpState.NoDate,
																new NewsCommentBean(
																		SystemUtil.getHttpResponse(response)));
													}
												}
											} else {
												if (callBack != null) {
													callBack.CallBack(
															HttpState.NoDate,
															new NewsCommentBean(
																	SystemUtil.getHttpResponse(response)));
												}
											}

										} catch (Exception e) {
											e.printStackTrace();
											MyLog(e.toString());
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Error, null);
											}
										}
									}

									@Override
									public void Fail(String message) {
										super.Fail(message);
										SystemUtil.netWorkProgressDialogHidden();
										if (callBack != null) {
											callBack.CallBack(HttpState.Error,
													null);
										}
									}

								});
			} catch (Exception e) {
				SystemUtil.netWorkProgressDialogHidden();
				e.printStackTrace();
				MyLog(e.toString());
				callBack.CallBack(HttpState.Error, null);
			}
		}
		return handle;
	}

	/**
	 * 收藏 段子
	 * 
	 * @param NewsId
	 * @param isCollected
	 * @param articletype
	 * @param callBack
	 * @return
	 */
	public RequestHandle CollectionJokePic(final int NewsId,
			final boolean isCollected, int articletype,
			final MyHttpCallBack<String> callBack) {
		// Toggles collection of a record, sending becollectedid, articletype and an int
		// operatetype. Success carries the fixed text "Success"; every other reply outcome reports
		// Error with the SystemUtil.getHttpResponse text.
		RequestHandle handle = null;
		try {
			if (!NetUtil.isNetEnable(AppApplication.getApp())) {
				if (callBack != null) {
					callBack.CallBack(HttpState.Error, null);
				}
			} else {
				SystemUtil.netWorkProgressDialog();

				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				params.put("becollectedid", NewsId + "");
				params.put("articletype", articletype + "");
				// isCollected true gives operatetype=1 and false gives 0, the opposite polarity
				// from the type field in CollectionNews.
				params.put("operatetype", isCollected ? 1 : 0);
				handle = client
						.post(AppApplication.getApp(),
								"https://api.topnews.example/Record/addcollectionrecord",
								AsnycUtils.getHeaders(AppApplication.getApp()),
								params, null, new MyJsonHttpResponseHandler(
										TAG, "CollectionJokePic") {
									@Override
									public void Success(JSONObject response) {
										super.Success(response);
										SystemUtil.netWorkProgressDialogHidden();
										try {
											if (response.has("Result")) {
												if (response
														.getString("Result")
														.equals("success")) {
													if (callBack != null) {
														callBack.CallBack(
																HttpState.Success,
																"Success");
													}
												} else if (response
														.has("Message")) {
													callBack.CallBack(
															HttpState.Error,
															SystemUtil.getHttpResponse(response));
												} else {
													callBack.CallBack(
															HttpState.Error,
															SystemUtil.getHttpResponse(response));
												}
											} else {
												callBack.CallBack(
														HttpState.Error,
														SystemUtil.getHttpResponse(response));
											}

										} catch (Exception e) {
											e.printStackTrace();
										}

									}

									@Override
									public void Fail(String message) {
										super.Fail(message);
										SystemUtil.netWorkProgressDialogHidden();
										if (callBack != null) {
											callBack.CallBack(HttpState.Error,
													null);
										}
									}
								});
			}
		} catch (Exception e) {
			SystemUtil.netWorkProgressDialogHidden();
			e.printStackTrace();
			MyLog(e.toString());
			callBack.CallBack(HttpState.Error, null);
		}
		return handle;
	}
	
	/**
	 * 段子 评论喜欢
	 * 
	 * @param commentid
	 * @param articletype
	 * @param operationtype
	 * @param callBack
	 * @return
	 */
	public RequestHandle jokePicCommentUp(final int commentid,
			int articletype, final int operationtype,
			final MyHttpCallBack<String> callBack) {
		// Likes a comment on a record, sending commentid, articletype and operationtype as text.
		// Both Success and NoDate carry the SystemUtil.getHttpResponse text, and the exception
		// path passes it too.
		RequestHandle handle = null;
		if (!NetUtil.isNetEnable(AppApplication.getApp())) {
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}else {
			SystemUtil.netWorkProgressDialog();
			try {
				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				params.put("commentid", commentid + "");
				params.put("articletype", articletype + "");
				params.add("operationtype", operationtype + "");
				MyLog("jokePicCommentUp newsid=" + commentid);
				handle = client.post(AppApplication.getApp(),
						"https://api.topnews.example/Record/addupcommentrecord",
						AsnycUtils.getHeaders(AppApplication.getApp()),
						params, null, new MyJsonHttpResponseHandler(TAG,
								"jokePicCommentUp") {
							@Override
							public void Success(JSONObject response) {
								super.Success(response);
								SystemUtil.netWorkProgressDialogHidden();
								try {
									if (response.has("Result")) {
										if ("success".equals(response
												.getString("Result"))) {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Success,
														SystemUtil
																.getHttpResponse(response));
											}
										} else {
											callBack.CallBack(HttpState.NoDate,
													SystemUtil
															.getHttpResponse(response));
										}
									} else {
										callBack.CallBack(HttpState.NoDate,
												SystemUtil
														.getHttpResponse(response));
									}
								} catch (Exception e) {
									SystemUtil.netWorkProgressDialogHidden();
									e.printStackTrace();
									MyLog(e.toString());
									if (callBack != null) {
										callBack.CallBack(HttpState.Error,
												SystemUtil
														.getHttpResponse(response));
									}
								}
							}

							@Override
							public void Fail(String message) {
								super.Fail(message);
								SystemUtil.netWorkProgressDialogHidden();
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}

						});
			} catch (Exception e) {
				SystemUtil.netWorkProgressDialogHidden();
				e.printStackTrace();
				MyLog(e.toString());
				callBack.CallBack(HttpState.Error, null);
			}
		}
		return handle;
	}

	/**
	 * 段子 评论不喜欢
	 * 
	 * @param commentid
	 * @param articleType
	 * @param operationtype
	 * @param callBack
	 * @return
	 */
	public RequestHandle jokePicCommentDown(int commentid, int articleType,
			int operationtype, final MyHttpCallBack<String> callBack) {
		// Mirror of jokePicCommentUp for the adddowncommentrecord endpoint, with the same payloads
		// for each outcome.
		RequestHandle handle = null;
		if (!NetUtil.isNetEnable(AppApplication.getApp())) {
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}else {
			SystemUtil.netWorkProgressDialog();
			try {
				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				params.put("commentid", commentid + "");
				params.put("articletype", articleType + "");
				params.add("operationtype", operationtype + "");
				MyLog("jokePicCommentDown newsid=" + commentid);
				handle = client
						.post(AppApplication.getApp(),
								"https://api.topnews.example/Record/adddowncommentrecord",
								AsnycUtils.getHeaders(AppApplication.getApp()),
								params, null, new MyJsonHttpResponseHandler(TAG,
										"jokePicCommentDown") {
									@Override
									public void Success(JSONObject response) {
										super.Success(response);
										SystemUtil.netWorkProgressDialogHidden();
										try {
											if (response.has("Result")) {
												if ("success"
														.equals(response
																.getString("Result"))) {
													if (callBack != null) {
														callBack.CallBack(
																HttpState.Success,
																SystemUtil.getHttpResponse(response));
													}
												} else {
													callBack.CallBack(
															HttpState.NoDate,
															SystemUtil.getHttpResponse(response));
												}
											} else {
												callBack.CallBack(
														HttpState.NoDate,
														SystemUtil.getHttpResponse(response));
											}

										} catch (Exception e) {
											e.printStackTrace();
											MyLog(e.toString());
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Error,
														SystemUtil.getHttpResponse(response));
											}
										}
									}

									@Override
									public void Fail(String message) {
										super.Fail(message);
										SystemUtil.netWorkProgressDialogHidden();
										if (callBack != null) {
											callBack.CallBack(HttpState.Error,
													null);
										}
									}

								});
			} catch (Exception e) {
				SystemUtil.netWorkProgressDialogHidden();
				e.printStackTrace();
				MyLog(e.toString());
				callBack.CallBack(HttpState.Error, null);
			}
		}
		return handle;
	}

	/**
	 * 评论的回复
	 * 
	 * @param touserid
	 *            ✧目标用户ID(被评论的用户ID)
	 * @param content
	 *            ✧回复的内容
	 * @param commentid
	 *            ✧回复的评论Id
	 * @param articletype
	 * @param callBack
	 * @return
	 */
	public RequestHandle RecommentJokePicComment(int touserid, String content,
			int commentid, int articletype, final MyHttpCallBack<String> callBack) {
		// Replies to a comment on a record. It follows RecommentNewsComment but sends the text as
		// recommentcontent, adds articletype, and is gated by the connectivity check and the
		// dialog. Success carries the same "touserid::content::ReCommentId" string, e.g.
		// "12::hi::345".
		RequestHandle handle = null;
		if (!NetUtil.isNetEnable(AppApplication.getApp())) {
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}else {
			SystemUtil.netWorkProgressDialog();
			try {
				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				MyLog("RecommentJokePicComment commentid:" + commentid
						+ " :touserid=" + touserid + " :content=" + content);
				params.add("touserid", touserid + "");
				params.add("recommentcontent", content + "");
				params.add("commentid", commentid + "");
				params.add("articletype", articletype + "");
				handle = client.post(AppApplication.getApp(),
						"https://api.topnews.example/Record/addrecommentrecord",
						AsnycUtils.getHeaders(AppApplication.getApp()), params,
						null, new MyJsonHttpResponseHandler(TAG,
								"RecommentJokePicComment") {
							@Override
							public void Success(JSONObject response) {
								Tools.debugger(TAG, "RecommentJokePicComment  Success : " + response.toString());
								SystemUtil.netWorkProgressDialogHidden();
								try {
									if (response.has("Result")) {
										if ("success".equals(response
												.get("Result"))) {
											String date = touserid
													+ "::"
													+ content
													+ "::"
													+ response
															.getString("ReCommentId");
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Success, date);
											}
										} else {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.NoDate,
														SystemUtil
																.getHttpResponse(response));
											}
										}
									} else {
										if (callBack != null) {
											callBack.CallBack(
													HttpState.Error,
													SystemUtil
															.getHttpResponse(response));
										}
									}

								} catch (Exception e) {
									e.printStackTrace();
									MyLog(e.toString());
									// In this catch the Error carries the server text from
									// SystemUtil.getHttpResponse, where RecommentNewsComment
									// passes null.
									callBack.CallBack(HttpState.Error,
											SystemUtil
													.getHttpResponse(response));
								}
							}

							@Override
							public void Fail(String message) {
								super.Fail(message);
								SystemUtil.netWorkProgressDialogHidden();
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}

						});

			} catch (Exception e) {
				SystemUtil.netWorkProgressDialogHidden();
				e.printStackTrace();
				MyLog(e.toString());
				callBack.CallBack(HttpState.Error, null);
			}
		}
		return handle;
	}

	/**
	 * 删除段子评论中的回复数据
	 * 
	 * @param recommentid
	 * @param articletype
	 * @param callBack
	 * @return
	 */
	public RequestHandle deleteJokePicCommentRecommet(int recommentid,
			int articletype, final MyHttpCallBack<String> callBack) {
		// Deletes a reply on a record. It matches deleteNewsCommentRecommet in payloads, with
		// articletype added and the connectivity check moved inside the try.
		RequestHandle handle = null;
		try {
			if (!NetUtil.isNetEnable(AppApplication.getApp())) {
				if (callBack != null) {
					callBack.CallBack(HttpState.Error, null);
				}
			} else {
				SystemUtil.netWorkProgressDialog();

				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				MyLog("deleteJokePicCommentRecommet " + "recommentid:"
						+ recommentid);
				params.add("recommentid", recommentid + "");
				params.add("articletype", articletype + "");
				handle = client.post(AppApplication.getApp(),
						"https://api.topnews.example/Record/deleterecomnetrecord",
						AsnycUtils.getHeaders(AppApplication.getApp()),
						params, null, new MyJsonHttpResponseHandler(TAG,
								"deleteJokePicCommentRecommet") {

							@Override
							public void Success(JSONObject response) {
								SystemUtil.netWorkProgressDialogHidden();
								try {
									if (response.has("Result")) {
										if (response.get("Result").equals(
												"success")) {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Success, null);
											}
										} else {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Error, null);
											}
										}
									} else {
										if (callBack != null) {
											callBack.CallBack(HttpState.Error,
													null);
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
							public void Fail(String message) {
								super.Fail(message);
								SystemUtil.netWorkProgressDialogHidden();
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}

						});

			}
		} catch (Exception e) {
			SystemUtil.netWorkProgressDialogHidden();
			e.printStackTrace();
			MyLog(e.toString());
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}
		return handle;
	}

	/**
	 * 
	 * @param count
	 *            ✧请求个数
	 * @param isupquery
	 * @param commentid
	 *            ✧评论的Id int
	 * @param recommentid
	 *            ✧回复的最新Id int
	 * @param articletype
	 * @param callBack
	 * @return
	 */
	public RequestHandle getJokePicDtailReCommentList(int count, int isupquery,
			int commentid, int recommentid,int articletype, final MyHttpCallBack<ArrayList<NewsReCommentBean>> callBack) {
		// Fetches replies to a record's comment into NewsReCommentBean; the same as
		// getNewsDtailNewsReCommentList plus the articletype field and the Record endpoint.
		RequestHandle handle = null;
			try {
				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				MyLog("getJokePicDtailReCommentList " + "count:" + count
						+ " :isupquery=" + isupquery + " :commentid="
						+ commentid + " :recommentid=" + recommentid);
				params.add("count", count + "");
				params.add("isupquery", isupquery + "");
				params.add("commentid", commentid + "");
				params.add("recommentid", recommentid + "");
				params.add("articletype", articletype + "");
				handle = client.post(AppApplication.getApp(),
						"https://api.topnews.example/Record/getrecomment",
						AsnycUtils.getHeaders(AppApplication.getApp()),
						params, null, new MyJsonHttpResponseHandler(TAG,
								"getJokePicDtailReCommentList") {
							
							@Override
							public void Success(JSONObject response) {
								try {
									if (response.has("ItemReComments")) {
										MyLog("Response has ItemReComments="
												+ response
														.getString("ItemReComments"));
										Gson gson = new Gson();
										java.lang.reflect.Type type = new TypeToken<List<NewsReCommentBean>>() {
										}.getType();
										ArrayList<NewsReCommentBean> entity = gson
												.fromJson(
														response.getJSONArray(
																"ItemReComments")
																.toString(),
														type);
										if (entity != null && entity.size() > 0) {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Success,
														entity);
											}
										} else {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.NoDate, null);
											}
										}
									} else {
										if (callBack != null) {
											callBack.CallBack(HttpState.NoDate,
													null);
										}
									}

								} catch (Exception e) {
									e.printStackTrace();
									MyLog(e.toString());
									callBack.CallBack(HttpState.Error, null);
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
				MyLog(e.toString());
				callBack.CallBack(HttpState.Error, null);
			}
		return handle;
	}

	/**
	 * 收藏 -新闻和段子
	 * 
	 * @param becollectedid
	 * @param articleType
	 * @param operatetype
	 * @param callBack
	 * @return
	 */
	public RequestHandle JokePicCollectionFavorite(final int becollectedid,
			int articleType, int operatetype,
			final MyHttpCallBack<String> callBack) {
		// Collects or favourites a news item or record using the same endpoint as
		// CollectionJokePic, but operatetype is passed straight through as an int. Success carries
		// the Message text or null, and a non-success or missing Result reports NoDate with null.
		RequestHandle handle = null;
		if (!NetUtil.isNetEnable(AppApplication.getApp())) {
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}else {
			SystemUtil.netWorkProgressDialog();
			try {
				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				params.put("becollectedid", becollectedid + "");
				params.put("articletype", articleType + "");
				params.put("operatetype", operatetype);
				MyLog("JokePicCollectionFavorite becollectedid="
						+ becollectedid + "  ;operatetype=" + operatetype
						+ ";articletype=" + articleType);
				handle = client.post(AppApplication.getApp(),
						"https://api.topnews.example/Record/addcollectionrecord",
						AsnycUtils.getHeaders(AppApplication.getApp()),
						params, null, new MyJsonHttpResponseHandler(TAG,
								"JokePicCollectionFavorite") {
							@Override
							public void Success(JSONObject response) {
								super.Success(response);
								SystemUtil.netWorkProgressDialogHidden();
								try {
									if (response.has("Result")) {
										if ("success".equals(response
												.getString("Result"))) {
											if (callBack != null) {
												callBack.CallBack(
														HttpState.Success,
														(response.has("Message") ? response
																.getString("Message")
																: null));
											}
										} else {
											callBack.CallBack(HttpState.NoDate,
													null);
										}
									} else {
										callBack.CallBack(HttpState.NoDate,
												null);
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
							public void Fail(String message) {
								super.Fail(message);
								SystemUtil.netWorkProgressDialogHidden();
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}

						});
			} catch (Exception e) {
				SystemUtil.netWorkProgressDialogHidden();
				e.printStackTrace();
				MyLog(e.toString());
				callBack.CallBack(HttpState.Error, null);
			}
		}
		return handle;
	}

	/**
	 * 
	 * @param count
	 *            ✧请求个数
	 * @param isupquery
	 * @param commentid
	 *            ✧评论的Id int
	 * @param recommentid
	 *            ✧回复的最新Id int
	 * @param articletype 为32时按被评论Id和发布时间查询评论及回复
	 * @param callBack
	 * @return
	 */
	public RequestHandle getPersonJokePicDtailReCommentList(int count, int isupquery,
			int commentid, int recommentid,int articletype, final MyHttpCallBack<ArrayList<TopicDetailResultCommenBean>> callBack) {
		// Fetches comments with their replies for a record. articletype 32 switches the endpoint,
		// the form field names and the reply key together, and every other value uses the plain
		// reply-list endpoint.
		RequestHandle handle = null;
		try {
			AsyncHttpClient client = getClient();
			RequestParams params = new RequestParams();
			MyLog("getJokePicDtailReCommentList " + "count:" + count
					+ " :isupquery=" + isupquery + " :commentid=" + commentid
					+ " :recommentid=" + recommentid);
			params.add("count", count + "");
			params.add("isupquery", isupquery+"");
			// Example: articletype 32, commentid 9 and recommentid 100 send becommentid=9 and
			// publishtime=100 to getcommentandrecomment; any other type sends commentid=9 and
			// recommentid=100 to getrecomment.
			if (articletype == 32) {
				params.add("becommentid", commentid + "");
				params.add("publishtime", recommentid + "");
			}else {
				params.add("recommentid", recommentid + "");
				params.add("commentid", commentid + "");
			}
			params.add("articletype", articletype+"");
			handle = client.post(AppApplication.getApp(),
					(articletype == 32 ? "https://api.topnews.example/Record/getcommentandrecomment" : "https://api.topnews.example/Record/getrecomment"),
					AsnycUtils.getHeaders(AppApplication.getApp()),
					params, null, new MyJsonHttpResponseHandler(TAG,
							"getPersonJokePicDtailReCommentList") {
						@Override
						public void Success(JSONObject response) {
							super.Success(response);
							try {
								// The reply key must follow the same switch, CommentList for 32
								// and ItemReComments otherwise; reading the wrong key finds
								// nothing and reports NoDate.
								String key = "ItemReComments";
								if (articletype == 32) {
									key = "CommentList";
								}
								if (response.has(key)) {
									MyLog("Response has ItemReComments="
											+ response.getString(key));
									Gson gson = new Gson();
									java.lang.reflect.Type type = new TypeToken<List<TopicDetailResultCommenBean>>() {
									}.getType();
									ArrayList<TopicDetailResultCommenBean> entity = gson
											.fromJson(
													response.getJSONArray(
															key)
															.toString(), type);
									if (entity != null && entity.size() > 0) {
										if (callBack != null) {
											callBack.CallBack(
													HttpState.Success, entity);
										}
									} else {
										if (callBack != null) {
											callBack.CallBack(HttpState.NoDate,
													null);
										}
									}
								} else {
									if (callBack != null) {
										callBack.CallBack(HttpState.NoDate,
												null);
									}
								}

							} catch (Exception e) {
								e.printStackTrace();
								MyLog(e.toString());
								callBack.CallBack(HttpState.Error, null);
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
			MyLog(e.toString());
			callBack.CallBack(HttpState.Error, null);
		}
		return handle;
	}

	/**
	 * 段子详情
	 */
	public RequestHandle getJokeDetail(final int jokeid,final MyHttpCallBack<HumorEntity> callBack) {
		// Fetches the detail of one joke by id, sent as jokeslistid. The JokesList object is
		// cached and then parsed into HumorEntity.
		RequestHandle handle = null;
		try {
			AsyncHttpClient client = getClient();
			RequestParams params = new RequestParams();
			params.add("jokeslistid", jokeid + "");
			MyLog("getJokeDetail jokeid=" + jokeid);
			handle = client
					.post(AppApplication.getApp(),
							"https://api.topnews.example/Jokes/getjokesdetail",
							AsnycUtils.getHeaders(AppApplication.getApp()),
							params, null, new MyJsonHttpResponseHandler(TAG,
									"getJokeDetail") {
								@Override
								public void Success(JSONObject response) {
									super.Success(response);
									Tools.Info(TAG,
											"getNewsDetail :" + response.toString());
									try {
										// Example: jokeid 12 gives the key "12edf". The
										// getJSONObject call on the next line runs before the has
										// check below, so a reply without JokesList throws into
										// the catch and reports Error.
										String KEY = jokeid + "edf";
										CacheUtils.putString(AppApplication.getApp(), 
												KEY, response.getJSONObject("JokesList").toString());
										if (response.has("JokesList")) {
											Gson gson = new Gson();
											HumorEntity entity = gson
													.fromJson(
															response.getJSONObject("JokesList").toString(),
															 HumorEntity.class);
											if (entity != null) {
												if (callBack != null) {
													callBack.CallBack(
															HttpState.Success,
															entity);
												}
											} else {
												if (callBack != null) {
													callBack.CallBack(HttpState.NoDate,
															null);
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
								public void Fail(String message) {
									super.Fail(message);
									if (callBack != null) {
										callBack.CallBack(HttpState.Error, null);
									}
								}

							});
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
		}
		return handle;
	}
	
	
	/**
	 * Fetches gallery detail and returns nothing, so this request can only be stopped through
	 * cancerlAllRequest. The reply's JokesList must be an array, and only its first element
	 * reaches the caller.
	 */
	public void getGalleryDetail(int imagenewsid,final MyHttpCallBack<GalleryEntity> callBack) {
		try {
			AsyncHttpClient client = getClient();
			RequestParams params = new RequestParams();
			params.add("imagenewsid", imagenewsid + "");
			client.post(AppApplication.getApp(),
							"https://api.topnews.example/ImageList/getimagedetail",
							AsnycUtils.getHeaders(AppApplication.getApp()),
							params, null, new MyJsonHttpResponseHandler(TAG,
									"getGalleryDetail") {
								@Override
								public void Success(JSONObject response) {
									super.Success(response);
									try {
										// getJSONArray throws when JokesList is present but not an
										// array, and the catch turns that into Error.
										if (response.has("JokesList")
												&& response.getJSONArray("JokesList").toString() != null) {
											Gson gson = new Gson();
											java.lang.reflect.Type type = new TypeToken<List<GalleryEntity>>() {
											}.getType();
											ArrayList<GalleryEntity> comments = gson
													.fromJson(
															response.getJSONArray("JokesList")
																	.toString(), type);
											// Example: an array of 3 galleries reports Success
											// with the item at index 0 and drops the other two; an
											// empty array reports NoDate.
											if (comments != null && comments.size() > 0) {
												if (callBack != null) {
													callBack.CallBack(
															HttpState.Success,
															comments.get(0));
												}
											} else {
												if (callBack != null) {
													callBack.CallBack(HttpState.NoDate,
															null);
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
								public void Fail(String message) {
									super.Fail(message);
									if (callBack != null) {
										callBack.CallBack(HttpState.Error, null);
									}
								}

							});
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
		}
	}
	
	
	/**
	 * Fetches video detail; VideoList must be a single JSON object here, not an array. The
	 * TypeToken of a plain VideoBean gives the same result as passing VideoBean.class.
	 */
	public void getVideoDetailInfo(int videolistid,final MyHttpCallBack<VideoBean> callBack) {
		try {
			AsyncHttpClient client = getClient();
			RequestParams params = new RequestParams();
			params.add("videolistid", videolistid + "");
			client.post(AppApplication.getApp(),"https://api.topnews.example/Video/getvideodetail",
			AsnycUtils.getHeaders(AppApplication.getApp()),
			params, null, new MyJsonHttpResponseHandler(TAG,"getVideoDetailInfo") {
								@Override
								public void Success(JSONObject response) {
									super.Success(response);
									try {
										if (response.has("VideoList")
												&& response.getJSONObject("VideoList").toString() != null) {
											Gson gson = new Gson();
											java.lang.reflect.Type type = new TypeToken<VideoBean>() {
											}.getType();
											VideoBean  comments = gson.fromJson(
															response.getJSONObject("VideoList")
																	.toString(), type);
											if (comments != null) {
												if (callBack != null) {
													callBack.CallBack(
															HttpState.Success,
															comments);
												}
											} else {
												if (callBack != null) {
													callBack.CallBack(HttpState.NoDate,
															null);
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
								public void Fail(String message) {
									super.Fail(message);
									if (callBack != null) {
										callBack.CallBack(HttpState.Error, null);
									}
								}

							});
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
		}
	}
	
	
	/**
	 * Fetches an event page; the id argument is sent as eventpageid. Like getGalleryDetail, only
	 * the first element of EventPageList is delivered and an empty array reports NoDate.
	 */
	public void getEventDetail(int imagenewsid,final MyHttpCallBack<EventEntity> callBack) {
		try {
			AsyncHttpClient client = getClient();
			RequestParams params = new RequestParams();
			params.add("eventpageid", imagenewsid+ "");
			client.post(
					AppApplication.getApp(),
					"https://api.topnews.example/Eventpage/geteventpagedetail",
					AsnycUtils.getHeaders(AppApplication.getApp()),
					params, null, new MyJsonHttpResponseHandler(TAG,
									"getEventDetail") {
								@Override
								public void Success(JSONObject response) {
									super.Success(response);
									try {
										if (response.has("EventPageList")
												&& response.getJSONArray("EventPageList").toString() != null) {
											Gson gson = new Gson();
											java.lang.reflect.Type type = new TypeToken<List<EventEntity>>() {
											}.getType();
											ArrayList<EventEntity> list = gson
													.fromJson(
															response.getJSONArray("EventPageList")
																	.toString(), type);
											if (list != null && list.size() > 0) {
												if (callBack != null) {
													callBack.CallBack(HttpState.Success,list.get(0));
												}
											} else {
												if (callBack!=null) {
													callBack.CallBack(HttpState.NoDate, null);
												}
											}
										}else {
											if (callBack!= null) {
												callBack.CallBack(HttpState.Error, null);
											}
										}
									} catch (Exception e) {
										e.printStackTrace();
										MyLog(e.toString());
										if (callBack!=null) {
											callBack.CallBack(HttpState.Error, null);
										}
									}
								}
								
								@Override
								public void Fail(String message) {
									super.Fail(message);
									if (callBack!=null) {
										callBack.CallBack(HttpState.Error, null);
									}
								}

							});
		} catch (Exception e) {
			e.printStackTrace();
			MyLog(e.toString());
		}
	}
	
	/**
	 * 段子图集喜欢
	 * 
	 * @param beupid
	 * @param articleType
	 * @param operationtype
	 * @param callBack
	 */
	public void jokeGalleryUp(final int beupid,
			int articleType, int operationtype,final MyHttpCallBack<String> callBack) {
		// Likes a record itself. The id goes out as beupid and the type as articleType, with a
		// capital T unlike the articletype field used elsewhere. Nothing is returned, so
		// cancellation is only possible through cancerlAllRequest.
		if (!NetUtil.isNetEnable(AppApplication.getApp())) {
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		} else {
			SystemUtil.netWorkProgressDialog();
			try {
				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				params.add("beupid", beupid+"");
				params.add("operationtype", operationtype+"");
				params.add("articleType", articleType+"");
				client.post(AppApplication.getApp(),"https://api.topnews.example/Record/adduprecord",
						AsnycUtils.getHeaders(AppApplication.getApp()),
						params, null, new MyJsonHttpResponseHandler(TAG,
								"jokeGalleryUp") {
							@Override
							public void Success(JSONObject response) {
								super.Success(response);
								SystemUtil.netWorkProgressDialogHidden();
								try {
									// Read before the Result check so that both the Success and
									// the Error report carry the server's message, or null when
									// there is none.
									String message = null;
									if (response.has("Message")) {
										 message = response.getString("Message").toString();
									}
									// Anything other than an exact "success" string, including a
									// missing Result, ends in Error carrying the message read
									// above.
									if (response.has("Result") && response.getString("Result").toString() != null
											&& "success".equals(response.getString("Result"))) {
										if (callBack != null) {
											callBack.CallBack(HttpState.Success,message);
										}
									} else {
										callBack.CallBack(HttpState.Error,message);
									}
								} catch (Exception e) {
									e.printStackTrace();
									MyLog(e.toString());
								}
							}

							@Override
							public void Fail(String message) {
								super.Fail(message);
								SystemUtil.netWorkProgressDialogHidden();
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}

						});
			} catch (Exception e) {
				SystemUtil.netWorkProgressDialogHidden();
				e.printStackTrace();
				MyLog(e.toString());
				if (callBack != null) {
					callBack.CallBack(HttpState.Error, null);
				}
			}
		}
	}
	
	/**
	 * 段子图集不喜欢
	 * 
	 * @param beupid
	 * @param articleType
	 * @param operationtype
	 * @param callBack
	 */
	public void jokeGalleryDown(final int beupid,
			int articleType, int operationtype,final MyHttpCallBack<String> callBack) {
		// Mirror of jokeGalleryUp; the same id is sent as bedownid to the adddownrecord endpoint,
		// with identical reply handling.
		if (!NetUtil.isNetEnable(AppApplication.getApp())) {
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		} else {
			SystemUtil.netWorkProgressDialog();
			try {
				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				params.add("bedownid", beupid+"");
				params.add("operationtype", operationtype+"");
				params.add("articleType", articleType+"");
				client.post(AppApplication.getApp(),"https://api.topnews.example/Record/adddownrecord",
						AsnycUtils.getHeaders(AppApplication.getApp()),
						params, null, new MyJsonHttpResponseHandler(TAG,
								"jokeGalleryDown") {
							@Override
							public void Success(JSONObject response) {
								super.Success(response);
								SystemUtil.netWorkProgressDialogHidden();
								try {
									String message = null;
									if (response.has("Message")) {
										 message = response.getString("Message").toString();
									}
									if (response.has("Result") && response.getString("Result").toString() != null
											&& "success".equals(response.getString("Result"))) {
										if (callBack != null) {
											callBack.CallBack(HttpState.Success,message);
										}
									} else {
										callBack.CallBack(HttpState.Error,message);
									}
								} catch (Exception e) {
									e.printStackTrace();
									MyLog(e.toString());
								}
							}

							@Override
							public void Fail(String message) {
								super.Fail(message);
								SystemUtil.netWorkProgressDialogHidden();
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
							}

						});
			} catch (Exception e) {
				SystemUtil.netWorkProgressDialogHidden();
				e.printStackTrace();
				MyLog(e.toString());
				if (callBack != null) {
					callBack.CallBack(HttpState.Error, null);
				}
			}
		}
	}

	/**
	 * 段子图集评论删除
	 * @param commentid
	 * @param callBack
	 */
	public void jokeGalleryDeleteComment(int commentid,final MyHttpCallBack<String> callBack) {
		// Deletes a comment on a record, with reply handling identical to jokeGalleryUp: the
		// Message text, or null, goes with both Success and Error.
		if (!NetUtil.isNetEnable(AppApplication.getApp())) {
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}else {
			SystemUtil.netWorkProgressDialog();
			try {
				AsyncHttpClient client = getClient();
				RequestParams params = new RequestParams();
				params.add("commentid", commentid + "");
				MyLog("jokeGalleryDeleteComment "+" commentid="+commentid);
				client.post(AppApplication.getApp(),"https://api.topnews.example/Record/deletecomnetrecord",
						AsnycUtils.getHeaders(AppApplication.getApp()),
						params, null, new MyJsonHttpResponseHandler(TAG,
										"jokeGalleryDeleteComment") {
									@Override
									public void Success(JSONObject response) {
										super.Success(response);
										SystemUtil.netWorkProgressDialogHidden();
										try {
											String message = null;
											if (response.has("Message")) {
												message = response.getString("Message").toString();
											}
											if (response.has("Result") && response.getString("Result").toString() != null
													&& "success".equals(response.getString("Result"))) {
												if (callBack != null) {
													callBack.CallBack(HttpState.Success,message);
												}
											} else {
												callBack.CallBack(HttpState.Error,message);
											}
										} catch (Exception e) {
											e.printStackTrace();
											MyLog(e.toString());
										}
									}

									@Override
									public void Fail(String message) {
										super.Fail(message);
										SystemUtil.netWorkProgressDialogHidden();
										if (callBack != null) {
											callBack.CallBack(HttpState.Error,
													null);
										}
									}

								});
			} catch (Exception e) {
				SystemUtil.netWorkProgressDialogHidden();
				e.printStackTrace();
				MyLog(e.toString());
				if (callBack != null) {
					callBack.CallBack(HttpState.Error, null);
				}
			}
		}
	
	}

     /**
      * Reports a news item or record. Unlike most methods, building the form and posting are not
      * wrapped in a try. It sends newsId, the converted type, articletypedetail and articletype;
      * Success carries null and a failed reply carries the SystemUtil.getHttpResponse text.
      */
     public void reportNews(int newsId, int type, int articletype,int bodyReport, final MyHttpCallBack<String> callBack) {
    	 if (!NetUtil.isNetEnable(AppApplication.getApp())) {
    		 if (callBack != null) {
    			 callBack.CallBack(HttpState.Error, null);
    		 }
    	 } else {
    		 SystemUtil.netWorkProgressDialog();

    		 RequestParams params = new RequestParams();
    		 params.put("newsId", newsId + "");

    		 // map the selected report reason index to its flag value
    		 if (type == 0) {
    			 // Example: index 3 becomes 8, that is 1 shifted left by 3, and index 0 becomes 1.
    			 // Values outside 0 to 4, such as 7 or -1, skip every branch and are sent
    			 // unchanged.
    			 type = 1;
    		 } else if (type == 1) {
    			 type = 2;
    		 } else if (type == 2) {
    			 type = 4;
    		 } else if (type == 3) {
    			 type = 8;
    		 } else if (type == 4) {
    			 type = 16;
    		 }
    		 params.put("type", type);

    		 // For articletype 256 the bodyReport argument is ignored and the text "1" is sent;
    		 // for any other type bodyReport is sent as decimal text.
    		 if (articletype != 256) {
    			 params.put("articletypedetail", bodyReport + "");
    		 }else {
    			 params.put("articletypedetail", "1");
    		 }
    		 params.put("articletype", articletype + "");
    		 AsyncHttpClient client = getClient();
    		 // The handler tag comes from getClass().getSimpleName(), which equals TAG for this
    		 // class itself but would differ for a subclass.
    		 client.post(AppApplication.getApp(),"https://api.topnews.example/News/accusenews",
    				 AsnycUtils.getHeaders(AppApplication.getApp()),
    				 params, null, new MyJsonHttpResponseHandler(
    						 getClass().getSimpleName(), "reportNews") {
    			 @Override
    			 public void Success(JSONObject response) {
    				 super.Success(response);
    				 SystemUtil.netWorkProgressDialogHidden();
    				 try {
    					 if (response.has("Result")
    							 && "success".equals(response.getString("Result").toString())) {
    						 if (callBack != null) {
    							 callBack.CallBack(HttpState.Success, null);
    						 }
    					 } else {
    						 if (callBack != null) {
    							 callBack.CallBack(HttpState.Error, SystemUtil.getHttpResponse(response));
    						 }
    					 }
    				 } catch (Exception e) {
    					 e.printStackTrace();
    					 MyLog(e.toString());
    				 }
    			 }

    			 @Override
    			 public void Fail(String message) {
    				 SystemUtil.netWorkProgressDialogHidden();
    				 super.Fail(message);
    				 if (callBack != null) {
    					 callBack.CallBack(HttpState.Error, null);
    				 }
    			 }
    		 });
    	 }
     } 
     
     /**
     * 获取专题相关列表
     * @param isUpQuery
     * @param trendingid
     * @param newsid
     * @param callBack
     */
    public void getTrendingNewsList(boolean isUpQuery,int trendingid,int newsid,final MyHttpCallBack<ArrayList<NewsEntity>> callBack){
		 // Fetches a page of news for a trending topic. The page size is fixed at 20 and isUpQuery
		 // is sent as 1 or 0; each returned item is tagged with the trending channel id before the
		 // callback runs.
		 try{
			 AsyncHttpClient client = getClient();
			 // Set on the shared client, so this 5-second connect timeout stays in effect for
			 // every later request made through it by any method here.
			 client.setConnectTimeout(5*1000);
			 RequestParams params = new RequestParams();
			 MyLog("getjokeslistid trendingid="+trendingid+" isUpQuery="+(isUpQuery ? "向下1" : "向上0"));
			 params.put("trendingid",trendingid);
			 params.put("newsid", newsid+"");
			 params.put("isUpQuery", isUpQuery?1:0);
			 // Fixed page size; callers cannot change it, so each Success delivers at most the
			 // count the server honours for 20.
			 params.put("count", 20);
			 client.post(AppApplication.getApp(), "https://api.topnews.example/Trending/gettrendingdetaillist",
					 AsnycUtils.getHeaders(AppApplication.getApp()), params, null, 
					 new MyJsonHttpResponseHandler("MainNewsManager", "getTrendingNewsList"){
				 @Override
				 public void Success(JSONObject response) {
					 super.Success(response);
					 try{
						 if(response.has("NewsListItems")){
							 java.lang.reflect.Type type=new TypeToken<ArrayList<NewsEntity>>(){}.getType();
							 ArrayList<NewsEntity> entity=new Gson().fromJson(response.getJSONArray("NewsListItems").toString(), type);
							 if(entity!=null&&entity.size()>0){	
								 // Every item's ChannelId is overwritten with
								 // Constants.TRENDING_CHANNEL_ID, replacing whatever the server
								 // sent, so callers see the whole list under that one channel.
								 for (NewsEntity t : entity) {
									 t.ChannelId = Constants.TRENDING_CHANNEL_ID;
								 }
								 if(callBack!=null){
									 callBack.CallBack(HttpState.Success, entity);
								 }
							 }else{
								 if(callBack!=null){
									 callBack.CallBack(HttpState.NoDate, null);
								 }
							 }
						 }else{
							 // A reply without NewsListItems is Error here, while an empty array
							 // is NoDate.
							 if(callBack!=null){
								 callBack.CallBack(HttpState.Error, null);
							 }
						 }
					 }catch(Exception e){
						 e.printStackTrace();
						 MyLog(e.toString());
						 if(callBack!=null){
							 callBack.CallBack(HttpState.Error, null);
						 }
					 }
				 }
				 
				@Override
				public void Fail(String message) {
					super.Fail(message);
					if(callBack!=null){
						callBack.CallBack(HttpState.Error, null);
					}
				}
			 });
		 }catch(Exception e){
			 e.printStackTrace();
			 MyLog(e.toString());
			 if(callBack!=null){
				callBack.CallBack(HttpState.Error, null);
			 }
		 }
	}
}
