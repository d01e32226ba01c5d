/*
 * Reads and writes joke records in a greenDAO table and keeps the favorites store and HumorManager
 * in step. One shared instance opens the DAO from the application context on first use. Lookups go
 * by joke list id, and saveOrUpdate uses that lookup to choose between update and insert. Failures
 * are caught and printed, so callers get null or no change rather than an exception.
 */
package data.humor;

import android.content.Context;

import com.me.common.entity.FavoriteEntity;
import com.me.topnews.bean.HumorEntity;
import com.me.common.entity.HumorEntityDao;

import java.util.List;

import app.util.HumorManager;

import data.DaoManager;

import me.norvano.cpframe.ui.BaseApplication;

import app.userprofile.UserSession;

import data.store.FavoriteManager;

import org.greenrobot.greendao.query.QueryBuilder;

public class HumorDbHelper {

    private static HumorDbHelper instance;
    private HumorEntityDao humorDao;
    private String logTag = "HumorDBHelper";

    private HumorDbHelper() {
        humorDao = DaoManager.getDaoSession(
                BaseApplication.getContext()).getHumorEntityDao();
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static HumorDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new HumorDbHelper();
        }
        return instance;
    }

    /**
     * Removes or adds a favorite record for the joke, then tells HumorManager to refresh in both
     * cases. Removal matches by the joke list id as text, so id 42 deletes by "42".
     */
    public void setFavorite(boolean fav, HumorEntity humor) {
        if (!fav) {
            FavoriteManager.getInstance().deleteByNewsIdString("" + humor.getJokesListId());
        } else {
            // Takes the current user's id, so UserSession must hold a user here or this line
            // throws. Title, content, save time, vote flags and counts are copied from the joke,
            // and the other slots stay null, empty or false.
            FavoriteEntity favoriteEntity = new FavoriteEntity(
                    null,
                    UserSession.getInstance().getUser().getUserId(),
                    null,
                humor.getJokesListId(),
                            null,
                            humor.getContent(),
                            null,
                            humor.getTitle(),
                            humor.getSaveTime() + "",
                            "",
                            "",
                            "",
                            false,
                            0,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                    8,
                    humor.getIsUp(),
                    humor.getIsDown(),
                    humor.getIsRead(),
                    humor.getUpCount(),
                    humor.getDownCount(),
                    false
            );
            FavoriteManager.getInstance().saveFavorite(favoriteEntity);
        }

        HumorManager.getInstance().onRefresh();
    }


    /**
     * Returns the first row whose joke list id matches, or null when none match or the query
     * throws.
     */
    public HumorEntity findByJokeId(int jokeId) {
        try {
            QueryBuilder<HumorEntity> builder = humorDao.queryBuilder();
            builder.where(HumorEntityDao.Properties.JokesListId.eq(jokeId));
            List<HumorEntity> data = builder.list();
            if (data != null && data.size() > 0) {
                return data.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public void saveOrUpdate(HumorEntity humor) {
        try {
            // A row with the same joke list id decides between update and insert, so this method
            // does not insert the same joke twice.
            HumorEntity oldHumor = findByJokeId(humor.getJokesListId());
            if (oldHumor != null) {
                humorDao.update(humor);
            } else {
                humorDao.insert(humor);
            }
            // Reached only when the write did not throw, so HumorManager hears only of saved
            // changes.
            HumorManager.getInstance().onHumorChanged(humor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no row has this joke id.
     */
    public void updateCollected(int jokeId, boolean isCollected) {
        try {
            HumorEntity humor = findByJokeId(jokeId);
            if (humor != null) {
                humor.setIsCollected(isCollected);
                humorDao.update(humor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
