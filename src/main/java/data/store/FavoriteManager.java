/*
 * Keeps the current user's favorite news items in a greenDAO table, reached through one lazily
 * created instance. Reads and deletes filter rows by the session user's id and a news id; saves
 * are upserts that look up an existing row by news id and reuse its key, else insert. Errors are
 * printed and swallowed, so lookups answer null rather than throwing.
 */
package data.store;

import android.content.Context;

import com.me.common.entity.FavoriteEntity;
import com.me.common.entity.FavoriteEntityDao;

import java.util.List;

import data.DaoManager;

import me.norvano.cpframe.ui.BaseApplication;

import app.userprofile.UserSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class FavoriteManager {

    private static FavoriteManager instance;
    private FavoriteEntityDao favoriteDao;
    private Context context;

    private FavoriteManager() {
        context = BaseApplication.getContext();
        favoriteDao = DaoManager.getDaoSession(context).getFavoriteEntityDao();
    }


    public static FavoriteManager getInstance() {
        if (instance == null) {
            instance = new FavoriteManager();
        }
        return instance;
    }

    /**
     * Removes only the current user's rows, since loadFavorites filters by user id; if that
     * returns null, the loop's NullPointerException is caught here.
     */
    private void deleteAll() {
        try {
            List<FavoriteEntity> list = loadFavorites();
            for(FavoriteEntity favorite : list){
                favoriteDao.delete(favorite);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteByNewsId(int newsId) {
        try {
            String userId = UserSession.getInstance().getUser().getUserId();
            QueryBuilder<FavoriteEntity> builder = favoriteDao.queryBuilder();
            builder.where(FavoriteEntityDao.Properties.UserId.eq(userId));
            builder.where(FavoriteEntityDao.Properties.NewsId.eq(newsId));
            // Only the first match is deleted, so duplicate rows for the same news id would
            // remain.
            List<FavoriteEntity> list = builder.list();
            if(list != null && list.size() > 0){
                favoriteDao.delete(list.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteByNewsIdString(String newsId) {
        try {
            FavoriteEntity entity = findByNewsId(newsId);
            if(entity != null){
                favoriteDao.delete(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null, not an empty list, when the query fails.
     */
    public List<FavoriteEntity> loadFavorites () {
        try {
            String userId = UserSession.getInstance().getUserId();
            QueryBuilder<FavoriteEntity> builder = favoriteDao.queryBuilder();
            builder.where(FavoriteEntityDao.Properties.UserId.eq(userId));
            return builder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public FavoriteEntity findByNewsId(String newsId)
    {
        try {
            QueryBuilder<FavoriteEntity> builder = favoriteDao.queryBuilder();
            builder.where(FavoriteEntityDao.Properties.UserId.eq(UserSession.getInstance().getUser().getUserId()));
            builder.where(FavoriteEntityDao.Properties.NewsId.eq(newsId));
            List<FavoriteEntity> list = builder.list();
            // With several matches the first one in query order is returned.
            if(list.size() > 0){
                return list.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public void saveFavorites (boolean isFirst, List<FavoriteEntity> entityList) {
        // isFirst makes the list replace the user's stored favorites instead of merging into them.
        if (isFirst) {
            deleteAll();
        }
        for (FavoriteEntity entity : entityList) {
            // This call sits outside the try, so an exception from the session here leaves the
            // method and skips the remaining entities.
            entity.setUserId(UserSession.getInstance().getUser().getUserId());

            try {
                // Example: an entity with news id 42, when a row for 42 is stored, takes that
                // row's id and overwrites it; otherwise it is inserted as a new row.
                FavoriteEntity existing = findByNewsId("" + entity.getNewsId());
                if(existing != null){
                    entity.setId(existing.getId());
                    favoriteDao.update(entity);
                    continue;
                }
                // Clearing the id before insert keeps a key carried in from the caller from being
                // reused.
                entity.setId(null);
                entity.setUserId(UserSession.getInstance().getUserId());
                favoriteDao.insert(entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Updates by news id. On update the stored row's userId is kept; on insert it is set from the session.
     */
    public void saveFavorite (FavoriteEntity entity) {
        try {
            FavoriteEntity existing = findByNewsId("" + entity.getNewsId());
            if(existing != null){
                entity.setId(existing.getId());
                entity.setUserId(existing.getUserId());
                favoriteDao.update(entity);
                return;
            }
            entity.setId(null);
            entity.setUserId(UserSession.getInstance().getUserId());
            favoriteDao.insert(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
