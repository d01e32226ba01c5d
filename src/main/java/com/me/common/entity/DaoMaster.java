package com.me.common.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;


import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs of the current version's greenDAO layer,
 * creates and drops their tables and opens sessions on them.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AddPointNewsDao.createTable(db, ifNotExists);
        CacheEntityDao.createTable(db, ifNotExists);
        ChannelBeanDao.createTable(db, ifNotExists);
        EventEntityDao.createTable(db, ifNotExists);
        FavoriteEntityDao.createTable(db, ifNotExists);
        GalleryEntityDao.createTable(db, ifNotExists);
        HistoryEntityDao.createTable(db, ifNotExists);
        HubEntityDao.createTable(db, ifNotExists);
        HumorEntityDao.createTable(db, ifNotExists);
        MainEventBeanDao.createTable(db, ifNotExists);
        NewsEntityDao.createTable(db, ifNotExists);
        OrderBeanDao.createTable(db, ifNotExists);
        SearchHotEntityDao.createTable(db, ifNotExists);
        TopicBeanDao.createTable(db, ifNotExists);
        TrendingNewsEntityDao.createTable(db, ifNotExists);
        UnShowHotNewsDao.createTable(db, ifNotExists);
        UserBeanDao.createTable(db, ifNotExists);
        UserChannelBeanDao.createTable(db, ifNotExists);
        UserPointBeanDao.createTable(db, ifNotExists);
        VideoBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AddPointNewsDao.dropTable(db, ifExists);
        CacheEntityDao.dropTable(db, ifExists);
        ChannelBeanDao.dropTable(db, ifExists);
        EventEntityDao.dropTable(db, ifExists);
        FavoriteEntityDao.dropTable(db, ifExists);
        GalleryEntityDao.dropTable(db, ifExists);
        HistoryEntityDao.dropTable(db, ifExists);
        HubEntityDao.dropTable(db, ifExists);
        HumorEntityDao.dropTable(db, ifExists);
        MainEventBeanDao.dropTable(db, ifExists);
        NewsEntityDao.dropTable(db, ifExists);
        OrderBeanDao.dropTable(db, ifExists);
        SearchHotEntityDao.dropTable(db, ifExists);
        TopicBeanDao.dropTable(db, ifExists);
        TrendingNewsEntityDao.dropTable(db, ifExists);
        UnShowHotNewsDao.dropTable(db, ifExists);
        UserBeanDao.dropTable(db, ifExists);
        UserChannelBeanDao.dropTable(db, ifExists);
        UserPointBeanDao.dropTable(db, ifExists);
        VideoBeanDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AddPointNewsDao.class);
        registerDaoClass(CacheEntityDao.class);
        registerDaoClass(ChannelBeanDao.class);
        registerDaoClass(EventEntityDao.class);
        registerDaoClass(FavoriteEntityDao.class);
        registerDaoClass(GalleryEntityDao.class);
        registerDaoClass(HistoryEntityDao.class);
        registerDaoClass(HubEntityDao.class);
        registerDaoClass(HumorEntityDao.class);
        registerDaoClass(MainEventBeanDao.class);
        registerDaoClass(NewsEntityDao.class);
        registerDaoClass(OrderBeanDao.class);
        registerDaoClass(SearchHotEntityDao.class);
        registerDaoClass(TopicBeanDao.class);
        registerDaoClass(TrendingNewsEntityDao.class);
        registerDaoClass(UnShowHotNewsDao.class);
        registerDaoClass(UserBeanDao.class);
        registerDaoClass(UserChannelBeanDao.class);
        registerDaoClass(UserPointBeanDao.class);
        registerDaoClass(VideoBeanDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
