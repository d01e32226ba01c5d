/*
 * A singleton data-access layer over the greenDAO session that caches news, gallery, event,
 * trending, video and JSON cache rows in the local database. Each feature follows the same
 * read-then-write pattern: a lookup method finds the first stored row by its business id, and the
 * save or update method either rewrites that row under its existing primary key or inserts a fresh
 * one. List readers page backwards by filtering below a cursor value (a publish time, row id or
 * feature id) and cap each page at 20 rows. Trending and event rows are scoped to the current user
 * id from UserData. Most methods catch and log their own exceptions, returning null instead of
 * throwing.
 */
package com.me.topnews.db;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.me.topnews.app.AppApplication;
import com.me.topnews.bean.CacheEntity;
import com.me.topnews.bean.EventEntity;
import com.me.topnews.bean.FavoriteEntity;
import com.me.topnews.bean.GalleryEntity;
import com.me.topnews.bean.NewsEntity;
import com.me.topnews.bean.TrendingNewsEntity;
import com.me.topnews.bean.UnShowHotNews;
import com.me.topnews.bean.UnShowTopic;
import com.me.topnews.bean.VideoBean;
import com.me.topnews.constant.Constants;
import com.me.topnews.dao.CacheEntityDao;
import com.me.topnews.dao.DaoSession;
import com.me.topnews.dao.EventEntityDao;
import com.me.topnews.dao.GalleryEntityDao;
import com.me.topnews.dao.NewsEntityDao;
import com.me.topnews.dao.TrendingNewsEntityDao;
import com.me.topnews.dao.UnShowHotNewsDao;
import com.me.topnews.dao.UnShowTopicDao;
import com.me.topnews.dao.VideoBeanDao;
import com.me.topnews.interfaces.Interfaces;
import com.me.topnews.util.SystemUtil;
import com.me.topnews.util.Tools;
import com.me.topnews.util.UserData;

