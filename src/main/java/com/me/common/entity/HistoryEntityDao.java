package com.me.common.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HISTORY_ENTITY".
 */
public class HistoryEntityDao extends AbstractDao<HistoryEntity, Long> {

    public static final String TABLENAME = "HISTORY_ENTITY";

    /**
     * Properties of entity HistoryEntity.
     * Ordinals follow the column order of createTable, the cursor offsets of readEntity and the bind
     * indexes (ordinal + 1).
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property My_user_id = new Property(1, String.class, "my_user_id", false, "MY_USER_ID");
        public final static Property ChannelName = new Property(2, String.class, "ChannelName", false, "CHANNEL_NAME");
        public final static Property NewsId = new Property(3, int.class, "NewsId", false, "NEWS_ID");
        public final static Property NewsContent = new Property(4, String.class, "NewsContent", false, "NEWS_CONTENT");
        public final static Property NewsTitle = new Property(5, String.class, "NewsTitle", false, "NEWS_TITLE");
        public final static Property PublishTime = new Property(6, String.class, "PublishTime", false, "PUBLISH_TIME");
        public final static Property Pic1 = new Property(7, String.class, "Pic1", false, "PIC1");
        public final static Property CommentCount = new Property(8, int.class, "CommentCount", false, "COMMENT_COUNT");
        public final static Property VideoTime = new Property(9, Integer.class, "VideoTime", false, "VIDEO_TIME");
        public final static Property IsSelected = new Property(10, boolean.class, "isSelected", false, "IS_SELECTED");
        public final static Property Type = new Property(11, Integer.class, "Type", false, "TYPE");
        public final static Property Time = new Property(12, long.class, "time", false, "TIME");
    }

    private DaoSession daoSession;

    public HistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public HistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"MY_USER_ID\" TEXT," + // 1: my_user_id
                "\"CHANNEL_NAME\" TEXT," + // 2: ChannelName
                "\"NEWS_ID\" INTEGER NOT NULL," + // 3: NewsId
                "\"NEWS_CONTENT\" TEXT," + // 4: NewsContent
                "\"NEWS_TITLE\" TEXT," + // 5: NewsTitle
                "\"PUBLISH_TIME\" TEXT," + // 6: PublishTime
                "\"PIC1\" TEXT," + // 7: Pic1
                "\"COMMENT_COUNT\" INTEGER NOT NULL," + // 8: CommentCount
                "\"VIDEO_TIME\" INTEGER," + // 9: VideoTime
                "\"IS_SELECTED\" INTEGER NOT NULL," + // 10: isSelected
                "\"TYPE\" INTEGER," + // 11: Type
                "\"TIME\" INTEGER NOT NULL);"); // 12: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoryEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String my_user_id = entity.getMy_user_id();
        if (my_user_id != null) {
            stmt.bindString(2, my_user_id);
        }

        String ChannelName = entity.getChannelName();
        if (ChannelName != null) {
            stmt.bindString(3, ChannelName);
        }

        stmt.bindLong(4, entity.getNewsId());

        String NewsContent = entity.getNewsContent();
        if (NewsContent != null) {
            stmt.bindString(5, NewsContent);
        }

        String NewsTitle = entity.getNewsTitle();
        if (NewsTitle != null) {
            stmt.bindString(6, NewsTitle);
        }

        String PublishTime = entity.getPublishTime();
        if (PublishTime != null) {
            stmt.bindString(7, PublishTime);
        }

        String Pic1 = entity.getPic1();
        if (Pic1 != null) {
            stmt.bindString(8, Pic1);
        }

        stmt.bindLong(9, entity.getCommentCount());

        Integer VideoTime = entity.getVideoTime();
        if (VideoTime != null) {
            stmt.bindLong(10, VideoTime);
        }

        stmt.bindLong(11, entity.getIsSelected() ? 1L : 0L);

        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(12, Type);
        }

        stmt.bindLong(13, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoryEntity entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String my_user_id = entity.getMy_user_id();
        if (my_user_id != null) {
            stmt.bindString(2, my_user_id);
        }

        String ChannelName = entity.getChannelName();
        if (ChannelName != null) {
            stmt.bindString(3, ChannelName);
        }

        stmt.bindLong(4, entity.getNewsId());

        String NewsContent = entity.getNewsContent();
        if (NewsContent != null) {
            stmt.bindString(5, NewsContent);
        }

        String NewsTitle = entity.getNewsTitle();
        if (NewsTitle != null) {
            stmt.bindString(6, NewsTitle);
        }

        String PublishTime = entity.getPublishTime();
        if (PublishTime != null) {
            stmt.bindString(7, PublishTime);
        }

        String Pic1 = entity.getPic1();
        if (Pic1 != null) {
            stmt.bindString(8, Pic1);
        }

        stmt.bindLong(9, entity.getCommentCount());

        Integer VideoTime = entity.getVideoTime();
        if (VideoTime != null) {
            stmt.bindLong(10, VideoTime);
        }

        stmt.bindLong(11, entity.getIsSelected() ? 1L : 0L);

        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(12, Type);
        }

        stmt.bindLong(13, entity.getTime());
    }

    @Override
    protected final void attachEntity(HistoryEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HistoryEntity readEntity(Cursor cursor, int offset) {
        HistoryEntity entity = new HistoryEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HistoryEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMy_user_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNewsId(cursor.getInt(offset + 3));
        entity.setNewsContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNewsTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPublishTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPic1(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCommentCount(cursor.getInt(offset + 8));
        entity.setVideoTime(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIsSelected(cursor.getShort(offset + 10) != 0);
        entity.setType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setTime(cursor.getLong(offset + 12));
     }

    @Override
    protected final Long updateKeyAfterInsert(HistoryEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HistoryEntity entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HistoryEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
