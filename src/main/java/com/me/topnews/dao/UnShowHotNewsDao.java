package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.UnShowHotNews;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table UN_SHOW_HOT_NEWS: one column per argument of the full UnShowHotNews constructor, in its order. */
public class UnShowHotNewsDao extends AbstractDao<UnShowHotNews, Long> {

    public static final String TABLENAME = "UN_SHOW_HOT_NEWS";

    /**
     * Properties of entity UnShowHotNews.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HotNewsId = new Property(1, String.class, "HotNewsId", false, "HOT_NEWS_ID");
        public final static Property SaveTIme = new Property(2, Integer.class, "SaveTIme", false, "SAVE_TIME");
    };

    public UnShowHotNewsDao(DaoConfig config) {
        super(config);
    }

    public UnShowHotNewsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'UN_SHOW_HOT_NEWS' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'HOT_NEWS_ID' TEXT," + // 1: HotNewsId
                "'SAVE_TIME' INTEGER);"); // 2: SaveTIme
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'UN_SHOW_HOT_NEWS'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UnShowHotNews entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String HotNewsId = entity.getHotNewsId();
        if (HotNewsId != null) {
            stmt.bindString(2, HotNewsId);
        }
 
        Integer SaveTIme = entity.getSaveTIme();
        if (SaveTIme != null) {
            stmt.bindLong(3, SaveTIme);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public UnShowHotNews readEntity(Cursor cursor, int offset) {
        UnShowHotNews entity = new UnShowHotNews( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // HotNewsId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // SaveTIme
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UnShowHotNews entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHotNewsId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSaveTIme(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UnShowHotNews entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UnShowHotNews entity) {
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
