package hub;

import java.util.List;

import com.me.topnews.bean.HubEntity;
import data.DaoManager;
import me.norvano.cpframe.ui.BaseApplication;

/**
 * Stores the hub entries sent with the app configuration in the entity database.
 */
public class HubEntityManager {
    private static final HubEntityManager INSTANCE = new HubEntityManager();

    public static HubEntityManager getInstance() {
        return INSTANCE;
    }

    /** Inserts the entries, replacing stored ones with the same key, in one transaction. */
    public void saveEntities(List<HubEntity> entities) {
        DaoManager.getDaoSession(BaseApplication.getContext()).getHubEntityDao().insertOrReplaceInTx(entities);
    }
}
