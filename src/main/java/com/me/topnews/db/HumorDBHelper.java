/*
 * Caches joke entries locally and tracks each joke's read and collected flags. Rows are matched by
 * JokesListId rather than by primary key: saveHumors and the flag setters look a row up through
 * getHumorEntityByNewsId, change its fields and update it. getHumorEntityList pages the stored
 * jokes by descending id. collectionManage mirrors the collected state into the favorites table
 * and then fires a collection-changed notification.
 */
package com.me.topnews.db;

import android.content.Context;

import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.bean.HumorEntity;
import com.me.topnews.dao.DaoSession;
import com.me.topnews.dao.HumorEntityDao;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class HumorDBHelper {

	private HumorEntityDao humorEntityDao;

	private static HumorDBHelper dbHelper = null;
	private String TAG = "HumorDBHelper";

	private Context context;

	/**
	 * The argument is not used; the application context is stored instead.
	 */
	public HumorDBHelper(Context context) {
		this.context = AppApplication.getApp();
		init();
	}

	private void init() {
		DaoSession daoSession = AppApplication.getDaoSession(context);
		humorEntityDao = daoSession.getHumorEntityDao();

		AppApplication.getDaoMaster(AppApplication.getApp());
	}

	public static HumorDBHelper getInstance(Context context) {
		if (dbHelper == null) {
			dbHelper = new HumorDBHelper(context);
		}
		return dbHelper;
	}

	public void saveHumors(List<HumorEntity> data) {
		// Every entity in one batch gets the same save time, in seconds. The try wraps the whole
		// loop, so an exception stops the remaining entities.
		int timeInMillis = SystemUtil.getCurrentSecond();
		try {
			for (HumorEntity je : data) {
				HumorEntity storedHumor = getHumorEntityByNewsId(je.JokesListId);


				if (storedHumor != null) {
					je.SaveTime = timeInMillis;
					// Copying the stored primary key makes update overwrite the existing row. On
					// insert, a null id lets greenDAO assign a new key.
					je.id = storedHumor.id;
					humorEntityDao.update(je);
				} else {
					je.SaveTime = timeInMillis;
					je.id = null;
					humorEntityDao.insert(je);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
	}

	public HumorEntity getHumorEntityByNewsId(int jokesListId) {
		HumorEntity entity = null;
		try {
			QueryBuilder<HumorEntity> qb = humorEntityDao.queryBuilder();
			qb.where(HumorEntityDao.Properties.JokesListId.eq(jokesListId));
			// Only the first matching row is returned. The result is null when none match or when
			// the query throws.
			List<HumorEntity> result = qb.list();
			if (result != null && result.size() > 0) {
				entity = result.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
		return entity;
	}

	/**
	 * 获取笑话列表
	 */
	public List<HumorEntity> getHumorEntityList(int saveTime, int jokeID) {
		try {
			MyLog("getHumorEntityList:::saveTime=" + saveTime);
			QueryBuilder<HumorEntity> qb = humorEntityDao.queryBuilder();
			// A zero argument skips its filter. Example: saveTime 0 and jokeID 500 return up to 20
			// jokes with ids below 500, highest first, which serves as the next page.
			if (saveTime != 0) {
				qb.where(HumorEntityDao.Properties.SaveTime.ge(saveTime));
			}
			if (jokeID != 0) {
				qb.where(HumorEntityDao.Properties.JokesListId.lt(jokeID));
			}
			qb.orderDesc(HumorEntityDao.Properties.JokesListId);
			try {
				qb.limit(20);
			} catch (Exception e) {
				e.printStackTrace();
				Tools.debugger(TAG, "exception :" + e.toString());
			}
			List<HumorEntity> result = qb.list();
			if (result != null && result.size() > 0) {
				MyLog("getHumorEntityList:::saveTime=" + saveTime + "list.toString()=" + result.toString());
				return result;
			} else {
				// No rows gives null rather than an empty list, so callers must check for null.
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());

			return null;
		}

	}

	public void MyLog(String msg) {
		Tools.Info("NewsDBHelper", msg);
	}

	/**
	 * 设置已读
	 */
	public void setHumorEntityRead(int jokesListId) {
		try {
			HumorEntity humorEntity = getHumorEntityByNewsId(jokesListId);
			// Jokes not yet stored are left unchanged.
			if (humorEntity != null) {
				humorEntity.IsRead = true;
				humorEntityDao.update(humorEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());

		}
	}

	/**
	 * 收藏动作
	 * 
	 */
	public void updateHUmorCollection(int jokesListId, boolean isCollect) {
		try {
			HumorEntity humorEntity = getHumorEntityByNewsId(jokesListId);
			if (humorEntity != null) {
				humorEntity.IsCollected = isCollect;
				humorEntityDao.update(humorEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
	}

	/**
	 * 保存数据库加界面刷新
	 * 
	 * @param humorEntity
	 */
	public void saveHumorEntityWithUpdateUI(HumorEntity humorEntity) {
		try {
			HumorEntity fromHumorEntity = getHumorEntityByNewsId(humorEntity.JokesListId);
			if (fromHumorEntity != null && humorEntity != null) {
				// Update is keyed on the entity's own primary key, so the passed entity needs its
				// id set. The lookup only checks that some row with this JokesListId exists.
				humorEntityDao.update(humorEntity);
			}
			// The notification fires even when nothing was stored.
			Interfaces.sharedInstance().startUpdateJokeNotify(humorEntity);
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}

	}

	/**
	 * 保存数据库
	 * 
	 * @param humorEntity
	 */
	public void saveHumorEntity(HumorEntity humorEntity) {
		try {
			HumorEntity fromHumorEntity = getHumorEntityByNewsId(humorEntity.JokesListId);
			if (fromHumorEntity != null && humorEntity != null) {
				humorEntityDao.update(humorEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}

	}

	/**
	 * 收藏管理
	 * 
	 * @param IsCollected
	 * @param humorEntity
	 */
	public void collectionManage(boolean IsCollected, HumorEntity humorEntity) {
		// Unchecking deletes the favorite whose NewsId equals the joke id as a string. Checking
		// builds a FavoriteEntity from the joke's fields and upserts it for the current user.
		if (!IsCollected) {
			// 取消收藏的情况
			MyFavoriteNewsDbHelper.getInstance().deleteNewsByNewsId(humorEntity.JokesListId + "");
		} else {
			FavoriteEntity newsCollectEntity = new FavoriteEntity(null, UserData.GetInstance(AppApplication.getApp()).GetUserBaseInfo().UserId, null, humorEntity.JokesListId.intValue(), null, humorEntity.Content, null,
					humorEntity.Title, humorEntity.SaveTime + "", "", "", "", false, 0, null, null, null, null, null, null, null, Integer.valueOf(8), humorEntity.IsUp.booleanValue(), humorEntity.IsDown.booleanValue(), humorEntity.IsRead.booleanValue(),
					humorEntity.UpCount, humorEntity.DownCount);
			MyFavoriteNewsDbHelper.getInstance().saveFavoriteNews(newsCollectEntity);
		}
		Interfaces.sharedInstance().startCollectionUpdateNotify();

	}
}
