package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.ImageNewsEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table IMAGE_NEWS_ENTITY: one column per argument of the full ImageNewsEntity constructor, in its order. */
public class ImageNewsEntityDao extends AbstractDao<ImageNewsEntity, Long> {

    public static final String TABLENAME = "IMAGE_NEWS_ENTITY";

    /**
     * Properties of entity ImageNewsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NewsId = new Property(1, Integer.class, "NewsId", false, "NEWS_ID");
        public final static Property NewsTitle = new Property(2, String.class, "NewsTitle", false, "NEWS_TITLE");
        public final static Property NewsUrl = new Property(3, String.class, "NewsUrl", false, "NEWS_URL");
        public final static Property ImageUrl = new Property(4, String.class, "ImageUrl", false, "IMAGE_URL");
        public final static Property NewsSource = new Property(5, String.class, "NewsSource", false, "NEWS_SOURCE");
        public final static Property PublishTime = new Property(6, Integer.class, "PublishTime", false, "PUBLISH_TIME");
        public final static Property UserId = new Property(7, Integer.class, "UserId", false, "USER_ID");
        public final static Property SaveTime = new Property(8, Integer.class, "SaveTime", false, "SAVE_TIME");
        public final static Property ChannelId = new Property(9, int.class, "ChannelId", false, "CHANNEL_ID");
    };

    public ImageNewsEntityDao(DaoConfig config) {
        super(config);
    }

    public ImageNewsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'IMAGE_NEWS_ENTITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'NEWS_ID' INTEGER," + // 1: NewsId
                "'NEWS_TITLE' TEXT," + // 2: NewsTitle
                "'NEWS_URL' TEXT," + // 3: NewsUrl
                "'IMAGE_URL' TEXT," + // 4: ImageUrl
                "'NEWS_SOURCE' TEXT," + // 5: NewsSource
                "'PUBLISH_TIME' INTEGER," + // 6: PublishTime
                "'USER_ID' INTEGER," + // 7: UserId
                "'SAVE_TIME' INTEGER," + // 8: SaveTime
                "'CHANNEL_ID' INTEGER NOT NULL);"); // 9: ChannelId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'IMAGE_NEWS_ENTITY'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ImageNewsEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer NewsId = entity.getNewsId();
        if (NewsId != null) {
            stmt.bindLong(2, NewsId);
        }
 
        String NewsTitle = entity.getNewsTitle();
        if (NewsTitle != null) {
            stmt.bindString(3, NewsTitle);
        }
 
        String NewsUrl = entity.getNewsUrl();
        if (NewsUrl != null) {
            stmt.bindString(4, NewsUrl);
        }
 
        String ImageUrl = entity.getImageUrl();
        if (ImageUrl != null) {
            stmt.bindString(5, ImageUrl);
        }
 
        String NewsSource = entity.getNewsSource();
        if (NewsSource != null) {
            stmt.bindString(6, NewsSource);
        }
 
        Integer PublishTime = entity.getPublishTime();
        if (PublishTime != null) {
            stmt.bindLong(7, PublishTime);
        }
 
        Integer UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindLong(8, UserId);
        }
 
        Integer SaveTime = entity.getSaveTime();
        if (SaveTime != null) {
            stmt.bindLong(9, SaveTime);
        }
        stmt.bindLong(10, entity.getChannelId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ImageNewsEntity readEntity(Cursor cursor, int offset) {
        ImageNewsEntity entity = new ImageNewsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // NewsId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // NewsTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // NewsUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ImageUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // NewsSource
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // PublishTime
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // UserId
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // SaveTime
            cursor.getInt(offset + 9) // ChannelId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ImageNewsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNewsId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNewsTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNewsUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNewsSource(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPublishTime(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setUserId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setSaveTime(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setChannelId(cursor.getInt(offset + 9));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ImageNewsEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ImageNewsEntity entity) {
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
