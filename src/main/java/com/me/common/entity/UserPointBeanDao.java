package com.me.common.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_POINT_BEAN".
 */
public class UserPointBeanDao extends AbstractDao<UserPointBean, Long> {

    public static final String TABLENAME = "USER_POINT_BEAN";

    /**
     * Properties of entity UserPointBean.
     * Ordinals follow the column order of createTable, the cursor offsets of readEntity and the bind
     * indexes (ordinal + 1).
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Coin = new Property(2, long.class, "coin", false, "COIN");
        public final static Property Total_coin = new Property(3, long.class, "total_coin", false, "TOTAL_COIN");
        public final static Property Money = new Property(4, double.class, "money", false, "MONEY");
        public final static Property Invite_user = new Property(5, long.class, "invite_user", false, "INVITE_USER");
        public final static Property Total_invite_user = new Property(6, long.class, "total_invite_user", false, "TOTAL_INVITE_USER");
        public final static Property Invite_code = new Property(7, String.class, "invite_code", false, "INVITE_CODE");
    }

    public UserPointBeanDao(DaoConfig config) {
        super(config);
    }

    public UserPointBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_POINT_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"COIN\" INTEGER NOT NULL," + // 2: coin
                "\"TOTAL_COIN\" INTEGER NOT NULL," + // 3: total_coin
                "\"MONEY\" REAL NOT NULL," + // 4: money
                "\"INVITE_USER\" INTEGER NOT NULL," + // 5: invite_user
                "\"TOTAL_INVITE_USER\" INTEGER NOT NULL," + // 6: total_invite_user
                "\"INVITE_CODE\" TEXT);"); // 7: invite_code
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_POINT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserPointBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        stmt.bindLong(3, entity.getCoin());

        stmt.bindLong(4, entity.getTotal_coin());

        stmt.bindDouble(5, entity.getMoney());

        stmt.bindLong(6, entity.getInvite_user());

        stmt.bindLong(7, entity.getTotal_invite_user());

        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(8, invite_code);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserPointBean entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }

        stmt.bindLong(3, entity.getCoin());

        stmt.bindLong(4, entity.getTotal_coin());

        stmt.bindDouble(5, entity.getMoney());

        stmt.bindLong(6, entity.getInvite_user());

        stmt.bindLong(7, entity.getTotal_invite_user());

        String invite_code = entity.getInvite_code();
        if (invite_code != null) {
            stmt.bindString(8, invite_code);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserPointBean readEntity(Cursor cursor, int offset) {
        UserPointBean entity = new UserPointBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserPointBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCoin(cursor.getLong(offset + 2));
        entity.setTotal_coin(cursor.getLong(offset + 3));
        entity.setMoney(cursor.getDouble(offset + 4));
        entity.setInvite_user(cursor.getLong(offset + 5));
        entity.setTotal_invite_user(cursor.getLong(offset + 6));
        entity.setInvite_code(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserPointBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserPointBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserPointBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
