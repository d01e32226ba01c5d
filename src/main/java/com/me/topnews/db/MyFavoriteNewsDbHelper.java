/*
 * Keeps the current user's collected news in a local table and syncs it from the server. Every
 * read and match filters on my_user_id equal to the logged-in user's UserId. Rows are upserted by
 * NewsId: an existing match lends its primary key, so the write becomes an update.
 * getCollectionNewsList fetches a page, stores it through saveAllFavoriteNews and then reports to
 * the callback. A header refresh first wipes the user's stored favorites so the table mirrors the
 * newest page.
 */
package com.me.topnews.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.dao.DaoSession;
import com.me.topnews.dao.FavoriteEntityDao;
import com.me.topnews.interfaces.HttpState;
import com.me.topnews.interfaces.MyHttpCallBack;
import com.me.topnews.interfaces.MyJsonHttpResponseHandler;
import com.me.topnews.util.AsnycUtils;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import de.greenrobot.dao.query.QueryBuilder;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

public class MyFavoriteNewsDbHelper {
	private static MyFavoriteNewsDbHelper favoriteNewsDbHelper = null;

	private FavoriteEntityDao favoriteEntityDao;
	private final String TAG = "MyFavoriteNewsDbHelper";

	public MyFavoriteNewsDbHelper() {
		this.init();
	}

	/**
	 * Lazy singleton without locking; the DAO is fetched once in the constructor.
	 */
	public static MyFavoriteNewsDbHelper getInstance() {
		if (favoriteNewsDbHelper == null) {
			favoriteNewsDbHelper = new MyFavoriteNewsDbHelper();
		}
		return favoriteNewsDbHelper;
	}

	private void init() {
		DaoSession daoSession = AppApplication.getDaoSession(AppApplication.getApp());
		favoriteEntityDao = daoSession.getFavoriteEntityDao();
	}

