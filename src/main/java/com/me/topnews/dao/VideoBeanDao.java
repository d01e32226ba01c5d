package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.VideoBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table VIDEO_BEAN: one column per argument of the full VideoBean constructor, in its order. */
public class VideoBeanDao extends AbstractDao<VideoBean, Long> {

    public static final String TABLENAME = "VIDEO_BEAN";

    /**
     * Properties of entity VideoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Source = new Property(2, String.class, "source", false, "SOURCE");
        public final static Property VideoUrl = new Property(3, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property VideoPic = new Property(4, String.class, "videoPic", false, "VIDEO_PIC");
        public final static Property PublishTime = new Property(5, Integer.class, "publishTime", false, "PUBLISH_TIME");
        public final static Property VideoListId = new Property(6, Integer.class, "videoListId", false, "VIDEO_LIST_ID");
        public final static Property VideoTime = new Property(7, Integer.class, "videoTime", false, "VIDEO_TIME");
        public final static Property VideoType = new Property(8, Integer.class, "videoType", false, "VIDEO_TYPE");
        public final static Property UpCount = new Property(9, Integer.class, "upCount", false, "UP_COUNT");
        public final static Property BrowseCount = new Property(10, Integer.class, "browseCount", false, "BROWSE_COUNT");
        public final static Property DownCount = new Property(11, Integer.class, "downCount", false, "DOWN_COUNT");
        public final static Property ShareUrl = new Property(12, String.class, "shareUrl", false, "SHARE_URL");
        public final static Property IsDown = new Property(13, Boolean.class, "isDown", false, "IS_DOWN");
        public final static Property IsUp = new Property(14, Boolean.class, "isUp", false, "IS_UP");
        public final static Property CommentCount = new Property(15, Integer.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property IsCollected = new Property(16, Boolean.class, "isCollected", false, "IS_COLLECTED");
        public final static Property IsRead = new Property(17, Boolean.class, "isRead", false, "IS_READ");
        public final static Property SaveTime = new Property(18, Integer.class, "saveTime", false, "SAVE_TIME");
    };

    public VideoBeanDao(DaoConfig config) {
        super(config);
    }

    public VideoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'VIDEO_BEAN' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TITLE' TEXT," + // 1: title
                "'SOURCE' TEXT," + // 2: source
                "'VIDEO_URL' TEXT," + // 3: videoUrl
                "'VIDEO_PIC' TEXT," + // 4: videoPic
                "'PUBLISH_TIME' INTEGER," + // 5: publishTime
                "'VIDEO_LIST_ID' INTEGER," + // 6: videoListId
                "'VIDEO_TIME' INTEGER," + // 7: videoTime
                "'VIDEO_TYPE' INTEGER," + // 8: videoType
                "'UP_COUNT' INTEGER," + // 9: upCount
                "'BROWSE_COUNT' INTEGER," + // 10: browseCount
                "'DOWN_COUNT' INTEGER," + // 11: downCount
                "'SHARE_URL' TEXT," + // 12: shareUrl
                "'IS_DOWN' INTEGER," + // 13: isDown
                "'IS_UP' INTEGER," + // 14: isUp
                "'COMMENT_COUNT' INTEGER," + // 15: commentCount
                "'IS_COLLECTED' INTEGER," + // 16: isCollected
                "'IS_READ' INTEGER," + // 17: isRead
                "'SAVE_TIME' INTEGER);"); // 18: saveTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'VIDEO_BEAN'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, VideoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(3, source);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(4, videoUrl);
        }
 
        String videoPic = entity.getVideoPic();
        if (videoPic != null) {
            stmt.bindString(5, videoPic);
        }
 
        Integer publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindLong(6, publishTime);
        }
 
        Integer videoListId = entity.getVideoListId();
        if (videoListId != null) {
            stmt.bindLong(7, videoListId);
        }
 
        Integer videoTime = entity.getVideoTime();
        if (videoTime != null) {
            stmt.bindLong(8, videoTime);
        }
 
        Integer videoType = entity.getVideoType();
        if (videoType != null) {
            stmt.bindLong(9, videoType);
        }
 
        Integer upCount = entity.getUpCount();
        if (upCount != null) {
            stmt.bindLong(10, upCount);
        }
 
        Integer browseCount = entity.getBrowseCount();
        if (browseCount != null) {
            stmt.bindLong(11, browseCount);
        }
 
        Integer downCount = entity.getDownCount();
        if (downCount != null) {
            stmt.bindLong(12, downCount);
        }
 
        String shareUrl = entity.getShareUrl();
        if (shareUrl != null) {
            stmt.bindString(13, shareUrl);
        }
 
        Boolean isDown = entity.getIsDown();
        if (isDown != null) {
            stmt.bindLong(14, isDown ? 1l: 0l);
        }
 
        Boolean isUp = entity.getIsUp();
        if (isUp != null) {
            stmt.bindLong(15, isUp ? 1l: 0l);
        }
 
        Integer commentCount = entity.getCommentCount();
        if (commentCount != null) {
            stmt.bindLong(16, commentCount);
        }
 
        Boolean isCollected = entity.getIsCollected();
        if (isCollected != null) {
            stmt.bindLong(17, isCollected ? 1l: 0l);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(18, isRead ? 1l: 0l);
        }
 
        Integer saveTime = entity.getSaveTime();
        if (saveTime != null) {
            stmt.bindLong(19, saveTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public VideoBean readEntity(Cursor cursor, int offset) {
        VideoBean entity = new VideoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // source
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // videoUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // videoPic
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // publishTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // videoListId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // videoTime
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // videoType
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // upCount
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // browseCount
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // downCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // shareUrl
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // isDown
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // isUp
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // commentCount
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // isCollected
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // isRead
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18) // saveTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSource(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setVideoUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideoPic(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPublishTime(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setVideoListId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setVideoTime(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setVideoType(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUpCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setBrowseCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDownCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setShareUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsDown(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setIsUp(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setCommentCount(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIsCollected(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setIsRead(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setSaveTime(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(VideoBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(VideoBean entity) {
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
