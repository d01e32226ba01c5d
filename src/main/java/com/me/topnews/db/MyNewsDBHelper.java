/*
 * Stores and reads MyNewsEntity rows for the current user through greenDAO, scoped by the user id
 * that ConfigManager reports. getInstance builds one shared helper on its first call and wires
 * both DAOs from the application's DaoSession. It re-reads the user id on every call, so later
 * queries and saves follow whichever user was current at the most recent getInstance. saveMyNewsDB
 * copies each incoming bean and hands it to saveNews, which calls getMyNewsByNewsIdAndChannelId to
 * choose between update and insert. getAllMyNewsNews refills a caller's list with copies of the
 * user's rows.
 */
package com.me.topnews.db;

import android.content.Context;

import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.MyNewsEntity;
import com.me.topnews.dao.DaoSession;
import com.me.topnews.dao.MyNewsEntityDao;
import com.me.topnews.dao.NewsEntityDao;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.Tools;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

public class MyNewsDBHelper {
	private static MyNewsDBHelper instance;
	/**
	 * Set only on the first getInstance call; contexts passed to later calls are ignored.
	 */
	private static Context mContext;
	private NewsEntityDao newsEntityDao;
	private MyNewsEntityDao myNewsEntityDao;
	/**
	 * Scopes every query and save below; getInstance overwrites it on each call.
	 */
	private String my_user_id;
	private final String TAG = "MyNewsDBHelper";
	private MyNewsDBHelper(){

	}
	
	/**
	 * Clears the NewsEntity table through newsEntityDao, not the MyNewsEntity rows that the other
	 * methods handle.
	 */
	public void DeleteAll(){
		newsEntityDao.deleteAll();
	}
	
	public static MyNewsDBHelper getInstance(Context context) {
		if (instance == null) {
			instance = new MyNewsDBHelper();
			if (mContext == null) {
				mContext = context;
			}
			// The DAOs are fetched only when the instance is created; later calls reuse them.
			DaoSession daoSession = AppApplication.getDaoSession(mContext);
			instance.newsEntityDao = daoSession.getNewsEntityDao();
			instance.myNewsEntityDao = daoSession.getMyNewsEntityDao();
		}
		// Runs on every call, even for an existing instance, so a user switch is picked up on the
		// next getInstance.
		instance.my_user_id = ConfigManager.getUserId(mContext);
		return instance;
	}
	
	/**
	 * Matches on news id and the current user id only, then returns the first row found, or null
	 * when there is none.
	 */
	public MyNewsEntity getMyNewsByNewsIdAndChannelId(int news_id) {
		MyNewsEntity myNewsEntity = null;
		QueryBuilder<MyNewsEntity> qb = myNewsEntityDao.queryBuilder();
		qb.where(MyNewsEntityDao.Properties.NewsId.eq(news_id));
		qb.where(MyNewsEntityDao.Properties.My_user_id.eq(my_user_id));
		List<MyNewsEntity> list = qb.list();
		if (list != null && list.size() > 0) {
			myNewsEntity = list.get(0);
		}
		return myNewsEntity;
	}
	
