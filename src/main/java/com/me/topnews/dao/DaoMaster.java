/*
 * Defines the app's SQLite schema on top of greenDAO and the steps that move older databases
 * forward. The constructor registers the same 24 DAO classes that createAllTables and
 * dropAllTables handle, and each session is built from that registered config and the wrapped
 * database. OpenHelper creates every table on first open at SCHEMA_VERSION, and DevOpenHelper's
 * onUpgrade replays per-version steps. All column steps share AddColumn, which checks a table's
 * live column names through seeColumns before issuing ALTER TABLE, so a repeated step changes
 * nothing; tables added in later versions are created with ifNotExists true for the same reason.
 */
package com.me.topnews.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.me.topnews.util.Tools;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * The static methods act on any database passed in, while an instance binds one database and its
 * registered DAO configs.
 */
public class DaoMaster extends AbstractDaoMaster{

	/**
	 * SQLiteOpenHelper receives this as the target version, so it also arrives as newVersion in
	 * onUpgrade. Raising it makes existing installs run onUpgrade, which has no default branch: a
	 * new value needs its own case, or the upgrade does nothing and the new version is still
	 * recorded.
	 */
	public static final int SCHEMA_VERSION = 11;
	/**
	 * Issues one CREATE TABLE per DAO, in the same order as dropAllTables and the constructor, so
	 * a new entity must be added to all three lists. With ifNotExists true an existing table is
	 * kept as it is and its columns are not changed.
	 */
	public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
		   UserBeanDao.createTable(db, ifNotExists);
	       WelcomPicDao.createTable(db, ifNotExists);
	       ChannelBeanDao.createTable(db, ifNotExists);
	       UserChannelDao.createTable(db, ifNotExists);
	       ImageNewsEntityDao.createTable(db, ifNotExists);
	       NewsEntityDao.createTable(db, ifNotExists);
	       FavoriteEntityDao.createTable(db, ifNotExists);
	       HubEntityDao.createTable(db, ifNotExists);
	       UserReadHubDao.createTable(db, ifNotExists);
	       MyNewsEntityDao.createTable(db, ifNotExists);
	       NewsDraftDao.createTable(db, ifNotExists);
	       CrashInfoBeanDao.createTable(db, ifNotExists);
	       CustomTopicBeanITEMDao.createTable(db, ifNotExists);
	       CustomTopicBeanISECTIONDao.createTable(db, ifNotExists);
	       TopicBeanDao.createTable(db, ifNotExists);
	       SearchHistoryBeanDao.createTable(db, ifNotExists);
	       HumorEntityDao.createTable(db, ifNotExists);
	       GalleryEntityDao.createTable(db, ifNotExists);
	       TrendingNewsEntityDao.createTable(db,ifNotExists);
	       EventEntityDao.createTable(db, ifNotExists);
	       CacheEntityDao.createTable(db, ifNotExists);
	       UnShowHotNewsDao.createTable(db,ifNotExists);
	       UnShowTopicDao.createTable(db,ifNotExists);
	       VideoBeanDao.createTable(db,ifNotExists);
	 }
	/**
	 * Drops the same 24 tables and discards their rows; with ifExists false a missing table makes
	 * the call throw, and the tables after it are not dropped.
	 */
	public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
		UserBeanDao.dropTable(db, ifExists);
		WelcomPicDao.dropTable(db, ifExists);
		ChannelBeanDao.dropTable(db, ifExists);
		UserChannelDao.dropTable(db, ifExists);
		ImageNewsEntityDao.dropTable(db, ifExists);
		NewsEntityDao.dropTable(db, ifExists);
		FavoriteEntityDao.dropTable(db, ifExists);
		HubEntityDao.dropTable(db, ifExists);
		UserReadHubDao.dropTable(db, ifExists);
		MyNewsEntityDao.dropTable(db, ifExists);
		NewsDraftDao.dropTable(db, ifExists);
		CrashInfoBeanDao.dropTable(db, ifExists);
		CustomTopicBeanITEMDao.dropTable(db, ifExists);
		CustomTopicBeanISECTIONDao.dropTable(db, ifExists);
		TopicBeanDao.dropTable(db, ifExists);
		SearchHistoryBeanDao.dropTable(db, ifExists);
		HumorEntityDao.dropTable(db, ifExists);
		GalleryEntityDao.dropTable(db, ifExists);
		TrendingNewsEntityDao.dropTable(db,ifExists);
		EventEntityDao.dropTable(db, ifExists);
		CacheEntityDao.dropTable(db, ifExists);
		UnShowHotNewsDao.dropTable(db,ifExists);
		UnShowTopicDao.dropTable(db,ifExists);
		VideoBeanDao.dropTable(db,ifExists);
	}

	/***
	 * 从第一版到第二版的更新 
	 ***/
	private static void OneToTwoDBUpdate(SQLiteDatabase db){
		// Each column is added as nullable with no default, so rows already in USER_BEAN read NULL
		// for it.
		AddColumn("USER_BEAN", "FACE_BOOK_NAME", "TEXT",db);
		AddColumn("USER_BEAN", "FACE_BOOK_STATE", "INTEGER", db);
		AddColumn("USER_BEAN", "TWITTER_NAME", "TEXT",db);
		AddColumn("USER_BEAN", "TWITTER_STATE", "INTEGER", db);
		AddColumn("USER_BEAN", "GOOGLE_NAME", "TEXT",db);
		AddColumn("USER_BEAN", "GOOGLE_STATE", "INTEGER",db);
		AddColumn("USER_BEAN", "EMAIL", "TEXT",db);
		AddColumn("USER_BEAN", "EMAIL_STATE", "INTEGER",db);
		AddColumn("USER_BEAN", "LOGIN_TYPE", "INTEGER",db);
		AddColumn("USER_BEAN", "FACE_BOOK_LOGIN_ID", "TEXT",db);
		AddColumn("USER_BEAN", "TWITTER_LOGIN_ID", "TEXT",db);
		AddColumn("USER_BEAN", "GOOGLE_LOGIN_ID", "TEXT",db);
		AddColumn("USER_BEAN", "SHOW_PASS_WORD", "INTEGER", db);
		AddColumn("USER_BEAN", "FACE_BOOK_TOKEN", "TEXT", db);
		AddColumn("USER_BEAN", "TWITTER_TOKEN", "TEXT",db);
		AddColumn("USER_BEAN", "GOOGLE_TOKEN", "TEXT",db);
	}
	/***
	 * 从第二版到第三版的更新
	 ***/
	private static void TwoToThreeDbUpdate(SQLiteDatabase db){
		// Runs on every upgrade to version 3 or later; once USER_THIRD_TYPE exists it adds
		// nothing.
		AddColumn("USER_BEAN","USER_THIRD_TYPE","INTEGER",db);
		
	}
	/***
	 * 从第三版到第四版的更新
	 ***/
	private static void updateUserBeanDaoForFour(SQLiteDatabase db){
		// Adds its six columns to FAVORITE_ENTITY and is reached only through ThreeToFourDBUpdate.
		AddColumn("FAVORITE_ENTITY", "TYPE", "INTEGER",db);
		AddColumn("FAVORITE_ENTITY", "IS_UP", "INTEGER",db);
		AddColumn("FAVORITE_ENTITY", "IS_DOWN", "INTEGER",db);
		AddColumn("FAVORITE_ENTITY", "IS_READ", "INTEGER",db);
		AddColumn("FAVORITE_ENTITY", "UP_COUNT", "INTEGER",db);
		AddColumn("FAVORITE_ENTITY", "DOWN_COUNT", "INTEGER",db);
	}
	
	/**
	 * 是否包含Columm
	 * @param db
	 * @param tableName
	 * @param columnColumn
	 * @return
	 */
	private static boolean seeColumns(SQLiteDatabase db,String tableName,String columnColumn){
		// With every other argument null this selects all columns of all rows, but only the column
		// names are read, and they come from the statement, so an empty table still reports its
		// columns. A table that does not exist makes query throw before any check.
		Cursor cursor = db.query(tableName, null, null, null, null,null,null);
		String[] columnName =cursor.getColumnNames();
		boolean flag = false;
		for(String temp:columnName){
			// The match ignores case, as SQLite identifiers do, so a column stored as
			// "article_type" counts as present when "ARTICLE_TYPE" is asked for.
			if(temp.equalsIgnoreCase(columnColumn)){
				flag = true;
				break;
			}
		}
		// Closed before returning, so each AddColumn check releases its cursor.
		cursor.close();
		return flag;
	}
	/**
	 * Returns quietly when the column exists and otherwise runs ALTER TABLE ADD. For example,
	 * AddColumn("NEWS_ENTITY", "VIDEO_TIME", "Integer", db) builds " alter table NEWS_ENTITY add
	 * VIDEO_TIME Integer". The type word is passed through unchecked, so SQLite accepts "Boolean"
	 * and gives it NUMERIC affinity.
	 */
	private static void AddColumn(String tableName,String colomnName,String columnType,SQLiteDatabase db){
		boolean flag= seeColumns(db,tableName,colomnName);
		Tools.debugger("greenDAO", "flag : "+flag );
		if(flag){
			Tools.debugger("greenDAO", "已经存在 :  alter table " + tableName + " add " + colomnName+" "+columnType);
		}else{
			String sql = " alter table "+tableName +" add "+colomnName+" "+columnType;
			Tools.debugger("greenDAO", "column sql "+sql);
			// An error from execSQL is not caught here, so it propagates out of onUpgrade.
			db.execSQL(sql);
		}
	}
	/***
	 * 清空表
	 * @param tableName
	 * @param db
	 */
	private static void excutorSQL(String tableName,SQLiteDatabase db){
		String sql;
		try{
			// Removes every row but keeps the table and its columns, unlike dropTable.
			sql = "DELETE FROM "+tableName;
			db.execSQL(sql);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Registration must finish before newSession is called, since sessions are built from
	 * daoConfigMap, which these calls fill.
	 */
	public DaoMaster(SQLiteDatabase db) {
		super(db, SCHEMA_VERSION);
		registerDaoClass(UserBeanDao.class);
		registerDaoClass(WelcomPicDao.class);
		registerDaoClass(ChannelBeanDao.class);
		registerDaoClass(UserChannelDao.class);
		registerDaoClass(ImageNewsEntityDao.class);
		registerDaoClass(NewsEntityDao.class);
		registerDaoClass(FavoriteEntityDao.class);
		registerDaoClass(HubEntityDao.class);
		registerDaoClass(UserReadHubDao.class);
		registerDaoClass(MyNewsEntityDao.class);
		registerDaoClass(NewsDraftDao.class);
		registerDaoClass(CrashInfoBeanDao.class);
		registerDaoClass(CustomTopicBeanITEMDao.class);
		registerDaoClass(CustomTopicBeanISECTIONDao.class);
		registerDaoClass(TopicBeanDao.class);
		registerDaoClass(SearchHistoryBeanDao.class);
		registerDaoClass(HumorEntityDao.class);
		registerDaoClass(GalleryEntityDao.class);
		registerDaoClass(TrendingNewsEntityDao.class);
		registerDaoClass(EventEntityDao.class);
		registerDaoClass(CacheEntityDao.class);
		registerDaoClass(UnShowHotNewsDao.class);
		registerDaoClass(UnShowTopicDao.class);
		registerDaoClass(VideoBeanDao.class);
	}

	@Override
	public DaoSession newSession() {
		// The default session uses Session identity scope, so within one session loading the same
		// key gives back the same cached entity object.
		return new DaoSession(db,IdentityScopeType.Session,daoConfigMap);
	}

	@Override
	public DaoSession newSession(IdentityScopeType type) {
		// Lets the caller choose the scope, for example IdentityScopeType.None to skip the entity
		// cache.
		return new DaoSession(db, type, daoConfigMap);
	}
	/**
	 * Left abstract because it supplies onCreate but not onUpgrade, which SQLiteOpenHelper
	 * requires.
	 */
	public static abstract class OpenHelper extends SQLiteOpenHelper {

	        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
	            // Any subclass hands SQLiteOpenHelper SCHEMA_VERSION, so every database opened
	            // through it is created at that version or upgraded to it.
	            super(context, name, factory, SCHEMA_VERSION);
	        }
	        @Override
	        public void onCreate(SQLiteDatabase db) {
	            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
	            // Runs only when the database has no version yet, so ifNotExists false builds a
	            // fresh schema where no table should exist. A new install gets every column from
	            // createTable itself and runs no upgrade step.
	            createAllTables(db, false);
	        }
	    }
	 /**
	  * onDowngrade keeps SQLiteOpenHelper's default, which refuses to open a database whose
	  * version is above SCHEMA_VERSION.
	  */
	 public static class DevOpenHelper extends OpenHelper {
		 //数据库更新使用这个类 
	        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
	            super(context, name, factory);
	        }
	        @Override
	        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
	            // This switches on newVersion, not oldVersion: every case replays all steps from
	            // version 1 up to the target, except that the steps clearing NEWS_ENTITY and
	            // TOPIC_BEAN run only when oldVersion is below their version. For example, going
	            // from 9 to 11 reruns the other eight steps. Replaying works only because AddColumn skips
	            // columns that exist and createTable is called with ifNotExists true.
	            switch(newVersion){
	            // Because newVersion always equals SCHEMA_VERSION, only case 11 runs while the
	            // constant is 11; the earlier cases are the replay lists for smaller targets.
	            case 2:
	            	OneToTwoDBUpdate(db);
	            	break;
	            case 3:
	            	OneToTwoDBUpdate(db);
	            	TwoToThreeDbUpdate(db);
	            	break;
	            case 4:
	            	OneToTwoDBUpdate(db);
	            	TwoToThreeDbUpdate(db);
	            	ThreeToFourDBUpdate(db);
	            	break;
	            case 5:
	            	OneToTwoDBUpdate(db);
	            	TwoToThreeDbUpdate(db);
	            	ThreeToFourDBUpdate(db);
	            	// The guard limits the destructive clear of TOPIC_BEAN to databases that
	            	// really come from before version 5, while the unguarded calls around it only
	            	// add missing columns or tables.
	            	if (oldVersion < 5) FourToFiveDBUpdate(db);
	            	break;
	            case 6://6为5的更新版本
	            	OneToTwoDBUpdate(db);
	            	TwoToThreeDbUpdate(db);
	            	ThreeToFourDBUpdate(db);
	            	if (oldVersion < 5) FourToFiveDBUpdate(db);
	            	if (oldVersion < 6) fiveToSixDBUpdate(db);
	            	break;
	            case 7://版本7
	            	OneToTwoDBUpdate(db);
	            	TwoToThreeDbUpdate(db);
	            	ThreeToFourDBUpdate(db);
	            	if (oldVersion < 5) FourToFiveDBUpdate(db);
	            	if (oldVersion < 6) fiveToSixDBUpdate(db);
	            	SixToSeven(db);
	            	break;
	            case 8://版本8
	            	OneToTwoDBUpdate(db);
	            	TwoToThreeDbUpdate(db);
	            	ThreeToFourDBUpdate(db);
	            	if (oldVersion < 5) FourToFiveDBUpdate(db);
	            	if (oldVersion < 6) fiveToSixDBUpdate(db);
	            	SixToSeven(db);
	            	SeverToEight(db);
	            	break;
	            case 9://版本9
	            	OneToTwoDBUpdate(db);
	            	TwoToThreeDbUpdate(db);
	            	ThreeToFourDBUpdate(db);
	            	if (oldVersion < 5) FourToFiveDBUpdate(db);
	            	if (oldVersion < 6) fiveToSixDBUpdate(db);
	            	SixToSeven(db);
	            	SeverToEight(db);
	            	eightToNine(db);
	            	break;
	            case 10://版本10
	            	OneToTwoDBUpdate(db);
	            	TwoToThreeDbUpdate(db);
	            	ThreeToFourDBUpdate(db);
	            	if (oldVersion < 5) FourToFiveDBUpdate(db);
	            	if (oldVersion < 6) fiveToSixDBUpdate(db);
	            	SixToSeven(db);
	            	SeverToEight(db);
	            	eightToNine(db);
	            	NineToTen(db);
	            	break;
	            case 11://版本11
	            	OneToTwoDBUpdate(db);
	            	TwoToThreeDbUpdate(db);
	            	ThreeToFourDBUpdate(db);
	            	// For example, going from 4 to 11 passes both guards, so TOPIC_BEAN is emptied
	            	// and NEWS_ENTITY rebuilt; going from 6 to 11 skips both, and their rows
	            	// survive.
	            	if (oldVersion < 5) FourToFiveDBUpdate(db);
	            	if (oldVersion < 6) fiveToSixDBUpdate(db);
	            	SixToSeven(db);
	            	SeverToEight(db);
	            	eightToNine(db);
	            	NineToTen(db);
	            	TenToEvleven(db);
	            	break;
	            }
	              }
	        
	        /**
	         * This runs after fiveToSixDBUpdate, which recreates NEWS_ENTITY when the old version is
	         * below 6. If the recreated table
	         * already has these columns, each AddColumn here is skipped.
	         */
	        private void TenToEvleven(SQLiteDatabase db) {
	        	// 添加字段："ARTICLE_TYPE";
	        	AddColumn("NEWS_ENTITY", "ARTICLE_TYPE", "Integer", db);
	            // 添加字段："VIDEO_TIME";
	        	AddColumn("NEWS_ENTITY", "VIDEO_TIME", "Integer", db);
	        	// 添加字段："VIDEO_TYPE";
	        	AddColumn("NEWS_ENTITY", "VIDEO_TYPE", "Integer", db);
	        	// 添加字段："BROWSE_COUNT";
	        	AddColumn("NEWS_ENTITY", "BROWSE_COUNT", "Integer", db);
	        }
	        /**
	         * If fiveToSixDBUpdate has just rebuilt NEWS_ENTITY, this column may already exist and
	         * the add is skipped; otherwise older rows read NULL for it.
	         */
	        private void NineToTen(SQLiteDatabase db) {
	        	// 添加字段："THIRD_STATISTICS_URL";
	        	AddColumn("NEWS_ENTITY", "THIRD_STATISTICS_URL", "TEXT", db);
	        }
	        /**
	         * The three tables new at version 9 are created with ifNotExists true, so a replay
	         * keeps them and their rows. TOPIC_BEAN must already exist, or seeColumns throws and
	         * the upgrade stops.
	         */
	        private void eightToNine(SQLiteDatabase db) {
	        	//创建一个新的表UnShowHotNews 不显示的新闻标题
	        	UnShowHotNewsDao.createTable(db, true);
	        	//创建一个新的表UnShowTopic 不显示的专题
	        	UnShowTopicDao.createTable(db, true);
	        	//创建一个新的表videoBean
	        	VideoBeanDao.createTable(db, true);
	        	//添加字段: IS_TOPIC_RECOMMEND专题是否推荐
	        	AddColumn("TOPIC_BEAN", "IS_TOPIC_RECOMMEND", "Integer", db);
	        	//添加字段：IS_CONCERN 专题是否关注
	        	AddColumn("TOPIC_BEAN", "IS_CONCERN", "Boolean", db);
	        	//添加字段：CONCERN_TIME 专题关注时间
	        	AddColumn("TOPIC_BEAN", "CONCERN_TIME", "Integer", db);
	        	//添加字段：UN_READ_COUNT 话题未读新闻数
	        	AddColumn("TRENDING_NEWS_ENTITY", "UN_READ_COUNT", "Integer", db);
	        	//添加字段：SAVE_TIME 保存修改时间
	        	AddColumn("TRENDING_NEWS_ENTITY", "SAVE_TIME", "Integer", db);
	        }
	        /**
	         * TRENDING_NEWS_ENTITY exists by now, because SixToSeven runs just before this in
	         * every case that calls it.
	         */
	        private void SeverToEight(SQLiteDatabase db) {
	        	//添加字段 IS_CURRENT  头条新闻当前索引
	        	AddColumn("TRENDING_NEWS_ENTITY","IS_CURRENT","INTEGER",db);
	        	//添加字段 sort 排列的顺序
	        	AddColumn("TRENDING_NEWS_ENTITY","SORT","INTEGER",db);
		}
	        private void SixToSeven(SQLiteDatabase db) {
	        	// These tables are built from their current definitions, so a table first created
	        	// here may already hold the columns that SeverToEight and eightToNine add later,
	        	// and those adds are then skipped.
	        	TrendingNewsEntityDao.createTable(db, true);
	        	CacheEntityDao.createTable(db, true);
	        	EventEntityDao.createTable(db, true);
		}
			private void fiveToSixDBUpdate(SQLiteDatabase db) {
				// This runs only when upgrading from a version below 6, and NEWS_ENTITY then
				// loses all its rows.
				NewsEntityDao.dropTable(db, true);
				// Both calls pass true, so this also runs when NEWS_ENTITY is missing, and then it
				// just creates the table.
				NewsEntityDao.createTable(db, true);
			}
	        private void FourToFiveDBUpdate(SQLiteDatabase db) {
				// Likewise, upgrading from a version below 5 empties TOPIC_BEAN. A failure here, such
				// as a missing table, is printed and ignored, and the upgrade goes on.
				DaoMaster.excutorSQL("TOPIC_BEAN",db);//清空
				// Runs after the clear, so the column is added to an empty table; if TOPIC_BEAN is
				// missing, the clear's error is swallowed but seeColumns then throws.
				AddColumn("TOPIC_BEAN", "BACKGROUND_PIC", "TEXT", db);//新增专题背景图
			}
	        private void ThreeToFourDBUpdate(SQLiteDatabase db){
	        	// Adds the FAVORITE_ENTITY columns, then the two tables new at version 4;
	        	// repeating either part leaves existing columns and tables unchanged.
	        	updateUserBeanDaoForFour(db);
	        	HumorEntityDao.createTable(db,true);
	        	GalleryEntityDao.createTable(db, true);
	        }

	    }
}
