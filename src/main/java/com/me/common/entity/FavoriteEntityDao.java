/*
 * Maps FavoriteEntity objects to rows of the FAVORITE_ENTITY SQLite table for greenDAO's
 * AbstractDao. Properties fixes each field's ordinal and column name. createTable builds the
 * columns in that same order, the two bindValues overloads write an entity into statement
 * parameters at ordinal plus one, and the readEntity overloads read cursor columns at offset plus
 * ordinal, so all of them must change together when a field is added or moved. The primary key is
 * the nullable Long id stored in _id; insertion fills it from the new row id, and attachEntity
 * gives entities handled by this DAO the shared DaoSession.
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
 * DAO for table "FAVORITE_ENTITY".
 */
public class FavoriteEntityDao extends AbstractDao<FavoriteEntity, Long> {

    /**
     * Unquoted table name; createTable and dropTable spell the same name quoted in their SQL, so a
     * rename must touch all three places.
     */
    public static final String TABLENAME = "FAVORITE_ENTITY";

    /**
     * Properties of entity FavoriteEntity, with their column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name; id
         * is the only key and lives in the _id column. The ordinal equals the cursor offset used
         * by readEntity and is one less than the parameter index used by bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The field userId is stored in a column named MY_USER_ID, so raw SQL or ordering by
         * column name must use MY_USER_ID.
         */
        public final static Property UserId = new Property(1, String.class, "userId", false, "MY_USER_ID");
        public final static Property ChannelName = new Property(2, String.class, "channelName", false, "CHANNEL_NAME");
        /**
         * Primitive int, unlike the boxed Integer counts, so newsId can never be null and its
         * column is declared NOT NULL.
         */
        public final static Property NewsId = new Property(3, int.class, "newsId", false, "NEWS_ID");
        public final static Property PushCount = new Property(4, Integer.class, "pushCount", false, "PUSH_COUNT");
        public final static Property NewsContent = new Property(5, String.class, "newsContent", false, "NEWS_CONTENT");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
        public final static Property NewsTitle = new Property(7, String.class, "newsTitle", false, "NEWS_TITLE");
        public final static Property PublishTime = new Property(8, String.class, "publishTime", false, "PUBLISH_TIME");
        public final static Property Pic1 = new Property(9, String.class, "pic1", false, "PIC1");
        public final static Property Pic2 = new Property(10, String.class, "pic2", false, "PIC2");
        public final static Property Pic3 = new Property(11, String.class, "pic3", false, "PIC3");
        /**
         * Boolean fields are primitive and stored as INTEGER NOT NULL holding 1 for true or 0 for
         * false.
         */
        public final static Property IsLargePic = new Property(12, boolean.class, "isLargePic", false, "IS_LARGE_PIC");
        public final static Property CommentCount = new Property(13, int.class, "commentCount", false, "COMMENT_COUNT");
        public final static Property Comment = new Property(14, String.class, "comment", false, "COMMENT");
        public final static Property CommentUserName = new Property(15, String.class, "commentUserName", false, "COMMENT_USER_NAME");
        public final static Property Local = new Property(16, String.class, "local", false, "LOCAL");
        public final static Property NewsSource = new Property(17, String.class, "newsSource", false, "NEWS_SOURCE");
        public final static Property NewsUrl = new Property(18, String.class, "newsUrl", false, "NEWS_URL");
        public final static Property ReadCount = new Property(19, Integer.class, "readCount", false, "READ_COUNT");
        public final static Property KeyWord = new Property(20, String.class, "keyWord", false, "KEY_WORD");
        public final static Property Type = new Property(21, Integer.class, "type", false, "TYPE");
        public final static Property IsUp = new Property(22, boolean.class, "isUp", false, "IS_UP");
        public final static Property IsDown = new Property(23, boolean.class, "isDown", false, "IS_DOWN");
        public final static Property IsRead = new Property(24, boolean.class, "isRead", false, "IS_READ");
        public final static Property UpCount = new Property(25, Integer.class, "upCount", false, "UP_COUNT");
        public final static Property DownCount = new Property(26, Integer.class, "downCount", false, "DOWN_COUNT");
        public final static Property IsCollected = new Property(27, boolean.class, "isCollected", false, "IS_COLLECTED");
    }

    /**
     * Stays null when the single-argument constructor is used, in which case attachEntity hands a
     * null session to each entity.
     */
    private DaoSession daoSession;


    /**
     * No session is kept here, so daoSession remains null.
     */
    public FavoriteEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Keeps the session so attachEntity can pass it on to every entity this DAO handles.
     */
    public FavoriteEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order must match the Properties ordinals noted in the trailing comments. Only the
        // primitive fields get NOT NULL, and AUTOINCREMENT makes SQLite assign _id values that are
        // not reused after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MY_USER_ID\" TEXT," + // 1: userId
                "\"CHANNEL_NAME\" TEXT," + // 2: channelName
                "\"NEWS_ID\" INTEGER NOT NULL ," + // 3: newsId
                "\"PUSH_COUNT\" INTEGER," + // 4: pushCount
                "\"NEWS_CONTENT\" TEXT," + // 5: newsContent
                "\"STATUS\" INTEGER," + // 6: status
                "\"NEWS_TITLE\" TEXT," + // 7: newsTitle
                "\"PUBLISH_TIME\" TEXT," + // 8: publishTime
                "\"PIC1\" TEXT," + // 9: pic1
                "\"PIC2\" TEXT," + // 10: pic2
                "\"PIC3\" TEXT," + // 11: pic3
                "\"IS_LARGE_PIC\" INTEGER NOT NULL ," + // 12: isLargePic
                "\"COMMENT_COUNT\" INTEGER NOT NULL ," + // 13: commentCount
                "\"COMMENT\" TEXT," + // 14: comment
                "\"COMMENT_USER_NAME\" TEXT," + // 15: commentUserName
                "\"LOCAL\" TEXT," + // 16: local
                "\"NEWS_SOURCE\" TEXT," + // 17: newsSource
                "\"NEWS_URL\" TEXT," + // 18: newsUrl
                "\"READ_COUNT\" INTEGER," + // 19: readCount
                "\"KEY_WORD\" TEXT," + // 20: keyWord
                "\"TYPE\" INTEGER," + // 21: type
                "\"IS_UP\" INTEGER NOT NULL ," + // 22: isUp
                "\"IS_DOWN\" INTEGER NOT NULL ," + // 23: isDown
                "\"IS_READ\" INTEGER NOT NULL ," + // 24: isRead
                "\"UP_COUNT\" INTEGER," + // 25: upCount
                "\"DOWN_COUNT\" INTEGER," + // 26: downCount
                "\"IS_COLLECTED\" INTEGER NOT NULL );"); // 27: isCollected
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is not there makes execSQL raise an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity for the DatabaseStatement wrapper; the
     * parameter order must equal the column order from createTable.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteEntity entity) {
        // greenDAO reuses compiled statements across entities. Clearing first resets every
        // parameter to NULL, so a null field skipped below is stored as NULL rather than keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which lets SQLite assign the next AUTOINCREMENT
        // value on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(3, channelName);
        }
        // Parameter indices are 1-based, ordinal plus one: newsId has ordinal 3 and goes to
        // parameter 4. Primitive fields are bound unconditionally because their columns are NOT
        // NULL.
        stmt.bindLong(4, entity.getNewsId());
 
        Integer pushCount = entity.getPushCount();
        if (pushCount != null) {
            stmt.bindLong(5, pushCount);
        }
 
        String newsContent = entity.getNewsContent();
        if (newsContent != null) {
            stmt.bindString(6, newsContent);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
 
        String newsTitle = entity.getNewsTitle();
        if (newsTitle != null) {
            stmt.bindString(8, newsTitle);
        }
 
        String publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindString(9, publishTime);
        }
 
        String pic1 = entity.getPic1();
        if (pic1 != null) {
            stmt.bindString(10, pic1);
        }
 
        String pic2 = entity.getPic2();
        if (pic2 != null) {
            stmt.bindString(11, pic2);
        }
 
        String pic3 = entity.getPic3();
        if (pic3 != null) {
            stmt.bindString(12, pic3);
        }
        // true becomes 1 and false 0, matching the getShort(...) != 0 test readEntity uses to turn
        // the value back into a boolean.
        stmt.bindLong(13, entity.getIsLargePic() ? 1L: 0L);
        stmt.bindLong(14, entity.getCommentCount());
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(15, comment);
        }
 
        String commentUserName = entity.getCommentUserName();
        if (commentUserName != null) {
            stmt.bindString(16, commentUserName);
        }
 
        String local = entity.getLocal();
        if (local != null) {
            stmt.bindString(17, local);
        }
 
        String newsSource = entity.getNewsSource();
        if (newsSource != null) {
            stmt.bindString(18, newsSource);
        }
 
        String newsUrl = entity.getNewsUrl();
        if (newsUrl != null) {
            stmt.bindString(19, newsUrl);
        }
 
        Integer readCount = entity.getReadCount();
        if (readCount != null) {
            stmt.bindLong(20, readCount);
        }
 
        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(21, keyWord);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(22, type);
        }
        stmt.bindLong(23, entity.getIsUp() ? 1L: 0L);
        stmt.bindLong(24, entity.getIsDown() ? 1L: 0L);
        stmt.bindLong(25, entity.getIsRead() ? 1L: 0L);
 
        Integer upCount = entity.getUpCount();
        if (upCount != null) {
            stmt.bindLong(26, upCount);
        }
 
        Integer downCount = entity.getDownCount();
        if (downCount != null) {
            stmt.bindLong(27, downCount);
        }
        // Parameter 28 is the last column, isCollected with ordinal 27.
        stmt.bindLong(28, entity.getIsCollected() ? 1L: 0L);
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for the raw Android SQLiteStatement;
     * both bodies must keep the same order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteEntity entity) {
        // Needed here for the same reason: a reused statement would otherwise carry values over
        // from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(3, channelName);
        }
        stmt.bindLong(4, entity.getNewsId());
 
        Integer pushCount = entity.getPushCount();
        if (pushCount != null) {
            stmt.bindLong(5, pushCount);
        }
 
        String newsContent = entity.getNewsContent();
        if (newsContent != null) {
            stmt.bindString(6, newsContent);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(7, status);
        }
 
        String newsTitle = entity.getNewsTitle();
        if (newsTitle != null) {
            stmt.bindString(8, newsTitle);
        }
 
        String publishTime = entity.getPublishTime();
        if (publishTime != null) {
            stmt.bindString(9, publishTime);
        }
 
        String pic1 = entity.getPic1();
        if (pic1 != null) {
            stmt.bindString(10, pic1);
        }
 
        String pic2 = entity.getPic2();
        if (pic2 != null) {
            stmt.bindString(11, pic2);
        }
 
        String pic3 = entity.getPic3();
        if (pic3 != null) {
            stmt.bindString(12, pic3);
        }
        stmt.bindLong(13, entity.getIsLargePic() ? 1L: 0L);
        stmt.bindLong(14, entity.getCommentCount());
 
        String comment = entity.getComment();
        if (comment != null) {
            stmt.bindString(15, comment);
        }
 
        String commentUserName = entity.getCommentUserName();
        if (commentUserName != null) {
            stmt.bindString(16, commentUserName);
        }
 
        String local = entity.getLocal();
        if (local != null) {
            stmt.bindString(17, local);
        }
 
        String newsSource = entity.getNewsSource();
        if (newsSource != null) {
            stmt.bindString(18, newsSource);
        }
 
        String newsUrl = entity.getNewsUrl();
        if (newsUrl != null) {
            stmt.bindString(19, newsUrl);
        }
 
        Integer readCount = entity.getReadCount();
        if (readCount != null) {
            stmt.bindLong(20, readCount);
        }
 
        String keyWord = entity.getKeyWord();
        if (keyWord != null) {
            stmt.bindString(21, keyWord);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(22, type);
        }
        stmt.bindLong(23, entity.getIsUp() ? 1L: 0L);
        stmt.bindLong(24, entity.getIsDown() ? 1L: 0L);
        stmt.bindLong(25, entity.getIsRead() ? 1L: 0L);
 
        Integer upCount = entity.getUpCount();
        if (upCount != null) {
            stmt.bindLong(26, upCount);
        }
 
        Integer downCount = entity.getDownCount();
        if (downCount != null) {
            stmt.bindLong(27, downCount);
        }
        stmt.bindLong(28, entity.getIsCollected() ? 1L: 0L);
    }

    /**
     * The base class runs first, then the entity receives this DAO's session through
     * __setDaoSession; with no session stored, the entity gets null.
     */
    @Override
    protected final void attachEntity(FavoriteEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the _id column at the given offset; a NULL there yields a null key instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns start in the cursor row, so the same reader works when
     * other columns come first. For example, with offset 5, newsId is read from column 8. Nullable
     * fields test isNull first because getInt and getLong return primitives that cannot express
     * null.
     */
    @Override
    public FavoriteEntity readEntity(Cursor cursor, int offset) {
        FavoriteEntity entity = new FavoriteEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // channelName
            cursor.getInt(offset + 3), // newsId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // pushCount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // newsContent
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // newsTitle
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // publishTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pic1
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // pic2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // pic3
            cursor.getShort(offset + 12) != 0, // isLargePic
            cursor.getInt(offset + 13), // commentCount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // comment
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // commentUserName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // local
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // newsSource
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // newsUrl
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // readCount
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // keyWord
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // type
            cursor.getShort(offset + 22) != 0, // isUp
            cursor.getShort(offset + 23) != 0, // isDown
            cursor.getShort(offset + 24) != 0, // isRead
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // upCount
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26), // downCount
            cursor.getShort(offset + 27) != 0 // isCollected
        );
        // Returns a new, detached instance; attaching a session is left to the caller through
        // attachEntity.
        return entity;
    }
     
    /**
     * Refills an existing instance in place, using the same column layout as the constructor-based
     * reader. Every field is overwritten, including id.
     */
    @Override
    public void readEntity(Cursor cursor, FavoriteEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNewsId(cursor.getInt(offset + 3));
        entity.setPushCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setNewsContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setNewsTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPublishTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPic1(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPic2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPic3(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsLargePic(cursor.getShort(offset + 12) != 0);
        entity.setCommentCount(cursor.getInt(offset + 13));
        entity.setComment(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCommentUserName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLocal(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNewsSource(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNewsUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReadCount(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setKeyWord(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setType(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setIsUp(cursor.getShort(offset + 22) != 0);
        entity.setIsDown(cursor.getShort(offset + 23) != 0);
        entity.setIsRead(cursor.getShort(offset + 24) != 0);
        entity.setUpCount(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setDownCount(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
        entity.setIsCollected(cursor.getShort(offset + 27) != 0);
     }
    
    /**
     * rowId is SQLite's rowid of the inserted row. Because _id is an INTEGER PRIMARY KEY it holds
     * the same value, so an insert returning rowId 7 leaves getId() returning 7.
     */
    @Override
    protected final Long updateKeyAfterInsert(FavoriteEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FavoriteEntity entity) {
        // Returns null both for a null entity and for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FavoriteEntity entity) {
        // Expects a non-null entity; a null id means the entity has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls go through this DAO, matching rows by the id key.
        return true;
    }
    
}
