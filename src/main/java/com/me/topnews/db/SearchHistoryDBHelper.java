/*
 * Persists and reads search history entries through greenDAO's SearchHistoryBeanDao, which each
 * helper takes from the application DaoSession when it is constructed. Reads select entries by an
 * integer history type and return them in a TreeSet. Ordering and duplicate removal therefore
 * follow however SearchHistoryBean compares.
 */
package com.me.topnews.db;

import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.SearchHistoryBean;
import com.me.topnews.dao.DaoSession;
import com.me.topnews.dao.SearchHistoryBeanDao;
import com.me.topnews.util.Tools;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class SearchHistoryDBHelper {
	
	private final String TAG = "SearchHistoryDBHelper";
	private SearchHistoryDBHelper dbHelper = null;
	private SearchHistoryBeanDao searchHistoryBeanDao;
	
	public SearchHistoryDBHelper(){
		init();
	}
	
	private void init(){
		DaoSession daoSession = AppApplication.getDaoSession(AppApplication
				.getApp());
		searchHistoryBeanDao = daoSession.getSearchHistoryBeanDao();
	}
	
	/**
	 * dbHelper is an instance field, so each helper caches its own second helper; calling this on
	 * a fresh object builds a new one.
	 */
	public  SearchHistoryDBHelper getInstance(){
		
		if(dbHelper == null){
			dbHelper = new SearchHistoryDBHelper();
		}
		
		return dbHelper;
	}
	
	/**
	 * Inserts each entry as a new row without checking for an existing one, so resaving the same
	 * set stores the entries again.
	 */
	public void saveSearchHistory(TreeSet<SearchHistoryBean> seTreeSet){
		Iterator<SearchHistoryBean> iterator = seTreeSet.iterator();
		while(iterator.hasNext()){
			SearchHistoryBean searchHistoryBean = iterator.next();
			Tools.debugger(TAG, "searchHistory : " + searchHistoryBean.getSearchHistory());
			searchHistoryBeanDao.insert(searchHistoryBean);
		}
		
	}
	
	
	/**
	 * Rows of other types are excluded, and rows that compare equal collapse into one set element.
	 */
	public TreeSet<SearchHistoryBean> getSearchHistory(int searchHistoryType){
		TreeSet<SearchHistoryBean> seTreeSet = new TreeSet<SearchHistoryBean>();
		QueryBuilder<SearchHistoryBean> qb = searchHistoryBeanDao.queryBuilder();
		qb.where(SearchHistoryBeanDao.Properties.SearchHistoryType.eq(searchHistoryType));
		List<SearchHistoryBean> list = qb.list();
		for(SearchHistoryBean searchHistoryBean:list){
			seTreeSet.add(searchHistoryBean);
		}
		
		return seTreeSet;
		
		
	}
	
	/**
	 * Removes the entries of every type, not just one searchHistoryType.
	 */
	public void deleteSearchHistory(){
		searchHistoryBeanDao.deleteAll();
	}

}
