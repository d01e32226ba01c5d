/*
 * Maps VideoBean objects to and from rows of the VIDEO_BEAN SQLite table through greenDAO's
 * AbstractDao, with a nullable Long id as the primary key. The Properties ordinals, the column
 * order in createTable, the bind indexes in both bindValues methods and the cursor offsets in both
 * readEntity methods all describe the same 23 columns in the same order. On insert, bindValues
 * fills statement parameters 1 to 23, and updateKeyAfterInsert copies the new row id back into the
 * entity. On load, readEntity builds or refills a VideoBean from a cursor row, and attachEntity
 * hands the entity the DaoSession stored by the two-argument constructor.
 */
package com.me.common.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_BEAN".
*/
public class VideoBeanDao extends AbstractDao<VideoBean, Long> {

    /**
     * The same table name is also typed out inside the SQL strings of createTable and dropTable,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "VIDEO_BEAN";

    /**
     * Properties of entity VideoBean.<br/>
     * Can be used for referencing column names.
    */
    public static class Properties {
    	 //视频详情字段
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The first argument is the column ordinal: the readEntity methods read it at cursor
         * offset plus that number, and the bindValues methods bind it at that number plus one. For
         * example, Title has ordinal 1, so it is bound at index 2 and read at offset + 1. Id at
         * ordinal 0 is the only property flagged as primary key, and it maps to the "_id" column.
         */
        public final static Property Title = new Property(1, String.class, "Title", false, "TITLE");
        public final static Property Source = new Property(2, String.class, "Source", false, "SOURCE");
        public final static Property VideoUrl = new Property(3, String.class, "VideoUrl", false, "VIDEO_URL");
        public final static Property VideoPic = new Property(4, String.class, "VideoPic", false, "VIDEO_PIC");
        public final static Property PublishTime = new Property(5, Integer.class, "PublishTime", false, "PUBLISH_TIME");
        public final static Property VideoListId = new Property(6, Integer.class, "VideoListId", false, "VIDEO_LIST_ID");
        public final static Property VideoTime = new Property(7, Integer.class, "VideoTime", false, "VIDEO_TIME");
        public final static Property VideoType = new Property(8, Integer.class, "VideoType", false, "VIDEO_TYPE");
        public final static Property UpCount = new Property(9, Integer.class, "UpCount", false, "UP_COUNT");
        public final static Property BrowseCount = new Property(10, Integer.class, "BrowseCount", false, "BROWSE_COUNT");
        public final static Property DownCount = new Property(11, Integer.class, "DownCount", false, "DOWN_COUNT");
        public final static Property ShareUrl = new Property(12, String.class, "ShareUrl", false, "SHARE_URL");
        /**
         * The Boolean properties (IsDown, IsUp, IsCollected, IsRead) are stored in INTEGER columns
         * as 0 or 1, and NULL keeps a third, unset state.
         */
        public final static Property IsDown = new Property(13, Boolean.class, "IsDown", false, "IS_DOWN");
        public final static Property IsUp = new Property(14, Boolean.class, "IsUp", false, "IS_UP");
        public final static Property CommentCount = new Property(15, Integer.class, "CommentCount", false, "COMMENT_COUNT");
        public final static Property IsCollected = new Property(16, Boolean.class, "IsCollected", false, "IS_COLLECTED");
        public final static Property IsRead = new Property(17, Boolean.class, "IsRead", false, "IS_READ");
        public final static Property SaveTime = new Property(18, Integer.class, "SaveTime", false, "SAVE_TIME");
        public final static Property ChannelId = new Property(19, Integer.class, "ChannelId", false, "CHANNEL_ID");
        public final static Property Video_adv_type = new Property(20, Integer.class, "Video_adv_type", false, "VIDEO_ADV_TYPE");
        public final static Property ShareCount = new Property(21, Integer.class, "shareCount", false, "SHARE_COUNT");
        public final static Property VideoChannelId = new Property(22, Integer.class, "videoChannelId", false, "VIDEO_CHANNEL_ID");
    }

