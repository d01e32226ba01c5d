/*
 * Maps GalleryEntity objects to rows of the GALLERY_ENTITY SQLite table for greenDAO's
 * AbstractDao, which calls these overrides when it inserts, updates, loads and looks up keys. The
 * static createTable and dropTable build and remove the schema. Each Properties ordinal fixes a
 * field's column position: the bind methods use it plus one, because statement parameters start at
 * 1, and the read methods add it to the cursor offset. The bindValues overloads write an entity
 * into a statement, the readEntity overloads build or refill an entity from a cursor row, and
 * updateKeyAfterInsert copies the generated row id back into the entity. A session given to the
 * constructor is passed on to each entity the DAO attaches.
 */
package com.me.common.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GALLERY_ENTITY".
 */
public class GalleryEntityDao extends AbstractDao<GalleryEntity, Long> {

    public static final String TABLENAME = "GALLERY_ENTITY";

    /**
     * Properties of entity GalleryEntity.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) and maps to the _id column. For every
         * property, the ordinal is the cursor column read relative to the offset, and the ordinal
         * plus one is the bind index.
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
         * The column is named IS_COLLECTION, not IS_COLLECTED, so queries should take the column
         * name from this property rather than derive it from the field name.
         */
        public final static Property IsCollected = new Property(9, Boolean.class, "IsCollected", false, "IS_COLLECTION");
        public final static Property UpCount = new Property(10, Integer.class, "UpCount", false, "UP_COUNT");
        public final static Property DownCount = new Property(11, Integer.class, "DownCount", false, "DOWN_COUNT");
        public final static Property CommentCount = new Property(12, Integer.class, "CommentCount", false, "COMMENT_COUNT");
        public final static Property Extra = new Property(13, String.class, "Extra", false, "EXTRA");
        /**
         * This is the only field with a primitive type. Its column is NOT NULL, it is always
         * bound, and it is read without a null check.
         */
        public final static Property ImageType = new Property(14, int.class, "ImageType", false, "IMAGE_TYPE");
        public final static Property ShareUrl = new Property(15, String.class, "ShareUrl", false, "SHARE_URL");
    }

    /**
     * This is null when the one-argument constructor was used, and attachEntity then hands null to
     * every entity it attaches.
     */
    private DaoSession daoSession;


    public GalleryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GalleryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals and the positions used in
        // bindValues and both readEntity methods, so adding or moving a column means changing all
        // of them together.
        db.execSQL("CREATE TABLE " + constraint + "\"GALLERY_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGE_NEWS_ID\" INTEGER," + // 1: ImageNewsId
                "\"MY_USER_ID\" INTEGER," + // 2: my_user_id
                "\"SAVE_TIME\" INTEGER," + // 3: SaveTime
                "\"CONTENT\" TEXT," + // 4: Content
                "\"PIC\" TEXT," + // 5: Pic
                "\"IS_READ\" INTEGER," + // 6: IsRead
                "\"IS_UP\" INTEGER," + // 7: IsUp
                "\"IS_DOWN\" INTEGER," + // 8: IsDown
                "\"IS_COLLECTION\" INTEGER," + // 9: IsCollected
                "\"UP_COUNT\" INTEGER," + // 10: UpCount
                "\"DOWN_COUNT\" INTEGER," + // 11: DownCount
                "\"COMMENT_COUNT\" INTEGER," + // 12: CommentCount
                "\"EXTRA\" TEXT," + // 13: Extra
                "\"IMAGE_TYPE\" INTEGER NOT NULL ," + // 14: ImageType
                "\"SHARE_URL\" TEXT);"); // 15: ShareUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail; with true it
        // does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GALLERY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GalleryEntity entity) {
        // The statement may be reused for several entities. Clearing sets every parameter back to
        // NULL, so a field skipped below because it is null is stored as NULL instead of keeping
        // the value bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which for an INTEGER PRIMARY KEY AUTOINCREMENT
            // column lets SQLite pick the row id on insert.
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
            // Booleans are stored as 1 or 0, while a null flag stays NULL, so each of these
            // columns can hold three states.
            stmt.bindLong(7, IsRead ? 1L: 0L);
        }
 
        Boolean IsUp = entity.getIsUp();
        if (IsUp != null) {
            stmt.bindLong(8, IsUp ? 1L: 0L);
        }
 
        Boolean IsDown = entity.getIsDown();
        if (IsDown != null) {
            stmt.bindLong(9, IsDown ? 1L: 0L);
        }
 
        Boolean IsCollected = entity.getIsCollected();
        if (IsCollected != null) {
            stmt.bindLong(10, IsCollected ? 1L: 0L);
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
            stmt.bindString(14, Extra);
        }
        // This is bound without a null check because ImageType is an int and its column is NOT
        // NULL.
        stmt.bindLong(15, entity.getImageType());
 
        String ShareUrl = entity.getShareUrl();
        if (ShareUrl != null) {
            stmt.bindString(16, ShareUrl);
        }
    }

    /**
     * This makes the same bindings as the DatabaseStatement overload, for the plain Android
     * statement type, so any change to one must be repeated in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GalleryEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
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
            stmt.bindLong(7, IsRead ? 1L: 0L);
        }
 
        Boolean IsUp = entity.getIsUp();
        if (IsUp != null) {
            stmt.bindLong(8, IsUp ? 1L: 0L);
        }
 
        Boolean IsDown = entity.getIsDown();
        if (IsDown != null) {
            stmt.bindLong(9, IsDown ? 1L: 0L);
        }
 
        Boolean IsCollected = entity.getIsCollected();
        if (IsCollected != null) {
            stmt.bindLong(10, IsCollected ? 1L: 0L);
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
            stmt.bindString(14, Extra);
        }
        stmt.bindLong(15, entity.getImageType());
 
        String ShareUrl = entity.getShareUrl();
        if (ShareUrl != null) {
            stmt.bindString(16, ShareUrl);
        }
    }

    @Override
    protected final void attachEntity(GalleryEntity entity) {
        super.attachEntity(entity);
        // Gives the entity this DAO's session so the entity's own session-based methods can reach
        // the database; after the one-argument constructor this passes null.
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the column at the offset itself. The offset lets this entity's columns start
        // later in a wider cursor: with offset 3, the id comes from column 3 and ImageType from
        // column 17.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GalleryEntity readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, because getInt, getLong or getShort
        // alone would not return null. A Boolean becomes true for any nonzero stored value, so a
        // stored 1 reads as true and 0 as false.
        GalleryEntity entity = new GalleryEntity(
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
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Extra
            cursor.getInt(offset + 14), // ImageType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // ShareUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GalleryEntity entity, int offset) {
        // Fills an existing instance in place instead of creating a new one, using the same column
        // mapping as the constructing overload above.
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
        entity.setImageType(cursor.getInt(offset + 14));
        entity.setShareUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GalleryEntity entity, long rowId) {
        // After an insert, the row id from SQLite becomes the entity's id. For example, an entity
        // inserted with a null id that is given row 42 then returns 42 from getId, and hasKey
        // reports true.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GalleryEntity entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GalleryEntity entity) {
        // Unlike getKey, this calls a method on the entity, so the argument must not be null. An
        // entity counts as keyed only once its id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true means rows of this table may be changed through this DAO rather than
        // being read-only.
        return true;
    }
    
}
