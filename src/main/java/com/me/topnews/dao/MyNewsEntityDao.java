package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.MyNewsEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table MY_NEWS_ENTITY: one column per argument of the full MyNewsEntity constructor, in its order. */
public class MyNewsEntityDao extends AbstractDao<MyNewsEntity, Long> {

    public static final String TABLENAME = "MY_NEWS_ENTITY";

    /**
     * Properties of entity MyNewsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property My_user_id = new Property(1, String.class, "my_user_id", false, "MY_USER_ID");
        public final static Property ChannelName = new Property(2, String.class, "ChannelName", false, "CHANNEL_NAME");
        public final static Property ChannelId = new Property(3, String.class, "ChannelId", false, "CHANNEL_ID");
        public final static Property NewsId = new Property(4, int.class, "NewsId", false, "NEWS_ID");
        public final static Property PushCount = new Property(5, Integer.class, "PushCount", false, "PUSH_COUNT");
        public final static Property NewsContent = new Property(6, String.class, "NewsContent", false, "NEWS_CONTENT");
        public final static Property Status = new Property(7, Integer.class, "Status", false, "STATUS");
        public final static Property NewsTitle = new Property(8, String.class, "NewsTitle", false, "NEWS_TITLE");
        public final static Property PublishTime = new Property(9, String.class, "PublishTime", false, "PUBLISH_TIME");
        public final static Property NewsType = new Property(10, String.class, "NewsType", false, "NEWS_TYPE");
        public final static Property Pic1 = new Property(11, String.class, "Pic1", false, "PIC1");
        public final static Property Pic2 = new Property(12, String.class, "Pic2", false, "PIC2");
        public final static Property Pic3 = new Property(13, String.class, "Pic3", false, "PIC3");
        public final static Property IsLargePic = new Property(14, boolean.class, "IsLargePic", false, "IS_LARGE_PIC");
        public final static Property CommentCount = new Property(15, int.class, "CommentCount", false, "COMMENT_COUNT");
        public final static Property Comment = new Property(16, String.class, "Comment", false, "COMMENT");
        public final static Property CommentUserName = new Property(17, String.class, "CommentUserName", false, "COMMENT_USER_NAME");
        public final static Property Local = new Property(18, String.class, "Local", false, "LOCAL");
        public final static Property NewsSource = new Property(19, String.class, "NewsSource", false, "NEWS_SOURCE");
        public final static Property NewsUrl = new Property(20, String.class, "NewsUrl", false, "NEWS_URL");
        public final static Property IsRead = new Property(21, boolean.class, "IsRead", false, "IS_READ");
        public final static Property ReadCount = new Property(22, Integer.class, "ReadCount", false, "READ_COUNT");
        public final static Property KeyWord = new Property(23, String.class, "KeyWord", false, "KEY_WORD");
        public final static Property UpCount = new Property(24, Integer.class, "UpCount", false, "UP_COUNT");
        public final static Property DismissedReason = new Property(25, String.class, "DismissedReason", false, "DISMISSED_REASON");
        public final static Property DismissedTime = new Property(26, String.class, "DismissedTime", false, "DISMISSED_TIME");
        public final static Property DownCount = new Property(27, Integer.class, "DownCount", false, "DOWN_COUNT");
    };

    public MyNewsEntityDao(DaoConfig config) {
        super(config);
    }

    public MyNewsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'MY_NEWS_ENTITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'MY_USER_ID' TEXT," + // 1: my_user_id
                "'CHANNEL_NAME' TEXT," + // 2: ChannelName
                "'CHANNEL_ID' TEXT," + // 3: ChannelId
                "'NEWS_ID' INTEGER NOT NULL," + // 4: NewsId
                "'PUSH_COUNT' INTEGER," + // 5: PushCount
                "'NEWS_CONTENT' TEXT," + // 6: NewsContent
                "'STATUS' INTEGER," + // 7: Status
                "'NEWS_TITLE' TEXT," + // 8: NewsTitle
                "'PUBLISH_TIME' TEXT," + // 9: PublishTime
                "'NEWS_TYPE' TEXT," + // 10: NewsType
                "'PIC1' TEXT," + // 11: Pic1
                "'PIC2' TEXT," + // 12: Pic2
                "'PIC3' TEXT," + // 13: Pic3
                "'IS_LARGE_PIC' INTEGER NOT NULL," + // 14: IsLargePic
                "'COMMENT_COUNT' INTEGER NOT NULL," + // 15: CommentCount
                "'COMMENT' TEXT," + // 16: Comment
                "'COMMENT_USER_NAME' TEXT," + // 17: CommentUserName
                "'LOCAL' TEXT," + // 18: Local
                "'NEWS_SOURCE' TEXT," + // 19: NewsSource
                "'NEWS_URL' TEXT," + // 20: NewsUrl
                "'IS_READ' INTEGER NOT NULL," + // 21: IsRead
                "'READ_COUNT' INTEGER," + // 22: ReadCount
                "'KEY_WORD' TEXT," + // 23: KeyWord
                "'UP_COUNT' INTEGER," + // 24: UpCount
                "'DISMISSED_REASON' TEXT," + // 25: DismissedReason
                "'DISMISSED_TIME' TEXT," + // 26: DismissedTime
                "'DOWN_COUNT' INTEGER);"); // 27: DownCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'MY_NEWS_ENTITY'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, MyNewsEntity entity) {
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
 
        String ChannelId = entity.getChannelId();
        if (ChannelId != null) {
            stmt.bindString(4, ChannelId);
        }
        stmt.bindLong(5, entity.getNewsId());
 
        Integer PushCount = entity.getPushCount();
        if (PushCount != null) {
            stmt.bindLong(6, PushCount);
        }
 
        String NewsContent = entity.getNewsContent();
        if (NewsContent != null) {
            stmt.bindString(7, NewsContent);
        }
 
        Integer Status = entity.getStatus();
        if (Status != null) {
            stmt.bindLong(8, Status);
        }
 
        String NewsTitle = entity.getNewsTitle();
        if (NewsTitle != null) {
            stmt.bindString(9, NewsTitle);
        }
 
        String PublishTime = entity.getPublishTime();
        if (PublishTime != null) {
            stmt.bindString(10, PublishTime);
        }
 
        String NewsType = entity.getNewsType();
        if (NewsType != null) {
            stmt.bindString(11, NewsType);
        }
 
        String Pic1 = entity.getPic1();
        if (Pic1 != null) {
            stmt.bindString(12, Pic1);
        }
 
        String Pic2 = entity.getPic2();
        if (Pic2 != null) {
            stmt.bindString(13, Pic2);
        }
 
        String Pic3 = entity.getPic3();
        if (Pic3 != null) {
            stmt.bindString(14, Pic3);
        }
        stmt.bindLong(15, entity.getIsLargePic() ? 1l: 0l);
        stmt.bindLong(16, entity.getCommentCount());
 
        String Comment = entity.getComment();
        if (Comment != null) {
            stmt.bindString(17, Comment);
        }
 
        String CommentUserName = entity.getCommentUserName();
        if (CommentUserName != null) {
            stmt.bindString(18, CommentUserName);
        }
 
        String Local = entity.getLocal();
        if (Local != null) {
            stmt.bindString(19, Local);
        }
 
        String NewsSource = entity.getNewsSource();
        if (NewsSource != null) {
            stmt.bindString(20, NewsSource);
        }
 
        String NewsUrl = entity.getNewsUrl();
        if (NewsUrl != null) {
            stmt.bindString(21, NewsUrl);
        }
        stmt.bindLong(22, entity.getIsRead() ? 1l: 0l);
 
        Integer ReadCount = entity.getReadCount();
        if (ReadCount != null) {
            stmt.bindLong(23, ReadCount);
        }
 
        String KeyWord = entity.getKeyWord();
        if (KeyWord != null) {
            stmt.bindString(24, KeyWord);
        }
 
        Integer UpCount = entity.getUpCount();
        if (UpCount != null) {
            stmt.bindLong(25, UpCount);
        }
 
        String DismissedReason = entity.getDismissedReason();
        if (DismissedReason != null) {
            stmt.bindString(26, DismissedReason);
        }
 
        String DismissedTime = entity.getDismissedTime();
        if (DismissedTime != null) {
            stmt.bindString(27, DismissedTime);
        }
 
        Integer DownCount = entity.getDownCount();
        if (DownCount != null) {
            stmt.bindLong(28, DownCount);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public MyNewsEntity readEntity(Cursor cursor, int offset) {
        MyNewsEntity entity = new MyNewsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // my_user_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ChannelName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ChannelId
            cursor.getInt(offset + 4), // NewsId
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // PushCount
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // NewsContent
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // Status
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // NewsTitle
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PublishTime
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // NewsType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Pic1
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Pic2
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Pic3
            cursor.getShort(offset + 14) != 0, // IsLargePic
            cursor.getInt(offset + 15), // CommentCount
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // Comment
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // CommentUserName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Local
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // NewsSource
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // NewsUrl
            cursor.getShort(offset + 21) != 0, // IsRead
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // ReadCount
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // KeyWord
            cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24), // UpCount
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // DismissedReason
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // DismissedTime
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27) // DownCount
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MyNewsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMy_user_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChannelName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setChannelId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNewsId(cursor.getInt(offset + 4));
        entity.setPushCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setNewsContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setStatus(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setNewsTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPublishTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNewsType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPic1(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPic2(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPic3(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsLargePic(cursor.getShort(offset + 14) != 0);
        entity.setCommentCount(cursor.getInt(offset + 15));
        entity.setComment(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCommentUserName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLocal(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setNewsSource(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setNewsUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setIsRead(cursor.getShort(offset + 21) != 0);
        entity.setReadCount(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setKeyWord(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setUpCount(cursor.isNull(offset + 24) ? null : cursor.getInt(offset + 24));
        entity.setDismissedReason(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setDismissedTime(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setDownCount(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(MyNewsEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(MyNewsEntity entity) {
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
