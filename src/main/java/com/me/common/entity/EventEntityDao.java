/*
 * Maps EventEntity objects to rows of the EVENT_ENTITY SQLite table on top of greenDAO's
 * AbstractDao. createTable and dropTable manage the schema. The two bindValues overloads copy an
 * entity's fields into statement parameters 1 to 20 for inserts and updates. The readEntity
 * overloads build a new entity, or refill an existing one, from cursor columns offset+0 to
 * offset+19. Four orderings must stay aligned: the column order in the CREATE statement, the bind
 * indices, the cursor offsets and the Properties ordinals. After an insert the base class calls
 * updateKeyAfterInsert to store the new row id, and attachEntity passes the session to each entity
 * it manages.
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
 * DAO for table "EVENT_ENTITY".
*/
public class EventEntityDao extends AbstractDao<EventEntity, Long> {

    /**
     * Table name as a constant; the SQL strings in createTable and dropTable spell the same name
     * literally, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "EVENT_ENTITY";

    /**
     * Session handed to every attached entity in attachEntity; set only by the two-argument
     * constructor.
     */
    private DaoSession daoSession;

    /**
     * With this constructor daoSession stays null, so attachEntity passes a null session to each
     * entity.
     */
    public EventEntityDao(DaoConfig config) {
        super(config);
    }
    
    public EventEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists = true gives "CREATE TABLE IF NOT EXISTS \"EVENT_ENTITY\"
        // (...", which makes the call a no-op when the table already exists; false makes it fail
        // in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column position here is the index used everywhere else, so a new column must go at the
        // same place in bindValues, readEntity and Properties. IMAGE_TYPE is the only NOT NULL
        // column, because it backs a primitive int. _id is an autoincrementing row id.
        db.execSQL("CREATE TABLE " + constraint + "\"EVENT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"EVENT_PAGE_ID\" INTEGER," + // 1: EventPageId
                "\"EVENT_CONFIG\" INTEGER," + // 2: EventConfig
                "\"CONTENT\" TEXT," + // 3: Content
                "\"TITLE\" TEXT," + // 4: Title
                "\"PIC1\" TEXT," + // 5: Pic1
                "\"PIC2\" TEXT," + // 6: Pic2
                "\"PIC3\" TEXT," + // 7: Pic3
                "\"CRETA_TIME\" INTEGER," + // 8: CretaTime
                "\"URL\" TEXT," + // 9: Url
                "\"ADDRESS\" TEXT," + // 10: Address
                "\"COMMENT_COUNT\" INTEGER," + // 11: CommentCount
                "\"EVENT_DATE\" TEXT," + // 12: EventDate
                "\"SAVE_TIME\" INTEGER," + // 13: SaveTime
                "\"USER_ID\" INTEGER," + // 14: UserId
                "\"IS_COLLECTED\" INTEGER," + // 15: IsCollected
                "\"EVENT_START_DATE\" TEXT," + // 16: EventStartDate
                "\"EVENT_END_DATE\" TEXT," + // 17: EventEndDate
                "\"SHARE_URL\" TEXT," + // 18: ShareUrl
                "\"IMAGE_TYPE\" INTEGER NOT NULL );"); // 19: imageType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists = true yields DROP TABLE IF EXISTS "EVENT_ENTITY", so dropping a missing table
        // succeeds; with false SQLite reports an error for a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EVENT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EventEntity entity) {
        // The statement can be reused for many entities, so old bindings are cleared first.
        // Otherwise a field that is null now would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so it is NULL; on insert SQLite then picks the
        // next row id for the INTEGER PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer EventPageId = entity.getEventPageId();
        // Each nullable Integer is widened to long for bindLong. When it is null the parameter is
        // skipped and stays NULL after clearBindings. Parameter index equals the column's position
        // in createTable plus one.
        if (EventPageId != null) {
            stmt.bindLong(2, EventPageId);
        }
 
        Integer EventConfig = entity.getEventConfig();
        if (EventConfig != null) {
            stmt.bindLong(3, EventConfig);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(4, Content);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(5, Title);
        }
 
        String Pic1 = entity.getPic1();
        if (Pic1 != null) {
            stmt.bindString(6, Pic1);
        }
 
        String Pic2 = entity.getPic2();
        if (Pic2 != null) {
            stmt.bindString(7, Pic2);
        }
 
