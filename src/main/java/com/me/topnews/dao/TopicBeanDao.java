/*
 * Maps TopicBean objects to the sixteen-column TOPIC_BEAN table under the same AbstractDao
 * contract. bindValues writes a bean's fields into an insert or update statement, and the two
 * readEntity methods rebuild or refill a bean from a cursor row. Each field's Properties ordinal
 * is at once its column position in createTable, its bind index minus one and its cursor offset,
 * so those places must move together. Null fields map to SQL NULL both ways. The Boolean fields
 * IsSelected, IsRead and IsConcern are stored as 0 or 1, while IsTopicRecommend is an Integer and
 * keeps any int value.
 */
package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.TopicBean;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table TOPIC_BEAN. */
public class TopicBeanDao extends AbstractDao<TopicBean, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name as a literal instead of reading the
     * constant.
     */
    public static final String TABLENAME = "TOPIC_BEAN";

    /**
     * Properties of entity TopicBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, key flag and column name. Ordinal 0 is
         * the only key and maps to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ThumbnailPic = new Property(1, String.class, "ThumbnailPic", false, "THUMBNAIL_PIC");
        public final static Property TopicTitle = new Property(2, String.class, "TopicTitle", false, "TOPIC_TITLE");
        public final static Property UnReadCount = new Property(3, Integer.class, "UnReadCount", false, "UN_READ_COUNT");
        public final static Property PostingCount = new Property(4, Integer.class, "PostingCount", false, "POSTING_COUNT");
        public final static Property ConcernCount = new Property(5, Integer.class, "ConcernCount", false, "CONCERN_COUNT");
        public final static Property TopicTypeDetailId = new Property(6, Integer.class, "TopicTypeDetailId", false, "TOPIC_TYPE_DETAIL_ID");
        public final static Property IsSelected = new Property(7, Boolean.class, "IsSelected", false, "IS_SELECTED");
        public final static Property IsRead = new Property(8, Boolean.class, "IsRead", false, "IS_READ");
        public final static Property SaveTime = new Property(9, Integer.class, "SaveTime", false, "SAVE_TIME");
        public final static Property UserId = new Property(10, Integer.class, "UserId", false, "USER_ID");
        /**
         * Unlike the Boolean flags, this one is typed Integer, so it is bound and read with
         * bindLong and getInt and a stored 2 reads back as 2, not as true.
         */
        public final static Property IsTopicRecommend = new Property(11, Integer.class, "IsTopicRecommend", false, "IS_TOPIC_RECOMMEND");
        public final static Property TopicType = new Property(12, Integer.class, "TopicType", false, "TOPIC_TYPE");
        public final static Property BackgroundPic = new Property(13, String.class, "BackgroundPic", false, "BACKGROUND_PIC");
        public final static Property IsConcern = new Property(14, Boolean.class, "IsConcern", false, "IS_CONCERN");
        public final static Property ConcernTime = new Property(15, Integer.class, "ConcernTime", false, "CONCERN_TIME");
    };


    public TopicBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes a DaoSession to AbstractDao along with the config.
     */
    public TopicBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The clause is empty or IF NOT EXISTS plus a space. With ifNotExists true, running
        // createTable on a database that already has the table leaves it as it is.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order must match the Properties ordinals, since bindValues and readEntity
        // address columns by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "'TOPIC_BEAN' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'THUMBNAIL_PIC' TEXT," + // 1: ThumbnailPic
                "'TOPIC_TITLE' TEXT," + // 2: TopicTitle
                "'UN_READ_COUNT' INTEGER," + // 3: UnReadCount
                "'POSTING_COUNT' INTEGER," + // 4: PostingCount
                "'CONCERN_COUNT' INTEGER," + // 5: ConcernCount
                "'TOPIC_TYPE_DETAIL_ID' INTEGER," + // 6: TopicTypeDetailId
                "'IS_SELECTED' INTEGER," + // 7: IsSelected
                "'IS_READ' INTEGER," + // 8: IsRead
                "'SAVE_TIME' INTEGER," + // 9: SaveTime
                "'USER_ID' INTEGER," + // 10: UserId
                "'IS_TOPIC_RECOMMEND' INTEGER," + // 11: IsTopicRecommend
                "'TOPIC_TYPE' INTEGER," + // 12: TopicType
                "'BACKGROUND_PIC' TEXT," + // 13: BackgroundPic
                "'IS_CONCERN' INTEGER," + // 14: IsConcern
                "'CONCERN_TIME' INTEGER);"); // 15: ConcernTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TOPIC_BEAN'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, TopicBean entity) {
        // The statement may still hold values from the previous bean. Clearing it means each null
        // field skipped below is written as NULL rather than as a stale value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions start at 1, one above each ordinal. Leaving the id unbound when it is
            // null lets SQLite choose the _id on insert.
            stmt.bindLong(1, id);
        }
 
        String ThumbnailPic = entity.getThumbnailPic();
        if (ThumbnailPic != null) {
            stmt.bindString(2, ThumbnailPic);
        }
 
        String TopicTitle = entity.getTopicTitle();
        if (TopicTitle != null) {
            stmt.bindString(3, TopicTitle);
        }
 
        Integer UnReadCount = entity.getUnReadCount();
        if (UnReadCount != null) {
            stmt.bindLong(4, UnReadCount);
        }
 
        Integer PostingCount = entity.getPostingCount();
        if (PostingCount != null) {
            stmt.bindLong(5, PostingCount);
        }
 
        Integer ConcernCount = entity.getConcernCount();
        if (ConcernCount != null) {
            stmt.bindLong(6, ConcernCount);
        }
 
        Integer TopicTypeDetailId = entity.getTopicTypeDetailId();
        if (TopicTypeDetailId != null) {
            stmt.bindLong(7, TopicTypeDetailId);
        }
 
        Boolean IsSelected = entity.getIsSelected();
        if (IsSelected != null) {
            // IsSelected is bound at 8, above its ordinal 7. Booleans become 1 or 0.
            stmt.bindLong(8, IsSelected ? 1l: 0l);
        }
 
        Boolean IsRead = entity.getIsRead();
        if (IsRead != null) {
            stmt.bindLong(9, IsRead ? 1l: 0l);
        }
 
        Integer SaveTime = entity.getSaveTime();
        if (SaveTime != null) {
            stmt.bindLong(10, SaveTime);
        }
 
        Integer UserId = entity.getUserId();
        if (UserId != null) {
            stmt.bindLong(11, UserId);
        }
 
        Integer IsTopicRecommend = entity.getIsTopicRecommend();
        if (IsTopicRecommend != null) {
            stmt.bindLong(12, IsTopicRecommend);
        }
 
        Integer TopicType = entity.getTopicType();
        if (TopicType != null) {
            stmt.bindLong(13, TopicType);
        }
 
        String BackgroundPic = entity.getBackgroundPic();
        if (BackgroundPic != null) {
            stmt.bindString(14, BackgroundPic);
        }
 
        Boolean IsConcern = entity.getIsConcern();
        if (IsConcern != null) {
            // IsConcern sits at ordinal 14 and binds at 15; its Boolean is written as 1 or 0 like
            // the other flags.
            stmt.bindLong(15, IsConcern ? 1l: 0l);
        }
 
        Integer ConcernTime = entity.getConcernTime();
        if (ConcernTime != null) {
            // Position 16 is the last column; adding a column means extending createTable,
            // Properties, this method and both readers.
            stmt.bindLong(16, ConcernTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the table's block in the row; a NULL gives a null key,
        // not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TopicBean readEntity(Cursor cursor, int offset) {
        // Columns are read from offset, the start of this table's block in the cursor row. For
        // example, with offset 2, TopicTitle comes from column 4. Each value is checked with
        // isNull, so a NULL column gives a null field.
        TopicBean entity = new TopicBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ThumbnailPic
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TopicTitle
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // UnReadCount
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // PostingCount
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // ConcernCount
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // TopicTypeDetailId
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // IsSelected
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // IsRead
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // SaveTime
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // UserId
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // IsTopicRecommend
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // TopicType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // BackgroundPic
            cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0, // IsConcern
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15) // ConcernTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TopicBean entity, int offset) {
        // Refills an existing bean in place, field by field, and sets null where the column is
        // NULL, so no earlier value is kept.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setThumbnailPic(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTopicTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnReadCount(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setPostingCount(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setConcernCount(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setTopicTypeDetailId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIsSelected(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIsRead(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setSaveTime(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUserId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setIsTopicRecommend(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setTopicType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setBackgroundPic(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsConcern(cursor.isNull(offset + 14) ? null : cursor.getShort(offset + 14) != 0);
        entity.setConcernTime(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TopicBean entity, long rowId) {
        // rowId equals the new row's _id because _id is an INTEGER PRIMARY KEY. Storing it on the
        // bean is what lets later updates and deletes of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TopicBean entity) {
        // A null bean and a bean with a null id both give a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true for every bean.
        return true;
    }
    
}
