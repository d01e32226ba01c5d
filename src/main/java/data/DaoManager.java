package data;

import android.content.Context;

import com.me.common.entity.DaoMaster;
import com.me.common.entity.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's greenDAO database once per process and hands out its single DaoSession.
 */
public class DaoManager {

    private static final String DB_NAME = "norvano_green.db";

    private static volatile DaoManager instance;

    private final DaoSession daoSession;

    private DaoManager(Context context) {
        Database db = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME).getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public static DaoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager(context);
                }
            }
        }
        return instance;
    }

    public static DaoSession getDaoSession(Context context) {
        return getInstance(context).getSession();
    }

    public DaoSession getSession() {
        return daoSession;
    }

    /** Empties the session's identity scopes, so later reads load fresh rows from the database. */
    public void clear() {
        daoSession.clear();
    }
}
