package database;

import android.content.Context;

import com.me.common.entity.DaoMaster;
import com.me.common.entity.DaoSession;

/**
 * Holds the one greenDAO session over the app's entity database (com.me.common.entity).
 */
public class DaoManager {
    private static final String DB_NAME = "norvano_entities.db";
    private static DaoManager instance;

    private final DaoSession daoSession;

    private DaoManager(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DaoManager getInstance(Context context) {
        if (instance == null) {
            instance = new DaoManager(context);
        }
        return instance;
    }

    public static DaoSession getDaoSession(Context context) {
        return getInstance(context).daoSession;
    }

    /** Empties the session's identity caches, so the next reads come from the database. */
    public void clear() {
        daoSession.clear();
    }
}
