/*
 * Shares one SQLiteDatabase from AdsWallDatabaseHelper among callers by reference counting. Every
 * acquireWritable or acquireReadable must be paired with one release: the first acquire opens the
 * database, and the release that brings the count back to zero closes it.
 */
package ads.storage;

import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.atomic.AtomicInteger;

import net.youmi.overseas.offers.YoumiOffersSdk;

/**
 * 本地广告墙数据持久化 数据库管理
 */
public final class DatabaseManager {

    public static volatile DatabaseManager instance;

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public AdsWallDatabaseHelper helper;
    public AtomicInteger openCount;
    public SQLiteDatabase database;

    public DatabaseManager () {
        helper = AdsWallDatabaseHelper.getInstance(YoumiOffersSdk.getApp());
        openCount = new AtomicInteger();
    }

    /**
     * Synchronized with release so that the count change and the open or close happen together.
     * Once the count is above one, the existing handle is returned, even if acquireReadable opened
     * it.
     */
    public synchronized SQLiteDatabase acquireWritable() {
        if (openCount.incrementAndGet() == 1) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void release() {
        if (openCount.decrementAndGet() == 0) {
            database.close();
        }
    }

    public synchronized SQLiteDatabase acquireReadable() {
        if (openCount.incrementAndGet() == 1) {
            database = helper.getReadableDatabase();
        }
        return database;
    }
}
