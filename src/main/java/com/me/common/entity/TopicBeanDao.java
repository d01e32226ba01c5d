/*
 * Maps TopicBean objects to rows of the TOPIC_BEAN SQLite table through greenDAO's AbstractDao,
 * keyed by a Long id. Properties gives each field an ordinal that is also its column position in
 * createTable and its cursor offset in readEntity. The same ordinal plus one is its parameter
 * index in bindValues, so all four must keep the same field order. Writes go through bindValues
 * and reads through readKey and readEntity. After an insert, updateKeyAfterInsert copies the new
 * row id back into the entity, and when a DaoSession was given, attachEntity hands it to each
 * managed entity.
 */
package com.me.common.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import com.me.topnews.bean.TopicBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "TOPIC_BEAN".
*/
public class TopicBeanDao extends AbstractDao<TopicBean, Long> {

    /**
     * Must match the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "TOPIC_BEAN";

    /**
     * Properties of entity TopicBean.
    */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key (true) and maps to column _id. Ordinals 0
         * to 15 here match the column order and the offsets used when reading rows.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ThumbnailPic = new Property(1, String.class, "ThumbnailPic", false, "THUMBNAIL_PIC");
        public final static Property TopicTitle = new Property(2, String.class, "TopicTitle", false, "TOPIC_TITLE");
        public final static Property UnReadCount = new Property(3, Integer.class, "UnReadCount", false, "UN_READ_COUNT");
        public final static Property PostingCount = new Property(4, Integer.class, "PostingCount", false, "POSTING_COUNT");
        public final static Property ConcernCount = new Property(5, Integer.class, "ConcernCount", false, "CONCERN_COUNT");
        public final static Property TopicTypeDetailId = new Property(6, Integer.class, "TopicTypeDetailId", false, "TOPIC_TYPE_DETAIL_ID");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0 and read back with any
         * nonzero value meaning true.
         */
        public final static Property IsSelected = new Property(7, Boolean.class, "IsSelected", false, "IS_SELECTED");
        public final static Property IsRead = new Property(8, Boolean.class, "IsRead", false, "IS_READ");
        public final static Property SaveTime = new Property(9, Integer.class, "SaveTime", false, "SAVE_TIME");
        public final static Property UserId = new Property(10, Integer.class, "UserId", false, "USER_ID");
        public final static Property IsTopicRecommend = new Property(11, Integer.class, "IsTopicRecommend", false, "IS_TOPIC_RECOMMEND");
        public final static Property TopicType = new Property(12, Integer.class, "TopicType", false, "TOPIC_TYPE");
        public final static Property BackgroundPic = new Property(13, String.class, "BackgroundPic", false, "BACKGROUND_PIC");
        public final static Property IsConcern = new Property(14, Boolean.class, "IsConcern", false, "IS_CONCERN");
        public final static Property ConcernTime = new Property(15, Integer.class, "ConcernTime", false, "CONCERN_TIME");
    }

    /**
     * Stays null when the one-argument constructor is used, and attachEntity then hands entities a
     * null session.
     */
    private DaoSession daoSession;


    public TopicBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps the session so attachEntity can pass it on to every entity this DAO loads or inserts.
     */
    public TopicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY and so aliases SQLite's rowid, and AUTOINCREMENT stops ids of
        // deleted rows from being handed out again. No other column is NOT NULL, which matches the
        // nullable wrapper types of the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPIC_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"THUMBNAIL_PIC\" TEXT," + // 1: ThumbnailPic
                "\"TOPIC_TITLE\" TEXT," + // 2: TopicTitle
                "\"UN_READ_COUNT\" INTEGER," + // 3: UnReadCount
                "\"POSTING_COUNT\" INTEGER," + // 4: PostingCount
                "\"CONCERN_COUNT\" INTEGER," + // 5: ConcernCount
                "\"TOPIC_TYPE_DETAIL_ID\" INTEGER," + // 6: TopicTypeDetailId
                "\"IS_SELECTED\" INTEGER," + // 7: IsSelected
                "\"IS_READ\" INTEGER," + // 8: IsRead
                "\"SAVE_TIME\" INTEGER," + // 9: SaveTime
                "\"USER_ID\" INTEGER," + // 10: UserId
                "\"IS_TOPIC_RECOMMEND\" INTEGER," + // 11: IsTopicRecommend
                "\"TOPIC_TYPE\" INTEGER," + // 12: TopicType
                "\"BACKGROUND_PIC\" TEXT," + // 13: BackgroundPic
                "\"IS_CONCERN\" INTEGER," + // 14: IsConcern
                "\"CONCERN_TIME\" INTEGER);"); // 15: ConcernTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS lets the drop succeed even when the table was never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPIC_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Binds entity fields to a prepared statement at parameter index ordinal+1; for example,
     * TopicTitle (ordinal 2) goes to index 3. Null fields are skipped rather than bound, so they
     * reach the row as SQL NULL only because of the clearBindings call.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TopicBean entity) {
        // A statement can be reused for many entities. Clearing first resets every parameter to
        // NULL, so a skipped null field cannot inherit the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, so SQLite assigns the next id on insert.
            stmt.bindLong(1, id);
        }
 
        String ThumbnailPic = entity.getThumbnailPic();
        if (ThumbnailPic != null) {
            stmt.bindString(2, ThumbnailPic);
        }
 
        String TopicTitle = entity.getTopicTitle();
        if (TopicTitle != null) {
            stmt.bindString(3, TopicTitle);
        }
 
        Integer UnReadCount = entity.getUnReadCount();
        if (UnReadCount != null) {
            stmt.bindLong(4, UnReadCount);
        }
 
        Integer PostingCount = entity.getPostingCount();
        if (PostingCount != null) {
            stmt.bindLong(5, PostingCount);
        }
 
        Integer concernCount = entity.getConcernCount();
        if (concernCount != null) {
            stmt.bindLong(6, concernCount);
        }
 
        Integer topicTypeDetailId = entity.getTopicTypeDetailId();
        if (topicTypeDetailId != null) {
            stmt.bindLong(7, topicTypeDetailId);
        }
 
        Boolean isSelected = entity.getIsSelected();
        if (isSelected != null) {
            // true is stored as 1 and false as 0, the same as for IsRead and IsConcern.
            stmt.bindLong(8, isSelected ? 1L : 0L);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(9, isRead ? 1L: 0L);
        }
 
        Integer SaveTime = entity.getSaveTime();
        if (SaveTime != null) {
            stmt.bindLong(10, SaveTime);
        }
 
        Integer UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindLong(11, UserId);
        }
 
        Integer isTopicRecommend = entity.getIsTopicRecommend();
        if (isTopicRecommend != null) {
            stmt.bindLong(12, isTopicRecommend);
        }
 
        Integer topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindLong(13, topicType);
        }
 
        String BackgroundPic = entity.getBackgroundPic();
        if (BackgroundPic != null) {
            stmt.bindString(14, BackgroundPic);
        }
 
        Boolean isConcern = entity.getIsConcern();
        if (isConcern != null) {
            stmt.bindLong(15, isConcern ? 1L: 0L);
        }
 
        Integer concernTime = entity.getConcernTime();
        if (concernTime != null) {
            stmt.bindLong(16, concernTime);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but for Android's native
     * SQLiteStatement. Both must keep identical indexes, null skipping and boolean encoding.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TopicBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ThumbnailPic = entity.getThumbnailPic();
        if (ThumbnailPic != null) {
            stmt.bindString(2, ThumbnailPic);
        }
 
        String TopicTitle = entity.getTopicTitle();
        if (TopicTitle != null) {
            stmt.bindString(3, TopicTitle);
        }
 
        Integer UnReadCount = entity.getUnReadCount();
        if (UnReadCount != null) {
            stmt.bindLong(4, UnReadCount);
        }
 
        Integer PostingCount = entity.getPostingCount();
        if (PostingCount != null) {
            stmt.bindLong(5, PostingCount);
        }
 
        Integer concernCount = entity.getConcernCount();
        if (concernCount != null) {
            stmt.bindLong(6, concernCount);
        }
 
        Integer topicTypeDetailId = entity.getTopicTypeDetailId();
        if (topicTypeDetailId != null) {
            stmt.bindLong(7, topicTypeDetailId);
        }
 
        Boolean isSelected = entity.getIsSelected();
        if (isSelected != null) {
            stmt.bindLong(8, isSelected ? 1L: 0L);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(9, isRead ? 1L: 0L);
        }
 
        Integer SaveTime = entity.getSaveTime();
        if (SaveTime != null) {
            stmt.bindLong(10, SaveTime);
        }
 
        Integer UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindLong(11, UserId);
        }
 
        Integer isTopicRecommend = entity.getIsTopicRecommend();
        if (isTopicRecommend != null) {
            stmt.bindLong(12, isTopicRecommend);
        }
 
        Integer topicType = entity.getTopicType();
        if (topicType != null) {
            stmt.bindLong(13, topicType);
        }
 
        String BackgroundPic = entity.getBackgroundPic();
        if (BackgroundPic != null) {
            stmt.bindString(14, BackgroundPic);
        }
 
        Boolean isConcern = entity.getIsConcern();
        if (isConcern != null) {
            stmt.bindLong(15, isConcern ? 1L: 0L);
        }
 
        Integer concernTime = entity.getConcernTime();
        if (concernTime != null) {
            stmt.bindLong(16, concernTime);
        }
    }

    /**
     * After the base class registers the entity, gives it this DAO's session via __setDaoSession.
     * Without this step the entity would have no session of its own.
     */
    @Override
    protected final void attachEntity(TopicBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * offset is the cursor index of this entity's first column, so the key is at offset+0. The
     * isNull check turns a NULL column into a null key rather than whatever getLong would return.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new TopicBean from 16 consecutive columns starting at offset, passing them to the
     * constructor in property order. Each column is checked with isNull first, so missing values
     * stay null instead of becoming 0 or false.
     */
    @Override
    public TopicBean readEntity(Cursor cursor, int offset) {
        TopicBean entity = new TopicBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ThumbnailPic
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TopicTitle
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // UnReadCount
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // PostingCount
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // ConcernCount
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // TopicTypeDetailId
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // IsSelected
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // IsRead
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // SaveTime
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // UserId
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // IsTopicRecommend
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // TopicType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // BackgroundPic
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // IsConcern
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15) // ConcernTime
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing instance from the cursor, including id, using the same
     * null and boolean rules as the constructing overload. This lets one object be refreshed in
     * place.
     */
    @Override
    public void readEntity(Cursor cursor, TopicBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setThumbnailPic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTopicTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnReadCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPostingCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setConcernCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTopicTypeDetailId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIsSelected(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIsRead(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setSaveTime(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIsTopicRecommend(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setTopicType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setBackgroundPic(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsConcern(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setConcernTime(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
     }
    
    /**
     * SQLite's row id is the INTEGER PRIMARY KEY _id. For example, an insert that returns rowId 42
     * sets the entity id to 42 and returns 42 as its key.
     */
    @Override
    protected final Long updateKeyAfterInsert(TopicBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for one whose id has not been set yet.
     */
    @Override
    public Long getKey(TopicBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this needs a non-null entity. It is true once an id exists, whether the
     * caller set it or updateKeyAfterInsert did.
     */
    @Override
    public boolean hasKey(TopicBean entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true allows update and the in-place readEntity to be used with entities of this
     * type.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
