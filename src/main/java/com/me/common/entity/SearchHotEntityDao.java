package com.me.common.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import com.me.mvvm.data.model.bean.SearchHotEntity;

/**
 * DAO for table "SEARCH_HOT_ENTITY".
 */
public class SearchHotEntityDao extends AbstractDao<SearchHotEntity, String> {

    public static final String TABLENAME = "SEARCH_HOT_ENTITY";

    /**
     * Properties of entity SearchHotEntity.
     * Ordinals follow the column order of createTable, the cursor offsets of readEntity and the bind
     * indexes (ordinal + 1).
     */
    public static class Properties {
        public final static Property Content = new Property(0, String.class, "content", true, "CONTENT");
        public final static Property Type = new Property(1, Integer.class, "type", false, "TYPE");
        public final static Property SlotId = new Property(2, String.class, "slotId", false, "SLOT_ID");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public final static Property IsHotKey = new Property(4, Boolean.class, "isHotKey", false, "IS_HOT_KEY");
        public final static Property InsertTime = new Property(5, Long.class, "insertTime", false, "INSERT_TIME");
    }

    public SearchHotEntityDao(DaoConfig config) {
        super(config);
    }

    public SearchHotEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HOT_ENTITY\" (" +
                "\"CONTENT\" TEXT PRIMARY KEY NOT NULL," + // 0: content
                "\"TYPE\" INTEGER," + // 1: type
                "\"SLOT_ID\" TEXT," + // 2: slotId
                "\"USER_ID\" TEXT," + // 3: userId
                "\"IS_HOT_KEY\" INTEGER," + // 4: isHotKey
                "\"INSERT_TIME\" INTEGER);"); // 5: insertTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HOT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHotEntity entity) {
        stmt.clearBindings();

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(1, content);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }

        String slotId = entity.getSlotId();
        if (slotId != null) {
            stmt.bindString(3, slotId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }

        Boolean isHotKey = entity.isHotKey();
        if (isHotKey != null) {
            stmt.bindLong(5, isHotKey ? 1L : 0L);
        }

        Long insertTime = entity.getInsertTime();
        if (insertTime != null) {
            stmt.bindLong(6, insertTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHotEntity entity) {
        stmt.clearBindings();

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(1, content);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(2, type);
        }

        String slotId = entity.getSlotId();
        if (slotId != null) {
            stmt.bindString(3, slotId);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(4, userId);
        }

        Boolean isHotKey = entity.isHotKey();
        if (isHotKey != null) {
            stmt.bindLong(5, isHotKey ? 1L : 0L);
        }

        Long insertTime = entity.getInsertTime();
        if (insertTime != null) {
            stmt.bindLong(6, insertTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public SearchHotEntity readEntity(Cursor cursor, int offset) {
        SearchHotEntity entity = new SearchHotEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SearchHotEntity entity, int offset) {
        entity.setContent(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setSlotId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHotKey(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setInsertTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }

    @Override
    protected final String updateKeyAfterInsert(SearchHotEntity entity, long rowId) {
        return entity.getContent();
    }

    @Override
    public String getKey(SearchHotEntity entity) {
        if (entity != null) {
            return entity.getContent();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHotEntity entity) {
        return entity.getContent() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
