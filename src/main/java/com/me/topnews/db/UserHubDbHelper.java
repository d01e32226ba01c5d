/*
 * Persists the current user's hub entities in a greenDAO table, filtering reads and deletes by a
 * UserId that is read from the user's base info on each call. saveAllHubEntity clears the user's
 * rows and stamps the user id on the incoming entities. It then inserts each entity, or updates an
 * existing row with the same title. One instance is cached by getInstance together with the
 * context it was first given.
 */
package com.me.topnews.db;

import android.content.Context;

import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.HubEntity;
import com.me.topnews.dao.DaoSession;
import com.me.topnews.dao.HubEntityDao;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

/**
 * 存储用户的Hub数据
 */
public class UserHubDbHelper {
	private final String TAG = "UserHubDbHelper";
	private HubEntityDao hubEntityDao;
	/**
	 * Holds the cached helper; later getInstance calls with a different context still get this one
	 * and its first context.
	 */
	private static UserHubDbHelper favoriteNewsDbHelper = null;
	private Context mcontext;

	public UserHubDbHelper(Context context) {
		mcontext = context;
		init(context);
	}

	public static UserHubDbHelper getInstance(Context context) {
		if (favoriteNewsDbHelper == null) {
			favoriteNewsDbHelper = new UserHubDbHelper(context);
		}
		return favoriteNewsDbHelper;
	}

	private void init(Context context) {
		DaoSession daoSession = AppApplication.getDaoSession(context);
		hubEntityDao = daoSession.getHubEntityDao();
		// Loads the user once here, saving an anonymous one if none is stored yet.
		UserData.GetInstance(mcontext).GetUserBaseInfo();
	}

	/**
	 * 保存所有Hub实体
	 */
	public void saveAllHubEntity(List<HubEntity> lists) {
		// The user's rows are removed first, so the title lookup below only finds rows written
		// earlier in this same loop. Example: entities A and B both titled x give one insert for
		// A; B then takes A's id and overwrites that row, leaving a single row.
		DeleteAllHubEntity();
		List<HubEntity> list = setHubEntityUserId(lists);
		for (HubEntity hubEntity : list) {
			try {
				// Appending an empty string turns a null title into the four-letter text null
				// before the lookup.
				HubEntity entity = getHubEntityFromDataBasebyTitle(hubEntity.HubTitle+"");
				if(entity != null){
					hubEntity.id = entity.id;
					hubEntityDao.update(hubEntity);
				} else {
					hubEntity.id = null;
					hubEntityDao.insert(hubEntity);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Tools.debugger(TAG, "Exception:" + e.toString());
			}
		}
	}

	/**
	 * 设置HubEntity的用户ID
	 */
	private List<HubEntity> setHubEntityUserId(List<HubEntity> lists) {
		// Mutates and returns the same list, or returns null if reading the user id fails.
		try {
			String userId = UserData.GetInstance(mcontext).GetUserBaseInfo().UserId;
			for (HubEntity hubEntity : lists) {
				hubEntity.UserId = userId;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
			lists = null;
		}
		return lists;
	}

	/**
	 * 根据标题获得本地数据库的Hub实体
	 */
	private HubEntity getHubEntityFromDataBasebyTitle(String hubtitle) {
		// First row matching the current user and the title, or null when nothing matches or the
		// query throws.
		HubEntity hubEntity = null;
		try {
			QueryBuilder<HubEntity> qb = hubEntityDao.queryBuilder();
			String userId = UserData.GetInstance(mcontext).GetUserBaseInfo().UserId;
			qb.where(HubEntityDao.Properties.UserId.eq(userId));
			qb.where(HubEntityDao.Properties.HubTitle.eq(hubtitle));
			List<HubEntity> list = qb.list();
			if (list != null && list.size() > 0) {
				hubEntity = list.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
		return hubEntity;
	}

	/**
	 * 根据标题删除Hub实体
	 */
	public void deleteHubByTitle(String title) {
		try {
			HubEntity hubEntity = getHubEntityFromDataBasebyTitle(title);
			if (hubEntity != null) {
				hubEntityDao.delete(hubEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
	}
	
	/**
	 * 获得当前用户的所有Hub实体
	 * */
	public List<HubEntity> getUserHubEntities() {
		List<HubEntity> list = null;
		try {
			QueryBuilder<HubEntity> qb = hubEntityDao.queryBuilder();
			String userId = UserData.GetInstance(mcontext).GetUserBaseInfo().UserId;
			qb.where(HubEntityDao.Properties.UserId.eq(userId));
			// An empty result is returned as an empty list; null means the query threw.
			list = qb.list();
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
		return list;
	}
	
	/**
	 * 删除所有的hub page
	 * */
	public void DeleteAllHubEntity() {
		try {
			// If the lookup threw and returned null, the loop fails inside this try and the error
			// is only logged.
			List<HubEntity> list = getUserHubEntities();
			for (HubEntity hubEntity : list) {
				hubEntityDao.delete(hubEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
	}
}
