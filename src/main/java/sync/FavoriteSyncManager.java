package sync;

import com.me.common.entity.FavoriteEntity;
import com.me.mvvm.data.model.bean.CollectBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Carries a change made in the favorites list to the rest of the app: the entry is marked as no
 * longer collected and a CollectBus for its news id goes out on the event bus.
 */
public class FavoriteSyncManager {
    private static final FavoriteSyncManager INSTANCE = new FavoriteSyncManager();

    public static FavoriteSyncManager getInstance() {
        return INSTANCE;
    }

    public void removeFavorite(FavoriteEntity entity) {
        entity.isCollected = false;
        EventBus.getDefault().post(new CollectBus(entity.getNewsId(), false));
    }
}
