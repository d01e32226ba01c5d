package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.FavoriteEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table FAVORITE_ENTITY: one column per argument of the full FavoriteEntity constructor, in its order. */
public class FavoriteEntityDao extends AbstractDao<FavoriteEntity, Long> {

    public static final String TABLENAME = "FAVORITE_ENTITY";

    /**
     * Properties of entity FavoriteEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property My_user_id = new Property(1, String.class, "my_user_id", false, "MY_USER_ID");
        public final static Property ChannelName = new Property(2, String.class, "ChannelName", false, "CHANNEL_NAME");
        public final static Property NewsId = new Property(3, int.class, "NewsId", false, "NEWS_ID");
        public final static Property PushCount = new Property(4, Integer.class, "PushCount", false, "PUSH_COUNT");
        public final static Property NewsContent = new Property(5, String.class, "NewsContent", false, "NEWS_CONTENT");
        public final static Property Status = new Property(6, Integer.class, "Status", false, "STATUS");
        public final static Property NewsTitle = new Property(7, String.class, "NewsTitle", false, "NEWS_TITLE");
        public final static Property PublishTime = new Property(8, String.class, "PublishTime", false, "PUBLISH_TIME");
        public final static Property Pic1 = new Property(9, String.class, "Pic1", false, "PIC1");
        public final static Property Pic2 = new Property(10, String.class, "Pic2", false, "PIC2");
        public final static Property Pic3 = new Property(11, String.class, "Pic3", false, "PIC3");
        public final static Property IsLargePic = new Property(12, boolean.class, "IsLargePic", false, "IS_LARGE_PIC");
        public final static Property CommentCount = new Property(13, int.class, "CommentCount", false, "COMMENT_COUNT");
        public final static Property Comment = new Property(14, String.class, "Comment", false, "COMMENT");
        public final static Property CommentUserName = new Property(15, String.class, "CommentUserName", false, "COMMENT_USER_NAME");
        public final static Property Local = new Property(16, String.class, "Local", false, "LOCAL");
        public final static Property NewsSource = new Property(17, String.class, "NewsSource", false, "NEWS_SOURCE");
        public final static Property NewsUrl = new Property(18, String.class, "NewsUrl", false, "NEWS_URL");
        public final static Property ReadCount = new Property(19, Integer.class, "ReadCount", false, "READ_COUNT");
        public final static Property KeyWord = new Property(20, String.class, "KeyWord", false, "KEY_WORD");
        public final static Property Type = new Property(21, Integer.class, "Type", false, "TYPE");
        public final static Property IsUp = new Property(22, boolean.class, "IsUp", false, "IS_UP");
        public final static Property IsDown = new Property(23, boolean.class, "IsDown", false, "IS_DOWN");
        public final static Property IsRead = new Property(24, boolean.class, "IsRead", false, "IS_READ");
        public final static Property UpCount = new Property(25, Integer.class, "UpCount", false, "UP_COUNT");
        public final static Property DownCount = new Property(26, Integer.class, "DownCount", false, "DOWN_COUNT");
    };

    public FavoriteEntityDao(DaoConfig config) {
        super(config);
    }

    public FavoriteEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'FAVORITE_ENTITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'MY_USER_ID' TEXT," + // 1: my_user_id
                "'CHANNEL_NAME' TEXT," + // 2: ChannelName
                "'NEWS_ID' INTEGER NOT NULL," + // 3: NewsId
                "'PUSH_COUNT' INTEGER," + // 4: PushCount
                "'NEWS_CONTENT' TEXT," + // 5: NewsContent
                "'STATUS' INTEGER," + // 6: Status
                "'NEWS_TITLE' TEXT," + // 7: NewsTitle
                "'PUBLISH_TIME' TEXT," + // 8: PublishTime
                "'PIC1' TEXT," + // 9: Pic1
                "'PIC2' TEXT," + // 10: Pic2
                "'PIC3' TEXT," + // 11: Pic3
                "'IS_LARGE_PIC' INTEGER NOT NULL," + // 12: IsLargePic
                "'COMMENT_COUNT' INTEGER NOT NULL," + // 13: CommentCount
                "'COMMENT' TEXT," + // 14: Comment
                "'COMMENT_USER_NAME' TEXT," + // 15: CommentUserName
                "'LOCAL' TEXT," + // 16: Local
                "'NEWS_SOURCE' TEXT," + // 17: NewsSource
                "'NEWS_URL' TEXT," + // 18: NewsUrl
                "'READ_COUNT' INTEGER," + // 19: ReadCount
                "'KEY_WORD' TEXT," + // 20: KeyWord
                "'TYPE' INTEGER," + // 21: Type
                "'IS_UP' INTEGER NOT NULL," + // 22: IsUp
                "'IS_DOWN' INTEGER NOT NULL," + // 23: IsDown
                "'IS_READ' INTEGER NOT NULL," + // 24: IsRead
                "'UP_COUNT' INTEGER," + // 25: UpCount
                "'DOWN_COUNT' INTEGER);"); // 26: DownCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FAVORITE_ENTITY'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, FavoriteEntity entity) {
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
 
        Integer PushCount = entity.getPushCount();
        if (PushCount != null) {
            stmt.bindLong(5, PushCount);
        }
 
        String NewsContent = entity.getNewsContent();
        if (NewsContent != null) {
            stmt.bindString(6, NewsContent);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(7, Status);
        }
 
        String NewsTitle = entity.getNewsTitle();
        if (NewsTitle != null) {
            stmt.bindString(8, NewsTitle);
        }
 
        String PublishTime = entity.getPublishTime();
        if (PublishTime != null) {
            stmt.bindString(9, PublishTime);
        }
 
        String Pic1 = entity.getPic1();
        if (Pic1 != null) {
            stmt.bindString(10, Pic1);
        }
 
        String Pic2 = entity.getPic2();
        if (Pic2 != null) {
            stmt.bindString(11, Pic2);
        }
 
        String Pic3 = entity.getPic3();
        if (Pic3 != null) {
            stmt.bindString(12, Pic3);
        }
        stmt.bindLong(13, entity.getIsLargePic() ? 1l: 0l);
        stmt.bindLong(14, entity.getCommentCount());
 
        String Comment = entity.getComment();
        if (Comment != null) {
            stmt.bindString(15, Comment);
        }
 
        String CommentUserName = entity.getCommentUserName();
        if (CommentUserName != null) {
            stmt.bindString(16, CommentUserName);
        }
 
        String Local = entity.getLocal();
        if (Local != null) {
            stmt.bindString(17, Local);
        }
 
        String NewsSource = entity.getNewsSource();
        if (NewsSource != null) {
            stmt.bindString(18, NewsSource);
        }
 
        String NewsUrl = entity.getNewsUrl();
        if (NewsUrl != null) {
            stmt.bindString(19, NewsUrl);
        }
 
        Integer ReadCount = entity.getReadCount();
        if (ReadCount != null) {
            stmt.bindLong(20, ReadCount);
        }
 
        String KeyWord = entity.getKeyWord();
        if (KeyWord != null) {
            stmt.bindString(21, KeyWord);
        }
 
        Integer Type = entity.getType();
        if (Type != null) {
            stmt.bindLong(22, Type);
        }
        stmt.bindLong(23, entity.getIsUp() ? 1l: 0l);
        stmt.bindLong(24, entity.getIsDown() ? 1l: 0l);
        stmt.bindLong(25, entity.getIsRead() ? 1l: 0l);
 
        Integer UpCount = entity.getUpCount();
        if (UpCount != null) {
            stmt.bindLong(26, UpCount);
        }
 
        Integer DownCount = entity.getDownCount();
        if (DownCount != null) {
            stmt.bindLong(27, DownCount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public FavoriteEntity readEntity(Cursor cursor, int offset) {
        FavoriteEntity entity = new FavoriteEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // my_user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ChannelName
            cursor.getInt(offset + 3), // NewsId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // PushCount
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // NewsContent
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // Status
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // NewsTitle
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // PublishTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Pic1
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Pic2
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Pic3
            cursor.getShort(offset + 12) != 0, // IsLargePic
            cursor.getInt(offset + 13), // CommentCount
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Comment
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // CommentUserName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Local
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // NewsSource
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // NewsUrl
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // ReadCount
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // KeyWord
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // Type
            cursor.getShort(offset + 22) != 0, // IsUp
            cursor.getShort(offset + 23) != 0, // IsDown
            cursor.getShort(offset + 24) != 0, // IsRead
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // UpCount
            cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26) // DownCount
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FavoriteEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMy_user_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNewsId(cursor.getInt(offset + 3));
        entity.setPushCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setNewsContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setNewsTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPublishTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPic1(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPic2(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPic3(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsLargePic(cursor.getShort(offset + 12) != 0);
        entity.setCommentCount(cursor.getInt(offset + 13));
        entity.setComment(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCommentUserName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLocal(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setNewsSource(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setNewsUrl(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReadCount(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setKeyWord(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setType(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setIsUp(cursor.getShort(offset + 22) != 0);
        entity.setIsDown(cursor.getShort(offset + 23) != 0);
        entity.setIsRead(cursor.getShort(offset + 24) != 0);
        entity.setUpCount(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setDownCount(cursor.isNull(offset + 26) ? null : cursor.getInt(offset + 26));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FavoriteEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FavoriteEntity entity) {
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
