/*
 * Maps GalleryEntity objects to rows of the GALLERY_ENTITY SQLite table for greenDAO's
 * AbstractDao, which owns the SQL statements and calls the overrides here when it inserts, loads
 * or updates. Each field's Properties ordinal is also its column position in createTable, its bind
 * index minus one in bindValues and its cursor offset in both readEntity methods, so all of these
 * must change together when a column is added or moved. Nullable wrapper fields round-trip as SQL
 * NULL, and Boolean fields are stored as integer 0 or 1. The Long id column is the key: SQLite
 * assigns it on insert and updateKeyAfterInsert copies it back.
 */
package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.GalleryEntity;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table GALLERY_ENTITY. */
public class GalleryEntityDao extends AbstractDao<GalleryEntity, Long> {

    /**
     * createTable and dropTable spell the table name as their own literals rather than reading
     * this constant, so renaming the table means changing all three.
     */
    public static final String TABLENAME = "GALLERY_ENTITY";

    /**
     * Properties of entity GalleryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, primary-key flag and column
         * name; only this ordinal 0 entry is flagged as the key, mapped to SQLite's _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImageNewsId = new Property(1, Integer.class, "ImageNewsId", false, "IMAGE_NEWS_ID");
        public final static Property My_user_id = new Property(2, Integer.class, "my_user_id", false, "MY_USER_ID");
        public final static Property SaveTime = new Property(3, Integer.class, "SaveTime", false, "SAVE_TIME");
        public final static Property Content = new Property(4, String.class, "Content", false, "CONTENT");
        public final static Property Pic = new Property(5, String.class, "Pic", false, "PIC");
        public final static Property IsRead = new Property(6, Boolean.class, "IsRead", false, "IS_READ");
        public final static Property IsUp = new Property(7, Boolean.class, "IsUp", false, "IS_UP");
        public final static Property IsDown = new Property(8, Boolean.class, "IsDown", false, "IS_DOWN");
        /**
         * The property name IsCollected maps to the column IS_COLLECTION, so raw SQL must use the
         * column name, while QueryBuilder conditions go through this constant.
         */
        public final static Property IsCollected = new Property(9, Boolean.class, "IsCollected", false, "IS_COLLECTION");
        public final static Property UpCount = new Property(10, Integer.class, "UpCount", false, "UP_COUNT");
        public final static Property DownCount = new Property(11, Integer.class, "DownCount", false, "DOWN_COUNT");
        public final static Property CommentCount = new Property(12, Integer.class, "CommentCount", false, "COMMENT_COUNT");
        public final static Property Extra = new Property(13, String.class, "Extra", false, "EXTRA");
    };


    public GalleryEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes a DaoSession up to AbstractDao; the column mapping is the same either way.
     */
    public GalleryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the table name. With ifNotExists true the
        // statement starts CREATE TABLE IF NOT EXISTS 'GALLERY_ENTITY', and a repeat call does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Properties ordinal order. With AUTOINCREMENT, a NULL _id on insert
        // gets a fresh rowid that SQLite does not reuse after deletes.
        db.execSQL("CREATE TABLE " + constraint + "'GALLERY_ENTITY' (" + //
                "'_id' INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "'IMAGE_NEWS_ID' INTEGER," + // 1: ImageNewsId
                "'MY_USER_ID' INTEGER," + // 2: my_user_id
                "'SAVE_TIME' INTEGER," + // 3: SaveTime
                "'CONTENT' TEXT," + // 4: Content
                "'PIC' TEXT," + // 5: Pic
                "'IS_READ' INTEGER," + // 6: IsRead
                "'IS_UP' INTEGER," + // 7: IsUp
                "'IS_DOWN' INTEGER," + // 8: IsDown
                "'IS_COLLECTION' INTEGER," + // 9: IsCollected
                "'UP_COUNT' INTEGER," + // 10: UpCount
                "'DOWN_COUNT' INTEGER," + // 11: DownCount
                "'COMMENT_COUNT' INTEGER," + // 12: CommentCount
                "'EXTRA' TEXT);"); // 13: Extra
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false and no such table, execSQL throws an SQLException.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'GALLERY_ENTITY'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, GalleryEntity entity) {
        // A statement may be reused for several entities, so the old bindings are cleared first.
        // Any parameter left unbound then goes in as NULL, and that is how every null field below
        // reaches the table.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes start at 1, so each field binds at its ordinal plus one. A null id
            // leaves the parameter NULL, so SQLite picks the key.
            stmt.bindLong(1, id);
        }
 
        Integer ImageNewsId = entity.getImageNewsId();
        if (ImageNewsId != null) {
            stmt.bindLong(2, ImageNewsId);
        }
 
        Integer my_user_id = entity.getMy_user_id();
        if (my_user_id != null) {
            stmt.bindLong(3, my_user_id);
        }
 
        Integer SaveTime = entity.getSaveTime();
        if (SaveTime != null) {
            stmt.bindLong(4, SaveTime);
        }
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(5, Content);
        }
 
        String Pic = entity.getPic();
        if (Pic != null) {
            stmt.bindString(6, Pic);
        }
 
        Boolean IsRead = entity.getIsRead();
        if (IsRead != null) {
            // true binds 1 and false binds 0. On read, getShort != 0 turns any non-zero value back
            // into true.
            stmt.bindLong(7, IsRead ? 1l: 0l);
        }
 
        Boolean IsUp = entity.getIsUp();
        if (IsUp != null) {
            stmt.bindLong(8, IsUp ? 1l: 0l);
        }
 
        Boolean IsDown = entity.getIsDown();
        if (IsDown != null) {
            stmt.bindLong(9, IsDown ? 1l: 0l);
        }
 
        Boolean IsCollected = entity.getIsCollected();
        if (IsCollected != null) {
            stmt.bindLong(10, IsCollected ? 1l: 0l);
        }
 
        Integer UpCount = entity.getUpCount();
        if (UpCount != null) {
            stmt.bindLong(11, UpCount);
        }
 
        Integer DownCount = entity.getDownCount();
        if (DownCount != null) {
            stmt.bindLong(12, DownCount);
        }
 
        Integer CommentCount = entity.getCommentCount();
        if (CommentCount != null) {
            stmt.bindLong(13, CommentCount);
        }
 
        String Extra = entity.getExtra();
        if (Extra != null) {
            // Index 14 is the last of the fourteen columns in createTable; a new column needs its
            // own index here.
            stmt.bindString(14, Extra);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is the first column, so the key is at offset plus 0; a NULL there gives a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GalleryEntity readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor row; for example, with offset
        // 3, Content is read from column 7. Each column is checked with isNull first, so NULL
        // comes back as null and not as 0 or false.
        GalleryEntity entity = new GalleryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // ImageNewsId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // my_user_id
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // SaveTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Pic
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // IsRead
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0, // IsUp
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0, // IsDown
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // IsCollected
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // UpCount
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // DownCount
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // CommentCount
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // Extra
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GalleryEntity entity, int offset) {
        // Overwrites every field of an existing instance, setting null wherever the column is
        // NULL, so nothing from the object's earlier state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImageNewsId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setMy_user_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setSaveTime(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPic(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsRead(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setIsUp(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) != 0);
        entity.setIsDown(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
        entity.setIsCollected(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setUpCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setDownCount(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setCommentCount(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setExtra(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(GalleryEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, rowId is the new row's _id itself. Writing it back
        // lets later update or delete calls on the same object find that row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GalleryEntity entity) {
        // A null entity gives a null key instead of throwing; an entity whose id is null also
        // gives null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returns true for every entity, whatever its state.
        return true;
    }
    
}