	/**
	 * Clears newsList first, then adds a new copy of each of the current user's rows, so the
	 * caller gets objects separate from those the query returned; my_user_id is not copied.
	 */
	public List<MyNewsEntity> getAllMyNewsNews(List<MyNewsEntity> newsList) {
		try {
			newsList.clear();
			QueryBuilder<MyNewsEntity> qb = myNewsEntityDao.queryBuilder();
			qb.where(MyNewsEntityDao.Properties.My_user_id.eq(my_user_id));
			List<MyNewsEntity> list = qb.list();
			for (MyNewsEntity myNewsEntity : list) {
				MyNewsEntity myNewsBean = new MyNewsEntity();
				myNewsBean.id = myNewsEntity.id;
				myNewsBean.ChannelName = myNewsEntity.ChannelName;
				myNewsBean.ChannelId = myNewsEntity.ChannelId;
				myNewsBean.NewsId = myNewsEntity.NewsId;
				myNewsBean.PushCount = myNewsEntity.PushCount;
				myNewsBean.NewsContent = myNewsEntity.NewsContent;
				myNewsBean.Status = myNewsEntity.Status;
				myNewsBean.NewsTitle = myNewsEntity.NewsTitle;
				myNewsBean.PublishTime = myNewsEntity.PublishTime;
				myNewsBean.NewsType = myNewsEntity.NewsType;
				myNewsBean.ChannelName = myNewsEntity.ChannelName;
				myNewsBean.Pic1 = myNewsEntity.Pic1;
				myNewsBean.Pic2 = myNewsEntity.Pic2;
				myNewsBean.Pic3 = myNewsEntity.Pic3;
				myNewsBean.IsLargePic = myNewsEntity.IsLargePic;
				myNewsBean.CommentCount = myNewsEntity.CommentCount;
				myNewsBean.Local = myNewsEntity.Local;
				myNewsBean.NewsSource = myNewsEntity.NewsSource;
				myNewsBean.NewsUrl = myNewsEntity.NewsUrl;
				myNewsBean.IsRead = myNewsEntity.IsRead;
				myNewsBean.ReadCount = myNewsEntity.ReadCount;
				myNewsBean.KeyWord = myNewsEntity.KeyWord;
				myNewsBean.UpCount = myNewsEntity.UpCount;
				myNewsBean.DismissedReason = myNewsEntity.DismissedReason;
				myNewsBean.DismissedTime = myNewsEntity.DismissedTime;
				myNewsBean.DownCount = myNewsEntity.DownCount;
				newsList.add(myNewsBean);
			}
			Tools.debugger(TAG, "for newsList : " + newsList.size());
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "newsList Exception:" + e.toString());
			// Only the local reference is nulled: the caller's list keeps whatever was cleared or
			// added before the failure, and the method returns null.
			newsList = null;
		}

		return newsList;
	}
	
	
	/**
	 * Overwrites item.my_user_id, then upserts by news id. An existing row lends its id so that
	 * update writes over it; otherwise the id is reset to null so that insert gets a new key. For
	 * example, saving NewsId 42 twice for one user leaves a single row, updated in place.
	 */
	public void saveNews(MyNewsEntity item){
		item.my_user_id = my_user_id;
		MyNewsEntity myNewsEntity = getMyNewsByNewsIdAndChannelId(item.NewsId);
		if (myNewsEntity != null) {
			item.id = myNewsEntity.id;
			myNewsEntityDao.update(item);
		} else {
			item.id = null;
			myNewsEntityDao.insert(item);
			Tools.debugger(TAG, "myNewsEntityDao save : " + myNewsEntityDao.toString());
		}
	}

	/**
	 * Saves a copy of each bean, so saveNews's changes to id and my_user_id land on the copy and
	 * not on the caller's objects.
	 */
	public void saveMyNewsDB(List<MyNewsEntity> newsList){
		for (MyNewsEntity bean : newsList) {
			MyNewsEntity myNewsEntity = new MyNewsEntity();
			myNewsEntity.id = bean.id;
			myNewsEntity.ChannelName = bean.ChannelName;
			myNewsEntity.ChannelId = bean.ChannelId;
			myNewsEntity.NewsId = bean.NewsId;
			myNewsEntity.PushCount = bean.PushCount;
			myNewsEntity.NewsContent = bean.NewsContent;
			myNewsEntity.Status = bean.Status;
			myNewsEntity.NewsTitle = bean.NewsTitle;
			myNewsEntity.PublishTime = bean.PublishTime;
			myNewsEntity.NewsType = bean.NewsType;
			myNewsEntity.Pic1 = bean.Pic1;
			myNewsEntity.Pic2 = bean.Pic2;
			myNewsEntity.Pic3 = bean.Pic3;
			myNewsEntity.IsLargePic = bean.IsLargePic;
			myNewsEntity.CommentCount = bean.CommentCount;
			myNewsEntity.Local = bean.Local;
			myNewsEntity.NewsSource = bean.NewsSource;
			myNewsEntity.NewsUrl = bean.NewsUrl;
			myNewsEntity.IsRead = bean.IsRead;
			myNewsEntity.ReadCount = bean.ReadCount;
			myNewsEntity.KeyWord = bean.KeyWord;
			myNewsEntity.UpCount = bean.UpCount;
			myNewsEntity.DismissedReason = bean.DismissedReason;
			myNewsEntity.DismissedTime = bean.DismissedTime;
			myNewsEntity.DownCount = bean.DownCount;
			saveNews(myNewsEntity);
		}
	}
}
