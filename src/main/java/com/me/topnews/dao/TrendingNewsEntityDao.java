package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.TrendingNewsEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table TRENDING_NEWS_ENTITY: one column per argument of the full TrendingNewsEntity constructor, in its order. */
public class TrendingNewsEntityDao extends AbstractDao<TrendingNewsEntity, Long> {

    public static final String TABLENAME = "TRENDING_NEWS_ENTITY";

    /**
     * Properties of entity TrendingNewsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TrendingId = new Property(1, Integer.class, "TrendingId", false, "TRENDING_ID");
        public final static Property Description = new Property(2, String.class, "Description", false, "DESCRIPTION");
        public final static Property Pic1 = new Property(3, String.class, "Pic1", false, "PIC1");
        public final static Property Pic2 = new Property(4, String.class, "Pic2", false, "PIC2");
        public final static Property CretaTime = new Property(5, Integer.class, "CretaTime", false, "CRETA_TIME");
        public final static Property UserId = new Property(6, Integer.class, "UserId", false, "USER_ID");
        public final static Property Sort = new Property(7, Integer.class, "Sort", false, "SORT");
        public final static Property UnReadCount = new Property(8, Integer.class, "UnReadCount", false, "UN_READ_COUNT");
        public final static Property IsCurrent = new Property(9, Boolean.class, "IsCurrent", false, "IS_CURRENT");
        public final static Property SaveTime = new Property(10, Integer.class, "SaveTime", false, "SAVE_TIME");
    };

    public TrendingNewsEntityDao(DaoConfig config) {
        super(config);
    }

    public TrendingNewsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TRENDING_NEWS_ENTITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'TRENDING_ID' INTEGER," + // 1: TrendingId
                "'DESCRIPTION' TEXT," + // 2: Description
                "'PIC1' TEXT," + // 3: Pic1
                "'PIC2' TEXT," + // 4: Pic2
                "'CRETA_TIME' INTEGER," + // 5: CretaTime
                "'USER_ID' INTEGER," + // 6: UserId
                "'SORT' INTEGER," + // 7: Sort
                "'UN_READ_COUNT' INTEGER," + // 8: UnReadCount
                "'IS_CURRENT' INTEGER," + // 9: IsCurrent
                "'SAVE_TIME' INTEGER);"); // 10: SaveTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TRENDING_NEWS_ENTITY'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TrendingNewsEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer TrendingId = entity.getTrendingId();
        if (TrendingId != null) {
            stmt.bindLong(2, TrendingId);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(3, Description);
        }
 
        String Pic1 = entity.getPic1();
        if (Pic1 != null) {
            stmt.bindString(4, Pic1);
        }
 
        String Pic2 = entity.getPic2();
        if (Pic2 != null) {
            stmt.bindString(5, Pic2);
        }
 
        Integer CretaTime = entity.getCretaTime();
        if (CretaTime != null) {
            stmt.bindLong(6, CretaTime);
        }
 
        Integer UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindLong(7, UserId);
        }
 
        Integer Sort = entity.getSort();
        if (Sort != null) {
            stmt.bindLong(8, Sort);
        }
 
        Integer UnReadCount = entity.getUnReadCount();
        if (UnReadCount != null) {
            stmt.bindLong(9, UnReadCount);
        }
 
        Boolean IsCurrent = entity.getIsCurrent();
        if (IsCurrent != null) {
            stmt.bindLong(10, IsCurrent ? 1l: 0l);
        }
 
        Integer SaveTime = entity.getSaveTime();
        if (SaveTime != null) {
            stmt.bindLong(11, SaveTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public TrendingNewsEntity readEntity(Cursor cursor, int offset) {
        TrendingNewsEntity entity = new TrendingNewsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // TrendingId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Pic1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Pic2
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // CretaTime
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // UserId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // Sort
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // UnReadCount
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // IsCurrent
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10) // SaveTime
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TrendingNewsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTrendingId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPic1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPic2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCretaTime(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setSort(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUnReadCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIsCurrent(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setSaveTime(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TrendingNewsEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TrendingNewsEntity entity) {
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
