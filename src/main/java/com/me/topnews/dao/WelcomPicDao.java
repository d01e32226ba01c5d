/*
 * Maps WelcomPic objects, each a NetUrl and a LocalUrl string, to the two-column WELCOM_PIC table.
 * The key type is Void, so readKey, getKey and updateKeyAfterInsert all return null: rows are
 * written and read by their column values alone, and an inserted object never learns its row
 * identity.
 */
package com.me.topnews.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.me.topnews.bean.WelcomPic;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** DAO for table WELCOM_PIC. */
public class WelcomPicDao extends AbstractDao<WelcomPic, Void> {

    public static final String TABLENAME = "WELCOM_PIC";

    /**
     * Properties of entity WelcomPic.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property NetUrl = new Property(0, String.class, "NetUrl", false, "NET_URL");
        public final static Property LocalUrl = new Property(1, String.class, "LocalUrl", false, "LOCAL_URL");
    };


    public WelcomPicDao(DaoConfig config) {
        super(config);
    }
    
    public WelcomPicDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither column is a key or marked unique, so the same URL pair can be stored more than
        // once.
        db.execSQL("CREATE TABLE " + constraint + "'WELCOM_PIC' (" + //
                "'NET_URL' TEXT," + // 0: NetUrl
                "'LOCAL_URL' TEXT);"); // 1: LocalUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'WELCOM_PIC'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, WelcomPic entity) {
        // Clearing first keeps a reused statement from carrying the previous object's URL into a
        // field that is null now.
        stmt.clearBindings();
 
        String NetUrl = entity.getNetUrl();
        if (NetUrl != null) {
            stmt.bindString(1, NetUrl);
        }
 
        String LocalUrl = entity.getLocalUrl();
        if (LocalUrl != null) {
            stmt.bindString(2, LocalUrl);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row gives null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public WelcomPic readEntity(Cursor cursor, int offset) {
        // NetUrl is read at offset and LocalUrl at offset plus 1, in the same order as the columns
        // in createTable.
        WelcomPic entity = new WelcomPic( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // NetUrl
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // LocalUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WelcomPic entity, int offset) {
        entity.setNetUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLocalUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(WelcomPic entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(WelcomPic entity) {
        // Returns null even for a stored object, because the row's rowid is never kept on the
        // entity.
        return null;
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
