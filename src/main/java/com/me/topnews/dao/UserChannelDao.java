package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.UserChannel;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table USER_CHANNEL: one column per argument of the full UserChannel constructor, in its order. */
public class UserChannelDao extends AbstractDao<UserChannel, Long> {

    public static final String TABLENAME = "USER_CHANNEL";

    /**
     * Properties of entity UserChannel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ChannelId = new Property(1, String.class, "ChannelId", false, "CHANNEL_ID");
        public final static Property ChannelName = new Property(2, String.class, "ChannelName", false, "CHANNEL_NAME");
        public final static Property ImageUrl = new Property(3, String.class, "ImageUrl", false, "IMAGE_URL");
        public final static Property ChannelType = new Property(4, Integer.class, "ChannelType", false, "CHANNEL_TYPE");
        public final static Property OnlineState = new Property(5, Integer.class, "OnlineState", false, "ONLINE_STATE");
        public final static Property UserId = new Property(6, String.class, "UserId", false, "USER_ID");
        public final static Property OrderId = new Property(7, Integer.class, "orderId", false, "ORDER_ID");
        public final static Property Selected = new Property(8, Integer.class, "selected", false, "SELECTED");
    };

    public UserChannelDao(DaoConfig config) {
        super(config);
    }

    public UserChannelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'USER_CHANNEL' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'CHANNEL_ID' TEXT," + // 1: ChannelId
                "'CHANNEL_NAME' TEXT," + // 2: ChannelName
                "'IMAGE_URL' TEXT," + // 3: ImageUrl
                "'CHANNEL_TYPE' INTEGER," + // 4: ChannelType
                "'ONLINE_STATE' INTEGER," + // 5: OnlineState
                "'USER_ID' TEXT," + // 6: UserId
                "'ORDER_ID' INTEGER," + // 7: orderId
                "'SELECTED' INTEGER);"); // 8: selected
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'USER_CHANNEL'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, UserChannel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String ChannelId = entity.getChannelId();
        if (ChannelId != null) {
            stmt.bindString(2, ChannelId);
        }
 
        String ChannelName = entity.getChannelName();
        if (ChannelName != null) {
            stmt.bindString(3, ChannelName);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(4, ImageUrl);
        }
 
        Integer ChannelType = entity.getChannelType();
        if (ChannelType != null) {
            stmt.bindLong(5, ChannelType);
        }
 
        Integer OnlineState = entity.getOnlineState();
        if (OnlineState != null) {
            stmt.bindLong(6, OnlineState);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(7, UserId);
        }
 
        Integer orderId = entity.getOrderId();
        if (orderId != null) {
            stmt.bindLong(8, orderId);
        }
 
        Integer selected = entity.getSelected();
        if (selected != null) {
            stmt.bindLong(9, selected);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public UserChannel readEntity(Cursor cursor, int offset) {
        UserChannel entity = new UserChannel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ChannelId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ChannelName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ImageUrl
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // ChannelType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // OnlineState
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // UserId
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // orderId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // selected
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserChannel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChannelId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImageUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setChannelType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setOnlineState(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUserId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOrderId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSelected(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(UserChannel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserChannel entity) {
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