        String Pic3 = entity.getPic3();
        if (Pic3 != null) {
            stmt.bindString(8, Pic3);
        }
 
        Integer CretaTime = entity.getCretaTime();
        if (CretaTime != null) {
            stmt.bindLong(9, CretaTime);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(10, Url);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(11, Address);
        }
 
        Integer CommentCount = entity.getCommentCount();
        if (CommentCount != null) {
            stmt.bindLong(12, CommentCount);
        }
 
        String EventDate = entity.getEventDate();
        if (EventDate != null) {
            stmt.bindString(13, EventDate);
        }
 
        Integer SaveTime = entity.getSaveTime();
        if (SaveTime != null) {
            stmt.bindLong(14, SaveTime);
        }
 
        Integer UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindLong(15, UserId);
        }
 
        Boolean IsCollected = entity.getIsCollected();
        if (IsCollected != null) {
            // Booleans are stored as 1 or 0 in the INTEGER column; readEntity turns any non-zero
            // value back into true.
            stmt.bindLong(16, IsCollected ? 1L: 0L);
        }
 
        String EventStartDate = entity.getEventStartDate();
        if (EventStartDate != null) {
            stmt.bindString(17, EventStartDate);
        }
 
        String EventEndDate = entity.getEventEndDate();
        if (EventEndDate != null) {
            stmt.bindString(18, EventEndDate);
        }
 
        String ShareUrl = entity.getShareUrl();
        if (ShareUrl != null) {
            stmt.bindString(19, ShareUrl);
        }
        // imageType is a primitive, so it is bound unconditionally; this keeps the NOT NULL column
        // IMAGE_TYPE always filled.
        stmt.bindLong(20, entity.getImageType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EventEntity entity) {
        // Same mapping as the DatabaseStatement overload, but for a raw Android SQLiteStatement.
        // The base class may use either one, so both must bind identical indices in identical
        // order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer EventPageId = entity.getEventPageId();
        if (EventPageId != null) {
            stmt.bindLong(2, EventPageId);
        }
 
        Integer EventConfig = entity.getEventConfig();
        if (EventConfig != null) {
            stmt.bindLong(3, EventConfig);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(4, Content);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(5, Title);
        }
 
        String Pic1 = entity.getPic1();
        if (Pic1 != null) {
            stmt.bindString(6, Pic1);
        }
 
        String Pic2 = entity.getPic2();
        if (Pic2 != null) {
            stmt.bindString(7, Pic2);
        }
 
        String Pic3 = entity.getPic3();
        if (Pic3 != null) {
            stmt.bindString(8, Pic3);
        }
 
        Integer CretaTime = entity.getCretaTime();
        if (CretaTime != null) {
            stmt.bindLong(9, CretaTime);
        }
 
        String Url = entity.getUrl();
        if (Url != null) {
            stmt.bindString(10, Url);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(11, Address);
        }
 
        Integer CommentCount = entity.getCommentCount();
        if (CommentCount != null) {
            stmt.bindLong(12, CommentCount);
        }
 
        String EventDate = entity.getEventDate();
        if (EventDate != null) {
            stmt.bindString(13, EventDate);
        }
 
        Integer SaveTime = entity.getSaveTime();
        if (SaveTime != null) {
            stmt.bindLong(14, SaveTime);
        }
 
        Integer UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindLong(15, UserId);
        }
 
        Boolean IsCollected = entity.getIsCollected();
        if (IsCollected != null) {
            // Same 1/0 encoding as the other overload; the two must agree or rows would read back
            // differently depending on which path wrote them.
            stmt.bindLong(16, IsCollected ? 1L: 0L);
        }
 
        String EventStartDate = entity.getEventStartDate();
        if (EventStartDate != null) {
            stmt.bindString(17, EventStartDate);
        }
 
        String EventEndDate = entity.getEventEndDate();
        if (EventEndDate != null) {
            stmt.bindString(18, EventEndDate);
        }
 
        String ShareUrl = entity.getShareUrl();
        if (ShareUrl != null) {
            stmt.bindString(19, ShareUrl);
        }
        // Always bound, as in the other overload, so IMAGE_TYPE is never left NULL.
        stmt.bindLong(20, entity.getImageType());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class that already loaded instances of this entity may be refilled and
        // updated in place rather than only replaced.
        return true;
    }
    
    @Override
    protected final void attachEntity(EventEntity entity) {
        // The base class does its own bookkeeping first, then the entity receives the session so
        // its own session-based methods can reach the database.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. A NULL _id gives a null key rather than
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public EventEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. For example, with offset
        // 3, id is read from column 3 and imageType from column 22. Each nullable column is
        // checked with isNull first so SQL NULL becomes a Java null instead of 0 or an empty
        // value. IsCollected becomes true for any non-zero stored value. imageType has no null
        // check because its column is NOT NULL.
        EventEntity entity = new EventEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // EventPageId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // EventConfig
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Content
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Pic1
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Pic2
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Pic3
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // CretaTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Address
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // CommentCount
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // EventDate
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // SaveTime
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // UserId
            cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0, // IsCollected
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // EventStartDate
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // EventEndDate
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ShareUrl
            cursor.getInt(offset + 19) // imageType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EventEntity entity, int offset) {
        // Overwrites every field of an existing instance from the row, including setting fields to
        // null where the column is NULL, so no stale values remain.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setEventPageId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setEventConfig(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPic1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPic2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPic3(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCretaTime(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setUrl(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAddress(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCommentCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setEventDate(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSaveTime(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setUserId(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        // getShort(...) != 0 maps stored 1 to true and 0 to false, matching the 1/0 written by
        // bindValues.
        entity.setIsCollected(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.setEventStartDate(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setEventEndDate(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setShareUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // imageType is read directly as int without an isNull check, as in the constructor-based
        // readEntity.
        entity.setImageType(cursor.getInt(offset + 19));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EventEntity entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity. For example, an entity inserted
        // with a null id and given row 42 ends up with getId() returning 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EventEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EventEntity entity) {
        // An entity counts as persisted-keyed only when its id is non-null; a freshly built entity
        // with no id reports false.
        return entity.getId() != null;
    }

    /** Properties of entity EventEntity and their column names.
    */
    public static class Properties {
        /**
         * Each Property holds the ordinal (the same as the cursor offset in readEntity), the Java
         * type, the field name, the primary-key flag and the column name. For example, Title has
         * ordinal 4, is read from offset+4 and is bound at index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property EventPageId = new Property(1, Integer.class, "EventPageId", false, "EVENT_PAGE_ID");
        public final static Property EventConfig = new Property(2, Integer.class, "EventConfig", false, "EVENT_CONFIG");
        public final static Property Content = new Property(3, String.class, "Content", false, "CONTENT");
        public final static Property Title = new Property(4, String.class, "Title", false, "TITLE");
        public final static Property Pic1 = new Property(5, String.class, "Pic1", false, "PIC1");
        public final static Property Pic2 = new Property(6, String.class, "Pic2", false, "PIC2");
        public final static Property Pic3 = new Property(7, String.class, "Pic3", false, "PIC3");
        public final static Property CretaTime = new Property(8, Integer.class, "CretaTime", false, "CRETA_TIME");
        public final static Property Url = new Property(9, String.class, "Url", false, "URL");
        public final static Property Address = new Property(10, String.class, "Address", false, "ADDRESS");
        public final static Property CommentCount = new Property(11, Integer.class, "CommentCount", false, "COMMENT_COUNT");
        public final static Property EventDate = new Property(12, String.class, "EventDate", false, "EVENT_DATE");
        public final static Property SaveTime = new Property(13, Integer.class, "SaveTime", false, "SAVE_TIME");
        public final static Property UserId = new Property(14, Integer.class, "UserId", false, "USER_ID");
        public final static Property IsCollected = new Property(15, Boolean.class, "IsCollected", false, "IS_COLLECTED");
        public final static Property EventStartDate = new Property(16, String.class, "EventStartDate", false, "EVENT_START_DATE");
        public final static Property EventEndDate = new Property(17, String.class, "EventEndDate", false, "EVENT_END_DATE");
        public final static Property ShareUrl = new Property(18, String.class, "ShareUrl", false, "SHARE_URL");
        /**
         * Declared as int.class, not Integer.class, matching the primitive field and the NOT NULL
         * IMAGE_TYPE column.
         */
        public final static Property ImageType = new Property(19, int.class, "imageType", false, "IMAGE_TYPE");
    }

}
