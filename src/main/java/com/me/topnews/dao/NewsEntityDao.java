package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.NewsEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table NEWS_ENTITY: one column per argument of the full NewsEntity constructor, in its order. */
public class NewsEntityDao extends AbstractDao<NewsEntity, Long> {

    public static final String TABLENAME = "NEWS_ENTITY";

    /**
     * Properties of entity NewsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PublishTime = new Property(1, Integer.class, "PublishTime", false, "PUBLISH_TIME");
        public final static Property IsLargePic = new Property(2, Boolean.class, "IsLargePic", false, "IS_LARGE_PIC");
        public final static Property IsRead = new Property(3, Boolean.class, "IsRead", false, "IS_READ");
        public final static Property NewsId = new Property(4, Integer.class, "NewsId", false, "NEWS_ID");
        public final static Property My_user_id = new Property(5, Integer.class, "my_user_id", false, "MY_USER_ID");
        public final static Property ChannelId = new Property(6, Integer.class, "ChannelId", false, "CHANNEL_ID");
        public final static Property SaveTime = new Property(7, Integer.class, "SaveTime", false, "SAVE_TIME");
        public final static Property CommentCount = new Property(8, Integer.class, "CommentCount", false, "COMMENT_COUNT");
        public final static Property NewsTitle = new Property(9, String.class, "NewsTitle", false, "NEWS_TITLE");
        public final static Property Pic1 = new Property(10, String.class, "Pic1", false, "PIC1");
        public final static Property Pic2 = new Property(11, String.class, "Pic2", false, "PIC2");
        public final static Property Pic3 = new Property(12, String.class, "Pic3", false, "PIC3");
        public final static Property NewsSource = new Property(13, String.class, "NewsSource", false, "NEWS_SOURCE");
        public final static Property NewsUrl = new Property(14, String.class, "NewsUrl", false, "NEWS_URL");
        public final static Property IsUp = new Property(15, Boolean.class, "IsUp", false, "IS_UP");
        public final static Property IsDown = new Property(16, Boolean.class, "IsDown", false, "IS_DOWN");
        public final static Property IsCollected = new Property(17, Boolean.class, "IsCollected", false, "IS_COLLECTED");
        public final static Property DownCount = new Property(18, Integer.class, "DownCount", false, "DOWN_COUNT");
        public final static Property UpCount = new Property(19, Integer.class, "UpCount", false, "UP_COUNT");
        public final static Property NewsContent = new Property(20, String.class, "NewsContent", false, "NEWS_CONTENT");
        public final static Property ChannelName = new Property(21, String.class, "ChannelName", false, "CHANNEL_NAME");
        public final static Property NewsShareUrl = new Property(22, String.class, "NewsShareUrl", false, "NEWS_SHARE_URL");
        public final static Property NewsSourceUrl = new Property(23, String.class, "NewsSourceUrl", false, "NEWS_SOURCE_URL");
        public final static Property ThirdStatisticsUrl = new Property(24, String.class, "ThirdStatisticsUrl", false, "THIRD_STATISTICS_URL");
        public final static Property ArticleType = new Property(25, Integer.class, "ArticleType", false, "ARTICLE_TYPE");
        public final static Property VideoTime = new Property(26, Integer.class, "VideoTime", false, "VIDEO_TIME");
        public final static Property VideoType = new Property(27, Integer.class, "VideoType", false, "VIDEO_TYPE");
        public final static Property BrowseCount = new Property(28, Integer.class, "BrowseCount", false, "BROWSE_COUNT");
    };

    public NewsEntityDao(DaoConfig config) {
        super(config);
    }

    public NewsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'NEWS_ENTITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'PUBLISH_TIME' INTEGER," + // 1: PublishTime
                "'IS_LARGE_PIC' INTEGER," + // 2: IsLargePic
                "'IS_READ' INTEGER," + // 3: IsRead
                "'NEWS_ID' INTEGER," + // 4: NewsId
                "'MY_USER_ID' INTEGER," + // 5: my_user_id
                "'CHANNEL_ID' INTEGER," + // 6: ChannelId
                "'SAVE_TIME' INTEGER," + // 7: SaveTime
                "'COMMENT_COUNT' INTEGER," + // 8: CommentCount
                "'NEWS_TITLE' TEXT," + // 9: NewsTitle
                "'PIC1' TEXT," + // 10: Pic1
                "'PIC2' TEXT," + // 11: Pic2
                "'PIC3' TEXT," + // 12: Pic3
                "'NEWS_SOURCE' TEXT," + // 13: NewsSource
                "'NEWS_URL' TEXT," + // 14: NewsUrl
                "'IS_UP' INTEGER," + // 15: IsUp
                "'IS_DOWN' INTEGER," + // 16: IsDown
                "'IS_COLLECTED' INTEGER," + // 17: IsCollected
                "'DOWN_COUNT' INTEGER," + // 18: DownCount
                "'UP_COUNT' INTEGER," + // 19: UpCount
                "'NEWS_CONTENT' TEXT," + // 20: NewsContent
                "'CHANNEL_NAME' TEXT," + // 21: ChannelName
                "'NEWS_SHARE_URL' TEXT," + // 22: NewsShareUrl
                "'NEWS_SOURCE_URL' TEXT," + // 23: NewsSourceUrl
                "'THIRD_STATISTICS_URL' TEXT," + // 24: ThirdStatisticsUrl
                "'ARTICLE_TYPE' INTEGER," + // 25: ArticleType
                "'VIDEO_TIME' INTEGER," + // 26: VideoTime
                "'VIDEO_TYPE' INTEGER," + // 27: VideoType
                "'BROWSE_COUNT' INTEGER);"); // 28: BrowseCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NEWS_ENTITY'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NewsEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer PublishTime = entity.getPublishTime();
        if (PublishTime != null) {
            stmt.bindLong(2, PublishTime);
        }
 
        Boolean IsLargePic = entity.getIsLargePic();
        if (IsLargePic != null) {
            stmt.bindLong(3, IsLargePic ? 1l: 0l);
        }
 
        Boolean IsRead = entity.getIsRead();
        if (IsRead != null) {
            stmt.bindLong(4, IsRead ? 1l: 0l);
        }
 
        Integer NewsId = entity.getNewsId();
        if (NewsId != null) {
            stmt.bindLong(5, NewsId);
        }
 
        Integer my_user_id = entity.getMy_user_id();
        if (my_user_id != null) {
            stmt.bindLong(6, my_user_id);
        }
 
        Integer ChannelId = entity.getChannelId();
        if (ChannelId != null) {
            stmt.bindLong(7, ChannelId);
        }
 
        Integer SaveTime = entity.getSaveTime();
        if (SaveTime != null) {
            stmt.bindLong(8, SaveTime);
        }
 
        Integer CommentCount = entity.getCommentCount();
        if (CommentCount != null) {
            stmt.bindLong(9, CommentCount);
        }
 
        String NewsTitle = entity.getNewsTitle();
        if (NewsTitle != null) {
            stmt.bindString(10, NewsTitle);
        }
 
        String Pic1 = entity.getPic1();
        if (Pic1 != null) {
            stmt.bindString(11, Pic1);
        }
 
        String Pic2 = entity.getPic2();
        if (Pic2 != null) {
            stmt.bindString(12, Pic2);
        }
 
        String Pic3 = entity.getPic3();
        if (Pic3 != null) {
            stmt.bindString(13, Pic3);
        }
 
        String NewsSource = entity.getNewsSource();
        if (NewsSource != null) {
            stmt.bindString(14, NewsSource);
        }
 
        String NewsUrl = entity.getNewsUrl();
        if (NewsUrl != null) {
            stmt.bindString(15, NewsUrl);
        }
 
        Boolean IsUp = entity.getIsUp();
        if (IsUp != null) {
            stmt.bindLong(16, IsUp ? 1l: 0l);
        }
 
        Boolean IsDown = entity.getIsDown();
        if (IsDown != null) {
            stmt.bindLong(17, IsDown ? 1l: 0l);
        }
 
        Boolean IsCollected = entity.getIsCollected();
        if (IsCollected != null) {
            stmt.bindLong(18, IsCollected ? 1l: 0l);
        }
 
        Integer DownCount = entity.getDownCount();
        if (DownCount != null) {
            stmt.bindLong(19, DownCount);
        }
 
        Integer UpCount = entity.getUpCount();
        if (UpCount != null) {
            stmt.bindLong(20, UpCount);
        }
 
        String NewsContent = entity.getNewsContent();
        if (NewsContent != null) {
            stmt.bindString(21, NewsContent);
        }
 
        String ChannelName = entity.getChannelName();
        if (ChannelName != null) {
            stmt.bindString(22, ChannelName);
        }
 
        String NewsShareUrl = entity.getNewsShareUrl();
        if (NewsShareUrl != null) {
            stmt.bindString(23, NewsShareUrl);
        }
 
        String NewsSourceUrl = entity.getNewsSourceUrl();
        if (NewsSourceUrl != null) {
            stmt.bindString(24, NewsSourceUrl);
        }
 
        String ThirdStatisticsUrl = entity.getThirdStatisticsUrl();
        if (ThirdStatisticsUrl != null) {
            stmt.bindString(25, ThirdStatisticsUrl);
        }
 
        Integer ArticleType = entity.getArticleType();
        if (ArticleType != null) {
            stmt.bindLong(26, ArticleType);
        }
 
        Integer VideoTime = entity.getVideoTime();
        if (VideoTime != null) {
            stmt.bindLong(27, VideoTime);
        }
 
        Integer VideoType = entity.getVideoType();
        if (VideoType != null) {
            stmt.bindLong(28, VideoType);
        }
 
        Integer BrowseCount = entity.getBrowseCount();
        if (BrowseCount != null) {
            stmt.bindLong(29, BrowseCount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public NewsEntity readEntity(Cursor cursor, int offset) {
        NewsEntity entity = new NewsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // PublishTime
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // IsLargePic
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // IsRead
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // NewsId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // my_user_id
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // ChannelId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // SaveTime
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // CommentCount
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // NewsTitle
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Pic1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Pic2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Pic3
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // NewsSource
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // NewsUrl
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // IsUp
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // IsDown
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // IsCollected
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // DownCount
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // UpCount
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // NewsContent
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // ChannelName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // NewsShareUrl
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // NewsSourceUrl
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // ThirdStatisticsUrl
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // ArticleType
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // VideoTime
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // VideoType
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28) // BrowseCount
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPublishTime(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIsLargePic(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setIsRead(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setNewsId(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setMy_user_id(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setChannelId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSaveTime(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCommentCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setNewsTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPic1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPic2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPic3(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNewsSource(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNewsUrl(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsUp(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setIsDown(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setIsCollected(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setDownCount(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setUpCount(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setNewsContent(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setChannelName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setNewsShareUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setNewsSourceUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setThirdStatisticsUrl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setArticleType(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setVideoTime(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setVideoType(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setBrowseCount(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NewsEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(NewsEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }

}