	public void saveAllFavoriteNews(boolean isHeaderFresh, List<FavoriteEntity> list) {
		// On a header refresh the user's old favorites are removed before the new page is written.
		if (isHeaderFresh) {
			DeleteAllFavoriteNewsByUserId();
		}

		for (FavoriteEntity favoriteEntity : list) {

			favoriteEntity.my_user_id = UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId;
			try {
				FavoriteEntity favoriteEntityFromFavoriteEntity = this.getFavoriteNewsFromFavoriteDataByNewsId(favoriteEntity.NewsId + "");
				if (favoriteEntityFromFavoriteEntity == null) {
					favoriteEntity.id = null;
					// New rows take their owner from UserData.getId(), overriding the value set
					// above. Updated rows keep the UserId from GetUserBaseInfo.
					favoriteEntity.my_user_id = UserData.getId();
					favoriteEntityDao.insert(favoriteEntity);
				} else {
					favoriteEntity.id = favoriteEntityFromFavoriteEntity.id;
					favoriteEntityDao.update(favoriteEntity);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Tools.debugger(TAG, "Exception:" + e.toString());
			}
		}
	}

	/**
	 * 保存收藏
	 * 
	 * @param favoriteEntity
	 */
	public void saveFavoriteNews(FavoriteEntity favoriteEntity) {
		try {
			FavoriteEntity favoriteEntityFromFavoriteEntity = this.getFavoriteNewsFromFavoriteDataByNewsId(favoriteEntity.NewsId + "");
			if (favoriteEntityFromFavoriteEntity != null) {
				favoriteEntity.id = favoriteEntityFromFavoriteEntity.id;
				favoriteEntityDao.update(favoriteEntity);
			} else {
				favoriteEntity.id = null;
				// Only new rows get the current user's id. An update keeps whatever my_user_id the
				// caller's entity holds.
				favoriteEntity.my_user_id = UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId;
				Tools.debugger(TAG, "saveFavoriteNews:" + favoriteEntity.NewsTitle);
				favoriteEntityDao.insert(favoriteEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}

	}

	public FavoriteEntity getFavoriteNewsFromFavoriteDataByNewsId(String newsId) {
		FavoriteEntity entity = null;
		try {
			QueryBuilder<FavoriteEntity> qb = favoriteEntityDao.queryBuilder();
			qb.where(FavoriteEntityDao.Properties.My_user_id.eq(UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId));
			// NewsId is compared against the string form, for example "123"; callers here build it
			// as NewsId + "".
			qb.where(FavoriteEntityDao.Properties.NewsId.eq(newsId));
			List<FavoriteEntity> list = qb.list();
			Tools.debugger(TAG, "getFavoriteNewsFromFavoriteDataByNewsId list : " + list.size());

			if (list != null && list.size() > 0) {
				entity = list.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}

		return entity;
	}

	/**
	 * 根据新闻id删除收藏
	 * 
	 * @param newsId
	 */
	public void deleteNewsByNewsId(String newsId) {
		try {
			FavoriteEntity favoriteNews = this.getFavoriteNewsFromFavoriteDataByNewsId(newsId);
			if (favoriteNews != null) {
				Tools.debugger(TAG, "favoriteNews ！= null");
				favoriteEntityDao.delete(favoriteNews);
			} else {
				Tools.debugger(TAG, "favoriteNews == null");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
	}

	/**
	 * 获取收藏新闻列表
	 * 
	 * @return List<FavoriteEntity>
	 */
	public List<FavoriteEntity> getAllFavoriteNews() {
		List<FavoriteEntity> list = null;
		try {
			String my_user_id = UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId;
			QueryBuilder<FavoriteEntity> qb = favoriteEntityDao.queryBuilder();
			qb.where(FavoriteEntityDao.Properties.My_user_id.eq(my_user_id));
			list = qb.list();
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
		// Null when the query throws, otherwise a possibly empty list.
		return list;
	}

	/**
	 * 根据新闻id删除收藏
	 * 
	 * @param id
	 */
	public void deleteFavoriteNewsById(int id) {
		try {
			String my_user_id = UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId;
			QueryBuilder<FavoriteEntity> qb = favoriteEntityDao.queryBuilder();
			qb.where(FavoriteEntityDao.Properties.My_user_id.eq(my_user_id));
			// The int argument is matched against NewsId, not the primary key, and only the first
			// match is deleted.
			qb.where(FavoriteEntityDao.Properties.NewsId.eq(id));
			List<FavoriteEntity> list = qb.list();
			if (list != null && list.size() > 0) {
				favoriteEntityDao.delete(list.get(0));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}

	}

	/**
	 * 删除此用户的所有收藏
	 */
	public void DeleteAllFavoriteNewsByUserId() {
		try {
			List<FavoriteEntity> list = getAllFavoriteNews();
			// If getAllFavoriteNews returned null, the loop throws and the catch below logs it,
			// leaving the table unchanged.
			for (FavoriteEntity fe : list) {
				favoriteEntityDao.delete(fe);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}

	}

	/**
	 * 获取收藏新闻，能手动刷新，上啦加载
	 * 
	 */
	public void getCollectionNewsList(final boolean isHeaderRefresh, final int lastIds, final MyHttpCallBack callBack) {
		try {

			AsyncHttpClient client = AsnycUtils.getClient();
			// Sets a five-second connect timeout on the client returned by AsnycUtils.getClient.
			client.setConnectTimeout(5000);// 连接超时

			RequestParams params = new RequestParams();
			params.put("pagesize", 20);
			// lastIds is sent as the publishtime paging cursor. isUpQuery is 1 for a header
			// refresh and 0 for loading more, and each page asks for 20 items.
			params.add("publishtime", lastIds + "");
			params.put("isUpQuery", isHeaderRefresh ? 1:0);

			Tools.debugger(TAG, "params : " + params.toString());

			client.post(AppApplication.getApp(), "https://news.example/User/getusercollection", AsnycUtils.getHeaders(AppApplication.getApp()), params, null,
					new MyJsonHttpResponseHandler(TAG, "getCollectionNewsList") {

						@Override
						public void Success(JSONObject response) {
							try {
								if (response.has("message")) {
									Gson gson = new Gson();

									Type listType = new TypeToken<List<FavoriteEntity>>(){}.getType();
									// The message field holds a JSON array of favorites as text.
									// Gson parses it into FavoriteEntity objects using the
									// TypeToken list type.
									List<FavoriteEntity> newsList = gson.fromJson(response.getString("message").toString(), listType);
									Tools.debugger(TAG, "newsList : " + newsList.size());

									// Saving happens before the callback, so a caller that reads
									// getAllFavoriteNews on Success sees the new page.
									saveAllFavoriteNews(isHeaderRefresh, newsList);
									if (callBack != null) {
										callBack.CallBack(HttpState.Success, newsList);
									}
								} else {
									// A response without a message field is reported as NoDate.
									if (callBack != null) {
										callBack.CallBack(HttpState.NoDate, null);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();

								Tools.debugger(TAG, "e : " + e.getLocalizedMessage());
							
								if (callBack != null) {
									callBack.CallBack(HttpState.Error, null);
								}
								
							}

						}

						@Override
						public void Fail(String why) {
							super.Fail(why);
							if (callBack != null) {
								callBack.CallBack(HttpState.Error, null);
							}
							
						}
					});

		} catch (Exception e) {
			// Errors raised while building or sending the request reach the callback as Error, the
			// same as a failed response.
			e.printStackTrace();
			if (callBack != null) {
				callBack.CallBack(HttpState.Error, null);
			}
		}
	}

	public void DeleteAllFavoriteNews() {
		// Removes every row in the table, for all users, unlike DeleteAllFavoriteNewsByUserId.
		if (favoriteEntityDao != null) {
			favoriteEntityDao.deleteAll();
		}
	}

}