import de.greenrobot.dao.query.QueryBuilder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NewsDBHelper {
	
	/**
	 * DAOs for each table. All are filled once by init(), so every method assumes construction has
	 * finished.
	 */
	private NewsEntityDao newsEntityDao;
	private GalleryEntityDao galleryEntityDao ;
	private EventEntityDao eventEntityDao=null;
    private TrendingNewsEntityDao trendingNewsEntityDao=null;
	private UnShowHotNewsDao unShowHotNewsDao=null;
	private UnShowTopicDao unShowTopicDao=null;
	private CacheEntityDao cacheEntityDao=null;
	private VideoBeanDao videoBeanDao=null;
	private String TAG = "NewsDBHelper";
	/**
	 * The DAO session is obtained through this application context in init().
	 */
	private Context context = AppApplication.getApp();
    public NewsDBHelper(Context context) {
		super();
		init();
	}
	/**
	 * Binds every DAO from one shared DaoSession, so all tables in this helper use the same
	 * session.
	 */
	private void init() {
		DaoSession daoSession = AppApplication.getDaoSession(context);
		newsEntityDao = daoSession.getNewsEntityDao();
		galleryEntityDao = daoSession.getGalleryEntityDao();
		eventEntityDao = daoSession.getEventEntityDao();
		trendingNewsEntityDao=daoSession.getTrendingNewsEntityDao();
		cacheEntityDao = daoSession.getCacheEntityDao();
		unShowHotNewsDao = daoSession.getUnShowHotNewsDao();
		unShowTopicDao = daoSession.getUnShowTopicDao();
		videoBeanDao =daoSession.getVideoBeanDao();
	}

	/**
	 * Shared instance returned by both getInstance overloads; it is created lazily on the first
	 * call.
	 */
	private static NewsDBHelper dbHelper = null;
	
	public static NewsDBHelper getInstance(Context context) {
		if (null == dbHelper) {
			dbHelper = new NewsDBHelper(context);
		}
		return dbHelper;
	}
	
	public static NewsDBHelper getInstance() {
		if (null == dbHelper) {
			dbHelper = new NewsDBHelper(AppApplication.getApp());
		}
		return dbHelper;
	}
	
	/**
	 * Upserts each item keyed by (NewsId, ChannelId): a match is updated under its stored primary
	 * key, and anything else is inserted with a null id so the database assigns one. Every item in
	 * the batch gets the same SaveTime second. An exception stops the loop, so items after the
	 * failing one are not saved.
	 */
	public void saveNews(List<NewsEntity> list) {
		int saveTime = SystemUtil.getCurrentSecond();
		try {
			for ( NewsEntity newsEntity : list ) {
				NewsEntity storedEntity = getNewsEntityByNewsId(newsEntity.NewsId,newsEntity.ChannelId);
				if ( storedEntity != null ) {
					newsEntity.SaveTime = saveTime;
					newsEntity.id = storedEntity.id;
					newsEntityDao.update(newsEntity);
				} else {
					newsEntity.SaveTime = saveTime;
					newsEntity.id = null;
					newsEntityDao.insert(newsEntity);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:"+e.toString());
		}
	}
	
	/**
	 * Single-item upsert with the same rules as the list version. A null entity is ignored.
	 */
	public void saveNews(NewsEntity newsEntity) {
		if (newsEntity != null) {
			int saveTime = SystemUtil.getCurrentSecond();
			// Channel ids below -10010 clear that channel's old rows first. The argument is offset
			// by HOTNEWSRECOMENDID, and deleteAllHotRecomendNews adds it back, so the delete
			// targets ChannelId itself: for a channel c it passes c - H, and the query matches H +
			// (c - H) = c.
			if(newsEntity.ChannelId<-10010){
				deleteAllHotRecomendNews(newsEntity.ChannelId-Constants.HOTNEWSRECOMENDID);
			}
			try {
				NewsEntity storedEntity = getNewsEntityByNewsId(newsEntity.NewsId,newsEntity.ChannelId);
				if ( storedEntity != null ) {
					newsEntity.SaveTime = saveTime;
					newsEntity.id = storedEntity.id;
					newsEntityDao.update(newsEntity);
				} else {
					newsEntity.SaveTime = saveTime;
					newsEntity.id = null;
					newsEntityDao.insert(newsEntity);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Tools.debugger(TAG, "Exception:"+e.toString());
			}
		}
	}
	
	/**
	 * channelId is relative to HOTNEWSRECOMENDID. The query matches rows whose ChannelId equals
	 * HOTNEWSRECOMENDID + channelId, and at most 20 of them are removed per call.
	 */
	public void deleteAllHotRecomendNews(int channelId){
		try {
			QueryBuilder<NewsEntity> qb = newsEntityDao.queryBuilder();
			qb.where(NewsEntityDao.Properties.ChannelId.eq(Constants.HOTNEWSRECOMENDID+channelId));
			try {
				qb.limit(20);
			} catch (Exception e) {
				e.printStackTrace();
				Tools.debugger(TAG, "exception :" + e.toString());
			}
			List<NewsEntity> tempList = qb.list();
			if ( tempList != null&& tempList.size() > 0 ) {
				for(NewsEntity newsEntity:tempList){
					newsEntityDao.delete(newsEntity);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:"+e.toString());
		}

	}
	
	/**
	 * Replaces rather than updates: any stored copy is deleted and the item is reinserted with a
	 * new id and a fresh SaveTime. The loop runs from last to first, so the first list item is
	 * inserted last and gets the newest row id, and getHotNews, which reads in descending id
	 * order, returns it first.
	 */
	public void saveHotNews(List<NewsEntity> list){
		int saveTime = SystemUtil.getCurrentSecond();
		try {
			for(int i =list.size()-1;i>=0;i--){
				NewsEntity newsEntity = list.get(i);
				NewsEntity storedEntity=getNewsEntityByNewsId(newsEntity.NewsId,newsEntity.ChannelId);
				if ( storedEntity != null ) {
					newsEntityDao.delete(storedEntity);
				} 
				newsEntity.SaveTime = saveTime;
				newsEntity.id = null;
				newsEntityDao.insert(newsEntity);
			}
		}catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:"+e.toString());
		}
	}
	/**
	 * Returns the first stored row with this NewsId, or null when there is none or the query
	 * fails. A ChannelId of 0 drops the channel filter, so a news item stored under several
	 * channels matches whichever row the query returns first.
	 */
	public NewsEntity getNewsEntityByNewsId(int newsId,int ChannelId) {
        NewsEntity newsEntity=null;
        try {
            QueryBuilder<NewsEntity> qb = newsEntityDao.queryBuilder();
            qb.where(NewsEntityDao.Properties.NewsId.eq(newsId));
            if(ChannelId!=0)
            qb.where(NewsEntityDao.Properties.ChannelId.eq(ChannelId));
            List<NewsEntity> tempList = qb.list();
            if ( tempList != null && tempList.size() > 0 ) {
                newsEntity = tempList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Tools.debugger(TAG, "Exception:"+e.toString());
        }
        return newsEntity;
    }

    /**
     * Looks up an event page for the current user only. Another user's row with the same
     * EventPageId is never returned.
     */
    public EventEntity getEventEntityByNewsId(int EventId) {
        EventEntity newsEntity=null;
        try {
            QueryBuilder<EventEntity> qb = eventEntityDao.queryBuilder();
            qb.where(EventEntityDao.Properties.EventPageId.eq(EventId));
            qb.where(EventEntityDao.Properties.UserId.eq(UserData.getIntId()));

            List<EventEntity> tempList = qb.list();
            if ( tempList != null && tempList.size() > 0 ) {
                newsEntity = tempList.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Tools.debugger(TAG, "Exception:"+e.toString());
        }
        return newsEntity;
    }

	/**
	 * Returns the 20 newest rows of a channel by PublishTime. A nonzero publishTime restricts the
	 * result to rows published strictly earlier, which lets the caller page backwards from the
	 * last item shown. The result is null only on an exception and may be an empty list.
	 */
	public List<NewsEntity> getLeastChannelLocalData(int channelId,int publishTime){
		List<NewsEntity> list=null;
		try {
			QueryBuilder<NewsEntity> qb = newsEntityDao.queryBuilder();
			qb.where(NewsEntityDao.Properties.ChannelId.eq(channelId));
		    if(publishTime!=0&&publishTime!=0){
				qb.where(NewsEntityDao.Properties.PublishTime.lt(publishTime));
			}
			qb.orderDesc(NewsEntityDao.Properties.PublishTime);
			qb.limit(20);
			list = qb.list();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	/**
	 * Pages a channel's rows by primary key. A nonzero saveTime keeps rows saved at or after that
	 * second, a nonzero publishTime keeps rows published earlier, and a positive NewsId keeps rows
	 * whose id is below that item's stored id. Results are newest id first, at most 20, and null
	 * when nothing matches.
	 */
	public List<NewsEntity> getNewsEntityListByChannelID(int ChannelId,int publishTime,int saveTime,int NewsId) {
		try {
			MyLog("getNewsEntityListByChannelID ChannelId="+ChannelId+"saveTime="+saveTime+"publishTime="+publishTime);
			QueryBuilder<NewsEntity> qb = newsEntityDao.queryBuilder();			
			qb.where(NewsEntityDao.Properties.ChannelId.eq(ChannelId));
			if(saveTime!=0){
				qb.where(NewsEntityDao.Properties.SaveTime.ge(saveTime));
			}
			if(publishTime!=0){
				qb.where(NewsEntityDao.Properties.PublishTime.lt(publishTime));
			}
			// The cursor is the NewsId of the last item shown, turned into its row id. For
			// example, if NewsId 500 is stored with id 42, the next page holds ids 41 and below.
			// If that news item is not stored, no id filter is applied.
			if(NewsId>0){
				NewsEntity newsEntity = getNewsEntityByNewsId(NewsId,ChannelId);
				if(newsEntity!=null&&newsEntity.id>0){
					qb.where(NewsEntityDao.Properties.Id.lt(newsEntity.id));
				}
			}
			qb.orderDesc(NewsEntityDao.Properties.Id);
			try {
				qb.limit(20);
			} catch (Exception e) {
				e.printStackTrace();
				Tools.debugger(TAG, "exception :" + e.toString());
			}
			List<NewsEntity> tempList = qb.list();
			if ( tempList != null && tempList.size() > 0 ) {
				MyLog("getNewsEntityListByChannelID ChannelId="+ChannelId+"saveTime="+saveTime+"list.toString()="+tempList.toString());
				return tempList;
			}	
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:"+e.toString());
		}
		
		return null;
	}
	
	/**
	 * Reads rows stored under HOTNEWSRECOMENDID + channelId, newest id first and at most 20, which
	 * is the order saveHotNews prepares. Returns null when there are none.
	 */
	public ArrayList<NewsEntity> getHotNews(int channelId){
		try {
			QueryBuilder<NewsEntity> qb = newsEntityDao.queryBuilder();
			qb.where(NewsEntityDao.Properties.ChannelId.eq(Constants.HOTNEWSRECOMENDID+channelId));
			qb.orderDesc(NewsEntityDao.Properties.Id);
			try {
				qb.limit(20);
			} catch (Exception e) {
				e.printStackTrace();
				Tools.debugger(TAG, "exception :" + e.toString());
			}
			List<NewsEntity> tempList = qb.list();
			if ( tempList != null && tempList.size() > 0 ) {
					return (ArrayList<NewsEntity>) tempList;
				}	
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:"+e.toString());
		}
		
		return null;
	}
	
	public void MyLog(String Log){
		Tools.Info("NewsDBHelper", Log);
	}
	
	/**
	 * Returns up to 10 rows of the channel with the highest NewsId values, or null if none. The
	 * channel id is passed as a string to the equality filter.
	 */
	public List<NewsEntity> getInitNewsEntityFromLocal(String channel_id) {
		
		try {
			QueryBuilder<NewsEntity> qb = newsEntityDao.queryBuilder();			
			qb.where(NewsEntityDao.Properties.ChannelId.eq(channel_id));
			qb.orderDesc(NewsEntityDao.Properties.NewsId);
			try {
				qb.limit(10);
			} catch (Exception e) {
				e.printStackTrace();
				Tools.debugger(TAG, "exception :" + e.toString());
			}
			List<NewsEntity> tempList = qb.list();
			if ( tempList != null && tempList.size() > 0 ) {
				Tools.debugger(TAG, "getInitNewsEntityFromLocal:"+ tempList.toString());
				return tempList;
			}	
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:"+e.toString());
		}
		
		return null;
	}

	/**
	 * Wipes the whole news table for every channel.
	 */
	public void deleteAllNews() {
		try {
			newsEntityDao.deleteAll();
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:"+e.toString());
		}
	}
	
	//设置本地某条news已读
	public void setNewsEntityRead( int newsId,int ChannelId)
	{
		try 
		{
			// ChannelId 0 marks the first stored match in any channel, as getNewsEntityByNewsId
			// allows.
			NewsEntity storedEntity = getNewsEntityByNewsId(newsId,ChannelId);
			if( storedEntity != null )
			{
				storedEntity.IsRead = true;
				newsEntityDao.update(storedEntity);
			}
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:"+e.toString());
		}
		
	}
	/**
	 * Age-based pruning: news rows older than the delete-cache time are removed only when there
	 * are more than ClearCacheMinCount of them. The cache table is pruned only after news rows
	 * have been deleted.
	 */
	public void ClearNewsCache(){
		try{
		List<NewsEntity> NewsEntityList = getNewsCacheList();
			if(NewsEntityList!=null){
				NewsEntity newsEntity;
				for(int i =0;i<NewsEntityList.size();i++){
					 newsEntity = NewsEntityList.get(i);
					newsEntityDao.delete(newsEntity);
				}
				getCacheList();
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	private List<NewsEntity> getNewsCacheList() {
		try {
			QueryBuilder<NewsEntity> qb = newsEntityDao.queryBuilder();
			qb.where(NewsEntityDao.Properties.SaveTime.lt(SystemUtil.getDeleteCacheTime()));
			List<NewsEntity> tempList = qb.list();
			// At or below ClearCacheMinCount old rows the method returns null, so nothing is
			// deleted.
			if ( tempList != null && tempList.size() > Constants.ClearCacheMinCount ) {
				return tempList;
			} 
		} catch (Exception e) {	
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Removes old cache rows only when more than 200 are older than the delete-cache time, keeping
	 * the first 50 in query order. For example, with 230 old rows, indexes 50 to 229 (180 rows)
	 * are deleted. No ordering is requested, so which 50 are kept depends on the order the query
	 * returns.
	 */
	private void getCacheList() {
		try {
			QueryBuilder<CacheEntity> qb = cacheEntityDao.queryBuilder();
			qb.where(CacheEntityDao.Properties.SaveTIme.lt(SystemUtil.getDeleteCacheTime()));
			List<CacheEntity> tempList = qb.list();
			if ( tempList != null && tempList.size() > 200) {
				for(int i = 50;i<tempList.size();i++){
					cacheEntityDao.delete(tempList.get(i));
				}
			} 
		} catch (Exception e) {	
			e.printStackTrace();
		}
	}
	//保存焦点列表
	public void saveTrendingNewsList(List<TrendingNewsEntity> TrendingNewsList){
		int UserId = UserData.getIntId();
		int saveTime = SystemUtil.getCurrentSecond();
		for(TrendingNewsEntity galleryEntity:TrendingNewsList){
			galleryEntity.UserId = UserId;
			galleryEntity.SaveTime = saveTime;
			deleteTrendingNews(galleryEntity.TrendingId);
			trendingNewsEntityDao.insert(galleryEntity);
		}
	}

	/**
	 * Deletes only the first matching row for the current user. A TrendingId of 0 drops the id
	 * filter, so the user's first trending row of any id is deleted.
	 */
	public void deleteTrendingNews(int TrendingId){
		try {
			QueryBuilder<TrendingNewsEntity> qb = trendingNewsEntityDao.queryBuilder();
			if(TrendingId!=0)
			qb.where(TrendingNewsEntityDao.Properties.TrendingId.eq(TrendingId));
			qb.where(TrendingNewsEntityDao.Properties.UserId.eq(UserData.getIntId()));
			List<TrendingNewsEntity> tempList = qb.list();
			if (tempList!= null && tempList.size() >0 ){
				TrendingNewsEntity trendingNewsEntity = tempList.get(0);
				trendingNewsEntityDao.delete(trendingNewsEntity);
			}
		}catch (Exception e){
			e.printStackTrace();
			this.MyLog(e.toString());
		}
	}
	
	/**
	 * Filters by current user and IsCurrent flag. A nonzero localNewsSaveTime keeps only rows
	 * saved at or after it, and at most 30 rows come back. Returns null when empty or on an
	 * exception.
	 */
	public List<TrendingNewsEntity> getAllTrendingNews(int localNewsSaveTime,boolean isCurrent){
		try{
			QueryBuilder<TrendingNewsEntity> qb = trendingNewsEntityDao.queryBuilder();
			qb.where(TrendingNewsEntityDao.Properties.UserId.eq(UserData.getIntId()));
			qb.where(TrendingNewsEntityDao.Properties.IsCurrent.eq(isCurrent));
			if(localNewsSaveTime!=0){
				qb.where(TrendingNewsEntityDao.Properties.SaveTime.ge(localNewsSaveTime));
			}
			qb.limit(30);
			List<TrendingNewsEntity> tempList = qb.list();
			if (tempList!= null && tempList.size() >0 ){
				return tempList;
			}
		}catch (Exception e){
			e.printStackTrace();
			this.MyLog(e.toString());
		}
		return null;
	}

	/**
	 * Resets UnReadCount to 0 on up to 30 of the current user's trending rows. Rows past that
	 * limit are left unchanged.
	 */
	public void setAllTrendingRead(){
		try{
			QueryBuilder<TrendingNewsEntity> qb = trendingNewsEntityDao.queryBuilder();
			qb.where(TrendingNewsEntityDao.Properties.UserId.eq(UserData.getIntId()));
			qb.limit(30);
			List<TrendingNewsEntity> tempList = qb.list();
			if (tempList!= null && tempList.size() >0 ){
				for(TrendingNewsEntity trendingNewsEntity:tempList){
					trendingNewsEntity.UnReadCount = 0;
					trendingNewsEntityDao.update(trendingNewsEntity);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			this.MyLog(e.toString());
		}
	}

	/**
	 * Upserts by ImageNewsId. An existing row keeps its own id and any field not copied here, such
	 * as UpCount and DownCount, and takes the new vote flags, collected flag, comment count,
	 * picture and content. Both paths mark the item read. Exceptions from update are not caught
	 * here.
	 */
	public void saveGalleryNewsList(List<GalleryEntity> NewsList){
		for(GalleryEntity galleryEntity:NewsList){
			galleryEntity.SaveTime = SystemUtil.getCurrentSecond();
			GalleryEntity db_Entity = getGalleryNewsByNewsId(galleryEntity.ImageNewsId);
			if(db_Entity!=null){
				db_Entity.SaveTime = SystemUtil.getCurrentSecond();
				db_Entity.IsUp = galleryEntity.IsUp;
				db_Entity.IsDown = galleryEntity.IsDown;
				db_Entity.IsCollected = galleryEntity.IsCollected;
				db_Entity.CommentCount = galleryEntity.CommentCount;
				db_Entity.IsRead = true;
				db_Entity.Pic = galleryEntity.Pic;
				db_Entity.Content = galleryEntity.Content;
				galleryEntityDao.update(db_Entity);
			}else{
				galleryEntity.IsRead = true;
				this.saveGalleryNews(galleryEntity);
			}
		}
	}
	//用于处理已读
	public void updateGalleryIsRead(int galleryId){
		try{
			GalleryEntity db_Entity = getGalleryNewsByNewsId(galleryId);
			if(db_Entity!=null){
				db_Entity.IsRead = true;
				galleryEntityDao.update(db_Entity);
			}
		}catch (Exception e){
			e.printStackTrace();
			this.MyLog(e.toString());
		}
	}

	//用于处理收藏
	public void updateGalleryIsCollected(int galleryid, boolean isCollected) {
		try{
			GalleryEntity db_Entity = getGalleryNewsByNewsId(galleryid);
			if(db_Entity!=null){
				db_Entity.IsCollected = isCollected;
				galleryEntityDao.update(db_Entity);
			}
		}catch (Exception e){
			e.printStackTrace();
			this.MyLog(e.toString());
		}
	}
	//用于处理评论数
	public void updateGalleryCommentCount(int galleryid,int CommentCount) {
		try{
			GalleryEntity db_Entity = getGalleryNewsByNewsId(galleryid);
			if(db_Entity!=null){
				db_Entity.CommentCount = CommentCount;
				galleryEntityDao.update(db_Entity);
			}
		}catch (Exception e){
			e.printStackTrace();
			this.MyLog(e.toString());
		}
	}

	//用于处理图片赞
	public void updateGalleryIsUp(int galleryid, boolean isUp,int count) {
		try{
			GalleryEntity db_Entity = getGalleryNewsByNewsId(galleryid);
			if(db_Entity!=null){
				db_Entity.IsUp = isUp;
				db_Entity.UpCount = count;
				galleryEntityDao.update(db_Entity);
			}
		}catch (Exception e){
			e.printStackTrace();
			this.MyLog(e.toString());
		}
	}

	//用于处理图片踩
	public void updateGalleryIsDown(int galleryid, boolean isDown,int count) {
		try{
			GalleryEntity db_Entity = getGalleryNewsByNewsId(galleryid);
			if(db_Entity!=null){
				db_Entity.IsDown = isDown;
				db_Entity.DownCount = count;
				galleryEntityDao.update(db_Entity);
			}
		}catch (Exception e){
			e.printStackTrace();
			this.MyLog(e.toString());
		}
	}

	/**
	 * Plain insert, with no duplicate check. Callers such as saveGalleryNewsList check for an
	 * existing row first.
	 */
	public void saveGalleryNews(GalleryEntity galleryEntity) {
		try {
			galleryEntityDao.queryBuilder();
			galleryEntityDao.insert(galleryEntity);
		} catch (Exception e) {
			e.printStackTrace();
			this.MyLog(e.toString());
		}
	}
	/**
	 * Returns the first of up to 10 rows with this ImageNewsId, or null.
	 */
	public GalleryEntity getGalleryNewsByNewsId(int NewsId) {
		GalleryEntity GalleryEntity = null;
		try {
			QueryBuilder<com.me.topnews.bean.GalleryEntity> qb = galleryEntityDao.queryBuilder();
			qb.where(GalleryEntityDao.Properties.ImageNewsId.eq(NewsId));
			qb.limit(10);
			List<com.me.topnews.bean.GalleryEntity> tempList = qb.list();
			if (tempList != null && tempList.size() > 0) {
				GalleryEntity = tempList.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.MyLog(e.toString());
		}
		return GalleryEntity;
	}
	/**
	 * Pages gallery rows by ImageNewsId, highest first and 20 per page. A nonzero imageNewsId
	 * keeps only smaller ids, so passing the last id shown returns the next page. Returns null
	 * when empty.
	 */
	public ArrayList<GalleryEntity> getGalleryLocalList(int imageNewsId){
		ArrayList<GalleryEntity> list = null;
		try {
			QueryBuilder<GalleryEntity> queryBuilder = galleryEntityDao.queryBuilder();
			queryBuilder.orderDesc(GalleryEntityDao.Properties.ImageNewsId);
			if(imageNewsId!=0){
				queryBuilder.where(GalleryEntityDao.Properties.ImageNewsId.lt(imageNewsId));
			}
			queryBuilder.limit(20);
			List<GalleryEntity> tempList = queryBuilder.list();
			if (tempList != null && tempList.size() > 0) {
				list = (ArrayList<GalleryEntity>) tempList;
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.MyLog(e.toString());
		}
		return list;
	}
	/**
	 * Mirrors a gallery item's collected state into the favorites store: uncollecting deletes the
	 * favorite by its id string, and collecting builds a FavoriteEntity for the current user from
	 * the gallery fields. Listeners are notified in both cases.
	 */
	public void collectionManage(boolean IsCollected,GalleryEntity date){
	if (!IsCollected) {
			MyFavoriteNewsDbHelper.getInstance().deleteNewsByNewsId(
					"" + date.ImageNewsId);

		} else {
			FavoriteEntity favoriteEntity = new FavoriteEntity(null,
					UserData.GetInstance(AppApplication.getApp())
							.GetUserBaseInfo().UserId, null,
					date.ImageNewsId, null, date.Content,
					null, date.Content, "" + date.SaveTime, date.Pic, "", "",
					false, 0,null, null, null, null,
					null, null, null, 16, date.IsUp, date.IsDown, date.IsRead, date.UpCount, date.DownCount);
			MyFavoriteNewsDbHelper.getInstance()
					.saveFavoriteNews(favoriteEntity);
		}

		Interfaces.sharedInstance().startCollectionUpdateNotify();
	}
	
	/**
	 * Copies only the comment count and collected flag onto the stored row that matches both
	 * NewsId and ChannelId.
	 */
	public void updateNewsCommentCountAndCollectedInfo(NewsEntity Entity) {
		try {
			NewsEntity storedEntity = getNewsEntityByNewsId(Entity.NewsId,Entity.ChannelId);
			if (storedEntity != null) {
				storedEntity.CommentCount = Entity.CommentCount;
				storedEntity.IsCollected = Entity.IsCollected;
				newsEntityDao.update(storedEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
	}

	public void updateNewsCOllection(int newsId,boolean IsCollected) {
		try {
			// ChannelId 0 means only the first stored match in any channel is updated. Copies of
			// the same news item under other channels keep their old flag.
			NewsEntity storedEntity = getNewsEntityByNewsId(newsId,0);
			if (storedEntity != null) {
				storedEntity.IsCollected = IsCollected;
				newsEntityDao.update(storedEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
	}
	/**
	 * The lookup is scoped to the current user, so an event stored for another user is not
	 * touched.
	 */
	public void updateEventCollectedInfo(EventEntity Entity) {
		try {
			EventEntity storedEntity = getEventByNewsId(Entity.EventPageId);
			if (storedEntity != null) {
				storedEntity.IsCollected = Entity.IsCollected;
				eventEntityDao.update(storedEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
	}
	public void updateEventCollectedInfo(int  eventId,boolean isCollected) {
		try {
			EventEntity storedEntity = getEventByNewsId(eventId);
			if (storedEntity != null) {
				storedEntity.IsCollected = isCollected;
				eventEntityDao.update(storedEntity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:" + e.toString());
		}
	}
	/**
	 * Upserts by EventPageId for the current user. On a match the incoming entity is written under
	 * the stored row's id, so all its fields replace the stored ones. Exceptions from update are
	 * not caught here.
	 */
	public void saveEventNewsList(ArrayList<EventEntity> newsList) {
		for(EventEntity eventEntity:newsList){
			EventEntity db_Entity = getEventByNewsId(eventEntity.EventPageId);
			if(db_Entity!=null){
				eventEntity.id = db_Entity.id;
				eventEntityDao.update(eventEntity);
			}else{
				this.saveEventNews(eventEntity);
			}
		}
	}
	private void saveEventNews(EventEntity eventEntity) {
		try {
			eventEntityDao.insert(eventEntity);
		} catch (Exception e) {
			e.printStackTrace();
			this.MyLog(e.toString());
		}
	}
	/**
	 * Returns the first of up to 10 rows for this page id and the current user, or null.
	 */
	private EventEntity getEventByNewsId(Integer eventPageId) {
			EventEntity entity = null;
			try {
				QueryBuilder<EventEntity> qb = eventEntityDao.queryBuilder();
				qb.where(EventEntityDao.Properties.EventPageId.eq(eventPageId));
				qb.where(EventEntityDao.Properties.UserId.eq(UserData.getIntId()));
				qb.limit(10);
				List<EventEntity> tempList = qb.list();
				if (tempList != null && tempList.size() > 0) {
					entity = tempList.get(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
				this.MyLog(e.toString());
			}
			return entity;
		}
	/**
	 * No row limit: with eventPageId 0 every event of the current user is returned, highest page
	 * id first. A nonzero value keeps only smaller page ids.
	 */
	public ArrayList<EventEntity> getEventLocalList(int eventPageId){
			ArrayList<EventEntity> list = null;
			try {
				QueryBuilder<EventEntity> queryBuilder = eventEntityDao.queryBuilder();
				queryBuilder.orderDesc(EventEntityDao.Properties.EventPageId);
				queryBuilder.where(EventEntityDao.Properties.UserId.eq(UserData.getIntId()));
				if(eventPageId!=0){
				queryBuilder.where(EventEntityDao.Properties.EventPageId.lt(eventPageId));
				}
                List<EventEntity> tempList = queryBuilder.list();
				if (tempList != null && tempList.size() > 0) {
					list = (ArrayList<EventEntity>) tempList;
				}
			} catch (Exception e) {
				e.printStackTrace();
				this.MyLog(e.toString());
			}
			return list;
		}
	/**
	 * Deletes all events of the current user, using the unbounded list from getEventLocalList(0).
	 * Other users' rows stay.
	 */
	public void eventNewsDeletaAll() {
		try {
			List<EventEntity> NewsEntityList = getEventLocalList(0);
			if(NewsEntityList!=null){
				EventEntity newsEntity;
				for(int i =0;i<NewsEntityList.size();i++){
					 newsEntity = NewsEntityList.get(i);
					eventEntityDao.delete(newsEntity);
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	//下面的方法用于 缓存列表数据



	public String getCacheByCacheId(String CacheId,int timeBefore){
		String result = null;
		if(TextUtils.isEmpty(CacheId)){
			return result;
		}
		try{
			QueryBuilder<CacheEntity> qb = cacheEntityDao.queryBuilder();
			if(timeBefore!=0){
				qb.where(CacheEntityDao.Properties.SaveTIme.lt(timeBefore));
			}
			qb.where(CacheEntityDao.Properties.CacheId.eq(CacheId));
			qb.limit(10);
			List<CacheEntity> tempList = qb.list();
			if (tempList!= null && tempList.size() >0 ){
				CacheEntity entity = tempList.get(0);
				return entity.CacheString;
			}
		}catch (Exception e){
			e.printStackTrace();
			this.MyLog(e.toString());
		}
		return result;
	}
	public String getCacheByCacheId(String CacheId){
		return getCacheByCacheId(CacheId,0);
	}

	/**
	 * Replace semantics: every stored entry for the key is deleted before the new one is inserted
	 * with the current second. An empty string or key returns early and leaves any old entry in
	 * place.
	 */
	public void saveCacheString(String CacheString, String CacheId){
		if(TextUtils.isEmpty(CacheString)||TextUtils.isEmpty(CacheId)){
			return;
		}
		deleteCacheString(CacheId);
		try {
			CacheEntity entity = new CacheEntity();
			entity.SaveTIme = SystemUtil.getCurrentSecond();
			entity.CacheString = CacheString;
			entity.CacheId = CacheId;
			cacheEntityDao.insert(entity);
		}catch (Exception e){
			e.printStackTrace();
			this.MyLog(e.toString());
		}
	}

	/**
	 * Serializes the list with Gson using the given type, so the same type must be passed to
	 * getCacheList to read it back. A null or empty list is not saved and leaves the previous
	 * cache untouched.
	 */
	public void saveCacheList(List list,Type type,String CacheId){
		if(list==null||list.size()==0||TextUtils.isEmpty(CacheId)){
			return;
		}
		try{
			Gson gson = new Gson();
			String dataListString = gson.toJson(list,type);
			saveCacheString(dataListString, CacheId);
		}catch (Exception e){
			e.printStackTrace();
			this.MyLog(e.toString());
		}
	}

	/**
	 * Reads and parses the cached JSON with Gson. A missing entry, a parse failure and an empty
	 * parsed list all give null, so callers cannot tell these cases apart.
	 */
	public List getCacheList(Type type,String CacheId,int timeBefore){
		if(type==null||TextUtils.isEmpty(CacheId)){
			return null;
		}
		List list = null;
		try{
			String dataListString = getCacheByCacheId(CacheId,timeBefore);
			if(TextUtils.isEmpty(dataListString)){
				return null;
			}else {
				Gson gson = new Gson();
				list = gson.fromJson(dataListString, type);
				if(list!=null&&list.size()>0){
					return list;
				}else{
					return null;
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			this.MyLog(e.toString());
		}
		return null;
	}

	public List getCacheList(Type type,String CacheId){
		return getCacheList(type,CacheId,0);
	}


	/**
	 * Removes up to 10 entries for the key, which covers the single entry saveCacheString keeps
	 * per key.
	 */
	public void deleteCacheString(String CacheId){
		if(TextUtils.isEmpty(CacheId)){
			return;
		}
		try{
			QueryBuilder<CacheEntity> qb = cacheEntityDao.queryBuilder();
			qb.where(CacheEntityDao.Properties.CacheId.eq(CacheId));
			qb.limit(10);
			List<CacheEntity> tempList = qb.list();
			if (tempList != null && tempList.size() > 0) {
				for(CacheEntity cacheEntity:tempList){
					cacheEntityDao.delete(cacheEntity);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
			this.MyLog(e.toString());
		}
	}

	/**
	 * No exception handling here; database errors reach the caller.
	 */
	public List<UnShowHotNews> getUnShowHotNewsByHotId(String id){
		QueryBuilder<UnShowHotNews> qb = unShowHotNewsDao.queryBuilder();
		qb.where(UnShowHotNewsDao.Properties.HotNewsId.eq(id));
		List<UnShowHotNews> tempList = qb.list();
		return tempList;
	}

	/**
	 * Inserts the hidden-news marker only when none exists, so repeated calls leave a single row
	 * per id.
	 */
	public void addUnShowNews(String hotNewsId){
		List<UnShowHotNews> list = getUnShowHotNewsByHotId(hotNewsId);
		if(list==null||list.size()<=0){
			unShowHotNewsDao.insert(new UnShowHotNews(hotNewsId));
		}
	}

	public List<UnShowTopic> getUnShowTopicByHotId(String id){
		QueryBuilder<UnShowTopic> qb = unShowTopicDao.queryBuilder();
		qb.where(UnShowTopicDao.Properties.TopicId.eq(id));
		List<UnShowTopic> tempList = qb.list();
		return tempList;
	}

	/**
	 * The key is the topic id followed directly by the user id as text. For example, topic 12 and
	 * user 345 give "12345". The insert happens only when no row has that key.
	 */
	public void  saveUnShowTopic(int topicmyMyTOpicId){
		List<UnShowTopic> list = getUnShowTopicByHotId("" + topicmyMyTOpicId + UserData.getIntId());
		if(list==null||list.size()<=0){
			unShowTopicDao.insert(new UnShowTopic(""+topicmyMyTOpicId+UserData.getIntId()));
		}
	}

	public void deleteAllTopic() {

	}

	/**
	 * Same replace pattern as saveHotNews: each video's stored copy is deleted and the video is
	 * reinserted with a new id and one shared SaveTime. The list is walked from last to first, so
	 * the first item gets the newest row.
	 */
	public void saveVideoBeanList(List<VideoBean> list) {
		int saveTime = SystemUtil.getCurrentSecond();
		try {
			for ( int i =list.size()-1;i>=0;i--) {
				VideoBean video = list.get(i);
				VideoBean storedVideo = getVideoDataByVideoId(video.VideoListId);
				if ( storedVideo != null ) {
					videoBeanDao.delete(storedVideo);
				}
				video.SaveTime = saveTime;
				video.id = null;
				videoBeanDao.insert(video);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:"+e.toString());
		}
	}

	//得到Video
	private VideoBean getVideoDataByVideoId(Integer videoListId) {
		VideoBean video=null;
		QueryBuilder<VideoBean> qb = videoBeanDao.queryBuilder();
		qb.where(VideoBeanDao.Properties.VideoListId.eq(videoListId));
		List<VideoBean> tempList = qb.list();
		if (tempList!= null && tempList.size() >0 ){
			video = tempList.get(0);
		}
		return video;
	}
	/**
	 * Pages videos newest PublishTime first, 20 per page. A positive VideoListId keeps smaller
	 * list ids, a nonzero saveTime keeps rows saved at or after it, and a nonzero publishTime
	 * keeps earlier ones. Returns null when empty.
	 */
	public List<VideoBean> getVideoLocalData(int publishTime,int saveTime,int VideoListId) {
		try {
			MyLog("getVideoLocalData saveTime=" + saveTime + "publishTime=" + publishTime);
			QueryBuilder<VideoBean> qb = videoBeanDao.queryBuilder();
			if(VideoListId>0){
				qb.where(VideoBeanDao.Properties.VideoListId.lt(VideoListId));
			}
			if(saveTime!=0){
				qb.where(VideoBeanDao.Properties.SaveTime.ge(saveTime));
			}
			if(publishTime!=0){
				qb.where(VideoBeanDao.Properties.PublishTime.lt(publishTime));
			}
			qb.orderDesc(VideoBeanDao.Properties.PublishTime);
			try {
				qb.limit(20);
			} catch (Exception e) {
				e.printStackTrace();
				Tools.debugger(TAG, "exception :"+e.toString());
			}
			List<VideoBean> tempList = qb.list();
			if ( tempList != null&& tempList.size() > 0 ) {
				MyLog("getVideoLocalData saveTime=" + saveTime + "list.toString()=" + tempList.toString());
				return tempList;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Tools.debugger(TAG, "Exception:"+e.toString());
		}
		return null;
	}

	/**
	 * Copies only the vote, collection, comment and browse counters onto a stored video. If none
	 * is stored, the given bean is inserted as is, with whatever id it carries.
	 */
	public void updateVideoData(VideoBean videoBean){
		if(videoBean!=null) {
			VideoBean video = getVideoDataByVideoId(videoBean.VideoListId);
			if (video != null) {
				video.IsUp = videoBean.IsUp;
				video.IsDown = videoBean.IsDown;
				video.UpCount = videoBean.UpCount;
				video.DownCount = videoBean.DownCount;
				video.IsCollected = videoBean.IsCollected;
				video.CommentCount = videoBean.CommentCount;
				video.BrowseCount = videoBean.BrowseCount;
				videoBeanDao.update(video);
			}else{
				videoBeanDao.insert(videoBean);
			}
		}
	}

	/**
	 * Stores count as the new BrowseCount, replacing the old value. An id of 0 or a video that is
	 * not stored is ignored.
	 */
	public void updateVideoBrowserCountAdd(int videoBeanId,int count){
		if(videoBeanId!=0){
			VideoBean video = getVideoDataByVideoId(videoBeanId);
			if(video!=null){
				video.BrowseCount = count;
				videoBeanDao.update(video);
			}
		}
	}

	/**
	 * Clears every cache entry for all keys.
	 */
	public void deleteAllCache() {
		if(cacheEntityDao!=null){
			cacheEntityDao.deleteAll();
		}
	}
}
