package com.me.common.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MAIN_EVENT_BEAN".
 */
public class MainEventBeanDao extends AbstractDao<MainEventBean, Long> {

    public static final String TABLENAME = "MAIN_EVENT_BEAN";

    /**
     * Properties of entity MainEventBean.
     * Ordinals follow the column order of createTable, the cursor offsets of readEntity and the bind
     * indexes (ordinal + 1).
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImgUrl = new Property(1, String.class, "ImgUrl", false, "IMG_URL");
        public final static Property DeepLink = new Property(2, String.class, "DeepLink", false, "DEEP_LINK");
    }

    public MainEventBeanDao(DaoConfig config) {
        super(config);
    }

    public MainEventBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAIN_EVENT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"IMG_URL\" TEXT," + // 1: ImgUrl
                "\"DEEP_LINK\" TEXT);"); // 2: DeepLink
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAIN_EVENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MainEventBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ImgUrl = entity.getImgUrl();
        if (ImgUrl != null) {
            stmt.bindString(2, ImgUrl);
        }

        String DeepLink = entity.getDeepLink();
        if (DeepLink != null) {
            stmt.bindString(3, DeepLink);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MainEventBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String ImgUrl = entity.getImgUrl();
        if (ImgUrl != null) {
            stmt.bindString(2, ImgUrl);
        }

        String DeepLink = entity.getDeepLink();
        if (DeepLink != null) {
            stmt.bindString(3, DeepLink);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MainEventBean readEntity(Cursor cursor, int offset) {
        MainEventBean entity = new MainEventBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MainEventBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImgUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeepLink(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Long updateKeyAfterInsert(MainEventBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MainEventBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MainEventBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
