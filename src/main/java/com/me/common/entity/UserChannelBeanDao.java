package com.me.common.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_CHANNEL_BEAN".
 */
public class UserChannelBeanDao extends AbstractDao<UserChannelBean, Long> {

    public static final String TABLENAME = "USER_CHANNEL_BEAN";

    /**
     * Properties of entity UserChannelBean.
     * Ordinals follow the column order of createTable, the cursor offsets of readEntity and the bind
     * indexes (ordinal + 1).
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property SelectNewsChannle = new Property(2, String.class, "selectNewsChannle", false, "SELECT_NEWS_CHANNLE");
        public final static Property UnSelectNewsChannle = new Property(3, String.class, "unSelectNewsChannle", false, "UN_SELECT_NEWS_CHANNLE");
        public final static Property SelectVideoChannle = new Property(4, String.class, "selectVideoChannle", false, "SELECT_VIDEO_CHANNLE");
        public final static Property UnSelectVideoChannle = new Property(5, String.class, "unSelectVideoChannle", false, "UN_SELECT_VIDEO_CHANNLE");
        public final static Property AllNewsChannel = new Property(6, String.class, "allNewsChannel", false, "ALL_NEWS_CHANNEL");
        public final static Property AllVideoChannel = new Property(7, String.class, "allVideoChannel", false, "ALL_VIDEO_CHANNEL");
    }

    private DaoSession daoSession;

    public UserChannelBeanDao(DaoConfig config) {
        super(config);
    }

    public UserChannelBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CHANNEL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: Id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"SELECT_NEWS_CHANNLE\" TEXT," + // 2: selectNewsChannle
                "\"UN_SELECT_NEWS_CHANNLE\" TEXT," + // 3: unSelectNewsChannle
                "\"SELECT_VIDEO_CHANNLE\" TEXT," + // 4: selectVideoChannle
                "\"UN_SELECT_VIDEO_CHANNLE\" TEXT," + // 5: unSelectVideoChannle
                "\"ALL_NEWS_CHANNEL\" TEXT," + // 6: allNewsChannel
                "\"ALL_VIDEO_CHANNEL\" TEXT);"); // 7: allVideoChannel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CHANNEL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserChannelBean entity) {
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String selectNewsChannle = entity.getSelectNewsChannle();
        if (selectNewsChannle != null) {
            stmt.bindString(3, selectNewsChannle);
        }

        String unSelectNewsChannle = entity.getUnSelectNewsChannle();
        if (unSelectNewsChannle != null) {
            stmt.bindString(4, unSelectNewsChannle);
        }

        String selectVideoChannle = entity.getSelectVideoChannle();
        if (selectVideoChannle != null) {
            stmt.bindString(5, selectVideoChannle);
        }

        String unSelectVideoChannle = entity.getUnSelectVideoChannle();
        if (unSelectVideoChannle != null) {
            stmt.bindString(6, unSelectVideoChannle);
        }

        String allNewsChannel = entity.getAllNewsChannel();
        if (allNewsChannel != null) {
            stmt.bindString(7, allNewsChannel);
        }

        String allVideoChannel = entity.getAllVideoChannel();
        if (allVideoChannel != null) {
            stmt.bindString(8, allVideoChannel);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserChannelBean entity) {
        stmt.clearBindings();

        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String selectNewsChannle = entity.getSelectNewsChannle();
        if (selectNewsChannle != null) {
            stmt.bindString(3, selectNewsChannle);
        }

        String unSelectNewsChannle = entity.getUnSelectNewsChannle();
        if (unSelectNewsChannle != null) {
            stmt.bindString(4, unSelectNewsChannle);
        }

        String selectVideoChannle = entity.getSelectVideoChannle();
        if (selectVideoChannle != null) {
            stmt.bindString(5, selectVideoChannle);
        }

        String unSelectVideoChannle = entity.getUnSelectVideoChannle();
        if (unSelectVideoChannle != null) {
            stmt.bindString(6, unSelectVideoChannle);
        }

        String allNewsChannel = entity.getAllNewsChannel();
        if (allNewsChannel != null) {
            stmt.bindString(7, allNewsChannel);
        }

        String allVideoChannel = entity.getAllVideoChannel();
        if (allVideoChannel != null) {
            stmt.bindString(8, allVideoChannel);
        }
    }

    @Override
    protected final void attachEntity(UserChannelBean entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserChannelBean readEntity(Cursor cursor, int offset) {
        UserChannelBean entity = new UserChannelBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserChannelBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelectNewsChannle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnSelectNewsChannle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSelectVideoChannle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUnSelectVideoChannle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAllNewsChannel(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAllVideoChannel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserChannelBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserChannelBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserChannelBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
