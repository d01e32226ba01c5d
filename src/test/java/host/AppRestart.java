package host;

import android.app.Application;

import java.lang.reflect.Field;

import app.net.RequestConfig;
import app.userprofile.UserSession;
import data.DaoManager;

/**
 * A restart of the app's process for the tests: the open database is closed and the process-wide
 * holders of the stores are dropped, so the next use opens them anew over the files on disk; then
 * the session and the request headers are set up as App.onCreate does.
 * Robolectric keeps static fields from one test to the next, so a test calls it first as well:
 * else its first writes go through a database opened in an earlier test's data folder.
 */
public final class AppRestart {

    private static final String[] HOLDERS = {"data.DaoManager", "app.userprofile.UserSession",
            "storage.UserDataManager", "storage.NewsCache", "data.store.FavoriteManager",
            "data.store.HistoryManager", "data.humor.HumorDbHelper", "newsshare.TopicCache",
            "app.points.AddPointNewsManager", "shop.OrderManager", "points.UserPointRepository",
            "com.me.common.util.ReadingTimer", "app.config2.AppConfigManager", "app.net.RequestConfig",
            "app.account2.UserInfoUpdater", "com.me.common.manager.CustomDialogManager"};

    private AppRestart() {
    }

    public static void restart(Application app) throws Exception {
        DaoManager open = (DaoManager) holder("data.DaoManager").get(null);
        if (open != null) {
            open.getSession().getDatabase().close();
        }
        for (String name : HOLDERS) {
            holder(name).set(null, null);
        }
        UserSession.getInstance().init(app);
        RequestConfig.getInstance().refresh();
    }

    private static Field holder(String className) throws Exception {
        Field field = Class.forName(className).getDeclaredField("instance");
        field.setAccessible(true);
        return field;
    }
}
