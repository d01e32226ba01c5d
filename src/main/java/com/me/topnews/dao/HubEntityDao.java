package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.HubEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table HUB_ENTITY: one column per argument of the full HubEntity constructor, in its order. */
public class HubEntityDao extends AbstractDao<HubEntity, Long> {

    public static final String TABLENAME = "HUB_ENTITY";

    /**
     * Properties of entity HubEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HubTitle = new Property(1, String.class, "HubTitle", false, "HUB_TITLE");
        public final static Property HubImage = new Property(2, String.class, "HubImage", false, "HUB_IMAGE");
        public final static Property HubUrl = new Property(3, String.class, "HubUrl", false, "HUB_URL");
        public final static Property CreateTime = new Property(4, String.class, "CreateTime", false, "CREATE_TIME");
        public final static Property UserId = new Property(5, String.class, "UserId", false, "USER_ID");
    };

    public HubEntityDao(DaoConfig config) {
        super(config);
    }

    public HubEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'HUB_ENTITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'HUB_TITLE' TEXT," + // 1: HubTitle
                "'HUB_IMAGE' TEXT," + // 2: HubImage
                "'HUB_URL' TEXT," + // 3: HubUrl
                "'CREATE_TIME' TEXT," + // 4: CreateTime
                "'USER_ID' TEXT);"); // 5: UserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HUB_ENTITY'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HubEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String HubTitle = entity.getHubTitle();
        if (HubTitle != null) {
            stmt.bindString(2, HubTitle);
        }
 
        String HubImage = entity.getHubImage();
        if (HubImage != null) {
            stmt.bindString(3, HubImage);
        }
 
        String HubUrl = entity.getHubUrl();
        if (HubUrl != null) {
            stmt.bindString(4, HubUrl);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(5, CreateTime);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(6, UserId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public HubEntity readEntity(Cursor cursor, int offset) {
        HubEntity entity = new HubEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // HubTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // HubImage
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // HubUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CreateTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // UserId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HubEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHubTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHubImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHubUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HubEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(HubEntity entity) {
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
