package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.HumorEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table HUMOR_ENTITY: one column per argument of the full HumorEntity constructor, in its order. */
public class HumorEntityDao extends AbstractDao<HumorEntity, Long> {

    public static final String TABLENAME = "HUMOR_ENTITY";

    /**
     * Properties of entity HumorEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property JokesListId = new Property(1, Integer.class, "JokesListId", false, "JOKES_LIST_ID");
        public final static Property My_user_id = new Property(2, Integer.class, "my_user_id", false, "MY_USER_ID");
        public final static Property SaveTime = new Property(3, Integer.class, "SaveTime", false, "SAVE_TIME");
        public final static Property Title = new Property(4, String.class, "Title", false, "TITLE");
        public final static Property Content = new Property(5, String.class, "Content", false, "CONTENT");
        public final static Property ShareUrl = new Property(6, String.class, "ShareUrl", false, "SHARE_URL");
        public final static Property UpCount = new Property(7, Integer.class, "UpCount", false, "UP_COUNT");
        public final static Property DownCount = new Property(8, Integer.class, "DownCount", false, "DOWN_COUNT");
        public final static Property CommentCount = new Property(9, Integer.class, "CommentCount", false, "COMMENT_COUNT");
        public final static Property IsRead = new Property(10, Boolean.class, "IsRead", false, "IS_READ");
        public final static Property IsUp = new Property(11, Boolean.class, "IsUp", false, "IS_UP");
        public final static Property IsDown = new Property(12, Boolean.class, "IsDown", false, "IS_DOWN");
        public final static Property IsCollected = new Property(13, Boolean.class, "IsCollected", false, "IS_COLLECTED");
        public final static Property Extra = new Property(14, String.class, "Extra", false, "EXTRA");
    };

    public HumorEntityDao(DaoConfig config) {
        super(config);
    }

    public HumorEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'HUMOR_ENTITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'JOKES_LIST_ID' INTEGER," + // 1: JokesListId
                "'MY_USER_ID' INTEGER," + // 2: my_user_id
                "'SAVE_TIME' INTEGER," + // 3: SaveTime
                "'TITLE' TEXT," + // 4: Title
                "'CONTENT' TEXT," + // 5: Content
                "'SHARE_URL' TEXT," + // 6: ShareUrl
                "'UP_COUNT' INTEGER," + // 7: UpCount
                "'DOWN_COUNT' INTEGER," + // 8: DownCount
                "'COMMENT_COUNT' INTEGER," + // 9: CommentCount
                "'IS_READ' INTEGER," + // 10: IsRead
                "'IS_UP' INTEGER," + // 11: IsUp
                "'IS_DOWN' INTEGER," + // 12: IsDown
                "'IS_COLLECTED' INTEGER," + // 13: IsCollected
                "'EXTRA' TEXT);"); // 14: Extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HUMOR_ENTITY'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HumorEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer JokesListId = entity.getJokesListId();
        if (JokesListId != null) {
            stmt.bindLong(2, JokesListId);
        }
 
        Integer my_user_id = entity.getMy_user_id();
        if (my_user_id != null) {
            stmt.bindLong(3, my_user_id);
        }
 
        Integer SaveTime = entity.getSaveTime();
        if (SaveTime != null) {
            stmt.bindLong(4, SaveTime);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(5, Title);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(6, Content);
        }
 
        String ShareUrl = entity.getShareUrl();
        if (ShareUrl != null) {
            stmt.bindString(7, ShareUrl);
        }
 
        Integer UpCount = entity.getUpCount();
        if (UpCount != null) {
            stmt.bindLong(8, UpCount);
        }
 
        Integer DownCount = entity.getDownCount();
        if (DownCount != null) {
            stmt.bindLong(9, DownCount);
        }
 
        Integer CommentCount = entity.getCommentCount();
        if (CommentCount != null) {
            stmt.bindLong(10, CommentCount);
        }
 
        Boolean IsRead = entity.getIsRead();
        if (IsRead != null) {
            stmt.bindLong(11, IsRead ? 1l: 0l);
        }
 
        Boolean IsUp = entity.getIsUp();
        if (IsUp != null) {
            stmt.bindLong(12, IsUp ? 1l: 0l);
        }
 
        Boolean IsDown = entity.getIsDown();
        if (IsDown != null) {
            stmt.bindLong(13, IsDown ? 1l: 0l);
        }
 
        Boolean IsCollected = entity.getIsCollected();
        if (IsCollected != null) {
            stmt.bindLong(14, IsCollected ? 1l: 0l);
        }
 
        String Extra = entity.getExtra();
        if (Extra != null) {
            stmt.bindString(15, Extra);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public HumorEntity readEntity(Cursor cursor, int offset) {
        HumorEntity entity = new HumorEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // JokesListId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // my_user_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // SaveTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ShareUrl
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // UpCount
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // DownCount
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // CommentCount
            cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0, // IsRead
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // IsUp
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // IsDown
            cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0, // IsCollected
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // Extra
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HumorEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setJokesListId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMy_user_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSaveTime(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setShareUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setDownCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setCommentCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIsRead(cursor.isNull(offset + 10) ? null : cursor.getShort(offset + 10) != 0);
        entity.setIsUp(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setIsDown(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setIsCollected(cursor.isNull(offset + 13) ? null : cursor.getShort(offset + 13) != 0);
        entity.setExtra(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HumorEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(HumorEntity entity) {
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
