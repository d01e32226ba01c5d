package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.NewsDraft;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table NEWS_DRAFT: one column per argument of the full NewsDraft constructor, in its order. */
public class NewsDraftDao extends AbstractDao<NewsDraft, Long> {

    public static final String TABLENAME = "NEWS_DRAFT";

    /**
     * Properties of entity NewsDraft.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SaveTime = new Property(1, String.class, "SaveTime", false, "SAVE_TIME");
        public final static Property UserId = new Property(2, String.class, "UserId", false, "USER_ID");
        public final static Property Img1 = new Property(3, String.class, "Img1", false, "IMG1");
        public final static Property Img2 = new Property(4, String.class, "Img2", false, "IMG2");
        public final static Property Img3 = new Property(5, String.class, "Img3", false, "IMG3");
        public final static Property Lable = new Property(6, String.class, "Lable", false, "LABLE");
        public final static Property Title = new Property(7, String.class, "Title", false, "TITLE");
        public final static Property Content = new Property(8, String.class, "Content", false, "CONTENT");
        public final static Property Channel = new Property(9, String.class, "Channel", false, "CHANNEL");
        public final static Property KeyWord1 = new Property(10, String.class, "KeyWord1", false, "KEY_WORD1");
        public final static Property KeyWord2 = new Property(11, String.class, "KeyWord2", false, "KEY_WORD2");
        public final static Property KeyWord3 = new Property(12, String.class, "KeyWord3", false, "KEY_WORD3");
        public final static Property CHannelId = new Property(13, Integer.class, "CHannelId", false, "CHANNEL_ID");
    };

    public NewsDraftDao(DaoConfig config) {
        super(config);
    }

    public NewsDraftDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'NEWS_DRAFT' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'SAVE_TIME' TEXT," + // 1: SaveTime
                "'USER_ID' TEXT," + // 2: UserId
                "'IMG1' TEXT," + // 3: Img1
                "'IMG2' TEXT," + // 4: Img2
                "'IMG3' TEXT," + // 5: Img3
                "'LABLE' TEXT," + // 6: Lable
                "'TITLE' TEXT," + // 7: Title
                "'CONTENT' TEXT," + // 8: Content
                "'CHANNEL' TEXT," + // 9: Channel
                "'KEY_WORD1' TEXT," + // 10: KeyWord1
                "'KEY_WORD2' TEXT," + // 11: KeyWord2
                "'KEY_WORD3' TEXT," + // 12: KeyWord3
                "'CHANNEL_ID' INTEGER);"); // 13: CHannelId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'NEWS_DRAFT'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NewsDraft entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String SaveTime = entity.getSaveTime();
        if (SaveTime != null) {
            stmt.bindString(2, SaveTime);
        }
 
        String UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindString(3, UserId);
        }
 
        String Img1 = entity.getImg1();
        if (Img1 != null) {
            stmt.bindString(4, Img1);
        }
 
        String Img2 = entity.getImg2();
        if (Img2 != null) {
            stmt.bindString(5, Img2);
        }
 
        String Img3 = entity.getImg3();
        if (Img3 != null) {
            stmt.bindString(6, Img3);
        }
 
        String Lable = entity.getLable();
        if (Lable != null) {
            stmt.bindString(7, Lable);
        }
 
        String Title = entity.getTitle();
        if (Title != null) {
            stmt.bindString(8, Title);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(9, Content);
        }
 
        String Channel = entity.getChannel();
        if (Channel != null) {
            stmt.bindString(10, Channel);
        }
 
        String KeyWord1 = entity.getKeyWord1();
        if (KeyWord1 != null) {
            stmt.bindString(11, KeyWord1);
        }
 
        String KeyWord2 = entity.getKeyWord2();
        if (KeyWord2 != null) {
            stmt.bindString(12, KeyWord2);
        }
 
        String KeyWord3 = entity.getKeyWord3();
        if (KeyWord3 != null) {
            stmt.bindString(13, KeyWord3);
        }
 
        Integer CHannelId = entity.getCHannelId();
        if (CHannelId != null) {
            stmt.bindLong(14, CHannelId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public NewsDraft readEntity(Cursor cursor, int offset) {
        NewsDraft entity = new NewsDraft( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SaveTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // UserId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Img1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Img2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Img3
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Lable
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Title
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Content
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Channel
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // KeyWord1
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // KeyWord2
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // KeyWord3
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13) // CHannelId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsDraft entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSaveTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImg1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImg2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImg3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLable(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setChannel(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setKeyWord1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setKeyWord2(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setKeyWord3(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCHannelId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(NewsDraft entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(NewsDraft entity) {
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
