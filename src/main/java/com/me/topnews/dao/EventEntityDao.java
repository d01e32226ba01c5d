package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.EventEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table EVENT_ENTITY: one column per argument of the full EventEntity constructor, in its order. */
public class EventEntityDao extends AbstractDao<EventEntity, Long> {

    public static final String TABLENAME = "EVENT_ENTITY";

    /**
     * Properties of entity EventEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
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
    };

    public EventEntityDao(DaoConfig config) {
        super(config);
    }

    public EventEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'EVENT_ENTITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'EVENT_PAGE_ID' INTEGER," + // 1: EventPageId
                "'EVENT_CONFIG' INTEGER," + // 2: EventConfig
                "'CONTENT' TEXT," + // 3: Content
                "'TITLE' TEXT," + // 4: Title
                "'PIC1' TEXT," + // 5: Pic1
                "'PIC2' TEXT," + // 6: Pic2
                "'PIC3' TEXT," + // 7: Pic3
                "'CRETA_TIME' INTEGER," + // 8: CretaTime
                "'URL' TEXT," + // 9: Url
                "'ADDRESS' TEXT," + // 10: Address
                "'COMMENT_COUNT' INTEGER," + // 11: CommentCount
                "'EVENT_DATE' TEXT," + // 12: EventDate
                "'SAVE_TIME' INTEGER," + // 13: SaveTime
                "'USER_ID' INTEGER," + // 14: UserId
                "'IS_COLLECTED' INTEGER," + // 15: IsCollected
                "'EVENT_START_DATE' TEXT," + // 16: EventStartDate
                "'EVENT_END_DATE' TEXT," + // 17: EventEndDate
                "'SHARE_URL' TEXT);"); // 18: ShareUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'EVENT_ENTITY'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EventEntity entity) {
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
            stmt.bindLong(16, IsCollected ? 1l: 0l);
        }
 
        String EventStartDate = entity.EventStartDate;
        if (EventStartDate != null) {
            stmt.bindString(17, EventStartDate);
        }
 
        String EventEndDate = entity.EventEndDate;
        if (EventEndDate != null) {
            stmt.bindString(18, EventEndDate);
        }
 
        String ShareUrl = entity.ShareUrl;
        if (ShareUrl != null) {
            stmt.bindString(19, ShareUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public EventEntity readEntity(Cursor cursor, int offset) {
        EventEntity entity = new EventEntity( //
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // ShareUrl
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
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // EventEndDate
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, EventEntity entity, int offset) {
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
        entity.setIsCollected(cursor.isNull(offset + 15) ? null : cursor.getShort(offset + 15) != 0);
        entity.EventStartDate = cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16);
        entity.EventEndDate = cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17);
        entity.ShareUrl = cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18);
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(EventEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(EventEntity entity) {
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
