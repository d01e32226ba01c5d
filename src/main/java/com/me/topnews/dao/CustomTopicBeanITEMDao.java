package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.topic.CustomTopicBeanITEM;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table CUSTOM_TOPIC_BEAN_ITEM: one column per argument of the full CustomTopicBeanITEM constructor, in its order. */
public class CustomTopicBeanITEMDao extends AbstractDao<CustomTopicBeanITEM, Long> {

    public static final String TABLENAME = "CUSTOM_TOPIC_BEAN_ITEM";

    /**
     * Properties of entity CustomTopicBeanITEM.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ITEM = new Property(1, Integer.class, "ITEM", false, "ITEM");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
        public final static Property TopicTitle = new Property(4, String.class, "TopicTitle", false, "TOPIC_TITLE");
        public final static Property ThumbnailPic = new Property(5, String.class, "ThumbnailPic", false, "THUMBNAIL_PIC");
        public final static Property ConcernCount = new Property(6, Integer.class, "ConcernCount", false, "CONCERN_COUNT");
        public final static Property PostingCount = new Property(7, Integer.class, "PostingCount", false, "POSTING_COUNT");
        public final static Property UnReadCount = new Property(8, Integer.class, "UnReadCount", false, "UN_READ_COUNT");
        public final static Property TopicTypeDetailId = new Property(9, Integer.class, "TopicTypeDetailId", false, "TOPIC_TYPE_DETAIL_ID");
        public final static Property BeanType = new Property(10, Integer.class, "BeanType", false, "BEAN_TYPE");
        public final static Property DataNumber = new Property(11, Integer.class, "DataNumber", false, "DATA_NUMBER");
    };

    public CustomTopicBeanITEMDao(DaoConfig config) {
        super(config);
    }

    public CustomTopicBeanITEMDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'CUSTOM_TOPIC_BEAN_ITEM' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'ITEM' INTEGER," + // 1: ITEM
                "'TYPE' INTEGER," + // 2: type
                "'TEXT' TEXT," + // 3: text
                "'TOPIC_TITLE' TEXT," + // 4: TopicTitle
                "'THUMBNAIL_PIC' TEXT," + // 5: ThumbnailPic
                "'CONCERN_COUNT' INTEGER," + // 6: ConcernCount
                "'POSTING_COUNT' INTEGER," + // 7: PostingCount
                "'UN_READ_COUNT' INTEGER," + // 8: UnReadCount
                "'TOPIC_TYPE_DETAIL_ID' INTEGER," + // 9: TopicTypeDetailId
                "'BEAN_TYPE' INTEGER," + // 10: BeanType
                "'DATA_NUMBER' INTEGER);"); // 11: DataNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'CUSTOM_TOPIC_BEAN_ITEM'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CustomTopicBeanITEM entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer ITEM = entity.getITEM();
        if (ITEM != null) {
            stmt.bindLong(2, ITEM);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
 
        String TopicTitle = entity.getTopicTitle();
        if (TopicTitle != null) {
            stmt.bindString(5, TopicTitle);
        }
 
        String ThumbnailPic = entity.getThumbnailPic();
        if (ThumbnailPic != null) {
            stmt.bindString(6, ThumbnailPic);
        }
 
        Integer ConcernCount = entity.getConcernCount();
        if (ConcernCount != null) {
            stmt.bindLong(7, ConcernCount);
        }
 
        Integer PostingCount = entity.getPostingCount();
        if (PostingCount != null) {
            stmt.bindLong(8, PostingCount);
        }
 
        Integer UnReadCount = entity.getUnReadCount();
        if (UnReadCount != null) {
            stmt.bindLong(9, UnReadCount);
        }
 
        Integer TopicTypeDetailId = entity.getTopicTypeDetailId();
        if (TopicTypeDetailId != null) {
            stmt.bindLong(10, TopicTypeDetailId);
        }
 
        Integer BeanType = entity.getBeanType();
        if (BeanType != null) {
            stmt.bindLong(11, BeanType);
        }
 
        Integer DataNumber = entity.getDataNumber();
        if (DataNumber != null) {
            stmt.bindLong(12, DataNumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CustomTopicBeanITEM readEntity(Cursor cursor, int offset) {
        CustomTopicBeanITEM entity = new CustomTopicBeanITEM( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // ITEM
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // TopicTitle
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ThumbnailPic
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // ConcernCount
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // PostingCount
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // UnReadCount
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // TopicTypeDetailId
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // BeanType
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11) // DataNumber
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CustomTopicBeanITEM entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setITEM(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTopicTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setThumbnailPic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setConcernCount(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setPostingCount(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setUnReadCount(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setTopicTypeDetailId(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setBeanType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDataNumber(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
     }

    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(CustomTopicBeanITEM entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(CustomTopicBeanITEM entity) {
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
