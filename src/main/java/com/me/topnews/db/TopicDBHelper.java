/*
 * Keeps each user's topics in the TopicBean table, where a topic is identified by its
 * TopicTypeDetailId together with the id from UserData.getIntId(). The shared instance gets the
 * topic DAO in its constructor. The two custom-topic DAOs and my_user_id are set only by
 * getInstance(Context); the no-argument getInstance leaves them unset. Saves and updates delete
 * any matching row and insert a fresh one with a null id, carrying fields such as SaveTime over
 * from the old row. Reads filter on the user, the selected flag and an optional minimum SaveTime.
 */
package com.me.topnews.db;

import android.content.Context;

import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.TopicBean;
import com.me.topnews.dao.CustomTopicBeanISECTIONDao;
import com.me.topnews.dao.CustomTopicBeanITEMDao;
import com.me.topnews.dao.DaoSession;
import com.me.topnews.dao.TopicBeanDao;
import com.me.topnews.util.ConfigManager;
import com.me.topnews.util.UserData;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class TopicDBHelper {
	private static TopicDBHelper instance;
	private static Context mContext;
	private static String TAG = "TopicDBHelper";
	private CustomTopicBeanISECTIONDao customTopicBeanISECTIONDao;
	private CustomTopicBeanITEMDao customTopicBeanITEMDao;
	private TopicBeanDao topicBeanDao;
	private String my_user_id;
	
	/**
	 * The topic DAO comes from the application's own context here, whatever context is later
	 * passed to getInstance.
	 */
	private TopicDBHelper(){
		topicBeanDao = null;
		DaoSession daoSession = AppApplication.getDaoSession(AppApplication
				.getApp());
		topicBeanDao = daoSession.getTopicBeanDao();
	}
	
	/**
	 * Clears each table whose DAO is set; after only the no-argument getInstance, the two
	 * custom-topic tables are left untouched.
	 */
	public void DeleteAll(){
		if(customTopicBeanISECTIONDao != null) {
			customTopicBeanISECTIONDao.deleteAll();
		}
		
		if (customTopicBeanITEMDao !=  null) {
			customTopicBeanITEMDao.deleteAll();
		}
		
		if (topicBeanDao != null ) {
			topicBeanDao.deleteAll();
		}
	}
	
	public static TopicDBHelper getInstance(Context context) {
		if (instance == null) {
			instance = new TopicDBHelper();
		}
		if (mContext == null) {
			mContext = context;
		}
		// Fetched the first time, and again whenever either DAO is still null.
		if (instance.customTopicBeanISECTIONDao == null || instance.customTopicBeanITEMDao == null) {
			DaoSession daoSession = AppApplication.getDaoSession(mContext);
			instance.customTopicBeanISECTIONDao = daoSession.getCustomTopicBeanISECTIONDao();
			instance.customTopicBeanITEMDao = daoSession.getCustomTopicBeanITEMDao();
		}
		instance.my_user_id = ConfigManager.getUserId(mContext);
		return instance;
	}
	
	/**
	 * Returns the shared instance without setting the custom-topic DAOs or my_user_id; values set
	 * by an earlier getInstance(Context) call remain.
	 */
	public static TopicDBHelper getInstance() {
		if (instance == null) {
			instance = new TopicDBHelper();
		}
		return instance;
	}
	
	/**
	 * A null or empty list is a no-op. Each topic replaces any row for the same detail id and
	 * current user, and clearing id makes insertOrReplace store it under a new key instead of the
	 * bean's old one.
	 */
	public void saveTopicList(ArrayList<TopicBean> arrayList) {
		if (arrayList == null || arrayList.size() == 0) {
			return;
		}

		for (TopicBean topicBean : arrayList) {
			deleteTopicBean(topicBean.TopicTypeDetailId);
			topicBean.id = null;
			topicBeanDao.insertOrReplace(topicBean);
		}
	}

	/**
	 * Deletes at most one row: the first match for the current user and this detail id.
	 */
	public void deleteTopicBean(int TopicDetailId) {
		TopicBean topicBean = getTopicBeanByTopicDetailIdAndUserId(
				UserData.getIntId(), TopicDetailId);
		if (topicBean != null) {
			topicBeanDao.delete(topicBean);
		}
	}
	
	/**
	 * Deletes row by row through getAllTopic instead of calling deleteAll, so other users' topics
	 * stay.
	 */
	public void deleteAllTopic() {
		List<TopicBean> topicBeans = getAllTopic();
		if (topicBeans == null ||  topicBeans.size() == 0) {
			return;
		}
		
		for (TopicBean topicBean : topicBeans) {
			topicBeanDao.delete(topicBean);
		}
	}
	/**
	 * Returns null rather than an empty list when the user has no topics, so callers must check
	 * for null.
	 */
	public List<TopicBean> getAllTopic(){
		QueryBuilder<TopicBean> qb = topicBeanDao.queryBuilder();
		qb.where(TopicBeanDao.Properties.UserId.eq(UserData.getIntId()));
		List<TopicBean> list = qb.list();
		if(list == null || list.size() <=0){
			list = null;
		}

		return list;
	}
	
	
	/**
	 * A saveTime of 0 means no time filter; otherwise only rows with SaveTime >= saveTime qualify.
	 * Returns the selected topics with the latest ConcernTime first, and an empty list when none
	 * match.
	 */
	public List<TopicBean> getMyTopicList(int saveTime){
		List<TopicBean> allList = new ArrayList<TopicBean>();
		int userId = UserData.getIntId();
		QueryBuilder<TopicBean> qb = topicBeanDao.queryBuilder();
		qb.where(TopicBeanDao.Properties.UserId.eq(userId));
		if (saveTime != 0) {
			qb.where(TopicBeanDao.Properties.SaveTime.ge(saveTime));
		}
		qb.where(TopicBeanDao.Properties.IsSelected.eq(true));
		qb.orderDesc(TopicBeanDao.Properties.ConcernTime);
		List<TopicBean> list = qb.list();

		if(list != null && list.size() > 0){
			allList.addAll(list);
		}	
		return allList;
	}
	
	/**
	 * Unselected topics of TopicType 0, with the same saveTime rule as getMyTopicList, but null
	 * instead of an empty list when nothing matches.
	 */
	public List<TopicBean> getRecommendTopicList(int saveTime){
		QueryBuilder<TopicBean> qb = topicBeanDao.queryBuilder();
		qb.where(TopicBeanDao.Properties.UserId.eq(UserData.getIntId()));
		qb.where(TopicBeanDao.Properties.TopicType.eq(0));
        
		if (saveTime != 0) {
			qb.where(TopicBeanDao.Properties.SaveTime.ge(saveTime));
		}
		qb.where(TopicBeanDao.Properties.IsSelected.eq(false));
		List<TopicBean> list = qb.list();
		if(list == null || list.size() <=0){
			list = null;
		}

		return list;
	}
	
	public TopicBean getTopicBeanByTopicDetailIdAndUserId(int UserId, int TopicDetailId) {
		TopicBean topicBean = null;
		QueryBuilder<TopicBean> qb = topicBeanDao.queryBuilder();
		qb.where(TopicBeanDao.Properties.TopicTypeDetailId.eq(TopicDetailId));
		qb.where(TopicBeanDao.Properties.UserId.eq(UserId));
		List<TopicBean> list = qb.list();
		if (list != null && list.size() > 0) {
			topicBean = list.get(0);
		}
		return topicBean;
	}

	/**
	 * Replaces the stored row for this detail id. The old row is deleted, and its SaveTime and
	 * TopicType plus the current user id are copied onto item, which is then inserted under a new
	 * key. With no old row, item is inserted as given except for its id.
	 */
	public void updateTopicBean(TopicBean item) {
		int UserId = UserData.getIntId();
		TopicBean topicBean = getTopicBeanByTopicDetailIdAndUserId(UserId,
				item.TopicTypeDetailId);
		if (topicBean != null) {
			deleteTopicBean(topicBean.TopicTypeDetailId);
		}
		if (topicBean != null) {
			item.SaveTime = topicBean.SaveTime;
			item.UserId = UserId;
			item.TopicType = topicBean.TopicType;
		}
		item.id = null;
		topicBeanDao.insert(item);
	}

	/**
	 * Unlike the one-argument form, this sets IsSelected and keeps only SaveTime from the old row;
	 * UserId and TopicType stay as item carries them.
	 */
	public void updateTopicBean(TopicBean item, boolean IsSelected) {
		TopicBean topicBean = getTopicBeanByTopicDetailIdAndUserId(
				UserData.getIntId(), item.TopicTypeDetailId);
		if (topicBean != null) {
			deleteTopicBean(item.TopicTypeDetailId);
		}

		if(topicBean != null){
			item.id = topicBean.id;
			item.SaveTime = topicBean.SaveTime;
		}
		
		item.IsSelected = IsSelected;
		// Cleared just before insert, so the database assigns a new key even when an id was copied
		// above.
		item.id = null;
		topicBeanDao.insert(item);
	}
	
	/**
	 * Sets IsRead on the stored row in place; does nothing when the current user has no row for
	 * this topic.
	 */
	public void updateTopicBeanIsRead(int TopicDetailId) {
		TopicBean topicBean = getTopicBeanByTopicDetailIdAndUserId(
				UserData.getIntId(), TopicDetailId);

		if (topicBean != null) {
			topicBean.IsRead = true;
			topicBeanDao.update(topicBean);
		}
	}
}