    /**
     * This stays null when the one-argument constructor is used, and attachEntity then passes that
     * null on to every loaded entity.
     */
    private DaoSession daoSession;


    /**
     * This constructor stores no session, so entities attached by this DAO receive a null
     * DaoSession.
     */
    public VideoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VideoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // The superclass also gets the session, but this copy is the one attachEntity reads.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes the statement a no-op when the table already exists, so it can run on
        // every database open without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals and the readEntity offsets.
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, SQLite chooses a new, increasing id
        // whenever the row is inserted with a NULL id. Booleans are declared INTEGER, since SQLite
        // has no boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: Title
                "\"SOURCE\" TEXT," + // 2: Source
                "\"VIDEO_URL\" TEXT," + // 3: VideoUrl
                "\"VIDEO_PIC\" TEXT," + // 4: VideoPic
                "\"PUBLISH_TIME\" INTEGER," + // 5: PublishTime
                "\"VIDEO_LIST_ID\" INTEGER," + // 6: VideoListId
                "\"VIDEO_TIME\" INTEGER," + // 7: VideoTime
                "\"VIDEO_TYPE\" INTEGER," + // 8: VideoType
                "\"UP_COUNT\" INTEGER," + // 9: UpCount
                "\"BROWSE_COUNT\" INTEGER," + // 10: BrowseCount
                "\"DOWN_COUNT\" INTEGER," + // 11: DownCount
                "\"SHARE_URL\" TEXT," + // 12: ShareUrl
                "\"IS_DOWN\" INTEGER," + // 13: IsDown
                "\"IS_UP\" INTEGER," + // 14: IsUp
                "\"COMMENT_COUNT\" INTEGER," + // 15: CommentCount
                "\"IS_COLLECTED\" INTEGER," + // 16: IsCollected
                "\"IS_READ\" INTEGER," + // 17: IsRead
                "\"SAVE_TIME\" INTEGER," + // 18: SaveTime
                "\"CHANNEL_ID\" INTEGER," + // 19: ChannelId
                "\"VIDEO_ADV_TYPE\" INTEGER," + // 20: Video_adv_type
                "\"SHARE_COUNT\" INTEGER," + // 21: shareCount
                "\"VIDEO_CHANNEL_ID\" INTEGER);"); // 22: videoChannelId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is absent, so pass ifExists =
        // true when the table may never have been created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
	protected final boolean isEntityUpdateable() {
		// Returning true lets greenDAO run UPDATE statements for this entity, not just inserts and
		// deletes.
		return true;
	}

	@Override
	protected final void bindValues(SQLiteStatement stmt, VideoBean entity) {
		// Statements are reused, and null fields below are skipped rather than bound. Clearing
		// first makes every skipped parameter bind as NULL instead of keeping the previous
		// entity's value.
		stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the autoincrement id,
        // which updateKeyAfterInsert then writes back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }
 
        String Source = entity.getSource();
        if (Source != null) {
            stmt.bindString(3, Source);
        }
 
        String VideoUrl = entity.getVideoUrl();
        if (VideoUrl != null) {
            stmt.bindString(4, VideoUrl);
        }
 
        String VideoPic = entity.getVideoPic();
        if (VideoPic != null) {
            stmt.bindString(5, VideoPic);
        }
 
        // Integer fields are unboxed and widened to long for bindLong. A stored value of 42, for
        // example, is bound as 42L.
        Integer PublishTime = entity.getPublishTime();
        if (PublishTime != null) {
            stmt.bindLong(6, PublishTime);
        }
 
        Integer VideoListId = entity.getVideoListId();
        if (VideoListId != null) {
            stmt.bindLong(7, VideoListId);
        }
 
        Integer VideoTime = entity.getVideoTime();
        if (VideoTime != null) {
            stmt.bindLong(8, VideoTime);
        }
 
        Integer VideoType = entity.getVideoType();
        if (VideoType != null) {
            stmt.bindLong(9, VideoType);
        }
 
        Integer UpCount = entity.getUpCount();
        if (UpCount != null) {
            stmt.bindLong(10, UpCount);
        }
 
        Integer BrowseCount = entity.getBrowseCount();
        if (BrowseCount != null) {
            stmt.bindLong(11, BrowseCount);
        }
 
        Integer DownCount = entity.getDownCount();
        if (DownCount != null) {
            stmt.bindLong(12, DownCount);
        }
 
        String ShareUrl = entity.getShareUrl();
        if (ShareUrl != null) {
            stmt.bindString(13, ShareUrl);
        }
 
        // true binds as 1 and false as 0, while null binds nothing, so the column stays NULL and
        // readEntity returns null rather than false.
        Boolean IsDown = entity.getIsDown();
        if (IsDown != null) {
            stmt.bindLong(14, IsDown ? 1l: 0l);
        }
 
        Boolean IsUp = entity.getIsUp();
        if (IsUp != null) {
            stmt.bindLong(15, IsUp ? 1l: 0l);
        }
 
        Integer CommentCount = entity.getCommentCount();
        if (CommentCount != null) {
            stmt.bindLong(16, CommentCount);
        }
 
        Boolean IsCollected = entity.getIsCollected();
        if (IsCollected != null) {
            stmt.bindLong(17, IsCollected ? 1l: 0l);
        }
 
        Boolean IsRead = entity.getIsRead();
        if (IsRead != null) {
            stmt.bindLong(18, IsRead ? 1l: 0l);
        }
 
        Integer SaveTime = entity.getSaveTime();
        if (SaveTime != null) {
            stmt.bindLong(19, SaveTime);
        }
 
        Integer ChannelId = entity.getChannelId();
        if (ChannelId != null) {
            stmt.bindLong(20, ChannelId);
        }
 
        Integer Video_adv_type = entity.getVideo_adv_type();
        if (Video_adv_type != null) {
            stmt.bindLong(21, Video_adv_type);
        }
 
        Integer shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindLong(22, shareCount);
        }
 
        Integer videoChannelId = entity.getVideoChannelId();
        if (videoChannelId != null) {
            // Index 23 is the last parameter, which is the ordinal 22 of VideoChannelId plus one
            // and equals the table's column count.
            stmt.bindLong(23, videoChannelId);
        }
    }

	@Override
	protected final void bindValues(DatabaseStatement stmt, VideoBean entity) {
		// This overload does the same binding through greenDAO's Database abstraction instead of
		// Android's SQLiteStatement. Its indexes and null handling must stay identical to the
		// overload above, or the two paths would write different rows.
		stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(2, Title);
        }
 
        String Source = entity.getSource();
        if (Source != null) {
            stmt.bindString(3, Source);
        }
 
        String VideoUrl = entity.getVideoUrl();
        if (VideoUrl != null) {
            stmt.bindString(4, VideoUrl);
        }
 
        String VideoPic = entity.getVideoPic();
        if (VideoPic != null) {
            stmt.bindString(5, VideoPic);
        }
 
        Integer PublishTime = entity.getPublishTime();
        if (PublishTime != null) {
            stmt.bindLong(6, PublishTime);
        }
 
        Integer VideoListId = entity.getVideoListId();
        if (VideoListId != null) {
            stmt.bindLong(7, VideoListId);
        }
 
        Integer VideoTime = entity.getVideoTime();
        if (VideoTime != null) {
            stmt.bindLong(8, VideoTime);
        }
 
        Integer VideoType = entity.getVideoType();
        if (VideoType != null) {
            stmt.bindLong(9, VideoType);
        }
 
        Integer UpCount = entity.getUpCount();
        if (UpCount != null) {
            stmt.bindLong(10, UpCount);
        }
 
        Integer BrowseCount = entity.getBrowseCount();
        if (BrowseCount != null) {
            stmt.bindLong(11, BrowseCount);
        }
 
        Integer DownCount = entity.getDownCount();
        if (DownCount != null) {
            stmt.bindLong(12, DownCount);
        }
 
        String ShareUrl = entity.getShareUrl();
        if (ShareUrl != null) {
            stmt.bindString(13, ShareUrl);
        }
 
        Boolean IsDown = entity.getIsDown();
        if (IsDown != null) {
            stmt.bindLong(14, IsDown ? 1l: 0l);
        }
 
        Boolean IsUp = entity.getIsUp();
        if (IsUp != null) {
            stmt.bindLong(15, IsUp ? 1l: 0l);
        }
 
        Integer CommentCount = entity.getCommentCount();
        if (CommentCount != null) {
            stmt.bindLong(16, CommentCount);
        }
 
        Boolean IsCollected = entity.getIsCollected();
        if (IsCollected != null) {
            stmt.bindLong(17, IsCollected ? 1l: 0l);
        }
 
        Boolean IsRead = entity.getIsRead();
        if (IsRead != null) {
            stmt.bindLong(18, IsRead ? 1l: 0l);
        }
 
        Integer SaveTime = entity.getSaveTime();
        if (SaveTime != null) {
            stmt.bindLong(19, SaveTime);
        }
 
        Integer ChannelId = entity.getChannelId();
        if (ChannelId != null) {
            stmt.bindLong(20, ChannelId);
        }
 
        Integer Video_adv_type = entity.getVideo_adv_type();
        if (Video_adv_type != null) {
            stmt.bindLong(21, Video_adv_type);
        }
 
        Integer shareCount = entity.getShareCount();
        if (shareCount != null) {
            stmt.bindLong(22, shareCount);
        }
 
        Integer videoChannelId = entity.getVideoChannelId();
        if (videoChannelId != null) {
            stmt.bindLong(23, videoChannelId);
        }
    }

    @Override
    protected final void attachEntity(VideoBean entity) {
        super.attachEntity(entity);
        // This runs after the base attach, so each entity registered by the DAO also carries this
        // DAO's session, which is null when the one-argument constructor was used.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a cursor whose VIDEO_BEAN columns do not start at
        // column 0. A NULL _id becomes a null key, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VideoBean readEntity(Cursor cursor, int offset) {
        // The arguments follow the ordinal order, which must also be the parameter order of the
        // VideoBean constructor. Every NULL column yields null instead of 0 or false. Boolean
        // columns are read with getShort(...) != 0, so any nonzero value counts as true: 1 gives
        // true and 0 gives false.
        VideoBean entity = new VideoBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Source
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // VideoUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // VideoPic
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // PublishTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // VideoListId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // VideoTime
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // VideoType
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // UpCount
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // BrowseCount
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // DownCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ShareUrl
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // IsDown
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // IsUp
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // CommentCount
            cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0, // IsCollected
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // IsRead
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // SaveTime
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // ChannelId
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // Video_adv_type
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // shareCount
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22) // videoChannelId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoBean entity, int offset) {
        // This refills an existing entity instead of creating one. Each setter is called even for
        // NULL columns, so a field that is NULL in the row is reset to null rather than keeping
        // its old value.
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
        // Nonzero means true here as in the constructor path, so a stored 1 gives true and 0 gives
        // false.
        entity.setIsDown(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setIsUp(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setCommentCount(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIsCollected(cursor.isNull(offset + 16) ? null : cursor.getShort(offset + 16) != 0);
        entity.setIsRead(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setSaveTime(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setChannelId(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setVideo_adv_type(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setShareCount(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setVideoChannelId(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VideoBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid is the _id value. For example, if an
        // entity inserted with a null id gets row 5, its id becomes 5, and later updates and
        // deletes then address that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VideoBean entity) {
        // This tolerates a null entity and returns a null key for it. It also returns null for an
        // entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VideoBean entity) {
        // Unlike getKey, this dereferences the entity directly, so a null argument throws
        // NullPointerException. It returns false while the id is still unset, for example before
        // the first insert.
        return entity.getId() != null;
    }
    
}
